package testutil

import android.view.MotionEvent
import android.view.View

/** A finger's tap at the view's centre, given to its window, so only a control a person can reach takes it. */
fun tapThroughWindow(view: View) {
    val at = IntArray(2).also { view.getLocationInWindow(it) }
    for (action in intArrayOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
        val event = MotionEvent.obtain(0L, 0L, action, at[0] + view.width / 2f, at[1] + view.height / 2f, 0)
        view.rootView.dispatchTouchEvent(event)
        event.recycle()
    }
}
