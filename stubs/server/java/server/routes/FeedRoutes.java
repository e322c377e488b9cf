package server.routes;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.List;
import java.util.Map;

import server.Router;
import server.Router.Response;
import server.Store;

/**
 * The home feed and its neighbours: the org's store tabs, each tab's cards and each card's content,
 * answers to feedback cards, schedule tabs, the Upgrade-to-Pro content, the student dashboard and
 * tests, a batch's tab order, a student's courses and the upcoming live classes. Seed data of its
 * own (collections feed*, coursePurchases, liveClasses) is added at registration.
 */
public class FeedRoutes implements Router.Routes {

    @Override
    public void register(Router router, Store store) {
        seed(store);
        bundles(router, store);

        router.on("GET", "/v2/store/tabs", r -> Response.ok(array(store.all("feedStoreTabs"))));

        // A tab's cards, in order: type and key only; each card's content is asked for apart.
        router.on("GET", "/v2/cards", r -> {
            String query = r.query.getOrDefault("query", "home");
            int role = r.user() == null ? 0 : r.user().get("type").getAsInt();
            JsonArray out = new JsonArray();
            for (JsonObject card : store.where("feedCards", c -> query.equals(c.get("tab").getAsString())
                    && (!c.has("roles") || contains(c.getAsJsonArray("roles"), role)))) {
                if (hasNothing(store, card, r)) continue;
                JsonObject item = new JsonObject();
                item.add("type", card.get("type"));
                item.add("cacheKey", card.get("cacheKey"));
                item.addProperty("isLoading", true);
                out.add(item);
            }
            return Response.ok(out);
        });

        // A web card's page (its url on this server): the org and what it offers.
        router.open("GET", "/pages/cards/{cacheKey}", r -> {
            JsonObject card = byKey(store, r.params.get("cacheKey"));
            if (card == null || !card.getAsJsonObject("data").has("url")) return Response.error(404, "No such page");
            JsonObject org = store.all("orgs").get(0);
            String name = org.get("orgName").getAsString().replace("&", "&amp;").replace("<", "&lt;");
            String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + name + "</title></head><body><h1>" + name + "</h1><p>"
                + store.all("batches").size() + " batches, " + store.all("courses").size() + " courses and " + store.all("freeTests").size()
                + " free tests. Org code " + org.get("orgCode").getAsString() + ".</p></body></html>";
            return Response.file("text/html; charset=utf-8", page.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        });

        router.on("GET", "/v2/cards/{cacheKey}", r -> {
            JsonObject card = byKey(store, r.params.get("cacheKey"));
            return card == null ? Response.error(404, "No such card") : Response.ok(content(store, card, r));
        });

        // A feedback answer: kept with the user and on the card (its selectedValue), so it shows answered.
        router.on("POST", "/v2/cards/{cacheKey}/answer", r -> {
            JsonObject card = byKey(store, r.params.get("cacheKey"));
            JsonElement value = r.body().get("value");
            if (card == null) return Response.error(404, "No such card");
            if (value == null || value.isJsonNull()) return Response.error(400, "An answer is required");
            JsonObject answer = new JsonObject();
            answer.add("cacheKey", card.get("cacheKey"));
            answer.add("userId", r.user().get("id"));
            answer.add("value", value);
            store.insert("feedAnswers", answer);
            card.getAsJsonObject("data").add("selectedValue", value);
            card.getAsJsonObject("data").addProperty("submitted", "true");
            return Response.ok("Thanks for your feedback");
        });

        router.on("GET", "/v2/cards/schedule/{cardType}", r -> {
            int type = r.intParam("cardType");
            JsonArray items = FeedCards.schedule(store, type, FeedCards.viewed(store, r));
            JsonObject data = new JsonObject();
            data.addProperty("responseStatus", items.size() == 0 ? 1 : 0);
            data.add("data", items);
            return Response.ok(data);
        });

        // The plan's upgrade is asked of the org's owner (its first tutor): the CTA opens a chat with them.
        router.on("GET", "/v2/upgrade-to-pro", r -> {
            JsonObject content = store.all("feedUpgradeToPro").get(0).deepCopy();
            int orgId = r.user() == null ? 1 : r.user().get("orgId").getAsInt();
            JsonObject owner = store.first("users", u -> u.get("type").getAsInt() == 3 && u.get("orgId").getAsInt() == orgId);
            if (owner != null) content.getAsJsonObject("cta").add("deepLink", link("CHAT_WINDOW", owner.get("id").getAsString(), owner.get("name").getAsString()));
            return Response.ok(content);
        });

        // The student's tests in all (of the batch, when one is given) and the student's batches.
        router.on("GET", "/v2/students/{studentId}/dashboard", r -> {
            int studentId = r.intParam("studentId");
            int batchId = r.intQuery("batchId", -1);
            JsonObject data = new JsonObject();
            data.addProperty("totalTests", testsOf(store, studentId, batchId).size());
            JsonArray batches = new JsonArray();
            for (JsonObject b : store.where("batches", b -> contains(b.getAsJsonArray("studentIds"), studentId))) {
                JsonObject batch = new JsonObject();
                batch.add("batchId", b.get("id"));
                batch.add("batchCode", b.get("batchCode"));
                batch.add("name", b.get("name"));
                batches.add(batch);
            }
            data.add("batchList", batches);
            return Response.ok(data);
        });

        router.on("GET", "/v2/students/{studentId}/tests", r -> {
            int studentId = r.intParam("studentId");
            String code = r.query.get("batchCode");
            int batchId = r.intQuery("batchId", -1);
            if (code != null && !code.isEmpty()) {
                JsonObject batch = store.first("batches", b -> code.equals(b.get("batchCode").getAsString()));
                batchId = batch == null ? 0 : batch.get("id").getAsInt();
            }
            JsonObject data = new JsonObject();
            data.add("testsList", array(testsOf(store, studentId, batchId)));
            return Response.ok(data);
        });

        router.on("GET", "/v2/batches/{batchCode}/tabs-order", r -> {
            JsonObject order = tabsOrder(store, r.params.get("batchCode"));
            JsonObject data = new JsonObject();
            data.add("tabs", order.get("tabs"));
            return Response.ok(data);
        });

        // Saves the tabs' new order and on/off states; the locked tab stays on.
        router.on("POST", "/v2/batches/{batchCode}/tabs-order", r -> {
            JsonArray tabs = r.body().getAsJsonArray("tabs");
            if (tabs == null) return Response.error(400, "tabs are required");
            for (JsonElement t : tabs) {
                JsonObject tab = t.getAsJsonObject();
                if (tab.get("id").getAsInt() == Integer.MAX_VALUE) tab.addProperty("isActive", 1);
            }
            JsonObject order = tabsOrder(store, r.params.get("batchCode"));
            JsonObject fields = new JsonObject();
            fields.add("tabs", tabs);
            store.update("batchTabsOrder", order.get("id").getAsInt(), fields);
            return Response.ok("Tab order saved");
        });

        router.on("GET", "/v2/users/{userId}/courses", r -> {
            int userId = r.intParam("userId");
            JsonArray courses = new JsonArray();
            for (JsonObject p : store.where("coursePurchases", p -> p.get("userId").getAsInt() == userId)) {
                JsonObject course = p.getAsJsonObject("course").deepCopy();
                course.add("buyDate", p.get("buyDate"));
                course.add("expiresAt", p.get("expiresAt"));
                course.add("receiptUrl", p.get("receiptUrl"));
                course.addProperty("hasPermission", r.user().get("type").getAsInt() == 3 ? 1 : 0);
                courses.add(course);
            }
            JsonObject responseData = new JsonObject();
            responseData.add("courses", courses);
            JsonObject data = new JsonObject();
            data.add("responseData", responseData);
            return Response.ok(data);
        });

        router.on("GET", "/v2/live-classes/upcoming", r -> Response.ok(upcoming(store, FeedCards.viewed(store, r))));

        // A course's checkout: the gateway's payment methods; the gateway is not reachable here,
        // so every attempt is kept and answered as unpaid.
        router.on("GET", "/v2/payments/gateways", r -> Response.ok(array(store.all("paymentGateways"))));
        router.on("POST", "/v2/course/{courseId}/pay", r -> {
            JsonObject course = store.find("courses", r.intParam("courseId"));
            if (course == null) return Response.error(404, "No such course");
            JsonObject attempt = r.body(); // the method, and what is paid beyond the course (an instalment's amount, a bundle's courses)
            attempt.add("courseId", course.get("id"));
            attempt.add("userId", r.user().get("id"));
            attempt.addProperty("status", "unpaid");
            store.insert("coursePayments", attempt);
            return Response.error(402, "Payment was not completed");
        });
    }

    /** Classes not yet over, soonest first; a tutor may edit until maxEditTime. */
    static JsonArray upcoming(Store store) {
        long now = System.currentTimeMillis();
        JsonArray out = new JsonArray();
        store.where("liveClasses", c -> start(c, now) > now - 3600000L).stream()
            .sorted((a, b) -> Long.compare(start(a, now), start(b, now)))
            .forEach(c -> {
                JsonObject item = c.deepCopy();
                long start = start(c, now);
                item.addProperty("scheduleTime", String.valueOf(start));
                item.addProperty("maxEditTime", start - 5 * 60000L);
                item.remove("startsInMinutes");
                LiveRoutes.addJoinLink(store, item); // --- live ---
                out.add(item);
            });
        return out;
    }

    /** When the class starts: the time its tutor set (scheduleTime), else its seeded minutes from now. */
    private static long start(JsonObject c, long now) {
        return c.has("scheduleTime") ? c.get("scheduleTime").getAsLong() : now + c.get("startsInMinutes").getAsLong() * 60000L;
    }

    /** The classes that the user sees (FeedCards.sees), as the user sees them: an assignee of each is a student or tutor of the class's batch (the batch named as its course). */
    static JsonArray upcoming(Store store, JsonObject user) {
        JsonArray out = new JsonArray();
        for (JsonElement e : upcoming(store)) {
            String course = e.getAsJsonObject().get("courseText").getAsString();
            JsonObject batch = store.first("batches", b -> b.get("name").getAsString().equals(course));
            if (!FeedCards.sees(store, user, batch)) continue;
            out.add(e);
            boolean assignee = FeedCards.inBatch(store, batch, user.get("id").getAsInt());
            e.getAsJsonObject().addProperty("isAssignee", assignee);
            // its tutors may edit it (till maxEditTime), no one else: the others get no menu, and no time left to edit
            if (!assignee || store.first("tutors", t -> t.get("userId").equals(user.get("id"))) == null) {
                e.getAsJsonObject().remove("upcomingDotMenu");
                e.getAsJsonObject().addProperty("maxEditTime", 0L);
            } else if (e.getAsJsonObject().has("upcomingDotMenu")) {
                e.getAsJsonObject().add("metadata", e.getAsJsonObject().get("upcomingDotMenu").deepCopy()); // the list's touch reads it
            }
        }
        return out;
    }

    /** The bundle recommended with a course: its courses in groups of two sections, each course with its prices (in rupees). */
    private static void bundles(Router router, Store store) {
        router.on("GET", "/v2/course/{courseId}/bundle", r -> {
            JsonObject bundle = bundleOf(store, r.intParam("courseId"));
            if (bundle == null) return Response.error(404, "No bundle for this course");
            JsonObject heading = new JsonObject();
            heading.add("text", bundle.get("subtitle"));
            heading.add("emblem", text(bundle.get("title").getAsString()));
            JsonObject data = new JsonObject();
            data.add("heading", heading);
            data.add("divisionEmblem", text(bundle.get("division").getAsString()));
            data.add("keys", groups(store, bundle, bundle.getAsJsonArray("keys")));
            data.add("value", groups(store, bundle, bundle.getAsJsonArray("values")));
            return Response.ok(data);
        });

        // Price rows of the course with the picked ones; a coupon of the course comes off the sum.
        router.on("POST", "/v2/course/{courseId}/bundle/price", r -> {
            int courseId = r.intParam("courseId");
            JsonObject bundle = bundleOf(store, courseId);
            JsonObject course = store.find("courses", courseId);
            if (bundle == null || course == null) return Response.error(404, "No bundle for this course");
            JsonArray rows = new JsonArray();
            long sum = paise(course);
            rows.add(row(course.get("name").getAsString(), rupees(sum), null));
            JsonArray picked = r.body().getAsJsonArray("courseIds");
            for (JsonElement e : picked == null ? new JsonArray() : picked) {
                if (!contains(bundle.getAsJsonArray("keys"), e.getAsInt()) && !contains(bundle.getAsJsonArray("values"), e.getAsInt()))
                    return Response.error(400, "This course is not in the bundle");
                JsonObject c = store.find("courses", e.getAsInt());
                sum += paise(c);
                rows.add(row(c.get("name").getAsString(), rupees(paise(c)), null));
            }
            JsonElement code = r.body().get("couponCode");
            JsonObject coupon = code == null || code.isJsonNull() ? null : store.first("courseCoupons",
                c -> c.get("code").getAsString().equalsIgnoreCase(code.getAsString()) && contains(c.getAsJsonArray("courseIds"), courseId));
            if (coupon == null && code != null && !code.isJsonNull() && !code.getAsString().isEmpty())
                return Response.error(400, "Coupon " + code.getAsString() + " is not valid for this course");
            if (coupon != null) {
                long amount = coupon.get("amount").getAsLong();
                long off = Math.min(sum, "percent".equals(coupon.get("discountType").getAsString()) ? sum * amount / 100 : amount);
                rows.add(row("Coupon " + coupon.get("code").getAsString(), "- " + rupees(off), null));
                sum -= off;
            }
            rows.add(row("Total", rupees(sum), "solid"));
            JsonObject data = new JsonObject();
            data.add("priceDetails", rows);
            data.addProperty("finalPrice", rupees(sum));
            return Response.ok(data);
        });
    }

    private static JsonObject bundleOf(Store store, int courseId) {
        return store.first("courseBundles", b -> b.get("courseId").getAsInt() == courseId);
    }

    /** Groups of course ids as groups of courses with their prices, label and tag. */
    private static JsonArray groups(Store store, JsonObject bundle, JsonArray ids) {
        JsonArray out = new JsonArray();
        for (JsonElement group : ids) {
            JsonArray keys = new JsonArray();
            for (JsonElement id : group.getAsJsonArray()) {
                JsonObject c = store.find("courses", id.getAsInt());
                JsonObject key = new JsonObject();
                key.addProperty("id", id.getAsInt());
                key.add("name", c.get("name"));
                key.add("courseDescription", c.get("courseDescription"));
                key.addProperty("imageUrl", "");
                key.addProperty("price", c.get("price").getAsInt() / 100);
                // a course without a discount gets -1: the row then shows no struck price and no "off"
                key.addProperty("discount", c.get("discount").getAsInt() > 0 ? c.get("discount").getAsInt() / 100 : -1);
                key.addProperty("finalPrice", paise(c) / 100f);
                JsonObject tags = bundle.getAsJsonObject("tags");
                if (tags != null && tags.has(id.getAsString())) key.add("tag", tags.get(id.getAsString()));
                keys.add(key);
            }
            out.add(keys);
        }
        return out;
    }

    private static long paise(JsonObject course) {
        return course.get("price").getAsLong() - course.get("discount").getAsLong();
    }

    private static String rupees(long paise) {
        return paise % 100 == 0 ? "Rs " + paise / 100 : String.format("Rs %.2f", paise / 100.0);
    }

    private static JsonObject row(String label, String value, String line) {
        JsonObject row = new JsonObject();
        row.addProperty("label", label);
        row.addProperty("value", value);
        if (line != null) { row.addProperty("line", line); row.addProperty("fontWeight", "bold"); }
        return row;
    }

    private static JsonObject text(String text) {
        JsonObject o = new JsonObject();
        o.addProperty("text", text);
        return o;
    }

    /** A built card whose records give the user whose cards are asked for nothing (an empty list, no fields) has nothing to show: it is not served. */
    private static boolean hasNothing(Store store, JsonObject card, Router.Request r) {
        JsonObject data = card.has("build") ? content(store, card, r).getAsJsonObject() : null;
        JsonElement list = data == null ? null : data.get(card.has("into") ? card.get("into").getAsString() : "cards");
        return data != null && data.equals(card.getAsJsonObject("data")) || list != null && list.isJsonArray() && list.getAsJsonArray().isEmpty();
    }

    /** A card's content for the user whose cards are asked for; cards of courses are built from the course records at the time asked. */
    private static JsonElement content(Store store, JsonObject card, Router.Request r) {
        JsonObject user = FeedCards.viewed(store, r);
        JsonObject data = card.getAsJsonObject("data").deepCopy();
        if (card.has("courseIds")) {
            JsonArray images = new JsonArray();
            for (JsonElement id : card.getAsJsonArray("courseIds")) {
                JsonObject course = store.find("courses", id.getAsInt());
                if (course == null) continue;
                JsonObject image = new JsonObject();
                image.addProperty("url", "");
                image.add("footer", priced(course));
                image.add("deeplink", link("COURSE_DETAILS", id.getAsString(), null));
                images.add(image);
            }
            data.add("images", images);
        }
        if (card.has("build")) FeedCards.fill(store, card, user, data, r);
        if (data.has("url") && data.get("url").getAsString().startsWith("/")) data.addProperty("url", r.address(data.get("url").getAsString().substring(1))); // a page on this server
        if ("LISTING_WITHOUT_FILTER_SORT".equals(card.get("type").getAsString())) {
            // --- fees: the org's enquiries, newest first, each opening its details
            JsonArray items = new JsonArray();
            List<JsonObject> enquiries = new java.util.ArrayList<>(store.all("enquiries"));
            java.util.Collections.reverse(enquiries);
            for (JsonObject e : enquiries) {
                JsonObject item = new JsonObject();
                item.add("heading", e.get("name"));
                item.add("subHeading", e.get("mobile"));
                JsonObject status = new JsonObject();
                String value = e.get("status").getAsString();
                status.addProperty("text", Character.toUpperCase(value.charAt(0)) + value.substring(1).replace('_', ' '));
                status.addProperty("color", "converted".equals(value) ? "#1E7B45" : "closed".equals(value) ? "#C62838" : "#B36B00"); // dark enough for the feed's grey
                item.add("status", status);
                JsonObject footer = new JsonObject();
                footer.add("heading1", e.has("subject") ? e.get("subject") : null);
                footer.add("heading2", e.has("source") ? e.get("source") : null);
                footer.addProperty("headingColor1", "#3C4852");
                footer.addProperty("headingColor2", "#0077B3");
                item.add("footer", footer);
                item.add("deeplink", link("ENQUIRY_DETAILS", e.get("id").getAsString(), null));
                items.add(item);
            }
            data.add("items", items);
        }
        return data;
    }

    /** A course's name and price line: its price after the discount, the struck price and the share off when it has one. */
    private static JsonObject priced(JsonObject course) {
        JsonObject o = new JsonObject();
        o.add("heading", course.get("name"));
        long price = course.get("price").getAsLong(), discount = course.get("discount").getAsLong();
        o.addProperty("priceText", price == 0 ? "Free" : rupees(price - discount));
        if (discount > 0) {
            o.addProperty("strikeThroughPriceText", rupees(price));
            o.addProperty("percentageText", Math.round(discount * 100.0 / price) + "% off");
        }
        return o;
    }

    private static JsonObject link(String screen, String paramOne, String paramTwo) {
        JsonObject o = new JsonObject();
        o.addProperty("screen", screen);
        if (paramOne != null) o.addProperty("paramOne", paramOne);
        if (paramTwo != null) o.addProperty("paramTwo", paramTwo);
        return o;
    }

    private static JsonObject byKey(Store store, String key) {
        return store.first("feedCards", c -> c.get("cacheKey").getAsString().equals(key));
    }

    /** The student's marked tests (of the batch, when one is given), as the tests part keeps them. */
    static List<JsonObject> testsOf(Store store, int studentId, int batchId) {
        List<JsonObject> tests = TestsRoutes.markedTests(store, studentId);
        tests.removeIf(t -> batchId >= 0 && t.get("batchId").getAsInt() != batchId);
        return tests;
    }

    /** The batch's tab order; a batch without one starts from the default order. */
    private static JsonObject tabsOrder(Store store, String batchCode) {
        JsonObject order = store.first("batchTabsOrder", o -> o.get("batchCode").getAsString().equals(batchCode));
        if (order != null) return order;
        JsonObject fresh = new JsonObject();
        fresh.addProperty("batchCode", batchCode);
        fresh.add("tabs", store.all("feedDefaultTabsOrder").get(0).get("tabs").deepCopy());
        return store.insert("batchTabsOrder", fresh);
    }

    private static boolean contains(JsonArray ids, int id) {
        if (ids != null) for (JsonElement e : ids) if (e.isJsonArray() ? contains(e.getAsJsonArray(), id) : e.getAsInt() == id) return true;
        return false;
    }

    private static JsonArray array(List<JsonObject> items) {
        JsonArray out = new JsonArray();
        items.forEach(out::add);
        return out;
    }

    /** The feed's own seed (kept apart from seed.json): added once, when the store has none. */
    private static void seed(Store store) {
        if (!store.all("feedCards").isEmpty()) return;
        JsonObject seed = JsonParser.parseString(SEED).getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : seed.entrySet())
            for (JsonElement item : e.getValue().getAsJsonArray()) store.insert(e.getKey(), item.getAsJsonObject());
    }

    private static final String SEED = """
    {
      "feedStoreTabs": [
        {"name": "Courses", "query": "home", "tabCategoryId": "1", "showSearch": true},
        {"name": "Free content", "query": "free", "tabCategoryId": "2", "showSearch": false}
      ],
      "feedCards": [
        {"tab": "home", "type": "ACTION_CAROUSEL", "cacheKey": "home_actions", "roles": [3], "data": {
          "heading": "Quick links", "cards": [
            {"heading": "Batches", "image": "", "color": "#333333", "cta": {"deeplink": {"screen": "BATCHES"}}},
            {"heading": "Store", "image": "", "color": "#333333", "cta": {"deeplink": {"screen": "SCREEN_STORE"}}},
            {"heading": "Live classes", "image": "", "color": "#333333", "cta": {"deeplink": {"screen": "UPCOMING_LIVE_CLASSES"}}}]}},
        {"tab": "home", "type": "ACTION_CAROUSEL", "cacheKey": "home_actions_student", "roles": [1, 2], "data": {
          "heading": "Quick links", "cards": [
            {"heading": "Batches", "image": "", "color": "#333333", "cta": {"deeplink": {"screen": "SCREEN_STUDENT_BATCHES"}}},
            {"heading": "Dashboard", "image": "", "color": "#333333", "cta": {"deeplink": {"screen": "STUDENT_DASHBOARD"}}},
            {"heading": "Store", "image": "", "color": "#333333", "cta": {"deeplink": {"screen": "SCREEN_STORE"}}},
            {"heading": "Live classes", "image": "", "color": "#333333", "cta": {"deeplink": {"screen": "UPCOMING_LIVE_CLASSES"}}}]}},
        {"tab": "home", "type": "INFO_2", "cacheKey": "home_info", "data": {
          "title": "Welcome", "heading": "Bright Minds Academy", "subHeading": "New term starts on Monday",
          "emblem": {"text": "See timetable", "color": "#009AE0", "deeplink": {"screen": "TIMETABLE"}}}},
        {"tab": "home", "type": "CAROUSEL_CARDS_WITH_TEXT_4_ANNOUNCEMENT", "cacheKey": "home_announcements", "build": "announcements", "data": {
          "title": "Announcements"}},
        {"tab": "home", "type": "COURSE_IMAGE_CAROUSEL_DESCRIPTION_TAG", "cacheKey": "home_featured", "courseIds": [1, 2], "data": {
          "title": "Featured courses", "viewAll": {"text": "View all", "deeplink": {"screen": "SCREEN_STORE"}}}},
        {"tab": "home", "type": "FEEDBACK_STAR", "cacheKey": "home_rate_app", "data": {
          "title": "Your feedback", "heading": "How do you like the classes?", "subHeading": "Rate us from 1 to 5"}},
        {"tab": "home", "type": "FEEDBACK_OPTIONS", "cacheKey": "home_next_topic", "data": {
          "title": "Quick poll", "heading": "Which topic next?", "maxSelection": 1, "options": [
            {"id": "1", "text": "Trigonometry"}, {"id": "2", "text": "Probability"}, {"id": "3", "text": "Statistics"}]}},
        {"tab": "home", "type": "STATS", "cacheKey": "home_stats", "roles": [1], "build": "stats", "data": {"title": "Your progress"}},
        {"tab": "home", "type": "TEXT_LIST", "cacheKey": "home_notes", "build": "notices", "into": "items", "data": {"title": "Notices"}},
        {"tab": "home", "type": "PAYMENT_CAROUSEL_CARDS", "cacheKey": "home_payments", "roles": [1], "build": "payments", "into": "items", "data": {
          "title": "Payments", "cta": {"text": "See payments", "deeplink": {"screen": "SCREEN_PAYMENTS"}},
          "viewAll": {"text": "View all", "deeplink": {"screen": "SCREEN_PAYMENTS"}}}},
        {"tab": "home", "type": "BANNER_CAROUSEL", "cacheKey": "home_banners", "roles": [1, 2], "build": "banners", "into": "images", "data": {"title": "Offers"}},
        {"tab": "home", "type": "ACTION_CAROUSEL_V2", "cacheKey": "home_create", "roles": [3], "data": {"heading": "Create", "cards": [
            {"title": "Batch", "heading": "New batch", "image": "", "cta": {"deeplink": {"screen": "CREATE_BATCH"}}},
            {"title": "Announcement", "heading": "Announcement", "image": "", "cta": {"deeplink": {"screen": "CREATE_NOTIFICATION"}}},
            {"title": "Coupon", "heading": "Coupon", "image": "", "cta": {"deeplink": {"screen": "COUPONS"}}},
            {"title": "Timetable", "heading": "Class timings", "image": "", "cta": {"deeplink": {"screen": "TIMETABLE"}}}]}},
        {"tab": "home", "type": "FOCUS_CONTENT", "cacheKey": "home_next_class", "build": "nextClass", "data": {"title": "Up next"}},
        {"tab": "home", "type": "MYSCHEDULE_CARD", "cacheKey": "home_schedule", "build": "schedule", "into": "yourScheduleCards", "data": {"heading": "Your schedule"}},
        {"tab": "home", "type": "LIVE", "cacheKey": "home_live_soon", "build": "liveNow", "data": {"title": "Starting soon",
          "viewAll": {"text": "View all", "deeplink": {"screen": "UPCOMING_LIVE_CLASSES"}}}},
        {"tab": "home", "type": "UPCOMING_LIVE_CLASSES", "cacheKey": "home_upcoming_classes", "build": "liveClasses", "into": "classes", "data": {
          "title": "Upcoming live classes", "showFacultyName": true, "viewAll": {"text": "View all", "deeplink": {"screen": "UPCOMING_LIVE_CLASSES"}}}},
        {"tab": "home", "type": "CAROUSEL_EVENTS", "cacheKey": "home_events", "roles": [1, 2], "build": "events", "data": {"title": "Coming up",
          "viewAll": {"text": "Timetable", "deeplink": {"screen": "TIMETABLE"}}}},
        {"tab": "home", "type": "STATS_TILES_CARD", "cacheKey": "home_institute", "roles": [3], "build": "tutorStats", "into": "items", "data": {"title": "Your institute"}},
        {"tab": "home", "type": "STATS_TILES_CARD_V2", "cacheKey": "home_glance", "roles": [1, 2], "build": "studentStats", "into": "items", "data": {"title": "At a glance"}},
        {"tab": "home", "type": "ONBOARDING_PROGESS", "cacheKey": "home_setup", "roles": [3], "build": "onboarding", "data": {"title": "Set up",
          "heading": "Get your institute ready", "viewAll": {"text": "Settings", "deeplink": {"screen": "SETTINGS"}}}},
        {"tab": "home", "type": "INFO_1", "cacheKey": "home_batches_info", "roles": [3], "build": "batchInfo", "data": {"title": "Batches"}},
        {"tab": "home", "type": "CAROUSEL_CARDS_WITH_TEXT_3", "cacheKey": "home_batches", "roles": [3], "build": "batches", "data": {"title": "Your batches"}},
        {"tab": "home", "type": "PURCHASE_COURSE_DESIGN_CARD", "cacheKey": "home_sales", "roles": [3], "build": "sales", "data": {"title": "Recent sales",
          "heading": "Course sales", "viewAll": {"text": "Payments", "deeplink": {"screen": "SCREEN_PAYMENTS"}}}},
        {"tab": "home", "type": "COURSE_LISTING_FILTER_SORT_1", "cacheKey": "tutor_my_courses", "roles": [3], "build": "courses", "courses": "all", "into": "items",
          "data": {"title": "Your courses"}},
        {"tab": "home", "type": "CAROUSEL_CATEGORIES_CARD", "cacheKey": "home_browse", "build": "categories", "data": {"heading": "Browse the store",
          "cta": {"text": "All courses", "deeplink": {"screen": "SCREEN_STORE"}}}},
        {"tab": "home", "type": "BUY_NOW_PAYMENT_CARD", "cacheKey": "home_buy_now", "roles": [1, 2], "build": "courses", "courses": "unbought", "data": {
          "heading": "Pick up where you left", "description": "Courses you have not bought yet"}},
        {"tab": "home", "type": "PURCHASE_COURSE_DESIGN_CARD_NEW", "cacheKey": "home_for_you", "roles": [1, 2], "build": "courses", "courses": "all", "data": {
          "heading": "Courses for you"}},
        {"tab": "home", "type": "CAROUSEL_PURCHASE_CARD_V2", "cacheKey": "home_my_courses", "roles": [1, 2], "build": "purchases", "data": {"heading": "Your courses",
          "viewAll": {"text": "View all", "deeplink": {"screen": "STUDENT_COURSES"}}}},
        {"tab": "home", "type": "CONTINUE", "cacheKey": "home_continue", "roles": [1, 2], "build": "continue", "into": "contents", "data": {"title": "Continue learning"}},
        {"tab": "home", "type": "RECENTLY_ADDED_COURSE_DESIGN_CARD_NEW", "cacheKey": "home_recent_courses", "roles": [1, 2], "build": "courses", "courses": "newest",
          "data": {"heading": "Recently added", "viewAllBottom": {"text": "See all courses", "deeplink": {"screen": "STORE_COURSES"}}}},
        {"tab": "home", "type": "COURSE_IMAGE_CAROUSEL_V2", "cacheKey": "home_popular", "roles": [1, 2], "build": "courses", "courses": "popular", "data": {
          "heading": "Popular courses", "viewAll": {"text": "View all", "deeplink": {"screen": "STORE_COURSES"}}}},
        {"tab": "home", "type": "COURSE_IMAGE_CAROUSEL_NEW", "cacheKey": "home_new_courses", "roles": [1, 2], "build": "courses", "courses": "newest", "into": "content",
          "data": {"title": "New in the store", "viewAll": {"text": "View all", "deeplink": {"screen": "SCREEN_STORE"}}}},
        {"tab": "home", "type": "EZ_CREDIT", "cacheKey": "home_pay_in_parts", "roles": [1, 2], "build": "credit", "data": {"title": "Pay in parts"}},
        {"tab": "home", "type": "CAROUSEL_CARDS_WITH_TEXT_1", "cacheKey": "home_homework", "roles": [1, 2], "build": "homework", "data": {"title": "Homework"}},
        {"tab": "home", "type": "CAROUSEL_CARDS_WITH_TEXT_2", "cacheKey": "home_tests", "roles": [1, 2], "build": "tests", "data": {"title": "Your tests"}},
        {"tab": "home", "type": "GAMES_LISTING", "cacheKey": "home_practice", "roles": [1, 2], "build": "practice", "into": "contents", "data": {"title": "Practice",
          "heading": "Quick practice", "subHeading": "Free tests open now"}},
        {"tab": "home", "type": "MY_DOWNLOADS", "cacheKey": "home_downloads", "roles": [1, 2], "data": {"title": "My downloads",
          "description": "Videos saved to watch offline", "cta": {"text": "Open downloads", "deeplink": {"screen": "OFFLINE_DOWNLOADS"}}}},
        {"tab": "home", "type": "TEXT_LIST", "cacheKey": "home_course_updates", "roles": [1], "build": "courseUpdates", "into": "items", "data": {"title": "Your courses' updates"}},
        {"tab": "home", "type": "FEEDBACK_CONTENT_RATING", "cacheKey": "home_course_feedback", "roles": [1], "build": "courseFeedback", "data": {
          "title": "Your course", "subHeading": "Tell us with a tap"}},
        {"tab": "home", "type": "FEEDBACK_INPUT", "cacheKey": "home_suggestion", "data": {"title": "Suggestions", "heading": "What should we add?",
          "subHeading": "Write to us"}},
        {"tab": "home", "type": "LISTING_VIDEOS", "cacheKey": "home_help_videos", "roles": [3], "build": "helpVideos", "into": "contents", "data": {
          "title": "Learn the app", "heading": "How-to videos", "subHeading": "Short guides to the app"}},
        {"tab": "home", "type": "SIMPLE_CTA_HEADING", "cacheKey": "home_kyc", "roles": [3], "build": "kyc", "data": {"heading": "Bank details for payouts",
          "emblem1": {"text": "Change", "color": "#009AE0", "deeplink": {"screen": "USER_PROFILE"}}}},
        {"tab": "home", "type": "FIXED", "cacheKey": "home_plan", "roles": [3], "build": "plan", "data": {"title": "Plan"}},
        {"tab": "home", "type": "SHARE", "cacheKey": "home_invite", "roles": [3], "build": "share", "data": {"heading": "Grow {org}",
          "emblem1": {"text": "Add students", "color": "#FFFFFF", "bgColor": "#009AE0", "deeplink": {"screen": "ADD_FROM_CONTACTS"}}, "emblem2": {"text": "Your store", "color": "#FFFFFF", "bgColor": "#009AE0", "deeplink": {"screen": "SCREEN_STORE"}}}},
        {"tab": "home", "type": "SHARE_APP_NEW", "cacheKey": "home_share_store", "roles": [3], "build": "share", "data": {"heading": "Sell courses at {org}",
          "emblem1": {"text": "Share your store", "color": "#FFFFFF", "bgColor": "#009AE0", "deeplink": {"screen": "SCREEN_STORE"}}}},
        {"tab": "home", "type": "SHARE_APP_NEW_V2", "cacheKey": "home_share_app", "roles": [1, 2], "build": "share", "data": {"heading": "Learning at {org}?",
          "emblem1": {"text": "See the courses", "color": "#009AE0", "deeplink": {"screen": "SCREEN_STORE"}}}},
        {"tab": "home", "type": "LISTING_WITHOUT_FILTER_SORT", "cacheKey": "home_enquiries", "roles": [3], "data": {
          "title": "Enquiries", "viewAll": {"text": "New enquiry", "deeplink": {"screen": "ENQUIRY"}}}},
        {"tab": "home", "type": "WEB_VIEW", "cacheKey": "home_web", "data": {"url": "/pages/cards/home_web", "height": 120, "title": "About the institute"}},
        {"tab": "free", "type": "STATS_TILES_HORIZONTAL", "cacheKey": "free_counts", "build": "freeStats", "into": "items", "data": {"title": "Free for everyone"}},
        {"tab": "free", "type": "COURSE_IMAGE_CAROUSEL_DESCRIPTION_TAG_V2", "cacheKey": "free_courses", "build": "courses", "courses": "free", "data": {
          "heading": "Free courses"}},
        {"tab": "free", "type": "CONTENT_LISTING", "cacheKey": "free_lessons", "build": "freeLessons", "data": {"heading": "Free lessons"}},
        {"tab": "free", "type": "JW_INLINE_LIST", "cacheKey": "free_watch", "build": "freeVideos", "into": "images", "data": {"title": "Watch now",
          "viewAll": {"text": "View all", "deeplink": {"screen": "FREE_VIDEOS"}}}},
        {"tab": "free", "type": "IMAGE_CAROUSEL_TITLE_TAG", "cacheKey": "free_all_courses", "build": "courses", "courses": "all", "into": "images", "data": {
          "title": "All courses"}},
        {"tab": "free", "type": "WEBVIEW_V2", "cacheKey": "free_web", "data": {"url": "/pages/cards/free_web", "height": 120, "title": "From the institute"}},
        {"tab": "free", "type": "CONTENT_CAROUSEL", "cacheKey": "free_videos", "build": "freeVideos", "into": "images", "data": {"title": "Free videos"}},
        {"tab": "free", "type": "STAGGERED_TEXT", "cacheKey": "free_topics", "build": "courses", "courses": "all", "into": "items", "data": {"title": "Courses"}}
      ],
      "paymentGateways": [
        {"methodName": "UPI", "imageUrl": ""}, {"methodName": "Debit or credit card", "imageUrl": ""},
        {"methodName": "Net banking", "imageUrl": ""}, {"methodName": "Wallet", "imageUrl": ""}
      ],
      "feedUpgradeToPro": [
        {"imageUrl": "", "title": "Upgrade to Pro", "description": "Fee records and reminders are part of the Pro plan.",
         "cta": {"title": "Ask the owner", "cancel": "Maybe later"}}
      ],
      "feedDefaultTabsOrder": [
        {"tabs": [{"id": 2147483647, "label": "Overview", "isActive": 1}, {"id": 1, "label": "Students", "isActive": 1},
                  {"id": 2, "label": "Tests", "isActive": 1}, {"id": 3, "label": "Study material", "isActive": 1},
                  {"id": 4, "label": "Attendance", "isActive": 0}]}
      ],
      "coursePurchases": [
        {"userId": 3, "buyDate": "2026-09-01T10:00:00.000Z", "expiresAt": "2027-08-31T23:59:59.000Z", "receiptUrl": "",
         "course": {"id": 1, "name": "Class 10 Maths crash course", "thumbnail": ""}},
        {"userId": 4, "buyDate": "2026-10-05T10:00:00.000Z", "expiresAt": "2027-04-05T23:59:59.000Z", "receiptUrl": "",
         "course": {"id": 2, "name": "Chemistry for Class 12", "thumbnail": ""}},
        {"userId": 4, "buyDate": "2026-10-05T10:00:00.000Z", "expiresAt": "2027-04-05T23:59:59.000Z", "receiptUrl": "",
         "course": {"id": 1, "name": "Class 10 Maths crash course", "thumbnail": ""}}
      ],
      "courseBundles": [
        {"courseId": 1, "title": "Complete your bundle", "subtitle": "Courses that go well with this one", "division": "Or add a free course",
         "keys": [[2]], "values": [[3]], "tags": {"2": {"text": "Popular", "color": "#FFFFFF", "bgColor": "#FF5454", "bgTriangleColor": "#B23A3A"}}}
      ],
      "liveClasses": [
        {"title": "Quadratic equations", "courseText": "Class 10 Maths", "startsInMinutes": 20, "isTrial": false,
         "emblem2": {"text": "Scheduled", "color": "#FFFFFF", "bgColor": "#009AE0"}, "upcomingDotMenu": {"canEdit": true},
         "liveCard": {"text2": "Asha Verma", "cta": {"text": "Join"}}},
        {"title": "Chemical bonding", "courseText": "Class 12 Chemistry", "startsInMinutes": 180, "isTrial": true,
         "emblem3": {"text": "Trial", "color": "#FFFFFF", "bgColor": "#CD0000"},
         "liveCard": {"text2": "Ravi Nair", "cta": {"text": "Join"}}}
      ]
    }
    """;
}
