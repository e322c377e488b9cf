package app.live;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.time.Duration;

import app.testing.TestServer;
import co.stan.xxnzg.R;

/** Job 5 and its rule: a student answers the tutor's poll within the countdown, then sees the result. */
@RunWith(RobolectricTestRunner.class)
public class LivePollTest {
    private LiveClass live;

    @After
    public void tearDown() {
        live.close();
    }

    @Test
    public void studentAnswersThePollAndSeesTheResult() throws Exception {
        live = new LiveClass();
        live.signIn("9000000005");
        JsonObject session = new JsonObject();
        for (String[] kv : new String[][]{{"status", "live"}, {"sessionId", "live-1"}, {"streamKey", "s"}}) session.addProperty(kv[0], kv[1]);
        for (String key : new String[]{"batchId", "tutorId", "courseId", "chatEnabled", "audioEnabled", "videoEnabled"}) session.addProperty(key, 1);
        live.server.store.insert("liveSessions", session);
        JsonObject tutor = new JsonObject();
        tutor.addProperty("token", "tutor-token");
        tutor.addProperty("userId", 1);
        live.server.store.insert("sessions", tutor);

        Activity host = live.openClass(1, "Class 10 Maths");
        TestServer.waitFor(() -> host.findViewById(R.id.cl_livesession_side_menu).isShown());
        host.findViewById(R.id.tvPolls).performClick();
        TestServer.waitFor(() -> live.server.store.first("liveParticipants", p -> p.get("userId").getAsInt() == 5) != null); // the poll goes to those in the class
        String poll = "{\"question\":\"2 + 2?\",\"correctAnswer\":1,\"duration\":5,\"optionList\":[{\"index\":\"0\",\"text\":\"3\"},{\"index\":\"1\",\"text\":\"4\"}]}";
        HttpResponse<String> created = HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(live.server.baseUrl() + "v2/live/sessions/live-1/polls"))
                .header("x-access-token", "tutor-token").POST(HttpRequest.BodyPublishers.ofString(poll)).build(), HttpResponse.BodyHandlers.ofString());
        assertEquals(200, created.statusCode());

        RecyclerView options = host.findViewById(R.id.option_rv);
        TestServer.waitFor(() -> {
            options.measure(android.view.View.MeasureSpec.makeMeasureSpec(480, android.view.View.MeasureSpec.EXACTLY), 0);
            options.layout(0, 0, 480, options.getMeasuredHeight());
            return options.getChildCount() == 2;
        });
        assertEquals("Q. 2 + 2?", ((TextView) host.findViewById(R.id.question_tv)).getText().toString());
        options.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        TestServer.waitFor(() -> !live.server.store.all("livePollAnswers").isEmpty());
        assertEquals("You got the correct answer", ((TextView) host.findViewById(R.id.tvTimerPortrait)).getText().toString());
        assertEquals("1", live.server.store.all("livePollAnswers").get(0).get("option").getAsString());
        assertEquals("1", ((TextView) host.findViewById(R.id.valueCorrectAnswers)).getText().toString());
    }
}
