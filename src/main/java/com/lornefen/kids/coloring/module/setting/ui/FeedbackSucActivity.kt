/*
 * Shows a static screen with no setup in initViews; tapping either the back icon or the content
 * hint view closes it.
 */
package com.lornefen.kids.coloring.module.setting.ui

import android.os.Bundle
import android.view.View
import app.util.ClickBinder
import com.lornefen.kids.coloring.R
import com.lornefen.kids.coloring.common.base.BaseActivity
import com.lornefen.kids.coloring.databinding.ActivityFeedbackSucBinding

class FeedbackSucActivity : BaseActivity<ActivityFeedbackSucBinding>() {

    override fun initViews(savedInstanceState: Bundle?) {
    }

    override fun onPostCreate() {
        ClickBinder.bind(
            arrayOf<View>(binding.title.titleIcon, binding.tvContentHint)
        ) { view ->
            if (view.id == R.id.title_icon || view.id == R.id.tv_content_hint) {
                finish()
            }
        }
    }

}
