package app.batch.presenter;

import android.os.Bundle;

import co.classplus.app.data.DataManager;
import co.classplus.app.data.model.batch.list.BatchCoownerSettings;
import co.classplus.app.data.model.login_signup_otp.OrganizationDetails;

/** Deletes, archives and reads the settings of a batch; removes a co-owner or changes a permission. */
public interface BatchPresenterContract<V extends BatchView> {
    void deleteBatch(String batchCode);

    void retryRequest(Bundle bundle, String apiAction);

    void fetchBatchSettings(String batchCode);

    void deleteCoowner(int batchId, int dependeeId);

    void updatePermission(String batchCode, BatchCoownerSettings.PERMISSIONS permission, boolean isEnable);

    boolean isCurrentBatch(int batchId);

    boolean isResourcesFeatureEnabled();

    void archiveBatch(String batchCode, int isArchive, int isForceArchive);

    DataManager getDataManager();

    /** The signed-in user's org, as the session keeps it. */
    default OrganizationDetails getOrganizationDetails() {
        return getDataManager().getOrganizationDetails();
    }
}
