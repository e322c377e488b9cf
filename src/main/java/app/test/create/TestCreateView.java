package app.test.create;

import java.util.ArrayList;

import co.classplus.app.data.model.base.BatchBaseModel;

/** The first step of a new test: type, name, batch and students. */
public interface TestCreateView {
    void showProgressDialog();

    void dismissProgressDialog();

    void setBatches(ArrayList<BatchBaseModel> batches);
}
