package app.billing.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.ApiRequest
import api.dataOrNull
import app.billing.PurchaseFilter
import app.billing.api.IapVerifyApi
import app.storage.BoxStoreHolder
import com.lornefen.kids.coloring.module.billing.db.PurchaseInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

class BillingViewModel : ViewModel() {

    /**
     * 1 when the server accepted the purchase, 0 for a refused check or any failure; never null.
     */
    val resultLiveData: MutableLiveData<Int> by lazy { MutableLiveData<Int>() }

    /**
     * Keeps the purchase as unverified, asks the server to check its token and marks it verified
     * only when the server answers isSuccess 1. The result is posted only when showResult is set.
     */
    fun verifyPurchase(userId: String, skuId: String, purchaseToken: String, showResult: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            val box = BoxStoreHolder.store?.boxFor(PurchaseInfo::class.java)
            val purchaseInfo = box?.query()?.filter(PurchaseFilter(skuId, userId, 0))?.build()?.find()
                ?.firstOrNull { it.purchaseToken == purchaseToken }
                ?: PurchaseInfo().apply {
                    this.userId = userId
                    this.skuId = skuId
                    this.purchaseToken = purchaseToken
                }
            box?.put(purchaseInfo)

            val json = JSONObject()
                .put("userId", userId)
                .put("skuId", skuId)
                .put("purchaseToken", purchaseToken)
                .toString()
            val body = json.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
            val result = ApiRequest.service(IapVerifyApi::class.java) {
                verifyInApp(body)
            }
            val verified = result.dataOrNull()?.isSuccess == 1
            if (verified) {
                purchaseInfo.isVerify = true
                box?.put(purchaseInfo)
            }
            if (showResult) {
                resultLiveData.postValue(if (verified) 1 else 0)
            }
        }
    }
}
