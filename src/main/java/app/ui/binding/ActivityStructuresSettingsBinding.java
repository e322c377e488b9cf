/*
 * Gives typed access to the views of the activity_structures_settings layout: a toolbar, a
 * structures list, an empty-state container and its message, a fee templates label and an add
 * button. inflate builds the layout and passes its root to bind, which finds each required view by
 * id and throws naming the first that is absent. The constructor only stores the views, so a
 * returned holder always has every field non-null. getRoot returns the RelativeLayout root that
 * bind received.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public final class ActivityStructuresSettingsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnAddStructure;

  @NonNull
  public final LinearLayout llNoStructures;

  @NonNull
  public final RecyclerView rvStructures;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvEmptySubMsg;

  @NonNull
  public final TextView tvFeeTemplates;

  public ActivityStructuresSettingsBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnAddStructure, @NonNull LinearLayout llNoStructures,
      @NonNull RecyclerView rvStructures, @NonNull Toolbar toolbar,
      @NonNull TextView tvEmptySubMsg, @NonNull TextView tvFeeTemplates) {
    this.rootView = rootView;
    this.btnAddStructure = btnAddStructure;
    this.llNoStructures = llNoStructures;
    this.rvStructures = rvStructures;
    this.toolbar = toolbar;
    this.tvEmptySubMsg = tvEmptySubMsg;
    this.tvFeeTemplates = tvFeeTemplates;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStructuresSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStructuresSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root rather than parent, which bind
    // needs. With attachToParent true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_structures_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStructuresSettingsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    // id is reassigned before each lookup, so a break out of this labelled block leaves it holding
    // the id that was not found; the order fixes which view is named when several are missing.
    missingId: {
      id = R.id.btn_add_structure;
      Button btnAddStructure = ViewBindings.findChildViewById(rootView, id);
      if (btnAddStructure == null) {
        break missingId;
      }

      id = R.id.ll_no_structures;
      LinearLayout llNoStructures = ViewBindings.findChildViewById(rootView, id);
      if (llNoStructures == null) {
        break missingId;
      }

      id = R.id.rv_structures;
      RecyclerView rvStructures = ViewBindings.findChildViewById(rootView, id);
      if (rvStructures == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_empty_sub_msg;
      TextView tvEmptySubMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptySubMsg == null) {
        break missingId;
      }

      id = R.id.tv_fee_templates;
      TextView tvFeeTemplates = ViewBindings.findChildViewById(rootView, id);
      if (tvFeeTemplates == null) {
        break missingId;
      }

      // Reached only after all six lookups succeeded; the cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new ActivityStructuresSettingsBinding((RelativeLayout) rootView, btnAddStructure,
          llNoStructures, rvStructures, toolbar, tvEmptySubMsg, tvFeeTemplates);
    }
    // getResourceName turns the numeric id into its resource name, for example tv_empty_sub_msg,
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
