/*
 * Binds the item_section layout, a LinearLayout root with a filter image, two nested LinearLayouts
 * and three TextViews, to final fields. inflate builds the layout and passes the root to bind.
 * bind resolves the six children by id and constructs the binding only if all are found; otherwise
 * it throws naming the first absent id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.stan.xxnzg.R;

public final class ItemNoticeHistoryTimeBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Same object as rootView; bind obtains both by casting the one root view.
     */
    @NonNull
    public final LinearLayout rootContainer;

    @NonNull
    public final ImageView ivFilter;

    @NonNull
    public final LinearLayout llFilter;

    @NonNull
    public final LinearLayout llSortType;

    @NonNull
    public final TextView tvFilter;

    @NonNull
    public final TextView tvHeading;

    @NonNull
    public final TextView tvSortType;

    public ItemNoticeHistoryTimeBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout rootContainer, @NonNull ImageView ivFilter,
            @NonNull LinearLayout llFilter, @NonNull LinearLayout llSortType,
            @NonNull TextView tvFilter, @NonNull TextView tvHeading, @NonNull TextView tvSortType) {
        this.rootView = rootView;
        this.rootContainer = rootContainer;
        this.ivFilter = ivFilter;
        this.llFilter = llFilter;
        this.llSortType = llSortType;
        this.tvFilter = tvFilter;
        this.tvHeading = tvHeading;
        this.tvSortType = tvSortType;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemNoticeHistoryTimeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false so inflate returns the inflated root rather than parent, which is the
        // view bind must receive.
        View root = inflater.inflate(R.layout.item_section, parent, false);
        // A true attachToParent with a null parent fails in addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemNoticeHistoryTimeBinding bind(@NonNull View rootView) {
        // id holds the view looked up last, so a missing one can be reported by name.
        int id;
        missingId: {
            // The cast runs before any lookup, so a root that is not a LinearLayout throws
            // ClassCastException before any id is checked; the child search could not match the
            // root in any case.
            LinearLayout rootContainer = (LinearLayout) rootView;

            id = R.id.iv_filter;
            // Lookups run in field order; the first one to come back null decides the reported id.
            ImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
            if (ivFilter == null) {
                break missingId;
            }

            id = R.id.ll_filter;
            LinearLayout llFilter = ViewBindings.findChildViewById(rootView, id);
            if (llFilter == null) {
                break missingId;
            }

            id = R.id.ll_sort_type;
            LinearLayout llSortType = ViewBindings.findChildViewById(rootView, id);
            if (llSortType == null) {
                break missingId;
            }

            id = R.id.tv_filter;
            TextView tvFilter = ViewBindings.findChildViewById(rootView, id);
            if (tvFilter == null) {
                break missingId;
            }

            id = R.id.tv_heading;
            TextView tvHeading = ViewBindings.findChildViewById(rootView, id);
            if (tvHeading == null) {
                break missingId;
            }

            id = R.id.tv_sort_type;
            TextView tvSortType = ViewBindings.findChildViewById(rootView, id);
            if (tvSortType == null) {
                break missingId;
            }

            // The root is cast again here, so rootView and rootContainer share one instance.
            return new ItemNoticeHistoryTimeBinding((LinearLayout) rootView, rootContainer,
                    ivFilter, llFilter, llSortType, tvFilter, tvHeading, tvSortType);
        }
        // getResourceName turns the numeric id back into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
