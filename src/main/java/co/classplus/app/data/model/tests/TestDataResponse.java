package co.classplus.app.data.model.tests;

import co.classplus.app.data.model.base.BaseResponseModel;

/** A server answer whose payload is under "data" (chapters, topics, a saved test...). */
public class TestDataResponse<T> extends BaseResponseModel {
    private T data;

    public T getData() {
        return data;
    }
}
