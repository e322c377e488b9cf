/*
 * Wraps the class-test section layout in sixteen typed, final view references: a ConstraintLayout
 * root plus fifteen required child views, among them a button, a checkbox, an edit field, six
 * linear layouts, a recycler, a scroll view and four text views. inflate builds the view tree from
 * the layout resource and hands the result to bind, which can also be called on a tree that
 * already exists. bind checks the children one by one in a fixed order and creates the binding
 * only when all fifteen are present. Otherwise it throws naming the first missing ID, so a binding
 * never holds null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.stan.xxnzg.R;

public final class ClassTestSectionBinding implements ViewBinding {

    /**
     * The inflated or bound view itself; every other field refers to a view somewhere inside it.
     */
    public final ConstraintLayout root;
    public final Button assignTestButton;
    public final CheckBox enableSectionsCheckBox;
    public final EditText testMarksEditText;
    public final LinearLayout addClassSectionLayout;
    public final LinearLayout classSectionsEnabledLayout;
    public final LinearLayout editTestMarksLayout;
    public final LinearLayout enableSectionLayout;
    public final LinearLayout rvSectionsLayout;
    public final LinearLayout testMarksLayout;
    public final RecyclerView sectionsRecyclerView;
    public final NestedScrollView scrollView;
    public final TextView addSectionText;
    public final TextView noSectionsCreatedText;
    public final TextView sectionsHeaderText;
    public final TextView testMarksText;

    /**
     * Copies each argument straight into its field without checking it; callers that skip bind
     * must supply non-null views themselves.
     */
    public ClassTestSectionBinding(ConstraintLayout root, Button assignTestButton,
            CheckBox enableSectionsCheckBox, EditText testMarksEditText,
            LinearLayout addClassSectionLayout, LinearLayout classSectionsEnabledLayout,
            LinearLayout editTestMarksLayout, LinearLayout enableSectionLayout,
            LinearLayout rvSectionsLayout, LinearLayout testMarksLayout,
            RecyclerView sectionsRecyclerView, NestedScrollView scrollView,
            TextView addSectionText, TextView noSectionsCreatedText, TextView sectionsHeaderText,
            TextView testMarksText) {
        this.root = root;
        this.assignTestButton = assignTestButton;
        this.enableSectionsCheckBox = enableSectionsCheckBox;
        this.testMarksEditText = testMarksEditText;
        this.addClassSectionLayout = addClassSectionLayout;
        this.classSectionsEnabledLayout = classSectionsEnabledLayout;
        this.editTestMarksLayout = editTestMarksLayout;
        this.enableSectionLayout = enableSectionLayout;
        this.rvSectionsLayout = rvSectionsLayout;
        this.testMarksLayout = testMarksLayout;
        this.sectionsRecyclerView = sectionsRecyclerView;
        this.scrollView = scrollView;
        this.addSectionText = addSectionText;
        this.noSectionsCreatedText = noSectionsCreatedText;
        this.sectionsHeaderText = sectionsHeaderText;
        this.testMarksText = testMarksText;
    }

    /**
     * Narrows the ViewBinding return type to ConstraintLayout, so callers can use layout-specific
     * methods without casting.
     */
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static ClassTestSectionBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false lets parent supply the root's layout parameters while
        // keeping attachment under this method's control; parent may be null only when
        // attachToParent is false, since addView is then skipped.
        View root = inflater.inflate(R.layout.fragment_class_test_section, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The freshly inflated tree goes through the same checks as any external view, so a layout
        // missing a required ID fails here rather than later.
        return bind(root);
    }

    public static ClassTestSectionBinding bind(View view) {
        // id always holds the ID of the lookup in progress; when any nested check fails, control
        // falls through to the throw at the end with id still naming the view that was absent.
        int id = R.id.b_assign_test;
        Button assignTestButton = (Button) ViewBindings.findChildViewById(view, R.id.b_assign_test);
        if (assignTestButton != null) {
            id = R.id.cb_class_test_enable_sections;
            // Each cast assumes the view found under that ID has the matching widget type; a view
            // of another type throws ClassCastException rather than the missing-view exception.
            CheckBox enableSectionsCheckBox = (CheckBox) ViewBindings.findChildViewById(view, R.id.cb_class_test_enable_sections);
            if (enableSectionsCheckBox != null) {
                id = R.id.et_test_marks;
                EditText testMarksEditText = (EditText) ViewBindings.findChildViewById(view, R.id.et_test_marks);
                if (testMarksEditText != null) {
                    id = R.id.ll_add_class_section;
                    // Lookups run in declaration order, so only the first gap is reported; e.g. if
                    // both et_test_marks and ll_test_marks are missing, the message names
                    // et_test_marks, because it is checked earlier and the later lookups never
                    // run.
                    LinearLayout addClassSectionLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_add_class_section);
                    if (addClassSectionLayout != null) {
                        id = R.id.ll_class_sections_enabled;
                        LinearLayout classSectionsEnabledLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_class_sections_enabled);
                        if (classSectionsEnabledLayout != null) {
                            id = R.id.ll_edit_test_marks;
                            LinearLayout editTestMarksLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_edit_test_marks);
                            if (editTestMarksLayout != null) {
                                id = R.id.ll_enable_section;
                                LinearLayout enableSectionLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_enable_section);
                                if (enableSectionLayout != null) {
                                    id = R.id.ll_rv_sections;
                                    LinearLayout rvSectionsLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_rv_sections);
                                    if (rvSectionsLayout != null) {
                                        id = R.id.ll_test_marks;
                                        LinearLayout testMarksLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_test_marks);
                                        if (testMarksLayout != null) {
                                            id = R.id.rv_sections;
                                            // The recycler is only located here; no adapter or
                                            // layout manager is set, so that setup falls to the
                                            // code that uses this binding.
                                            RecyclerView sectionsRecyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rv_sections);
                                            if (sectionsRecyclerView != null) {
                                                id = R.id.scroll_view;
                                                NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(view, R.id.scroll_view);
                                                if (scrollView != null) {
                                                    id = R.id.tv_add_section;
                                                    TextView addSectionText = (TextView) ViewBindings.findChildViewById(view, R.id.tv_add_section);
                                                    if (addSectionText != null) {
                                                        id = R.id.tv_no_sections_created;
                                                        TextView noSectionsCreatedText = (TextView) ViewBindings.findChildViewById(view, R.id.tv_no_sections_created);
                                                        if (noSectionsCreatedText != null) {
                                                            id = R.id.tv_sections_header;
                                                            TextView sectionsHeaderText = (TextView) ViewBindings.findChildViewById(view, R.id.tv_sections_header);
                                                            if (sectionsHeaderText != null) {
                                                                id = R.id.tv_test_marks;
                                                                // This is the fifteenth and last lookup; reaching
                                                                // the return below means every required child was
                                                                // found.
                                                                TextView testMarksText = (TextView) ViewBindings.findChildViewById(view, R.id.tv_test_marks);
                                                                if (testMarksText != null) {
                                                                    // The view passed to bind must itself be a
                                                                    // ConstraintLayout, or this cast throws
                                                                    // ClassCastException even though all fifteen
                                                                    // children were found.
                                                                    return new ClassTestSectionBinding((ConstraintLayout) view,
                                                                            assignTestButton, enableSectionsCheckBox, testMarksEditText,
                                                                            addClassSectionLayout, classSectionsEnabledLayout, editTestMarksLayout,
                                                                            enableSectionLayout, rvSectionsLayout, testMarksLayout,
                                                                            sectionsRecyclerView, scrollView, addSectionText,
                                                                            noSectionsCreatedText, sectionsHeaderText, testMarksText);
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
        // getResourceName turns the numeric ID into its full resource name, so the message
        // identifies the missing view by name rather than by number; this also needs view to be
        // attached to valid resources.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
