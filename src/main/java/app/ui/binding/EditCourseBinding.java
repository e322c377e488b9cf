/*
 * Binds the layout activity_edit_course, whose root is a CoordinatorLayout holding a Toolbar, a
 * NestedScrollView, a Button and several LinearLayout containers. bind resolves plain views by id.
 * For each included section, it first finds the section's root view and then hands that view to
 * the section's own binding class, so the result nests five section bindings and five
 * ItemSectionBinding headers. Lookups run strictly in the order written and stop at the first
 * absent id. A nested bind is called only after its root view has been found, and before any later
 * id is checked. Both inflate overloads always finish by calling bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import co.stan.xxnzg.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EditCourseBinding implements ViewBinding {
  public final CoordinatorLayout root;

  public final Button btnDone;

  public final LinearLayout llBDone;

  public final LinearLayout llCourseDetails;

  /**
   * Nested binding for the view found under id ll_course_details_section; the section's own
   * widgets are reached through this object, not through fields of this class.
   */
  public final CourseEditBinding courseDetailsSection;

  /**
   * Holds a PdfDownloadSettingBinding bound to the view with id ll_course_offline_download.
   */
  public final PdfDownloadSettingBinding offlineDownloadSection;

  /**
   * Holds a PhysicalShipmentBinding bound to the view with id ll_course_offline_shipment.
   */
  public final PhysicalShipmentBinding offlineShipmentSection;

  public final LinearLayout llCourseRestriction;

  public final VideoRestrictionBinding restrictionSection;

  public final LinearLayout llCourseSharing;

  public final GlobalCourseShareBinding sharingSection;

  /**
   * The five header fields share the class ItemSectionBinding, but each instance is bound to the
   * root found under a different id, so they must not be swapped when wiring content.
   */
  public final ItemSectionBinding headerCourseDetails;

  public final ItemSectionBinding headerOfflineShipment;

  public final ItemSectionBinding headerPdfDownload;

  public final ItemSectionBinding headerCourseRestriction;

  public final ItemSectionBinding headerCourseSharing;

  public final LinearLayout llOfflinePaymentShipment;

  public final LinearLayout llPdfDownloadInfo;

  public final NestedScrollView svContent;

  public final Toolbar toolbarEdit;

  /**
   * Takes twenty arguments in exactly the order bind passes them and stores them without checks;
   * adding a view means changing the field, this signature and the call in bind together.
   */
  public EditCourseBinding(CoordinatorLayout root, Button btnDone, LinearLayout llBDone,
      LinearLayout llCourseDetails, CourseEditBinding courseDetailsSection,
      PdfDownloadSettingBinding offlineDownloadSection,
      PhysicalShipmentBinding offlineShipmentSection, LinearLayout llCourseRestriction,
      VideoRestrictionBinding restrictionSection, LinearLayout llCourseSharing,
      GlobalCourseShareBinding sharingSection, ItemSectionBinding headerCourseDetails,
      ItemSectionBinding headerOfflineShipment, ItemSectionBinding headerPdfDownload,
      ItemSectionBinding headerCourseRestriction, ItemSectionBinding headerCourseSharing,
      LinearLayout llOfflinePaymentShipment, LinearLayout llPdfDownloadInfo,
      NestedScrollView svContent, Toolbar toolbarEdit) {
    this.root = root;
    this.btnDone = btnDone;
    this.llBDone = llBDone;
    this.llCourseDetails = llCourseDetails;
    this.courseDetailsSection = courseDetailsSection;
    this.offlineDownloadSection = offlineDownloadSection;
    this.offlineShipmentSection = offlineShipmentSection;
    this.llCourseRestriction = llCourseRestriction;
    this.restrictionSection = restrictionSection;
    this.llCourseSharing = llCourseSharing;
    this.sharingSection = sharingSection;
    this.headerCourseDetails = headerCourseDetails;
    this.headerOfflineShipment = headerOfflineShipment;
    this.headerPdfDownload = headerPdfDownload;
    this.headerCourseRestriction = headerCourseRestriction;
    this.headerCourseSharing = headerCourseSharing;
    this.llOfflinePaymentShipment = llOfflinePaymentShipment;
    this.llPdfDownloadInfo = llPdfDownloadInfo;
    this.svContent = svContent;
    this.toolbarEdit = toolbarEdit;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return root;
  }

  public static EditCourseBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.b_done;
      Button btnDone = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.ll_b_done;
      LinearLayout llBDone = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llBDone == null) {
        break missingId;
      }

      id = R.id.ll_course_details;
      LinearLayout llCourseDetails = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llCourseDetails == null) {
        break missingId;
      }

      id = R.id.ll_course_details_section;
      // The section root is kept as a plain View because only its presence is tested here; typed
      // access comes from the nested binding built from it on the next line.
      View llCourseDetailsSection = ViewBindings.findChildViewById(rootView, id);
      if (llCourseDetailsSection == null) {
        break missingId;
      }
      // The nested bind runs at once, before later ids are checked, so anything it does about its
      // own views happens ahead of any absent-id error for this layout.
      CourseEditBinding courseDetailsSection = CourseEditBinding.bind(llCourseDetailsSection);

      id = R.id.ll_course_offline_download;
      View llCourseOfflineDownload = ViewBindings.findChildViewById(rootView, id);
      if (llCourseOfflineDownload == null) {
        break missingId;
      }
      // The same pattern repeats for the offline download, offline shipment, restriction and
      // sharing sections: check the root view for null, then bind it.
      PdfDownloadSettingBinding offlineDownloadSection = PdfDownloadSettingBinding.bind(llCourseOfflineDownload);

      id = R.id.ll_course_offline_shipment;
      View llCourseOfflineShipment = ViewBindings.findChildViewById(rootView, id);
      if (llCourseOfflineShipment == null) {
        break missingId;
      }
      PhysicalShipmentBinding offlineShipmentSection = PhysicalShipmentBinding.bind(llCourseOfflineShipment);

      id = R.id.ll_course_restriction;
      LinearLayout llCourseRestriction = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llCourseRestriction == null) {
        break missingId;
      }

      id = R.id.ll_course_restriction_section;
      View llCourseRestrictionSection = ViewBindings.findChildViewById(rootView, id);
      if (llCourseRestrictionSection == null) {
        break missingId;
      }
      VideoRestrictionBinding restrictionSection = VideoRestrictionBinding.bind(llCourseRestrictionSection);

      id = R.id.ll_course_sharing;
      LinearLayout llCourseSharing = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llCourseSharing == null) {
        break missingId;
      }

      id = R.id.ll_course_sharing_section;
      View llCourseSharingSection = ViewBindings.findChildViewById(rootView, id);
      if (llCourseSharingSection == null) {
        break missingId;
      }
      GlobalCourseShareBinding sharingSection = GlobalCourseShareBinding.bind(llCourseSharingSection);

      id = R.id.ll_header_course_details;
      View llHeaderCourseDetails = ViewBindings.findChildViewById(rootView, id);
      if (llHeaderCourseDetails == null) {
        break missingId;
      }
      // ItemSectionBinding.bind is applied to each header root in turn, in the order course
      // details, offline shipment, pdf download, restriction and sharing, which is also their
      // order in the constructor.
      ItemSectionBinding headerCourseDetails = ItemSectionBinding.bind(llHeaderCourseDetails);

      id = R.id.ll_header_course_offline_shipment;
      View llHeaderCourseOfflineShipment = ViewBindings.findChildViewById(rootView, id);
      if (llHeaderCourseOfflineShipment == null) {
        break missingId;
      }
      ItemSectionBinding headerOfflineShipment = ItemSectionBinding.bind(llHeaderCourseOfflineShipment);

      id = R.id.ll_header_course_pdf_download;
      View llHeaderCoursePdfDownload = ViewBindings.findChildViewById(rootView, id);
      if (llHeaderCoursePdfDownload == null) {
        break missingId;
      }
      ItemSectionBinding headerPdfDownload = ItemSectionBinding.bind(llHeaderCoursePdfDownload);

      id = R.id.ll_header_course_restriction;
      View llHeaderCourseRestriction = ViewBindings.findChildViewById(rootView, id);
      if (llHeaderCourseRestriction == null) {
        break missingId;
      }
      ItemSectionBinding headerCourseRestriction = ItemSectionBinding.bind(llHeaderCourseRestriction);

      id = R.id.ll_header_course_sharing;
      View llHeaderCourseSharing = ViewBindings.findChildViewById(rootView, id);
      if (llHeaderCourseSharing == null) {
        break missingId;
      }
      ItemSectionBinding headerCourseSharing = ItemSectionBinding.bind(llHeaderCourseSharing);

      id = R.id.ll_offline_payment_shipment;
      LinearLayout llOfflinePaymentShipment = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llOfflinePaymentShipment == null) {
        break missingId;
      }

      id = R.id.ll_pdf_download_info;
      LinearLayout llPdfDownloadInfo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llPdfDownloadInfo == null) {
        break missingId;
      }

      id = R.id.sv_content;
      NestedScrollView svContent = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (svContent == null) {
        break missingId;
      }

      id = R.id.toolbar_edit;
      Toolbar toolbarEdit = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbarEdit == null) {
        break missingId;
      }

      // The root cast assumes a CoordinatorLayout; a layout with another root type passes every
      // lookup and then fails here with a ClassCastException.
      return new EditCourseBinding((CoordinatorLayout) rootView, btnDone, llBDone, llCourseDetails,
          courseDetailsSection, offlineDownloadSection, offlineShipmentSection, llCourseRestriction,
          restrictionSection, llCourseSharing, sharingSection, headerCourseDetails,
          headerOfflineShipment, headerPdfDownload, headerCourseRestriction, headerCourseSharing,
          llOfflinePaymentShipment, llPdfDownloadInfo, svContent, toolbarEdit);
    }
    // getResourceName turns the stored id into its resource name, so the NullPointerException
    // names the first absent view in the order above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static EditCourseBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller adds getRoot() to a hierarchy, for
    // example as an activity's content view.
    return inflate(inflater, null, false);
  }

  public static EditCourseBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false, so a non-null parent only supplies layout parameters, and
    // attachment happens only through the addView below; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_edit_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
