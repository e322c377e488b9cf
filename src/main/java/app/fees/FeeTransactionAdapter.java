/*
 * Shows a list of fee transactions in a RecyclerView and reports taps on a row back to the caller.
 * Each bound row shows a title, the total with tax, an instalment label, the reformatted receipt
 * date and a cash or card icon. The last row also gets a footer. The adapter keeps the caller's
 * list by reference: addTransactions and clearTransactions change that list and then ask for a
 * full rebind. Each view holder resolves a click to the item at its current adapter position and
 * passes it to the listener.
 */
package app.fees;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ItemFeeTransactionBinding;
import app.common.utils.AppUtils;
import app.common.utils.DateTimeUtils;
import app.common.utils.TestConstants;
import app.common.utils.ShareHelper;
import app.common.utils.ViewUtils;
import co.classplus.app.data.model.payments.transactions.FeeTransaction;
import co.stan.xxnzg.R;

import java.util.ArrayList;
import java.util.Locale;

public class FeeTransactionAdapter extends RecyclerView.Adapter<FeeTransactionAdapter.TransactionViewHolder> {

    /**
     * This is the same list object given to the constructor, so adding or clearing here also
     * changes the caller's list.
     */
    public ArrayList<FeeTransaction> transactions;
    public LayoutInflater inflater;
    public OnTransactionClickListener listener;
    public Context context;
    /**
     * When true, the title is the transaction name and the label is only the instalment number.
     * When false, the title is the student name and the label combines the transaction name with
     * the number.
     */
    public boolean isInstalmentView;

    public void clearTransactions() {
        this.transactions.clear();
        notifyDataSetChanged();
    }

    public interface OnTransactionClickListener {
        void onTransactionClick(FeeTransaction transaction);
    }

    public FeeTransactionAdapter(Context context, ArrayList<FeeTransaction> transactions, OnTransactionClickListener listener, boolean isInstalmentView) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.transactions = transactions;
        this.listener = listener;
        this.isInstalmentView = isInstalmentView;
    }

    @Override
    public void onBindViewHolder(TransactionViewHolder holder, int position) {
        FeeTransaction transaction = this.transactions.get(position);
        if (isInstalmentView)
            holder.binding.tvName.setText(transaction.getTransactionName());
        else holder.binding.tvName.setText(transaction.getStudent().getName());
        // The total is the discounted amount with tax applied by tax type and value. The resulting
        // double is turned into a string before ShareHelper formats it.
        double amount = AppUtils.calculateTotalWithTax(transaction.getDiscountedAmount(),
                transaction.getTaxType(), transaction.getTaxValue());
        holder.binding.tvAmount.setText(ShareHelper.Companion.getInstance2().formatNumber(String.valueOf(amount)));
        if (isInstalmentView)
            holder.binding.tvInstallment.setText(String.format(Locale.getDefault(),
                    context.getString(R.string.installment_number), transaction.getInstalmentNumber()));
        else holder.binding.tvInstallment.setText(String.format(Locale.getDefault(),
                context.getString(R.string.installment_name_number), transaction.getTransactionName(),
                transaction.getInstalmentNumber()));

        // The receipt date must be a UTC timestamp with milliseconds and a trailing Z. It is shown
        // as day, full month name and four-digit year.
        holder.binding.tvDate.setText(DateTimeUtils.INSTANCE.convertFromGmt(
                transaction.getReceiptDate(),
                "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                "dd MMMM yyyy"));
        // getPaymentMode() must be non-null because equals is called on it. Any mode other than
        // cash, including unknown ones, gets the card icon.
        if (transaction.getPaymentMode().equals(TestConstants.PaymentModeType.CASH.getValue())) {
            ViewUtils.loadImage(holder.binding.ivPaymentMode, null, ContextCompat.getDrawable(context, R.drawable.ic_cash));
        } else {
            ViewUtils.loadImage(holder.binding.ivPaymentMode, null, ContextCompat.getDrawable(context, R.drawable.ic_card_cp));
        }
        // With three items, only position 2 hides the divider and shows the gray footer. Both
        // branches set both views because a recycled holder may still carry the other state.
        if (position == transactions.size() - 1) {
            holder.binding.vDivider.setVisibility(View.GONE);
            holder.binding.footerGray.getRoot().setVisibility(View.VISIBLE);
        } else {
            holder.binding.vDivider.setVisibility(View.VISIBLE);
            holder.binding.footerGray.getRoot().setVisibility(View.GONE);
        }
    }

    @Override
    public TransactionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemFeeTransactionBinding view = ItemFeeTransactionBinding.inflate(inflater, parent, false);
        return new TransactionViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return transactions.size();
    }

    /**
     * A full rebind is needed here because the row that was last before the append must switch
     * from footer back to divider.
     */
    public void addTransactions(ArrayList<FeeTransaction> feeTransactions) {
        this.transactions.addAll(feeTransactions);
        notifyDataSetChanged();
    }

    public class TransactionViewHolder extends RecyclerView.ViewHolder {

        public ItemFeeTransactionBinding binding;

        public TransactionViewHolder(ItemFeeTransactionBinding view) {
            super(view.getRoot());
            binding = view;
            // Only taps on the container view count as a row click.
            view.llContainer.setOnClickListener(v -> onItemClicked());
        }

        public void onItemClicked() {
            // The position is NO_POSITION while the holder has no adapter position, for example
            // during removal. Returning early avoids an out-of-range get.
            int position = getAbsoluteAdapterPosition();
            if (position == RecyclerView.NO_POSITION) return;
            listener.onTransactionClick(transactions.get(position));
        }
    }
}
