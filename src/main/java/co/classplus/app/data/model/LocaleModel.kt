package co.classplus.app.data.model

/** A language that the user can choose. */
class LocaleModel
