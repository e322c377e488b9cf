package app.homework.list

import android.content.Context
import android.content.Intent
import android.os.Bundle
import co.classplus.app.ui.base.BaseActivity
import co.stan.xxnzg.R
import students.StudentListActivity

/** Host of a batch's homework list (HomeworkListFragment); a deeplink gives batch id and code as its first two params. */
class HomeworkActivity : BaseActivity(), HomeworkListFragment.HomeworkFragmentListener {

    private var list: HomeworkListFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tests_host)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(R.id.fl_tests_container, HomeworkListFragment.newInstance(
                intent.getStringExtra(PARAM_BATCH_CODE) ?: intent.getStringExtra("PARAM_TWO"), intent.getStringExtra(PARAM_BATCH_NAME),
                intent.getIntExtra(PARAM_BATCH_ID, intent.getStringExtra("PARAM_ONE")?.toIntOrNull() ?: -1), intent.getIntExtra(PARAM_BATCH_OWNER_ID, -1), intent.getParcelableExtra(PARAM_COOWNER_SETTINGS)
            ).also { list = it }).commitNow()
        }
    }

    /** The list loads when its page is shown (onPauseAction), as in a batch's tabs: here once its view exists. */
    override fun onStart() {
        super.onStart()
        list?.onPauseAction()
        list = null
    }

    override fun isAttached(): Boolean = !isFinishing

    override fun isActive(): Boolean = isHostActive()

    /** A fragment's refused action (e.g. faculty without the permission) is told to the user. */
    override fun onFeatureAction(source: Int) = showToast(getString(source))

    /** "Add students" of the empty-batch dialog opens the batch's students. */
    override fun onAddConfirmed() {
        startActivity(Intent(this, StudentListActivity::class.java).putExtra(StudentListActivity.PARAM_BATCH_CODE, intent.getStringExtra(PARAM_BATCH_CODE)))
    }

    override fun setFabVisible(visible: Boolean) {}

    companion object {
        const val PARAM_BATCH_ID = "PARAM_BATCH_ID"
        const val PARAM_BATCH_CODE = "PARAM_BATCH_CODE"
        const val PARAM_BATCH_NAME = "PARAM_BATCH_NAME"
        const val PARAM_BATCH_OWNER_ID = "PARAM_BATCH_OWNER_ID"
        /** The signed-in co-owner's permissions in the batch (none: all allowed). */
        const val PARAM_COOWNER_SETTINGS = "param_coowner_settings"

        @JvmStatic
        fun start(context: Context, batchId: Int, batchCode: String?, batchName: String?, ownerId: Int) {
            context.startActivity(Intent(context, HomeworkActivity::class.java).putExtra(PARAM_BATCH_ID, batchId)
                .putExtra(PARAM_BATCH_CODE, batchCode).putExtra(PARAM_BATCH_NAME, batchName).putExtra(PARAM_BATCH_OWNER_ID, ownerId))
        }
    }
}
