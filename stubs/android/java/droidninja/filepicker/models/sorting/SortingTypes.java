/* Stand-in for the droidninja FilePicker library's document sort orders (see FilePickerBuilder). */
package droidninja.filepicker.models.sorting;

public enum SortingTypes { NAME, NONE }
