/*
 * Opens the fee, payment, coupon, enquiry, profile and chat screens against a local test server,
 * then checks what they show and what the server's store holds afterwards. Before each test,
 * signIn starts the server, signs the tutor in through the login screen and keeps the home intent
 * that sign-in started; tutorHome and paymentsTab build home from that intent. stop shuts the
 * server after each test. Some screens are built directly from an intent made in the test or by
 * the deep-link navigator, and others are reached by taps from home. Helpers read private bindings
 * by reflection, lay lists out at fixed sizes so their rows exist, and play a pull-to-refresh
 * gesture by touch events.
 */
package app.fees;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.common.utils.PhoneNumberHelper;
import app.credits.CreditsActivity;
import app.profile.payments.FeeTransactionsFragment;
import app.ui.binding.FeesBinding;
import co.classplus.app.ui.tutor.feemanagement.PaymentsActivity;
import app.enquiry.AddEnquiryFragment;
import app.enquiry.EnquiryActivity;
import co.classplus.app.data.model.base.NameId;
import co.classplus.app.ui.common.pickcontact.PickContactActivity;
import app.ui.binding.CouponListingBinding;
import coupon.CouponActivity;
import app.profile.payments.StudentPaymentsPresenter;
import app.testing.TestServer;
import app.testing.Touch;
import app.testing.Type;
import app.testing.User;
import app.ui.binding.AddEditParentBinding;
import app.ui.binding.CreditManagementBinding;
import app.ui.binding.FeeRecordBinding;
import co.classplus.app.ClassplusApplication;
import co.classplus.app.data.model.payments.feerecord.FeeRecord;
import co.classplus.app.ui.common.loginV2.LoginLandingActivity;
import co.classplus.app.ui.common.userprofile.editparent.AddEditParentActivity;
import co.classplus.app.ui.tutor.feemanagement.feerecord.FeeRecordActivity;
import server.Server;
import androidx.recyclerview.widget.RecyclerView;
import app.common.utils.DeeplinkNavigator;
import app.ui.studentprofile.StudentProfileActivity;
import co.classplus.app.data.model.common.deeplink.DeeplinkModel;
import co.stan.xxnzg.R;

/** The part's screens, each started the way the app starts it, after signing in as a tutor. */
@RunWith(RobolectricTestRunner.class)
public class FeesTest {
    private Server server;
    /** Home, as the sign-in opens it. */
    private Intent home;
    /**
     * The login screen the sign-in ran on; the started home intent is read from its shadow.
     */
    private Activity login;

    @Before
    public void signIn() throws Exception {
        // The server must be running, with the app pointed at it, before the login screen is
        // built, since the sign-in talks to it.
        server = TestServer.startAndPointApp();
        login = Robolectric.buildActivity(LoginLandingActivity.class).setup().get();
        TestServer.signIn(login, server, "9000000001", null);
        // Sign-in starts home; its intent is kept rather than home being built, so each test
        // builds home only when it needs it.
        home = org.robolectric.Shadows.shadowOf(login).getNextStartedActivity();
    }

    @After
    public void stop() {
        server.stop();
    }

    /**
     * Reads a private field of that name declared on the object's own class, so a field declared
     * only in a superclass throws NoSuchFieldException. The unchecked cast lets each caller name
     * the binding type it expects.
     */
    private static <T> T binding(Object a, String field) throws Exception {
        java.lang.reflect.Field f = a.getClass().getDeclaredField(field);
        f.setAccessible(true);
        @SuppressWarnings("unchecked") T b = (T) f.get(a);
        return b;
    }

    @Test
    public void coinsShowTheTotalAndRedeemForSms() throws Exception {
        CreditsActivity screen = Robolectric.buildActivity(CreditsActivity.class).setup().get();
        CreditManagementBinding b = binding(screen, "binding");
        // Waiting on the total's text, not on the adapter, means the screen's data has come in
        // before its three entries are counted.
        TestServer.waitFor(() -> b.creditsNumberText.getText().toString().contains("130"));
        assertEquals(3, b.creditsRecycler.getAdapter().getItemCount());
        // performClick calls the click listener directly, with no touch events, so redeem runs
        // even though the view was never laid out.
        b.redeemText.performClick();
        TestServer.waitFor(() -> b.creditsNumberText.getText().toString().contains("120"));
        assertEquals(110, server.store.find("users", 1).get("smsCredits").getAsInt());
    }

    private static void layOut(android.view.View v) {
        // Measures and lays the view out at exactly 1000 by 4000 pixels, which gives a
        // RecyclerView a size so it creates row views; unlaid, getChildAt finds none.
        v.measure(android.view.View.MeasureSpec.makeMeasureSpec(1000, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(4000, android.view.View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1000, 4000);
    }

    /** The parent form as a tutor reaches it: Meera's profile, its Info tab, the parent's row menu, Edit. */
    private AddEditParentActivity parentForm() {
        DeeplinkModel link = new DeeplinkModel();
        link.setScreen("SCREEN_STUDENT_PROFILE");
        link.setParamOne("3");
        link.setParamTwo("info");
        // getDeeplinkIntent turns the model into the intent that StudentProfileActivity is built
        // with.
        Intent open = DeeplinkNavigator.getDeeplinkIntent(ClassplusApplication.getInstance(), link, null);
        Activity profile = Robolectric.buildActivity(StudentProfileActivity.class, open).setup().get();
        TestServer.waitFor(() -> { // the Info tab's list, once its fragment is added and its sections come
            RecyclerView list = profile.findViewById(R.id.recyclerView);
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > 1;
        });
        RecyclerView sections = profile.findViewById(R.id.recyclerView);
        // The sections must be laid out before their rows can be read by index; child 1 is the
        // section whose inner list holds the parents.
        layOut(sections);
        RecyclerView parents = sections.getChildAt(1).findViewById(R.id.recyclerView);
        // The parents section may start collapsed. Its header's click expands it, and the wait
        // lays the list out again on each try until the inner list is visible.
        if (parents.getVisibility() != android.view.View.VISIBLE) {
            sections.getChildAt(1).findViewById(R.id.layout_header).performClick();
            TestServer.waitFor(() -> { layOut(sections); return sections.getChildAt(1).findViewById(R.id.recyclerView).getVisibility() == android.view.View.VISIBLE; });
        }
        RecyclerView rows = sections.getChildAt(1).findViewById(R.id.recyclerView);
        // The inner list is laid out on its own, so that its first row and that row's menu icon
        // exist for the click.
        layOut(rows);
        rows.getChildAt(0).findViewById(R.id.iv_more).performClick();
        // The row menu is a dialog, and its first option leads to the edit form.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_option_1).performClick();
        // The form is started for a result, so its intent comes from the started-for-result record
        // and the form is built from it here.
        Intent intent = shadowOf(profile).getNextStartedActivityForResult().intent;
        return Robolectric.buildActivity(AddEditParentActivity.class, intent).setup().get();
    }

    @Test
    public void parentFormRenamesAndRemovesTheParent() throws Exception {
        AddEditParentActivity screen = parentForm();
        AddEditParentBinding b = binding(screen, "binding");
        b.etName.setText("Sunita R Iyer");
        b.btnSave.performClick();
        // The new name must reach user 6 in the store; the store is polled because the save
        // answers later.
        TestServer.waitFor(() -> "Sunita R Iyer".equals(server.store.find("users", 6).get("name").getAsString()));
        // Cancel here removes the parent from the child: afterwards the parent record's
        // childUserIds is empty.
        b.btnCancel.performClick();
        TestServer.waitFor(screen::isFinishing);
        assertEquals(0, server.store.find("parents", 1).getAsJsonArray("childUserIds").size());
    }

    @Test
    public void aMobileThatIsNotTenDigitsIsRefused() throws Exception {
        AddEditParentBinding b = binding(parentForm(), "binding");
        // Five digits fail the ten-digit check, so the stored mobile must stay unchanged.
        b.etNumber.setText("12345");
        b.btnSave.performClick();
        TestServer.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Enter a valid 10 digit mobile number", ShadowToast.getTextOfLatestToast());
        assertEquals("9000000006", server.store.find("users", 6).get("mobile").getAsString());
    }

    @Test
    public void feeRecordIsChangedThenDeleted() throws Exception {
        // Only the id is set; the screen fills the rest, which is why the name field is waited on
        // before editing.
        FeeRecord record = new FeeRecord();
        record.setId(1);
        // The record travels as the param_fee_record extra, and the same intent is reused below to
        // reopen it.
        Intent intent = new Intent(ClassplusApplication.getContext(), FeeRecordActivity.class).putExtra("param_fee_record", record);
        FeeRecordActivity screen = Robolectric.buildActivity(FeeRecordActivity.class, intent).setup().get();
        FeeRecordBinding b = binding(screen, "binding");
        TestServer.waitFor(() -> b.etTransactionName.getText().length() > 0);
        b.etTransactionName.setText("Maths fee 2027");
        // setText fires the field's text watchers just as typing would, so Done sees both edits.
        b.etDiscount.setText("500");
        b.bDone.performClick();
        TestServer.waitFor(screen::isFinishing);
        JsonObject saved = server.store.find("feeRecords", 1);
        assertEquals(500, saved.get("discount").getAsInt());
        assertEquals(8500, saved.get("discountedAmount").getAsInt()); // the discount comes off what is due

        FeeRecordActivity again = Robolectric.buildActivity(FeeRecordActivity.class, intent).setup().get();
        FeeRecordBinding b2 = binding(again, "binding");
        TestServer.waitFor(() -> b2.etTransactionName.getText().length() > 0);
        // performIdentifierAction runs the toolbar's first menu item without drawing the menu;
        // here that item deletes the record.
        b2.toolbar.getMenu().performIdentifierAction(b2.toolbar.getMenu().getItem(0).getItemId(), 0);
        TestServer.waitFor(again::isFinishing);
        assertEquals(null, server.store.find("feeRecords", 1));
        // Deleting a record must also remove its instalments, which are matched by userFeeId.
        assertTrue(server.store.where("feeInstalments", i -> i.get("userFeeId").getAsInt() == 1).isEmpty());
    }

    /** From Kabir's Payments tab, a new record of 1000 with a discount of 1500 is refused: nothing negative is saved. */
    @Test
    public void aNewFeeRecordWithADiscountAboveItsAmountIsRefused() throws Exception {
        app.base.ui.MainTabActivity tutorHome = tutorHome();
        server.store.removeWhere("feeRecords", f -> f.get("studentUserId").getAsInt() == 4); // Kabir has no fee record yet
        Activity profile = kabirsProfile(tutorHome);
        User.tap(profile, "Payments");
        TestServer.waitFor(() -> seen(profile, "Add payment record"));
        User.tap(profile, "Add payment record");
        FeeRecordActivity screen = (FeeRecordActivity) User.next(profile);
        FeeRecordBinding b = binding(screen, "binding");
        Type.into(b.etTransactionName, "Physics fee");
        Touch.tap(b.llSelectStudent);
        // The student picker is a dialog; waiting for the name shows that its list has loaded.
        TestServer.waitFor(() -> ShadowDialog.getLatestDialog() != null && seen(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Kabir Shah"));
        User.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Kabir Shah");
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200)); // a list's row takes its tap once the press has shown
        Touch.tap(b.llSelectFeeStructure);
        // The fee-structure dialog's first touchable EditText takes the amount; the other
        // touchables, such as buttons, are filtered out.
        android.view.View amountDialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        java.util.ArrayList<android.view.View> inputs = amountDialog.getTouchables();
        inputs.removeIf(v -> !(v instanceof android.widget.EditText));
        Type.into((android.widget.EditText) inputs.get(0), "1000");
        User.tap(amountDialog, "Done");
        Type.into(b.etDiscount, "1500");
        Touch.tap(b.bDone);
        // When nothing should happen there is no state to wait on, so a fixed 1.5 s of wall time
        // passes before checking that nothing was saved.
        long settled = System.currentTimeMillis() + 1500; // any answer is in
        TestServer.waitFor(() -> System.currentTimeMillis() > settled);
        assertTrue(server.store.where("feeRecords", f -> f.has("name") && "Physics fee".equals(f.get("name").getAsString())).isEmpty());
        // A refused save leaves the form open.
        assertFalse(screen.isFinishing());
    }

    @Test
    public void feeRecordsNeedTheOwnersPremiumPlan() {
        // The presenter is taken from the app's graph rather than constructed here, so its checks
        // run on the state the sign-in left.
        StudentPaymentsPresenter<?> presenter = ClassplusApplication.getInstance().getGraph().get(StudentPaymentsPresenter.class);
        assertTrue(presenter.hasAccess());
        assertTrue(presenter.hasFeeRecordAccess());
    }

    @Test
    public void theCouponsFromTheDrawerListTheOrgsCouponsASearchFindsOneAndAPercentOverAHundredIsRefused() throws Exception {
        JsonObject summer = new JsonObject();
        // String fields are added in a loop; amount and orgId are added on their own since they
        // are numbers.
        for (String[] kv : new String[][]{{"code", "SUMMER20"}, {"name", "Summer offer"}, {"discountType", "PERCENTAGE"}}) summer.addProperty(kv[0], kv[1]);
        summer.addProperty("amount", 20);
        summer.addProperty("orgId", 1);
        server.store.insert("coupons", summer);
        app.base.ui.MainTabActivity tutorHome = tutorHome();
        CouponActivity screen = (CouponActivity) User.fromDrawer(tutorHome, "Coupons");
        CouponListingBinding b = binding(screen, "binding");
        // Two coupons: the one already in the store and the one added above.
        TestServer.waitFor(() -> b.recyclerView.getAdapter().getItemCount() == 2);
        User.text(b.recyclerView, "Summer offer");
        Touch.tap(b.searchView);
        // setQuery with submit set to true runs the search as a submit would, and the list narrows
        // to the one matching code.
        b.searchView.setQuery("WELCOME10", true);
        TestServer.waitFor(() -> b.recyclerView.getAdapter().getItemCount() == 1);
        User.text(b.recyclerView, "Welcome offer");
        Touch.tap(b.fabIcon);
        // The add button asks for the percentage in an alert dialog whose custom view is an
        // EditText; 150 is over 100, so a toast must refuse it.
        android.app.AlertDialog ask = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        ((android.widget.EditText) org.robolectric.Shadows.shadowOf(ask).getView()).setText("150");
        Touch.tap(ask.getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        TestServer.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("A percentage discount must be between 1 and 100", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anEnquiryOpensChangesStatusOpensItsEditAndBecomesAStudent() {
        // the org's settings (country), as home fetches them after sign-in
        co.classplus.app.data.DataManager data = ClassplusApplication.getInstance().getDataManager();
        // blockingFirst waits for the fetch's first emission, so the settings are stored before
        // the details screen is built.
        data.setOrgSettings(data.fetchOrgSettings(data.getAccessToken(), data.getOrgId()).blockingFirst());
        co.classplus.app.data.model.common.deeplink.DeeplinkModel link = new co.classplus.app.data.model.common.deeplink.DeeplinkModel();
        link.setScreen("ENQUIRY_DETAILS");
        link.setParamOne("1");
        Intent intent = app.common.utils.DeeplinkNavigator.getDeeplinkIntent(ClassplusApplication.getContext(), link);
        Activity details = Robolectric.buildActivity(app.enquiry.EnquiryDetailsActivity.class, intent).setup().get();
        androidx.appcompat.widget.Toolbar toolbar = details.findViewById(co.stan.xxnzg.R.id.toolbar);
        // The toolbar title becomes the enquiry's name once its details have loaded.
        TestServer.waitFor(() -> "Arjun Rao".equals(String.valueOf(toolbar.getTitle())));

        details.findViewById(co.stan.xxnzg.R.id.ll_status_edit).performClick();
        android.app.AlertDialog statuses = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        // The status list is an alert dialog; clickOnItem(1) picks its second item, which the
        // store then holds as follow_up.
        org.robolectric.Shadows.shadowOf(statuses).clickOnItem(1);
        TestServer.waitFor(() -> "follow_up".equals(server.store.find("enquiries", 1).get("status").getAsString()));

        // Toolbar item 1 starts the edit form, with the enquiry parcelled in PARAM_ENQUIRY.
        toolbar.getMenu().performIdentifierAction(1, 0);
        Intent edit = org.robolectric.Shadows.shadowOf(details).getNextStartedActivity();
        assertEquals("Arjun Rao", ((co.classplus.app.data.model.enquiry.Enquiry) edit.getParcelableExtra(EnquiryActivity.PARAM_ENQUIRY)).getName());
        Robolectric.buildActivity(EnquiryActivity.class, edit).setup(); // the form opens on it

        // Toolbar item 2 opens another alert dialog, told apart from the status dialog by identity
        // and by having a list.
        toolbar.getMenu().performIdentifierAction(2, 0);
        TestServer.waitFor(() -> org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog() != statuses
                && org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().getListView() != null);
        android.app.AlertDialog batches = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        // performItemClick with a null view selects the first batch, and the positive button then
        // confirms it.
        batches.getListView().performItemClick(null, 0, 0);
        batches.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        TestServer.waitFor(() -> "converted".equals(server.store.find("enquiries", 1).get("status").getAsString()));
        // Converting the enquiry creates exactly one user with the enquiry's mobile.
        assertEquals(1, server.store.where("users", u -> "9000000010".equals(u.get("mobile").getAsString())).size());
    }

    /** From home's drawer (New enquiry): typed into the inputs that their hints name; the lead, the follow-up's type, day and time and Save are tapped where they are seen. */
    @Test
    public void anEnquiryIsAddedFromItsForm() {
        app.base.ui.MainTabActivity tutorHome = tutorHome();
        Activity screen = app.testing.User.fromDrawer(tutorHome, "New enquiry");
        // The window's decor view is the root that Hint.seen searches for inputs by their hint.
        android.view.View form = screen.getWindow().getDecorView();
        app.testing.Hint.seen(form, "Student's name").setText("Nikhil Jain");
        app.testing.Hint.seen(form, screen.getString(R.string.enter_mobile_hint)).setText("9000000011");
        app.testing.Hint.seen(form, "Subject of interest").setText("Physics");
        // The add-lead icon opens a picker screen, and the row tapped there becomes that screen's
        // result.
        app.testing.Touch.tap(screen.findViewById(co.stan.xxnzg.R.id.iv_add_lead));
        Activity leads = app.testing.User.next(screen);
        // Waits until the picker's content root has a child that itself has children, meaning its
        // rows are in.
        TestServer.waitFor(() -> ((android.view.ViewGroup) ((android.view.ViewGroup) leads.findViewById(android.R.id.content)).getChildAt(0)).getChildCount() > 0);
        tapRow(leads.getWindow().getDecorView(), "Asha Verma");
        // Robolectric passes no result back by itself, so the picker's result code and intent are
        // handed to the form with receiveResult.
        shadowOf(screen).receiveResult(leads.getIntent(), shadowOf(leads).getResultCode(), shadowOf(leads).getResultIntent());
        app.testing.Touch.tap(app.testing.Hint.seen(form, screen.getString(R.string.fragment_enquiry_details_tv_select_follow_up_text)));
        tapRow(ShadowDialog.getLatestDialog().getWindow().getDecorView(), screen.getString(R.string.followup_call));
        app.testing.Touch.tap(app.testing.Hint.seen(form, screen.getString(R.string.select_followup_date)));
        java.util.Calendar tomorrow = java.util.Calendar.getInstance();
        tomorrow.add(java.util.Calendar.DAY_OF_MONTH, 1);
        // The date dialog is a custom one with its own DatePicker; its months are zero-based, as
        // in Calendar.
        android.view.View date = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((android.widget.DatePicker) date.findViewById(co.stan.xxnzg.R.id.datePickerDialog)).updateDate(tomorrow.get(java.util.Calendar.YEAR), tomorrow.get(java.util.Calendar.MONTH), tomorrow.get(java.util.Calendar.DAY_OF_MONTH));
        app.testing.User.tap(date, screen.getString(R.string.ok_caps));
        // The first OK confirms the date, and this second one confirms the dialog that follows it.
        app.testing.User.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), screen.getString(R.string.ok_caps));
        app.testing.User.tap(screen, "Save enquiry");
        TestServer.waitFor(screen::isFinishing);
        JsonObject added = server.store.first("enquiries", e -> "Nikhil Jain".equals(e.get("name").getAsString()));
        assertEquals("Physics", added.get("subject").getAsString());
    }

    /** Taps a list's row where its words are seen; a list answers the tap once its pressed state has shown. */
    private static void tapRow(android.view.View root, String words) {
        app.testing.User.tap(root, words);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
    }

    /** From home: Class 10 Maths's Add students, two new numbers tapped on the picker and Done; they join the batch, and its details count them. */
    @Test
    public void pickedContactsJoinTheBatchAsStudents() {
        // Registers a fake contacts provider under the contacts authority, so the picker's contact
        // queries reach it.
        Robolectric.setupContentProvider(app.batches.BatchPeopleTest.PhoneContacts.class, android.provider.ContactsContract.AUTHORITY);
        // The permission is granted beforehand, so no permission request stands in the picker's
        // way.
        shadowOf(ClassplusApplication.getInstance()).grantPermissions(android.Manifest.permission.READ_CONTACTS);
        app.base.ui.MainTabActivity tutorHome = tutorHome();
        Activity batches = User.fromDrawer(tutorHome, "Batches");
        User.tap(app.testing.WaitToSee.words(batches, "1 asked to join"), "1 asked to join"); // Class 10 Maths's row
        Activity details = User.next(batches);
        app.testing.WaitToSee.words(details, "2 students");
        User.tap(details, "Add students");
        // Add students opens a screen that in turn opens the picker; the two User.next calls step
        // through both.
        PickContactActivity picker = (PickContactActivity) User.next(User.next(details));
        app.testing.WaitToSee.words(picker, "Dev Rao");
        User.tap(picker, "Ira Das");
        User.tap(picker, "Dev Rao");
        Touch.tap(picker.findViewById(R.id.fab_done));
        TestServer.waitFor(picker::isFinishing);
        // The details' count goes from 2 to 4 students once the two picked contacts join.
        app.testing.WaitToSee.words(details, "4 students");
        assertEquals(4, server.store.find("batches", 1).getAsJsonArray("studentIds").size());
    }

    @Test
    public void aContactsNumberIsCheckedAgainstTheOrgsCountry() {
        PhoneNumberHelper helper = new PhoneNumberHelper();
        // validateNumber returns a pair: getFirst says whether the number is valid, and getSecond
        // gives the number without its country code and spaces.
        assertEquals("9876543210", helper.validateNumber("+91 98765 43210", "+91", "IN").getSecond());
        // A leading zero and a space still pass for this country.
        assertTrue(helper.validateNumber("098765 43210", "+91", "IN").getFirst());
        assertFalse(helper.validateNumber("12345", "+91", "IN").getFirst());
    }

    @Test
    public void paymentsShowTheUpcomingUnpaidAndPaidTabs() {
        PaymentsActivity screen = Robolectric.buildActivity(PaymentsActivity.class).setup().get();
        // Fragments are read by their place in the manager, which follows the pager: 0 is upcoming
        // and 1 is unpaid.
        app.payments.UpcomingPaymentsFragment upcoming = (app.payments.UpcomingPaymentsFragment) screen.getSupportFragmentManager().getFragments().get(0);
        TestServer.waitFor(() -> upcoming.getUpcomingTransactions().size() == 3);
        app.fees.UnpaidUpcomingFragment unpaid = (app.fees.UnpaidUpcomingFragment) screen.getSupportFragmentManager().getFragments().get(1);
        TestServer.waitFor(() -> unpaid.feeAdapter.getItemCount() == 2);
        ((androidx.viewpager.widget.ViewPager) screen.findViewById(co.stan.xxnzg.R.id.view_pager_payments)).setCurrentItem(2);
        // The paid tab's fragment is added only once the pager moves to it, hence the wait for a
        // third fragment.
        TestServer.waitFor(() -> screen.getSupportFragmentManager().getFragments().size() == 3);
        PaidFeesFragment paid = (PaidFeesFragment) screen.getSupportFragmentManager().getFragments().get(2);
        TestServer.waitFor(() -> paid.paymentsAdapter.getItemCount() == 1);
        // The total carries a thousands separator, so the text is checked for 3,000.
        TestServer.waitFor(() -> paid.binding.tvTotalAmount.getText().toString().contains("3,000"));
    }

    /** From the drawer's Payments, the tutor pulls the upcoming instalments down twice after Zoya's fee is removed: the two left are listed once each. */
    @Test
    public void pullingTheUpcomingPaymentsDownListsEachInstalmentOnce() {
        app.base.ui.MainTabActivity tutorHome = tutorHome();
        PaymentsActivity screen = (PaymentsActivity) User.fromDrawer(tutorHome, "Payments");
        app.payments.UpcomingPaymentsFragment upcoming = (app.payments.UpcomingPaymentsFragment) screen.getSupportFragmentManager().getFragments().get(0);
        TestServer.waitFor(() -> upcoming.getUpcomingTransactions().size() == 3);
        server.store.removeWhere("feeRecords", f -> f.get("studentUserId").getAsInt() == 5); // Zoya's fee is gone
        for (int pulls = 1; pulls <= 2; pulls++) {
            pullDown(upcoming.binding.swipeRefresh);
            // Each pull waits first for at least two rows and then 1.5 s more, so a doubled list
            // from a late answer would show as more than two.
            TestServer.waitFor(() -> upcoming.getUpcomingTransactions().size() >= 2);
            long settled = System.currentTimeMillis() + 1500; // any later answer is in too
            TestServer.waitFor(() -> System.currentTimeMillis() > settled);
            // The message names the pull, so a failure shows which pull listed a row twice.
            assertEquals("after pull " + pulls, 2, upcoming.getUpcomingTransactions().size());
        }
    }

    /** From home's Payments: the Unpaid tab filtered to the last 7 days, then pulled down to refresh, lists each unpaid instalment once. */
    @Test
    public void aRefreshAfterADateFilterListsEachUnpaidInstalmentOnce() {
        app.fees.UnpaidUpcomingFragment unpaid = paymentsTab("Unpaid", 1);
        TestServer.waitFor(() -> unpaid.feeAdapter.getItemCount() == 2); // Meera's (5 days ago) and Kabir's (10 days ago)
        Touch.tap(unpaid.binding.tvFilter);
        // The filter sheet is a dialog, and its window root is searched for the range option and
        // Apply by their words.
        android.view.View sheet = unpaid.filterBottomSheet.getWindow().getDecorView();
        User.tap(sheet, "Last 7 days");
        User.tap(sheet, "Apply");
        TestServer.waitFor(() -> unpaid.feeAdapter.getItemCount() == 1);

        pullDown(unpaid.binding.swipeRefresh);
        TestServer.waitFor(() -> unpaid.feeAdapter.getItemCount() >= 2);
        // After the refresh the list must hold both rows again, and 500 ms more of looper time
        // lets any second answer land before the count.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        assertEquals(2, unpaid.feeAdapter.getItemCount());
    }

    /** From home's Payments: the Paid tab filtered to the last 7 days (Meera's payment, 40 days ago, goes), then pulled down to refresh, lists it again. */
    @Test
    public void aRefreshAfterADateFilterListsThePaidInstalmentAgain() {
        PaidFeesFragment paid = paymentsTab("Paid", 2);
        TestServer.waitFor(() -> paid.paymentsAdapter.getItemCount() == 1);
        lastSevenDays(paid);
        // The spinner must also have stopped, so the filtered load is over before the pull.
        TestServer.waitFor(() -> paid.paymentsAdapter.getItemCount() == 0 && !paid.binding.refreshLayout.isRefreshing());

        pullDown(paid.binding.refreshLayout);
        long settled = System.currentTimeMillis() + 1500; // any answer is in
        TestServer.waitFor(() -> System.currentTimeMillis() > settled);
        // After the refresh, the payment the filter dropped is listed again.
        assertEquals(1, paid.paymentsAdapter.getItemCount());
    }

    /** On a phone set to Arabic (Egypt), whose digits are not 0-9, the Paid tab's last 7 days list Meera's payment of 5 days ago. */
    @Test
    public void aDateFilterOnAPhoneWithArabicDigitsListsThePaymentsInRange() {
        // Finds the second instalment of fee record 1 in the store.
        JsonObject second = server.store.first("feeInstalments", i -> i.get("userFeeId").getAsInt() == 1 && i.get("instalmentNumber").getAsInt() == 2);
        JsonObject paidNow = new JsonObject();
        paidNow.addProperty("isPaid", 1);
        paidNow.add("receiptDate", second.get("dueDate"));
        paidNow.addProperty("paymentMode", "cash");
        server.store.update("feeInstalments", second.get("id").getAsInt(), paidNow); // Meera paid her second instalment, 5 days ago
        // The default locale is JVM-wide, so it is saved, switched to Arabic (Egypt) for the
        // screen's dates, and restored in finally so later tests keep theirs.
        java.util.Locale was = java.util.Locale.getDefault();
        java.util.Locale.setDefault(java.util.Locale.forLanguageTag("ar-EG"));
        try {
            PaidFeesFragment paid = paymentsTab("Paid", 2);
            // Two paid instalments show before filtering, and the filter must keep only the recent
            // one.
            TestServer.waitFor(() -> paid.paymentsAdapter.getItemCount() == 2);
            lastSevenDays(paid);
            TestServer.waitFor(() -> paid.paymentsAdapter.getItemCount() < 2 && !paid.binding.refreshLayout.isRefreshing());
            long settled = System.currentTimeMillis() + 1500; // any answer is in
            TestServer.waitFor(() -> System.currentTimeMillis() > settled);
            assertEquals(1, paid.paymentsAdapter.getItemCount());
        } finally {
            java.util.Locale.setDefault(was);
        }
    }

    /** Tutor's home, its drawer's options in. */
    private app.base.ui.MainTabActivity tutorHome() {
        // Home is built from the intent the sign-in started, so it opens the way it does after a
        // real sign-in.
        app.base.ui.MainTabActivity tutorHome = Robolectric.buildActivity(app.base.ui.MainTabActivity.class, home).setup().get();
        androidx.recyclerview.widget.RecyclerView options = tutorHome.getBinding().llCommonDrawer.rvDrawerOptions;
        // The drawer's options come in later, and User.fromDrawer finds its entries by their
        // words, so they must be in first.
        TestServer.waitFor(() -> options.getAdapter() != null && options.getAdapter().getItemCount() > 0);
        return tutorHome;
    }

    /** From home's drawer, Payments, then the tab of that name (at that place in the pager) by touch; the tab's fragment. */
    @SuppressWarnings("unchecked")
    private <T extends androidx.fragment.app.Fragment> T paymentsTab(String tab, int place) {
        androidx.fragment.app.FragmentActivity screen = (androidx.fragment.app.FragmentActivity) User.fromDrawer(tutorHome(), "Payments");
        User.tap(screen, tab);
        // A second of looper time lets the tab tap's page change run.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        screen.findViewById(co.stan.xxnzg.R.id.view_pager_payments).computeScroll(); // the frame that ends the pager's scroll to the tab
        // Fragments are added as the pager reaches them, so the one at place exists only once the
        // manager holds more than place fragments.
        TestServer.waitFor(() -> screen.getSupportFragmentManager().getFragments().size() > place);
        return (T) screen.getSupportFragmentManager().getFragments().get(place);
    }

    /** The Paid tab's filter sheet: Last 7 days, then Apply, tapped where they are seen. */
    private static void lastSevenDays(PaidFeesFragment paid) {
        Touch.tap(paid.binding.tvFilter);
        android.view.View sheet = paid.filterSheet.getWindow().getDecorView();
        User.tap(sheet, "Last 7 days");
        User.tap(sheet, "Apply");
    }

    /** A finger's pull down from the middle of the view, as a user pulls a list to refresh it. */
    private static void pullDown(android.view.View view) {
        // A pull made while a refresh is running would not start a new one, so this waits for the
        // last refresh to end.
        TestServer.waitFor(() -> !((androidx.swiperefreshlayout.widget.SwipeRefreshLayout) view).isRefreshing());
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // The touch starts at the view's horizontal middle and a quarter of its height, in window
        // coordinates, since the events go to the root view.
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 4f;
        android.view.View root = view.getRootView();
        long now = android.os.SystemClock.uptimeMillis();
        // Thirteen events 20 ms apart: DOWN at step 0, MOVEs at steps 1 to 11 each 60 px lower,
        // and UP at step 12 on the step-11 point. A view at y 0 and 400 high starts at 100 and
        // ends at 760, 660 px down over 240 ms.
        for (int step = 0; step <= 12; step++) {
            int action = step == 0 ? android.view.MotionEvent.ACTION_DOWN : step == 12 ? android.view.MotionEvent.ACTION_UP : android.view.MotionEvent.ACTION_MOVE;
            android.view.MotionEvent event = android.view.MotionEvent.obtain(now, now + 20L * step, action, x, y + 60f * Math.min(step, 11), 0);
            root.dispatchTouchEvent(event);
            // Each obtained event is recycled after dispatch, which returns it to MotionEvent's
            // pool.
            event.recycle();
        }
        // the spinner's settling animation, whose end tells the list to refresh, runs in frames that Robolectric doesn't draw: its end is told here
        androidx.swiperefreshlayout.widget.SwipeRefreshLayout pulled = (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) view;
        // The gesture must have turned the spinner to refreshing; otherwise the pull fell short
        // and calling the listener would prove nothing.
        assertTrue(pulled.isRefreshing());
        try {
            // mListener is SwipeRefreshLayout's private field holding its refresh listener;
            // calling onRefresh on it stands for the end of the settling animation.
            java.lang.reflect.Field listener = androidx.swiperefreshlayout.widget.SwipeRefreshLayout.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            ((androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener) listener.get(pulled)).onRefresh();
        } catch (ReflectiveOperationException e) {
            // A missing or inaccessible field fails the test as an assertion.
            throw new AssertionError(e);
        }
        // Idling runs the work the refresh posted, so callers see the load begin.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void anEmptyPaymentsTabSendsATutorWithoutThePlanToUpgrade() {
        server.store.removeWhere("feeRecords", f -> f.get("studentUserId").getAsInt() == 4); // Kabir has no payments
        ClassplusApplication.getInstance().getDataManager().clearSession(); // the co-owner signs in instead
        Activity profile = kabirsProfile(User.signInHome(server, "9000000002"));
        User.tap(profile, "Payments");
        TestServer.waitFor(() -> seen(profile, "Add payment record"));
        User.tap(profile, "Add payment record");
        // Without the plan, Add payment record opens an upgrade dialog instead of the form.
        TestServer.waitFor(() -> ShadowDialog.getLatestDialog() != null && seen(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Upgrade to Pro"));
    }

    /** From home, opens Class 10 Maths from the drawer's Batches, then its students and Kabir's profile. */
    public static Activity kabirsProfile(app.base.ui.MainTabActivity home) {
        Activity batches = User.fromDrawer(home, "Batches");
        // Each step waits for its screen's words before tapping, since each list fills from the
        // server.
        TestServer.waitFor(() -> seen(batches, "1 asked to join")); // Class 10 Maths's row
        User.tap(batches, "1 asked to join");
        Activity details = User.next(batches);
        TestServer.waitFor(() -> seen(details, "Start date") && seen(details, "Meera and Kabir"));
        User.tap(details, "Meera and Kabir");
        Activity students = User.next(details);
        TestServer.waitFor(() -> seen(students, "Kabir Shah"));
        User.tap(students, "Kabir Shah");
        Activity profile = User.next(students);
        TestServer.waitFor(() -> seen(profile, "Payments"));
        return profile;
    }

    public static boolean seen(Activity screen, String words) { return seen(screen.getWindow().getDecorView(), words); }

    /**
     * Turns User.text's AssertionError for no match into false, so waitFor can poll with it.
     */
    public static boolean seen(android.view.View root, String words) {
        try {
            User.text(root, words);
            return true;
        } catch (AssertionError e) {
            return false;
        }
    }

    private androidx.fragment.app.Fragment profileTab(String tab) {
        // PARAM_TWO names the tab to open, and the tab's fragment is the first one the host adds.
        Intent intent = new Intent(ClassplusApplication.getContext(), app.profile.ProfileTabActivity.class).putExtra("PARAM_ONE", "3").putExtra("PARAM_TWO", tab);
        app.profile.ProfileTabActivity host = Robolectric.buildActivity(app.profile.ProfileTabActivity.class, intent).setup().get();
        TestServer.waitFor(() -> !host.getSupportFragmentManager().getFragments().isEmpty());
        return host.getSupportFragmentManager().getFragments().get(0);
    }

    @Test
    public void paymentsTabLoadsAndItsListingShowsTheSummaryRowsAndAReceipt() throws Exception {
        FeeTransactionsFragment payments = (FeeTransactionsFragment) profileTab("payments");
        androidx.recyclerview.widget.RecyclerView sections = ((FeesBinding) binding(payments, "binding")).paymentsList;
        TestServer.waitFor(() -> {
            // measure(0, 0) passes UNSPECIFIED specs, and the fixed layout then binds rows down to
            // position 3; each try lays the list out again as sections arrive.
            sections.measure(0, 0);
            sections.layout(0, 0, 1080, 6000);
            // The holder at position 3 must carry an instalment name view, which shows the
            // sections have bound.
            androidx.recyclerview.widget.RecyclerView.ViewHolder paid = sections.findViewHolderForAdapterPosition(3);
            return paid != null && paid.itemView.findViewById(co.stan.xxnzg.R.id.tv_installment_name) != null;
        });

        Intent intent = co.classplus.app.ui.common.userprofile.paymentsfragment.paymentslisting.PaymentsListingActivity.getIntentFor(ClassplusApplication.getContext(), 3, "Paid", "paid", 3, "5");
        Activity listing = Robolectric.buildActivity(co.classplus.app.ui.common.userprofile.paymentsfragment.paymentslisting.PaymentsListingActivity.class, intent).setup().get();
        androidx.recyclerview.widget.RecyclerView rows = listing.findViewById(co.stan.xxnzg.R.id.rvInstalments);
        TestServer.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1 && listing.findViewById(co.stan.xxnzg.R.id.tv_paid_amount) != null
                && ((android.widget.TextView) listing.findViewById(co.stan.xxnzg.R.id.tv_paid_amount)).getText().toString().contains("3,000"));

        // the paid row's receipt, as the paid sheet's download asks for it; an unknown one leaves no file
        java.io.File folder = new java.io.File(ClassplusApplication.getContext().getFilesDir(), "receipts");
        // One known receipt and one unknown receipt are asked for through the download service;
        // only the known one must leave a file.
        for (String name : new String[]{"1-1.pdf", "9-9.pdf"}) {
            android.os.Bundle bundle = new android.os.Bundle();
            bundle.putString("param_download_url", "receipts/" + name);
            Intent download = new Intent(ClassplusApplication.getContext(), co.classplus.app.ui.tutor.feemanagement.downloadreceipt.DownloadPaymentReceiptService.class).putExtra("param_bundle", bundle);
            // create and then startCommand runs the service's command with flags 0 and start id 1,
            // as a start request would.
            Robolectric.buildService(co.classplus.app.ui.tutor.feemanagement.downloadreceipt.DownloadPaymentReceiptService.class, download).create().startCommand(0, 1);
        }
        java.io.File receipt = new java.io.File(folder, "1-1.pdf");
        TestServer.waitFor(() -> receipt.length() > 0);
        // ISO-8859-1 maps every byte to one char, so the binary PDF reads back whole for the text
        // checks.
        String pdf = new String(java.nio.file.Files.readAllBytes(receipt.toPath()), java.nio.charset.StandardCharsets.ISO_8859_1);
        assertTrue(pdf.startsWith("%PDF") && pdf.contains("Meera Iyer"));
        // The unknown download gives no file to wait for, so a fixed half second passes before
        // checking that it is absent.
        Thread.sleep(500);
        assertFalse(new java.io.File(folder, "9-9.pdf").exists());
    }

    @Test
    public void assignmentsTabListsTheStudentsHomeworkFiltersByDateAndOpensARow() {
        androidx.fragment.app.Fragment tab = profileTab("assignments");
        androidx.recyclerview.widget.RecyclerView list = tab.requireView().findViewById(co.stan.xxnzg.R.id.recyclerView);
        TestServer.waitFor(() -> list.getAdapter().getItemCount() == 2);
        list.measure(0, 0);
        // Laid out at 1080 by 1920, so both rows exist as children.
        list.layout(0, 0, 1080, 1920);
        assertEquals("Submitted", ((android.widget.TextView) list.getChildAt(1).findViewById(co.stan.xxnzg.R.id.tv_hw_status)).getText().toString());
        list.getChildAt(1).performClick();
        assertEquals(app.homework.list.HomeworkActivity.class.getName(),
                org.robolectric.Shadows.shadowOf(tab.requireActivity()).getNextStartedActivity().getComponent().getClassName());

        // The first row carries the filter control; the sheet's first radio button, then Apply,
        // must leave no results.
        list.getChildAt(0).findViewById(co.stan.xxnzg.R.id.ll_filter).performClick();
        android.app.Dialog sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        sheet.findViewById(co.stan.xxnzg.R.id.radio_btn_one).performClick();
        sheet.findViewById(co.stan.xxnzg.R.id.btn_apply_payment_filter).performClick();
        android.widget.TextView empty = tab.requireView().findViewById(co.stan.xxnzg.R.id.tvEmptyMessage);
        TestServer.waitFor(() -> "Your filters returned no results".equals(empty.getText().toString()));
    }

    @Test
    public void chatWindowShowsRepliesAndTheUnreadDividerAndSendsAText() {
        co.classplus.app.data.model.chat.DbParticipant parent = new co.classplus.app.data.model.chat.DbParticipant();
        parent.setUserId(6);
        parent.setName("Sunita Iyer");
        // The chat opens on a participant parcel for user 6, and the messages load after the
        // screen is built.
        Intent intent = new Intent(ClassplusApplication.getContext(), co.classplus.app.ui.common.chat.chatwindow.ChatWindowActivity.class).putExtra("Participant_Parcel", parent);
        co.classplus.app.ui.common.chat.chatwindow.ChatWindowActivity chat = Robolectric.buildActivity(co.classplus.app.ui.common.chat.chatwindow.ChatWindowActivity.class, intent).setup().get();
        TestServer.waitFor(() -> chat.adapter.getItemCount() == 4);
        androidx.recyclerview.widget.RecyclerView list = chat.binding.recyclerViewMessagesChat;
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        // Position 0 is the newest message; the sent message below also lands at position 0.
        android.view.View newest = list.getLayoutManager().findViewByPosition(0);
        assertEquals("You", ((android.widget.TextView) newest.findViewById(co.stan.xxnzg.R.id.tv_meta_title_left)).getText().toString());
        assertEquals("Yes, at 5 pm.", ((android.widget.TextView) newest.findViewById(co.stan.xxnzg.R.id.tv_parent_message_left)).getText().toString());
        // Position 1 is the divider that counts the unread messages.
        assertEquals("2 unread messages", ((android.widget.TextView) list.getLayoutManager().findViewByPosition(1).findViewById(co.stan.xxnzg.R.id.tv_unread_count)).getText().toString());
        assertTrue(server.store.where("chatMessages", m -> m.get("userId").getAsInt() == 6 && m.get("messageStatus").getAsInt() != 3).isEmpty());

        chat.binding.layoutMessageEditor.editTextChatWindow.setText("Yes, please bring it");
        chat.binding.layoutMessageEditor.ivSendMessage.performClick();
        // A sent message gets its id once the server answers, so a non-null id at position 0 shows
        // the send went through.
        TestServer.waitFor(() -> chat.adapter.getMessageAt(0).getMessageId() != null);
        assertEquals(1, server.store.where("chatMessages", m -> "Yes, please bring it".equals(m.get("messageText").getAsString())).size());
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        for (int i = 0; i < list.getChildCount(); i++) // answered: no divider of unread messages is left
            assertEquals(android.view.View.GONE, list.getChildAt(i).findViewById(co.stan.xxnzg.R.id.tv_unread_count).getVisibility());
    }

    /**
     * Lays the list out, measured with UNSPECIFIED specs and then at a fixed 1080 by 4000, and
     * returns the view at that adapter position, or null when that position is not laid out.
     */
    private static android.view.View row(androidx.recyclerview.widget.RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        return list.getLayoutManager().findViewByPosition(position);
    }

    @Test
    public void infoTabAsksForAnOtpBeforeBankDetailsCanBeEdited() {
        app.profile.info.InfoFragment info = (app.profile.info.InfoFragment) profileTab("info");
        androidx.recyclerview.widget.RecyclerView list = info.binding.recyclerView;
        TestServer.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        org.robolectric.shadows.ShadowActivity host = org.robolectric.Shadows.shadowOf(info.requireActivity());
        // Drains the activities the host has already started, so the checks below see only what
        // the edit tap starts.
        while (host.getNextStartedActivity() != null) { }
        // The header expands the bank section at position 2, and its edit layout then asks for an
        // OTP.
        row(list, 2).findViewById(co.stan.xxnzg.R.id.layout_header).performClick();
        row(list, 2).findViewById(co.stan.xxnzg.R.id.editLayout).performClick();
        // Waits for both the sheet's fragment and the OTP record the server stored for it.
        TestServer.waitFor(() -> info.getChildFragmentManager().findFragmentByTag("OtpVerifyBottomSheet") != null && !server.store.all("userOtps").isEmpty());
        assertEquals(null, host.getNextStartedActivity());

        // The code the server stored is typed into the sheet, as a user would type it.
        app.otp.OtpBottomSheet sheet = (app.otp.OtpBottomSheet) info.getChildFragmentManager().findFragmentByTag("OtpVerifyBottomSheet");
        ((android.widget.TextView) sheet.requireView().findViewById(co.stan.xxnzg.R.id.et_enter_otp)).setText(server.store.all("userOtps").get(0).get("otp").getAsString());
        sheet.requireView().findViewById(co.stan.xxnzg.R.id.ll_verify_otp).performClick();
        Intent[] edit = new Intent[1];
        // Verifying starts the editor; its intent is polled for and kept in a one-element array,
        // for use outside the lambda.
        TestServer.waitFor(() -> (edit[0] = host.getNextStartedActivity()) != null);
        co.classplus.app.ui.common.edituserprofile.EditUserProfile editor = Robolectric.buildActivity(co.classplus.app.ui.common.edituserprofile.EditUserProfile.class, edit[0]).setup().get();
        android.widget.TextView account = row(editor.findViewById(co.stan.xxnzg.R.id.recyclerView), 1).findViewById(co.stan.xxnzg.R.id.et_value);
        account.requestFocus();
        account.setText("987654321098");
        android.view.Menu menu = ((androidx.appcompat.widget.Toolbar) editor.findViewById(co.stan.xxnzg.R.id.toolbar)).getMenu();
        // The toolbar's first item saves the profile, and the editor finishes once the save
        // succeeds.
        menu.performIdentifierAction(menu.getItem(0).getItemId(), 0);
        TestServer.waitFor(editor::isFinishing);
        assertEquals("987654321098", server.store.first("bankDetails", b -> b.get("userId").getAsInt() == 3).get("account_number").getAsString());
    }

    @Test
    public void theProfileEditorWontSaveAnEmptyMandatoryName() {
        app.profile.info.InfoFragment info = (app.profile.info.InfoFragment) profileTab("info");
        androidx.recyclerview.widget.RecyclerView list = info.binding.recyclerView;
        TestServer.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        org.robolectric.shadows.ShadowActivity host = org.robolectric.Shadows.shadowOf(info.requireActivity());
        // Drains earlier started activities, so the next one taken is the editor the edit tap
        // opens.
        while (host.getNextStartedActivity() != null) { }
        row(list, 0).findViewById(co.stan.xxnzg.R.id.layout_header).performClick();
        row(list, 0).findViewById(co.stan.xxnzg.R.id.editLayout).performClick();
        co.classplus.app.ui.common.edituserprofile.EditUserProfile editor = Robolectric.buildActivity(co.classplus.app.ui.common.edituserprofile.EditUserProfile.class, host.getNextStartedActivity()).setup().get();
        android.view.View name = row(editor.findViewById(co.stan.xxnzg.R.id.recyclerView), 0);
        assertEquals(android.view.View.VISIBLE, name.findViewById(co.stan.xxnzg.R.id.tv_mandatory).getVisibility());
        android.widget.TextView box = name.findViewById(co.stan.xxnzg.R.id.et_value);
        box.requestFocus();
        // A single space counts as an empty mandatory name.
        box.setText(" ");
        android.view.Menu menu = ((androidx.appcompat.widget.Toolbar) editor.findViewById(co.stan.xxnzg.R.id.toolbar)).getMenu();
        menu.performIdentifierAction(menu.getItem(0).getItemId(), 0);
        assertEquals("Name is required", ShadowToast.getTextOfLatestToast());
        assertFalse(editor.isFinishing());
    }

    @Test
    public void aCourseCouponIsCreatedFromTheCouponsScreenAndATakenCodeIsRefused() {
        CouponActivity coupons = Robolectric.buildActivity(CouponActivity.class).setup().get();
        org.robolectric.shadows.ShadowActivity shadow = org.robolectric.Shadows.shadowOf(coupons);
        while (shadow.getNextStartedActivity() != null) { }
        // The empty-state button starts the create screen, which is built here from that started
        // intent.
        Touch.tap(coupons.findViewById(co.stan.xxnzg.R.id.empty_button));
        app.coupon.CreateCouponActivity create = Robolectric.buildActivity(app.coupon.CreateCouponActivity.class, shadow.getNextStartedActivity()).setup().get();
        create.details.couponNameInput.setText("Welcome again");
        create.details.couponCodeInput.setText("WELCOME10");
        // The details step's button moves on to the discount step, which is ready when its label
        // reads Applies to all.
        Touch.tap(create.details.button);
        TestServer.waitFor(() -> create.discount.checkboxLabel.getText().toString().startsWith("Applies to all"));
        create.discount.discountAmount.setText("15");
        Touch.tap(create.discount.button);
        // WELCOME10 is already in the store, so the server refuses the code.
        TestServer.waitFor(() -> "A coupon with this code already exists".equals(ShadowToast.getTextOfLatestToast()));

        create.details.couponCodeInput.setText("summer15");
        Touch.tap(create.discount.button);
        TestServer.waitFor(create::isFinishing);
        // The lowercase code typed is stored uppercased, so it is looked up as SUMMER15.
        JsonObject coupon = server.store.first("coupons", c -> "SUMMER15".equals(c.get("code").getAsString()));
        assertEquals(15, coupon.get("amount").getAsInt());
        assertTrue(coupon.get("isApplicableToAllCourses").getAsBoolean());
    }

    @Test
    public void aParentSeesTheInfoTabWithoutEditing() throws Exception {
        ClassplusApplication.getInstance().getDataManager().clearSession();
        // The tutor's session is cleared and a parent signs in on a new login screen, so the info
        // tab opens under the parent's account.
        TestServer.signIn(Robolectric.buildActivity(LoginLandingActivity.class).setup().get(), server, "9000000006", null);
        app.profile.info.InfoFragment info = (app.profile.info.InfoFragment) profileTab("info");
        androidx.recyclerview.widget.RecyclerView list = info.binding.recyclerView;
        TestServer.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        row(list, 2).findViewById(co.stan.xxnzg.R.id.layout_header).performClick();
        // For a parent the edit layout stays gone even after the header expands the section.
        assertEquals(android.view.View.GONE, row(list, 2).findViewById(co.stan.xxnzg.R.id.editLayout).getVisibility());
        assertFalse(info.canEdit());
    }
}
