/*
 * Shows one student's fee summary and fee transactions and sends fee reminders. Each is a data
 * manager request run on the io scheduler, with results delivered on the ui scheduler. Summary and
 * transaction loads can run at the same time and share one loading indicator: each sets its own
 * flag, and hideProgressIfDone hides the indicator only after both flags are false. A failed
 * request passes its arguments in a Bundle with a tag to handleError, and retry replays the
 * matching call from it. setStudent must be called before either load, because both read the
 * student's id.
 */
package app.payments.presenter;

import android.os.Bundle;

import co.classplus.app.ClassplusApplication;
import co.classplus.app.data.model.base.StudentBaseModel;
import co.classplus.app.data.model.payments.SendReminderModel;
import co.classplus.app.data.model.payments.studentpayments.StudentSummaryModel;
import co.classplus.app.data.model.payments.transactions.FeeTransaction;
import co.classplus.app.data.model.payments.transactions.FeeTransactionModel;
import co.classplus.app.data.network.retrofit.RetrofitException;
import co.classplus.app.ui.base.BasePresenter;
import co.stan.xxnzg.R;

import java.util.ArrayList;
import java.util.Calendar;

import javax.inject.Inject;

import app.common.utils.DateTimeUtils;

import co.classplus.app.data.DataManager;
import schedulers.SchedulerProvider;
import io.reactivex.disposables.CompositeDisposable;

public class FeeTransactionsPresenter<V extends FeeTransactionsView> extends BasePresenter<V> implements FeeTransactionsContract<V> {

    public StudentBaseModel student;
    /**
     * Null until the first successful transactions load. After that the same list object is
     * cleared and refilled, so a view holding the reference from getTransactions sees later
     * updates.
     */
    public ArrayList<FeeTransaction> transactions;

    /**
     * Kept apart from summaryLoading so that one request finishing does not hide the indicator
     * while the other is still running.
     */
    public boolean transactionsLoading;
    public boolean summaryLoading;

    @Inject
    public FeeTransactionsPresenter(DataManager dataManager,
                                    SchedulerProvider schedulerProvider,
                                    CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public StudentBaseModel getStudent() {
        return student;
    }

    @Override
    public void setStudent(StudentBaseModel student) {
        this.student = student;
    }

    @Override
    public ArrayList<FeeTransaction> getTransactions() {
        return transactions;
    }

    @Override
    public String formatDate(String date, String format1, String format2) {
        // Converts a GMT date string from format1 to format2, with all the work done in
        // DateTimeUtils.
        return DateTimeUtils.INSTANCE.convertFromGmt(date, format1, format2);
    }

    @Override
    public boolean isDateInPast(String date, String format1) {
        Calendar dateCalendar = DateTimeUtils.INSTANCE.parseToCalendar(date, format1);

        // Hour, minute, second and millisecond are cleared on both sides before comparing
        dateCalendar.set(Calendar.HOUR, 0);
        dateCalendar.set(Calendar.MINUTE, 0);
        dateCalendar.set(Calendar.SECOND, 0);
        dateCalendar.set(Calendar.MILLISECOND, 0);
        dateCalendar.set(Calendar.HOUR_OF_DAY, 0);


        Calendar todayCalendar = Calendar.getInstance();
        todayCalendar.set(Calendar.HOUR, 0);
        todayCalendar.set(Calendar.MINUTE, 0);
        todayCalendar.set(Calendar.SECOND, 0);
        todayCalendar.set(Calendar.MILLISECOND, 0);
        todayCalendar.set(Calendar.HOUR_OF_DAY, 0);

        // Uses a strict before on two midnight values, so any time today gives false and any time
        // yesterday gives true.
        return dateCalendar.getTime().before(todayCalendar.getTime());
    }

    @Override
    public void loadSummary(int tutorId) {
        summaryLoading = true;
        getView().showLoading();
        // A tutorId of -1 is sent as null, which leaves the tutor out of the request. The original
        // -1 is kept in the retry Bundle.
        getCompositeDisposable().add(getDataManager()
                .getStudentFeeSummary(getDataManager().getAccessToken(),
                        student.getStudentId(),
                        tutorId == -1 ? null : tutorId)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(summaryModel -> onSummaryLoaded(summaryModel), throwable -> onSummaryError(tutorId, throwable)));
    }

    @Override
    public void loadTransactions(String type, int tutorId) {
        transactionsLoading = true;
        getView().showLoading();
        getCompositeDisposable().add(getDataManager()
                .getFeeTransactions(getDataManager().getAccessToken(),
                        student.getStudentId(),
                        type,
                        tutorId == -1 ? null : tutorId)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(transactionsModel -> onTransactionsLoaded(transactionsModel), throwable -> onTransactionsError(type, tutorId, throwable)));
    }

    @Override
    public void sendReminder(FeeTransaction transaction, int tutorId) {
        // Reminder sends touch neither loading flag and hide the indicator directly in their
        // handlers, without waiting for the other loads.
        getView().showLoading();
        getCompositeDisposable().add(getDataManager()
                .sendFeeReminder(getDataManager().getAccessToken(),
                        transaction.getUserFeeId(),
                        transaction.getId(),
                        tutorId == -1 ? null : tutorId)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(reminderModel -> onReminderSent(reminderModel), throwable -> onReminderError(transaction, tutorId, throwable)));
    }

    @Override
    public void retry(Bundle b, String tag) {
        // Keys and tags here must match those written by the error handlers below, or the replayed
        // call gets Bundle defaults.
        switch (tag) {
            case "Get_Summary_API": {
                loadSummary(b.getInt("CARETAKER_TUTOR_ID"));
                break;
            }
            case "Get_Transactions_API": {
                loadTransactions(b.getString("param_transaction_type"), b.getInt("CARETAKER_TUTOR_ID"));
                break;
            }
            case "Send_Reminder_API": {
                // Reads back the FeeTransaction that onReminderError stored as a Parcelable.
                sendReminder(b.getParcelable("param_fee_transaction"), b.getInt("CARETAKER_TUTOR_ID"));
                break;
            }
        }
    }

    private void onSummaryError(int tutorId, Throwable throwable) throws Exception {
        if (!isViewAttached()) return;

        // The flag must be cleared before hideProgressIfDone; otherwise the indicator would stay
        // up even after both requests have ended.
        summaryLoading = false;
        hideProgressIfDone();

        Bundle bundle = new Bundle();
        bundle.putInt("CARETAKER_TUTOR_ID", tutorId);

        if (throwable instanceof RetrofitException) {
            handleError((RetrofitException) throwable, bundle, "Get_Summary_API");
        }
    }

    private void onSummaryLoaded(StudentSummaryModel model) throws Exception {
        if (!isViewAttached()) return;

        summaryLoading = false;
        hideProgressIfDone();

        getView().showPaymentSummary(model.getStudentPaymentSummary());
    }

    private void onTransactionsError(String type, int tutorId, Throwable throwable) throws Exception {
        if (!isViewAttached()) return;

        transactionsLoading = false;
        hideProgressIfDone();

        Bundle bundle = new Bundle();
        bundle.putString("param_transaction_type", type);
        bundle.putInt("CARETAKER_TUTOR_ID", tutorId);

        if (throwable instanceof RetrofitException) {
            handleError((RetrofitException) throwable, bundle, "Get_Transactions_API");
        }
    }

    private void onTransactionsLoaded(FeeTransactionModel model) throws Exception {
        if (!isViewAttached()) return;

        transactionsLoading = false;
        hideProgressIfDone();

        // The list is created lazily and then refilled in place, so earlier holders of the
        // reference stay in sync.
        if (transactions == null) {
            transactions = new ArrayList<>();
        }
        transactions.clear();
        transactions.addAll(model.getTransactionList());
        getView().onTransactionsUpdated();
    }

    private void onReminderError(FeeTransaction transaction, int tutorId, Throwable throwable) throws Exception {
        if (!isViewAttached()) return;

        getView().hideLoading();
        Bundle bundle = new Bundle();
        bundle.putParcelable("param_fee_transaction", transaction);
        bundle.putInt("CARETAKER_TUTOR_ID", tutorId);

        if (throwable instanceof RetrofitException) {
            handleError((RetrofitException) throwable, bundle, "Send_Reminder_API");
        }
    }

    private void onReminderSent(SendReminderModel model) throws Exception {
        if (!isViewAttached()) return;

        // The success message comes from the application context's string resources, so it does
        // not depend on the attached view's context.
        getView().showToast(ClassplusApplication.getAppContext().getString(R.string.reminder_sent_successfully));
        getView().hideLoading();
    }

    // Hides the progress only once neither the summary nor the transactions are loading
    public final void hideProgressIfDone() {
        // Example: if the summary finishes first, summaryLoading is false but transactionsLoading
        // is still true, so the indicator stays until the transactions handler clears its flag and
        // calls this again.
        if (!transactionsLoading && !summaryLoading) {
            getView().hideLoading();
        }
    }
}
