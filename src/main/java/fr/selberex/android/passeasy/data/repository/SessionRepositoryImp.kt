/*
 * Keeps one in-memory sale session (start time, card, basket), plus the loaded referential, the
 * current tariff info and a chosen renewal contract, and drives remote order steps through script
 * objects. Each remote step builds a script with a callback, starts it through
 * checkServerStatus(), and reports the basket or the error through the BasketCallBack. Calls need
 * an order: loadReferential before startSession so the card resolves against it, startSession
 * before addSaleable so a basket can be built, and refreshBasket before createBasket, because only
 * refreshBasket sets the tariff info that createBasket needs. Two clocks decide state: the session
 * is open for 2 minutes after its start, and a basket is active once 10 minutes have passed since
 * lastTimestamp.
 */
package fr.selberex.android.passeasy.data.repository

import android.util.Log
import eu.zensarel.rceandroidlibrary.RCE
import eu.zensarel.rceandroidlibrary.shared.entities.ordermanagement.MethodOfPayment
import eu.zensarel.rceandroidlibrary.shared.entities.ordermanagement.NewStatus
import eu.zensarel.rceandroidlibrary.shared.entities.ordermanagement.Payment
import eu.zensarel.rceandroidlibrary.shared.entities.ordermanagement.ResultOrder
import eu.zensarel.rceandroidlibrary.shared.entities.ordermanagement.ResultPayment
import eu.zensarel.rceandroidlibrary.shared.entities.products.ItemInfoWebApi
import eu.zensarel.rceandroidlibrary.shared.entities.support.ItemCategory
import fr.selberex.android.model.GlobalReferential
import fr.selberex.android.passeasy.data.mappers.BasketMapper
import fr.selberex.android.passeasy.data.mappers.CardMapper
import fr.selberex.android.passeasy.data.mappers.OrderItemMapper
import fr.selberex.android.passeasy.data.mappers.ReceiptMapper
import fr.selberex.android.passeasy.data.scripts.AcceptPaymentCallback
import fr.selberex.android.passeasy.data.scripts.AcceptPaymentScript
import fr.selberex.android.passeasy.data.scripts.AddTariffToBasketCallback
import fr.selberex.android.passeasy.data.scripts.AddTariffToBasketScript
import fr.selberex.android.passeasy.data.scripts.ClearBasketCallBack
import fr.selberex.android.passeasy.data.scripts.ClearBasketScript
import fr.selberex.android.passeasy.data.scripts.DeleteTariffToBasketCallback
import fr.selberex.android.passeasy.data.scripts.DeleteTariffToBasketScript
import fr.selberex.android.passeasy.data.scripts.GetTariffInfoCallBack
import fr.selberex.android.passeasy.data.scripts.GetTariffInfoScript
import fr.selberex.android.passeasy.data.scripts.RCEErrorEnum
import fr.selberex.android.passeasy.data.scripts.UpdateStatusOrderCallback
import fr.selberex.android.passeasy.data.scripts.UpdateStatusOrderScript
import fr.selberex.android.passeasy.domain.entities.Basket
import fr.selberex.android.passeasy.domain.entities.Card
import fr.selberex.android.passeasy.domain.entities.Contract
import fr.selberex.android.passeasy.domain.entities.OrderItem
import fr.selberex.android.passeasy.domain.entities.Saleable
import fr.selberex.android.passeasy.domain.entities.Session
import fr.selberex.android.passeasy.domain.repositories.BasketCallBack
import fr.selberex.android.passeasy.domain.repositories.SessionRepository
import fr.selberex.android.passeasy.ogone.OgonePayment
import fr.selberex.android.repository.rce.RceRepositoryInterface
import java.util.Date
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SessionRepositoryImp @Inject constructor() : SessionRepository {
	/**
	 * Null until startSession or clearBasket runs; the basket and card getters read through it.
	 */
	private var session: Session? = null

	private var globalReferential: GlobalReferential? = null
	private var itemInfoWebApi: ItemInfoWebApi? = null
	private var selectedRenewal: Contract? = null
	/**
	 * Set by resetCard and cleared by clearSession; hasActiveBasket measures elapsed time from it.
	 */
	private var lastTimestamp: Date? = null

	@Inject
	lateinit var rceRepository: RceRepositoryInterface


	/**
	 * Window, in minutes after the session start, during which isSessionOpen returns true.
	 */
	private val debutWindowMinutes = 2

	/**
	 * Threshold in minutes for hasActiveBasket.
	 */
	private val refreshIntervalMinutes = 10


	override fun clearBasket() {
		// The new session has a null start, card and basket, so isSessionOpen returns false and
		// addSaleable cannot build a basket.
		session = Session(null, null, null)
	}

	override fun resetCard() {
		lastTimestamp = Date()
	}
	
	override fun hasActiveBasket(): Boolean {
		val date = Date()
		// With lastTimestamp null the difference is 0, giving false. convert truncates, so 10 min
		// 59 s counts as 10, still false, while 11 min gives true. The absolute value makes a
		// future timestamp count the same way.
		return refreshIntervalMinutes < TimeUnit.MINUTES.convert(Math.abs(date.time - (lastTimestamp?.time ?: date.time)), TimeUnit.MILLISECONDS);
	}
	
	override fun createBasket(rce: RCE, basketCallBack: BasketCallBack) {
		// With no tariff info or no basket it returns without calling the callback.
		val itemInfoWebApi = itemInfoWebApi ?: return
		val basket = session?.basket  ?: return
		
		AddTariffToBasketScript(
			rce,
			itemInfoWebApi,
			basket.orderID,
			object : AddTariffToBasketCallback {
				override fun onSuccess(order: ResultOrder) {
					val orderItem = OrderItem()
					// A null referential, or no product matching the tariff's product code,
					// passes a null tariff reference to the mapper.
					val tariffRef = globalReferential?.products
						?.firstOrNull { it.code_product == itemInfoWebApi.productCode }
					OrderItemMapper.applyResultOrder(orderItem, order, tariffRef)
					basket.addOrderItem(orderItem)
					// Replaces the tariff's category with the order's category; loadBasket later
					// restores the original from the basket.
					this@SessionRepositoryImp.itemInfoWebApi!!.itemCategory = order.itemCategory
					basketCallBack.onSuccess(basket)
				}

				override fun onError(error: RCEErrorEnum) {
					basketCallBack.onError(error)
				}
			}
		).run {
			// The script only starts when checkServerStatus runs inside run.
			checkServerStatus()
		}
	}

	/**
	 * Removes the current order item from the remote order, then clears it locally and restores
	 * the tariff's category.
	 */
	override fun loadBasket(rce: RCE, basketCallBack: BasketCallBack) {
		if(itemInfoWebApi == null) return
		
		val basket = session?.basket ?: return
		// Without an order item id nothing is sent and the callback is not called.
		val orderItemId = basket.orderItemID ?: return
		val orderId = basket.orderID!!
		
		DeleteTariffToBasketScript(
			rce,
			orderItemId.toInt(),
			orderId,
			object : DeleteTariffToBasketCallback {
				override fun onSuccess() {
					basket.clearOrderItem()
					// Rebuilds the category from the name stored in the basket, undoing the
					// overwrite made in createBasket.
					itemInfoWebApi!!.itemCategory = basket.intialItemCategory?.let { ItemCategory.valueOf(it) }!!
					basketCallBack.onSuccess(basket)
				}

				override fun onError(error: RCEErrorEnum) {
					basketCallBack.onError(error)
				}
			}
		).run { checkServerStatus() }
	}

	override fun loadReferential(globalReferential: GlobalReferential) {
		this.globalReferential = globalReferential
	}

	/**
	 * Two chained remote steps: the remote basket is cleared first, and on success the tariff of
	 * the saleable's item is fetched.
	 */
	override fun refreshBasket(basketCallBack: BasketCallBack) {
		ClearBasketScript(
			rceSDK = rceRepository.sdk,
			clearBasketCallBack = object : ClearBasketCallBack {
				override fun onSuccess() {
					// If there is no basket or no saleable item id, the success path ends without
					// calling the callback.
					val basket = session?.basket ?: return
					basket.saleable?.itemId?.toInt()?.let {
						GetTariffInfoScript(rceRepository.sdk,
							it, object : GetTariffInfoCallBack {
								override fun onSuccess(tariff: ItemInfoWebApi) {
									// The only place the tariff info is set, which later lets
									// createBasket and loadBasket proceed.
									itemInfoWebApi = tariff
									BasketMapper.applyItemCategory(basket, tariff)
									basketCallBack.onSuccess(basket)
								}

								override fun onError(error: RCEErrorEnum) {
									basketCallBack.onError(error)
								}

							}
						).run {
							checkServerStatus()
						}
					}
				}

				override fun onError(error: RCEErrorEnum) {
					basketCallBack.onError(error)
				}
			}).run { checkServerStatus() }
	}


	override val basket: Basket? get() = session?.basket

	override val card: Card? get() = session?.card

	override val saleableRenewal: Contract? get() = selectedRenewal

	override fun addSaleable(saleable: Saleable) {
		// Replaces any earlier basket with a fresh one for the session's card. If the session has
		// no card, the basket becomes null.
		this.session?.basket = session?.card?.let {
			Basket(
				card = it,
				saleable = saleable
			)
		}
	}

	override fun updateInBasketStatus(rce: RCE, basketCallBack: BasketCallBack) {
		Log.d("RCEDebug", "|---> SessionRepository " + session?.basket)
		session?.basket?.let {
			Log.d("RCEDebug", "|---> SessionRepository " + it.orderID)
			// Nothing is sent, and no callback fires, when there is no basket or no order id.
			it.orderID?.toInt()?.let { orderId ->
				Log.d("RCEDebug", "|---> SessionRepository updateInBasketStatusOrder")

				UpdateStatusOrderScript(
					rce,
					orderId,
					NewStatus.InBasket, object : UpdateStatusOrderCallback {
						override fun onSuccess(orderId: Int) {
							basketCallBack.onSuccess(it)
						}

						override fun onError(error: RCEErrorEnum) {
							basketCallBack.onError(error)
						}

					},
					rceRepository
				).run { checkServerStatus() }
			}
		}
	}


	/**
	 * Reports true whenever a card is in the session.
	 */
	override fun isBasketPaid(): Boolean = session?.card != null

	override fun payBasket(rce: RCE, ogonePayment: OgonePayment, basketCallBack: BasketCallBack) {
		// Builds one credit-card Payment. If orderAmount, paymentId or acceptance is missing, pm
		// is null, nothing is sent and no callback fires.
		val orderId = ogonePayment.orderId?.toLong()
		// The amount goes String to Long to Int, so "1250" becomes a payment of 1250.
		val pm = ogonePayment.orderAmount?.toLong()?.let {
			Payment(
				ogonePayment.paymentId ?: return@let null,
				ogonePayment.acceptance ?: return@let null,
				MethodOfPayment.CreditCard,
				it.toInt()
			)
		}

		orderId?.toInt()?.let { id ->
			pm?.let {
				AcceptPaymentScript(rce, id, arrayOf(pm), object : AcceptPaymentCallback {
					override fun onSuccess(info: ResultPayment?) {
						session?.basket?.let {
							// The receipt is attached to the basket before the caller is told of
							// success.
							it.receipt = ReceiptMapper.createReceipt(it, ogonePayment)
							basketCallBack.onSuccess(it)
						}
					}

					override fun onError(errorEnum: RCEErrorEnum) {
						basketCallBack.onError(errorEnum)
					}
				}).run {
					checkServerStatus()
				}
			}
		}
	}

	override fun startSession(card: Card): Session {
		// The session starts now, with the card resolved against the referential, which may still
		// be null, and no basket yet.
		session = Session(Date(), CardMapper.resolveReferentials(card, globalReferential), null)
		return session!!
	}

	override fun setSaleableRenewal(contract: Contract) {
		selectedRenewal = contract
	}

	override fun clearSession() {
		// Only the timestamp is cleared; the session, the basket and the renewal stay in place.
		lastTimestamp = null
	}

	/**
	 * Moves the order to ProcessingPayment and reports the same basket on success.
	 */
	override fun confirmBasket(rce: RCE, basketCallBack: BasketCallBack) {
		session?.basket?.let { basket ->
			basket.orderID?.toInt()?.let { orderId ->
				UpdateStatusOrderScript(rce, orderId, NewStatus.ProcessingPayment, object : UpdateStatusOrderCallback {
					override fun onSuccess(orderId: Int) {
						basketCallBack.onSuccess(basket)
					}

					override fun onError(error: RCEErrorEnum) {
						basketCallBack.onError(error)
					}
				}, rceRepository).run { checkServerStatus() }
			}
		}
	}

	override fun isSessionOpen(): Boolean {
		val date = Date()
		session?.debut?.let {
			// If the session started 1 min 30 s ago, convert gives 1, and 2 > 1 returns true. At 2
			// min or more it returns false.
			return debutWindowMinutes > TimeUnit.MINUTES.convert(Math.abs(date.time - (session?.debut?.time ?: date.time)), TimeUnit.MILLISECONDS)
		}
		// Reached when there is no session or no start time, as after clearBasket.
		return false
	}
}
