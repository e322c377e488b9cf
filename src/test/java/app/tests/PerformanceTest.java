package app.tests;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.testing.TestServer;
import co.stan.xxnzg.R;

import static org.junit.Assert.assertEquals;

/** Job 7: a student's performance tab lists the marked tests with their scores. */
@RunWith(RobolectricTestRunner.class)
public class PerformanceTest extends PartTest {

    @Test
    public void studentSeesTheirMarkedTests() throws Exception {
        server.store.find("batchTests", 1).addProperty("maxMarks", 50);
        JsonObject m = new JsonObject();
        m.addProperty("batchTestId", 1);
        m.addProperty("studentId", 1);
        m.addProperty("marks", 40);
        m.addProperty("isPresent", 1);
        server.store.insert("testMarks", m);
        signIn("9000000003");
        Activity tab = openLink("SCREEN_STUDENT_PERFORMANCE", null);
        TestServer.waitFor(() -> tab.findViewById(R.id.recyclerView) != null
                && ((RecyclerView) tab.findViewById(R.id.recyclerView)).getChildCount() == 5); // after the two seeded marked tests
        RecyclerView rows = tab.findViewById(R.id.recyclerView);
        assertEquals("Unit test 1", ((TextView) rows.getChildAt(4).findViewById(R.id.name)).getText().toString());
        assertEquals("40.00/50.00", ((TextView) rows.getChildAt(4).findViewById(R.id.marks)).getText().toString());
    }
}
