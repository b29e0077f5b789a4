package span

import android.graphics.Paint
import android.graphics.Rect
import android.text.style.LineHeightSpan
import android.widget.TextView

/**
 * Trims a line's font padding to the measured text bounds, so the glyphs of [view]'s text sit flush
 * with its top and bottom (used by ExcludeFontPaddingTextView).
 */
class FontPaddingSpan(private val view: TextView, private val bounds: Rect) : LineHeightSpan {

    override fun chooseHeight(text: CharSequence, start: Int, end: Int, spanstartv: Int, lineHeight: Int, fm: Paint.FontMetricsInt) {
        // Only single-line text is trimmed; wrapped lines keep their font metrics.
        if (view.lineCount > 1) return
        fm.top = bounds.top
        fm.ascent = bounds.top
        fm.descent = bounds.bottom
        fm.bottom = bounds.bottom
    }
}
