package co.classplus.app.data.model.payments.feerecord;

/** The answer to a fee record fetch. */
public class FeeRecordModel {
    private FeeRecord feeRecord;

    public FeeRecord getFeeRecord() {
        return feeRecord;
    }
}
