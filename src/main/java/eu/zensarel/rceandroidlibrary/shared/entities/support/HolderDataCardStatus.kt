/*
 * Lists the holder card statuses Gson accepts, each annotated with a JSON string equal to its
 * constant name.
 */
package eu.zensarel.rceandroidlibrary.shared.entities.support

import com.google.gson.annotations.SerializedName

/**
 * description repeats that same string; Gson maps a JSON value matching no annotation to null.
 */
enum class HolderDataCardStatus(var description: String) {
    @SerializedName("Anonymous") Anonymous("Anonymous"),
    @SerializedName("Idenfied") Idenfied("Idenfied"),
    @SerializedName("Personnalized") Personnalized("Personnalized"),
    @SerializedName("Agent") Agent("Agent"),
    @SerializedName("Entreprise") Entreprise("Entreprise"),
    @SerializedName("Unknown") Unknown("Unknown"),
    @SerializedName("AttachedToAnonymous") AttachedToAnonymous("AttachedToAnonymous");
}
