/*
 * Holds typed references to the views of the activity_batch_settings layout, so callers can reach
 * each widget without doing their own id lookups. A caller either inflates the layout through one
 * of the two inflate overloads, both of which end in bind, or passes an already inflated view
 * straight to bind. bind resolves every required child id under the root in a fixed order. For the
 * two included sub-layouts, it hands the found view to that nested binding's own bind. The
 * constructor runs only when every lookup succeeds; the first missing id aborts with a
 * NullPointerException naming that resource, so no partly filled instance is ever returned.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.stan.xxnzg.R;

/**
 * Every field is final and assigned once in the constructor, so an instance reflects the view tree
 * as it was found at bind time; views added or replaced later are not picked up.
 */
public final class BatchSettingsBinding implements ViewBinding {
  /**
   * The layout's top-level view, which getRoot returns; bind casts the passed view to
   * RelativeLayout, so any other root type fails at that cast.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView facultyPermissionText;

  /**
   * Holds the nested binding that bind builds from the view with id item_name_number_chevron, not
   * that view itself.
   */
  @NonNull
  public final ItemNameNumberChevronBinding itemNameNumberChevron;

  @NonNull
  public final LinearLayout archiveBatchLayout;

  @NonNull
  public final LinearLayout deleteLayout;

  @NonNull
  public final LinearLayout duplicateLayout;

  @NonNull
  public final LinearLayout editInfoLayout;

  @NonNull
  public final LinearLayout editTimingsLayout;

  /**
   * Also a nested binding, built from the view with id ll_help_videos.
   */
  @NonNull
  public final HelpVideosBinding helpVideosLayout;

  @NonNull
  public final LinearLayout noFacultyLayout;

  @NonNull
  public final LinearLayout reorderTabsLayout;

  @NonNull
  public final LinearLayout resourceMgmtLayout;

  @NonNull
  public final LinearLayout unarchiveBatchLayout;

  @NonNull
  public final TextView manageFacultyPermissionText;

  @NonNull
  public final RelativeLayout ownerLayout;

  @NonNull
  public final RecyclerView batchPermissionsRecycler;

  @NonNull
  public final RecyclerView coOwnersRecycler;

  /**
   * The seven Switch fields are found by distinct ids; bind reads no checked state, so each keeps
   * whatever state the layout gives it.
   */
  @NonNull
  public final Switch announcementsSwitch;

  @NonNull
  public final Switch attendanceSwitch;

  @NonNull
  public final Switch editBatchSwitch;

  @NonNull
  public final Switch homeworkMgmtSwitch;

  @NonNull
  public final Switch resourcesSwitch;

  @NonNull
  public final Switch studentMgmtSwitch;

  @NonNull
  public final Switch testSwitch;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView addCoOwnerText;

  @NonNull
  public final TextView coOwnersText;

  @NonNull
  public final TextView facultyNoteText;

  public BatchSettingsBinding(@NonNull RelativeLayout root, @NonNull TextView facultyPermissionText,
      @NonNull ItemNameNumberChevronBinding itemNameNumberChevron,
      @NonNull LinearLayout archiveBatchLayout, @NonNull LinearLayout deleteLayout,
      @NonNull LinearLayout duplicateLayout, @NonNull LinearLayout editInfoLayout,
      @NonNull LinearLayout editTimingsLayout, @NonNull HelpVideosBinding helpVideosLayout,
      @NonNull LinearLayout noFacultyLayout, @NonNull LinearLayout reorderTabsLayout,
      @NonNull LinearLayout resourceMgmtLayout, @NonNull LinearLayout unarchiveBatchLayout,
      @NonNull TextView manageFacultyPermissionText, @NonNull RelativeLayout ownerLayout,
      @NonNull RecyclerView batchPermissionsRecycler, @NonNull RecyclerView coOwnersRecycler,
      @NonNull Switch announcementsSwitch, @NonNull Switch attendanceSwitch,
      @NonNull Switch editBatchSwitch, @NonNull Switch homeworkMgmtSwitch,
      @NonNull Switch resourcesSwitch, @NonNull Switch studentMgmtSwitch, @NonNull Switch testSwitch,
      @NonNull Toolbar toolbar, @NonNull TextView addCoOwnerText, @NonNull TextView coOwnersText,
      @NonNull TextView facultyNoteText) {
    this.root = root;
    this.facultyPermissionText = facultyPermissionText;
    this.itemNameNumberChevron = itemNameNumberChevron;
    this.archiveBatchLayout = archiveBatchLayout;
    this.deleteLayout = deleteLayout;
    this.duplicateLayout = duplicateLayout;
    this.editInfoLayout = editInfoLayout;
    this.editTimingsLayout = editTimingsLayout;
    this.helpVideosLayout = helpVideosLayout;
    this.noFacultyLayout = noFacultyLayout;
    this.reorderTabsLayout = reorderTabsLayout;
    this.resourceMgmtLayout = resourceMgmtLayout;
    this.unarchiveBatchLayout = unarchiveBatchLayout;
    this.manageFacultyPermissionText = manageFacultyPermissionText;
    this.ownerLayout = ownerLayout;
    this.batchPermissionsRecycler = batchPermissionsRecycler;
    this.coOwnersRecycler = coOwnersRecycler;
    this.announcementsSwitch = announcementsSwitch;
    this.attendanceSwitch = attendanceSwitch;
    this.editBatchSwitch = editBatchSwitch;
    this.homeworkMgmtSwitch = homeworkMgmtSwitch;
    this.resourcesSwitch = resourcesSwitch;
    this.studentMgmtSwitch = studentMgmtSwitch;
    this.testSwitch = testSwitch;
    this.toolbar = toolbar;
    this.addCoOwnerText = addCoOwnerText;
    this.coOwnersText = coOwnersText;
    this.facultyNoteText = facultyNoteText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  /**
   * Passes a null parent and no attaching, so the inflated root gets no layout params from a
   * container.
   */
  @NonNull
  public static BatchSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BatchSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching is wanted, because with true the inflater would
    // return the parent, and bind needs the layout's own root; the parent, if given, only supplies
    // layout params here.
    View root = inflater.inflate(R.layout.activity_batch_settings, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BatchSettingsBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error below.
    int id;
    // Lookups run in a fixed order, so when several views are missing the message names the first
    // in that order; with both ll_delete and toolbar absent, id holds R.id.ll_delete at the break.
    // A normal run leaves this block only through the return inside it.
    missingId: {
      id = R.id.faculty_permission;
      TextView facultyPermissionText = ViewBindings.findChildViewById(rootView, id);
      if (facultyPermissionText == null) {
        break missingId;
      }

      id = R.id.item_name_number_chevron;
      View itemNameNumberChevron = ViewBindings.findChildViewById(rootView, id);
      if (itemNameNumberChevron == null) {
        break missingId;
      }
      // The nested bind is reached only after the null check, so it never receives null; any
      // exception thrown inside it passes through unchanged instead of taking this block's error
      // path.
      ItemNameNumberChevronBinding itemNameNumberChevronBinding = ItemNameNumberChevronBinding.bind(itemNameNumberChevron);

      id = R.id.ll_archive_batch;
      LinearLayout archiveBatchLayout = ViewBindings.findChildViewById(rootView, id);
      if (archiveBatchLayout == null) {
        break missingId;
      }

      id = R.id.ll_delete;
      LinearLayout deleteLayout = ViewBindings.findChildViewById(rootView, id);
      if (deleteLayout == null) {
        break missingId;
      }

      id = R.id.ll_duplicate;
      LinearLayout duplicateLayout = ViewBindings.findChildViewById(rootView, id);
      if (duplicateLayout == null) {
        break missingId;
      }

      id = R.id.ll_edit_info;
      LinearLayout editInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (editInfoLayout == null) {
        break missingId;
      }

      id = R.id.ll_edit_timings;
      LinearLayout editTimingsLayout = ViewBindings.findChildViewById(rootView, id);
      if (editTimingsLayout == null) {
        break missingId;
      }

      id = R.id.ll_help_videos;
      View llHelpVideos = ViewBindings.findChildViewById(rootView, id);
      if (llHelpVideos == null) {
        break missingId;
      }
      // As above, the raw view is not kept; only the binding built from it is passed on.
      HelpVideosBinding helpVideosLayout = HelpVideosBinding.bind(llHelpVideos);

      id = R.id.ll_no_faculty;
      LinearLayout noFacultyLayout = ViewBindings.findChildViewById(rootView, id);
      if (noFacultyLayout == null) {
        break missingId;
      }

      id = R.id.ll_reorder_tabs;
      LinearLayout reorderTabsLayout = ViewBindings.findChildViewById(rootView, id);
      if (reorderTabsLayout == null) {
        break missingId;
      }

      id = R.id.ll_resource_mgmnt;
      LinearLayout resourceMgmtLayout = ViewBindings.findChildViewById(rootView, id);
      if (resourceMgmtLayout == null) {
        break missingId;
      }

      id = R.id.ll_unarchive_batch;
      LinearLayout unarchiveBatchLayout = ViewBindings.findChildViewById(rootView, id);
      if (unarchiveBatchLayout == null) {
        break missingId;
      }

      id = R.id.manage_faculty_permission;
      TextView manageFacultyPermissionText = ViewBindings.findChildViewById(rootView, id);
      if (manageFacultyPermissionText == null) {
        break missingId;
      }

      id = R.id.rl_owner;
      RelativeLayout ownerLayout = ViewBindings.findChildViewById(rootView, id);
      if (ownerLayout == null) {
        break missingId;
      }

      id = R.id.rv_batch_permissions;
      RecyclerView batchPermissionsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (batchPermissionsRecycler == null) {
        break missingId;
      }

      id = R.id.rv_co_owners;
      RecyclerView coOwnersRecycler = ViewBindings.findChildViewById(rootView, id);
      if (coOwnersRecycler == null) {
        break missingId;
      }

      id = R.id.switch_announcements;
      Switch announcementsSwitch = ViewBindings.findChildViewById(rootView, id);
      if (announcementsSwitch == null) {
        break missingId;
      }

      id = R.id.switch_attendance;
      Switch attendanceSwitch = ViewBindings.findChildViewById(rootView, id);
      if (attendanceSwitch == null) {
        break missingId;
      }

      id = R.id.switch_edit_batch;
      Switch editBatchSwitch = ViewBindings.findChildViewById(rootView, id);
      if (editBatchSwitch == null) {
        break missingId;
      }

      id = R.id.switch_homework_mgmnt;
      Switch homeworkMgmtSwitch = ViewBindings.findChildViewById(rootView, id);
      if (homeworkMgmtSwitch == null) {
        break missingId;
      }

      id = R.id.switch_resources;
      Switch resourcesSwitch = ViewBindings.findChildViewById(rootView, id);
      if (resourcesSwitch == null) {
        break missingId;
      }

      id = R.id.switch_student_mgmnt;
      Switch studentMgmtSwitch = ViewBindings.findChildViewById(rootView, id);
      if (studentMgmtSwitch == null) {
        break missingId;
      }

      id = R.id.switch_test;
      Switch testSwitch = ViewBindings.findChildViewById(rootView, id);
      if (testSwitch == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_add_co_owner;
      TextView addCoOwnerText = ViewBindings.findChildViewById(rootView, id);
      if (addCoOwnerText == null) {
        break missingId;
      }

      id = R.id.tv_co_owners;
      TextView coOwnersText = ViewBindings.findChildViewById(rootView, id);
      if (coOwnersText == null) {
        break missingId;
      }

      id = R.id.tv_faculty_note;
      TextView facultyNoteText = ViewBindings.findChildViewById(rootView, id);
      if (facultyNoteText == null) {
        break missingId;
      }

      // The root cast happens only here, after all lookups succeed. Arguments must follow the
      // constructor's parameter order, and many neighbours share a type (nine LinearLayout, seven
      // Switch, five TextView, two RelativeLayout, two RecyclerView), so a swap would compile yet
      // bind the wrong view.
      return new BatchSettingsBinding((RelativeLayout) rootView, facultyPermissionText,
          itemNameNumberChevronBinding, archiveBatchLayout, deleteLayout, duplicateLayout,
          editInfoLayout, editTimingsLayout, helpVideosLayout, noFacultyLayout, reorderTabsLayout,
          resourceMgmtLayout, unarchiveBatchLayout, manageFacultyPermissionText, ownerLayout,
          batchPermissionsRecycler, coOwnersRecycler, announcementsSwitch, attendanceSwitch,
          editBatchSwitch, homeworkMgmtSwitch, resourcesSwitch, studentMgmtSwitch, testSwitch,
          toolbar, addCoOwnerText, coOwnersText, facultyNoteText);
    }
    // Reached only through a break, with id holding the lookup that returned null; getResourceName
    // turns it into a package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
