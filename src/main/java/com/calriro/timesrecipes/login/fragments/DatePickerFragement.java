package com.calriro.timesrecipes.login.fragments;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.DatePicker;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.calriro.timesrecipes.common.FoodUtils;
import com.calriro.timesrecipes.login.views.CustomDatePickerDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Date of birth picker. The chosen date is handed on as "dd MMM yyyy", the form the profile screen
 * shows and FoodUtils.formatDate reads back.
 */
public class DatePickerFragement extends DialogFragment {

    private OnDateSetListener mOnDateSetListener;

    public void setOnDateSetListener(OnDateSetListener onDateSetListener) {
        mOnDateSetListener = onDateSetListener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return CustomDatePickerDialog.getInstance(getActivity(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                Calendar calendar = Calendar.getInstance();
                calendar.set(year, month, dayOfMonth);
                String date = new SimpleDateFormat(FoodUtils.DATE_FORMAT.DD_MMM_YYYY.toString(), Locale.getDefault())
                        .format(calendar.getTime());
                // The listener is not kept when the dialog is re-created, so it may be gone here.
                if (mOnDateSetListener != null) {
                    mOnDateSetListener.onDateSet(date);
                }
            }
        });
    }

    public interface OnDateSetListener {
        void onDateSet(String date);
    }
}
