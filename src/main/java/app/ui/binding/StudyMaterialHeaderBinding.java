/*
 * Wraps the header's LinearLayout root with its info text and add button, found once by bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import co.stan.xxnzg.R;

/** View binding of the add header of fragment_study_material_list. */
public final class StudyMaterialHeaderBinding implements ViewBinding {
  private final LinearLayout rootView;
  public final TextView infoText;
  public final TextView addButton;

  private StudyMaterialHeaderBinding(LinearLayout rootView, TextView infoText, TextView addButton) {
    this.rootView = rootView;
    this.infoText = infoText;
    this.addButton = addButton;
  }

  @Override
  public LinearLayout getRoot() { return rootView; }

  /**
   * Casts root to LinearLayout, so any other root type throws ClassCastException; a missing id
   * gives a null field rather than an error.
   */
  public static StudyMaterialHeaderBinding bind(View root) {
    return new StudyMaterialHeaderBinding((LinearLayout) root,
        root.findViewById(R.id.info_text),
        root.findViewById(R.id.add_button));
  }
}

