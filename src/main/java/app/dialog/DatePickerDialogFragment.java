/*
 * Shows a date picker in a dialog with OK and Cancel buttons and reports the chosen year, month
 * and day to a DatePickerListener. The title, starting date and limits must be set before the view
 * is created, because onCreateView reads those fields only once, through setupViews. After that,
 * the picker's change callback keeps year, month and day current for OK to report.
 */
package app.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import co.stan.xxnzg.R;

import java.util.Calendar;

import javax.inject.Inject;

import listeners.DatePickerListener;

public class DatePickerDialogFragment extends DialogFragment implements View.OnClickListener {

    public static final String TAG = DatePickerDialogFragment.class.getSimpleName();
    public TextView tvOk;
    public TextView tvCancel;
    public TextView tvHeader;
    public View rootView;
    public DatePickerListener listener;
    public DatePicker datePicker;
    public String title;
    /**
     * -1 means no upper limit; any other value goes to DatePicker.setMaxDate as epoch
     * milliseconds.
     */
    public long maxDate = -1;
    /**
     * This is taken when the fragment is constructed, so by default no day before that moment can
     * be picked unless setMinDate lowers it.
     */
    public long minDate = System.currentTimeMillis();

    /**
     * -1 in any of the three means setupViews fills in today's value. Month is zero-based as in
     * Calendar, so 0 is January.
     */
    public int year = -1;
    public int month = -1;
    public int day = -1;

    @Inject
    public DatePickerDialogFragment() {

    }

    private void onDateChanged(DatePicker datePicker, int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public final void setupViews() {
        tvOk = rootView.findViewById(R.id.datePickerDialogOk);
        tvOk.setOnClickListener(this);
        tvCancel = rootView.findViewById(R.id.datePickerDialogCancel);
        tvCancel.setOnClickListener(this);
        tvHeader = rootView.findViewById(R.id.tv_header);
        // A null title removes the header instead of showing it empty.
        if (title == null) {
            tvHeader.setVisibility(View.GONE);
        } else {
            tvHeader.setVisibility(View.VISIBLE);
            tvHeader.setText(title);
        }

        datePicker = rootView.findViewById(R.id.datePickerDialog);

        if (year == -1) {
            year = Calendar.getInstance().get(Calendar.YEAR);
        }
        if (month == -1) {
            month = Calendar.getInstance().get(Calendar.MONTH);
        }
        if (day == -1) {
            day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        }

        datePicker.setMinDate(minDate);

        if (maxDate != -1) {
            datePicker.setMaxDate(maxDate);
        }

        // Seeds the picker with the resolved fields and routes each later change back into them,
        // and those fields are what OK reports.
        datePicker.init(year, month, day, (datePicker, year, month, day) -> onDateChanged(datePicker, year, month, day));
    }

    public void setListener(DatePickerListener listener) {
        this.listener = listener;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDate(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public void setMaxDate(long maxDateInms) {
        this.maxDate = maxDateInms;
    }

    public void setMinDate(long minDateInms) {
        this.minDate = minDateInms;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == tvOk.getId()) {
            if (listener != null) {
                // The month is passed on zero-based. With no listener set, OK only closes the
                // dialog.
                listener.onDateSet(year,
                        month, day);
            }
            dismiss();
        } else if (v.getId() == tvCancel.getId()){
            dismiss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.dialog_fragment_datepicker, container);
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(false);
        setupViews();
        return rootView;
    }
}
