/*
 * Holds environment and holder values as nullable Strings that default to null, so an instance can
 * start empty and have its var fields filled one by one.
 */
package com.minevel.calypsomodule.card

import androidx.annotation.Keep

/**
 * Keep stops code shrinking from removing or renaming this class and its members.
 */
@Keep
data class CardEventAndHolder(
    var envApplicationVersionNumber: String?=null,
    var generalBitmap: String?=null,
    var envNetworkId: String?=null,
    var envApplicationIssuerId: String?=null,
    var envApplicationValidityEndDate: String?=null,
    var holderDataCardStatus: String?=null,
    var holderDataCommercialID: String?=null,
    var holderBirthDate: String?=null,
    var statusNumber: String?=null,
    var holderProfileBitmap: String?=null,
    var holderProfileNumber: String?=null,
    var holderProfileDate: String?=null,
    var holderDataBitmap: String?=null,
    var holderSecondProfileNumber: String?=null,
    var holderSecondProfileDate: String?=null
)
