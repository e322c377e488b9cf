/*
 * Wraps the section bar's LinearLayout root and five views inside it, from the banner to the
 * sort-type row, all found once by bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import co.stan.xxnzg.R;

/** View binding of the total, filter and sort bar of fragment_study_material_list. */
public final class StudyMaterialSectionBinding implements ViewBinding {
  private final LinearLayout rootView;
  /**
   * The fields are final and set only by the private constructor, so bind is the only way to build
   * this binding.
   */
  public final LinearLayout banner;
  public final TextView sectionTitle;
  public final LinearLayout llFilter;
  public final ImageView filterIcon;
  public final LinearLayout llSortType;

  private StudyMaterialSectionBinding(LinearLayout rootView, LinearLayout banner, TextView sectionTitle, LinearLayout llFilter, ImageView filterIcon, LinearLayout llSortType) {
    this.rootView = rootView;
    this.banner = banner;
    this.sectionTitle = sectionTitle;
    this.llFilter = llFilter;
    this.filterIcon = filterIcon;
    this.llSortType = llSortType;
  }

  @Override
  public LinearLayout getRoot() { return rootView; }

  /**
   * The root must be a LinearLayout or the cast throws; findViewById searches root and its
   * descendants, and an id not present leaves that field null.
   */
  public static StudyMaterialSectionBinding bind(View root) {
    return new StudyMaterialSectionBinding((LinearLayout) root,
        root.findViewById(R.id.banner),
        root.findViewById(R.id.section_title),
        root.findViewById(R.id.ll_filter),
        root.findViewById(R.id.filter_icon),
        root.findViewById(R.id.ll_sort_type));
  }
}

