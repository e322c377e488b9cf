package co.classplus.app.data.model.payments.transactions;

/** Total of the upcoming instalments that the filters select. */
public class UpcomingSummaryModel {
    private Summary upcomingSummary;

    public Summary getUpcomingSummary() {
        return upcomingSummary;
    }

    public static class Summary {
        private double amount;

        public double getAmount() {
            return amount;
        }
    }
}
