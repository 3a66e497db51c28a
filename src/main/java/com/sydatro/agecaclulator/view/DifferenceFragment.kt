/*
 * Inflates the difference layout and picks the share icon for the current night mode. It observes
 * three texts from the activity-scoped DifferenceViewModel, then asks it to compute the difference
 * so the results fill the labels. On each resume the purchase flag sets the lock icon and the ad
 * area. The share row passes the header height to the screenshot helper.
 */
package com.sydatro.agecaclulator.view

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.sydatro.agecaclulator.Activity.SubcriotionActivity
import com.sydatro.agecaclulator.R
import com.sydatro.agecaclulator.Utils.Key
import com.sydatro.agecaclulator.Utils.Preference
import com.sydatro.agecaclulator.Utils.ScreenshotUtil
import com.sydatro.agecaclulator.databinding.ActivityDifferenceBinding
import com.sydatro.agecaclulator.viewmodel.DifferenceViewModel

/**
 * Shows who of the two people stored by AgeDifferenceFragment is older and by how much; back pops
 * the back-stack entry AgeDifferenceFragment added, returning to the difference tab.
 */
class DifferenceFragment : Fragment() {

    private var _binding: ActivityDifferenceBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView, since onDestroyView sets _binding to
     * null.
     */
    private val binding get() = _binding!!
    private val viewModel: DifferenceViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = ActivityDifferenceBinding.inflate(inflater, container, false)
        val view = binding.root

        // Only the night bits of uiMode are compared. Undefined mode gets the light icon.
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
        fragmentTextUpdateObserver()
        setupClickListeners()
        // The computation is started after the observers exist, and its results reach the labels
        // through LiveData.
        viewModel.getAgeDiffrence(requireActivity())
        handleBackPress(view)
    }

    override fun onResume() {
        super.onResume()
        // Checked on every resume, so a purchase made in SubcriotionActivity takes effect on
        // return.
        if (Preference.getBoolean(requireContext(), Key.strIsPurchase)) {
            binding.imgAppPurchase.setImageResource(R.drawable.icon_lock2)
            binding.llForNative.visibility = View.GONE
        } else {
            binding.imgAppPurchase.setImageResource(R.drawable.icon_lock)
            binding.llForNative.visibility = View.VISIBLE
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun setupClickListeners() {
        binding.rlBack.setOnClickListener {
            // popBackStack is asynchronous and does nothing if the back stack is empty.
            requireActivity().supportFragmentManager.popBackStack()
        }
        binding.rlScreenShare.setOnClickListener {
            // rlHeader has been laid out by the time it can be clicked, so its measured height
            // rather than 0 is passed.
            ScreenshotUtil.ScreenshotOfDifferenceFragment(requireActivity(), binding.rlHeader.height)
        }
        binding.rlAppPurchase.setOnClickListener {
            startActivity(Intent(requireContext(), SubcriotionActivity::class.java))
        }
    }

    private fun handleBackPress(view: View) {
        // MainActivity's onBackPressed leaves this screen alone, so the focused root takes the key.
        view.isFocusableInTouchMode = true
        view.requestFocus()
        // Key events go to the focused view, so this listener only fires while the root keeps
        // focus.
        view.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                // Both halves of the key are taken; only the release pops, so one press pops once.
                if (event.action == KeyEvent.ACTION_UP) {
                    requireActivity().supportFragmentManager.popBackStack()
                }
                return@setOnKeyListener true
            }
            // Other keys return false so their default handling continues.
            false
        }
    }

    private fun fragmentTextUpdateObserver() {
        viewModel.uiTextLiveDataForFirstPersonName.observe(viewLifecycleOwner) {
            binding.lblFirstPersonName.text = it
        }
        viewModel.uiTextLiveDataForlblSecondPersonName.observe(viewLifecycleOwner) {
            binding.lblSecondPersonName.text = it
        }
        viewModel.uiTextLiveDataForTotalDifferenceOfAge.observe(viewLifecycleOwner) {
            binding.lblTotalDifferenceOfAge.text = it
        }
    }
}
