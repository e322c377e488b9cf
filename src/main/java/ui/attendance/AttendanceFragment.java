/*
 * Shows a batch class's attendance list and lets the user read rating and feedback and add a
 * remark per student. `newInstance` stores the permission flag and batch and class ids in
 * arguments; `onViewReady` reads them and builds the adapter with the fragment as row listener.
 * `displayAttendance` keeps a copy of the loaded items as `originalItems`, and the request
 * builders hand the adapter's current list, plus that copy for updates, to the presenter. A row
 * tap opens a bottom sheet whose save button either sends the remark through the presenter or
 * stores it on the item. The host must implement `RemarkUpdateListener`, which `onAttach` checks.
 */
package ui.attendance;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.base.ui.BasePermissionFragment;
import app.ui.binding.AttendanceBinding2;
import app.common.utils.ErrorLogger;

import co.classplus.app.data.model.attendance.AttendanceItem;
import co.stan.xxnzg.R;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;

import javax.inject.Inject;

import request.AttendanceRequest;

public class AttendanceFragment extends BasePermissionFragment implements AttendanceSheetView, AttendanceAdapter.AttendanceItemListener {

    public final static String ATTENDANCE_FRAGMENT_TAG = AttendanceFragment.class.getSimpleName();
    @Inject
    public AttendancePresenter<AttendanceSheetView> presenter;
    public AttendanceBinding2 binding;
    // adapter for the attendance list.
    public AttendanceAdapter adapter;
    /**
     * Also used as the adapter's clickable flag, so without it the radio buttons cannot change
     * attendance.
     */
    public boolean hasAttendancePermission;
    public RemarkUpdateListener callback;
    /**
     * Baseline copy compared by `createUpdateRequest`; replaced on each `displayAttendance` and
     * `refreshSnapshot`.
     */
    public ArrayList<AttendanceItem> originalItems;
    public BottomSheetDialog bottomSheetDialog;
    public int batchId, classId;

    public static AttendanceFragment newInstance(boolean hasAttendanceMarkPermission, int batchId, int classId) {
        AttendanceFragment fragment = new AttendanceFragment();
        Bundle args = new Bundle();
        args.putBoolean("param_attendance_permission", hasAttendanceMarkPermission);
        args.putInt("PARAM_BATCH_ID", batchId);
        args.putInt("PARAM_CLASS_ID", classId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onItemClick(AttendanceItem item) {
        showRemarkSheet(item);
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void onRemarkSaved() {
        // Runs when a remark sent by `updateRemark` is saved; the host is told so it can react to
        // the change.
        Toast.makeText(getHostContext(), R.string.remark_updated_successfully, Toast.LENGTH_LONG).show();
        callback.onRemarkUpdated();
        bottomSheetDialog.dismiss();
    }

    @Override
    public void onViewReady(View view) {
        hasAttendancePermission = getArguments().getBoolean("param_attendance_permission");
        batchId = getArguments().getInt("PARAM_BATCH_ID");
        classId = getArguments().getInt("PARAM_CLASS_ID");
        binding.rvAttendance.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Starts empty; rows arrive through `displayAttendance`, which needs this adapter to exist
        // first.
        adapter = new AttendanceAdapter(getActivity(), new ArrayList<>(), hasAttendancePermission, this);
        binding.rvAttendance.setAdapter(adapter);
    }

    public AttendanceAdapter getAttendanceAdapter() {
        return adapter;
    }

    /**
     * Returns the adapter's live list, not a copy.
     */
    public ArrayList<AttendanceItem> getItems() {
        return adapter.getFilteredItems();
    }

    public AttendanceRequest createSaveRequest() {
        return presenter.createAttendanceRequest(adapter.getFilteredItems());
    }

    public AttendanceRequest createUpdateRequest() {
        // Passes the current rows with the snapshot from the last load or refresh so the presenter
        // can compare the two.
        return presenter.createUpdateRequest(adapter.getFilteredItems(), originalItems);
    }

    /**
     * Counts the displayed rows, which after a search are only the matches.
     */
    public boolean hasItems() {
        return adapter.getItemCount() > 0;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Failing here at attach time stops `onRemarkSaved` from later calling a missing host.
        if (context instanceof RemarkUpdateListener)
            callback = (RemarkUpdateListener) context;
        else
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The presenter is injected and attached here, before `onViewReady` can run.
        binding = AttendanceBinding2.inflate(inflater, container, false);
        View view = binding.getRoot();
        attachPresenter(view);
        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        callback = null;
    }

    public void displayAttendance(ArrayList<AttendanceItem> items, boolean isMarkingEnabled) {
        // The copy is taken before the adapter binds rows, so defaults that binding writes into
        // the items do not reach the snapshot.
        originalItems = ErrorLogger.copyList(items);
        adapter.setMarkingEnabled(isMarkingEnabled);
        adapter.updateItems(items);
        // Checked after `updateItems`, whose count is the new list's size.
        if (adapter.getItemCount() == 0)
            binding.tvNoItems.setVisibility(View.VISIBLE);
        else
            binding.tvNoItems.setVisibility(View.GONE);
    }

    public final void attachPresenter(View view) {
        buildComponent().inject(this);
        presenter.attachView(this);
    }

    /**
     * A new dialog is made per tap and kept in `bottomSheetDialog`, so close, save and
     * `onRemarkSaved` act on the sheet opened last.
     */
    public final void showRemarkSheet(AttendanceItem item) {
        // Create the object of bottomsheet dialog
        bottomSheetDialog = new BottomSheetDialog(getActivity());
        // get view by id
        View remarkSheetView = getActivity().getLayoutInflater().inflate(R.layout.layout_bottomsheet_attendance_remark, null);
        TextView ratingLabel = remarkSheetView.findViewById(R.id.tv_rating);
        EditText remarkText = remarkSheetView.findViewById(R.id.et_remark);
        Button saveButton = remarkSheetView.findViewById(R.id.btn_bottom_sheet_save);
        TextView feedbackText = remarkSheetView.findViewById(R.id.tv_student_feedback);
        RatingBar ratingBar = remarkSheetView.findViewById(R.id.rb_feedback);
        remarkSheetView.findViewById(R.id.iv_close).setOnClickListener(this::onCloseClick);

        // The rating bar is display only; it shows the student's rating and the user cannot change
        // it.
        ratingBar.setEnabled(false);
        if (item.getRating() == null) {
            ratingLabel.setVisibility(View.VISIBLE);
            ratingLabel.setText(R.string.feedback_not_updated);
            ratingBar.setVisibility(View.GONE);
        } else {
            ratingLabel.setVisibility(View.GONE);
            ratingBar.setVisibility(View.VISIBLE);
            ratingBar.setRating(item.getRating());
        }

        if (item.getFeedback() != null) {
            feedbackText.setText(item.getFeedback());
        } else {
            feedbackText.setText(R.string.not_available);
        }

        // A null remark leaves the field empty so the user types a new one.
        if (item.getRemark() != null){
            remarkText.setText(item.getRemark());
        }

        // handle the save event on the remark sheet.
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String remark = remarkText.getText() == null ? "" : remarkText.getText().toString();
                // Only an empty string is refused and the sheet stays open; a remark of spaces
                // passes.
                if (remark.isEmpty()) {
                    Toast.makeText(getHostContext(), R.string.please_provide_remark, Toast.LENGTH_LONG).show();
                    return;
                }

                // An id other than -1 sends the remark to the presenter now, and confirmation
                // comes through `onRemarkSaved`.
                if (item.getAttendaceId() != -1) {
                    // when attendance snapshot is taken.
                    // can directly invoke update
                    bottomSheetDialog.dismiss();
                    presenter.updateRemark(item.getStudentId(), item.getAttendaceId(), remarkText.getText().toString(), batchId, classId);
                } else {
                    // With id -1 the remark is kept only on the item and swapped into both adapter
                    // lists, so it goes out with the next request built from them.
                    item.setRemark(remarkText.getText().toString());
                    adapter.replaceItem(item);
                    bottomSheetDialog.dismiss();
                }
            }
        });

        // add view of bottomsheet to dialog.
        bottomSheetDialog.setContentView(remarkSheetView);
        // Show the bottomSheetDialog
        bottomSheetDialog.show();
        // get the parent view
        FrameLayout bottomSheetLayout = bottomSheetDialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
        // set the bottomSheetBehavior
        BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheetLayout);
        // expand the sheet
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    public void refreshSnapshot() {
        // Makes the current rows the new baseline, so a later update request compares against them
        // instead of the first load.
        originalItems = ErrorLogger.copyList(adapter.getFilteredItems());
    }

    public interface RemarkUpdateListener {
        void onRemarkUpdated();
    }

    private void onCloseClick(View view) {
        bottomSheetDialog.dismiss();
    }
}
