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

        // --- courses: one page of the folder's study material, and the batch's external link
        @SerializedName("folders")
        private java.util.ArrayList<FolderModel> folders;
        @SerializedName("attachments")
        private java.util.ArrayList<co.classplus.app.data.model.notices.history.Attachment> attachments;
        @SerializedName("studyMaterialUrl")
        private StudyMaterialModel studyMaterialUrl;

        public java.util.ArrayList<FolderModel> getFolders() { return folders; }
        public java.util.ArrayList<co.classplus.app.data.model.notices.history.Attachment> getAttachments() { return attachments; }
        public StudyMaterialModel getStudyMaterialUrl() { return studyMaterialUrl; }
    }
}
