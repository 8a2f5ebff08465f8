package fr.selberex.android.ui.lineWarning

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/**
 * Size of a line picto and of the line name written in it: SMALL in journey steps, NORMAL in
 * lists, BIG in headers.
 */
enum class LinePictoSize(val fontSize: TextUnit) {
    SMALL(10.sp),
    NORMAL(14.sp),
    BIG(22.sp)
}
