/*
 * Binds the views of the fragment_select_topic_test layout: a done button and its container, a tab
 * bar, a pager and an included progress bar layout. inflate creates the tree from that layout and
 * delegates to bind. bind resolves each child by ID in sorted order, wraps the progress bar view
 * in ProgressBarBinding, and constructs the object only when every lookup has succeeded. A missing
 * child ends the call with a NullPointerException that names its ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import co.stan.xxnzg.R;

import com.google.android.material.tabs.TabLayout;

public final class FragmentTopicSelectionBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button bDone;

  /**
   * Holds the binding of the included progress bar layout rather than the View, so the view itself
   * is commonProgressbar.getRoot().
   */
  @NonNull
  public final ProgressBarBinding commonProgressbar;

  @NonNull
  public final LinearLayout llBtnDone;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  public FragmentTopicSelectionBinding(@NonNull RelativeLayout rootView, @NonNull Button bDone,
      @NonNull ProgressBarBinding commonProgressbar, @NonNull LinearLayout llBtnDone,
      @NonNull TabLayout tabLayout, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.bDone = bDone;
    this.commonProgressbar = commonProgressbar;
    this.llBtnDone = llBtnDone;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTopicSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false the inflater returns the inflated root instead of parent, and parent only
    // provides layout params. The view is attached by hand only on request, so attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_select_topic_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTopicSelectionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.b_done;
      Button bDone = ViewBindings.findChildViewById(rootView, id);
      if (bDone == null) {
        break missingId;
      }

      id = R.id.common_progressbar;
      // This local holds the raw View under the field's name. The wrapped binding below takes the
      // 1 suffix, and it is commonProgressbar1, not this View, that reaches the constructor.
      View commonProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (commonProgressbar == null) {
        break missingId;
      }
      ProgressBarBinding commonProgressbar1 = ProgressBarBinding.bind(commonProgressbar);

      id = R.id.ll_btn_done;
      LinearLayout llBtnDone = ViewBindings.findChildViewById(rootView, id);
      if (llBtnDone == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a RelativeLayout to match the rootView field, or this cast throws
      // ClassCastException.
      return new FragmentTopicSelectionBinding((RelativeLayout) rootView, bDone,
          commonProgressbar1, llBtnDone, tabLayout, viewPager);
    }
    // Reached only through a break, and at that point id still holds the ID of the view that could
    // not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
