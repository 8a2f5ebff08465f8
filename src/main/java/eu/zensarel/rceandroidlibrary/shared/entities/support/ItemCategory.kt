/*
 * Lists item categories whose Gson names equal their descriptions, and maps a description string
 * back to its category.
 */
package eu.zensarel.rceandroidlibrary.shared.entities.support

import com.google.gson.annotations.SerializedName

enum class ItemCategory(var description: String) {
    @SerializedName("Loading")
    Loading("Loading"),
    @SerializedName("Recharge")
    Recharge("Recharge"),
    @SerializedName("Renewal")
    Renewal("Renewal"),
    @SerializedName("Undefined")
    Undefined("Undefined")
}

/**
 * Compares exactly and case-sensitively with each description, so "Recharge" gives Recharge but
 * "recharge" or any other text falls to Undefined; the result is never null.
 */
fun getItemCategoryFor(description: String): ItemCategory = try {
    when {
        description == ItemCategory.Loading.description -> ItemCategory.Loading
        description == ItemCategory.Recharge.description -> ItemCategory.Recharge
        description == ItemCategory.Renewal.description -> ItemCategory.Renewal
        description == ItemCategory.Undefined.description -> ItemCategory.Undefined
        else -> ItemCategory.Undefined
    }
} catch (e: Exception) {
    ItemCategory.Undefined
}
