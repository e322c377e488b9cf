/*
 * Wraps an existing ConstraintLayout root, reached only through bind, with references to its
 * RecyclerView and heading TextView. bind casts the root, resolves the two children by id and
 * throws naming the first absent one, so the constructor only ever receives non-null views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.stan.xxnzg.R;

public final class CourseBundleBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Holds the same ConstraintLayout as rootView.
     */
    @NonNull
    public final ConstraintLayout rootContainer;

    @NonNull
    public final RecyclerView rvCourseBundle;

    @NonNull
    public final TextView tvCourseBundle;

    public CourseBundleBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout rootContainer, @NonNull RecyclerView rvCourseBundle,
            @NonNull TextView tvCourseBundle) {
        this.rootView = rootView;
        this.rootContainer = rootContainer;
        this.rvCourseBundle = rvCourseBundle;
        this.tvCourseBundle = tvCourseBundle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CourseBundleBinding bind(@NonNull View rootView) {
        // id holds the view looked up last, so a missing one can be reported by name.
        int id;
        missingId: {
            // Cast before any lookup: a root of another type throws ClassCastException even when
            // both children exist.
            ConstraintLayout rootContainer = (ConstraintLayout) rootView;

            // The child search covers the root's descendants only, which is why the root itself is
            // obtained by the cast above.
            id = R.id.rv_course_bundle;
            RecyclerView rvCourseBundle = ViewBindings.findChildViewById(rootView, id);
            if (rvCourseBundle == null) {
                break missingId;
            }

            id = R.id.tv_course_bundle;
            TextView tvCourseBundle = ViewBindings.findChildViewById(rootView, id);
            if (tvCourseBundle == null) {
                break missingId;
            }

            return new CourseBundleBinding((ConstraintLayout) rootView, rootContainer, rvCourseBundle,
                    tvCourseBundle);
        }
        // If rv_course_bundle is absent, tv_course_bundle is never checked and the message names
        // rv_course_bundle.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
