/*
 * Holds typed references to the close icon and the twenty label and value text views of the
 * fragment_stats_for_nerds layout, rooted in a ConstraintLayout. A caller either inflates the
 * layout through inflate, which passes the new root to bind, or passes an existing root straight
 * to bind. bind resolves each required ID in a fixed order and builds the holder only after every
 * lookup returned non-null. If any lookup comes back null, the resource name of the first missing
 * ID goes into a NullPointerException, so a layout that lacks any of these views fails at bind
 * time rather than on first use.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import co.stan.xxnzg.R;

/**
 * Every field is final and set once in the constructor, so a holder's view references never change
 * after bind returns; labels and values come in pairs, such as bitrateALabel with bitrateAValue.
 */
public final class StatsForNerdsBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView optionCloseIcon;

  @NonNull
  public final TextView bitrateALabel;

  @NonNull
  public final TextView bitrateAValue;

  @NonNull
  public final TextView bitrateVLabel;

  @NonNull
  public final TextView bitrateVValue;

  @NonNull
  public final TextView downLinkLabel;

  @NonNull
  public final TextView downLinkValue;

  @NonNull
  public final TextView fpsValue;

  @NonNull
  public final TextView fpsLabel;

  @NonNull
  public final TextView heightLabel;

  @NonNull
  public final TextView heightValue;

  @NonNull
  public final TextView jitterALabel;

  @NonNull
  public final TextView jitterAValue;

  @NonNull
  public final TextView jitterVLabel;

  @NonNull
  public final TextView jitterVValue;

  @NonNull
  public final TextView packetsLostALabel;

  @NonNull
  public final TextView packetsLostAValue;

  @NonNull
  public final TextView packetsLostVLabel;

  @NonNull
  public final TextView packetsLostVValue;

  @NonNull
  public final TextView widthLabel;

  @NonNull
  public final TextView widthValue;

  /**
   * Stores the views exactly as given with no checks of its own; bind is the path that guarantees
   * each one is non-null, so calling this constructor directly skips that guarantee.
   */
  public StatsForNerdsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView optionCloseIcon,
      @NonNull TextView bitrateALabel, @NonNull TextView bitrateAValue, @NonNull TextView bitrateVLabel,
      @NonNull TextView bitrateVValue, @NonNull TextView downLinkLabel, @NonNull TextView downLinkValue,
      @NonNull TextView fpsValue, @NonNull TextView fpsLabel, @NonNull TextView heightLabel,
      @NonNull TextView heightValue, @NonNull TextView jitterALabel, @NonNull TextView jitterAValue,
      @NonNull TextView jitterVLabel, @NonNull TextView jitterVValue, @NonNull TextView packetsLostALabel,
      @NonNull TextView packetsLostAValue, @NonNull TextView packetsLostVLabel,
      @NonNull TextView packetsLostVValue, @NonNull TextView widthLabel, @NonNull TextView widthValue) {
    this.rootLayout = rootView;
    this.optionCloseIcon = optionCloseIcon;
    this.bitrateALabel = bitrateALabel;
    this.bitrateAValue = bitrateAValue;
    this.bitrateVLabel = bitrateVLabel;
    this.bitrateVValue = bitrateVValue;
    this.downLinkLabel = downLinkLabel;
    this.downLinkValue = downLinkValue;
    this.fpsValue = fpsValue;
    this.fpsLabel = fpsLabel;
    this.heightLabel = heightLabel;
    this.heightValue = heightValue;
    this.jitterALabel = jitterALabel;
    this.jitterAValue = jitterAValue;
    this.jitterVLabel = jitterVLabel;
    this.jitterVValue = jitterVValue;
    this.packetsLostALabel = packetsLostALabel;
    this.packetsLostAValue = packetsLostAValue;
    this.packetsLostVLabel = packetsLostVLabel;
    this.packetsLostVValue = packetsLostVValue;
    this.widthLabel = widthLabel;
    this.widthValue = widthValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static StatsForNerdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the returned view the layout root itself; with true the inflater
    // would return parent, and bind's ConstraintLayout cast would then apply to the wrong view.
    View root = inflater.inflate(R.layout.fragment_stats_for_nerds, parent, false);
    // parent is marked @Nullable, yet attachToParent true with a null parent throws
    // NullPointerException here, before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatsForNerdsBinding bind(@NonNull View rootView) {
    // id always holds the ID currently being looked up, so when a break leaves the block it still
    // names the view that was missing.
    int id;
    // Labeled block: each null lookup breaks past the return to the throw below, and only a pass
    // through every check reaches the return inside the block.
    missingId: {
      id = R.id.ivOptionClose;
      // The cast runs before the null check, so a view with this ID but of another type throws
      // ClassCastException instead of the missing-view error.
      ImageView optionCloseIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (optionCloseIcon == null) {
        break missingId;
      }

      id = R.id.tvBitrateA;
      TextView bitrateALabel = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (bitrateALabel == null) {
        break missingId;
      }

      id = R.id.tvBitrateAValue;
      TextView bitrateAValue = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (bitrateAValue == null) {
        break missingId;
      }

      id = R.id.tvBitrateV;
      TextView bitrateVLabel = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (bitrateVLabel == null) {
        break missingId;
      }

      id = R.id.tvBitrateVValue;
      TextView bitrateVValue = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (bitrateVValue == null) {
        break missingId;
      }

      id = R.id.tvDownLink;
      TextView downLinkLabel = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (downLinkLabel == null) {
        break missingId;
      }

      id = R.id.tvDownLinkValue;
      TextView downLinkValue = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (downLinkValue == null) {
        break missingId;
      }

      // Check order decides which ID is reported: if tvFPSValue and tvFps are both absent, the
      // message names tvFPSValue because it is tested first.
      id = R.id.tvFPSValue;
      TextView fpsValue = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (fpsValue == null) {
        break missingId;
      }

      id = R.id.tvFps;
      TextView fpsLabel = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (fpsLabel == null) {
        break missingId;
      }

      id = R.id.tvHeight;
      TextView heightLabel = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (heightLabel == null) {
        break missingId;
      }

      id = R.id.tvHeightValue;
      TextView heightValue = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (heightValue == null) {
        break missingId;
      }

      id = R.id.tvJitterA;
      TextView jitterALabel = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (jitterALabel == null) {
        break missingId;
      }

      id = R.id.tvJitterAValue;
      TextView jitterAValue = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (jitterAValue == null) {
        break missingId;
      }

      id = R.id.tvJitterV;
      TextView jitterVLabel = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (jitterVLabel == null) {
        break missingId;
      }

      id = R.id.tvJitterVValue;
      TextView jitterVValue = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (jitterVValue == null) {
        break missingId;
      }

      id = R.id.tvPacketsLostA;
      TextView packetsLostALabel = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (packetsLostALabel == null) {
        break missingId;
      }

      id = R.id.tvPacketsLostAValue;
      TextView packetsLostAValue = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (packetsLostAValue == null) {
        break missingId;
      }

      id = R.id.tvPacketsLostV;
      TextView packetsLostVLabel = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (packetsLostVLabel == null) {
        break missingId;
      }

      id = R.id.tvPacketsLostVValue;
      TextView packetsLostVValue = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (packetsLostVValue == null) {
        break missingId;
      }

      id = R.id.tvWidth;
      TextView widthLabel = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (widthLabel == null) {
        break missingId;
      }

      id = R.id.tvWidthValue;
      TextView widthValue = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (widthValue == null) {
        break missingId;
      }

      // The root itself is cast to ConstraintLayout; a root of any other type throws
      // ClassCastException even after every ID lookup succeeded.
      return new StatsForNerdsBinding((ConstraintLayout) rootView, optionCloseIcon, bitrateALabel,
          bitrateAValue, bitrateVLabel, bitrateVValue, downLinkLabel, downLinkValue, fpsValue,
          fpsLabel, heightLabel, heightValue, jitterALabel, jitterAValue, jitterVLabel,
          jitterVValue, packetsLostALabel, packetsLostAValue, packetsLostVLabel, packetsLostVValue,
          widthLabel, widthValue);
    }
    // Reached only through a break; getResourceName turns the integer ID into its
    // package:type/entry name, and throws Resources.NotFoundException if the ID has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view surfaces as a NullPointerException, so callers catching only other
    // exception types will not intercept it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
