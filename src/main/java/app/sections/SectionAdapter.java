/*
 * Lists sections in a RecyclerView and can mark one row as selected. Each row is numbered from 1
 * and shows the section's name and question count. When selection is on, a click moves
 * selectedPosition, tells the optional listener which section was picked, and redraws every row so
 * only the new row shows the mark. The constructor stores the caller's list without copying it, so
 * clearSections and addSections change that same list.
 */
package app.sections;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import co.classplus.app.data.model.cms.base.SectionBaseModel;
import co.stan.xxnzg.R;

import java.util.ArrayList;

import app.ui.binding.CmsSectionBinding;

import app.common.utils.ViewUtils;

public class SectionAdapter extends RecyclerView.Adapter<SectionAdapter.SectionViewHolder> {
    public ArrayList<SectionBaseModel> sections;
    public LayoutInflater inflater;
    public boolean showSelection;
    /**
     * Starts at 0, so with selection on, the first row is marked before any click. Clearing or
     * adding sections does not reset it.
     */
    public int selectedPosition = 0;
    public OnSectionClickListener itemClickListener;

    public SectionAdapter(Context context, ArrayList<SectionBaseModel> sections, boolean showSelection) {
        this.sections = sections;
        inflater = LayoutInflater.from(context);
        this.showSelection = showSelection;
    }

    public void clearSections() {
        this.sections.clear();
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(SectionViewHolder holder, int position) {
        SectionBaseModel section = this.sections.get(position);

        //set index image
        ViewUtils.setIndexLabel(holder.binding.indexImage, null, String.valueOf(position + 1));

        //set section name
        holder.binding.sectionNameText.setText(section.getName());

        //set number of questions
        holder.binding.questionCountText.setText(holder.itemView.getContext().getString(R.string.label_x_questions, section.getNumberOfQuestions()));

        // When selection is off, this code never sets the mark's visibility, so it stays as the
        // layout defines it.
        if (showSelection) {
            if(position == selectedPosition) {
                holder.binding.selectedImage.setVisibility(View.VISIBLE);
            } else {
                holder.binding.selectedImage.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public SectionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CmsSectionBinding binding = CmsSectionBinding.inflate(inflater, parent, false);
        return new SectionViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return sections.size();
    }

    public void addSections(ArrayList<SectionBaseModel> newSections) {
        sections.addAll(newSections);
        notifyDataSetChanged();
    }

    public class SectionViewHolder extends RecyclerView.ViewHolder {
        public CmsSectionBinding binding;

        public SectionViewHolder(CmsSectionBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            itemView.setOnClickListener(this::onItemClicked);
        }

        private void onItemClicked(View view) {
            // Ignores clicks when selection is off, and when the holder has no adapter position,
            // such as a row being removed.
            if (showSelection && getAdapterPosition() != RecyclerView.NO_POSITION) {
                selectedPosition = getAdapterPosition();
                if (itemClickListener != null) {
                    itemClickListener.onSectionClicked(sections.get(getAdapterPosition()));
                }
                // Every row is redrawn because the previously selected row must also hide its
                // mark.
                notifyDataSetChanged();
            }
        }
    }

    public interface OnSectionClickListener {
        void onSectionClicked(SectionBaseModel section);
    }
}
