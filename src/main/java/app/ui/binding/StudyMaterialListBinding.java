/*
 * Binds one level of the study-material list: inflate creates the view tree and hands it to bind,
 * which finds each view by id and builds nested bindings for the included header, search bar and
 * section bar. All lookups happen once in bind, and the fields never change afterwards.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import co.stan.xxnzg.R;

/** View binding of layout fragment_study_material_list (a study-material folder level). */
public final class StudyMaterialListBinding implements ViewBinding {
  private final SwipeRefreshLayout rootView;
  /**
   * Found by id from the root; View.findViewById returns the view itself when its own id matches,
   * so if the root carries swipe_refresh_layout this field and rootView are the same object.
   */
  public final SwipeRefreshLayout swipeRefreshLayout;
  public final NestedScrollView nestedScrollView;
  /**
   * Nested bindings, each built by passing the include's root view to the matching bind method.
   */
  public final StudyMaterialHeaderBinding layoutHeader;
  public final StudyMaterialSearchBinding llCommonSearchView;
  public final StudyMaterialSectionBinding layoutSection;
  public final LinearLayout noStudyMaterialLayout;
  public final TextView titleText;
  public final TextView emptySubMsgText;
  public final ImageView optionsImage;
  public final LinearLayout externalLinkLayout;
  public final TextView folderNameText;
  public final TextView externalLinkText;
  public final TextView folderOwnerText;
  /**
   * Looked up by the id rv_study_material, not by a name matching the field.
   */
  public final RecyclerView studyMaterialRecycler;

  private StudyMaterialListBinding(SwipeRefreshLayout rootView, SwipeRefreshLayout swipeRefreshLayout, NestedScrollView nestedScrollView, StudyMaterialHeaderBinding layoutHeader, StudyMaterialSearchBinding llCommonSearchView, StudyMaterialSectionBinding layoutSection, LinearLayout noStudyMaterialLayout, TextView titleText, TextView emptySubMsgText, ImageView optionsImage, LinearLayout externalLinkLayout, TextView folderNameText, TextView externalLinkText, TextView folderOwnerText, RecyclerView studyMaterialRecycler) {
    this.rootView = rootView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.nestedScrollView = nestedScrollView;
    this.layoutHeader = layoutHeader;
    this.llCommonSearchView = llCommonSearchView;
    this.layoutSection = layoutSection;
    this.noStudyMaterialLayout = noStudyMaterialLayout;
    this.titleText = titleText;
    this.emptySubMsgText = emptySubMsgText;
    this.optionsImage = optionsImage;
    this.externalLinkLayout = externalLinkLayout;
    this.folderNameText = folderNameText;
    this.externalLinkText = externalLinkText;
    this.folderOwnerText = folderOwnerText;
    this.studyMaterialRecycler = studyMaterialRecycler;
  }

  @Override
  public SwipeRefreshLayout getRoot() { return rootView; }

  /**
   * Shorthand for inflating with no parent and no attach, for callers that attach the root
   * themselves.
   */
  public static StudyMaterialListBinding inflate(LayoutInflater inflater) { return inflate(inflater, null, false); }

  public static StudyMaterialListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, using parent only for layout params, then adds the root when
    // attachToParent is true; that path needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_study_material_list, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  public static StudyMaterialListBinding bind(View root) {
    // The root must be a SwipeRefreshLayout or the cast throws. The three include ids must exist,
    // since each nested bind calls findViewById on the view it receives; a missing plain view only
    // leaves its field null.
    return new StudyMaterialListBinding((SwipeRefreshLayout) root,
        root.findViewById(R.id.swipe_refresh_layout),
        root.findViewById(R.id.nested_scroll_view),
        StudyMaterialHeaderBinding.bind(root.findViewById(R.id.layout_header)),
        StudyMaterialSearchBinding.bind(root.findViewById(R.id.ll_common_search_view)),
        StudyMaterialSectionBinding.bind(root.findViewById(R.id.layout_section)),
        root.findViewById(R.id.no_study_material_layout),
        root.findViewById(R.id.title_text),
        root.findViewById(R.id.empty_sub_msg_text),
        root.findViewById(R.id.options_image),
        root.findViewById(R.id.external_link_layout),
        root.findViewById(R.id.folder_name_text),
        root.findViewById(R.id.external_link_text),
        root.findViewById(R.id.folder_owner_text),
        root.findViewById(R.id.rv_study_material));
  }
}

