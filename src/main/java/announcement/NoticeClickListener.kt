package announcement

/** A notice row's tap on its attachment, or on the row itself (opens it); position is the notice's index in the list. */
interface NoticeClickListener {
    fun onAttachmentClick(position: Int)
    fun onNoticeClick(position: Int) {}
}
