package recipientpicker

import co.classplus.app.data.DataManager

// The presenter names the DataManager calls' arguments, which Kotlin allows only for Kotlin
// functions: these hand them, in order, to the (Java) DataManager.

fun DataManager.getFilteredUsers(orgId: Int, filter: String?, searchText: String?, pageSize: Int?, offset: Int?,
                                 isVideoCallFilters: Int?, accessToken: String?) =
    getRecipientFilters(accessToken, orgId, filter, searchText, pageSize, offset, isVideoCallFilters)

fun DataManager.getUsers(orgId: Int, filter: String?, searchText: String?, parentBatchIds: String?, parentCourseIds: String?,
                         appDownloadIds: String?, userType: String?, pageSize: Int, offset: Int, level: Int,
                         isVideoCallFilters: Int?, accessToken: String?, conversationId: String? = null) =
    getRecipientUsers(accessToken, orgId, filter, searchText, parentBatchIds, parentCourseIds, appDownloadIds, userType, pageSize, offset, level, isVideoCallFilters, conversationId)

fun DataManager.createChatGroup(orgId: Int, body: com.google.gson.JsonObject, isVideCallFilters: Int?, accessToken: String?) =
    createRecipientGroup(accessToken, orgId, body, isVideCallFilters)
