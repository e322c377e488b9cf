/*
 * Gives the store faculties screen typed access to its app bar, search include, list, toolbar and
 * three text-bearing views, all of them required. inflate creates activity_store_faculties and
 * passes its root to bind. bind searches rootView's children for each id in turn and wraps the
 * common_search_view include in its own SearchLayoutBinding. It constructs the holder only after
 * every lookup succeeds, and any miss ends in one exception naming the id that was being sought.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.classplus.app.ui.custom.CommonTextWithIconButton;
import co.stan.xxnzg.R;

import com.google.android.material.appbar.AppBarLayout;

/**
 * View binding for activity_store_faculties.xml; getRoot() returns the root layout view.
 */
public final class StoreFacultiesBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final AppBarLayout appBarStoreFaculties;

    /**
     * A nested binding, not a View; the included layout's widgets are reached through it.
     */
    @NonNull
    public final SearchLayoutBinding commonSearchView;

    @NonNull
    public final RecyclerView rvStoreFaculties;

    @NonNull
    public final Toolbar toolbarStoreFaculties;

    /**
     * Typed as CommonTextWithIconButton, so the view at tv_add_faculty must be that class or the
     * typed lookup throws ClassCastException.
     */
    @NonNull
    public final CommonTextWithIconButton tvAddFaculty;

    @NonNull
    public final TextView tvFacultiesCourse;

    @NonNull
    public final TextView tvViewFacultyPermission;

    /**
     * Fields are assigned as given without checks; bind is what guarantees each is non-null and
     * that the two TextView parameters arrive in the right order.
     */
    public StoreFacultiesBinding(@NonNull LinearLayout root,
            @NonNull AppBarLayout appBarStoreFaculties,
            @NonNull SearchLayoutBinding commonSearchView,
            @NonNull RecyclerView rvStoreFaculties,
            @NonNull Toolbar toolbarStoreFaculties,
            @NonNull CommonTextWithIconButton tvAddFaculty,
            @NonNull TextView tvFacultiesCourse,
            @NonNull TextView tvViewFacultyPermission) {
        this.root = root;
        this.appBarStoreFaculties = appBarStoreFaculties;
        this.commonSearchView = commonSearchView;
        this.rvStoreFaculties = rvStoreFaculties;
        this.toolbarStoreFaculties = toolbarStoreFaculties;
        this.tvAddFaculty = tvAddFaculty;
        this.tvFacultiesCourse = tvFacultiesCourse;
        this.tvViewFacultyPermission = tvViewFacultyPermission;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static StoreFacultiesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StoreFacultiesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the result is the inflated root; attaching, when asked, happens
        // next and needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_store_faculties, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StoreFacultiesBinding bind(@NonNull View rootView) {
        // A missing child view breaks out to the exception below.
        int id;
        // Each failed check breaks with id still naming the view just sought, which the shared
        // throw below reports.
        missingId: {
            id = R.id.app_bar_store_faculties;
            AppBarLayout appBarStoreFaculties = ViewBindings.findChildViewById(rootView, id);
            if (appBarStoreFaculties == null) {
                break missingId;
            }

            // Fetched as a plain View because only the SearchLayoutBinding built from it is kept.
            id = R.id.common_search_view;
            View commonSearchView = ViewBindings.findChildViewById(rootView, id);
            if (commonSearchView == null) {
                break missingId;
            }
            // An exception raised inside SearchLayoutBinding.bind propagates directly, bypassing
            // the missing-id throw below.
            SearchLayoutBinding binding_commonSearchView = SearchLayoutBinding.bind(commonSearchView);

            id = R.id.rv_store_faculties;
            RecyclerView rvStoreFaculties = ViewBindings.findChildViewById(rootView, id);
            if (rvStoreFaculties == null) {
                break missingId;
            }

            id = R.id.toolbar_store_faculties;
            Toolbar toolbarStoreFaculties = ViewBindings.findChildViewById(rootView, id);
            if (toolbarStoreFaculties == null) {
                break missingId;
            }

            // If both app_bar_store_faculties and tv_add_faculty are missing, only the earlier
            // app_bar_store_faculties is reported.
            id = R.id.tv_add_faculty;
            CommonTextWithIconButton tvAddFaculty = ViewBindings.findChildViewById(rootView, id);
            if (tvAddFaculty == null) {
                break missingId;
            }

            id = R.id.tv_faculties_course;
            TextView tvFacultiesCourse = ViewBindings.findChildViewById(rootView, id);
            if (tvFacultiesCourse == null) {
                break missingId;
            }

            id = R.id.tv_view_faculty_permission;
            TextView tvViewFacultyPermission = ViewBindings.findChildViewById(rootView, id);
            if (tvViewFacultyPermission == null) {
                break missingId;
            }

            // The LinearLayout cast runs last, so a different root type fails here with
            // ClassCastException after all children were found.
            return new StoreFacultiesBinding((LinearLayout) rootView, appBarStoreFaculties, binding_commonSearchView, rvStoreFaculties, toolbarStoreFaculties, tvAddFaculty, tvFacultiesCourse, tvViewFacultyPermission);
        }
        // getResourceName turns the numeric id into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
