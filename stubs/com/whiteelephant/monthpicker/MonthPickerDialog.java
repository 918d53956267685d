// A stand-in for the MonthPicker library's MonthPickerDialog (com.whiteelephant:monthpicker, not served by any
// registry): a dialog with a month and a year wheel (years between the minimum and maximum given); OK reports
// the picked month (0-11) and year to the listener.
package com.whiteelephant.monthpicker;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.text.DateFormatSymbols;

public class MonthPickerDialog {

    public interface OnDateSetListener {
        void onDateSet(int selectedMonth, int selectedYear);
    }

    private final AlertDialog dialog;

    private MonthPickerDialog(AlertDialog dialog) {
        this.dialog = dialog;
    }

    public void show() {
        dialog.show();
    }

    public static class Builder {
        private final Context context;
        private final OnDateSetListener listener;
        private int activatedYear;
        private int activatedMonth;
        private int minYear;
        private int maxYear;
        private String title;

        public Builder(Context context, OnDateSetListener listener, int year, int month) {
            this.context = context;
            this.listener = listener;
            this.activatedYear = year;
            this.activatedMonth = month;
            this.minYear = year;
            this.maxYear = year;
        }

        public Builder setMaxYear(int maxYear) { this.maxYear = maxYear; return this; }

        public Builder setMinYear(int minYear) { this.minYear = minYear; return this; }

        public Builder setActivatedMonth(int activatedMonth) { this.activatedMonth = activatedMonth; return this; }

        public Builder setActivatedYear(int activatedYear) { this.activatedYear = activatedYear; return this; }

        public Builder setTitle(String title) { this.title = title; return this; }

        public MonthPickerDialog build() {
            NumberPicker month = new NumberPicker(context);
            month.setMinValue(0);
            month.setMaxValue(11);
            month.setDisplayedValues(new DateFormatSymbols().getShortMonths());
            month.setValue(activatedMonth);
            NumberPicker year = new NumberPicker(context);
            year.setMinValue(Math.min(minYear, maxYear));
            year.setMaxValue(Math.max(minYear, maxYear));
            year.setValue(Math.max(year.getMinValue(), Math.min(activatedYear, year.getMaxValue())));
            LinearLayout wheels = new LinearLayout(context);
            wheels.addView(month);
            wheels.addView(year);
            AlertDialog dialog = new AlertDialog.Builder(context)
                    .setTitle(title)
                    .setView(wheels)
                    .setPositiveButton(android.R.string.ok, (d, which) -> listener.onDateSet(month.getValue(), year.getValue()))
                    .setNegativeButton(android.R.string.cancel, null)
                    .create();
            return new MonthPickerDialog(dialog);
        }
    }
}
