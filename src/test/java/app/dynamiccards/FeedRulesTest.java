/*
 * Tests the feed's rules without a server. An adapter built on a themed context, with a callback
 * that does nothing, is checked for the holder class each card type gets and for the inserted
 * range it reports when cards are appended. The app's version comparison is checked on a few
 * pairs.
 */
package app.dynamiccards;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.common.utils.TestConstants.DynamicCardType;
import app.update.AppUpdateHelper;
import app.dynamiccards.holders.FreeContentsFooterViewHolder;
import app.dynamiccards.holders.TabbedCardViewHolder;
import app.dynamiccards.holders.*;
import co.classplus.app.data.model.dynamiccards.Feedback.FeedbackModel;
import co.classplus.app.data.model.dynamiccards.cards.DynamicCardModel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The rules the feed rests on: card type to holder and content model, appends, version order. */
@RunWith(RobolectricTestRunner.class)
public class FeedRulesTest {
    /**
     * A Material Components theme wraps the application context, so card layouts that use Material
     * widgets can inflate.
     */
    private final Context context = new ContextThemeWrapper(ApplicationProvider.getApplicationContext(),
            com.google.android.material.R.style.Theme_MaterialComponents_Light);

    private DynamicCardsAdapter adapter(ArrayList<DynamicCardModel> cards) {
        // The callback is a dynamic proxy that answers every call with null.
        return new DynamicCardsAdapter(context, cards, "home", (AdapterCallback) java.lang.reflect.Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class[]{AdapterCallback.class}, (p, m, a) -> null));
    }

    @Test
    public void eachCardTypeGetsItsHolder() {
        DynamicCardsAdapter adapter = adapter(new ArrayList<>());
        FrameLayout parent = new FrameLayout(context);
        Object[][] expected = {
            {DynamicCardType.EZ_CREDIT, EzCredCardViewHolder.class}, {DynamicCardType.INFO_2, InfoCardViewHolder.class},
            {DynamicCardType.TEXT_LIST, TextListCardHolder.class}, {DynamicCardType.BANNER_CAROUSEL, ContentCarouselCardHolder.class},
            {DynamicCardType.FEEDBACK_STAR, FeedbackRatingHolder.class}, {DynamicCardType.BUY_NOW_PAYMENT_CARD, TabbedCardViewHolder.class},
            {DynamicCardType.CONTENT_LISTING, FreeContentsFooterViewHolder.class}, {DynamicCardType.UPCOMING_LIVE_CLASSES, UpcomingLiveClassesCardViewHolder.class},
        };
        for (Object[] e : expected) {
            // View types are the enum's ordinals, so reordering DynamicCardType changes which
            // holder each number gets.
            RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(parent, ((DynamicCardType) e[0]).ordinal());
            // Compares exact classes, so a subclass of the expected holder fails.
            assertEquals(e[0].toString(), e[1], holder.getClass());
        }
        // Every type has a holder of its own; an unknown one an empty row.
        for (DynamicCardType type : DynamicCardType.values())
            assertTrue(type.toString(), !(adapter.onCreateViewHolder(parent, type.ordinal()) instanceof NoneCardViewHolder));
        // -1 is not an ordinal, so it stands for an unknown type and gets the empty row.
        assertEquals(NoneCardViewHolder.class, adapter.onCreateViewHolder(parent, -1).getClass());
        // The presenter parses FEEDBACK_OPTIONS content as FeedbackModel.
        assertEquals(FeedbackModel.class, StoreTabContentPresenter.modelClassOf(DynamicCardType.FEEDBACK_OPTIONS));
    }

    @Test
    public void appendedCardsAreReportedAtTheirPlace() {
        ArrayList<DynamicCardModel> cards = new ArrayList<>();
        // One card is already in the list, so the appended cards start at index 1.
        cards.add(new DynamicCardModel());
        DynamicCardsAdapter adapter = adapter(cards);
        List<int[]> inserted = new ArrayList<>();
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override public void onItemRangeInserted(int start, int count) { inserted.add(new int[]{start, count}); }
        });
        ArrayList<DynamicCardModel> more = new ArrayList<>();
        more.add(new DynamicCardModel());
        more.add(new DynamicCardModel());
        adapter.addCards(more);
        assertEquals(1, inserted.get(0)[0]);
        // The two appended cards arrive as one range, start 1 and count 2, for a total of 3.
        assertEquals(2, inserted.get(0)[1]);
        assertEquals(3, adapter.getItemCount());
    }

    @Test
    public void versionsCompareByTheirParts() {
        // Parts compare as numbers: 10 beats 9, although "10" sorts before "9" as text. A result
        // of 1 means the first version is newer.
        assertEquals(1, AppUpdateHelper.INSTANCE.compareVersions("1.2.10", "1.2.9"));
        // 8 is less than 10, so the second version is newer and the result is 2.
        assertEquals(2, AppUpdateHelper.INSTANCE.compareVersions("1.8.2", "1.10"));
        // A missing part counts as zero, so 2.0 equals 2.0.0.
        assertEquals(0, AppUpdateHelper.INSTANCE.compareVersions("2.0", "2.0.0"));
        // A null first version gives 0.
        assertEquals(0, AppUpdateHelper.INSTANCE.compareVersions(null, "1.0"));
    }
}
