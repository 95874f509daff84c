// Stand-in for com.bigkoo.pickerview.view.TimePickerView (Android-PickerView, not served here): show() asks for
// the date with Android's DatePickerDialog (within the builder's range) when year/month/day are picked, then
// for the time with a 24-hour TimePickerDialog when hours/minutes are picked, and hands the result to
// OnTimeSelectListener.onTimeSelect(date, null). Fields not picked keep the values of the start date.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.util.Calendar;

public class TimePickerView {
    private final TimePickerBuilder b;

    public TimePickerView(TimePickerBuilder builder) {
        b = builder;
    }

    public void show() {
        Calendar c = (Calendar) (b.date != null ? b.date : Calendar.getInstance()).clone();
        if (b.type[0] || b.type[1] || b.type[2]) {
            DatePickerDialog dialog = new DatePickerDialog(b.context, (view, year, month, day) -> {
                c.set(year, month, day);
                if (b.type[3] || b.type[4]) {
                    pickTime(c);
                } else {
                    b.listener.onTimeSelect(c.getTime(), null);
                }
            }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
            if (b.startDate != null) dialog.getDatePicker().setMinDate(b.startDate.getTimeInMillis());
            if (b.endDate != null) dialog.getDatePicker().setMaxDate(b.endDate.getTimeInMillis());
            show(dialog);
        } else {
            pickTime(c);
        }
    }

    private void pickTime(Calendar c) {
        show(new TimePickerDialog(b.context, (view, hour, minute) -> {
            c.set(Calendar.HOUR_OF_DAY, hour);
            c.set(Calendar.MINUTE, minute);
            b.listener.onTimeSelect(c.getTime(), null);
        }, c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), true));
    }

    private void show(AlertDialog dialog) {
        dialog.show();
        if (b.submitColor != 0) dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(b.submitColor);
        if (b.cancelColor != 0) dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(b.cancelColor);
    }
}
