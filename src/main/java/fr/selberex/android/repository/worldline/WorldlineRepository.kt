/*
 * Fetches payment details and creates hosted checkouts through the datasource, and keeps the card
 * token list stored by preferencesRepository in step with the responses. A details response adds
 * its card token to that list. A checkout request sends the whole list, and the checkout response
 * removes the tokens it reports as invalid. The token updates run inside onEach, so they happen
 * only as each emission is collected, and emissions with null data pass through untouched.
 */
package fr.selberex.android.repository.worldline

import fg.PaymentDataSource
import fg.PaymentRepository
import fr.selberex.android.model.worldline.HostedCheckouts
import fr.selberex.android.model.worldline.HostedCheckoutsResponse
import fr.selberex.android.model.worldline.PaymentDetailsResponse
import fr.selberex.android.repository.system.SystemRepositoryApi
import fr.selberex.common.model.ApiResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach
import le.ApiRequest
import tf.PreferencesRepository2
import java.util.Date

class WorldlineRepository(
	private val systemRepository: SystemRepositoryApi,
	private val datasource: PaymentDataSource,
	private val preferencesRepository: PreferencesRepository2
) : PaymentRepository {

	private val appName: String = "SelberexPassEasy"

	/**
	 * The id is sent with a _0 suffix in the path, so paymentId 42 requests
	 * /payments/42_0/details.
	 */
	override fun getPaymentDetails(paymentId: String): Flow<ApiResult<PaymentDetailsResponse>> =
		datasource.getPaymentDetails(
			appName,
			paymentId,
			ApiRequest("GET", "/payments/${paymentId}_0/details", appName, Date())
		)
			.onEach {
				// The token is added to the list from getTokens, then duplicates are dropped
				// keeping first occurrences, and the result is saved back.
				it.data?.paymentOutput?.cardPaymentMethodSpecificOutput?.token?.let { token ->
					preferencesRepository.getTokens()
						.apply { add(token) }
						.distinct()
						.toList()
						.also { preferencesRepository.setTokens(it) }
				}
			}

	override fun getPaymentUrl(orderId: String, variant: Int): Flow<ApiResult<HostedCheckoutsResponse>> {
		val locale = systemRepository.getLocale().toLanguageTag()
		val tokens = preferencesRepository.getTokens()
		val hostedCheckouts = HostedCheckouts(
			orderId,
			variant,
			locale,
			tokens,
			"https://localhost",
			"Worldline_direct_2024.html"
		)

		return datasource.createHostedCheckout(
			hostedCheckouts,
			ApiRequest("POST", "/hostedcheckouts", appName, Date())
		).onEach {
			// Empty strings are discarded, and each remaining token removes only its first match
			// from the stored list before the list is saved.
			it.data?.invalidTokens?.let { invalidTokens ->
				invalidTokens.mapNotNull { token -> token.ifEmpty { null } }
					.let { filteredToken ->
						preferencesRepository.getTokens()
							.apply { filteredToken.forEach { token -> remove(token) } }
							.also { preferencesRepository.setTokens(it) }
					}
			}
		}
	}
}
