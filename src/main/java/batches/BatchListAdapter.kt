/*
 * Shows a list of batches as cards and reports taps on them to one registered listener. Each card
 * shows the batch name, an optional label, up to three student avatars, a student count or an
 * add-student prompt, a join-request notice and, on the last card only, a footer. The three tap
 * handlers go through one guarded dispatch to BatchClickListener, so nothing is reported until
 * setBatchClickListener has been called. The adapter keeps the list it is given: a refresh through
 * updateBatches clears and refills that same list in place, and a non-refresh call appends to it
 * before the whole list is redrawn.
 */
package batches

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import co.classplus.app.data.model.base.StudentBaseModel
import co.classplus.app.data.model.batchV2.BatchesListingModel
import co.classplus.app.data.model.batchV2.BatchesListingModel.BatchNew
import co.stan.xxnzg.R
import app.common.extensions.isGreaterThan
import app.common.extensions.toVisibility
import app.ui.binding.ItemBatchListBinding
import app.common.utils.ViewUtils

/**
 * RecyclerView adapter to load and populate all batches
 */
class BatchListAdapter(
    private val context: Context,
    private var batchList: ArrayList<BatchNew>
) : RecyclerView.Adapter<BatchListAdapter.BatchViewHolder>() {

    /*Click listener to handle all batch item clicks*/
    private var batchClickListener: BatchClickListener? = null

    /*Get the number of items currently available*/
    override fun getItemCount(): Int {
        // The count always follows the current backing list, which updateBatches replaces or
        // extends.
        return batchList.size
    }


    /**
     * Forwards to onBatchAction only when a listener is set and the position is valid, so taps
     * before registration or on a card being removed are dropped. The position is the one captured
     * when the card was bound.
     */
    fun notifyBatchAction(
        position: Int,
        batch: BatchNew,
        isPrimary: Boolean
    ) {
        if (batchClickListener != null && position != RecyclerView.NO_POSITION) {
            batchClickListener?.onBatchAction(batch, isPrimary)
        }
    }

    /**
     * Used for the add-student text, so that tap reaches the listener as the primary action
     * (true).
     */
    private fun onPrimaryClick(
        position: Int,
        batch: BatchNew,
        view: View
    ) = notifyBatchAction(position, batch, true)

    /**
     * Used for a tap on the card itself, reported as the secondary action (false).
     */
    private fun onSecondaryClick(
        position: Int,
        batch: BatchNew,
        view: View
    ) = notifyBatchAction(position, batch, false)

    /**
     * Has the same guard as notifyBatchAction but calls onJoinClick, always with true.
     */
    private fun onJoinClick(
        position: Int,
        batch: BatchNew,
        view: View
    ) {
        if (batchClickListener != null && position != RecyclerView.NO_POSITION) {
            batchClickListener?.onJoinClick(batch, true)
        }
    }

    /*Method to bind/populate a batch item*/
    override fun onBindViewHolder(holder: BatchViewHolder, position: Int) {
        // Every view's visibility is set on each bind because holders are recycled, so state left
        // from another batch never stays visible.
        val batch = batchList[position]
        holder.binding.batchNameText.text = batch.name

        // The label is hidden when labelDesc is null or empty. Its text is only replaced when
        // there is something to show, so a hidden label may keep older text.
        holder.binding.labelText.visibility = (!batch.labelDesc.isNullOrEmpty()).toVisibility()
        if (!batch.labelDesc.isNullOrEmpty()) {
            holder.binding.labelText.text = batch.labelDesc
        }

        val studentList = batch.students

        // The avatars come from the students list, while the count text further down comes from
        // currentStudentsCount. The two can differ.
        bindStudentAvatars(studentList, holder)

        // Listeners are reset on each bind and capture this position and batch.
        holder.binding.addStudentText.setOnClickListener { view -> onPrimaryClick(position, batch, view) }
        holder.binding.cardView.setOnClickListener { view -> onSecondaryClick(position, batch, view) }
        holder.binding.askedToJoinText.setOnClickListener { view -> onJoinClick(position, batch, view) }

        val isNotEmpty = !studentList.isNullOrEmpty()

        // The count text and the add-student text never show together: a batch with students shows
        // the count, and an empty or null list shows the add prompt.
        holder.binding.studentsCountText.visibility = isNotEmpty.toVisibility()
        holder.binding.addStudentText.visibility = isNotEmpty.not().toVisibility()

        /*Show the total students enrolled for this batch*/
        if (isNotEmpty) {
            // getQuantityString uses the count both to pick the plural form and as the value in
            // the text. A null count is shown as 0.
            holder.binding.studentsCountText.text =
                context.resources.getQuantityString(
                    R.plurals.student,
                    batch.currentStudentsCount ?: 0,
                    batch.currentStudentsCount ?: 0
                )
        } else {
            // Puts the add icon at the start (left) position only. The zeros leave the other three
            // sides without a drawable.
            holder.binding.addStudentText.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_add_circle_outline_color_primary,
                0,
                0,
                0

            )
        }

        // Check if students requested to join the batch
        val isRequestedJoinAvailable =
            (batch.requestedStudentsCount != null) && batch.requestedStudentsCount.isGreaterThan(0)
        // The notice shows only when the requested count is non-null and greater than zero. For
        // example, a count of 0 or null hides it, and 4 shows it with 4 formatted into the text.
        holder.binding.askedToJoinText.visibility = isRequestedJoinAvailable.toVisibility()

        if (isRequestedJoinAvailable) {
            holder.binding.askedToJoinText.text =
                context.getString(
                    R.string.x_asked_to_join,
                    batch.requestedStudentsCount
                )
        }


        /*Show the bottom space only for the last item*/
        val isLastItem = position == batchList.size - 1
        // Only the final position shows the footer. With 5 batches, only position 4 shows it.
        holder.binding.footerLayout.root.visibility = isLastItem.toVisibility()
    }

    /*Create/inflate a new batch item view*/
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BatchViewHolder {
        val inflater = LayoutInflater.from(context)
        // The view is inflated with attachToRoot set to false because RecyclerView attaches it
        // itself.
        val binding = ItemBatchListBinding.inflate(inflater, parent, false)
        return BatchViewHolder(binding)
    }

    /*Set the batch click listener*/
    fun setBatchClickListener(batchClickedListener: BatchClickListener) {
        this.batchClickListener = batchClickedListener
    }

    /**
     * Shows at most three avatars, taken from the first entries of the list. With 1 student only
     * image 1 shows. With 2 students, images 1 and 2 show and image 3 is hidden. With 5 students
     * all three show and the rest are not drawn.
     */
    fun bindStudentAvatars(
        studentList: ArrayList<StudentBaseModel>?,
        holder: BatchViewHolder
    ) {

        val size = studentList?.size

        // Image 1 is shown or hidden from the size; image 2 and image 3 are set in the branches
        // below.
        holder.binding.studentImage1.visibility = size.isGreaterThan(0).toVisibility()

        if (!studentList.isNullOrEmpty()) {
            val studentFirst = studentList[0]
            ViewUtils.loadProfileImage(
                holder.binding.studentImage1,
                studentFirst.imageUrl,
                studentFirst.name
            )

            val isSizeMoreThanOne = studentList.size >= 2
            holder.binding.studentImage2.visibility = isSizeMoreThanOne.toVisibility()

            if (isSizeMoreThanOne) {
                val studentSecond = studentList[1]
                ViewUtils.loadProfileImage(
                    holder.binding.studentImage2,
                    studentSecond.imageUrl,
                    studentSecond.name
                )

                val isSizeMoreThanTwo = studentList.size >= 3
                holder.binding.studentImage3.visibility = isSizeMoreThanTwo.toVisibility()

                if (isSizeMoreThanTwo) {
                    val studentThird = studentList[2]
                    ViewUtils.loadProfileImage(
                        holder.binding.studentImage3,
                        studentThird.imageUrl,
                        studentThird.name
                    )
                }

            } else {
                holder.binding.studentImage3.visibility = View.GONE
            }

        } else {
            // A null or empty list hides the second and third avatars.
            holder.binding.studentImage2.visibility = View.GONE
            holder.binding.studentImage3.visibility = View.GONE
        }

    }


    /*To update the list*/
    fun updateBatches(
        newBatches: ArrayList<BatchNew>,
        isRefresh: Boolean
    ) {
        // A refresh empties the existing list and refills it, so the list passed to the
        // constructor is changed in place.
        if (isRefresh) {
            this.batchList.clear()
            this.batchList.addAll(newBatches)
        } else {
            // When the current list is empty, it is swapped for a new one before appending, so
            // later refreshes no longer touch the constructor's list.
            if (this.batchList.isNullOrEmpty()) {
                this.batchList = arrayListOf()
            }
            this.batchList.addAll(newBatches)
        }
        // Every item is redrawn, which also moves the footer onto the new last item.
        notifyDataSetChanged()
    }

    // VIEW HOLDER CLASS
    /*To hold and access the views*/
    inner class BatchViewHolder(val binding: ItemBatchListBinding) : RecyclerView.ViewHolder(binding.root)

    /*All callbacks for any click actions*/
    interface BatchClickListener {
        /**
         * The adapter always passes true for join.
         */
        fun onJoinClick(
            batch: BatchesListingModel.BatchNew,
            join: Boolean
        )

        /**
         * @param action if true means primary CTA if false means secondary CTA
         */
        fun onBatchAction(
            batch: BatchesListingModel.BatchNew,
            action: Boolean
        )
    }
}
