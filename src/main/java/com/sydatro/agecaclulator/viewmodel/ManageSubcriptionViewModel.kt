/*
 * Holds the state for managing a subscription. setPurchaseItem maps a received product ID to a
 * plan label, stores it in model and posts it through uiTextLiveData. showCancelSubscriptionDialog
 * shows a dialog whose cancel link opens the store's subscription page, and shows a toast when
 * nothing can handle that link. initializeBillingClient builds a billing client bound to the given
 * activity.
 */
package com.sydatro.agecaclulator.viewmodel

import android.app.Activity
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.LayoutInflater
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.android.billingclient.api.BillingClient
import com.sydatro.agecaclulator.Activity.SubcriotionActivity
import com.sydatro.agecaclulator.databinding.DailogCalcelSubcriptionBinding
import com.sydatro.agecaclulator.model.ManageSubcriptionModel

class ManageSubcriptionViewModel : ViewModel() {


    /**
     * Stays null until initializeBillingClient runs, and each later call replaces the previous
     * client.
     */
    private var billingClient: BillingClient? = null
    private val packageName = "com.example.agecal"
    /**
     * Read once when the view model is built, by constructing a SubcriotionActivity and taking its
     * lifetime constant; it becomes the sku value in the store link.
     */
    private val sku = SubcriotionActivity().ITEM_SKU_LIFETIME_RECEIVED

    val model = ManageSubcriptionModel("", "", "")
    val uiTextLiveData = MutableLiveData<String>()
    fun getUpdatelblPlan(lblPlan:String) {
         // postValue can be called from any thread, and observers receive the value on the main
         // thread.
         uiTextLiveData.postValue(lblPlan)



    }

    fun initializeBillingClient(activity: Activity) {
        billingClient = BillingClient.newBuilder(activity)
            .enablePendingPurchases()
            .setListener { billingResult, purchases ->
               billingResult.responseCode
            }.build()
    }
    fun showCancelSubscriptionDialog(activity: Activity) {
        // Inflated on each call, so every dialog gets fresh views and listeners.
        val binding = DailogCalcelSubcriptionBinding.inflate(LayoutInflater.from(activity))

        val dialog = AlertDialog.Builder(activity)
            .setView(binding.root)
            .create()

        binding.imgClose.setOnClickListener {
            dialog.dismiss()
        }
        binding.btnKeepSubcription.setOnClickListener {
            dialog.dismiss()
        }
        binding.lblCalcelSubcription.setOnClickListener {
            // The store link is opened first, and the dialog is dismissed whether or not that
            // launch succeeds.
            openPlaystoreAccount(activity)
            dialog.dismiss()
        }
        dialog.show()
    }


    private fun openPlaystoreAccount(activity: Activity) {
        try {
            // The resulting link has the form …subscriptions?sku=<sku>&package=<packageName>.
            activity.startActivity(
                Intent(
                    Intent.ACTION_VIEW, Uri.parse(
                        "https://play.google.com/store/account/subscriptions?sku=" + sku + "&package=" + packageName
                    )
                )
            )
        } catch (e: ActivityNotFoundException) {

            Toast.makeText(activity, "Cant open the browser", Toast.LENGTH_SHORT).show()
            e.printStackTrace()
        }


    }

    /**
     * Checks the monthly, yearly and lifetime IDs in that order; an ID matching none of them is
     * only logged, and model and uiTextLiveData stay unchanged.
     */
    fun setPurchaseItem(skuID: String) {


        Log.e("INAPPLOG", skuID.toString() + "")
        if (skuID == SubcriotionActivity().ITEM_SKU_FOR_MONTHLY_RECEIVED) {
            model.lblPlan = "monthly"
            getUpdatelblPlan( "monthly")



        }

        else if (skuID == SubcriotionActivity().ITEM_SKU_FOR_YEAR_RECEIVED) {
            model.lblPlan = "Yearly"
            getUpdatelblPlan( "Yearly")
        }

        else if (skuID == SubcriotionActivity().ITEM_SKU_LIFETIME_RECEIVED)
        {
            model.lblPlan = "LifeTIme"
            getUpdatelblPlan("LifeTIme")
        }


    }

}
