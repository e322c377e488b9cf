package nc

/** A notice row's tap on its attachment; position is the notice's index in the list. */
interface HomeworkPresenter {
    fun onAttachmentClick(position: Int)
}
