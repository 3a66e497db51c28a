/*
 * Drives the settings tab. Each row opens a view-model dialog, a share, an outside link, another
 * fragment or the purchase screen, and two LiveData labels from the view model are copied into the
 * view. On view creation the observers are registered first. The stored hint label and language
 * name are then pushed through the view model so those observers show them. Each resume reads the
 * purchase flag again and either hides the ad area or builds a new banner.
 */
package com.sydatro.agecaclulator.view

import android.app.Activity
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.sydatro.agecaclulator.Activity.ExitPopupActivity
import com.sydatro.agecaclulator.Activity.SubcriotionActivity
import com.sydatro.agecaclulator.BuildConfig
import com.sydatro.agecaclulator.R
import com.sydatro.agecaclulator.Utils.Key
import com.sydatro.agecaclulator.Utils.Preference
import com.sydatro.agecaclulator.Utils.UtilsAds
import com.sydatro.agecaclulator.databinding.ActivitySettingsBinding
import com.sydatro.agecaclulator.databinding.DailogRateUsBinding
import com.sydatro.agecaclulator.viewmodel.SettingViewModel
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration

class SettingFragment : Fragment() {

    private var _binding: ActivitySettingsBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView.
     */
    private val binding get() = _binding!!

    /**
     * Shared with the host activity's other users of SettingViewModel. Its label values outlive
     * this fragment's view, and each new view observes them again.
     */
    private val viewModel: SettingViewModel by activityViewModels()
    /**
     * Guard for Share. It is set when a share starts and cleared by the handler after delayMillis.
     */
    private var isShareCalled = false
    /**
     * The no-argument Handler binds to the looper of the thread that creates the fragment, here
     * the main thread, so the reset of isShareCalled runs there.
     */
    private val handler = Handler()
    private val delayMillis: Long = 1000L

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = ActivitySettingsBinding.inflate(inflater, container, false)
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
        setupClickListeners()

        // Observers are bound to viewLifecycleOwner, so they stop at onDestroyView and a fresh
        // pair is added for each new view, never a growing pile.
        fragmentTextUpdateObserver()

        // The stored hint label and language name; before any choice the first format and English.
        viewModel.getUpdateSetDateFormateLabel(
            Preference.getStringOrNull(requireContext(), Key.hintlabel) ?: getString(R.string.strDateFromate)
        )
        viewModel.getUpdateSetDateSetlblLanguageName(
            Preference.getStringOrNull(requireContext(), Key.LanguageChange) ?: getString(R.string.strEnglish)
        )
        // VERSION_NAME is fixed into BuildConfig when the app is built, so the label needs no
        // lookup at run time.
        binding.lblversioncode.text = "Version " + BuildConfig.VERSION_NAME
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Lets go of the destroyed view while the fragment object itself may live on.
        _binding = null
    }

    private fun setupClickListeners() {
        binding.rlDAteFormat.setOnClickListener {
            viewModel.DateFormateBottomSheetDailog(layoutInflater, requireActivity())
        }
        binding.rlLanguage.setOnClickListener {
            viewModel.Setlanguage(layoutInflater, requireActivity())
        }
        // Both share rows call the same Share, so the one-second guard covers a tap on either of
        // them.
        binding.rlShareApps.setOnClickListener {
            Share(requireActivity())
        }
        binding.rlSharelink.setOnClickListener {
            Share(requireActivity())
        }
        binding.rlRateNFeedBack.setOnClickListener {
            rateUsDialog(requireActivity())
        }
        binding.rlContactUs.setOnClickListener {
            openLink(requireActivity(), strContactUsLink)
        }
        binding.rlPrivacyPolicy.setOnClickListener {
            openLink(requireActivity(), strPrivacyPolicyLink)
        }
        binding.rlTermsAndCondition.setOnClickListener {
            openLink(requireActivity(), strTermsLink)
        }
        // No addToBackStack here, so this replacement leaves no back-stack entry that would return
        // to settings.
        binding.rlManageSubscription.setOnClickListener {
            val fragment = ManageSubscriptionFragment()
            val fragmentManager = requireActivity().supportFragmentManager
            val fragmentTransaction = fragmentManager.beginTransaction()
            fragmentTransaction.replace(R.id.frame_layout, fragment)
            fragmentTransaction.commit()
        }
        binding.rlAppPurchase.setOnClickListener {
            // A separate activity; when it closes, onResume runs again and redraws the lock icon
            // and ad area from the purchase flag.
            val intent = Intent(requireContext(), SubcriotionActivity::class.java)
            startActivity(intent)
        }
    }

    override fun onResume() {
        super.onResume()
        // Buyers get the second lock icon and no ad area. Everyone else gets the banner reloaded
        // on each resume.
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

        // Example: taps at 0 ms and 400 ms start one share. A tap at 1200 ms starts another,
        // because the reset posted for 1000 ms has run by then.
        isShareCalled = true
        val shareText = activity.getString(R.string.strShareAppLink)

        val intent = viewModel.Share(this, shareText)
        startActivity(intent)

        // Block repeated share taps for a short while
        handler.postDelayed({
            isShareCalled = false
        }, delayMillis)
    }

    /**
     * Four or five stars open the app's store page; fewer open a feedback mail.
     */
    private fun rateUsDialog(activity: Activity) {
        // A new binding and dialog are built on every call; nothing is kept after dismiss.
        val dialogBinding = DailogRateUsBinding.inflate(LayoutInflater.from(activity))
        val dialog = AlertDialog.Builder(activity).setView(dialogBinding.root).create()

        dialogBinding.btSubmit.setOnClickListener {
            // rating is a float, so 3.5 stars goes to feedback and 4.0 or more goes to the store
            // page.
            if (dialogBinding.rbStars.rating >= 4) {
                // The store address uses the running package name, so it follows whichever
                // applicationId is installed.
                openLink(activity, "https://play.google.com/store/apps/details?id=" + activity.packageName)
            } else {
                openLink(activity, strFeedbackLink)
            }
            dialog.dismiss()
        }
        // Later and Cancel both only dismiss; neither choice is recorded anywhere.
        dialogBinding.btLater.setOnClickListener {
            dialog.dismiss()
        }
        dialogBinding.btCancel.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }

    private fun openLink(activity: Activity, link: String) {
        try {
            // If no installed app handles the mailto or https address, startActivity throws
            // ActivityNotFoundException. It is caught below, so the tap ends in a toast and not a
            // crash.
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(activity, "Cant open the browser", Toast.LENGTH_SHORT).show()
            e.printStackTrace()
        }
    }

    private fun fragmentTextUpdateObserver() {
        // Only the text is set here. Where each value comes from is decided by the view model
        // calls in onViewCreated and in the dialogs.
        viewModel.uiTextLiveDataSetDateFormateLabel.observe(viewLifecycleOwner) {
            binding.lblSetDateFormateLabel.text = it
        }

        viewModel.uiTextLiveDataSetlblLanguageName.observe(viewLifecycleOwner) {
            binding.lblLanguageName.text = it
        }
    }

    /**
     * Finishes the host activity outright instead of popping a fragment back-stack entry.
     */
    fun handleBackPressed() {
        // The popup is started before finishing, so it opens while this activity is still alive.
        val intent = Intent(requireContext(), ExitPopupActivity::class.java)
        startActivity(intent)
        requireActivity().finish()
    }

    /**
     * The request configuration is set on MobileAds for the whole process each time. A new AdView
     * is then swapped into the placeholder and given to UtilsAds.loadBanner together with the
     * activity.
     */
    fun bannerAdData() {
        val testDeviceIds: MutableList<String> = ArrayList()
        testDeviceIds.add("YOUR_TEST_DEVICE_ID")
        val configuration: RequestConfiguration =
            RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build()
        MobileAds.setRequestConfiguration(configuration)
        val mAdView = AdView(requireContext())
        mAdView.adUnitId = "YOUR_AD_UNIT_ID"
        // In place of the banner an earlier resume put there.
        binding.flAdplaceholder.removeAllViews()
        binding.flAdplaceholder.addView(mAdView)
        UtilsAds.loadBanner(requireActivity(), mAdView)
    }

    companion object {
        // The maker's addresses are not in the code; these stand in until they are given.
        private const val strContactUsLink = "mailto:support@example.com"
        private const val strFeedbackLink = "mailto:support@example.com?subject=Age%20Calculator%20feedback"
        private const val strPrivacyPolicyLink = "https://www.example.com/privacy-policy"
        private const val strTermsLink = "https://www.example.com/terms-and-conditions"
    }
}
