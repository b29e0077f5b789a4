/*
 * Draws one reward tile whose received state and label come from XML attributes. The tile inflates
 * fragment_month_page into itself and puts the label into tvCount. setReceived then switches the
 * background image and text colour between the received and not-received looks, both at
 * construction and later at runtime.
 */
package com.lornefen.kids.coloring.module.checkin.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.lornefen.kids.coloring.R

class RewardView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs, 0) {

    private var received: Boolean = false
    var label: String = ""
    var backgroundView: View

    var countText: TextView

    init {
        // Reads the styled attributes once and recycles the array right away; received defaults to
        // false and a missing label becomes an empty string.
        context.obtainStyledAttributes(
            attrs,
            com.lornefen.kids.coloring.R.styleable.RewardView,
            0,
            0
        ).apply {
            this@RewardView.received =
                getBoolean(com.lornefen.kids.coloring.R.styleable.RewardView_received, false)
            this@RewardView.label =
                getString(com.lornefen.kids.coloring.R.styleable.RewardView_label) ?: ""
            recycle()
        }
        this.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        ViewGroup.inflate(context, com.lornefen.kids.coloring.R.layout.fragment_month_page, this)
        backgroundView = findViewById<View>(com.lornefen.kids.coloring.R.id.bgView)!!

        countText = findViewById<TextView>(R.id.tvCount)!!
        backgroundView = findViewById<View>(com.lornefen.kids.coloring.R.id.bgView)!!
        // The label is set only here, from the XML attribute, so later changes to label do not
        // reach the text view.
        countText.text = label

        // Applies the attribute value so the tile starts in the matching look.
        setReceived(received)
    }


    /**
     * Stores the flag and sets both visuals together: received uses signed_reward_background with
     * white text, otherwise unsined_reward_background with gray text.
     */
    fun setReceived(received: Boolean) {

        val textColor: Int
        this.received = received
        if (received) {
            textColor = com.lornefen.kids.coloring.R.color.white
            backgroundView.background = resources.getDrawable(
                com.lornefen.kids.coloring.R.mipmap.signed_reward_background,
                null
            )
        } else {
            textColor = com.lornefen.kids.coloring.R.color.gray
            backgroundView.background = resources.getDrawable(
                com.lornefen.kids.coloring.R.mipmap.unsined_reward_background,
                null
            )
        }
        countText.setTextColor(resources.getColor(textColor))
    }
}
