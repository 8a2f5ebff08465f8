/*
 * Holds a session's start date, card and basket, all nullable and mutable.
 */
package fr.selberex.android.passeasy.domain.entities

import java.util.Date

class Session( var debut:Date?, var card:Card?, var basket:Basket?)
