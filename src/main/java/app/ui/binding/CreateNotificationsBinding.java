/*
 * Wraps the views of the activity_create_notifications layout in one immutable holder, so callers
 * reach each widget through a final field instead of repeated lookups. Callers normally go through
 * inflate, which inflates the layout and hands its root to bind. bind looks up each required child
 * by id in a fixed order and wraps the attachment-row include in its own binding. It calls the
 * constructor only once every lookup has succeeded. The first absent view aborts binding with an
 * exception naming its resource, so a returned binding never holds a null field.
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
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.stan.xxnzg.R;

import com.github.lzyzsd.circleprogress.DonutProgress;

/**
 * View binding for activity_create_notifications.xml; getRoot() returns the root layout view.
 */
public final class CreateNotificationsBinding implements ViewBinding {
    /**
     * The same object bind received as rootView, cast to RelativeLayout; getRoot hands it back so
     * callers can display or attach the inflated tree.
     */
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final Button doneButton;

    /**
     * Bound from R.id.cb_send_sms_homework_old; field names here do not always match their ids, so
     * search by id when changing the layout.
     */
    @NonNull
    public final CheckBox sendSmsCheckBox;

    @NonNull
    public final DonutProgress progress;

    @NonNull
    public final EditText notificationText;

    @NonNull
    public final EditText notificationTitle;

    @NonNull
    public final ImageView attachmentIcon;

    @NonNull
    public final ImageView addRecipientIcon;

    @NonNull
    public final ImageView errorIcon;

    @NonNull
    public final ImageView verifiedTick;

    /**
     * Holds a nested binding built from the view with id layout_image_atttach, not the view
     * itself; the included row's widgets are reached through it.
     */
    @NonNull
    public final AttachmentRowBinding imageAttachLayout;

    @NonNull
    public final LinearLayout attachContainer;

    /**
     * Bound from ll_btn_schedule_later and typed as a LinearLayout, not a Button, so click
     * handling attaches to the layout.
     */
    @NonNull
    public final LinearLayout scheduleLaterButton;

    @NonNull
    public final LinearLayout resolutionCorrectLayout;

    @NonNull
    public final LinearLayout resolutionIncorrectLayout;

    @NonNull
    public final LinearLayout landingContainer;

    @NonNull
    public final LinearLayout scheduleLaterLayout;

    @NonNull
    public final LinearLayout selectRecipientsLayout;

    @NonNull
    public final RecyclerView recipientsList;

    @NonNull
    public final ScrollView scrollLayout;

    @NonNull
    public final TextView smsUnitInfo;

    @NonNull
    public final SwitchCompat scheduleLaterSwitch;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView addAttachmentText;

    @NonNull
    public final TextView changeLandingText;

    /**
     * Bound from R.id.tv_data_time_schedule.
     */
    @NonNull
    public final TextView scheduleTimeText;

    @NonNull
    public final TextView errorInfoText;

    @NonNull
    public final TextView landingText;

    @NonNull
    public final TextView verifiedInfoText;

    /**
     * Stores the already-found views as given, without checking them; bind is the path that
     * guarantees every argument is non-null. Many parameters share a type (six LinearLayouts,
     * seven TextViews), so a swapped argument still compiles and silently points a field at the
     * wrong view; keep the order in bind's call matching this list.
     */
    public CreateNotificationsBinding(@NonNull RelativeLayout root,
            @NonNull Button doneButton,
            @NonNull CheckBox sendSmsCheckBox,
            @NonNull DonutProgress progress,
            @NonNull EditText notificationText,
            @NonNull EditText notificationTitle,
            @NonNull ImageView attachmentIcon,
            @NonNull ImageView addRecipientIcon,
            @NonNull ImageView errorIcon,
            @NonNull ImageView verifiedTick,
            @NonNull AttachmentRowBinding imageAttachLayout,
            @NonNull LinearLayout attachContainer,
            @NonNull LinearLayout scheduleLaterButton,
            @NonNull LinearLayout resolutionCorrectLayout,
            @NonNull LinearLayout resolutionIncorrectLayout,
            @NonNull LinearLayout landingContainer,
            @NonNull LinearLayout scheduleLaterLayout,
            @NonNull LinearLayout selectRecipientsLayout,
            @NonNull RecyclerView recipientsList,
            @NonNull ScrollView scrollLayout,
            @NonNull TextView smsUnitInfo,
            @NonNull SwitchCompat scheduleLaterSwitch,
            @NonNull Toolbar toolbar,
            @NonNull TextView addAttachmentText,
            @NonNull TextView changeLandingText,
            @NonNull TextView scheduleTimeText,
            @NonNull TextView errorInfoText,
            @NonNull TextView landingText,
            @NonNull TextView verifiedInfoText) {
        this.root = root;
        this.doneButton = doneButton;
        this.sendSmsCheckBox = sendSmsCheckBox;
        this.progress = progress;
        this.notificationText = notificationText;
        this.notificationTitle = notificationTitle;
        this.attachmentIcon = attachmentIcon;
        this.addRecipientIcon = addRecipientIcon;
        this.errorIcon = errorIcon;
        this.verifiedTick = verifiedTick;
        this.imageAttachLayout = imageAttachLayout;
        this.attachContainer = attachContainer;
        this.scheduleLaterButton = scheduleLaterButton;
        this.resolutionCorrectLayout = resolutionCorrectLayout;
        this.resolutionIncorrectLayout = resolutionIncorrectLayout;
        this.landingContainer = landingContainer;
        this.scheduleLaterLayout = scheduleLaterLayout;
        this.selectRecipientsLayout = selectRecipientsLayout;
        this.recipientsList = recipientsList;
        this.scrollLayout = scrollLayout;
        this.smsUnitInfo = smsUnitInfo;
        this.scheduleLaterSwitch = scheduleLaterSwitch;
        this.toolbar = toolbar;
        this.addAttachmentText = addAttachmentText;
        this.changeLandingText = changeLandingText;
        this.scheduleTimeText = scheduleTimeText;
        this.errorInfoText = errorInfoText;
        this.landingText = landingText;
        this.verifiedInfoText = verifiedInfoText;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        // The covariant RelativeLayout return type lets callers use layout-specific methods
        // without a cast.
        return root;
    }

    @NonNull
    public static CreateNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has no parent to build the root's layout params from, and
        // the root is returned detached for the caller to place later.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CreateNotificationsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params for the
        // root from the parent while keeping the returned view the layout root rather than the
        // parent; attaching is done separately below.
        View root = inflater.inflate(R.layout.activity_create_notifications, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, which requires a non-null parent; a null
            // parent makes this call throw NullPointerException before bind runs.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any view whose children carry the expected ids, including one inflated elsewhere.
     * ViewBindings.findChildViewById searches only rootView's children, so a root that is not a
     * ViewGroup fails on the first lookup and R.id.b_done is reported.
     */
    @NonNull
    public static CreateNotificationsBinding bind(@NonNull View rootView) {
        // A missing child view breaks out to the exception below.
        int id;
        // Every failed check leaves this block with id still set to the id just tried, so the
        // single throw after it can name the exact view; falling off the end of the block never
        // happens because the last step returns.
        missingId: {
            // Lookups run in this fixed order and stop at the first miss. For example, if b_done
            // exists but cb_send_sms_homework_old does not, id holds the latter when the block
            // exits, and only it is named even if later views are also absent.
            id = R.id.b_done;
            Button doneButton = ViewBindings.findChildViewById(rootView, id);
            if (doneButton == null) {
                break missingId;
            }

            id = R.id.cb_send_sms_homework_old;
            CheckBox sendSmsCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (sendSmsCheckBox == null) {
                break missingId;
            }

            id = R.id.donut_progress;
            DonutProgress progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.et_notification_text;
            EditText notificationText = ViewBindings.findChildViewById(rootView, id);
            if (notificationText == null) {
                break missingId;
            }

            id = R.id.et_notification_title;
            EditText notificationTitle = ViewBindings.findChildViewById(rootView, id);
            if (notificationTitle == null) {
                break missingId;
            }

            id = R.id.iv_add_attachment;
            ImageView attachmentIcon = ViewBindings.findChildViewById(rootView, id);
            if (attachmentIcon == null) {
                break missingId;
            }

            id = R.id.iv_add_recipient;
            ImageView addRecipientIcon = ViewBindings.findChildViewById(rootView, id);
            if (addRecipientIcon == null) {
                break missingId;
            }

            id = R.id.iv_error;
            ImageView errorIcon = ViewBindings.findChildViewById(rootView, id);
            if (errorIcon == null) {
                break missingId;
            }

            id = R.id.iv_verified_tick;
            ImageView verifiedTick = ViewBindings.findChildViewById(rootView, id);
            if (verifiedTick == null) {
                break missingId;
            }

            // Fetched as a plain View because the field keeps only the nested binding built from
            // it below.
            id = R.id.layout_image_atttach;
            View imageAttachLayout = ViewBindings.findChildViewById(rootView, id);
            if (imageAttachLayout == null) {
                break missingId;
            }
            // Any exception raised inside AttachmentRowBinding.bind propagates straight out of
            // this method rather than through the missing-id throw at the end, since it is not a
            // break out of the block.
            AttachmentRowBinding binding_imageAttachLayout = AttachmentRowBinding.bind(imageAttachLayout);

            id = R.id.ll_attach;
            LinearLayout attachContainer = ViewBindings.findChildViewById(rootView, id);
            if (attachContainer == null) {
                break missingId;
            }

            id = R.id.ll_btn_schedule_later;
            LinearLayout scheduleLaterButton = ViewBindings.findChildViewById(rootView, id);
            if (scheduleLaterButton == null) {
                break missingId;
            }

            id = R.id.ll_image_resolution_correct;
            LinearLayout resolutionCorrectLayout = ViewBindings.findChildViewById(rootView, id);
            if (resolutionCorrectLayout == null) {
                break missingId;
            }

            id = R.id.ll_image_resolution_incorrect;
            LinearLayout resolutionIncorrectLayout = ViewBindings.findChildViewById(rootView, id);
            if (resolutionIncorrectLayout == null) {
                break missingId;
            }

            id = R.id.llLandingContainer;
            LinearLayout landingContainer = ViewBindings.findChildViewById(rootView, id);
            if (landingContainer == null) {
                break missingId;
            }

            id = R.id.ll_schedule_later;
            LinearLayout scheduleLaterLayout = ViewBindings.findChildViewById(rootView, id);
            if (scheduleLaterLayout == null) {
                break missingId;
            }

            id = R.id.ll_select_recipients;
            LinearLayout selectRecipientsLayout = ViewBindings.findChildViewById(rootView, id);
            if (selectRecipientsLayout == null) {
                break missingId;
            }

            id = R.id.rv_recipients;
            RecyclerView recipientsList = ViewBindings.findChildViewById(rootView, id);
            if (recipientsList == null) {
                break missingId;
            }

            id = R.id.scroll_layout;
            ScrollView scrollLayout = ViewBindings.findChildViewById(rootView, id);
            if (scrollLayout == null) {
                break missingId;
            }

            id = R.id.sms_unit_info_tv;
            TextView smsUnitInfo = ViewBindings.findChildViewById(rootView, id);
            if (smsUnitInfo == null) {
                break missingId;
            }

            id = R.id.sw_later_schedule;
            SwitchCompat scheduleLaterSwitch = ViewBindings.findChildViewById(rootView, id);
            if (scheduleLaterSwitch == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_add_attachment;
            TextView addAttachmentText = ViewBindings.findChildViewById(rootView, id);
            if (addAttachmentText == null) {
                break missingId;
            }

            id = R.id.tvChangeLanding;
            TextView changeLandingText = ViewBindings.findChildViewById(rootView, id);
            if (changeLandingText == null) {
                break missingId;
            }

            id = R.id.tv_data_time_schedule;
            TextView scheduleTimeText = ViewBindings.findChildViewById(rootView, id);
            if (scheduleTimeText == null) {
                break missingId;
            }

            id = R.id.tv_error_info;
            TextView errorInfoText = ViewBindings.findChildViewById(rootView, id);
            if (errorInfoText == null) {
                break missingId;
            }

            id = R.id.tvLanding;
            TextView landingText = ViewBindings.findChildViewById(rootView, id);
            if (landingText == null) {
                break missingId;
            }

            id = R.id.tv_verified_info;
            TextView verifiedInfoText = ViewBindings.findChildViewById(rootView, id);
            if (verifiedInfoText == null) {
                break missingId;
            }

            // The RelativeLayout cast runs only after all children were found, so a root of
            // another type surfaces here as ClassCastException rather than a missing-view error.
            // Arguments follow the constructor's parameter order.
            return new CreateNotificationsBinding((RelativeLayout) rootView, doneButton, sendSmsCheckBox, progress, notificationText, notificationTitle, attachmentIcon, addRecipientIcon, errorIcon, verifiedTick, binding_imageAttachLayout, attachContainer, scheduleLaterButton, resolutionCorrectLayout, resolutionIncorrectLayout, landingContainer, scheduleLaterLayout, selectRecipientsLayout, recipientsList, scrollLayout, smsUnitInfo, scheduleLaterSwitch, toolbar, addAttachmentText, changeLandingText, scheduleTimeText, errorInfoText, landingText, verifiedInfoText);
        }
        // Reached only through a break; getResourceName turns the numeric id into its resource
        // name for the message, and throws Resources.NotFoundException instead if these resources
        // do not know the id.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null keeps the @NonNull contract: callers get either a
        // complete binding or an exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
