/*
 * Binds a RelativeLayout screen holding a toolbar, a group name field, a user image inside its own
 * RelativeLayout, a participants RecyclerView, several LinearLayout sections and their labels.
 * Callers inflate it from activity_create_group, with or without a parent, and inflate always
 * passes the result to bind. bind resolves twenty children by id in a fixed order. It returns a
 * binding only when every one is found; otherwise it throws with the first absent id. Fields are
 * final, so each binding stays tied to the tree it was built from.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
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

public final class CreateGroupBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final EditText etGroupName;

  @NonNull
  public final ImageView ivOptions;

  @NonNull
  public final ImageView ivUserImage;

  @NonNull
  public final RelativeLayout layoutImage;

  @NonNull
  public final LinearLayout llAddParticipants;

  @NonNull
  public final LinearLayout llBtnDone;

  @NonNull
  public final LinearLayout llData;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final LinearLayout llNoData;

  @NonNull
  public final LinearLayout llParticipantsGroup;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final RecyclerView rvParticipants;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAddParticipantsGroup;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvParticipantsGroup;

  @NonNull
  public final TextView tvTitleName;

  /**
   * Takes twenty-one references, root first, in the same order bind finds them. Many LinearLayout
   * and TextView parameters share a type and could be swapped without a compile error, so keep
   * this order when changing the signature.
   */
  public CreateGroupBinding(@NonNull RelativeLayout rootView, @NonNull Button btnDone,
      @NonNull EditText etGroupName, @NonNull ImageView ivOptions, @NonNull ImageView ivUserImage,
      @NonNull RelativeLayout layoutImage, @NonNull LinearLayout llAddParticipants,
      @NonNull LinearLayout llBtnDone, @NonNull LinearLayout llData, @NonNull LinearLayout llHeader,
      @NonNull LinearLayout llName, @NonNull LinearLayout llNoData,
      @NonNull LinearLayout llParticipantsGroup, @NonNull LinearLayout llSearch,
      @NonNull RecyclerView rvParticipants, @NonNull Toolbar toolbar,
      @NonNull TextView tvAddParticipantsGroup, @NonNull TextView tvDescription,
      @NonNull TextView tvEdit, @NonNull TextView tvParticipantsGroup,
      @NonNull TextView tvTitleName) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.etGroupName = etGroupName;
    this.ivOptions = ivOptions;
    this.ivUserImage = ivUserImage;
    this.layoutImage = layoutImage;
    this.llAddParticipants = llAddParticipants;
    this.llBtnDone = llBtnDone;
    this.llData = llData;
    this.llHeader = llHeader;
    this.llName = llName;
    this.llNoData = llNoData;
    this.llParticipantsGroup = llParticipantsGroup;
    this.llSearch = llSearch;
    this.rvParticipants = rvParticipants;
    this.toolbar = toolbar;
    this.tvAddParticipantsGroup = tvAddParticipantsGroup;
    this.tvDescription = tvDescription;
    this.tvEdit = tvEdit;
    this.tvParticipantsGroup = tvParticipantsGroup;
    this.tvTitleName = tvTitleName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attachment, the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view. A given parent only supplies layout params for the
    // root.
    View root = inflater.inflate(R.layout.activity_create_group, parent, false);
    if (attachToParent) {
      // parent must be non-null here whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateGroupBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    // id always holds the id of the lookup in progress. For example, if both ll_search and tv_edit
    // were missing, ll_search is reported because it is checked first, and the later views are
    // never looked up.
    missingId: {
      id = R.id.btn_done;
      // findChildViewById is generic, so its result is cast to Button on assignment. A view with
      // this id of another class throws ClassCastException instead of the missing-view exception.
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      // The field is etGroupName but the id is et_grp_name, so the layout must keep this exact id.
      id = R.id.et_grp_name;
      EditText etGroupName = ViewBindings.findChildViewById(rootView, id);
      if (etGroupName == null) {
        break missingId;
      }

      id = R.id.iv_options;
      ImageView ivOptions = ViewBindings.findChildViewById(rootView, id);
      if (ivOptions == null) {
        break missingId;
      }

      id = R.id.iv_user_image;
      ImageView ivUserImage = ViewBindings.findChildViewById(rootView, id);
      if (ivUserImage == null) {
        break missingId;
      }

      // layoutImage is a RelativeLayout found below the root, a separate object from rootView.
      id = R.id.layoutImage;
      RelativeLayout layoutImage = ViewBindings.findChildViewById(rootView, id);
      if (layoutImage == null) {
        break missingId;
      }

      id = R.id.llAddParticipants;
      LinearLayout llAddParticipants = ViewBindings.findChildViewById(rootView, id);
      if (llAddParticipants == null) {
        break missingId;
      }

      id = R.id.ll_btn_done;
      LinearLayout llBtnDone = ViewBindings.findChildViewById(rootView, id);
      if (llBtnDone == null) {
        break missingId;
      }

      id = R.id.ll_data;
      LinearLayout llData = ViewBindings.findChildViewById(rootView, id);
      if (llData == null) {
        break missingId;
      }

      id = R.id.ll_header;
      LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.ll_name;
      LinearLayout llName = ViewBindings.findChildViewById(rootView, id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.ll_no_data;
      LinearLayout llNoData = ViewBindings.findChildViewById(rootView, id);
      if (llNoData == null) {
        break missingId;
      }

      id = R.id.ll_participants_group;
      LinearLayout llParticipantsGroup = ViewBindings.findChildViewById(rootView, id);
      if (llParticipantsGroup == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.rv_participants;
      RecyclerView rvParticipants = ViewBindings.findChildViewById(rootView, id);
      if (rvParticipants == null) {
        break missingId;
      }

      // Looked up by the plain id toolbar. The view must be this Toolbar class or a subclass, or
      // the assignment throws ClassCastException.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_add_participants_group;
      TextView tvAddParticipantsGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvAddParticipantsGroup == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_participants_group;
      TextView tvParticipantsGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvParticipantsGroup == null) {
        break missingId;
      }

      id = R.id.tv_title_name;
      TextView tvTitleName = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleName == null) {
        break missingId;
      }

      // Reached only after all twenty lookups succeed. The cast requires a RelativeLayout root,
      // and the arguments follow the constructor's order.
      return new CreateGroupBinding((RelativeLayout) rootView, btnDone, etGroupName, ivOptions,
          ivUserImage, layoutImage, llAddParticipants, llBtnDone, llData, llHeader, llName,
          llNoData, llParticipantsGroup, llSearch, rvParticipants, toolbar, tvAddParticipantsGroup,
          tvDescription, tvEdit, tvParticipantsGroup, tvTitleName);
    }
    // getResourceName turns the numeric id into its resource name, so the message shows the id as
    // written in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing with an exception keeps every field non-null, so callers need no null checks on a
    // returned binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
