/*
 * Runs the age-difference input screen: two names and two date labels feed an activity-scoped
 * AgeDifferenceViewModel, and the Calculate button has the view model validate them before
 * DifferenceFragment replaces this screen. Text in the fields comes back from the view model's
 * LiveData through observers set in onViewCreated, so entered values survive the fragment being
 * replaced and restored. onResume chooses the purchase-dependent UI, loads a banner when nothing
 * is purchased and installs a back handler that finishes the activity. The view binding exists
 * only between onCreateView and onDestroyView.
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
import android.view.inputmethod.EditorInfo
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.sydatro.agecaclulator.Activity.ExitPopupActivity
import com.sydatro.agecaclulator.Activity.SubcriotionActivity
import com.sydatro.agecaclulator.R
import com.sydatro.agecaclulator.Utils.Key
import com.sydatro.agecaclulator.Utils.Preference
import com.sydatro.agecaclulator.Utils.UtilsAds
import com.sydatro.agecaclulator.databinding.ActivityAgeDifferenceBinding
import com.sydatro.agecaclulator.viewmodel.AgeDifferenceViewModel
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration

class AgeDifferenceFragment : Fragment() {

    private var _binding: ActivityAgeDifferenceBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, since _binding is null outside
     * that span; anything that can run later must not touch it.
     */
    private val binding get() = _binding!!

    /**
     * Scoped to the hosting activity, so the same instance and its LiveData outlive this
     * fragment's view when it is replaced and added back.
     */
    private val viewModel: AgeDifferenceViewModel by activityViewModels()
    private var isExitScreenActive = false
    private var backCallback: OnBackPressedCallback? = null
    /**
     * Guard for Share: set on a share tap and cleared by handler after delayMillis, so repeat taps
     * within that second return early.
     */
    private var isShareCalled = false
    private val handler = Handler()
    private val delayMillis: Long = 1000L

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = ActivityAgeDifferenceBinding.inflate(inflater, container, false)
        val view = binding.root

        // Pick the share icon matching the current day/night theme
        val currentNightMode = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        when (currentNightMode) {
            Configuration.UI_MODE_NIGHT_YES -> {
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
        // The flag was just set to true, so whether the exit interstitial is loaded depends only
        // on whether UtilsAds already holds one, which skips a second request when the view is
        // recreated.
        setExitScreenActive(true)
        if (isExitScreenActive && UtilsAds.mExitInterstitialAd == null) {
            UtilsAds.loadAdvertisment(requireContext())
        }
        val activity = requireActivity()
        setupClickListeners(activity)

        // Observers are bound to viewLifecycleOwner, so each new view gets its own set and they
        // stop at onDestroyView.
        fragmentTextUpdateObserver()

        viewModel.setDefultData(requireActivity())
        viewModel.setDefultData2(requireActivity())
        // getStringOrNull may give null, which leaves the label without a hint.
        binding.lblFirstPersonDate.hint = Preference.getStringOrNull(requireContext(),Key.hintlabel)
        binding.lblSecondPersonDate.hint = Preference.getStringOrNull(requireContext(),Key.hintlabel)
       // A date label starts empty unless a date was picked while this activity lives, e.g. before
       // going to DifferenceFragment and back. postValue delivers on the main thread after this
       // method returns.
       if (viewModel.uiTextLiveDataFirstPersonDate.value.isNullOrEmpty()) viewModel.uiTextLiveDataFirstPersonDate.postValue("")
        if (viewModel.uiTextLiveDataSecondPersonDate.value.isNullOrEmpty()) viewModel.uiTextLiveDataSecondPersonDate.postValue("")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun setupClickListeners(activity: Activity) {
        binding.lblFirstPersonDate.setOnClickListener {
            viewModel.datePickerForFirstPerson(requireActivity(), requireView())
        }
        binding.lblSecondPersonDate.setOnClickListener {
            viewModel.datePickerForSecondPerson(requireActivity(), requireView())
        }
        binding.btnReset.setOnClickListener {
            viewModel.resetData()
        }
        binding.rlSharelink.setOnClickListener {
            Share(requireActivity())
        }

        binding.rlMainScreen.setOnClickListener {
            viewModel.hideKeyboard(requireView())
        }

        // IME_ACTION_NEXT from the first name moves focus to the second name; returning true
        // consumes the action, and false leaves any other action to default handling.
        binding.txtFirstPersonName.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                binding.txtSecondPersonName.requestFocus()
                true
            } else {
                false
            }
        }
        // Done on the last field closes the keyboard instead of moving focus.
        binding.txtSecondPersonName.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                viewModel.hideKeyboard(binding.txtSecondPersonName)
                true
            } else {
                false
            }
        }
        binding.rlAppPurchase.setOnClickListener {
            val intent = Intent(requireContext(), SubcriotionActivity::class.java)
            startActivity(intent)
        }
        binding.btnCalculate.setOnClickListener {
            // The model is filled from the current field text before performValidation, which is
            // given only the activity, so validation checks what is on screen at the tap.
            viewModel.updateModel(
                binding.txtFirstPersonName.text.toString(),
                binding.lblFirstPersonDate.text.toString(),
                binding.txtSecondPersonName.text.toString(),
                binding.lblSecondPersonDate.text.toString()
            )
            val isValidate = viewModel.performValidation(requireActivity())
            if (isValidate) {
                val differenceFragment = DifferenceFragment()
                val fragmentManager = requireActivity().supportFragmentManager
                val fragmentTransaction = fragmentManager.beginTransaction()
                // replace removes this fragment's view, running onDestroyView; addToBackStack
                // below lets back restore it with a new view.
                fragmentTransaction.replace(R.id.frame_layout, differenceFragment)
                var strFirstName: String = binding.txtFirstPersonName.text.toString()
                var strSecondName: String = binding.txtSecondPersonName.text.toString()

                // Names are stored under fixed preference keys before the commit is scheduled.
                Preference.setString(activity, Key.firstPersonName, strFirstName)
                Preference.setString(activity, Key.secondPersonName, strSecondName)

                fragmentTransaction.addToBackStack(null)
                fragmentTransaction.commit()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // With the purchase flag set, the native ad area is hidden and no banner is requested;
        // otherwise a new banner is built on every resume.
        if (Preference.getBoolean(requireContext(), Key.strIsPurchase)) {
            binding.imgAppPurchase.setImageResource(R.drawable.icon_lock2)
            binding.llForNative.visibility = View.GONE
        } else {
            binding.imgAppPurchase.setImageResource(R.drawable.icon_lock)
            binding.llForNative.visibility = View.VISIBLE
            bannerAdData()
        }
        // Back press on this screen closes the activity
        var callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                requireActivity().finish()
            }
        }

        // Tied to the view lifecycle, so the callback is removed in onDestroyView and is not
        // active while DifferenceFragment replaces this screen. The one an earlier resume added
        // is removed first.
        backCallback?.remove()
        backCallback = callback
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)
    }

    fun setExitScreenActive(isActive: Boolean) {
        isExitScreenActive = isActive
    }

    fun Share(activity: Activity) {
        if (isShareCalled) {
            return
        }

        isShareCalled = true
        val shareText = activity.getString(R.string.strShareAppLink)

        // The view model builds the intent from this fragment and the app's share-link string, and
        // it is started directly.
        val intent = viewModel.Share(this, shareText)
        startActivity(intent)

        // Block repeated share taps for a short while
        handler.postDelayed({
            isShareCalled = false
        }, delayMillis)
    }

    private fun fragmentTextUpdateObserver() {
        // Example trace: after returning from DifferenceFragment, the activity-scoped LiveData
        // still holds the picked date text, so this observer refills the label and the empty post
        // in onViewCreated is skipped because the value is not empty.
        viewModel.txtFirstPersonName.observe(viewLifecycleOwner) {
            binding.txtFirstPersonName.setText(it)
        }

        viewModel.uiTextLiveDataFirstPersonDate.observe(viewLifecycleOwner) {
            binding.lblFirstPersonDate.text = it
        }

        viewModel.txtSecondPersonName.observe(viewLifecycleOwner) {
            binding.txtSecondPersonName.setText(it)
        }

        viewModel.uiTextLiveDataSecondPersonDate.observe(viewLifecycleOwner) {
            binding.lblSecondPersonDate.text = it
        }

    }

    /**
     * Opens ExitPopupActivity and then finishes the current activity, so leaving the popup does
     * not return to this screen.
     */
    fun handleBackPressed() {
        val intent = Intent(requireContext(), ExitPopupActivity::class.java)
        startActivity(intent)
        requireActivity().finish()
    }

    fun bannerAdData() {
        // The test device list is applied globally through MobileAds before the AdView is created
        // and loaded.
        val testDeviceIds: MutableList<String> = ArrayList()
        testDeviceIds.add("YOUR_TEST_DEVICE_ID")
        val configuration: RequestConfiguration =
            RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build()
        MobileAds.setRequestConfiguration(configuration)
        val mAdView = AdView(requireContext())
        mAdView.adUnitId = "YOUR_AD_UNIT_ID"
        // The ad view is attached to the placeholder before the load is requested, in place of the
        // banner an earlier resume put there.
        binding.flAdplaceholder.removeAllViews()
        binding.flAdplaceholder.addView(mAdView)
        // Loading goes through UtilsAds with the activity and the view already attached to the
        // placeholder.
        UtilsAds.loadBanner(requireActivity(), mAdView)
    }
}
