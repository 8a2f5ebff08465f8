package fr.selberex.android.model.federation

/**
 * The identity providers federated to the user's account; an active "atlas" provider means the
 * account is linked to the ticketing (transport card) account.
 */
data class Federation(
    val providers: List<FederationProvider>?
)

data class FederationProvider(
    val name: String,
    val active: Boolean
)
