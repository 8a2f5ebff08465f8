/*
 * Lists the product categories as an enum for Gson to map from JSON strings, with a description
 * string on each constant.
 */
package eu.zensarel.rceandroidlibrary.shared.entities.products

import com.google.gson.annotations.SerializedName

/**
 * description is a var on an enum, so one instance exists per constant across the process, and a
 * change to it is seen by every user of that constant.
 */
enum class ProductCategEnum(var description:String) {
    /**
     * Each SerializedName value and description equals its constant's name, so a JSON string maps
     * straight to the same-named constant.
     */
    @SerializedName("Undefined")
    Undefined("Undefined"),
    @SerializedName("AutoLoading")
    AutoLoading("AutoLoading"),
    @SerializedName("OdTravel")
    OdTravel("OdTravel"),
    @SerializedName("VariableGroup")
    VariableGroup("VariableGroup"),
    @SerializedName("StartValidityDate")
    StartValidityDate("StartValidityDate"),
    @SerializedName("AuthorizedLines")
    AuthorizedLines("AuthorizedLines"),
    @SerializedName("AuthorizedAreas")
    AuthorizedAreas("AuthorizedAreas"),
    @SerializedName("MediaProduct")
    MediaProduct("MediaProduct"),
    @SerializedName("EndValidityDate")
    EndValidityDate("EndValidityDate"),
    @SerializedName("AutoLoadingEndDate")
    AutoLoadingEndDate("AutoLoadingEndDate"),
    @SerializedName("RemoteLoad")
    RemoteLoad("RemoteLoad"),
    @SerializedName("AreaTravel")
    AreaTravel("AreaTravel"),
    @SerializedName("ServiceClass")
    ServiceClass("ServiceClass"),
    @SerializedName("RelatedProduct")
    RelatedProduct("RelatedProduct"),
    @SerializedName("ItemAmount")
    ItemAmount("ItemAmount"),
    @SerializedName("Benefits")
    Benefits("Benefits"),
    /**
     * Gson's enum adapter turns a string that matches no listed name into null rather than a
     * constant.
     */
    @SerializedName("ProductPack")
    ProductPack("ProductPack")
}
