package app.misc;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.common.utils.TestConstants;
import co.classplus.app.data.model.base.NameId;
import co.classplus.app.ui.common.videostore.syvotia.allfilters.AllFiltersActivity;
import co.stan.xxnzg.R;
import syvotia.FilterModel;
import syvotia.SyvoTiaBottomSheet;
import syvotia.SyvoTiaItemAdapter;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The filters sheet: a check tap reports once; apply hands edited copies (the caller's filters untouched); clear empties them. */
@RunWith(RobolectricTestRunner.class)
public class FiltersTest {

    private static void layout(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1000, 2000);
    }

    @Test
    public void checkTapReportsOnce() {
        int[] reports = new int[1];
        AllFiltersActivity host = Robolectric.buildActivity(AllFiltersActivity.class).setup().get();
        SyvoTiaItemAdapter adapter = new SyvoTiaItemAdapter(7, true, TestConstants.FilterType.CHECK,
                new ArrayList<>(List.of(new NameId("Maths", 1))), new SyvoTiaItemAdapter.Listener() {
            public void onItemChecked(int filterId, NameId item, boolean isChecked) { reports[0]++; }
            public void onRangeSelected(int filterId, int min, int max, int defaultMin, int defaultMax) { }
        });
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(host), 0);
        adapter.onBindViewHolder(holder, 0);
        holder.itemView.findViewById(R.id.llItem).performClick();
        assertEquals(1, reports[0]);
        assertTrue(adapter.getSelectedItems().containsKey(1));
    }

    @Test
    public void applyHandsEditedCopies_clearEmptiesThem() {
        AllFiltersActivity host = Robolectric.buildActivity(AllFiltersActivity.class).setup().get();
        FilterModel subject = new FilterModel(7, "Subject", "check",
                new ArrayList<>(List.of(new NameId("Maths", 1), new NameId("Physics", 2))), new HashMap<>(), true);
        List<FilterModel> applied = new ArrayList<>();
        SyvoTiaBottomSheet sheet = new SyvoTiaBottomSheet();
        sheet.setFilters(new ArrayList<>(List.of(subject)));
        sheet.setListener(applied::addAll);
        sheet.show(host.getSupportFragmentManager(), "filters");
        shadowOf(getMainLooper()).idle();

        RecyclerView rows = sheet.requireView().findViewById(R.id.rvSyvoTia);
        layout(rows);
        RecyclerView values = rows.getChildAt(0).findViewById(R.id.rv_filter_values);
        layout(values);
        values.getChildAt(1).findViewById(R.id.llItem).performClick();
        sheet.requireView().findViewById(R.id.btn_apply_filter).performClick();
        assertEquals(List.of(2), new ArrayList<>(applied.get(0).getSelectedIds().keySet()));
        assertTrue(subject.getSelectedIds().isEmpty());

        SyvoTiaBottomSheet again = new SyvoTiaBottomSheet();
        again.setFilters(new ArrayList<>(applied));
        applied.clear();
        again.setListener(applied::addAll);
        again.show(host.getSupportFragmentManager(), "filters2");
        shadowOf(getMainLooper()).idle();
        again.requireView().findViewById(R.id.clear_filters).performClick();
        again.requireView().findViewById(R.id.btn_apply_filter).performClick();
        assertTrue(applied.get(0).getSelectedIds().isEmpty());
    }
}
