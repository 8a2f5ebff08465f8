// Stand-in for the device's PDF writer (android.graphics.pdf.PdfDocument, native Skia code that
// Robolectric does not carry: its document handle is 0, so startPage throws "document is closed").
// Each page is drawn on a canvas of the page's size; the texts drawn on it are written, one a
// line, as the page's text (Helvetica, WinAnsi) of a plain PDF 1.4 file.
package fr.selberex.stubs.pdf

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.pdf.PdfDocument
import java.io.OutputStream
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter.from

@Implements(PdfDocument::class)
class StandInPdfDocument {
    private class Page(val width: Int, val height: Int, val texts: List<String>)
    private val pages = mutableListOf<Page>()

    @Implementation
    protected fun startPage(info: PdfDocument.PageInfo): PdfDocument.Page = ReflectionHelpers.callConstructor(PdfDocument.Page::class.java,
        from(Canvas::class.java, Canvas(Bitmap.createBitmap(info.pageWidth, info.pageHeight, Bitmap.Config.ARGB_8888))),
        from(PdfDocument.PageInfo::class.java, info))

    @Implementation
    protected fun finishPage(page: PdfDocument.Page) {
        val canvas = shadowOf(page.canvas)
        pages += Page(page.info.pageWidth, page.info.pageHeight,
            (0 until canvas.textHistoryCount).map { canvas.getDrawnTextEvent(it).text })
        ReflectionHelpers.callInstanceMethod<Any>(page, "finish")
    }

    @Implementation
    protected fun writeTo(out: OutputStream) {
        val objects = mutableListOf("<</Type/Catalog/Pages 2 0 R>>",
            "<</Type/Pages/Kids[${pages.indices.joinToString(" ") { "${4 + 2 * it} 0 R" }}]/Count ${pages.size}>>",
            "<</Type/Font/Subtype/Type1/BaseFont/Helvetica/Encoding/WinAnsiEncoding>>")
        pages.forEachIndexed { i, page ->
            val text = page.texts.withIndex().joinToString("\n") { (line, s) ->
                "BT /F1 24 Tf 40 ${page.height - 40 - 30 * line} Td (${s.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")}) Tj ET"
            }
            objects += "<</Type/Page/Parent 2 0 R/MediaBox[0 0 ${page.width} ${page.height}]/Resources<</Font<</F1 3 0 R>>>>/Contents ${5 + 2 * i} 0 R>>"
            objects += "<</Length ${text.toByteArray(Charsets.ISO_8859_1).size}>>\nstream\n$text\nendstream"
        }
        val pdf = StringBuilder("%PDF-1.4\n")
        val offsets = objects.mapIndexed { i, o -> pdf.length.also { pdf.append("${i + 1} 0 obj\n$o\nendobj\n") } }
        val xref = pdf.length
        pdf.append("xref\n0 ${objects.size + 1}\n0000000000 65535 f \n")
        offsets.forEach { pdf.append("%010d 00000 n \n".format(it)) }
        pdf.append("trailer\n<</Size ${objects.size + 1}/Root 1 0 R>>\nstartxref\n$xref\n%%EOF\n")
        out.write(pdf.toString().toByteArray(charset("windows-1252")))
        out.flush()
    }

    @Implementation
    protected fun close() {}
}
