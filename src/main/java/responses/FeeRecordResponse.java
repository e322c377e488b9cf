package responses;

import co.classplus.app.data.model.payments.feerecord.FeeRecord;

/** The answer to a fee record create or update: data.result is the saved record. */
public class FeeRecordResponse {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private FeeRecord result;

        public FeeRecord getResult() {
            return result;
        }
    }
}
