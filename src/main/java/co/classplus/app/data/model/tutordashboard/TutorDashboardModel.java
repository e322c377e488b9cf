/*
 * Maps the dashboard answer's "data" object onto TutorDashboard and exposes its values through
 * getters only. Nothing is computed or set here.
 */
package co.classplus.app.data.model.tutordashboard;

import com.google.gson.annotations.SerializedName;

import co.classplus.app.data.model.base.BaseResponseModel;

/** The tutor dashboard: counts of the tutor's batches, students, classes, tests and SMS, coins, credits, and whether recharge is offered. */
public class TutorDashboardModel extends BaseResponseModel {
    @SerializedName("data")
    private TutorDashboard tutorDashboard;

    public TutorDashboard getTutorDashboard() { return tutorDashboard; }

    public static class TutorDashboard {
        /**
         * Counts are longs and flags are ints, all 0 when a key is missing, so a missing count and
         * a real 0 look alike.
         */
        private long batches, students, signedUpStudents, attendances, classes, tests, sms, totalSMS;
        /**
         * The coin totals are strings whose "0" default applies when the key is absent.
         * liveVideoCreditLeft has no default and may be null.
         */
        private String totalCoins = "0", lastMonthCoins = "0";
        /**
         * projectedCoins and projectedTrend are used as given, and no trend is worked out from the
         * coin values here.
         */
        private double projectedCoins;
        private int projectedTrend, isLiveClassEnabled, isRechargeEnabled;
        private String liveVideoCreditLeft;

        public long getBatches() { return batches; }
        public long getStudents() { return students; }
        public long getSignedUpStudents() { return signedUpStudents; }
        public long getAttendances() { return attendances; }
        public long getClasses() { return classes; }
        public long getTests() { return tests; }
        public long getSms() { return sms; }
        public long getTotalSMS() { return totalSMS; }
        public String getTotalCoins() { return totalCoins; }
        public String getLastMonthCoins() { return lastMonthCoins; }
        public double getProjectedCoins() { return projectedCoins; }
        public int getProjectedTrend() { return projectedTrend; }
        public int getIsLiveClassEnabled() { return isLiveClassEnabled; }
        public String getLiveVideoCreditLeft() { return liveVideoCreditLeft; }
        /** 1 when this tutor may buy SMS / live credits (the account's owner). */
        public int getIsRechargeEnabled() { return isRechargeEnabled; }
    }
}
