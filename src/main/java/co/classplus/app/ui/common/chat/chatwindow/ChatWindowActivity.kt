package co.classplus.app.ui.common.chat.chatwindow

import android.os.Bundle
import co.classplus.app.data.model.chat.DbParticipant
import co.classplus.app.ui.base.BaseActivity

/** The chat window with one participant ("Participant_Parcel"): their name is the title. */
class ChatWindowActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = intent.getParcelableExtra<DbParticipant>("Participant_Parcel")?.name
    }
}
