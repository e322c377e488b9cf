/*
 * Shows a dialog with a message, an optional detail line and two option buttons, and forwards
 * which button was clicked to a DialogActionListener. newInstance stores the four texts in the
 * fragment arguments, and setupViews, called from onCreateView, reads them back and binds them to
 * the views. Four setListener overloads wrap other callback shapes in a DialogActionListener. They
 * differ in whether the dialog closes by itself and in what the caller is told. Touches outside do
 * not close the dialog, and onResume stretches it to full width.
 */
package app.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import co.stan.xxnzg.R;

import listeners.DialogActionListener;

public class MessageDialogFragment extends DialogFragment implements View.OnClickListener {

    public static final String TAG = MessageDialogFragment.class.getSimpleName();
    public DialogActionListener listener;
    public TextView tvMessage;
    public String dialogMessage;
    public String leftOption;
    public String rightOption;
    public Button btnLeftOption;
    public Button btnRightOption;
    public String detailMessage;
    public TextView tvDetail;
    public View rootView;

    public static MessageDialogFragment newInstance(String leftOption,
                                                    String rightOption, String dialogMessage, String detailMessage) {
        Bundle args = new Bundle();
        args.putString("LEFT_OPTION", leftOption);
        args.putString("RIGHT_OPTION", rightOption);
        args.putString("DIALOG_MESSAGE", dialogMessage);
        args.putString("DETAIL_MESSAGE", detailMessage);
        MessageDialogFragment fragment = new MessageDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    // Setting the listener for actions
    public void setListener(DialogActionListener listener) {
        this.listener = listener;
    }

    /** The two buttons as some callers name them: negative (left) and positive (right), with the dialog. */
    public interface OnItemClickListener {
        void onPositiveButtonClicked(MessageDialogFragment dialog);
        void onNegativeButtonClicked(MessageDialogFragment dialog);
    }

    /** The two buttons as the study material's dialogs name them: send (right), cancel (left). */
    public interface MessageDialogListener {
        void onSendMessageButtonClicked();
        void onCancel();
        void onDoSomethingElse(String tag);
    }

    public void setListener(MessageDialogListener l) {
        setListener(new DialogActionListener() {
            // Both options close the dialog right after the caller's callback runs.
            @Override public void onLeftOptionSelected() { l.onCancel(); dismiss(); }
            @Override public void onRightOptionSelected() { l.onSendMessageButtonClicked(); dismiss(); }
        });
    }

    public void setListener(OnItemClickListener l) {
        setListener(new DialogActionListener() {
            // Neither option closes the dialog here; the caller gets the dialog itself and decides
            // when to dismiss it.
            @Override public void onLeftOptionSelected() { l.onNegativeButtonClicked(MessageDialogFragment.this); }
            @Override public void onRightOptionSelected() { l.onPositiveButtonClicked(MessageDialogFragment.this); }
        });
    }

    // --- livestream ---
    /** Told only of the right (confirm) option; the dialog closes on either option. */
    public interface ConfirmListener {
        void onConfirm();
    }

    public void setListener(ConfirmListener l) {
        setListener(new DialogActionListener() {
            @Override public void onLeftOptionSelected() { dismiss(); }
            // Right starts the dismissal before onConfirm runs, so the callback runs while the
            // dialog is already closing.
            @Override public void onRightOptionSelected() { dismiss(); l.onConfirm(); }
        });
    }

    // --- batches ---
    /** Told the left option's text and the chosen option's text; the left option also closes the dialog. */
    public interface Listener {
        void onOptionClicked(String option1, String option2);
    }

    public void setListener(Listener listener) {
        setListener(new DialogActionListener() {
            // The first argument is always the left text and the second is the clicked option's
            // text. With options No and Yes, the left gives (No, No) and the right gives (No,
            // Yes). Only the left option closes the dialog.
            @Override public void onLeftOptionSelected() { dismiss(); listener.onOptionClicked(leftOption, leftOption); }
            @Override public void onRightOptionSelected() { listener.onOptionClicked(leftOption, rightOption); }
        });
    }


    /**
     * Method to initialise the views with data provided as arguments
     */
    public final void setupViews() {
        // Missing keys read as null, which leaves the buttons and the message blank.
        leftOption = getArguments().getString("LEFT_OPTION");
        rightOption = getArguments().getString("RIGHT_OPTION");
        dialogMessage = getArguments().getString("DIALOG_MESSAGE");
        detailMessage = getArguments().getString("DETAIL_MESSAGE");

        tvMessage = rootView.findViewById(R.id.tv_message);
        tvDetail = rootView.findViewById(R.id.tv_detail);
        btnLeftOption = rootView.findViewById(R.id.b_option_left);
        btnLeftOption.setOnClickListener(this);
        btnRightOption = rootView.findViewById(R.id.b_option_right);
        btnRightOption.setOnClickListener(this);

        // The message is set as given, so a null message shows an empty line rather than hiding
        // it.
        tvMessage.setText(dialogMessage);
        // A null or empty detail removes the detail line with GONE instead of leaving a blank gap.
        if (TextUtils.isEmpty(detailMessage)) {
            tvDetail.setVisibility(View.GONE);
        } else {
            tvDetail.setVisibility(View.VISIBLE);
            tvDetail.setText(detailMessage);
        }
        btnLeftOption.setText(leftOption);
        btnRightOption.setText(rightOption);
    }

    @Override
    public void onClick(View v) {
        // Clicks are told apart by view id. With no listener set, neither button does anything and
        // the dialog stays open.
        if (v.getId() == btnLeftOption.getId()) {
            if (listener != null) {
                listener.onLeftOptionSelected();
            }
        } else if (v.getId() == btnRightOption.getId()) {
            if (listener != null) {
                listener.onRightOptionSelected();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.dialog_fragment_message, container);
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(false);
        setupViews();
        return rootView;
    }

    @Override
    public void onResume() {
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        // Overrides the window size on every resume, so the dialog spans the full width and is
        // only as tall as its content.
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getDialog().getWindow().setAttributes(params);
        super.onResume();
    }
}
