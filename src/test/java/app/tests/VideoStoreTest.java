/*
 * Robolectric test that opens the video store by link as a tutor, waits for its single Featured
 * tab and its three courses, then types a query and waits for the course list to narrow to one.
 * Each step polls with TestServer.waitFor because the tabs and the list fill asynchronously.
 */
package app.tests;

import android.app.Activity;

import com.google.android.material.tabs.TabLayout;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.testing.TestServer;
import co.stan.xxnzg.R;

import static org.junit.Assert.assertEquals;

/** Job 8: the video store's tabs, one course list a tab, searched. */
@RunWith(RobolectricTestRunner.class)
public class VideoStoreTest extends PartTest {

    @Test
    public void tutorSeesTheStoreTabs() throws Exception {
        signIn("9000000001");
        Activity store = openLink("SCREEN_VIDEO_STORE", null);
        TabLayout tabs = store.findViewById(R.id.tab_layout_video_store);
        TestServer.waitFor(() -> tabs.getTabCount() == 1);
        assertEquals("Featured", tabs.getTabAt(0).getText().toString());
        RecyclerView courses = store.findViewById(R.id.rv_courses);
        TestServer.waitFor(() -> courses.getAdapter() != null && courses.getAdapter().getItemCount() == 3);
        ((androidx.appcompat.widget.SearchView) store.findViewById(R.id.search_view)).setQuery("chem", false);
        // The query is set without submitting, so the list narrows on the typed text alone; chem
        // leaves one of the three courses.
        TestServer.waitFor(() -> courses.getAdapter().getItemCount() == 1);
    }
}
