package eu.zensarel.date

import eu.zensarel.locale.AppLocale
import java.text.SimpleDateFormat

object DateConverter {

    // Reformats a date string from one pattern to another.
    fun convert(date: String, fromPattern: String, toPattern: String): String =
        SimpleDateFormat(toPattern, AppLocale.locale).format(SimpleDateFormat(fromPattern, AppLocale.locale).parse(date)!!)
}
