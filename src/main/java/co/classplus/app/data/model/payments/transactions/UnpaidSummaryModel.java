package co.classplus.app.data.model.payments.transactions;

/** Total of the unpaid instalments that the filters select. */
public class UnpaidSummaryModel {
    private Summary unpaidSummary;

    public Summary getUnpaidSummary() {
        return unpaidSummary;
    }

    public static class Summary {
        private double amount;

        public double getAmount() {
            return amount;
        }
    }
}
