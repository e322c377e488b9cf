/*
 * Gives typed access to the announcement history preview screen: a nested announcement binding, an
 * attachments RecyclerView, a toolbar and a text view. Both inflate overloads end in bind, which
 * resolves the four children in order and throws naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.stan.xxnzg.R;

public final class AnnouncementHistoryPreviewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AnnouncementBinding noticeHistoryDetails;

  @NonNull
  public final RecyclerView attachmentsRecycler;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView noAttachmentsText;

  public AnnouncementHistoryPreviewBinding(@NonNull LinearLayout rootView,
      @NonNull AnnouncementBinding noticeHistoryDetails,
      @NonNull RecyclerView attachmentsRecycler, @NonNull Toolbar toolbar,
      @NonNull TextView noAttachmentsText) {
    this.rootView = rootView;
    this.noticeHistoryDetails = noticeHistoryDetails;
    this.attachmentsRecycler = attachmentsRecycler;
    this.toolbar = toolbar;
    this.noAttachmentsText = noAttachmentsText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnnouncementHistoryPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no layout params are generated from a container, so the root's layout_
    // attributes are not applied. Attaching is impossible without a parent, which is why false is
    // fixed here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnnouncementHistoryPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_announcement_history_preview, parent, false);
    // parent must be non-null when attachToParent is true. The view is added only after inflation
    // has finished.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnnouncementHistoryPreviewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.item_notice_history_details;
      View itemNoticeHistoryDetails = ViewBindings.findChildViewById(rootView, id);
      if (itemNoticeHistoryDetails == null) {
        break missingId;
      }
      // The nested root is wrapped by AnnouncementBinding.bind before the remaining children are
      // looked up, so its own views are resolved at this point in the order.
      AnnouncementBinding noticeHistoryDetails = AnnouncementBinding.bind(itemNoticeHistoryDetails);

      id = R.id.rv_attachments;
      RecyclerView attachmentsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (attachmentsRecycler == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_no_attachments;
      TextView noAttachmentsText = ViewBindings.findChildViewById(rootView, id);
      if (noAttachmentsText == null) {
        break missingId;
      }

      return new AnnouncementHistoryPreviewBinding((LinearLayout) rootView, noticeHistoryDetails,
          attachmentsRecycler, toolbar, noAttachmentsText);
    }
    // Reached only through a break, with id still holding the last id tried. For example, it holds
    // R.id.toolbar when the root has no toolbar child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
