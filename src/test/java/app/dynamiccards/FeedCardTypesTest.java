/*
 * Checks, against a local test server, that feed cards of every type are served and bound, and
 * follows two of a student's home cards to their screens. The main test signs in a tutor and then
 * a student, opens the store through its deeplink, and waits for both tabs' feeds to hold cards.
 * It then walks each feed row by row, scrolling each row into view until its model stops loading
 * and a holder is bound, and records each holder's view type. The set of recorded types must equal
 * every card type except the one that is never served. The other tests scroll the home feed with
 * showing until a text appears, tap it, and check the started intent or the payments the server
 * stored.
 */
package app.dynamiccards;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

import app.common.utils.TestConstants.DynamicCardType;
import app.testing.TestServer;
import app.dynamiccards.holders.NoneCardViewHolder;
import co.classplus.app.ClassplusApplication;
import co.classplus.app.data.model.dynamiccards.cards.DynamicCardModel;
import co.classplus.app.ui.common.loginV2.LoginLandingActivity;
import co.stan.xxnzg.R;
import server.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** The store's feeds of a tutor and of a student, across their tabs, hold a card of every type, each bound with its content. */
@RunWith(RobolectricTestRunner.class)
public class FeedCardTypesTest {
    private Server server;

    @Before
    public void setUp() throws Exception { server = TestServer.startAndPointApp(); }

    @After
    public void tearDown() { server.stop(); }

    @Test
    public void everyCardTypeIsServedAndBoundInSomeTabOfATutorOrAStudent() {
        // A sorted set, so the final comparison ignores order and repeats, and a failure lists
        // both sides in name order.
        TreeSet<String> bound = new TreeSet<>();
        for (String mobile : new String[] {"9000000001", "9000000003"}) {
            // Each user signs in from a cleared session, so the second sign-in does not start with
            // the first user's session.
            ClassplusApplication.getInstance().getDataManager().clearSession();
            Activity login = Robolectric.buildActivity(LoginLandingActivity.class).setup().get();
            TestServer.signIn(login, server, mobile, null);
            app.store.ui.StoreActivity store = FeedTest.open(app.store.ui.StoreActivity.class, "SCREEN_STORE", null);
            View root = store.getWindow().getDecorView();
            TestServer.waitFor(() -> {
                ViewPager pager = root.findViewById(R.id.viewPager);
                return pager != null && pager.getAdapter() != null && pager.getAdapter().getCount() == 2;
            });
            ViewPager pager = root.findViewById(R.id.viewPager);
            for (int tab = 0; tab < 2; tab++) {
                pager.setCurrentItem(tab);
                // A copy the lambda can capture; after the second tab is selected, both feeds must
                // hold at least one card.
                int loaded = tab + 1;
                // On each poll, layout measures and lays out the window at a fixed size, so newly
                // loaded cards get rows.
                TestServer.waitFor(() -> { FeedTest.layout(root); return feeds(root).stream().filter(f -> f.getAdapter().getItemCount() > 0).count() >= loaded; });
            }
            for (RecyclerView feed : feeds(root)) walk(root, feed, mobile, bound);
        }
        TreeSet<String> all = new TreeSet<>();
        for (DynamicCardType type : DynamicCardType.values()) all.add(type.name());
        all.remove(DynamicCardType.EMPTY_RESOURCE.name()); // its card shows nothing of the data: none is served
        assertEquals(all, bound);
    }

    @Test
    public void aStudentsBundleBannerOpensTheBundleAndBuyNowListsTheGatewaysAndStaysUnpaid() {
        Activity login = Robolectric.buildActivity(LoginLandingActivity.class).setup().get();
        TestServer.signIn(login, server, "9000000003", null);
        Activity home = Robolectric.buildActivity(app.base.ui.MainTabActivity.class, org.robolectric.Shadows.shadowOf(login).getNextStartedActivity()).setup().get();
        View root = home.getWindow().getDecorView();
        View[] banner = new View[1];
        // Each poll lays the window out and calls showing, which scrolls one step when the text is
        // absent; the found view is kept in the array.
        TestServer.waitFor(() -> { FeedTest.layout(root); return (banner[0] = showing(root, "See the bundle")) != null; });
        // Below, the climb goes from the banner's text to the ancestor that is a direct child of a
        // RecyclerView, which is the item the click is sent to.
        View page = banner[0];
        while (!(page.getParent() instanceof RecyclerView)) page = (View) page.getParent();
        page.performClick();
        android.content.Intent bundle = org.robolectric.Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(co.classplus.app.ui.common.recommendcourse.RecommendBundleCourseActivity.class.getName(), bundle.getComponent().getClassName());
        assertEquals("1", bundle.getStringExtra("PARAM_ONE"));

        app.testing.Touch.tap(app.testing.ScrollTo.words(home.findViewById(co.stan.xxnzg.R.id.rv_cards), "Buy now"));
        TestServer.waitFor(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null);
        android.app.Dialog checkout = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        View list = checkout.getWindow().getDecorView();
        TestServer.waitFor(() -> { FeedTest.layout(list); return FeedTest.shows(list, "UPI") && FeedTest.shows(list, "Net banking"); });
        ((View) FeedTest.find(list, "UPI").getParent()).performClick();
        // The click above went to the UPI text's parent, the gateway's row. The server then holds
        // the payment as unpaid with that method, the app shows a toast saying it was not
        // completed, and no purchase is stored for user 3 and course 2.
        TestServer.waitFor(() -> !server.store.all("coursePayments").isEmpty());
        assertEquals("unpaid", server.store.all("coursePayments").get(0).get("status").getAsString());
        assertEquals("UPI", server.store.all("coursePayments").get(0).get("method").getAsString());
        TestServer.waitFor(() -> "Payment was not completed".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        assertEquals(0, server.store.where("coursePurchases", p -> p.get("userId").getAsInt() == 3 && p.getAsJsonObject("course").get("id").getAsInt() == 2).size());
    }

    @Test
    public void aStudentsCourseUpdatesRowOpensTheBoughtCoursesUpdates() {
        Activity login = Robolectric.buildActivity(LoginLandingActivity.class).setup().get();
        TestServer.signIn(login, server, "9000000003", null);
        Activity home = Robolectric.buildActivity(app.base.ui.MainTabActivity.class, org.robolectric.Shadows.shadowOf(login).getNextStartedActivity()).setup().get();
        View root = home.getWindow().getDecorView();
        View[] row = new View[1];
        TestServer.waitFor(() -> { FeedTest.layout(root); return (row[0] = showing(root, "What's new in Class 10 Maths crash course")) != null; });
        View item = row[0];
        while (!(item.getParent() instanceof RecyclerView)) item = (View) item.getParent();
        item.performClick();
        android.content.Intent updates = org.robolectric.Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(courseupdates.CourseUpdatesActivity.class.getName(), updates.getComponent().getClassName());
        assertEquals("1", updates.getStringExtra("PARAM_ONE"));
    }

    /**
     * The first view showing the text, scrolling the home feed down a card at a time until one does;
     * at its end back to its top (a card's content may have come in after it was scrolled past).
     */
    private static View showing(View root, String text) {
        View found = FeedTest.find(root, text);
        if (found != null) return found;
        boolean down = false;
        // A feed that can still scroll down moves 600 px. Null is returned even so; the caller
        // lays out before calling again, which brings the new rows in.
        for (RecyclerView feed : feeds(root)) if (feed.canScrollVertically(1)) { feed.scrollBy(0, 600); down = true; }
        // All feeds are sent back to their top only when none can move further down, so later
        // polls sweep them again.
        if (!down) for (RecyclerView feed : feeds(root)) feed.scrollToPosition(0);
        return null;
    }

    /** Shows each card of the feed in turn until its content is bound; notes its type. */
    private static void walk(View root, RecyclerView feed, String mobile, TreeSet<String> bound) {
        DynamicCardsAdapter adapter = (DynamicCardsAdapter) feed.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Copies the loop index for the lambda, which can capture only effectively final
            // locals.
            int position = i;
            // Seeded with the current model so that the failure message below always has a cache
            // key to name.
            DynamicCardModel[] cards = {adapter.getCards().get(position)};
            RecyclerView.ViewHolder[] shown = new RecyclerView.ViewHolder[1];
            try {
                TestServer.waitFor(() -> {
                    // Scrolls and lays out on every poll, so the row is shown again even after the
                    // feed has moved.
                    feed.scrollToPosition(position);
                    FeedTest.layout(root);
                    cards[0] = adapter.getCards().get(position); // the feed's list as it is now (a load may show it anew)
                    shown[0] = feed.findViewHolderForAdapterPosition(position);
                    // The wait is done once the model has finished loading and the feed has a
                    // holder at that position.
                    return !cards[0].isLoading() && shown[0] != null;
                });
            } catch (AssertionError e) {
                // Rethrows with the user, the card's cache key and its position, and names the
                // condition that never held: no holder at all, or a holder whose model stayed
                // loading.
                throw new AssertionError(mobile + " " + cards[0].getCacheKey() + " at " + position + (shown[0] == null ? " is not shown" : " stays loading"), e);
            }
            DynamicCardModel card = cards[0];
            RecyclerView.ViewHolder holder = shown[0];
            String what = mobile + " " + card.getCacheKey();
            assertFalse(what, card.getHasError());
            // NoneCardViewHolder is what the adapter makes for a view type it does not know, as
            // FeedRulesTest checks with -1.
            assertFalse(what, holder instanceof NoneCardViewHolder);
            // The recorded type comes from the holder's view type, so what counts is what the
            // adapter bound, not only what the model claims.
            bound.add(DynamicCardType.getInstance(holder.getItemViewType()).name());
        }
    }

    private static List<RecyclerView> feeds(View root) {
        List<RecyclerView> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<RecyclerView> out) {
        // Keeps only RecyclerViews that have the feed's id and already have an adapter, then
        // recurses depth first into every child, so feeds come back in tree order.
        if (v.getId() == R.id.rv_cards && v instanceof RecyclerView && ((RecyclerView) v).getAdapter() != null) out.add((RecyclerView) v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }
}
