/*
 * Holds typed references to a credit management screen: a RelativeLayout root with an app bar, a
 * collapsing toolbar and a toolbar, a header and a no-credits layout, a credits list and three
 * TextViews. The one-argument inflate forwards with no parent. The three-argument inflate loads
 * activity_credit_management, attaches only on request, and calls bind. bind resolves all nine
 * children in a fixed order and returns a complete instance or throws NullPointerException naming
 * the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.stan.xxnzg.R;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class CreditManagementBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final LinearLayout creditsHeaderLayout;

  @NonNull
  public final TextView creditsNumberText;

  @NonNull
  public final RecyclerView creditsRecycler;

  @NonNull
  public final TextView creditsText;

  @NonNull
  public final LinearLayout noCreditsLayout;

  @NonNull
  public final TextView redeemText;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Parameters follow the lookup order in bind rather than the field order. Positional arguments
   * must match this signature, since two LinearLayouts or three TextViews can be swapped without a
   * compile error.
   */
  public CreditManagementBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull LinearLayout creditsHeaderLayout, @NonNull LinearLayout noCreditsLayout,
      @NonNull RecyclerView creditsRecycler, @NonNull Toolbar toolbar,
      @NonNull TextView creditsText, @NonNull TextView creditsNumberText,
      @NonNull TextView redeemText) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.creditsHeaderLayout = creditsHeaderLayout;
    this.noCreditsLayout = noCreditsLayout;
    this.creditsRecycler = creditsRecycler;
    this.toolbar = toolbar;
    this.creditsText = creditsText;
    this.creditsNumberText = creditsNumberText;
    this.redeemText = redeemText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreditManagementBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, parent-dependent layout params on the root element are
    // not applied, and the caller must place the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreditManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // It always inflates without attaching and adds the view afterwards, so attachToParent true
    // with a null parent fails with NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_credit_management, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreditManagementBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.layout_credits_header;
      LinearLayout creditsHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (creditsHeaderLayout == null) {
        break missingId;
      }

      id = R.id.layout_no_credits;
      LinearLayout noCreditsLayout = ViewBindings.findChildViewById(rootView, id);
      if (noCreditsLayout == null) {
        break missingId;
      }

      id = R.id.recycler_credits;
      RecyclerView creditsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (creditsRecycler == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txt_credits;
      TextView creditsText = ViewBindings.findChildViewById(rootView, id);
      if (creditsText == null) {
        break missingId;
      }

      id = R.id.txt_num_credits;
      TextView creditsNumberText = ViewBindings.findChildViewById(rootView, id);
      if (creditsNumberText == null) {
        break missingId;
      }

      id = R.id.txt_redeem;
      TextView redeemText = ViewBindings.findChildViewById(rootView, id);
      if (redeemText == null) {
        break missingId;
      }

      // This line is reached only when all nine lookups succeeded. The root cast to RelativeLayout
      // is the one check left, and a different root type throws ClassCastException.
      return new CreditManagementBinding((RelativeLayout) rootView, appBarLayout, collapsingToolbar,
          creditsHeaderLayout, noCreditsLayout, creditsRecycler, toolbar, creditsText,
          creditsNumberText, redeemText);
    }
    // Example: if txt_num_credits is missing but every view looked up before it exists, id still
    // equals R.id.txt_num_credits here, so the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
