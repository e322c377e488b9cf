/*
 * Shows one row per StudentMarks in a RecyclerView, either as an editable marks-entry row or as a
 * read-only stats row, with isEditable choosing one type for the whole list. Editable rows write
 * typed or section-summed marks straight into the items of the shared marksList. They also record
 * touched rows in selectedPositions and checkedCount, which callers read through the getters. For
 * published tests the total comes from a nested TestSectionsAdapter, whose change callback sums
 * section scores into the row. Read-only rows either open a solution URL in a web view or pass the
 * item to OnMarksClickListener, depending on isPublished and on whether a URL exists.
 */
package adapter.testsection;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import app.base.ui.PermissionViewHolder;
import app.common.utils.AppUtils;
import app.common.utils.ErrorLogger;
import app.common.utils.TestConstants;
import app.common.utils.ViewUtils;
import app.ui.binding.StudentMarksItemBinding;
import app.ui.binding.StudentStatsBinding;

import co.classplus.app.data.model.tests.TestSections;
import co.classplus.app.data.model.tests.stats.StudentMarks;
import co.classplus.app.ui.student.cms.web.CMSWebviewActivity;
import co.stan.xxnzg.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Locale;

public class MarksAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Holds the caller's list reference, and holders mutate its items in place, so the caller sees
     * mark changes without any callback.
     */
    public ArrayList<StudentMarks> marksList;
    /**
     * Positions of rows whose checkbox was clicked or whose typed marks were positive and within
     * the total; being a set, repeated edits of one row leave a single entry.
     */
    public HashSet<Integer> selectedPositions = new HashSet<>();
    /**
     * Upper bound checked in afterTextChanged; with 50 here, typing 51 clears the field.
     */
    public double totalMarks;
    public boolean isEditable;
    /**
     * Unboxed wherever it is read; when true, marks are entered per section and read-only taps go
     * to the listener.
     */
    public Boolean isPublished;
    /**
     * Only decides the time layout of absent read-only rows; present rows show it based on their
     * duration.
     */
    public boolean showDuration = true;
    /**
     * Goes up on each tick to present and down on each untick, starting from zero and never
     * rebuilt from marksList, so it is a net click count rather than a count of present students.
     */
    public int checkedCount = 0;

    public Context context;
    public OnMarksClickListener listener;

    /**
     * context inflates rows, loads drawables and starts the web view; isEditable is fixed here and
     * decides every row's view type.
     */
    public MarksAdapter(Context context, ArrayList<StudentMarks> marksList, double totalMarks, OnMarksClickListener listener, boolean isEditable, Boolean isPublished) {
        this.context = context;
        this.marksList = marksList;
        this.totalMarks = totalMarks;
        this.isEditable = isEditable;
        this.isPublished = isPublished;
        this.listener = listener;
    }

    public int getCheckedCount() {
        return checkedCount;
    }

    public HashSet<Integer> getSelectedPositions() {
        return selectedPositions;
    }

    public ArrayList<StudentMarks> getMarksList() {
        return marksList;
    }

    /**
     * A null mark means absent, and isPresent is written back into the model to match; marks are
     * shown with two decimals and a checkbox handler is installed for this row.
     */
    public final void bindEditableMarks(StudentMarks marks, RecyclerView.ViewHolder holder, final int position) {
        final MarksEditViewHolder marksEditViewHolder = (MarksAdapter.MarksEditViewHolder) holder;

        marksEditViewHolder.binding.tvStudentName.setText(marks.getName());
        ViewUtils.loadProfileImage(marksEditViewHolder.binding.ivStudentImage, marks.getImageUrl(), marks.getName());
        // Detaching the watcher keeps the setText calls below from reaching afterTextChanged;
        // otherwise a stored -1 shown as empty text would be rewritten to 0.
        marksEditViewHolder.binding.etStudentMarks.removeTextChangedListener(marksEditViewHolder);

        if (isPublished) {
            // Holders built while unpublished get their sections adapter here on their first
            // published bind, and later binds reuse it.
            if (marksEditViewHolder.sectionsAdapter == null) {
                marksEditViewHolder.sectionsAdapter = new TestSectionsAdapter(context, new ArrayList<>(), marksEditViewHolder);
                marksEditViewHolder.binding.rvSectionMarks.setAdapter(marksEditViewHolder.sectionsAdapter);
            }
            // Clearing before adding stops a recycled holder from keeping the previous student's
            // sections.
            marksEditViewHolder.sectionsAdapter.clearSections();
            marksEditViewHolder.sectionsAdapter.addSections(marks.getSectionsList());
            marksEditViewHolder.sectionsAdapter.setSelectedPosition(marks.getStudentId());
            // In published mode the total is derived from the section marks, so this field only
            // displays it.
            marksEditViewHolder.binding.etStudentMarks.setEnabled(false);
            if (marks.getMarks() == null) {
                marksEditViewHolder.binding.etStudentMarks.setText("-");
                marksEditViewHolder.binding.cbPresent.setChecked(false);
                marks.setIsPresent(TestConstants.YesNo.NO.getValue());
            } else {
                marksEditViewHolder.binding.cbPresent.setChecked(true);
                marks.setIsPresent(TestConstants.YesNo.YES.getValue());
                // Negative marks are the blank-entry marker that afterTextChanged stores as -1, so
                // they show as empty text; others show as e.g. 12.50, with Locale.US so the dot
                // parses back.
                if (marks.getMarks() < 0)
                    marksEditViewHolder.binding.etStudentMarks.setText("");
                else
                    marksEditViewHolder.binding.etStudentMarks.setText(String.format(Locale.US, "%.2f", marks.getMarks()));
            }
        } else {
            if (marks.getMarks() == null) {
                marks.setIsPresent(TestConstants.YesNo.NO.getValue());
                marksEditViewHolder.binding.etStudentMarks.setText("-");
                marksEditViewHolder.binding.etStudentMarks.setEnabled(false);
                marksEditViewHolder.binding.cbPresent.setChecked(false);
            } else {
                marksEditViewHolder.binding.cbPresent.setChecked(true);
                marks.setIsPresent(TestConstants.YesNo.YES.getValue());
                marksEditViewHolder.binding.etStudentMarks.setEnabled(true);
                if (marks.getMarks() < 0)
                    marksEditViewHolder.binding.etStudentMarks.setText("");
                else
                    marksEditViewHolder.binding.etStudentMarks.setText(String.format(Locale.US, "%.2f", marks.getMarks()));
            }
        }
        // Reattached only after the text is set, so that from here on only user typing updates the
        // model.
        marksEditViewHolder.binding.etStudentMarks.addTextChangedListener(marksEditViewHolder);
        ((MarksAdapter.MarksEditViewHolder) holder).binding.cbPresent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ticking resets the mark to 0 and adds the row; in published mode input goes to
                // the section rows and the total field stays disabled.
                if (((CheckBox) v).isChecked()) {
                    marks.setMarks((float) 0);
                    marks.setIsPresent(TestConstants.YesNo.YES.getValue());
                    selectedPositions.add(position);
                    checkedCount++;
                    if (isPublished) {
                        ((MarksEditViewHolder) holder).sectionsAdapter.setMarksEnabled(true);
                        ((MarksEditViewHolder) holder).binding.etStudentMarks.setEnabled(false);
                    } else {
                        ((MarksEditViewHolder) holder).binding.etStudentMarks.setEnabled(true);
                    }

                    // The mark was just set to 0, so this shows "0.00"; the watcher is attached
                    // again, so afterTextChanged parses it and stores 0 once more.
                    if (marks.getMarks() < 0)
                        marksEditViewHolder.binding.etStudentMarks.setText("");
                    else
                        marksEditViewHolder.binding.etStudentMarks.setText(String.format(Locale.US, "%.2f", marks.getMarks()));

                } else {
                    // Unticking stores null, the absent state that the next bind reads, and shows
                    // "-", which afterTextChanged ignores.
                    if (isPublished) {
                        ((MarksEditViewHolder) holder).sectionsAdapter.setMarksEnabled(false);
                    }
                    marks.setMarks(null);
                    marks.setIsPresent(TestConstants.YesNo.NO.getValue());
                    checkedCount--;
                    selectedPositions.add(position);
                    ((MarksEditViewHolder) holder).binding.etStudentMarks.setEnabled(false);
                    ((MarksEditViewHolder) holder).binding.etStudentMarks.setText("-");
                }
            }
        });

        // The last row's keyboard action is Done and every other row's is Next, so the IME walks
        // through the rows in order.
        if (marksList.size() - 1 == position) {
            marksEditViewHolder.binding.etStudentMarks.setImeOptions(EditorInfo.IME_ACTION_DONE);
        } else {
            marksEditViewHolder.binding.etStudentMarks.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        }
    }

    /**
     * Absent students (null marks) get n/a for time, score and grade; present students get a
     * details label, rank, duration, score and grade.
     */
    public final void bindReadOnlyMarks(StudentMarks marks, RecyclerView.ViewHolder holder, final int position) {
        final SolutionViewHolder solutionViewHolder = (SolutionViewHolder) holder;

        solutionViewHolder.binding.studentNameText.setText(marks.getName());
        ViewUtils.loadProfileImage(solutionViewHolder.binding.studentImage, marks.getImageUrl(), marks.getName());
        // If student did not appear for the test
        if (marks.getMarks() == null) {
            solutionViewHolder.binding.absentText.setVisibility(View.VISIBLE);
            // When showDuration is true, the time-taken layout is shown with the n/a text set
            // below.
            if (!showDuration) {
                solutionViewHolder.binding.timeTakenLayout.setVisibility(View.GONE);
            } else {
                solutionViewHolder.binding.timeTakenLayout.setVisibility(View.VISIBLE);
            }
            solutionViewHolder.binding.gradeLayout.setVisibility(View.VISIBLE);
            solutionViewHolder.binding.testRankLayout.setVisibility(View.GONE);
            solutionViewHolder.binding.detailsText.setVisibility(View.GONE);
            solutionViewHolder.binding.timeTakenText.setText(R.string.n_a);
            solutionViewHolder.binding.scoreText.setText(R.string.n_a);
            solutionViewHolder.binding.gradeText.setText(R.string.n_a);
        } else {
            solutionViewHolder.binding.dataStatsLayout.setVisibility(View.VISIBLE);
            // No URL and unpublished hides the label; no URL and published shows section details;
            // a URL shows view report when unpublished and view details when published, matching
            // the click handlers' branches.
            if (TextUtils.isEmpty(marks.getSolutionUrl())) {
                if (!isPublished)
                    solutionViewHolder.binding.detailsText.setVisibility(View.GONE);
                else {
                    solutionViewHolder.binding.detailsText.setVisibility(View.VISIBLE);
                    solutionViewHolder.binding.detailsText.setText(R.string.section_details);
                }
            } else {
                if (!isPublished) {
                    solutionViewHolder.binding.detailsText.setVisibility(View.VISIBLE);
                    solutionViewHolder.binding.detailsText.setText(R.string.view_report);
                } else {
                    solutionViewHolder.binding.detailsText.setVisibility(View.VISIBLE);
                    solutionViewHolder.binding.detailsText.setText(R.string.view_details);
                }
            }
            solutionViewHolder.binding.testRankLayout.setVisibility(View.GONE);
            // Rank 0 means unranked; ranks 1 to 3 show icons and any other rank shows text, e.g.
            // rank 7 shows "#7".
            if (marks.getRank() != 0) {
                solutionViewHolder.binding.testRankLayout.setVisibility(View.VISIBLE);
                switch (marks.getRank()) {
                    case 1:
                        solutionViewHolder.binding.rankIcon.setVisibility(View.VISIBLE);
                        solutionViewHolder.binding.rankText.setVisibility(View.GONE);
                        solutionViewHolder.binding.rankIcon.setImageDrawable(ErrorLogger.getDrawable(R.drawable.ic_leaderboard_first, context));
                        break;
                    case 2:
                        solutionViewHolder.binding.rankIcon.setVisibility(View.VISIBLE);
                        solutionViewHolder.binding.rankText.setVisibility(View.GONE);
                        solutionViewHolder.binding.rankIcon.setImageDrawable(ErrorLogger.getDrawable(R.drawable.ic_leaderboard_second, context));
                        break;
                    case 3:
                        solutionViewHolder.binding.rankIcon.setVisibility(View.VISIBLE);
                        solutionViewHolder.binding.rankText.setVisibility(View.GONE);
                        solutionViewHolder.binding.rankIcon.setImageDrawable(ErrorLogger.getDrawable(R.drawable.ic_leaderboard_third, context));
                        break;
                    default:
                        solutionViewHolder.binding.rankIcon.setVisibility(View.GONE);
                        solutionViewHolder.binding.rankText.setVisibility(View.VISIBLE);
                        solutionViewHolder.binding.rankText.setText(String.format("#%d", marks.getRank()));
                        break;
                }
            } else
                solutionViewHolder.binding.testRankLayout.setVisibility(View.GONE);

            solutionViewHolder.binding.absentText.setVisibility(View.GONE);
            // A duration of "00:00:00" is treated like a missing one and hides the time layout.
            if (AppUtils.isNotEmpty(marks.getDuration()) && !marks.getDuration().equals("00:00:00")) {
                solutionViewHolder.binding.timeTakenLayout.setVisibility(View.VISIBLE);
                solutionViewHolder.binding.timeTakenText.setText(AppUtils.formatDuration(marks.getDuration()));
            } else {
                solutionViewHolder.binding.timeTakenText.setText(R.string.n_a);
                solutionViewHolder.binding.timeTakenLayout.setVisibility(View.GONE);
            }
            // Uses the device locale, unlike the editable row's Locale.US, so 12.5 can show as
            // "12,50" in some locales.
            solutionViewHolder.binding.scoreText.setText(String.format(Locale.getDefault(), "%.2f", marks.getMarks()));
            if (AppUtils.isNotEmpty(marks.getGrade())) {
                solutionViewHolder.binding.gradeLayout.setVisibility(View.VISIBLE);
                solutionViewHolder.binding.gradeText.setText(marks.getGrade());
            } else {
                solutionViewHolder.binding.gradeLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Each of these setters rebinds every row so the new value takes effect; holders keep what
     * they set up in their constructor.
     */
    public void setShowDuration(boolean showDuration) {
        this.showDuration = showDuration;
        notifyItemRangeChanged(0, marksList.size());
    }

    public void setTotalMarks(double totalMarks) {
        this.totalMarks = totalMarks;
        notifyItemRangeChanged(0, marksList.size());
    }

    public void setPublished(Boolean published) {
        isPublished = published;
        notifyItemRangeChanged(0, marksList.size());
    }


    /**
     * clearList empties the held list in place, and that is the same object the caller passed to
     * the constructor; without clearList, a null list is replaced before the new items are
     * appended.
     */
    public void updateMarksList(ArrayList<StudentMarks> marksList, boolean clearList) {
        if (clearList) {
            this.marksList.clear();
        } else if (this.marksList == null)
            this.marksList = new ArrayList<>();
        this.marksList.addAll(marksList);
        // The size and content may both change, so every row is rebound.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return marksList.size();
    }

    // 33: editable marks row, 35: read-only marks row
    @Override
    public int getItemViewType(int position) {
        // All rows share one type because isEditable applies to the whole adapter.
        return isEditable ? 33 : 35;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final StudentMarks marks = marksList.get(position);
        // The holder's type matches the one onCreateViewHolder built for, since both come from
        // getItemViewType.
        if (holder.getItemViewType() == 33) {
            bindEditableMarks(marks, holder, position);
        } else {
            bindReadOnlyMarks(marks, holder, position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);

        if (viewType == 33) {
            StudentMarksItemBinding marksMarksEditRowV2Binding = StudentMarksItemBinding.inflate(layoutInflater, viewGroup, false);
            return new MarksEditViewHolder(marksMarksEditRowV2Binding);
        } else {
            StudentStatsBinding marksReadOnlyBinding = StudentStatsBinding.inflate(layoutInflater, viewGroup, false);
            return new SolutionViewHolder(marksReadOnlyBinding);
        }
    }

    /**
     * The details label and the whole row run the same decision, so tapping anywhere on the row
     * acts like the label.
     */
    public class SolutionViewHolder extends PermissionViewHolder {
        public StudentStatsBinding binding;

        public SolutionViewHolder(StudentStatsBinding binding) {
            super(context, binding.getRoot());
            this.binding = binding;

            binding.detailsText.setOnClickListener(this::onDetailsClicked);
            binding.getRoot().setOnClickListener(this::onItemClicked);
        }

        /**
         * Looks the row up by its position at click time and skips taps during removal, when the
         * position is NO_POSITION; the listener gets true only when a solution URL exists.
         */
        private void onDetailsClicked(View v) {
            if (getAbsoluteAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }

            StudentMarks studentMarks = marksList.get(getAbsoluteAdapterPosition());

            if (TextUtils.isEmpty(studentMarks.getSolutionUrl())) {
                if (isPublished) {
                    listener.onMarksAction(studentMarks, false);
                }
            } else {
                if (!isPublished) {
                    context.startActivity(new Intent(context, CMSWebviewActivity.class)
                            .putExtra("PARAM_CMS_URL", studentMarks.getSolutionUrl()));
                } else {
                    listener.onMarksAction(studentMarks, true);
                }
            }
        }

        /**
         * Repeats onDetailsClicked's branches for a tap on the row background.
         */
        private void onItemClicked(View view) {
            if (getAbsoluteAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            StudentMarks studentMarks = marksList.get(getAbsoluteAdapterPosition());
            if (TextUtils.isEmpty(studentMarks.getSolutionUrl())) {
                if (isPublished) {
                    listener.onMarksAction(studentMarks, false);
                }
            } else {
                if (!isPublished) {
                    context.startActivity(new Intent(context, CMSWebviewActivity.class)
                            .putExtra("PARAM_CMS_URL", studentMarks.getSolutionUrl()));
                } else {
                    listener.onMarksAction(studentMarks, true);
                }
            }
        }
    }

    /**
     * One watcher per holder writes typed marks into the row it currently shows, and the section
     * callback writes summed section marks.
     */
    public class MarksEditViewHolder extends PermissionViewHolder implements TextWatcher, TestSectionsAdapter.SectionsMarksListener {
        public StudentMarksItemBinding binding;
        public TestSectionsAdapter sectionsAdapter;

        public MarksEditViewHolder(StudentMarksItemBinding binding) {
            super(context, binding.getRoot());
            this.binding = binding;
            if (isEditable) {
                // The watcher is attached once per holder, not per bind, so it finds its row
                // through getAbsoluteAdapterPosition. bindEditableMarks detaches it while it sets
                // the text.
                binding.etStudentMarks.addTextChangedListener(this);
            }
            if (isPublished) {
                // sectionsAdapter is created here, or otherwise by the first published bind.
                // Published binding and the checkbox handler both rely on it.
                sectionsAdapter = new TestSectionsAdapter(context, new ArrayList<>(), this);
                binding.rvSectionMarks.setAdapter(sectionsAdapter);
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Edits that land while the row is being removed or laid out have no position and are
            // dropped.
            if (getAbsoluteAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            // Empty text stores 0, not null, so clearing the field keeps the student present with
            // zero marks.
            if (TextUtils.isEmpty(s))
                marksList.get(getAbsoluteAdapterPosition()).setMarks((float) 0);
            else if (s.toString().equals(".")) {
                binding.etStudentMarks.setText("");
                marksList.get(getAbsoluteAdapterPosition()).setMarks(-1f);
            } else if (s.toString().equals("-")) {
                return;
            } else {
                // Typed marks may use a comma. For example
                // "12,50" is parsed here as 12.5.
                float marks = Float.parseFloat(String.valueOf(s).replace(",", "."));
                // With a total of 50 and "55" typed, a toast is shown and the field is cleared,
                // which first stores 0 through the nested call; -1 is then stored as the blank
                // marker.
                if (marks > totalMarks) {
                    showToast(context.getString(R.string.marks_cannot_be_greater_than_total_marks_exclamation));
                    onPermissionsChanged();
                    binding.etStudentMarks.setText("");
                    marksList.get(getAbsoluteAdapterPosition()).setMarks(-1f);
                } else if (marks == 0) {
                    marksList.get(getAbsoluteAdapterPosition()).setMarks((float) 0);
                } else {
                    marksList.get(getAbsoluteAdapterPosition()).setMarks(marks);
                    selectedPositions.add(getAbsoluteAdapterPosition());
                }
            }
        }

        @Override
        public void onSectionMarksChanged() {
            if (getAbsoluteAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            double totalMarks = 0;

            for (TestSections testSections : marksList.get(getAbsoluteAdapterPosition()).getSectionsList()) {
                if (testSections.getScoredMarks() != null)
                    totalMarks += testSections.getScoredMarks();
            }

            marksList.get(getAbsoluteAdapterPosition()).setMarks((float) totalMarks);
            // String.valueOf gives e.g. "14.5" rather than two decimals, and the attached watcher
            // parses it through the same checks as typed text.
            binding.etStudentMarks.setText(String.valueOf(marksList.get(getAbsoluteAdapterPosition()).getMarks()));
        }

    }


    /**
     * The callers above pass true as the second argument when the item has a solution URL and
     * false when it has none.
     */
    public interface OnMarksClickListener {
        void onMarksAction(StudentMarks item, boolean isPublished);
    }
}
