package app.popup

import android.app.Activity
import android.view.ViewGroup
import android.widget.PopupWindow
import com.lornefen.kids.coloring.databinding.CollectionTipsLayoutBinding

/**
 * The "collect this book" tip the detail page shows once, beside the collect icon.
 */
class ZalvaDorPopupWindow(activity: Activity) : PopupWindow(
    CollectionTipsLayoutBinding.inflate(activity.layoutInflater).root,
    ViewGroup.LayoutParams.WRAP_CONTENT,
    ViewGroup.LayoutParams.WRAP_CONTENT
)
