package com.lornefen.kids.coloring.module.setting.ui

import android.os.Bundle
import android.view.View
import click.ClickBinder
import com.lornefen.kids.coloring.R
import com.lornefen.kids.coloring.common.base.BaseActivity
import com.lornefen.kids.coloring.databinding.ActivityFeedbackSucBinding

class FeedbackSucActivity : BaseActivity<ActivityFeedbackSucBinding>() {

    override fun initViews(savedInstanceState: Bundle?) {
    }

    override fun onPostCreate() {
        ClickBinder.setOnClickListeners(
            arrayOf<View>(binding.titleBinding.topTVBack, binding.messageTextView)
        ) { view ->
            if (view.id == R.id.topTVBack || view.id == R.id.messageTextView) {
                finish()
            }
        }
    }

}
