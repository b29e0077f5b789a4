/*
 * Draws one calendar day cell. The cell inflates item_day into itself, and each setStatus call
 * sets the day number, background and text colour from the day's flags.
 */
package com.lornefen.kids.coloring.module.checkin.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import calendar.CalendarDay as DayBean
import com.lornefen.kids.coloring.R

class DayView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs, 0) {

    var numberText: TextView

    init {
        this.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        ViewGroup.inflate(context, R.layout.item_day, this)
        numberText = this.findViewById<TextView>(R.id.tvNum)!!
    }

    /**
     * Flags are checked in the order active, signed, missed, today. An inactive day clears the
     * background and uses gray1. A signed day gets selected_day_border if it is today and
     * checked_day otherwise, with white text. A missed day only turns the text gray and keeps
     * whatever background it already had.
     */
    fun setStatus(bean: DayBean) {
        numberText.text = bean.day.toString()
        val textColor =
            if (bean.active) {
                if (bean.signed) {
                    numberText.setBackgroundResource(
                        if (bean.today) {
                            R.drawable.selected_day_border
                        } else R.drawable.checked_day
                    )
                    R.color.white
                } else if (bean.missed) {
                    R.color.gray
                } else if (bean.today) {
                    numberText.setBackgroundResource(R.drawable.today_blue_background)
                    R.color.black
                } else {
                    numberText.setBackgroundResource(R.drawable.normal_day)
                    R.color.white
                }
            } else {
                numberText.background = null
                R.color.gray1
            }

        // Resolves the colour resource id picked by the branches above.
        numberText.setTextColor(context.resources.getColor(textColor))
    }
}
