package batch.dpp.upload

import androidx.lifecycle.ViewModel
import app.common.utils.TestConstants
import co.classplus.app.data.DataManager
import permissions.PermissionRequest
import javax.inject.Inject

/** The signed-in user's role and ids for the paper upload's events, and its permission requests. */
class PracticePaperUploadViewModel @Inject constructor(val dataManager: DataManager) : ViewModel() {

    class UserDetails(val tutorId: Int)

    val userDetails: UserDetails get() = UserDetails(dataManager.tutorId)

    fun isTutor() = dataManager.loggedInUserType == TestConstants.UserType.TUTOR.value

    fun getPermissionRequests(vararg permissions: String): Array<PermissionRequest> =
        permissions.map { PermissionRequest.fromManifestPermission(it) }.toTypedArray()
}
