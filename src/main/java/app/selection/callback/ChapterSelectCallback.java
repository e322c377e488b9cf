package app.selection.callback;

/** A selection screen's done callback that confirms the current pick: onConfirm runs when the list fires. */
public interface ChapterSelectCallback extends app.common.callbacks.ChapterSelectCallback {
    void onConfirm();

    @Override
    default void onCallback() {
        onConfirm();
    }
}
