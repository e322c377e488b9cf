/*
 * Holds typed references to the required views of the activity_wallet layout, so callers reach
 * them through fields instead of repeated id lookups. inflate builds the tree from
 * R.layout.activity_wallet and passes its root to bind. bind looks up each child by id in a fixed
 * order and stops at the first one that is absent; otherwise it hands them all to the constructor.
 * The child with id llProgress is wrapped in its own ProgressBinding rather than held as a plain
 * view. All fields are final, so a binding never changes after it is built.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.stan.xxnzg.R;

import com.google.android.flexbox.FlexboxLayout;

public final class ActivityWalletBinding implements ViewBinding {
  /**
   * Root of the tree. bind casts the view it receives to LinearLayout, so the layout's top element
   * must be one.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnAdd;

  @NonNull
  public final TextView btnAddOne;

  @NonNull
  public final TextView btnAddTwo;

  @NonNull
  public final TextView btnAddThree;

  @NonNull
  public final View divider;

  @NonNull
  public final View dividerTwo;

  @NonNull
  public final EditText etAmount;

  @NonNull
  public final FlexboxLayout flAddDefault;

  @NonNull
  public final LinearLayout llMain;

  /**
   * Nested binding for the child with id llProgress. bind checks only that this view exists before
   * handing it to ProgressBinding.bind.
   */
  @NonNull
  public final ProgressBinding llProgress;

  @NonNull
  public final LinearLayout llTransactionHistory;

  @NonNull
  public final CardView llWarning;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvAvailableBalance;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvSelect;

  @NonNull
  public final TextView tvTransactionHistory;

  /**
   * Stores the views exactly as given and does no lookups or checks. bind is the path that ensures
   * they all come from one tree.
   */
  public ActivityWalletBinding(@NonNull LinearLayout rootView, @NonNull Button btnAdd,
      @NonNull TextView btnAddOne, @NonNull TextView btnAddTwo, @NonNull TextView btnAddThree,
      @NonNull View divider, @NonNull View dividerTwo, @NonNull EditText etAmount,
      @NonNull FlexboxLayout flAddDefault, @NonNull LinearLayout llMain,
      @NonNull ProgressBinding llProgress, @NonNull LinearLayout llTransactionHistory,
      @NonNull CardView llWarning, @NonNull Toolbar toolbar, @NonNull TextView tvAdd,
      @NonNull TextView tvAvailableBalance, @NonNull TextView tvClear, @NonNull TextView tvDesc,
      @NonNull TextView tvSelect, @NonNull TextView tvTransactionHistory) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnAddOne = btnAddOne;
    this.btnAddTwo = btnAddTwo;
    this.btnAddThree = btnAddThree;
    this.divider = divider;
    this.dividerTwo = dividerTwo;
    this.etAmount = etAmount;
    this.flAddDefault = flAddDefault;
    this.llMain = llMain;
    this.llProgress = llProgress;
    this.llTransactionHistory = llTransactionHistory;
    this.llWarning = llWarning;
    this.toolbar = toolbar;
    this.tvAdd = tvAdd;
    this.tvAvailableBalance = tvAvailableBalance;
    this.tvClear = tvClear;
    this.tvDesc = tvDesc;
    this.tvSelect = tvSelect;
    this.tvTransactionHistory = tvTransactionHistory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and attaches nowhere, so the caller must place getRoot() itself.
   */
  @NonNull
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned root is the inflated LinearLayout and not the
    // parent. Attaching is done by the addView call below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind throws on any missing child, so inflate either returns a fully populated binding or
    // fails before the caller gets one.
    return bind(root);
  }

  @NonNull
  public static ActivityWalletBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Each check stores its id before the lookup. For example, if btn_add and btn_add_1 exist but
    // btn_add_2 does not, the block exits with id equal to R.id.btn_add_2, and the views from
    // divider onward are never looked up.
    missingId: {
      id = R.id.btn_add;
      Button btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      // Field names and ids differ here and below: btnAddOne to btnAddThree use btn_add_1 to
      // btn_add_3, and dividerTwo uses divider2. Match by id when editing the layout.
      id = R.id.btn_add_1;
      TextView btnAddOne = ViewBindings.findChildViewById(rootView, id);
      if (btnAddOne == null) {
        break missingId;
      }

      id = R.id.btn_add_2;
      TextView btnAddTwo = ViewBindings.findChildViewById(rootView, id);
      if (btnAddTwo == null) {
        break missingId;
      }

      id = R.id.btn_add_3;
      TextView btnAddThree = ViewBindings.findChildViewById(rootView, id);
      if (btnAddThree == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider2;
      View dividerTwo = ViewBindings.findChildViewById(rootView, id);
      if (dividerTwo == null) {
        break missingId;
      }

      id = R.id.et_amount;
      EditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.fl_add_default;
      FlexboxLayout flAddDefault = ViewBindings.findChildViewById(rootView, id);
      if (flAddDefault == null) {
        break missingId;
      }

      id = R.id.llMain;
      LinearLayout llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      // Fetched as a plain View because its wrapper type comes from ProgressBinding. The null
      // check here means a missing view reports R.id.llProgress, and ProgressBinding.bind never
      // receives null.
      id = R.id.llProgress;
      View llProgressView = ViewBindings.findChildViewById(rootView, id);
      if (llProgressView == null) {
        break missingId;
      }
      ProgressBinding llProgress = ProgressBinding.bind(llProgressView);

      id = R.id.ll_transaction_history;
      LinearLayout llTransactionHistory = ViewBindings.findChildViewById(rootView, id);
      if (llTransactionHistory == null) {
        break missingId;
      }

      id = R.id.llWarning;
      CardView llWarning = ViewBindings.findChildViewById(rootView, id);
      if (llWarning == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_available_balance;
      TextView tvAvailableBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailableBalance == null) {
        break missingId;
      }

      id = R.id.tv_clear;
      TextView tvClear = ViewBindings.findChildViewById(rootView, id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_select;
      TextView tvSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect == null) {
        break missingId;
      }

      id = R.id.tv_transaction_history;
      TextView tvTransactionHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionHistory == null) {
        break missingId;
      }

      // The root is cast only after all nineteen children are found. A root that is not a
      // LinearLayout therefore fails with ClassCastException, not with the missing-view message.
      return new ActivityWalletBinding((LinearLayout) rootView, btnAdd, btnAddOne, btnAddTwo,
          btnAddThree, divider, dividerTwo, etAmount, flAddDefault, llMain, llProgress,
          llTransactionHistory, llWarning, toolbar, tvAdd, tvAvailableBalance, tvClear, tvDesc,
          tvSelect, tvTransactionHistory);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the view as written in the layout instead of as an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
