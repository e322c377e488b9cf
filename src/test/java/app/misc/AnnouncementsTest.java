package app.misc;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import announcement.AnnouncementActivity;
import app.common.utils.DeeplinkNavigator;
import app.testing.TestServer;
import co.classplus.app.ClassplusApplication;
import co.classplus.app.data.model.common.deeplink.DeeplinkModel;
import co.classplus.app.ui.common.loginV2.LoginLandingActivity;
import co.classplus.app.ui.tutor.composemessage.CreateMessageActivity;
import co.stan.xxnzg.R;
import server.Server;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A batch's announcements opened from the deeplink hub as its owner: listed under date rows, made, searched, approved. */
@RunWith(RobolectricTestRunner.class)
public class AnnouncementsTest {
    private Server server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.startAndPointApp();
        Activity login = Robolectric.buildActivity(LoginLandingActivity.class).setup().get();
        TestServer.signIn(login, server, "9000000001", null);
    }

    @After
    public void tearDown() { server.stop(); }

    private AnnouncementActivity openBatch() {
        DeeplinkModel link = new DeeplinkModel();
        link.setScreen("BATCH_ANNOUNCEMENTS");
        link.setParamOne("1");
        link.setParamTwo("MATH10");
        Intent intent = DeeplinkNavigator.getDeeplinkIntent(ClassplusApplication.getInstance(), link, null);
        return Robolectric.buildActivity(AnnouncementActivity.class, intent).setup().get();
    }

    private static RecyclerView list(Activity screen, int rows) {
        RecyclerView rv = screen.findViewById(R.id.recycler_view);
        TestServer.waitFor(() -> {
            rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
            rv.layout(0, 0, 1000, 4000);
            return rv.getAdapter() != null && rv.getAdapter().getItemCount() == rows;
        });
        return rv;
    }

    @Test
    public void announcementsAreListedMadeAndSearched() {
        AnnouncementActivity screen = openBatch();
        // create header, one date row, the two seeded notices
        RecyclerView rv = list(screen, 4);
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.button_add_notice).performClick();
        Intent create = shadowOf(screen).getNextStartedActivity();
        assertEquals(CreateMessageActivity.class.getName(), create.getComponent().getClassName());
        CreateMessageActivity compose = Robolectric.buildActivity(CreateMessageActivity.class, create).setup().get();
        ((EditText) compose.findViewById(R.id.et_message)).setText("Extra class on Sunday");
        compose.findViewById(R.id.btn_send).performClick();
        TestServer.waitFor(compose::isFinishing);
        JsonObject made = server.store.first("notices", n -> "Extra class on Sunday".equals(n.get("description").getAsString()));
        assertEquals(1, made.get("status").getAsInt());
        // the list reloads: today's row and the new notice come first
        list(screen, 6);
        ((SearchView) screen.findViewById(R.id.search_view)).setQuery("Monday", false);
        list(screen, 3);
    }

    @Test
    public void aCoOwnersAnnouncementWaitsUntilTheOwnerAcceptsIt() {
        JsonObject pending = new JsonObject();
        pending.addProperty("batchId", 1);
        pending.addProperty("tutorUserId", 2);
        pending.addProperty("tutorName", "Ravi Nair");
        pending.addProperty("description", "Lab test moved");
        pending.addProperty("status", 0);
        pending.addProperty("time", "2026-12-02T09:00:00.000Z");
        int id = server.store.insert("notices", pending).get("id").getAsInt();
        AnnouncementActivity screen = openBatch();
        RecyclerView rv = list(screen, 6);
        // newest first: header, its date row, then the pending notice with accept / reject
        rv.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.iv_accept).performClick();
        TestServer.waitFor(() -> server.store.find("notices", id).get("status").getAsInt() == 1);
    }
}
