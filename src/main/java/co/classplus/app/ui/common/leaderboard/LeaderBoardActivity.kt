/*
 * Fills the list row view supplied by ListScreen with one leaderboard request made in onCreate.
 * The adapter starts empty and receives the rows when the response arrives. The request is
 * disposed in onDestroy.
 */
package co.classplus.app.ui.common.leaderboard

import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import app.leaderboard.LeaderboardAdapter
import app.tests.host.ListScreen
import co.stan.xxnzg.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/** A batch test's leaderboard: rank, marks, accuracy and time of each student who appeared. */
class LeaderBoardActivity : ListScreen() {

    private val disposables = CompositeDisposable()
    lateinit var adapter: LeaderboardAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        titleView.text = getString(R.string.leaderboard)
        // Starts empty; the request's rows are appended later.
        adapter = LeaderboardAdapter(this, ArrayList())
        findViewById<RecyclerView>(R.id.rv_list_rows).adapter = adapter
        // A missing test id is sent as -1.
        disposables.add(dataManager.getLeaderboard(dataManager.accessToken, intent.getIntExtra("PARAM_BATCH_TEST_ID", -1))
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ adapter.addLeaderboardItems(it.data ?: ArrayList()) }, { showToast(getString(R.string.error_loading)) }))
    }

    override fun onDestroy() {
        disposables.dispose()
        super.onDestroy()
    }
}
