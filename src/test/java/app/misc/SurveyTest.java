/*
 * Drives the survey screen, opened through a SURVEY deeplink after a sign-in against a local test
 * server, and checks what the server stores on submit. setUp starts the server, signs in, opens
 * the screen and waits for the question list to hold five rows. The tests find rows through row(),
 * which forces a layout first so view holders exist. Dropdown answers go through pick(), which
 * calls the spinner's listener directly, and the dependent district row is read again after its
 * options arrive.
 */
package app.misc;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.common.utils.DeeplinkNavigator;
import app.survey.SurveyActivity;
import app.testing.TestServer;
import co.classplus.app.ClassplusApplication;
import co.classplus.app.data.model.common.deeplink.DeeplinkModel;
import co.classplus.app.ui.common.loginV2.LoginLandingActivity;
import co.stan.xxnzg.R;
import server.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The survey form from its deeplink: typed, chip and dropdown answers, a multi-level pick loading the next question's options, submitted. */
@RunWith(RobolectricTestRunner.class)
public class SurveyTest {
    /**
     * Started in setUp and stopped in tearDown; its store holds what the app sent, such as the
     * submitted answers.
     */
    private Server server;
    private SurveyActivity screen;
    /**
     * The question list; every row lookup goes through it.
     */
    private RecyclerView rv;

    @Before
    public void setUp() throws Exception {
        // The server must be running and the app pointed at it before any screen is built, or
        // sign-in and the survey fetch would have nothing to reach.
        server = TestServer.startAndPointApp();
        Activity login = Robolectric.buildActivity(LoginLandingActivity.class).setup().get();
        TestServer.signIn(login, server, "9000000003", null);
        DeeplinkModel link = new DeeplinkModel();
        link.setScreen("SURVEY");
        // The navigator builds the SurveyActivity intent from the screen name and this first
        // parameter.
        link.setParamOne("1");
        Intent intent = DeeplinkNavigator.getDeeplinkIntent(ClassplusApplication.getInstance(), link, null);
        screen = Robolectric.buildActivity(SurveyActivity.class, intent).setup().get();
        rv = screen.findViewById(R.id.rv_questions);
        // layout() always returns true, so it sits first only to force a measure and layout on
        // each poll; the wait ends once the adapter reports five questions.
        TestServer.waitFor(() -> layout() && rv.getAdapter() != null && rv.getAdapter().getItemCount() == 5);
    }

    @After
    public void tearDown() { server.stop(); }

    /**
     * Measures the list at exactly 1000 px wide and at most 6000 px tall, then lays it out, so all
     * five rows get view holders; it returns true so it can sit inside a wait condition.
     */
    private boolean layout() {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1000, 6000);
        return true;
    }

    /**
     * findViewHolderForAdapterPosition returns null for rows that have not been laid out, hence
     * the layout first; a null here would throw.
     */
    private View row(int position) { layout(); return rv.findViewHolderForAdapterPosition(position).itemView; }

    /**
     * Question and option are adapter positions; calling the listener skips any wait for the
     * spinner's own selection callback.
     */
    private void pick(int question, int option) {
        Spinner spinner = row(question).findViewById(R.id.spinner);
        spinner.getOnItemSelectedListener().onItemSelected(spinner, null, option, option);
    }

    @Test
    public void answersAreSubmitted() {
        ((EditText) row(0).findViewById(R.id.et_input)).setText("Bengaluru");
        // The second question's answers are a nested list of chips; the click on the radio button
        // of chip position 1 is what sends c12 for that question.
        RecyclerView chips = row(1).findViewById(R.id.rv_options);
        chips.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rb_option).performClick();
        pick(3, 1); // Karnataka: the district question gets its two districts
        // the district row is bound anew when its options come: look it up each time
        TestServer.waitFor(() -> {
            Spinner district = row(4).findViewById(R.id.spinner);
            // Three entries in the district spinner mean its options have come, so pick(4, 2)
            // below can use position 2.
            return district.getAdapter() != null && district.getAdapter().getCount() == 3;
        });
        pick(4, 2); // Mysuru
        // The screen finishes only once the submit is accepted, so isFinishing is the signal that
        // the answers reached the server.
        screen.findViewById(R.id.btn_submit).performClick();
        TestServer.waitFor(screen::isFinishing);
        // Text answers come back as plain strings, while chip and dropdown answers come back as
        // arrays, hence the get(0) calls.
        JsonObject answers = server.store.all("surveyAnswers").get(0).getAsJsonObject("answers");
        assertEquals("Bengaluru", answers.get("city").getAsString());
        assertEquals("c12", answers.getAsJsonArray("class").get(0).getAsString());
        assertEquals("ka", answers.getAsJsonArray("state").get(0).getAsString());
        assertEquals("mys", answers.getAsJsonArray("district").get(0).getAsString());
    }

    @Test
    public void requiredQuestionsMustBeAnswered() {
        ((EditText) row(0).findViewById(R.id.et_input)).setText("Pune");
        // Only the first question is answered, so submit must be refused on the device: a toast
        // and nothing stored.
        screen.findViewById(R.id.btn_submit).performClick();
        assertEquals(screen.getString(R.string.answer_required_questions), ShadowToast.getTextOfLatestToast());
        assertTrue(server.store.all("surveyAnswers").isEmpty());
    }
}
