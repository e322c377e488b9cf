package profileinfo

import co.classplus.app.data.model.studentprofile.info.InfoItemModel

/** What the editable profile field rows (InfoItemAdapter) report to their screen. */
interface InfoItemListener {
    /** A committed change: the field's model already holds its final value. */
    fun onValueChanged(position: Int, model: InfoItemModel, hasFocus: Boolean)

    /** A document field whose value is a link or an existing file: open it. */
    fun onDocumentClicked(model: InfoItemModel)
}
