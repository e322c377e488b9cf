/*
 * Binds a list of day entries to calendar day rows and tracks one selected index. A tap on a row
 * stores its index in selectedPosition, tells the presenter, then rebinds every row.
 * onBindViewHolder picks each row's look from that index, the marked-date list and todayPosition.
 * selectPosition lets outside code move the selection the same way without telling the presenter,
 * and indexOfDate maps a date string back to a row index for that call.
 */
package app.calendar.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import co.classplus.app.data.model.calendarview.VerticalDayModelSelected;
import co.stan.xxnzg.R;

import java.util.ArrayList;

import app.ui.binding.ItemCalendarDayBinding;

import homeworkcalendar.HomeworkPresenter;

import compat.ContextResources;

public class DayAdapter extends RecyclerView.Adapter<DayAdapter.DayViewHolder> {

    public Context context;
    public ArrayList<VerticalDayModelSelected> days;
    /**
     * Index of the highlighted row; it starts at 0, so the first day shows as selected until
     * something else is chosen.
     */
    public int selectedPosition;
    /**
     * The row at this index gets primary-coloured text when it is neither selected nor marked; the
     * constructor starts it at 30.
     */
    public int todayPosition;
    /**
     * Checked against each day's getDate() while binding; it starts empty so contains() works
     * before setMarkedDates is ever called.
     */
    public ArrayList<String> markedDates;
    /**
     * Must be set through setPresenter before any row is tapped, because onClick calls it without
     * a null check.
     */
    public HomeworkPresenter presenter;

    public DayAdapter(Context context, ArrayList<VerticalDayModelSelected> days) {
        todayPosition = 30;
        markedDates = new ArrayList<>();
        this.context = context;
        this.days = days;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public class DayViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ItemCalendarDayBinding binding;

        public DayViewHolder(ItemCalendarDayBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int adapterPosition = getAdapterPosition();

            // getAdapterPosition returns -1 when the holder is no longer tied to an adapter row,
            // for example during removal, so such a tap is dropped.
            if (adapterPosition == -1) return;

            selectedPosition = adapterPosition;
            presenter.onDaySelected(adapterPosition);
            // Rebinding every row is what clears the highlight from the previously selected row,
            // which no longer matches selectedPosition.
            notifyDataSetChanged();
        }
    }

    @Override
    public DayViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        ItemCalendarDayBinding binding = ItemCalendarDayBinding.inflate(layoutInflater, parent, false);
        return new DayViewHolder(binding);
    }

    /**
     * Only stores the index; rows keep their old look until they are rebound.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public void setPresenter(HomeworkPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Replaces the list reference without notifying the adapter, so rows change only when they are
     * next rebound, for example after selectPosition.
     */
    public void setMarkedDates(ArrayList<String> markedDates) {
        this.markedDates = markedDates;
    }

    @Override
    public void onBindViewHolder(DayViewHolder holder, int position) {
        VerticalDayModelSelected day = days.get(position);
        holder.binding.tvDay.setText(day.getDayText());
        holder.binding.tvDate.setText(String.valueOf(day.getDateNumber()));
        holder.binding.tvMonth.setText(day.getMonthText());
        // Looks are chosen in priority order: selected, then marked, then the today index, then
        // plain. A row that is both selected and marked shows only the selected look.
        if (selectedPosition == position) {
            holder.binding.llDate.setBackgroundDrawable(ContextResources.getDrawable(context, R.drawable.shape_rectangle_filled_light_blue_r5));
            holder.binding.tvDate.setTextColor(ContextResources.getColor(context, R.color.colorPrimary));
            holder.binding.tvDay.setTextColor(ContextResources.getColor(context, R.color.colorPrimary));
            holder.binding.tvMonth.setTextColor(ContextResources.getColor(context, R.color.colorPrimary));
        } else {
            // A day counts as marked if its own flag says so or if its date string appears in
            // markedDates.
            if (day.isAlreadyMarked() || markedDates.contains(day.getDate())) {
                holder.binding.llDate.setBackgroundDrawable(ContextResources.getDrawable(context, R.drawable.shape_rectangle_filled_light_green_r5));
                holder.binding.tvDate.setTextColor(ContextResources.getColor(context, co.stan.xxnzg.R.color.black));
                holder.binding.tvDay.setTextColor(ContextResources.getColor(context, R.color.color_99000000));
                holder.binding.tvMonth.setTextColor(ContextResources.getColor(context, R.color.color_99000000));
            } else {
                holder.binding.llDate.setBackgroundDrawable(null);
                // Only rows with no background reach this test. With todayPosition 30, row 30 gets
                // primary-coloured text unless it is selected or marked.
                if (todayPosition == position) {
                    holder.binding.tvDate.setTextColor(ContextResources.getColor(context, R.color.colorPrimary));
                    holder.binding.tvDay.setTextColor(ContextResources.getColor(context, R.color.colorPrimary));
                    holder.binding.tvMonth.setTextColor(ContextResources.getColor(context, R.color.colorPrimary));
                } else {
                    holder.binding.tvDate.setTextColor(ContextResources.getColor(context, co.stan.xxnzg.R.color.black));
                    holder.binding.tvDay.setTextColor(ContextResources.getColor(context, R.color.color_99000000));
                    holder.binding.tvMonth.setTextColor(ContextResources.getColor(context, R.color.color_99000000));
                }
            }
        }

    }

    @Override
    public int getItemCount() {
        return days.size();
    }

    /**
     * Unlike setSelectedPosition, this also refreshes all rows; the presenter is not told of the
     * change.
     */
    public void selectPosition(int position) {
        this.setSelectedPosition(position);
        notifyDataSetChanged();
    }

    /**
     * A linear scan returns the first matching index, or -1 when no day has that date. Each day's
     * getDate() must be non-null because equals is called on it.
     */
    public Integer indexOfDate(String date) {
        for (int i = 0; i < days.size(); i++) {
            if (days.get(i).getDate().equals(date)) {
                return i;
            }
        }
        return -1;
    }
}
