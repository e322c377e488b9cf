/*
 * Collects the schedule for a test (a single date and time for offline and non-CMS tests; start,
 * end and result date-times for online CLP_CMS or TB_CMS tests) plus the attempt limit and SMS
 * choices, and sends each value to the hosting activity through TestTimingListener. The arguments
 * built by newInstance are read in onViewReady, which fills the labels, configures the views and
 * only then binds the click and toggle handlers. Each date picker callback stores the day and, for
 * start, end and result, chains straight into a time picker, whose callback reports the finished
 * Calendar to the listener. validateAndSubmit checks the inputs in a fixed order and ends in
 * listener.save(), reached either directly or through saveData.
 */
package testtiming;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import co.classplus.app.data.model.base.BatchBaseModel;
import co.classplus.app.data.model.base.TestBaseModel;
import co.stan.xxnzg.R;

import app.base.ui.BasePermissionFragment;
import app.common.utils.TestConstants;
import app.ui.binding.FragmentTestTimingsBinding;
import app.dialog.DatePickerDialogFragment;
import app.dialog.TimePickerDialogFragment;

import java.util.Calendar;
import java.util.regex.Pattern;

import javax.inject.Inject;

import app.common.utils.ViewUtils;

public class TestTimingFragment extends BasePermissionFragment {

    public static final String TAG = TestTimingFragment.class.getSimpleName();
    /**
     * Filled from the arguments in onViewReady; its creation date is the earliest day allowed when
     * picking an offline test date.
     */
    public BatchBaseModel batch;
    public TestBaseModel test;
    /**
     * Date and time of an offline or non-CMS test, kept in two separate calendars; time only
     * supplies the hour and minute.
     */
    public Calendar date;
    public Calendar time;
    /**
     * Start, end and result moments of a CMS online test, each holding both date and time in one
     * Calendar.
     */
    public Calendar startTime;
    /**
     * Set by the update*Text methods. In edit mode these flags decide whether the time picker
     * preselects the stored time and whether saveData re-sends the stored value.
     */
    public boolean startTimeSet = false;
    public Calendar endTime;
    public boolean endTimeSet = false;
    public Calendar resultTime;
    public boolean resultTimeSet = false;
    /**
     * Records whether a result time arrived in the arguments. The result time picker only consults
     * it in edit mode.
     */
    public boolean hasResultTime = false;
    /**
     * Attempt limit, where -1 stands for unlimited attempts. It starts from the argument PARAM_NOA
     * and is overwritten by the unlimited toggle or by a validated entry.
     */
    public long attempts = 0;
    public boolean isEdit = false;
    public TestTimingListener listener;
    public FragmentTestTimingsBinding binding;

    @Inject
    public TestPresenter<Object> presenter;

    /**
     * Accepts only positive values: the digits must start with 1 to 9. For example 5 and 120
     * match, while 0 gives "0" and -1 gives "-1", and both fail.
     */
    public static boolean isValidAttempts(long attempts) {
        Pattern pattern = Pattern.compile("[1-9][0-9]*", Pattern.CASE_INSENSITIVE);
        return pattern.matcher(String.valueOf(attempts)).matches();
    }

    /**
     * Month is zero-based as Calendar expects. A newly created calendar keeps the current hour and
     * minute, but only its date fields are used here.
     */
    private void setDate(int year, int month, int day) {
        if (date == null) {
            date = Calendar.getInstance();
        }

        date.set(Calendar.YEAR, year);
        date.set(Calendar.MONTH, month);
        date.set(Calendar.DAY_OF_MONTH, day);

        // The listener is told about every date change at once, unlike the start, end and result
        // dates, which are reported only after their time is chosen.
        listener.setDate(date);
        updateDateText();
    }

    /**
     * Stores only the day, then opens the time picker. setEndTime both completes endTime and
     * reports it to the listener.
     */
    private void setEndDate(int year, int month, int day) {
        if (endTime == null) {
            endTime = Calendar.getInstance();
        }

        endTime.set(Calendar.YEAR, year);
        endTime.set(Calendar.MONTH, month);
        endTime.set(Calendar.DAY_OF_MONTH, day);

        showEndTimePicker();
    }

    /**
     * Same two-step flow as setEndDate, but for the result date; the listener hears about it in
     * setResultTime.
     */
    private void setResultDate(int year, int month, int day) {
        if (resultTime == null) {
            resultTime = Calendar.getInstance();
        }

        resultTime.set(Calendar.YEAR, year);
        resultTime.set(Calendar.MONTH, month);
        resultTime.set(Calendar.DAY_OF_MONTH, day);

        showResultTimePicker();
    }

    /**
     * Same two-step flow for the start date, finished by setStartTime.
     */
    private void setStartDate(int year, int month, int day) {
        if (startTime == null) {
            startTime = Calendar.getInstance();
        }

        startTime.set(Calendar.YEAR, year);
        startTime.set(Calendar.MONTH, month);
        startTime.set(Calendar.DAY_OF_MONTH, day);

        showStartTimePicker();
    }


    /**
     * Time picker callback. date is non-null here because showTimePicker refuses to open without
     * it.
     */
    private void setTime(int hour, int minute) {
        if (time == null) {
            time = Calendar.getInstance();
        }

        // For online tests a time already in the past on the chosen date is rejected and the
        // picker reopens. The time field stays unchanged, so the user must pick again.
        if (presenter.isTimeInPast(date, hour, minute)
                && test.getTestType() == TestConstants.TestType.Online.getValue()) {
            showToast(getString(R.string.online_test_time_should_after_current_time));
            showTimePicker();
            return;
        }

        time.set(Calendar.HOUR_OF_DAY, hour);
        time.set(Calendar.MINUTE, minute);

        listener.setTime(time);
        updateTimeText();
    }

    private void onStartDateClicked(View view) {
        showStartDatePicker();
    }

    private void onEndDateClicked(View view) {
        showEndDatePicker();
    }

    /**
     * Only turning SMS off gives feedback. The checkbox state itself is read again at submit time.
     */
    private void onSmsToggled(CompoundButton compoundButton, boolean b) {
        if (!b) {
            showToast(getString(R.string.sms_will_not_be_sent));
        }
    }

    private void onResultDateClicked(View view) {
        showResultDatePicker();
    }

    private void onDateClicked(View v) {
        showDatePicker();
    }

    private void onTimeClicked(View v) {
        showTimePicker();
    }

    private void onNextClicked(View view) {
        validateAndSubmit();
    }

    /**
     * Checks run in order and the first failure shows a message and returns, so nothing is
     * reported to the listener until every earlier check has passed.
     */
    public void validateAndSubmit() {
        long attempts;

        // CMS online tests use the start and end fields. Every other test, including offline ones,
        // uses the date and time fields in the else branch.
        if (test.getTestType() == TestConstants.TestType.Online.getValue()
                && (test.getOnlineTestType() == TestConstants.OnlineTestType.CLP_CMS.getValue()
                || test.getOnlineTestType() == TestConstants.OnlineTestType.TB_CMS.getValue())) {

            // The labels still showing their placeholder text means the user never picked that
            // value, because the pickers and update methods replace the label.
            if (binding.tvSelectStartTime.getText()
                    .equals(getString(R.string.select_start_date_time)) ||
                    binding.tvSelectEndTime.getText()
                            .equals(getString(R.string.select_end_date_time))) {

                onMessageAction(getString(R.string.select_start_end_date_time));
                return;
            }

            if (presenter.isBeforeNow(startTime)) {
                showToast(getString(R.string.test_start_time_should_be_after_current_time));
                return;
            }

            // End time is checked on its own against now, then against the start time. For
            // example, start 10:00 and end 09:30, both tomorrow, pass the first two checks and
            // fail the third.
            if (presenter.isBeforeNow(endTime)) {
                showToast(getString(R.string.test_time_should_be_after_current_time));
                return;
            }

            if (!presenter.isEndAfterStart(startTime, endTime)) {
                showToast(getString(R.string.end_time_should_after_start_time));
                return;
            }

            // When the unlimited box is checked, the field attempts already holds -1 from the
            // toggle and this whole block is skipped.
            if (!binding.cbNoa.isChecked()) {
                if (TextUtils.isEmpty(binding.etNoOfAttempts.getText()
                        .toString())) {
                    onMessageAction(getString(R.string.select_attempts));
                    return;
                }

                // This point is reached only when the unlimited box is unchecked, because the
                // field then holds the "unlimited" label, which would not parse. parseLong throws
                // NumberFormatException for text beyond the long range, which is shown as an
                // invalid attempts value.
                try {
                    attempts = Long.parseLong(binding.etNoOfAttempts.getText()
                            .toString());
                } catch (NumberFormatException e) {
                    showToast(getString(R.string.minimum_attempts_alert));
                    return;
                }

                if (!isValidAttempts(attempts)) {
                    showToast(getString(R.string.minimum_attempts_alert));
                    return;
                }

                // In edit mode the limit may not drop below the value the test came with. If
                // PARAM_NOA was 3, entering 2 is refused and 5 is accepted. The field is only
                // written after the checks pass.
                if (isEdit) {
                    if (attempts < getArguments().getLong("PARAM_NOA")) {
                        showToast(getString(R.string.minimum_attempts_message));
                        return;
                    } else {
                        this.attempts = attempts;
                    }
                } else {
                    this.attempts = attempts;
                }

            }

            // With results enabled, one of the two radio buttons must be chosen before submission.
            if (binding.swTestResult.isChecked()) {
                if (!binding.rbDeadline.isChecked() && !binding.rbSpecificDate.isChecked()) {
                    showToast(getString(R.string.select_result_date));
                    return;
                }

                if (binding.rbDeadline.isChecked()) {
                    // The deadline option makes resultTime the same Calendar object as endTime, so
                    // a later change to one is a change to both.
                    resultTime = endTime;
                    listener.setResultTime(resultTime);
                }

                if (binding.rbSpecificDate.isChecked()) {
                    if (resultTime == null) {
                        showToast(getString(R.string.select_result_date));
                        return;
                    }

                    // This is the same ordering check used for start and end, with resultTime in
                    // the start position and endTime in the end position. A true answer stops
                    // submission.
                    if (presenter.isEndAfterStart(resultTime, endTime)) {
                        showToast(getString(R.string.result_date_after_end_date_msg));
                        return;
                    }
                }
            }

            saveData();

        } else {
            // The non-CMS path does not go through saveData, so no attempt limit is reported to
            // the listener here.
            if (binding.tvSelectDate.getText()
                    .equals(getString(R.string.select_date)) || binding.tvSelectTime.getText()
                    .equals(getString(R.string.select_time))) {
                onMessageAction(getString(R.string.select_date_time));
                return;
            }

            // time is read directly here. The placeholder check above is what ensures a time was
            // picked.
            if ((presenter.isTimeInPast(date, time.get(Calendar.HOUR_OF_DAY), time.get(Calendar.MINUTE))
                    && test.getTestType() == TestConstants.TestType.Online.getValue())) {
                showToast(getString(R.string.online_test_time_should_after_current_time));
                return;
            }

            // The deadline option copies the test's end time string into its result time.
            if (binding.swTestResult.isChecked() && binding.rbDeadline.isChecked()) {
                test.setResultTime(test.getEndTime());
            }

            test.setResultSMS(binding.cbRemindSmsTest.isChecked() ? 1 : 0);
            listener.setSmsEnabled(binding.cbSendSmsTest.isChecked());
            listener.save();
        }

    }

    private void onResultPublishClicked(View v) {
        // Tapping the deadline label checks its radio button, which runs onResultDateToggled.
        binding.rbDeadline.setChecked(true);
    }

    @SuppressLint("SetTextI18n")
    public void onUnlimitedAttemptsToggled(CompoundButton compoundButton, boolean b) {
        if (b) {
            if (!isEdit || attempts != -1) {
                showToast(getString(R.string.uncheck_to_set_attempts_limit));
            }
            binding.etNoOfAttempts.setText(getString(R.string.unlimited));
            binding.etNoOfAttempts.setEnabled(false);
            attempts = -1;
        } else {
            attempts = 1;
            binding.etNoOfAttempts.setText("" + attempts);
            binding.etNoOfAttempts.setEnabled(true);
        }
    }

    /**
     * Preselects any date already chosen. Offline tests cannot be scheduled before the batch was
     * created.
     */
    public void showDatePicker() {
        DatePickerDialogFragment datePicker = new DatePickerDialogFragment();

        if (date != null) {
            datePicker.setDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH),
                    date.get(Calendar.DAY_OF_MONTH));
        }

        if (test.getTestType() == TestConstants.TestType.Offline.getValue()){
            datePicker.setMinDate(presenter.parseDateMillis(batch.getCreatedDate()));
        }

        datePicker.setListener((year, month, day) -> setDate(year, month, day));
        datePicker.show(getChildFragmentManager(), DatePickerDialogFragment.TAG);
    }

    /**
     * Reads the preselection from a copy, so showing the picker leaves endTime unchanged.
     */
    public void showEndDatePicker() {
        DatePickerDialogFragment datePicker = new DatePickerDialogFragment();

        if (endTime != null) {

            Calendar newCal = Calendar.getInstance();
            newCal.setTimeInMillis(endTime.getTimeInMillis());

            datePicker.setDate(newCal.get(Calendar.YEAR), newCal.get(Calendar.MONTH),
                    newCal.get(Calendar.DAY_OF_MONTH));
        }

        datePicker.setListener(this::setEndDate);
        datePicker.show(getChildFragmentManager(), DatePickerDialogFragment.TAG);
    }

    public void showResultDatePicker() {
        DatePickerDialogFragment datePicker = new DatePickerDialogFragment();

        if (resultTime != null) {
            Calendar newCal = Calendar.getInstance();
            newCal.setTimeInMillis(resultTime.getTimeInMillis());

            datePicker.setDate(newCal.get(Calendar.YEAR), newCal.get(Calendar.MONTH),
                    newCal.get(Calendar.DAY_OF_MONTH));
        }

        datePicker.setListener(this::setResultDate);
        datePicker.show(getChildFragmentManager(), DatePickerDialogFragment.TAG);
    }

    public void showStartDatePicker() {
        DatePickerDialogFragment datePicker = new DatePickerDialogFragment();

        if (startTime != null) {
            Calendar newCal = Calendar.getInstance();
            newCal.setTimeInMillis(startTime.getTimeInMillis());

            datePicker.setDate(newCal.get(Calendar.YEAR), newCal.get(Calendar.MONTH),
                    newCal.get(Calendar.DAY_OF_MONTH));
        }

        datePicker.setListener(this::setStartDate);
        datePicker.show(getChildFragmentManager(), DatePickerDialogFragment.TAG);
    }

    /**
     * The date must come first because setTime checks the picked hour and minute against that
     * date.
     */
    public void showTimePicker() {
        if (date == null) {
            onMessageAction(getString(R.string.select_date_first));
            return;
        }

        TimePickerDialogFragment timePicker = new TimePickerDialogFragment();

        if (time != null) {
            timePicker.setTime(time.get(Calendar.HOUR_OF_DAY), time.get(Calendar.MINUTE), false);
        }

        timePicker.setListener(this::setTime);
        timePicker.show(getChildFragmentManager(), TimePickerDialogFragment.TAG);
    }

    public final void updateDateText() {
        binding.tvSelectDate.setText(presenter.formatDate(date));
    }

    /**
     * Marks the end time as set the first time its label is filled, which affects
     * showEndTimePicker and saveData in edit mode.
     */
    public final void updateEndDateText() {
        binding.tvSelectEndTime.setText(presenter.formatDateTime(endTime));
        if (!endTimeSet) {
            endTimeSet = true;
        }
    }

    public final void updateResultDateText() {
        binding.tvSpecificDate.setText(presenter.formatDateTime(resultTime));
        if (!resultTimeSet) {
            resultTimeSet = true;
        }
    }

    public final void updateStartDateText() {
        binding.tvSelectStartTime.setText(presenter.formatDateTime(startTime));
        if (!startTimeSet) {
            startTimeSet = true;
        }
    }

    public final void updateTimeText() {
        binding.tvSelectTime.setText(presenter.formatTime(time));
    }

    /**
     * Called last in onViewReady. The checkbox states set there (unlimited attempts, SMS)
     * therefore do not fire these handlers during setup.
     */
    public final void bindListeners() {
        binding.tvSelectStartTime.setOnClickListener(this::onStartDateClicked);
        binding.tvSelectEndTime.setOnClickListener(this::onEndDateClicked);
        binding.cbSendSmsTest.setOnCheckedChangeListener(this::onSmsToggled);
        binding.llSelectResultDate.setOnClickListener(this::onResultDateClicked);
        binding.tvSelectDate.setOnClickListener(this::onDateClicked);
        binding.tvSelectTime.setOnClickListener(this::onTimeClicked);
        binding.btnDone.setOnClickListener(this::onNextClicked);
        binding.cbNoa.setOnCheckedChangeListener(this::onUnlimitedAttemptsToggled);
    }

    /**
     * Runs from onCreateView, so the presenter exists before onViewReady uses it.
     */
    public final void injectDependencies() {
        buildComponent().inject(this);
        presenter.attachView(this);
    }

    @SuppressLint("SetTextI18n")
    public final void setupTestViews(TestBaseModel model) {
        boolean isCmsTest = model.getTestType() == TestConstants.TestType.Online.getValue()
                && (model.getOnlineTestType() == TestConstants.OnlineTestType.CLP_CMS.getValue()
                || model.getOnlineTestType() == TestConstants.OnlineTestType.TB_CMS.getValue());

        binding.tvNote.setVisibility(ViewUtils.getVisibility
                (model.getOnlineTestType() != TestConstants.OnlineTestType.TB_CMS.getValue()));

        if (isCmsTest) {
            binding.swTestResult.setText(getString(R.string
                    .fragment_test_timings_sw_test_result_text));
            binding.tvNote.setText(R.string.result_combination_msg);
        } else {
            binding.swTestResult.setText(R.string.show_rank);
            binding.tvNote.setText(R.string.push_toggle_to_give_rank);
        }

        // 1 means results are shown and 0 means hidden. Any other value leaves the switch and the
        // reminder checkbox as the layout defines them.
        switch (model.getResultCheck()) {
            case 1:
                binding.swTestResult.setChecked(true);
                binding.cbRemindSmsTest.setEnabled(true);

                if (isCmsTest) {
                    binding.llTestResultSettings.setVisibility(View.VISIBLE);

                    if (!TextUtils.isEmpty(model.getResultTime())) {
                        // A result time equal to the end time (ignoring case) counts as the
                        // deadline option, and any other non-empty value counts as a specific
                        // date.
                        if (model.getResultTime().equalsIgnoreCase(model.getEndTime())) {
                            binding.rbDeadline.setChecked(true);
                        } else {
                            binding.rbSpecificDate.setChecked(true);
                            binding.llTestSpecificTime.setVisibility(View.VISIBLE);

                            if (resultTime != null) {
                                binding.tvSpecificDate.setText(presenter.getDateTimeText(resultTime));
                            }
                        }
                    }

                }

                binding.cbRemindSmsTest
                        .setChecked(model.getResultSMS() == TestConstants.YesNo.YES.getValue());
                break;
            case 0:
                binding.swTestResult.setChecked(false);
                binding.cbRemindSmsTest.setChecked(false);
                binding.cbRemindSmsTest.setEnabled(false);
                break;
            default:
        }

        // Bound after the initial setChecked above, so restoring the saved state does not trigger
        // it. The handler writes resultCheck back into the model, and saveData later reads it
        // through test.
        binding.swTestResult.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    binding.cbRemindSmsTest.setEnabled(true);
                    binding.cbRemindSmsTest.setChecked(true);

                    if (isCmsTest) {
                        binding.llTestResultSettings.setVisibility(View.VISIBLE);

                        // An empty result time on the model defaults to the deadline option. A
                        // stored one shows the specific-date row.
                        if (TextUtils.isEmpty(model.getResultTime())) {
                            binding.rbDeadline.setChecked(true);
                        } else {
                            binding.rbSpecificDate.setChecked(true);
                            binding.llTestSpecificTime.setVisibility(View.VISIBLE);

                            if (resultTime != null) {
                                binding.tvSpecificDate.setText(presenter.getDateTimeText(resultTime));
                            }
                        }
                    }

                    model.setResultCheck(1);
                } else {
                    binding.cbRemindSmsTest.setChecked(false);
                    binding.cbRemindSmsTest.setEnabled(false);
                    model.setResultCheck(0);

                    binding.llTestResultSettings.setVisibility(View.GONE);
                }
            }
        });

        binding.tvDeadline.setOnClickListener(this::onResultPublishClicked);
        // The two radio buttons exclude each other only through these handlers, each unchecking
        // the other.
        binding.rbDeadline.setOnCheckedChangeListener(this::onResultDateToggled);
        binding.tvOnSpecificDate.setOnClickListener(v -> binding.rbSpecificDate.setChecked(true));
        binding.rbSpecificDate.setOnCheckedChangeListener(this::onResultAfterToggled);

    }

    /**
     * Deadline needs an end time, so with none it unchecks itself. Otherwise unchecking the
     * specific-date button fires onResultAfterToggled(false), which hides the specific-time row.
     */
    private void onResultDateToggled(CompoundButton compoundButton, boolean b) {
        if (b) {
            if (endTime == null) {
                binding.rbDeadline.setChecked(false);
                showToast(getString(R.string.select_valid_date));
            } else {
                binding.rbSpecificDate.setChecked(false);
                listener.setResultTime(endTime);
            }
        }
    }

    private void onResultAfterToggled(CompoundButton compoundButton, boolean b) {
        if (b) {
            binding.llTestSpecificTime.setVisibility(View.VISIBLE);
            binding.rbDeadline.setChecked(false);
        } else {
            binding.llTestSpecificTime.setVisibility(View.GONE);
        }
    }

    /**
     * endTime is non-null here because setEndDate creates it before opening this picker. The same
     * holds for resultTime and startTime in the two methods below.
     */
    private void setEndTime(int hour, int minutes) {
        endTime.set(Calendar.HOUR_OF_DAY, hour);
        endTime.set(Calendar.MINUTE, minutes);

        listener.setEndTime(endTime);
        binding.tvSelectEndTime.setText(presenter.getDateTimeText(endTime));
    }

    private void setResultTime(int hour, int minutes) {
        resultTime.set(Calendar.HOUR_OF_DAY, hour);
        resultTime.set(Calendar.MINUTE, minutes);

        listener.setResultTime(resultTime);
        binding.tvSpecificDate.setText(presenter.getDateTimeText(resultTime));
    }

    private void setStartTime(int hour, int minutes) {
        startTime.set(Calendar.HOUR_OF_DAY, hour);
        startTime.set(Calendar.MINUTE, minutes);

        listener.setStartTime(startTime);
        binding.tvSelectStartTime.setText(presenter.getDateTimeText(startTime));
    }

    /**
     * Only opened from setEndDate after the day is stored. When the calendar copy is not filled
     * from endTime, it keeps the current hour and minute as the preselection.
     */
    public final void showEndTimePicker() {
        TimePickerDialogFragment timePicker = new TimePickerDialogFragment();

        if (endTime != null) {
            Calendar calendar = Calendar.getInstance();
            if (isEdit) { // in edit mode the stored time is preselected only once it has been set
                if (!endTimeSet) {
                    endTimeSet = true;
                } else {
                    calendar.setTimeInMillis(endTime.getTimeInMillis());
                }
            } else {
                calendar.setTimeInMillis(endTime.getTimeInMillis());
            }
            timePicker.setTime(calendar.get(Calendar.HOUR_OF_DAY),
                    calendar.get(Calendar.MINUTE), false);
        }


        timePicker.setListener(this::setEndTime);
        timePicker.show(getChildFragmentManager(), TimePickerDialogFragment.TAG);
    }

    public final void showResultTimePicker() {
        TimePickerDialogFragment timePicker = new TimePickerDialogFragment();

        if (resultTime != null) {
            Calendar calendar = Calendar.getInstance();
            if (isEdit) {
                // Unlike the start and end pickers, this one skips the stored time on the first
                // open only when a result time came in the arguments.
                if (hasResultTime && !resultTimeSet) {
                    resultTimeSet = true;
                } else {
                    calendar.setTimeInMillis(resultTime.getTimeInMillis());
                }
            } else {
                calendar.setTimeInMillis(resultTime.getTimeInMillis());
            }

            timePicker.setTime(calendar.get(Calendar.HOUR_OF_DAY),
                    calendar.get(Calendar.MINUTE), false);
        }

        timePicker.setListener(this::setResultTime);
        timePicker.show(getChildFragmentManager(), TimePickerDialogFragment.TAG);

    }

    public final void showStartTimePicker() {
        TimePickerDialogFragment timePicker = new TimePickerDialogFragment();

        if (startTime != null) {
            Calendar calendar = Calendar.getInstance();
            if (isEdit) { // in edit mode the stored time is preselected only once it has been set
                if (!startTimeSet) {
                    startTimeSet = true;
                } else {
                    calendar.setTimeInMillis(startTime.getTimeInMillis());
                }
            } else {
                calendar.setTimeInMillis(startTime.getTimeInMillis());
            }
            timePicker.setTime(calendar.get(Calendar.HOUR_OF_DAY),
                    calendar.get(Calendar.MINUTE), false);
        }


        timePicker.setListener(this::setStartTime);
        timePicker.show(getChildFragmentManager(), TimePickerDialogFragment.TAG);
    }

    /**
     * isEdit must be non-null because putBoolean unboxes it. The original attempt limit is taken
     * from the test so validateAndSubmit can refuse a lower value later.
     */
    public static TestTimingFragment newInstance(BatchBaseModel batch, TestBaseModel test,
                                                 Calendar date, Calendar time, Calendar startTime,
                                                 Calendar endTime, Calendar resultTime,
                                                 Boolean isEdit) {

        TestTimingFragment fragment = new TestTimingFragment();
        Bundle bundle = new Bundle();

        bundle.putParcelable("param_batch_details", batch);
        bundle.putParcelable("param_test", test);
        bundle.putSerializable("param_date", date);
        bundle.putSerializable("param_time", time);
        bundle.putSerializable("PARAM_START_TIME", startTime);
        bundle.putSerializable("PARAM_END_TIME", endTime);
        bundle.putSerializable("PARAM_RESULT_TIME", resultTime);
        bundle.putLong("PARAM_NOA", test.getNumberOfAttempts());
        bundle.putBoolean("PARAM_IS_EDIT", isEdit);

        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The hosting context must implement TestTimingListener. Any other host fails immediately
        // with a RuntimeException.
        if (context instanceof TestTimingListener) {
            listener = (TestTimingListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = FragmentTestTimingsBinding.inflate(inflater, container, false);
        injectDependencies();
        return binding.getRoot();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onViewReady(View view) {
        // Without arguments nothing is loaded and no listeners are bound.
        if (getArguments() == null) {
            return;
        }

        batch = getArguments().getParcelable("param_batch_details");
        test = getArguments().getParcelable("param_test");
        date = (Calendar) getArguments().getSerializable("param_date");
        time = (Calendar) getArguments().getSerializable("param_time");
        startTime = (Calendar) getArguments().getSerializable("PARAM_START_TIME");
        endTime = (Calendar) getArguments().getSerializable("PARAM_END_TIME");
        resultTime = (Calendar) getArguments().getSerializable("PARAM_RESULT_TIME");
        // Captured before any user edits, so it reflects only the result time passed in.
        hasResultTime = resultTime != null;
        attempts = getArguments().getLong("PARAM_NOA");
        isEdit = getArguments().getBoolean("PARAM_IS_EDIT", false);

        // Filling the labels here also sets the *Set flags for every value that arrived.
        if (test.getTestType() == TestConstants.TestType.Online.getValue()) {

            if (startTime != null) {
                updateStartDateText();
            }

            if (endTime != null) {
                updateEndDateText();
            }

            if (resultTime != null) {
                updateResultDateText();
            }

            binding.llOfflineProprofsTime.setVisibility(ViewUtils.getVisibility(test.getOnlineTestType()
                    == TestConstants.OnlineTestType.PRO_PROFS.getValue()));
            boolean isTestbook = test.getOnlineTestType() == TestConstants.OnlineTestType.TB_CMS.getValue();

            // For TB_CMS the attempt limit is fixed at 1: the field is disabled and the unlimited
            // box is hidden.
            if (isTestbook) {
                binding.etNoOfAttempts.setEnabled(false);
                binding.etNoOfAttempts.setText("1");
                binding.cbNoa.setVisibility(View.GONE);
                binding.tvTestbookInfo.setVisibility(View.VISIBLE);
            }

        } else {
            binding.llCmsTime.setVisibility(View.GONE);
            binding.llOfflineProprofsTime.setVisibility(View.VISIBLE);

            if (date != null) {
                updateDateText();
            }

            if (time != null) {
                updateTimeText();
            }
        }

        // A test that is already unlimited stays unlimited when edited, because the checkbox is
        // checked and then disabled.
        if (isEdit && attempts == -1) {
            binding.cbNoa.setEnabled(false);
            binding.cbNoa.setChecked(true);
            binding.etNoOfAttempts.setEnabled(false);
        } else if (attempts > 0) {
            binding.etNoOfAttempts.setText("" + attempts);
        }

        binding.cbSendSmsTest.setChecked(ViewUtils.toBoolean(presenter.getDataManager().getSmsSetting()));

        setupTestViews(test);

        // Next is shown only for new offline tests when the presenter reports another step. All
        // other cases get the assign label.
        if (presenter.hasNextStep() && test.getTestType() == TestConstants.TestType.Offline.getValue()
                && !isEdit) {
            binding.btnDone.setText(R.string.label_next);
        } else {
            binding.btnDone.setText(R.string.assign_test);
        }

        bindListeners();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so no callback reaches a detached host.
        listener = null;
    }

    @Override
    public void onDestroy() {
        // presenter is null if the view was never created, because injection happens in
        // onCreateView.
        if (presenter != null) {
            presenter.detachView();
        }
        listener = null;
        super.onDestroy();
    }

    /**
     * In edit mode a start or end time whose flag is still false was never touched, so the stored
     * value is re-sent as is. Values chosen through the time pickers were already reported by
     * setStartTime and setEndTime.
     */
    public final void saveData() {
        if (isEdit) {
            if (!endTimeSet) {
                listener.setEndTime(endTime);
            }

            if (!startTimeSet) {
                listener.setStartTime(startTime);
            }

            // resultCheck comes from the model, which the results switch updates, and decides
            // whether the result time is reported too.
            if (test.getResultCheck() == TestConstants.YesNo.YES.getValue()) {
                listener.setResultCheck(TestConstants.YesNo.YES.getValue());
                listener.setResultTime(resultTime);
            } else {
                listener.setResultCheck(TestConstants.YesNo.NO.getValue());
            }
        }

        listener.setAttempts(attempts);
        listener.setSmsEnabled(binding.cbSendSmsTest.isChecked());
        // The reminder choice is written both to the model and to the listener before save().
        test.setResultSMS(binding.cbRemindSmsTest.isChecked() ? 1 : 0);
        listener.setResultSms(binding.cbRemindSmsTest.isChecked());
        listener.save();
    }

    /**
     * Implemented by the hosting activity. Each setter receives one piece of the schedule, and
     * save() is called last, after every other value for the submission has been passed.
     */
    public interface TestTimingListener {

        void setSmsEnabled(boolean smsEnabled);

        void setResultSms(boolean resultSms);

        void setStartTime(Calendar startTime);

        void setEndTime(Calendar endTime);

        void setResultTime(Calendar resultTime);

        void setDate(Calendar date);

        void setTime(Calendar time);

        void save();

        void setAttempts(long attempts);

        void setResultCheck(int value);

    }
}
