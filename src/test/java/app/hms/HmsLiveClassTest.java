/*
 * Checks that a class whose stored session has isHms set is hosted by HMSLiveClassActivity, and
 * what that host shows. The tutor's stats dialog must show values that hold no "null". A student
 * without a purchase sees a trial card whose Buy leads to the course overview, and a buyer gets no
 * card. openHmsClass opens the class from the hub, asserts the hand-over goes to the HMS host,
 * builds it, and keeps the controller in hms for tearDown. hmsSessionLive stores batch 2's live
 * session and returns the stored row. Each test creates live first, because tearDown closes it
 * unconditionally.
 */
package app.hms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.live.LiveClassAccess;
import app.testing.TestServer;
import app.testing.Touch;
import co.stan.xxnzg.R;

/** The HMS stack's host: a batch the server runs on HMS opens HMSLiveClassActivity; its trial card and buy popup. */
@RunWith(RobolectricTestRunner.class)
public class HmsLiveClassTest {
    private LiveClassAccess live;
    private ActivityController<HMSLiveClassActivity> hms;

    @After
    public void tearDown() {
        if (hms != null) hms.destroy();
        live.close();
    }

    /** Opens the batch's class from the deeplink hub and follows the host it hands over to. */
    private Activity openHmsClass(int batchId, String name) throws Exception {
        Activity socketHost = live.openClass(batchId, name);
        TestServer.waitFor(socketHost::isFinishing);
        Intent next = shadowOf(socketHost).getNextStartedActivity();
        // The hub activity must hand over to the HMS host and not to another class screen.
        assertEquals(HMSLiveClassActivity.class.getName(), next.getComponent().getClassName());
        hms = Robolectric.buildActivity(HMSLiveClassActivity.class, next).setup();
        return hms.get();
    }

    /** The class of batch 2 as the tutor's start leaves it (LiveRoutes, with HmsRoutes' flag). */
    private JsonObject hmsSessionLive() {
        JsonObject session = new JsonObject();
        session.addProperty("batchId", 2);
        session.addProperty("status", "live");
        session.addProperty("sessionId", "live-1");
        session.addProperty("courseId", 2);
        session.addProperty("chatEnabled", 1);
        session.addProperty("isHms", 1);
        session.addProperty("tutorId", 1);
        // The stored row is returned so that callers can read its courseId.
        return live.server.store.insert("liveSessions", session);
    }

    /** The tutor's Join on batch 2's class (home, Live classes) opens the HMS host; its stats show what the room gives, no "null". */
    @Test
    public void theTutorsClassOfAnHmsBatchOpensTheHmsHostAndItsStats() throws Exception {
        live = new LiveClassAccess();
        Activity socketHost = live.join(live.upcomingFromHome("9000000001", "Chemical bonding"), "Chemical bonding");
        TestServer.waitFor(socketHost::isFinishing);
        hms = Robolectric.buildActivity(HMSLiveClassActivity.class, shadowOf(socketHost).getNextStartedActivity()).setup();
        Activity tutor = hms.get();
        // This test inserted no session, so isHms 1 here shows that the tutor's own start stored
        // it.
        assertEquals(1, live.liveSession(2).get("isHms").getAsInt());
        TestServer.waitFor(() -> tutor.findViewById(R.id.llLivePanels).isShown());
        assertEquals("Class 12 Chemistry", ((TextView) tutor.findViewById(R.id.tvLiveTitle)).getText().toString());
        Touch.tap(tutor.findViewById(R.id.btnLiveStats));
        DialogFragment stats = (DialogFragment) ((FragmentActivity) tutor).getSupportFragmentManager().findFragmentByTag("stats");
        android.app.Dialog dialog = stats.getDialog();
        assertEquals("Audio bitrate", ((TextView) dialog.findViewById(R.id.tvBitrateA)).getText().toString());
        // With no media flowing yet, the bitrate shows "0 Kb/s" and the width shows "NA".
        assertEquals("0 Kb/s", ((TextView) dialog.findViewById(R.id.tvBitrateAValue)).getText().toString());
        assertEquals("NA", ((TextView) dialog.findViewById(R.id.tvWidthValue)).getText().toString());
        String seen = texts(dialog.getWindow().getDecorView());
        // The collected texts are the failure message, so a failure prints everything the dialog
        // showed.
        assertFalse(seen, seen.contains("null"));
    }

    /** Every text seen under the view, a line each. */
    private static String texts(android.view.View view) {
        // A hidden view adds nothing. A TextView adds its text and a newline. A view group adds
        // its children's texts depth-first in child order, and any other view adds nothing.
        if (!view.isShown()) return "";
        if (view instanceof TextView) return ((TextView) view).getText() + "\n";
        StringBuilder out = new StringBuilder();
        if (view instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) out.append(texts(((android.view.ViewGroup) view).getChildAt(i)));
        return out.toString();
    }

    @Test
    public void aStudentSeesTheTrialCardAndBuyOpensTheCourse() throws Exception {
        live = new LiveClassAccess();
        JsonObject session = hmsSessionLive();
        live.signIn("9000000005");
        Activity student = openHmsClass(2, "Class 12 Chemistry");
        // The expected title is the name of the course the session points to, looked up in the
        // store.
        String course = live.server.store.find("courses", session.get("courseId").getAsInt()).get("name").getAsString();
        // The title view is first checked for null, since the card may not be in the layout yet.
        TestServer.waitFor(() -> student.findViewById(R.id.tvCourseTitle) != null
                && course.equals(((TextView) student.findViewById(R.id.tvCourseTitle)).getText().toString()));
        student.findViewById(R.id.tvBuyCourse).performClick();
        TestServer.waitFor(() -> true);
        // The buy popup is found by its fragment tag, and its course name must match the card's.
        DialogFragment popup = (DialogFragment) ((FragmentActivity) student).getSupportFragmentManager().findFragmentByTag("HMSBuyCourseLiveClassFragment");
        assertEquals(course, ((TextView) popup.getDialog().findViewById(R.id.tvCourseName)).getText().toString());
        popup.getDialog().findViewById(R.id.btnBuyNow).performClick();
        Intent opened = shadowOf(student).getNextStartedActivity();
        // Buy now starts the course overview activity, checked by its class name.
        assertEquals("app.overview.CourseOverviewActivity", opened.getComponent().getClassName());
    }

    @Test
    public void aBuyerGetsNoTrialCard() throws Exception {
        live = new LiveClassAccess();
        JsonObject bought = new JsonObject();
        bought.addProperty("userId", 5);
        // Unlike the purchases elsewhere, which have a top-level courseId, this one nests the
        // course id under course.id.
        bought.add("course", new JsonObject()); // a purchase as the store keeps them (its course)
        bought.getAsJsonObject("course").addProperty("id", hmsSessionLive().get("courseId").getAsInt());
        live.server.store.insert("coursePurchases", bought);
        live.signIn("9000000005");
        Activity student = openHmsClass(2, "Class 12 Chemistry");
        TestServer.waitFor(() -> student.findViewById(R.id.llLivePanels).isShown()
                && ((HMSLiveClassActivity) student).getViewModel().getLiveSessionCourseDetails().getValue() != null); // the course's answer decides the card
        // The card's title view is absent from the layout entirely, not just hidden.
        assertNull(student.findViewById(R.id.tvCourseTitle));
    }
}
