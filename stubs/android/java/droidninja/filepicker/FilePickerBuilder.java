/*
 * Stand-in for the droidninja FilePicker library's builder (com.droidninja:filepicker 2.x, which no
 * registry here serves). The library opens its own photo grid; this stand-in opens the system's
 * image picker with the library's request code (233). The library returns the chosen photos as the
 * Uri list "SELECTED_PHOTOS"; the system picker returns one Uri as the result's data.
 */
package droidninja.filepicker;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import droidninja.filepicker.models.sorting.SortingTypes;

public class FilePickerBuilder {
    /** The library's request code of a photo pick. */
    public static final int REQUEST_CODE_PHOTO = 233;
    public static final String KEY_SELECTED_MEDIA = "SELECTED_PHOTOS";

    /** The builder (the library's FilePickerBuilder.instance). */
    public static final FilePickerBuilder instance = new FilePickerBuilder();

    private int maxCount = 1;

    public FilePickerBuilder setMaxCount(int maxCount) { this.maxCount = maxCount; return this; }

    public FilePickerBuilder setActivityTheme(int theme) { return this; }

    public FilePickerBuilder enableCameraSupport(boolean enabled) { return this; }

    public FilePickerBuilder sortDocumentsBy(SortingTypes type) { return this; }

    public void pickPhoto(Fragment fragment) {
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxCount > 1);
        fragment.startActivityForResult(pick, REQUEST_CODE_PHOTO);
    }
}
