/*
 * This is the events tab. It shows the stored future events from the activity-scoped
 * AddEventOrBdayViewModel in a RecyclerView, which reloads from the database each time the view is
 * created. The add button swaps this fragment for AddRecordFragment, the share row sends the app
 * link, and the lock row opens the subscription screen. On each resume the purchase flag either
 * hides the ad area or loads a new banner into it.
 */
package com.sydatro.agecaclulator.view

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.sydatro.agecaclulator.Activity.ExitPopupActivity
import com.sydatro.agecaclulator.Activity.SubcriotionActivity
import com.sydatro.agecaclulator.Adapter.AddEventsOrBdayAdapter
import com.sydatro.agecaclulator.R
import com.sydatro.agecaclulator.Utils.Key
import com.sydatro.agecaclulator.Utils.Preference
import com.sydatro.agecaclulator.Utils.UtilsAds
import com.sydatro.agecaclulator.databinding.ActivityAddEventsOrBdayBinding
import com.sydatro.agecaclulator.viewmodel.AddEventOrBdayViewModel
import com.google.android.gms.ads.AdView

class AddEventOrBdayFragment : Fragment() {

    /**
     * Set to null in onDestroyView so the fragment does not keep the old view tree.
     */
    private var _binding: ActivityAddEventsOrBdayBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView.
     */
    private val binding get() = _binding!!

    /**
     * activityViewModels shares one instance with the activity's other fragments, so items
     * outlives this view.
     */
    private val viewModel: AddEventOrBdayViewModel by activityViewModels()
    private lateinit var adapter: AddEventsOrBdayAdapter

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = ActivityAddEventsOrBdayBinding.inflate(inflater, container, false)
        val view = binding.root

        // Only the night bits of uiMode are kept. Any value other than NIGHT_YES, including
        // undefined, picks the light icon.
        val currentNightMode = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        when (currentNightMode) {
            Configuration.UI_MODE_NIGHT_YES -> {
                // The ?. skips the icon when the binding has no imgScreenShare.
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
        // Built here so the adapter reads the purchase state each time the tab is shown.
        adapter = AddEventsOrBdayAdapter(emptyList(), requireActivity())
        binding.RecyclerviewEvents.layoutManager = LinearLayoutManager(requireContext())
        binding.RecyclerviewEvents.adapter = adapter

        // The observer is tied to viewLifecycleOwner, so it is removed at onDestroyView and
        // observers do not pile up when the tab is recreated.
        viewModel.items.observe(viewLifecycleOwner) {
            adapter.updateData(it)
        }
        // The load is requested after observing, and its result reaches the adapter through items.
        viewModel.getFuruteDataFromDB(requireActivity())

        setupClickListeners()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun setupClickListeners() {
        binding.floatingActionButton.setOnClickListener {
            val fragment = AddRecordFragment()
            val transaction = requireActivity().supportFragmentManager.beginTransaction()
            // replace removes this fragment without adding a back-stack entry, so back does not
            // return here.
            transaction.replace(R.id.frame_layout, fragment)
            transaction.commit()
        }
        binding.rlSharelink.setOnClickListener {
            val intent = viewModel.Share(this, getString(R.string.strShareAppLink))
            startActivity(intent)
        }
        binding.rlAppPurchase.setOnClickListener {
            val intent = Intent(requireContext(), SubcriotionActivity::class.java)
            startActivity(intent)
        }
    }

    override fun onResume() {
        super.onResume()
        // The flag is read on every resume, so a purchase made in SubcriotionActivity applies when
        // the user returns.
        if (Preference.getBoolean(requireContext(), Key.strIsPurchase)) {
            binding.imgAppPurchase.setImageResource(R.drawable.icon_lock2)
            binding.llForNative.visibility = View.GONE
        } else {
            binding.imgAppPurchase.setImageResource(R.drawable.icon_lock)
            binding.llForNative.visibility = View.VISIBLE
            bannerAdData()
        }
    }

    /**
     * This runs from the host's back handling. It finishes the host activity, leaving the exit
     * popup on top.
     */
    fun handleBackPressed() {
        val intent = Intent(requireContext(), ExitPopupActivity::class.java)
        startActivity(intent)
        requireActivity().finish()
    }

    fun bannerAdData() {
        // A new AdView is created on each call, so every resume of a non-buyer requests a new
        // banner.
        val mAdView = AdView(requireContext())
        // In place of the banner an earlier resume put there.
        binding.flAdplaceholder.removeAllViews()
        binding.flAdplaceholder.addView(mAdView)
        UtilsAds.loadBanner(requireActivity(), mAdView)
    }
}
