package app.batches;

import android.os.Bundle;
import android.widget.FrameLayout;

import co.classplus.app.ui.base.BaseActivity;

/** Host of the students-for-payments list (or of one batch's students); it starts the list's loads (students, then the batch filter). */
public class BatchStudentsActivity extends BaseActivity implements BatchStudentsFragment.OnFragmentInteractionListener {
    private BatchStudentsFragment fragment;
    private boolean loaded;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(android.R.id.content + 1);
        setContentView(container);
        fragment = (BatchStudentsFragment) getSupportFragmentManager().findFragmentByTag(BatchStudentsFragment.TAG);
        boolean restored = fragment != null;
        if (!restored) fragment = BatchStudentsFragment.newInstance();
        // Opened from a batch (its id as the deeplink's first param): that batch's students.
        if (getIntent().getStringExtra("PARAM_ONE") != null) fragment.selectedBatchIds = "[" + getIntent().getStringExtra("PARAM_ONE") + "]";
        if (!restored) getSupportFragmentManager().beginTransaction().add(container.getId(), fragment, BatchStudentsFragment.TAG).commitNow();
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
