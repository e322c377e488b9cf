package app.start;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.test.core.app.ApplicationProvider;
import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import app.testing.TestServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app the way a user does: the server stand-in on loopback (port: setting server.port),
 * the saved network config that points the app at it, then the manifest's LAUNCHER activity,
 * following each activity it starts; prints the final screen's view tree and writes it as a PNG.
 * Run by StartMain (README). start.mobile (and start.name) sign in on the launcher screen first;
 * start.target (SCREEN[:paramOne[:paramTwo]]) names a screen that is opened from there through the
 * app's deeplink hub, as a drawer option or a card does.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {

    @Test
    public void start() throws Exception {
        android.content.Context context = ApplicationProvider.getApplicationContext();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        List<ResolveInfo> found = context.getPackageManager().queryIntentActivities(main, PackageManager.MATCH_ALL);
        String launcher = found.get(0).activityInfo.name;
        Intent intent = new Intent(main).setClassName(context, launcher);
        String target = System.getProperty("start.target", "");
        server.Server stub = TestServer.startAndPointApp();
        // live classes talk over the stand-in's socket server as well
        app.config.NetworkEnvironment env = co.classplus.app.ClassplusApplication.getInstance().getGraph().getNetworkEnvironment();
        app.config.CompleteConfig config = env.getCompleteConfig();
        config.setChatSocketUrl(server.routes.LiveRoutes.socketUrl());
        env.saveConfig(config);
        env.setCompleteConfig(config);
        env.setCurrentConfig(config.toCurrentConfig());
        Activity activity = followStarts(intent);
        Intent home = TestServer.signInFromSettings(activity, stub);
        if (home != null) activity = followStarts(home);
        if (!target.isEmpty()) {
            // SCREEN[:paramOne[:paramTwo]]: opened from the current screen through the app's deeplink hub
            String[] parts = target.split(":", 3);
            co.classplus.app.data.model.common.deeplink.DeeplinkModel deeplink = new co.classplus.app.data.model.common.deeplink.DeeplinkModel();
            deeplink.setScreen(parts[0]);
            if (parts.length > 1) deeplink.setParamOne(parts[1]);
            if (parts.length > 2) deeplink.setParamTwo(parts[2]);
            if (app.common.utils.DeeplinkNavigator.openDeeplink(activity, deeplink)) {
                activity = followStarts(shadowOf(activity).getNextStartedActivity());
            } else {
                System.out.println("No screen named " + parts[0] + "; screens: " + app.common.utils.DeeplinkNavigator.screenNames());
            }
        }
        if (Boolean.getBoolean("start.drawer") && activity instanceof app.base.ui.MainTabActivity) {
            // -Dstart.drawer=true: home's drawer open, as a tap on the toolbar's menu opens it
            ((app.base.ui.MainTabActivity) activity).getBinding().drawerLayout.openDrawer(androidx.core.view.GravityCompat.START, false);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // -Dstart.find=WORDS: the screen's lists scrolled down until those words are seen
        if (!System.getProperty("start.find", "").isEmpty()) app.testing.Scroll.to(activity, System.getProperty("start.find"));
        File out = new File(System.getProperty("start.out", "target/start"));
        out.mkdirs();
        View root = activity.getWindow().getDecorView();
        StringBuilder tree = new StringBuilder("Screen: " + activity.getClass().getName() + "\n");
        dump(root, 0, tree);
        System.out.println(tree);
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream png = new FileOutputStream(new File(out, "screen.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
        try (FileOutputStream txt = new FileOutputStream(new File(out, "screen.txt"))) {
            txt.write(tree.toString().getBytes("UTF-8"));
        }
        System.out.println("Screenshot: " + new File(out, "screen.png").getAbsolutePath());
        stub.stop();
    }

    /** Starts the activity, then each activity that it starts in turn, and returns the last one. */
    public static Activity followStarts(Intent intent) throws Exception {
        Activity activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        for (int hops = 0; hops < 5; hops++) {
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next == null || next.getComponent() == null) break;
            activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
        }
        return activity;
    }

    private static void dump(View view, int depth, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        out.append("  ".repeat(depth)).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            try { out.append(" #").append(view.getResources().getResourceEntryName(view.getId())); } catch (RuntimeException ignored) { }
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) out.append(" \"").append(((TextView) view).getText()).append('"');
        out.append('\n');
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) dump(group.getChildAt(i), depth + 1, out);
        }
    }
}
