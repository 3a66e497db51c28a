/*
 * Shows the current subscription plan and opens a cancel or change flow through
 * ManageSubcriptionViewModel, which is shared with the host activity. onViewCreated wires the
 * clicks, registers the observer that puts uiTextLiveData text into lblPlan, and then passes the
 * stored sku to setPurchaseItem. The back button returns to SettingFragment.
 */
package com.sydatro.agecaclulator.view

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import com.sydatro.agecaclulator.R
import com.sydatro.agecaclulator.Utils.Key
import com.sydatro.agecaclulator.Utils.Preference
import com.sydatro.agecaclulator.databinding.ActivityManageSubscriptionBinding
import com.sydatro.agecaclulator.viewmodel.ManageSubcriptionViewModel

class ManageSubscriptionFragment : Fragment() {

    private var _binding: ActivityManageSubscriptionBinding? = null
    /**
     * Throws if read before onCreateView assigns _binding.
     */
    private val binding get() = _binding!!

    private val viewModel: ManageSubcriptionViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = ActivityManageSubscriptionBinding.inflate(inflater, container, false)
        return binding.root
    }

    @SuppressLint("WrongConstant")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view,savedInstanceState)
        setupClickListeners()
        // The observer is registered before setPurchaseItem runs on the stored sku.
        fragmentTextUpdateObserver(requireActivity())
        // The plan label follows the sku stored by the last purchase.
        viewModel.setPurchaseItem(Preference.getString(requireContext(), Key.strSku).toString())
    }

    private fun setupClickListeners() {
        // This replaces the fragment with SettingFragment without adding a back stack entry.
        binding.imgBack.setOnClickListener {
            val fragment = SettingFragment()
            val fragmentManager = requireActivity().supportFragmentManager
            val fragmentTransaction = fragmentManager.beginTransaction()
            fragmentTransaction.replace(R.id.frame_layout, fragment)
            fragmentTransaction.commit()
        }
        binding.btnCancelOrChangeSubscription.setOnClickListener {
            // Each click sets up the billing client first and then shows the cancel dialog.
            viewModel.initializeBillingClient(requireActivity())
            viewModel.showCancelSubscriptionDialog(requireActivity())
        }

    }


    private fun fragmentTextUpdateObserver(activity: Activity) {

        // lblPlan is nullable in the binding, so the safe call skips layouts that lack it.
        viewModel.uiTextLiveData.observe(viewLifecycleOwner, Observer { text ->
            binding.lblPlan?.setText(text)
        })
    }
}
