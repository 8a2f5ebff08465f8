/*
 * Measures the vertical space a text layout needs beyond its line metrics, through internal inline
 * wrappers around private functions. measurePadding compares the glyph bounds of the first and
 * last line with the layout's ascent and descent. findSpans collects PaddingSpan instances, and
 * computeSpanPadding folds their negative ascents and descents into one packed pair.
 * measureEmptyLine gets the metrics of an empty last line by laying out a placeholder that carries
 * the first span. Two-int sizes are packed into a Long by packSize, with zeroSize meaning nothing
 * extra.
 */
package text.layout

import android.graphics.Paint
import android.text.Layout
import android.text.SpannableString
import android.text.Spanned
import android.text.TextDirectionHeuristic
import android.text.TextDirectionHeuristics
import android.text.TextPaint
import text.style.PaddingSpan
import kotlin.math.abs
import kotlin.math.max

private val defaultParams = DefaultParams()

private val zeroSize = packSize(0, 0)

internal inline val params: DefaultParams
    get() = defaultParams

internal inline val emptySizePacked: Long
    get() = zeroSize

internal fun packSize(width: Int, height: Int): Long {
    // The first argument goes in the high 32 bits and the second in the low 32 bits. Masking the
    // second keeps a negative value from sign-extending over the first, so packSize(3, 5) passes
    // 0x0000000300000005 to PackedSize.pack.
    return PackedSize.pack(height.toLong() and 0xffffffff or (width.toLong() shl 32))
}

private fun measurePadding(textLayout: TextLayoutInfo): Long {
    // Nothing is measured when the layout already includes font padding or has no text.
    if (textLayout.includePad || textLayout.isEmptyText) {
        return emptySizePacked
    }

    val paint = textLayout.layout.paint
    val cs = textLayout.layout.text
    val firstLine = textLayout.layout.getLineStart(0)
    val firstLineEnd = textLayout.layout.getLineEnd(0)

    val bounds = TextBoundsHelper.measure(paint, cs, firstLine, firstLineEnd)

    val lineAscent = textLayout.layout.getLineAscent(0)
    // Ascent and bounds.top are negative above the baseline, so an ascent of -20 with a glyph top
    // of -24 gives a top padding of 4. Otherwise the layout's own topPadding is used.
    val topPadding = if (bounds.top < lineAscent) (lineAscent - bounds.top) else {
        textLayout.layout.topPadding
    }

    // a single line reuses the bounds of the first line
    val lastLineExtra = when (textLayout.lineCount != 1) {
        true -> {
            val lastLine = textLayout.lineCount - 1
            TextBoundsHelper.measure(
                paint, cs,
                textLayout.layout.getLineStart(lastLine),
                textLayout.layout.getLineEnd(lastLine)
            )
        }

        false -> bounds
    }

    val layoutLineDescent = textLayout.layout.getLineDescent(textLayout.lineCount - 1)

    val bottomPadding = if (lastLineExtra.bottom > layoutLineDescent) lastLineExtra.bottom - layoutLineDescent else {
        textLayout.layout.bottomPadding
    }

    // Top padding goes in the high half and bottom padding in the low half.
    return if (topPadding == 0 && bottomPadding == 0) emptySizePacked else packSize(topPadding, bottomPadding)
}

private fun measureEmptyLine(
    textLayout: TextLayoutInfo, paint: TextPaint,
    textDirection: TextDirectionHeuristic,
    spans: Array<PaddingSpan>?
): Paint.FontMetricsInt? {
    val line = textLayout.lineCount - 1
    val emptyLine = textLayout.layout.getLineStart(line) == textLayout.layout.getLineEnd(line)

    if (!emptyLine || spans == null || spans.isEmpty()) {
        // no empty last line or no spans: no extra space needed
        return null
    }

    // lay out a zero-width placeholder to measure the empty line's height
    val placeholder = SpannableString("\u200B")
    val span = spans.first()
    placeholder.setSpan(
        span.createSpan(
            0, placeholder.length,
            if (line != 0 && span.keepFirstLine()) false else span.keepFirstLine()
        ),
        0, placeholder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )

    val layout = StaticLayoutBuilder.build(
        placeholder, paint, Int.MAX_VALUE, 0,
        placeholder.length, textDirection,
        includePadding = textLayout.includePad, ellipsize = textLayout.ellipsize
    )

    return Paint.FontMetricsInt().apply {
        ascent = layout.getLineAscent(0)
        descent = layout.getLineDescent(0)
        top = layout.getLineTop(0)
        bottom = layout.getLineBottom(0)
    }
}

private fun computeSpanPadding(spans: Array<PaddingSpan>?): Long {
    // spans with a negative ascent/descent need extra space above the first line/below the last line
    var ascent = 0
    var descent = 0
    // spans must be non-null, or the !! throws. Ascents of -3, 5 and -7 give an ascent of 7,
    // because positive values never count.
    spans!!.forEach {
        if (it.ascent() < 0) {
            ascent = max(ascent, abs(it.ascent()))
        }
        if (it.descent() < 0) {
            descent = max(descent, abs(it.descent()))
        }
    }

    val size = if (ascent == 0 && descent == 0) zeroSize else packSize(ascent, descent)
    return size
}

private fun findSpans(textLayout: TextLayoutInfo): Array<PaddingSpan>? {
    val text = textLayout.text
    if (text !is Spanned) return null
    // A non-empty Spanned with no PaddingSpan yields null, but empty Spanned text still queries
    // spans over the range 0..0.
    if (
        !SpanUtils.containsSpan(text, PaddingSpan::class.java) &&
        textLayout.text.isNotEmpty()
    ) return null

    return text.getSpans(0, textLayout.text.length, PaddingSpan::class.java)
}

@Suppress("NOTHING_TO_INLINE")
internal inline fun getSpans2(textLayout: TextLayoutInfo) = findSpans(textLayout)

internal inline fun getZeroSize() = zeroSize

internal inline fun getDefaultParams(): DefaultParams = defaultParams

internal inline fun computePadding(textLayout: TextLayoutInfo): Long = measurePadding(textLayout)

internal inline fun getFontMetrics(
    textLayout: TextLayoutInfo, paint: TextPaint,
    textDirection: TextDirectionHeuristic, spans: Array<PaddingSpan>?
): Paint.FontMetricsInt? {
    return measureEmptyLine(textLayout, paint, textDirection, spans)
}

internal inline fun getSpanPadding(spans: Array<PaddingSpan>?): Long = computeSpanPadding(spans)

internal fun toTextDirection(value: Int): TextDirectionHeuristic {
    // Codes 0 to 5 pick a fixed heuristic. Any other code falls back to FIRSTSTRONG_LTR, the same
    // as code 2.
    return when (value) {
        0 -> TextDirectionHeuristics.LTR
        1 -> TextDirectionHeuristics.RTL
        2 -> TextDirectionHeuristics.FIRSTSTRONG_LTR
        3 -> TextDirectionHeuristics.FIRSTSTRONG_RTL
        4 -> TextDirectionHeuristics.ANYRTL_LTR
        5 -> TextDirectionHeuristics.LOCALE
        else -> TextDirectionHeuristics.FIRSTSTRONG_LTR
    }
}

internal fun Layout.hasEllipsis(line: Int): Boolean = getEllipsisCount(line) > 0
