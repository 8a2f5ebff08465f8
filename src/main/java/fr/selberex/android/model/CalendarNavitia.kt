package fr.selberex.android.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
class CalendarNavitia : Serializable
