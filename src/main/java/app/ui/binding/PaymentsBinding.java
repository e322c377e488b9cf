/*
 * Binds the activity_payments layout to typed fields, including a nested HelpVideosBinding for one
 * included section. inflate creates the tree and hands it to bind. bind looks up seven children by
 * id in order, wraps the ll_help_videos view in its own binding, and builds the result with the
 * root cast to LinearLayout. The first child not found stops bind with a NullPointerException that
 * carries that child's resource name.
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
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import co.stan.xxnzg.R;

import com.google.android.material.tabs.TabLayout;

public final class PaymentsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CardView tutorsCard;

  @NonNull
  public final ImageView avatarImage;

  /**
   * Holds the binding made from the ll_help_videos view, not the raw View.
   */
  @NonNull
  public final HelpVideosBinding helpVideosLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ViewPager paymentsPager;

  public PaymentsBinding(@NonNull LinearLayout rootView, @NonNull CardView tutorsCard,
      @NonNull ImageView avatarImage, @NonNull HelpVideosBinding helpVideosLayout,
      @NonNull TabLayout tabLayout, @NonNull Toolbar toolbar, @NonNull TextView nameText,
      @NonNull ViewPager paymentsPager) {
    this.rootView = rootView;
    this.tutorsCard = tutorsCard;
    this.avatarImage = avatarImage;
    this.helpVideosLayout = helpVideosLayout;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.nameText = nameText;
    this.paymentsPager = paymentsPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the root is left detached and has no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; the addView below needs a non-null
    // parent if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_payments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentsBinding bind(@NonNull View rootView) {
    // Any missing required child breaks out with its id for the error message.
    int id;
    // id is assigned before every lookup so that a break leaves it on the id that failed; the
    // checks after that point never run.
    missingId: {
      id = R.id.cv_tutors;
      CardView tutorsCard = ViewBindings.findChildViewById(rootView, id);
      if (tutorsCard == null) {
        break missingId;
      }

      id = R.id.iv_dp;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.ll_help_videos;
      // Looked up as a plain View because it is only handed on to HelpVideosBinding.bind.
      View helpVideosLayout = ViewBindings.findChildViewById(rootView, id);
      if (helpVideosLayout == null) {
        break missingId;
      }
      // The nested bind runs as soon as this view is found, before the remaining four children are
      // checked, so it is called even when a later lookup then fails.
      HelpVideosBinding helpVideosBinding = HelpVideosBinding.bind(helpVideosLayout);

      id = R.id.tab_layout_payments;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.view_pager_payments;
      ViewPager paymentsPager = ViewBindings.findChildViewById(rootView, id);
      if (paymentsPager == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new PaymentsBinding((LinearLayout) rootView, tutorsCard, avatarImage,
          helpVideosBinding, tabLayout, toolbar, nameText, paymentsPager);
    }
    // Only reached by a break, with id still naming the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
