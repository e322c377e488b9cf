package app.ui.studentprofile

import android.os.Bundle
import app.profile.info.InfoFragment
import app.userprofile.batch.BatchesFragment
import co.classplus.app.ui.base.BaseActivity
import co.stan.xxnzg.R

/**
 * Host of a user's profile (deeplink SCREEN_STUDENT_PROFILE: the first param is the user id, the
 * signed-in user's own without it; the second the tab to open).
 */
class StudentProfileActivity : BaseActivity(), StudentProfileFragment.OnProfileImageChangeListener,
    InfoFragment.OnFragmentInteractionListener, BatchesFragment.EmptyStateListener {

    private val profile get() = supportFragmentManager.findFragmentById(R.id.fl_tests_container) as StudentProfileFragment?

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tests_host)
        if (savedInstanceState == null) {
            val userId = intent.getStringExtra("PARAM_ONE")?.toIntOrNull() ?: dataManager.userId
            supportFragmentManager.beginTransaction().replace(R.id.fl_tests_container,
                // The profile is this screen's only page, so it loads as soon as its view is ready.
                StudentProfileFragment.newInstance(userId, intent.getStringExtra("PARAM_TWO") ?: "").apply { hasPendingAction = true }).commitNow()
        }
    }

    /** The new photo shows in the profile's header already; the host has nothing else showing it. */
    override fun onProfileImageChanged() {}

    /** The Info tab renamed the user: the header follows. */
    override fun onUserNameUpdated(name: String) {
        profile?.setUserName(name)
    }

    /** The Batches tab shows its own empty state. */
    override fun setEmptyVisible(isVisible: Boolean) {}
}
