/*
 * Calls KonfettiView's visibility handling and discards any Exception it throws, so a visibility
 * change cannot propagate that error.
 */
package com.lornefen.kids.coloring.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import nl.dionsegijn.konfetti.xml.KonfettiView

class SafeKonfettiView(context: Context?, attrs: AttributeSet?) : KonfettiView(context, attrs) {
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        try {
            super.onVisibilityChanged(changedView, visibility)
        } catch (e: Exception) {
        }
    }
}
