/*
 * Runs the date entry screen, where the user picks a birth date and a "today" date, then asks for
 * the calculation. Both dates live in an activity-scoped HomeViewModel. The view model pushes the
 * label texts through two LiveData streams that this fragment observes, while click handlers call
 * back into it for pickers, reset, validation and sharing. A valid Calculate replaces this
 * fragment with CalCulationFragment on the back stack. onResume re-reads the purchase flag on
 * every resume, then switches the lock icon and shows or hides the banner area.
 */
package com.sydatro.agecaclulator.view

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.sydatro.agecaclulator.Activity.ExitPopupActivity
import com.sydatro.agecaclulator.Activity.SubcriotionActivity
import com.sydatro.agecaclulator.R
import com.sydatro.agecaclulator.Utils.Key
import com.sydatro.agecaclulator.Utils.Preference
import com.sydatro.agecaclulator.Utils.UtilsAds
import com.sydatro.agecaclulator.databinding.ActivityHomeBinding
import com.sydatro.agecaclulator.viewmodel.HomeViewModel
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration

class HomeFragment : Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView; binding throws outside that span, so
     * listeners and observers may only touch it while the view exists.
     */
    private var _binding: ActivityHomeBinding? = null
    private val binding get() = _binding!!

    /**
     * Scoped to the host activity, so the chosen dates survive this fragment being replaced by the
     * calculation screen and created again.
     */
    private val viewModel: HomeViewModel by activityViewModels()
    /**
     * Guards Share against repeat taps; the handler clears it again delayMillis later.
     */
    private var isShareCalled = false
    private val handler = Handler()
    private val delayMillis: Long = 1000L

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = ActivityHomeBinding.inflate(inflater, container, false)
        val view = binding.root

        // Pick the share icon matching the current day/night theme
        val currentNightMode = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        when (currentNightMode) {
            Configuration.UI_MODE_NIGHT_YES -> {
                // The safe call skips the icon when the inflated layout has no imgScreenShare
                // view.
                binding.imgScreenShare?.setImageResource(R.drawable.icon_share_darkmode)
            }

            else -> {
                binding.imgScreenShare?.setImageResource(R.drawable.icon_share)
            }
        }

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val activity = requireActivity()
        setupClickListeners(activity)

        fragmentTextUpdateObserver()

        // A date already chosen in this activity is shown again in the format chosen now; the
        // first time, today's date is preset and the birth date starts empty.
        if (viewModel.model.lblDateOfBirth.isNotBlank()) {
            viewModel.setDefultData(activity)
        }
        if (viewModel.model.lblTodayDate.isBlank()) {
            viewModel.setCurrentDateInModel(activity)
        } else {
            viewModel.setDefultData2(activity)
        }
        // Shows the stored Key.hintlabel text; while that key is unset, getStringOrNull returns
        // null and the string resource is used.
        binding.lblDateOfBirth.hint =
            Preference.getStringOrNull(requireContext(), Key.hintlabel) ?: getString(R.string.strDateFromate)

        // "1" comes from Skip on the second welcome screen, which leaves notifications unasked.
        if (arguments?.getString("isFromSkip") == "1") {
            viewModel.showCustomNotificationPopup(activity)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun setupClickListeners(activity: Activity) {
        binding.rlDateOfBirth.setOnClickListener {
            viewModel.datePickerForDateOfBirth(requireActivity())
        }
        binding.rlTodaysDate.setOnClickListener {
            viewModel.datePickerForTodayDate(requireActivity())
        }
        // Clears the birth date in both the model and its LiveData text, then presets today's date
        // again, as on first entry.
        binding.btnReset.setOnClickListener {
            viewModel.model.lblDateOfBirth = ""
            viewModel.getUpdateDateOfBirthText("")
            viewModel.setCurrentDateInModel(activity)
        }
        binding.rlSharelink.setOnClickListener {
            Share(requireActivity())
        }
        binding.rlAppPurchase.setOnClickListener {
            val intent = Intent(requireContext(), SubcriotionActivity::class.java)
            startActivity(intent)
        }
        // Nothing happens unless performValidation passes, so the calculation screen is only
        // reached with dates the view model accepts.
        binding.btnCalculate.setOnClickListener {
            val isValidate = viewModel.performValidation(requireActivity())
            if (isValidate) {
                val calculateFragment = CalCulationFragment()
                val fragmentManager = requireActivity().supportFragmentManager
                val fragmentTransaction = fragmentManager.beginTransaction()
                fragmentTransaction.replace(R.id.frame_layout, calculateFragment)
                // Back returns here; this fragment's view is then created again, and the
                // activity-scoped view model still holds the chosen dates.
                fragmentTransaction.addToBackStack(null)
                fragmentTransaction.commit()
            }
        }
    }

    /**
     * Re-checked on each resume, so coming back from SubcriotionActivity after a purchase hides
     * the ad area without a restart.
     */
    override fun onResume() {
        super.onResume()
        if (Preference.getBoolean(requireContext(), Key.strIsPurchase)) {
            binding.imgAppPurchase.setImageResource(R.drawable.icon_lock2)
            binding.llForNative.visibility = View.GONE
        } else {
            binding.imgAppPurchase.setImageResource(R.drawable.icon_lock)
            binding.llForNative.visibility = View.VISIBLE
            bannerAdData()
        }
    }

    fun Share(activity: Activity) {
        // A second tap within delayMillis returns here without starting another share.
        if (isShareCalled) {
            return
        }

        isShareCalled = true
        val shareText = activity.getString(R.string.strShareAppLink)

        val intent = viewModel.Share(this, shareText)
        startActivity(intent)

        handler.postDelayed({
            isShareCalled = false
        }, delayMillis)
    }

    private fun fragmentTextUpdateObserver() {
        // Tied to viewLifecycleOwner, so the observers stop when the view is destroyed. That is
        // before _binding is nulled, and a new view observes afresh and receives the current text
        // at once.
        viewModel.uiTextLiveData.observe(viewLifecycleOwner) {
            binding.lblDateOfBirth.text = it
        }

        viewModel.uiTextLiveDataForTodayDate.observe(viewLifecycleOwner) {
            binding.lblTodaysDate.text = it
        }
    }

    /**
     * Public so the host can call it: it opens ExitPopupActivity and finishes the host activity,
     * which leaves nothing underneath.
     */
    fun handleBackPressed() {
        val intent = Intent(requireContext(), ExitPopupActivity::class.java)
        startActivity(intent)
        requireActivity().finish()
    }

    fun bannerAdData() {
        // The request configuration is set globally on each call, before the banner is loaded.
        val testDeviceIds: MutableList<String> = ArrayList()
        testDeviceIds.add("YOUR_TEST_DEVICE_ID")
        val configuration: RequestConfiguration =
            RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build()
        MobileAds.setRequestConfiguration(configuration)
        // A new AdView is built on each resume without a purchase.
        val mAdView = AdView(requireContext())
        mAdView.adUnitId = "YOUR_AD_UNIT_ID"
        // In place of the banner an earlier resume put there.
        binding.flAdplaceholder.removeAllViews()
        binding.flAdplaceholder.addView(mAdView)
        UtilsAds.loadBanner(requireActivity(), mAdView)
    }
}
