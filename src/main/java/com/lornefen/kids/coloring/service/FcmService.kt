/*
 * Reports each new push-messaging token as a "notice_token" analytics event. onNewToken does no
 * work on the calling thread; it queues a ThreadUtils IO task whose doInBackground builds the
 * parameter map and hands it to EventTracker, returning true to an onSuccess that does nothing.
 */
package com.lornefen.kids.coloring.service

import app.analytics.EventTracker
import com.blankj.utilcode.util.ThreadUtils
import com.google.firebase.messaging.FirebaseMessagingService

class FcmService : FirebaseMessagingService() {

    override fun onNewToken(s: String) {

        ThreadUtils.executeByIo(object : ThreadUtils.SimpleTask<Boolean>() {
            override fun doInBackground(): Boolean {
                val params = LinkedHashMap<String, String>()

                var token = s
                val key: String
                // Tokens longer than 90 characters are split over "token0" and "token1"
                if (token.length > 90) {
                    val s0 = token.substring(0, 90)
                    params["token0"] = s0

                    // For a 150-character token, token0 gets characters 0 to 89 and token1 the
                    // last 60; only one split is made.
                    token = token.substring(90)
                    key = "token1"
                } else {
                    key = "token"
                }
                params[key] = token

                EventTracker.INSTANCE.trackFirebase("notice_token", params)
                return true
            }

            override fun onSuccess(t: Boolean?) {
                // Nothing to do once the token has been reported
            }
        })
    }
    companion object {
        const val NO_FLAGS: Int = 0
    }
}
