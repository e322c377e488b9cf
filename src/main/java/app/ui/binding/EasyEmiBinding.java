/*
 * Holds typed references to the child views of an already inflated layout whose root is a
 * LinearLayout; there is no inflate method, so a binding is made only through bind or the
 * constructor. bind looks up five child views by id in a fixed order and either returns a binding
 * holding all of them or throws, so a binding from bind never has a null field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import co.stan.xxnzg.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EasyEmiBinding implements ViewBinding {
  public final LinearLayout root;

  public final ImageView ivEmi;

  public final Switch swEasyEmiStatus;

  public final TextView tvEasyEmiOption;

  public final TextView tvLearnMore;

  public final TextView tvNewLabel;

  /**
   * Stores the views without any checks, so a caller other than bind must pass non-null views
   * itself to keep the no-null-field rule.
   */
  public EasyEmiBinding(LinearLayout root, ImageView ivEmi, Switch swEasyEmiStatus,
      TextView tvEasyEmiOption, TextView tvLearnMore, TextView tvNewLabel) {
    this.root = root;
    this.ivEmi = ivEmi;
    this.swEasyEmiStatus = swEasyEmiStatus;
    this.tvEasyEmiOption = tvEasyEmiOption;
    this.tvLearnMore = tvLearnMore;
    this.tvNewLabel = tvNewLabel;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  public static EasyEmiBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ivEmi;
      // Each lookup writes its id into id before searching, so a null result here leaves id naming
      // this view when the block is left.
      ImageView ivEmi = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivEmi == null) {
        break missingId;
      }

      id = R.id.swEasyEmiStatus;
      Switch swEasyEmiStatus = (Switch) ViewBindings.findChildViewById(rootView, id);
      if (swEasyEmiStatus == null) {
        break missingId;
      }

      id = R.id.tvEasyEmiOption;
      TextView tvEasyEmiOption = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEasyEmiOption == null) {
        break missingId;
      }

      id = R.id.tvLearnMore;
      TextView tvLearnMore = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLearnMore == null) {
        break missingId;
      }

      id = R.id.tvNewLabel;
      TextView tvNewLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNewLabel == null) {
        break missingId;
      }

      // The cast assumes the passed view is itself a LinearLayout; any other root type passes all
      // five lookups and then fails here with a ClassCastException.
      return new EasyEmiBinding((LinearLayout) rootView, ivEmi, swEasyEmiStatus, tvEasyEmiOption,
          tvLearnMore, tvNewLabel);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // view instead of showing a raw integer; callers get a NullPointerException, never a null
    // binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
