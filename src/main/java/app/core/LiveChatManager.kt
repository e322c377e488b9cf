package app.core

/** The HMS panels name the class manager LiveChatManager. */
typealias LiveChatManager = LiveClassHelper
