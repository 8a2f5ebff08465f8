/*
 * Describes an operation still pending on a media, identified by id and typed by TypeOperation.
 */
package eu.zensarel.rceandroidlibrary.shared.entities.support

import com.google.gson.annotations.SerializedName

/**
 * Gson sets pendingOperationType to null when its JSON string matches no TypeOperation constant.
 */
class PendingOperation(
    @SerializedName("id")
    var id: String,

    @SerializedName("ressourcesActions")
    var ressourcesActions: Array<RessourceActionsType> = arrayOf(),

    @SerializedName("pendingOperationType")
    var pendingOperationType: TypeOperation
)
