/*
 * Binds the fragment_dynamic_cards layout, which has a RelativeLayout root, to typed fields. These
 * cover a card, a footer image and layout, a text container, a list, a refresh layout, two text
 * views and two included sections wrapped in nested bindings. inflate builds the tree without
 * attaching it through the inflater, optionally adds it to the parent and hands it to bind. bind
 * casts the root first, then resolves each id in turn; it reports the first absent id in a
 * NullPointerException and otherwise builds the instance.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.stan.xxnzg.R;

public final class WelleNiaBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  /**
   * Same object as root: bind casts the root view once into rootContainer and again for the root
   * argument.
   */
  @NonNull
  public final RelativeLayout rootContainer;

  @NonNull
  public final CardView fixedContent;

  @NonNull
  public final ImageView imgFooter;

  /**
   * A nested binding created from the view with id layout_course, not that view itself; searchView
   * below is likewise a nested binding.
   */
  @NonNull
  public final CourseLayoutBinding courseLayout;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final LinearLayout textContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SearchViewBinding searchView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView emblemText;

  @NonNull
  public final TextView headingText;

  public WelleNiaBinding(@NonNull RelativeLayout root,
      @NonNull RelativeLayout rootContainer, @NonNull CardView fixedContent,
      @NonNull ImageView imgFooter, @NonNull CourseLayoutBinding courseLayout,
      @NonNull LinearLayout footerLayout, @NonNull LinearLayout textContainer,
      @NonNull RecyclerView recyclerView, @NonNull SearchViewBinding searchView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView emblemText,
      @NonNull TextView headingText) {
    this.root = root;
    this.rootContainer = rootContainer;
    this.fixedContent = fixedContent;
    this.imgFooter = imgFooter;
    this.courseLayout = courseLayout;
    this.footerLayout = footerLayout;
    this.textContainer = textContainer;
    this.recyclerView = recyclerView;
    this.searchView = searchView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.emblemText = emblemText;
    this.headingText = headingText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static WelleNiaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the root, not the parent, reaches bind. parent may be null
    // only when attachToParent is false, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_dynamic_cards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WelleNiaBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      // Casting before any lookup means a root that is not a RelativeLayout fails with
      // ClassCastException at once, before any ids are checked and without reaching the error
      // below.
      RelativeLayout rootContainer = (RelativeLayout) rootView;

      id = R.id.fixed_content;
      CardView fixedContent = ViewBindings.findChildViewById(rootView, id);
      if (fixedContent == null) {
        break missingId;
      }

      id = R.id.img_footer;
      ImageView imgFooter = ViewBindings.findChildViewById(rootView, id);
      if (imgFooter == null) {
        break missingId;
      }

      id = R.id.layout_course;
      View layoutCourse = ViewBindings.findChildViewById(rootView, id);
      if (layoutCourse == null) {
        break missingId;
      }
      CourseLayoutBinding courseLayout = CourseLayoutBinding.bind(layoutCourse);

      id = R.id.ll_footer;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.ll_textContainer;
      LinearLayout textContainer = ViewBindings.findChildViewById(rootView, id);
      if (textContainer == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.searchView;
      View searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }
      // The raw view found for searchView is not kept; only the SearchViewBinding built from it is
      // stored.
      SearchViewBinding searchViewBinding = SearchViewBinding.bind(searchView);

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_emblem;
      TextView emblemText = ViewBindings.findChildViewById(rootView, id);
      if (emblemText == null) {
        break missingId;
      }

      id = R.id.tv_heading_text;
      TextView headingText = ViewBindings.findChildViewById(rootView, id);
      if (headingText == null) {
        break missingId;
      }

      // Both RelativeLayout parameters receive the same root. The remaining arguments must follow
      // the constructor's order: footerLayout and textContainer share the LinearLayout type and
      // emblemText and headingText share TextView, so a swap would still compile.
      return new WelleNiaBinding((RelativeLayout) rootView, rootContainer, fixedContent,
          imgFooter, courseLayout, footerLayout, textContainer, recyclerView, searchViewBinding,
          swipeRefreshLayout, emblemText, headingText);
    }
    // Reached only through a break, with id set to the last lookup attempted, which is the one
    // that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
