/*
 * Declares what one journey step row exposes: texts, resources, colours, and mutable visibilities
 * for the lines and circles that link it to its neighbours.
 */
package fr.selberex.android.fragment.journeysteps

interface StepViewModel {

    val lineName: String
    val departureTime: String
    val firstArrivalTime: String
    val duration: String?
    val totalDuration: String?
    val stepResource: Int
    val labelRes: Int?
    var topLineVisibility: Int
    var bottomLineVisibility: Int
    var topCircleVisibility: Int
    var bottomCircleVisibility: Int
    val iconTint: Int
    val lineColor: Int
    fun isVisible(): Boolean
}
