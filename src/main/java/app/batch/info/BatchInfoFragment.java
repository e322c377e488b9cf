/*
 * Shows a form for creating or editing a batch: name, code, category, course, subjects and start
 * date. The presenter holds the selections, cached lists, start calendar, batch and update flag,
 * and the fragment reads and writes them through it. Category, course and subjects are chosen in
 * SelectActivity under request code 1234, and onActivityResult stores the result. A new category
 * clears course and subjects, and a new course clears subjects. Each code edit is checked 500 ms
 * later, and the outcome lands in showBatchCodeStatus. saveBatch reads that outcome and hands a
 * new BatchBaseModel to the host's BatchSaveListener.
 */
package app.batch.info;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckedTextView;

import androidx.core.content.ContextCompat;

import app.common.analytics.AnalyticsTracker;
import app.base.ui.BaseFragment;
import listeners.DatePickerListener;
import app.ui.binding.BatchInfoBinding;
import app.dialog.DatePickerDialogFragment;
import app.dialog.ImageMessageDialog;
import text.StringUtils;
import utils.BatchFormUtils;
import app.common.utils.DateTimeUtils;
import app.common.utils.ErrorLogger;
import app.common.utils.TestConstants;
import app.common.utils.ViewUtils;

import co.classplus.app.data.model.base.BatchBaseModel;
import co.classplus.app.data.model.base.NameId;
import co.classplus.app.ui.tutor.createbatch.selectitem.SelectActivity;
import co.stan.xxnzg.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

/**
 * Serves as the text watcher for the batch name, the click listener for every form row and the
 * spinner listener. The presenter calls back through the BatchInfoView methods.
 */
public class BatchInfoFragment extends BaseFragment implements BatchInfoView, AdapterView.OnItemSelectedListener, TextWatcher, View.OnClickListener {

    /**
     * The host context implements this. It gets the built batch only after every check in
     * saveBatch passes, and in some updates only after the user confirms a dialog.
     */
    public interface BatchSaveListener {
        void saveBatch(BatchBaseModel batch);
    }

    public static final String TAG = BatchInfoFragment.class.getSimpleName();
    /**
     * Bound to the looper of the thread that constructs the fragment. Timer tasks post view work
     * through it, and onDestroy drops every pending post.
     */
    public final Handler handler = new Handler();
    @Inject
    public BatchInfoPresenterContract<BatchInfoView> presenter;

    /**
     * Read from the arguments in onViewReady. When true, populateFields starts the date at the
     * current time instead of the stored created date.
     */
    public boolean isDuplicate = false;

    /**
     * Written only by showBatchCodeStatus. It starts false, so saveBatch refuses until some code
     * check marks the code available.
     */
    public boolean batchCodeAvailable;

    public BatchSaveListener listener;

    /**
     * Holds the current time until the end of populateFields, then the start date as loaded.
     * saveBatch compares it with the edited date to decide whether to ask for confirmation.
     */
    public Date datePur = Calendar.getInstance().getTime();
    /**
     * Lets onItemSelected skip its first call.
     */
    public boolean firstSelection = false;

    /**
     * Becomes true the first time the batch code field gains focus and is never reset here.
     */
    public boolean codeFocused = false;

    public BatchInfoBinding binding;

    /**
     * These hints are loaded in onCreateView. clearCourse and clearSubjects restore them, and
     * onCourseSelect and onSubjectSelect compare against them to tell whether a choice was made.
     */
    public String courseHint = "";
    public String subjectHint = "";
    public String categoryHint = "";

    /**
     * Holds the latest debounce timer of the batch code watcher so onDestroy can cancel a pending
     * check.
     */
    private Timer batchCodeTimer;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Any context that does not implement BatchSaveListener fails at once with a
        // RuntimeException.
        if (context instanceof BatchSaveListener)
            listener = (BatchSaveListener) context;
        else
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
    }

    /**
     * Stores the batch and flags under the keys that onViewReady reads back. isDuplicate must not
     * be null, because it is unboxed for putBoolean.
     */
    public static BatchInfoFragment newInstance(BatchBaseModel batch, boolean isFromEditBatch, Boolean isDuplicate) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("param_batch", batch);
        bundle.putBoolean("param_is_update", isFromEditBatch);
        bundle.putBoolean("param_is_duplicate", isDuplicate);

        BatchInfoFragment fragment = new BatchInfoFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Every row routes to onClick, which picks the action by view id.
     */
    public final void setClickListeners() {
        binding.bDone.setOnClickListener(this);
        binding.llSelectCourse.setOnClickListener(this);
        binding.llSelectCategory.setOnClickListener(this);
        binding.tvBatchName.setOnClickListener(this);
        binding.tvBatchCode.setOnClickListener(this);
        binding.llSelectSubject.setOnClickListener(this);
        binding.llBatchCreateDate.setOnClickListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = BatchInfoBinding.inflate(inflater, container, false);
        // The presenter must be injected first, because the next lines use it.
        setupPresenter(binding.getRoot());
        categoryHint = getString(R.string.fragment_batch_info_tv_select_category_text);
        courseHint = getString(R.string.fragment_batch_info_tv_select_course_text);
        subjectHint = getString(R.string.fragment_batch_info_tv_select_subject_text);
        // The category starts as the hint text with id 0. onCourseSelect treats that as no
        // category chosen.
        presenter.setCategory(new NameId(getString(R.string.fragment_batch_info_tv_select_category_text), 0));
        return binding.getRoot();
    }

    public final void setupPresenter(View rootView) {
        // Injects the fields through the component, then attaches this view to the presenter.
        buildComponent().inject(this);
        presenter.onAttach(this);
    }

    @Override
    public void onDestroy() {
        // Cancelling the timer and clearing the handler stop a queued code check from touching the
        // binding after destruction.
        if (batchCodeTimer != null)
            batchCodeTimer.cancel();
        handler.removeCallbacksAndMessages(null);
        if (presenter != null)
            presenter.onDetach();
        listener = null;
        super.onDestroy();
    }

    @Override
    public void onViewReady(View view) {
        // The arguments must come from newInstance. They are copied into the presenter before
        // setupTextWatchers and populateFields, because both consult isUpdate and the batch.
        isDuplicate = getArguments().getBoolean("param_is_duplicate", false);
        presenter.setBatch(getArguments().getParcelable("param_batch"));
        presenter.setUpdate(getArguments().getBoolean("param_is_update"));
        // The watchers are added before the fields are filled, so a filled code also goes through
        // the delayed check. In create mode, filling the name first derives a code, which the
        // stored code then replaces when present.
        setupTextWatchers();
        populateFields();
        // In create mode all three selection rows are hidden first.
        if (!presenter.isUpdate()) {
            binding.llCategories.setVisibility(View.GONE);
            binding.llCourse.setVisibility(View.GONE);
            binding.llSubjects.setVisibility(View.GONE);
        }
        // These lines decide the final visibility of the category and course rows. They show
        // when updating, so a batch made with subjects only can take a course. The subject row
        // keeps what the block above set.
        binding.llCategories.setVisibility(ViewUtils.toVisibility(presenter.isUpdate()));
        binding.llCourse.setVisibility(ViewUtils.toVisibility(presenter.isUpdate()));

        setClickListeners();

    }

    /**
     * Only in create mode does the name drive the code and the code field track focus. The delayed
     * code check is added in both modes.
     */
    public final void setupTextWatchers() {
        if (!presenter.isUpdate()) {
            binding.etBatchName.addTextChangedListener(this);
            binding.etBatchCode.setOnFocusChangeListener((v, hasFocus) -> onBatchCodeFocusChanged(v, hasFocus));
        }
        // Checks the batch code 500 ms after the last edit.
        binding.etBatchCode.addTextChangedListener(new TextWatcher() {
            // The watcher's first timer is also published to batchCodeTimer so onDestroy can
            // cancel it.
            private Timer timer = batchCodeTimer = new Timer();
            private final long delayMillis = 500;

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(final Editable editable) {
                // A cancelled Timer cannot schedule again, so each edit cancels the old timer and
                // creates a new one. Only the last edit within 500 ms reaches the check.
                timer.cancel();
                timer = new Timer();
                batchCodeTimer = timer;
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        // TimerTask runs on the timer's background thread, so the view work is
                        // posted to the handler.
                        handler.post(() -> {
                            String batchCode = String.valueOf(editable).replace(" ", "");

                            // If spaces were stripped, the field is rewritten and the cursor moved
                            // to the end. That edit fires this watcher again, which checks the
                            // cleaned text after another delay, e.g. "ab cd12" becomes "abcd12".
                            if (!String.valueOf(editable).equals(batchCode)) {
                                binding.etBatchCode.setText(batchCode);
                                binding.etBatchCode.setSelection(binding.etBatchCode.getText().length());
                            } else if (!BatchFormUtils.isAlphanumeric(batchCode)) {
                                onMessageAction(getString(R.string.batch_code_only_alpha_numeric));
                                showBatchCodeStatus(false, true);
                            } else if (presenter.getBatch() != null && presenter.getBatch().getBatchCode() != null && presenter.getBatch().getBatchCode().toLowerCase().equals(batchCode.toLowerCase()) && presenter.isUpdate()) {
                                showBatchCodeStatus(false, false);
                            } else if (batchCode.length() > 4) {
                                presenter.checkBatchCode(batchCode);
                            } else if (batchCode.length() <= 4) {
                                showBatchCodeStatus(false, true);
                            }
                        });
                    }
                }, delayMillis);
            }
        });
    }

    private void onBatchCodeFocusChanged(View v, boolean hasFocus) {
        // Only gaining focus is recorded; losing focus does nothing.
        if (hasFocus) {
            if (!codeFocused) {
                codeFocused = true;
            }
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

        if (TextUtils.isEmpty(editable.toString().trim())) {
            onMessageAction(getString(R.string.batch_name_cannot_empty));
            binding.etBatchCode.setText("");
            return;
        }
        binding.etBatchCode.setText(BatchFormUtils.formatName(editable.toString()));
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void showBatchCodeStatus(boolean isAvailable, boolean isNotAvailabe) {
        if (isAvailable) {
            binding.rlProgressBar.setVisibility(View.VISIBLE);
        } else {
            binding.rlProgressBar.setVisibility(View.GONE);
        }
        if (isNotAvailabe) {
            batchCodeAvailable = false;
            binding.etBatchCode.setTextColor(ContextCompat.getColor(getActivity(), R.color.red3));
            Drawable drawable = getResources().getDrawable(R.drawable.ic_close_cross_red);
            // The error icon needs its bounds set before setError can draw it.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            binding.ivTick.setVisibility(View.GONE);
            binding.etBatchCode.setError(getString(R.string.batch_code_not_avaialble), drawable);

        } else {
            batchCodeAvailable = true;
            binding.etBatchCode.setTextColor(ContextCompat.getColor(getActivity(), R.color.ForestGreen));
            binding.ivTick.setVisibility(View.VISIBLE);
        }
    }

    /**
     * All three pickers share request code 1234. The option type goes in the intent and comes back
     * in the result, so onActivityResult can tell them apart.
     */
    public final void openSelectActivity(ArrayList<NameId> selectableList, TestConstants.AddOptionType addOptionType) {
        Intent intent = new Intent(getActivity(), SelectActivity.class);
        intent.putParcelableArrayListExtra("param_selectable_list", selectableList);
        if (addOptionType == TestConstants.AddOptionType.Category) {
            intent.putExtra("param_selected_item", (android.os.Parcelable) presenter.getCategory());
            intent.putExtra("param_add_option_type", addOptionType);
            startActivityForResult(intent, 1234);
        } else if (addOptionType == TestConstants.AddOptionType.Course) {
            // The current selection and the category id are added only when a category exists.
            if (getSelectedCategory() != null) {
                intent.putExtra("param_selected_item", (android.os.Parcelable) presenter.getCourse());
                intent.putExtra("param_add_option_type", addOptionType);
                intent.putExtra("param_add_option_id", getSelectedCategory().getId());
            }
            startActivityForResult(intent, 1234);
        } else if (addOptionType == TestConstants.AddOptionType.Subject) {
            // Subjects allow multiple selection and send -1 as the course id when no course is
            // chosen. Reading the batch id requires presenter.getBatch() to be non-null.
            intent.putExtra("param_selected_item", presenter.getSubjects());
            intent.putExtra("PARAM_MULTI_SELECTED", true);
            intent.putExtra("param_add_option_type", addOptionType);
            intent.putExtra("param_add_option_id", presenter.getCourse() != null ? presenter.getCourse().getId() : -1);
            intent.putExtra("param_batch_id", presenter.getBatch().getBatchId());
            intent.putExtra("PARAM_TOP_TEXT", getResources().getString(R.string.label_multi_subject_info));
            startActivityForResult(intent, 1234);
        }
    }

    @Override
    public void onCategorySelect() {
        openSelectActivity(presenter.getCategoryList(), TestConstants.AddOptionType.Category);
    }

    @Override
    public void onCourseClick() {
        openSelectActivity(presenter.getCourseList(), TestConstants.AddOptionType.Course);
    }

    @Override
    public void onSubjectsClick() {
        openSelectActivity(presenter.getSubjectList(), TestConstants.AddOptionType.Subject);
    }

    @Override
    public void clearSelections() {
        clearSubjects();
        clearCourse();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1234) {

            // The result intent must be non-null and carry the option type, because it is read
            // before the result code is checked.
            TestConstants.AddOptionType addOptionType = (TestConstants.AddOptionType) data.getSerializableExtra("param_add_option_type");
            if (resultCode == Activity.RESULT_OK) {

                if (addOptionType == TestConstants.AddOptionType.Category) {
                    NameId selectedItem = data.getParcelableExtra("param_selected_item");
                    // setCategory refetches courses and clears course and subjects only when the
                    // name changes.
                    setCategory(selectedItem);
                } else if (addOptionType == TestConstants.AddOptionType.Course) {

                    // The list the picker sends back replaces the presenter's copy, both on OK and
                    // on cancel.
                    presenter.setCourseList(data.getParcelableArrayListExtra("param_selectable_list"));

                    // Subjects are cleared only when a course was already set and differs, by
                    // equals, from the new one. A first course choice keeps any subjects.
                    if (presenter.getCourse() != null && !presenter.getCourse().equals(data.getParcelableExtra("param_selected_item"))) {
                        clearSubjects();
                    }
                    presenter.setCourse(data.getParcelableExtra("param_selected_item"));
                    binding.tvSelectCourse.setText(presenter.getCourse().getName());
                    binding.tvSelectCourse.setTextColor(getContext().getResources().getColor(R.color.color_DE000000));
                    // Fetches subjects for the new course with the flag false, unlike the true
                    // passed from onSubjectSelect.
                    presenter.fetchSubjects(presenter.getCourse(), false);
                } else if (addOptionType == TestConstants.AddOptionType.Subject) {
                    presenter.setSubjectList(data.getParcelableArrayListExtra("param_selectable_list"));
                    presenter.setSubjects(data.getParcelableArrayListExtra("param_selected_item"));


                    // Joins a one-element list holding the whole subject list, then strips square
                    // brackets from the text.
                    binding.tvSelectSubject.setText(StringUtils.join(Collections.singletonList(presenter.getSubjects()), ", ").replace("[", "").replace("]", ""));
                    binding.tvSelectSubject.setTextColor(getContext().getResources().getColor(R.color.color_DE000000));
                }
            } else if (resultCode == Activity.RESULT_CANCELED) {
                // On cancel only the returned list is kept; the selections stay unchanged.
                if (addOptionType == TestConstants.AddOptionType.Course) {
                    presenter.setCourseList(data.getParcelableArrayListExtra("param_selectable_list"));
                } else if (addOptionType == TestConstants.AddOptionType.Subject) {
                    presenter.setSubjectList(data.getParcelableArrayListExtra("param_selectable_list"));
                }
            }
        }
    }


    public final void clearCourse() {
        // Only the selection is cleared; the course list is kept.
        presenter.setCourse(null);
        binding.tvSelectCourse.setText(courseHint);
        binding.tvSelectCourse.setTextColor(getContext().getResources().getColor(R.color.color_666666));
    }

    public final void clearSubjects() {
        // The list is dropped along with the selection, so the next subject tap in onSubjectSelect
        // fetches a fresh list.
        presenter.setSubjectList(null);
        presenter.setSubjects(null);
        binding.tvSelectSubject.setText(subjectHint);
        binding.tvSelectSubject.setTextColor(getContext().getResources().getColor(R.color.color_666666));

    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

        // The first call comes from the initial selection, not from the user.
        if (firstSelection == false) {
            firstSelection = true;
            return;
        }
        // Position 0 counts as no category: the course list is dropped and the label is greyed.
        // Any other position fetches courses. In both cases course and subjects are reset.
        binding.etBatchCode.clearFocus();
        binding.etBatchName.clearFocus();

        hideKeyboard();
        if (position != 0) {
            presenter.fetchCourses(getSelectedCategory(), false);
            CheckedTextView textView = (CheckedTextView) parent.getChildAt(0);
            textView.setTextColor(getContext().getResources().getColor(R.color.color_DE000000));
        } else {
            presenter.setCourseList(null);
            CheckedTextView textView = (CheckedTextView) parent.getChildAt(0);
            textView.setTextColor(getContext().getResources().getColor(R.color.color_666666));
        }
        clearSubjects();
        clearCourse();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }


    public void focusBatchName() {
        // Opens the keyboard, then moves focus into the field whose label was tapped.
        showKeyboard();
        binding.etBatchName.requestFocus();
    }

    public void focusBatchCode() {
        showKeyboard();
        binding.etBatchCode.requestFocus();
    }

    public void showDatePicker() {
        hideKeyboard();
        DatePickerDialogFragment datePickerDialogFragment = new DatePickerDialogFragment();

        // The minimum date is today for a new batch. In update mode it is the earlier of today and
        // the current start, so a past start stays selectable. E.g. a start ten days ago is the
        // minimum; a start in five days gives today.
        Long todayDateInMillis = Calendar.getInstance()
                .getTimeInMillis();


        if (presenter.isUpdate()) {
            Long selectedDate = presenter.getStartCalendar()
                    .getTimeInMillis();
            Long endDate = Calendar.getInstance()
                    .getTimeInMillis();
            if (selectedDate > todayDateInMillis) {
                datePickerDialogFragment.setMinDate(todayDateInMillis);
            } else {
                datePickerDialogFragment.setMinDate(selectedDate);
            }
        } else {
            datePickerDialogFragment.setMinDate(todayDateInMillis);
        }
        datePickerDialogFragment.setDate(presenter.getStartCalendar().get(Calendar.YEAR), presenter.getStartCalendar().get(Calendar.MONTH), presenter.getStartCalendar().get(Calendar.DAY_OF_MONTH));
        datePickerDialogFragment.setListener(new DatePickerListener() {
            @Override
            public void onDateSet(int year, int month, int dayOfMonth) {
                // Sets the fields on the presenter's own Calendar in place, leaving the time of
                // day unchanged, then refreshes the label.
                presenter.getStartCalendar().set(Calendar.YEAR, year);
                presenter.getStartCalendar().set(Calendar.MONTH, month);
                presenter.getStartCalendar().set(Calendar.DATE, dayOfMonth);
                updateDateText();

            }
        });
        datePickerDialogFragment.show(getChildFragmentManager(), DatePickerDialogFragment.TAG);
    }

    public void onCategoryClick() {
        binding.etBatchCode.clearFocus();
        binding.etBatchName.clearFocus();

        // A cached category list opens the picker straight away. Otherwise the presenter is asked
        // to fetch categories.
        if (presenter.getCategoryList() != null) {
            openSelectActivity(presenter.getCategoryList(), TestConstants.AddOptionType.Category);
        } else {
            presenter.fetchCategories();
        }
    }

    public void onCourseSelect() {
        // The category counts as unset while its name equals the hint, as set in onCreateView and
        // selectDefaultCategory. getCategory must not be null here.
        if (categoryHint.equals(presenter.getCategory().getName())) {
            onMessageAction(getString(R.string.please_select_category));
            return;
        }
        binding.etBatchCode.clearFocus();
        binding.etBatchName.clearFocus();

        // With no cached course list, courses are fetched with the flag true instead of opening
        // the picker.
        if (presenter.getCourseList() != null) {
            openSelectActivity(presenter.getCourseList(), TestConstants.AddOptionType.Course);
        } else {
            presenter.fetchCourses(getSelectedCategory(), true);
        }
    }

    public void onSubjectSelect() {
        // Subjects open when the course label differs from the hint or the presenter reports a
        // subjects-only batch. Otherwise a message depends on whether a category exists, and the
        // last two branches show the same text.
        if (!binding.tvSelectCourse.getText().equals(courseHint) || presenter.isSubjectsOnly()) {
            binding.etBatchCode.clearFocus();
            binding.etBatchName.clearFocus();

            if (presenter.getSubjectList() != null) {
                openSelectActivity(presenter.getSubjectList(), TestConstants.AddOptionType.Subject);
            } else {
                presenter.fetchSubjects(presenter.getCourse(), true);
            }
        } else {
            if (getSelectedCategory() == null) {
                onMessageAction(getString(R.string.please_select_category_and_course));
            } else if (presenter.getCourse() == null) {
                onMessageAction(getString(R.string.please_select_course));
            } else {
                onMessageAction(getString(R.string.please_select_course));
            }
        }
    }

    public final NameId getSelectedCategory() {
        return presenter.getCategory();
    }


    public void saveBatch() {
        // Checks run in this order: name not blank, name of at least 5 characters counted
        // untrimmed, no code check pending, code available, date text present. The first failure
        // shows its message and nothing is saved.
        if (TextUtils.isEmpty(String.valueOf(binding.etBatchName.getText()).trim())) {
            onMessageAction(getString(R.string.enter_batch_name));
        } else if (binding.etBatchName.length() < 5)
            onMessageAction(getString(R.string.batch_name_min_5));
        else if (binding.rlProgressBar.getVisibility() == View.VISIBLE) {
            onMessageAction(getString(R.string.checking_batch_code));
            return;

        } else if (!batchCodeAvailable) {
            onMessageAction(getString(R.string.batch_code_not_avaialbe));
            return;
        } else if (TextUtils.isEmpty(binding.tvBatchCreateDate.getText())) {
            onMessageAction(getString(R.string.select_batch_start_date));
            return;
        } else {
            BatchBaseModel batch = new BatchBaseModel();
            batch.setName(String.valueOf(binding.etBatchName.getText()).trim());
            // The code is stored in lower case, and the date is formatted with a pattern ending in
            // a literal Z.
            batch.setBatchCode(String.valueOf(binding.etBatchCode.getText()).toLowerCase());

            batch.setCreatedDate(BatchFormUtils.formatMillis(presenter.getStartCalendar().getTimeInMillis(), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"));


            // In update mode, a subjects-only batch needs only subjects. If those subjects are
            // null it falls through to the full rule, which needs category, course and subjects
            // and stops with a message at the first one missing. Create mode attaches none of the
            // three.
            if (presenter.isUpdate()) {
                if (presenter.isSubjectsOnly() && presenter.getSubjects() != null) {
                    batch.setSubjects(presenter.getSubjects());
                } else {
                    if (getSelectedCategory() != null && presenter.getCourse() != null && presenter.getSubjects() != null) {

                        batch.setSubjects(presenter.getSubjects());
                        batch.setCategoryName(getSelectedCategory().getName());
                        batch.setCategoryId(getSelectedCategory().getId());
                        batch.setCourseName(presenter.getCourse().getName());
                        batch.setCourseId(presenter.getCourse().getId());
                    } else if (getSelectedCategory() == null) {
                        onMessageAction(getString(R.string.please_select_category));
                        return;
                    } else if (presenter.getCourse() == null) {
                        onMessageAction(getString(R.string.please_select_course_subject));
                        return;
                    } else {
                        onMessageAction(getString(R.string.please_select_subject));
                        return;
                    }
                }

            }

            // Analytics failures are logged and do not stop the save.
            try {
                if (presenter.isUpdate() && presenter.shouldLogEvent()) {
                    HashMap<String, Object> properties = new HashMap<>();
                    properties.put("batch_id", presenter.getBatch().getBatchId());
                    properties.put("batch_name", batch.getName());
                    properties.put("tutor_id", presenter.getDataManager().getTutorId());
                    AnalyticsTracker.instance.trackEvent("batch_details_edit_saved", properties, requireContext());
                }
            } catch (Exception e) {
                ErrorLogger.logError(e);
            }


            // Confirmation is asked only when updating, the loaded start lies before now and the
            // new date is later than it. E.g. a start last week moved to tomorrow saves only on
            // confirm. A future start, or a move earlier, saves at once.
            if (presenter.isUpdate()) {
                Date initialDate = this.datePur;
                Date currentDate = Calendar.getInstance().getTime();
                Date updatedDate = presenter.getStartCalendar().getTime();
                boolean isFutureAsOfNow = initialDate.before(currentDate);

                if (isFutureAsOfNow) {
                    SimpleDateFormat f = new SimpleDateFormat(DateTimeUtils.DATE_FORMAT, Locale.getDefault());
                    boolean updatedStartDateAfterInitialStartDate = updatedDate.after(initialDate);
                    if (updatedStartDateAfterInitialStartDate) {
                        new ImageMessageDialog(requireContext(), 4, R.drawable.ic_delete_dialog, getString(R.string.alert),
                                getString(R.string.you_will_lose_all_attendance), getString(R.string.confirm_caps),
                                new ImageMessageDialog.ImageDialogListener() {
                                    @Override
                                    public void onConfirm(int feature) {
                                        listener.saveBatch(batch);
                                    }

                                    @Override
                                    public void onCancel(int feature) {

                                    }
                                }, true, getString(R.string.cancel), true).show();
                    } else {
                        listener.saveBatch(batch);
                    }
                } else {
                    listener.saveBatch(batch);
                }
            } else {
                listener.saveBatch(batch);
            }
        }
    }

    /**
     * Fills the form from the presenter's batch. Category, course and subjects are shown only in
     * update mode, and an id of 0 counts as absent. datePur and the date label are always
     * refreshed, so the presenter must already hold a start calendar when there is no created
     * date.
     */
    public final void populateFields() {

        if (presenter.getBatch() != null) {
            BatchBaseModel batch = presenter.getBatch();
            if (batch.getName() != null && !TextUtils.isEmpty(batch.getName()))
                binding.etBatchName.setText(batch.getName());
            if (batch.getBatchCode() != null && !TextUtils.isEmpty(batch.getBatchCode())) {
                binding.etBatchCode.setText(batch.getBatchCode());

            }

            if (presenter.isUpdate()) {

                if (batch.getCategoryName() != null && batch.getCategoryId() != 0) {
                    // The category is set before the course. A name that differs from the hint
                    // fetches courses and clears course and subjects, and setting the course
                    // afterwards keeps it.
                    setCategory(new NameId(batch.getCategoryName(), batch.getCategoryId()));
                }
                if (batch.getCourseName() != null && batch.getCourseId() != 0) {
                    presenter.setCourse(new NameId(batch.getCourseName(), batch.getCourseId()));
                    binding.tvSelectCourse.setText(presenter.getCourse().getName());
                } else {
                    binding.tvSelectCourse.setTextColor(getContext().getResources().getColor(R.color.color_666666));
                }

                if (batch.getSubjects() != null && batch.getSubjects().size() > 0) {
                    presenter.setSubjects(batch.getSubjects());
                    binding.tvSelectSubject.setText(StringUtils.join(Collections.singletonList(batch.getSubjects()), ", ").replace("[", "").replace("]", ""));
                } else {
                    binding.tvSelectSubject.setTextColor(getContext().getResources().getColor(R.color.color_666666));
                }
            }

            if (!TextUtils.isEmpty(batch.getCreatedDate())) {
                // A duplicate starts today; otherwise the stored date is parsed with the same
                // pattern saveBatch writes.
                if (isDuplicate) {
                    Calendar calendar = Calendar.getInstance();
                    presenter.setStartCalendar(calendar);
                } else {
                    Calendar batchCalendar = DateTimeUtils.INSTANCE.parseToGmtCalendar(batch.getCreatedDate(), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
                    presenter.setStartCalendar(batchCalendar);
                }
            }
        }
        this.datePur = presenter.getStartCalendar().getTime();
        updateDateText();
    }

    public final void updateDateText() {
        // The label shows the presenter's start calendar in DateTimeUtils.DATE_FORMAT.
        binding.tvBatchCreateDate.setText(BatchFormUtils.formatDate(presenter.getStartCalendar().getTime(), DateTimeUtils.DATE_FORMAT));
    }

    @Override
    public void dismissProgressDialog() {
        // Hides the overlay progress layout, separate from the batch code progress area.
        binding.layoutCommonProgressbar.getRoot().setVisibility(View.GONE);
    }

    @Override
    public void showProgressDialog() {
        binding.layoutCommonProgressbar.getRoot().setVisibility(View.VISIBLE);
    }

    @Override
    public void selectDefaultCategory() {
        // Resets to the hint category with id 0, through setCategory, so course and subjects clear
        // if the previous name differed.
        setCategory(new NameId(categoryHint, 0));
    }

    public final void setCategory(NameId selectedItem) {
        // Categories are compared by name, so two sharing a name count as the same and nothing is
        // cleared. The presenter is updated last so the comparison sees the old category; when it
        // was null, the new one is just stored.
        binding.tvSelectCategory.setText(selectedItem.getName());
        binding.tvSelectCategory.setTextColor(getContext().getResources().getColor(R.color.color_DE000000));
        binding.etBatchCode.clearFocus();
        binding.etBatchName.clearFocus();
        hideKeyboard();
        if (presenter.getCategory() != null) {
            if (!presenter.getCategory().getName().equals(selectedItem.getName())) {
                presenter.fetchCourses(selectedItem, false);
                clearSubjects();
                clearCourse();
            }
        }
        presenter.setCategory(selectedItem);
    }

    @Override
    public void onClick(View v) {
        // Ids without a case, and any other view, are ignored.
        switch (v.getId()) {
            case R.id.b_done:
                saveBatch();
                break;
            case R.id.ll_batch_create_date:
                showDatePicker();
                break;
            case R.id.ll_select_category:
                onCategoryClick();
                break;
            case R.id.ll_select_course:
                onCourseSelect();
                break;
            case R.id.ll_select_subject:
                onSubjectSelect();
                break;
            case R.id.tv_batch_code:
                focusBatchCode();
                break;
            case R.id.tv_batch_name:
                focusBatchName();
                break;
            default:
                break;
        }
    }
}
