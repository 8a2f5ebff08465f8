/*
 * Saves PDF data into the app's internal files directory and opens saved PDFs in an external
 * viewer. Both write overloads return cold flows that run on the IO dispatcher when collected,
 * replace any same-named file and emit a Boolean for success. read resolves the same directory and
 * name to a content URI, so a file must be written before read can show it.
 */
package fr.selberex.android.repository.pdf

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.pdf.PdfDocument
import android.os.Build
import androidx.core.content.FileProvider
import kotlinx.coroutines.flow.Flow
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.ResponseBody
import kotlinx.coroutines.Dispatchers

class PDFRepository(
  private var context: Context
) : PDFRepositoryInterface {

  /**
   * Every method resolves file names against this directory.
   */
  private val filesDir = context.filesDir

  override fun write(body: ResponseBody, fileName: String): Flow<Boolean> =
    flow {
      try {
        val file = File(filesDir.absolutePath, fileName)
        // Clears any previous copy; delete returns false when none exists.
        file.delete()

        var inputStream: InputStream? = null
        var outputStream: OutputStream? = null

        try {
          // Copies in 4 KB chunks, so a 10,000-byte body takes three reads of 4096, 4096 and 1808
          // bytes, then -1 ends the loop.
          val fileReader = ByteArray(4096)
          inputStream = body.byteStream()
          outputStream = FileOutputStream(file)

          while (true) {
            val read = inputStream.read(fileReader)
            if (read == -1) {
              break
            }
            outputStream.write(fileReader, 0, read)
          }
          outputStream.flush()
          emit(true)
        } catch (e: IOException) {
          emit(false)
        } finally {
          inputStream?.close()
          outputStream?.close()
        }
      } catch (e: IOException) {
        // Also reached when closing the streams fails
        emit(false)
      }

    }.flowOn(Dispatchers.IO)

  override fun write(pdfDocument: PdfDocument, fileName: String): Flow<Boolean> =
    flow {
      try {
        val file = File(filesDir.absolutePath, fileName)
        file.delete()
        val fileOutputStream = FileOutputStream(file)
        pdfDocument.writeTo(fileOutputStream)
        emit(file.exists())
      } catch (e: IOException) {
        emit(false)
      } finally {
        // Closed even on failure, so callers must not reuse the document afterwards.
        pdfDocument.close()
      }
    }.flowOn(Dispatchers.IO)

  @SuppressLint("QueryPermissionsNeeded")
  override fun read(fileName: String) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
      val intent = Intent(Intent.ACTION_VIEW)
      val file = File(filesDir.absolutePath, fileName)
      // The authority must match a FileProvider declared for the app, or the file cannot be
      // mapped.
      val uri = FileProvider.getUriForFile(
        context, context.packageName + ".provider", file
      )
      intent.setDataAndType(uri, "application/pdf")
      // Lets the chosen viewer read the URI.
      intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
      val newIntent = Intent.createChooser(intent, "Open with...")
      // Required when context is not an Activity.
      newIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
      context.startActivity(newIntent)
    } else {
      val file = File(filesDir.absolutePath, fileName)
      try {
        // Here a missing file is skipped without opening the chooser.
        if (file.exists()) {
          val intent = Intent(Intent.ACTION_VIEW)
          val uri = FileProvider.getUriForFile(
            context, context.packageName + ".provider", file
          )
          intent.setDataAndType(uri, "application/pdf")
          intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
          val newIntent = Intent.createChooser(intent, "Open with...")
          newIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
          context.startActivity(newIntent)
        }
      } catch (e: ActivityNotFoundException) {
        e.printStackTrace()
      } catch (e: IOException) {
        e.printStackTrace()
      }
    }
  }
}
