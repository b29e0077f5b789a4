package app.util

import android.view.View

/**
 * Gives every view in the list the same click handler, which receives the clicked view.
 */
object ClickBinder {

    fun bind(vararg views: View, onClick: (View) -> Unit) {
        views.forEach { view -> view.setOnClickListener { onClick(it) } }
    }

    @JvmName("bindArray")
    fun bind(views: Array<View>, onClick: (View) -> Unit) {
        bind(*views, onClick = onClick)
    }
}
