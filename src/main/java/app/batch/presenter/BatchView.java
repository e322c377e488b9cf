/*
 * Callbacks a batch presenter drives on its screen: loading shown and hidden around a request, a
 * toast or API error when it fails, and one result call for each action (archive, delete, co-owner
 * removal, settings fetch, permission change).
 */
package app.batch.presenter;

import co.classplus.app.data.model.base.BaseResponseModel;
import co.classplus.app.data.model.batch.list.BatchCoownerSettings;
import co.classplus.app.data.model.batch.settings.BatchSettingsModel;
import co.classplus.app.data.model.batchV2.ArchiveBatchesResponse;

/** A batch management screen: what BatchPresenter tells it. */
public interface BatchView {
    void showLoading();

    void hideLoading();

    void showToast(int messageId);

    void showApiError(BaseResponseModel error);

    void onBatchArchived(ArchiveBatchesResponse.ArchiveData data, int isForce);

    void onBatchDeleted();

    void onCoownerDeleted(String message);

    void onBatchSettingsFetched(BatchSettingsModel.BatchSettings settings);

    /**
     * Success and failure both carry the permission that was changed, so the screen can tell which
     * switch each answer is for.
     */
    void onPermissionUpdated(BatchCoownerSettings.PERMISSIONS permission);

    void onPermissionUpdateFailed(BatchCoownerSettings.PERMISSIONS permission);
}
