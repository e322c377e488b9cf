package app.dynamiccards

/** Told when the subject-categories sheet saved the user's choice. */
interface CategoryCallback {
    fun onCategoriesSubmitted()
}
