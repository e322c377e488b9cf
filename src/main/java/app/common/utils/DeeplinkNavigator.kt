/*
 * Looks up a deeplink model's screen name in a name-to-activity table that is built on first use,
 * then starts that activity with the model attached. The private screenIntent builds the intent
 * for every entry point. getDeeplinkIntent and buildIntent turn an unknown screen into an intent
 * for the app's start screen. openDeeplink and its other names (navigate, navigateToDeeplink,
 * handleDeeplink) turn an unknown screen into false. The table is the only state kept, so the
 * calls can come in any order. Help videos take a separate path that only checks that the link is
 * non-empty and hands it to ErrorLogger.openUrl.
 */
package app.common.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import co.classplus.app.data.model.common.deeplink.DeeplinkModel
import co.classplus.app.data.model.jwplayer.HelpVideoData
import co.classplus.app.ui.base.BaseActivity

/**
 * The hub that opens screens by name: a deeplink's `screen` is looked up in [screens] and its
 * activity started with the deeplink's parameters as extras. Every part adds its own screens to
 * the map, in a block of its own.
 */
class DeeplinkNavigator {

    companion object {
        /**
         * The extra key under which the whole DeeplinkModel travels. A receiving screen must read
         * it back with this same key.
         */
        const val PARAM_DEEPLINK_MODEL = "PARAM_DEEPLINK_MODEL"

        /** Screen name -> activity that shows it. */
        private val screens: Map<String, Class<out Activity>> by lazy {
            // The lazy delegate fills this HashMap once, on the first lookup or screenNames call.
            // Keys are exact and case-sensitive, and putting a name a second time would replace
            // its earlier class. Several names point to the same activity, and that activity can
            // tell them apart only by the screen field of the model it receives.
            HashMap<String, Class<out Activity>>().apply {
                // --- settings ---
                put("SETTINGS", app.settings.SettingsActivity::class.java)
                put("USERS_LIST", app.users.UserListActivity::class.java)
                put("CLASS_TIMINGS", classtimings.ClassTimingsActivity::class.java)
                put("CREATE_NOTIFICATION", app.notification.CreateNotificationActivity::class.java)
                put("POSTERS", posters.PostersActivity::class.java)
                // --- shared ---
                put("SCREEN_PAYMENTS", co.classplus.app.ui.tutor.feemanagement.PaymentsActivity::class.java)
                put("SCREEN_SMS_RECHARGE", co.classplus.app.ui.tutor.smsrecharge.SmsRechargeActivity::class.java)
                put("SCREEN_LINK_STUDENT", co.classplus.app.ui.parent.linkstudent.SearchStudentActivity::class.java)
                // --- batches ---
                put("BATCHES", batches.BatchListActivity::class.java)
                put("BATCH_DETAILS", co.classplus.app.ui.tutor.batchdetails.BatchDetailsActivity::class.java)
                put("STUDENT_BATCH_DETAILS", co.classplus.app.ui.student.batchdetails.StudentBatchDetailsActivity::class.java)
                put("BATCH_ATTENDANCE", co.classplus.app.ui.tutor.attendance.AttendanceActivity::class.java)
                put("BATCH_SETTINGS", co.classplus.app.ui.tutor.batchdetails.settings.coownerdetails.CownerDetailsActivity::class.java)
                put("CREATE_BATCH", app.batch.info.BatchInfoActivity::class.java)
                put("PAYMENT_STUDENTS", app.batches.BatchStudentsActivity::class.java)
                put("USER_BATCHES", app.userprofile.batch.UserBatchesActivity::class.java)
                put("TIMETABLE", app.timetable.TimetableActivity::class.java)
                put("ATTENDANCE_CALENDAR", app.attendance.calendar.AttendanceCalendarActivity::class.java)
                // --- feed ---
                put("SCREEN_STORE", app.store.ui.StoreActivity::class.java)
                put("UPCOMING_LIVE_CLASSES", app.upcomingclasses.UpcomingLiveClassesActivity::class.java)
                put("BATCH_TABS_SETTINGS", app.batch.tabs.BatchTabsSettingsActivity::class.java)
                put("STUDENT_DASHBOARD", app.dashboard.StudentDashboardActivity::class.java)
                put("STUDENT_COURSES", app.studentcourses.StudentCoursesActivity::class.java)
                put("OFFLINE_DOWNLOADS", co.classplus.app.ui.common.offline.download.OfflineDownloadActivity::class.java)
                put("BUNDLE_RECOMMENDATION", co.classplus.app.ui.common.recommendcourse.RecommendBundleCourseActivity::class.java)
                // --- fees ---
                put("ENQUIRY", app.enquiry.EnquiryActivity::class.java)
                put("ENQUIRY_DETAILS", app.enquiry.EnquiryDetailsActivity::class.java)
                put("ADD_FROM_CONTACTS", co.classplus.app.ui.common.pickcontact.PickContactActivity::class.java)
                put("COUPONS", coupon.CouponActivity::class.java)
                put("CREDITS", app.credits.CreditsActivity::class.java)
                put("EDIT_PARENT", co.classplus.app.ui.common.userprofile.editparent.AddEditParentActivity::class.java)
                put("STUDENT_PROFILE_TAB", app.profile.ProfileTabActivity::class.java)
                put("CHAT_WINDOW", co.classplus.app.ui.common.chat.chatwindow.ChatWindowActivity::class.java)
                // --- courses ---
                put("COURSE_DETAILS", app.overview.CourseOverviewActivity::class.java)
                put("STORE_COURSES", app.course.adapter.CourseListActivity::class.java)
                put("COURSE_CONTENT", app.course.content.CourseContentActivity::class.java)
                put("CONTENT_LIBRARY", contentpresenter.ContentLibraryActivity::class.java)
                // This line and the next four send five names to MultilevelFolderDetailsActivity.
                put("FREE_TESTS", co.classplus.app.ui.common.freeresources.multilevelFolderDetails.MultilevelFolderDetailsActivity::class.java)
                put("FREE_VIDEOS", co.classplus.app.ui.common.freeresources.multilevelFolderDetails.MultilevelFolderDetailsActivity::class.java)
                put("BATCH_VIDEOS", co.classplus.app.ui.common.freeresources.multilevelFolderDetails.MultilevelFolderDetailsActivity::class.java)
                put("FREE_STUDY_MATERIAL", co.classplus.app.ui.common.freeresources.multilevelFolderDetails.MultilevelFolderDetailsActivity::class.java)
                put("BATCH_STUDY_MATERIAL", co.classplus.app.ui.common.freeresources.multilevelFolderDetails.MultilevelFolderDetailsActivity::class.java)
                put("TEST_PREVIEW", co.classplus.app.ui.student.cms.web.CMSWebviewActivity::class.java)
                // --- tests ---
                put("SCREEN_BATCH_STUDENTS", students.StudentListActivity::class.java)
                put("SCREEN_BATCH_TESTS", app.test.BatchTestsActivity::class.java)
                put("SCREEN_BATCH_HOMEWORK", app.homework.list.HomeworkActivity::class.java)
                put("SCREEN_VIDEO_STORE", app.ui.videostore.VideoStoreActivity::class.java)
                put("SCREEN_STUDENT_BATCHES", app.student.batches.StudentBatchesActivity::class.java)
                put("SCREEN_STUDENT_PERFORMANCE", app.student.tests.PerformanceActivity::class.java)
                // USER_PROFILE, at the end of the table, opens this same activity.
                put("SCREEN_STUDENT_PROFILE", app.ui.studentprofile.StudentProfileActivity::class.java)
                // --- live ---
                put("SCREEN_LIVE_SESSION", app.livesession.LiveSessionActivity::class.java)
                put("JOIN_LIVE_CLASS", app.livesession.LiveSessionActivity::class.java)
                put("CHAT_PARTICIPANTS", chat.ChatParticipantsActivity::class.java)
                // --- misc ---
                put("BATCH_ANNOUNCEMENTS", announcement.AnnouncementActivity::class.java)
                put("SURVEY", app.survey.SurveyActivity::class.java)
                put("CALLBACK_REQUEST", callrequest.CallRequestActivity::class.java)
                put("SUBJECT_CATEGORIES", subjectcategories.SubjectCategoriesActivity::class.java)
                put("EMI_SCHEMES", emi.EmiSchemesActivity::class.java)
                // --- livestream ---
                put("LIVE_RECORDINGS", app.livestream.ui.LiveStreamActivity::class.java)
                put("TUTOR_DASHBOARD", app.tutordashboard.DashboardActivity::class.java)
                put("BATCH_STUDENT_PICKER", app.studentselect.StudentSelectActivity::class.java)
                // --- courseupdates ---
                put("COURSE_UPDATES", courseupdates.CourseUpdatesActivity::class.java)
                // --- dpp ---
                put("PRACTICE_PAPER_UPLOAD", co.classplus.app.ui.tutor.testdetails.testupdate.UpdateTestActivity::class.java)
                // batches: a student's row in the batch's students opens the student's profile
                put("USER_PROFILE", app.ui.studentprofile.StudentProfileActivity::class.java)
            }
        }

        /** Callers also reach the companion as DeeplinkNavigator.instance. */
        @JvmStatic val instance: Companion get() = this

        /** The names the hub knows, for the start command and the tests. */
        @JvmStatic fun screenNames(): Set<String> = screens.keys

        /** The intent that opens the deeplink's screen; null when no screen of that name exists. */
        private fun screenIntent(context: Context, deeplinkModel: DeeplinkModel?, requestCode: Any?): Intent? {
            // A null model gives null here. getDeeplinkIntent then falls back to the start screen,
            // and openDeeplink returns false.
            val model = deeplinkModel ?: return null
            // A null screen or a name missing from the table also gives null. For example,
            // "COUPONS" finds CouponActivity, but "coupons" finds nothing because the lookup is
            // case-sensitive.
            val target = screens[model.screen ?: return null] ?: return null
            return Intent(context, target).apply {
                // The whole model is attached, so the target can read fields beyond the three
                // params copied below.
                putExtra(PARAM_DEEPLINK_MODEL, model)
                // A null param adds no extra at all, so the receiver finds the key absent rather
                // than set to null.
                model.paramOne?.let { putExtra("PARAM_ONE", it) }
                model.paramTwo?.let { putExtra("PARAM_TWO", it) }
                model.paramThree?.let { putExtra("PARAM_THREE", it) }
                // Only an Int is passed on. A requestCode of 3 becomes PARAM_REQUEST_CODE = 3,
                // while a Long 3L or a String is silently dropped.
                if (requestCode is Int) putExtra(BaseActivity.PARAM_REQUEST_CODE, requestCode)
                // Android requires FLAG_ACTIVITY_NEW_TASK when a non-Activity context, such as the
                // application, starts an activity. An Activity context keeps the screen in its own
                // task.
                if (context !is Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
        }

        /** The intent that opens the deeplink's screen; for a screen the app doesn't have, the app's start screen. */
        @JvmStatic @JvmOverloads
        fun getDeeplinkIntent(context: Context, deeplinkModel: DeeplinkModel?, requestCode: Any? = null): Intent =
            screenIntent(context, deeplinkModel, requestCode)
                ?: context.packageManager.getLaunchIntentForPackage(context.packageName)
                ?: Intent(Intent.ACTION_MAIN).setPackage(context.packageName)

        /**
         * This is getDeeplinkIntent with no request code, so it never returns null and falls back
         * to the start screen.
         */
        @JvmStatic
        fun buildIntent(context: Context, model: DeeplinkModel?): Intent = getDeeplinkIntent(context, model)

        /**
         * Opens the deeplink's screen; returns false (and logs) when there is none. An Int
         * [requestCode] (callers pass their user type) reaches the screen as getRequestCode().
         */
        @JvmStatic
        @JvmOverloads
        fun openDeeplink(context: Context?, deeplinkModel: DeeplinkModel?, requestCode: Any? = null): Boolean {
            // A null context returns false before any lookup, and nothing is logged.
            if (context == null) return false
            val intent = screenIntent(context, deeplinkModel, requestCode)
            if (intent == null) {
                // When the model or its screen is null, the message shows the text "null" as the
                // screen name.
                Logger.d("DeeplinkNavigator", "no screen for ${deeplinkModel?.screen}")
                return false
            }
            // Unlike getDeeplinkIntent, this path never falls back to the start screen, so true
            // means the named screen was requested.
            context.startActivity(intent)
            return true
        }

        /**
         * In Kotlin, navigate(context, null) is ambiguous between this overload and the help-video
         * navigate. The second argument needs a typed value.
         */
        @JvmStatic @JvmOverloads
        fun navigate(context: Context?, deeplinkModel: DeeplinkModel?, requestCode: Any? = null): Boolean = openDeeplink(context, deeplinkModel, requestCode)

        /**
         * Another name for openDeeplink, with the same defaults and results.
         */
        @JvmStatic @JvmOverloads
        fun navigateToDeeplink(context: Context?, deeplinkModel: DeeplinkModel?, requestCode: Any? = null): Boolean = openDeeplink(context, deeplinkModel, requestCode)

        /**
         * Another name for openDeeplink, with the same defaults and results.
         */
        @JvmStatic @JvmOverloads
        fun handleDeeplink(context: Context?, deeplinkModel: DeeplinkModel?, requestCode: Any? = null): Boolean = openDeeplink(context, deeplinkModel, requestCode)

        /** Some screens navigate to their help video the way they open deeplinks. */
        @JvmStatic
        fun navigate(context: Context?, video: HelpVideoData?) = openHelpVideo(context, video)

        /** Plays a screen's help video in whatever app handles its link. */
        @JvmStatic
        fun openHelpVideo(context: Context?, video: HelpVideoData?) {
            // A null video leaves the link null and stops at the check below.
            val link = video?.link
            // A null context, or a link that is null or empty, returns without any effect or
            // result. No check is made beyond emptiness.
            if (context == null || link.isNullOrEmpty()) return
            // Any non-empty link text is parsed into a Uri, turned back into text and passed to
            // ErrorLogger.openUrl, which does the opening.
            ErrorLogger.openUrl(context, Uri.parse(link).toString())
        }
    }
}
