/*
 * Builds a dialog with a date picker and a 24-hour time picker, filled from the parent journey
 * form's view model, and on OK sends the chosen date and time back to that form. onCreateDialog
 * inflates the layout and binds both pickers before initDatePicker and initTimePicker read them.
 * Both pickers' change listeners call onTimeSelected, which moves the time forward to now when
 * today is shown with an earlier time. The view model comes from the parent fragment, so the
 * dialog must be shown as a child of a JourneyFormFragment.
 */
package fr.selberex.android.ui

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.DatePicker
import android.widget.TimePicker
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import fr.selberex.android.R
import fr.selberex.android.fragment.journey.DateModel
import fr.selberex.android.fragment.journey.JourneyFormFragment
import fr.selberex.android.fragment.journey.JourneyViewModel
import java.util.Calendar
import java.util.GregorianCalendar

class DateTimePickerDialog : DialogFragment() {

    lateinit var datePicker: DatePicker
    lateinit var timePicker: TimePicker

    /**
     * Looks up the platform's "year" view id at runtime and hides that view inside the date
     * picker. If the id resolves to 0, nothing is hidden, and lookup exceptions are only logged.
     */
    private fun hideYearField() {
        try {
            val yearSpinnerId: Int = resources.getIdentifier("year", "id", "android")
            val yearSpinner = if (yearSpinnerId != 0) {
                datePicker.findViewById<View>(yearSpinnerId)
            } else null

            yearSpinner?.visibility = View.GONE
        } catch (securityException: SecurityException) {
            Log.d("ERROR", securityException.message ?: "")
        } catch (illegalArgumentException: IllegalArgumentException) {
            Log.d("ERROR", illegalArgumentException.message ?: "")
        }
    }

    private fun initDatePicker() {
        hideYearField()
        datePicker.run {
            minDate = viewModel.minDatePickerValue
            maxDate = viewModel.maxDatePickerValue
            // The date-change listener ignores the new date values and re-checks the time picker's
            // current time, so switching to today can push the time forward.
            init(
                viewModel.dateToDisplay.year,
                viewModel.dateToDisplay.month,
                viewModel.dateToDisplay.day,
            ) { _, _, _, _ ->
                onTimeSelected(
                    timePicker.currentHour, timePicker.currentMinute
                )
            }
        }
    }

    private fun initTimePicker() {
        timePicker.apply {
            setIs24HourView(true)
            currentHour = viewModel.dateToDisplay.hour
            currentMinute = viewModel.dateToDisplay.minute
            setOnTimeChangedListener { _, hour, minute ->
                onTimeSelected(hour, minute)
            }
        }
    }

    /**
     * Lazy, so the cast to JourneyFormFragment first runs inside initDatePicker; any other parent
     * throws ClassCastException there.
     */
    private val viewModel: JourneyViewModel by lazy {
        val parentFragment = (parentFragment as JourneyFormFragment)
        ViewModelProvider(parentFragment).get(JourneyViewModel::class.java)
    }

    // On today's date, a time already past is reset to the current time.
    private fun onTimeSelected(hour: Int, minute: Int) {
        val calendar: Calendar = GregorianCalendar()
        // Example: at 14:30 today, choosing 13:45 or 14:10 resets the picker to 14:30, while 14:30
        // itself stays, because only strictly earlier times are replaced. Both sides use
        // zero-based months.
        if (calendar.get(Calendar.YEAR) == datePicker.year &&
            calendar.get(Calendar.MONTH) == datePicker.month &&
            calendar.get(Calendar.DAY_OF_MONTH) == datePicker.dayOfMonth &&
            (calendar.get(Calendar.HOUR_OF_DAY) > hour ||
                    (calendar.get(Calendar.HOUR_OF_DAY) == hour &&
                            calendar.get(Calendar.MINUTE) > minute))
        ) {
            val currentHour = calendar.get(Calendar.HOUR_OF_DAY)
            val currentMinute = calendar.get(Calendar.MINUTE)
            // Setting the picker can fire its listener again; that second check finds the time no
            // longer earlier and changes nothing.
            timePicker.currentHour = currentHour
            timePicker.currentMinute = currentMinute
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(activity, R.style.DatePickerTheme)
        val inflater = requireActivity().layoutInflater
        val view = inflater.inflate(R.layout.dialog_datetime, null)
        datePicker = view.findViewById(R.id.datePicker)
        datePicker.run {
            // Blocking descendant focus keeps the pickers' inner text fields from taking focus, so
            // the soft keyboard does not open.
            descendantFocusability = DatePicker.FOCUS_BLOCK_DESCENDANTS
        }
        timePicker = view.findViewById(R.id.timePicker)
        timePicker.descendantFocusability = TimePicker.FOCUS_BLOCK_DESCENDANTS
        // The date listener reads timePicker only when it fires later, so initialising the date
        // picker first is fine once both views are bound.
        initDatePicker()
        initTimePicker()


        // On OK the DateModel carries the pickers' shown values, with DatePicker's zero-based
        // month, and is emitted to the parent's flow. Nothing is sent if the parent is not a
        // JourneyFormFragment or returns no flow.
        builder.setView(view)
            .setPositiveButton("OK") { _, _ ->
                val year = datePicker.year
                val month = datePicker.month
                val day = datePicker.dayOfMonth

                val hour = timePicker.currentHour
                val minute = timePicker.currentMinute
                (parentFragment as? JourneyFormFragment)?.getDateSelected()?.tryEmit(DateModel(year, month, day, hour, minute))
            }
            .setNegativeButton(resources.getString(R.string.cancel), CancelClickListener)
            .setTitle(resources.getString(R.string.journey_form_date_picker_title))

        return builder.create()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
