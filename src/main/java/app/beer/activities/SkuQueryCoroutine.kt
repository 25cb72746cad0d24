/*
 * Builds a list of in-app product IDs from the donation_ids array plus "flac" and "xcloud", asks
 * the billing client for their details, and logs whatever the listener stored. The listener writes
 * into a shared Ref, so its result is readable after the branch chain. Each failing branch passes
 * the listener a cf0 code and a null list.
 */
package app.beer.activities

import android.text.TextUtils
import android.util.Log
import app.beer.R
import kotlin.jvm.internal.Ref
import java.util.ArrayList

import unnamed.cf0
import unnamed.gf0
import unnamed.if0
import unnamed.ne0
import unnamed.se0
import unnamed.wb6

class SkuQueryCoroutine {

    suspend fun run()  {
        // The !! throws if the instance, its resources or the array is null.
        val skuList = ArrayList(MenuActivity3.instance?.resources?.getStringArray(R.array.donation_ids)?.toList()!!)
        val skuDetails = Ref.ObjectRef<List<*>>()
        // If the listener never runs, the log prints [].
        skuDetails.element = emptyList<Any>()
        skuList.add("flac")
        skuList.add("xcloud")

        // The query works on its own copy of the SKU list
        val querySkus = ArrayList(skuList)
        val billingClient = MenuActivity3.billingClient as ne0
        val listener = se0 { _, responseList ->
            skuDetails.element = responseList
        }

        if (!billingClient.b()) {
            listener.a(cf0.j, null)
        } else if (TextUtils.isEmpty("inapp")) {
            wb6.f("BillingClient", "Please fix the input params. SKU type can't be empty.")
            listener.a(cf0.f, null)
        } else if (billingClient.d(gf0(billingClient, "inapp", querySkus, null, listener), 30000L, if0(listener)) == null) {
            val connectionState = billingClient.a
            // A connection state of 0 or 3 maps to cf0.j, and any other state maps to cf0.h.
            listener.a(if (connectionState != 0 && connectionState != 3) cf0.h else cf0.j, null)
        }

        Log.d("querySkuDetails: ", skuDetails.element.toString());
    }
}
