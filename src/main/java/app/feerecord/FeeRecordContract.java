package app.feerecord;

import android.os.Bundle;

import java.util.ArrayList;

import co.classplus.app.data.DataManager;
import co.classplus.app.data.model.payments.feerecord.FeeRecord;
import co.classplus.app.data.model.payments.feerecord.FeeRecordInstalment;

/** Creates, fetches, updates and deletes a fee record, and sums it up. */
public interface FeeRecordContract<V extends FeeRecordView> {
    DataManager getDataManager();

    void onAttach(V view);

    void onDetach();

    void retryApi(Bundle b, String apiTag);

    void createFeeRecord(int tutorId);

    void fetchFeeRecord(int tutorId);

    void updateFeeRecord(int tutorId);

    void deleteFeeRecord(int tutorId);

    double getPendingAmount();

    double getUnpaidInstalmentsTotal();

    double getTotalAmountWithTax();

    /** The org's tax rate in percent, added on top of fees that exclude tax. */
    default double getTaxPercentage() {
        return getDataManager().getFeeTaxRate();
    }

    void setEdited(boolean edited);

    boolean isEdited();

    FeeRecord getFeeRecord();

    void setFeeRecord(FeeRecord feeRecord);

    ArrayList<FeeRecordInstalment> getInstalments();

    void setInstalments(ArrayList<FeeRecordInstalment> instalments);
}
