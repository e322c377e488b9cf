package co.classplus.app.data.model.payments.transactions;

/** Totals of the paid instalments that the filters select: all, in cash and by card. */
public class PaidSummaryModel {
    private Summary paidSummary;

    public Summary getPaidSummary() {
        return paidSummary;
    }

    public static class Summary {
        private double totalAmount;
        private double cashAmount;
        private double cardAmount;

        public double getTotalAmount() { return totalAmount; }
        public double getCashAmount() { return cashAmount; }
        public double getCardAmount() { return cardAmount; }
    }
}
