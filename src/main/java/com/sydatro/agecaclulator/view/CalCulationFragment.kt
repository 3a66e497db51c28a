/*
 * Shows an age-calculation result screen that fills its labels from an activity-scoped
 * CalculationViewModel. onViewCreated first attaches LiveData observers and click handlers, then
 * runs four view-model computations whose results reach the labels through those observers. After
 * 500 ms it pushes updates to any placed home-screen widgets of both providers and installs a
 * back-key listener. A purchase flag read from Preference picks the lock icon and decides whether
 * leaving the screen shows an interstitial ad.
 */
package com.sydatro.agecaclulator.view

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.sydatro.agecaclulator.Activity.AgeCAlculator_small_Widgets
import com.sydatro.agecaclulator.Activity.AgeCalculatorWidget
import com.sydatro.agecaclulator.Activity.SubcriotionActivity
import com.sydatro.agecaclulator.R
import com.sydatro.agecaclulator.Utils.Key
import com.sydatro.agecaclulator.Utils.Preference
import com.sydatro.agecaclulator.Utils.ScreenshotUtil
import com.sydatro.agecaclulator.Utils.UtilsAds
import com.sydatro.agecaclulator.databinding.ActivityAgeCaclulationBinding
import com.sydatro.agecaclulator.viewmodel.CalculationViewModel

class CalCulationFragment : Fragment() {

    private var _binding: ActivityAgeCaclulationBinding? = null
    /**
     * Scoped to the host activity, so fragments in the same activity that use activityViewModels
     * share this instance and its computed values.
     */
    private val viewModel: CalculationViewModel by activityViewModels()
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        _binding = ActivityAgeCaclulationBinding.inflate(inflater, container, false)
        val view = binding.root

        // Masks uiMode down to its night bits, so UI_MODE_NIGHT_YES selects the dark share icon
        // and both NO and UNDEFINED fall to the default icon.
        val currentNightMode =
            resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        when (currentNightMode) {
            Configuration.UI_MODE_NIGHT_YES -> {
                binding.imgShare.setImageResource(R.drawable.icon_share_darkmode)
            }

            else -> {
                binding.imgShare.setImageResource(R.drawable.icon_share)
            }
        }
        return view


    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Loads an interstitial only while the shared static slot in UtilsAds is empty, so
        // returning to this screen does not start a second load while one is held.
        if (UtilsAds.mNormalInterstitialAd == null) {
            UtilsAds.loadAdvertisment(requireContext())
        }
        fragmentTextUpdateObserver()
        setupClickListeners()

        // Each call receives the activity, and the results come back through the observers
        // registered above, not as return values.
        viewModel.countOfYearMonthDays(requireActivity())
        viewModel.totalCountOfBirthDate(requireActivity())
        viewModel.nextBirthdayRemaningDays(requireActivity())
        viewModel.nextBirthdayDate(requireActivity())

        setHomeScreenValue()
        setSmallWidgetValue()

        // The no-argument Handler binds to the current thread's Looper, here the main thread. The
        // delayed lambda holds the view passed in rather than binding, so it still runs if the
        // view is destroyed within 500 ms.
        Handler().postDelayed({
            handleBackPress(view)
        }, 500)
    }


    override fun onResume() {
        super.onResume()
        val mContext = requireContext()
        // Checked on every resume, so returning from SubcriotionActivity after a purchase swaps
        // the lock icon at once.
        if (Preference.getBoolean(mContext, Key.strIsPurchase)) {
            binding.imgLock.setImageResource(R.drawable.icon_lock2)
        } else {
            binding.imgLock.setImageResource(R.drawable.icon_lock)
        }
    }

    private fun setHomeScreenValue() {

        val context = requireContext()
        val handler = Handler()
        // The try covers only posting the runnable; an exception thrown later inside the lambda is
        // not caught here.
        try {
            handler.postDelayed({
                val widgetManager: AppWidgetManager = AppWidgetManager.getInstance(context)
                // Returns the IDs of every placed instance of this provider; with none placed the
                // array is empty and no update runs.
                val widgetIds: IntArray = widgetManager.getAppWidgetIds(
                    ComponentName(
                        context,
                        AgeCalculatorWidget::class.java
                    )
                )

                if (widgetIds.size > 0) {
                    // Calls onUpdate directly on a new provider object instead of sending an
                    // update broadcast.
                    val widget = AgeCalculatorWidget()
                    widget.onUpdate(context, widgetManager, widgetIds)
                }

            }, 500)
        } catch (_: Exception) {

        }

    }

    private fun setSmallWidgetValue() {

        // requireContext is resolved now, so it throws if the fragment is already detached; the
        // lambda keeps this context for the delayed work.
        val context = requireContext()
        val handler = Handler()
        handler.postDelayed({
            val widgetManager: AppWidgetManager = AppWidgetManager.getInstance(context)
            val widgetIds: IntArray = widgetManager.getAppWidgetIds(
                ComponentName(
                    context,
                    AgeCAlculator_small_Widgets::class.java
                )
            )

            if (widgetIds.size > 0) {
                val widget = AgeCAlculator_small_Widgets()
                widget.onUpdate(context, widgetManager, widgetIds)
            }

        }, 500)

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not kept alive; observers tied to
        // viewLifecycleOwner stop at the same time.
        _binding = null
    }


    private fun setupClickListeners() {
        binding.imgBack.setOnClickListener {

            // Only non-purchasers get the ad call, and navigation continues right after it
            // whatever the ad does.
            if (!Preference.getBoolean(requireContext(), Key.strIsPurchase)) {
                UtilsAds.backpressedInterstitialAdsShow(requireActivity())
            }
            val homeFragment = HomeFragment()
            val fragmentManager = requireActivity().supportFragmentManager
            val fragmentTransaction = fragmentManager.beginTransaction()

            fragmentTransaction.replace(R.id.frame_layout, homeFragment)

            // The replace is not recorded on the back stack, so pressing back on HomeFragment
            // cannot return here.
            fragmentTransaction.disallowAddToBackStack()
            fragmentTransaction.commit()

        }

        binding.imgShare.setOnClickListener {
            ScreenshotUtil.CalculationScreenShot(requireActivity(), 50)
        }

        binding.rlmain.setOnClickListener {
            val futureFragment = FutureFragment()

            val fragmentManager = requireActivity().supportFragmentManager
            val fragmentTransaction = fragmentManager.beginTransaction()

            fragmentTransaction.replace(R.id.frame_layout, futureFragment)

            // Recorded on the back stack, so popping it brings this fragment back with a fresh
            // view.
            fragmentTransaction.addToBackStack(null)

            fragmentTransaction.commit()

        }

        binding.imgLock.setOnClickListener {
            startActivity(Intent(requireContext(), SubcriotionActivity::class.java))
        }
    }

    private fun handleBackPress(view: View) {
        // The view must be focused for key events to reach its OnKeyListener; without this the
        // back key passes it by.
        view.isFocusableInTouchMode = true
        view.requestFocus()

        // Returns true only for the back key to consume it; every other key returns false and
        // passes through. Only the release goes home, so one press acts once.
        view.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (event.action != KeyEvent.ACTION_UP) return@setOnKeyListener true
                // Same ad-then-home navigation as the back button on screen, run on the release of
                // the back key.
                if (!Preference.getBoolean(requireContext(), Key.strIsPurchase)) {
                    UtilsAds.backpressedInterstitialAdsShow(requireActivity())
                }
                val homeFragment = HomeFragment()
                val fragmentManager = requireActivity().supportFragmentManager
                val fragmentTransaction = fragmentManager.beginTransaction()

                fragmentTransaction.replace(R.id.frame_layout, homeFragment)

                fragmentTransaction.disallowAddToBackStack()
                fragmentTransaction.commit()
                return@setOnKeyListener true
            }
            false
        }
    }

    private fun fragmentTextUpdateObserver() {

        // Years and days get a fixed colour on each update; the other labels keep the colour set
        // in the layout.
        viewModel.uiTextLiveDataForYearsCount.observe(viewLifecycleOwner) {
            binding.lblYearsCount.text = it.toString()
            binding.lblYearsCount.setTextColor(resources.getColor(R.color.colorOrange))
        }
        viewModel.uiTextLiveDataForMonthsCount.observe(viewLifecycleOwner) {
            binding.lblMonthsCount.text = it.toString()
        }
        viewModel.uiTextLiveDataForDaysCount.observe(viewLifecycleOwner) {
            binding.lblDaysCount.text = it.toString()
            binding.lblDaysCount.setTextColor(resources.getColor(R.color.colorGreen))
        }
        viewModel.uiTextLiveDataForCountNextBIrthDay.observe(viewLifecycleOwner) {
            binding.lblCountNextBday.text = it.toString()
            binding.lblCountNextBday.setTextColor(resources.getColor(R.color.blackcolor))
        }

        viewModel.uiTextLiveDataForCountNextBIrthDay2.observe(viewLifecycleOwner) {
            // Nullable in the binding because some layout variants lack this view; when it is
            // absent the safe calls skip the update.
            binding.lblCountNextBday2?.text = it.toString()
            binding.lblCountNextBday2?.setTextColor(resources.getColor(R.color.blackcolor))

        }

        viewModel.uiTextLiveDataForCountNextBIrthDay3.observe(viewLifecycleOwner) {
            binding.lblCountNextBday5?.text = it.toString()
            binding.lblCountNextBday5?.setTextColor(resources.getColor(R.color.blackcolor))
        }

        viewModel.uiTextLiveDataForYearsBirthDate.observe(viewLifecycleOwner) {
            binding.lblNextYearsBirthDate.text = it.toString()
        }
        // The total counts are written as text only, converted with toString whatever type the
        // view model posts.
        viewModel.uiTextLiveDataForlblTotalYears.observe(viewLifecycleOwner) {
            binding.lblTotalYears.text = it.toString()
        }
        viewModel.uiTextLiveDataForTotalMonths.observe(viewLifecycleOwner) {
            binding.lblTotalMonths.text = it.toString()
        }
        viewModel.uiTextLiveDataForTotalWeeks.observe(viewLifecycleOwner) {
            binding.lblTotalWeeks.text = it.toString()
        }
        viewModel.uiTextLiveDataForlblTotalDays.observe(viewLifecycleOwner) {
            binding.lblTotalDays.text = it.toString()
        }
        viewModel.uiTextLiveDataForTotalHours.observe(viewLifecycleOwner) {
            binding.lblTotalHours.text = it.toString()
        }
        viewModel.uiTextLiveDataForTotalMinutes.observe(viewLifecycleOwner) {
            binding.lblTotalMinutes.text = it.toString()
        }
        viewModel.uiTextLiveDataForTotalSeconds.observe(viewLifecycleOwner) {
            binding.lblTotalSeconds.text = it.toString()
        }
    }
}
