/*
 * The calls a recipient picker presenter makes on its screen: loading state, toasts, pages of
 * filters and users, and closing once its work is done.
 */
package recipientpicker

import co.classplus.app.data.model.chatV2.ChatUser
import co.classplus.app.data.model.chatV2.RecipientFiltersModel

/** The recipient picker screen as its presenter drives it. */
interface RecipientPickerView {
    fun showLoading()
    fun hideLoading()
    fun showToast(message: String?)
    fun updateFilters(refresh: Boolean, filters: RecipientFiltersModel)
    fun updateUsers(append: Boolean, users: ArrayList<ChatUser>, totalCount: Int, recipientAllowed: Int, showTeachers: Boolean)
    fun closeScreen()
}
