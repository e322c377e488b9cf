package co.classplus.app.ui.common.userprofile

import app.common.utils.TestConstants
import app.profile.ProfileTabActivity

/** A user's profile ("EXTRA_USER_ID", as text), opened at its Info tab. */
class UserProfileActivity : ProfileTabActivity() {
    override fun userIdOf(): Int? = intent.getStringExtra("EXTRA_USER_ID")?.toIntOrNull()
    override fun tabNameOf(): String = TestConstants.TabType.INFO.value
}
