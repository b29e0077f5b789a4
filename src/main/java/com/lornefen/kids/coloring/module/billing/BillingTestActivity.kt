/*
 * A test screen that connects BillingManager and binds buttons in the layout to billing calls.
 * Five buttons start a purchase flow for fixed product ids, and three pass other objects to
 * BillingManager.execute. The activity registers itself as the purchase listener, so purchase
 * results come back through onPurchaseResult. initViews runs before onPostCreate binds the click
 * handlers.
 */
package com.lornefen.kids.coloring.module.billing

import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.widget.r0_2
import androidx.lifecycle.lifecycleScope
import billing.BillingManager
import billing.QueryPurchasesCoroutine
import billing.RefreshPurchasesCallback
import app.util.ClickBinder
import com.android.billingclient.api.Purchase
import com.blankj.utilcode.util.ToastUtils
import com.lornefen.kids.coloring.R
import com.lornefen.kids.coloring.common.base.BaseActivity
import com.lornefen.kids.coloring.databinding.ActivityBillingTestBinding
import kotlinx.coroutines.launch
import app.billing.viewmodel.BillingViewModel

class BillingTestActivity : BaseActivity<ActivityBillingTestBinding>(), BillingManager.PurchaseListener {

    /**
     * Scoped to this activity by viewModels and created lazily, on first access in initViews.
     */
    private val billingViewModel by viewModels<BillingViewModel>()

    /**
     * Starts as an empty list and is replaced only by the callback run from the text8 handler.
     */
    var purchases: List<Purchase> = mutableListOf()

    override fun initViews(savedInstanceState: Bundle?) {
        // Called with null, before any click handler can start a purchase.
        BillingManager.connectThen(null)
        billingViewModel.resultLiveData.observe(this) { billingResult ->

        }
    }

    /**
     * Only a failure gives feedback here, as a short toast; success is silent and purchase is not
     * read.
     */
    override fun onPurchaseResult(success: Boolean, purchase: Purchase?) {
        if (!success) {
            ToastUtils.showShort(R.string.toast_text_purchase_failed)
        }
    }

    override fun onPostCreate() {
        ClickBinder.bind(
            binding.text1,
            binding.text2,
            binding.text3,
            binding.text4,
            binding.text5,
            binding.text1,
            binding.text8,
            binding.text6,
            binding.text7
        ) { view ->
            when (view) {
                // The activity is passed as both the host for the flow and the PurchaseListener
                // that gets the result.
                binding.text1 -> BillingManager.launchPurchaseFlow(
                    this,
                    "zalvador_sweetstory_0001",
                    this
                )

                binding.text2 -> BillingManager.launchPurchaseFlow(
                    this,
                    "zalvador_sweetstory_0002",
                    this
                )

                binding.text3 -> BillingManager.launchPurchaseFlow(
                    this,
                    "zalvador_sweetstory_0003",
                    this
                )

                binding.text4 -> BillingManager.launchPurchaseFlow(
                    this,
                    "zalvador_sweetstory_0004",
                    this
                )

                binding.text5 -> BillingManager.launchPurchaseFlow(
                    this,
                    "zalvador_sweetstory_0005",
                    this
                )

                // Runs inside lifecycleScope, so the work is tied to this activity's lifecycle and
                // is cancelled when it is destroyed.
                binding.text8 -> lifecycleScope.launch {
                    // The lambda stores the list it receives in the purchases field.
                    BillingManager.execute(r0_2 { purchases = it })
                }

                binding.text6 -> lifecycleScope.launch {
                    BillingManager.execute(RefreshPurchasesCallback)
                }

                // Unlike text8 and text6, this call runs directly on the click, outside any
                // coroutine.
                binding.text7 -> BillingManager.execute(QueryPurchasesCoroutine(listOf("zalvador_sweetstory_0001","zalvador_sweetstory_0002"), null))
            }
        }

    }
}
