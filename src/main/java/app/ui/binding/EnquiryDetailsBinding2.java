/*
 * Holds the views of the fragment_enquiry_details layout as final fields under a RelativeLayout
 * root. inflate creates that layout, adds it to a parent on request and passes it to bind. bind
 * can also be called directly on a tree that is already inflated. bind requires all 26 child
 * views, checks them one at a time in a fixed order, and throws a NullPointerException naming the
 * first absent id rather than building a partial binding. Nothing changes after construction, and
 * getRoot returns that root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.classplus.app.ui.custom.NoDefaultSpinner;
import co.stan.xxnzg.R;

/**
 * Binding class for the enquiry details layout.
 */
public final class EnquiryDetailsBinding2 implements ViewBinding {

    /**
     * The root view of this binding.
     */
    @NonNull
    public final RelativeLayout root;

    /**
     * Done button.
     */
    @NonNull
    public final Button doneButton;

    /**
     * Send SMS checkbox.
     */
    @NonNull
    public final CheckBox sendSmsCheckBox;

    /**
     * Name input.
     */
    @NonNull
    public final EditText nameInput;

    /**
     * Notes input.
     */
    @NonNull
    public final EditText notesInput;

    /**
     * Phone input.
     */
    @NonNull
    public final EditText phoneInput;

    /**
     * Subject input.
     */
    @NonNull
    public final EditText subjectInput;

    /**
     * Add lead icon.
     */
    @NonNull
    public final ImageView addLeadIcon;

    /**
     * Pick contact icon.
     */
    @NonNull
    public final ImageView pickContactIcon;

    /**
     * Linear layout bound from ll_btn_done. It is looked up separately from doneButton, which
     * comes from b_done. Whether the button is nested inside it is decided by the layout, not by
     * this class.
     */
    @NonNull
    public final LinearLayout doneButtonLayout;

    /**
     * Lead layout.
     */
    @NonNull
    public final LinearLayout leadLayout;

    /**
     * Name layout.
     */
    @NonNull
    public final LinearLayout nameLayout;

    /**
     * Phone layout.
     */
    @NonNull
    public final LinearLayout phoneLayout;

    /**
     * Subject layout.
     */
    @NonNull
    public final LinearLayout subjectLayout;

    /**
     * Dropdown to select enquiry status.
     */
    @NonNull
    public final NoDefaultSpinner enquiryStatusSpinner;

    /**
     * Dropdown to select follow-up type.
     */
    @NonNull
    public final NoDefaultSpinner followupTypeSpinner;

    /**
     * Dropdown to select source.
     */
    @NonNull
    public final NoDefaultSpinner sourceSpinner;

    /**
     * Label indicating the enquiry date.
     */
    @NonNull
    public final TextView enquiryDateLabel;

    /**
     * Label indicating the lead's name.
     */
    @NonNull
    public final TextView leadNameLabel;

    /**
     * Label indicating the date.
     */
    @NonNull
    public final TextView selectDateLabel;

    /**
     * Select enquiry label.
     */
    @NonNull
    public final TextView selectEnquiryLabel;

    /**
     * Label indicating the enquiry status.
     */
    @NonNull
    public final TextView selectEnquiryStatusLabel;

    /**
     * Select follow-up label.
     */
    @NonNull
    public final TextView selectFollowUpLabel;

    /**
     * Label indicating the follow-up date.
     */
    @NonNull
    public final TextView selectFollowupDateLabel;

    /**
     * Label indicating the follow-up type.
     */
    @NonNull
    public final TextView selectFollowupTypeLabel;

    /**
     * Label indicating the source.
     */
    @NonNull
    public final TextView selectSourceLabel;

    /**
     * Send SMS label.
     */
    @NonNull
    public final TextView sendSmsLabel;

    public EnquiryDetailsBinding2(
            @NonNull RelativeLayout root,
            @NonNull Button doneButton,
            @NonNull CheckBox sendSmsCheckBox,
            @NonNull EditText nameInput,
            @NonNull EditText notesInput,
            @NonNull EditText phoneInput,
            @NonNull EditText subjectInput,
            @NonNull ImageView addLeadIcon,
            @NonNull ImageView pickContactIcon,
            @NonNull LinearLayout doneButtonLayout,
            @NonNull LinearLayout leadLayout,
            @NonNull LinearLayout nameLayout,
            @NonNull LinearLayout phoneLayout,
            @NonNull LinearLayout subjectLayout,
            @NonNull NoDefaultSpinner enquiryStatusSpinner,
            @NonNull NoDefaultSpinner followupTypeSpinner,
            @NonNull NoDefaultSpinner sourceSpinner,
            @NonNull TextView enquiryDateLabel,
            @NonNull TextView leadNameLabel,
            @NonNull TextView selectDateLabel,
            @NonNull TextView selectEnquiryLabel,
            @NonNull TextView selectEnquiryStatusLabel,
            @NonNull TextView selectFollowUpLabel,
            @NonNull TextView selectFollowupDateLabel,
            @NonNull TextView selectFollowupTypeLabel,
            @NonNull TextView selectSourceLabel,
            @NonNull TextView sendSmsLabel) {
        // All fields are final and set only here, so a binding always refers to these same view
        // objects.
        this.root = root;
        this.doneButton = doneButton;
        this.sendSmsCheckBox = sendSmsCheckBox;
        this.nameInput = nameInput;
        this.notesInput = notesInput;
        this.phoneInput = phoneInput;
        this.subjectInput = subjectInput;
        this.addLeadIcon = addLeadIcon;
        this.pickContactIcon = pickContactIcon;
        this.doneButtonLayout = doneButtonLayout;
        this.leadLayout = leadLayout;
        this.nameLayout = nameLayout;
        this.phoneLayout = phoneLayout;
        this.subjectLayout = subjectLayout;
        this.enquiryStatusSpinner = enquiryStatusSpinner;
        this.followupTypeSpinner = followupTypeSpinner;
        this.sourceSpinner = sourceSpinner;
        this.enquiryDateLabel = enquiryDateLabel;
        this.leadNameLabel = leadNameLabel;
        this.selectDateLabel = selectDateLabel;
        this.selectEnquiryLabel = selectEnquiryLabel;
        this.selectEnquiryStatusLabel = selectEnquiryStatusLabel;
        this.selectFollowUpLabel = selectFollowUpLabel;
        this.selectFollowupDateLabel = selectFollowupDateLabel;
        this.selectFollowupTypeLabel = selectFollowupTypeLabel;
        this.selectSourceLabel = selectSourceLabel;
        this.sendSmsLabel = sendSmsLabel;
    }

    /**
     * Overrides the View return type from ViewBinding with RelativeLayout, so callers need no
     * cast. It returns the same object that bind received as rootView.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    /**
     * Only this three-argument form exists for this layout, so callers always state parent and
     * attachToParent. Passing true with a null parent throws NullPointerException at
     * parent.addView, before any binding happens.
     */
    @NonNull
    public static EnquiryDetailsBinding2 inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent)
    {
        // Giving parent while passing false lets the root's layout params be generated for the
        // parent's type, while the call still returns the inflated root. Passing true would return
        // parent instead, and the cast in bind would then apply to the wrong view.
        View root = inflater.inflate(R.layout.fragment_enquiry_details, parent, false);
        // The attach step is done after inflation, so the returned root is always the top view of
        // the layout. addView places it after parent's existing children.
        if (attachToParent)
        {
            parent.addView(root);
        }
        // Binding happens after the optional attach. If a required id is missing, the exception is
        // thrown with the view already added to parent.
        return bind(root);
    }

    /**
     * Finds each required descendant of rootView in turn, with every lookup nested inside the
     * previous null check, and builds the binding only after all 26 succeed. rootView itself is
     * not searched. It must be a RelativeLayout, or the cast in the constructor call throws
     * ClassCastException.
     */
    @NonNull
    public static EnquiryDetailsBinding2 bind(@NonNull View rootView) {
        // id tracks the id of the current lookup, so it still holds the failing id when control
        // falls out of the nesting. For example, if b_done, cb_send_sms and et_name are found but
        // et_notes is not, id is R.id.et_notes when control leaves the block, and that name
        // appears in the exception message.
        int id;
        {
            // The unconditioned block only limits the scope of the view locals. The throw after it
            // sees only id.
            id = R.id.b_done;
            // The generic return type of findChildViewById becomes a cast here. A view with this
            // id but another class throws ClassCastException, not the missing-view exception.
            Button doneButton = ViewBindings.findChildViewById(rootView, id);
            // If this check fails, none of the later views are searched. Only the first missing id
            // in lookup order is ever reported, even when several are absent.
            if (doneButton != null)
            {
                id = R.id.cb_send_sms;
                CheckBox sendSmsCheckBox = ViewBindings.findChildViewById(rootView, id);
                if (sendSmsCheckBox != null)
                {
                    id = R.id.et_name;
                    EditText nameInput = ViewBindings.findChildViewById(rootView, id);
                    if (nameInput != null)
                    {
                        id = R.id.et_notes;
                        EditText notesInput = ViewBindings.findChildViewById(rootView, id);
                        if (notesInput != null)
                        {
                            id = R.id.et_phone;
                            EditText phoneInput = ViewBindings.findChildViewById(rootView, id);
                            if (phoneInput != null)
                            {
                                id = R.id.et_subject;
                                EditText subjectInput = ViewBindings.findChildViewById(rootView, id);
                                if (subjectInput != null)
                                {
                                    id = R.id.iv_add_lead;
                                    ImageView addLeadIcon = ViewBindings.findChildViewById(rootView, id);
                                    // Each search covers the whole subtree under every child of
                                    // rootView. A view can therefore sit at any depth in the
                                    // layout as long as its id and class match.
                                    if (addLeadIcon != null)
                                    {
                                        id = R.id.iv_pick_contact;
                                        ImageView pickContactIcon = ViewBindings.findChildViewById(rootView, id);
                                        if (pickContactIcon != null)
                                        {
                                            id = R.id.ll_btn_done;
                                            LinearLayout doneButtonLayout = ViewBindings.findChildViewById(rootView, id);
                                            // The five linear layouts ll_btn_done, ll_lead,
                                            // ll_name, ll_phone and ll_subject are required just
                                            // like the inputs. bind treats containers and inputs
                                            // the same way.
                                            if (doneButtonLayout != null)
                                            {
                                                id = R.id.ll_lead;
                                                LinearLayout leadLayout = ViewBindings.findChildViewById(rootView, id);
                                                if (leadLayout != null)
                                                {
                                                    id = R.id.ll_name;
                                                    LinearLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
                                                    if (nameLayout != null)
                                                    {
                                                        id = R.id.ll_phone;
                                                        LinearLayout phoneLayout = ViewBindings.findChildViewById(rootView, id);
                                                        if (phoneLayout != null)
                                                        {
                                                            id = R.id.ll_subject;
                                                            LinearLayout subjectLayout = ViewBindings.findChildViewById(rootView, id);
                                                            if (subjectLayout != null)
                                                            {
                                                                id = R.id.spinner_enquiry_status;
                                                                // NoDefaultSpinner is a custom view class. The view
                                                                // declared under each of the three spinner ids must
                                                                // be that class or a subclass of it, or the
                                                                // assignment cast fails.
                                                                NoDefaultSpinner enquiryStatusSpinner = ViewBindings.findChildViewById(rootView, id);
                                                                if (enquiryStatusSpinner != null)
                                                                {
                                                                    id = R.id.spinner_followup_type;
                                                                    NoDefaultSpinner followupTypeSpinner = ViewBindings.findChildViewById(rootView, id);
                                                                    if (followupTypeSpinner != null)
                                                                    {
                                                                        id = R.id.spinner_source;
                                                                        NoDefaultSpinner sourceSpinner = ViewBindings.findChildViewById(rootView, id);
                                                                        if (sourceSpinner != null)
                                                                        {
                                                                            id = R.id.tv_enquiry_date;
                                                                            // The text views from here on are all TextView.
                                                                            // Because their order is fixed, each lookup's result
                                                                            // goes into the field of the same position in the
                                                                            // constructor.
                                                                            TextView enquiryDateLabel = ViewBindings.findChildViewById(rootView, id);
                                                                            if (enquiryDateLabel != null)
                                                                            {
                                                                                id = R.id.tv_lead_name;
                                                                                TextView leadNameLabel = ViewBindings.findChildViewById(rootView, id);
                                                                                if (leadNameLabel != null)
                                                                                {
                                                                                    id = R.id.tv_select_date;
                                                                                    TextView selectDateLabel = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (selectDateLabel != null)
                                                                                    {
                                                                                        id = R.id.tv_select_enquiry;
                                                                                        TextView selectEnquiryLabel = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (selectEnquiryLabel != null)
                                                                                        {
                                                                                            id = R.id.tv_select_enquiry_status;
                                                                                            TextView selectEnquiryStatusLabel = ViewBindings.findChildViewById(rootView, id);
                                                                                            if (selectEnquiryStatusLabel != null)
                                                                                            {
                                                                                                id = R.id.tv_select_follow_up;
                                                                                                TextView selectFollowUpLabel = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (selectFollowUpLabel != null)
                                                                                                {
                                                                                                    id = R.id.tv_select_followup_date;
                                                                                                    TextView selectFollowupDateLabel = ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (selectFollowupDateLabel != null)
                                                                                                    {
                                                                                                        id = R.id.tv_select_followup_type;
                                                                                                        TextView selectFollowupTypeLabel = ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (selectFollowupTypeLabel != null)
                                                                                                        {
                                                                                                            id = R.id.tv_select_source;
                                                                                                            TextView selectSourceLabel = ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (selectSourceLabel != null)
                                                                                                            {
                                                                                                                id = R.id.tv_send_sms;
                                                                                                                TextView sendSmsLabel = ViewBindings.findChildViewById(rootView, id);
                                                                                                                // This is the last lookup. When it succeeds, every
                                                                                                                // local above is non-null, which the @NonNull fields
                                                                                                                // depend on.
                                                                                                                if (sendSmsLabel != null)
                                                                                                                {
                                                                                                                    // The arguments follow the constructor's parameter
                                                                                                                    // order. Many of them share a type, such as the
                                                                                                                    // TextViews, EditTexts and LinearLayouts. Swapping
                                                                                                                    // two of the same type would compile and bind the
                                                                                                                    // wrong view to a field without any error.
                                                                                                                    return new EnquiryDetailsBinding2(
                                                                                                                            (RelativeLayout) rootView,
                                                                                                                            doneButton,
                                                                                                                            sendSmsCheckBox,
                                                                                                                            nameInput,
                                                                                                                            notesInput,
                                                                                                                            phoneInput,
                                                                                                                            subjectInput,
                                                                                                                            addLeadIcon,
                                                                                                                            pickContactIcon,
                                                                                                                            doneButtonLayout,
                                                                                                                            leadLayout,
                                                                                                                            nameLayout,
                                                                                                                            phoneLayout,
                                                                                                                            subjectLayout,
                                                                                                                            enquiryStatusSpinner,
                                                                                                                            followupTypeSpinner,
                                                                                                                            sourceSpinner,
                                                                                                                            enquiryDateLabel,
                                                                                                                            leadNameLabel,
                                                                                                                            selectDateLabel,
                                                                                                                            selectEnquiryLabel,
                                                                                                                            selectEnquiryStatusLabel,
                                                                                                                            selectFollowUpLabel,
                                                                                                                            selectFollowupDateLabel,
                                                                                                                            selectFollowupTypeLabel,
                                                                                                                            selectSourceLabel,
                                                                                                                            sendSmsLabel
                                                                                                                    );
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName, read through rootView's
        // Resources, turns the numeric id into its full package, type and entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        // The missing view is reported as an unchecked NullPointerException, so callers need no
        // throws clause. The layout problem appears when it is bound, not when a field is first
        // used.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
