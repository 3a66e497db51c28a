/*
 * This is the add-or-edit form for one future event. onViewCreated binds the shared view model's
 * LiveData to the fields. It then either preloads the form from the argument bundle, which sets
 * itemId for an edit, or clears the view model for a new record. Save copies the on-screen text
 * into the model and validates it. It then converts the picker date stored under Key.eventDate to
 * the table's English pattern and inserts or updates the row through DB_Helper. When notification
 * permission is granted it schedules notifications, and finally it replaces itself with
 * AddEventOrBdayFragment. Key.eventDate must be written and read with the same pickerPattern.
 */
package com.sydatro.agecaclulator.view

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.sydatro.agecaclulator.Activity.NotificationHelper
import com.sydatro.agecaclulator.Activity.SubcriotionActivity
import com.sydatro.agecaclulator.DB_Helper
import com.sydatro.agecaclulator.R
import com.sydatro.agecaclulator.Utils.ConvertToDefaultNumber
import com.sydatro.agecaclulator.Utils.Key
import com.sydatro.agecaclulator.Utils.Preference
import com.sydatro.agecaclulator.databinding.ActivityAddRecordBinding
import com.sydatro.agecaclulator.viewmodel.AddRecordViewModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class AddRecordFragment : Fragment() {

    private var _binding: ActivityAddRecordBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView.
     */
    private val binding get() = _binding!!

    /**
     * The view model is activity-scoped, so its values survive this fragment. That is why a new
     * record clears them first.
     */
    private val viewModel: AddRecordViewModel by activityViewModels()

    /**
     * Row id from the adapter's edit bundle; -1 when a new record is added.
     */
    private var itemId = -1

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = ActivityAddRecordBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are attached before the branch below posts the bundle values into the view
        // model.
        fragmentTextUpdateObserver()
        setupClickListeners()

        val args = arguments
        if (args != null && args.containsKey("item_id")) {
            // Edit: the form starts from the row the adapter put in the bundle
            itemId = args.getInt("item_id")
            // The title text comes from the bundle's UpdateRecord string.
            binding.lblTitle.text = args.getString("UpdateRecord")
            viewModel.uiTextLiveDataEventName.postValue(args.getString("lblEventName"))

            // The stored English date is shown and kept in the picker's own pattern
            val storedDate = SimpleDateFormat("dd MMMM yyyy, EEE HH:mm", Locale.ENGLISH)
                .parse(args.getString("lblBirthdate").toString())
            // Parsing with Locale.ENGLISH matches the table's English month and day names whatever
            // the device language. A string that does not match makes parse throw ParseException.
            val formattedDateTime = SimpleDateFormat(pickerPattern(), Locale.getDefault()).format(storedDate!!)
            Preference.setString(requireActivity(), Key.eventDate, formattedDateTime)
            // Only the displayed text goes through localizationNumbers. The preference keeps the
            // text that pickerPattern can parse back.
            viewModel.getTodaysDate(ConvertToDefaultNumber.localizationNumbers(requireActivity(), formattedDateTime))
            viewModel.getlblReminderDate(args.getString("column_Before_Event_NotificationOn").toString())

            // A stored occasion other than the three known ones is a custom one
            val occasion = args.getString("lblOccasion").toString()
            // The comparison uses the current language's strings, so an occasion saved while
            // another language was active is treated as custom.
            if (occasion == getString(R.string.strBirthdayOccasion) ||
                occasion == getString(R.string.strAnniversaryOccasion) ||
                occasion == getString(R.string.strEngagementOccasion)) {
                viewModel.getUpdateSetOccasion(occasion)
                viewModel.getUpdateSetCustomOccasion("")
                viewModel.customOccasionVisibility.value = View.GONE
            } else {
                viewModel.getUpdateSetOccasion(getString(R.string.strCustomOccasion))
                viewModel.getUpdateSetCustomOccasion(occasion)
                viewModel.customOccasionVisibility.value = View.VISIBLE
            }
        } else {
            // New record: the form and the view model's selections start empty.
            viewModel.uiTextLiveDataEventName.postValue("")
            viewModel.clearLiveDataValues()
            viewModel.customOccasionVisibility.value = View.GONE
        }
    }

    override fun onResume() {
        super.onResume()
        // The flag is read on each resume, so returning from the subscription screen updates the
        // lock icon and hides the native ad area.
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

    /**
     * The date format read from preferences is followed by three spaces and the time. For example,
     * with "dd/MM/yyyy" the pattern is "dd/MM/yyyy   HH:mm".
     */
    private fun pickerPattern() = "${Preference.getDateFormat(requireActivity(), Key.dateFormate)}   HH:mm"

    private fun setupClickListeners() {
        binding.rlBack.setOnClickListener {
            backToEvents()
        }
        binding.imgBack.setOnClickListener {
            backToEvents()
        }
        binding.rlMainScreen.setOnClickListener {
            viewModel.hideKeyboard(requireView())
        }
        binding.rlEnterDate.setOnClickListener {
            viewModel.ShowEnterDatePicker(requireActivity(), requireView())
        }
        binding.rlReminderDate.setOnClickListener {
            viewModel.showReminderDateDateTimePicker(requireActivity(), requireView())
        }
        binding.rlOccasion.setOnClickListener {
            viewModel.hideKeyboard(requireView())
            viewModel.SetOccasion(layoutInflater, requireActivity())
        }
        binding.rlAppPurchase.setOnClickListener {
            val intent = Intent(requireContext(), SubcriotionActivity::class.java)
            startActivity(intent)
        }
        binding.btnSave.setOnClickListener {
            // The model takes the current field text, so validation checks what is on screen.
            viewModel.updateModel(
                binding.lblEnterName.text.toString(),
                binding.lblEnterDate.text.toString(),
                binding.lblOccasion.text.toString(),
                binding.lblCustomOccasion.text.toString()
            )
            // Nothing is written or scheduled unless validation passes.
            if (viewModel.performValidation(requireActivity())) {
                saveRecord()
            }
        }
    }

    private fun saveRecord() {
        val activity = requireActivity()
        val name = binding.lblEnterName.text.toString()
        // When Custom is chosen, the typed custom text is what gets stored as the occasion.
        val occasion = if (viewModel.model.lblOccasion == getString(R.string.strCustomOccasion)) {
            viewModel.model.lblCustomOccasion
        } else {
            viewModel.model.lblOccasion
        }
        val reminderDate = binding.lblReminderDate.text.toString()

        // The picker stores the unlocalized date under Key.eventDate; the table holds it in English
        val eventDate = SimpleDateFormat(pickerPattern(), Locale.getDefault())
            .parse(Preference.getString(activity, Key.eventDate).toString())
        val date = SimpleDateFormat("dd MMMM yyyy, EEE HH:mm", Locale.ENGLISH).format(eventDate!!)

        // The stored flag is 1 when notification permission is granted and 0 otherwise. It also
        // decides below whether anything is scheduled.
        val notificationOn = if (ContextCompat.checkSelfPermission(
                activity,
                Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED) 1 else 0

        val dbHelper = DB_Helper(activity)
        val id = if (itemId == -1) {
            // For a new record, the row id returned by the insert is narrowed from Long to Int. An
            // edit keeps itemId.
            dbHelper.InsertFutureData(name, date, occasion, notificationOn, reminderDate).toInt()
        } else {
            dbHelper.updateFutureData(itemId.toString(), name, notificationOn, date, occasion, reminderDate)
            itemId
        }

        if (notificationOn == 1) {
            // The event is scheduled under the row id and the reminder date under the row id plus
            // one, the two ids that turning the reminder off cancels.
            val reminder: Date? = try {
                // A reminder text that fails to parse becomes null, and the event date is still
                // scheduled.
                SimpleDateFormat(pickerPattern(), Locale.getDefault()).parse(reminderDate)
            } catch (e: Exception) {
                null
            }
            val body = name + " " + getString(R.string.strReminder) + " " + occasion + " " + getString(R.string.strOcurrence)
            NotificationHelper.sendNotification(
                activity,
                listOf(id.toString(), (id + 1).toString()),
                listOf(eventDate, reminder),
                occasion,
                body,
                "0"
            )
        }

        // Runs before leaving the form, while the activity is still at hand.
        viewModel.resetSelections(activity)
        backToEvents()
    }

    private fun backToEvents() {
        // The keyboard is hidden while this view is still attached.
        viewModel.hideKeyboard(requireView())
        val fragment = AddEventOrBdayFragment()
        val transaction = requireActivity().supportFragmentManager.beginTransaction()
        // replace is used without a back-stack entry, so back from the events tab does not reopen
        // this form.
        transaction.replace(R.id.frame_layout, fragment)
        transaction.commit()
    }

    private fun fragmentTextUpdateObserver() {
        viewModel.uiTextLiveDataEnterName.observe(viewLifecycleOwner) {
            binding.lblEnterName.setText(it)
        }
        viewModel.uiTextLiveDataTodaysDate.observe(viewLifecycleOwner) {
            binding.lblEnterDate.text = it
        }
        viewModel.uiTextLiveDataOccasion.observe(viewLifecycleOwner) {
            binding.lblOccasion.text = it
        }
        viewModel.uiTextLiveDataCustomOccasion.observe(viewLifecycleOwner) {
            binding.lblCustomOccasion.setText(it)
        }
        viewModel.uiTextLivelblReminderDate.observe(viewLifecycleOwner) {
            binding.lblReminderDate.text = it
        }
        // The LiveData holds a View visibility constant, which is applied directly to the custom
        // occasion row.
        viewModel.customOccasionVisibility.observe(viewLifecycleOwner) {
            binding.riCustomOccasion.visibility = it
        }
    }
}
