/*
 * Shows a time picker in a dialog with OK and Cancel buttons and reports the chosen hour and
 * minute to a TimePickerListener. setTime must run before the view is created, since onCreateView
 * configures the picker from the fields only once, through setupViews. After that, the picker's
 * change callback keeps hour and minute current for OK to report.
 */
package app.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.fragment.app.DialogFragment;

import co.stan.xxnzg.R;

import java.util.Calendar;

import listeners.TimePickerListener;

public class TimePickerDialogFragment extends DialogFragment implements View.OnClickListener {

    public static final String TAG = TimePickerDialogFragment.class.getSimpleName();
    public TextView tvOk;
    public TextView tvCancel;
    public View rootView;
    public TimePickerListener listener;

    /**
     * -1 means unset, and setupViews replaces it with the current time of day, with the hour in 0
     * to 23.
     */
    public int hour = -1;
    public int minute = -1;
    /**
     * false shows the picker in 12-hour mode; the reported hour stays in 0 to 23 either way.
     */
    public boolean is24Hour = false;

    public void setTime(int hour, int minutes, boolean is24Hour) {
        this.hour = hour;
        this.minute = minutes;
        this.is24Hour = is24Hour;
    }

    private void onTimeChanged(TimePicker timePicker, int hour, int minute) {
        this.hour = hour;
        this.minute = minute;
    }

    public final void setupViews() {
        tvOk = rootView.findViewById(R.id.timePickerDialogOk);
        tvOk.setOnClickListener(this);
        tvCancel = rootView.findViewById(R.id.timePickerDialogCancel);
        tvCancel.setOnClickListener(this);

        TimePicker timePicker = rootView.findViewById(R.id.timePickerDialog);
        timePicker.setIs24HourView(is24Hour);
        if (hour != -1) {
            timePicker.setCurrentHour(hour);
        } else {
            // The picker is left as it is, but the field takes the current hour, so OK without any
            // change still reports a value other than -1.
            hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        }

        if (minute != -1) {
            timePicker.setCurrentMinute(minute);
        } else {
            minute = Calendar.getInstance().get(Calendar.MINUTE);
        }

        timePicker.setOnTimeChangedListener((timePicker1, hour, minutes) ->
                onTimeChanged(timePicker1, hour, minutes));
    }

    public void setListener(TimePickerListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == tvOk.getId()) {
            if (listener != null) {
                // With no listener set, OK only closes the dialog.
                listener.onTimeSet(hour, minute);
            }
            dismiss();
        } else if (v.getId() == tvCancel.getId()){
            dismiss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.dialog_fragment_timepicker, container);
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(false);
        setupViews();
        return rootView;
    }
}
