/*
 * Text view that strips font padding above and below glyphs. It first turns off
 * includeFontPadding, then wraps every non-null text in a FontPaddingSpan built from the text's
 * measured bounds. Null text skips measuring and goes straight to the superclass.
 */
package com.lornefen.kids.coloring.module.home.widget

import android.content.Context
import android.graphics.Rect
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import span.FontPaddingSpan

class ExcludeFontPaddingTextView : AppCompatTextView {
    constructor(context: Context, atts: AttributeSet?) : super(context, atts) {

        includeFontPadding = false
    }

    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        if (text == null) {
            super.setText(text, type)
            return
        }

        val paint = paint
        val textBounds = Rect()
        // Bounds come from the plain string and the view's own paint, so styling from spans
        // already on the text does not affect the measurement.
        paint.getTextBounds(text.toString(), 0, text.length, textBounds)

        // wrap the whole text in a span that trims the font padding using the measured bounds
        val builder = SpannableStringBuilder(text)
        builder.setSpan(FontPaddingSpan(this, textBounds), 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        super.setText(builder, type)
    }
}
