/*
 * Holds typed references for the fragment_student_courses layout, whose root is a
 * SwipeRefreshLayout holding an included empty-state layout, a RelativeLayout and a RecyclerView.
 * inflate creates the layout and calls bind. bind finds the children in order and reports the
 * first missing id by resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.stan.xxnzg.R;

public final class StudentCoursesBinding implements ViewBinding {
  @NonNull
  public final SwipeRefreshLayout root;

  @NonNull
  public final EmptyCoursesBinding coursesEmptyView;

  @NonNull
  public final RelativeLayout datalayout;

  @NonNull
  public final RecyclerView rvCourses;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  public StudentCoursesBinding(@NonNull SwipeRefreshLayout root,
      @NonNull EmptyCoursesBinding coursesEmptyView, @NonNull RelativeLayout datalayout,
      @NonNull RecyclerView rvCourses, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.root = root;
    this.coursesEmptyView = coursesEmptyView;
    this.datalayout = datalayout;
    this.rvCourses = rvCourses;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return root;
  }

  @NonNull
  public static StudentCoursesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added by hand only when asked. A null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_student_courses, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudentCoursesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.courses_empty_view;
      // The include is found as a plain View and wrapped by EmptyCoursesBinding.bind. That call
      // throws its own NullPointerException for a missing child of the include before the rest of
      // this method runs.
      View coursesEmptyView = ViewBindings.findChildViewById(rootView, R.id.courses_empty_view);
      if (coursesEmptyView == null) {
        break missingId;
      }
      EmptyCoursesBinding binding_coursesEmptyView = EmptyCoursesBinding.bind(coursesEmptyView);

      id = R.id.datalayout;
      RelativeLayout datalayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.datalayout);
      if (datalayout == null) {
        break missingId;
      }

      id = R.id.rv_courses;
      RecyclerView rvCourses = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rv_courses);
      if (rvCourses == null) {
        break missingId;
      }

      // the root view is itself the swipe-refresh layout
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      // root and swipeRefreshLayout receive the same object, so getRoot() and the field are
      // interchangeable. A root of another type fails the cast with ClassCastException.
      return new StudentCoursesBinding((SwipeRefreshLayout) rootView, binding_coursesEmptyView,
          datalayout, rvCourses, swipeRefreshLayout);
    }
    // Reached only by a break; id then names the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
