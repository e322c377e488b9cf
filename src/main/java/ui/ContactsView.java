package ui;

/** The permission-asking view of a list row; the same view as the base screens' ContactsView. */
public interface ContactsView extends app.base.ui.ContactsView {
}
