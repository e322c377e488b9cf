/*
 * Shows a list of unpaid or upcoming fee transactions. It supports tapping a row and
 * multi-selecting rows. onBindViewHolder fills each UnpaidItemBinding row: name, amount with tax,
 * instalment label, a due date relative to when the adapter was built, and active/inactive
 * colouring. FeeViewHolder.handleSelection routes taps. While the selection set is empty, a tap
 * goes to UpcomingFeeClickListener.onTransactionClicked. Otherwise it toggles the tapped active
 * row's isSelected flag and its membership in selectedTransactions, and reports to the listener
 * when the set becomes empty. The list is the caller's own ArrayList, so clearTransactions and
 * addTransactions change that list in place.
 */
package payment.filter;

import android.content.Context;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.common.utils.ShareHelper;
import app.common.utils.AppUtils;
import app.common.utils.TestConstants;
import app.ui.binding.UnpaidItemBinding;

import co.classplus.app.data.model.payments.transactions.FeeTransaction;
import co.stan.xxnzg.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Locale;
import java.util.TimeZone;

public class UpcomingFeesAdapter extends RecyclerView.Adapter<UpcomingFeesAdapter.FeeViewHolder> {

    public Context context;
    public LayoutInflater inflater;
    /**
     * Captured once in the constructor, so every due-date label is relative to when the adapter
     * was created, not to when the row is bound.
     */
    public long referenceTime;
    /**
     * Parses due dates as UTC timestamps with milliseconds and a literal Z suffix; the GMT time
     * zone set in the constructor keeps the parse from being shifted by the device zone.
     */
    public SimpleDateFormat dateFormat;
    /**
     * Supplies the default tax value used for amounts when installmentMode is false.
     */
    public TaxSettings feeSettings;

    public ArrayList<FeeTransaction> transactions;
    /**
     * Membership relies on FeeTransaction's equals and hashCode; a non-empty set is what puts taps
     * into toggle mode rather than forwarding them to the listener.
     */
    public HashSet<FeeTransaction> selectedTransactions;
    /**
     * Set from the isWeb constructor argument; switches the row between the instalment-centred
     * layout and the student-centred layout and chooses which tax value is applied.
     */
    public boolean installmentMode;

    public boolean overdueHighlight;

    public UpcomingFeeClickListener listener;

    /**
     * Stores the caller's list by reference rather than copying it, so later changes made through
     * this adapter are visible to the caller and the other way round.
     */
    public UpcomingFeesAdapter(Context context, ArrayList<FeeTransaction> transactions, UpcomingFeeClickListener listener, boolean overdueHighlight,boolean isWeb,TaxSettings feeSettings) {
        this.context = context;
        this.overdueHighlight = overdueHighlight;
        this.transactions = transactions;
        this.inflater = LayoutInflater.from(context);
        this.referenceTime = System.currentTimeMillis();
        this.listener = listener;
        this.dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault());
        dateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
        this.feeSettings = feeSettings;
        this.installmentMode = isWeb;

        selectedTransactions = new HashSet<>();
    }

    public void clearTransactions() {
        transactions.clear();
        notifyDataSetChanged();
    }

    /**
     * Empties the set only; the isSelected flags on the transactions are reset lazily by
     * onBindViewHolder when rows are next bound.
     */
    public void clearSelection() {
        selectedTransactions.clear();
    }

    public ArrayList<FeeTransaction> getSelectedTransactions() {
        // Returns a copy, so callers can't change the selection through it; order follows the
        // HashSet and is not the display order.
        return new ArrayList<>(selectedTransactions);
    }

    @Override
    public void onBindViewHolder(@NonNull FeeViewHolder holder, int position) {
        FeeTransaction transaction = transactions.get(position);
        // A row is highlighted only if all three conditions hold; in every other case the else
        // branch also clears the model's isSelected flag, so binding doubles as the reset for
        // stale selection state.
        if (installmentMode && selectedTransactions.size() > 0 && transaction.isSelected()) {
            holder.getBinding().llContainer.setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimaryWith10Alpha));
        } else {
            holder.getBinding().llContainer.setBackgroundColor(ContextCompat.getColor(context, co.stan.xxnzg.R.color.white));
            transaction.setIsSelected(false);
        }
        if (installmentMode)
            holder.getBinding().tvName.setText(transaction.getTransactionName());
        else
            holder.getBinding().tvName.setText(transaction.getStudent().getName());

        // Instalment mode taxes the discounted amount with the transaction's own tax value, while
        // the other mode uses the presenter's default tax value with the transaction's tax type.
        double amount=installmentMode ? AppUtils.getAmountWithTax(transaction.getDiscountedAmount(),
                transaction.getTaxType(), transaction.getTaxValue()) : AppUtils.getAmountWithTax(transaction.getDiscountedAmount(),
                transaction.getTaxType(),feeSettings.getDefaultTaxValue());

        holder.getBinding().tvAmount.setText(ShareHelper.Companion.getInstance2().formatNumber(String.valueOf(amount)));
        if (installmentMode)
            holder.getBinding().tvInstallment.setText(String.format(Locale.getDefault(), context.getString(R.string.installment_number), transaction.getInstalmentNumber()));
        else holder.getBinding().tvInstallment.setText(String.format(Locale.getDefault(), context.getString(R.string.installment_name_number), transaction.getTransactionName(), transaction.getInstalmentNumber()));

        // Active rows get black name and amount text; anything not equal to the YES value is
        // treated as inactive and greyed.
        if (transaction.getIsActive() == TestConstants.YesNo.YES.getValue()) {
            holder.getBinding().tvAmount.setTextColor(ContextCompat.getColor(context, co.stan.xxnzg.R.color.black));
            holder.getBinding().tvName.setTextColor(ContextCompat.getColor(context, co.stan.xxnzg.R.color.black));
        } else {
            holder.getBinding().tvAmount.setTextColor(ContextCompat.getColor(context, R.color.colorSecondaryText));
            holder.getBinding().tvName.setTextColor(ContextCompat.getColor(context, R.color.colorSecondaryText));
        }

        if (overdueHighlight) {
            holder.getBinding().tvDate.setTextColor(ContextCompat.getColor(context, R.color.red3));
        } else {
            holder.getBinding().tvDate.setTextColor(ContextCompat.getColor(context, R.color.colorSecondaryText));
        }

        // Only active rows show a relative due date, at whole-day resolution against
        // referenceTime; a date that fails to parse leaves whatever text the recycled view last
        // showed.
        if (transaction.getIsActive() == TestConstants.YesNo.YES.getValue()) {
            try {
                java.util.Date start = dateFormat.parse(transaction.getDueDate());
                holder.getBinding().tvDate.setText(DateUtils.getRelativeTimeSpanString(start.getTime(), referenceTime, DateUtils.DAY_IN_MILLIS));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else {
            holder.getBinding().tvDate.setText(TestConstants.InstalmentStatus.INACTIVE.getName().concat(context.getString(R.string.Instalment)));
        }

        // The last row hides its divider and shows the footer; the else branch must reset both,
        // because recycled views keep the visibility set for an earlier position.
        if (position == transactions.size() - 1) {
            holder.getBinding().vDivider.setVisibility(View.GONE);
            holder.getBinding().commonFooterLayoutsGray.getRoot().setVisibility(View.VISIBLE);
        } else {
            holder.getBinding().vDivider.setVisibility(View.VISIBLE);
            holder.getBinding().commonFooterLayoutsGray.getRoot().setVisibility(View.GONE);
        }

        // Shows the credit-available badge only when the transaction's flag equals the YES value;
        // the explicit GONE branch again undoes recycled state.
        if (transaction.getEzEMIActive() == TestConstants.YesNo.YES.getValue()) {
            holder.getBinding().llZenteLixAvailable.setVisibility(View.VISIBLE);
        } else {
            holder.getBinding().llZenteLixAvailable.setVisibility(View.GONE);
        }

    }

    @NonNull
    @Override
    public FeeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        UnpaidItemBinding binding = UnpaidItemBinding.inflate(inflater, parent, false);
        return new FeeViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return transactions.size();
    }

    public void addTransactions(ArrayList<FeeTransaction> transactions) {
        this.transactions.addAll(transactions);
        notifyDataSetChanged();
    }

    public class FeeViewHolder extends RecyclerView.ViewHolder {
        public UnpaidItemBinding binding;

        public FeeViewHolder(UnpaidItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            binding.llContainer.setOnClickListener(this::onClick);
        }

        /**
         * Every tap on the row container is routed through handleSelection.
         */
        private void onClick(View v) {
            handleSelection();
        }

        public UnpaidItemBinding getBinding() {
            return binding;
        }

        public void handleSelection() {
            if (selectedTransactions.size() == 0) {
                // We pass click event to the listener if selection mode is not active
                if (listener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                    listener.onTransactionClicked(transactions.get(getAdapterPosition()));
                }
            } else {
                int position = getAdapterPosition();
                // Inactive rows are ignored in selection mode: they can't be selected or
                // unselected.
                if (position != RecyclerView.NO_POSITION && transactions.get(position).getIsActive() == TestConstants.YesNo.YES.getValue()) {
                    if (transactions.get(position).isSelected()) {
                        transactions.get(position).setIsSelected(false);
                        selectedTransactions.remove(transactions.get(position));

                    } else {
                        transactions.get(position).setIsSelected(true);
                        selectedTransactions.add(transactions.get(position));
                    }
                    // Rebinding this single row applies or removes the highlight from the flag
                    // just changed.
                    notifyItemChanged(position);

                }
                // Selection mode is only ever reported as ending here, when the last selected row
                // is deselected.
                if (selectedTransactions.size() == 0 && listener != null) {
                    listener.onSelectionModeChanged(false);
                }
            }
        }
    }

    public interface UpcomingFeeClickListener {
        void onSelectionModeChanged(boolean isEnabled);

        void onTransactionClicked(FeeTransaction transaction);
    }

}
