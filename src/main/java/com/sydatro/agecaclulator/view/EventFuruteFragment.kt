/*
 * Shows a list of future dates for a saved occasion, under a header that names the event and shows
 * a birthday date. onCreateView inflates the layout, attaches an empty adapter and asks the
 * activity-scoped view model to load the day, month and event name. onViewCreated then observes a
 * separate, fragment-scoped view model's items and asks it for the next ten years of dates,
 * putting each emitted list into the RecyclerView. So the header text comes from the
 * activity-scoped model and the list from the fragment-scoped one. Both the header back icon and
 * the hardware back key replace this fragment with AddEventOrBdayFragment in frame_layout.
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
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sydatro.agecaclulator.Activity.SubcriotionActivity
import com.sydatro.agecaclulator.Adapter.EventFutureAdapter
import com.sydatro.agecaclulator.R
import com.sydatro.agecaclulator.Utils.Key
import com.sydatro.agecaclulator.Utils.Preference
import com.sydatro.agecaclulator.Utils.ScreenshotUtil
import com.sydatro.agecaclulator.Utils.UtilsAds
import com.sydatro.agecaclulator.databinding.ActivityFutureBdayBinding
import com.sydatro.agecaclulator.viewmodel.EventFutureViewModel

class EventFuruteFragment : Fragment() {

    private lateinit var recyclerView: RecyclerView
    private lateinit var adapter: EventFutureAdapter
    /**
     * Scoped to the host activity, so other fragments of that activity get this same instance and
     * its LiveData.
     */
    private val viewModel: EventFutureViewModel by activityViewModels()
    private var _binding: ActivityFutureBdayBinding? = null
    /**
     * The getter throws once onDestroyView has cleared _binding, so binding may only be read
     * between onCreateView and onDestroyView.
     */
    private val binding get() = _binding!!


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ActivityFutureBdayBinding.inflate(inflater, container, false)
        val view = binding.root
        val uiMode = resources.configuration.uiMode

        // Example: in night mode, masking uiMode with 0x30 leaves 0x20, which equals
        // UI_MODE_NIGHT_YES, so the dark icon is used; day mode leaves 0x10 and picks the light
        // icon.
        val isDarkMode = (uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES

        if (isDarkMode) {
            binding.imgScreenShare?.setImageResource(R.drawable.icon_share_darkmode)
        } else {
            binding.imgScreenShare?.setImageResource(R.drawable.icon_share)
        }

        recyclerView = view.findViewById(R.id.RecyclerviewFuture)
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // An empty adapter is attached at once so the list has an adapter before the first items
        // arrive from the observers in onViewCreated.
        adapter = EventFutureAdapter(emptyList())
        recyclerView.adapter = adapter
        viewModel.getDayandMonth(requireActivity())
        // The occasion the list row stored is the header's event name
        viewModel.setEventName(Preference.getString(requireActivity(), Key.occasionName).toString())
        binding.rlHeader.visibility = View.VISIBLE
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // ViewModelProvider(this) scopes this instance to the fragment, so it is a different
        // object from viewModel, and its items are not shared with the activity.
        var eventViewMlodel =
            ViewModelProvider(this)[EventFutureViewModel::class.java]
        eventViewMlodel.items.observe(viewLifecycleOwner) {
            adapter.items = it
            adapter.notifyDataSetChanged()
        }

        // Each emission reaches both observers; this one builds a new adapter from the same list
        // and swaps it in for the adapter the first observer just refreshed.
        eventViewMlodel.items.observe(viewLifecycleOwner) { items ->
            adapter = EventFutureAdapter(items)
            recyclerView.adapter = adapter
        }
        eventViewMlodel.getNext10YearsDate(requireActivity())
        fragmentTextUpdateObserver()
        setupClickListeners()
        handleBackPress(view)
    }

    override fun onResume() {
        super.onResume()
        // Checked on every resume, so the lock icon reflects a purchase made on the subscription
        // screen once the user returns here.
        if (Preference.getBoolean(requireContext(), Key.strIsPurchase)) {
            binding.imgAppPurchase.setImageResource(R.drawable.icon_lock2)
        } else {
            binding.imgAppPurchase.setImageResource(R.drawable.icon_lock)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun setupClickListeners() {
        binding.rlScreenShare.setOnClickListener {
            ScreenshotUtil.EventFutureScreenShot(requireActivity(), 800)
        }
        binding.imgBack.setOnClickListener {
            // Here the ad shows only for non-purchasers, and the replace below is not added to the
            // back stack.
            if (!Preference.getBoolean(requireContext(), Key.strIsPurchase)){
                UtilsAds.backpressedInterstitialAdsShow(requireActivity())
            }
            val fragment = AddEventOrBdayFragment()
            val transaction = requireActivity().supportFragmentManager.beginTransaction()
            transaction.replace(R.id.frame_layout, fragment)
            transaction.commit()
        }
        binding.rlAppPurchase.setOnClickListener {
            val intent = Intent(requireContext(), SubcriotionActivity::class.java)
            startActivity(intent)
        }
    }

    private fun handleBackPress(view: View) {
        // The root view must be focusable and focused to receive key events; otherwise the back
        // key listener never fires.
        view.isFocusableInTouchMode = true
        view.requestFocus()
        view.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                // Only the release navigates, so one press commits one transaction.
                if (event.action != KeyEvent.ACTION_UP) return@setOnKeyListener true
                // Unlike the header back icon, this path shows the ad without checking the
                // purchase flag and adds the transaction to the back stack.
                UtilsAds.backpressedInterstitialAdsShow(requireActivity())
                val fragment = AddEventOrBdayFragment()
                val transaction = requireActivity().supportFragmentManager.beginTransaction()
                transaction.replace(R.id.frame_layout, fragment)
                transaction.addToBackStack(null)
                transaction.commit()
                // Returning true consumes the back key, so the activity's own back handling does
                // not run for it.
                true
            } else {
                false
            }
        }
    }

    private fun fragmentTextUpdateObserver() {
        viewModel.uiTextLiveDataForlblBDayDate.observe(viewLifecycleOwner) { text ->
            binding.lblBDayDate.text = text
            // Each update also colours the date text green.
            binding.lblBDayDate.setTextColor(
                resources.getColor(
                    R.color.colorGreen
                )
            )
        }
        viewModel.uiTextLiveDataForEventName.observe(viewLifecycleOwner) { text ->
            binding.lblFutureBirthdays.text = text
        }
    }

}
