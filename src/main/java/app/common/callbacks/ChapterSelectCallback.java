package app.common.callbacks;

/** A no-argument callback a selection screen fires when it is ready or when its choice is done. */
public interface ChapterSelectCallback {
    void onCallback();
}
