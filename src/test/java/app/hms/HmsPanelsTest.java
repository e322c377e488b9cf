package app.hms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.core.LiveClassHelper;
import app.live.LiveClassAccess;
import app.testing.TestServer;
import co.stan.xxnzg.R;

/** The HMS class's panels (jobs 3-5 on the HMS host): polls, people, the tutor's settings. */
@RunWith(RobolectricTestRunner.class)
public class HmsPanelsTest {
    private LiveClassAccess live;
    private ActivityController<HMSLiveClassActivity> hms;

    @After
    public void tearDown() {
        if (hms != null) hms.destroy();
        live.close();
    }

    /** Signs in, opens batch 2's class from the deeplink hub and follows it to the HMS host. */
    private HMSLiveClassActivity openHmsClass(String mobile) throws Exception {
        live = new LiveClassAccess();
        live.signIn(mobile);
        Activity socketHost = live.openClass(2, "Class 12 Chemistry");
        TestServer.waitFor(socketHost::isFinishing);
        Intent next = shadowOf(socketHost).getNextStartedActivity();
        hms = Robolectric.buildActivity(HMSLiveClassActivity.class, next).setup();
        TestServer.waitFor(() -> hms.get().findViewById(R.id.llLivePanels).isShown());
        return hms.get();
    }

    @Test
    public void theTutorTurnsChatOffForTheClass() throws Exception {
        HMSLiveClassActivity tutor = openHmsClass("9000000001");
        tutor.findViewById(R.id.btnLiveSettings).performClick();
        assertFalse(LiveClassHelper.Companion.getInstance().getChatDisabledFlag().get());
        tutor.findViewById(R.id.switchRepliesChat).performClick();
        TestServer.waitFor(() -> true);
        assertTrue(LiveClassHelper.Companion.getInstance().getChatDisabledFlag().get());
        assertFalse(tutor.getViewModel().getSessionMetaDataCopy().getChat());
        assertEquals(tutor.getString(R.string.turn_on_chat_description), ((TextView) tutor.findViewById(R.id.tvChatDescription)).getText().toString());
    }
}
