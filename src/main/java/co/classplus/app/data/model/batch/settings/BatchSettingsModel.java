/*
 * Wraps the server's reply with a batch's settings. The JSON key data maps to the batchSettings
 * field, and its BatchSettings holds the batch's id, code, name and archive flag, one owner, the
 * co-owner list and the co-owner permissions. Neither class here implements Parcelable, while the
 * owner parts and coownerSettings do, so those parts can be passed on alone.
 */
package co.classplus.app.data.model.batch.settings;

import co.classplus.app.data.model.base.BaseResponseModel;
import co.classplus.app.data.model.batch.list.BatchCoownerSettings;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

/**
 * The server's answer with a batch's settings.
 */
public class BatchSettingsModel extends BaseResponseModel {
    /**
     * The field name differs from its key: code calls getBatchSettings(), while the JSON holds it
     * under data.
     */
    @SerializedName("data")
    private BatchSettings batchSettings;

    public BatchSettings getBatchSettings() { return batchSettings; }
    public void setBatchSettings(BatchSettings batchSettings) { this.batchSettings = batchSettings; }

    /**
     * A batch's owner, co-owners, what the co-owners may do, and its archive state.
     */
    public static class BatchSettings {
        @SerializedName("batchId")
        private int batchId;
        @SerializedName("batchCode")
        private String batchCode;
        @SerializedName("name")
        private String name;
        /**
         * isArchive is a primitive int, so a reply without it reads 0.
         */
        @SerializedName("isArchive")
        private int isArchive;
        @SerializedName("owner")
        private BatchOwner owner;
        /**
         * coowners is null when the key is missing and empty for an empty JSON array; each entry
         * is a BatchOwner like owner.
         */
        @SerializedName("coowners")
        private ArrayList<BatchOwner> coowners;
        /**
         * The permissions inside are boxed Integers, so any one of them may be null when the
         * server omits it.
         */
        @SerializedName("coownerSettings")
        private BatchCoownerSettings coownerSettings;

        public int getBatchId() { return batchId; }
        public void setBatchId(int batchId) { this.batchId = batchId; }
        public String getBatchCode() { return batchCode; }
        public void setBatchCode(String batchCode) { this.batchCode = batchCode; }
        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
        public int getIsArchive() { return isArchive; }
        public void setIsArchive(int isArchive) { this.isArchive = isArchive; }
        public BatchOwner getOwner() { return owner; }
        public void setOwner(BatchOwner owner) { this.owner = owner; }
        public ArrayList<BatchOwner> getCoowners() { return coowners; }
        public void setCoowners(ArrayList<BatchOwner> coowners) { this.coowners = coowners; }
        public BatchCoownerSettings getCoownerSettings() { return coownerSettings; }
        public void setCoownerSettings(BatchCoownerSettings coownerSettings) { this.coownerSettings = coownerSettings; }
    }
}
