package co.classplus.app.ui.base;

/** An item of a single- or multi-choice list (chapters, topics, batches, students...). */
public interface Selectable {
    /** The item's id as text. */
    String getItemId();

    String getItemName();

    default boolean isSelected() {
        return false;
    }

    default void setSelected(boolean selected) {
    }
}
