/*
 * Shows a date picker that opens on today and only allows dates from about a hundred years ago up
 * to now. Instances come from the static factory. Construction sets the picker's range.
 * onDateChanged then compares each picked date with the stored lower bound to enable or disable
 * the confirm button.
 */
package com.calriro.timesrecipes.login.views;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Button;
import android.widget.DatePicker;

import java.util.Calendar;

public class CustomDatePickerDialog extends DatePickerDialog {

    private Calendar mCalendar;
    private Button positive;

    /**
     * Both constructors end in init, so every instance gets the same date range.
     */
    private CustomDatePickerDialog(Context context, OnDateSetListener listener, int year, int month, int day) {
        super(context, listener, year, month, day);

        init();
    }

    private CustomDatePickerDialog(Context context, int theme, OnDateSetListener listener, int year, int month, int day) {
        super(context, theme, listener, year, month, day);

        init();
    }

    public static CustomDatePickerDialog getInstance(Context context,
                                                     DatePickerDialog.OnDateSetListener dateSetListener) {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        return new CustomDatePickerDialog(context, dateSetListener, year, month, day);
    }

    private void init() {
        DatePicker datePicker = getDatePicker();
        // Future dates can't be picked because the maximum is the moment the dialog was built.
        datePicker.setMaxDate(System.currentTimeMillis());
        // The lower bound is now minus 100 years plus one day. If today is day D of year Y, the
        // earliest date is day D+1 of year Y-100. mCalendar keeps this moment for the checks in
        // onDateChanged.
        mCalendar = Calendar.getInstance();
        mCalendar.add(Calendar.YEAR, -100);
        mCalendar.add(Calendar.DATE, 1);
        datePicker.setMinDate(mCalendar.getTimeInMillis());
    }

    @Override
    public void onDateChanged(DatePicker view, int year, int month, int dayOfMonth) {
        super.onDateChanged(view, year, month, dayOfMonth);
        // mCalendar is set only in init, so this skips any date change reported before init has
        // run.
        if (mCalendar != null) {
            // The positive button is looked up on the first change and then cached.
            if (positive == null) {
                positive = getButton(DialogInterface.BUTTON_POSITIVE);
            }

            Calendar calendar = Calendar.getInstance();
            // set replaces only the year, month and day, so the time of day stays at the current
            // time. That time is later than the time stored in mCalendar, so picking exactly the
            // earliest allowed day still enables the button.
            calendar.set(year, month, dayOfMonth);

            // Only a date strictly before the lower bound disables confirmation; every other date
            // enables it again.
            if (mCalendar.after(calendar)) {
                if (positive != null) {
                    positive.setEnabled(false);
                }
            } else {
                if (positive != null) {
                    positive.setEnabled(true);
                }
            }
        }
    }
}
