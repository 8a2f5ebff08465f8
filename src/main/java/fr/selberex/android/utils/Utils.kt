package fr.selberex.android.utils

import android.content.Context
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import java.io.IOException
import java.io.InputStream
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.math.roundToInt

object Utils {

    @JvmStatic
    fun dpToPx(context: Context, dp: Float): Int = (dp * context.resources.displayMetrics.density).roundToInt()

    /**
     * End of the departure window: the end of that day when leaving at [date], [date] itself
     * when arriving by it.
     */
    @JvmStatic
    fun lastDepartureDatetime(label: String, date: Date): String {
        val calendar = Calendar.getInstance().apply { time = date }
        if (label == "departure") {
            calendar.set(Calendar.HOUR_OF_DAY, 23)
            calendar.set(Calendar.MINUTE, 59)
        }
        return SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.FRENCH).format(calendar.time)
    }

    @JvmStatic
    fun blinkAnimation(): Animation = AlphaAnimation(1f, 0f).apply {
        duration = 500
        repeatMode = Animation.REVERSE
        repeatCount = Animation.INFINITE
    }

    @JvmStatic
    fun createAnimation(): Animation = blinkAnimation()

    @JvmStatic
    fun format(format: String, vararg args: Any?): String = String.format(Locale.ROOT, format, *args)

    /** Path of an API resource under its version segment, without a leading slash. */
    @JvmStatic
    fun buildPath(path: String): String = path.removePrefix("/")

    @JvmStatic
    fun convertToCommaDelimitedString(values: List<String>): String = values.joinToString(",")

    @JvmStatic
    @Throws(IOException::class)
    fun readBytes(input: InputStream): ByteArray = input.readBytes()
}
