package co.classplus.app.ui.base;

/** An item of a single- or multi-choice list (chapters, topics, batches, students...); lists pass it in bundles. */
public interface Selectable extends android.os.Parcelable {
    /** The item's id as text. */
    String getItemId();

    String getItemName();

    default boolean isSelected() {
        return false;
    }

    default void setSelected(boolean selected) {
    }
}
