/*
 * Collects a nickname, a sex option and one of four age options on a welcome screen, then saves
 * them as a UserInfo record and opens MainActivity as a new user. Clicks on the option views
 * update their checked state and selectedSex, and the tvAge1 click reads that state back when it
 * builds the record. A touch outside the focused text field hides the keyboard.
 */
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
import app.time.TimeProvider
import com.lornefen.kids.coloring.common.base.BaseActivity
import com.lornefen.kids.coloring.databinding.ActivityUserInfoBinding
import com.lornefen.kids.coloring.module.user.UserInfo

class UserInfoActivity : BaseActivity<ActivityUserInfoBinding>() {

    /**
     * Holds the index of the chosen age view in the order age01, age04, age03, age07 (0 to 3) and
     * is saved as ageIndex; it stays 0 if no age view is tapped.
     */
    var selectedSex = 0

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to this screen logs both events again.
        EventTracker.INSTANCE.logPageView("page_welcome", emptyMap())
        EventTracker.INSTANCE.trackFirebase("show_welcome", emptyMap())
    }

    override fun initViews(savedInstanceState: Bundle?) {
        binding.etName.addTextChangedListener(NameTextWatcher(this))
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Only the start of a touch is checked, and the event is always passed on afterwards, so
        // the tapped view still gets its click.
        if (ev?.action == MotionEvent.ACTION_DOWN) {
            val v = currentFocus
            if (v is EditText) {
                val outRect = Rect()
                v.getGlobalVisibleRect(outRect)
                // Compares the raw touch point with the field's visible rectangle; a tap inside
                // the field keeps both the focus and the keyboard.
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
        ClickBinder.bind(binding.sexCheckWoMan, binding.sexCheckMan, binding.age01, binding.age04, binding.age03, binding.age07, binding.ivAvatar, binding.tvAge1) {
            // The two sex views work as a pair: tapping the checked one does nothing, and tapping
            // the other swaps their states.
            if (it === binding.sexCheckWoMan) {
                if (!binding.sexCheckWoMan.checked) {
                    binding.sexCheckWoMan.setCheck(true)
                    binding.sexCheckMan.setCheck(false)
                }
            } else if (it === binding.sexCheckMan) {
                if (!binding.sexCheckMan.checked) {
                    binding.sexCheckMan.setCheck(true)
                    binding.sexCheckWoMan.setCheck(false)
                }
            } else if (it === binding.age01) {
                if (!binding.age01.checked) {
                    selectedSex = 0
                    binding.age01.setCheck(true)
                    binding.age04.setCheck(false)
                    binding.age03.setCheck(false)
                    binding.age07.setCheck(false)
                }
            } else if (it === binding.age04) {
                if (!binding.age04.checked) {
                    selectedSex = 1
                    binding.age01.setCheck(false)
                    binding.age04.setCheck(true)
                    binding.age03.setCheck(false)
                    binding.age07.setCheck(false)
                }
            } else if (it === binding.age03) {
                if (!binding.age03.checked) {
                    selectedSex = 2
                    binding.age01.setCheck(false)
                    binding.age04.setCheck(false)
                    binding.age03.setCheck(true)
                    binding.age07.setCheck(false)
                }
            } else if (it === binding.age07) {
                if (!binding.age07.checked) {
                    selectedSex = 3
                    binding.age01.setCheck(false)
                    binding.age04.setCheck(false)
                    binding.age03.setCheck(false)
                    binding.age07.setCheck(true)
                }
            } else if (it === binding.ivAvatar) {
                // Tapping the avatar clears the typed name.
                binding.etName.setText("")
            } else if (it === binding.tvAge1) {
                val userInfo = UserInfo()
                userInfo.ageIndex = selectedSex
                // If sexCheckWoMan is not checked, including when neither view is, 1 is stored;
                // MainActivity swaps its last tab's icons for that value.
                userInfo.sexIndex = if (binding.sexCheckWoMan.checked) 0 else 1
                // Newlines become spaces so the nickname stays on one line; for example "Ann\nLee"
                // is saved as "Ann Lee".
                userInfo.nickName = binding.etName.text.toString().replace("\n", " ")
                userInfo.createTime = TimeProvider.currentTime()
                // With a null store nothing is saved, but the screen still moves on to
                // MainActivity.
                BoxStoreHolder.store?.boxFor(UserInfo::class.java)?.put(userInfo)
                val intent = Intent(this@UserInfoActivity, MainActivity::class.java)
                // These extras reach MainActivity, which gives the first page showNewHomeTip true
                // and isFirstVisit false.
                intent.putExtra("isNewUser", true)
                intent.putExtra("skipWelcome", false)
                startActivity(intent)
                // Finishing removes the welcome screen, so Back from MainActivity does not return
                // here.
                finish()
            }
        }
    }
}
