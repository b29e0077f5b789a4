/*
 * Selectable item with an avatar, a name label, and indicator and circle views that show only
 * while checked. Initialization reads the image, checked image, checked flag and label ids from
 * styled attributes. It then inflates its content into itself, sets the label and base image, and
 * calls setCheck to sync the views. setCheck hides the indicator and circle with GONE when
 * unchecked and chooses which avatar image to show.
 */
package com.lornefen.kids.coloring.module.home.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.lornefen.kids.coloring.R

class HomeCheckView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {
    var checked: Boolean = false
    var labelResId: Int = 0

    lateinit var avatarView: ImageView
    var imageResId: Int = 0
    var checkedImageResId: Int = 0
    lateinit var indicatorView: View
    lateinit var circleView: View

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.HomeCheckView, 0, 0)
        // attribute indices: 0 = image, 1 = checked image, 2 = checked state, 3 = label string
        checked = array.getBoolean(2, false)
        labelResId = array.getResourceId(3, 0)
        imageResId = array.getResourceId(0, 0)
        checkedImageResId = array.getResourceId(1, 0)
        array.recycle()


        setLayerType(LAYER_TYPE_SOFTWARE, null)
        inflate(context, 2131558513, this)

        indicatorView = findViewById<View>(R.id.viewIndicator)!!
        circleView = findViewById<View>(R.id.viewCircle)!!
        avatarView = findViewById<ImageView>(R.id.ivAvatar)!!

        // labelResId must name a string, since the default of 0 is passed to getString as is.
        findViewById<TextView>(R.id.tvName)!!.text = resources.getString(labelResId)

        avatarView.setImageResource(imageResId)

        setCheck(checked)
    }

    fun setCheck(check: Boolean) {
        checked = check
        if (checked) {
            indicatorView.visibility = View.VISIBLE
            circleView.visibility = View.VISIBLE
            // A checked image id of 0 means the attribute was absent, so the view falls back to
            // the plain image. For example, checkedImageResId 0 still shows imageResId while
            // checked.
            if (checkedImageResId > 0) {
                avatarView.setImageResource(checkedImageResId)
            } else {
                avatarView.setImageResource(imageResId)
            }
        } else {
            indicatorView.visibility = View.GONE
            circleView.visibility = View.GONE
            avatarView.setImageResource(imageResId)
        }
    }

}
