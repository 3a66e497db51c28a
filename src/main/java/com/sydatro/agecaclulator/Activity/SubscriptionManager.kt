/*
 * Wraps a Play Billing client that is registered as its own purchase listener. startConnection
 * must be called before the client can serve requests. The setup result and each purchase update
 * are only logged under the INAPPLOG tag.
 */
package com.sydatro.agecaclulator.Activity

import android.app.Activity
import android.util.Log
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener

class SubscriptionManager(activity: Activity) : PurchasesUpdatedListener {

    private val billingClient: BillingClient = BillingClient.newBuilder(activity)
        .enablePendingPurchases()
        .setListener(this)
        .build()

    fun startConnection() {
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                // A response code of BillingClient.BillingResponseCode.OK (0) means the client is
                // ready.
                Log.e("INAPPLOG", "Setup finished " + billingResult.responseCode)
            }

            // Nothing runs on disconnect, so reconnecting takes another startConnection call.
            override fun onBillingServiceDisconnected() {
            }
        })
    }

    override fun onPurchasesUpdated(
        billingResult: BillingResult,
        purchases: MutableList<Purchase>?
    ) {
        // purchases can be null, as on an error result, in which case the size is logged as null.
        Log.e("INAPPLOG", "Purchases updated " + billingResult.responseCode + " " + purchases?.size)
    }
}
