/*
 * Binds one row of the item_enquiry_list layout, including a nested footer that has its own
 * binding class. bind searches fifteen IDs in a fixed order and stops at the first one that is
 * absent. It then throws a NullPointerException naming that ID, so callers never get a partly
 * filled binding. inflate builds the row and sends it through the same bind path.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.stan.xxnzg.R;

/** Binding for item_enquiry_list.xml */
public final class EnquiryItemBinding implements ViewBinding {
    /**
     * The outer view of the row, obtained by casting the view passed to bind. It must therefore be
     * a RelativeLayout.
     */
    public final RelativeLayout root;
    public final ImageView statusImage;
    /**
     * A nested binding rather than a single view. bind builds it by handing the
     * common_footer_layout child to CommonFooterBinding.bind.
     */
    public final CommonFooterBinding footer;
    public final ImageView selectedIcon;
    public final RelativeLayout enquiryParentLayout;
    public final LinearLayout itemLayout;
    public final RelativeLayout selectedLayout;
    public final TextView dateTimeText, statusText, followupStatusText, followupTypeText, nameText, subjectText, viewBatchesText;
    /**
     * Held as plain View, so any view class under v_enquiry_divider meets the lookup, and
     * view_divider below works the same way.
     */
    public final View enquiryDivider;
    public final View dividerView;

    /**
     * Stores all sixteen references as given, with no checks. Non-null fields are guaranteed only
     * for instances built by bind.
     */
    public EnquiryItemBinding(RelativeLayout root,
                              ImageView statusImage,
                              CommonFooterBinding footer,
                              ImageView selectedIcon,
                              RelativeLayout enquiryParentLayout,
                              LinearLayout itemLayout,
                              RelativeLayout selectedLayout,
                              TextView dateTimeText,
                              TextView statusText,
                              TextView followupStatusText,
                              TextView followupTypeText,
                              TextView nameText,
                              TextView subjectText,
                              TextView viewBatchesText,
                              View enquiryDivider,
                              View dividerView) {
        this.root = root;
        this.statusImage = statusImage;
        this.footer = footer;
        this.selectedIcon = selectedIcon;
        this.enquiryParentLayout = enquiryParentLayout;
        this.itemLayout = itemLayout;
        this.selectedLayout = selectedLayout;
        this.dateTimeText = dateTimeText;
        this.statusText = statusText;
        this.followupStatusText = followupStatusText;
        this.followupTypeText = followupTypeText;
        this.nameText = nameText;
        this.subjectText = subjectText;
        this.viewBatchesText = viewBatchesText;
        this.enquiryDivider = enquiryDivider;
        this.dividerView = dividerView;
    }

    @Override public RelativeLayout getRoot() { return root; }

    public static EnquiryItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // The parent is used only for layout params because attachToRoot is false. The row is
        // added to parent on the next line only when attach is true, so attach true needs a
        // non-null parent.
        View v = inflater.inflate(R.layout.item_enquiry_list, parent, false);
        if (attach) parent.addView(v);
        return bind(v);
    }

    public static EnquiryItemBinding bind(View view) {
        // missingId holds the view being looked up; it is reported if that view is absent
        int missingId;
        // missingId is reassigned just before each search, so when a break leaves the block it
        // names the failing view. For example, if tv_name is absent, the ten lookups before it
        // succeeded, the last four are skipped, and the message names tv_name.
        lookup: {
            missingId = R.id.civ_enquiry_status;
            ImageView statusImage = ViewBindings.findChildViewById(view, R.id.civ_enquiry_status);
            if (statusImage == null) break lookup;
            // The footer is first checked as a plain View, so its absence is reported like any
            // other ID. Only after that check is its binding built, before the remaining lookups
            // run.
            missingId = R.id.common_footer_layout;
            View footerRoot = ViewBindings.findChildViewById(view, R.id.common_footer_layout);
            if (footerRoot == null) break lookup;
            CommonFooterBinding footer = CommonFooterBinding.bind(footerRoot);
            missingId = R.id.iv_selected;
            ImageView selIcon = ViewBindings.findChildViewById(view, R.id.iv_selected);
            if (selIcon == null) break lookup;
            missingId = R.id.ll_enquiryItem_parent;
            RelativeLayout parentLayout = ViewBindings.findChildViewById(view, R.id.ll_enquiryItem_parent);
            if (parentLayout == null) break lookup;
            missingId = R.id.ll_item;
            LinearLayout itemLayout = ViewBindings.findChildViewById(view, R.id.ll_item);
            if (itemLayout == null) break lookup;
            missingId = R.id.rl_selected;
            RelativeLayout selectedLayout = ViewBindings.findChildViewById(view, R.id.rl_selected);
            if (selectedLayout == null) break lookup;
            missingId = R.id.tv_date_time;
            TextView dateTime = ViewBindings.findChildViewById(view, R.id.tv_date_time);
            if (dateTime == null) break lookup;
            missingId = R.id.tv_enquiry_status;
            TextView status = ViewBindings.findChildViewById(view, R.id.tv_enquiry_status);
            if (status == null) break lookup;
            missingId = R.id.tv_followup_status_update;
            TextView followupStatus = ViewBindings.findChildViewById(view, R.id.tv_followup_status_update);
            if (followupStatus == null) break lookup;
            missingId = R.id.tv_followup_type;
            TextView followupType = ViewBindings.findChildViewById(view, R.id.tv_followup_type);
            if (followupType == null) break lookup;
            missingId = R.id.tv_name;
            TextView name = ViewBindings.findChildViewById(view, R.id.tv_name);
            if (name == null) break lookup;
            missingId = R.id.tv_subject;
            TextView subject = ViewBindings.findChildViewById(view, R.id.tv_subject);
            if (subject == null) break lookup;
            missingId = R.id.tv_view_batches;
            TextView viewBatches = ViewBindings.findChildViewById(view, R.id.tv_view_batches);
            if (viewBatches == null) break lookup;
            missingId = R.id.v_enquiry_divider;
            View enquiryDivider = ViewBindings.findChildViewById(view, R.id.v_enquiry_divider);
            if (enquiryDivider == null) break lookup;
            missingId = R.id.view_divider;
            View divider = ViewBindings.findChildViewById(view, R.id.view_divider);
            if (divider == null) break lookup;
            // The cast comes after all fifteen lookups, so a root of the wrong type surfaces as
            // ClassCastException only once every child has been found.
            RelativeLayout rootRl = (RelativeLayout) view;

            return new EnquiryItemBinding(rootRl, statusImage, footer, selIcon, parentLayout, itemLayout,
                    selectedLayout, dateTime, status, followupStatus, followupType, name, subject, viewBatches,
                    enquiryDivider, divider);
        }
        // getResourceName converts the numeric ID into its package:type/entry form for the
        // exception message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
