/*
 * Wraps one page of fee transactions; getTransactionList never returns null and hands back a fresh
 * empty list if the field is null.
 */
package co.classplus.app.data.model.payments.transactions;

import java.util.ArrayList;

/** A page of fee transactions. */
public class FeeTransactionModel {
    private ArrayList<FeeTransaction> transactionList = new ArrayList<>();

    public ArrayList<FeeTransaction> getTransactionList() {
        return transactionList == null ? new ArrayList<>() : transactionList;
    }
}
