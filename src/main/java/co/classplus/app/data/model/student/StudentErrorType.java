package co.classplus.app.data.model.student;

/** What the error sheet's first button does: pick contacts (PARENT), ask the tutor, review the list. */
public enum StudentErrorType { PARENT, TUTOR, REVIEWLIST, OTHER }
