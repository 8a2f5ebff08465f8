/*
 * Serves as the base for the card screens. On pause it resets the session's card, and on resume it
 * either returns to ReadActivity while a basket is active or clears the session.
 */
package fr.selberex.android.passeasy.presentation.activities

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import fr.selberex.android.passeasy.domain.repositories.SessionRepository

open class RCEBaseActivity : AppCompatActivity() {

    /**
     * Subclasses must set this in onCreate, because onPause and onResume use it without a check.
     */
    lateinit var sessionRepository: SessionRepository

    override fun onPause() {
        sessionRepository.resetCard()
        super.onPause()
    }

    override fun onResume() {
        if (sessionRepository.hasActiveBasket()) {
            val intent = Intent(this, ReadActivity::class.java)
                .apply {
                    putExtra("IS_RCE", true)
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                }
            startActivity(intent)
        } else {
            sessionRepository.clearSession()
        }
        super.onResume()
    }
}
