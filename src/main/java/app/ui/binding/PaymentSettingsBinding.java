/*
 * Binds the activity_payment_settings layout. Either inflate overload builds it and calls bind,
 * which looks up four LinearLayouts, one included view and a Toolbar, and throws a
 * NullPointerException naming the first missing id. The included view is not stored as a view:
 * bind wraps it in an ZenteLixBinding, and that binding is kept in llZenteLix. The root is cast to
 * LinearLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import co.stan.xxnzg.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PaymentSettingsBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final LinearLayout layoutCaretaker;

  public final LinearLayout layoutManageStructures;

  public final LinearLayout layoutNotificationSettings;

  public final LinearLayout layoutTaxDetails;

  /**
   * Holds the result of ZenteLixBinding.bind on the view found under the llZenteLix id, not the
   * view itself.
   */
  public final ZenteLixBinding llZenteLix;

  /**
   * The AndroidX appcompat Toolbar; a platform Toolbar under this id would fail bind's cast.
   */
  public final Toolbar toolbar;

  public PaymentSettingsBinding(LinearLayout rootView,
      LinearLayout layoutCaretaker, LinearLayout layoutManageStructures,
      LinearLayout layoutNotificationSettings, LinearLayout layoutTaxDetails,
      ZenteLixBinding llZenteLix, Toolbar toolbar) {
    this.rootView = rootView;
    this.layoutCaretaker = layoutCaretaker;
    this.layoutManageStructures = layoutManageStructures;
    this.layoutNotificationSettings = layoutNotificationSettings;
    this.layoutTaxDetails = layoutTaxDetails;
    this.llZenteLix = llZenteLix;
    this.toolbar = toolbar;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static PaymentSettingsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PaymentSettingsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_payment_settings, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PaymentSettingsBinding bind(View rootView) {
    // id holds the view looked up last, so a failed lookup reports the missing view.
    int id;
    missingId: {
      id = R.id.layout_caretaker;
      LinearLayout layoutCaretaker = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutCaretaker == null) {
        break missingId;
      }

      id = R.id.layout_manage_structures;
      LinearLayout layoutManageStructures = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutManageStructures == null) {
        break missingId;
      }

      id = R.id.layout_notification_settings;
      LinearLayout layoutNotificationSettings = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutNotificationSettings == null) {
        break missingId;
      }

      id = R.id.layout_tax_details;
      LinearLayout layoutTaxDetails = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutTaxDetails == null) {
        break missingId;
      }

      id = R.id.llZenteLix;
      // Fetched as a plain View with no cast, since only ZenteLixBinding.bind uses it; the null
      // check comes first, so that bind never receives null.
      View llZenteLix = ViewBindings.findChildViewById(rootView, id);
      if (llZenteLix == null) {
        break missingId;
      }
      // The nested bind runs before the toolbar lookup. id is then reassigned, so a later break
      // reports the toolbar, not llZenteLix.
      ZenteLixBinding binding_llZenteLix = ZenteLixBinding.bind(llZenteLix);

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only if all six lookups succeed; a root that is not a LinearLayout fails here with
      // ClassCastException.
      return new PaymentSettingsBinding((LinearLayout) rootView, layoutCaretaker,
          layoutManageStructures, layoutNotificationSettings, layoutTaxDetails, binding_llZenteLix,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
