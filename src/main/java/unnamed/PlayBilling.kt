package unnamed

import android.content.Context
import app.beer.MainActivity
import app.beer.billing.BillingStandIn
import com.android.billingclient.api.*

/**
 * The app's billing: Google Play's BillingClient, or the stand-in of stubs/ (BillingStandIn) when
 * the run names its products (system property beer.billing). loadProducts puts the products asked
 * for, with their prices, into MainActivity.allProducts and the owned purchases into
 * MainActivity.unlockEntries.
 */
object PlayBilling : PurchasesUpdatedListener {
    private var client: BillingClient? = null

    private fun connect(context: Context, then: (BillingClient) -> Unit) {
        val c = client ?: (if (System.getProperty("beer.billing") != null) BillingStandIn(this)
            else BillingClient.newBuilder(context.applicationContext).setListener(this).enablePendingPurchases().build()).also { client = it }
        c.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(result: BillingResult) {
                if (result.responseCode == BillingClient.BillingResponseCode.OK) then(c)
            }
            override fun onBillingServiceDisconnected() {}
        })
    }

    private fun query(c: BillingClient, ids: List<String>, then: (List<SkuDetails>) -> Unit) = c.querySkuDetailsAsync(
        SkuDetailsParams.newBuilder().setSkusList(ids).setType(BillingClient.SkuType.INAPP).build()) { _, list -> then(list.orEmpty()) }

    fun loadProducts(context: Context, ids: List<String>) = connect(context) { c ->
        query(c, ids) { MainActivity.allProducts = ArrayList<Any?>(it) }
        c.queryPurchasesAsync(BillingClient.SkuType.INAPP, ::onPurchasesUpdated)
    }

    /** Bought products become unlock entries (a purchase's JSON names its product id). */
    override fun onPurchasesUpdated(result: BillingResult, purchases: List<Purchase>?) {
        purchases?.filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }?.forEach { MainActivity.unlockEntries.add(it.originalJson) }
    }
}
