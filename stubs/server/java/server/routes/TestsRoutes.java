package server.routes;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import server.Router;
import server.Router.Request;
import server.Router.Response;
import server.Store;

/**
 * Tests, marks and stats; a student's batches, profile and performance; homework; a batch's or a
 * course's students; the video store's tabs. Chapters, topics, store tabs and a sample test are
 * added to the store here (setup) rather than in seed.json.
 */
public class TestsRoutes implements Router.Routes {
    private static final int STUDENT = 1, PARENT = 2, TUTOR = 3;

    private Store store;

    @Override
    public void register(Router router, Store store) {
        this.store = store;
        setup();
        // tests, marks, stats
        router.on("GET", "/v2/batches/{batchId}/chapters", r -> Response.ok(arr(store.where("chapters", c -> i(c, "batchId") == r.intParam("batchId")))));
        router.on("GET", "/v2/batches/{batchId}/chapters/{chapterId}/topics", this::topics);
        router.on("GET", "/v2/batches/{batchId}/tests", r -> {
            JsonObject body = obj("status", "success", "data", arr(testsOf(r.intParam("batchId"))));
            JsonObject batch = store.find("batches", r.intParam("batchId"));
            if (batch == null) return Response.error(404, "No such batch");
            body.addProperty("canManage", isBatchTutor(r.user(), batch) ? 1 : 0);
            body.add("batch", obj("batchId", batch.get("id"), "batchCode", batch.get("batchCode"), "name", batch.get("name"), "createdDate", BatchesRoutes.appDate(s(batch, "createdAt"))));
            return new Response(200, body);
        });
        router.on("POST", "/v2/tests", this::createTest);
        router.on("GET", "/v2/batchTests/{id}/stats", this::stats);
        router.on("POST", "/v2/batchTests/{id}/sections", this::uploadSections);
        router.on("POST", "/v2/batchTests/{id}/marks", this::uploadMarks);
        router.on("GET", "/v2/batchTests/{id}/leaderboard", this::leaderboard);
        // a student's batches
        router.on("GET", "/v2/students/batches", this::studentBatches);
        router.on("POST", "/v2/students/batches/join", this::joinBatch);
        // profile and performance
        router.on("GET", "/v2/students/{userId}/profile", this::profile);
        router.on("PUT", "/v2/users/{userId}/image", r -> {
            JsonObject user = store.find("users", r.intParam("userId"));
            if (user == null) return Response.error(404, "No such user");
            // the user's own photo, or a tutor of the user's org
            JsonObject me = r.user();
            if (me == null || (i(me, "id") != i(user, "id") && (i(me, "type") != 3 || i(me, "orgId") != i(user, "orgId"))))
                return Response.error(403, "Not allowed to change this photo");
            user.addProperty("imageUrl", s(r.body(), "imageUrl"));
            return Response.ok("Profile image updated");
        });
        router.on("POST", "/v2/students/{userId}/performance", this::performance);
        router.on("GET", "/v2/students/{userId}/profile/batches", r -> Response.ok(arr(mapList(batchesOfUser(r.intParam("userId")), b -> obj("batchId", b.get("id"), "name", b.get("name"), "batchCode", b.get("batchCode"))))));
        router.on("GET", "/v2/students/{userId}/profile/courses", r -> Response.ok(new JsonArray()));
        // video store
        router.on("GET", "/v2/videostore/tabs", r -> Response.ok(obj("tabs", arr(mapList(store.all("storeTabs"), t -> CoursesRoutes.storeTab(store, t))), "helpVideos", arr(store.all("helpVideos")))));
        // homework
        router.on("GET", "/v2/batches/{batchId}/homework", this::homeworkList);
        router.on("POST", "/v2/homework", r -> saveHomework(r, false));
        router.on("POST", "/v2/homework/add", r -> saveHomework(r, false));
        router.on("PUT", "/v2/homework", r -> saveHomework(r, true));
        router.on("POST", "/v2/homework/submit", this::submitHomework);
        router.on("GET", "/v2/homework/{id}", r -> {
            JsonObject hw = store.find("homework", r.intParam("id"));
            return hw == null ? Response.error(404, "No such homework") : Response.ok(homeworkDetail(hw, studentOf(FeedCards.viewed(store, r))));
        });
        router.on("POST", "/v2/homework/{id}/mark", r -> {
            JsonObject hw = store.find("homework", r.intParam("id"));
            if (hw == null) return Response.error(404, "No such homework");
            hw.addProperty("isMarked", 1);
            return Response.ok("Marked");
        });
        router.on("DELETE", "/v2/homework/{id}", r -> {
            JsonObject hw = store.find("homework", r.intParam("id"));
            if (hw == null) return Response.error(404, "No such homework");
            if (!isBatchTutor(r.user(), store.find("batches", i(hw, "batchId")))) return Response.error(403, "You don't have access to delete this assignment");
            store.delete("homework", i(hw, "id"));
            store.removeWhere("hwSubmissions", sub -> i(sub, "homeworkId") == i(hw, "id"));
            return Response.ok("Deleted");
        });
        router.on("GET", "/v2/homework/{id}/students", this::homeworkStudents);
        router.on("POST", "/v2/homework/{id}/students/status", r -> setSubmissionStatus(r.intParam("id"), ids(r.body().getAsJsonArray("students")), "approved"));
        router.on("POST", "/v2/homework/{id}/approve", this::bulkApprove);
        router.on("GET", "/v2/homework/{id}/students/{studentId}", r -> {
            JsonObject sub = submission(r.intParam("id"), r.intParam("studentId"));
            if (sub == null) return Response.error(404, "No submission");
            JsonObject out = sub.deepCopy();
            out.addProperty("name", studentName(r.intParam("studentId")));
            return Response.ok(out);
        });
        router.on("PUT", "/v2/homework/{id}/students/{studentId}/status", r -> setSubmissionStatus(r.intParam("id"), List.of(r.intParam("studentId")), s(r.body(), "status")));
        router.on("POST", "/v2/homework/{id}/students/{studentId}/remind", r -> {
            JsonObject sub = submission(r.intParam("id"), r.intParam("studentId"));
            if (sub == null) return Response.error(404, "No submission");
            sub.addProperty("reminders", (sub.has("reminders") ? i(sub, "reminders") : 0) + 1);
            return Response.ok("Reminder sent");
        });
        // signed upload URLs: "uploadSignedUrl" is the name the file is PUT under (v2/uploads/{key}), "key" the address it is then served at
        router.on("POST", "/v2/upload/signed", r -> {
            JsonArray data = new JsonArray();
            int count = r.body().has("count") ? i(r.body(), "count") : 1;
            for (int n = 0; n < count; n++) {
                String name = System.nanoTime() + "_" + n + "." + s(r.body(), "extension");
                JsonObject url = obj("key", "http://" + r.headers.get("host") + "/v2/uploads/" + name);
                url.addProperty("uploadSignedUrl", name);
                data.add(url);
            }
            return Response.ok(data);
        });
        // a batch's or a course's students
        router.on("GET", "/v2/batches/{code}/students", this::batchStudents);
        router.on("GET", "/v2/courses/{id}/students", r -> Response.ok(studentPage(r, ids(courseStudentIds(r.intParam("id"))))));
        router.on("POST", "/v2/batches/students/status", this::studentStatus);
        router.on("POST", "/v2/batches/{code}/requests", this::joinRequests);
        router.on("DELETE", "/v2/batches/{code}/students/{studentId}", r -> {
            JsonObject batch = batchByCode(r.params.get("code"));
            if (batch == null || !BatchesRoutes.managesStudents(store, batch, r.user())) return Response.error(403, "Only the batch's owner, or a co-owner allowed to manage students, removes its students");
            removeId(batch, "studentIds", r.intParam("studentId"));
            removeId(batch, "inactiveStudentIds", r.intParam("studentId"));
            return Response.ok("Student removed");
        });
    }

    // ---------------------------------------------------------------- setup (this part's data)

    private void setup() {
        for (JsonObject b : store.all("batches")) {
            for (String ch : new String[]{"Algebra", "Geometry", "Statistics"}) {
                JsonObject c = store.insert("chapters", obj("batchId", b.get("id"), "name", ch));
                store.insert("topics", obj("chapterId", c.get("id"), "name", ch + " practice test", "onlineTestType", 1, "tutorId", b.get("ownerTutorId")));
                store.insert("topics", obj("chapterId", c.get("id"), "name", ch + " mock test", "onlineTestType", 1));
            }
        }
        // The store's courses are all "featured"; its filter ids are the course list's (1 free, 2 paid).
        store.insert("storeTabs", obj("tabName", "Featured", "tabCategory", "featured", "filters", arrOf(obj("id", 1, "name", "Free"), obj("id", 2, "name", "Paid")), "categories", new JsonArray()));
        store.insert("helpVideos", obj("type", "store_center", "buttonText", "How to buy a course", "deeplink", "SCREEN_STORE"));
        store.insert("helpVideos", obj("type", "add_assignment", "buttonText", "How to add an assignment"));
        JsonObject first = store.find("batches", 1);
        if (first != null) {
            JsonObject test = obj("batchId", 1, "batchCode", first.get("batchCode"), "testName", "Unit test 1", "testType", 2, "onlineTestType", 0, "tutorName", "Asha Verma", "startTime", "2026-09-01T09:00:00.000Z", "maxMarks", 0, "studentIds", first.get("studentIds").deepCopy());
            store.insert("batchTests", test);
            // Meera's marked tests of the batch: her dashboard and her performance list them
            for (Object[] t : new Object[][]{{"Algebra unit test", 2, 0, "2026-11-02T10:00:00.000Z", "2026-11-02T11:00:00.000Z", 50, 42}, {"Geometry quiz", 1, 1, "2026-11-09T10:00:00.000Z", "2026-11-09T10:30:00.000Z", 25, 18}}) {
                JsonObject marked = store.insert("batchTests", obj("batchId", 1, "batchCode", first.get("batchCode"), "testName", t[0], "testType", t[1], "onlineTestType", t[2], "tutorName", "Asha Verma",
                    "startTime", t[3], "endTime", t[4], "maxMarks", t[5], "studentIds", first.get("studentIds").deepCopy()));
                store.insert("testMarks", obj("batchTestId", marked.get("id"), "studentId", 1, "marks", t[6], "isPresent", 1));
            }
            JsonObject hw = obj("batchId", 1, "topic", "Quadratic equations worksheet", "tutorName", "Asha Verma", "createdAt", "2026-09-02T09:00:00.000Z", "submissionDate", "2026-09-09T09:00:00.000Z", "category", "ongoing", "studentIds", first.get("studentIds").deepCopy());
            store.insert("homework", hw);
            for (int sid : ids(first.getAsJsonArray("studentIds"))) store.insert("hwSubmissions", obj("homeworkId", hw.get("id"), "studentId", sid, "status", sid == 1 ? "submitted" : "pending"));
            store.insert("joinRequests", obj("batchId", 1, "studentId", 3));
        }
    }

    // ---------------------------------------------------------------- tests, marks, stats

    private Response topics(Request r) {
        int chapterId = r.intParam("chapterId");
        JsonObject user = r.user();
        JsonObject tutor = user == null ? null : store.first("tutors", t -> i(t, "userId") == i(user, "id"));
        List<JsonObject> all = store.where("topics", t -> i(t, "chapterId") == chapterId);
        List<JsonObject> own = new ArrayList<>();
        for (JsonObject t : all) if (tutor != null && t.has("tutorId") && i(t, "tutorId") == i(tutor, "id")) own.add(t);
        return Response.ok(obj("tutorTopics", arr(own), "allTopics", arr(all)));
    }

    /** A test is upcoming before its start, ongoing until its end (a day after start if none), then completed. */
    private JsonObject withDateType(JsonObject t) {
        JsonObject out = t.deepCopy();
        out.add("batchTestId", t.get("id"));
        Instant now = Instant.now();
        Instant start = time(s(t, "startTime"));
        Instant end = t.has("endTime") && !t.get("endTime").isJsonNull() ? time(s(t, "endTime")) : start == null ? null : start.plusSeconds(86400);
        int type = start == null || now.isBefore(start) ? 0 : end != null && now.isBefore(end) ? 1 : 2;
        out.addProperty("testDateType", type);
        return out;
    }

    private List<JsonObject> testsOf(int batchId) {
        return mapList(store.where("batchTests", t -> i(t, "batchId") == batchId), this::withDateType);
    }

    private Response createTest(Request r) {
        JsonObject body = r.body();
        JsonObject batch = body.has("batchCode") ? batchByCode(s(body, "batchCode")) : store.find("batches", i(body, "batchId"));
        if (batch == null) return Response.error(400, "Select a batch");
        if (!isBatchTutor(r.user(), batch)) return Response.error(403, "Only the batch's tutors can add tests");
        String name = s(body, "testName");
        if (i(body, "testType") == 2 && (name == null || name.trim().length() < 4)) return Response.error(400, "Enter a test name of at least 4 characters");
        if (s(body, "startTime") == null) return Response.error(400, "Select date and time");
        List<Integer> students = new ArrayList<>();
        List<Integer> selected = ids(body.getAsJsonArray("selectedIds")), unselected = ids(body.getAsJsonArray("unselectedIds"));
        for (int sid : ids(batch.getAsJsonArray("studentIds"))) {
            boolean all = !body.has("isAllSelected") || i(body, "isAllSelected") == 1;
            if (all ? !unselected.contains(sid) : selected.contains(sid)) students.add(sid);
        }
        JsonObject test = body.deepCopy();
        test.remove("id");
        test.add("batchId", batch.get("id"));
        test.add("batchCode", batch.get("batchCode"));
        test.addProperty("batchName", s(batch, "name"));
        test.addProperty("tutorName", s(r.user(), "name"));
        test.add("studentIds", intArr(students));
        if (!test.has("maxMarks")) test.addProperty("maxMarks", 0);
        test.addProperty("createdAt", now());
        return Response.ok(withDateType(store.insert("batchTests", test)));
    }

    private JsonObject marksOf(int testId, int studentId) {
        return store.first("testMarks", m -> i(m, "batchTestId") == testId && i(m, "studentId") == studentId);
    }

    private Response stats(Request r) {
        JsonObject test = store.find("batchTests", r.intParam("id"));
        if (test == null) return Response.error(404, "No such test");
        double max = d(test, "maxMarks");
        List<JsonObject> rows = new ArrayList<>();
        int appeared = 0;
        double total = 0;
        int[] grades = new int[6];
        for (int sid : ids(test.getAsJsonArray("studentIds"))) {
            JsonObject m = marksOf(i(test, "id"), sid);
            JsonObject row = obj("studentId", sid, "name", studentName(sid));
            if (m != null && m.has("marks") && !m.get("marks").isJsonNull()) {
                double marks = d(m, "marks");
                row.addProperty("marks", marks);
                row.add("sectionsList", m.get("sectionsList"));
                String grade = grade(max == 0 ? 0 : marks / max);
                row.addProperty("grade", grade);
                grades[grade.charAt(0) - 'A']++;
                appeared++;
                total += marks;
            } else {
                row.addProperty("isPresent", m == null ? 1 : 0);
                if (m == null) row.add("sectionsList", test.has("testSections") ? test.get("testSections").deepCopy() : new JsonArray());
            }
            rows.add(row);
        }
        List<JsonObject> ranked = new ArrayList<>(rows);
        ranked.removeIf(o -> !o.has("marks"));
        ranked.sort(Comparator.comparingDouble((JsonObject o) -> -d(o, "marks")));
        for (int k = 0; k < ranked.size(); k++) ranked.get(k).addProperty("rank", k + 1);
        String sortBy = r.query.getOrDefault("sortBy", "");
        boolean asc = r.intQuery("asc", 1) == 1;
        if (sortBy.equals("name")) rows.sort(Comparator.comparing((JsonObject o) -> s(o, "name")));
        if (sortBy.equals("scoredMarks")) rows.sort(Comparator.comparingDouble((JsonObject o) -> o.has("marks") ? d(o, "marks") : -1));
        if (!asc) java.util.Collections.reverse(rows);
        JsonObject stats = obj("maxMarks", max, "appearedStudents", appeared, "totalStudents", rows.size(),
                "avgMarks", appeared == 0 ? 0 : total / appeared, "isSectionsEnabled", test.has("testSections") && test.getAsJsonArray("testSections").size() > 0 ? 1 : 0,
                "grades", obj("a", grades[0], "b", grades[1], "c", grades[2], "d", grades[3], "e", grades[4], "f", grades[5]),
                "testDetails", obj("testId", test.get("id")));
        stats.add("testSections", test.has("testSections") ? test.get("testSections") : new JsonArray());
        if (appeared > 0) stats.addProperty("avgGrade", grade(max == 0 ? 0 : total / appeared / max));
        stats.add("students", Store.page(rows, r.intQuery("offset", 0), r.intQuery("limit", 20)));
        return Response.ok(stats);
    }

    private static String grade(double ratio) {
        return ratio >= 0.9 ? "A" : ratio >= 0.75 ? "B" : ratio >= 0.6 ? "C" : ratio >= 0.45 ? "D" : ratio >= 0.33 ? "E" : "F";
    }

    /** Max marks, and the sections when there are any: at least 2, each named, adding up to the max. */
    private Response uploadSections(Request r) {
        JsonObject test = store.find("batchTests", r.intParam("id"));
        if (test == null) return Response.error(404, "No such test");
        if (!isBatchTutor(r.user(), store.find("batches", i(test, "batchId")))) return Response.error(403, "Only the batch's tutors can enter marks");
        JsonObject body = r.body();
        double max = d(body, "maxMarks");
        if (max <= 0) return Response.error(400, "Max marks should be greater than zero");
        JsonArray sections = body.has("sections") && body.get("sections").isJsonArray() ? body.getAsJsonArray("sections") : new JsonArray();
        if (sections.size() == 1) return Response.error(400, "At least 2 sections are required");
        double sum = 0;
        for (JsonElement e : sections) {
            JsonObject sec = e.getAsJsonObject();
            if (s(sec, "sectionName") == null || !sec.has("maxMarks") || sec.get("maxMarks").isJsonNull()) return Response.error(400, "Enter name and marks of all sections");
            sum += d(sec, "maxMarks");
        }
        if (sections.size() > 0 && Math.abs(sum - max) > 0.001) return Response.error(400, "Sections should add up to the max marks");
        test.addProperty("maxMarks", max);
        test.add("testSections", sections);
        return Response.ok("Max marks saved");
    }

    /** Each present student's marks must lie within 0..max; absent students get null marks. */
    private Response uploadMarks(Request r) {
        JsonObject test = store.find("batchTests", r.intParam("id"));
        if (test == null) return Response.error(404, "No such test");
        if (!isBatchTutor(r.user(), store.find("batches", i(test, "batchId")))) return Response.error(403, "Only the batch's tutors can enter marks");
        JsonObject body = r.body();
        double max = body.has("maxMarks") ? d(body, "maxMarks") : d(test, "maxMarks");
        if (max <= 0) return Response.error(400, "Max marks should be greater than zero");
        JsonArray marks = body.has("marks") ? body.getAsJsonArray("marks") : new JsonArray();
        for (JsonElement e : marks) {
            JsonObject m = e.getAsJsonObject();
            boolean present = !m.has("marks") || m.get("marks").isJsonNull() ? false : i(m, "isPresent") != 0;
            if (present && (d(m, "marks") < 0 || d(m, "marks") > max)) return Response.error(400, "Marks cannot be greater than total marks");
        }
        test.addProperty("maxMarks", max);
        test.addProperty("marksSms", body.has("sendSms") && body.get("sendSms").getAsBoolean() ? 1 : 0);
        for (JsonElement e : marks) {
            JsonObject m = e.getAsJsonObject();
            int sid = i(m, "studentId");
            JsonObject row = marksOf(i(test, "id"), sid);
            if (row == null) row = store.insert("testMarks", obj("batchTestId", test.get("id"), "studentId", sid));
            boolean present = m.has("marks") && !m.get("marks").isJsonNull() && i(m, "isPresent") != 0;
            row.add("marks", present ? m.get("marks") : null);
            row.addProperty("isPresent", present ? 1 : 0);
            row.add("sectionsList", m.has("sectionsList") ? m.get("sectionsList") : new JsonArray());
        }
        return Response.ok("Marks uploaded");
    }

    private Response leaderboard(Request r) {
        JsonObject test = store.find("batchTests", r.intParam("id"));
        if (test == null) return Response.error(404, "No such test");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject m : store.where("testMarks", m -> i(m, "batchTestId") == i(test, "id") && m.has("marks") && !m.get("marks").isJsonNull()))
            rows.add(obj("name", studentName(i(m, "studentId")), "scoredMarks", m.get("marks"), "accuracy", String.valueOf(Math.round(d(test, "maxMarks") == 0 ? 0 : 100 * d(m, "marks") / d(test, "maxMarks")))));
        rows.sort(Comparator.comparingDouble((JsonObject o) -> -d(o, "scoredMarks")));
        for (int k = 0; k < rows.size(); k++) rows.get(k).addProperty("rank", k + 1);
        return Response.ok(arr(rows));
    }

    // ---------------------------------------------------------------- a student's batches, profile

    private JsonObject studentOf(JsonObject user) {
        return user == null ? null : store.first("students", s -> i(s, "userId") == i(user, "id"));
    }

    private List<JsonObject> batchesOfUser(int userId) {
        JsonObject student = store.first("students", s -> i(s, "userId") == userId);
        if (student == null) return new ArrayList<>();
        return store.where("batches", b -> ids(b.getAsJsonArray("studentIds")).contains(i(student, "id")));
    }

    private Response studentBatches(Request r) {
        JsonObject tutorPage = BatchesRoutes.tutorBatches(store, r); // --- batches: a tutor's list shares this call
        if (tutorPage != null) return Response.ok(tutorPage);
        int uid = i(FeedCards.viewed(store, r), "id"); // a parent's: the child he views
        String q = r.query.getOrDefault("search", "").toLowerCase();
        List<JsonObject> batches = batchesOfUser(uid);
        batches.removeIf(b -> !q.isEmpty() && !s(b, "name").toLowerCase().contains(q) && !s(b, "batchCode").toLowerCase().contains(q));
        if ("batchName".equals(r.query.get("sortBy"))) batches.sort(Comparator.comparing((JsonObject b) -> s(b, "name")));
        else batches.sort(Comparator.comparing((JsonObject b) -> s(b, "createdAt")).reversed());
        List<JsonObject> list = mapList(batches, b -> obj("batchId", b.get("id"), "batchCode", b.get("batchCode"), "name", b.get("name"), "subject", b.get("subject"),
                "createdDate", BatchesRoutes.appDate(s(b, "createdAt"))));
        return Response.ok(obj("batchList", Store.page(list, r.intQuery("offset", 0), r.intQuery("limit", 30)), "totalCount", list.size()));
    }

    private Response joinBatch(Request r) {
        JsonObject student = studentOf(r.user());
        if (student == null) return Response.error(403, "Only students can join a batch");
        String code = s(r.body(), "batchCode");
        JsonObject batch = store.first("batches", b -> code != null && s(b, "batchCode").equalsIgnoreCase(code));
        if (batch == null) return Response.error(404, "No batch with this code");
        if (ids(batch.getAsJsonArray("studentIds")).contains(i(student, "id"))) return Response.error(400, "You are already in this batch");
        if (store.first("joinRequests", j -> i(j, "batchId") == i(batch, "id") && i(j, "studentId") == i(student, "id")) == null)
            store.insert("joinRequests", obj("batchId", batch.get("id"), "studentId", student.get("id")));
        return Response.ok("Request sent to the tutor of " + s(batch, "name"));
    }

    private Response profile(Request r) {
        JsonObject user = store.find("users", r.intParam("userId"));
        if (user == null) return Response.error(404, "No such user");
        JsonObject student = store.first("students", s -> i(s, "userId") == i(user, "id"));
        JsonObject meta = obj("userId", user.get("id"), "name", user.get("name"), "type", user.get("type"), "imageUrl", user.get("imageUrl"),
                "mobile", user.get("mobile"), "email", user.get("email")); // the Batches tab adds the student to batches by these
        if (student != null) meta.add("studentId", student.get("id"));
        JsonArray tabs = new JsonArray();
        for (String[] t : new String[][]{{"info", "Info"}, {"batches", "Batches"}, {"courses", "Courses"}, {"performance", "Performance"}, {"payments", "Payments"}, {"assignments", "Assignments"}}) {
            JsonObject tab = obj("tabName", t[0], "tabNameToShow", t[1], "tabCategory", String.valueOf(tabs.size() + 1)); // the app reads a category id
            if (t[0].equals("performance")) {
                JsonArray filters = new JsonArray();
                for (String key : new String[]{"dateRange", "testType", "batchIdColl"}) filters.add(obj("key", key));
                tab.add("subTabs", arrOf(obj("id", 2, "name", "Batch test", "filters", filters)));
            }
            if (t[0].equals("assignments")) tab.add("filters", arr(mapList(List.of("dateRange", "testType", "batchIdColl", "courses"), k -> obj("key", k)))); // --- fees: the tab's filter sheet
            tabs.add(tab);
        }
        return Response.ok(obj("metaData", meta, "tabs", tabs));
    }

    /** The student's marked tests, filtered by batch, test type and date range when given. */
    private Response performance(Request r) {
        JsonObject student = store.first("students", s -> i(s, "userId") == r.intParam("userId"));
        if (student == null) return Response.ok(obj("performanceData", new JsonArray()));
        JsonObject f = r.body();
        List<Integer> batchIds = ids(f.getAsJsonArray("batchIdColl")), types = ids(f.getAsJsonArray("testType"));
        String from = s(f, "startDate"), to = s(f, "endDate");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : markedTests(store, i(student, "id"))) {
            if ((!batchIds.isEmpty() && !batchIds.contains(i(row, "batchId"))) || (!types.isEmpty() && !types.contains(i(row, "testType")))) continue;
            String start = s(row, "startTime");
            if ((from != null && start != null && start.compareTo(from) < 0) || (to != null && start != null && start.compareTo(to) > 0)) continue;
            out.add(row);
        }
        return Response.ok(obj("performanceData", arr(out)));
    }

    /** A student's marked tests with the marks (as performance and the student's dashboard list them). */
    static List<JsonObject> markedTests(Store store, int studentId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : store.where("testMarks", m -> i(m, "studentId") == studentId && m.has("marks") && !m.get("marks").isJsonNull())) {
            JsonObject t = store.find("batchTests", i(m, "batchTestId"));
            if (t != null) out.add(obj("batchTestId", t.get("id"), "batchId", t.get("batchId"), "testName", t.get("testName"), "tutorName", t.get("tutorName"), "testType", t.get("testType"),
                    "onlineTestType", t.get("onlineTestType"), "batchName", t.get("batchName"), "startTime", t.get("startTime"), "endTime", t.get("endTime"),
                    "scoredMarks", m.get("marks"), "maxMarks", t.get("maxMarks")));
        }
        return out;
    }

    // ---------------------------------------------------------------- homework

    private Response homeworkList(Request r) {
        int batchId = r.intParam("batchId");
        JsonObject batch = store.find("batches", batchId);
        if (batch == null) return Response.error(404, "No such batch");
        JsonObject student = studentOf(FeedCards.viewed(store, r)); // a parent's: the child he views
        String q = r.query.getOrDefault("search", "").toLowerCase();
        List<JsonObject> list = store.where("homework", h -> i(h, "batchId") == batchId && (q.isEmpty() || s(h, "topic").toLowerCase().contains(q))
                && (student == null || ids(h.getAsJsonArray("studentIds")).contains(i(student, "id"))));
        String sort = r.query.getOrDefault("sortBy", "submissionDate");
        list.sort(Comparator.comparing((JsonObject h) -> sort.equals("createdAt") ? s(h, "createdAt") : s(h, "category") + s(h, "submissionDate")));
        List<JsonObject> rows = mapList(list, h -> {
            JsonObject row = h.deepCopy();
            row.addProperty("categoryType", s(h, "category"));
            JsonObject sub = student == null ? null : submission(i(h, "id"), i(student, "id"));
            row.addProperty("statusToShow", sub != null ? s(sub, "status") : submitted(h) + " submitted");
            row.addProperty("statusColor", "#1e88f5");
            return row;
        });
        return Response.ok(obj("homework", Store.page(rows, r.intQuery("offset", 0), r.intQuery("limit", 20)),
                "totalStudentsInBatch", batch.getAsJsonArray("studentIds").size()));
    }

    private int submitted(JsonObject hw) {
        return store.where("hwSubmissions", sub -> i(sub, "homeworkId") == i(hw, "id") && !"pending".equals(s(sub, "status"))).size();
    }

    /** A homework, with the viewed student's submission of it (none for a tutor). */
    private JsonObject homeworkDetail(JsonObject hw, JsonObject student) {
        JsonObject d = hw.deepCopy();
        JsonObject sub = student == null ? null : submission(i(hw, "id"), i(student, "id"));
        if (sub != null) d.add("submission", sub.deepCopy());
        d.addProperty("submittedCount", submitted(hw));
        d.addProperty("totalStudents", hw.getAsJsonArray("studentIds").size());
        return d;
    }

    /** Tutors of the batch create and update homework; the whole batch is assigned unless students are named. */
    private Response saveHomework(Request r, boolean update) {
        JsonObject body = r.body();
        JsonObject hw = update ? store.find("homework", i(body, "homeworkId")) : null;
        if (update && hw == null) return Response.error(404, "No such homework");
        JsonObject batch = store.find("batches", update ? i(hw, "batchId") : i(body, "batchId"));
        if (batch == null) return Response.error(400, "Select a batch");
        if (!isBatchTutor(r.user(), batch)) return Response.error(403, "You don't have access to manage assignments of this batch");
        if (s(body, "topic") == null || s(body, "topic").isBlank()) return Response.error(400, "Enter a topic");
        if (update) {
            store.update("homework", i(hw, "id"), body);
            return Response.ok("Updated");
        }
        JsonObject record = body.deepCopy();
        record.add("batchId", batch.get("id"));
        record.addProperty("tutorName", s(r.user(), "name"));
        record.addProperty("createdAt", now());
        record.addProperty("category", "ongoing");
        record.add("studentIds", body.has("studentIds") ? body.get("studentIds") : batch.get("studentIds").deepCopy());
        store.insert("homework", record);
        for (int sid : ids(record.getAsJsonArray("studentIds"))) store.insert("hwSubmissions", obj("homeworkId", record.get("id"), "studentId", sid, "status", "pending"));
        return Response.ok("Added");
    }

    private Response submitHomework(Request r) {
        JsonObject student = studentOf(r.user());
        if (student == null) return Response.error(403, "Only students submit homework");
        JsonObject sub = submission(i(r.body(), "homeworkId"), i(student, "id"));
        if (sub == null) return Response.error(404, "This homework is not assigned to you");
        sub.addProperty("status", "submitted");
        sub.addProperty("submittedAt", now());
        if (r.body().has("attachments")) sub.add("attachments", r.body().get("attachments"));
        return Response.ok("Submitted");
    }

    private JsonObject submission(int hwId, int studentId) {
        return store.first("hwSubmissions", sub -> i(sub, "homeworkId") == hwId && i(sub, "studentId") == studentId);
    }

    private Response homeworkStudents(Request r) {
        int hwId = r.intParam("id");
        String status = r.query.get("status"), q = r.query.getOrDefault("search", "").toLowerCase();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject sub : store.where("hwSubmissions", sub -> i(sub, "homeworkId") == hwId && (status == null || status.equals(s(sub, "status"))))) {
            String name = studentName(i(sub, "studentId"));
            if (q.isEmpty() || name.toLowerCase().contains(q)) rows.add(obj("studentId", sub.get("studentId"), "name", name, "status", sub.get("status"), "submittedAt", sub.get("submittedAt")));
        }
        return Response.ok(obj("totalCount", rows.size(), "students", Store.page(rows, r.intQuery("offset", 0), r.intQuery("limit", 20))));
    }

    private Response setSubmissionStatus(int hwId, List<Integer> studentIds, String status) {
        int n = 0;
        for (int sid : studentIds) {
            JsonObject sub = submission(hwId, sid);
            if (sub != null) { sub.addProperty("status", status); n++; }
        }
        return n == 0 ? Response.error(404, "No such submission") : Response.ok("Status updated");
    }

    private Response bulkApprove(Request r) {
        JsonObject b = r.body();
        List<Integer> selected = ids(b.getAsJsonArray("selectedStudents")), unselected = ids(b.getAsJsonArray("unselectedStudents"));
        boolean all = b.has("isAllSelected") && b.get("isAllSelected").getAsBoolean();
        List<Integer> targets = new ArrayList<>();
        for (JsonObject sub : store.where("hwSubmissions", sub -> i(sub, "homeworkId") == r.intParam("id") && "submitted".equals(s(sub, "status"))))
            if (all ? !unselected.contains(i(sub, "studentId")) : selected.contains(i(sub, "studentId"))) targets.add(i(sub, "studentId"));
        return targets.isEmpty() ? Response.error(400, "Select students to approve") : setSubmissionStatus(r.intParam("id"), targets, "approved");
    }

    // ---------------------------------------------------------------- a batch's or a course's students

    private Response batchStudents(Request r) {
        JsonObject batch = batchByCode(r.params.get("code"));
        if (batch == null) return Response.error(404, "No such batch");
        boolean active = r.intQuery("isActive", 1) == 1;
        List<Integer> sids = ids(batch.getAsJsonArray("studentIds"));
        List<Integer> inactive = ids(batch.getAsJsonArray("inactiveStudentIds"));
        sids.removeIf(sid -> inactive.contains(sid) == active);
        JsonObject page = studentPage(r, sids);
        page.addProperty("pendingRequests", store.where("joinRequests", j -> i(j, "batchId") == i(batch, "id")).size());
        return Response.ok(page);
    }

    private JsonArray courseStudentIds(int courseId) {
        JsonObject course = store.find("courses", courseId);
        return course != null && course.has("studentIds") ? course.getAsJsonArray("studentIds") : new JsonArray();
    }

    private JsonObject studentPage(Request r, List<Integer> sids) {
        String q = r.query.getOrDefault("search", "").toLowerCase();
        List<JsonObject> rows = new ArrayList<>();
        for (int sid : sids) {
            JsonObject st = store.find("students", sid);
            JsonObject u = st == null ? null : store.find("users", i(st, "userId"));
            if (u != null && (q.isEmpty() || s(u, "name").toLowerCase().contains(q)))
                rows.add(obj("id", sid, "studentId", sid, "userId", u.get("id"), "name", u.get("name"), "mobile", u.get("mobile"), "imageUrl", u.get("imageUrl")));
        }
        return obj("totalCount", rows.size(), "students", Store.page(rows, r.intQuery("offset", 0), r.intQuery("limit", 20)));
    }

    private Response studentStatus(Request r) {
        JsonObject body = r.body();
        JsonObject batch = batchByCode(s(body, "batchCode"));
        if (batch == null || !BatchesRoutes.managesStudents(store, batch, r.user())) return Response.error(403, "Only the batch's owner, or a co-owner allowed to manage students, changes a student's status");
        int sid = i(body, "studentId");
        if (!ids(batch.getAsJsonArray("studentIds")).contains(sid)) return Response.error(404, "No such student in the batch");
        removeId(batch, "inactiveStudentIds", sid);
        if (i(body, "isActive") == 0) addId(batch, "inactiveStudentIds", sid);
        return Response.ok("Status updated");
    }

    /** Accept or reject one join request, or all of them (joinAllStudents). */
    private Response joinRequests(Request r) {
        JsonObject batch = batchByCode(r.params.get("code"));
        if (batch == null || !BatchesRoutes.managesStudents(store, batch, r.user()))
            return Response.error(403, "Only the batch's tutors can answer join requests");
        JsonObject body = r.body();
        boolean accept = "accept".equals(s(body, "type"));
        boolean all = body.has("joinAllStudents") && i(body, "joinAllStudents") == 1;
        List<JsonObject> requests = store.where("joinRequests", j -> i(j, "batchId") == i(batch, "id") && (all || i(j, "studentId") == i(body, "studentId")));
        if (requests.isEmpty()) return Response.error(404, "No such join request");
        for (JsonObject j : requests) {
            if (accept) addId(batch, "studentIds", i(j, "studentId"));
            store.delete("joinRequests", i(j, "id"));
        }
        return Response.ok(accept ? "Accepted" : "Rejected");
    }

    // ---------------------------------------------------------------- helpers

    /** Now, as the app's parser reads a time (as BatchesRoutes.appDate writes it). */
    private static String now() {
        return BatchesRoutes.appDate(Instant.now().truncatedTo(java.time.temporal.ChronoUnit.MILLIS).toString());
    }

    private JsonObject batchByCode(String code) {
        return code == null ? null : store.first("batches", b -> code.equalsIgnoreCase(s(b, "batchCode")));
    }

    /** The batch's owner or one of its co-owners. */
    private boolean isBatchTutor(JsonObject user, JsonObject batch) {
        if (user == null || batch == null || i(user, "type") != TUTOR) return false;
        JsonObject tutor = store.first("tutors", t -> i(t, "userId") == i(user, "id"));
        return tutor != null && (i(batch, "ownerTutorId") == i(tutor, "id") || ids(batch.getAsJsonArray("coownerTutorIds")).contains(i(tutor, "id")));
    }

    private String studentName(int studentId) {
        JsonObject st = store.find("students", studentId);
        JsonObject u = st == null ? null : store.find("users", i(st, "userId"));
        return u == null ? "" : s(u, "name");
    }

    private static void addId(JsonObject o, String key, int id) {
        if (!o.has(key)) o.add(key, new JsonArray());
        if (!ids(o.getAsJsonArray(key)).contains(id)) o.getAsJsonArray(key).add(id);
    }

    private static void removeId(JsonObject o, String key, int id) {
        if (o != null && o.has(key)) o.add(key, intArr(ids(o.getAsJsonArray(key)).stream().filter(x -> x != id).toList()));
    }

    private static List<Integer> ids(JsonArray a) {
        List<Integer> out = new ArrayList<>();
        if (a != null) for (JsonElement e : a) out.add(e.getAsInt());
        return out;
    }

    private static JsonArray intArr(List<Integer> ids) {
        JsonArray a = new JsonArray();
        ids.forEach(a::add);
        return a;
    }

    private static JsonArray arr(List<JsonObject> items) {
        JsonArray a = new JsonArray();
        items.forEach(a::add);
        return a;
    }

    private static JsonArray arrOf(JsonObject... items) {
        return arr(List.of(items));
    }

    private static <T> List<JsonObject> mapList(List<T> in, java.util.function.Function<T, JsonObject> f) {
        List<JsonObject> out = new ArrayList<>();
        for (T t : in) out.add(f.apply(t));
        return out;
    }

    /** obj("a", 1, "b", "x", "c", jsonElement...) */
    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int k = 0; k < kv.length; k += 2) {
            Object v = kv[k + 1];
            String key = (String) kv[k];
            if (v instanceof JsonElement) o.add(key, (JsonElement) v);
            else if (v instanceof Number) o.addProperty(key, (Number) v);
            else if (v instanceof Boolean) o.addProperty(key, (Boolean) v);
            else if (v != null) o.addProperty(key, v.toString());
        }
        return o;
    }

    private static String s(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static int i(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? -1 : e.getAsInt();
    }

    private static double d(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsDouble();
    }

    private static Instant time(String iso) {
        try {
            return iso == null ? null : Instant.parse(iso);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
