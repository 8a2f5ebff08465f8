/*
 * Shows a screen telling the user that the NFC service is not present, with a back button and an
 * HTML-formatted message taken from a string resource.
 */
package fr.selberex.android.passeasy.presentation.activities

import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import fr.selberex.android.R

class DeviceIncompatibleActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_device_incompatible)

        // Back button
        getCachedView(R.id.device_incompatible_backButton).let {
            it.setOnClickListener {
                onBackPressed()
            }
        }

        // Concatenation turns the resource CharSequence into a String for Html.fromHtml.
        val message = "" + resources.getText(R.string.passeasy_nfc_service_not_present_message)


        val errorMessage = getCachedView(R.id.device_incompatible_message) as TextView
        // Html.fromHtml renders the tags in the string resource as styled text.
        errorMessage.text = Html.fromHtml(message)
    }
    // Small cache for findViewById lookups
    private val viewCache =
        HashMap<Int, View>()

    /**
     * Looks each id up once; later calls return the stored view.
     */
    fun getCachedView(viewIds: Int): View {
        return viewCache.getOrPut(viewIds) {
            findViewById(viewIds)
        }
    }
}
