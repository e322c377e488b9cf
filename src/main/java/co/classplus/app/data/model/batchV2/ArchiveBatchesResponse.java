/*
 * Parses the reply to an archive or unarchive request. Its data object names the batch by code and
 * gives the batch's isArchive flag.
 */
package co.classplus.app.data.model.batchV2;

import co.classplus.app.data.model.base.BaseResponseModel;
import com.google.gson.annotations.SerializedName;

/**
 * The server's answer to archiving or unarchiving a batch.
 */
public class ArchiveBatchesResponse extends BaseResponseModel {
    @SerializedName("data")
    private ArchiveData data;

    public ArchiveData getData() { return data; }
    public void setData(ArchiveData data) { this.data = data; }

    /**
     * The batch and its archive state now (1 archived).
     */
    public static class ArchiveData {
        @SerializedName("batchCode")
        private String batchCode;
        /**
         * isArchive is a primitive int, so a reply that leaves it out reads 0.
         */
        @SerializedName("isArchive")
        private int isArchive;

        public String getBatchCode() { return batchCode; }
        public void setBatchCode(String batchCode) { this.batchCode = batchCode; }
        public int getIsArchive() { return isArchive; }
        public void setIsArchive(int isArchive) { this.isArchive = isArchive; }
    }
}
