/*
 * Holds direct references to the views of a course editing form so that screen code can reach
 * every input, label, switch, spinner and list without looking them up again. The static bind
 * method looks up each required child under a given root in a fixed order. It stops at the first
 * lookup that yields null and throws a NullPointerException naming that view's resource. Only when
 * all forty-seven lookups succeed does it cast the root to LinearLayout and hand everything to the
 * constructor. Every field is final and assigned once, so an instance stays tied to the view tree
 * it was bound against.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * getRoot satisfies androidx.viewbinding.ViewBinding by returning the root LinearLayout. Every other public field is one
 * child view found inside that root.
 */
public final class CourseEditBinding implements androidx.viewbinding.ViewBinding {

    /**
     * This is the same view object that was passed to bind, cast to LinearLayout. getRoot returns
     * exactly this reference.
     */
    public final LinearLayout rootLayout;

    public final EditText etCourseDescription;

    public final EditText etCourseName;

    /**
     * The discount, price and value inputs are bare EditText references. The binding never reads,
     * parses or validates their text.
     */
    public final EditText etDiscount;

    public final EditText etPrice;

    public final EditText etValue;

    /**
     * It is looked up under installment_error_msg and must exist in the layout like every other
     * child, even while no error is being shown.
     */
    public final TextView installmentErrorMsg;

    public final ImageView ivCourseCover;

    public final ImageView ivCourseInfo;

    /**
     * It is resolved by its own ID, independently of ivCourseCover, and is required separately.
     */
    public final ImageView ivEditCourseCover;

    /**
     * The container layouts from here to llYourShare are cast to LinearLayout inside bind. If the
     * layout changes one of them to another ViewGroup type, bind fails with ClassCastException
     * rather than the missing-view exception.
     */
    public final LinearLayout llContentCreatorShare;

    public final LinearLayout llExpiry;

    public final LinearLayout llGstTaxPercent;

    public final LinearLayout llPriceDetails;

    public final LinearLayout llPricingBreakup;

    public final LinearLayout llTaxDetails;

    public final LinearLayout llValidity;

    public final LinearLayout llYourShare;

    /**
     * The three radio buttons are bound one by one, and nothing in this class links their checked
     * states.
     */
    public final RadioButton rbExpiry;

    public final RadioButton rbLifetime;

    public final RadioButton rbValidity;

    /**
     * Both lists are handed over exactly as found, and the binding sets no adapter or layout
     * manager on either.
     */
    public final RecyclerView rvCatSub;

    public final RecyclerView rvMultipleValidities;

    /**
     * This field is typed as the framework Spinner while the next two are AppCompatSpinner.
     * Because bind casts to each declared type, this one accepts any Spinner subclass, whereas the
     * other two require an AppCompatSpinner or a subclass of it.
     */
    public final Spinner spinnerTaxPercent;

    public final AppCompatSpinner spinnerTypeDate;

    public final AppCompatSpinner spinnerValidity;

    /**
     * Neither switch has its checked state read or set here.
     */
    public final SwitchCompat swInternetCharges;

    public final SwitchCompat swTaxDetails;

    /**
     * The text views from here to tvYourShare appear in the same order that bind looks them up.
     * That order decides which missing view is reported first.
     */
    public final TextView tvContentCreatorShare;

    public final TextView tvCourseDurationInfo;

    public final TextView tvCourseInfo;

    public final TextView tvCourseValidity;

    public final TextView tvDateExpiry;

    public final TextView tvEffectiveSellingPrice;

    public final TextView tvGstSlabInfo;

    public final TextView tvLabelDiscount;

    public final TextView tvLabelPrice;

    public final TextView tvSelectDateType;

    public final TextView tvTitleCourseDuration;

    public final TextView tvTitleDescription;

    public final TextView tvTitleInternetChargesInfo;

    public final TextView tvTitleName;

    public final TextView tvTitlePhoto;

    public final TextView tvTitleResellingInfo;

    public final TextView tvTitleSellingPrice;

    public final TextView tvTitleTaxDetailsInfo;

    public final TextView tvValidityDescription;

    public final TextView tvYourShare;

    /**
     * Each reference is stored as given, with no null check. Only instances built through bind are
     * therefore sure to hold non-null children. Many neighbouring parameters share a type, so
     * swapping two arguments would still compile but would wire the wrong view into a field.
     */
    public CourseEditBinding(
            LinearLayout rootLayout,
            EditText etCourseDescription,
            EditText etCourseName,
            EditText etDiscount,
            EditText etPrice,
            EditText etValue,
            TextView installmentErrorMsg,
            ImageView ivCourseCover,
            ImageView ivCourseInfo,
            ImageView ivEditCourseCover,
            LinearLayout llContentCreatorShare,
            LinearLayout llExpiry,
            LinearLayout llGstTaxPercent,
            LinearLayout llPriceDetails,
            LinearLayout llPricingBreakup,
            LinearLayout llTaxDetails,
            LinearLayout llValidity,
            LinearLayout llYourShare,
            RadioButton rbExpiry,
            RadioButton rbLifetime,
            RadioButton rbValidity,
            RecyclerView rvCatSub,
            RecyclerView rvMultipleValidities,
            Spinner spinnerTaxPercent,
            AppCompatSpinner spinnerTypeDate,
            AppCompatSpinner spinnerValidity,
            SwitchCompat swInternetCharges,
            SwitchCompat swTaxDetails,
            TextView tvContentCreatorShare,
            TextView tvCourseDurationInfo,
            TextView tvCourseInfo,
            TextView tvCourseValidity,
            TextView tvDateExpiry,
            TextView tvEffectiveSellingPrice,
            TextView tvGstSlabInfo,
            TextView tvLabelDiscount,
            TextView tvLabelPrice,
            TextView tvSelectDateType,
            TextView tvTitleCourseDuration,
            TextView tvTitleDescription,
            TextView tvTitleInternetChargesInfo,
            TextView tvTitleName,
            TextView tvTitlePhoto,
            TextView tvTitleResellingInfo,
            TextView tvTitleSellingPrice,
            TextView tvTitleTaxDetailsInfo,
            TextView tvValidityDescription,
            TextView tvYourShare) {
        // These are plain assignments. No view is touched, so constructing a binding changes
        // nothing in the view tree.
        this.rootLayout = rootLayout;
        this.etCourseDescription = etCourseDescription;
        this.etCourseName = etCourseName;
        this.etDiscount = etDiscount;
        this.etPrice = etPrice;
        this.etValue = etValue;
        this.installmentErrorMsg = installmentErrorMsg;
        this.ivCourseCover = ivCourseCover;
        this.ivCourseInfo = ivCourseInfo;
        this.ivEditCourseCover = ivEditCourseCover;
        this.llContentCreatorShare = llContentCreatorShare;
        this.llExpiry = llExpiry;
        this.llGstTaxPercent = llGstTaxPercent;
        this.llPriceDetails = llPriceDetails;
        this.llPricingBreakup = llPricingBreakup;
        this.llTaxDetails = llTaxDetails;
        this.llValidity = llValidity;
        this.llYourShare = llYourShare;
        this.rbExpiry = rbExpiry;
        this.rbLifetime = rbLifetime;
        this.rbValidity = rbValidity;
        this.rvCatSub = rvCatSub;
        this.rvMultipleValidities = rvMultipleValidities;
        this.spinnerTaxPercent = spinnerTaxPercent;
        this.spinnerTypeDate = spinnerTypeDate;
        this.spinnerValidity = spinnerValidity;
        this.swInternetCharges = swInternetCharges;
        this.swTaxDetails = swTaxDetails;
        this.tvContentCreatorShare = tvContentCreatorShare;
        this.tvCourseDurationInfo = tvCourseDurationInfo;
        this.tvCourseInfo = tvCourseInfo;
        this.tvCourseValidity = tvCourseValidity;
        this.tvDateExpiry = tvDateExpiry;
        this.tvEffectiveSellingPrice = tvEffectiveSellingPrice;
        this.tvGstSlabInfo = tvGstSlabInfo;
        this.tvLabelDiscount = tvLabelDiscount;
        this.tvLabelPrice = tvLabelPrice;
        this.tvSelectDateType = tvSelectDateType;
        this.tvTitleCourseDuration = tvTitleCourseDuration;
        this.tvTitleDescription = tvTitleDescription;
        this.tvTitleInternetChargesInfo = tvTitleInternetChargesInfo;
        this.tvTitleName = tvTitleName;
        this.tvTitlePhoto = tvTitlePhoto;
        this.tvTitleResellingInfo = tvTitleResellingInfo;
        this.tvTitleSellingPrice = tvTitleSellingPrice;
        this.tvTitleTaxDetailsInfo = tvTitleTaxDetailsInfo;
        this.tvValidityDescription = tvValidityDescription;
        this.tvYourShare = tvYourShare;
    }

    /**
     * Returns a binding only if every required child is found under rootView; otherwise it throws.
     * For example, if et_discount is missing, the lookups for et_course_description and
     * et_course_name succeed, then id is set to et_discount and that lookup yields null. The break
     * leaves the block, and the exception message ends with that resource's name. None of the
     * later lookups run, so only the first missing view is ever reported.
     */
    public static CourseEditBinding bind(View rootView) {
            // This is declared outside the labeled block so that the code after the block can
            // still read the last ID tried. Every break follows an assignment to it, which
            // satisfies Java's definite-assignment rule.
            int id;
            // A break from this labeled block lands after the block, where the only path leads to
            // the throw. A successful bind must therefore leave through the return inside the
            // block.
            missingId:
            {
                // Each step assigns id before its lookup. Keep that order when adding a view;
                // otherwise a failure would report the previous view's ID.
                id = co.stan.xxnzg.R.id.et_course_description;
                // The cast runs before the null check. A null result casts without error and is
                // then caught below, but a view of another type throws ClassCastException here
                // instead.
                EditText etCourseDescription = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                if (etCourseDescription == null) {
                    break missingId;
                }

                id = co.stan.xxnzg.R.id.et_course_name;
                EditText etCourseName = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                if (etCourseName == null) {
                    break missingId;
                }

                id = co.stan.xxnzg.R.id.et_discount;
                EditText etDiscount = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                if (etDiscount == null) {
                    break missingId;
                }

                id = co.stan.xxnzg.R.id.et_price;
                EditText etPrice = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                if (etPrice == null) {
                    break missingId;
                }

                id = co.stan.xxnzg.R.id.et_value;
                EditText etValue = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                if (etValue == null) {
                    break missingId;
                }

                // Visibility is not checked, so a hidden view at this ID still satisfies the
                // lookup.
                id = co.stan.xxnzg.R.id.installment_error_msg;
                TextView installmentErrorMsg = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                if (installmentErrorMsg == null) {
                    break missingId;
                }

                id = co.stan.xxnzg.R.id.iv_course_cover;
                ImageView ivCourseCover = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                if (ivCourseCover == null) {
                    break missingId;
                }

                id = co.stan.xxnzg.R.id.iv_course_info;
                ImageView ivCourseInfo = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                if (ivCourseInfo == null) {
                    break missingId;
                }

                id = co.stan.xxnzg.R.id.iv_edit_course_cover;
                ImageView ivEditCourseCover = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                if (ivEditCourseCover == null) {
                    break missingId;
                }

                id = co.stan.xxnzg.R.id.ll_content_creator_share;
                LinearLayout llContentCreatorShare = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                if (llContentCreatorShare == null) {
                    break missingId;
                }

                id = co.stan.xxnzg.R.id.ll_expiry;
                LinearLayout llExpiry = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                if (llExpiry == null) {
                    break missingId;
                }

                id = co.stan.xxnzg.R.id.ll_gst_tax_percent;
                LinearLayout llGstTaxPercent = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                if (llGstTaxPercent == null) {
                    break missingId;
                }

                id = co.stan.xxnzg.R.id.ll_price_details;
                LinearLayout llPriceDetails = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                if (llPriceDetails == null) {
                    break missingId;
                }

                id = co.stan.xxnzg.R.id.ll_pricing_breakup;
                LinearLayout llPricingBreakup = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                if (llPricingBreakup == null) {
                    break missingId;
                }

                id = co.stan.xxnzg.R.id.ll_tax_details;
                LinearLayout llTaxDetails = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                if (llTaxDetails == null) {
                    break missingId;
                }

                id = co.stan.xxnzg.R.id.ll_validity;
                LinearLayout llValidity = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                if (llValidity == null) {
                    break missingId;
                }

                id = co.stan.xxnzg.R.id.ll_your_share;
                LinearLayout llYourShare = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                if (llYourShare == null) {
                    break missingId;
                }

                id = co.stan.xxnzg.R.id.rb_expiry;
                RadioButton rbExpiry = (RadioButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                if (rbExpiry == null) {
                    break missingId;
                }

                id = co.stan.xxnzg.R.id.rb_lifetime;
                RadioButton rbLifetime = (RadioButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                if (rbLifetime == null) {
                    break missingId;
                }

                id = co.stan.xxnzg.R.id.rb_validity;
                RadioButton rbValidity = (RadioButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                if (rbValidity == null) {
                    break missingId;
                }

                // The cast targets the androidx RecyclerView, so a list of another class at this
                // ID fails with ClassCastException.
                id = co.stan.xxnzg.R.id.rv_cat_sub;
                RecyclerView rvCatSub = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                if (rvCatSub == null) {
                    break missingId;
                }

                id = co.stan.xxnzg.R.id.rv_multiple_validities;
                RecyclerView rvMultipleValidities = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                if (rvMultipleValidities == null) {
                    break missingId;
                }

                // An AppCompatSpinner at this ID also passes this cast. The next two casts accept
                // nothing but AppCompatSpinner or its subclasses.
                id = co.stan.xxnzg.R.id.spinner_taxPercent;
                Spinner spinnerTaxPercent = (Spinner) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                if (spinnerTaxPercent == null) {
                    break missingId;
                }

                id = co.stan.xxnzg.R.id.spinner_type_date;
                AppCompatSpinner spinnerTypeDate = (AppCompatSpinner) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                if (spinnerTypeDate == null) {
                    break missingId;
                }

                id = co.stan.xxnzg.R.id.spinner_validity;
                AppCompatSpinner spinnerValidity = (AppCompatSpinner) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                if (spinnerValidity == null) {
                    break missingId;
                }

                id = co.stan.xxnzg.R.id.sw_internet_charges;
                SwitchCompat swInternetCharges = (SwitchCompat) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                if (swInternetCharges == null) {
                    break missingId;
                }

                id = co.stan.xxnzg.R.id.sw_tax_details;
                SwitchCompat swTaxDetails = (SwitchCompat) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                if (swTaxDetails == null) {
                    break missingId;
                }

                id = co.stan.xxnzg.R.id.tv_content_creator_share;
                TextView tvContentCreatorShare = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                if (tvContentCreatorShare == null) {
                    break missingId;
                }

                id = co.stan.xxnzg.R.id.tv_course_duration_info;
                TextView tvCourseDurationInfo = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                if (tvCourseDurationInfo == null) {
                    break missingId;
                }

                id = co.stan.xxnzg.R.id.tv_course_info;
                TextView tvCourseInfo = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                if (tvCourseInfo == null) {
                    break missingId;
                }

                id = co.stan.xxnzg.R.id.tv_course_validity;
                TextView tvCourseValidity = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                if (tvCourseValidity == null) {
                    break missingId;
                }

                id = co.stan.xxnzg.R.id.tv_date_expiry;
                TextView tvDateExpiry = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                if (tvDateExpiry == null) {
                    break missingId;
                }

                id = co.stan.xxnzg.R.id.tv_effective_selling_price;
                TextView tvEffectiveSellingPrice = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                if (tvEffectiveSellingPrice == null) {
                    break missingId;
                }

                // The field name tvGstSlabInfo does not follow this ID's casing. Only the ID
                // constant links this lookup to the layout.
                id = co.stan.xxnzg.R.id.tv_GST_Slab_info;
                TextView tvGstSlabInfo = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                if (tvGstSlabInfo == null) {
                    break missingId;
                }

                id = co.stan.xxnzg.R.id.tv_label_discount;
                TextView tvLabelDiscount = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                if (tvLabelDiscount == null) {
                    break missingId;
                }

                id = co.stan.xxnzg.R.id.tv_label_price;
                TextView tvLabelPrice = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                if (tvLabelPrice == null) {
                    break missingId;
                }

                id = co.stan.xxnzg.R.id.tv_select_date_type;
                TextView tvSelectDateType = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                if (tvSelectDateType == null) {
                    break missingId;
                }

                id = co.stan.xxnzg.R.id.tv_title_course_duration;
                TextView tvTitleCourseDuration = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                if (tvTitleCourseDuration == null) {
                    break missingId;
                }

                id = co.stan.xxnzg.R.id.tv_title_description;
                TextView tvTitleDescription = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                if (tvTitleDescription == null) {
                    break missingId;
                }

                id = co.stan.xxnzg.R.id.tv_title_internet_charges_info;
                TextView tvTitleInternetChargesInfo = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                if (tvTitleInternetChargesInfo == null) {
                    break missingId;
                }

                id = co.stan.xxnzg.R.id.tv_title_name;
                TextView tvTitleName = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                if (tvTitleName == null) {
                    break missingId;
                }

                id = co.stan.xxnzg.R.id.tv_title_photo;
                TextView tvTitlePhoto = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                if (tvTitlePhoto == null) {
                    break missingId;
                }

                id = co.stan.xxnzg.R.id.tv_title_reselling_info;
                TextView tvTitleResellingInfo = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                if (tvTitleResellingInfo == null) {
                    break missingId;
                }

                id = co.stan.xxnzg.R.id.tv_title_selling_price;
                TextView tvTitleSellingPrice = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                if (tvTitleSellingPrice == null) {
                    break missingId;
                }

                id = co.stan.xxnzg.R.id.tv_title_tax_details_info;
                TextView tvTitleTaxDetailsInfo = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                if (tvTitleTaxDetailsInfo == null) {
                    break missingId;
                }

                id = co.stan.xxnzg.R.id.tv_validity_description;
                TextView tvValidityDescription = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                if (tvValidityDescription == null) {
                    break missingId;
                }

                // This is the last lookup. Getting past it means all forty-seven children were
                // found.
                id = co.stan.xxnzg.R.id.tv_your_share;
                TextView tvYourShare = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                if (tvYourShare == null) {
                    break missingId;
                }

                // The root is cast only here, after every child has been found. A root that is not
                // a LinearLayout therefore throws ClassCastException only once all lookups have
                // passed.
                return new CourseEditBinding(
                        (LinearLayout) rootView,
                        etCourseDescription,
                        etCourseName,
                        etDiscount,
                        etPrice,
                        etValue,
                        installmentErrorMsg,
                        ivCourseCover,
                        ivCourseInfo,
                        ivEditCourseCover,
                        llContentCreatorShare,
                        llExpiry,
                        llGstTaxPercent,
                        llPriceDetails,
                        llPricingBreakup,
                        llTaxDetails,
                        llValidity,
                        llYourShare,
                        rbExpiry,
                        rbLifetime,
                        rbValidity,
                        rvCatSub,
                        rvMultipleValidities,
                        spinnerTaxPercent,
                        spinnerTypeDate,
                        spinnerValidity,
                        swInternetCharges,
                        swTaxDetails,
                        tvContentCreatorShare,
                        tvCourseDurationInfo,
                        tvCourseInfo,
                        tvCourseValidity,
                        tvDateExpiry,
                        tvEffectiveSellingPrice,
                        tvGstSlabInfo,
                        tvLabelDiscount,
                        tvLabelPrice,
                        tvSelectDateType,
                        tvTitleCourseDuration,
                        tvTitleDescription,
                        tvTitleInternetChargesInfo,
                        tvTitleName,
                        tvTitlePhoto,
                        tvTitleResellingInfo,
                        tvTitleSellingPrice,
                        tvTitleTaxDetailsInfo,
                        tvValidityDescription,
                        tvYourShare);
            }
            // Turns the numeric ID into its full resource name so the message is readable.
            // getResourceName throws Resources.NotFoundException for an ID with no resource, and
            // that exception would then replace the intended one.
            String missingId = rootView.getResources().getResourceName(id);
            // An unchecked exception is thrown, so callers are not forced to handle it. It signals
            // that the layout and this binding disagree about which views exist.
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Returns the root stored at construction, which is the view passed to bind.
     */
    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }
}
