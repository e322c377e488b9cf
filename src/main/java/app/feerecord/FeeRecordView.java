package app.feerecord;

import co.classplus.app.data.model.payments.feerecord.FeeRecord;

/** The fee record screen as its presenter sees it. */
public interface FeeRecordView {
    void showProgressDialog();

    void dismissProgressDialog();

    void showToast(int resId);

    void onFeeRecordCreated(FeeRecord feeRecord);

    void onFeeRecordChanged();

    void onFeeRecordFetched();

    void onFeeRecordFetchFailed();
}
