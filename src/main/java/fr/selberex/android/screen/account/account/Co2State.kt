package fr.selberex.android.screen.account.account

/** What the account home's CO2 card shows: the CO2 saved, or the generic message. */
sealed class Co2State {
    data object Loaded : Co2State()
    data class MapSelection(val amount: Float) : Co2State()
}

/** What the account home's club (Clubeo) card shows: the member's number, the invitation, or the error. */
sealed class ClubeoState {
    data object Loaded : ClubeoState()
    data class Name(val name: String) : ClubeoState()
    data object Failure : ClubeoState()
}
