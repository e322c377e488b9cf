package listeners

/** A message dialog's answer: which of its two buttons was tapped. */
interface DialogActionListener {
    fun onLeftOptionSelected()
    fun onRightOptionSelected()
}
