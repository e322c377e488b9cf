package app.payments.presenter;

import co.classplus.app.data.model.payments.studentpayments.StudentSummary;

/** A student's fee transactions screen as its presenter sees it. */
public interface FeeTransactionsView {
    void showLoading();

    void hideLoading();

    void showToast(String message);

    void showPaymentSummary(StudentSummary summary);

    void onTransactionsUpdated();
}
