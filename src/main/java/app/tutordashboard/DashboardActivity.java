/*
 * Hosts TutorDashboardFragment in a FrameLayout built in code. The container gets a fresh id. If
 * the fragment manager already holds a TutorDashboardFragment after recreation, the container
 * takes that fragment's id so the restored fragment finds its container. A new fragment is added
 * only on first creation.
 */
package app.tutordashboard;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import co.classplus.app.ui.base.BaseActivity;

/** Host of the tutor dashboard (TutorDashboardFragment), which loads its stats as it shows. */
public class DashboardActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(View.generateViewId());
        for (Fragment f : getSupportFragmentManager().getFragments()) if (f instanceof TutorDashboardFragment) container.setId(f.getId());
        setContentView(container);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(container.getId(), TutorDashboardFragment.newInstanceWithApiWork(true)).commitNow();
        }
    }
}
