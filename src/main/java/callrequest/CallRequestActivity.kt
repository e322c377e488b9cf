/*
 * Shows the call-back dialog as its only content and finishes once that dialog's fragment is
 * destroyed, except during a configuration change, when the fragment is recreated.
 */
package callrequest

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import co.classplus.app.ui.base.BaseActivity

/** Host of the call-back sheet (screen CALLBACK_REQUEST): shows it, and closes once it is dismissed. */
class CallRequestActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(co.stan.xxnzg.R.string.request_call_back)
        supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) {
                if (f is CallRequestDialog && !isChangingConfigurations) finish()
            }
        }, false)
        // On recreation the fragment manager restores the dialog, so it is shown only on a fresh
        // start to avoid a second copy.
        if (savedInstanceState == null) CallRequestDialog.create().show(supportFragmentManager, TAG)
    }

    companion object {
        const val TAG = "callback"
    }
}
