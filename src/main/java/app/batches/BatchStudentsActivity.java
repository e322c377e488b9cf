package app.batches;

import android.os.Bundle;
import android.widget.FrameLayout;

import co.classplus.app.ui.base.BaseActivity;

/** Host of the students-for-payments list; it starts the list's loads (students, then the batch filter). */
public class BatchStudentsActivity extends BaseActivity implements BatchStudentsFragment.OnFragmentInteractionListener {
    private BatchStudentsFragment fragment;
    private boolean loaded;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(android.R.id.content + 1);
        setContentView(container);
        fragment = BatchStudentsFragment.newInstance();
        getSupportFragmentManager().beginTransaction().add(container.getId(), fragment, BatchStudentsFragment.TAG).commitNow();
    }

    /** Once its view is up, the list loads. */
    @Override
    protected void onStart() {
        super.onStart();
        if (!loaded) {
            loaded = true;
            fragment.onPauseAction();
        }
    }
}
