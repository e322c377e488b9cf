package app.live;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.hms.HMSLiveClassActivity;
import app.testing.TestServer;
import app.testing.Touch;
import app.testing.User;
import app.testing.WaitToSee;
import co.classplus.app.ClassplusApplication;
import co.stan.xxnzg.R;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A student who has not bought the class's course joins from home: its trial card shows the course's validity and material, in the socket and the HMS class, and the chat panel opens below it. */
@RunWith(RobolectricTestRunner.class)
public class TrialCardRowsTest {
    private LiveClass live;
    private ActivityController<HMSLiveClassActivity> hms;

    @After
    public void tearDown() {
        if (hms != null) hms.destroy();
        live.close();
    }

    /** The tutor starts the class of that title from home; then the student (on her phone) joins it from home. */
    private Activity studentJoins(String title, String student) {
        live.join(live.upcomingFromHome("9000000001", title), title);
        ClassplusApplication.getInstance().getDataManager().clearSession(); // the student's phone
        return live.join(live.upcomingFromHome(student, title), title);
    }

    /** The card's rows read with their words; the Chat's panel, tapped, shows its locked input in the window. */
    private static void cardAndChat(Activity host, String course, String includes, int chat) {
        WaitToSee.words(host, course);
        for (String words : new String[]{"Validity", "6 or 12 months", "This course includes", includes}) WaitToSee.words(host, words);
        TestServer.waitFor(() -> host.findViewById(chat).isShown());
        Touch.tap(host.findViewById(chat));
        Touch.tap(WaitToSee.words(host, host.getString(R.string.chat_got_it))); // the chat's first-time tips, then the input's place
        View locked = WaitToSee.words(host, host.getString(R.string.chat_locked_buy_course));
        Rect seen = new Rect();
        assertTrue(locked.getGlobalVisibleRect(seen) && seen.height() == locked.getHeight());
    }

    @Test
    public void aDemoViewerSeesTheCoursesValidityAndMaterialInTheSocketAndTheHmsClass() throws Exception {
        live = new LiveClass();
        live.server.store.removeWhere("coursePurchases", p -> p.get("userId").getAsInt() == 4 && p.getAsJsonObject("course").get("id").getAsInt() == 1);
        cardAndChat(studentJoins("Quadratic equations", "9000000004"), "Class 10 Maths crash course", "3 videos, 1 document, 1 test", R.id.tvLiveSessionChat);

        JsonObject hmsClass = new JsonObject(); // batch 2's class, started on HMS as the tutor's start leaves it
        for (String p : new String[]{"batchId", "courseId"}) hmsClass.addProperty(p, 2);
        for (String p : new String[]{"chatEnabled", "isHms", "tutorId"}) hmsClass.addProperty(p, 1);
        hmsClass.addProperty("status", "live");
        live.server.store.insert("liveSessions", hmsClass).addProperty("sessionId", "live-" + hmsClass.get("id").getAsInt());
        ClassplusApplication.getInstance().getDataManager().clearSession(); // Zoya's phone
        Activity socketHost = live.join(live.upcomingFromHome("9000000005", "Chemical bonding"), "Chemical bonding"); // the class goes to its HMS host
        TestServer.waitFor(socketHost::isFinishing);
        Intent next = shadowOf(socketHost).getNextStartedActivity();
        hms = Robolectric.buildActivity(HMSLiveClassActivity.class, next).setup();
        cardAndChat(hms.get(), "Chemistry for Class 12", "1 video", R.id.btnLiveChat);
    }
}
