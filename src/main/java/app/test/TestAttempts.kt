package app.test

/** A test's attempts count: -1 stands for unlimited attempts. */
fun Long.isUnlimited(): Boolean = this == -1L
