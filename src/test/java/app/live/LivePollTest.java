/*
 * Runs one poll from start to end for a student who joins from home by touch. A live session with
 * tutorId 1 and a tutor token are seeded. Student user 3 joins through the upcoming list and opens
 * Polls. The tutor's poll is posted over HTTP, and the student taps the correct option. The main
 * looper's clock is then run past the countdown. Finally the stored answer, the result message and
 * the counters are checked.
 */
package app.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.time.Duration;

import app.testing.TestServer;
import app.testing.Touch;
import app.testing.User;
import co.stan.xxnzg.R;

/** Job 5 and its rule: a student who joined the class from home answers the tutor's poll by touch within the countdown, then sees the result and its counters. */
// text measured as on a phone (the legacy mode's lines are twice as tall, and the class's course card
// then leaves the panel no room)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner.class)
public class LivePollTest {
    private LiveClass live;

    @After
    public void tearDown() {
        live.close();
    }

    @Test
    public void studentAnswersThePollAndSeesTheCounters() throws Exception {
        live = new LiveClass();
        JsonObject session = new JsonObject();
        for (String[] kv : new String[][]{{"status", "live"}, {"sessionId", "live-1"}, {"streamKey", "s"}}) session.addProperty(kv[0], kv[1]);
        // The integer fields, all 1: batch 1, tutor user 1, course 1, and chat, audio and video
        // on.
        for (String key : new String[]{"batchId", "tutorId", "courseId", "chatEnabled", "audioEnabled", "videoEnabled"}) session.addProperty(key, 1);
        live.server.store.insert("liveSessions", session);
        // A sessions row for token tutor-token, so the poll request below is made as user 1.
        JsonObject tutor = new JsonObject();
        tutor.addProperty("token", "tutor-token");
        tutor.addProperty("userId", 1);
        live.server.store.insert("sessions", tutor);

        // joinFromHome also sets this class to start now, so its Join shows in the upcoming list.
        Activity host = live.joinFromHome("9000000003", "Quadratic equations");
        TestServer.waitFor(() -> host.findViewById(R.id.cl_livesession_side_menu).isShown());
        Touch.tap(host.findViewById(R.id.tvPolls));
        TestServer.waitFor(() -> live.server.store.first("liveParticipants", p -> p.get("userId").getAsInt() == 3) != null); // the poll goes to those in the class
        // correctAnswer 1 is the index of option "4"; duration 5 is the countdown in seconds.
        String poll = "{\"question\":\"2 + 2?\",\"correctAnswer\":1,\"duration\":5,\"optionList\":[{\"index\":\"0\",\"text\":\"3\"},{\"index\":\"1\",\"text\":\"4\"}]}";
        HttpResponse<String> created = HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(live.server.baseUrl() + "v2/live/sessions/live-1/polls"))
                .header("x-access-token", "tutor-token").POST(HttpRequest.BodyPublishers.ofString(poll)).build(), HttpResponse.BodyHandlers.ofString());
        // Posted with Java's own HTTP client, outside the app; 200 means the server accepted the
        // poll.
        assertEquals(200, created.statusCode());

        RecyclerView options = host.findViewById(R.id.option_rv);
        // Both option rows must be present and the second shown before it is tapped.
        TestServer.waitFor(() -> options.getChildCount() == 2 && options.getChildAt(1).isShown());
        assertEquals("Q. 2 + 2?", User.text(host.getWindow().getDecorView(), "Q. 2 + 2?").getText().toString());
        // Taps the option at index 1, the correct one.
        Touch.tap(options.getChildAt(1));
        // Six seconds on the main looper's clock passes the five-second duration, so the countdown
        // ends.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        TestServer.waitFor(() -> !live.server.store.all("livePollAnswers").isEmpty());
        // The stored option is "1", the index that was tapped.
        assertEquals("1", live.server.store.all("livePollAnswers").get(0).get("option").getAsString());
        View screen = host.getWindow().getDecorView();
        // Looked up only for its effect: finding the correct-answer message on screen.
        User.text(screen, host.getString(R.string.you_got_the_correct_answer));
        // the counters under their labels, seen once the panel is scrolled to them
        TextView correct = host.findViewById(R.id.valueCorrectAnswers);
        // Asks the scroll parents to bring the whole counter on screen at once, without animation.
        correct.requestRectangleOnScreen(new Rect(0, 0, correct.getWidth(), correct.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        Rect seen = new Rect();
        // The counter counts as fully seen when its visible rectangle is as tall as the view
        // itself.
        assertTrue(correct.getGlobalVisibleRect(seen) && seen.height() == correct.getHeight() && User.text(screen, "Not attempted").isShown());
        assertEquals("1", correct.getText().toString());
    }
}
