/*
 * Renders a purchase receipt as a PDF, saves it in the public Downloads folder and offers to open
 * it in a PDF viewer. The pdf_ticket layout is inflated off-screen, filled from Receipt fields,
 * then measured, laid out and drawn onto page 1. When the receipt is a subscription and
 * withSubscription is true, the abo_pdf_ticket layout goes through the same steps onto page 2.
 * Each page must be finished before the next one starts. The document is then written to
 * receipt.fileName, shared through a FileProvider URI in a chooser, and closed on every path.
 */
package fr.selberex.android.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.Intent.ACTION_VIEW
import android.graphics.pdf.PdfDocument
import android.graphics.pdf.PdfDocument.PageInfo
import android.os.Build
import android.os.Environment
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.View.MeasureSpec
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.FileProvider
import eu.zensarel.sdkticketing.types.tariff.TariffElement
import fr.selberex.android.R
import fr.selberex.android.extension.addToDate
import fr.selberex.android.passeasy.domain.entities.Receipt
import fr.selberex.android.passeasy.presentation.activities.HistoriqueActivity
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Locale

class InvoicePdfGenerator {

    /**
     * PdfDocument exists only from API 19 (KitKat), so on older devices generatePdf does nothing
     * at all.
     */
    private val minSdkVersion = 19

    /**
     * element is read only on the subscription page, where it supplies the validity end date; when
     * it is null, no dates are filled in.
     */
    fun generatePdf(receipt: Receipt, context:Context, withSubscription :Boolean, element : TariffElement? =null){
        if (Build.VERSION.SDK_INT >= minSdkVersion) { // KitKat

            // PdfDocument page sizes are in PostScript points (1/72 inch), so the page is 1050 by
            // 1600 points.
            var  pdfPageWidth = 1050
            var  pdfPageHeight =  1600

            val  ticketPdfContent : View

            var purchaseDateText = ""
            var purchaseDateText2 : SimpleDateFormat
            var productText : String? = ""
            var totalPriceText = ""
            var VATText = ""
            var preTaxText = ""
            var taxText = ""
            var supportNumberText: String? = ""

            // The quoted parts are literal text and HH gives a 24-hour clock, so the result reads
            // "Achat du" followed by the day/month/year, "à" and the hour:minute.
            purchaseDateText2 = SimpleDateFormat("'Achat du' dd/MM/yyyy 'à' HH:mm" , Locale.getDefault())
            val inflater = LayoutInflater.from(context)
            // With a null parent the view is never attached to a window, so it has no size until
            // it is measured and laid out by hand below; without that it would draw nothing.
            ticketPdfContent = inflater.inflate(R.layout.pdf_ticket, null)
            ticketPdfContent.apply {

                supportNumberText = receipt.supportNumber
                findViewById<TextView>(R.id.supportNumber_value).text =supportNumberText

                val destinatairetext = if(receipt.firstName ==null) "" else "${receipt.firstName} "
                findViewById<TextView>(R.id.destinataire_value).text ="$destinatairetext${receipt.lastName}"

                // The recipient block is shown when at least one name is non-null and takes no
                // space (GONE) only when both are null.
                val destinataireBoolean = receipt.firstName !=null || receipt.lastName !=null
                if (destinataireBoolean)
                    findViewById<View>(R.id.pdf_dest_container).visibility = View.VISIBLE
                else
                    findViewById<View>(R.id.pdf_dest_container).visibility = View.GONE


                val mDate = purchaseDateText2.format(receipt.purchaseDate).toString()
                purchaseDateText = "$mDate"
                findViewById<TextView>(R.id.date_value).text = purchaseDateText

                // label is nullable; when it is null, productText is null and the product view is
                // left empty.
                productText = receipt.label?.resolveString(context)
                findViewById<TextView>(R.id.product_value).text = productText

                findViewById<TextView>(R.id.payement_method_value).text = receipt.paymentMethod

                findViewById<TextView>(R.id.transaction_value).text = receipt.transactionNumber

                // Amounts are inserted exactly as Receipt's toString gives them, followed by a
                // euro sign; no rounding or decimal formatting is done here.
                totalPriceText = "${receipt.totalPrice} €"
                findViewById<TextView>(R.id.total_price).text = totalPriceText

                VATText = "${receipt.vatRates} %"
                findViewById<TextView>(R.id.VAT_value).text = VATText

                preTaxText = "${receipt.preTaxPrice} €"
                findViewById<TextView>(R.id.pre_tax_value).text = preTaxText

                taxText = "${receipt.taxPrice} €"
                findViewById<TextView>(R.id.tax_value).text = taxText

            }

            val pdfDocument = PdfDocument()
            val pageInfo = PageInfo.Builder(pdfPageWidth, pdfPageHeight, 1).create()

            val page = pdfDocument.startPage(pageInfo)

            val canvas = page.canvas
            // A scale of 1 leaves canvas units equal to page points, so the view is drawn at the
            // page size.
            val scale = 1f


            canvas.scale(scale, scale)
            pdfPageWidth = canvas.getWidth()
            // EXACTLY forces the view to the full page size (1050 by 1600 here), whatever its own
            // layout params ask for; layout then places it at the origin before draw paints it.
            ticketPdfContent.measure(
                MeasureSpec.makeMeasureSpec(
                    pdfPageWidth,
                    MeasureSpec.EXACTLY
                ),
                MeasureSpec.makeMeasureSpec(
                    canvas.getHeight(),
                    MeasureSpec.EXACTLY
                )
            )
            ticketPdfContent.layout(0, 0, pdfPageWidth, canvas.getHeight())
            ticketPdfContent.draw(canvas)

            // A page must be finished before another page is started or the document is written.
            pdfDocument.finishPage(page)

            // A second page is added only when the receipt reports a subscription and the caller
            // asked for it.
            if(receipt.isSubscription() && withSubscription)
            {
                var aboPdfTicketContent : View ? = null
                aboPdfTicketContent = inflater.inflate(R.layout.abo_pdf_ticket, null)
                // This formatter shadows the outer one and keeps only the date, with no time of
                // day, for the subscription page.
                val purchaseDateText2 = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())

                 val  pdfPageWidth2 = 1050
                 val  pdfPageHeight2 = 1600
                 // The outer size variables are reassigned so that page 2 is built with the same
                 // 1050 by 1600 size as page 1.
                 pdfPageWidth = pdfPageWidth2
                 pdfPageHeight = pdfPageHeight2


                aboPdfTicketContent.apply {
                    supportNumberText = receipt.supportNumber
                    findViewById<TextView>(R.id.supportNumber_value).text = supportNumberText
                    // The support number appears twice on the subscription page, in two separate
                    // views.
                    findViewById<TextView>(R.id.selberex_num).text = supportNumberText

                    findViewById<TextView>(R.id.date_tv).text = purchaseDateText2.format(receipt.purchaseDate)

                    productText = receipt.label?.resolveString(context)
                    findViewById<TextView>(R.id.product_value).text = productText

                    totalPriceText = "${receipt.totalPrice} €"
                    findViewById<TextView>(R.id.total_price).text = totalPriceText

                    VATText = "${receipt.vatRates} %"
                    findViewById<TextView>(R.id.VAT_value).text = VATText

                    preTaxText = "${receipt.preTaxPrice} €"
                    findViewById<TextView>(R.id.pre_tax_value).text = preTaxText

                    taxText = "${receipt.taxPrice} €"
                    findViewById<TextView>(R.id.tax_value).text = taxText

                    findViewById<TextView>(R.id.account_name).text = receipt.accountName
                    findViewById<TextView>(R.id.account_email).text = receipt.accountEmail
                    findViewById<TextView>(R.id.account_name_value).text = receipt.accountName

                    if (element != null) {
                        findViewById<LinearLayout>(R.id.dates_layout).visibility = View.VISIBLE
                        findViewById<TextView>(R.id.begin_value).text = purchaseDateText2.format(receipt.purchaseDate)
                        // The end date is purchaseDate moved by element.duration through
                        // addToDate; the !! throws a NullPointerException if purchaseDate is null.
                        findViewById<TextView>(R.id.end_value).text = purchaseDateText2.format(receipt.purchaseDate!!.addToDate(5, element.duration))

                    }
                }


                // Page number 2 follows the finished page 1 in the same document.
                val page2 = pdfDocument.startPage(PageInfo.Builder(pdfPageWidth, pdfPageHeight, 2).create())

                val canvas2 = page2.canvas
                val scale2 = 1f


                canvas2.scale(scale2, scale2)
                pdfPageWidth = canvas2.getWidth()

                val pdfPageWidth2TokeepSize = canvas2.getWidth()
                val pdfpageHeight2ToKeepSize = canvas2.getHeight()

                // The second page is measured with its own canvas size
                aboPdfTicketContent.measure(
                    MeasureSpec.makeMeasureSpec(
                        pdfPageWidth,
                        MeasureSpec.EXACTLY
                    ),
                    MeasureSpec.makeMeasureSpec(
                        canvas2.getHeight(),
                        MeasureSpec.EXACTLY
                    )
                )
                // Layout uses the canvas size that was captured earlier, which is the same size
                // the view was measured to.
                aboPdfTicketContent.layout(0, 0, pdfPageWidth2TokeepSize, pdfpageHeight2ToKeepSize)
                aboPdfTicketContent.draw(canvas2)

                pdfDocument.finishPage(page2)

            }

            // The file goes to the shared Downloads directory under receipt.fileName;
            // FileOutputStream truncates any file of the same name.
            val downloadsDir = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOWNLOADS
            )

            val filePath = downloadsDir.absolutePath

            val file = File(filePath, receipt.fileName)

            try {
                // writeTo serialises every finished page, so this must come after the last
                // finishPage call.
                pdfDocument.writeTo(FileOutputStream(file))

                if(file.exists())
                {
                    val target = Intent(ACTION_VIEW)
                    // The authority must match a FileProvider declared as packageName plus
                    // ".provider" whose paths cover the Downloads directory.
                    val uri = FileProvider.getUriForFile(
                        context,
                        context.packageName + ".provider",
                        file
                    )
                    target.setDataAndType(uri, "application/pdf")
                    // Without this flag the chosen viewer could not read the content URI.
                    target.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

                    val intent = Intent.createChooser(target, "Open with ...")
                    context.startActivity(intent)
                }

            } catch (e: ActivityNotFoundException) {
                // Reached when no installed app handles application/pdf.
                Toast.makeText(context, "No Application available to view pdf", Toast.LENGTH_LONG).show()
            } catch (e: IOException) {
                // Write failures are only logged, under the HistoriqueActivity class name as the
                // tag, and no viewer is launched.
                Log.e(
                    HistoriqueActivity::class.java.toString(),
                    "Error while writing to pdf file"
                )
            } finally {
                // Closing in finally releases the document after success and after either caught
                // exception.
                pdfDocument.close()
            }
        }

    }
}
