package app.testing;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import app.config.CompleteConfig;
import app.config.NetworkEnvironment;
import co.classplus.app.ClassplusApplication;
import co.stan.xxnzg.R;
import server.Server;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the server stand-in in this process (port from the setting server.port, else a free
 * one) and saves the network config that points the app at it, as the start command does.
 * Also drives the sign-in screen the way a user does.
 */
public final class TestServer {
    private TestServer() { }

    public static Server startAndPointApp() throws IOException {
        forgetEarlierScreensBroadcasts();
        forgetEarlierTestsFileRoots();
        Server server = Server.start(Integer.getInteger(Server.PORT_PROPERTY, 0));
        pointAppAt(server.baseUrl());
        return server;
    }

    /**
     * The app's local broadcasts go to this test's screens alone: LocalBroadcastManager keeps its
     * receivers in a static that outlives a test, and an earlier test's screens, never destroyed,
     * still took them (a homework's "submitted" reloaded stale details screens too).
     */
    private static void forgetEarlierScreensBroadcasts() {
        try {
            java.lang.reflect.Field instance = androidx.localbroadcastmanager.content.LocalBroadcastManager.class.getDeclaredField("mInstance");
            instance.setAccessible(true);
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * FileProvider keeps the folders it hands out, per authority, in a static that outlives a test,
     * while each test's app gets new ones: a file of this test's app was then outside every root.
     */
    private static void forgetEarlierTestsFileRoots() {
        try {
            java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((java.util.Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Saves (network_config.txt) and loads a config whose every URL is the given server, but for the
     * app-wide socket (liveSocketUrl): the stand-in's socket server.
     */
    public static void pointAppAt(String baseUrl) {
        ClassplusApplication app = ClassplusApplication.getInstance();
        NetworkEnvironment env = app.getGraph().getNetworkEnvironment();
        CompleteConfig config = CompleteConfig.forServer(baseUrl, app.getString(R.string.classplus_org_id),
                app.getString(R.string.classplus_org_code), "1.8.2.1");
        config.setLiveSocketUrl(server.routes.LiveRoutes.socketUrl());
        env.saveConfig(config);
        env.setCompleteConfig(config);
        env.setCurrentConfig(config.toCurrentConfig());
    }

    /** Runs the main looper until the condition holds (server calls answer on other threads). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            try { Thread.sleep(10); } catch (InterruptedException e) { throw new AssertionError(e); }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Types the mobile number and asks for an OTP; returns the OTP that the server made. */
    public static String requestOtp(Activity login, Server server, String mobile) {
        ((EditText) login.findViewById(R.id.et_mobile)).setText(mobile);
        Touch.tap(login.findViewById(R.id.btn_get_otp));
        waitFor(() -> login.findViewById(R.id.ll_otp).getVisibility() == View.VISIBLE);
        return server.store.first("otps", o -> mobile.equals(o.get("mobile").getAsString())).get("otp").getAsString();
    }

    public static void enterOtp(Activity login, String otp) {
        ((EditText) login.findViewById(R.id.et_otp)).setText(otp);
        Touch.tap(login.findViewById(R.id.btn_verify));
    }

    /**
     * For the start command: when the setting start.mobile names a number, signs in with it on the
     * launcher screen (registering as start.name when new) and returns the intent of the screen it
     * opens (home); else null.
     */
    public static android.content.Intent signInFromSettings(Activity launcher, Server server) {
        String mobile = System.getProperty("start.mobile", "");
        if (mobile.isEmpty() || launcher.findViewById(R.id.et_mobile) == null) return null;
        signIn(launcher, server, mobile, System.getProperty("start.name", "New user"));
        System.out.println("Signed in as " + mobile + "; the server holds "
                + server.store.first("users", u -> mobile.equals(u.get("mobile").getAsString())));
        return shadowOf(launcher).getNextStartedActivity();
    }

    /**
     * The whole sign-in on the launcher screen: number, the server's OTP, and registration under
     * the given name when the number is new. Returns when the session is stored.
     */
    public static void signIn(Activity login, Server server, String mobile, String name) {
        enterOtp(login, requestOtp(login, server, mobile));
        waitFor(() -> ClassplusApplication.getInstance().getDataManager().isUserLoggedIn()
                || login.findViewById(R.id.ll_register).getVisibility() == View.VISIBLE);
        if (!ClassplusApplication.getInstance().getDataManager().isUserLoggedIn()) {
            ((EditText) login.findViewById(R.id.et_name)).setText(name);
            Touch.tap(login.findViewById(R.id.btn_register));
            waitFor(() -> ClassplusApplication.getInstance().getDataManager().isUserLoggedIn());
        }
    }

    /**
     * The device's H.264 (video/avc) decoder, which Robolectric's codec list lacks: the app's player
     * then takes the video tracks of a stream as a phone does (Robolectric's codec passes the samples through).
     */
    public static void deviceDecodesVideo() {
        int[] profiles = {android.media.MediaCodecInfo.CodecProfileLevel.AVCProfileBaseline,
            android.media.MediaCodecInfo.CodecProfileLevel.AVCProfileMain, android.media.MediaCodecInfo.CodecProfileLevel.AVCProfileHigh};
        android.media.MediaCodecInfo.CodecProfileLevel[] levels = new android.media.MediaCodecInfo.CodecProfileLevel[profiles.length];
        for (int i = 0; i < profiles.length; i++) {
            levels[i] = new android.media.MediaCodecInfo.CodecProfileLevel();
            levels[i].profile = profiles[i];
            levels[i].level = android.media.MediaCodecInfo.CodecProfileLevel.AVCLevel51;
        }
        org.robolectric.shadows.ShadowMediaCodecList.addCodec(org.robolectric.shadows.MediaCodecInfoBuilder.newBuilder()
            .setName("device.avc.decoder").setIsEncoder(false)
            .setCapabilities(org.robolectric.shadows.MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder()
                .setMediaFormat(android.media.MediaFormat.createVideoFormat("video/avc", 1920, 1080)).setIsEncoder(false)
                .setProfileLevels(levels)
                .setColorFormats(new int[] {android.media.MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible}).build())
            .build());
        // the player keeps what it found of the device's decoders: an earlier test's search found none
        androidx.media3.exoplayer.mediacodec.MediaCodecUtil.clearDecoderInfoCache();
    }
}
