package app.misc;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.base.ui.ViewModelFactory;
import app.testing.TestServer;
import callrequest.CallRequestDialog;
import co.classplus.app.ClassplusApplication;
import co.classplus.app.data.model.common.deeplink.DeeplinkModel;
import co.classplus.app.ui.common.loginV2.LoginLandingActivity;
import co.stan.xxnzg.R;
import nortaria.NortaRiaDialog;
import server.Server;

import static org.junit.Assert.assertEquals;

/** The call-back sheet and the subject-categories sheet, signed in as the seeded tutor, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SheetsTest {
    private Server server;
    private AppCompatActivity host;

    @Before
    public void setUp() throws Exception {
        server = TestServer.startAndPointApp();
        host = Robolectric.buildActivity(LoginLandingActivity.class).setup().get();
        TestServer.signIn(host, server, "9000000001", null);
    }

    @After
    public void tearDown() { server.stop(); }

    @Test
    public void aCallBackIsRequestedOnTheChosenNumber() {
        CallRequestDialog sheet = CallRequestDialog.Companion.create();
        sheet.show(host.getSupportFragmentManager(), "callback");
        TestServer.waitFor(() -> sheet.getView() != null && ((Spinner) sheet.requireView().findViewById(R.id.spinnerSelectTutor)).getCount() == 2);
        Spinner spinner = sheet.requireView().findViewById(R.id.spinnerSelectTutor);
        spinner.getOnItemSelectedListener().onItemSelected(spinner, spinner, 1, 1);
        assertEquals("9000000002", ((TextView) sheet.requireView().findViewById(R.id.tvSelectNumber)).getText().toString());
        sheet.requireView().findViewById(R.id.btn_continue).performClick();
        TestServer.waitFor(() -> sheet.requireView().findViewById(R.id.clCallMe).getVisibility() == View.GONE);
        assertEquals("9000000002", server.store.all("callbackRequests").get(0).get("mobile").getAsString());
        assertEquals("Request received", ((TextView) sheet.requireView().findViewById(R.id.tvReceivedHeader)).getText().toString());
    }

    @Test
    public void chosenSubjectsAreSaved() {
        int[] submitted = {0};
        NortaRiaDialog sheet = new NortaRiaDialog(new DeeplinkModel(), ClassplusApplication.getInstance().getGraph().get(ViewModelFactory.class),
                () -> submitted[0]++);
        sheet.show(host.getSupportFragmentManager(), "categories");
        TestServer.waitFor(() -> sheet.getView() != null && ((RecyclerView) sheet.requireView().findViewById(R.id.rv_categories)).getAdapter().getItemCount() == 2);
        RecyclerView rv = sheet.requireView().findViewById(R.id.rv_categories);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1000, 1000);
        rv.findViewHolderForAdapterPosition(1).itemView.performClick(); // Maths (Chemistry first)
        sheet.requireView().findViewById(R.id.btn_save).performClick();
        TestServer.waitFor(() -> submitted[0] == 1);
        JsonObject user = server.store.find("users", 1);
        assertEquals("Maths", user.getAsJsonArray("subjectCategories").get(0).getAsString());
    }
}
