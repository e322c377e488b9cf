package hms

import live.hms.video.sdk.models.role.HMSRole

/** A peer of the video room as the SDK describes it: its id, name, role and metadata (JSON). */
data class HmsParticipantInfo(val peerID: String, val name: String, val role: HMSRole, val metaData: String?, val handRaiseStatus: String? = null)
