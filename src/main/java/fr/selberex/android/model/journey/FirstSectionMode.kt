/*
 * Four first-section modes, each paired with a string value such as car_pooling.
 */
package fr.selberex.android.model.journey

import androidx.annotation.Keep

@Keep
enum class FirstSectionMode(val value: String) {
    Bike("bike"),
    Car("car"),
    Carpooling("car_pooling"),
    FullCar("car_no_park")
}
