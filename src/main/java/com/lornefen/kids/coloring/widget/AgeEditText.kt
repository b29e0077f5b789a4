/*
 * Wraps an inflated EditText in a ConstraintLayout and switches its background and text color
 * between a default look and a red look through setStatus.
 */
package com.lornefen.kids.coloring.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout
import com.lornefen.kids.coloring.R

class AgeEditText : ConstraintLayout {
    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet, 0) {
        View.inflate(context, R.layout.layout_age_edittext, this)
        // Must run before setStatus, because mEditText is lateinit and setStatus reads it.
        mEditText = findViewById<EditText>(R.id.edittext)!!
        findViewById<View>(R.id.rootView)
        setStatus(0)
    }

    /**
     * Only 0 (default) and 2 (red) change the look; any other value leaves the current appearance
     * as it is.
     */
    fun setStatus(i: Int) {
        when(i) {
            0 -> {
                mEditText.setBackgroundResource(R.drawable.bg_edittext_default)
                mEditText.setTextColor(context.resources.getColor(R.color.theme_color))
            }
            2 -> {
                mEditText.setBackgroundResource(R.drawable.bg_edittext_red)
                mEditText.setTextColor(context.resources.getColor(R.color.color_d0021b))
            }
        }
    }

    fun setText(text: String) {
        mEditText.setText(text)
        invalidate()
    }

    lateinit var mEditText: EditText
}
