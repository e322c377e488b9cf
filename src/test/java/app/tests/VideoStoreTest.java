package app.tests;

import android.app.Activity;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.testing.TestServer;
import co.stan.xxnzg.R;

import static org.junit.Assert.assertEquals;

/** Job 8: the video store's tabs, one course list a tab. */
@RunWith(RobolectricTestRunner.class)
public class VideoStoreTest extends PartTest {

    @Test
    public void tutorSeesTheStoreTabs() throws Exception {
        signIn("9000000001");
        Activity store = openLink("SCREEN_VIDEO_STORE", null);
        TabLayout tabs = store.findViewById(R.id.tab_layout_video_store);
        TestServer.waitFor(() -> tabs.getTabCount() == 2);
        assertEquals("All courses", tabs.getTabAt(0).getText().toString());
        assertEquals("Free", tabs.getTabAt(1).getText().toString());
    }
}
