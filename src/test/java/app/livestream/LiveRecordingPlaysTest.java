/*
 * Plays each of a batch's live recordings as a student, reaching them only by touch. The path runs
 * from the drawer's My batches to the batch, then through its details screen's options menu to
 * Live recordings, and from there to each named recording's player screen. The test pulls the
 * ExoPlayer out of each screen's PlayerView and keeps advancing the main looper until the player
 * fails or passes half a second. It then checks for no error, an HLS playlist URI and a
 * 426-pixel-wide video. The field player holds the current one so tearDown can release it if an
 * assertion fails midway.
 */
package app.livestream;

import android.app.Activity;
import android.os.Looper;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import app.testing.OptionsMenu;
import app.testing.TestServer;
import app.testing.Touch;
import app.testing.User;
import app.testing.WaitToSee;
import co.stan.xxnzg.R;
import server.Server;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A student plays her batch's live recordings (HLS playlists) from My batches, by touch. */
@RunWith(RobolectricTestRunner.class)
public class LiveRecordingPlaysTest {
    private Server server;
    private ExoPlayer player;

    @Before
    public void setUp() throws Exception { server = TestServer.startAndPointApp(); }

    @After
    public void tearDown() {
        if (player != null) player.release(); // its thread would play on into the next test
        server.stop();
    }

    @Test
    public void meeraPlaysEachRecordingOfHerBatch() {
        TestServer.deviceDecodesVideo();
        Activity batches = User.fromDrawer(User.signInHome(server, "9000000003"), "My batches");
        Touch.tap(WaitToSee.words(batches, "Class 10 Maths"));
        Activity details = User.next(batches);
        WaitToSee.words(details, "Start date"); // the batch's details, which its menu's options take, are in
        OptionsMenu.tap(details, "Live recordings");
        Activity recordings = User.next(details);
        for (String name : new String[]{"Quadratic equations", "Triangles and similarity"}) {
            Touch.tap(WaitToSee.words(recordings, name));
            Activity screen = User.next(recordings);
            // Kept in the field so a failing assertion still leaves tearDown a player to release.
            player = (ExoPlayer) ((PlayerView) screen.findViewById(R.id.player_view)).getPlayer();
            // A local copy that the lambda can capture.
            ExoPlayer playing = player;
            TestServer.waitFor(() -> {
                // Each poll advances the main looper by 100 ms, and the player's state and
                // position are read from there, so the position would not move without it.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                // An error ends the wait as well, so the assertNull below reports the error rather
                // than a timeout.
                return playing.getPlayerError() != null || playing.getCurrentPosition() > 500;
            });
            assertNull(playing.getPlayerError());
            assertTrue(playing.getCurrentMediaItem().localConfiguration.uri.toString().endsWith(".m3u8"));
            // 426 is the width the test expects of each playlist's video.
            assertTrue(playing.getVideoFormat() != null && playing.getVideoFormat().width == 426);
            player.release();
            // Cleared after release so tearDown does not release the same player a second time.
            player = null;
        }
    }
}
