/*
 * Keeps one cached UserInfo that is loaded from the box store, published to userInfoLiveData and
 * written back on each update. The welcome screen and the splash can save a user after the first
 * read, so getUserInfo queries the store again while the cached id is 0.
 */
package user

import android.os.Looper
import androidx.lifecycle.MutableLiveData
import app.coloring.query.GemsDB
import app.coloring.query.PropsDBHelper
import app.remoteconfig.RewardConfig
import app.storage.BoxStoreHolder
import com.lornefen.kids.coloring.module.user.UserInfo

object UserManager {

    val userInfoLiveData: MutableLiveData<UserInfo> by lazy {
        MutableLiveData()
    }

    private lateinit var mUserInfo: UserInfo

    init {
        // A null store or an empty box yields a fresh UserInfo, so the lateinit field is set
        // before any getter runs.
        mUserInfo = BoxStoreHolder.store?.boxFor(UserInfo::class.java)?.query()?.build()?.findFirst() ?: UserInfo()
        publish(getUserInfo())
    }


    suspend fun sumHistory() {
        // The clamp writes into the object that newUserReward returned, so negative counts reach
        // GemsDB and PropsDBHelper as zero.
        val reward = RewardConfig.newUserReward.also {
            if (it.gems < 0) {
                it.gems = 0
            }
            if (it.bulbs < 0) {
                it.bulbs = 0
            }
        }
        GemsDB.sumHistory("", reward.gems)
        PropsDBHelper.sumHistory("", reward.bulbs)
    }

    fun updateUserInfo(userInfoFun: UserInfo.() -> Unit) {
        // The block changes the cached instance in place. If the store is null, the change stays
        // in memory and is only published.
        getUserInfo().userInfoFun()
        publish(getUserInfo())
        val info = getUserInfo()
        BoxStoreHolder.store?.boxFor(UserInfo::class.java)?.put(info)
    }


    fun getCoins(): Int {
        // This reset changes only the cached object. It reaches the store only when a later
        // updateUserInfo saves it.
        if (getUserInfo().bulb < 0) {
            getUserInfo().bulb = 0
        }

        return getUserInfo().bulb
    }

    fun getGems(): Int {
        if (getUserInfo().gems < 0) {
            getUserInfo().gems = 0
        }

        return getUserInfo().gems

    }


    fun getUserInfo(): UserInfo {
        // A user saved after the first read (by the welcome screen or the splash) replaces the unsaved one.
        if (mUserInfo.id == 0L) BoxStoreHolder.store?.boxFor(UserInfo::class.java)?.query()?.build()?.findFirst()?.let { mUserInfo = it; publish(it) }
        return mUserInfo
    }

    fun getUserId(): String {
        return getUserInfo().userId
    }

    // LiveData is set on the main thread only: from any other thread the value is posted there.
    private fun publish(info: UserInfo) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            userInfoLiveData.value = info
        } else {
            userInfoLiveData.postValue(info)
        }
    }

}
