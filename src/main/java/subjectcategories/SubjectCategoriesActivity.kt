package subjectcategories

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.base.ui.ViewModelFactory
import app.common.utils.DeeplinkNavigator
import app.dynamiccards.CategoryCallback
import co.classplus.app.ClassplusApplication
import co.classplus.app.data.model.common.deeplink.DeeplinkModel
import co.classplus.app.ui.base.BaseActivity

/**
 * Host of the subject-categories sheet (screen SUBJECT_CATEGORIES; the deeplink's first param names
 * the kind of categories): shows it with the deeplink, and closes once it is dismissed, with
 * RESULT_OK after the choice was saved.
 */
class SubjectCategoriesActivity : BaseActivity(), CategoryCallback {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(co.stan.xxnzg.R.string.choose_your_subject)
        supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) {
                if (f is SubjectCategoriesDialog && !isChangingConfigurations) finish()
            }
        }, false)
        if (savedInstanceState == null) {
            val model = intent.getSerializableExtra(DeeplinkNavigator.PARAM_DEEPLINK_MODEL) as DeeplinkModel?
            SubjectCategoriesDialog(model, ClassplusApplication.getInstance().graph.get(ViewModelFactory::class.java), this).show(supportFragmentManager, TAG)
        }
    }

    override fun onCategoriesSubmitted() = setResult(Activity.RESULT_OK)

    companion object {
        const val TAG = "categories"
    }
}
