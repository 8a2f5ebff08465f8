package app.text.format

import androidx.compose.runtime.MutableState

/**
 * Flips a boolean Compose state.
 */
fun MutableState<Boolean>.toggle() {
    value = !value
}
