/*
 * Drives a premium purchase screen: it connects a Play Billing client, loads lifetime, monthly and
 * yearly product details, lets the user pick a plan, launches the purchase flow and records owned
 * plans in Preference flags. Once billing setup reports OK, setUpOneTime, setUpMonthly and
 * setUpYearly each query one product. 2000 ms after each reply they fill a price label and store
 * the ProductDetails that launchBillingFlow needs, and the yearly branch then calls
 * checkHistoryPurchase, which queries purchase history and hands the stored flags to
 * updatePurchaseStatus. New purchases reach the setListener lambda, which passes
 * products.toString() to setPurchaseItem for matching against the bracketed *_RECEIVED constants.
 * A separate image carousel is driven by SubscriptionViewModel: the ViewPager reports page changes
 * to it, and observers of its LiveData move the pager, dots, labels and background.
 */
package com.sydatro.agecaclulator.Activity

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchaseHistoryParams
import com.sydatro.agecaclulator.R
import com.sydatro.agecaclulator.Utils.ConvertToDefaultNumber
import com.sydatro.agecaclulator.Utils.Key.strIsLifeTimePurchase
import com.sydatro.agecaclulator.Utils.Key.strIsMonthlyPurchase
import com.sydatro.agecaclulator.Utils.Key.strIsPurchase
import com.sydatro.agecaclulator.Utils.Key.strIsYearlyPurchase
import com.sydatro.agecaclulator.Utils.Key.strSku
import com.sydatro.agecaclulator.Utils.Preference
import com.sydatro.agecaclulator.databinding.ActivityPurchasesBinding
import com.sydatro.agecaclulator.viewmodel.SubscriptionViewModel
import com.google.common.collect.ImmutableList

class SubcriotionActivity : AppCompatActivity(), PurchasesUpdatedListener {
    var GiftPurchaseAlert: AlertDialog.Builder? = null
    var alert11: AlertDialog? = null
    private lateinit var binding: ActivityPurchasesBinding
    /**
     * Built in onCreate. The detail and history queries null-check it, while launchBillingFlow
     * force-unwraps it and relies on onCreate having run first.
     */
    var mBillingClient: BillingClient? = null
    /**
     * Each *SKUDetails field stays null until its detail query has returned OK and the 2000 ms
     * main-thread post has run. launchBillingFlow checks the one it needs and shows a toast while
     * it is still null.
     */
    var oneTimeSKUDetails: ProductDetails? = null
    var monthlySKUDetails: ProductDetails? = null
    var yearlySKUDetails: ProductDetails? = null
    /**
     * Product IDs sent in the detail queries. The lifetime ID is queried as an in-app product, and
     * the monthly and yearly IDs as subscriptions.
     */
    var ITEM_SKU_FOR_MONTHLY: String = "com.exampledev.agecal.monthly"
    val ITEM_SKU_FOR_YEAR: String = "com.exampledev.agecal.yearly"
    val ITEM_SKU_LIFETIME: String = "com.exampledev.agecal.lifetime"

    /**
     * Compared with purchase.products.toString(). Kotlin renders a one-element list as its element
     * in square brackets, so a purchase holding only the monthly ID yields exactly this string. A
     * purchase listing two products matches none of the three constants.
     */
    var ITEM_SKU_FOR_MONTHLY_RECEIVED: String = "[com.exampledev.agecal.monthly]"
    val ITEM_SKU_FOR_YEAR_RECEIVED: String = "[com.exampledev.agecal.yearly]"
    val ITEM_SKU_LIFETIME_RECEIVED: String = "[com.exampledev.agecal.lifetime]"

    /**
     * Plan picked in the selector: 1 is monthly, 2 is yearly and 3 is lifetime. It starts at 1,
     * matching the monthly row that onCreate highlights.
     */
    var selectedType: Int = 1
    /**
     * Obtained through ViewModelProvider on first use, so it is scoped to this activity and
     * survives configuration changes.
     */
    private val viewModel: SubscriptionViewModel by lazy {
        ViewModelProvider(this).get(SubscriptionViewModel::class.java)
    }
    private lateinit var viewPager: ViewPager
    private lateinit var dotsLayout: ViewGroup
    private lateinit var dots: Array<ImageView>
    /**
     * Initial carousel page, read from the launching intent's selectedPosition extra; it is 0 when
     * the extra is absent.
     */
    private var selectedPosition: Int = 0
    /**
     * Set by the restore label so that updatePurchaseStatus can tell a restore the user asked for,
     * which reports "nothing found", from the automatic history check, which stays silent. It is
     * cleared after every status update.
     */
    private var isFromLblRestore: Boolean = false
    private lateinit var subscriptionManager: SubscriptionManager

    companion object {
        /**
         * onActivityResult handles a result only when it carries this request code.
         */
        private const val SUBSCRIPTION_REQUEST_CODE = 1001
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPurchasesBinding.inflate(layoutInflater)
        setContentView(binding.root)

        viewPager = binding.viewPager
        dotsLayout = binding.dotsLayout
        subscriptionManager = SubscriptionManager(this)
        subscriptionManager.startConnection()
        // Seeding the view model with the intent's page lets the observer below move the pager to
        // that page once the activity starts.
        selectedPosition = intent.getIntExtra("selectedPosition", 0)
        viewModel.onImageSelected(selectedPosition)
        // This observer and the one in observeViewModel watch the same LiveData. Each position
        // change therefore runs both, and the background and labels are set more than once.
        viewModel.selectedPositionLiveData.observe(this) { position ->
            openSecondImageAndSelectDot(position)
            updateRelativeLayoutBackground(position)
            updateTextViewVisibility()
        }
        // Highlights the monthly row to match the default selectedType of 1.
        setSelection(binding.llMonthlypuchase)

        setupClickListeners()
        setupViewPager()
        observeViewModel()

        // The built client delivers purchase results to this lambda, not to the activity's own
        // onPurchasesUpdated override.
        mBillingClient = BillingClient.newBuilder(this)
            .enablePendingPurchases()
            .setListener(PurchasesUpdatedListener { billingResult, list ->
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && list != null) {
                    Log.e("INAPPLOG", "First " + list!!)
                    for (purchase: Purchase in list!!) {
                        // Pending purchases are skipped. Only PURCHASED ones unlock a plan, and
                        // each of them shows the success dialog once.
                        if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED) {
                            continue
                        }
                        // For example, a purchase whose products are just the yearly ID gives
                        // "[com.exampledev.agecal.yearly]", which matches
                        // ITEM_SKU_FOR_YEAR_RECEIVED.
                        setPurchaseItem(purchase.products.toString())
                        val strMsg =
                            resources.getString(R.string.strPremiumPlanActivatedSuccessfully)
                        ShowPurchaseMsg(strMsg)
                    }
                } else {
                    val strMsg =
                        resources.getString(R.string.strPaymentCancel)
                    ShowPurchaseMsg(strMsg)
                }
            }).build()
        // The three detail queries run only after setup reports OK. After a failed setup, every
        // price spinner keeps showing and all *SKUDetails stay null.
        mBillingClient!!.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    setUpOneTime()
                    setUpMonthly()
                    setUpYearly()
                }
            }

            override fun onBillingServiceDisconnected() {
            }
        })
    }

    /**
     * Turns a bracketed product-list string into stored flags and UI. Every match sets
     * strIsPurchase, saves the string under strSku, and sets that plan's own flag and tick image.
     * Lifetime also disables the purchase button, and yearly hides lblYearlyPur. A string matching
     * none of the three changes nothing. Example: "[com.exampledev.agecal.lifetime]" sets
     * strIsLifeTimePurchase and strIsPurchase and greys out Purchasebtn.
     */
    fun setPurchaseItem(skuID: String) {
        Log.e("INAPPLOG", skuID+"")
        if (skuID == ITEM_SKU_LIFETIME_RECEIVED) {
            Preference.setBoolean(this, strIsLifeTimePurchase, true)
            Preference.setBoolean(this, strIsPurchase, true)
            Preference.setString(this, strSku, skuID)
            disablePurchaseButton()
            binding.imgLifeTimePurchase.visibility = View.VISIBLE
        } else if (skuID == ITEM_SKU_FOR_MONTHLY_RECEIVED) {
            Preference.setBoolean(this, strIsMonthlyPurchase, true)
            Preference.setBoolean(this, strIsPurchase, true)
            Preference.setString(this, strSku, skuID)
            binding.imgMonthlyPurchase.visibility = View.VISIBLE
        } else if (skuID == ITEM_SKU_FOR_YEAR_RECEIVED) {
            Preference.setBoolean(this, strIsYearlyPurchase, true)
            Preference.setBoolean(this, strIsPurchase, true)
            binding.imgYearlyPurchase.visibility = View.VISIBLE
            binding.lblYearlyPur.visibility = View.GONE
            Preference.setString(this, strSku, skuID)

        }
    }

    /**
     * Queries details for the lifetime in-app product. On OK, the formatted one-time price of each
     * returned item is logged. 2000 ms later it is passed through
     * ConvertToDefaultNumber.localizationNumbers, shown in lblLifeTimePrice, the spinner is
     * hidden, and the details are kept for launchBillingFlow. An empty result list leaves the
     * spinner up and oneTimeSKUDetails null.
     */
    private fun setUpOneTime() {
        val queryProductDetailsParams =
            QueryProductDetailsParams.newBuilder()
                .setProductList(
                    ImmutableList.of(
                        QueryProductDetailsParams.Product.newBuilder()
                            .setProductId(ITEM_SKU_LIFETIME)
                            .setProductType(BillingClient.ProductType.INAPP)
                            .build()
                    )
                )
                .build()
        if (mBillingClient != null) {
            mBillingClient!!.queryProductDetailsAsync(
                queryProductDetailsParams, object : ProductDetailsResponseListener {
                    override fun onProductDetailsResponse(
                        billingResult: BillingResult,
                        productDetailsList: MutableList<ProductDetails>
                    ) {
                        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                            for (productDetails in productDetailsList) {
                                val price: String? =
                                    if (productDetails.oneTimePurchaseOfferDetails == null) null else productDetails.oneTimePurchaseOfferDetails!!.getFormattedPrice()
                                Log.e("Price", "===>" + price)
                                // Posting to the main looper keeps the view updates on the UI
                                // thread, whichever thread delivers this callback.
                                val handler = Handler(Looper.getMainLooper())
                                handler.postDelayed({
                                    val toDefaultNumber =
                                        ConvertToDefaultNumber.localizationNumbers(
                                            this@SubcriotionActivity,
                                            price!!
                                        )
                                    binding.lblLifeTimePrice.text =
                                        toDefaultNumber
                                    binding.progressLifeTime.visibility =
                                        View.GONE
                                    oneTimeSKUDetails = productDetails
                                }, 2000) // Delay of 2000 milliseconds (2 seconds)
                            }
                        }
                    }
                }
            )
        }
    }

    /**
     * Follows the same flow as setUpOneTime for the monthly subscription. The price is taken from
     * the first pricing phase of the first subscription offer, so if that phase is a trial, the
     * label shows the trial phase's price.
     */
    private fun setUpMonthly() {
        val queryProductDetailsParams =
            QueryProductDetailsParams.newBuilder()
                .setProductList(
                    ImmutableList.of(
                        QueryProductDetailsParams.Product.newBuilder()
                            .setProductId(ITEM_SKU_FOR_MONTHLY)
                            .setProductType(BillingClient.ProductType.SUBS)
                            .build()
                    )
                )
                .build()
        if (mBillingClient != null) {
            mBillingClient!!.queryProductDetailsAsync(
                queryProductDetailsParams, object : ProductDetailsResponseListener {
                    override fun onProductDetailsResponse(
                        billingResult: BillingResult,
                        productDetailsList: MutableList<ProductDetails>
                    ) {
                        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                            for (productDetails in productDetailsList) {
                                val price: String =
                                    productDetails.subscriptionOfferDetails?.get(0)
                                        ?.getPricingPhases()?.getPricingPhaseList()?.get(0)
                                        ?.getFormattedPrice()!!
                                Log.e("Price", "===>" + price)
                                val handler = Handler(Looper.getMainLooper())
                                handler.postDelayed({
                                    val toDefaultNumber =
                                        ConvertToDefaultNumber.localizationNumbers(
                                            this@SubcriotionActivity,
                                            price
                                        )
                                    binding.lblMonthlyPrice.text =
                                        toDefaultNumber
                                    binding.progressMonthly.visibility = View.GONE
                                    monthlySKUDetails = productDetails
                                }, 2000) // Delay of 2000 milliseconds (2 seconds)
                            }
                        }
                    }
                }
            )
        }
    }

    /**
     * Follows the same flow as setUpMonthly for the yearly subscription. After storing the details
     * it also calls checkHistoryPurchase, so the automatic ownership check starts only once yearly
     * details have loaded, and it runs once for each returned product.
     */
    private fun setUpYearly() {
        val queryProductDetailsParams =
            QueryProductDetailsParams.newBuilder()
                .setProductList(
                    ImmutableList.of(
                        QueryProductDetailsParams.Product.newBuilder()
                            .setProductId(ITEM_SKU_FOR_YEAR)
                            .setProductType(BillingClient.ProductType.SUBS)
                            .build()
                    )
                )
                .build()
        if (mBillingClient != null) {
            mBillingClient!!.queryProductDetailsAsync(
                queryProductDetailsParams, object : ProductDetailsResponseListener {
                    override fun onProductDetailsResponse(
                        billingResult: BillingResult,
                        productDetailsList: MutableList<ProductDetails>
                    ) {
                        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                            for (productDetails in productDetailsList) {
                                val price: String =
                                    (if (productDetails.getSubscriptionOfferDetails() != null) productDetails.subscriptionOfferDetails!!.get(0)!!
                                        .getPricingPhases() else null)?.getPricingPhaseList()!!
                                        .get(0)!!
                                        .getFormattedPrice()
                                Log.e("Price", "===>" + price)
                                val handler = Handler(Looper.getMainLooper())
                                handler.postDelayed({
                                    val toDefaultNumber =
                                        ConvertToDefaultNumber.localizationNumbers(
                                            this@SubcriotionActivity,
                                            price
                                        )
                                    binding.lblYearPrice.text =
                                        toDefaultNumber
                                    binding.progressYearly.visibility = View.GONE
                                    yearlySKUDetails = productDetails
                                    checkHistoryPurchase()
                                }, 2000) // Delay of 2000 milliseconds (2 seconds)
                            }
                        }
                    }
                }
            )
        }
    }

    /**
     * Shows a centred spinner and issues three history queries: one for INAPP and two for SUBS.
     * Each query compares only the first record returned with one bracketed product string and
     * sets that plan's flags on a match. 2000 ms later the spinner is removed and
     * updatePurchaseStatus runs. This method only ever sets flags to true. When mBillingClient is
     * null it does nothing, and no status update follows.
     */
    fun checkHistoryPurchase() {
        if (mBillingClient != null) {
            // Centered progress bar shown while the purchase history is checked
            val progressBar = ProgressBar(this, null, android.R.attr.progressBarStyleLarge).apply {
                // CENTER_IN_PARENT takes effect only when binding.root is a RelativeLayout.
                layoutParams = RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    addRule(RelativeLayout.CENTER_IN_PARENT)
                }
            }
            binding.root.addView(progressBar) // 'root' is the root layout of your activity
            progressBar.visibility = View.VISIBLE
            mBillingClient!!.queryPurchaseHistoryAsync(
                QueryPurchaseHistoryParams.newBuilder()
                    .setProductType(BillingClient.ProductType.INAPP).build()
            ) { billingResult, list ->

                if (list != null && list.isNotEmpty()) {
                    val purchase =
                        (if (list.get(0)!!.getProducts()
                                .toString() == ITEM_SKU_LIFETIME_RECEIVED
                        ) list.get(0) else null)
                    if (purchase != null) {
                        Preference.setBoolean(this, strIsLifeTimePurchase, true)
                        Preference.setBoolean(this, strIsPurchase, true)
                        disablePurchaseButton()
                    }
                }
            }
            // This query and the next fetch the same SUBS history. This one compares the first
            // record with the monthly string, and the next compares it with the yearly string.
            mBillingClient!!.queryPurchaseHistoryAsync(
                QueryPurchaseHistoryParams.newBuilder()
                    .setProductType(BillingClient.ProductType.SUBS).build()
            ) { billingResult, list ->
                if (list != null && list.isNotEmpty()) {
                    val purchase =
                        (if (list.get(0)!!.getProducts()
                                .toString() == ITEM_SKU_FOR_MONTHLY_RECEIVED
                        ) list.get(0) else null)
                    if (purchase != null) {
                        Log.e("====>", "Messages==>" + list.get(0))
                        Preference.setBoolean(this, strIsMonthlyPurchase, true)
                        Preference.setBoolean(this, strIsPurchase, true)
                    }
                }
            }
            mBillingClient!!.queryPurchaseHistoryAsync(
                QueryPurchaseHistoryParams.newBuilder()
                    .setProductType(BillingClient.ProductType.SUBS).build()
            ) { billingResult, list ->
                if (list != null && list.isNotEmpty()) {
                    val purchase =
                        (if (list.get(0)!!.getProducts()
                                .toString() == ITEM_SKU_FOR_YEAR_RECEIVED
                        ) list.get(0) else null)
                    if (purchase != null) {
                        Preference.setBoolean(this, strIsYearlyPurchase, true)
                        Preference.setBoolean(this, strIsPurchase, true)
                    }
                }
            }
            // Handler() binds to the calling thread's looper, and both callers, setUpYearly's
            // main-looper post and the restore click, run on the main thread. updatePurchaseStatus
            // reads whatever flags the three callbacks have stored once 2000 ms have passed.
            Handler().postDelayed({
                binding.root.removeView(progressBar)
                updatePurchaseStatus()
            }, 2000)

        }
    }
    /**
     * Reads the three plan flags and reports a single outcome, checked in the order lifetime,
     * yearly, monthly. The first true flag shows its tick and the "restored" message. Only when
     * none is set does isFromLblRestore matter: a restore tap shows "nothing found", and in both
     * no-plan branches strIsPurchase is cleared. Example: with yearly and monthly both true, only
     * the yearly tick appears.
     */
    private fun updatePurchaseStatus() {
        val isLifetimePurchase = Preference.getBoolean(this, strIsLifeTimePurchase)
        val isMonthlyPurchase = Preference.getBoolean(this, strIsMonthlyPurchase)
        val isYearlyPurchase = Preference.getBoolean(this, strIsYearlyPurchase)

        runOnUiThread {
            when {
                isLifetimePurchase -> {
                    binding.imgLifeTimePurchase.visibility = View.VISIBLE
                    val strMsg =
                        resources.getString(R.string.strYourPurchasesHaveBeenSuccessfullyRestored)
                    ShowPurchaseMsg(strMsg)
                    disablePurchaseButton()
                }
                isYearlyPurchase -> {
                    binding.imgYearlyPurchase.visibility = View.VISIBLE
                    val strMsg =
                        resources.getString(R.string.strYourPurchasesHaveBeenSuccessfullyRestored)
                    ShowPurchaseMsg(strMsg)
                    binding.lblYearlyPur.visibility=View.GONE
                }
                isMonthlyPurchase -> {
                    binding.imgMonthlyPurchase.visibility = View.VISIBLE
                    val strMsg =
                        resources.getString(R.string.strYourPurchasesHaveBeenSuccessfullyRestored)
                    ShowPurchaseMsg(strMsg)
                }
                isFromLblRestore -> {
                    val strMsg =
                        resources.getString(R.string.strNoPurchasesWereFoundtoRestore)
                    ShowPurchaseMsg(strMsg)
                    Preference.setBoolean(this, strIsPurchase, false)

                }
                else -> Preference.setBoolean(this, strIsPurchase, false)
            }
        }
        // Reset outside the posted block, so the next automatic check stays silent unless the
        // restore label is tapped again.
        isFromLblRestore=false

    }

    /**
     * Builds a cancellable dialog with one OK button that dismisses it. Exceptions from show(),
     * such as a window that is no longer valid when a late callback arrives, are caught and do not
     * propagate.
     */
    private fun ShowPurchaseMsg(msg: String?) {

        val alertDialog = AlertDialog.Builder(this)
        alertDialog.setMessage(msg)
        alertDialog.setCancelable(true)

        alertDialog.setPositiveButton(
            getString(R.string.strOk)
        ) { dialog, _ -> dialog.cancel() }
        try {
            alertDialog.create().show()
        } catch (e: Exception) {
        }
    }

    /**
     * Disabling Purchasebtn blocks all three plans, because the same button launches every flow.
     */
    private fun disablePurchaseButton() {
        binding.Purchasebtn.isEnabled = false
    }

    /**
     * Launches the flow for the plan in selectedType. Lifetime needs only its ProductDetails. The
     * subscriptions also need an offer token, taken from the first subscription offer, which is
     * the same offer whose price the label shows. A subscription whose flag is already stored gets
     * a message instead of a flow. If the selected plan's details are still null, for example when
     * the user taps within 2000 ms of the price reply, a toast asks them to come back. The outcome
     * arrives in the setListener lambda in onCreate.
     */
    private fun launchBillingFlow() {
        // Lifetime has no stored-flag check here; once it is owned, setPurchaseItem or
        // updatePurchaseStatus disables Purchasebtn instead.
        if (selectedType == 3 && oneTimeSKUDetails != null) {
            val productDetailsParamsList = ImmutableList.of(
                BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(oneTimeSKUDetails!!)
                    .build()
            )
            val billingFlowParams = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(productDetailsParamsList)
                .build()
            mBillingClient!!.launchBillingFlow(this, billingFlowParams)
        } else {
            if (selectedType == 2 && yearlySKUDetails != null) {
                val isYearlyPurchase = Preference.getBoolean(this, strIsYearlyPurchase)
                if (isYearlyPurchase) {
                    ShowPurchaseMsg("You already have an active Yearly subscription.")
                } else {
                    val offerToken =
                        yearlySKUDetails?.getSubscriptionOfferDetails()
                            ?.get(0)?.getOfferToken()
                    val productDetailsParamsList = ImmutableList.of(
                        BillingFlowParams.ProductDetailsParams.newBuilder()
                            .setProductDetails(yearlySKUDetails!!)
                            .setOfferToken(offerToken!!)
                            .build()

                    )
                    val billingFlowParams = BillingFlowParams.newBuilder()
                        .setProductDetailsParamsList(productDetailsParamsList)
                        .build()
                    mBillingClient!!.launchBillingFlow(this, billingFlowParams)
                }
            } else if (selectedType == 1 && monthlySKUDetails != null) {

                val isMonthlyPurchase = Preference.getBoolean(this, strIsMonthlyPurchase)
                if (isMonthlyPurchase) {
                    ShowPurchaseMsg("You already have an active monthly subscription.")
                } else {
                    val offerToken =
                        monthlySKUDetails?.getSubscriptionOfferDetails()
                            ?.get(0)?.getOfferToken()
                    val productDetailsParamsList = ImmutableList.of(
                        BillingFlowParams.ProductDetailsParams.newBuilder()
                            .setProductDetails(monthlySKUDetails!!)
                            .setOfferToken(offerToken!!)
                            .build()

                    )
                    val billingFlowParams = BillingFlowParams.newBuilder()
                        .setProductDetailsParamsList(productDetailsParamsList)
                        .build()
                    mBillingClient!!.launchBillingFlow(this, billingFlowParams)
                }
            } else {
                Toast.makeText(
                    this,
                    "Purchase details not loaded properly! Please come back again to have details loaded properly.",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    /**
     * Each plan row sets selectedType and highlights itself, and findViewById returns the same row
     * the binding holds. Purchasebtn launches the flow for the current selectedType, lblRestore
     * reruns the history check in restore mode, and imgclose finishes the activity.
     */
    fun setupClickListeners() {
        binding.llMonthlypuchase.setOnClickListener {
            selectedType = 1
            setSelection(findViewById(R.id.llMonthlypuchase))
        }

        binding.llYearlyPurchase.setOnClickListener {
            selectedType = 2
            setSelection(findViewById(R.id.llYearlyPurchase))
        }

        binding.llifetimePurchase.setOnClickListener {
            selectedType = 3
            setSelection(findViewById(R.id.llifetimePurchase))
        }

        binding.Purchasebtn.setOnClickListener {
            launchBillingFlow()
        }

        binding.lblRestore.setOnClickListener {
            isFromLblRestore = true
            checkHistoryPurchase()
        }

        binding.imgclose.setOnClickListener {
            finish()
        }
    }
    /**
     * Handles only results with SUBSCRIPTION_REQUEST_CODE and RESULT_OK. It needs both a Purchase
     * parcelable and a signature string in the extras. The purchase is then wrapped in a list with
     * a locally built OK BillingResult and passed to subscriptionManager.onPurchasesUpdated.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == SUBSCRIPTION_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            val purchase =
                data?.getParcelableExtra<Parcelable>("INAPP_PURCHASE_DATA") as? Purchase
            val signature = data?.getStringExtra("INAPP_DATA_SIGNATURE")

            if (purchase != null && signature != null) {
                // The user has successfully subscribed
                subscriptionManager.onPurchasesUpdated(
                    BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build(),
                    mutableListOf(purchase)
                )
            }
        }
    }

    /**
     * The client built in onCreate sends its updates to the setListener lambda, not to this
     * override. For an OK result with a list, each purchase is passed to isSubscriptionCanceled.
     */
    override fun onPurchasesUpdated(
        billingResult: BillingResult,
        purchases: MutableList<Purchase>?
    ) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            for (purchase in purchases) {
                isSubscriptionCanceled(purchase)
            }
        }
    }

    private fun isSubscriptionCanceled(purchase: Purchase): Boolean {
        val cancelledSubscriptions = setOf("token1", "token2", "token3") // Add Tokens here
        return purchase.purchaseToken in cancelledSubscriptions
    }

    private fun handlePurchases(purchases: List<Purchase>) {


        for (purchase in purchases) {
        }
    }

    /**
     * Pages come from ImagePagerAdapter. Swipes feed the new position back into the view model,
     * whose observers then update the dots, labels and background.
     */
    private fun setupViewPager() {
        viewPager.adapter = ImagePagerAdapter()
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                viewModel.onImageSelected(position)
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    /**
     * When the image list arrives, the dots are rebuilt to match its size and the adapter is
     * refreshed; a null list is ignored. On each position change, the dot is marked and the labels
     * and background are set.
     */
    private fun observeViewModel() {
        viewModel.imagesLiveData.observe(this, Observer { images ->
            images?.let {
                setupDots(it.size)
                viewPager.adapter?.notifyDataSetChanged()
                updateTextViewVisibility()
            }
        })
        viewModel.selectedPositionLiveData.observe(this, Observer { selectedPosition ->
            selectedPosition?.let {
                selectDot(it)
                updateTextViewVisibility()
                updateRelativeLayoutBackground(it)
            }
        })
    }

    /**
     * A null position counts as 0. Position 0 shows lblAdfreeExperience, and position 1 shows
     * lblAddUnlimited and lblPersonOrEvents. Any position above 1 hides all three.
     */
    private fun updateTextViewVisibility() {
        val selectedPosition = viewModel.selectedPositionLiveData.value ?: 0

        binding.lblAdfreeExperience.visibility =
            if (selectedPosition == 0) View.VISIBLE else View.GONE
        binding.lblAddUnlimited.visibility =
            if (selectedPosition == 1) View.VISIBLE else View.GONE
        binding.lblPersonOrEvents.visibility =
            if (selectedPosition == 1) View.VISIBLE else View.GONE
    }

    /**
     * Page 1 gets the second rounded background; page 0 and every other index get the first.
     */
    private fun updateRelativeLayoutBackground(selectedPosition: Int) {
        val backgroundRes = when (selectedPosition) {
            0 -> R.drawable.drawable_corner_round_in_purchases
            1 -> R.drawable.drawable_corner_round_in_purchases2
            else -> R.drawable.drawable_corner_round_in_purchases // Default background resource
        }
        binding.rlPurchaseImage.setBackgroundResource(backgroundRes)
    }

    /**
     * Looks up the three plan rows and gives the passed row the selected background and the other
     * two the unselected one. A view that is not one of the three leaves all rows unselected.
     */
    private fun setSelection(selectedView: LinearLayout) {
        val views = arrayOf(
            findViewById<LinearLayout>(R.id.llMonthlypuchase),
            findViewById<LinearLayout>(R.id.llYearlyPurchase),
            findViewById<LinearLayout>(R.id.llifetimePurchase)
        )

        views.forEach { view ->
            if (view == selectedView) {
                view.setBackgroundResource(R.drawable.drawable_corner_round_purchases)
            } else {
                view.setBackgroundResource(R.drawable.drawable_corner_round_monthly_purchases)
            }
        }
    }

    /**
     * Clears the layout and inflates one dot per image. Each dot is inflated with attachToRoot
     * false, so dotsLayout supplies its layout params, and is then added explicitly. The dots
     * array is replaced, so selectDot walks the set built here.
     */
    private fun setupDots(dotCount: Int) {
        dotsLayout.removeAllViews()
        dots = Array(dotCount) { i ->
            val dot =
                layoutInflater.inflate(R.layout.item_dot, dotsLayout, false) as ImageView
            dotsLayout.addView(dot)
            dot
        }
    }

    /**
     * Marks the dot at position as selected and every other dot unselected. A position outside 0
     * until dots.size leaves all dots unselected.
     */
    private fun selectDot(position: Int) {
        dots.forEachIndexed { index, dot ->
            if (index == position) {
                dot.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.dot_selected))
            } else {
                dot.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.dot_unselected))
            }
        }
    }


    /**
     * Scrolls the pager to the page with animation and sets the matching background, which the
     * observer that calls this method also sets again.
     */
    private fun openSecondImageAndSelectDot(selectedPosition: Int) {
        binding.viewPager.setCurrentItem(selectedPosition, true)

        // Update the background of the RelativeLayout based on the selected image
        updateRelativeLayoutBackground(selectedPosition)
    }

    /**
     * Reads the image list from the view model on every call instead of holding its own copy, so
     * the notifyDataSetChanged call in observeViewModel is enough to show a new list. Each page is
     * a plain ImageView of a drawable resource ID, and a missing list gives a count of 0.
     */
    private inner class ImagePagerAdapter : PagerAdapter() {
        override fun getCount(): Int {
            return viewModel.imagesLiveData.value?.size ?: 0
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val imageView = ImageView(this@SubcriotionActivity)
            imageView.setImageResource(viewModel.imagesLiveData.value?.get(position) ?: 0)
            container.addView(imageView)
            return imageView
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as View)
        }

        /**
         * The ImageView returned by instantiateItem serves as its own key, so the match is a plain
         * equality check.
         */
        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view == `object`
        }


    }
}
