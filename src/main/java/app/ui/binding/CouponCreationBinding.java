/*
 * Wraps the views of the coupon_creation layout in final fields, so callers can reach each widget
 * directly instead of looking it up by id. Callers either use one of the inflate overloads, which
 * inflate the layout and pass its root to bind, or call bind on a view tree they already have.
 * bind looks up all 27 child views in a fixed order. It builds the binding only when every one is
 * found; otherwise it throws, naming the first id that was missing. The fields never change after
 * construction, and getRoot returns the RelativeLayout that contains all of them.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.stan.xxnzg.R;

/**
 * Binding class for the coupon creation layout.
 */
public final class CouponCreationBinding implements ViewBinding {

    /**
     * The root view of this binding.
     */
    @NonNull
    public final RelativeLayout root;

    /**
     * Radio group bound from the id RGroup, the first view bind looks up. It is a separate view
     * from couponTypeGroup, which is bound from couponType. Which radio buttons sit inside it is
     * set by the layout, not by this class.
     */
    @NonNull
    public final RadioGroup rGroup;

    /**
     * Radio button for the assign-all option.
     */
    @NonNull
    public final RadioButton assignAllButton;

    /**
     * Radio button for the assign-specific option.
     */
    @NonNull
    public final RadioButton assignSpecificButton;

    /**
     * Looked up by the id button; see the lookup in bind().
     */
    @NonNull
    public final Button button;

    /**
     * The container for the button.
     */
    @NonNull
    public final CardView buttonContainer;

    /**
     * Unlimited coupon checkbox.
     */
    @NonNull
    public final CheckBox couponUnlimitedCheckBox;

    /**
     * Per student checkbox.
     */
    @NonNull
    public final CheckBox perStudentCheckBox;

    /**
     * Input for entering coupon code.
     */
    @NonNull
    public final EditText couponCodeInput;

    /**
     * Coupon code error message.
     */
    @NonNull
    public final TextView couponCodeError;

    /**
     * Input for entering coupon name.
     */
    @NonNull
    public final EditText couponNameInput;

    /**
     * Coupon name error message.
     */
    @NonNull
    public final TextView couponNameError;

    /**
     * Coupon type radio group.
     */
    @NonNull
    public final RadioGroup couponTypeGroup;

    /**
     * Code maximum input.
     */
    @NonNull
    public final EditText codeMaximumInput;

    /**
     * Code maximum error message.
     */
    @NonNull
    public final TextView codeMaximumError;

    /**
     * Student maximum input.
     */
    @NonNull
    public final EditText studentMaximumInput;

    /**
     * Student maximum error message.
     */
    @NonNull
    public final TextView studentMaximumError;

    /**
     * Green tick icon.
     */
    @NonNull
    public final ImageView greenTick;

    /**
     * Coupon type icon.
     */
    @NonNull
    public final ImageView couponTypeIcon;

    /**
     * Course selection info icon.
     */
    @NonNull
    public final ImageView courseSelectionInfoIcon;

    /**
     * Button for selecting a private coupon.
     */
    @NonNull
    public final RadioButton privateCouponButton;

    /**
     * Button for selecting a public coupon.
     */
    @NonNull
    public final RadioButton publicCouponButton;

    /**
     * Container of the usage per student checkbox.
     */
    @NonNull
    public final RelativeLayout usagePerStudentLayout;

    /**
     * Scroll container for layout.
     */
    @NonNull
    public final ScrollView scrollView;

    /**
     * Toggle switch.
     */
    @NonNull
    public final Switch toggleSwitch;

    /**
     * Toolbar.
     */
    @NonNull
    public final Toolbar toolbar;

    /**
     * Text view for the unlimited coupon checkbox.
     */
    @NonNull
    public final TextView unlimitedCheckLabel;

    /**
     * Text view for the per student checkbox.
     */
    @NonNull
    public final TextView perStudentCheckLabel;

    public CouponCreationBinding(
            @NonNull RelativeLayout root,
            @NonNull RadioGroup rGroup,
            @NonNull RadioButton assignAllButton,
            @NonNull RadioButton assignSpecificButton,
            @NonNull Button button,
            @NonNull CardView buttonContainer,
            @NonNull CheckBox couponUnlimitedCheckBox,
            @NonNull CheckBox perStudentCheckBox,
            @NonNull EditText couponCodeInput,
            @NonNull TextView couponCodeError,
            @NonNull EditText couponNameInput,
            @NonNull TextView couponNameError,
            @NonNull RadioGroup couponTypeGroup,
            @NonNull EditText codeMaximumInput,
            @NonNull TextView codeMaximumError,
            @NonNull EditText studentMaximumInput,
            @NonNull TextView studentMaximumError,
            @NonNull ImageView greenTick,
            @NonNull ImageView couponTypeIcon,
            @NonNull ImageView courseSelectionInfoIcon,
            @NonNull RadioButton privateCouponButton,
            @NonNull RadioButton publicCouponButton,
            @NonNull RelativeLayout usagePerStudentLayout,
            @NonNull ScrollView scrollView,
            @NonNull Switch toggleSwitch,
            @NonNull Toolbar toolbar,
            @NonNull TextView unlimitedCheckLabel,
            @NonNull TextView perStudentCheckLabel
            )
    {
        // Every field is final and assigned only here, so a binding keeps pointing at these same
        // view objects for as long as it exists.
        this.root = root;
        this.rGroup = rGroup;
        this.assignAllButton = assignAllButton;
        this.assignSpecificButton = assignSpecificButton;
        this.button = button;
        this.buttonContainer = buttonContainer;
        this.couponUnlimitedCheckBox = couponUnlimitedCheckBox;
        this.perStudentCheckBox = perStudentCheckBox;
        this.couponCodeInput = couponCodeInput;
        this.couponCodeError = couponCodeError;
        this.couponNameInput = couponNameInput;
        this.couponNameError = couponNameError;
        this.couponTypeGroup = couponTypeGroup;
        this.codeMaximumInput = codeMaximumInput;
        this.codeMaximumError = codeMaximumError;
        this.studentMaximumInput = studentMaximumInput;
        this.studentMaximumError = studentMaximumError;
        this.greenTick = greenTick;
        this.couponTypeIcon = couponTypeIcon;
        this.courseSelectionInfoIcon = courseSelectionInfoIcon;
        this.privateCouponButton = privateCouponButton;
        this.publicCouponButton = publicCouponButton;
        this.usagePerStudentLayout = usagePerStudentLayout;
        this.scrollView = scrollView;
        this.toggleSwitch = toggleSwitch;
        this.toolbar = toolbar;
        this.unlimitedCheckLabel = unlimitedCheckLabel;
        this.perStudentCheckLabel = perStudentCheckLabel;
    }

    /**
     * Narrows the View return type declared by ViewBinding to RelativeLayout, so callers get the
     * concrete root without a cast. It returns the same object that bind passed in as rootView.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    /**
     * Overload with no parent: it forwards null and false. The inflated root therefore gets no
     * layout params generated from a parent, and bind runs on a tree that is not attached to
     * anything.
     */
    @NonNull
    public static CouponCreationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates coupon_creation and binds it. parent may be null only when attachToParent is false.
     * If attachToParent is true and parent is null, parent.addView throws NullPointerException
     * before bind is reached.
     */
    @NonNull
    public static CouponCreationBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent)
    {
        // Passing parent with attachToRoot set to false lets LayoutInflater build layout params
        // for the root that suit the parent's type, while still returning the inflated root
        // itself. With true it would return parent instead, which is not the RelativeLayout that
        // bind expects.
        View root = inflater.inflate(R.layout.coupon_creation, parent, false);
        // Attaching is done by hand after inflation, so root is always the layout's own top view.
        // addView places it after parent's existing children and uses the layout params generated
        // above.
        if (attachToParent)
        {
            parent.addView(root);
        }
        // bind runs after the optional attach. A layout with a missing child id therefore still
        // throws here, even though the view has already been added to parent.
        return bind(root);
    }

    /**
     * Looks up each required descendant of rootView through nested null checks, so the constructor
     * is reached only when all 27 lookups return a view. Any null skips the rest of the nesting
     * and falls through to the throw at the end. rootView itself is never searched, and it must be
     * a RelativeLayout, or the cast in the constructor call throws ClassCastException.
     */
    @NonNull
    public static CouponCreationBinding bind(@NonNull View rootView) {
        // id always holds the most recently requested id, so after a failed lookup it names the
        // view that was missing. It is declared outside the block because the throw after the
        // block reads it. For example, if RGroup, assignAll and assignSpecific are found but the
        // button lookup returns null, control leaves the block with id still equal to R.id.button,
        // and the message names that id.
        int id;
        {
            // This brace-only block has no condition. It only limits the scope of the local view
            // variables.
            id = R.id.RGroup;
            // findChildViewById has a generic return type, so the result is cast to the declared
            // type in this assignment. A view that has this id but the wrong class throws
            // ClassCastException instead of yielding null.
            RadioGroup rGroup = ViewBindings.findChildViewById(rootView, id);
            // Each later lookup sits inside the previous null check, so searching goes on only
            // while every earlier view was found. The first null stops the search for all views
            // after it.
            if (rGroup != null)
            {
                id = R.id.assignAll;
                RadioButton assignAllButton = ViewBindings.findChildViewById(rootView, id);
                if (assignAllButton != null)
                {
                    id = R.id.assignSpecific;
                    RadioButton assignSpecificButton = ViewBindings.findChildViewById(rootView, id);
                    if (assignSpecificButton != null)
                    {
                        // Whichever view in this layout carries that id is what gets bound as the
                        // button.
                        id = co.stan.xxnzg.R.id.button;
                        Button button = ViewBindings.findChildViewById(rootView, id);
                        // Only the id and the class matter to binding, not where the view sits.
                        // The search goes through the whole subtree under each child of rootView,
                        // so a view can be moved deeper into the layout without breaking bind.
                        if (button != null)
                        {
                            id = R.id.button_container;
                            CardView buttonContainer = ViewBindings.findChildViewById(rootView, id);
                            if (buttonContainer != null)
                            {
                                id = R.id.chk_coupon_unlimited;
                                // The two checkboxes are bound here, and their text labels only at
                                // the very end, from tv_chk_coupon_unlimited and
                                // tv_chk_per_student. The constructor's parameter order follows
                                // this lookup order.
                                CheckBox couponUnlimitedCheckBox = ViewBindings.findChildViewById(rootView, id);
                                if (couponUnlimitedCheckBox != null)
                                {
                                    id = R.id.chk_per_student;
                                    CheckBox perStudentCheckBox = ViewBindings.findChildViewById(rootView, id);
                                    if (perStudentCheckBox != null)
                                    {
                                        id = R.id.couponCode;
                                        // Each input is looked up just before its matching error
                                        // view. If a layout lacks both, the input's id is the one
                                        // reported, because it comes first.
                                        EditText couponCodeInput = ViewBindings.findChildViewById(rootView, id);
                                        if (couponCodeInput != null)
                                        {
                                            id = R.id.couponCodeError;
                                            TextView couponCodeError = ViewBindings.findChildViewById(rootView, id);
                                            if (couponCodeError != null)
                                            {
                                                id = R.id.couponName;
                                                EditText couponNameInput = ViewBindings.findChildViewById(rootView, id);
                                                if (couponNameInput != null)
                                                {
                                                    id = R.id.couponNameError;
                                                    TextView couponNameError = ViewBindings.findChildViewById(rootView, id);
                                                    if (couponNameError != null)
                                                    {
                                                        id = R.id.couponType;
                                                        // couponType is a second RadioGroup, separate from
                                                        // RGroup. Both are required, so a layout that leaves
                                                        // out either one cannot be bound.
                                                        RadioGroup couponTypeGroup = ViewBindings.findChildViewById(rootView, id);
                                                        if (couponTypeGroup != null)
                                                        {
                                                            id = R.id.editCodeMaximum;
                                                            EditText codeMaximumInput = ViewBindings.findChildViewById(rootView, id);
                                                            if (codeMaximumInput != null)
                                                            {
                                                                id = R.id.editCodeMaximumError;
                                                                TextView codeMaximumError = ViewBindings.findChildViewById(rootView, id);
                                                                if (codeMaximumError != null)
                                                                {
                                                                    id = R.id.editStudentMaximum;
                                                                    EditText studentMaximumInput = ViewBindings.findChildViewById(rootView, id);
                                                                    if (studentMaximumInput != null)
                                                                    {
                                                                        id = R.id.editStudentMaximumError;
                                                                        TextView studentMaximumError = ViewBindings.findChildViewById(rootView, id);
                                                                        if (studentMaximumError != null)
                                                                        {
                                                                            id = R.id.greenTick;
                                                                            // The image views greenTick, ivCouponType and
                                                                            // ivCourseSelectionInfo are required in the same way
                                                                            // as the inputs. bind makes no difference between
                                                                            // views that take input and views that don't.
                                                                            ImageView greenTick = ViewBindings.findChildViewById(rootView, id);
                                                                            if (greenTick != null)
                                                                            {
                                                                                id = R.id.ivCouponType;
                                                                                ImageView couponTypeIcon = ViewBindings.findChildViewById(rootView, id);
                                                                                if (couponTypeIcon != null)
                                                                                {
                                                                                    id = R.id.ivCourseSelectionInfo;
                                                                                    ImageView courseSelectionInfoIcon = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (courseSelectionInfoIcon != null)
                                                                                    {
                                                                                        id = R.id.privateCoupon;
                                                                                        RadioButton privateCouponButton = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (privateCouponButton != null)
                                                                                        {
                                                                                            id = R.id.publicCoupon;
                                                                                            RadioButton publicCouponButton = ViewBindings.findChildViewById(rootView, id);
                                                                                            if (publicCouponButton != null)
                                                                                            {
                                                                                                id = R.id.rl_usage_per_student_checkbox;
                                                                                                // This RelativeLayout is a nested container,
                                                                                                // distinct from root. Only rootView is cast to
                                                                                                // become the root, so the two are never confused.
                                                                                                RelativeLayout usagePerStudentLayout = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (usagePerStudentLayout != null)
                                                                                                {
                                                                                                    id = R.id.scroll_view;
                                                                                                    // Views placed inside this ScrollView in the layout
                                                                                                    // are still found by their own lookups, because each
                                                                                                    // search covers whole subtrees and not just direct
                                                                                                    // children.
                                                                                                    ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (scrollView != null)
                                                                                                    {
                                                                                                        id = R.id.toggle;
                                                                                                        // The type here is the platform
                                                                                                        // android.widget.Switch. The view declared under
                                                                                                        // this id must be that class or a subclass of it, or
                                                                                                        // the assignment cast fails.
                                                                                                        Switch toggleSwitch = ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (toggleSwitch != null)
                                                                                                        {
                                                                                                            id = R.id.toolbar;
                                                                                                            // This Toolbar is the androidx.appcompat.widget one.
                                                                                                            // A platform android.widget.Toolbar under this id
                                                                                                            // would fail the cast, since it is not a subclass of
                                                                                                            // this type.
                                                                                                            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
                                                                                                            if(toolbar != null)
                                                                                                            {
                                                                                                                id  = R.id.tv_chk_coupon_unlimited;
                                                                                                                TextView unlimitedCheckLabel = ViewBindings.findChildViewById(rootView, id);
                                                                                                                if (unlimitedCheckLabel != null)
                                                                                                                {
                                                                                                                    id = R.id.tv_chk_per_student;
                                                                                                                    // This is the last lookup. When it succeeds, every
                                                                                                                    // local variable above is non-null, which is what
                                                                                                                    // makes the constructor's @NonNull parameters hold.
                                                                                                                    TextView perStudentCheckLabel = ViewBindings.findChildViewById(rootView, id);
                                                                                                                    if(perStudentCheckLabel!= null)
                                                                                                                    {
                                                                                                                        // The arguments must follow the constructor's
                                                                                                                        // parameter order. Several of them share a type,
                                                                                                                        // such as the error TextViews, the EditTexts and the
                                                                                                                        // RadioButtons. Swapping two of the same type would
                                                                                                                        // still compile and would put the wrong view in a
                                                                                                                        // field.
                                                                                                                        return new CouponCreationBinding(
                                                                                                                                (RelativeLayout) rootView,
                                                                                                                                rGroup,
                                                                                                                                assignAllButton,
                                                                                                                                assignSpecificButton,
                                                                                                                                button,
                                                                                                                                buttonContainer,
                                                                                                                                couponUnlimitedCheckBox,
                                                                                                                                perStudentCheckBox,
                                                                                                                                couponCodeInput,
                                                                                                                                couponCodeError,
                                                                                                                                couponNameInput,
                                                                                                                                couponNameError,
                                                                                                                                couponTypeGroup,
                                                                                                                                codeMaximumInput,
                                                                                                                                codeMaximumError,
                                                                                                                                studentMaximumInput,
                                                                                                                                studentMaximumError,
                                                                                                                                greenTick,
                                                                                                                                couponTypeIcon,
                                                                                                                                courseSelectionInfoIcon,
                                                                                                                                privateCouponButton,
                                                                                                                                publicCouponButton,
                                                                                                                                usagePerStudentLayout,
                                                                                                                                scrollView,
                                                                                                                                toggleSwitch,
                                                                                                                                toolbar,
                                                                                                                                unlimitedCheckLabel,
                                                                                                                                perStudentCheckLabel
                                                                                                                        );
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
        // Reached only when some lookup returned null. getResourceName turns the numeric id into
        // its full name (package, type and entry), so the message shows a readable name and not a
        // number. It is read through rootView's Resources.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported as an unchecked NullPointerException, so callers need no
        // throws clause. A layout without a required id fails when it is bound, not later when one
        // of its fields is first used.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
