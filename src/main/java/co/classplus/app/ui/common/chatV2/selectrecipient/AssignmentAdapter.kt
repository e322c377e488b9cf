/*
 * Declares the recipient picker's presenter: loading filtered or paged users, with hasMore and
 * loading flags to guard paging, and creating a conversation from the chosen users with an action
 * code.
 */
package co.classplus.app.ui.common.chatV2.selectrecipient

import co.classplus.app.data.model.chatV2.ChatUser

/** The recipient picker's presenter: filters, users (paged), the group made of the chosen users. */
interface AssignmentAdapter<V> {
    fun fetchFilteredUsers(refresh: Boolean, filter: String?, searchText: String?)
    fun fetchUsers(filter: String?, refresh: Boolean, searchText: String?, batchId: HashSet<Int>, courseId: HashSet<Int>,
                   appDownloadsId: HashSet<Int>, userType: HashSet<Int>, showTeachers: Boolean)
    fun setHasMore(hasMore: Boolean)
    fun getHasMore(): Boolean
    fun createGroup(conversationId: String?, selectedUsers: HashMap<Int, ChatUser>?, action: Int)
    fun isLoading(): Boolean
    fun setLoading(loading: Boolean)
}
