package com.lornefen.kids.coloring.module.home.ui

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.MotionEvent
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import app.analytics.EventTracker
import app.storage.BoxStoreHolder
import app.ui.NameTextWatcher
import app.util.ClickBinder
import app.util.TimeProvider
import com.lornefen.kids.coloring.common.base.BaseActivity
import com.lornefen.kids.coloring.databinding.ActivityUserInfoBinding
import com.lornefen.kids.coloring.module.user.UserInfo

/**
 * Collects sex, age and nickname, saves them as a UserInfo, then opens MainActivity.
 */
class UserInfoActivity : BaseActivity<ActivityUserInfoBinding>() {

    /**
     * Holds the chosen age option (0..3) and is saved as ageIndex. It stays 0 if no age option is
     * tapped.
     */
    var selectedSex = 0

    override fun onResume() {
        super.onResume()
        // Logged on every resume, so returning to the page counts again.
        EventTracker.logPageView("page_welcome", emptyMap())
        EventTracker.trackFirebase("show_welcome", emptyMap())
    }

    override fun initViews(savedInstanceState: Bundle?) {
        binding.editNickName.addTextChangedListener(NameTextWatcher(this))
    }

    /**
     * A touch that starts outside the focused text field drops its focus and hides the keyboard.
     * The event is still passed on.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev?.action == MotionEvent.ACTION_DOWN) {
            val v = currentFocus
            if (v is EditText) {
                val outRect = Rect()
                v.getGlobalVisibleRect(outRect)
                if (!outRect.contains(ev.rawX.toInt(), ev.rawY.toInt())) {
                    v.clearFocus()
                    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(v.windowToken, 0)
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onPostCreate() {
        ClickBinder.bind(binding.sexFemale, binding.sexMale, binding.ageOne, binding.ageTwo, binding.ageThree, binding.ageFour, binding.avatarImage, binding.titleText) {
            // Tapping the checked option does nothing, so a choice cannot be cleared by tapping it
            // again.
            if (it === binding.sexFemale) {
                if (!binding.sexFemale.checked) {
                    binding.sexFemale.setCheck(true)
                    binding.sexMale.setCheck(false)
                }
            } else if (it === binding.sexMale) {
                if (!binding.sexMale.checked) {
                    binding.sexMale.setCheck(true)
                    binding.sexFemale.setCheck(false)
                }
            } else if (it === binding.ageOne) {
                if (!binding.ageOne.checked) {
                    selectedSex = 0
                    binding.ageOne.setCheck(true)
                    binding.ageTwo.setCheck(false)
                    binding.ageThree.setCheck(false)
                    binding.ageFour.setCheck(false)
                }
            } else if (it === binding.ageTwo) {
                if (!binding.ageTwo.checked) {
                    selectedSex = 1
                    binding.ageOne.setCheck(false)
                    binding.ageTwo.setCheck(true)
                    binding.ageThree.setCheck(false)
                    binding.ageFour.setCheck(false)
                }
            } else if (it === binding.ageThree) {
                if (!binding.ageThree.checked) {
                    selectedSex = 2
                    binding.ageOne.setCheck(false)
                    binding.ageTwo.setCheck(false)
                    binding.ageThree.setCheck(true)
                    binding.ageFour.setCheck(false)
                }
            } else if (it === binding.ageFour) {
                if (!binding.ageFour.checked) {
                    selectedSex = 3
                    binding.ageOne.setCheck(false)
                    binding.ageTwo.setCheck(false)
                    binding.ageThree.setCheck(false)
                    binding.ageFour.setCheck(true)
                }
            } else if (it === binding.avatarImage) {
                binding.editNickName.setText("")
            } else if (it === binding.titleText) {
                // If the store is null, nothing is saved but the user still moves on.
                val userInfo = UserInfo()
                userInfo.ageIndex = selectedSex
                // With neither option checked, this saves 1.
                userInfo.sexIndex = if (binding.sexFemale.checked) 0 else 1
                // Newlines become spaces, e.g. "Ann\nLee" is saved as "Ann Lee".
                userInfo.nickName = binding.editNickName.text.toString().replace("\n", " ")
                userInfo.createTime = TimeProvider.currentTime()
                BoxStoreHolder.store?.boxFor(UserInfo::class.java)?.put(userInfo)
                val intent = Intent(this@UserInfoActivity, MainActivity::class.java)
                // MainActivity passes these to the first page as showNewHomeTip and isFirstVisit.
                intent.putExtra("isNewUser", true)
                intent.putExtra("skipWelcome", false)
                startActivity(intent)
                // Finishing means Back from MainActivity does not return here.
                finish()
            }
        }
    }
}
