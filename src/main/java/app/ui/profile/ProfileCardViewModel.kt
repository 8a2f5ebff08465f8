/*
 * Turns a TicketingSupport into display values for a profile card: background drawable, text
 * colors, card number text, validity text and expiry flags. The support's status, media type and
 * expiration date drive all of these. Most values are getters recomputed on each read, but
 * textColor and validityColor are fixed when the model is built.
 */
package app.ui.profile

import androidx.lifecycle.ViewModel
import fr.selberex.android.extension.orFalse
import app.text.format.parse
import fr.selberex.android.R
import fr.selberex.android.model.federation.TicketingSupport
import fr.selberex.android.extension.addToDate
import fr.selberex.android.extension.formatDate
import java.util.Date
import fr.selberex.android.repository.resources.ResourcesRepository

class ProfileCardViewModel(
	private val ticketingSupport: TicketingSupport,
	private val resources: ResourcesRepository
) : ViewModel() {
	val isPastelAvailable
		get() = isPastelType && !isDisabled

	/**
	 * Chooses among four drawables: disabled pastel, disabled other, enabled pastel and enabled
	 * other.
	 */
	val cardBackgroundRes
		get() = if (isDisabled) disabledBackgroundRes else enabledBackgroundRes

	private val disabledBackgroundRes
		get() = if (isPastelType) R.drawable.my_card_pastel_disable else R.drawable.my_card_other_disable

	private val enabledBackgroundRes
		get() = if (isPastelType) R.drawable.my_card_pastel else R.drawable.my_card_other

	/**
	 * Disabled takes priority over expired, so a disabled expired card gets grey text, not pink.
	 */
	val textColor = when {
		isDisabled -> R.color.grey_text
		isExpired -> R.color.dark_pink
		else -> R.color.light_black
	}

	val validityColor = if (isExpired && !isDisabled) R.color.dark_pink else R.color.grey_text

	val cardNumberText: String
		get() = String.format(resources.getString(R.string.profile_card_number), ticketingSupport.mediaSerialNumber)

	val privileges: List<Any>
		get() {
			var tmpTicketingSupport = ticketingSupport.contracts

			if(tmpTicketingSupport == null) {
				tmpTicketingSupport = emptyList()
			}
			return tmpTicketingSupport
		}

	/**
	 * Parses the expiration string with the pattern yyyy-MM-dd; a missing expiration date gives
	 * null.
	 */
	private val validityDate: Date?
		get() {
			var tmpTicketingSupport = ticketingSupport.expirationDate
			if(tmpTicketingSupport != null) {
				val dateResult: Date? = tmpTicketingSupport.parse("yyyy-MM-dd")
				return dateResult
			} else {
				return null
			}
		}

	val validityText: String
		get() {
			val result: String

			// Disabled cards show only the not-valid text and never read the date.
			if(isDisabled) {
				result = resources.getString(R.string.profile_card_not_valid)
			} else {
				val validityFormat = resources.getString(R.string.profile_card_validity)
				val mTmpTicketingSupport = validityDate
				val formattedDate = mTmpTicketingSupport?.let { it.formatDate(DATE_FORMAT) }
				result = String.format(validityFormat, formattedDate)
			}
			return result
		}

	private val isExpired
		get() = (validityDate?.before(Date().addToDate(2, 2))).orFalse()

	val isExpiringSoon
		get() = isExpired

	/**
	 * Compares with false, so if status is null the card is treated as enabled.
	 */
	val isDisabled get() = ticketingSupport.status == false

	private val isPastelType get() = ticketingSupport.mediaUnicityNumber == "2"

	companion object {
		private const val DATE_FORMAT = "dd/MM/yyyy"
	}
}
