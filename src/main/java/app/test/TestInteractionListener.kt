package app.test

import co.classplus.app.data.model.base.TestBaseModel

/** What the test list's host does for a card. */
interface TestInteractionListener {
    /** Whether the user may attempt tests here (a student of the batch). */
    fun isAttemptAllowed(): Boolean
    /** The attempt button. */
    fun onTestClicked(test: TestBaseModel)
    /** The card itself. */
    fun onItemClicked(test: TestBaseModel)
}
