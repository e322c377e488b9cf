/*
 * Opens three screens through the deeplink hub as the seeded tutor and drives them: the call-back
 * request sheet, the subject-categories sheet and the EMI schemes list. Each sheet is found by its
 * activity's TAG in the activity's fragment manager, and the test waits until its content has
 * loaded from the server. It then clicks through and checks the screen and the server's store.
 * RecyclerViews are measured and laid out by hand so that rows exist before they are clicked or
 * read.
 */
package app.misc;

import android.app.Activity;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.common.utils.DeeplinkNavigator;
import app.testing.TestServer;
import callrequest.CallRequestActivity;
import callrequest.CallRequestDialog;
import co.classplus.app.ClassplusApplication;
import co.classplus.app.data.model.common.deeplink.DeeplinkModel;
import co.classplus.app.ui.common.loginV2.LoginLandingActivity;
import co.stan.xxnzg.R;
import subjectcategories.SubjectCategoriesDialog;
import subjectcategories.SubjectCategoriesActivity;
import server.Server;
import emi.EmiSchemesActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The call-back sheet (CALLBACK_REQUEST), the subject-categories sheet (SUBJECT_CATEGORIES) and the EMI schemes (EMI_SCHEMES), opened by name as the seeded tutor, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SheetsTest {
    private Server server;
    private AppCompatActivity host;

    @Before
    public void setUp() throws Exception {
        server = TestServer.startAndPointApp();
        host = Robolectric.buildActivity(LoginLandingActivity.class).setup().get();
        TestServer.signIn(host, server, "9000000001", null);
    }

    @After
    public void tearDown() { server.stop(); }

    /** Opens a screen by name through the app's deeplink hub, as a drawer option or a card does. */
    private static <T extends AppCompatActivity> T open(Class<T> type, String screen, String paramOne) {
        DeeplinkModel link = new DeeplinkModel();
        link.setScreen(screen);
        link.setParamOne(paramOne);
        return Robolectric.buildActivity(type, DeeplinkNavigator.getDeeplinkIntent(ClassplusApplication.getInstance(), link, null)).setup().get();
    }

    @Test
    public void aCallBackIsRequestedOnTheChosenNumber() {
        CallRequestActivity screen = open(CallRequestActivity.class, "CALLBACK_REQUEST", null);
        CallRequestDialog sheet = (CallRequestDialog) screen.getSupportFragmentManager().findFragmentByTag(CallRequestActivity.TAG);
        // The sheet's view and the spinner's two entries both arrive later, so the wait checks for
        // the view before it reads the spinner.
        TestServer.waitFor(() -> sheet.getView() != null && ((Spinner) sheet.requireView().findViewById(R.id.spinnerSelectTutor)).getCount() == 2);
        Spinner spinner = sheet.requireView().findViewById(R.id.spinnerSelectTutor);
        // The listener is called directly with position 1, as a user choice of the second entry
        // would call it, which fills in that tutor's number.
        spinner.getOnItemSelectedListener().onItemSelected(spinner, spinner, 1, 1);
        assertEquals("9000000002", ((TextView) sheet.requireView().findViewById(R.id.tvSelectNumber)).getText().toString());
        sheet.requireView().findViewById(R.id.btn_continue).performClick();
        // The call-me block is hidden once the request is answered; the same continue button then
        // closes the screen.
        TestServer.waitFor(() -> sheet.requireView().findViewById(R.id.clCallMe).getVisibility() == View.GONE);
        assertEquals("9000000002", server.store.all("callbackRequests").get(0).get("mobile").getAsString());
        assertEquals("Request received", ((TextView) sheet.requireView().findViewById(R.id.tvReceivedHeader)).getText().toString());
        sheet.requireView().findViewById(R.id.btn_continue).performClick();
        TestServer.waitFor(screen::isFinishing);
    }

    @Test
    public void chosenSubjectsAreSaved() {
        SubjectCategoriesActivity screen = open(SubjectCategoriesActivity.class, "SUBJECT_CATEGORIES", null);
        SubjectCategoriesDialog sheet = (SubjectCategoriesDialog) screen.getSupportFragmentManager().findFragmentByTag(SubjectCategoriesActivity.TAG);
        TestServer.waitFor(() -> sheet.getView() != null && ((RecyclerView) sheet.requireView().findViewById(R.id.rv_categories)).getAdapter().getItemCount() == 2);
        RecyclerView rv = sheet.requireView().findViewById(R.id.rv_categories);
        // Exact width and a bounded height give the list a finite size, so both rows are created.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1000, 1000);
        rv.findViewHolderForAdapterPosition(1).itemView.performClick(); // Maths (Chemistry first)
        sheet.requireView().findViewById(R.id.btn_save).performClick();
        TestServer.waitFor(screen::isFinishing);
        // The screen reports RESULT_OK as it finishes after a successful save.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        JsonObject user = server.store.find("users", 1);
        // Only Maths was ticked, so it is the first and only saved category.
        assertEquals("Maths", user.getAsJsonArray("subjectCategories").get(0).getAsString());
    }

    /**
     * Called again after each click so the rows rebind and show their new expanded or collapsed
     * state before they are read.
     */
    private static void laidOut(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1000, 3000);
    }

    @Test
    public void emiSchemesOpenOneAtATime() {
        EmiSchemesActivity screen = open(EmiSchemesActivity.class, "EMI_SCHEMES", null);
        RecyclerView rv = screen.findViewById(R.id.rvSchemes);
        // Three seeded schemes; the first is expanded when the list opens.
        TestServer.waitFor(() -> rv.getAdapter().getItemCount() == 3);
        laidOut(rv);
        assertEquals("6 month EMI", ((TextView) rv.getChildAt(1).findViewById(R.id.tvInstallmentName)).getText().toString());
        assertEquals(View.VISIBLE, rv.getChildAt(0).findViewById(R.id.llBottom).getVisibility());
        // Clicking the second scheme expands it and collapses the first, so one is open at a time.
        rv.getChildAt(1).performClick();
        laidOut(rv);
        assertEquals(View.GONE, rv.getChildAt(0).findViewById(R.id.llBottom).getVisibility());
        assertEquals(View.VISIBLE, rv.getChildAt(1).findViewById(R.id.llBottom).getVisibility());
        // The expanded 6-month scheme shows 6 as its total number of instalments.
        assertEquals("6", ((TextView) rv.getChildAt(1).findViewById(R.id.tvTotalEmi)).getText().toString());
    }
}
