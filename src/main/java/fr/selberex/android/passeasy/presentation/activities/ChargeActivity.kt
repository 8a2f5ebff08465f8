/*
 * Hosts the card charging flow: it observes the view model's charge state and swaps the frame
 * between the charge, loader and error fragments, vibrating when a charge starts. Each fragment
 * gets a callback that asks for storage permission and, once it is held, draws the current receipt
 * onto a one-page PDF in Downloads and offers it to a PDF viewer. The receipt used for the PDF
 * comes from the basket of the last observed state, so generatePdf has data only after the
 * observer has run. onResume restarts card reading unless a charge is running or has failed, and
 * back navigation depends on whether the charge succeeded.
 */
package fr.selberex.android.passeasy.presentation.activities

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.pdf.PdfDocument
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Vibrator
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.appcompat.app.AppCompatActivity
import dagger.hilt.android.AndroidEntryPoint
import fr.selberex.android.R
import fr.selberex.android.passeasy.domain.entities.Receipt
import fr.selberex.android.passeasy.presentation.fragments.charge.ChargeErrorFragment
import fr.selberex.android.passeasy.presentation.fragments.charge.ChargeFragment
import fr.selberex.android.passeasy.presentation.fragments.charge.loader.ChargeLoaderFragment
import fr.selberex.android.passeasy.presentation.fragments.charge.loader.ChargeViewModel
import fr.selberex.android.passeasy.presentation.models.charge.ChargeErrorState
import fr.selberex.android.passeasy.presentation.models.charge.ChargeInProgressState
import fr.selberex.android.passeasy.presentation.models.charge.ChargeSuccessState
import fr.selberex.android.passeasy.presentation.models.charge.NFCErrorState
import fr.selberex.android.passeasy.presentation.models.charge.WaitForChargeState
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Hilt entry point; the class extends Hilt_ChargeActivity, which in turn extends the
 * AppCompatActivity named in the annotation.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class ChargeActivity : Hilt_ChargeActivity() {

    /**
     * Rebuilt on every charge-state change; shown both while a charge runs and after it succeeds.
     */
    private lateinit var rceChargementEncoursFragment: ChargeLoaderFragment
    private lateinit var chargeFragment: ChargeFragment
    /**
     * Shown for both charge errors and NFC errors.
     */
    private lateinit var chargeErrorFragment: ChargeErrorFragment

    /**
     * Receipt of the latest observed basket; null until the observer first runs or when the basket
     * has none, and in either case generatePdf does nothing.
     */
    private var receipt: Receipt? = null

    /**
     * PdfDocument needs API 19, so generatePdf skips all work below this level.
     */
    private val minApiLevel = 19 // KitKat
    private val vibrationDuration = 400L // ms

    /**
     * Lazy delegate scoped to this activity, so the same ChargeViewModel survives configuration
     * changes; chargeViewModel reads it on each access.
     */
    private val viewModelDelegate = viewModels<ChargeViewModel>()
    private val chargeViewModel get() = viewModelDelegate.value

    /**
     * Replaces whatever fragment is in the container; commit is asynchronous, so the swap happens
     * on a later main-thread pass.
     */
    private fun commitFragment(containerViewId: Int, fragment: Fragment) =
        supportFragmentManager.beginTransaction().replace(containerViewId, fragment).commit()

    /**
     * Vibrates once for vibrationDuration, as the cue that a charge has begun.
     */
    private fun triggerVibration() {
        val v = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        v.vibrate(vibrationDuration)
    }

    /**
     * Fills the pdf_ticket layout from receipt, draws it onto a single PDF page, writes it to
     * Downloads as fileName and opens a chooser to view it; it does nothing when receipt is null.
     */
    fun generatePdf() {
        receipt?.run {
            if (Build.VERSION.SDK_INT >= minApiLevel) {
                with(LayoutInflater.from(this@ChargeActivity)) {

                    val layout = inflate(R.layout.pdf_ticket, null)

                    layout.findViewById<TextView>(R.id.supportNumber_value).text = supportNumber

                    // A null firstName yields lastName alone with no leading space; otherwise the
                    // two are joined by one space.
                    layout.findViewById<TextView>(R.id.destinataire_value).text = (firstName?.plus(" ")
                        ?: "") + lastName

                    // Quoted parts are literal text; the date shows as two-digit day and month, a
                    // four-digit year and 24-hour time, in the default locale.
                    val formatter = SimpleDateFormat("'Achat du' dd/MM/yyyy 'à' HH:mm", Locale.getDefault())

                    layout.findViewById<TextView>(R.id.date_value).text = formatter.format(purchaseDate)

                    // label is resolved against this activity's resources; a null label leaves the
                    // field empty.
                    layout.findViewById<TextView>(R.id.product_value).text =
                        label?.resolveString(this@ChargeActivity)

                    layout.findViewById<TextView>(R.id.payement_method_value).text = paymentMethod
                    layout.findViewById<TextView>(R.id.transaction_value).text = transactionNumber
                    // Amounts use their default toString plus the unit, with no rounding or locale
                    // formatting.
                    layout.findViewById<TextView>(R.id.total_price).text = "$totalPrice €"
                    layout.findViewById<TextView>(R.id.VAT_value).text = "$vatRates %"
                    layout.findViewById<TextView>(R.id.pre_tax_value).text = "$preTaxPrice €"
                    layout.findViewById<TextView>(R.id.tax_value).text = "$taxPrice €"
                    // create a page description
                    val document = PdfDocument()
                    // Page 1 is 1050 by 1600 units; the layout is sized below to fill it exactly.
                    val pageInfo = PdfDocument.PageInfo.Builder(1050, 1600, 1).create()
                    val page = document.startPage(pageInfo)
                    val canvas: Canvas = page.canvas
                    // A scale of 1 leaves the canvas unchanged.
                    val scale = 1f
                    canvas.scale(scale, scale)
                    val w: Int = canvas.width
                    val h: Int = canvas.height
                    // An inflated view with no parent has never been measured, so it must be
                    // measured and laid out at the page size before draw, or it would draw with
                    // zero size.
                    val measuredWidth: Int = View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY)
                    val measuredHeight: Int = View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY)
                    layout.measure(measuredWidth, measuredHeight)
                    layout.layout(0, 0, w, h)
                    layout.draw(canvas)

                    document.finishPage(page)

                    // Public Downloads directory, which is why WRITE_EXTERNAL_STORAGE is requested
                    // before this runs; an existing file with the same name is overwritten.
                    val path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).absolutePath
                    val file = File(path, fileName)
                    try {
                        document.writeTo(FileOutputStream(file))
                        if (file.exists()) {
                            val intent = Intent(Intent.ACTION_VIEW)
                            // The authority must match the FileProvider registered for this app
                            // under packageName plus .provider, or getUriForFile throws.
                            val uri: Uri? = FileProvider.getUriForFile(
                                this@ChargeActivity,
                                applicationContext.packageName + ".provider",
                                file
                            )
                            intent.setDataAndType(uri, "application/pdf")
                            // Lets the chosen viewer read the content URI without a storage
                            // permission of its own.
                            intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                            startActivity(Intent.createChooser(intent, "Open with ..."))
                        }
                    } catch (e: ActivityNotFoundException) {
                        val toast =
                            Toast.makeText(this@ChargeActivity, "No Application available to view pdf", Toast.LENGTH_LONG)
                        toast.show()
                    } catch (e: IOException) {

                    } finally {
                        // Frees the document's native resources whether or not writing succeeded.
                        document.close()
                    }
                }
            }
        }

    }

    /**
     * On Android M and above, asks for write permission when it is denied and otherwise generates
     * the PDF straight away; after a request, this method returns without generating it.
     */
    fun requestStoragePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                    0
                )
            } else {
                generatePdf()
            }
        }
    }

    /**
     * After a successful charge, returns to ContractsActivity; in any other state it empties the
     * basket first and returns to ReadActivity with IS_RCE set to true. FLAG_ACTIVITY_CLEAR_TOP
     * removes activities above an existing instance of the target.
     */
    override fun onBackPressed() {
        if (chargeViewModel.chargeState.value is ChargeSuccessState) {
            val intent = Intent(this@ChargeActivity, ContractsActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(intent)
        }
        else {
            // Go back to ReadActivity
            chargeViewModel.sessionRepository.clearBasket()

            val intent = Intent(this@ChargeActivity, ReadActivity::class.java)
            intent.putExtra("IS_RCE", true)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(intent)
        }
    }

    /**
     * Wires the back button and starts observing charge state; the observer runs for each state
     * value while the activity is at least started.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_rce_charge)

        // Back button
        getCachedView(R.id.activity_rce_charge_backButton).let {
            it.setOnClickListener {
                onBackPressed()
            }
        }

        // Tint the back button white.
        (getCachedView(R.id.activity_rce_charge_backButton) as ImageView).setColorFilter(Color.WHITE)

        // Each emission creates fresh fragments and refreshes receipt before choosing which
        // fragment to show, so the PDF callback uses the current basket's receipt.
        chargeViewModel.chargeState.observe(this) { state ->
            chargeFragment = ChargeFragment.create(chargeViewModel) {
                requestStoragePermission()
            }
            rceChargementEncoursFragment = ChargeLoaderFragment.create(chargeViewModel) {
                requestStoragePermission()
            }
            chargeErrorFragment = ChargeErrorFragment.create(chargeViewModel) {
                requestStoragePermission()
            }
            receipt = state.basket.receipt

            when (state) {
                is WaitForChargeState -> commitFragment(R.id.activity_rce_charge_frame, chargeFragment)
                is ChargeInProgressState -> {
                    // Vibrates before the swap; this also fires again if the in-progress state is
                    // delivered again, such as to the new observer after a configuration change.
                    triggerVibration()
                    commitFragment(R.id.activity_rce_charge_frame, rceChargementEncoursFragment)
                }
                is ChargeSuccessState -> commitFragment(R.id.activity_rce_charge_frame, rceChargementEncoursFragment)
                is ChargeErrorState -> commitFragment(R.id.activity_rce_charge_frame, chargeErrorFragment)
                is NFCErrorState -> commitFragment(R.id.activity_rce_charge_frame, chargeErrorFragment)
            }
        }
    }

    /**
     * Starts card reading unless a charge is in progress or has failed: those two states map the
     * receiver to null, so the safe call skips it, while any other state, including null before a
     * first value, calls startCardReading.
     */
    override fun onResume() {
        super.onResume()

        val currentValue = chargeViewModel.chargeState.value
        when (currentValue) {
            is ChargeInProgressState, is ChargeErrorState -> null
            else -> chargeViewModel
        }?.startCardReading(this)
    }

    /**
     * Maps view ids to the views found on first lookup; later calls reuse the stored view.
     */
    private val viewCache =
        HashMap<Int, View>()

    fun getCachedView(viewIds: Int): View {
        return viewCache.getOrPut(viewIds) {
            findViewById(viewIds)
        }
    }
}
