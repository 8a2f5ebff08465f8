package eu.zensarel.rceandroidlibrary.shared.entities.ordermanagement

import com.google.gson.annotations.SerializedName
import eu.zensarel.rceandroidlibrary.shared.entities.support.RessourceActionsType

/**
 * @property [isDeleted] If the deletion happen success or not
 * @property [ressourceActions] The followed actions
 */
class ResultBasket(
    @SerializedName("isDeleted")
    var isDeleted: Boolean,

    @SerializedName("ressourceActions")
    var ressourceActions: RessourceActionsType? = null
)
