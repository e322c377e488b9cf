/*
 * Shows a conversation's participants in a list and lets the group be renamed. The presenter loads
 * pages and reports through the view callbacks, which fill the shared participants list that the
 * inner adapter reads directly. For user type 3 the screen also offers adding participants and
 * starting a new group through the recipient picker. The picker's result either reloads the list
 * or asks the presenter to create the group, and the new group's screen then opens.
 */
package chat

import android.os.Bundle
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.CreateGroupBinding
import app.ui.binding.ParticipantRowBinding
import co.classplus.app.ClassplusApplication
import co.classplus.app.data.model.chatV2.ChatUser
import co.classplus.app.data.model.chatV2.ParticipantsModel
import co.stan.xxnzg.R
import io.reactivex.disposables.CompositeDisposable
import schedulers.SchedulerProvider

/**
 * A chat group's participants (deeplink CHAT_PARTICIPANTS: paramOne the conversation id, paramTwo
 * its name): who is in the group and whether they may reply; the group's name can be changed.
 */
class ChatParticipantsActivity : AppCompatActivity(), ChatParticipantsMvpView {

    private lateinit var binding: CreateGroupBinding
    private lateinit var presenter: ChatParticipantsPresenter<ChatParticipantsMvpView>
    private val participants = ArrayList<ChatUser>()
    /**
     * Empty when the intent carries no PARAM_ONE; every presenter call made here uses this value.
     */
    private var conversationId = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CreateGroupBinding.inflate(layoutInflater)
        setContentView(binding.root)
        conversationId = intent.getStringExtra("PARAM_ONE") ?: ""
        val name = intent.getStringExtra("PARAM_TWO") ?: ""
        binding.tvTitleName.text = name
        binding.etGroupName.setText(name)
        presenter = ChatParticipantsPresenter(ClassplusApplication.instance.getDataManager(), SchedulerProvider(), CompositeDisposable())
        // Attached before any presenter call below, so results have a view to reach; detached
        // again in onDestroy.
        presenter.onAttach(this)
        binding.rvParticipants.layoutManager = LinearLayoutManager(this)
        binding.rvParticipants.adapter = Rows()
        // The entered name is trimmed before it goes to the presenter; the title changes only when
        // onGroupNameUpdated reports back.
        binding.btnDone.setOnClickListener { presenter.updateGroupName(conversationId, binding.etGroupName.text.toString().trim()) }
        if (ClassplusApplication.instance.getDataManager().loggedInUserType == 3) binding.llAddParticipants.visibility = android.view.View.VISIBLE
        binding.llAddParticipants.setOnClickListener { startActivityForResult(recipientpicker.RecipientPickerActivity.newIntent(this, conversationId, 1), ADD_PARTICIPANTS) }
        // A tutor starts a new group from here: the picker without a conversation makes one of the users picked.
        if (ClassplusApplication.instance.getDataManager().loggedInUserType == 3) binding.toolbar.menu.add(R.string.chat_new_group)
            .setShowAsActionFlags(android.view.MenuItem.SHOW_AS_ACTION_ALWAYS)
            .setOnMenuItemClickListener { startActivityForResult(recipientpicker.RecipientPickerActivity.newIntent(this, null, 1), NEW_GROUP); true }
        // The first load clears the list and uses an empty search.
        refreshParticipants()
    }

    override fun onDestroy() {
        presenter.onDetach()
        super.onDestroy()
    }

    override fun showLoading() {}
    override fun hideLoading() {}
    override fun showToast(message: String?) { Toast.makeText(this, message, Toast.LENGTH_SHORT).show() }
    override fun showMessage(resId: Int) { Toast.makeText(this, resId, Toast.LENGTH_SHORT).show() }
    /** The new group opens: its participants screen. */
    override fun onGroupCreated(conversationId: String?) {
        // Opens a fresh copy of this screen for the new conversation, titled with the default
        // new-group name.
        startActivity(android.content.Intent(this, ChatParticipantsActivity::class.java)
            .putExtra("PARAM_ONE", conversationId).putExtra("PARAM_TWO", getString(R.string.chat_new_group)))
    }

    /**
     * With toClear the list is replaced, otherwise the page is appended; the header counts
     * everything held, e.g. pages of 20 and 15 show 35.
     */
    override fun onParticipantsLoaded(response: ParticipantsModel, toClear: Boolean, participants: ArrayList<ChatUser>) {
        if (toClear) this.participants.clear()
        this.participants.addAll(participants)
        binding.rvParticipants.adapter?.notifyDataSetChanged()
        binding.tvParticipantsGroup.text = getString(R.string.chat_group_participants) + " (" + this.participants.size + ")"
    }

    override fun onGroupNameUpdated(name: String) {
        binding.tvTitleName.text = name
    }

    override fun refreshParticipants() = presenter.loadParticipants(true, conversationId, "")

    /** Users were added through the picker: the list shows them; or picked for a new group. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: android.content.Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A successful add reloads from the first page rather than merging the picked users into
        // the list.
        if (requestCode == ADD_PARTICIPANTS && resultCode == RESULT_OK) refreshParticipants()
        // the users picked for a new group: the group is made of them (and this tutor)
        if (requestCode == NEW_GROUP && resultCode == RESULT_OK) presenter.createGroup(2, getString(R.string.chat_new_group), data!!.getIntegerArrayListExtra("PARAM_CONVERSATION_LIST")!!)
    }

    /**
     * Reads the activity's participants list directly, so every change there must be followed by a
     * notify call.
     */
    private inner class Rows : RecyclerView.Adapter<Rows.Row>() {
        inner class Row(val row: ParticipantRowBinding) : RecyclerView.ViewHolder(row.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Row(ParticipantRowBinding.bind(layoutInflater.inflate(R.layout.participant_row, parent, false)))

        override fun getItemCount() = participants.size

        override fun onBindViewHolder(holder: Row, position: Int) {
            holder.row.tvName.text = participants[position].name
            // Only a canReply of 1 shows the can-reply text; any other value shows cannot reply.
            holder.row.tvJoiningStatus.setText(if (participants[position].canReply == 1) R.string.chat_group_can_reply else R.string.chat_group_cannot_reply)
        }
    }

    companion object {
        /**
         * Request codes that tell the picker's two uses apart in onActivityResult.
         */
        private const val ADD_PARTICIPANTS = 1
        private const val NEW_GROUP = 2
    }
}
