/*
 * Builds a TicketingProduct with fixed localized texts, so callers can vary only the product
 * nature, the renewal price, the renewal alert days and the alert text.
 */
package app.text.format

import fr.selberex.android.extension.toCalendar
import fr.selberex.android.extension.addToDate
import fr.selberex.android.datasource.room.entity.TicketingLocalizable
import fr.selberex.android.datasource.room.entity.TicketingProduct
import java.util.Calendar
import java.util.Date

/**
 * The default alert of 10 days keeps isExpiringSoon from using its 3-day fallback, which only 0 or
 * null triggers.
 */
fun TicketingProduct.Companion.createTicketingProduct(
    nature: String = "abo",
    price: Int = 0,
    renewAlert: Int = 10,
    alert: TicketingLocalizable = TicketingLocalizable("", "", "")
): TicketingProduct {
    // expiration_date passes Calendar.DAY_OF_MONTH and today's day-of-month minus 1 to addToDate;
    // on the 10th of the month, for example, the amount is 9.
    return TicketingProduct(
        group = 0,
        renew_price = price,
        renew_mail = 0,
        shortcode = 0,
        renew_alert = renewAlert,
        expiration_date = Date().addToDate(Calendar.DAY_OF_MONTH, Date().toCalendar().get(Calendar.DAY_OF_MONTH) - 1),
        title = TicketingLocalizable("mockFR", "mockES", "mockEN"),
        helptitle = TicketingLocalizable("mockFR", "mockES", "mockEN"),
        text = TicketingLocalizable("mockFR", "mockES", "mockEN"),
        shop_button = TicketingLocalizable("mockFR", "mockES", "mockEN"),
        renew_alert_text = alert,
        commercial_title = TicketingLocalizable("complementFR", "complementES", "complementEN"),
        producttypeid = nature,
        networkcode = "value",
        serialization = "Ã´"
    )
}
