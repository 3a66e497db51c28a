/*
 * Loads and shows the app's ads through one shared object. loadAdvertisment requests two
 * interstitials and stores them in mNormalInterstitialAd and mExitInterstitialAd, but both load
 * callbacks set the same isInterstitialAdLoaded flag. The two show methods display the matching ad
 * or start a new load. When a shown ad is dismissed, any registered close listener runs and
 * another load starts, so callers must register with setOnAdCloseListener before showing to
 * continue afterwards. loadBanner sizes an adaptive anchored banner to the screen width.
 */
package com.sydatro.agecaclulator.Utils

import android.app.Activity
import android.content.Context
import android.util.DisplayMetrics
import android.util.Log
import com.sydatro.agecaclulator.R
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

object UtilsAds {

    var mNormalInterstitialAd: InterstitialAd? = null
    var mExitInterstitialAd: InterstitialAd? = null
    /**
     * Either successful load sets this flag and showing either ad clears it, and loadAdvertisment
     * does nothing while it is true, so one ad being loaded blocks reloading the other.
     */
    var isInterstitialAdLoaded = false
    /**
     * This is a single slot, so each call to setOnAdCloseListener replaces the previous listener,
     * and it is called after either interstitial is dismissed.
     */
    private var mOnAdCloseListener: OnAdCloseListener? = null

    fun setOnAdCloseListener(onAdCloseListener: OnAdCloseListener) {
        mOnAdCloseListener = onAdCloseListener
    }

    interface OnAdCloseListener {
        fun onAdClosed()
    }

    fun loadBanner(activity: Activity, adView: AdView) {
        val adRequest = AdRequest.Builder().build()
        adRequest.isTestDevice(activity)
        // The size is set before loadAd because the banner must know its size before it requests
        // an ad.
        adView.setAdSize(adSize(activity))
        adView.loadAd(adRequest)
    }

    /**
     * This converts the screen width from pixels to density-independent units, for example 1080 px
     * at density 2.75 gives 392 after truncation.
     */
    private fun adSize(activity: Activity): AdSize {
        val display = activity.windowManager.defaultDisplay
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)
        val density = outMetrics.density
        val adWidthPixels = outMetrics.widthPixels.toFloat()
        val adWidth = (adWidthPixels / density).toInt()
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth)
    }

    /**
     * The method returns without loading when the context is null or a loaded flag is already set,
     * and both requests share one AdRequest.
     */
    fun loadAdvertisment(ctx: Context?) {
        if (ctx != null && !isInterstitialAdLoaded) {
            // The application context is kept for the reloads started from the dismissal
            // callbacks.
            val appContext = ctx.applicationContext
            val adRequest = AdRequest.Builder().build()
            // The normal ad and the exit ad are both loaded from this same ad unit resource.
            val adUnitId = ctx.getString(R.string.interstitial_ad_unit_id)
            InterstitialAd.load(
                ctx,
                adUnitId,
                adRequest,
                object : InterstitialAdLoadCallback() {
                    override fun onAdLoaded(interstitialAd: InterstitialAd) {
                        super.onAdLoaded(interstitialAd)
                        mNormalInterstitialAd = interstitialAd

                        if (mNormalInterstitialAd != null) {
                            mNormalInterstitialAd!!.setFullScreenContentCallback(object :
                                FullScreenContentCallback() {
                                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                                    // Called when ad fails to show.
                                    Log.d("TAG", "The ad failed to show.")
                                }

                                override fun onAdShowedFullScreenContent() {
                                    // Clearing the flag and the reference once the ad shows keeps
                                    // the spent ad from being shown again and lets the next
                                    // loadAdvertisment call run.
                                    isInterstitialAdLoaded = false
                                    mNormalInterstitialAd = null
                                    Log.d("TAG", "The ad was shown.")
                                }

                                override fun onAdDismissedFullScreenContent() {
                                    // The listener runs before the reload, so the caller continues
                                    // at once and does not wait for the next ad.
                                    if (mOnAdCloseListener != null) {
                                        if (mOnAdCloseListener != null) {
                                            mOnAdCloseListener!!.onAdClosed()
                                        }
                                    }
                                    // Reloads with the application context, so every dismissal
                                    // queues the next ad without holding on to an activity.
                                    loadAdvertisment(appContext)
                                    Log.d("TAG", "The ad was dismissed.")
                                }
                            })
                        }
                        // The flag is set only after the callback is attached, so any ad reported
                        // as loaded already has its close handling in place.
                        isInterstitialAdLoaded = true
                    }

                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        super.onAdFailedToLoad(loadAdError)
                        // A failed load leaves the shared flag as it is, so it stays true if the
                        // exit ad loaded.
                        mNormalInterstitialAd = null
                    }
                })

            val exitInterstitialAdUnitId = ctx.getString(R.string.interstitial_ad_unit_id)
            InterstitialAd.load(
                ctx,
                exitInterstitialAdUnitId,
                adRequest,
                object : InterstitialAdLoadCallback() {
                    override fun onAdLoaded(interstitialAd: InterstitialAd) {
                        super.onAdLoaded(interstitialAd)
                        mExitInterstitialAd = interstitialAd

                        if (mExitInterstitialAd != null) {
                            mExitInterstitialAd!!.setFullScreenContentCallback(object :
                                FullScreenContentCallback() {
                                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                                    // Called when ad fails to show.
                                    Log.d("TAG", "The ad failed to show.")
                                }

                                override fun onAdShowedFullScreenContent() {
                                    isInterstitialAdLoaded = false
                                    // Only the exit reference is cleared here, so a normal ad that
                                    // is still loaded remains available.
                                    mExitInterstitialAd = null
                                    Log.d("TAG", "The ad was shown.")
                                }

                                override fun onAdDismissedFullScreenContent() {
                                    if (mOnAdCloseListener != null) {
                                        if (mOnAdCloseListener != null) {
                                            mOnAdCloseListener!!.onAdClosed()
                                        }
                                    }
                                    loadAdvertisment(appContext)
                                    Log.d("TAG", "The ad was dismissed.")
                                }
                            })
                        }
                        isInterstitialAdLoaded = true
                    }

                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        super.onAdFailedToLoad(loadAdError)
                        mExitInterstitialAd = null
                    }
                })
        }
    }

    /**
     * Shows the normal ad when it is loaded. Otherwise it starts a load instead, and no close
     * callback follows this call.
     */
    fun backpressedInterstitialAdsShow(activity: Activity) {
        if (isInterstitialAdLoaded) {
            // The flag can be true while this reference is null when only the exit ad has loaded.
            if (mNormalInterstitialAd != null) {
                mNormalInterstitialAd!!.show(activity)
            } else {
                // Only the exit ad set the shared flag, so the flag is cleared to load the normal
                // ad again.
                isInterstitialAdLoaded = false
                loadAdvertisment(activity)
            }
        } else {
            // With nothing loaded, this call starts a request instead of showing an ad.
            loadAdvertisment(activity)
        }
    }

    fun showExitTimeInterstitial(activity: Activity) {
        // This does not check the flag: if the exit ad is null while the normal ad is loaded, the
        // flag is true and the load below does nothing.
        if (mExitInterstitialAd != null) {
            if (mExitInterstitialAd != null) mExitInterstitialAd!!.show(activity)
        } else {
            loadAdvertisment(activity)
        }
    }
}
