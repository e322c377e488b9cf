/*
 * Holds one content row as plain data: every value is a public field with a getter and setter that
 * only read or write it, so field and accessor always agree. Several "is" accessors, such as
 * isDeletable, isDownloadable and isTestNative, return Integer, not boolean, and may return null.
 * The one derived value, isAgora, is true only for a non-null videoType containing the exact
 * lowercase text "agora". So "agora_rec" gives true, while "Agora" and null give false. Java
 * serialization writes the whole row, nested objects included, and needs each non-null nested
 * object to be serializable too.
 */
package co.classplus.app.data.model.videostore.content;

import co.classplus.app.data.model.videostore.course.Label;
import java.io.Serializable;

/**
 * One row of a course's content: a folder, video, document, test or live class, with its locks,
 * view limits and download state. Public fields and accessors, as its callers read it both ways.
 */
public class ContentBaseModel implements Serializable {
    /**
     * id and type are primitive ints that read 0 when never set, while status beside them is an
     * Integer that stays null.
     */
    public int id;
    public String name;
    public String description;
    public Integer status;
    /**
     * type is a plain int; the numbers that tell a folder from a video or a test are not defined
     * in this class.
     */
    public int type;
    public String url;
    public String vidKey;
    /**
     * duration is text and durationInMiliSecond is a separate long. Neither is worked out from the
     * other here, so setting one leaves the other unchanged.
     */
    public String duration;
    public long durationInMiliSecond;
    public String courseName;
    public String expiryDate;
    /**
     * originalCourseId is an Integer and starts null, unlike contentCourseId and courseId further
     * down.
     */
    public Integer originalCourseId;
    public String subscriberId;
    public String host;
    public String watermarkUrl;
    /**
     * lastSeek is a nullable Long, and assigning a null to a long throws NullPointerException, so
     * readers check it first.
     */
    public Long lastSeek;
    /**
     * The available and maximum view values are boxed and set one by one. Nothing here keeps an
     * available count or duration at or below its maximum, or works one out from the other.
     */
    public Integer videoCountAvailable;
    public Long videoDurationAvailable;
    public Long videoMaxDuration;
    public Integer videoMaxCount;
    /**
     * Each key and colour pair arrives as two separate strings, and the colour is not parsed or
     * checked in this class.
     */
    public String videoCountKey;
    public String videoCountColor;
    public String videoDurationKey;
    public String videoDurationColor;
    /**
     * securedDownloads, isAllowOutSideAppPdfDownload and locked are Integer flags that may be null
     * when no value was received. Comparing one with 1 after unboxing needs a null check first.
     */
    public Integer securedDownloads;
    public Integer isAllowOutSideAppPdfDownload;
    public Integer locked;
    public String thresholdText;
    public String thresholdColor;
    public String thumbnailUrl;
    /**
     * A row can hold up to five Labels: three emblems, a trial emblem and a tag. Each is
     * independent and may be null.
     */
    public Label emblem;
    public Label emblem2;
    public Label emblem3;
    public Label emblemTrial;
    public Label tag;
    public String createdByText;
    public String createdAt;
    public Integer courseLiveVideos;
    public Integer deletable;
    public Integer downloadable;
    public String videoType;
    /**
     * contentCourseId starts at -1 instead of Java's 0 default, and so does courseId below. A
     * check against 0 alone will not treat this default as unset.
     */
    public int contentCourseId = -1;
    public String scheduledMessage;
    public Integer typeOfTest;
    /**
     * totalAttempts and numberOfAttemptsRemaining are separate ints that default to 0, and neither
     * is derived from the other here.
     */
    public int totalAttempts;
    /**
     * scoredMarks and maxMarks are nullable Doubles, and no ratio is computed here. A caller
     * dividing them must guard against null, and a maxMarks of 0.0 gives Infinity or NaN; for
     * example, 5.0 / 0.0 is Infinity.
     */
    public Double scoredMarks;
    public Double maxMarks;
    public int numberOfAttemptsRemaining;
    public Integer isTestNative;
    /**
     * testId is a String, unlike the int id of the row itself.
     */
    public String testId;
    public String cmsAccessToken;
    public String solutionUrl;
    public String testUrl;
    /**
     * isSamplingEnabled is an Integer flag and samplingDuration is a nullable Long set on its own;
     * neither is checked against the other.
     */
    public Integer isSamplingEnabled;
    public Long samplingDuration;
    public Long sourceType;
    public int courseId = -1;
    public String liveSessionId;
    public String contentHashId;
    public String format;
    public String actionType;
    /**
     * The nested model implements Serializable because it is a field of a Serializable class.
     * Without that, Java serialization of a row holding a non-null one would throw
     * NotSerializableException.
     */
    public ContentFolderResourceModel contentFolderResourceModel;
    public Integer isGlobalCourse;
    public Integer isLockedForStudent;

    /**
     * Each accessor only reads or writes its public field, so changing the field directly and
     * calling the setter have the same effect.
     */
    public int getId() { return id; }
    public void setId(int value) { this.id = value; }
    public String getName() { return name; }
    public void setName(String value) { this.name = value; }
    public String getDescription() { return description; }
    public void setDescription(String value) { this.description = value; }
    public Integer getStatus() { return status; }
    public void setStatus(Integer value) { this.status = value; }
    public int getType() { return type; }
    public void setType(int value) { this.type = value; }
    public String getUrl() { return url; }
    public void setUrl(String value) { this.url = value; }
    public String getVidKey() { return vidKey; }
    public void setVidKey(String value) { this.vidKey = value; }
    public String getDuration() { return duration; }
    public void setDuration(String value) { this.duration = value; }
    public long getDurationInMiliSecond() { return durationInMiliSecond; }
    public void setDurationInMiliSecond(long value) { this.durationInMiliSecond = value; }
    public String getCourseName() { return courseName; }
    public void setCourseName(String value) { this.courseName = value; }
    public String getExpiryDate() { return expiryDate; }
    public void setExpiryDate(String value) { this.expiryDate = value; }
    public Integer getOriginalCourseId() { return originalCourseId; }
    public void setOriginalCourseId(Integer value) { this.originalCourseId = value; }
    public String getSubscriberId() { return subscriberId; }
    public void setSubscriberId(String value) { this.subscriberId = value; }
    public String getHost() { return host; }
    public void setHost(String value) { this.host = value; }
    public Long getLastSeek() { return lastSeek; }
    public void setLastSeek(Long value) { this.lastSeek = value; }
    public Integer getVideoCountAvailable() { return videoCountAvailable; }
    public void setVideoCountAvailable(Integer value) { this.videoCountAvailable = value; }
    public Long getVideoDurationAvailable() { return videoDurationAvailable; }
    public void setVideoDurationAvailable(Long value) { this.videoDurationAvailable = value; }
    public Long getVideoMaxDuration() { return videoMaxDuration; }
    public void setVideoMaxDuration(Long value) { this.videoMaxDuration = value; }
    public Integer getVideoMaxCount() { return videoMaxCount; }
    public void setVideoMaxCount(Integer value) { this.videoMaxCount = value; }
    public String getVideoCountKey() { return videoCountKey; }
    public void setVideoCountKey(String value) { this.videoCountKey = value; }
    public String getVideoCountColor() { return videoCountColor; }
    public void setVideoCountColor(String value) { this.videoCountColor = value; }
    public String getVideoDurationKey() { return videoDurationKey; }
    public void setVideoDurationKey(String value) { this.videoDurationKey = value; }
    public String getVideoDurationColor() { return videoDurationColor; }
    public void setVideoDurationColor(String value) { this.videoDurationColor = value; }
    public Integer getSecuredDownloads() { return securedDownloads; }
    public void setSecuredDownloads(Integer value) { this.securedDownloads = value; }
    /**
     * This getter keeps the field's "is" name while its setter drops it, and both reach the same
     * Integer field. Code such as isAllowOutSideAppPdfDownload() == 1 throws on a null value.
     */
    public Integer isAllowOutSideAppPdfDownload() { return isAllowOutSideAppPdfDownload; }
    public void setAllowOutSideAppPdfDownload(Integer value) { this.isAllowOutSideAppPdfDownload = value; }
    public Integer getLocked() { return locked; }
    public void setLocked(Integer value) { this.locked = value; }
    public String getThresholdText() { return thresholdText; }
    public void setThresholdText(String value) { this.thresholdText = value; }
    public String getThresholdColor() { return thresholdColor; }
    public void setThresholdColor(String value) { this.thresholdColor = value; }
    public String getThumbnailUrl() { return thumbnailUrl; }
    public void setThumbnailUrl(String value) { this.thumbnailUrl = value; }
    public Label getEmblem() { return emblem; }
    public void setEmblem(Label value) { this.emblem = value; }
    public Label getEmblem2() { return emblem2; }
    public void setEmblem2(Label value) { this.emblem2 = value; }
    public Label getEmblem3() { return emblem3; }
    public void setEmblem3(Label value) { this.emblem3 = value; }
    public Label getEmblemTrial() { return emblemTrial; }
    public void setEmblemTrial(Label value) { this.emblemTrial = value; }
    public Label getTag() { return tag; }
    public void setTag(Label value) { this.tag = value; }
    public String getCreatedByText() { return createdByText; }
    public void setCreatedByText(String value) { this.createdByText = value; }
    public String getCreatedAt() { return createdAt; }
    public void setCreatedAt(String value) { this.createdAt = value; }
    public Integer getCourseLiveVideos() { return courseLiveVideos; }
    public void setCourseLiveVideos(Integer value) { this.courseLiveVideos = value; }
    /**
     * isDeletable and isDownloadable return the Integer fields deletable and downloadable as they
     * are, null included, not booleans.
     */
    public Integer isDeletable() { return deletable; }
    public void setDeletable(Integer value) { this.deletable = value; }
    public Integer isDownloadable() { return downloadable; }
    public void setDownloadable(Integer value) { this.downloadable = value; }
    public String getVideoType() { return videoType; }
    public void setVideoType(String value) { this.videoType = value; }
    public int getContentCourseId() { return contentCourseId; }
    public void setContentCourseId(int value) { this.contentCourseId = value; }
    public String getScheduledMessage() { return scheduledMessage; }
    public void setScheduledMessage(String value) { this.scheduledMessage = value; }
    public Integer getTypeOfTest() { return typeOfTest; }
    public void setTypeOfTest(Integer value) { this.typeOfTest = value; }
    public int getTotalAttempts() { return totalAttempts; }
    public void setTotalAttempts(int value) { this.totalAttempts = value; }
    public Double getScoredMarks() { return scoredMarks; }
    public void setScoredMarks(Double value) { this.scoredMarks = value; }
    public Double getMaxMarks() { return maxMarks; }
    public void setMaxMarks(Double value) { this.maxMarks = value; }
    public int getNumberOfAttemptsRemaining() { return numberOfAttemptsRemaining; }
    public void setNumberOfAttemptsRemaining(int value) { this.numberOfAttemptsRemaining = value; }
    /**
     * isTestNative returns the Integer as it is, and its setter is setTestNative.
     */
    public Integer isTestNative() { return isTestNative; }
    public void setTestNative(Integer value) { this.isTestNative = value; }
    // --- livestream ---
    /** True for a recording of a live class held on Agora (its videoType names that host). */
    public boolean isAgora() { return videoType != null && videoType.contains("agora"); }
    public String getTestId() { return testId; }
    public void setTestId(String value) { this.testId = value; }
    public String getCmsAccessToken() { return cmsAccessToken; }
    public void setCmsAccessToken(String value) { this.cmsAccessToken = value; }
    public String getSolutionUrl() { return solutionUrl; }
    public void setSolutionUrl(String value) { this.solutionUrl = value; }
    public String getTestUrl() { return testUrl; }
    public void setTestUrl(String value) { this.testUrl = value; }
    /**
     * isSamplingEnabled returns the Integer flag itself, so a null means no value rather than
     * false.
     */
    public Integer isSamplingEnabled() { return isSamplingEnabled; }
    public void setSamplingEnabled(Integer value) { this.isSamplingEnabled = value; }
    public Long getSamplingDuration() { return samplingDuration; }
    public void setSamplingDuration(Long value) { this.samplingDuration = value; }
    public Long getSourceType() { return sourceType; }
    public void setSourceType(Long value) { this.sourceType = value; }
    public int getCourseId() { return courseId; }
    public void setCourseId(int value) { this.courseId = value; }
    public String getLiveSessionId() { return liveSessionId; }
    public void setLiveSessionId(String value) { this.liveSessionId = value; }
    public String getContentHashId() { return contentHashId; }
    public void setContentHashId(String value) { this.contentHashId = value; }
    public String getFormat() { return format; }
    public void setFormat(String value) { this.format = value; }
    public String getActionType() { return actionType; }
    public void setActionType(String value) { this.actionType = value; }
    public ContentFolderResourceModel getContentFolderResourceModel() { return contentFolderResourceModel; }
    public void setContentFolderResourceModel(ContentFolderResourceModel value) { this.contentFolderResourceModel = value; }
    /**
     * isGlobalCourse and isLockedForStudent also return Integer, not boolean, and their setters
     * are named setGlobalCourse and setLockedForStudent.
     */
    public Integer isGlobalCourse() { return isGlobalCourse; }
    public void setGlobalCourse(Integer value) { this.isGlobalCourse = value; }
    public Integer isLockedForStudent() { return isLockedForStudent; }
    public void setLockedForStudent(Integer value) { this.isLockedForStudent = value; }

    /** A folder's counts of videos, files and tests. */
    public static class ContentFolderResourceModel implements Serializable {
        /**
         * Each folder count is a nullable Integer set from outside. No total of videos, files and
         * tests is kept, and a null count is not the same as 0.
         */
        public Integer videos;
        public Integer files;
        public Integer tests;
        public Integer getVideos() { return videos; }
        public Integer getFiles() { return files; }
        public Integer getTests() { return tests; }
    }
}
