package app.misc;

import android.app.Activity;
import android.os.Bundle;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;

import announcement.preview.AnnouncementPreviewPresenterImpl;
import announcement.preview.AnnouncementPreviewView;
import app.notification.NotificationPresenter;
import app.notification.NotificationView;
import app.settings.SettingsPresenter;
import app.settings.SettingsView;
import app.testing.TestServer;
import app.users.UserListPresenter;
import app.users.UserListView;
import co.classplus.app.ClassplusApplication;
import co.classplus.app.data.DataManager;
import co.classplus.app.data.model.notification.SmsCountModel;
import co.classplus.app.data.model.user.DeleteUserApiModel;
import co.classplus.app.ui.common.loginV2.LoginLandingActivity;
import server.Server;
import co.classplus.app.data.model.chatV2.ChatUser;
import co.classplus.app.data.model.chatV2.RecipientFiltersModel;
import obriza.ObriZaPresenter;
import obriza.ObriZaView;
import welmevan.WelmeVanViewModel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/** The misc part's presenters and view models, signed in as the seeded tutor, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MiscTest {
    private Server server;
    private DataManager dm;
    private final int[] done = new int[1];

    @Before
    public void setUp() throws Exception {
        server = TestServer.startAndPointApp();
        Activity login = Robolectric.buildActivity(LoginLandingActivity.class).setup().get();
        TestServer.signIn(login, server, "9000000001", null);
        dm = ClassplusApplication.getInstance().getDataManager();
    }

    @After
    public void tearDown() { server.stop(); }

    private <T> T make(Class<T> type) { return ClassplusApplication.getInstance().getGraph().get(type); }

    private void awaitDone(int count) { TestServer.waitFor(() -> done[0] >= count); }

    private class PreviewView implements AnnouncementPreviewView {
        public void showProgress() { }
        public void hideProgress() { }
        public void showError(int resId) { done[0]++; }
        public void onAnnouncementDeleted() { done[0]++; }
        public void onAnnouncementEdited(String description) { done[0]++; }
        public String getAnnouncementTitle() { return ""; }
    }

    @SuppressWarnings("unchecked")
    private AnnouncementPreviewPresenterImpl<AnnouncementPreviewView> preview() {
        AnnouncementPreviewPresenterImpl<AnnouncementPreviewView> p = make(AnnouncementPreviewPresenterImpl.class);
        p.onAttach(new PreviewView());
        return p;
    }

    private JsonObject notice(int id) { return server.store.find("notices", id); }

    @Test
    public void announcementIsEditedThenDeleted() {
        AnnouncementPreviewPresenterImpl<AnnouncementPreviewView> p = preview();
        p.editOnlineCourseAnnouncement(null, 1, "Chapter 4 test instead", null);
        awaitDone(1);
        assertEquals("Chapter 4 test instead", notice(1).get("description").getAsString());
        p.deleteAnnouncement(1);
        awaitDone(2);
        assertNull(notice(1));
    }

    @Test
    public void retryingAFailedEditEditsAndNeverDeletes() {
        notice(2).addProperty("tutorUserId", 2); // another tutor's: the edit is refused
        AnnouncementPreviewPresenterImpl<AnnouncementPreviewView> p = preview();
        p.editOnlineCourseAnnouncement(null, 2, "Holiday moved", null);
        awaitDone(1);
        assertEquals("No class on Monday", notice(2).get("description").getAsString());
        notice(2).addProperty("tutorUserId", 1); // now hers: the retry goes through
        p.retryRequest(p.getRetryBundle(), p.getRetryTag());
        awaitDone(2);
        assertNotNull(notice(2));
        assertEquals("Holiday moved", notice(2).get("description").getAsString());
    }

    private class Settings implements SettingsView {
        boolean loading;
        public void showLoading() { loading = true; }
        public void hideLoading() { loading = false; done[0]++; }
        public void showToast(int resId) { }
        public void onGroupStudyUpdateFailed() { }
        public void onEmailUpdateFailed() { }
        public void onSmsUpdateFailed() { }
        public void onDeviceRemoved() { }
    }

    @Test
    @SuppressWarnings("unchecked")
    public void settingsToggleIsSavedOnTheServerAndHere_deviceLimitCheckStays() {
        SettingsPresenter<SettingsView> p = make(SettingsPresenter.class);
        Settings view = new Settings();
        p.onAttach(view);
        p.updateEmailSetting(false);
        awaitDone(1);
        assertEquals(0, server.store.find("users", 1).get("email").getAsInt());
        assertFalse(p.isEmailEnabled());
        // No device hash id: not registered, nothing to remove, and no loader left up.
        assertFalse(p.isDeviceRegistered());
        p.removeDevice();
        assertFalse(view.loading);
    }

    @Test
    public void batchTimingsArePagedAndAClassIsDeleted() {
        WelmeVanViewModel vm = make(WelmeVanViewModel.class);
        vm.setSelectedIndex(1);
        vm.fetchTimings(true);
        TestServer.waitFor(() -> vm.getTimingsStatusLiveData().getValue() != null && vm.getTimingsStatusLiveData().getValue().getData() != null);
        assertEquals(2, vm.getTimingsStatusLiveData().getValue().getData().getSecond().size());
        assertFalse(vm.getHasMore());
        vm.setBatchId(1);
        vm.deleteClass();
        TestServer.waitFor(() -> vm.getDeleteStatusLiveData().getValue().getData() != null);
        assertEquals(1, server.store.find("batches", 1).getAsJsonArray("timings").size());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void usersListIsPagedByTypeAndUsersAreDeleted() {
        DeleteUserApiModel.DeleteUsersData[] shown = new DeleteUserApiModel.DeleteUsersData[1];
        UserListPresenter<UserListView> p = make(UserListPresenter.class);
        p.onAttach(new UserListView() {
            public void showProgressDialog() { }
            public void dismissProgressDialog() { }
            public void showUsers(DeleteUserApiModel.DeleteUsersData data) { shown[0] = data; done[0]++; }
            public void onUsersDeleted() { done[0]++; }
        });
        p.fetchUsers("Parents");
        awaitDone(1);
        assertEquals(1, shown[0].getUsers().size());
        assertEquals("Sunita Iyer", shown[0].getUsers().get(0).getName());
        p.deleteUsers(new ArrayList<>(Arrays.asList(6)));
        awaitDone(2);
        assertNull(server.store.find("users", 6));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void notificationIsCreatedAndItsSmsCounted() {
        SmsCountModel.SmsCountDetailModel[] count = new SmsCountModel.SmsCountDetailModel[1];
        NotificationPresenter<NotificationView> p = make(NotificationPresenter.class);
        p.onAttach(new NotificationView() {
            public void showLoading() { }
            public void hideLoading() { }
            public void showToast(String message) { }
            public void showSmsCount(SmsCountModel.SmsCountDetailModel detail) { count[0] = detail; done[0]++; }
            public void onSuccess() { done[0]++; }
        });
        p.createNotification("{\"message\":\"Fees due Friday\",\"type\":\"sms\"}");
        awaitDone(1);
        assertEquals("Fees due Friday", server.store.all("notifications").get(0).get("message").getAsString());
        p.fetchSmsCount(new String(new char[200]).replace('\0', 'a'), "sms");
        awaitDone(2);
        assertEquals(2, count[0].getSmsCount());
        Calendar past = Calendar.getInstance();
        past.add(Calendar.MINUTE, -1);
        assertEquals(true, p.isPast(past));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void recipientsOfABatchArePickedAndMadeAGroup() {
        ArrayList<ChatUser> users = new ArrayList<>();
        ObriZaPresenter<ObriZaView> p = make(ObriZaPresenter.class);
        p.onAttach(new ObriZaView() {
            public void showLoading() { }
            public void hideLoading() { }
            public void showToast(String message) { }
            public void updateFilters(boolean refresh, RecipientFiltersModel filters) { }
            public void updateUsers(boolean append, ArrayList<ChatUser> page, int total, int allowed, boolean teachers) { users.addAll(page); done[0]++; }
            public void closeScreen() { done[0]++; }
        });
        p.fetchUsers("1", true, null, new java.util.HashSet<>(Arrays.asList(1)), new java.util.HashSet<>(), new java.util.HashSet<>(), new java.util.HashSet<>(Arrays.asList(1)), false);
        awaitDone(1);
        assertEquals(2, users.size());
        assertFalse(p.getHasMore());
        java.util.HashMap<Integer, ChatUser> chosen = new java.util.HashMap<>();
        chosen.put(users.get(0).getUserId(), users.get(0));
        p.createGroup(null, chosen, 1);
        awaitDone(2);
        assertEquals(users.get(0).getUserId(), server.store.all("chatGroups").get(0).getAsJsonArray("participantIdList").get(0).getAsInt());
    }
}
