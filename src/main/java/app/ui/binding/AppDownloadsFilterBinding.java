/*
 * Gives typed access to a single filter option row made of a LinearLayout holding one TextView.
 * inflate creates the row detached from the parent, adds it only when asked, then calls bind. bind
 * checks for the option text view and throws if it is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.stan.xxnzg.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AppDownloadsFilterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout optionContainer;

  @NonNull
  public final TextView optionText;

  public AppDownloadsFilterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout optionContainer, @NonNull TextView optionText) {
    this.rootView = rootView;
    this.optionContainer = optionContainer;
    this.optionText = optionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppDownloadsFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null because addView is called on it. A list
    // adapter would normally pass false.
    View root = inflater.inflate(R.layout.item_appdownloads_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppDownloadsFilterBinding bind(@NonNull View rootView) {
    // The root itself serves as optionContainer, so rootView and optionContainer always refer to
    // the same LinearLayout object.
    LinearLayout optionContainer = (LinearLayout) rootView;

    TextView optionText =
        (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_option_text);
    // There is only one required child, so its missing-id check is written inline and no labeled
    // block is needed.
    if (optionText == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tv_option_text);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new AppDownloadsFilterBinding((LinearLayout) rootView, optionContainer, optionText);
  }
}
