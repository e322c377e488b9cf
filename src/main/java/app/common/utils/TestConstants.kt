/*
 * Holds the server's codes as enums nested in one object. Most of them carry the int or string the
 * server uses in a value field, while AddOptionType, ChatType, FilterType and LinkType carry only
 * their names. DynamicCardType is the exception: its code is an entry's position, so the order of
 * its entries is part of the contract. Some enums repeat codes under another name, such as
 * UserRole and UserType, or TestType and TestType2.
 */
package app.common.utils

/**
 * The app's constants: one class for every name that callers give them (TestConstants,
 * AppConstants). Values are the codes the server sends and stores.
 */
object TestConstants {

    /**
     * INVALID (-1) is a third code beside 1 and 0; YESNO below has only 1 and 0.
     */
    enum class YesNo(val value: Int) { YES(1), NO(0), INVALID(-1) }

    /** Some callers spell YesNo in capitals. */
    enum class YESNO(val value: Int) { YES(1), NO(0) }

    enum class DefaultValue(val value: Int) { INVALID(-1) }

    /** How a video resource is hosted (a YouTube link, or a live YouTube stream). */
    enum class ResourceType(val value: String) { YOUTUBE_HOSTED("youtube-hosted"), YOUTUBE_LIVE("youtube-live") }

    /** Attendance marked by default on a new attendance sheet: present. */
    @JvmField
    val defaultAttendanceStatus = YesNo.YES

    /**
     * GUEST is 5, not 4; ViewUtils.isGuestUser compares against this value.
     */
    enum class UserRole(val value: Int) { STUDENT(1), PARENT(2), TUTOR(3), GUEST(5) }

    /**
     * Holds the same codes as UserRole, but nothing links the two, so a change to one does not
     * reach the other.
     */
    enum class UserType(val value: Int) { STUDENT(1), PARENT(2), TUTOR(3), GUEST(5) }

    enum class AddOptionType { Category, Course, Subject }

    enum class AppMode(val value: String) { UPDATE_MODE("update"), INTERRUPTION("interruption") }

    enum class BatchStatus(val value: Int) { CURRENT(1), ARCHIVED(2) }

    enum class ChatType { ONE_2_ONE, GROUP }

    /**
     * The codes run from 1 to 6, while the ordinals start at 0, so FOLDER has code 1 but ordinal
     * 0.
     */
    enum class ContentType(val value: Int) { FOLDER(1), VIDEO(2), DOCUMENT(3), TEST(4), IMAGE(5), LIVE(6) }

    enum class CourseType(val value: String) { BATCH("batch"), COURSE("course") }

    enum class SourceType(val value: Int) { COURSE(1), BATCH(2), MULTIPLE_COURSE(3) }

    enum class EventType(val eventType: String) { LOGIN_EVENT("login") }

    enum class FieldKey(val value: String) { NEW_EMAIL_ID("new_email_id"), IFSC_CODE("ifsc_code") }

    enum class FieldType(val value: String) {
        TEXT("text"), EMAIL("email"), MOBILE("mobile"), NUMBER("number"), PERCENT("percent"), DATE("date"),
        RADIO("radio"), DROP_DOWN("dropdown"), DOCUMENT_UPLOAD("document_upload"), SMS("sms"),
        STUDENT("student"), PARENT("parent")
    }

    enum class FilterType { CHECK, RADIO, RANGE }

    /**
     * displayName keeps its trailing space, as in "Active ".
     */
    enum class InstalmentStatus(val value: Int, val displayName: String) {
        ACTIVE(1, "Active "), INACTIVE(0, "Inactive ");

        /**
         * Gives the display text, not the constant's name: ACTIVE.getName() is "Active " while
         * ACTIVE.name is "ACTIVE".
         */
        fun getName(): String = displayName
    }

    enum class LinkType { MOREAPPS }

    enum class LiveClassType(val liveClassType: Int) { AGORA(1), HMS(2) }

    enum class OnlineTestType(val value: Int) { CLP_CMS(1), TB_CMS(2), PRO_PROFS(3) }

    enum class PaymentModeType(val value: String) { CASH("cash"), ONLINE("online") }

    enum class PaymentStatus(val value: String) { SUCCESS("success"), FAILURE("failure"), PENDING("pending") }

    enum class FeeStatus(val value: String) { PAID("paid"), UNPAID("unpaid") }

    enum class TaxType(val value: Int) { FEES_INCLUDING_TAX(1), FEES_EXCLUDING_TAX(2) }

    enum class Permission(val value: String) { CAN_MANAGE_STUDENTS("canManageStudents") }

    enum class QuestionType(val value: String) {
        INPUT("input"), SINGLE_SELECT("single_select"), MULTI_SELECT("multi_select"),
        DROPDOWN("dropdown"), MULTI_LEVEL_DROPDOWN("multi_level_dropdown")
    }

    enum class SortBy(val value: String) { CREATED_AT("createdAt") }

    enum class SortOption(val value: String) {
        CREATED_AT("createdAt"), NAME("name"), TITLE("title"), SUBMISSION_DATE("submissionDate")
    }

    enum class SortType(val value: String) { CREATED_AT("createdAt"), NAME("name"), TITLE("title") }

    enum class StatusType(val value: String) { UPCOMING("upcoming"), LIVE("live"), COMPLETED("completed") }

    enum class StoreVideoType(val value: String) {
        STORE_CENTER("store_center"), STORE_BOTTOM("store_bottom"), ADD_TIMETABLE_EVENT("add_timetable_event"),
        MAKE_ANNOUNCEMENT("make_announcement"), ADD_ASSIGNMENT("add_assignment")
    }

    enum class TabType(val value: String) {
        INFO("info"), BATCHES("batches"), COURSES("courses"), PERFORMANCE("performance"),
        PAYMENTS("payments"), ASSIGNMENTS("assignments")
    }

    /**
     * The entry names mix cases (Online, TESTBOOK); valueOf expects the name exactly as written,
     * and the server code is value.
     */
    enum class TestType(val value: Int) { Online(1), Offline(2), Practice(3), Subjective(4), TESTBOOK(5) }

    /**
     * Repeats codes 4 and 5 from TestType as separate constants, so a change in one enum is not
     * seen by the other.
     */
    enum class TestType2(val value: Int) { SUBJECTIVE(4), TESTBOOK(5) }

    enum class TestBookTestType(val value: Int) { TESTBOOK(5) }

    enum class TutorRequestAction(val value: String) { ACCEPT_TUTOR("accept"), REJECT_TUTOR("reject") }

    enum class UpdateStatusType(val updateStatus: String) { ADD("add"), DELETE("delete") }

    enum class CardType(val value: Int) { BUY_NOW_PAYMENT_CARD(1) }

    /** The home feed's card types; a card's view type is the ordinal of its type. */
    enum class DynamicCardType {
        /**
         * Order is the contract: each entry's position is its view type, so adding or moving an
         * entry anywhere but at the end shifts every view type after it.
         */
        CONTENT_CAROUSEL, SHARE_APP_NEW_V2, WEBVIEW_V2, CONTENT_LISTING, STATS_TILES_CARD_V2,
        COURSE_IMAGE_CAROUSEL_DESCRIPTION_TAG_V2, STATS_TILES_HORIZONTAL, RECENTLY_ADDED_COURSE_DESIGN_CARD_NEW,
        CAROUSEL_PURCHASE_CARD_V2, COURSE_IMAGE_CAROUSEL_V2, CAROUSEL_CATEGORIES_CARD, MY_DOWNLOADS,
        BUY_NOW_PAYMENT_CARD, PURCHASE_COURSE_DESIGN_CARD_NEW, ACTION_CAROUSEL_V2, MYSCHEDULE_CARD,
        ACTION_CAROUSEL, BANNER_CAROUSEL, CAROUSEL_CARDS_WITH_TEXT_1, CAROUSEL_CARDS_WITH_TEXT_2,
        CAROUSEL_CARDS_WITH_TEXT_3, CAROUSEL_CARDS_WITH_TEXT_4_ANNOUNCEMENT, CAROUSEL_EVENTS, CONTINUE,
        COURSE_IMAGE_CAROUSEL_DESCRIPTION_TAG, COURSE_IMAGE_CAROUSEL_NEW, COURSE_LISTING_FILTER_SORT_1,
        EMPTY_RESOURCE, EZ_CREDIT, FEEDBACK_CONTENT_RATING, FEEDBACK_INPUT, FEEDBACK_OPTIONS, FEEDBACK_STAR,
        FIXED, FOCUS_CONTENT, GAMES_LISTING, IMAGE_CAROUSEL_TITLE_TAG, INFO_1, INFO_2, JW_INLINE_LIST,
        LISTING_VIDEOS, LISTING_WITHOUT_FILTER_SORT, LIVE, ONBOARDING_PROGESS, PAYMENT_CAROUSEL_CARDS,
        PURCHASE_COURSE_DESIGN_CARD, SHARE, SHARE_APP_NEW, SIMPLE_CTA_HEADING, STAGGERED_TEXT, STATS,
        STATS_TILES_CARD, TEXT_LIST, UPCOMING_LIVE_CLASSES, WEB_VIEW;

        /**
         * CONTENT_CAROUSEL is 0, SHARE_APP_NEW_V2 is 1 and WEBVIEW_V2 is 2.
         */
        val value: Int get() = ordinal

        /**
         * valueOfType matches the exact, case-sensitive name: "LIVE" finds LIVE, while "live"
         * gives -1.
         */
        companion object {
            /** The view type of a card type name; -1 for a name the app doesn't know. */
            @JvmStatic
            fun valueOfType(name: String?): Int = entries.firstOrNull { it.name == name }?.ordinal ?: -1

            /**
             * Reverses valueOfType: any out-of-range view type, -1 included, gives null, so
             * getInstance(valueOfType(name)) is null for an unknown name.
             */
            @JvmStatic
            fun getInstance(viewType: Int): DynamicCardType? = entries.getOrNull(viewType)
        }
    }
}
