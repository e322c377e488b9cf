/*
 * Parses one page of the batch list. The JSON key data maps to totalBatches, which holds the
 * overall count and this page's rows as BatchNew. Each BatchNew is a lighter row than BatchList,
 * with a name, a code, a label, a student list and two counts. Unlike the other response models
 * here it does not extend BaseResponseModel, so only the data key is mapped.
 */
package co.classplus.app.data.model.batchV2;

import co.classplus.app.data.model.base.StudentBaseModel;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

/**
 * The server's answer to a page of the batch list (its data is the page).
 */
public class BatchesListingModel {
    /**
     * The field name differs from its key: code calls getTotalBatches(), while the JSON holds it
     * under data.
     */
    @SerializedName("data")
    private TotalBatchesNew totalBatches;

    public TotalBatchesNew getTotalBatches() { return totalBatches; }
    public void setTotalBatches(TotalBatchesNew totalBatches) { this.totalBatches = totalBatches; }

    /**
     * One page of batches and the total count.
     */
    public static class TotalBatchesNew {
        /**
         * totalCount counts batches across all pages, while batchList holds only this page. For
         * example, a first page of 20 rows with totalCount 45 leaves 25 rows still to load.
         */
        @SerializedName("totalCount")
        private int totalCount;
        /**
         * batchList is null when the key is missing and empty for an empty JSON array.
         */
        @SerializedName("batchList")
        private ArrayList<BatchNew> batchList;

        public int getTotalCount() { return totalCount; }
        public void setTotalCount(int totalCount) { this.totalCount = totalCount; }
        public ArrayList<BatchNew> getBatchList() { return batchList; }
        public void setBatchList(ArrayList<BatchNew> batchList) { this.batchList = batchList; }
    }

    /**
     * A batch as a row of the list: name, label, the first students and the counts.
     */
    public static class BatchNew {
        @SerializedName("batchId")
        private int batchId;
        @SerializedName("name")
        private String name;
        @SerializedName("batchCode")
        private String batchCode;
        @SerializedName("labelDesc")
        private String labelDesc;
        /**
         * students may hold fewer entries than currentStudentsCount, so use the count for totals
         * rather than students.size().
         */
        @SerializedName("students")
        private ArrayList<StudentBaseModel> students;
        /**
         * Both counts are boxed Integers and null when their keys are missing; check for null
         * before unboxing.
         */
        @SerializedName("currentStudentsCount")
        private Integer currentStudentsCount;
        @SerializedName("requestedStudentsCount")
        private Integer requestedStudentsCount;
        @SerializedName("createdDate")
        private String createdDate;

        /**
         * createdDate has no setter, so only parsing fills it, and it stays the raw string the
         * server sent.
         */
        public String getCreatedDate() { return createdDate; }

        public int getBatchId() { return batchId; }
        public void setBatchId(int batchId) { this.batchId = batchId; }
        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
        public String getBatchCode() { return batchCode; }
        public void setBatchCode(String batchCode) { this.batchCode = batchCode; }
        public String getLabelDesc() { return labelDesc; }
        public void setLabelDesc(String labelDesc) { this.labelDesc = labelDesc; }
        public ArrayList<StudentBaseModel> getStudents() { return students; }
        public void setStudents(ArrayList<StudentBaseModel> students) { this.students = students; }
        public Integer getCurrentStudentsCount() { return currentStudentsCount; }
        public void setCurrentStudentsCount(Integer currentStudentsCount) { this.currentStudentsCount = currentStudentsCount; }
        public Integer getRequestedStudentsCount() { return requestedStudentsCount; }
        public void setRequestedStudentsCount(Integer requestedStudentsCount) { this.requestedStudentsCount = requestedStudentsCount; }
    }
}
