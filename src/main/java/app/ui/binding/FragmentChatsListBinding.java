/*
 * Holds typed references to every view of the fragment_chats_list layout, so callers use fields
 * instead of repeated id lookups. inflate builds the view tree from the layout and hands its root
 * to bind. bind finds each required child by id in a fixed order and calls the constructor only
 * when all of them are present. The nested help-videos section is kept as its own
 * HelpVideosBinding, made from the container view that was found. A missing child stops bind at
 * the first gap and raises a NullPointerException naming that view's resource, so a partly filled
 * binding is never returned.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.stan.xxnzg.R;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FragmentChatsListBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. bind gets it by casting the view it was given
   * rather than by a lookup, because ViewBindings.findChildViewById searches only below that view.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final Button btSignup;

  @NonNull
  public final ConstraintLayout clViewAs;

  @NonNull
  public final FloatingActionButton fabChat;

  @NonNull
  public final ImageView ivExpand;

  @NonNull
  public final ImageView ivNochatCommon;

  @NonNull
  public final ImageView ivNochatGuest;

  @NonNull
  public final ImageView ivTutor;

  @NonNull
  public final LinearLayout layoutSearch;

  @NonNull
  public final LinearLayout layoutSearchContainer;

  @NonNull
  public final LinearLayout llChangeUser;

  @NonNull
  public final LinearLayout llDisappearingGroupsContainer;

  @NonNull
  public final LinearLayout llHeader;

  /**
   * Binding for the included help-videos layout rather than the raw container view. bind builds it
   * with HelpVideosBinding.bind from the view found under ll_help_videos.
   */
  @NonNull
  public final HelpVideosBinding llHelpVideos;

  @NonNull
  public final LinearLayout llMessagesHeader;

  @NonNull
  public final LinearLayout llUnRepliedConversationContainer;

  @NonNull
  public final RecyclerView rvConversations;

  @NonNull
  public final RecyclerView rvDisappearingGroup;

  @NonNull
  public final RecyclerView rvUnRepliedConversations;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final ScrollView svNoChat;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvDisappearingGroupTitle;

  @NonNull
  public final TextView tvEmptyTitle;

  @NonNull
  public final TextView tvHeaderTitle;

  @NonNull
  public final TextView tvMessages;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvStudentGroups;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvUnreadConversationTitle;

  @NonNull
  public final TextView tvUser;

  @NonNull
  public final TextView tvViewAs;

  public FragmentChatsListBinding(@NonNull CoordinatorLayout rootView, @NonNull Button btSignup,
      @NonNull ConstraintLayout clViewAs, @NonNull FloatingActionButton fabChat,
      @NonNull ImageView ivExpand, @NonNull ImageView ivNochatCommon,
      @NonNull ImageView ivNochatGuest, @NonNull ImageView ivTutor,
      @NonNull LinearLayout layoutSearch, @NonNull LinearLayout layoutSearchContainer,
      @NonNull LinearLayout llChangeUser, @NonNull LinearLayout llDisappearingGroupsContainer,
      @NonNull LinearLayout llHeader, @NonNull HelpVideosBinding llHelpVideos,
      @NonNull LinearLayout llMessagesHeader,
      @NonNull LinearLayout llUnRepliedConversationContainer,
      @NonNull RecyclerView rvConversations, @NonNull RecyclerView rvDisappearingGroup,
      @NonNull RecyclerView rvUnRepliedConversations, @NonNull SearchView searchView,
      @NonNull ScrollView svNoChat, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView tvDisappearingGroupTitle, @NonNull TextView tvEmptyTitle,
      @NonNull TextView tvHeaderTitle, @NonNull TextView tvMessages, @NonNull TextView tvSearch,
      @NonNull TextView tvStudentGroups, @NonNull TextView tvSubTitle,
      @NonNull TextView tvUnreadConversationTitle, @NonNull TextView tvUser,
      @NonNull TextView tvViewAs) {
    this.rootView = rootView;
    this.btSignup = btSignup;
    this.clViewAs = clViewAs;
    this.fabChat = fabChat;
    this.ivExpand = ivExpand;
    this.ivNochatCommon = ivNochatCommon;
    this.ivNochatGuest = ivNochatGuest;
    this.ivTutor = ivTutor;
    this.layoutSearch = layoutSearch;
    this.layoutSearchContainer = layoutSearchContainer;
    this.llChangeUser = llChangeUser;
    this.llDisappearingGroupsContainer = llDisappearingGroupsContainer;
    this.llHeader = llHeader;
    this.llHelpVideos = llHelpVideos;
    this.llMessagesHeader = llMessagesHeader;
    this.llUnRepliedConversationContainer = llUnRepliedConversationContainer;
    this.rvConversations = rvConversations;
    this.rvDisappearingGroup = rvDisappearingGroup;
    this.rvUnRepliedConversations = rvUnRepliedConversations;
    this.searchView = searchView;
    this.svNoChat = svNoChat;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvDisappearingGroupTitle = tvDisappearingGroupTitle;
    this.tvEmptyTitle = tvEmptyTitle;
    this.tvHeaderTitle = tvHeaderTitle;
    this.tvMessages = tvMessages;
    this.tvSearch = tvSearch;
    this.tvStudentGroups = tvStudentGroups;
    this.tvSubTitle = tvSubTitle;
    this.tvUnreadConversationTitle = tvUnreadConversationTitle;
    this.tvUser = tvUser;
    this.tvViewAs = tvViewAs;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower CoordinatorLayout type, so callers need no
   * cast; the same instance is returned on every call.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates fragment_chats_list and binds it. The parent is passed to the inflater with attach
   * set to false, so the root gets layout params derived from the parent without being added to
   * it. A null parent is allowed only when attachToParent is false, because true calls
   * parent.addView and would throw NullPointerException.
   */
  @NonNull
  public static FragmentChatsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_chats_list, parent, false);
    if (attachToParent) {
      // Attaching after inflation keeps one return value: the result is the layout root either
      // way, whereas inflating with attach set to true would return the parent instead.
      parent.addView(root);
    }
    // Any required child missing from the freshly inflated tree surfaces here as the exception
    // thrown by bind.
    return bind(root);
  }

  /**
   * Resolves all 31 child views plus the root, on any view tree, not only one from inflate. The
   * root must be a CoordinatorLayout, or the cast in the final return throws ClassCastException.
   */
  @NonNull
  public static FragmentChatsListBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on the first missing view, leaving its id for the error below.
    int id;
    // Labeled block whose last statement returns, so the code after it runs only through a break,
    // that is, only when some lookup failed.
    missingId: {
      // Setting id before each lookup is what lets the error name the right view. For example, if
      // bt_signup is found but cl_view_as is not, id still holds R.id.cl_view_as at the break. The
      // lookup's result type is inferred from the local variable, so a view with this id but
      // another class fails with ClassCastException rather than returning null.
      id = R.id.bt_signup;
      Button btSignup = ViewBindings.findChildViewById(rootView, id);
      if (btSignup == null) {
        break missingId;
      }

      id = R.id.cl_view_as;
      ConstraintLayout clViewAs = ViewBindings.findChildViewById(rootView, id);
      if (clViewAs == null) {
        break missingId;
      }

      id = R.id.fabChat;
      FloatingActionButton fabChat = ViewBindings.findChildViewById(rootView, id);
      if (fabChat == null) {
        break missingId;
      }

      id = R.id.iv_expand;
      ImageView ivExpand = ViewBindings.findChildViewById(rootView, id);
      if (ivExpand == null) {
        break missingId;
      }

      id = R.id.iv_nochat_common;
      ImageView ivNochatCommon = ViewBindings.findChildViewById(rootView, id);
      if (ivNochatCommon == null) {
        break missingId;
      }

      id = R.id.iv_nochat_guest;
      ImageView ivNochatGuest = ViewBindings.findChildViewById(rootView, id);
      if (ivNochatGuest == null) {
        break missingId;
      }

      id = R.id.iv_tutor;
      ImageView ivTutor = ViewBindings.findChildViewById(rootView, id);
      if (ivTutor == null) {
        break missingId;
      }

      id = R.id.layout_search;
      LinearLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = R.id.layout_search_container;
      LinearLayout layoutSearchContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearchContainer == null) {
        break missingId;
      }

      id = R.id.ll_change_user;
      LinearLayout llChangeUser = ViewBindings.findChildViewById(rootView, id);
      if (llChangeUser == null) {
        break missingId;
      }

      id = R.id.llDisappearingGroupsContainer;
      LinearLayout llDisappearingGroupsContainer = ViewBindings.findChildViewById(rootView, id);
      if (llDisappearingGroupsContainer == null) {
        break missingId;
      }

      id = R.id.llHeader;
      LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.ll_help_videos;
      // Declared as a plain View, because only the included layout's own binding needs its
      // concrete type.
      View llHelpVideos = ViewBindings.findChildViewById(rootView, id);
      if (llHelpVideos == null) {
        break missingId;
      }
      // Wrapped right after the null check. An exception thrown by HelpVideosBinding.bind
      // propagates from here, before any of the remaining lookups run.
      HelpVideosBinding binding_llHelpVideos = HelpVideosBinding.bind(llHelpVideos);

      id = R.id.llMessagesHeader;
      LinearLayout llMessagesHeader = ViewBindings.findChildViewById(rootView, id);
      if (llMessagesHeader == null) {
        break missingId;
      }

      id = R.id.llUnRepliedConversationContainer;
      LinearLayout llUnRepliedConversationContainer = ViewBindings.findChildViewById(rootView, id);
      if (llUnRepliedConversationContainer == null) {
        break missingId;
      }

      id = R.id.rv_Conversations;
      RecyclerView rvConversations = ViewBindings.findChildViewById(rootView, id);
      if (rvConversations == null) {
        break missingId;
      }

      id = R.id.rvDisappearingGroup;
      RecyclerView rvDisappearingGroup = ViewBindings.findChildViewById(rootView, id);
      if (rvDisappearingGroup == null) {
        break missingId;
      }

      id = R.id.rvUnRepliedConversations;
      RecyclerView rvUnRepliedConversations = ViewBindings.findChildViewById(rootView, id);
      if (rvUnRepliedConversations == null) {
        break missingId;
      }

      id = R.id.search_view;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.sv_no_chat;
      ScrollView svNoChat = ViewBindings.findChildViewById(rootView, id);
      if (svNoChat == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      // Here the refresh layout is a child looked up by id, unlike layouts whose root itself is
      // the refresh layout.
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tvDisappearingGroupTitle;
      TextView tvDisappearingGroupTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDisappearingGroupTitle == null) {
        break missingId;
      }

      id = R.id.tvEmptyTitle;
      TextView tvEmptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyTitle == null) {
        break missingId;
      }

      id = R.id.tvHeaderTitle;
      TextView tvHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderTitle == null) {
        break missingId;
      }

      id = R.id.tvMessages;
      TextView tvMessages = ViewBindings.findChildViewById(rootView, id);
      if (tvMessages == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tvStudentGroups;
      TextView tvStudentGroups = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentGroups == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvUnreadConversationTitle;
      TextView tvUnreadConversationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUnreadConversationTitle == null) {
        break missingId;
      }

      id = R.id.tv_user;
      TextView tvUser = ViewBindings.findChildViewById(rootView, id);
      if (tvUser == null) {
        break missingId;
      }

      id = R.id.tv_view_as;
      TextView tvViewAs = ViewBindings.findChildViewById(rootView, id);
      if (tvViewAs == null) {
        break missingId;
      }

      // Reached only when all 31 lookups succeeded. The argument order must match the
      // constructor's parameter list exactly: many parameters share a type, so a swap would still
      // compile.
      return new FragmentChatsListBinding((CoordinatorLayout) rootView, btSignup, clViewAs, fabChat,
          ivExpand, ivNochatCommon, ivNochatGuest, ivTutor, layoutSearch, layoutSearchContainer,
          llChangeUser, llDisappearingGroupsContainer, llHeader, binding_llHelpVideos,
          llMessagesHeader, llUnRepliedConversationContainer, rvConversations, rvDisappearingGroup,
          rvUnRepliedConversations, searchView, svNoChat, swipeRefreshLayout,
          tvDisappearingGroupTitle, tvEmptyTitle, tvHeaderTitle, tvMessages, tvSearch,
          tvStudentGroups, tvSubTitle, tvUnreadConversationTitle, tvUser, tvViewAs);
    }
    // getResourceName turns the stored id into its full name of package, type and entry, such as
    // one ending in id/cl_view_as, so the message identifies which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view in lookup order is reported, even if several are absent; once
    // that view is added, the next missing one would be reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
