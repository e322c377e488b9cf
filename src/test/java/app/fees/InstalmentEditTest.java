/*
 * Robolectric tests that start a fresh server, sign in as the tutor, open Kabir's Payments and tap
 * his due instalment to reach its sheet, then check the sheet's Edit and Record payment actions.
 * The dueSheet helper sets the profile and date fields that the tests read afterwards, so each
 * test calls it before anything else. The Edit test checks the new discount in two places: in the
 * server's store, and in the Payments list once the record's result has been handed back to the
 * profile.
 */
package app.fees;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.common.utils.DateTimeUtils;
import app.testing.Hint;
import app.testing.TestServer;
import app.testing.Touch;
import app.testing.Type;
import app.testing.User;
import app.testing.WaitToSee;
import server.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** A due instalment's sheet, as the tutor opens it from Kabir's profile → Payments: its Edit and Record payment. */
@RunWith(RobolectricTestRunner.class)
public class InstalmentEditTest {
    private Server server;
    private Activity profile;
    /** Kabir's due instalment's date, as the Payments list shows it. */
    private String date;

    /**
     * Each test gets its own server, which tearDown stops, so one test's store changes never reach
     * the next test.
     */
    @Before
    public void setUp() throws Exception { server = TestServer.startAndPointApp(); }

    @After
    public void tearDown() { server.stop(); }

    /** Home → Batches → Class 10 Maths → its students → Kabir → Payments; his due row tapped: the sheet. */
    private View dueSheet() {
        profile = FeesTest.kabirsProfile(User.signInHome(server, "9000000001"));
        User.tap(profile, "Payments");
        // This picks the first stored instalment with isPaid 0 whose fee record belongs to user 4.
        // If several match, the store's order decides which one is used.
        JsonObject due = server.store.first("feeInstalments", i -> i.get("isPaid").getAsInt() == 0 && recordOf(i).get("studentUserId").getAsInt() == 4);
        // The raw dueDate is formatted the way the list formats it, so the words searched for on
        // the next line match the row's text.
        date = DateTimeUtils.INSTANCE.getFormattedDate(due.get("dueDate").getAsString());
        Touch.tap(WaitToSee.words(profile, date));
        // The sheet opens as a dialog, so its buttons are searched under the latest dialog's decor
        // view.
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertFalse(WaitToSee.seen(sheet, "Pay full fees")); // it does nothing on the tutor's sheet
        return sheet;
    }

    /**
     * Finds the fee record by the instalment's userFeeId.
     */
    private JsonObject recordOf(JsonObject instalment) { return server.store.find("feeRecords", instalment.get("userFeeId").getAsInt()); }

    @Test
    public void theDueInstalmentsEditOpensItsRecordWhichTakesANewDiscount() {
        User.tap(dueSheet(), "Edit");
        Activity record = User.next(profile);
        WaitToSee.words(record, "Kabir Shah");
        WaitToSee.words(record, date);
        EditText discount = (EditText) Hint.seen(record.getWindow().getDecorView(), "Discount amount");
        // The field already holds a discount, so it is cleared first; otherwise the typed 500
        // would be added to the old digits.
        discount.getText().clear();
        Type.into(discount, "500");
        User.tap(record, "Done");
        // The store is read only after the record screen is finishing, that is, after Done has
        // been handled.
        TestServer.waitFor(record::isFinishing);
        assertEquals(500, server.store.first("feeRecords", r -> r.get("studentUserId").getAsInt() == 4).get("discount").getAsInt());
        // Robolectric does not pass a finished activity's result back by itself. This hands the
        // record's result code to the profile so that its list reloads.
        shadowOf(profile).receiveResult(record.getIntent(), shadowOf(record).getResultCode(), null);
        WaitToSee.words(profile, "₹ 4,000"); // the upcoming instalment, less the discount
    }

    @Test
    public void recordPaymentShowsTheDueDateAsTheListsDo() {
        User.tap(dueSheet(), "Record payment");
        WaitToSee.words(User.next(profile), date);
    }
}
