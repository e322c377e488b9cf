/*
 * Reaches batch screens the way the app does, using PartTest's server, signIn, openLink, open and
 * action helpers. The first test goes from the live card's recharge sheet to the SMS recharge
 * screen. There it pays and reads the payment status dialog, then retries and counts the stored
 * payments. The second goes from the batch's tests to create test, online test, a chapter and then
 * a topic, and taps that topic's preview. idle runs queued main-looper work, so fragments
 * committed by a click are attached before findFragmentById looks for them.
 */
package app.batches;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.test.create.CreateTestActivity;
import app.testing.TestServer;
import app.tests.PartTest;
import app.tests.chapter.TestChapterFragment;
import co.classplus.app.ui.tutor.smsrecharge.SmsRechargeActivity;
import co.stan.xxnzg.R;
import topics.TopicSelectionFragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Pieces of the batch screens that nothing joined before, each reached the way the app reaches it. */
@RunWith(RobolectricTestRunner.class)
public class BatchJoinsTest extends PartTest {

    /**
     * Runs every task posted to the main looper, such as pending fragment commits.
     */
    private static void idle() { shadowOf(android.os.Looper.getMainLooper()).idle(); }

    /** The recharge that the batch's live card offers an ineligible tutor: its unpaid payment shows the payment's result, whose Retry pays again. */
    @Test
    public void anUnpaidRechargeShowsThePaymentFailed_andRetryPaysAgain() throws Exception {
        signIn("9000000001");
        // An ineligible org makes go-live show the recharge sheet instead of going live.
        server.store.first("liveCredits", c -> c.get("orgId").getAsInt() == 1).addProperty("eligible", 0);
        Activity batch = openLink("BATCH_DETAILS", "MATH10");
        TestServer.waitFor(() -> batch.findViewById(R.id.ll_live_stream) != null && batch.findViewById(R.id.ll_live_stream).getVisibility() == View.VISIBLE);
        batch.findViewById(R.id.ll_live_stream).findViewById(R.id.tv_go_live).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_purchase).performClick();
        // The purchase button started the recharge screen; it is built from that intent.
        SmsRechargeActivity sms = open(SmsRechargeActivity.class, shadowOf(batch).getNextStartedActivity());
        // The remaining-SMS text fills only after the screen loads, so the taps below wait for it.
        TestServer.waitFor(() -> ((TextView) sms.findViewById(R.id.tv_sms_left)).getText().length() > 0);
        // Chooses a pack before paying.
        sms.findViewById(R.id.tv_min_sms).performClick();
        sms.findViewById(R.id.btn_pay).performClick();
        // The status dialog is added under this tag only after the payment answer arrives, so the
        // test polls for it.
        TestServer.waitFor(() -> sms.getSupportFragmentManager().findFragmentByTag("PaymentStatusDialog") != null);
        View result = ((DialogFragment) sms.getSupportFragmentManager().findFragmentByTag("PaymentStatusDialog")).requireView();
        assertEquals("Payment failed!", ((TextView) result.findViewById(R.id.tv_title)).getText().toString());
        // The dialog's apply_button is Retry, which sends a second payment.
        result.findViewById(R.id.apply_button).performClick();
        // One payment from the pay button and one from Retry make two stored records.
        TestServer.waitFor(() -> server.store.all("liveMinutePayments").size() == 2);
    }

    /** A topic row of a new online test (its rows stand on ui.BaseViewHolder) tells the user, through its screen, that the topic has no preview. */
    @Test
    public void aTopicWithoutAPreviewSaysSoThroughItsScreen() throws Exception {
        signIn("9000000001");
        Activity tests = openLink("SCREEN_BATCH_TESTS", "1");
        TestServer.waitFor(() -> ((RecyclerView) tests.findViewById(R.id.rv_list_rows)).getChildCount() == 4); // the batch and its three tests
        action(tests, tests.getString(R.string.create_test));
        // Create test is started for a result, so its intent comes from the for-result queue.
        CreateTestActivity create = open(CreateTestActivity.class, shadowOf(tests).getNextStartedActivityForResult().intent);
        create.findViewById(R.id.onlineTest).performClick();
        ((EditText) create.findViewById(R.id.et_name)).setText("Weekly quiz");
        create.findViewById(R.id.b_done).performClick();
        // Done commits the chapter fragment into fl_tests_container; idle lets it attach before
        // the lookup.
        idle();
        TestChapterFragment chapter = (TestChapterFragment) create.getSupportFragmentManager().findFragmentById(R.id.fl_tests_container);
        // The chapter rows appear only after their fetch.
        TestServer.waitFor(() -> chapter.chapterListFragment.binding.recyclerView.getChildCount() > 0);
        // Picks the first chapter; its done button then puts topic selection into the same
        // container.
        chapter.chapterListFragment.binding.recyclerView.getChildAt(0).performClick();
        chapter.chapterListFragment.binding.doneButton.performClick();
        idle();
        TopicSelectionFragment topics = (TopicSelectionFragment) create.getSupportFragmentManager().findFragmentById(R.id.fl_tests_container);
        TestServer.waitFor(() -> topics.allTopicsFragment.binding.recyclerView.getChildCount() > 0);
        // Previewing the first topic opens a dialog whose system message view holds the
        // not-available string.
        topics.allTopicsFragment.binding.recyclerView.getChildAt(0).findViewById(R.id.tv_preview).performClick();
        assertEquals(create.getString(R.string.test_preview_not_available),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
    }
}
