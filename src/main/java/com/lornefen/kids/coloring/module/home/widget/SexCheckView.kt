/*
 * Selectable option with a background, label, avatar and check icon, driven by styled attributes.
 * Construction reads the image, checked image, checked flag and label ids, inflates its content
 * into itself, binds four child views and sets the label. It then calls setCheck to apply the
 * initial state. setCheck swaps the background drawable, text colour, icon visibility and avatar
 * image together, using the same background and colour resource ids as AgeCheckView.
 */
package com.lornefen.kids.coloring.module.home.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.lornefen.kids.coloring.R

class SexCheckView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {
    var checked: Boolean = false
    var labelResId: Int = 0
    var imageResId:Int=0
    var checkedImageResId:Int=0

    lateinit var backgroundView: View
    lateinit var sexText: TextView
    lateinit var avatarView: ImageView
    lateinit var checkIcon: View

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.SexCheckView, 0, 0)
        // attribute indices: 0 = image, 1 = checked image, 2 = checked state, 3 = label string
        checked = array.getBoolean(2, false)
        labelResId = array.getResourceId(3, 0)
        imageResId = array.getResourceId(0, 0)
        checkedImageResId = array.getResourceId(1, 0)
        array.recycle()


        setLayerType(LAYER_TYPE_SOFTWARE, null)
        inflate(context, 2131558518, this)
        backgroundView = findViewById<View>(R.id.bgView)!!
        checkIcon = findViewById<View>(R.id.ivCheck)!!
        sexText = findViewById<TextView>(R.id.tvSex)!!
        avatarView = findViewById<ImageView>(R.id.ivAvatar)!!

        // labelResId must name a string, because the default of 0 reaches getString unchanged.
        sexText.text = resources.getString(labelResId)

        setCheck(checked)
    }

    fun setCheck(check: Boolean) {
        checked = check
        if (checked) {
            backgroundView.background = resources.getDrawable(2131230942,null)
            sexText.setTextColor(resources.getColor(2131099720))
            checkIcon.visibility = View.VISIBLE
            // The checked image id is used directly, with no fallback to imageResId, so a view
            // meant to show an avatar while checked needs the checked image attribute.
            avatarView.setImageResource(checkedImageResId)
        } else {
            backgroundView.background = resources.getDrawable(2131230940,null)
            sexText.setTextColor(resources.getColor(2131099731))
            checkIcon.visibility = View.GONE
            avatarView.setImageResource(imageResId)
        }
    }

}
