package co.classplus.app.data.model.freeresources;

import com.google.gson.annotations.SerializedName;

/**
 * The server's answer with a folder of study material: its counts.
 */
public class MultilevelFolderResponse {
    @SerializedName("data")
    private MultilevelFolder multilevelFolder;

    public MultilevelFolder getMultilevelFolder() { return multilevelFolder; }
    public void setMultilevelFolder(MultilevelFolder multilevelFolder) { this.multilevelFolder = multilevelFolder; }

    /**
     * A folder: how many folders and files it holds.
     */
    public static class MultilevelFolder {
        @SerializedName("foldersCount")
        private int foldersCount;
        @SerializedName("attachmentsCount")
        private int attachmentsCount;

        public int getFoldersCount() { return foldersCount; }
        public void setFoldersCount(int foldersCount) { this.foldersCount = foldersCount; }
        public int getAttachmentsCount() { return attachmentsCount; }
        public void setAttachmentsCount(int attachmentsCount) { this.attachmentsCount = attachmentsCount; }
    }
}
