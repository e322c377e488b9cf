/*
 * Presenter for batch management screens: deleting a batch, fetching its settings, removing a
 * co-owner, toggling a co-owner permission, and archiving or unarchiving. Each public request
 * method shows loading and calls a DataManager request with the stored access token. The work runs
 * on the io scheduler, results are delivered on the ui scheduler, and the subscription is added to
 * the composite disposable. Each outcome reaches a private success/error pair that first checks
 * the view is still attached. Error handlers pack the call's arguments into a Bundle under an
 * action name for handleError. retryRequest reads those keys back to repeat the same call, so the
 * key strings in both places must stay identical.
 */
package app.batch.presenter;

import android.os.Bundle;

import app.common.utils.TestConstants;

import co.classplus.app.data.DataManager;
import co.classplus.app.data.model.base.BaseResponseModel;
import co.classplus.app.data.model.batch.list.BatchCoownerSettings;
import co.classplus.app.data.model.batch.settings.BatchSettingsModel;
import co.classplus.app.data.model.batchV2.ArchiveBatchesResponse;
import co.classplus.app.data.model.login_signup_otp.OrganizationDetails;
import co.classplus.app.data.network.retrofit.RetrofitException;
import co.classplus.app.ui.base.BasePresenter;
import schedulers.SchedulerProvider;
import co.stan.xxnzg.R;

import com.google.gson.JsonObject;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class BatchPresenter<V extends BatchView> extends BasePresenter<V>
        implements BatchPresenterContract<V> {

    @Inject
    public BatchPresenter(DataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);

    }

    /**
     * isForce selects whether a toast confirms the change: with isForce 1 and IsArchive 1 the user
     * sees the archived message, with isForce 1 and IsArchive 0 the unarchived one, and with any
     * other isForce no toast appears. The view always gets the data and isForce.
     */
    private void onArchiveSuccess(int isForce, int IsArchive, ArchiveBatchesResponse response) throws Exception {
        // Responses can arrive after the view has detached, so every handler returns early instead
        // of touching a missing view.
        if (!isViewAttached()) {
            return;
        }
        getView().hideLoading();
        if(isForce == 1){
            if (IsArchive == 1) {
                getView().showToast(R.string.batch_archived);
            } else {
                getView().showToast(R.string.batch_unarchived);
            }
        }
        getView().onBatchArchived(response.getData(), isForce);
    }

    private void onArchiveError(String batchCode, int IsArchive,int isForce, Throwable error) throws Exception {
        if (!isViewAttached()) {
            return;
        }
        getView().hideLoading();
        // Only RetrofitException errors show the API error and get a retry bundle; any other error
        // just hides loading.
        if (error instanceof RetrofitException) {
            getView().showApiError(((RetrofitException) error).getErrorResponse());
            Bundle bundle = new Bundle();
            bundle.putString("param_batch_code", batchCode);
            bundle.putInt("PARAM_IS_ARCHIVE", IsArchive);
            bundle.putInt("PARAM_IS_FORCE", isForce);
            // The three keys written here are the ones the ARCHIVE_API case of retryRequest reads
            // back to call archiveBatch again.
            handleError((RetrofitException) error, bundle, "ARCHIVE_API");
        }
    }

    private void onDeleteBatchSuccess(BaseResponseModel response) throws Exception {
        if (!isViewAttached()) {
            return;
        }
        getView().hideLoading();
        getView().onBatchDeleted();
    }

    private void onDeleteBatchError(String batchCode, Throwable error) throws Exception {
        if (!isViewAttached()) {
            return;
        }
        getView().hideLoading();
        // Unlike the archive and co-owner handlers, this one does not call showApiError; the error
        // reaches the view only through handleError.
        Bundle bundle = new Bundle();
        bundle.putString("param_batch_code", batchCode);
        if (error instanceof RetrofitException) {
            handleError((RetrofitException) error, bundle, "Delete_Batch_API");
        }
    }

    private void onDeleteCownerSuccess(BaseResponseModel response) throws Exception {
        if (!isViewAttached()) {
            return;
        }
        getView().hideLoading();
        getView().onCoownerDeleted(response.getMessage());
    }

    private void onDeleteCownerError(int batchId, int dependeeId, Throwable error) throws Exception {
        if (!isViewAttached()) {
            return;
        }
        getView().hideLoading();
        if (error instanceof RetrofitException) {
            getView().showApiError(((RetrofitException) error).getErrorResponse());
            Bundle bundle = new Bundle();
            bundle.putInt("param_batch_id", batchId);
            bundle.putInt("param_cowner_id", dependeeId);
            handleError((RetrofitException) error, bundle, "DELETE_COWNER_API");
        }
    }

    private void onBatchSettingsSuccess(BatchSettingsModel response) throws Exception {
        if (!isViewAttached()) {
            return;
        }
        getView().hideLoading();
        getView().onBatchSettingsFetched(response.getBatchSettings());
    }

    private void onBatchSettingsError(String batchCode, Throwable error) throws Exception {
        if (!isViewAttached()) {
            return;
        }
        getView().hideLoading();
        Bundle bundle = new Bundle();
        // The batch code is stored under the action name itself as key, matching the
        // Batch_Settings_API case of retryRequest.
        bundle.putString("Batch_Settings_API", batchCode);
        if (error instanceof RetrofitException) {
            handleError((RetrofitException) error, bundle, "Batch_Settings_API");
        }
    }

    private void onPermissionUpdateSuccess(BatchCoownerSettings.PERMISSIONS permission, BaseResponseModel response) throws Exception {
        if (!isViewAttached()) {
            return;
        }
        getView().hideLoading();
        getView().onPermissionUpdated(permission);
    }

    private void onPermissionUpdateError(BatchCoownerSettings.PERMISSIONS permission, String batchCode, boolean isEnable, Throwable error) throws Exception {
        if (!isViewAttached()) {
            return;
        }
        getView().hideLoading();
        // The view is told of the failure for any error type, not just RetrofitException, so it
        // can undo the toggle it showed.
        getView().onPermissionUpdateFailed(permission);
        Bundle bundle = new Bundle();
        bundle.putString("param_batch_code", batchCode);
        // The enum constant is stored as a Serializable and cast back to PERMISSIONS in
        // retryRequest.
        bundle.putSerializable("param_permission", permission);
        bundle.putBoolean("param_permission_value", isEnable);
        if (error instanceof RetrofitException) {
            handleError((RetrofitException) error, bundle, "Update_Permission_API");
        }
    }

    @Override
    public void deleteBatch(String batchCode) {
        getView().showLoading();
        getCompositeDisposable().add(getDataManager().requestDeleteBatch(getDataManager().getAccessToken(), batchCode)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(this::onDeleteBatchSuccess, throwable -> onDeleteBatchError(batchCode, throwable)));
    }

    @Override
    public void retryRequest(Bundle bundle, String api_action) {
        // Each case repeats the original public call from the bundle keys its error handler wrote;
        // an unknown action name matches no case and nothing happens.
        switch (api_action) {
            case "Batch_Settings_API":
                fetchBatchSettings(bundle.getString("Batch_Settings_API"));
                break;
            case "Update_Permission_API":
                updatePermission(bundle.getString("param_batch_code"), (BatchCoownerSettings.PERMISSIONS) bundle.getSerializable("param_permission"), bundle.getBoolean("param_permission_value"));
                break;
            case "Delete_Batch_API":
                deleteBatch(bundle.getString("param_batch_code"));
                break;
            case "ARCHIVE_API":
                archiveBatch(bundle.getString("param_batch_code"), bundle.getInt("PARAM_IS_ARCHIVE"), bundle.getInt("PARAM_IS_FORCE"));
                break;
            case "DELETE_COWNER_API":
                deleteCoowner(bundle.getInt("param_batch_id"), bundle.getInt("param_cowner_id"));
                break;
        }
    }

    /**
     * Request body for archiving: isArchive chooses archive versus unarchive, and isForce is sent
     * under the isForcefully key.
     */
    public final JsonObject buildArchiveParams(String batchCode, int IsArchive, int isForce) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("batchCode", batchCode);
        jsonObject.addProperty("isArchive", IsArchive);
        jsonObject.addProperty("isForcefully", isForce);
        return jsonObject;
    }

    public final JsonObject buildCoownerParams(int dependeeId) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("coownerId", dependeeId);
        return jsonObject;

    }

    /**
     * The permission's value becomes the JSON key and the flag is sent as 1 or 0, so enabling
     * permission P yields a body with the single property P set to 1.
     */
    public final JsonObject buildPermissionParams(BatchCoownerSettings.PERMISSIONS permission, boolean value) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty(permission.getValue(), value ? 1 : 0);
        return jsonObject;
    }

    @Override
    public void fetchBatchSettings(String batchCode) {
        getView().showLoading();
        getCompositeDisposable().add(getDataManager().requestBatchSettings(getDataManager().getAccessToken(), batchCode)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(this::onBatchSettingsSuccess, throwable -> onBatchSettingsError(batchCode, throwable)));

    }

    @Override
    public void deleteCoowner(int batchId, int dependeeId) {
        getView().showLoading();
        getCompositeDisposable().add(getDataManager().requestDeleteCoowner(getDataManager().getAccessToken(), batchId, buildCoownerParams(dependeeId))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(this::onDeleteCownerSuccess, throwable -> onDeleteCownerError(batchId, dependeeId, throwable)));

    }

    @Override
    public void updatePermission(String batchCode, BatchCoownerSettings.PERMISSIONS permission, boolean isEnable) {
        getView().showLoading();
        getCompositeDisposable().add(getDataManager().requestUpdatePermission(getDataManager().getAccessToken(), batchCode, buildPermissionParams(permission, isEnable))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(response -> onPermissionUpdateSuccess(permission, response), throwable -> onPermissionUpdateError(permission, batchCode, isEnable, throwable)));
    }

    @Override
    public boolean isCurrentBatch(int batchId) {
        // Compares against the batch id stored in DataManager as the current batch.
        return batchId == getDataManager().getCurrentBatchId();

    }

    @Override
    public boolean isResourcesFeatureEnabled() {
        // Missing organization details mean the feature counts as disabled rather than throwing.
        OrganizationDetails ordDet = getOrganizationDetails();
        return (ordDet != null) &&
                (ordDet.getIsResourcesFeature() == TestConstants.YesNo.YES.getValue());
    }


    @Override
    public void archiveBatch(String batchCode, int IsArchive, int isForceArchive) {
        getView().showLoading();
        getCompositeDisposable().add(getDataManager().requestArchiveBatch(getDataManager().getAccessToken(), buildArchiveParams(batchCode, IsArchive, isForceArchive))
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(response -> onArchiveSuccess(isForceArchive,IsArchive, response), throwable -> onArchiveError(batchCode, IsArchive,isForceArchive, throwable)));
    }
}
