/*
 * Shows a caller-owned, mutable list of students in a RecyclerView, with one built-in single-text
 * row per student. addStudents and clearStudents change that list in place and then redraw every
 * row. The listener can be set or replaced at any time, because it is read when a row is tapped;
 * while it is null, taps do nothing.
 */
package co.classplus.app.ui.tutor.batchdetails.students

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.classplus.app.data.model.base.StudentBaseModel

/** Students as rows (their names); a tap hands the student to the listener. */
class AssignmentAdapter(
    private val context: Context,
    private val students: ArrayList<StudentBaseModel>,
    private val type: Int
) : RecyclerView.Adapter<AssignmentAdapter.StudentHolder>() {

    interface AssignmentClickListener {
        fun onStudentClick(studentBaseModel: StudentBaseModel)
        fun onStudentOptionsClick(studentBaseModel: StudentBaseModel)
    }

    private var listener: AssignmentClickListener? = null

    fun setListener(listener: AssignmentClickListener?) { this.listener = listener }

    fun addStudents(list: ArrayList<StudentBaseModel>) {
        students.addAll(list)
        notifyDataSetChanged()
    }

    fun clearStudents() {
        students.clear()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = students.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StudentHolder =
        StudentHolder(LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false))

    override fun onBindViewHolder(holder: StudentHolder, position: Int) {
        val student = students[position]
        holder.name.text = student.name
        // The student is captured on each bind, so a recycled row's click reports the student the
        // row shows now.
        holder.itemView.setOnClickListener { listener?.onStudentClick(student) }
    }

    class StudentHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val name: TextView = itemView.findViewById(android.R.id.text1)
    }
}
