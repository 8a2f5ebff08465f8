/*
 * Holds a bike station's bike and free-place counts, its renting and returning flags and its id.
 * It is read from JSON by a generated Moshi adapter or built from a PointOfInterest.
 * getBikesRatioLevel turns the share of bikes in total capacity into a level from 0 to 10. The
 * companion's ratioIconFor and ratioIconPinkFor use that level as an index into two parallel lists
 * of eleven marker drawables.
 */
package fr.selberex.android.model

import androidx.annotation.DrawableRes

import fr.selberex.android.R

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class BikeStation(
    var name: String? = null,
    val bikesLeft: Int,
    val placesLeft: Int,
    val availableBikesMechanical: Int,
    val availableBikesElectrical: Int,
    val isRenting: Boolean,
    val isReturning: Boolean,
    val id: Int
) {

    /**
     * All counts start at zero and both flags are true. The id comes from calling toInt on the
     * description, which throws NumberFormatException if the description is not an integer string.
     */
    constructor(poi: PointOfInterest) : this(
        poi.name,
        0,
        0,
        0,
        0,
        true,
        true,
        poi.description.toInt()
    )

    /**
     * The percentage is truncated: 3 bikes and 7 places give 30, so level 3, and 9.9% gives 9, so
     * level 0. A full station, such as 10 bikes and 0 places, gives 100 and falls to else, so
     * level 10. With 0 bikes and 0 places, 0.0/0 is NaN, which toInt turns into 0, so level 0.
     * Every branch returns a value from 0 to 10.
     */
    fun getBikesRatioLevel(): Int = (bikesLeft.toDouble() / (bikesLeft + placesLeft) * 100).toInt().let {
        when (it) {
            in 0..9 -> 0
            in 10..19 -> 1
            in 20..29 -> 2
            in 30..39 -> 3
            in 40..49 -> 4
            in 50..59 -> 5
            in 60..69 -> 6
            in 70..79 -> 7
            in 80..89 -> 8
            in 90..99 -> 9
            else -> 10
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BikeStation) return false

        // name is a var and takes part in equals and hashCode, so changing it while the station
        // sits in a hash-based collection breaks lookups for it.
        if (name != other.name) return false
        if (bikesLeft != other.bikesLeft) return false
        if (placesLeft != other.placesLeft) return false
        if (availableBikesMechanical != other.availableBikesMechanical) return false
        if (availableBikesElectrical != other.availableBikesElectrical) return false
        if (isRenting != other.isRenting) return false
        if (isReturning != other.isReturning) return false
        if (id != other.id) return false

        return true
    }

    override fun hashCode(): Int {
        // name may be null; Kotlin's hashCode on a nullable value returns 0 for null.
        var result = name.hashCode()
        result = 31 * result + bikesLeft.hashCode()
        result = 31 * result + placesLeft.hashCode()
        result = 31 * result + availableBikesMechanical.hashCode()
        result = 31 * result + availableBikesElectrical.hashCode()
        result = 31 * result + isRenting.hashCode()
        result = 31 * result + isReturning.hashCode()
        result = 31 * result + id.hashCode()
        return result
    }

    override fun toString(): String {
        return "BikeStation(name=$name, bikesLeft=$bikesLeft, placesLeft=$placesLeft" +
            ", availableBikesMechanical=$availableBikesMechanical" +
            ", availableBikesElectrical=$availableBikesElectrical, isRenting=$isRenting" +
            ", isReturning=$isReturning, id=$id)"
    }

    companion object {
        /**
         * Eleven entries, where index i is the icon for level i from getBikesRatioLevel.
         */
        val ratioIcons = listOf(
            R.drawable.marker_velo_ratio_0,
            R.drawable.marker_velo_ratio_10,
            R.drawable.marker_velo_ratio_20,
            R.drawable.marker_velo_ratio_30,
            R.drawable.marker_velo_ratio_40,
            R.drawable.marker_velo_ratio_50,
            R.drawable.marker_velo_ratio_60,
            R.drawable.marker_velo_ratio_70,
            R.drawable.marker_velo_ratio_80,
            R.drawable.marker_velo_ratio_90,
            R.drawable.marker_velo_ratio_100
        )
        /**
         * Same order and size as ratioIcons, so one level picks matching icons from both lists.
         */
        val ratioIconsPink = listOf(
            R.drawable.marker_velo_ratio_0_pink,
            R.drawable.marker_velo_ratio_10_pink,
            R.drawable.marker_velo_ratio_20_pink,
            R.drawable.marker_velo_ratio_30_pink,
            R.drawable.marker_velo_ratio_40_pink,
            R.drawable.marker_velo_ratio_50_pink,
            R.drawable.marker_velo_ratio_60_pink,
            R.drawable.marker_velo_ratio_70_pink,
            R.drawable.marker_velo_ratio_80_pink,
            R.drawable.marker_velo_ratio_90_pink,
            R.drawable.marker_velo_ratio_100_pink
        )

        /**
         * @param integer The bikes ratio level
         */
        @DrawableRes
        fun ratioIconFor(integer: Int?): Int = ratioIcons[integer ?: 0]


        /**
         * Like ratioIconFor, this maps a null level to index 0, and a level outside 0..10 throws
         * IndexOutOfBoundsException; levels from getBikesRatioLevel always fall in range.
         */
        @DrawableRes
        fun ratioIconPinkFor(integer: Int?): Int = ratioIconsPink[integer ?: 0]
    }
}
