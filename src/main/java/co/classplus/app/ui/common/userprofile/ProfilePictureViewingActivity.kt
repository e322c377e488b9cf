package co.classplus.app.ui.common.userprofile

import android.os.Bundle
import app.common.utils.ViewUtils
import app.ui.binding.ActivityProfilePictureViewingBinding
import co.classplus.app.ui.base.BaseActivity

/** A user's profile photo, full width (extras USER_NAME, the title, and USER_PROFILE_IMAGE, its url). */
class ProfilePictureViewingActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityProfilePictureViewingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        title = intent.getStringExtra("USER_NAME")
        ViewUtils.loadImage(binding.civUserImage, intent.getStringExtra("USER_PROFILE_IMAGE"))
    }
}
