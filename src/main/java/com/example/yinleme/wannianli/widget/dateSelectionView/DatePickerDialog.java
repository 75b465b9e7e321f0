/*
 * Year, month and day picker bounded to 1901-01-01 .. 2099-12-31, opening on today. OK keeps the
 * picked date for getSelectedDate, closes and calls onDoneClick; cancel closes and calls
 * onCancelClick.
 */
package com.example.yinleme.wannianli.widget.dateSelectionView;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import com.example.yinleme.wannianli.R;

import java.util.Calendar;

public class DatePickerDialog extends BaseDialogFragment {
    /**
     * Starts at the current time, so the first opening shows today. OK overwrites it, so a later
     * opening of the same instance starts on the last picked date.
     */
    private final Calendar selectedDate = Calendar.getInstance();

    /** Type 0 picks year, month and day, the only kind the pages ask for. */
    public static DatePickerDialog newInstance(int type, ActionListener listener) {
        DatePickerDialog dialog = new DatePickerDialog();
        // The listener is kept in a field, not in the arguments. A dialog the system recreates
        // therefore has none, and the null checks skip the callbacks.
        dialog.actionListener = listener;
        return dialog;
    }

    /**
     * Returns the live Calendar, not a copy. Its MONTH is 0-based, so a 1-12 month for
     * LunarCalender is get(MONTH) + 1. A caller that changes it also moves where the next opening
     * starts.
     */
    public Calendar getSelectedDate() {
        return selectedDate;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_date_picker, container, false);
        final DatePicker picker = view.findViewById(R.id.date_picker);
        Calendar bound = Calendar.getInstance();
        // Calendar months are 0-based. Milliseconds keep the current time's value, since set
        // leaves that field untouched.
        bound.set(1901, Calendar.JANUARY, 1, 0, 0, 0);
        picker.setMinDate(bound.getTimeInMillis());
        bound.set(2099, Calendar.DECEMBER, 31, 23, 59, 59);
        picker.setMaxDate(bound.getTimeInMillis());
        // DatePicker months are 0-based too, so the values pass straight through.
        picker.updateDate(selectedDate.get(Calendar.YEAR), selectedDate.get(Calendar.MONTH), selectedDate.get(Calendar.DAY_OF_MONTH));
        view.findViewById(R.id.tv_date_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // clear() zeroes the time fields first, so the kept date is midnight of the picked
                // day.
                selectedDate.clear();
                selectedDate.set(picker.getYear(), picker.getMonth(), picker.getDayOfMonth());
                // The dialog is dismissed before the listener runs, so the callback finds it
                // already closed.
                dismiss();
                if (actionListener != null) {
                    actionListener.onDoneClick(DatePickerDialog.this);
                }
            }
        });
        view.findViewById(R.id.tv_date_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (actionListener != null) {
                    actionListener.onCancelClick(DatePickerDialog.this);
                }
            }
        });
        return view;
    }
}
