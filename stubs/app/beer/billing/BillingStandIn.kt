/*
 * Stand-in for Google Play's billing service. The real BillingClient (com.android.billingclient
 * 7.1.1, on the class path) binds to the Play Store app, which neither this machine nor
 * Robolectric has, so its connection never completes. Billing is not rebuilt: unnamed.PlayBilling
 * uses this BillingClient instead when the run names its products in the system property
 * beer.billing ("id|title|price" entries joined by ';'). It answers unpaid: it connects at once,
 * offers those products, owns no purchase, and ends every purchase flow USER_CANCELED.
 * Only a test may put a product id into paid, by code among the tests.
 */
package app.beer.billing

import android.app.Activity
import com.android.billingclient.api.*
import org.json.JSONObject

class BillingStandIn(private val listener: PurchasesUpdatedListener) : BillingClient() {
    companion object {
        /** Product ids owned; empty unless a test fills it. */
        @JvmField val paid = ArrayList<String>()
    }

    private fun result(code: Int) = BillingResult.newBuilder().setResponseCode(code).build()
    private fun unused(): Nothing = throw UnsupportedOperationException("not called by the app")

    override fun startConnection(l: BillingClientStateListener) = l.onBillingSetupFinished(result(BillingResponseCode.OK))
    override fun isReady() = true
    override fun getConnectionState() = ConnectionState.CONNECTED
    override fun endConnection() {}

    /** The run's products among those asked for, described as Play describes them. */
    override fun querySkuDetailsAsync(params: SkuDetailsParams, l: SkuDetailsResponseListener) {
        val products = System.getProperty("beer.billing").orEmpty().split(';').map { it.split('|') }
        l.onSkuDetailsResponse(result(BillingResponseCode.OK), products.filter { it.size == 3 && it[0] in params.skusList }.map {
            SkuDetails(JSONObject().put("productId", it[0]).put("type", params.skuType).put("title", it[1])
                .put("description", it[1]).put("price", it[2]).toString())
        })
    }

    override fun queryPurchasesAsync(type: String, l: PurchasesResponseListener) = l.onQueryPurchasesResponse(
        result(BillingResponseCode.OK), paid.map { Purchase(JSONObject().put("productId", it).put("purchaseToken", it).toString(), "") })
    override fun queryPurchasesAsync(params: QueryPurchasesParams, l: PurchasesResponseListener) = queryPurchasesAsync(BillingClient.SkuType.INAPP, l)

    /** No payment can be made here: the flow ends as if the user cancelled it. */
    override fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult {
        val cancelled = result(BillingResponseCode.USER_CANCELED)
        listener.onPurchasesUpdated(cancelled, null)
        return cancelled
    }

    override fun isFeatureSupported(feature: String) = result(BillingResponseCode.FEATURE_NOT_SUPPORTED)
    override fun showAlternativeBillingOnlyInformationDialog(a: Activity, l: AlternativeBillingOnlyInformationDialogListener) = unused()
    override fun showExternalOfferInformationDialog(a: Activity, l: ExternalOfferInformationDialogListener) = unused()
    override fun showInAppMessages(a: Activity, p: InAppMessageParams, l: InAppMessageResponseListener) = unused()
    override fun acknowledgePurchase(p: AcknowledgePurchaseParams, l: AcknowledgePurchaseResponseListener) = unused()
    override fun consumeAsync(p: ConsumeParams, l: ConsumeResponseListener) = unused()
    override fun createAlternativeBillingOnlyReportingDetailsAsync(l: AlternativeBillingOnlyReportingDetailsListener) = unused()
    override fun createExternalOfferReportingDetailsAsync(l: ExternalOfferReportingDetailsListener) = unused()
    override fun getBillingConfigAsync(p: GetBillingConfigParams, l: BillingConfigResponseListener) = unused()
    override fun isAlternativeBillingOnlyAvailableAsync(l: AlternativeBillingOnlyAvailabilityListener) = unused()
    override fun isExternalOfferAvailableAsync(l: ExternalOfferAvailabilityListener) = unused()
    override fun queryProductDetailsAsync(p: QueryProductDetailsParams, l: ProductDetailsResponseListener) = unused()
    override fun queryPurchaseHistoryAsync(p: QueryPurchaseHistoryParams, l: PurchaseHistoryResponseListener) = unused()
    override fun queryPurchaseHistoryAsync(type: String, l: PurchaseHistoryResponseListener) = unused()
}
