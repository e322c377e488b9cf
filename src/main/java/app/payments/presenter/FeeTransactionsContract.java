/*
 * Declares the presenter side of one student's fee screen: it holds the student and the fetched
 * transactions, formats and compares date text, loads the summary and the transactions of a given
 * type, sends reminders for a transaction and retries a call from a bundle and tag, all as a given
 * tutor id.
 */
package app.payments.presenter;

import android.os.Bundle;

import java.util.ArrayList;

import co.classplus.app.data.model.base.StudentBaseModel;
import co.classplus.app.data.model.payments.transactions.FeeTransaction;

/** One student's fee summary and transactions of a type (paid, unpaid), and reminders. */
public interface FeeTransactionsContract<V extends FeeTransactionsView> {
    void onAttach(V view);

    void onDetach();

    StudentBaseModel getStudent();

    void setStudent(StudentBaseModel student);

    ArrayList<FeeTransaction> getTransactions();

    String formatDate(String date, String format1, String format2);

    boolean isDateInPast(String date, String format1);

    void loadSummary(int tutorId);

    void loadTransactions(String type, int tutorId);

    void sendReminder(FeeTransaction transaction, int tutorId);

    void retry(Bundle b, String tag);
}
