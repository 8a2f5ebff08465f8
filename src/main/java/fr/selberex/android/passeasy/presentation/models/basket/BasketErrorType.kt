package fr.selberex.android.passeasy.presentation.models.basket

/**
 * Enumeration for different types of basket errors.
 */
enum class BasketErrorType { NETWORK_ERROR, HS_ERROR, GENERIC_ERROR }
