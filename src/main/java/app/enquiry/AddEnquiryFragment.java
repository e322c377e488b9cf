/*
 * Shows a form for creating an enquiry or showing an existing one, fills it from the fragment
 * arguments and an optional Enquiry, and passes a newly built Enquiry to the host activity once
 * the done button passes validation. onCreateView inflates the binding and injects the presenter.
 * Then onViewReady creates the two calendars, reads the country code, builds the three spinners,
 * binds the incoming data and wires the clicks. Each spinner copies its choice into a label, and
 * validation and saving read those labels. The contact and lead pickers return through
 * onActivityResult, and the date and time pickers write into the calendars. The host must
 * implement EnquiryActionListener, which receives the saved result.
 */
package app.enquiry;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.core.content.ContextCompat;

import co.classplus.app.data.model.base.NameId;
import co.classplus.app.data.model.contact.ContactModel;
import co.classplus.app.data.model.enquiry.Enquiry;
import co.classplus.app.data.model.enquiry.EnquiryFollowup;
import co.classplus.app.data.model.enquiry.EnquiryStatus;
import co.classplus.app.ui.base.Selectable;
import co.classplus.app.ui.common.pickcontact.PickContactActivity;
import co.classplus.app.ui.tutor.enquiry.create.AssignLeadActivity;
import co.stan.xxnzg.R;

import app.base.ui.BasePermissionFragment;

import java.util.ArrayList;
import java.util.Calendar;

import javax.inject.Inject;

import app.ui.binding.EnquiryDetailsBinding2;

import app.dialog.InputDialogFragment;
import app.dialog.TimePickerDialogFragment;
import app.dialog.DatePickerDialogFragment;

import app.common.utils.DateTimeUtils;

import app.enquiry.presenter.EnquiryView;

import listeners.DialogListener;
import listeners.DatePickerListener;
import listeners.TimePickerListener;

import app.enquiry.presenter.EnquiryPresenter;

public class AddEnquiryFragment extends BasePermissionFragment implements View.OnClickListener {
    public static final String TAG = AddEnquiryFragment.class.getSimpleName();

    /**
     * Set by buildComponent().inject in initData. Supplies the country info and the follow-up time
     * check.
     */
    @Inject
    public EnquiryPresenter<EnquiryView> enquiryPresenter;

    public EnquiryDetailsBinding2 binding;
    public EnquiryActionListener actionListener;
    /**
     * When true, the follow-up type and date views are shown, and validateAndSave requires both to
     * be filled.
     */
    public boolean showFollowup;
    /**
     * Follow-up date and time, set through openSelectDatePicker and then openTimePicker.
     * saveEnquiry stores it as the recent follow-up time even when the follow-up views are hidden;
     * in that case it still holds the time it was created with in onViewReady.
     */
    public Calendar selectedCalendar;
    /**
     * Enquiry date. updateTimeText shows it on enquiryDateLabel and saveEnquiry saves it as the
     * created-at value. For an existing enquiry it starts at that enquiry's createdAt.
     */
    public Calendar followupCalendar;
    public Enquiry enquiry;
    /**
     * Person the enquiry is assigned to. validateAndSave refuses to save while this is null.
     */
    public Selectable assignedLead;
    public boolean editable = true;
    public EnquiryStatusAdapter statusAdapter;
    /**
     * Empty until onViewReady reads the presenter's country info. Used to trim a country prefix
     * from phone numbers.
     */
    public String countryIso = "";

    /**
     * Index 0 is a prompt that clears the source label, and the last index opens a free-text
     * dialog. The spinner callback in setupSpinners depends on this order, so any new option must
     * go between the two.
     */
    public static ArrayList<String> getSourceOptions(Context context) {
        ArrayList<String> sourceOptions = new ArrayList<>();
        sourceOptions.add(context.getString(R.string.select_source));
        sourceOptions.add(context.getString(R.string.justdial));
        sourceOptions.add(context.getString(R.string.sulekha));
        sourceOptions.add(context.getString(R.string.hoarding));
        sourceOptions.add(context.getString(R.string.online_marketing));
        sourceOptions.add(context.getString(R.string.reference));
        sourceOptions.add(context.getString(R.string.others));
        return sourceOptions;
    }

    /**
     * initData and bindEnquiryData read these argument keys back. A non-null name fills the name
     * and mobile fields; an enquiry fills every field and locks the phone.
     */
    public static AddEnquiryFragment newInstance(Enquiry enquiry, boolean showFollowup, String name, String mobileNumber, boolean editable) {
        AddEnquiryFragment fragment = new AddEnquiryFragment();
        Bundle args = new Bundle();
        args.putParcelable("param_enquiry", enquiry);
        args.putBoolean("param_to_show_followup", showFollowup);
        args.putString("PARAM_NAME", name);
        args.putString("PARAM_MOBILE", mobileNumber);
        args.putBoolean("PARAM_IS_EDITABLE", editable);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Called before each picker or spinner opens, so no text field keeps focus and the keyboard is
     * hidden.
     */
    public final void clearInputFocus() {
        binding.notesInput.clearFocus();
        binding.subjectInput.clearFocus();
        binding.phoneInput.clearFocus();
        binding.nameInput.clearFocus();
        hideKeyboard();
    }

    /**
     * Every click goes through onClick, which dispatches on the view id.
     */
    public final void setClickListeners() {
        binding.pickContactIcon.setOnClickListener(this);
        binding.selectSourceLabel.setOnClickListener(this);
        binding.selectFollowUpLabel.setOnClickListener(this);
        binding.selectEnquiryLabel.setOnClickListener(this);
        binding.addLeadIcon.setOnClickListener(this);
        binding.enquiryDateLabel.setOnClickListener(this);
        binding.selectDateLabel.setOnClickListener(this);
        binding.doneButton.setOnClickListener(this);
    }

    /**
     * Must run before anything uses enquiryPresenter, because the injection on its last line is
     * what sets that field.
     */
    public final void initData(View view) {
        showFollowup = getArguments().getBoolean("param_to_show_followup");
        enquiry = getArguments().getParcelable("param_enquiry");
        if(enquiry != null && enquiry.getAssignedLead() != null && enquiry.getAssignedLeadName() != null) {
            NameId user = new NameId();
            // Integer.parseInt throws NumberFormatException if the stored lead id is not a decimal
            // integer.
            user.setId(Integer.parseInt(enquiry.getAssignedLead()));
            user.setName(enquiry.getAssignedLeadName());
            assignedLead = user;
        }

        buildComponent().inject(this);
    }

    public final void setupSpinners() {
        // Step 1: Source spinner
        ArrayList<String> sourceOptions = getSourceOptions(getContext());
        ArrayAdapter adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item, sourceOptions);
        binding.sourceSpinner.setAdapter(adapter);
        binding.sourceSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                clearInputFocus();
                // Position 0 is the prompt. Selecting it empties the label, and saveEnquiry then
                // leaves the source unset.
                if(position == 0) {
                    binding.selectSourceLabel.setText("");
                } else if(position == sourceOptions.size() - 1){
                    openSourceDialog();
                } else {
                    binding.selectSourceLabel.setText(sourceOptions.get(position));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        // Step 2: Follow-up type spinner
        ArrayList<EnquiryFollowup> enquiryFollowups = EnquiryFollowup.getEnquiryFollowups(getContext());
        // Inserting a placeholder at index 0 shifts the real types up by one. Position 0 therefore
        // means no type was chosen, which validateAndSave checks.
        enquiryFollowups.add(0, new EnquiryFollowup(getString(R.string.select), getString(R.string.fragment_enquiry_details_tv_select_follow_up_text), R.drawable.ic_chevron_down));
        EnquiryOptionAdapter followupAdapter = new EnquiryOptionAdapter(getActivity(), enquiryFollowups);
        binding.followupTypeSpinner.setAdapter(followupAdapter);
        binding.followupTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Choosing the placeholder leaves the label as it was.
                if(position != 0) {
                    binding.selectFollowUpLabel.setText(enquiryFollowups.get(position).getItemName());
                }
                clearInputFocus();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });


        // Step 3: Status spinner
        ArrayList<EnquiryStatus> enquiryStatuses = EnquiryStatus.getEnquiryStatuses(getContext());
        // Kept in a field so bindEnquiryData can find the position of an existing enquiry's status
        // by its name.
        statusAdapter = new EnquiryStatusAdapter(getActivity(), enquiryStatuses);
        binding.enquiryStatusSpinner.setAdapter(statusAdapter);
        binding.enquiryStatusSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // This spinner has no placeholder, so whichever status is selected is copied to
                // the label.
                binding.selectEnquiryLabel.setText(enquiryStatuses.get(position).getItemName());
                clearInputFocus();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Lets the user type a source. An empty entry shows a toast and keeps the dialog open; only a
     * non-empty entry replaces the source label and closes it.
     */
    public final void openSourceDialog() {
        InputDialogFragment inputDialogFragment = InputDialogFragment.newInstance(getString(R.string.enter_source), getString(R.string.cancel),
                getString(R.string.done), getString(R.string.enter_your_message), false, null);

        inputDialogFragment.setListener(new DialogListener() {
            @Override
            public void onLeftOptionClicked(String editTextInput) {
                inputDialogFragment.dismiss();
            }

            @Override
            public void onRightOptionClicked(String editTextInput) {
                if (TextUtils.isEmpty(editTextInput)) {
                    showToast(getString(R.string.empty_source_entered));
                } else {
                    hideKeyboard();
                    binding.selectSourceLabel.setText(editTextInput);
                    inputDialogFragment.dismiss();
                }
            }
        });

        inputDialogFragment.show(getChildFragmentManager(), InputDialogFragment.TAG);
    }

    /**
     * Called after a follow-up date is picked, and starts at selectedCalendar's current hour and
     * minute.
     */
    public final void openTimePicker() {
        TimePickerDialogFragment datePicker = new TimePickerDialogFragment();
        datePicker.setTime(selectedCalendar.get(Calendar.HOUR_OF_DAY), selectedCalendar.get(Calendar.MINUTE), false);
        datePicker.setListener(new TimePickerListener() {

            @Override
            public void onTimeSet(int hourOfDay, int minute) {
                // If the presenter rejects the time, a message is shown and this picker reopens,
                // so the label changes only once an accepted time is set. The date already written
                // into selectedCalendar stays.
                if(enquiryPresenter.isInvalidTime(selectedCalendar, hourOfDay, minute)) {
                    showToast(getString(R.string.enquiry_time_validation_msg));
                    openTimePicker();
                } else {
                    selectedCalendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                    selectedCalendar.set(Calendar.MINUTE, minute);
                    // This is the only place the label is filled, so a non-empty selectDateLabel
                    // in validateAndSave means both a date and an accepted time were set.
                    binding.selectDateLabel.setText(DateTimeUtils.INSTANCE.formatMillisWithSeparator(selectedCalendar.getTime().getTime()));
                }
            }
        });
        datePicker.show(getChildFragmentManager(), TimePickerDialogFragment.TAG);
    }

    /**
     * Shows followupCalendar's date on enquiryDateLabel. Called after every change to that
     * calendar.
     */
    public final void updateTimeText() {
        binding.enquiryDateLabel.setText(DateTimeUtils.INSTANCE.formatDate(followupCalendar.getTime(), DateTimeUtils.DATE_FORMAT));
    }

    @Override
    public void onViewReady(View view) {
        // Order matters. The calendars and countryIso must exist before bindEnquiryData parses
        // dates and trims phone numbers. setupSpinners must run first so that statusAdapter is set
        // when bindEnquiryData preselects a status.
        selectedCalendar = Calendar.getInstance();
        followupCalendar = Calendar.getInstance();
        binding.enquiryDateLabel.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_calendar, 0);
        binding.selectDateLabel.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_calendar, 0);
        binding.selectSourceLabel.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_keyboard_arrow_down_gray, 0);
        binding.selectFollowUpLabel.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_keyboard_arrow_down_gray, 0);
        binding.selectEnquiryLabel.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_keyboard_arrow_down_gray, 0);
        if(enquiryPresenter.getCountryInfo() != null) {
            countryIso = enquiryPresenter.getCountryInfo().getCountryISO();
        }
        setupSpinners();
        bindEnquiryData();
        setClickListeners();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 671 is the request code pickContact starts with. Only the first selected contact is
        // used.
        if (requestCode == 671 && resultCode == Activity.RESULT_OK) {
            if (data.hasExtra("param_selected_contacts")
                    && data.getParcelableArrayListExtra("param_selected_contacts").size() > 0) {
                String fullMobileNumber = ((ContactModel) data.getParcelableArrayListExtra("param_selected_contacts").get(0)).getMobile();
                String mobileNumber = fullMobileNumber;
                // A number that starts with the country prefix and has one of these exact lengths
                // keeps only its last ten characters. A 12-character number drops its first 2
                // characters; a 13-character number starting with "+" drops its first 3. Any other
                // number is shown unchanged.
                if(mobileNumber.startsWith(countryIso) && mobileNumber.length() == 12) {
                    mobileNumber = fullMobileNumber.substring(2, 12);
                } else if(mobileNumber.startsWith("+" + countryIso) && mobileNumber.length() == 13) {
                    mobileNumber = fullMobileNumber.substring(3, 13);
                }

                binding.phoneInput.setText(mobileNumber);
            }
        } else if(requestCode == 123 && resultCode == Activity.RESULT_OK){
            if(data.hasExtra("param_selected_item") && data.getParcelableExtra("param_selected_item") != null) {
                assignedLead = (Selectable) data.getParcelableExtra("param_selected_item");
                binding.leadNameLabel.setText(getString(R.string.to) + assignedLead.getItemName());
            } else if(assignedLead == null){
                onMessageAction(getString(R.string.select_person_to_assign_lead));
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity receives saved enquiries, so attaching to any other context fails at
        // once with a RuntimeException.
        if (context instanceof EnquiryActionListener) {
            actionListener = (EnquiryActionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.b_done:
                validateAndSave();
                break;

            case R.id.iv_pick_contact:
                pickContact();
                break;

            case R.id.iv_add_lead:
                openAssignLead();
                break;

            case R.id.tv_select_source:
                openSourceSelect();
                break;

            case R.id.tv_select_enquiry:
                openEnquirySelect();
                break;

            case R.id.tv_select_follow_up:
                openFollowupSelect();
                break;

            case R.id.tv_enquiry_date:
                openEnquiryDatePicker();
                break;

            case R.id.tv_select_date:
                openSelectDatePicker();
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = EnquiryDetailsBinding2.inflate(inflater, container, false);
        // Reads the arguments and injects the presenter here, before the view is returned.
        initData(binding.getRoot());
        return binding.getRoot();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared on detach. saveEnquiry calls this listener, so saving works only while the
        // fragment is attached.
        actionListener = null;
    }


    public void openAssignLead() {
        Intent intent = new Intent(getActivity(), AssignLeadActivity.class);
        // Passes the current lead to the picker. The picker's result comes back to
        // onActivityResult under request code 123.
        intent.putExtra("param_selected_item", assignedLead);
        intent.putExtra("PARAM_TYPE", 1);
        startActivityForResult(intent, 123);
    }

    /**
     * Checks run in a fixed order, and only the first failure is reported: lead, name, phone,
     * then, when follow-up is shown, a follow-up type other than the placeholder and a non-empty
     * follow-up date label.
     */
    public void validateAndSave() {
        if(assignedLead != null) {
            if(!TextUtils.isEmpty(binding.nameInput.getText())) {
                if(!TextUtils.isEmpty(binding.phoneInput.getText())) {
                    if(showFollowup) {
                        if(binding.followupTypeSpinner.getSelectedItemPosition() != 0) {
                            if(!TextUtils.isEmpty(binding.selectDateLabel.getText())) {
                                saveEnquiry();
                            } else {
                                onMessageAction(getString(R.string.select_followup_date));
                            }
                        } else {
                            onMessageAction(getString(R.string.select_followup_type));
                        }

                    } else {
                        saveEnquiry();
                    }
                } else {
                    onMessageAction(getString(R.string.enter_mobile_hint));
                }
            } else {
                onMessageAction(getString(R.string.enter_name_msg));
            }
        } else {
            onMessageAction(getString(R.string.select_person_to_assign_lead));
        }
    }

    public void pickContact() {
        startActivityForResult(new Intent(getActivity(), PickContactActivity.class), 671);
    }

    public void openSelectDatePicker() {
        clearInputFocus();
        DatePickerDialogFragment datePicker = new DatePickerDialogFragment();
        datePicker.setDate(selectedCalendar.get(Calendar.YEAR), selectedCalendar.get(Calendar.MONTH), selectedCalendar.get(Calendar.DAY_OF_MONTH));
        // Only today or later can be chosen for a follow-up.
        datePicker.setMinDate(Calendar.getInstance().getTimeInMillis());
        datePicker.setListener(new DatePickerListener() {
            @Override
            public void onDateSet(int year, int monthOfYear, int dayOfMonth) {
                selectedCalendar.set(Calendar.YEAR, year);
                selectedCalendar.set(Calendar.MONTH, monthOfYear);
                selectedCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                // The date is written to selectedCalendar at once, then the time picker opens. If
                // the time picker is cancelled, the new date stays in selectedCalendar but the
                // label does not change.
                openTimePicker();
            }
        });
        datePicker.show(getChildFragmentManager(), DatePickerDialogFragment.TAG);
    }

    public void openEnquiryDatePicker() {
        clearInputFocus();
        DatePickerDialogFragment datePicker = new DatePickerDialogFragment();
        datePicker.setDate(followupCalendar.get(Calendar.YEAR), followupCalendar.get(Calendar.MONTH), followupCalendar.get(Calendar.DAY_OF_MONTH));
        // The enquiry date can range from the epoch up to now, so only past or current dates are
        // offered.
        datePicker.setMinDate(0L);
        datePicker.setMaxDate(System.currentTimeMillis());
        datePicker.setListener((year, monthOfYear, dayOfMonth) -> setDate(year, monthOfYear, dayOfMonth));
        datePicker.show(getChildFragmentManager(), DatePickerDialogFragment.TAG);
    }

    private void setDate(int year, int month, int dayOfMonth) {
        followupCalendar.set(Calendar.YEAR, year);
        followupCalendar.set(Calendar.MONTH, month);
        followupCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        updateTimeText();
    }

    /**
     * This and the two methods below open a spinner's dropdown when its visible label is tapped.
     */
    public void openEnquirySelect() {
        clearInputFocus();
        binding.enquiryStatusSpinner.performClick();
    }

    public void openFollowupSelect() {
        clearInputFocus();
        binding.followupTypeSpinner.performClick();
    }

    public void openSourceSelect() {
        clearInputFocus();
        binding.sourceSpinner.performClick();
    }

    private void updateSourceText() {
        // Falls back to the prompt text when the enquiry has no source.
        binding.selectSourceLabel.setText(enquiry.getSource() != null ? enquiry.getSource() : getString(R.string.select_source));
    }

    public final void bindEnquiryData() {
        editable = getArguments().getBoolean("PARAM_IS_EDITABLE");
        // A non-editable form hides only the add-lead icon; the other inputs stay enabled.
        if(!editable) {
            binding.addLeadIcon.setVisibility(View.GONE);
        }

        String name = getArguments().getString("PARAM_NAME");
        if(name != null) {
            binding.nameInput.setText(getArguments().getString("PARAM_NAME", ""));
            String fullMobileNumber = getArguments().getString("PARAM_MOBILE", "");
            String mobileNumber = fullMobileNumber;
            // Same prefix trimming as in onActivityResult.
            if(mobileNumber.startsWith(countryIso) && mobileNumber.length() == 12) {
                mobileNumber = fullMobileNumber.substring(2, 12);
            } else if(mobileNumber.startsWith("+" + countryIso) && mobileNumber.length() == 13) {
                mobileNumber = fullMobileNumber.substring(3, 13);
            }
            binding.phoneInput.setText(mobileNumber);
        }
        if(showFollowup) {
            binding.selectFollowupTypeLabel.setVisibility(View.VISIBLE);
            binding.followupTypeSpinner.setVisibility(View.VISIBLE);
            binding.selectFollowupDateLabel.setVisibility(View.VISIBLE);
            binding.selectDateLabel.setVisibility(View.VISIBLE);
            binding.selectEnquiryStatusLabel.setVisibility(View.VISIBLE);
            binding.enquiryStatusSpinner.setVisibility(View.VISIBLE);
            binding.selectEnquiryLabel.setVisibility(View.VISIBLE);
            binding.selectFollowUpLabel.setVisibility(View.VISIBLE);
        } else {
            binding.selectFollowupTypeLabel.setVisibility(View.GONE);
            binding.selectFollowUpLabel.setVisibility(View.GONE);
            binding.followupTypeSpinner.setVisibility(View.GONE);
            binding.selectFollowupDateLabel.setVisibility(View.GONE);
            binding.selectDateLabel.setVisibility(View.GONE);
            binding.selectEnquiryStatusLabel.setVisibility(View.VISIBLE);
            binding.selectEnquiryLabel.setVisibility(View.VISIBLE);
            binding.enquiryStatusSpinner.setVisibility(View.VISIBLE);
            if(statusAdapter != null && enquiry != null && !TextUtils.isEmpty(enquiry.getStatus())) {
                binding.enquiryStatusSpinner.setSelection(statusAdapter.getPosition(EnquiryStatus.valueOfStatusName(enquiry.getStatus(), getContext()).getName()));
            }
        }
        // An existing enquiry overrides any name and mobile values set from the arguments above.
        if(enquiry != null) {
            binding.nameInput.setText(enquiry.getName() == null ? "" : enquiry.getName());
            String fullPhoneNumber = enquiry.getMobile() == null ? "" : enquiry.getMobile();
            String phoneNumber = fullPhoneNumber;
            if(phoneNumber.startsWith(countryIso) && phoneNumber.length() == 12) {
                phoneNumber = fullPhoneNumber.substring(2, 12);
            } else if(phoneNumber.startsWith("+" + countryIso) && phoneNumber.length() == 13) {
                phoneNumber = fullPhoneNumber.substring(3, 13);
            }
            binding.phoneInput.setText(phoneNumber);
            binding.subjectInput.setText(enquiry.getSubject() == null ? "" : enquiry.getSubject());
            // Posted to the label's message queue, so the text is set after the current pass
            // rather than right away. A source spinner callback at position 0 clears this same
            // label.
            binding.selectSourceLabel.post(() -> updateSourceText());
            binding.notesInput.setText(enquiry.getNotes() != null ? enquiry.getNotes() : "");
            // The phone of an existing enquiry cannot be edited and is greyed out, and the SMS
            // option is hidden. The SMS option is shown only for a new enquiry.
            binding.phoneInput.setEnabled(false);
            if(!TextUtils.isEmpty(enquiry.getAssignedLeadName())) {
                binding.leadNameLabel.setText(getString(R.string.to) + enquiry.getAssignedLeadName());
            }
            binding.phoneInput.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorSecondaryText));
            binding.sendSmsLabel.setVisibility(View.GONE);
            binding.sendSmsCheckBox.setVisibility(View.GONE);
            // createdAt is parsed in GMT using a pattern with a literal Z and copied into
            // followupCalendar. The date picker and saveEnquiry then read that calendar.
            followupCalendar.setTime(DateTimeUtils.INSTANCE.parseToGmtCalendar(enquiry.getCreatedAt(), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").getTime());
            updateTimeText();
        } else {
            binding.sendSmsLabel.setVisibility(View.VISIBLE);
            binding.sendSmsCheckBox.setVisibility(View.VISIBLE);
            updateTimeText();
        }
    }

    /**
     * Builds a new Enquiry from the form instead of changing the one passed in, and hands it to
     * the host. Optional values stay unset when their field is empty or their lookup returns null.
     */
    public final void saveEnquiry() {
        Enquiry enquir = new Enquiry();

        enquir.setName(String.valueOf(binding.nameInput.getText()));
        enquir.setMobile(String.valueOf(binding.phoneInput.getText()));
        enquir.setSubject(String.valueOf(binding.subjectInput.getText()));
        // assignedLead is non-null here because validateAndSave checks it before calling this
        // method.
        enquir.setAssignedLead(assignedLead.getItemId());
        enquir.setAssignedLeadName(assignedLead.getItemName());

        String createdAt = DateTimeUtils.INSTANCE.formatDate(followupCalendar.getTime(), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        if(createdAt != null) {
            enquir.setCreatedAt(createdAt);
        }

        if(!TextUtils.isEmpty(binding.selectSourceLabel.getText())) {
            enquir.setSource(String.valueOf(binding.selectSourceLabel.getText()));
        }

        // The follow-up type is looked up from the selected item's string form. A null result
        // leaves the type unset.
        EnquiryFollowup followupTypeOption = EnquiryFollowup.valueOfFollowupName(String.valueOf(binding.followupTypeSpinner.getSelectedItem()), getContext());
        if(followupTypeOption != null) {
            enquir.setRecentFollowUpType(followupTypeOption.getValue());
        }

        // Always taken from selectedCalendar, including when the follow-up views are hidden.
        String followUpTime = DateTimeUtils.INSTANCE.formatMillisWithPattern(selectedCalendar.getTime().getTime(), "yyyy-MM-dd HH:mm:ss");
        if(followUpTime != null) {
            enquir.setRecentFollowUpTime(followUpTime);
        };

        EnquiryStatus statusOption = EnquiryStatus.valueOfStatusName(String.valueOf(binding.enquiryStatusSpinner.getSelectedItem()), getContext());
        if(statusOption != null) {
            enquir.setStatus(statusOption.getValue());
        }

        if(!TextUtils.isEmpty(binding.notesInput.getText())) {
            enquir.setNotes(String.valueOf(binding.notesInput.getText()));
        }

        // Stored as 1 when the checkbox is checked and 0 otherwise.
        enquir.setSendSms(binding.sendSmsCheckBox.isChecked() ? 1 : 0);
        actionListener.onEnquirySave(enquir);
    }

    /**
     * The host activity implements this; onAttach enforces it.
     */
    public interface EnquiryActionListener {
        void onEnquirySave(Enquiry enquiry);
    }
}
