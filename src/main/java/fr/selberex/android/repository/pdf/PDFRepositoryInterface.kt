package fr.selberex.android.repository.pdf

import android.graphics.pdf.PdfDocument
import kotlinx.coroutines.flow.Flow
import okhttp3.ResponseBody

/**
 * PDF files kept in the app's files folder.
 */
interface PDFRepositoryInterface {
    fun write(body: ResponseBody, fileName: String): Flow<Boolean>

    fun write(pdfDocument: PdfDocument, fileName: String): Flow<Boolean>

    fun read(fileName: String)
}
