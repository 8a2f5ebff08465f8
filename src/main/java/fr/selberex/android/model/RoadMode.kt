/*
 * Lists road travel modes, each carrying a lowercase string annotation.
 */
package fr.selberex.android.model

enum class RoadMode(val annotation: String) {
    Walk("walk"),
    Wheelchair("wheelchair"),
    Bike("bike"),
    Car("car");
}
