package app.common.listeners

/** An option dialog's answer: which of its two buttons was tapped. */
interface DialogActionListener {
    fun onLeftOptionClicked()
    fun onRightOptionClicked()
}
