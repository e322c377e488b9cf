/*
 * Wraps the study material screen layout in typed references: a RelativeLayout root, eleven plain
 * child views, and three nested bindings built from included sub-layouts. The inflate paths build
 * the tree from the layout resource and pass it to bind. bind walks fourteen IDs in a fixed order.
 * For each of the three sub-layouts it finds the container view and hands it to that binding
 * type's own bind. It returns only when every ID is found, and otherwise throws naming the first
 * absent one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.stan.xxnzg.R;

public final class StudyMaterialBinding implements ViewBinding {

    public final RelativeLayout root;
    public final ImageView optionsImage;
    /**
     * These three fields hold nested bindings rather than views; each wraps the view found under
     * its ID in this layout and was built by that type's bind.
     */
    public final HeaderLayoutBinding headerLayout;
    public final ItemNoticeHistoryTimeBinding sectionLayout;
    public final SearchLayoutBinding searchLayout;
    public final LinearLayout folderLayout;
    public final LinearLayout noStudyMaterialLayout;
    public final LinearLayout studyMaterialLayout;
    public final NestedScrollView nestedScrollView;
    public final RelativeLayout externalLinkLayout;
    public final RecyclerView studyMaterialRecycler;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final TextView emptySubMsgText;
    public final TextView externalLinkText;
    public final TextView folderNameText;
    public final TextView folderOwnerText;
    public final TextView titleText;

    /**
     * Assigns all seventeen references without checks; instances from bind always have every field
     * set, but direct callers carry that burden.
     */
    public StudyMaterialBinding(RelativeLayout root, ImageView optionsImage,
            HeaderLayoutBinding headerLayout, ItemNoticeHistoryTimeBinding sectionLayout,
            SearchLayoutBinding searchLayout, LinearLayout folderLayout,
            LinearLayout noStudyMaterialLayout, LinearLayout studyMaterialLayout,
            NestedScrollView nestedScrollView, RelativeLayout externalLinkLayout,
            RecyclerView studyMaterialRecycler, SwipeRefreshLayout swipeRefreshLayout,
            TextView emptySubMsgText, TextView externalLinkText, TextView folderNameText,
            TextView folderOwnerText, TextView titleText) {
        this.root = root;
        this.optionsImage = optionsImage;
        this.headerLayout = headerLayout;
        this.sectionLayout = sectionLayout;
        this.searchLayout = searchLayout;
        this.folderLayout = folderLayout;
        this.noStudyMaterialLayout = noStudyMaterialLayout;
        this.studyMaterialLayout = studyMaterialLayout;
        this.nestedScrollView = nestedScrollView;
        this.externalLinkLayout = externalLinkLayout;
        this.studyMaterialRecycler = studyMaterialRecycler;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.emptySubMsgText = emptySubMsgText;
        this.externalLinkText = externalLinkText;
        this.folderNameText = folderNameText;
        this.folderOwnerText = folderOwnerText;
        this.titleText = titleText;
    }

    @Override
    public RelativeLayout getRoot() {
        return root;
    }

    /**
     * Uses no parent and no attachment, so the root gets no layout parameters from a container
     * until the caller adds it somewhere.
     */
    public static StudyMaterialBinding inflate(LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    public static StudyMaterialBinding inflateWithParent(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Always inflated with attachToRoot false; when attachToParent is true, addView does the
        // attaching and needs a non-null parent, or it throws NullPointerException.
        View root = inflater.inflate(R.layout.fragment_study_material, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static StudyMaterialBinding bind(View view) {
        // id tracks the ID being checked, including the nested containers, so a missing
        // layout_header makes the message name layout_header itself.
        int id = R.id.iv_options;
        ImageView optionsImage = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_options);
        if (optionsImage != null) {
            id = R.id.layout_header;
            // Found as a plain View because only the nested binding's bind needs its concrete
            // type; the null check here still reports a missing include by its ID in this layout.
            View headerView = ViewBindings.findChildViewById(view, R.id.layout_header);
            if (headerView != null) {
                // Built as soon as its container is found, before later siblings are checked, so
                // it runs even if a lookup further down then fails and the method throws.
                HeaderLayoutBinding headerLayout = HeaderLayoutBinding.bind(headerView);
                id = R.id.layout_section;
                View sectionView = ViewBindings.findChildViewById(view, R.id.layout_section);
                if (sectionView != null) {
                    // Same pattern as the header: the container found under layout_section is
                    // wrapped by that type's bind.
                    ItemNoticeHistoryTimeBinding sectionLayout = ItemNoticeHistoryTimeBinding.bind(sectionView);
                    id = R.id.ll_common_search_view;
                    View searchView = ViewBindings.findChildViewById(view, R.id.ll_common_search_view);
                    if (searchView != null) {
                        // The third nested binding; lookups of plain views resume after it.
                        SearchLayoutBinding searchLayout = SearchLayoutBinding.bind(searchView);
                        id = R.id.ll_folder;
                        LinearLayout folderLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_folder);
                        if (folderLayout != null) {
                            id = R.id.ll_no_study_material;
                            LinearLayout noStudyMaterialLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_no_study_material);
                            if (noStudyMaterialLayout != null) {
                                id = R.id.ll_study_material;
                                LinearLayout studyMaterialLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_study_material);
                                if (studyMaterialLayout != null) {
                                    id = R.id.nested_scroll_view;
                                    NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(view, R.id.nested_scroll_view);
                                    if (nestedScrollView != null) {
                                        id = R.id.rv_external_link;
                                        // The view found under rv_external_link is cast to
                                        // RelativeLayout, so whatever is declared under that ID
                                        // must be a RelativeLayout, or this throws
                                        // ClassCastException.
                                        RelativeLayout externalLinkLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.rv_external_link);
                                        if (externalLinkLayout != null) {
                                            id = R.id.rv_study_material;
                                            RecyclerView studyMaterialRecycler = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rv_study_material);
                                            if (studyMaterialRecycler != null) {
                                                id = R.id.swipe_refresh_layout;
                                                SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(view, R.id.swipe_refresh_layout);
                                                if (swipeRefreshLayout != null) {
                                                    id = R.id.tv_empty_sub_msg;
                                                    TextView emptySubMsgText = (TextView) ViewBindings.findChildViewById(view, R.id.tv_empty_sub_msg);
                                                    if (emptySubMsgText != null) {
                                                        id = R.id.tv_external_link;
                                                        TextView externalLinkText = (TextView) ViewBindings.findChildViewById(view, R.id.tv_external_link);
                                                        if (externalLinkText != null) {
                                                            id = R.id.tv_folder_name;
                                                            TextView folderNameText = (TextView) ViewBindings.findChildViewById(view, R.id.tv_folder_name);
                                                            if (folderNameText != null) {
                                                                id = R.id.tv_folder_owner;
                                                                TextView folderOwnerText = (TextView) ViewBindings.findChildViewById(view, R.id.tv_folder_owner);
                                                                if (folderOwnerText != null) {
                                                                    id = R.id.tv_title;
                                                                    // tv_title is the fourteenth and last ID checked;
                                                                    // passing this test means all three nested
                                                                    // containers and all eleven plain children were
                                                                    // found.
                                                                    TextView titleText = (TextView) ViewBindings.findChildViewById(view, R.id.tv_title);
                                                                    if (titleText != null) {
                                                                        // The given view must itself be a RelativeLayout;
                                                                        // the three nested bindings built above are passed
                                                                        // through unchanged.
                                                                        return new StudyMaterialBinding((RelativeLayout) view,
                                                                                optionsImage, headerLayout, sectionLayout, searchLayout,
                                                                                folderLayout, noStudyMaterialLayout, studyMaterialLayout,
                                                                                nestedScrollView, externalLinkLayout, studyMaterialRecycler,
                                                                                swipeRefreshLayout, emptySubMsgText, externalLinkText,
                                                                                folderNameText, folderOwnerText, titleText);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Any failed check, whether a plain child or a nested container, ends here with id naming
        // the first missing ID by its full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
