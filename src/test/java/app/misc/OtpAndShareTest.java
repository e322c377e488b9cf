/*
 * Covers the OTP bottom sheet and the app-sharing dialog, with the login activity as host after
 * sign-in. openSheet shows the sheet and waits until the server has stored an OTP and the sheet
 * holds a session id. Tests then type the stored code, or one sure to differ, and check the verify
 * callbacks and the stored user and OTP records. The share test builds template data by hand,
 * checks what the dialog shows, and checks that its download button writes one PNG.
 */
package app.misc;

import android.Manifest;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.HashMap;

import app.base.ui.ViewModelFactory;
import app.common.utils.DocumentHelper;
import app.otp.OtpBottomSheet;
import app.testing.TestServer;
import co.classplus.app.ClassplusApplication;
import co.classplus.app.data.model.login_signup_otp.OrganizationDetails;
import co.classplus.app.ui.common.appSharability.data.AppSharingData;
import co.classplus.app.ui.common.appSharability.data.TemplateData;
import co.classplus.app.ui.common.loginV2.LoginLandingActivity;
import co.stan.xxnzg.R;
import app.share.ShareCallback;
import app.share.AppSharingDialog;
import permissions.PermissionRequest;
import profileinfo.BottomSheetCallback;
import server.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The OTP sheet (mobile, email with bank details, too many wrong codes) and the share card, signed in as the seeded tutor. */
@RunWith(RobolectricTestRunner.class)
public class OtpAndShareTest {
    private Server server;
    private AppCompatActivity host;
    /**
     * Index 0 counts mobile verifications and index 1 counts email verifications, so each test can
     * check which callback fired.
     */
    private final int[] verified = new int[2];

    @Before
    public void setUp() throws Exception {
        server = TestServer.startAndPointApp();
        // The login activity stays as the host whose fragment manager shows the sheets and whose
        // context builds the dialog.
        host = Robolectric.buildActivity(LoginLandingActivity.class).setup().get();
        TestServer.signIn(host, server, "9000000001", null);
    }

    @After
    public void tearDown() { server.stop(); }

    private OtpBottomSheet openSheet(String email, String mobile, HashMap<String, String> extras) {
        BottomSheetCallback callback = new BottomSheetCallback() {
            @Override public void onMobileVerified() { verified[0]++; }
            @Override public void onEmailVerified() { verified[1]++; }
        };
        OtpBottomSheet sheet = new OtpBottomSheet(ClassplusApplication.getInstance().getGraph().get(ViewModelFactory.class),
                email, callback, "bank_update", mobile, new HashMap<>(extras));
        sheet.show(host.getSupportFragmentManager(), "OtpVerifyBottomSheet");
        // Both conditions are needed: the OTP can be stored before the response reaches the sheet,
        // and the sheet must hold its session id before any code is typed.
        TestServer.waitFor(() -> !server.store.all("userOtps").isEmpty() && sessionIdOf(sheet) != 0);
        return sheet;
    }

    /** The session id the sheet got back from the server (verify calls before it arrive as expired). */
    private static long sessionIdOf(OtpBottomSheet sheet) {
        try {
            java.lang.reflect.Field field = OtpBottomSheet.class.getDeclaredField("sessionId");
            field.setAccessible(true);
            return field.getLong(sheet);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private void enter(OtpBottomSheet sheet, String otp) {
        ((EditText) sheet.requireView().findViewById(R.id.et_enter_otp)).setText(otp);
        sheet.requireView().findViewById(R.id.ll_verify_otp).performClick();
    }

    /**
     * Each test opens one sheet, so the first stored OTP is the one this sheet requested.
     */
    private String sentOtp() { return server.store.all("userOtps").get(0).get("otp").getAsString(); }

    @Test
    public void mobileOtpIsVerifiedByTheServer() {
        OtpBottomSheet sheet = openSheet(null, "9000000001", new HashMap<>());
        enter(sheet, sentOtp());
        TestServer.waitFor(() -> verified[0] == 1);
        // On success the user is marked verified and the OTP record is removed.
        assertEquals(1, server.store.find("users", 1).get("mobileVerified").getAsInt());
        assertTrue(server.store.all("userOtps").isEmpty());
    }

    @Test
    public void emailOtpWithBankDetailsSavesBoth() {
        HashMap<String, String> bank = new HashMap<>();
        bank.put("ifsc_code", "HDFC0000123");
        // With an email and no mobile, the email flow runs, which saves the email and the bank
        // extras together.
        OtpBottomSheet sheet = openSheet("asha@example.com", null, bank);
        enter(sheet, sentOtp());
        TestServer.waitFor(() -> verified[1] == 1);
        JsonObject user = server.store.find("users", 1);
        assertEquals("asha@example.com", user.get("email").getAsString());
        assertEquals("HDFC0000123", user.getAsJsonObject("bankDetails").get("ifsc_code").getAsString());
    }

    @Test
    public void wrongCodesAreFlaggedThenTheSheetCloses() {
        String right = "0000";
        OtpBottomSheet sheet = openSheet(null, "9000000001", new HashMap<>());
        // Picks a code sure to be wrong: if the sent code is "0000", "1111" is typed, otherwise
        // "0000".
        String wrong = sentOtp().equals(right) ? "1111" : right;
        enter(sheet, wrong);
        TestServer.waitFor(() -> sheet.getView() != null && sheet.getView().findViewById(R.id.tv_error_info).getVisibility() == View.VISIBLE);
        assertEquals("Invalid OTP, please try again", ((android.widget.TextView) sheet.requireView().findViewById(R.id.tv_error_info)).getText().toString());
        enter(sheet, wrong);
        // The second wrong code shows the same error text, so the wait is on the server's attempt
        // count instead.
        TestServer.waitFor(() -> server.store.all("userOtps").get(0).get("attempts").getAsInt() == 2);
        enter(sheet, wrong);
        // The third wrong code closes the sheet and deletes the OTP, and no verify callback fires.
        TestServer.waitFor(() -> !sheet.isAdded());
        assertTrue(server.store.all("userOtps").isEmpty());
        assertEquals(0, verified[0]);
    }

    @Test
    public void shareCardShowsItsTemplateAndSavesAPng() {
        TemplateData template = new TemplateData();
        template.setTemplateType("template_type_2");
        template.setAchievedNumber("95");
        template.setSubtitle("Top score in Physics");
        AppSharingData data = new AppSharingData();
        data.setTemplateData(template);
        data.setCta2(new AppSharingData.CtaData("Download", "#000000", null, "#FFFFFF", "#000000"));
        OrganizationDetails org = new OrganizationDetails();
        org.setOrgName("Bright Minds Academy");
        ShareCallback callback = new ShareCallback() {
            public OrganizationDetails getOrganizationDetails() { return org; }
            public void showToast(String message) { ShadowToast.showedToast(message); }
            // Only WRITE_EXTERNAL_STORAGE is reported as granted, so the save needs no permission
            // request and the request methods can do nothing.
            public boolean hasPermission(String permission) { return Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission); }
            public PermissionRequest[] createPermissionRequests(String... permissions) { return new PermissionRequest[0]; }
            public void requestPermissions(int requestCode, PermissionRequest... permissions) { }
        };
        AppSharingDialog dialog = AppSharingDialog.Companion.create(host, data, callback);
        dialog.show();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.clTemplateType2).getVisibility());
        assertEquals("95", ((android.widget.TextView) dialog.findViewById(R.id.type2Achieved)).getText().toString());
        // Showing the dialog copies the organization name from the callback into the template
        // object passed in.
        assertEquals("Bright Minds Academy", template.getOrgName());
        dialog.findViewById(R.id.cta2).performClick();
        // listFiles returns null if the directory does not exist, hence the null check before the
        // count of exactly one PNG.
        File[] saved = new File(DocumentHelper.getSaveDirectory(host)).listFiles((d, name) -> name.endsWith(".png"));
        assertNotNull(saved);
        assertEquals(1, saved.length);
    }
}
