/*
 * Binds a screen with a toolbar and three checkboxes under a LinearLayout root. The inflate
 * overloads create the tree and hand it to bind. bind looks up the four children in a fixed order
 * and stops at the first one that is absent. A returned binding therefore always holds five
 * non-null views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.stan.xxnzg.R;

public final class PaymentNotificationsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The checkbox fields follow the id names in alphabetical order (one, seven, three), not in
   * numeric order.
   */
  @NonNull
  public final CheckBox checkboxOneDay;

  @NonNull
  public final CheckBox checkboxSevenDay;

  @NonNull
  public final CheckBox checkboxThreeDay;

  @NonNull
  public final Toolbar toolbar;

  public PaymentNotificationsBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox checkboxOneDay, @NonNull CheckBox checkboxSevenDay,
      @NonNull CheckBox checkboxThreeDay, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.checkboxOneDay = checkboxOneDay;
    this.checkboxSevenDay = checkboxSevenDay;
    this.checkboxThreeDay = checkboxThreeDay;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's layout params are not taken from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. If attachToParent is true, parent must be
    // non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_payment_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentNotificationsBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // The id variable records the last lookup tried, so after a break it names the view that
    // failed.
    missingId: {
      id = R.id.checkbox_one_day;
      CheckBox checkboxOneDay = ViewBindings.findChildViewById(rootView, id);
      if (checkboxOneDay == null) {
        break missingId;
      }

      // The seven-day box is checked before the three-day box. If both are absent, the error names
      // checkbox_seven_day.
      id = R.id.checkbox_seven_day;
      CheckBox checkboxSevenDay = ViewBindings.findChildViewById(rootView, id);
      if (checkboxSevenDay == null) {
        break missingId;
      }

      id = R.id.checkbox_three_day;
      CheckBox checkboxThreeDay = ViewBindings.findChildViewById(rootView, id);
      if (checkboxThreeDay == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // If the root is not a LinearLayout, this cast throws ClassCastException after all four
      // lookups have succeeded.
      return new PaymentNotificationsBinding((LinearLayout) rootView, checkboxOneDay,
          checkboxSevenDay, checkboxThreeDay, toolbar);
    }
    // Example: if only the toolbar is missing, the three checkbox lookups pass, id equals
    // R.id.toolbar, and the message gives its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
