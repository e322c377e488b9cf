/*
 * Shows a dialog with a heading, one text input and two option buttons, and passes the typed text
 * to a DialogListener when either button is clicked. newInstance stores the texts and flags in the
 * fragment arguments. onCreateView inflates the layout, and initViews reads those arguments back,
 * finds the views and lets updateViews apply them. Three setListener overloads adapt other
 * callback shapes to DialogListener, and they differ in which button closes the dialog. Touches
 * outside the dialog do not close it, and onResume stretches it to full width.
 */
package app.dialog;

import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import co.stan.xxnzg.R;

import app.common.ui.RecyclerViewUtils;
import listeners.DialogListener;

public class InputDialogFragment extends DialogFragment implements View.OnClickListener {

    public static final String TAG = InputDialogFragment.class.getSimpleName();
    public DialogListener listener;
    public TextView tvHeading;
    public String heading;
    public String leftOption;
    public String rightOption;
    public String inputHint;
    public boolean acceptMultiline;
    public String preFillMessage;
    public EditText etInput;
    public TextView tvLeftOption;
    public TextView tvRightOption;
    public View rootView;

    /**
     * The arguments bundle is how these values reach the views, because initViews reads them back
     * under the same keys.
     */
    public static InputDialogFragment newInstance(String heading,
                                                  String leftOption, String rightOption,
                                                  String inputHint, boolean acceptMultiline,
                                                  String preFillMessage) {
        Bundle args = new Bundle();
        args.putString("DIALOG_HEADING", heading);
        args.putString("LEFT_OPTION", leftOption);
        args.putString("RIGHT_OPTION", rightOption);
        args.putString("INPUT_HINT", inputHint);
        args.putBoolean("ACCEPT_MULTILINE", acceptMultiline);
        args.putString("PRE_FILL_MESSAGE", preFillMessage);
        InputDialogFragment fragment = new InputDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public final void updateViews() {
        // A null or empty hint leaves whatever hint the layout sets.
        if (!TextUtils.isEmpty(inputHint)) {
            etInput.setHint(inputHint);
        }
        tvLeftOption.setText(leftOption);
        tvRightOption.setText(rightOption);
        tvHeading.setText(heading);
        // Single-line mode also replaces the input type with plain text that capitalises
        // sentences; multiline keeps the layout's input type.
        if (!acceptMultiline) {
            etInput.setMaxLines(1);
            etInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
        }
        // Only a non-null message overwrites the text; null leaves the current input as it is.
        if (preFillMessage != null) {
            etInput.setText(preFillMessage);
        }
    }

    public void setListener(DialogListener listener) {
        this.listener = listener;
    }

    /** The two buttons as some callers name them: onConfirmation (right) with the text, onCancel (left); the dialog then closes. */
    public interface InputDialogListener {
        void onConfirmation(String inputValue);
        void onCancel();
    }

    /** A listener of the right button that reads the text from the dialog (getInputString). */
    public interface InputListener {
        void onInput(InputDialogFragment dialog);
    }

    public void setListener(InputDialogListener l) {
        // Both buttons close the dialog after telling the caller. Right sends the typed text to
        // onConfirmation, and left calls onCancel and drops the text.
        setListener(new DialogListener() {
            @Override public void onLeftOptionClicked(String text) { l.onCancel(); dismiss(); }
            @Override public void onRightOptionClicked(String text) { l.onConfirmation(text); dismiss(); }
        });
    }

    public void setListener(InputListener l) {
        // Left closes at once, but right leaves the dialog open and hands it over, so the caller
        // reads getInputString and later calls enableProgress to close it.
        setListener(new DialogListener() {
            @Override public void onLeftOptionClicked(String text) { dismiss(); }
            @Override public void onRightOptionClicked(String text) { l.onInput(InputDialogFragment.this); }
        });
    }

    /** The text entered, null before the dialog shows. */
    public String getInputString() { return etInput == null ? null : String.valueOf(etInput.getText()); }

    /** The entry is being saved: the screen shows its own progress, so the dialog closes. */
    public void enableProgress() {
        if (tvRightOption != null) tvRightOption.setEnabled(false);
        // The right button is disabled first so it takes no further clicks. The state-loss variant
        // lets the dialog close even after the host has saved its state.
        dismissAllowingStateLoss();
    }

    public void setPreFillMessage(String preFillMessage) {
        this.preFillMessage = preFillMessage;
        // Reapplies every view setting, so the new text appears in the input at once.
        updateViews();
    }

    public final void initViews() {
        heading = getArguments().getString("DIALOG_HEADING");
        leftOption = getArguments().getString("LEFT_OPTION");
        rightOption = getArguments().getString("RIGHT_OPTION");
        inputHint = getArguments().getString("INPUT_HINT");
        acceptMultiline = getArguments().getBoolean("ACCEPT_MULTILINE");
        // Keys missing from the bundle give null, or false for multiline, which means single-line
        // input.
        preFillMessage = getArguments().getString("PRE_FILL_MESSAGE");

        etInput = rootView.findViewById(R.id.et_input);
        RecyclerViewUtils.setNestedScrollingEnabled(etInput, false);
        tvHeading = rootView.findViewById(R.id.tv_heading);
        tvLeftOption = rootView.findViewById(R.id.b_option_left);
        tvLeftOption.setOnClickListener(this);
        tvRightOption = rootView.findViewById(R.id.b_option_right);
        tvRightOption.setOnClickListener(this);

        updateViews();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == tvLeftOption.getId()) {
            if (listener != null) {
                // Both buttons pass the current input text. With no listener set, clicks do
                // nothing and the dialog stays open.
                listener.onLeftOptionClicked(String.valueOf(etInput.getText()));
            }
        } else if (v.getId() == tvRightOption.getId()) {
            if (listener != null) {
                listener.onRightOptionClicked(String.valueOf(etInput.getText()));
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.dialog_fragment_input, container);
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(false);
        initViews();
        return rootView;
    }

    @Override
    public void onResume() {
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        // Full width and content height are reapplied on every resume.
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getDialog().getWindow().setAttributes(params);
        super.onResume();
    }
}
