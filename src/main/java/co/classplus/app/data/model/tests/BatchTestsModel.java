package co.classplus.app.data.model.tests;

import java.util.ArrayList;

import co.classplus.app.data.model.base.TestBaseModel;

/** A batch's tests, the batch, and whether the signed-in user manages the batch (owner or co-owner). */
public class BatchTestsModel extends TestDataResponse<ArrayList<TestBaseModel>> {
    private int canManage;
    private co.classplus.app.data.model.base.BatchBaseModel batch;

    public int getCanManage() {
        return canManage;
    }

    /** The batch itself (id, code, name, creation date). */
    public co.classplus.app.data.model.base.BatchBaseModel getBatch() {
        return batch;
    }
}
