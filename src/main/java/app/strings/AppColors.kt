package app.strings

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp

/**
 * Colours of the app's Compose screens. Some screens read a colour as a property, others call it.
 */
object AppColors {
    // Palette
    val purple = Color(0xFF5C2D91)
    val purpleLevel2 = Color(0xFF8E6BB8)
    val purpleCardColor = Color(0xFFEDE6F5)
    val pink = Color(0xFFE6007E)
    val darkPink = Color(0xFFB0005F)
    val blue = Color(0xFF0069B4)
    val black = Color(0xFF000000)
    val lightBlack = Color(0xFF333333)
    val greyText = Color(0xFF757575)
    val grey = Color(0xFFBDBDBD)
    val lightGrey = Color(0xFFE0E0E0)
    val lighterGrey = Color(0xFFF4F4F4)
    val white = Color(0xFFFFFFFF)
    val transparent = Color(0x00000000)
    val red = Color(0xFFD32F2F)
    val orange = Color(0xFFF39200)

    // Roles
    val primary = purple
    val primaryHexaPurple = purple
    val secondary = pink
    val accent = pink
    val CO_pinkHasjtag = pink
    val background = white
    val backGround = white
    val backgroundColor = white
    val screenBackground = lighterGrey
    val lightBackground = lighterGrey
    val CO_backgroundGrey = lighterGrey
    val headerBackground = white
    val surface = white
    val surfaceVariant = lighterGrey
    val card = white
    val cardBackground = white
    val cardsBackground = lighterGrey
    val cardContainer = white
    val fabBackground = white
    val switchLineBackground = lighterGrey
    val journeyButton = purple
    val textColor = lightBlack
    val textPrimary = lightBlack
    val MAIN_TEXT = lightBlack
    val defaultText = lightBlack
    val labelText = lightBlack
    val pictoText = white
    val buttonTextColor = white
    val textSecondary = greyText
    val secondaryText = greyText
    val textHintColor = greyText
    val Hint = greyText
    val neutral = greyText
    val selectedText = purple
    val WHITE = white
    val divider = lightGrey
    val border = lightGrey
    val borderColor = lightGrey
    val dashed = grey
    val dashedColor = grey
    val warning = orange
    val error = red

    fun primary() = primary
    fun secondary() = secondary
    fun accent() = accent
    fun onPrimary() = white
    fun onSecondary() = white
    fun getOnSurface() = lightBlack
    fun background() = background
    fun surface() = surface
    fun screenBackground() = screenBackground
    fun expandedBackground() = lighterGrey
    fun getNextPassagesLineCellBackgroundColor() = lighterGrey
    fun text() = textColor
    fun textColor() = textColor
    fun titlePopin() = purple
    fun textPopin() = lightBlack
    fun labelColor() = greyText
    fun mutedColor() = greyText
    fun disabledContent() = grey
    fun disabledContainer() = lightGrey
    fun divider() = divider
    fun progressColor() = pink
    fun getBackButtonColor() = lightBlack
    fun error() = error
    fun placeholderBase() = lightGrey
    fun placeholderHighlight() = lighterGrey

    /**
     * Colour of a "#RRGGBB" or "#AARRGGBB" string (the leading # may be left out)
     */
    fun fromHex(hex: String): Color = Color(android.graphics.Color.parseColor(if (hex.startsWith("#")) hex else "#$hex"))

    fun errorTextStyle() = TextStyle(color = red, fontSize = 14.sp)
}
