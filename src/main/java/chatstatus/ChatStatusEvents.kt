package chatstatus

/* The chat's on/off events, as the live session's bus carries them (package events). */
typealias ChatEnabledEvent = events.ChatEnabledEvent
typealias ChatDisabledEvent = events.ChatDisabledEvent
