/*
 * Displays the receipt layout and nothing else, with no view model or session handling of its own.
 */
package fr.selberex.android.passeasy.presentation.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import fr.selberex.android.R

class ReceiptActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_receipt)
    }
}
