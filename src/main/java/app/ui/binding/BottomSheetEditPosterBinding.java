/*
 * Wraps the views of the poster-editing bottom sheet layout in one object whose final fields give
 * direct, typed access to each child view. inflate builds the view tree from the layout resource,
 * optionally adds it to a parent, and hands the root to bind. bind looks up each of the 32 child
 * views by id in a fixed order and passes them, with the root, to the constructor. If any lookup
 * fails, bind stops at that id and throws, so it returns a binding only when every listed view was
 * found. The object holds nothing but these view references, and none of them change after
 * construction.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.textfield.TextInputLayout;

import co.stan.xxnzg.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Implements ViewBinding, so getRoot is the single view that callers attach or show; as bind fills
 * them, the other fields point into that root's subtree.
 */
public final class BottomSheetEditPosterBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final EditText enterHeading;

  @NonNull
  public final EditText enterOrg;

  @NonNull
  public final EditText enterTip1;

  @NonNull
  public final EditText enterTip2;

  @NonNull
  public final EditText enterTip3;

  @NonNull
  public final EditText enterTip4;

  @NonNull
  public final EditText enterTitle1;

  @NonNull
  public final EditText enterTitle2;

  @NonNull
  public final EditText enterTitle3;

  @NonNull
  public final EditText enterWhatsapp;

  @NonNull
  public final TextInputLayout headingLayout;

  @NonNull
  public final TextInputLayout orgLayout;

  @NonNull
  public final TextView tipText1;

  @NonNull
  public final TextView tipText2;

  @NonNull
  public final TextView tipText3;

  @NonNull
  public final TextView tipText4;

  @NonNull
  public final TextInputLayout tips1Layout;

  @NonNull
  public final TextInputLayout tips2Layout;

  @NonNull
  public final TextInputLayout tips3Layout;

  @NonNull
  public final TextInputLayout tips4Layout;

  @NonNull
  public final TextInputLayout title1Layout;

  @NonNull
  public final TextInputLayout title2Layout;

  @NonNull
  public final TextInputLayout title3Layout;

  @NonNull
  public final TextView tvHeadingCharCount;

  @NonNull
  public final TextView tvOrgName;

  @NonNull
  public final TextView tvText1;

  @NonNull
  public final TextView tvText2;

  @NonNull
  public final TextView tvText3;

  @NonNull
  public final TextView tvWhatsAppNo;

  @NonNull
  public final View viewDivider;

  @NonNull
  public final TextInputLayout whatsAppLayout;

  public BottomSheetEditPosterBinding(@NonNull NestedScrollView rootView, @NonNull TextView btnSave,
      @NonNull EditText enterHeading, @NonNull EditText enterOrg, @NonNull EditText enterTip1,
      @NonNull EditText enterTip2, @NonNull EditText enterTip3, @NonNull EditText enterTip4,
      @NonNull EditText enterTitle1, @NonNull EditText enterTitle2, @NonNull EditText enterTitle3,
      @NonNull EditText enterWhatsapp, @NonNull TextInputLayout headingLayout,
      @NonNull TextInputLayout orgLayout, @NonNull TextView tipText1, @NonNull TextView tipText2,
      @NonNull TextView tipText3, @NonNull TextView tipText4, @NonNull TextInputLayout tips1Layout,
      @NonNull TextInputLayout tips2Layout, @NonNull TextInputLayout tips3Layout,
      @NonNull TextInputLayout tips4Layout, @NonNull TextInputLayout title1Layout,
      @NonNull TextInputLayout title2Layout, @NonNull TextInputLayout title3Layout,
      @NonNull TextView tvHeadingCharCount, @NonNull TextView tvOrgName, @NonNull TextView tvText1,
      @NonNull TextView tvText2, @NonNull TextView tvText3, @NonNull TextView tvWhatsAppNo,
      @NonNull View viewDivider, @NonNull TextInputLayout whatsAppLayout) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.enterHeading = enterHeading;
    this.enterOrg = enterOrg;
    this.enterTip1 = enterTip1;
    this.enterTip2 = enterTip2;
    this.enterTip3 = enterTip3;
    this.enterTip4 = enterTip4;
    this.enterTitle1 = enterTitle1;
    this.enterTitle2 = enterTitle2;
    this.enterTitle3 = enterTitle3;
    this.enterWhatsapp = enterWhatsapp;
    this.headingLayout = headingLayout;
    this.orgLayout = orgLayout;
    this.tipText1 = tipText1;
    this.tipText2 = tipText2;
    this.tipText3 = tipText3;
    this.tipText4 = tipText4;
    this.tips1Layout = tips1Layout;
    this.tips2Layout = tips2Layout;
    this.tips3Layout = tips3Layout;
    this.tips4Layout = tips4Layout;
    this.title1Layout = title1Layout;
    this.title2Layout = title2Layout;
    this.title3Layout = title3Layout;
    this.tvHeadingCharCount = tvHeadingCharCount;
    this.tvOrgName = tvOrgName;
    this.tvText1 = tvText1;
    this.tvText2 = tvText2;
    this.tvText3 = tvText3;
    this.tvWhatsAppNo = tvWhatsAppNo;
    this.viewDivider = viewDivider;
    this.whatsAppLayout = whatsAppLayout;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the same NestedScrollView that bind cast from its argument, so it is the top of the
    // inflated layout and not any parent it was added to.
    return rootView;
  }

  @NonNull
  public static BottomSheetEditPosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot set to false so that the call returns the layout's own root view;
    // with true, LayoutInflater would return parent instead, and bind would then search and cast
    // the wrong view. Passing parent still lets the root's layout params be generated from it.
    View root = inflater.inflate(R.layout.bottom_sheet_edit_poster, parent, false);
    // The root is attached by hand after inflation, so the returned root stays the layout root in
    // both cases; parent must be non-null whenever attachToParent is true, because addView is
    // called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Callers that inflate the layout themselves go through the same lookups, so both routes fail
    // in the same way on a missing view.
    return bind(root);
  }

  @NonNull
  public static BottomSheetEditPosterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is not found.
    int id;
    // Every failed lookup jumps to the code after this block, and the final return is the only way
    // the method leaves from inside the block.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss, so the order decides which id
      // is reported; for example, if both btn_save and whatsAppLayout were absent, the exception
      // would name btn_save only.
      id = R.id.btn_save;
      // findChildViewById searches the descendants of rootView and returns null when no view has
      // this id. The result goes straight into the declared type, so a view of another type under
      // this id fails with ClassCastException rather than the missing-view error.
      TextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.enter_heading;
      EditText enterHeading = ViewBindings.findChildViewById(rootView, id);
      if (enterHeading == null) {
        break missingId;
      }

      id = R.id.enter_org;
      EditText enterOrg = ViewBindings.findChildViewById(rootView, id);
      if (enterOrg == null) {
        break missingId;
      }

      id = R.id.enter_tip1;
      EditText enterTip1 = ViewBindings.findChildViewById(rootView, id);
      if (enterTip1 == null) {
        break missingId;
      }

      id = R.id.enter_tip2;
      EditText enterTip2 = ViewBindings.findChildViewById(rootView, id);
      if (enterTip2 == null) {
        break missingId;
      }

      id = R.id.enter_tip3;
      EditText enterTip3 = ViewBindings.findChildViewById(rootView, id);
      if (enterTip3 == null) {
        break missingId;
      }

      id = R.id.enter_tip4;
      EditText enterTip4 = ViewBindings.findChildViewById(rootView, id);
      if (enterTip4 == null) {
        break missingId;
      }

      id = R.id.enter_title1;
      EditText enterTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (enterTitle1 == null) {
        break missingId;
      }

      id = R.id.enter_title2;
      EditText enterTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (enterTitle2 == null) {
        break missingId;
      }

      id = R.id.enter_title3;
      EditText enterTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (enterTitle3 == null) {
        break missingId;
      }

      id = R.id.enter_whatsapp;
      EditText enterWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (enterWhatsapp == null) {
        break missingId;
      }

      id = R.id.headingLayout;
      TextInputLayout headingLayout = ViewBindings.findChildViewById(rootView, id);
      if (headingLayout == null) {
        break missingId;
      }

      id = R.id.orgLayout;
      TextInputLayout orgLayout = ViewBindings.findChildViewById(rootView, id);
      if (orgLayout == null) {
        break missingId;
      }

      id = R.id.tipText1;
      TextView tipText1 = ViewBindings.findChildViewById(rootView, id);
      if (tipText1 == null) {
        break missingId;
      }

      id = R.id.tipText2;
      TextView tipText2 = ViewBindings.findChildViewById(rootView, id);
      if (tipText2 == null) {
        break missingId;
      }

      id = R.id.tipText3;
      TextView tipText3 = ViewBindings.findChildViewById(rootView, id);
      if (tipText3 == null) {
        break missingId;
      }

      id = R.id.tipText4;
      TextView tipText4 = ViewBindings.findChildViewById(rootView, id);
      if (tipText4 == null) {
        break missingId;
      }

      id = R.id.tips1Layout;
      TextInputLayout tips1Layout = ViewBindings.findChildViewById(rootView, id);
      if (tips1Layout == null) {
        break missingId;
      }

      id = R.id.tips2Layout;
      TextInputLayout tips2Layout = ViewBindings.findChildViewById(rootView, id);
      if (tips2Layout == null) {
        break missingId;
      }

      id = R.id.tips3Layout;
      TextInputLayout tips3Layout = ViewBindings.findChildViewById(rootView, id);
      if (tips3Layout == null) {
        break missingId;
      }

      id = R.id.tips4Layout;
      TextInputLayout tips4Layout = ViewBindings.findChildViewById(rootView, id);
      if (tips4Layout == null) {
        break missingId;
      }

      id = R.id.title1Layout;
      TextInputLayout title1Layout = ViewBindings.findChildViewById(rootView, id);
      if (title1Layout == null) {
        break missingId;
      }

      id = R.id.title2Layout;
      TextInputLayout title2Layout = ViewBindings.findChildViewById(rootView, id);
      if (title2Layout == null) {
        break missingId;
      }

      id = R.id.title3Layout;
      TextInputLayout title3Layout = ViewBindings.findChildViewById(rootView, id);
      if (title3Layout == null) {
        break missingId;
      }

      id = R.id.tvHeadingCharCount;
      TextView tvHeadingCharCount = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadingCharCount == null) {
        break missingId;
      }

      id = R.id.tvOrgName;
      TextView tvOrgName = ViewBindings.findChildViewById(rootView, id);
      if (tvOrgName == null) {
        break missingId;
      }

      id = R.id.tvText1;
      TextView tvText1 = ViewBindings.findChildViewById(rootView, id);
      if (tvText1 == null) {
        break missingId;
      }

      id = R.id.tvText2;
      TextView tvText2 = ViewBindings.findChildViewById(rootView, id);
      if (tvText2 == null) {
        break missingId;
      }

      id = R.id.tvText3;
      TextView tvText3 = ViewBindings.findChildViewById(rootView, id);
      if (tvText3 == null) {
        break missingId;
      }

      id = R.id.tvWhatsAppNo;
      TextView tvWhatsAppNo = ViewBindings.findChildViewById(rootView, id);
      if (tvWhatsAppNo == null) {
        break missingId;
      }

      // viewDivider is looked up as a plain View, so any view type carrying this id is accepted.
      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      id = R.id.whatsAppLayout;
      TextInputLayout whatsAppLayout = ViewBindings.findChildViewById(rootView, id);
      if (whatsAppLayout == null) {
        break missingId;
      }

      // Reached only when all 32 lookups succeeded. The cast assumes the passed view is a
      // NestedScrollView and throws ClassCastException otherwise, for instance when bind gets a
      // view from another layout that happens to contain all these ids.
      return new BottomSheetEditPosterBinding((NestedScrollView) rootView, btnSave, enterHeading,
          enterOrg, enterTip1, enterTip2, enterTip3, enterTip4, enterTitle1, enterTitle2,
          enterTitle3, enterWhatsapp, headingLayout, orgLayout, tipText1, tipText2, tipText3,
          tipText4, tips1Layout, tips2Layout, tips3Layout, tips4Layout, title1Layout, title2Layout,
          title3Layout, tvHeadingCharCount, tvOrgName, tvText1, tvText2, tvText3, tvWhatsAppNo,
          viewDivider, whatsAppLayout);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // missing view in readable form rather than as a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException whose message ends with that name; for
    // example, a layout without enter_org produces a message naming the enter_org id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
