/*
 * Selectable age option whose look comes from XML attributes. The constructor reads the initial
 * checked flag and the label string id, inflates its content into itself, binds the background,
 * text and check icon, then calls setCheck so the initial state is shown. setCheck swaps the
 * background drawable, text colour and icon visibility together, so state changes must go through
 * it; assigning the checked field alone leaves the views unchanged.
 */
package com.lornefen.kids.coloring.module.home.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.lornefen.kids.coloring.R

class AgeCheckView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {
    var checked: Boolean = false
    var labelResId: Int = 0

    lateinit var backgroundView: View
    lateinit var ageText: TextView
    lateinit var checkIcon: View

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.AgeCheckView, 0, 0)
        // attribute indices: 0 = checked state, 1 = label string
        checked = array.getBoolean(0, false)
        labelResId = array.getResourceId(1, 0)
        array.recycle()


        setLayerType(LAYER_TYPE_SOFTWARE, null)
        inflate(context, 2131558508, this)
        backgroundView = findViewById<View>(R.id.bgView)!!
        checkIcon = findViewById<View>(R.id.ivCheck)!!
        ageText = findViewById<TextView>(R.id.tvAge)!!

        // labelResId must name a string, because the default of 0 is passed to getString
        // unchanged.
        ageText.text = resources.getString(labelResId)

        setCheck(checked)
    }

    fun setCheck(check: Boolean) {
        checked = check
        if (checked) {
            backgroundView.background = resources.getDrawable(2131230942,null)
            ageText.setTextColor(resources.getColor(2131099720))
            checkIcon.visibility = View.VISIBLE

        } else {
            backgroundView.background = resources.getDrawable(2131230940,null)
            ageText.setTextColor(resources.getColor(2131099731))
            checkIcon.visibility = View.GONE
        }
    }

}
