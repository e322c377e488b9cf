/*
 * Binds the twenty views of the layout_filter_bottom_sheet layout. These include four lists, their
 * containers and selection counters, an apply button inside a card, and header controls. bind
 * searches nineteen child IDs in a fixed order and casts the given view to RelativeLayout as the
 * root. The first absent ID ends the search with a NullPointerException naming it, so a binding is
 * only ever returned with every field set. inflate builds the sheet and sends it through the same
 * bind path, so callers using either entry point get the same all-or-nothing result.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.stan.xxnzg.R;

/** Binding for layout_filter_bottom_sheet.xml */
public final class FilterBottomSheetBinding implements ViewBinding {
    /**
     * Top view of the sheet, taken by casting the view handed to bind, so that view must be a
     * RelativeLayout.
     */
    public final RelativeLayout root;
    /**
     * One of four RecyclerViews in this binding, next to batchesList, coursesList and
     * recipientsList. Each is resolved under its own recyclerview ID.
     */
    public final RecyclerView appDownloadsList;
    public final Button applyButton;
    public final LinearLayout batchesLayout;
    public final RecyclerView batchesList;
    public final TextView batchesSelectedText;
    /**
     * A CardView from androidx, resolved under button_cardview. bind fails with ClassCastException
     * if another class sits under that ID.
     */
    public final CardView buttonCard;
    public final TextView clearFiltersText;
    public final ImageView closeButton;
    public final LinearLayout coursesLayout;
    public final RecyclerView coursesList;
    public final TextView coursesSelectedText;
    public final LinearLayout headerLayout;
    /**
     * Held as plain View, so any view class under R.id.line satisfies this lookup.
     */
    public final View dividerLine;
    public final LinearLayout appDownloadsFilterLayout;
    public final LinearLayout recipientsLayout;
    public final RecyclerView recipientsList;
    public final TextView appDownloadsFilterText;
    public final TextView viewAllBatchesText;
    public final TextView viewAllCoursesText;

    /**
     * Stores all twenty references as given, with no checks. Only bind guarantees that none of
     * them is null.
     */
    public FilterBottomSheetBinding(RelativeLayout root,
                                    RecyclerView appDownloadsList,
                                    Button applyButton,
                                    LinearLayout batchesLayout,
                                    RecyclerView batchesList,
                                    TextView batchesSelectedText,
                                    CardView buttonCard,
                                    TextView clearFiltersText,
                                    ImageView closeButton,
                                    LinearLayout coursesLayout,
                                    RecyclerView coursesList,
                                    TextView coursesSelectedText,
                                    LinearLayout headerLayout,
                                    View dividerLine,
                                    LinearLayout appDownloadsFilterLayout,
                                    LinearLayout recipientsLayout,
                                    RecyclerView recipientsList,
                                    TextView appDownloadsFilterText,
                                    TextView viewAllBatchesText,
                                    TextView viewAllCoursesText) {
        this.root = root;
        this.appDownloadsList = appDownloadsList;
        this.applyButton = applyButton;
        this.batchesLayout = batchesLayout;
        this.batchesList = batchesList;
        this.batchesSelectedText = batchesSelectedText;
        this.buttonCard = buttonCard;
        this.clearFiltersText = clearFiltersText;
        this.closeButton = closeButton;
        this.coursesLayout = coursesLayout;
        this.coursesList = coursesList;
        this.coursesSelectedText = coursesSelectedText;
        this.headerLayout = headerLayout;
        this.dividerLine = dividerLine;
        this.appDownloadsFilterLayout = appDownloadsFilterLayout;
        this.recipientsLayout = recipientsLayout;
        this.recipientsList = recipientsList;
        this.appDownloadsFilterText = appDownloadsFilterText;
        this.viewAllBatchesText = viewAllBatchesText;
        this.viewAllCoursesText = viewAllCoursesText;
    }

    @Override public RelativeLayout getRoot() { return root; }

    public static FilterBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // attachToRoot is false so parent contributes only layout params. The sheet is added on
        // the next line only when attach is true, which needs a non-null parent.
        View v = inflater.inflate(R.layout.layout_filter_bottom_sheet, parent, false);
        if (attach) parent.addView(v);
        return bind(v);
    }

    public static FilterBottomSheetBinding bind(View view) {
        // missingId holds the view being looked up; it is reported if that view is absent
        int missingId;
        // Each step writes missingId before searching, so a break reports the view that just
        // failed. For example, if courses_layout is missing, the eight lookups before it passed,
        // the ten after it are skipped, and the message names courses_layout.
        lookup: {
            missingId = R.id.appdownloads_recyclerview;
            RecyclerView appList = ViewBindings.findChildViewById(view, R.id.appdownloads_recyclerview);
            if (appList == null) break lookup;
            missingId = R.id.apply_button;
            // The generic lookup takes its type from the variable, so a view under apply_button
            // that is not a Button fails with ClassCastException rather than through the null
            // check. The same holds for every typed lookup in this block.
            Button apply = ViewBindings.findChildViewById(view, R.id.apply_button);
            if (apply == null) break lookup;
            missingId = R.id.batches_layout;
            LinearLayout batchesLayout = ViewBindings.findChildViewById(view, R.id.batches_layout);
            if (batchesLayout == null) break lookup;
            missingId = R.id.batches_recyclerview;
            RecyclerView batchesRecycler = ViewBindings.findChildViewById(view, R.id.batches_recyclerview);
            if (batchesRecycler == null) break lookup;
            missingId = R.id.batches_selected;
            TextView batchesSelected = ViewBindings.findChildViewById(view, R.id.batches_selected);
            if (batchesSelected == null) break lookup;
            missingId = R.id.button_cardview;
            CardView buttonCard = ViewBindings.findChildViewById(view, R.id.button_cardview);
            if (buttonCard == null) break lookup;
            missingId = R.id.clear_filters;
            TextView clearFilters = ViewBindings.findChildViewById(view, R.id.clear_filters);
            if (clearFilters == null) break lookup;
            missingId = R.id.close;
            ImageView closeButton = ViewBindings.findChildViewById(view, R.id.close);
            if (closeButton == null) break lookup;
            missingId = R.id.courses_layout;
            LinearLayout coursesLayout = ViewBindings.findChildViewById(view, R.id.courses_layout);
            if (coursesLayout == null) break lookup;
            missingId = R.id.courses_recyclerview;
            RecyclerView coursesRecycler = ViewBindings.findChildViewById(view, R.id.courses_recyclerview);
            if (coursesRecycler == null) break lookup;
            missingId = R.id.courses_selected;
            TextView coursesSelected = ViewBindings.findChildViewById(view, R.id.courses_selected);
            if (coursesSelected == null) break lookup;
            missingId = R.id.header_ll;
            LinearLayout headerLayout = ViewBindings.findChildViewById(view, R.id.header_ll);
            if (headerLayout == null) break lookup;
            missingId = R.id.line;
            View dividerLine = ViewBindings.findChildViewById(view, R.id.line);
            if (dividerLine == null) break lookup;
            missingId = R.id.ll_appdownloads_filter;
            LinearLayout appFilterLayout = ViewBindings.findChildViewById(view, R.id.ll_appdownloads_filter);
            if (appFilterLayout == null) break lookup;
            missingId = R.id.recipients_layout;
            LinearLayout recipientsLayout = ViewBindings.findChildViewById(view, R.id.recipients_layout);
            if (recipientsLayout == null) break lookup;
            missingId = R.id.recipients_recyclerview;
            RecyclerView recipientsRecycler = ViewBindings.findChildViewById(view, R.id.recipients_recyclerview);
            if (recipientsRecycler == null) break lookup;
            missingId = R.id.tv_appdownloads_filter;
            TextView appFilterText = ViewBindings.findChildViewById(view, R.id.tv_appdownloads_filter);
            if (appFilterText == null) break lookup;
            missingId = R.id.view_all_batches;
            TextView viewAllBatches = ViewBindings.findChildViewById(view, R.id.view_all_batches);
            if (viewAllBatches == null) break lookup;
            missingId = R.id.view_all_courses;
            TextView viewAllCourses = ViewBindings.findChildViewById(view, R.id.view_all_courses);
            if (viewAllCourses == null) break lookup;
            // The root cast runs only after all nineteen children are found, so a root of the
            // wrong type surfaces last.
            RelativeLayout root = (RelativeLayout) view;
            return new FilterBottomSheetBinding(root, appList, apply, batchesLayout, batchesRecycler, batchesSelected,
                    buttonCard, clearFilters, closeButton, coursesLayout, coursesRecycler, coursesSelected,
                    headerLayout, dividerLine, appFilterLayout, recipientsLayout, recipientsRecycler,
                    appFilterText, viewAllBatches, viewAllCourses);
        }
        // getResourceName gives the package:type/entry name of the missing ID so the exception
        // text identifies the view.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
