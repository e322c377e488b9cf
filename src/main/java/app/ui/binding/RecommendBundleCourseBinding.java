/*
 * Binds the layout activity_recommend_bundle_course, whose ConstraintLayout root holds a Toolbar,
 * a NestedScrollView, two RecyclerViews, two TextViews, a Button and two CardViews. It also holds
 * two included sections, bound through HeaderBundleBinding and RecommendCourseBinding2. bind
 * checks thirteen ids in the order written and takes container straight from the root. An
 * include's nested bind runs as soon as its root view has been found. inflate builds the tree,
 * optionally attaches it and always finishes with bind, so every field of a returned binding is
 * non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import co.stan.xxnzg.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecommendBundleCourseBinding implements ViewBinding {
  public final ConstraintLayout root;

  public final Button btnBottom;

  public final ConstraintLayout clSectionItem;

  /**
   * Typed as a CardView although its id begins with cl_; bind casts the found view to CardView, so
   * the layout must use that type for this id.
   */
  public final CardView clSelectedCourse;

  /**
   * The same object as root; bind fills it from rootView rather than by an id lookup.
   */
  public final ConstraintLayout container;

  /**
   * Holds the CardView found under id ll_bottom_btn, so the field name and id differ; look up the
   * id, not the field name, when editing the layout.
   */
  public final CardView bottomBtnCard;

  public final ConstraintLayout mainArea;

  public final RecyclerView rvCourseList;

  public final RecyclerView rvPriceList;

  /**
   * Nested binding for the include root found under id sectionItem; it is separate from
   * clSectionItem, a ConstraintLayout found under its own id.
   */
  public final HeaderBundleBinding sectionItem;

  /**
   * Nested binding for the include root found under id selectedCourse; clSelectedCourse is a
   * different CardView found under cl_selectedCourse.
   */
  public final RecommendCourseBinding2 selectedCourse;

  public final NestedScrollView svContent;

  public final Toolbar toolbar;

  public final TextView tvPrice;

  public final TextView tvTermsConditions;

  public RecommendBundleCourseBinding(ConstraintLayout root, Button btnBottom,
      ConstraintLayout clSectionItem, CardView clSelectedCourse, ConstraintLayout container,
      CardView bottomBtnCard, ConstraintLayout mainArea, RecyclerView rvCourseList,
      RecyclerView rvPriceList, HeaderBundleBinding sectionItem,
      RecommendCourseBinding2 selectedCourse, NestedScrollView svContent, Toolbar toolbar,
      TextView tvPrice, TextView tvTermsConditions) {
    this.root = root;
    this.btnBottom = btnBottom;
    this.clSectionItem = clSectionItem;
    this.clSelectedCourse = clSelectedCourse;
    this.container = container;
    this.bottomBtnCard = bottomBtnCard;
    this.mainArea = mainArea;
    this.rvCourseList = rvCourseList;
    this.rvPriceList = rvPriceList;
    this.sectionItem = sectionItem;
    this.selectedCourse = selectedCourse;
    this.svContent = svContent;
    this.toolbar = toolbar;
    this.tvPrice = tvPrice;
    this.tvTermsConditions = tvTermsConditions;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static RecommendBundleCourseBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_bottom;
      Button btnBottom = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnBottom == null) {
        break missingId;
      }

      id = R.id.cl_sectionItem;
      ConstraintLayout clSectionItem = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clSectionItem == null) {
        break missingId;
      }

      id = R.id.cl_selectedCourse;
      CardView clSelectedCourse = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (clSelectedCourse == null) {
        break missingId;
      }

      // This line can never fail, because it reuses rootView instead of searching by id.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.ll_bottom_btn;
      // The id is ll_bottom_btn, but the cast is to CardView, so a view of another type under this
      // id throws a ClassCastException instead of reaching the absent-id error.
      CardView bottomBtnCard = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (bottomBtnCard == null) {
        break missingId;
      }

      id = R.id.main_area;
      ConstraintLayout mainArea = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (mainArea == null) {
        break missingId;
      }

      id = R.id.rv_courseList;
      RecyclerView rvCourseList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvCourseList == null) {
        break missingId;
      }

      id = R.id.rv_priceList;
      RecyclerView rvPriceList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvPriceList == null) {
        break missingId;
      }

      id = R.id.sectionItem;
      View sectionItem = ViewBindings.findChildViewById(rootView, id);
      if (sectionItem == null) {
        break missingId;
      }
      // The raw include root stays in the local sectionItem, and the nested binding goes into
      // sectionItem_, which keeps the two apart within this method.
      HeaderBundleBinding sectionItem_ = HeaderBundleBinding.bind(sectionItem);

      id = R.id.selectedCourse;
      View selectedCourse = ViewBindings.findChildViewById(rootView, id);
      if (selectedCourse == null) {
        break missingId;
      }
      // This nested bind runs before sv_content, toolbar, tv_price and tv_terms_conditions are
      // checked, so its own effects come ahead of any absent-id error for those views.
      RecommendCourseBinding2 selectedCourse_ = RecommendCourseBinding2.bind(selectedCourse);

      id = R.id.sv_content;
      NestedScrollView svContent = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (svContent == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_terms_conditions;
      TextView tvTermsConditions = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTermsConditions == null) {
        break missingId;
      }

      // The root cast assumes a ConstraintLayout; another root type throws a ClassCastException
      // even after all thirteen lookups succeed.
      return new RecommendBundleCourseBinding((ConstraintLayout) rootView, btnBottom, clSectionItem,
          clSelectedCourse, container, bottomBtnCard, mainArea, rvCourseList, rvPriceList,
          sectionItem_, selectedCourse_, svContent, toolbar, tvPrice, tvTermsConditions);
    }
    // getResourceName turns the last stored id into its resource name, so the NullPointerException
    // names the first absent view in the order above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static RecommendBundleCourseBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent and without attaching, leaving the caller to place getRoot() in a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  public static RecommendBundleCourseBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false, so a non-null parent only supplies layout parameters here;
    // with attachToParent true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_recommend_bundle_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
