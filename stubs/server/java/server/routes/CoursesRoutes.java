package server.routes;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import server.Router;
import server.Router.Request;
import server.Router.Response;
import server.Store;

/**
 * Courses of the store, their content, overview, coupons (the GraphQL calls), likes, library,
 * enrolments, and the content library. The part's own seed records are added in setup().
 * Prices are in paise. A course's paid content is locked for a user who has not bought it.
 */
public class CoursesRoutes implements Router.Routes {

    @Override
    public void register(Router router, Store store) {
        setup(store);
        freeResources(router, store);
        videoResources(router, store);
        studyMaterial(router, store);
        router.on("GET", "/v2/course/store", r -> Response.ok(courseList(store, r)));
        router.on("GET", "/v2/course/content", r -> Response.ok(content(store, r)));
        // a course video's file, as the player streams it: one short solid-colour clip (made with ffmpeg) for every video
        router.open("GET", "/v2/course/videos/{id}", r -> {
            JsonObject video = store.find("courseContents", r.intParam("id"));
            if (video == null || video.get("type").getAsInt() != 2) return Response.error(404, "No such video");
            try (java.io.InputStream in = CoursesRoutes.class.getClassLoader().getResourceAsStream("media/course/lesson.mp4")) {
                return Response.file("video/mp4", in.readAllBytes());
            } catch (java.io.IOException e) {
                return Response.error(500, e.getMessage());
            }
        });
        // a course document's file: one small PDF (made with ghostscript) for every document
        router.open("GET", "/v2/course/documents/{file}", r -> {
            JsonObject doc = store.find("courseContents", Integer.parseInt(r.params.get("file").replace(".pdf", "")));
            if (doc == null || doc.get("type").getAsInt() != 3) return Response.error(404, "No such document");
            try (java.io.InputStream in = CoursesRoutes.class.getClassLoader().getResourceAsStream("media/course/document.pdf")) {
                return Response.file("application/pdf", in.readAllBytes());
            } catch (java.io.IOException e) {
                return Response.error(500, e.getMessage());
            }
        });
        // a native test's instructions page: its content row's test, for a user who may open it and holds its CMS token
        router.on("GET", "/v2/cms/tests/{testId}/instructions", r -> {
            String testId = r.params.get("testId");
            JsonObject test = store.first("courseContents", c -> testId.equals(str(c, "testId")));
            if (test == null || !str(test, "cmsAccessToken").equals(r.headers.get("x-cms-access-token"))) return Response.error(404, "No such test");
            if (test.get("isFree").getAsInt() == 0 && !purchased(store, userId(r), test.get("courseId").getAsInt())) return Response.error(403, "Buy the course to attempt this test");
            JsonObject data = record("name", str(test, "name"), "instructions", str(test, "instructions"), "testUrl", str(test, "testUrl"));
            data.addProperty("duration", test.get("testDuration").getAsInt());
            int questions = 0;
            for (JsonElement section : test.getAsJsonArray("sections")) questions += section.getAsJsonObject().get("numberOfQuestions").getAsInt();
            data.addProperty("numberOfQuestions", questions);
            data.add("sections", test.getAsJsonArray("sections").deepCopy());
            return Response.ok(data);
        });
        router.on("GET", "/v2/course/{courseId}/overview", r -> {
            JsonObject course = store.find("courses", r.intParam("courseId"));
            return course == null ? Response.error(404, "No such course") : Response.ok(overview(store, course, userId(r)));
        });
        router.on("GET", "/v2/course/{courseId}/live-classes", r -> {
            JsonObject data = new JsonObject();
            data.add("classes", liveClasses(store, r));
            return Response.ok(data);
        });
        router.on("GET", "/v2/course/{courseId}/mm-overview", r -> {
            JsonObject classes = new JsonObject();
            classes.add("cysaNixClasses", liveClasses(store, r));
            JsonObject data = new JsonObject();
            data.add("cysaNixClasses", classes);
            return Response.ok(data);
        });
        // GraphQL calls carry the session token in their variables, not in the header
        router.open("POST", "/v2/graphql", r -> graphql(store, r));
        router.on("POST", "/v2/course/like", r -> {
            JsonObject b = r.body();
            int courseId = b.get("courseId").getAsInt(), status = b.get("status").getAsInt(), user = userId(r);
            store.removeWhere("courseLikes", o -> o.get("userId").getAsInt() == user && o.get("courseId").getAsInt() == courseId);
            if (status == 1) store.insert("courseLikes", record("userId", user, "courseId", courseId));
            JsonObject data = new JsonObject();
            data.addProperty("status", status);
            JsonObject answer = new JsonObject();
            answer.addProperty("status", "success");
            answer.addProperty("message", status == 1 ? "Course liked" : "Course unliked");
            answer.add("data", data);
            return new Response(200, answer);
        });
        router.on("POST", "/v2/course/library", r -> {
            int courseId = r.body().get("courseId").getAsInt(), user = userId(r);
            if (store.first("courseLibrary", o -> o.get("userId").getAsInt() == user && o.get("courseId").getAsInt() == courseId) == null)
                store.insert("courseLibrary", record("userId", user, "courseId", courseId));
            return Response.ok("Course added to your library");
        });
        router.on("POST", "/v2/course/content/play-log", r -> {
            JsonObject log = r.body();
            log.addProperty("userId", userId(r));
            store.insert("contentPlayLogs", log);
            return Response.ok("Logged");
        });
        router.on("POST", "/v2/course/enroll/multiple", r -> enroll(store, r, r.body().get("multipleCoursePosition").getAsInt(), "multiple"));
        router.on("POST", "/v2/course/enroll/agora/{position}", r -> enroll(store, r, r.intParam("position"), "agora"));
        router.on("POST", "/v2/course/enroll/{position}", r -> enroll(store, r, r.intParam("position"), "default"));

        // content library
        router.on("GET", "/v2/content/files", r -> Response.ok(array(store.all("contentFiles"))));
        router.on("GET", "/v2/content/all", r -> Response.ok(array(store.all("contentItems"))));
        router.on("GET", "/v2/content/search", r -> {
            String q = r.query.getOrDefault("search", "").toLowerCase();
            return Response.ok(array(store.where("contentItems", o -> o.get("name").getAsString().toLowerCase().contains(q))));
        });
        router.on("GET", "/v2/content/folder/{folderId}", r -> {
            int folder = r.intParam("folderId");
            return Response.ok(array(store.where("contentItems", o -> o.get("folderId").getAsInt() == folder)));
        });
        router.on("POST", "/v2/content/{contentId}/save", r -> {
            JsonObject rec = r.body();
            rec.addProperty("contentId", r.params.get("contentId"));
            rec.addProperty("userId", userId(r));
            store.insert("contentRecordings", rec);
            return Response.ok("Saved");
        });
    }

    // ---- seed ----

    private static void setup(Store store) {
        if (!store.all("courseContents").isEmpty()) return;
        // ids and names as the feed's purchases give them (user 3 bought course 1, user 4 course 2)
        store.insert("courses", course(1, "Class 10 Maths crash course", "Equations, functions and graphs for class 10.", 49900, 10000, "featured", 1, 0));
        store.insert("courses", course(2, "Chemistry for Class 12", "Reactions and mechanisms in 30 lessons.", 79900, 0, "featured", 2, 0));
        store.insert("courses", course(3, "Study Skills (free)", "How to plan and revise.", 0, 0, "featured", 1, 1));
        // content of course 1: a folder, a free video, a paid video, a document, a test; course 2 alike
        store.insert("courseContents", content(1, 1, 0, 1, "Chapter 1: Linear equations", 1));
        store.insert("courseContents", content(2, 1, 0, 2, "Introduction to algebra", 1));
        store.insert("courseContents", content(3, 1, 0, 2, "Solving two-step equations", 0));
        store.insert("courseContents", content(4, 1, 0, 3, "Formula sheet", 0));
        store.insert("courseContents", content(5, 1, 0, 4, "Algebra quiz", 0));
        store.insert("courseContents", content(6, 1, 1, 2, "Graphing lines", 0));
        store.insert("courseContents", content(7, 2, 0, 2, "Alkanes and alkenes", 1));
        JsonObject live = record("courseId", 1, "title", "Doubt session: equations");
        live.addProperty("scheduleTime", System.currentTimeMillis() + 2 * 86_400_000L); // epoch ms, as the app reads it
        store.insert("courseLiveClasses", live);
        // Kabir (user 4) pays course 2 in two instalments; the second is due
        JsonObject due = record("userId", 4, "courseId", 2, "amount", 40000, "isPaid", 0);
        due.addProperty("dueDate", System.currentTimeMillis() + 5 * 86_400_000L);
        store.insert("courseInstalments", due);
        JsonObject c1 = record("code", "SAVE10", "name", "10% off", "discountType", "percent");
        c1.addProperty("amount", 10);
        c1.add("courseIds", JsonParser.parseString("[1,2]"));
        store.insert("courseCoupons", c1);
        JsonObject c2 = record("code", "FLAT100", "name", "Rs 100 off", "discountType", "flat");
        c2.addProperty("amount", 10000);
        c2.add("courseIds", JsonParser.parseString("[1,2,3]"));
        store.insert("courseCoupons", c2);
        store.insert("contentFiles", record("name", "Recorded lectures", "isFolder", 1, "count", 2));
        store.insert("contentFiles", record("name", "Notes", "isFolder", 1, "count", 1));
        store.insert("contentItems", record("name", "Lecture 1: Motion", "url", "https://media.example/l1.m3u8", "folderId", 1));
        store.insert("contentItems", record("name", "Lecture 2: Forces", "url", "https://media.example/l2.m3u8", "folderId", 1));
        store.insert("contentItems", record("name", "Notes on motion", "url", "https://media.example/n1.pdf", "folderId", 2));
    }

    /** What a faculty may do in the tutor's courses: the owner all; a co-owner what its record's coursePermissions allow (content and live classes unless set). */
    private static JsonArray facultyPermissions(JsonObject tutor, boolean owner) {
        if (!tutor.has("coursePermissions")) tutor.add("coursePermissions", record("content", 1, "liveClasses", 1, "pricing", 0));
        JsonObject allowed = tutor.getAsJsonObject("coursePermissions");
        String[][] texts = {{"content", "Add and edit the course's content"}, {"liveClasses", "Take the course's live classes"}, {"pricing", "Change the course's price and coupons"}};
        JsonArray list = new JsonArray();
        for (String[] p : texts) {
            JsonObject o = record("permissionText", p[1]);
            o.addProperty("isAllowed", owner || allowed.get(p[0]).getAsInt() == 1);
            list.add(o);
        }
        return list;
    }

    private static JsonObject course(int id, String name, String description, int price, int discount, String tab, int categoryId, int free) {
        JsonObject c = record("name", name, "courseDescription", description, "tabCategory", tab);
        c.addProperty("id", id);
        c.addProperty("price", price);
        c.addProperty("discount", discount);
        c.addProperty("totalPayableAmount", price - discount);
        c.addProperty("categoryId", categoryId);
        c.addProperty("categoryName", CATEGORY_NAMES[categoryId]);
        c.addProperty("isFreeCourse", free);
        c.addProperty("thumbnail", "");
        c.addProperty("tutorId", 1);
        return c;
    }

    private static JsonObject content(int id, int courseId, int folderId, int type, String name, int free) {
        JsonObject c = record("courseId", courseId, "folderId", folderId, "type", type);
        c.addProperty("id", id);
        c.addProperty("name", name);
        c.addProperty("isFree", free);
        c.addProperty("url", type == 3 ? "/v2/course/documents/" + id + ".pdf" : "/v2/course/videos/" + id); // a video's and a document's on this server (see content)
        c.addProperty("format", type == 3 ? "pdf" : "");
        c.addProperty("videoType", "exo-hosted");
        c.addProperty("duration", type == 2 ? "00:10:00" : "");
        c.addProperty("totalAttempts", 1);
        c.addProperty("numberOfAttemptsRemaining", 1);
        c.addProperty("testUrl", "https://tests.example/" + id);
        c.addProperty("isSamplingEnabled", 0);
        c.addProperty("samplingDuration", 0L);
        if (type == 4) { // a native test: its instructions page first
            c.addProperty("isTestNative", 1);
            c.addProperty("testId", "t" + id);
            c.addProperty("cmsAccessToken", "cms-" + id);
            c.addProperty("testDuration", 30);
            c.addProperty("instructions", "Each question carries one mark. There is no negative marking.");
            c.add("sections", JsonParser.parseString("[{\"id\":1,\"name\":\"Linear equations\",\"numberOfQuestions\":6},{\"id\":2,\"name\":\"Word problems\",\"numberOfQuestions\":4}]"));
        }
        return c;
    }

    private static JsonObject record(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            if (kv[i + 1] instanceof Number) o.addProperty((String) kv[i], (Number) kv[i + 1]);
            else o.addProperty((String) kv[i], (String) kv[i + 1]);
        }
        return o;
    }

    // ---- helpers ----

    private static int userId(Request r) {
        JsonObject user = r.user();
        return user == null ? -1 : user.get("id").getAsInt();
    }

    /** A free course, one of the course's tutors (as the overview lists them), or a buyer. */
    private static boolean purchased(Store store, int user, int courseId) {
        JsonObject course = store.find("courses", courseId);
        if (course != null && (course.get("isFreeCourse").getAsInt() == 1 || tutors(store, course).stream().anyMatch(t -> t.get("userId").getAsInt() == user))) return true;
        return store.first("coursePurchases", o -> o.get("userId").getAsInt() == user
            && o.has("course") && o.getAsJsonObject("course").get("id").getAsInt() == courseId) != null;
    }

    private static JsonArray array(List<JsonObject> items) {
        JsonArray out = new JsonArray();
        items.forEach(out::add);
        return out;
    }

    private static Set<Integer> ids(String csv) {
        Set<Integer> out = new HashSet<>();
        if (csv != null) for (String s : csv.split(",")) if (!s.isBlank()) out.add(Integer.parseInt(s.trim()));
        return out;
    }

    // ---- course list ----

    private static final String[] CATEGORY_NAMES = {"", "Maths", "Chemistry"};

    /** A store tab as the app reads it: the course list's sorts (see courseList) and the categories of the tab's courses. */
    public static JsonObject storeTab(Store store, JsonObject tab) {
        JsonObject out = tab.deepCopy();
        JsonArray sorts = new JsonArray();
        String[] names = {"Newest first", "Price: low to high", "Price: high to low"};
        for (int i = 0; i < names.length; i++) sorts.add(nameId(i + 1, names[i]));
        out.add("sortData", sorts);
        JsonArray categories = new JsonArray();
        Set<Integer> seen = new HashSet<>();
        for (JsonObject c : store.where("courses", c -> c.get("tabCategory").getAsString().equals(tab.get("tabCategory").getAsString())))
            if (seen.add(c.get("categoryId").getAsInt())) categories.add(nameId(c.get("categoryId").getAsInt(), c.get("categoryName").getAsString()));
        out.add("categories", categories);
        return out;
    }

    private static JsonObject nameId(int id, String name) {
        JsonObject o = record("name", name);
        o.addProperty("id", id);
        return o;
    }

    /** Sort 1 newest first, 2 price low to high, 3 high to low; filter 1 free, 2 paid; categories by id; search on the name. */
    private static JsonObject courseList(Store store, Request r) {
        String tab = r.query.get("tabCategory"), search = r.query.getOrDefault("search", "").toLowerCase();
        Set<Integer> filters = ids(r.query.get("filters")), categories = ids(r.query.get("categories"));
        int user = userId(r);
        List<JsonObject> list = store.where("courses", c ->
            (tab == null || tab.isEmpty() || tab.equals(c.get("tabCategory").getAsString()))
                && c.get("name").getAsString().toLowerCase().contains(search)
                && (filters.isEmpty() || filters.contains(c.get("isFreeCourse").getAsInt() == 1 ? 1 : 2))
                && (categories.isEmpty() || categories.contains(c.get("categoryId").getAsInt())));
        int sort = r.intQuery("sortId", 0);
        if (sort == 1) list.sort(Comparator.comparing((JsonObject c) -> c.get("id").getAsInt()).reversed());
        if (sort == 2) list.sort(Comparator.comparing((JsonObject c) -> c.get("price").getAsInt()));
        if (sort == 3) list.sort(Comparator.comparing((JsonObject c) -> c.get("price").getAsInt()).reversed());
        List<JsonObject> shown = new ArrayList<>();
        for (JsonObject c : list) {
            JsonObject copy = c.deepCopy();
            copy.addProperty("isPurchased", purchased(store, user, c.get("id").getAsInt()) ? 1 : 0);
            // the lists show prices in rupees (the overview and the content in paise)
            for (String key : new String[]{"price", "discount", "totalPayableAmount"}) copy.addProperty(key, c.get(key).getAsInt() / 100.0);
            shown.add(copy);
        }
        JsonObject data = new JsonObject();
        data.add("courses", Store.page(shown, r.intQuery("offset", 0), r.intQuery("limit", 20)));
        data.addProperty("totalCount", shown.size());
        return data;
    }

    // ---- content ----

    /** contentType 1 lists the free items only; paid items are locked unless the user bought the course. */
    private static JsonObject content(Store store, Request r) {
        int courseId = r.intQuery("courseId", -1), folderId = r.intQuery("folderId", 0), freeOnly = r.intQuery("contentType", -1);
        String search = r.query.getOrDefault("search", "").toLowerCase();
        boolean bought = purchased(store, userId(r), courseId);
        List<JsonObject> shown = new ArrayList<>();
        for (JsonObject c : store.where("courseContents", c -> c.get("courseId").getAsInt() == courseId
            && (search.isEmpty() ? c.get("folderId").getAsInt() == Math.max(folderId, 0) : c.get("name").getAsString().toLowerCase().contains(search))
            && (freeOnly != 1 || c.get("isFree").getAsInt() == 1))) {
            JsonObject copy = c.deepCopy();
            boolean locked = !bought && c.get("isFree").getAsInt() == 0;
            copy.addProperty("locked", locked ? 1 : 0);
            if (locked) { copy.remove("url"); copy.remove("testUrl"); copy.addProperty("scheduledMessage", "it opens when you buy the course"); }
            else if (copy.has("url") && str(copy, "url").startsWith("/")) copy.addProperty("url", "http://" + r.headers.get("host") + str(copy, "url"));
            shown.add(copy);
        }
        JsonObject data = new JsonObject();
        data.add("contentList", Store.page(shown, r.intQuery("offset", 0), r.intQuery("limit", 20)));
        data.addProperty("totalCount", shown.size());
        return data;
    }

    // ---- overview ----

    /** The months of a course's validity plans. */
    static final int[] VALIDITY_MONTHS = {6, 12};

    /** What the course holds, counted from its content: a line a kind ("4 videos"). */
    static List<String> includes(Store store, int id) {
        List<String> lines = new ArrayList<>();
        String[] kinds = {"", "folder", "video", "document", "test"};
        for (int type = 2; type <= 4; type++) {
            int t = type, n = store.where("courseContents", o -> o.get("courseId").getAsInt() == id && o.get("type").getAsInt() == t).size();
            if (n > 0) lines.add(n + " " + kinds[t] + (n == 1 ? "" : "s"));
        }
        return lines;
    }

    private static JsonObject overview(Store store, JsonObject course, int user) {
        int id = course.get("id").getAsInt();
        JsonObject c = new JsonObject();
        c.addProperty("id", id);
        c.add("name", course.get("name"));
        c.add("description", course.get("courseDescription"));
        c.add("price", course.get("price"));
        c.add("discount", course.get("discount"));
        c.addProperty("isPurchased", purchased(store, user, id) ? 1 : 0);
        c.addProperty("isLiked", store.first("courseLikes", o -> o.get("userId").getAsInt() == user && o.get("courseId").getAsInt() == id) != null ? 1 : 0);
        JsonObject meta = new JsonObject();
        meta.add("isFreeCourse", course.get("isFreeCourse"));
        c.add("metadata", meta);
        JsonObject data = new JsonObject();
        data.add("overViewCourseModel", c);
        // faculties: the course's tutor, its co-owners and the faculty added to the course, with their permissions; a carousel of the tab's other courses; two validity plans
        JsonArray faculties = new JsonArray();
        int ownerTutor = course.get("tutorId").getAsInt();
        for (JsonObject t : tutors(store, course)) {
            JsonObject u = store.find("users", t.get("userId").getAsInt());
            if (u == null) continue;
            JsonObject faculty = record("name", u.get("name").getAsString(), "image", "");
            faculty.addProperty("id", t.get("id").getAsInt());
            faculty.add("permissions", facultyPermissions(t, t.get("id").getAsInt() == ownerTutor));
            faculties.add(faculty);
        }
        data.add("faculties", faculties);
        JsonObject section = record("title", "More courses", "url", "v2/course/store?tabCategory=" + course.get("tabCategory").getAsString());
        section.addProperty("limitingFactor", 2);
        JsonObject viewAll = record("text", "View all");
        viewAll.add("deeplink", record("screen", "STORE_COURSES", "paramOne", course.get("tabCategory").getAsString()));
        section.add("viewAll", viewAll);
        JsonArray sections = new JsonArray();
        sections.add(section);
        data.add("sections", sections);
        JsonArray plans = new JsonArray();
        for (int months : VALIDITY_MONTHS) {
            JsonObject plan = new JsonObject();
            plan.addProperty("dateValue", months);
            plan.addProperty("dateType", 2);
            plan.addProperty("finalPrice", course.get("price").getAsInt() / 100.0 * months / 6);
            plan.addProperty("handlingFactor", 0);
            plan.addProperty("isPromoted", months == 12 ? 1 : 0);
            plan.addProperty("isDeleteDisabled", true);
            plans.add(plan);
        }
        data.add("validityPlans", plans);
        // what the course holds, counted from its content: a heading, then a ticked line a kind
        JsonArray includes = new JsonArray();
        includes.add(label("This course includes", -1));
        for (String line : includes(store, id)) includes.add(label(line, 0));
        data.add("contentDescription", includes);
        // the courses of the bundle that is sold with this one (the feed's bundle record), and the apps to share the course on
        JsonObject bundle = store.first("courseBundles", b -> b.get("courseId").getAsInt() == id);
        JsonArray bundles = new JsonArray();
        if (bundle != null) for (String key : new String[]{"keys", "values"})
            for (JsonElement group : bundle.getAsJsonArray(key)) for (JsonElement other : group.getAsJsonArray()) {
                JsonObject o = store.find("courses", other.getAsInt());
                if (o != null) bundles.add(record("courseName", o.get("name").getAsString(), "courseType", "Course", "imageUrl", o.get("thumbnail").getAsString(),
                    "cpShare", o.get("isFreeCourse").getAsInt() == 1 ? "none (free course)" : "10%"));
            }
        data.add("bundles", bundles);
        JsonArray links = new JsonArray();
        links.add(record("type", "WHATSAPP", "appName", "WhatsApp", "iconUrl", "", "shareText", "Check out the course " + course.get("name").getAsString()));
        data.add("links", links);
        JsonObject instalment = store.first("courseInstalments", o -> o.get("userId").getAsInt() == user && o.get("courseId").getAsInt() == id && o.get("isPaid").getAsInt() == 0);
        if (instalment != null) {
            long amount = instalment.get("amount").getAsLong();
            JsonObject alert = record("heading", "Instalment due", "text", "Your next instalment of Rs " + rupees(amount) + " is due on "
                + new java.text.SimpleDateFormat("dd MMM yyyy", java.util.Locale.ENGLISH).format(new java.util.Date(instalment.get("dueDate").getAsLong()))
                + ". Pay it to keep the course.", "purchaseText", "Pay Rs " + rupees(amount));
            alert.addProperty("alertState", 1);
            alert.addProperty("purchaseAmount", amount);
            data.add("installmentAlert", alert);
        }
        return data;
    }

    /** The course's tutor (tutorId, a tutor's id), the tutor's co-owners and the faculty added to the course. */
    private static List<JsonObject> tutors(Store store, JsonObject course) {
        int id = course.get("id").getAsInt(), ownerTutor = course.get("tutorId").getAsInt();
        return store.where("tutors", t -> t.get("id").getAsInt() == ownerTutor
            || (t.has("isCoowner") && t.has("ownerTutorId") && t.get("ownerTutorId").getAsInt() == ownerTutor)
            || store.first("courseFaculty", f -> f.get("courseId").getAsInt() == id && f.get("tutorId").equals(t.get("id"))) != null);
    }

    private static JsonObject label(String text, int index) {
        JsonObject o = record("text", text);
        o.addProperty("index", index);
        return o;
    }

    private static JsonArray liveClasses(Store store, Request r) {
        int courseId = r.intParam("courseId");
        return Store.page(store.where("courseLiveClasses", o -> o.get("courseId").getAsInt() == courseId), r.intQuery("offset", 0), r.intQuery("limit", 20));
    }

    private static Response enroll(Store store, Request r, int position, String route) {
        JsonObject e = record("userId", userId(r), "position", position, "route", route);
        store.insert("courseEnrollments", e);
        return Response.ok("Enrolled successfully");
    }

    // ---- coupons (GraphQL) ----

    private static Response graphql(Store store, Request r) {
        JsonObject body = r.body();
        String query = body.has("query") ? body.get("query").getAsString() : "";
        JsonObject vars = body.has("variables") ? body.getAsJsonObject("variables") : new JsonObject();
        String token = str(vars, "token");
        JsonObject session = token == null ? null : store.first("sessions", o -> token.equals(o.get("token").getAsString()));
        if (session == null) return Response.error(401, "Session expired, please sign in again");
        int user = session.get("userId").getAsInt();
        JsonObject answer = new JsonObject();
        // The operation is picked by a plain substring of the query text, and each branch answers
        // with its own fixed fields, whatever the query selects. A GraphQL server instead parses
        // the query and returns only the fields that it selects.
        if (query.contains("reverse(")) {
            String redeemId = str(vars, "redemptionId");
            JsonObject redeem = redeemId == null ? null : store.find("couponRedeems", Integer.parseInt(redeemId));
            if (redeem == null || !redeem.get("code").getAsString().equalsIgnoreCase(str(vars, "code"))) return errors("No such coupon applied");
            redeem.addProperty("state", "REVERSED");
            JsonObject d = new JsonObject();
            d.addProperty("id", redeemId);
            d.addProperty("state", "REVERSED");
            answer.add("data", d);
        } else if (query.contains("redeem(")) {
            String code = str(vars, "code");
            int courseId = Integer.parseInt(str(vars, "courseId"));
            JsonObject coupon = coupon(store, code, courseId);
            if (coupon == null) return errors("This coupon is not valid for this course");
            String old = str(vars, "redeemId");
            if (old != null) { JsonObject o = store.find("couponRedeems", Integer.parseInt(old)); if (o != null) o.addProperty("state", "REVERSED"); }
            JsonObject redeem = store.insert("couponRedeems", record("userId", user, "courseId", courseId, "code", coupon.get("code").getAsString(), "state", "CLAIMED"));
            JsonObject d = new JsonObject();
            d.addProperty("id", redeem.get("id").getAsString());
            answer.add("data", d);
        } else if (query.contains("optimumCoupon")) {
            int courseId = Integer.parseInt(vars.getAsJsonArray("courseIds").get(0).getAsString());
            JsonObject best = null;
            long bestDiscount = 0;
            for (JsonObject c : store.all("courseCoupons")) {
                long d = discount(c, price(store, courseId));
                if (applies(c, courseId) && d > bestDiscount) { best = c; bestDiscount = d; }
            }
            JsonObject optimum = new JsonObject();
            optimum.addProperty("hasCoupon", best != null);
            optimum.addProperty("maxDiscount", bestDiscount);
            if (best != null) optimum.add("coupon", record("code", best.get("code").getAsString(), "name", best.get("name").getAsString()));
            JsonObject d = new JsonObject();
            d.add("optimumCoupon", optimum);
            answer.add("data", d);
        } else {
            answer.add("data", couponList(store, user, Integer.parseInt(str(vars, "courseId")), vars));
        }
        return new Response(200, answer);
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e instanceof JsonNull ? null : e.getAsString();
    }

    private static Response errors(String message) {
        JsonObject answer = new JsonObject();
        JsonArray errors = new JsonArray();
        errors.add(record("message", message));
        answer.add("errors", errors);
        return new Response(200, answer);
    }

    private static boolean applies(JsonObject coupon, int courseId) {
        for (JsonElement e : coupon.getAsJsonArray("courseIds")) if (e.getAsInt() == courseId) return true;
        return false;
    }

    private static JsonObject coupon(Store store, String code, int courseId) {
        return store.first("courseCoupons", c -> c.get("code").getAsString().equalsIgnoreCase(code) && applies(c, courseId));
    }

    private static long price(Store store, int courseId) {
        JsonObject course = store.find("courses", courseId);
        return course == null ? 0 : course.get("price").getAsLong() - course.get("discount").getAsLong();
    }

    private static long discount(JsonObject coupon, long price) {
        long amount = coupon.get("amount").getAsLong();
        return Math.min(price, "percent".equals(coupon.get("discountType").getAsString()) ? price * amount / 100 : amount);
    }

    /** Paise as rupees, with the paise when there are any. */
    private static String rupees(long paise) {
        return paise % 100 == 0 ? String.valueOf(paise / 100) : String.format(java.util.Locale.ROOT, "%.2f", paise / 100.0);
    }

    /** The course's coupons with APPLY or REMOVE (the claimed one), and the price rows with the claimed coupon's discount. */
    private static JsonObject couponList(Store store, int user, int courseId, JsonObject vars) {
        JsonObject claimed = store.first("couponRedeems", o -> o.get("userId").getAsInt() == user && o.get("courseId").getAsInt() == courseId && "CLAIMED".equals(o.get("state").getAsString()));
        long price = price(store, courseId), off = 0;
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : store.all("courseCoupons")) {
            if (!applies(c, courseId)) continue;
            boolean mine = claimed != null && claimed.get("code").getAsString().equalsIgnoreCase(c.get("code").getAsString());
            if (mine) off = discount(c, price);
            JsonObject coupon = record("id", c.get("id").getAsString(), "code", c.get("code").getAsString(), "name", c.get("name").getAsString(),
                "label", "Save Rs " + rupees(discount(c, price)));
            coupon.add("link", record("text", mine ? "REMOVE" : "APPLY", "color", mine ? "#CD0000" : "#009AE0"));
            if (mine) coupon.addProperty("redeemId", claimed.get("id").getAsString());
            JsonObject row = new JsonObject();
            row.add("coupon", coupon);
            rows.add(row);
        }
        JsonObject data = new JsonObject();
        int offset = vars.has("offset") ? vars.get("offset").getAsInt() : 0, limit = vars.has("limit") ? vars.get("limit").getAsInt() : 20;
        data.add("couponsList", Store.page(rows, offset, limit));
        data.addProperty("totalCount", rows.size());
        JsonArray priceRows = new JsonArray();
        priceRows.add(record("label", "Course price", "value", rupees(price)));
        priceRows.add(record("label", "Coupon discount", "value", rupees(off)));
        priceRows.add(record("label", "Total", "value", rupees(price - off)));
        data.add("priceDetails", priceRows);
        JsonObject label = record("linkText", claimed == null ? "APPLY" : "REMOVE", "linkTextColor", "#009AE0");
        if (claimed != null) label.addProperty("redeemId", claimed.get("id").getAsString());
        data.add("label", label);
        return data;
    }

    // ---- free tests and folders (of free tests, video resources, study material) ----

    private static boolean sameFolder(JsonObject o, String key, String folderId) {
        String f = str(o, key);
        return (f == null || f.isEmpty() || f.equals("-1")) ? (folderId == null || folderId.isEmpty() || folderId.equals("-1")) : f.equals(folderId);
    }

    /** Seeds the free tests: a folder with an ongoing and an upcoming test, and one test at the top. */
    private static void seedFreeTests(Store store) {
        if (!store.all("folders").isEmpty()) return;
        store.insert("folders", record("kind", "tests", "name", "Weekly tests", "createdByName", "Asha Verma"));
        long now = System.currentTimeMillis(), day = 86_400_000L;
        store.insert("freeTests", freeTest("Mock test 1", null, now - day, now + 7 * day, -1));
        store.insert("freeTests", freeTest("Unit test: algebra", "1", now - day, now + day, 2));
        store.insert("freeTests", freeTest("Unit test: geometry", "1", now + 2 * day, now + 3 * day, 1));
    }

    private static JsonObject freeTest(String name, String folderId, long start, long end, int attempts) {
        JsonObject t = record("name", name, "folderId", folderId == null ? "" : folderId, "testURL", "/tests/free/" + Math.abs(name.hashCode())); // its page on this server (see freeResources)
        t.addProperty("epochStartTime", start);
        t.addProperty("epochEndTime", end);
        t.addProperty("noOfAttempts", attempts);
        return t;
    }

    /** A link as the app opens it: a path on this server gets the address that the request reached. */
    private static String address(Request r, String link) {
        return link != null && link.startsWith("/") ? "http://" + r.headers.get("host") + link : link;
    }

    private static void freeResources(Router router, Store store) {
        seedFreeTests(store);
        // the page at a free test's address (its testURL on this server): the test's name and when it is open
        router.open("GET", "/tests/free/{key}", r -> {
            JsonObject t = store.first("freeTests", o -> ("/tests/free/" + r.params.get("key")).equals(str(o, "testURL")));
            if (t == null) return Response.error(404, "No such test");
            String name = t.get("name").getAsString().replace("&", "&amp;").replace("<", "&lt;");
            String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + name + "</title></head><body><h1>" + name + "</h1><p>Open from "
                + java.time.Instant.ofEpochMilli(t.get("epochStartTime").getAsLong()) + " till " + java.time.Instant.ofEpochMilli(t.get("epochEndTime").getAsLong()) + ".</p></body></html>";
            return Response.file("text/html; charset=utf-8", page.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        });
        // tab 1: the folders and tests of a folder; tab 2: its tests only. Category by the time window.
        router.on("GET", "/v2/free-tests", r -> {
            String folderId = r.query.get("folderId"), search = r.query.getOrDefault("search", "").toLowerCase();
            List<JsonObject> items = new ArrayList<>();
            if (r.intQuery("tab", 1) == 1)
                for (JsonObject f : store.where("folders", o -> "tests".equals(str(o, "kind")) && sameFolder(o, "parentFolderId", folderId))) {
                    JsonObject row = f.deepCopy();
                    row.addProperty("type", "folder");
                    String id = f.get("id").getAsString();
                    row.addProperty("testCount", store.where("freeTests", t -> id.equals(str(t, "folderId"))).size());
                    row.addProperty("folderCount", store.where("folders", o -> id.equals(str(o, "parentFolderId"))).size());
                    items.add(row);
                }
            long now = System.currentTimeMillis();
            for (JsonObject t : store.where("freeTests", o -> sameFolder(o, "folderId", folderId))) {
                JsonObject row = t.deepCopy();
                row.addProperty("type", "test");
                row.addProperty("testURL", address(r, str(t, "testURL")));
                row.addProperty("sharedTestid", t.get("id").getAsString());
                long start = t.get("epochStartTime").getAsLong(), end = t.get("epochEndTime").getAsLong();
                row.addProperty("testCategory", start > now ? "UpComing" : end < now ? "Completed" : "OnGoing");
                // a row opens the test's page (a folder's test through its stats link)
                JsonObject preview = new JsonObject();
                preview.add("deeplink", record("screen", "TEST_PREVIEW", "paramOne", str(row, "testURL")));
                row.add("testPreview", preview);
                row.add("testStats", preview.deepCopy());
                items.add(row);
            }
            items.removeIf(o -> !o.get("name").getAsString().toLowerCase().contains(search));
            if ("name".equals(r.query.get("sortBy"))) items.sort(Comparator.comparing(o -> o.get("name").getAsString().toLowerCase()));
            JsonObject data = new JsonObject();
            data.add("testFolderList", Store.page(items, r.intQuery("offset", 0), r.intQuery("limit", 20)));
            data.addProperty("total", items.size());
            return Response.ok(data);
        });
        router.on("DELETE", "/v2/free-tests/{type}/{id}", r -> {
            int id = r.intParam("id");
            if ("folder".equals(r.params.get("type"))) {
                store.removeWhere("freeTests", t -> String.valueOf(id).equals(str(t, "folderId")));
                return store.delete("folders", id) ? Response.ok("Folder deleted") : Response.error(404, "No such folder");
            }
            return store.delete("freeTests", id) ? Response.ok("Test deleted") : Response.error(404, "No such test");
        });
        router.on("GET", "/v2/free-tests/shared/{id}", r -> {
            JsonObject t = store.find("freeTests", r.intParam("id"));
            if (t == null) return Response.error(404, "No such test");
            JsonObject data = new JsonObject();
            data.addProperty("url", address(r, str(t, "testURL")));
            return Response.ok(data);
        });
        router.on("POST", "/v2/free-tests", r -> {
            if (!isTutor(r)) return Response.error(403, "Only tutors can add free tests");
            JsonObject b = r.body();
            long now = System.currentTimeMillis();
            store.insert("freeTests", freeTest(str(b, "name"), null, now, now + 30L * 86_400_000L, -1)).addProperty("testURL", str(b, "testURL"));
            return Response.ok("Test added");
        });
        router.on("PUT", "/v2/free-tests/test/{id}", r -> {
            JsonObject b = r.body(), fields = new JsonObject();
            fields.addProperty("name", str(b, "name"));
            if (b.has("noOfAttempts") && !b.get("noOfAttempts").isJsonNull()) fields.add("noOfAttempts", b.get("noOfAttempts"));
            // the test's window (-1: open from now / no end)
            for (String key : new String[]{"epochStartTime", "epochEndTime"}) if (b.has(key)) {
                long at = b.get(key).getAsLong();
                fields.addProperty(key, at != -1 ? at : "epochStartTime".equals(key) ? System.currentTimeMillis() : Long.MAX_VALUE / 2);
            }
            if (fields.has("epochStartTime") && fields.has("epochEndTime") && fields.get("epochEndTime").getAsLong() <= fields.get("epochStartTime").getAsLong())
                return Response.error(400, "The end must come after the start");
            return store.update("freeTests", r.intParam("id"), fields) == null ? Response.error(404, "No such test") : Response.ok("Test updated");
        });
        // a new folder (no id) or a renamed one, of the kind its screen keeps
        router.on("POST", "/v2/folders", r -> {
            JsonObject b = r.body();
            String id = str(b, "id");
            if (id != null) {
                JsonObject fields = new JsonObject();
                fields.addProperty("name", str(b, "name"));
                return store.update("folders", Integer.parseInt(id), fields) == null ? Response.error(404, "No such folder") : Response.ok("Folder renamed");
            }
            b.remove("id");
            b.addProperty("createdBy", userId(r));
            b.addProperty("createdByName", r.user().get("name").getAsString());
            store.insert("folders", b);
            return Response.ok("Folder created");
        });
    }

    // ---- video resources (a batch's, or the org's free ones without a batch code) and tags ----

    private static void seedVideoResources(Store store) {
        if (!store.all("resourceTags").isEmpty()) return;
        store.insert("resourceTags", record("name", "Algebra"));
        store.insert("resourceTags", record("name", "Revision"));
        store.insert("videoResources", video(null, "Newton's laws explained", "youtube-hosted", "nl7Qx2LwJ0E", "754", 0, 1));
        store.insert("videoResources", video(null, "Chemistry revision live", "youtube-live", "cRv5LiveQ1A", "", 0, 2));
        store.insert("videoResources", video("MATH10", "Quadratic equations", "youtube-hosted", "qE3aB7dK9sM", "1325", 0, 1));
        store.insert("videoResources", video("MATH10", "Trigonometry basics", "youtube-hosted", "tB8nH2pL4vX", "610", 1, 2));
        // what YouTube tells the app's server about a video (by its id)
        JsonObject yt = record("videoId", "aZ9kLm3Qw1E", "title", "Probability in 10 minutes", "duration", "PT10M5S", "liveBroadcastContent", "none");
        store.insert("youtubeVideos", yt);
    }

    private static JsonObject video(String batchCode, String title, String type, String key, String duration, int hidden, int tagId) {
        JsonObject v = record("title", title, "type", type, "key", key, "url", "https://www.youtube.com/watch?v=" + key,
            "thumbnailUrl", "", "duration", duration, "folderId", "-1", "createdByName", "Asha Verma");
        if (batchCode != null) v.addProperty("batchCode", batchCode);
        v.addProperty("isHidden", hidden);
        v.addProperty("isLive", "youtube-live".equals(type) ? 1 : 0);
        v.add("tags", JsonParser.parseString("[{\"id\":" + tagId + "}]"));
        return v;
    }

    private static boolean isTutor(Request r) {
        JsonObject user = r.user();
        return user != null && user.get("type").getAsInt() == 3;
    }

    /** Tags ids of a record, with their names filled from the tags kept. */
    private static JsonArray tags(Store store, JsonObject o) {
        JsonArray out = new JsonArray();
        if (o.has("tags") && o.get("tags").isJsonArray()) for (JsonElement t : o.getAsJsonArray("tags")) {
            int id = t.isJsonObject() ? t.getAsJsonObject().get("id").getAsInt() : t.getAsInt();
            JsonObject tag = store.find("resourceTags", id);
            if (tag != null) out.add(tag.deepCopy());
        }
        return out;
    }

    private static boolean tagged(Store store, JsonObject o, Set<Integer> wanted) {
        if (wanted.isEmpty()) return true;
        for (JsonElement t : tags(store, o)) if (wanted.contains(t.getAsJsonObject().get("id").getAsInt())) return true;
        return false;
    }

    private static Response addVideo(Store store, Request r, String batchCode) {
        if (!isTutor(r)) return Response.error(403, "Only tutors can add videos");
        JsonObject b = r.body();
        if (str(b, "url") == null || str(b, "title") == null) return Response.error(400, "Invalid video link URL");
        JsonObject v = record("title", str(b, "title"), "type", str(b, "type"), "key", str(b, "key"), "url", str(b, "url"),
            "thumbnailUrl", str(b, "thumbnailUrl"), "duration", str(b, "duration"), "folderId", String.valueOf(b.get("parentFolderId")),
            "createdByName", r.user().get("name").getAsString());
        if (batchCode != null) v.addProperty("batchCode", batchCode);
        v.addProperty("isHidden", 0);
        v.addProperty("isLive", "youtube-live".equals(str(b, "type")) ? 1 : 0);
        v.add("tags", b.has("tags") ? b.get("tags") : new JsonArray());
        store.insert("videoResources", v);
        return Response.ok(new JsonObject());
    }

    private static void videoResources(Router router, Store store) {
        seedVideoResources(store);
        // one folder level: its folders first, then its videos; students don't see the hidden videos
        router.on("GET", "/v2/resources/videos", r -> {
            String batchCode = r.query.get("batchCode"), folderId = r.query.get("folderId");
            String search = r.query.getOrDefault("search", "").toLowerCase(), sortBy = r.query.getOrDefault("sortBy", "createdAt");
            Set<Integer> wanted = ids(r.query.get("tags"));
            boolean tutor = isTutor(r);
            List<JsonObject> folders = new ArrayList<>(), videos = new ArrayList<>();
            for (JsonObject f : store.where("folders", o -> "videos".equals(str(o, "kind")) && java.util.Objects.equals(batchCode, str(o, "batchCode"))
                    && sameFolder(o, "parentFolderId", folderId) && tagged(store, o, wanted) && str(o, "name").toLowerCase().contains(search))) {
                JsonObject row = f.deepCopy();
                row.add("tags", tags(store, f));
                folders.add(row);
            }
            for (JsonObject v : store.where("videoResources", o -> java.util.Objects.equals(batchCode, str(o, "batchCode")) && sameFolder(o, "folderId", folderId)
                    && (tutor || o.get("isHidden").getAsInt() == 0) && tagged(store, o, wanted) && str(o, "title").toLowerCase().contains(search))) {
                JsonObject row = v.deepCopy();
                row.add("tags", tags(store, v));
                videos.add(row);
            }
            if ("createdAt".equals(sortBy)) {
                folders.sort(Comparator.comparing((JsonObject o) -> o.get("id").getAsInt()).reversed());
                videos.sort(Comparator.comparing((JsonObject o) -> o.get("id").getAsInt()).reversed());
            } else {
                folders.sort(Comparator.comparing(o -> str(o, "name").toLowerCase()));
                videos.sort(Comparator.comparing(o -> str(o, "title").toLowerCase()));
            }
            List<JsonObject> rows = new ArrayList<>(folders);
            rows.addAll(videos);
            JsonArray page = Store.page(rows, r.intQuery("offset", 0), r.intQuery("limit", 20));
            JsonArray pageFolders = new JsonArray(), pageVideos = new JsonArray();
            for (JsonElement e : page) (e.getAsJsonObject().has("kind") ? pageFolders : pageVideos).add(e);
            JsonObject data = new JsonObject();
            data.add("folders", pageFolders);
            data.add("videos", pageVideos);
            data.addProperty("foldersCount", folders.size());
            data.addProperty("videoCount", videos.size());
            if (!tutor) {
                // students share a video on a card that names the org and links to the video: the batch's count of
                // videos on the template, and the WhatsApp (cta1), save (cta2) and other-apps (cta3) buttons
                JsonObject batch = store.where("batches", o -> java.util.Objects.equals(batchCode, str(o, "batchCode"))).stream().findFirst().orElse(null);
                int count = store.where("videoResources", o -> java.util.Objects.equals(batchCode, str(o, "batchCode")) && o.get("isHidden").getAsInt() == 0).size();
                JsonObject card = record("title", "Share this video", "shareText", "Watch this video", "shareUrl", "https://bright.example/videos");
                card.add("templateData", record("templateType", "template_type_1", "line3", "Bright Minds Academy", "achievedNumber", String.valueOf(count),
                        "subtitle", (count == 1 ? "video" : "videos") + (batch == null ? " to watch" : " in " + str(batch, "name")),
                        "caption", "Learning with Bright Minds Academy", "note", "Watch them on the app"));
                card.add("cta1", record("text", "WhatsApp", "textColor", "#FFFFFF", "fillColor", "#25D366", "strokeColor", "#1DA851"));
                card.add("cta2", record("text", "Save", "textColor", "#009AE0", "fillColor", "#FFFFFF", "strokeColor", "#009AE0"));
                card.add("cta3", record("text", "Other apps", "textColor", "#FFFFFF", "fillColor", "#009AE0", "strokeColor", "#007BB3"));
                data.add("shareabilityData", card);
            }
            return Response.ok(data);
        });
        router.on("GET", "/v2/tags", r -> {
            JsonObject list = new JsonObject();
            list.add("list", array(store.all("resourceTags")));
            JsonObject data = new JsonObject();
            data.add("tagsList", list);
            return new Response(200, data);
        });
        // a tutor renames a video or makes it (in)active
        router.on("PATCH", "/v2/resources/videos/{id}", r -> {
            if (!isTutor(r)) return Response.error(403, "Only tutors can change videos");
            JsonObject b = r.body(), fields = new JsonObject();
            if (b.has("title")) {
                if (str(b, "title") == null || str(b, "title").isBlank()) return Response.error(400, "Enter a valid name");
                fields.addProperty("title", str(b, "title").trim());
            }
            if (b.has("isHidden")) fields.add("isHidden", b.get("isHidden"));
            if (store.update("videoResources", r.intParam("id"), fields) == null) return Response.error(404, "No such video");
            return Response.ok(b.has("title") ? "Video renamed" : "Video updated");
        });
        router.on("DELETE", "/v2/resources/videos/{id}", r -> {
            if (!isTutor(r)) return Response.error(403, "Only tutors can delete videos");
            return store.delete("videoResources", r.intParam("id")) ? Response.ok("Video deleted") : Response.error(404, "No such video");
        });
        // the details of a YouTube link's video, as YouTube gives them to the app's server
        router.on("POST", "/v2/resources/youtube/details", r -> {
            String id = str(r.body(), "id");
            JsonArray items = new JsonArray();
            // Only the videos seeded in youtubeVideos are found here, and any other id gives an
            // empty youtubeItems list. YouTube instead gives the details of any public video by
            // its id.
            JsonObject known = store.first("youtubeVideos", o -> str(o, "videoId").equals(id));
            if (known != null) {
                JsonObject snippet = record("title", str(known, "title"), "liveBroadcastContent", str(known, "liveBroadcastContent"));
                snippet.add("thumbnails", JsonParser.parseString("{\"medium\":{\"url\":\"https://i.ytimg.com/vi/" + id + "/mqdefault.jpg\"}}"));
                JsonObject item = record("id", id);
                item.add("snippet", snippet);
                item.add("contentDetails", record("duration", str(known, "duration")));
                items.add(item);
            }
            JsonObject answer = new JsonObject(), list = new JsonObject();
            list.add("youtubeItems", items);
            answer.add("items", list);
            return new Response(200, answer);
        });
        // a tutor adds a YouTube video to the free resources, or to a batch
        router.on("POST", "/v2/resources/videos", r -> addVideo(store, r, null));
        router.on("POST", "/v2/batches/{code}/resources", r -> addVideo(store, r, r.params.get("code")));
        // a folder of videos or study material goes with what it holds
        router.on("DELETE", "/v2/folders/{id}", r -> {
            if (!isTutor(r)) return Response.error(403, "Only tutors can delete folders");
            String id = r.params.get("id");
            store.removeWhere("videoResources", o -> id.equals(str(o, "folderId")));
            return store.delete("folders", r.intParam("id")) ? Response.ok("Folder deleted") : Response.error(404, "No such folder");
        });
    }

    // ---- study material (a batch's by its id, or the org's free ones) ----

    private static JsonObject file(Integer batchId, String folderId, String name, int tagId) {
        JsonObject f = record("folderId", folderId, "fileName", name, "format", name.substring(name.lastIndexOf('.') + 1),
            "url", "/v2/study-material/documents/" + name.replace(' ', '_'), "createdByName", "Asha Verma"); // a path on this server (see studyMaterial)
        if (batchId != null) f.addProperty("batchId", batchId);
        f.add("tags", JsonParser.parseString("[{\"id\":" + tagId + "}]"));
        return f;
    }

    private static boolean sameBatch(JsonObject o, String batchId) {
        String b = str(o, "batchId");
        boolean free = b == null || b.equals("-1");
        return batchId == null || batchId.isEmpty() ? free : batchId.equals(b);
    }

    private static void studyMaterial(Router router, Store store) {
        if (store.all("studyMaterialFiles").isEmpty()) {
            store.insert("studyMaterialFiles", file(null, "0", "Algebra formulas.pdf", 1));
            store.insert("studyMaterialFiles", file(1, "0", "Chapter 1 notes.pdf", 1));
            store.insert("studyMaterialFiles", file(1, "0", "Revision plan.docx", 2));
        }
        router.on("GET", "/v2/study-material", r -> {
            String batchId = r.query.get("batchId"), folderId = r.query.getOrDefault("folderId", "0");
            String search = r.query.getOrDefault("search", "").toLowerCase(), sortBy = r.query.getOrDefault("sortBy", "createdAt");
            Set<Integer> wanted = ids(r.query.get("tags"));
            List<JsonObject> rows = new ArrayList<>();
            List<JsonObject> folders = store.where("folders", o -> "materials".equals(str(o, "kind")) && sameBatch(o, batchId)
                && folderId.equals(String.valueOf(str(o, "parentFolderId"))) && tagged(store, o, wanted) && str(o, "name").toLowerCase().contains(search));
            List<JsonObject> files = store.where("studyMaterialFiles", o -> sameBatch(o, batchId) && folderId.equals(str(o, "folderId"))
                && tagged(store, o, wanted) && str(o, "fileName").toLowerCase().contains(search));
            Comparator<JsonObject> newest = Comparator.comparing((JsonObject o) -> o.get("id").getAsInt()).reversed();
            folders.sort("createdAt".equals(sortBy) ? newest : Comparator.comparing(o -> str(o, "name").toLowerCase()));
            files.sort("createdAt".equals(sortBy) ? newest : Comparator.comparing(o -> str(o, "fileName").toLowerCase()));
            for (JsonObject f : folders) { JsonObject row = f.deepCopy(); row.add("tags", tags(store, f)); rows.add(row); }
            for (JsonObject f : files) { JsonObject row = f.deepCopy(); row.add("tags", tags(store, f)); row.add("itemId", f.get("id")); row.addProperty("url", address(r, str(f, "url"))); rows.add(row); }
            JsonArray page = Store.page(rows, r.intQuery("offset", 0), r.intQuery("limit", 20)), pageFolders = new JsonArray(), pageFiles = new JsonArray();
            for (JsonElement e : page) (e.getAsJsonObject().has("kind") ? pageFolders : pageFiles).add(e);
            JsonObject data = new JsonObject();
            data.add("folders", pageFolders);
            data.add("attachments", pageFiles);
            data.addProperty("foldersCount", folders.size());
            data.addProperty("attachmentsCount", files.size());
            JsonObject batch = batchId == null ? null : store.find("batches", Integer.parseInt(batchId));
            if (batch != null && str(batch, "batchStudyMaterialUrl") != null && !str(batch, "batchStudyMaterialUrl").isEmpty()) {
                data.add("studyMaterialUrl", record("batchStudyMaterialUrl", str(batch, "batchStudyMaterialUrl"), "name", "Study material link",
                    "createdByName", str(batch, "studyMaterialLinkBy")));
            }
            return Response.ok(data);
        });
        // a seeded file's address (its url on this server): one small PDF, the course documents', for every seeded file
        router.open("GET", "/v2/study-material/documents/{name}", r -> {
            if (store.first("studyMaterialFiles", f -> r.path.equals(str(f, "url"))) == null) return Response.error(404, "No such file");
            try (java.io.InputStream in = CoursesRoutes.class.getClassLoader().getResourceAsStream("media/course/document.pdf")) {
                return Response.file("application/pdf", in.readAllBytes());
            } catch (java.io.IOException e) {
                return Response.error(500, e.getMessage());
            }
        });
        // a tutor saves the files just uploaded into the folder
        router.on("POST", "/v2/study-material/files", r -> {
            if (!isTutor(r)) return Response.error(403, "Only tutors can add study material");
            JsonObject b = r.body();
            for (JsonElement e : b.getAsJsonArray("attachments")) {
                JsonObject a = e.getAsJsonObject(), f = record("folderId", b.get("folderId").getAsString(), "fileName", str(a, "fileName"),
                    "format", str(a, "format"), "url", str(a, "url"), "createdByName", r.user().get("name").getAsString());
                if (b.has("batchId") && !b.get("batchId").isJsonNull()) f.add("batchId", b.get("batchId"));
                store.insert("studyMaterialFiles", f);
            }
            return Response.ok("Files added");
        });
        router.on("PATCH", "/v2/study-material/files/{id}", r -> {
            if (!isTutor(r)) return Response.error(403, "Only tutors can rename files");
            String name = str(r.body(), "fileName");
            if (name == null || name.isBlank() || name.startsWith(".")) return Response.error(400, "Enter a valid name");
            JsonObject fields = new JsonObject();
            fields.addProperty("fileName", name);
            return store.update("studyMaterialFiles", r.intParam("id"), fields) == null ? Response.error(404, "No such file") : Response.ok("File renamed");
        });
        router.on("DELETE", "/v2/study-material/files/{id}", r -> {
            if (!isTutor(r)) return Response.error(403, "Only tutors can delete files");
            return store.delete("studyMaterialFiles", r.intParam("id")) ? Response.ok("File deleted") : Response.error(404, "No such file");
        });
        router.on("PATCH", "/v2/study-material/batches/{batchId}/link", r -> {
            if (!isTutor(r)) return Response.error(403, "Only tutors can set the link");
            JsonObject fields = new JsonObject();
            fields.addProperty("batchStudyMaterialUrl", str(r.body(), "batchStudyMaterialUrl"));
            fields.addProperty("studyMaterialLinkBy", r.user().get("name").getAsString());
            return store.update("batches", r.intParam("batchId"), fields) == null ? Response.error(404, "No such batch") : Response.ok("Link saved");
        });
    }
}
