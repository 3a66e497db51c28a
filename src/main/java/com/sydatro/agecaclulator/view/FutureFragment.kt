/*
 * Shows a list of dates in a RecyclerView fed by FutureViewModel LiveData, along with the
 * lblBDayDate label, a share button, a back button and a purchase entry. onCreateView inflates the
 * binding, picks the share icon by night mode, attaches an empty adapter and calls getDayandMonth
 * on the activity-scoped view model. onViewCreated then observes items, calls getNext10YearsDate,
 * and wires clicks and the back key. onResume sets the lock icon from a stored purchase flag.
 */
package com.sydatro.agecaclulator.view

import android.annotation.SuppressLint
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sydatro.agecaclulator.Activity.SubcriotionActivity
import com.sydatro.agecaclulator.Adapter.FutureAdapter
import com.sydatro.agecaclulator.R
import com.sydatro.agecaclulator.Utils.Key
import com.sydatro.agecaclulator.Utils.Preference
import com.sydatro.agecaclulator.Utils.ScreenshotUtil
import com.sydatro.agecaclulator.databinding.ActivityFutureBdayBinding
import com.sydatro.agecaclulator.viewmodel.FutureViewModel

class FutureFragment : Fragment() {

    /**
     * Non-null only from onCreateView until onDestroyView clears it, so reading binding outside
     * that window throws.
     */
    private var _binding: ActivityFutureBdayBinding? = null
    private lateinit var adapter: FutureAdapter
    private val binding get() = _binding!!
    private lateinit var recyclerView: RecyclerView
    /**
     * Scoped to the host activity, so other fragments of the same activity share this instance and
     * its LiveData.
     */
    private val viewModel: FutureViewModel by activityViewModels()
    @SuppressLint("SuspiciousIndentation")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = ActivityFutureBdayBinding.inflate(inflater, container, false)
        val view = binding.root

            // Masking uiMode with UI_MODE_NIGHT_MASK keeps only the night bits, and equality with
            // UI_MODE_NIGHT_YES means the dark theme is active; the safe call skips layouts
            // without imgScreenShare.
            val isNightMode = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
            if(isNightMode)
                binding.imgScreenShare?.setImageResource(R.drawable.icon_share_darkmode)
            else
                binding.imgScreenShare?.setImageResource(R.drawable.icon_share)


        recyclerView = view.findViewById(R.id.RecyclerviewFuture)

        recyclerView.layoutManager = LinearLayoutManager(requireContext())
          // An empty adapter is attached first so the list has an adapter before any items arrive.
          adapter = FutureAdapter(emptyList())
            recyclerView.adapter = adapter
        viewModel.getDayandMonth(requireActivity())
        binding.rlHeader.visibility=View.VISIBLE
        return view

    }
    @SuppressLint("WrongConstant")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This lookup uses the fragment as owner, so the items observed below come from a
        // fragment-scoped FutureViewModel, separate from the activity-scoped viewModel property.
        val viewModel = ViewModelProvider(this).get(FutureViewModel::class.java)

        // Observe LiveData and update adapter when data changes

        viewModel.items.observe(viewLifecycleOwner, Observer { items ->
            adapter.items = items
            adapter.notifyDataSetChanged() // Update UI when data changes
        })

        // Both observers run on each emission in registration order, and this one then attaches a
        // fresh FutureAdapter with the same list and reassigns adapter.
        viewModel.items.observe(viewLifecycleOwner, Observer { items ->
            // Update RecyclerView with the new data
            adapter = FutureAdapter(items)
            recyclerView.adapter = adapter
        })
        // Called on the fragment-scoped instance, the same one whose items are observed above.
        viewModel.getNext10YearsDate(requireActivity())
        fragmentTextUpdateObserver()
        setupClickListeners()
        handleBackPress(view)
    }

    private fun setupClickListeners() {
        binding.rlScreenShare.setOnClickListener {
            ScreenshotUtil.EventFutureScreenShot(requireActivity(), 800) }
        // This replaces the fragment without addToBackStack, unlike the back-key handler, so this
        // path adds no back stack entry.
        binding.imgBack.setOnClickListener {
            val fragment = CalCulationFragment()
            val fragmentManager = requireActivity().supportFragmentManager
            val fragmentTransaction = fragmentManager.beginTransaction()
            fragmentTransaction.replace(R.id.frame_layout, fragment)
            fragmentTransaction.commit()
        }
        binding.rlAppPurchase.setOnClickListener{
            val intent = Intent(requireContext(), SubcriotionActivity::class.java)
            startActivity(intent)
        }
    }

    override fun onResume() {
        super.onResume()
            // Read in onResume so the icon refreshes after returning from SubcriotionActivity.
            val isApplicationPurchased = Preference.getBoolean(requireContext(),Key.strIsPurchase)
            if (isApplicationPurchased)
                binding.imgAppPurchase.setImageResource(R.drawable.icon_lock2)
            else
                binding.imgAppPurchase. setImageResource(R.drawable.icon_lock)
    }
    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the view hierarchy while the fragment instance itself may
        // live on.
        _binding = null
    }

    private fun handleBackPress(view: View) {
        // The key listener only receives events while the view holds focus, so focus is requested
        // first.
        view.isFocusableInTouchMode = true
        view.requestFocus()
        view.setOnKeyListener { _, keyCode, event ->
            if (keyCode == android.view.KeyEvent.KEYCODE_BACK) {
                // Only the release navigates, so one press commits one transaction.
                if (event.action != android.view.KeyEvent.ACTION_UP) return@setOnKeyListener true
                // Handle back press, navigate to CalCulationFragment
                val calCulationFragment = CalCulationFragment()
                // addToBackStack lets a later back press in CalCulationFragment pop back to this
                // fragment.
                requireActivity().supportFragmentManager.beginTransaction()
                    .replace(R.id.frame_layout, calCulationFragment)
                    .addToBackStack(null)
                    .commit()
                true // Consume the event
            } else {
                false // Not consumed
            }
        }
    }
    private fun fragmentTextUpdateObserver() {

        // Reads the activity-scoped viewModel, and observing with viewLifecycleOwner stops updates
        // at onDestroyView, before binding is cleared.
        viewModel.uiTextLiveDataForlblBDayDate.observe(viewLifecycleOwner, Observer { text ->
            binding.lblBDayDate.setText(text)
            binding.lblBDayDate.setTextColor(resources.getColor(R.color.colorGreen))
        })
    }
}
