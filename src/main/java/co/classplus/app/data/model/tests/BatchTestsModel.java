package co.classplus.app.data.model.tests;

import java.util.ArrayList;

import co.classplus.app.data.model.base.TestBaseModel;

/** A batch's tests, and whether the signed-in user manages the batch (owner or co-owner). */
public class BatchTestsModel extends TestDataResponse<ArrayList<TestBaseModel>> {
    private int canManage;

    public int getCanManage() {
        return canManage;
    }
}
