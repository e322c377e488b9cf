/*
 * Shows a list of faculties with an image and a name, optionally followed by a row for adding a
 * faculty. The list is kept inside the adapter. setFaculties copies the given items and may append
 * the add row, and clearFaculties empties the list. Each row tap passes the model at the tapped
 * position to the FacultiesAdapterListener, including the add row, whose id of -11 sets it apart.
 */
package app.overview

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import co.classplus.app.data.model.videostore.overview.faculty.FacultiesInfoModel
import co.stan.xxnzg.R
import app.common.utils.ImageUtils
import java.util.ArrayList

class FacultiesAdapter(private var overviewFacultiesAdapterListener: FacultiesAdapterListener) :
    RecyclerView.Adapter<FacultiesAdapter.FacultyViewHolder>() {
    /**
     * Owned by the adapter and filled only through setFaculties and addAddFacultyItem.
     */
    private var faculties = ArrayList<FacultiesInfoModel>(0)

    fun clearFaculties() {
        faculties.clear()
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: FacultyViewHolder, position: Int) {
        val facultiesModel = faculties[position]
        holder.bind(facultiesModel)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FacultyViewHolder {
        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_overview_faculties, parent, false)
        return FacultyViewHolder(view)
    }

    override fun getItemCount(): Int {
        return faculties.size
    }

    /**
     * Appends the add row without notifying the view, so any caller other than setFaculties must
     * refresh the adapter itself. The id of -11 is how bind tells this row apart.
     */
    fun addAddFacultyItem(context: Context) {
        val facultyDetails = FacultiesInfoModel()
        facultyDetails.name = context.getString(R.string.add_a_faculty)
        facultyDetails.id = -11
        facultyDetails.image = null
        faculties.add(facultyDetails)
    }

    /**
     * Rows are the given faculties plus the add row for one who may add (canAdd). For example, 3
     * faculties give 4 rows, and an empty list gives just the add row. The list is copied, so later
     * changes to the argument are not shown.
     */
    fun setFaculties(context: Context, facultiesModelList: ArrayList<FacultiesInfoModel>, canAdd: Boolean = true) {
        faculties.clear()
        faculties.addAll(facultiesModelList)
        if (canAdd) addAddFacultyItem(context)
        notifyDataSetChanged()
    }

    interface FacultiesAdapterListener {
        fun onFacultySelected(facultySelected: FacultiesInfoModel)
    }

    inner class FacultyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val facultyImage: ImageView = itemView.findViewById(R.id.iv_faculty_course)
        private val facultyName: TextView = itemView.findViewById(R.id.tv_faculty_course)
        private val itemLayout: View = itemView.findViewById(R.id.ll_faculty_course)

        /**
         * The listener is set once per holder and reads the position at tap time, so a recycled
         * holder reports whichever item it now shows.
         */
        init {
            itemLayout.setOnClickListener { onItemClicked() }
        }

        private fun onItemClicked() {
            // The position is NO_POSITION when the holder's item was removed or the data changed
            // before the next layout; in that case the tap is dropped.
            if (adapterPosition == RecyclerView.NO_POSITION)
                return
            overviewFacultiesAdapterListener.onFacultySelected(faculties[adapterPosition])
        }

        fun bind(facultiesInfoModel: FacultiesInfoModel) {
            facultyName.text = facultiesInfoModel.name
            // Clearing first keeps a recycled holder from still showing the previous row's image.
            facultyImage.setImageDrawable(null)
            // The trailing "add a faculty" item shows an add icon instead of a name placeholder
            if (facultiesInfoModel.id != null && facultiesInfoModel.id == -11 && adapterPosition == itemCount - 1)
                ImageUtils.loadImage(
                    facultyImage,
                    facultiesInfoModel.image,
                    ContextCompat.getDrawable(itemView.context, R.drawable.ic_add_circle_thin_outline)
                )
            else
                ImageUtils.loadImage(
                    facultyImage,
                    facultiesInfoModel.image,
                    ImageUtils.getPlaceholder(facultiesInfoModel.name)
                )
        }
    }

    companion object {
        const val DEFAULT_VISIBLE_COUNT = 8
    }
}
