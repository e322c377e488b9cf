package app.events

/*
 * The HMS class manager (app.core.LiveClassHelper) posts the live session's events under these
 * names; they are the socket manager's events (package events), one set for both stacks.
 */

typealias EventBus = events.EventBus
typealias AudioEnabledEvent = events.AudioEnabledEvent
typealias AudioDisabledEvent = events.AudioDisabledEvent
typealias VideoEnabledEvent = events.VideoEnabledEvent
typealias VideoDisabledEvent = events.VideoDisabledEvent
typealias ClassEndedEvent = events.ClassEndedEvent
typealias SessionEndedEvent = events.LiveEndedEvent
typealias ChatErrorEvent = events.ErrorEvent
typealias LiveEvent = events.StudentEventReceived
typealias ParticipantCountEvent = events.ParticipantCountEvent
typealias PollCreatedEvent = events.PollCreatedEvent
typealias PollResultsEvent = events.PollResultsEvent
typealias SessionDetailsEvent = events.SessionDetailsEvent
typealias StreamStartedEvent = events.StreamStartedEvent
typealias ParticipantAllowedEvent = events.SpeakerAcceptedEvent
typealias ParticipantMutedEvent = events.SpeakerRequestEvent
typealias ParticipantDeniedEvent = events.SpeakerRejectedEvent
typealias ParticipantRejectedEvent = events.SpeakerMutedEvent
