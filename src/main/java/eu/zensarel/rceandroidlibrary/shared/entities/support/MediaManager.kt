/*
 * Gathers the after-sales service, the media details and the resource actions for one media into
 * one Gson payload.
 */
package eu.zensarel.rceandroidlibrary.shared.entities.support

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-arg constructor and missing JSON keys keep
 * these values.
 */
class MediaManager(
    @SerializedName("afterSalesService")
    var afterSalesService: AfterSalesService? = null,

    @SerializedName("mediaInfoWebApiDetails")
    var mediaInfoWebApiDetails: MediaInfoWebApiDetails? = null,

    @SerializedName("ressourcesActions")
    var ressourcesActions: Array<RessourceActionsType> = arrayOf()
)
