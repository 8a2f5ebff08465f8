package fr.selberex.android.passeasy.data.mappers

import eu.zensarel.rceandroidlibrary.shared.entities.products.ItemInfoWebApi
import eu.zensarel.rceandroidlibrary.shared.entities.support.ItemCategory
import fr.selberex.android.passeasy.domain.entities.Basket

/**
 *
 * Application des objets Referential sur Basket
 *
 *
 */
object BasketMapper {
    /**
     *
     * On fixe la categorie de l'item le type d'objet présent dans la rce
     *
     * @param basket Panier
     * @param itemInfoWebApi norme produit
     *
     */
    fun applyItemCategory(
        basket: Basket,
        itemInfoWebApi: ItemInfoWebApi?,
    ) {
        // A missing product norm is stored as the Undefined category name, so intialItemCategory
        // is never left null.
        if (itemInfoWebApi != null) {
            basket.intialItemCategory = itemInfoWebApi.itemCategory.name
        } else {
            basket.intialItemCategory = ItemCategory.Undefined.name
        }
    }
}
