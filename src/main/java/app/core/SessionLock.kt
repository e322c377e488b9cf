package app.core

/** The lock LiveClassHelper.getInstance() builds its single instance under. */
object SessionLock
