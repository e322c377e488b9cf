/*
 * Gives typed access to the chapter screen's views. inflate builds the view tree without attaching
 * it, adds it to the parent only when asked, then passes it to bind. bind looks up each required
 * child by id and throws if any is missing. The progress bar child is wrapped in its own
 * ProgressBarBinding, so its inner views are reached through progressbarLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.stan.xxnzg.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentChapterBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ProgressBarBinding progressbarLayout;

  public FragmentChapterBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout frameLayout, @NonNull ProgressBarBinding progressbarLayout) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.progressbarLayout = progressbarLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false still lets the inflater build layout params from the
    // parent, while the returned root stays the new view rather than the parent. When
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_select_chapter_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChapterBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this labeled block with id still holding the failing
    // resource id, so the one error path below names the exact view. For example, if frame_layout
    // is found but progressbar_layout is not, the message names progressbar_layout.
    missingId: {
      id = R.id.frame_layout;
      FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.progressbar_layout;
      View progressbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressbarLayout == null) {
        break missingId;
      }
      // The included progress bar layout is bound through its own binding, which runs its own
      // required-view checks and may throw for ids of its own.
      ProgressBarBinding binding_progressbarLayout = ProgressBarBinding.bind(progressbarLayout);

      // The cast requires the layout root to be a RelativeLayout; any other root type fails here
      // with ClassCastException rather than through the missing-id path.
      return new FragmentChapterBinding((RelativeLayout) rootView, frameLayout,
          binding_progressbarLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
