package app.test.create;

import java.util.ArrayList;

import co.classplus.app.data.model.base.BatchBaseModel;
import co.classplus.app.ui.base.BaseViewContract;

/** The first step of a new test: type, name, batch and students. */
public interface TestCreateView extends BaseViewContract {
    void showProgressDialog();

    void dismissProgressDialog();

    void setBatches(ArrayList<BatchBaseModel> batches);
}
