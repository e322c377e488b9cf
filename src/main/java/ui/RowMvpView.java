package ui;

/** The permission-asking view of a list row; the same view as the base screens' MvpView. */
public interface RowMvpView extends app.base.ui.MvpView {
}
