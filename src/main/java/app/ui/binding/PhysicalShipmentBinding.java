/*
 * Gives typed access to an already inflated section holding a checkbox, a switch, a spinner with
 * its container, another container and two text views. Only bind is provided, so the layout must
 * be inflated elsewhere and its root passed in. bind checks all seven children in declaration
 * order and returns a binding only when each exists; otherwise it throws with the resource name of
 * the first missing ID.
 */
package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.stan.xxnzg.R;

/**
 * Generated class to access the layout file as ViewBinding
 */
public final class PhysicalShipmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbTentativeDelivery;

  @NonNull
  public final LinearLayout llInfoShipment;

  @NonNull
  public final LinearLayout llSpinnerOfflineShipment;

  @NonNull
  public final TextView physicalShipmentInstallmentErrorMsg;

  /**
   * The spinner and the switch are androidx AppCompat types. The layout must declare these classes
   * or subclasses for the typed lookups to succeed without ClassCastException.
   */
  @NonNull
  public final AppCompatSpinner spinnerOfflineShipment;

  @NonNull
  public final SwitchCompat swOfflineShipment;

  @NonNull
  public final TextView tvOfflineInfo;

  public PhysicalShipmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbTentativeDelivery, @NonNull LinearLayout llInfoShipment,
      @NonNull LinearLayout llSpinnerOfflineShipment,
      @NonNull TextView physicalShipmentInstallmentErrorMsg,
      @NonNull AppCompatSpinner spinnerOfflineShipment, @NonNull SwitchCompat swOfflineShipment,
      @NonNull TextView tvOfflineInfo) {
    this.rootView = rootView;
    this.cbTentativeDelivery = cbTentativeDelivery;
    this.llInfoShipment = llInfoShipment;
    this.llSpinnerOfflineShipment = llSpinnerOfflineShipment;
    this.physicalShipmentInstallmentErrorMsg = physicalShipmentInstallmentErrorMsg;
    this.spinnerOfflineShipment = spinnerOfflineShipment;
    this.swOfflineShipment = swOfflineShipment;
    this.tvOfflineInfo = tvOfflineInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * id is updated before every lookup, so after a break it identifies exactly which of the seven
   * children was not found. For example, a layout lacking sw_offline_shipment passes the first
   * five checks and then throws naming that ID.
   */
  @NonNull
  public static PhysicalShipmentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block.
    int id;
    missingId: {
      id = R.id.cb_tentative_delivery;
      CheckBox cbTentativeDelivery = ViewBindings.findChildViewById(rootView, id);
      if (cbTentativeDelivery == null) {
        break missingId;
      }

      id = R.id.ll_info_shipment;
      LinearLayout llInfoShipment = ViewBindings.findChildViewById(rootView, id);
      if (llInfoShipment == null) {
        break missingId;
      }

      id = R.id.ll_spinner_offline_shipment;
      LinearLayout llSpinnerOfflineShipment = ViewBindings.findChildViewById(rootView, id);
      if (llSpinnerOfflineShipment == null) {
        break missingId;
      }

      id = R.id.physical_shipment_installment_error_msg;
      TextView physicalShipmentInstallmentErrorMsg = ViewBindings.findChildViewById(rootView, id);
      if (physicalShipmentInstallmentErrorMsg == null) {
        break missingId;
      }

      id = R.id.spinner_offline_shipment;
      AppCompatSpinner spinnerOfflineShipment = ViewBindings.findChildViewById(rootView, id);
      if (spinnerOfflineShipment == null) {
        break missingId;
      }

      id = R.id.sw_offline_shipment;
      SwitchCompat swOfflineShipment = ViewBindings.findChildViewById(rootView, id);
      if (swOfflineShipment == null) {
        break missingId;
      }

      id = R.id.tv_offline_info;
      TextView tvOfflineInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvOfflineInfo == null) {
        break missingId;
      }

      // The root is cast only here, after every child is found, so a root that is not a
      // ConstraintLayout fails with ClassCastException rather than with the missing-view message.
      return new PhysicalShipmentBinding((ConstraintLayout) rootView, cbTentativeDelivery,
          llInfoShipment, llSpinnerOfflineShipment, physicalShipmentInstallmentErrorMsg,
          spinnerOfflineShipment, swOfflineShipment, tvOfflineInfo);
    }
    // getResourceName resolves the numeric ID through the root's Resources, giving a readable name
    // for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
