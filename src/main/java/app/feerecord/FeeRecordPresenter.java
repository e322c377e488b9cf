/*
 * Drives the fee record screen. It keeps the current FeeRecord and a separate instalment list, and
 * builds Gson JSON bodies from the record for create and update. It runs fetch, create, update and
 * delete through the DataManager, working on the io scheduler and delivering results on the ui
 * scheduler. Each call shows the view's progress dialog first. Each handler returns early if the
 * view is gone, otherwise dismisses the dialog, and errors go to handleError with an API tag and a
 * Bundle holding the tutor id, the same tag and key retryApi switches on. feeRecord must be set
 * before any call or request builder reads it.
 */
package app.feerecord;

import android.os.Bundle;
import android.text.TextUtils;

import co.classplus.app.data.model.base.BaseResponseModel;
import co.classplus.app.data.model.base.StudentBaseModel;
import co.classplus.app.data.model.payments.feerecord.FeeRecord;
import co.classplus.app.data.model.payments.feerecord.FeeRecordInstalment;
import co.classplus.app.data.model.payments.feerecord.FeeRecordModel;
import co.classplus.app.data.network.retrofit.RetrofitException;
import co.classplus.app.ui.base.BasePresenter;
import co.stan.xxnzg.R;

import java.util.ArrayList;

import javax.inject.Inject;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import app.common.utils.TestConstants;

import io.reactivex.disposables.CompositeDisposable;
import schedulers.SchedulerProvider;
import responses.FeeRecordResponse;
import co.classplus.app.data.DataManager;

public class FeeRecordPresenter<V extends FeeRecordView> extends BasePresenter<V> implements FeeRecordContract<V> {
    /**
     * Shared by both request builders, fetch, delete and the amount getters; it is replaced by
     * onFetchSuccess after a fetch.
     */
    public FeeRecord feeRecord;
    /**
     * Kept apart from feeRecord's own instalments: only getUnpaidInstalmentsTotal sums this list,
     * so setInstalments must run before that.
     */
    public ArrayList<FeeRecordInstalment> instalments;
    /**
     * Only stored and returned here through setEdited and isEdited; nothing in this presenter sets
     * it on its own.
     */
    public boolean edited = false;

    @Inject
    public FeeRecordPresenter(DataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    /**
     * Declared to throw Exception so it can serve directly as an RxJava Consumer in the subscribe
     * call of createFeeRecord.
     */
    private void onCreateSuccess(FeeRecordResponse response) throws Exception {
        // The response can arrive after the view has detached; returning early keeps the handler
        // off a view that no longer exists.
        if (!isViewAttached()) {
            return;
        }

        getView().dismissProgressDialog();

        // When the server returns the created result, the view takes it via onFeeRecordCreated.
        // Otherwise a success toast is shown and the view is told only that the record changed.
        if (response.getData() != null && response.getData().getResult() != null) {
            getView().onFeeRecordCreated(response.getData().getResult());
        } else {
            getView().showToast(R.string.record_created_successfully);
            getView().onFeeRecordChanged();
        }
    }

    private void onCreateError(int tutorId, Throwable throwable) throws Exception {
        if (!isViewAttached()) {
            return;
        }

        getView().dismissProgressDialog();

        // The tutor id travels in the Bundle with the tag so that retryApi can repeat the same
        // create for the same tutor.
        Bundle bundle = new Bundle();
        bundle.putInt("CARETAKER_TUTOR_ID", tutorId);
        handleError((RetrofitException) throwable, bundle, "Create_Fee_Record_API");
    }

    private void onDeleteSuccess(BaseResponseModel baseResponse) throws Exception {
        if (!isViewAttached()) {
            return;
        }

        // The toast is shown before the progress dialog is dismissed, and onFeeRecordChanged comes
        // last so the view reacts after both.
        getView().showToast(R.string.record_deleted_successfully);

        getView().dismissProgressDialog();

        getView().onFeeRecordChanged();
    }

    private void onDeleteError(int tutorId, Throwable throwable) throws Exception {
        if (!isViewAttached()) {
            return;
        }

        getView().dismissProgressDialog();

        Bundle bundle = new Bundle();
        bundle.putInt("CARETAKER_TUTOR_ID", tutorId);
        handleError((RetrofitException) throwable, bundle, "Delete_Fee_Record_API");
    }

    private void onFetchSuccess(FeeRecordModel model) throws Exception {
        if (!isViewAttached()) {
            return;
        }

        // The fetched record replaces the field before onFeeRecordFetched runs, so a view reading
        // getFeeRecord then sees the new data.
        setFeeRecord(model.getFeeRecord());

        getView().dismissProgressDialog();

        getView().onFeeRecordFetched();
    }

    private void onFetchError(int tutorId, Throwable throwable) throws Exception {
        if (!isViewAttached()) {
            return;
        }

        getView().dismissProgressDialog();

        // Unlike the other error handlers, fetch also tells the view that loading failed before
        // the shared error handling runs.
        getView().onFeeRecordFetchFailed();

        Bundle bundle = new Bundle();
        bundle.putInt("CARETAKER_TUTOR_ID", tutorId);
        handleError((RetrofitException) throwable, bundle, "Get_Fee_Record_API");
    }

    private void onUpdateSuccess(FeeRecordResponse response) throws Exception {
        if (!isViewAttached()) {
            return;
        }

        getView().showToast(R.string.record_updated_successfully);

        getView().dismissProgressDialog();

        getView().onFeeRecordChanged();
    }

    private void onUpdateError(int tutorId, Throwable throwable) throws Exception {
        if (!isViewAttached()) {
            return;
        }

        getView().dismissProgressDialog();

        Bundle bundle = new Bundle();
        bundle.putInt("CARETAKER_TUTOR_ID", tutorId);
        handleError((RetrofitException) throwable, bundle, "Update_Fee_Record_API");
    }

    @Override
    public void retryApi(Bundle b, String apiTag) {
        if (apiTag != null) {
            switch (apiTag) {
                case "Get_Fee_Record_API":
                    fetchFeeRecord(b.getInt("CARETAKER_TUTOR_ID"));
                    break;

                case "Create_Fee_Record_API":
                    createFeeRecord(b.getInt("CARETAKER_TUTOR_ID"));
                    break;

                case "Delete_Fee_Record_API":
                    deleteFeeRecord(b.getInt("CARETAKER_TUTOR_ID"));
                    break;

                case "Update_Fee_Record_API":
                    updateFeeRecord(b.getInt("CARETAKER_TUTOR_ID"));
                    break;
            }
        }
    }

    /**
     * Every student id goes into studentId and every deselected id into unselectedIdArr. The
     * filter string is parsed as a JSON array, and amounts are the discounted ones, for the record
     * and for each instalment.
     */
    public final JsonObject buildCreateRequest() {
        JsonObject requestObject = new JsonObject();

        requestObject.addProperty("structureId", feeRecord.getStructureId());

        JsonArray jsonArray = new JsonArray();

        for (StudentBaseModel item : feeRecord.getLocalSelectedStudents()) {
            jsonArray.add(item.getStudentId());
        }

        requestObject.add("studentId", jsonArray);
        requestObject.add("filterBatchIds", new Gson().fromJson(feeRecord.getLocalFilterString(), JsonArray.class));
        requestObject.addProperty("isAllSelected", feeRecord.getLocalIsAllSelected());

        JsonArray skipJsonArray = new JsonArray();

        for (StudentBaseModel item : feeRecord.getLocalDeselectedStudents()) {
            skipJsonArray.add(item.getStudentId());
        }

        requestObject.add("unselectedIdArr", skipJsonArray);

        requestObject.addProperty("name", feeRecord.getName());
        requestObject.addProperty("handlingFeePayerType", feeRecord.getHandlingFeePayerType());

        // A gst type of -1 leaves gstinType out of the body entirely.
        if (feeRecord.getGstType() != -1) {
            requestObject.addProperty("gstinType", feeRecord.getGstType());
        }

        requestObject.addProperty("discount", feeRecord.getDiscount());
        requestObject.addProperty("amount", feeRecord.getDiscountedAmount());
        requestObject.addProperty("dateOfJoining", feeRecord.getDateOfJoining());

        JsonArray instalmentArray = new JsonArray();

        for (FeeRecordInstalment feeRecordInstalment : feeRecord.getInstalments()) {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("instalmentAmount", feeRecordInstalment.getDiscountedAmount());

            // TextUtils.isEmpty is true for null as well as empty text, so blank remarks are left
            // out rather than sent as empty strings.
            if (!TextUtils.isEmpty(feeRecordInstalment.getRemarks())) {
                jsonObject.addProperty("remarks", feeRecordInstalment.getRemarks());
            }

            jsonObject.addProperty("dueDate", feeRecordInstalment.getDueDate());
            jsonObject.addProperty("isActive", feeRecordInstalment.getIsActive());
            jsonObject.addProperty("ezEMIActive", feeRecordInstalment.getEzEMIActive());

            instalmentArray.add(jsonObject);
        }

        requestObject.add("instalments", instalmentArray);

        return requestObject;
    }

    /**
     * Only id, discount, amount, payer type and instalments are sent; name, structure, students
     * and gst type from the create body are not part of an update.
     */
    public final JsonObject buildUpdateRequest() {
        JsonObject requestObject = new JsonObject();

        requestObject.addProperty("id", feeRecord.getId());
        requestObject.addProperty("discount", feeRecord.getDiscount());
        requestObject.addProperty("amount", feeRecord.getDiscountedAmount());
        requestObject.addProperty("handlingFeePayerType", feeRecord.getHandlingFeePayerType());

        JsonArray instalmentArray = new JsonArray();

        for (FeeRecordInstalment feeRecordInstalment : feeRecord.getInstalments()) {
            JsonObject jsonObject = new JsonObject();
            // Only instalments that already exist carry their id and paid state
            if (feeRecordInstalment.getId() != 0) {
                jsonObject.addProperty("id", feeRecordInstalment.getId());
                jsonObject.addProperty("isPaid", feeRecordInstalment.getIsPaid());
            }
            jsonObject.addProperty("instalmentAmount", feeRecordInstalment.getDiscountedAmount());

            if (!TextUtils.isEmpty(feeRecordInstalment.getRemarks())) {
                jsonObject.addProperty("remarks", feeRecordInstalment.getRemarks());
            }

            jsonObject.addProperty("dueDate", feeRecordInstalment.getDueDate());
            jsonObject.addProperty("isActive", feeRecordInstalment.getIsActive());
            jsonObject.addProperty("ezEMIActive", feeRecordInstalment.getEzEMIActive());

            instalmentArray.add(jsonObject);
        }

        requestObject.add("instalments", instalmentArray);

        return requestObject;
    }

    @Override
    public void updateFeeRecord(int tutorId) {
        // The progress dialog is shown before subscribing; onUpdateSuccess and onUpdateError each
        // dismiss it when the view is still attached.
        getView().showProgressDialog();

        // A tutor id of -1 is sent as no caretaker tutor id
        getCompositeDisposable().add(
                getDataManager().updateFeeRecord(getDataManager().getAccessToken(), buildUpdateRequest(), tutorId == -1 ? null : tutorId)
                        .subscribeOn(getSchedulerProvider().io())
                        .observeOn(getSchedulerProvider().ui())
                        .subscribe(response -> onUpdateSuccess(response),
                                throwable -> onUpdateError(tutorId, throwable)));
    }

    @Override
    public void fetchFeeRecord(int tutorId) {
        getView().showProgressDialog();

        // Uses feeRecord's id, so a record with at least its id must be set first; a tutor id of
        // -1 becomes null as in the other calls.
        getCompositeDisposable().add(
                getDataManager().getFeeRecord(getDataManager().getAccessToken(), feeRecord.getId(), tutorId == -1 ? null : tutorId)
                        .subscribeOn(getSchedulerProvider().io())
                        .observeOn(getSchedulerProvider().ui())
                        .subscribe(itemListDetailsModelResponse -> onFetchSuccess(itemListDetailsModelResponse),
                                throwable -> onFetchError(tutorId, throwable)));
    }

    @Override
    public double getPendingAmount() {
        // Pending is total minus paid, both after discount: for example 10000 - 4000 gives 6000.
        return feeRecord.getDiscountedAmount() - feeRecord.getDiscountedAmountPaid();
    }

    @Override
    public void createFeeRecord(int tutorId) {
        getView().showProgressDialog();

        getCompositeDisposable().add(
                getDataManager().createFeeRecord(getDataManager().getAccessToken(), buildCreateRequest(), tutorId == -1 ? null : tutorId)
                        .subscribeOn(getSchedulerProvider().io())
                        .observeOn(getSchedulerProvider().ui())
                        .subscribe(baseResponseModelResponse -> onCreateSuccess(baseResponseModelResponse),
                                throwable -> onCreateError(tutorId, throwable)));
    }

    @Override
    public void deleteFeeRecord(int tutorId) {
        getView().showProgressDialog();

        getCompositeDisposable().add(
                getDataManager().deleteFeeRecord(getDataManager().getAccessToken(), feeRecord.getId(), tutorId == -1 ? null : tutorId)
                        .subscribeOn(getSchedulerProvider().io())
                        .observeOn(getSchedulerProvider().ui())
                        .subscribe(baseResponseModelResponse -> onDeleteSuccess(baseResponseModelResponse),
                                throwable -> onDeleteError(tutorId, throwable)));
    }

    @Override
    public double getUnpaidInstalmentsTotal() {
        double totalUnpaidAmount = 0;

        for (FeeRecordInstalment instalment : instalments) {
            if (instalment.getIsPaid() == TestConstants.YesNo.NO.getValue()) {
                totalUnpaidAmount += instalment.getDiscountedAmount();
            }
        }

        return totalUnpaidAmount;
    }

    @Override
    public void setEdited(boolean edited) {
        this.edited = edited;
    }

    @Override
    public boolean isEdited() {
        return edited;
    }

    @Override
    public double getTotalAmountWithTax() {
        // Only fees entered excluding tax get tax added, and it is added on the amount paid. For
        // example, 1000 paid at 18 percent gives 1000 + 180 = 1180; any other tax type returns the
        // paid amount unchanged.
        if (feeRecord.getTaxType() == TestConstants.TaxType.FEES_EXCLUDING_TAX.getValue()) {
            return feeRecord.getDiscountedAmountPaid() + ((feeRecord.getDiscountedAmountPaid() * getTaxPercentage()) / 100.0);
        }

        return feeRecord.getDiscountedAmountPaid();
    }

    @Override
    public FeeRecord getFeeRecord() {
        return feeRecord;
    }

    @Override
    public ArrayList<FeeRecordInstalment> getInstalments() {
        return instalments;
    }

    @Override
    public void setInstalments(ArrayList<FeeRecordInstalment> instalments) {
        this.instalments = instalments;
    }

    @Override
    public void setFeeRecord(FeeRecord feeRecord) {
        this.feeRecord = feeRecord;
    }
}
