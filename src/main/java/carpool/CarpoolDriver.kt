/*
 * Holds display values for a carpool step. The secondary constructor derives them from a Step,
 * building the address as the street followed by the upper-cased city in parentheses.
 */
package carpool

import cells.StepCellViewModel
import fr.selberex.android.extension.formatDate
import fr.selberex.android.model.journey.Step
import app.text.format.parse

class CarpoolDriver(
    val picture: String?,
    val firstName: String?,
    val address: String?,
    val time: String?,
    val deeplink: String?,
) : StepCellViewModel {
    constructor(step: Step, deeplink: String) : this(
        picture = step.driver?.picture,
        firstName = step.driver?.firstName,
        address = "${step.startCoordinates.address?.street} (${step.startCoordinates.address?.city?.uppercase()})",
        time =
            step.startTime?.let {
                // If startTime is null or parse returns null, time stays null; otherwise only
                // hours and minutes are kept.
                val date = it.parse("yyyy-MM-dd'T'HH:mm:ssZ")
                date?.let { it.formatDate("HH:mm") }
            },
        deeplink = deeplink,
    )
}
