/*
 * Order item kinds whose JSON form is a numeric string; Gson matches the @SerializedName value,
 * not the constant name.
 */
package eu.zensarel.rceandroidlibrary.library.webservice.entities

import com.google.gson.annotations.SerializedName

enum class ItemType (var description: String){
    @SerializedName("0")
    Undefined("0"),
    @SerializedName("1")
    LoadContract("1"),
    @SerializedName("2")
    RechargeContract("2"),
    /**
     * Codes 3 and 4 have no constant, so Gson reads them as null.
     */
    @SerializedName("5")
    Renewal("5"),
    @SerializedName("6")
    FineRegularization("6"),
    @SerializedName("7")
    CardOrdering("7"),
    @SerializedName("8")
    ProductPack("8")

}
