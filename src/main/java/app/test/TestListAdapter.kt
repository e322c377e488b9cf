/*
 * Flattens a list of tests into rows for one RecyclerView: setTests groups them by testDateType
 * and puts a status header row before each group's cards. getItemViewType reports each row's type,
 * onCreateViewHolder picks the header or card holder from it, and onBindViewHolder hands the row
 * and the shared listener to that holder.
 */
package app.test

import android.view.ViewGroup
import co.classplus.app.data.model.base.TestBaseModel
import androidx.recyclerview.widget.RecyclerView

/** A batch's tests grouped under upcoming / ongoing / completed headers. */
class TestListAdapter(private val listener: TestInteractionListener) :
    RecyclerView.Adapter<TestListViewHolder>() {

    private val rows = ArrayList<TestUiModel>()

    fun setTests(tests: List<TestBaseModel>) {
        rows.clear()
        // groupBy keeps the input order inside each group, and toSortedMap orders groups by key.
        // For example, keys 2, 0, 2 give header 0 and its test, then header 2 and its two tests.
        // An empty list gives no rows at all, not even headers.
        tests.groupBy { it.testDateType }.toSortedMap().forEach { (status, group) ->
            rows.add(TestStatusUiModel(status))
            group.forEach { rows.add(TestItemUiModel(it)) }
        }
        // The whole list is rebuilt on each call, so every row is redrawn.
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int) = rows[position].viewType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TestListViewHolder =
        if (viewType == TYPE_STATUS) TestStatusViewHolder.create(parent) else TestViewHolder.create(parent)

    override fun onBindViewHolder(holder: TestListViewHolder, position: Int) =
        holder.bind(rows[position], listener)

    override fun getItemCount() = rows.size
}
