package app.batch.details

/** Told how a Zoom meeting started from a batch's live card goes. */
interface MeetingListener {
    fun onMeetingCreated(hostId: String)
    fun onMeetingJoined()
    fun onMeetingLeave()
    fun onMeetingEnd()
}
