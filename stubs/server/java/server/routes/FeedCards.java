/*
 * Builds the items and fields of home-feed cards from the Store's records, each item carrying the
 * deeplinks its card opens. fill reads the card's "build" name and calls the matching builder.
 * Most builders return an array, which fill adds to data under the card's "into" key ("cards" if
 * the card has none). Others, such as nextClass, onboarding, plan, share and kyc, write fields
 * straight into data, and a build name with no case adds nothing. viewed picks whose records are
 * shown: the child named by the childId query parameter when the requester is that child's parent,
 * otherwise the requester. Course prices are whole paise turned into text by rupees, so 49950
 * reads "Rs 499.50" and 50000 reads "Rs 500".
 */
package server.routes;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import server.Store;

/**
 * The home feed's cards that FeedRoutes' seed marks with a "build": their items are made from the
 * stand-in's records (courses, purchases, coupons, bundles, batches, live classes, timetable, tests,
 * homework, videos, help videos, the tutor's plan) when the card is asked for, each with the links
 * its holder reads (screen names that DeeplinkNavigator knows).
 */
final class FeedCards {

    private FeedCards() {}

    /** Whose cards a request asks for: a parent's child that childId names (the child being viewed), else the user's own. */
    static JsonObject viewed(Store store, server.Router.Request r) {
        JsonObject user = r.user();
        String childId = r.query.get("childId");
        JsonObject parent = user == null || childId == null ? null : store.first("parents", p -> p.get("userId").equals(user.get("id")));
        return parent != null && parent.getAsJsonArray("childUserIds").contains(new JsonPrimitive(Integer.parseInt(childId)))
                ? store.find("users", Integer.parseInt(childId)) : user;
    }

    static void fill(Store store, JsonObject card, JsonObject user, JsonObject data, server.Router.Request r) {
        int userId = user == null ? 0 : user.get("id").getAsInt();
        String into = card.has("into") ? card.get("into").getAsString() : "cards";
        switch (card.get("build").getAsString()) {
            case "courses" -> data.add(into, courses(store, card.get("courses").getAsString(), userId));
            case "purchases" -> data.add(into, purchases(store, userId));
            case "sales" -> data.add(into, sales(store));
            case "continue" -> data.add(into, continueLearning(store, userId));
            case "banners" -> data.add(into, banners(store));
            case "categories" -> data.add(into, categories(store));
            case "liveClasses" -> data.add(into, FeedRoutes.upcoming(store, user));
            case "liveNow" -> data.add(into, liveSoon(store, user));
            case "nextClass" -> nextClass(store, user, data);
            case "events" -> data.add(into, events(store, user));
            case "schedule" -> data.add(into, scheduleTabs());
            case "tutorStats" -> data.add(into, tutorStats(store));
            case "studentStats" -> data.add(into, studentStats(store, user));
            case "freeStats" -> data.add(into, freeStats(store));
            case "onboarding" -> onboarding(store, data);
            case "helpVideos" -> data.add(into, helpVideos(store));
            case "batches" -> data.add(into, batches(store));
            case "batchInfo" -> batchInfo(store, data);
            case "homework" -> data.add(into, homework(store, userId, r));
            case "tests" -> data.add(into, tests(store, userId));
            case "stats" -> data.add(into, stats(store, userId));
            case "payments" -> data.add(into, payments(store, userId));
            case "announcements" -> data.add(into, announcements(store, userId));
            case "notices" -> data.add(into, noticeRows(store, userId));
            case "practice" -> data.add(into, practice(store, r));
            case "freeVideos" -> data.add(into, freeVideos(store, r));
            case "freeLessons" -> data.add(into, freeLessons(store));
            case "credit" -> credit(store, userId, data);
            case "plan" -> plan(store, userId, data);
            case "courseFeedback" -> courseFeedback(store, userId, data);
            case "courseUpdates" -> data.add(into, courseUpdates(store, userId));
            case "share" -> share(store, data);
            case "kyc" -> kyc(store, userId, data);
            default -> { }
        }
    }

    // ---- courses ----

    /** The org's courses: all, the ones the user has not bought, the ones most bought first, newest first, or the free ones. */
    private static JsonArray courses(Store store, String which, int userId) {
        List<JsonObject> list = new ArrayList<>(store.all("courses"));
        switch (which) {
            case "unbought" -> list.removeIf(c -> price(c) == 0 || bought(store, userId, c.get("id").getAsInt()));
            case "popular" -> list.sort(Comparator.comparingInt((JsonObject c) -> -buyers(store, c.get("id").getAsInt())));
            case "newest" -> list.sort(Comparator.comparingInt((JsonObject c) -> -c.get("id").getAsInt()));
            case "free" -> list.removeIf(c -> price(c) != 0);
            default -> { }
        }
        JsonArray out = new JsonArray();
        for (JsonObject c : list) out.add(courseItem(store, c));
        return out;
    }

    /** A course as every course card reads it: name, prices (emblems 3-5 and the price texts), coupon, tags, links to the course and its checkout. */
    static JsonObject courseItem(Store store, JsonObject c) {
        int id = c.get("id").getAsInt();
        long price = price(c), discount = c.get("discount").getAsLong();
        JsonObject o = new JsonObject();
        o.addProperty("id", String.valueOf(id));
        o.add("heading", c.get("name"));
        o.add("title", c.get("name"));
        o.add("subHeading", c.get("courseDescription"));
        o.add("description", c.get("courseDescription"));
        o.addProperty("imageUrl", "");
        o.addProperty("imgUrl", "");
        o.addProperty("url", "");
        String now = price == 0 ? "Free" : rupees(price - discount);
        o.addProperty("priceText", now);
        JsonObject priceLabel = cta(now, link("COURSE_DETAILS", String.valueOf(id), null)); // a touch on the price opens the course too
        priceLabel.addProperty("color", "#3C4852");
        o.add("emblem3", priceLabel);
        if (discount > 0) {
            String off = Math.round(discount * 100.0 / price) + "% off";
            o.addProperty("strikeThroughPriceText", rupees(price));
            o.addProperty("percentageText", off);
            JsonObject was = emblem(rupees(price), "#666666"); // a grey and a green that read on the card
            was.addProperty("isTextStrike", true);
            o.add("emblem4", was);
            o.add("emblem5", emblem(off, "#1E7B45"));
        }
        JsonObject coupon = store.first("courseCoupons", k -> contains(k.getAsJsonArray("courseIds"), id));
        if (coupon != null && price > 0) o.add("emblem1", tag("Use " + coupon.get("code").getAsString() + ": " + coupon.get("name").getAsString(), "#B35C00")); // an orange that white reads on
        JsonArray tags = new JsonArray();
        int buyers = buyers(store, id);
        if (buyers > 0) tags.add(tag(buyers + (buyers == 1 ? " student" : " students") + " enrolled", "#009AE0"));
        if (price == 0) tags.add(tag("Free", "#1E7B45"));
        o.add("tagsArray", tags);
        if (tags.size() > 0) o.add("tag", tags.get(0));
        o.add("footer", footer(c));
        o.add("deeplink", link("COURSE_DETAILS", String.valueOf(id), null));
        o.add("cta", cta("View course", link("COURSE_DETAILS", String.valueOf(id), null)));
        if (price > 0) {
            JsonObject info = new JsonObject();
            info.add("courseName", c.get("name"));
            JsonArray ids = new JsonArray();
            ids.add(id);
            info.add("courseList", ids);
            info.addProperty("currentAmount", rupees(price - discount));
            JsonObject checkout = link("PAYMENT_CHECKOUT", String.valueOf(id), null);
            checkout.addProperty("paramFour", info.toString());
            o.add("cta2", cta("Buy now", checkout));
        }
        return o;
    }

    private static JsonObject footer(JsonObject c) {
        JsonObject o = new JsonObject();
        o.add("heading", c.get("name"));
        long price = price(c), discount = c.get("discount").getAsLong();
        o.addProperty("priceText", price == 0 ? "Free" : rupees(price - discount));
        if (discount > 0) o.addProperty("strikeThroughPriceText", rupees(price));
        return o;
    }

    /** The user's bought courses, each opening the course. */
    private static JsonArray purchases(Store store, int userId) {
        JsonArray out = new JsonArray();
        for (JsonObject p : store.where("coursePurchases", p -> p.get("userId").getAsInt() == userId)) {
            JsonObject c = store.find("courses", p.getAsJsonObject("course").get("id").getAsInt());
            if (c == null) continue;
            JsonObject o = courseItem(store, c);
            o.add("cta", cta("Open course", link("COURSE_DETAILS", c.get("id").getAsString(), null)));
            o.remove("cta2");
            out.add(o);
        }
        return out;
    }

    /** The org's sales, newest first: the course, its buyer and the day bought. */
    private static JsonArray sales(Store store) {
        List<JsonObject> list = new ArrayList<>(store.all("coursePurchases"));
        list.sort(Comparator.comparing((JsonObject p) -> p.get("buyDate").getAsString()).reversed());
        JsonArray out = new JsonArray();
        for (JsonObject p : list) {
            JsonObject c = p.getAsJsonObject("course");
            JsonObject buyer = store.find("users", p.get("userId").getAsInt());
            JsonObject o = new JsonObject();
            o.add("heading", c.get("name"));
            o.addProperty("subHeading", "Bought by " + (buyer == null ? "a student" : buyer.get("name").getAsString()) + " on " + day(p.get("buyDate").getAsString()));
            o.addProperty("imageUrl", "");
            JsonObject course = store.find("courses", c.get("id").getAsInt());
            if (course != null) {
                // emblem1 the price paid, emblem2 the struck price and emblem3 the share off when the course has a discount
                long price = price(course), discount = course.get("discount").getAsLong();
                o.add("emblem1", emblem(rupees(price - discount), "#3C4852"));
                if (discount > 0) {
                    o.add("emblem2", emblem(rupees(price), "#666666"));
                    o.add("emblem3", emblem(Math.round(discount * 100.0 / price) + "% off", "#1E7B45"));
                }
            }
            JsonObject open = tag("View course", "#009AE0");
            open.add("deeplink", link("COURSE_DETAILS", c.get("id").getAsString(), null));
            o.add("emblem", open);
            o.add("deeplink", link("COURSE_DETAILS", c.get("id").getAsString(), null));
            out.add(o);
        }
        return out;
    }

    /** Lessons of the user's bought courses, each opening its course's content. */
    private static JsonArray continueLearning(Store store, int userId) {
        JsonArray out = new JsonArray();
        for (JsonObject p : store.where("coursePurchases", p -> p.get("userId").getAsInt() == userId)) {
            JsonObject c = p.getAsJsonObject("course");
            int courseId = c.get("id").getAsInt();
            List<JsonObject> lessons = store.where("courseContents", k -> k.get("courseId").getAsInt() == courseId && k.get("type").getAsInt() == 2);
            for (JsonObject k : lessons) {
                JsonObject o = new JsonObject();
                o.add("heading", k.get("name"));
                o.add("subHeading", c.get("name"));
                o.addProperty("imageUrl", "");
                o.add("deeplink", link("COURSE_CONTENT", String.valueOf(courseId), c.get("name").getAsString()));
                out.add(o);
            }
        }
        return out;
    }

    /** A banner for each bundle (its page, with the first coupon of its course) and each course with a coupon. */
    private static JsonArray banners(Store store) {
        JsonArray out = new JsonArray();
        for (JsonObject b : store.all("courseBundles")) {
            JsonObject c = store.find("courses", b.get("courseId").getAsInt());
            if (c == null) continue;
            JsonObject o = new JsonObject(), coupon = store.first("courseCoupons", k -> contains(k.getAsJsonArray("courseIds"), c.get("id").getAsInt()));
            o.addProperty("src", "");
            o.addProperty("heading", b.get("title").getAsString() + ": " + c.get("name").getAsString());
            o.add("cta", cta("See the bundle", link("BUNDLE_RECOMMENDATION", c.get("id").getAsString(), coupon == null ? null : coupon.get("code").getAsString())));
            out.add(o);
        }
        for (JsonObject k : store.all("courseCoupons")) {
            for (JsonElement id : k.getAsJsonArray("courseIds")) {
                JsonObject c = store.find("courses", id.getAsInt());
                if (c == null || price(c) == 0) continue;
                JsonObject o = new JsonObject();
                o.addProperty("src", "");
                o.addProperty("heading", k.get("code").getAsString() + ": " + k.get("name").getAsString() + " on " + c.get("name").getAsString());
                o.add("cta", cta("View course", link("COURSE_DETAILS", id.getAsString(), null)));
                out.add(o);
                break;
            }
        }
        return out;
    }

    /** The store's ways in: free and paid courses, and each course. */
    private static JsonArray categories(Store store) {
        JsonArray out = new JsonArray();
        for (JsonObject c : store.all("courses")) {
            JsonObject o = new JsonObject();
            o.add("text", c.get("name"));
            o.addProperty("color", "#009AE0");
            o.add("deeplink", link("COURSE_DETAILS", c.get("id").getAsString(), null));
            out.add(o);
        }
        return out;
    }

    // ---- live classes, schedule, events ----

    /** Classes starting within the hour, each joining the class. */
    private static JsonArray liveSoon(Store store, JsonObject user) {
        JsonArray out = new JsonArray();
        for (JsonElement e : FeedRoutes.upcoming(store, user)) {
            JsonObject c = e.getAsJsonObject();
            long minutes = (Long.parseLong(c.get("scheduleTime").getAsString()) - System.currentTimeMillis()) / 60000L;
            if (minutes > 60) continue;
            JsonObject o = new JsonObject();
            o.add("heading", c.get("title"));
            o.addProperty("imageUrl", "");
            o.add("emblem1", tag(minutes <= 0 ? "Live now" : "Starts in " + minutes + " min", "#FF4058"));
            o.add("emblem2", tag(c.get("courseText").getAsString(), "#009AE0"));
            JsonObject card = c.getAsJsonObject("liveCard");
            if (card != null && card.has("text2")) o.add("emblem3", tag(card.get("text2").getAsString(), "#666666"));
            JsonObject cta = card == null ? null : card.getAsJsonObject("cta");
            o.add("deeplink", cta != null && cta.has("deeplink") ? cta.get("deeplink") : link("UPCOMING_LIVE_CLASSES", null, null));
            out.add(o);
        }
        return out;
    }

    private static void nextClass(Store store, JsonObject user, JsonObject data) {
        JsonArray classes = FeedRoutes.upcoming(store, user);
        if (classes.size() == 0) return;
        JsonObject c = classes.get(0).getAsJsonObject();
        data.add("heading", c.get("title"));
        data.addProperty("subHeading", c.get("courseText").getAsString() + ", " + time(Long.parseLong(c.get("scheduleTime").getAsString())));
        data.addProperty("type", "LIVE");
        data.add("deeplink", link("UPCOMING_LIVE_CLASSES", null, null));
    }

    /** Today's timetable and the open free tests, each with its time span. */
    private static JsonArray events(Store store, JsonObject user) {
        JsonArray out = new JsonArray();
        for (JsonObject e : todaysEvents(store, user)) {
            JsonObject o = new JsonObject();
            o.add("heading", e.get("name"));
            o.add("emblem", tag("Today", "#009AE0"));
            o.add("footer", text(e.get("startTime").getAsString() + " - " + e.get("endTime").getAsString()));
            o.getAsJsonObject("footer").add("heading", o.getAsJsonObject("footer").get("text"));
            o.add("threeDotMenu", new JsonArray());
            o.addProperty("statusType", "TEXT");
            o.addProperty("statusText", "Timetable");
            o.add("deeplink", link("TIMETABLE", null, null));
            out.add(o);
        }
        for (JsonObject t : store.all("freeTests")) {
            if (t.get("epochEndTime").getAsLong() < System.currentTimeMillis()) continue;
            JsonObject o = new JsonObject();
            o.add("heading", t.get("name"));
            o.addProperty("subHeading", "Free test");
            o.add("emblem", tag("Test", "#B35C00")); // an orange that white reads on
            JsonObject footer = new JsonObject();
            footer.addProperty("heading", "Open till " + time(t.get("epochEndTime").getAsLong()));
            o.add("footer", footer);
            o.add("threeDotMenu", new JsonArray());
            o.addProperty("statusType", "TEXT");
            o.addProperty("statusText", t.get("epochStartTime").getAsLong() <= System.currentTimeMillis() ? "Open now" : "Opens " + time(t.get("epochStartTime").getAsLong()));
            o.add("deeplink", link("FREE_TESTS", null, null));
            out.add(o);
        }
        return out;
    }

    /** The schedule card's tabs; each tab's entries come from /v2/cards/schedule/{cardType}. */
    private static JsonArray scheduleTabs() {
        JsonArray out = new JsonArray();
        out.add(scheduleTab(1, "Today", cta("See timetable", link("TIMETABLE", null, null))));
        out.add(scheduleTab(2, "Live classes", cta("All live classes", link("UPCOMING_LIVE_CLASSES", null, null))));
        return out;
    }

    private static JsonObject scheduleTab(int type, String label, JsonObject cta) {
        JsonObject o = new JsonObject();
        o.addProperty("cardType", type);
        o.add("emblem", emblem(label, "#009AE0"));
        o.add("cta", cta);
        return o;
    }

    /**
     * A schedule tab's entries: today's timetable (1) or the upcoming live classes (2), those the
     * user sees (sees). Each entry is shown as it stands at its times: before its start, once started, after its end.
     */
    static JsonArray schedule(Store store, int cardType, JsonObject user) {
        JsonArray out = new JsonArray();
        if (cardType == 1) for (JsonObject e : todaysEvents(store, user)) {
            long start = epoch(e.get("startTime").getAsString()), end = epoch(e.get("endTime").getAsString());
            String span = e.get("startTime").getAsString() + " - " + e.get("endTime").getAsString();
            JsonObject deeplink = link("TIMETABLE", null, null);
            out.add(entry(start, end, state(e.get("name"), "Starts at " + e.get("startTime").getAsString(), span, deeplink, null),
                state(e.get("name"), "On now", span, deeplink, null), state(e.get("name"), "Over", span, deeplink, null)));
        }
        if (cardType == 2) for (JsonElement el : FeedRoutes.upcoming(store, user)) {
            JsonObject c = el.getAsJsonObject();
            long start = Long.parseLong(c.get("scheduleTime").getAsString());
            JsonObject cta = c.getAsJsonObject("liveCard").getAsJsonObject("cta");
            JsonObject join = cta.has("deeplink") ? cta.getAsJsonObject("deeplink") : link("UPCOMING_LIVE_CLASSES", null, null);
            out.add(entry(start, null, state(c.get("title"), c.get("courseText").getAsString(), time(start), join, null),
                state(c.get("title"), "Live now", time(start), join, cta("Join", join)), null));
        }
        return out;
    }

    private static JsonObject entry(long start, Long end, JsonObject before, JsonObject started, JsonObject over) {
        JsonObject o = new JsonObject();
        o.addProperty("timeStamp1", String.valueOf(start));
        if (end != null) o.addProperty("timeStamp2", String.valueOf(end));
        o.add("beforeTimeStamp1", before);
        o.add("afterTimeStamp1", started);
        if (over != null) o.add("afterTimeStamp2", over);
        return o;
    }

    private static JsonObject state(JsonElement heading, String subHeading, String footer, JsonObject deeplink, JsonObject cta) {
        JsonObject o = new JsonObject();
        o.add("heading", heading);
        o.addProperty("subHeading", subHeading);
        JsonObject foot = new JsonObject();
        foot.addProperty("heading", footer);
        o.add("footer", foot);
        o.add("deeplink", deeplink);
        if (cta != null) o.add("cta", cta);
        return o;
    }

    /** Today at the given "HH:mm", in ms. */
    private static long epoch(String hhmm) {
        return LocalDate.now().atTime(java.time.LocalTime.parse(hhmm)).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    private static List<JsonObject> todaysEvents(Store store, JsonObject user) {
        String today = LocalDate.now().toString();
        return store.where("timetableEvents", e -> today.equals(e.get("date").getAsString())
                && sees(store, user, e.has("batchId") ? store.find("batches", e.get("batchId").getAsInt()) : null)).stream()
            .sorted(Comparator.comparing((JsonObject e) -> e.get("startTime").getAsString())).collect(Collectors.toList());
    }

    // ---- tiles ----

    private static JsonArray tutorStats(Store store) {
        JsonArray out = new JsonArray();
        out.add(tile("Batches", store.all("batches").size(), link("BATCHES", null, null)));
        out.add(tile("Students", store.all("students").size(), link("USERS_LIST", null, null)));
        out.add(tile("Courses", store.all("courses").size(), link("STORE_COURSES", null, null)));
        out.add(tile("Coupons", store.all("coupons").size(), link("COUPONS", null, null)));
        return out;
    }

    private static JsonArray studentStats(Store store, JsonObject user) {
        int userId = user.get("id").getAsInt();
        JsonObject student = store.first("students", s -> s.get("userId").getAsInt() == userId);
        int sid = student == null ? -1 : student.get("id").getAsInt();
        JsonArray out = new JsonArray();
        out.add(tile("Tests", FeedRoutes.testsOf(store, sid, -1).size(), link("STUDENT_DASHBOARD", null, null)));
        out.add(tile("Batches", store.where("batches", b -> contains(b.getAsJsonArray("studentIds"), sid)).size(), link("SCREEN_STUDENT_BATCHES", null, null)));
        out.add(tile("Courses", store.where("coursePurchases", p -> p.get("userId").getAsInt() == userId).size(), link("STUDENT_COURSES", null, null)));
        out.add(tile("Live classes", FeedRoutes.upcoming(store, user).size(), link("UPCOMING_LIVE_CLASSES", null, null)));
        // its card's tiles (STATS_TILES_CARD_V2) show the heading alone: the label with the figure
        for (JsonElement t : out) t.getAsJsonObject().addProperty("heading", t.getAsJsonObject().get("subHeading").getAsString() + ": " + t.getAsJsonObject().get("heading").getAsString());
        return out;
    }

    private static JsonArray freeStats(Store store) {
        JsonArray out = new JsonArray();
        out.add(tile("Free tests", store.all("freeTests").size(), link("FREE_TESTS", null, null)));
        out.add(tile("Free videos", store.where("videoResources", v -> !v.has("batchCode")).size(), link("FREE_VIDEOS", null, null)));
        out.add(tile("Study material", store.all("studyMaterialFiles").size(), link("FREE_STUDY_MATERIAL", null, null)));
        out.add(tile("Free courses", store.where("courses", c -> price(c) == 0).size(), link("STORE_COURSES", null, null)));
        return out;
    }

    private static JsonObject tile(String heading, int count, JsonObject deeplink) {
        JsonObject o = new JsonObject();
        o.addProperty("heading", String.valueOf(count));
        o.addProperty("subHeading", heading);
        o.addProperty("headingColor", "#3C4852");
        o.addProperty("subHeadingColor", "#3C4852");
        o.addProperty("bgColor", "#FFFFFF");
        o.add("deeplink", deeplink);
        return o;
    }

    // ---- the tutor's set-up, help and plan ----

    /** The org's set-up steps, each done once its records exist. */
    private static void onboarding(Store store, JsonObject data) {
        Object[][] steps = {
            {"Create a batch", "batches", link("CREATE_BATCH", null, null)},
            {"Add a course", "courses", link("STORE_COURSES", null, null)},
            {"Plan the timetable", "timetableEvents", link("TIMETABLE", null, null)},
            {"Record an enquiry", "enquiries", link("ENQUIRY", null, null)},
            {"Create a coupon", "coupons", link("COUPONS", null, null)}};
        JsonArray contents = new JsonArray();
        int done = 0;
        for (Object[] s : steps) {
            boolean ok = !store.all((String) s[1]).isEmpty();
            if (ok) done++;
            JsonObject o = new JsonObject();
            o.addProperty("heading", (String) s[0]);
            o.addProperty("description", ok ? "Done" : "To do");
            o.addProperty("descriptionColor", ok ? "#1E7B45" : "#A35400"); // a green and an orange that read on the card
            o.add("deeplink", (JsonObject) s[2]);
            contents.add(o);
        }
        data.add("contents", contents);
        data.addProperty("progess", done * 100 / steps.length);
        data.add("emblem", text(done + " of " + steps.length + " done"));
    }

    private static JsonArray helpVideos(Store store) {
        JsonArray out = new JsonArray();
        for (JsonObject v : store.all("helpVideos")) {
            JsonObject o = new JsonObject();
            o.add("title", v.get("buttonText"));
            o.addProperty("bgColor", "#E5F4FC");
            o.addProperty("color", "#3C4852");
            o.add("emblem1", text("Watch"));
            o.add("deeplinkModel", link(v.has("deeplink") ? v.get("deeplink").getAsString() : "SCREEN_BATCH_HOMEWORK", null, null));
            out.add(o);
        }
        return out;
    }

    /** The tutor's plan and when it ends. */
    private static void plan(Store store, int userId, JsonObject data) {
        JsonObject tutor = store.first("tutors", t -> t.get("userId").getAsInt() == userId);
        if (tutor == null || !tutor.has("premiumType")) return; // a co-owner has no plan of his own
        data.addProperty("heading", "Your " + tutor.get("premiumType").getAsString() + " plan");
        data.addProperty("description", "Runs until " + day(Instant.ofEpochMilli(Long.parseLong(tutor.get("premiumExpiry").getAsString())).toString()));
        data.add("cta", cta("See credits", link("CREDITS", null, null)));
    }

    private static void share(Store store, JsonObject data) {
        JsonObject org = store.all("orgs").get(0);
        String name = org.get("orgName").getAsString(), code = org.get("orgCode").getAsString();
        data.addProperty("heading", data.has("heading") ? data.get("heading").getAsString().replace("{org}", name) : name);
        data.addProperty("subHeading", "Org code " + code);
        // adding students from the contacts adds them to the org's first batch
        JsonObject batch = store.all("batches").isEmpty() ? null : store.all("batches").get(0);
        for (String key : new String[] {"emblem1", "emblem2"}) {
            JsonObject deeplink = data.has(key) ? data.getAsJsonObject(key).getAsJsonObject("deeplink") : null;
            if (deeplink != null && batch != null && "ADD_FROM_CONTACTS".equals(deeplink.get("screen").getAsString())) {
                deeplink.addProperty("paramOne", "students");
                deeplink.addProperty("paramTwo", batch.get("id").getAsString());
            }
        }
    }

    /** The tutor's bank account for payouts (KYC), changed in the profile. */
    private static void kyc(Store store, int userId, JsonObject data) {
        JsonObject bank = store.first("bankDetails", b -> b.get("userId").getAsInt() == userId);
        String account = bank == null || !bank.has("account_number") ? "" : bank.get("account_number").getAsString();
        data.addProperty("subHeading", account.length() < 4 ? "No bank account yet" : "Account ending " + account.substring(account.length() - 4));
    }

    // ---- batches, homework, tests ----

    private static JsonArray batches(Store store) {
        JsonArray out = new JsonArray();
        for (JsonObject b : store.where("batches", b -> !b.has("isArchived") || b.get("isArchived").getAsInt() == 0)) {
            JsonObject o = new JsonObject();
            o.add("heading", b.get("name"));
            int n = b.getAsJsonArray("studentIds").size();
            o.addProperty("subHeading", n + (n == 1 ? " student" : " students") + ", code " + b.get("batchCode").getAsString());
            o.addProperty("imageUrl", "");
            o.add("cta", cta("Open batch", link("BATCH_DETAILS", b.get("batchCode").getAsString(), null)));
            out.add(o);
        }
        return out;
    }

    private static void batchInfo(Store store, JsonObject data) {
        int batches = store.all("batches").size(), students = store.all("students").size();
        data.addProperty("heading", batches + " batches");
        data.addProperty("subHeading", students + " students");
        data.add("emblem", emblem("Open batches", "#009AE0"));
        data.getAsJsonObject("emblem").add("deeplink", link("BATCHES", null, null));
    }

    /** The student's homework: topic, due day, batch and status; footers the due time and the day handed in (or given), with the placeholder image as the second's icon. */
    private static JsonArray homework(Store store, int userId, server.Router.Request r) {
        JsonObject student = store.first("students", s -> s.get("userId").getAsInt() == userId);
        int sid = student == null ? -1 : student.get("id").getAsInt();
        JsonArray out = new JsonArray();
        for (JsonObject h : store.where("homework", h -> contains(h.getAsJsonArray("studentIds"), sid))) {
            JsonObject batch = store.find("batches", h.get("batchId").getAsInt());
            JsonObject sub = store.first("hwSubmissions", s -> s.get("homeworkId").getAsInt() == h.get("id").getAsInt() && s.get("studentId").getAsInt() == sid);
            JsonObject o = new JsonObject();
            o.add("heading", h.get("topic"));
            o.addProperty("subHeading", "Submit by " + day(h.get("submissionDate").getAsString()));
            String status = sub == null ? "pending" : sub.get("status").getAsString();
            o.add("emblem1", tag(batch == null ? "" : batch.get("name").getAsString(), "#009AE0"));
            o.add("emblem2", tag(Character.toUpperCase(status.charAt(0)) + status.substring(1), "submitted".equals(status) ? "#1E7B45" : "#B35C00")); // a green and an orange that white reads on
            JsonObject due = new JsonObject();
            due.addProperty("txt", "Due ");
            due.addProperty("epoch1", Instant.parse(h.get("submissionDate").getAsString()).toEpochMilli());
            o.add("footer1", due);
            boolean handedIn = sub != null && sub.has("submittedAt");
            JsonObject when = new JsonObject();
            when.addProperty("heading", handedIn ? "Submitted on " + day(sub.get("submittedAt").getAsString()) : "Given on " + day(h.get("createdAt").getAsString()));
            when.addProperty("icon", r.address("media/images/placeholder.png"));
            o.add("footer2", when);
            if (batch != null) o.add("deeplink", link("SCREEN_BATCH_HOMEWORK", batch.get("id").getAsString(), batch.get("batchCode").getAsString()));
            out.add(o);
        }
        return out;
    }

    private static JsonArray tests(Store store, int userId) {
        JsonObject student = store.first("students", s -> s.get("userId").getAsInt() == userId);
        int sid = student == null ? -1 : student.get("id").getAsInt();
        JsonArray out = new JsonArray();
        for (JsonObject t : FeedRoutes.testsOf(store, sid, -1)) {
            JsonObject o = new JsonObject();
            o.add("heading", t.get("testName"));
            o.addProperty("subHeading", t.has("scoredMarks") ? "Scored " + t.get("scoredMarks").getAsInt() + " of " + t.get("maxMarks").getAsInt() : "Not marked yet");
            o.addProperty("imageUrl", "");
            o.add("emblem", text(day(t.get("startTime").getAsString())));
            o.add("deeplink", link("SCREEN_STUDENT_PERFORMANCE", null, null));
            out.add(o);
        }
        return out;
    }

    /** The student's tests (how many, the share of the marks scored in the marked ones) and classes (attended, the share of those marked). */
    private static JsonArray stats(Store store, int userId) {
        JsonObject student = store.first("students", s -> s.get("userId").getAsInt() == userId);
        int sid = student == null ? -1 : student.get("id").getAsInt();
        List<JsonObject> tests = FeedRoutes.testsOf(store, sid, -1);
        double scored = 0, max = 0;
        for (JsonObject t : tests) if (t.has("scoredMarks")) { scored += t.get("scoredMarks").getAsDouble(); max += t.get("maxMarks").getAsDouble(); }
        List<JsonObject> classes = store.where("attendance", a -> a.get("studentId").getAsInt() == sid);
        long present = classes.stream().filter(a -> a.get("isPresent").getAsInt() == 1).count();
        JsonObject batch = store.first("batches", b -> contains(b.getAsJsonArray("studentIds"), sid));
        JsonArray out = new JsonArray();
        out.add(stat("Tests taken", tests.size(), max == 0 ? null : Math.round(scored * 100 / max) + "% scored", link("SCREEN_STUDENT_PERFORMANCE", null, null)));
        out.add(stat("Classes attended", present, classes.isEmpty() ? null : Math.round(present * 100.0 / classes.size()) + "% present",
            batch == null ? null : link("ATTENDANCE_CALENDAR", batch.get("batchCode").getAsString(), null)));
        return out;
    }

    private static JsonObject stat(String label, long count, String share, JsonObject deeplink) {
        JsonObject o = new JsonObject();
        o.addProperty("heading", String.valueOf(count));
        o.addProperty("subHeading", label);
        JsonObject footer = new JsonObject();
        footer.addProperty("heading1", share);
        footer.addProperty("headingColor1", "#1E7B45"); // green that reads on the tile's grey
        o.add("footer", footer);
        o.add("deeplink", deeplink);
        return o;
    }

    /** The student's fee instalments: the fee, when it is due, its amount and whether it is paid, unpaid (its day passed) or upcoming. */
    private static JsonArray payments(Store store, int userId) {
        JsonArray out = new JsonArray();
        for (JsonObject f : store.where("feeRecords", f -> f.get("studentUserId").getAsInt() == userId)) {
            for (JsonObject i : store.where("feeInstalments", i -> i.get("userFeeId").getAsInt() == f.get("id").getAsInt())) {
                String due = i.get("dueDate").isJsonNull() ? null : i.get("dueDate").getAsString();
                JsonObject footer = new JsonObject();
                footer.addProperty("heading1", "Rs " + Math.round(i.get("discountedAmount").getAsDouble()));
                footer.addProperty("subHeading1", "Amount");
                footer.addProperty("heading2", i.get("isPaid").getAsInt() == 1 ? "Paid" : due != null && Instant.parse(due).isBefore(Instant.now()) ? "Unpaid" : "Upcoming");
                footer.addProperty("subHeading2", "Status");
                JsonObject o = new JsonObject();
                o.add("heading", f.get("name"));
                o.addProperty("subHeading", due == null ? "No due date" : "Due " + day(due));
                o.add("footer", footer);
                o.add("deeplink", link("SCREEN_PAYMENTS", null, null));
                out.add(o);
            }
        }
        return out;
    }

    /** Whether the user sees the batch's classes and events: a tutor all, anyone else those of their own batches, as their timetable does. */
    static boolean sees(Store store, JsonObject user, JsonObject batch) {
        return store.first("tutors", t -> t.get("userId").equals(user.get("id"))) != null || BatchesRoutes.batchesOf(store, user).contains(batch);
    }

    /** Whether the user teaches the batch (its owner or a co-owner) or learns in it. */
    static boolean inBatch(Store store, JsonObject batch, int userId) {
        JsonObject tutor = store.first("tutors", t -> t.get("userId").getAsInt() == userId);
        JsonObject student = store.first("students", s -> s.get("userId").getAsInt() == userId);
        return batch != null && (tutor != null && (batch.get("ownerTutorId").getAsInt() == tutor.get("id").getAsInt()
            || contains(batch.getAsJsonArray("coownerTutorIds"), tutor.get("id").getAsInt()))
            || student != null && contains(batch.getAsJsonArray("studentIds"), student.get("id").getAsInt()));
    }

    /** The published notices of the user's batches, newest first. */
    private static List<JsonObject> notices(Store store, int userId) {
        List<JsonObject> list = store.where("notices", n -> n.has("batchId") && n.get("status").getAsInt() == 1
            && inBatch(store, store.find("batches", n.get("batchId").getAsInt()), userId));
        list.sort(Comparator.comparingInt((JsonObject n) -> -n.get("id").getAsInt()));
        return list;
    }

    /** The notices as announcement pages: the batch, the notice, when and by whom; a tap opens the batch's announcements. */
    private static JsonArray announcements(Store store, int userId) {
        JsonArray out = new JsonArray();
        for (JsonObject n : notices(store, userId)) {
            JsonObject batch = store.find("batches", n.get("batchId").getAsInt());
            JsonObject o = new JsonObject();
            o.add("emblem1", text(batch.get("name").getAsString()));
            o.add("description", n.get("description"));
            o.add("emblem2", text(day(n.get("time").getAsString())));
            o.add("emblem3", text(n.get("tutorName").getAsString()));
            o.add("cta", cta(null, link("BATCH_ANNOUNCEMENTS", batch.get("id").getAsString(), batch.get("name").getAsString())));
            out.add(o);
        }
        return out;
    }

    /** The notices as rows: the notice, posted when and by whom. */
    private static JsonArray noticeRows(Store store, int userId) {
        JsonArray out = new JsonArray();
        for (JsonObject n : notices(store, userId)) {
            JsonObject batch = store.find("batches", n.get("batchId").getAsInt());
            JsonObject o = new JsonObject();
            o.add("heading", n.get("description"));
            o.addProperty("text1", "Posted ");
            o.addProperty("epoch", Instant.parse(n.get("time").getAsString()).toEpochMilli());
            o.addProperty("text2", " by " + n.get("tutorName").getAsString());
            o.add("deeplink", link("BATCH_ANNOUNCEMENTS", batch.get("id").getAsString(), batch.get("name").getAsString()));
            out.add(o);
        }
        return out;
    }

    /** Open free tests to practise with, each with the placeholder image on this server as its icon. */
    private static JsonArray practice(Store store, server.Router.Request r) {
        JsonArray out = new JsonArray();
        for (JsonObject t : store.where("freeTests", t -> t.get("epochEndTime").getAsLong() >= System.currentTimeMillis())) {
            JsonObject o = new JsonObject();
            o.add("title", t.get("name"));
            o.addProperty("description", "Open till " + time(t.get("epochEndTime").getAsLong()));
            o.addProperty("icon", r.address("media/images/placeholder.png"));
            o.add("cta", cta("Start", link("FREE_TESTS", null, null)));
            out.add(o);
        }
        return out;
    }

    // ---- free content ----

    /** The free videos, each with its thumbnail or the placeholder image on this server. */
    private static JsonArray freeVideos(Store store, server.Router.Request r) {
        JsonArray out = new JsonArray();
        for (JsonObject v : store.where("videoResources", v -> !v.has("batchCode") && v.get("isHidden").getAsInt() == 0)) {
            JsonObject o = new JsonObject();
            o.add("title", v.get("title"));
            o.addProperty("type", "VIDEO");
            JsonElement thumbnail = v.get("thumbnailUrl");
            o.addProperty("src", thumbnail == null || thumbnail.isJsonNull() || thumbnail.getAsString().isEmpty() ? r.address("media/images/placeholder.png") : thumbnail.getAsString());
            o.add("deeplink", link("FREE_VIDEOS", null, null));
            out.add(o);
        }
        return out;
    }

    /** The free lessons of the courses, each opening its course's content. */
    private static JsonArray freeLessons(Store store) {
        JsonArray out = new JsonArray();
        for (JsonObject k : store.where("courseContents", k -> k.get("isFree").getAsInt() == 1 && k.get("type").getAsInt() == 2)) {
            JsonObject c = store.find("courses", k.get("courseId").getAsInt());
            if (c == null) continue;
            JsonObject o = new JsonObject();
            o.add("heading", k.get("name"));
            o.add("description", c.get("name"));
            o.addProperty("imageUrl", "");
            o.add("emblem2", emblem("Free", "#FFFFFF")); // the label over the thumbnail's dark band (emblem1 is its icon)
            o.add("cta", cta("Watch", link("COURSE_CONTENT", c.get("id").getAsString(), c.get("name").getAsString())));
            out.add(o);
        }
        return out;
    }

    // ---- offers and feedback of the user's courses ----

    /** A paid course the user has not bought, offered in two parts. */
    private static void credit(Store store, int userId, JsonObject data) {
        JsonObject c = store.first("courses", k -> price(k) > 0 && !bought(store, userId, k.get("id").getAsInt()));
        if (c == null) return;
        long pay = price(c) - c.get("discount").getAsLong();
        data.addProperty("heading", "Buy " + c.get("name").getAsString() + " in 2 parts");
        data.addProperty("subHeading", "2 payments of " + rupees(pay / 2) + ", no extra cost");
        JsonObject e = emblem("See EMI plans", "#009AE0");
        e.add("deeplink", link("EMI_SCHEMES", null, null));
        data.add("emblem", e);
    }

    /** A line a bought course, opening its updates feed. */
    private static JsonArray courseUpdates(Store store, int userId) {
        JsonArray out = new JsonArray();
        for (JsonObject p : store.where("coursePurchases", k -> k.get("userId").getAsInt() == userId)) {
            JsonObject c = p.getAsJsonObject("course");
            JsonObject item = new JsonObject();
            item.addProperty("heading", "What's new in " + c.get("name").getAsString());
            item.addProperty("subHeading", "Course updates");
            item.add("deeplink", link("COURSE_UPDATES", c.get("id").getAsString(), c.get("name").getAsString()));
            out.add(item);
        }
        return out;
    }

    private static void courseFeedback(Store store, int userId, JsonObject data) {
        JsonObject p = store.first("coursePurchases", k -> k.get("userId").getAsInt() == userId);
        if (p == null) return;
        JsonObject c = p.getAsJsonObject("course");
        data.addProperty("heading", "Enjoying " + c.get("name").getAsString() + "?");
        data.addProperty("heading1", c.get("name").getAsString());
        data.add("cta", cta("I like it", link("COURSE_DETAILS", c.get("id").getAsString(), null)));
    }

    // ---- helpers ----

    private static boolean bought(Store store, int userId, int courseId) {
        return store.first("coursePurchases", p -> p.get("userId").getAsInt() == userId
            && p.getAsJsonObject("course").get("id").getAsInt() == courseId) != null;
    }

    private static int buyers(Store store, int courseId) {
        return store.where("coursePurchases", p -> p.getAsJsonObject("course").get("id").getAsInt() == courseId).size();
    }

    private static long price(JsonObject c) {
        return c.get("price").getAsLong();
    }

    private static String rupees(long paise) {
        return paise % 100 == 0 ? "Rs " + paise / 100 : String.format("Rs %.2f", paise / 100.0);
    }

    private static String day(String iso) {
        return DateTimeFormatter.ofPattern("d MMM").format(Instant.parse(iso).atZone(ZoneId.systemDefault()));
    }

    private static String time(long epochMs) {
        return DateTimeFormatter.ofPattern("d MMM, h:mm a").format(Instant.ofEpochMilli(epochMs).atZone(ZoneId.systemDefault()));
    }

    private static boolean contains(JsonArray ids, int id) {
        if (ids != null) for (JsonElement e : ids) if (e.getAsInt() == id) return true;
        return false;
    }

    private static JsonObject text(String text) {
        JsonObject o = new JsonObject();
        o.addProperty("text", text);
        return o;
    }

    private static JsonObject emblem(String text, String color) {
        JsonObject o = text(text);
        o.addProperty("color", color);
        return o;
    }

    private static JsonObject tag(String text, String bgColor) {
        JsonObject o = emblem(text, "#FFFFFF");
        o.addProperty("heading", text); // the course cards' tag labels read it
        o.addProperty("bgColor", bgColor);
        o.addProperty("bgTriangleColor", bgColor);
        return o;
    }

    private static JsonObject cta(String text, JsonObject deeplink) {
        JsonObject o = text(text);
        o.add("deeplink", deeplink);
        return o;
    }

    static JsonObject link(String screen, String paramOne, String paramTwo) {
        JsonObject o = new JsonObject();
        o.addProperty("screen", screen);
        if (paramOne != null) o.addProperty("paramOne", paramOne);
        if (paramTwo != null) o.addProperty("paramTwo", paramTwo);
        return o;
    }
}
