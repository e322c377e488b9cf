/*
 * Maps target-app strings to two constants and back, where toString returns the stored string that
 * fromString compares against.
 */
package com.facebook.login

/**
 * Represents login target app
 */
enum class LoginTargetApp(private val targetApp: String) {
    FACEBOOK("facebook"),
    INSTAGRAM("instagram");

    companion object {
        @JvmStatic
        fun fromString(targetApp: String?): LoginTargetApp {
            for (value in values()) {
                if (value.toString() == targetApp) {
                    return value
                }
            }
            // Matching is exact and case-sensitive, and null or unmatched input falls back to
            // FACEBOOK.
            return FACEBOOK
        }
    }

    override fun toString(): String {
        return targetApp
    }
}
