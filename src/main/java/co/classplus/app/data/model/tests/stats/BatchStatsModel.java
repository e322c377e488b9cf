package co.classplus.app.data.model.tests.stats;

import co.classplus.app.data.model.base.BaseResponseModel;

/** Answer of the batch-test stats call. */
public class BatchStatsModel extends BaseResponseModel {
    private BatchStats data;

    public BatchStats getData() {
        return data;
    }
}
