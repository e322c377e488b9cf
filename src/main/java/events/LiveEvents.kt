/*
 * Declares the event classes carried over the live session's EventBus, which passes Any, so
 * subscribers tell them apart by type. Most carry no fields and signal by class alone. ErrorEvent,
 * ParticipantCountEvent, the two poll events, SessionDetailsEvent, StreamStartedEvent and
 * StudentEventReceived carry a payload.
 */
package events

import co.classplus.app.data.model.antmedia.SessionDetails

/* The events the live session's socket manager and its screens post on the EventBus. */

class AudioEnabledEvent
class AudioDisabledEvent
class VideoEnabledEvent
class VideoDisabledEvent
class ClassEndedEvent
class LiveEndedEvent
class ErrorEvent(val type: String, val method: String, val message: String)
class ParticipantCountEvent(val userId: Int, val count: Int)
class PollCreatedEvent(val poll: String?)
class PollResultsEvent(val results: String)
class SessionDetailsEvent(val details: SessionDetails)
class StreamStartedEvent(val streamKey: String?, val cdnUrl: String?)
class StudentEventReceived(val event: String?)
class SpeakerAcceptedEvent
class SpeakerRejectedEvent
class SpeakerRequestEvent
class SpeakerMutedEvent
class ChatEnabledEvent
class ChatDisabledEvent
class SessionChatEnabledEvent
class SessionChatDisabledEvent
