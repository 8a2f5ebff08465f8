package eu.zensarel.rceandroidlibrary.shared.entities.ordermanagement

import com.google.gson.annotations.SerializedName
import eu.zensarel.rceandroidlibrary.shared.entities.support.RessourceActionsType

/**
 * @property [isDeleted] If the deletion happen success or not
 * @property [ressourcesActions] The followed actions
 */
class ResultDeleteItem(
    @SerializedName("isDeleted")
    var isDeleted: Int,

    @SerializedName("ressourcesActions")
    var ressourcesActions: Array<RessourceActionsType>? = arrayOf()
)
