/*
 * Hosts the batch form fragment and saves what it submits. The intent's batch, update flag and
 * duplicate flag are passed to BatchInfoFragment. saveBatch sends the form's batch through the
 * data manager from the app's graph: an update goes under the original batch's code, while a
 * create sends only the new batch. On success it posts the batch's code on the event bus (updates
 * only), shows the server's message and finishes with RESULT_OK; on failure it stays open and
 * shows the error in a toast.
 */
package app.batch.info;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.Toast;

import app.ui.binding.CreateBatchBinding;

import co.classplus.app.ClassplusApplication;
import co.classplus.app.data.DataManager;
import co.classplus.app.data.model.base.BatchBaseModel;
import co.classplus.app.data.network.retrofit.RetrofitException;
import co.classplus.app.ui.base.BaseActivity;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Host of the create/edit batch form (param_batch, param_is_update, param_is_duplicate): creates
 * the batch, or updates the batch it was opened with, then closes with RESULT_OK.
 */
public class BatchInfoActivity extends BaseActivity implements BatchInfoFragment.BatchSaveListener {
    private final CompositeDisposable disposables = new CompositeDisposable();
    private BatchBaseModel original;
    private boolean isUpdate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CreateBatchBinding binding = CreateBatchBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        if (getSupportActionBar() != null) getSupportActionBar().hide(); // the screen's own toolbar stands in its place
        FrameLayout container = binding.frameLayout;
        original = getIntent().getParcelableExtra("param_batch");
        // Update mode needs the original batch, since saveBatch reads its code; param_is_update
        // without param_batch opens a create form instead.
        isUpdate = getIntent().getBooleanExtra("param_is_update", false) && original != null;
        binding.toolbar.setTitle(isUpdate ? co.stan.xxnzg.R.string.batch_info_edit_title : co.stan.xxnzg.R.string.create_batch);
        // Only on a fresh start: after recreation the fragment manager restores the form fragment,
        // and adding it again would stack a second one.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(container.getId(), BatchInfoFragment.newInstance(original, isUpdate,
                    getIntent().getBooleanExtra("param_is_duplicate", false)), BatchInfoFragment.TAG).commitNow();
        }
    }

    @Override
    public void saveBatch(BatchBaseModel batch) {
        DataManager dm = ClassplusApplication.getInstance().getGraph().get(DataManager.class);
        // The request runs on the io thread and its result is handled on the main thread. The
        // subscription is kept so onDestroy can drop it.
        disposables.add((isUpdate ? dm.updateBatch(dm.getAccessToken(), original.getBatchCode(), batch) : dm.createBatch(dm.getAccessToken(), batch))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(r -> {
                    // The batch's screens that show it fetch it again (under its code as saved).
                    if (isUpdate) ClassplusApplication.getInstance().eventBus().post(new events.BatchCodeChangedEvent(batch.getBatchCode()));
                    Toast.makeText(this, r.getMessage(), Toast.LENGTH_SHORT).show();
                    setResult(RESULT_OK);
                    finish();
                }, e -> Toast.makeText(this, RetrofitException.from(e).getErrorMessage(), Toast.LENGTH_SHORT).show()));
    }

    @Override
    protected void onDestroy() {
        // Clearing cancels a pending save, so its callbacks don't run after the activity is gone.
        disposables.clear();
        super.onDestroy();
    }
}
