package app.strings

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.DeviceFontFamilyName
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * Fonts and text styles of the app's Compose screens (the device's sans-serif font).
 */
object AppTypography {
    // Fonts
    val regular = Font(DeviceFontFamilyName("sans-serif"), FontWeight.Normal)
    val bold = Font(DeviceFontFamilyName("sans-serif"), FontWeight.Bold)
    val italic = Font(DeviceFontFamilyName("sans-serif"), FontWeight.Normal, FontStyle.Italic)
    val black = Font(DeviceFontFamilyName("sans-serif-black"), FontWeight.Black)

    // Font families
    val fontFamily = FontFamily(regular, bold, italic)
    val defaultFont = fontFamily
    val main = fontFamily
    val body = fontFamily
    val bodyFont = fontFamily
    val labelFont = fontFamily
    val link = fontFamily
    val boldFont = FontFamily(bold)
    val header = boldFont
    val titleFont = boldFont
    val subTitle = boldFont
    val Black = FontFamily(black)

    fun fontFamily() = fontFamily
    fun textPopin() = fontFamily
    fun buttonFont() = boldFont
    fun titleFont() = boldFont
    fun boldFontFamily() = boldFont
    fun h1() = boldFont

    // Text styles
    val grey400 = Color(0xFFBDBDBD)
    const val ICON_HEADER_SIZE = 60

    val label = TextStyle(fontFamily = fontFamily, fontSize = 12.sp, color = AppColors.greyText)
    val headline = TextStyle(fontFamily = boldFont, fontSize = 20.sp, color = AppColors.textColor)
    val titleLarge = TextStyle(fontFamily = boldFont, fontSize = 18.sp, color = AppColors.textColor)

    fun body() = TextStyle(fontFamily = fontFamily, fontSize = 14.sp, color = AppColors.textColor)
    fun bodyFont() = body()
    fun label() = label
    fun labelFont() = label
    fun textStyle() = body()
    fun regularBlack60() = TextStyle(fontFamily = fontFamily, fontSize = 14.sp, color = AppColors.black.copy(alpha = 0.6f))
    fun regularCardBlack14() = TextStyle(fontFamily = fontFamily, fontSize = 14.sp, color = AppColors.black)
}
