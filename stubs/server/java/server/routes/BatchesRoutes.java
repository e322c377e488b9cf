package server.routes;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.List;

import server.Router;
import server.Router.Request;
import server.Router.Response;
import server.Store;

/**
 * Batches, their details and settings, co-owners, archive, attendance and timetable, on the store's
 * "batches" records (ownerTutorId, coownerTutorIds, studentIds, isArchived) and the collections
 * "attendance" (one record per student, batch, date and class) and "timetableEvents".
 */
public class BatchesRoutes implements Router.Routes {

    @Override
    public void register(Router router, Store store) {
        router.on("GET", "/v2/batches/list", r -> listBatches(store, r));
        // The batch form: code availability, its category > course > subject picks, create and edit.
        seedBatchOptions(store);
        router.on("GET", "/v2/batches/code/{code}/availability", r -> {
            JsonObject data = new JsonObject();
            data.addProperty("isAvailable", byCode(store, r.params.get("code")) == null);
            return Response.ok(data);
        });
        router.on("GET", "/v2/batches/categories", r -> options(store, "batchCategories", null, 0));
        router.on("GET", "/v2/batches/categories/{id}/courses", r -> options(store, "batchCourses", "categoryId", r.intParam("id")));
        router.on("GET", "/v2/batches/courses/{id}/subjects", r -> options(store, "batchSubjects", "courseId", r.intParam("id")));
        router.on("POST", "/v2/batches", r -> createBatch(store, r));
        // Students of the tutor's batches for payments: the batches to filter by, then the students.
        router.on("GET", "/v2/batches/total", r -> {
            JsonArray list = new JsonArray();
            for (JsonObject b : batchesOf(store, r.user())) list.add(batchJson(store, b));
            JsonObject total = new JsonObject();
            total.add("batchesList", list);
            JsonObject body = new JsonObject();
            body.add("totalBatches", total);
            return new Response(200, body);
        });
        router.on("GET", "/v2/payments/students", r -> paymentStudents(store, r));
        // A user's batches with their attendance (the profile's Batches tab), and a tutor adding a student to batches.
        router.on("GET", "/v2/profile/{userId}/batches", r -> profileBatches(store, r));
        router.on("POST", "/v2/batches/students", r -> addStudent(store, r));
        // A student's attendance in a batch by month, and the student's rating of a class.
        router.on("GET", "/v2/batches/{batchId}/students/{studentId}/attendance", r -> studentAttendance(store, r));
        router.on("POST", "/v2/attendance/{id}/feedback", r -> feedback(store, r));
        // The timetable: a day's classes (type 1), tests (2) and events (3) of the user's batches; teachers add, edit and delete.
        seedTimetable(store);
        router.on("GET", "/v2/timetable", r -> timetable(store, r));
        router.on("POST", "/v2/timetable", r -> saveEvent(store, r, null));
        router.on("PUT", "/v2/timetable/{id}", r -> saveEvent(store, r, store.find("timetableEvents", r.intParam("id"))));
        router.on("DELETE", "/v2/timetable/{id}", r -> {
            JsonObject e = store.find("timetableEvents", r.intParam("id"));
            if (e == null) return Response.error(404, "No such event");
            if (!canEditEvent(store, e, r.user())) return Response.error(403, "Only the event's teachers can delete it");
            store.delete("timetableEvents", e.get("id").getAsInt());
            return Response.ok("Event deleted");
        });
        router.on("GET", "/v2/batches/{batchId}/classes", r -> dayClasses(store, r));
        router.on("GET", "/v2/tests/{batchTestId}/link", r -> {
            JsonObject t = store.find("batchTests", r.intParam("batchTestId"));
            if (t == null) return Response.error(404, "No such test");
            JsonObject link = new JsonObject();
            link.addProperty("url", "http://" + r.headers.get("host") + "/tests/" + t.get("id").getAsInt());
            link.addProperty("isNative", 0);
            link.addProperty("onlineTestType", t.has("onlineTestType") ? t.get("onlineTestType").getAsInt() : 0);
            link.add("testId", t.get("id"));
            link.addProperty("cmsAccessToken", "");
            return Response.ok(link);
        });
        // the page at a test's address (its link): the test's name, when it starts and its marks
        router.open("GET", "/tests/{batchTestId}", r -> {
            JsonObject t = store.find("batchTests", r.intParam("batchTestId"));
            if (t == null) return Response.error(404, "No such test");
            String name = t.get("testName").getAsString().replace("&", "&amp;").replace("<", "&lt;");
            String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + name + "</title></head><body><h1>" + name + "</h1><p>Starts "
                + (t.has("startTime") ? t.get("startTime").getAsString() : "any time") + ". Maximum marks: " + (t.has("maxMarks") ? t.get("maxMarks").getAsString() : "not set") + ".</p></body></html>";
            return Response.file("text/html; charset=utf-8", page.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        });
        router.on("PUT", "/v2/batches/{code}", r -> {
            JsonObject batch = byCode(store, r.params.get("code"));
            if (batch != null && !allows(store, batch, r.user(), "batchEditPermission"))
                return Response.error(403, "You can edit only your batches, as their owner or a co-owner allowed to edit them");
            JsonObject body = r.body();
            JsonObject fields = new JsonObject();
            for (String key : new String[]{"name", "batchCode", "createdDate", "categoryId", "categoryName", "courseId", "courseName", "subjects"})
                if (body.has(key)) fields.add("createdDate".equals(key) ? "createdAt" : key, body.get(key)); // the start date is kept as createdAt, which the details read
            return update(store, r.params.get("code"), fields);
        });
        // The folder counts of a batch's study material (folders and files kept in the store).
        router.on("POST", "/v2/batches/folders/{folderId}", r -> {
            JsonObject counts = new JsonObject();
            counts.addProperty("foldersCount", store.where("folders", f -> f.has("parentId") && f.get("parentId").getAsInt() == r.intParam("folderId")).size());
            counts.addProperty("attachmentsCount", store.where("attachments", f -> f.has("folderId") && f.get("folderId").getAsInt() == r.intParam("folderId")).size());
            return Response.ok(counts);
        });
        router.on("GET", "/v2/batches/{code}/details", r -> details(store, r, byCode(store, r.params.get("code"))));
        router.on("GET", "/v2/students/batches/{code}/details", r -> details(store, r, byCode(store, r.params.get("code"))));
        router.on("POST", "/v2/batches/archive", r -> archive(store, r));
        router.on("PATCH", "/v2/batches/{code}/study-material", r -> update(store, r.params.get("code"), r.body()));
        router.on("DELETE", "/v2/batches/{code}", r -> deleteBatch(store, r));
        router.on("GET", "/v2/batches/{code}/settings", r -> settings(store, r));
        router.on("PATCH", "/v2/batches/{code}/permissions", r -> permission(store, r));
        router.on("POST", "/v2/batches/{batchId}/coowners/remove", r -> removeCoowner(store, r));
        router.on("GET", "/v2/batches/{batchId}/attendance", r -> attendance(store, r));
        router.on("POST", "/v2/batches/{batchId}/attendance", r -> markAttendance(store, r));
        router.on("PUT", "/v2/batches/{batchId}/attendance", r -> markAttendance(store, r));
        router.on("PATCH", "/v2/batches/{batchId}/attendance/{attendanceId}/remark", r -> {
            JsonObject fields = new JsonObject();
            fields.add("remark", r.body().get("remark"));
            return store.update("attendance", r.intParam("attendanceId"), fields) == null
                    ? Response.error(404, "No such attendance") : Response.ok("Remark updated");
        });
        router.on("DELETE", "/v2/batches/live-sessions/{id}", r -> store.delete("liveSessions", r.intParam("id"))
                ? Response.ok("Live session removed") : Response.error(404, "No such live session"));
        router.on("POST", "/v2/batches/live-sessions/{id}/join", r -> liveStatus(store, r.intParam("id"), "joined"));
        router.on("POST", "/v2/batches/live-sessions/status", r -> liveStatus(store, r.body().get("sessionId").getAsInt(), "ended"));
        // A batch's Zoom class (its live session on Zoom, "zoomSessions", with its meeting): the batch's tutors start it, the others join it.
        seedZoomSession(store);
        router.on("POST", "/v2/live/zoom/sessions", r -> startZoomSession(store, r));
    }

    /** The Zoom class of MATH10 (batch 1), scheduled, with its meeting id and password. */
    private static void seedZoomSession(Store store) {
        if (!store.all("zoomSessions").isEmpty() || store.find("batches", 1) == null) return;
        JsonObject session = new JsonObject();
        session.addProperty("batchId", 1);
        session.addProperty("title", "Algebra revision on Zoom");
        session.addProperty("status", "scheduled");
        session.addProperty("meetingId", "8120000001");
        session.addProperty("password", "alg1");
        store.insert("zoomSessions", session);
    }

    private static JsonObject zoomSession(Store store, int batchId) {
        return store.first("zoomSessions", s -> s.has("meetingId") && s.get("batchId").getAsInt() == batchId && !"ended".equals(s.get("status").getAsString()));
    }

    /** The batch's Zoom card (zoomLiveCardV2): Start for the batch's tutors, Join for the others. */
    private static JsonObject zoomCard(Store store, JsonObject batch, JsonObject user) {
        JsonObject session = zoomSession(store, batch.get("id").getAsInt());
        if (session == null || user == null) return null;
        boolean tutor = isOwner(store, batch, user) || contains(ints(batch, "coownerTutorIds"), tutorOf(store, user) == null ? -1 : tutorOf(store, user).get("id").getAsInt());
        JsonObject card = new JsonObject();
        card.add("text1", session.get("title"));
        card.addProperty("imageUrl", "");
        card.addProperty("sessionId", String.valueOf(session.get("id").getAsInt()));
        card.add("meetingId", session.get("meetingId"));
        card.add("password", session.get("password"));
        JsonObject label = new JsonObject();
        label.addProperty("text", "started".equals(session.get("status").getAsString()) ? "Live on Zoom" : "Zoom");
        label.addProperty("color", "#FFFFFF");
        label.addProperty("bgColor", "#2D8CFF");
        card.add("emblem2", label);
        JsonObject deeplink = new JsonObject();
        deeplink.addProperty("screen", tutor ? "ZOOM_V2_LIVE_START" : "ZOOM_V2_LIVE_JOIN");
        deeplink.addProperty("paramOne", String.valueOf(batch.get("id").getAsInt()));
        JsonObject cta = new JsonObject();
        cta.addProperty("text", tutor ? "Start" : "Join");
        cta.add("deeplink", deeplink);
        card.add("cta", cta);
        return card;
    }

    /** A tutor of the batches (entityIds, type 3) starts their Zoom class: the answer is the meeting and the tutor's Zoom tokens. */
    private static Response startZoomSession(Store store, Request r) {
        JsonObject user = r.user();
        JsonObject tutor = user == null ? null : tutorOf(store, user);
        if (tutor == null) return Response.error(403, "Only a tutor starts a Zoom class");
        for (JsonElement id : r.body().getAsJsonArray("entityIds")) {
            JsonObject batch = id.isJsonNull() ? null : store.find("batches", id.getAsInt());
            JsonObject session = batch == null ? null : zoomSession(store, batch.get("id").getAsInt());
            if (session == null) continue;
            if (!isOwner(store, batch, user) && !contains(ints(batch, "coownerTutorIds"), tutor.get("id").getAsInt()))
                return Response.error(403, "Only the batch's tutors start its Zoom class");
            JsonObject fields = new JsonObject();
            fields.addProperty("status", "started");
            store.update("zoomSessions", session.get("id").getAsInt(), fields);
            JsonObject data = new JsonObject();
            data.addProperty("sessionId", String.valueOf(session.get("id").getAsInt()));
            data.add("meetingId", session.get("meetingId"));
            data.addProperty("zAccessToken", "zak-" + session.get("id").getAsInt() + "-" + user.get("id").getAsInt());
            data.addProperty("zRefreshToken", "zrt-" + session.get("id").getAsInt() + "-" + user.get("id").getAsInt());
            return Response.ok(data);
        }
        return Response.error(404, "No Zoom class for this batch");
    }

    private static Response liveStatus(Store store, int id, String status) {
        JsonObject fields = new JsonObject();
        fields.addProperty("status", status);
        return store.update("liveSessions", id, fields) == null ? Response.error(404, "No such live session") : Response.ok("Live session " + status);
    }

    private static void seedBatchOptions(Store store) {
        if (!store.all("batchCategories").isEmpty()) return;
        JsonObject school = option(store, "batchCategories", "School", null, 0);
        JsonObject class10 = option(store, "batchCourses", "Class 10", "categoryId", school.get("id").getAsInt());
        option(store, "batchSubjects", "Maths", "courseId", class10.get("id").getAsInt());
        option(store, "batchSubjects", "Physics", "courseId", class10.get("id").getAsInt());
    }

    private static JsonObject option(Store store, String collection, String name, String parentKey, int parentId) {
        JsonObject o = new JsonObject();
        o.addProperty("name", name);
        if (parentKey != null) o.addProperty(parentKey, parentId);
        return store.insert(collection, o);
    }

    private static Response options(Store store, String collection, String parentKey, int parentId) {
        JsonArray list = new JsonArray();
        for (JsonObject o : store.where(collection, o -> parentKey == null || o.get(parentKey).getAsInt() == parentId)) list.add(o);
        JsonObject data = new JsonObject();
        data.add("list", list);
        return Response.ok(data);
    }

    /** The students of the tutor's batches (or of the batches in batchIds, "[1,2]"), by name search, paged. */
    private static Response paymentStudents(Store store, Request r) {
        String ids = r.query.get("batchIds");
        String search = r.query.get("search");
        java.util.Set<Integer> studentIds = new java.util.TreeSet<>();
        for (JsonObject b : batchesOf(store, r.user())) {
            if (ids != null && !("," + ids.replaceAll("[\\[\\] ]", "") + ",").contains("," + b.get("id").getAsInt() + ",")) continue;
            for (JsonElement e : ints(b, "studentIds")) studentIds.add(e.getAsInt());
        }
        List<JsonObject> students = new java.util.ArrayList<>();
        for (int sid : studentIds) {
            JsonObject user = store.find("users", store.find("students", sid).get("userId").getAsInt());
            if (search != null && !user.get("name").getAsString().toLowerCase().contains(search.toLowerCase())) continue;
            JsonObject o = person(user);
            o.addProperty("studentId", sid);
            students.add(o);
        }
        JsonObject data = new JsonObject();
        data.addProperty("totalCount", students.size());
        data.add("students", Store.page(students, r.intQuery("offset", 0), r.intQuery("limit", 20)));
        return Response.ok(data);
    }

    /** The batches of the user (a student), each with the student's active flag and attendance; tutors of a batch may manage it. */
    private static Response profileBatches(Store store, Request r) {
        int userId = r.intParam("userId");
        JsonObject student = store.first("students", s -> s.get("userId").getAsInt() == userId);
        JsonArray list = new JsonArray();
        if (student != null) {
            int sid = student.get("id").getAsInt();
            JsonObject tutor = tutorOf(store, r.user());
            for (JsonObject b : store.where("batches", b -> contains(ints(b, "studentIds"), sid))) {
                int batchId = b.get("id").getAsInt();
                JsonObject o = new JsonObject();
                o.addProperty("batchId", batchId);
                o.add("batchCode", b.get("batchCode"));
                o.add("name", b.get("name"));
                o.addProperty("courseName", b.has("courseName") ? b.get("courseName").getAsString() : "");
                o.addProperty("categoryName", b.has("categoryName") ? b.get("categoryName").getAsString() : "");
                String created = b.get("createdAt").getAsString();
                o.addProperty("createdDate", created.endsWith("Z") && !created.contains(".") ? created.replace("Z", ".000Z") : created);
                o.addProperty("isActive", contains(ints(b, "inactiveStudentIds"), sid) ? 0 : 1);
                boolean manages = tutor != null && (b.get("ownerTutorId").getAsInt() == tutor.get("id").getAsInt()
                        || contains(ints(b, "coownerTutorIds"), tutor.get("id").getAsInt()));
                o.addProperty("hasPermission", manages ? 1 : 0);
                List<JsonObject> marks = store.where("attendance", a -> a.get("batchId").getAsInt() == batchId && a.get("studentId").getAsInt() == sid);
                JsonObject att = new JsonObject();
                att.addProperty("classesAttended", marks.stream().filter(a -> a.get("isPresent").getAsInt() == 1).count());
                att.addProperty("totalClasses", marks.size());
                o.add("attendace", att);
                list.add(o);
            }
        }
        return Response.ok(list);
    }

    /** Totals of the student's marks in the batch, all time and in the month ("yyyy-MM"), and a page of the month's classes, newest first. */
    private static Response studentAttendance(Store store, Request r) {
        int batchId = r.intParam("batchId"), sid = r.intParam("studentId");
        JsonObject batch = store.find("batches", batchId);
        if (batch == null) return Response.error(404, "No such batch");
        String month = r.query.getOrDefault("month", "");
        List<JsonObject> all = store.where("attendance", a -> a.get("batchId").getAsInt() == batchId && a.get("studentId").getAsInt() == sid);
        List<JsonObject> inMonth = new java.util.ArrayList<>();
        for (JsonObject a : all) if (a.get("date").getAsString().startsWith(month)) inMonth.add(a);
        inMonth.sort((a, b) -> b.get("date").getAsString().compareTo(a.get("date").getAsString()));
        JsonObject owner = store.find("users", tutorUserId(store, batch.get("ownerTutorId").getAsInt()));
        JsonArray classes = new JsonArray();
        for (JsonElement e : Store.page(inMonth, r.intQuery("offset", 0), r.intQuery("limit", 20))) {
            JsonObject a = e.getAsJsonObject(), o = new JsonObject();
            o.add("id", a.get("id"));
            o.add("attendanceDate", a.get("date"));
            o.add("isPresent", a.get("isPresent"));
            o.addProperty("subjectName", batch.has("subject") ? batch.get("subject").getAsString() : "");
            if (owner != null) o.add("facultyName", owner.get("name"));
            o.addProperty("rating", a.has("rating") ? a.get("rating").getAsInt() : 0);
            for (String key : new String[]{"feedback", "remark", "topicName", "startTime", "endTime"}) if (a.has(key)) o.add(key, a.get(key));
            classes.add(o);
        }
        JsonObject data = new JsonObject();
        data.addProperty("totalAttendance", all.size());
        data.addProperty("totalPresentCount", all.stream().filter(a -> a.get("isPresent").getAsInt() == 1).count());
        data.addProperty("monthTotalCount", inMonth.size());
        data.addProperty("monthPresentCount", inMonth.stream().filter(a -> a.get("isPresent").getAsInt() == 1).count());
        data.add("studentAttendances", classes);
        return Response.ok(data);
    }

    /** Only the student of the mark rates the class, once, from 1 to 5. */
    private static Response feedback(Store store, Request r) {
        JsonObject a = store.find("attendance", r.intParam("id"));
        if (a == null) return Response.error(404, "No such attendance");
        JsonObject student = store.first("students", s -> s.get("userId").getAsInt() == r.user().get("id").getAsInt());
        if (student == null || student.get("id").getAsInt() != a.get("studentId").getAsInt()) return Response.error(403, "Only the student rates their class");
        int rating = r.body().has("rating") ? r.body().get("rating").getAsInt() : 0;
        if (rating < 1 || rating > 5) return Response.error(400, "Rating must be 1 to 5");
        if (a.has("rating") && a.get("rating").getAsInt() > 0) return Response.error(409, "Feedback already given");
        a.addProperty("rating", rating);
        a.add("feedback", r.body().get("feedback"));
        return Response.ok("Feedback submitted");
    }

    private static void seedTimetable(Store store) {
        if (!store.all("timetableEvents").isEmpty() || store.find("batches", 1) == null) return;
        String today = LocalDate.now().toString();
        String[][] seed = {{"1", "Class 10 Maths", "10:00", "11:00"}, {"2", "Unit test 1", "12:00", "13:00"}, {"3", "Parents meeting", "16:00", "17:00"}};
        for (String[] e : seed) {
            JsonObject o = new JsonObject();
            o.addProperty("type", Integer.parseInt(e[0]));
            o.addProperty("name", e[1]);
            o.addProperty("date", today);
            o.addProperty("startTime", e[2]);
            o.addProperty("endTime", e[3]);
            o.addProperty("batchId", 1);
            o.addProperty("tutorUserId", 1);
            if (e[0].equals("2")) o.addProperty("batchTestId", 1);
            store.insert("timetableEvents", o);
        }
    }

    /** The batches whose timetable the user sees: a tutor's own, a student's, or those of the parent's child he views (studentId: the child's user id). */
    private static List<JsonObject> timetableBatches(Store store, Request r) {
        String studentId = r.query.get("studentId");
        JsonObject child = studentId == null || studentId.isEmpty() ? null : store.find("users", Integer.parseInt(studentId));
        return batchesOf(store, child != null ? child : r.user());
    }

    private static boolean canEditEvent(Store store, JsonObject e, JsonObject user) {
        if (tutorOf(store, user) == null) return false;
        if (e.has("tutorUserId") && e.get("tutorUserId").getAsInt() == user.get("id").getAsInt()) return true;
        JsonObject batch = e.has("batchId") ? store.find("batches", e.get("batchId").getAsInt()) : null;
        return batch != null && isOwner(store, batch, user);
    }

    /** A day's page of events, by name search, types ("[1, 3]") and, for classes, mode 1 = only the teacher's own. */
    private static Response timetable(Store store, Request r) {
        String date = r.query.getOrDefault("date", LocalDate.now().toString());
        String search = r.query.get("search");
        String filters = r.query.get("filters");
        java.util.Set<Integer> types = new java.util.HashSet<>();
        if (filters != null) for (String t : filters.replaceAll("[\\[\\] ]", "").split(",")) if (!t.isEmpty()) types.add(Integer.parseInt(t));
        int mode = r.intQuery("mode", 0);
        java.util.Set<Integer> batchIds = new java.util.HashSet<>();
        for (JsonObject b : timetableBatches(store, r)) batchIds.add(b.get("id").getAsInt());
        int userId = r.user().get("id").getAsInt();
        List<JsonObject> day = store.where("timetableEvents", e -> date.equals(e.get("date").getAsString())
                && ((e.has("batchId") && batchIds.contains(e.get("batchId").getAsInt())) || (e.has("tutorUserId") && e.get("tutorUserId").getAsInt() == userId))
                && (types.isEmpty() || types.contains(e.get("type").getAsInt()))
                && !(mode == 1 && types.contains(1) && e.get("type").getAsInt() == 1 && (!e.has("tutorUserId") || e.get("tutorUserId").getAsInt() != userId))
                && (search == null || search.isEmpty() || e.get("name").getAsString().toLowerCase().contains(search.toLowerCase())));
        day.sort((a, b) -> a.get("startTime").getAsString().compareTo(b.get("startTime").getAsString()));
        JsonArray list = new JsonArray();
        for (JsonElement el : Store.page(day, r.intQuery("offset", 0), r.intQuery("limit", 30))) {
            JsonObject e = el.getAsJsonObject().deepCopy();
            JsonObject batch = e.has("batchId") ? store.find("batches", e.get("batchId").getAsInt()) : null;
            if (batch != null) e.add("batchName", batch.get("name"));
            list.add(e);
        }
        JsonObject events = new JsonObject();
        events.add("timetableEvents", list);
        JsonObject body = new JsonObject();
        body.addProperty("status", "success");
        body.add("events", events);
        return new Response(200, body);
    }

    /** A teacher's new event (existing == null) or their change to one; name, date and times are needed. */
    private static Response saveEvent(Store store, Request r, JsonObject existing) {
        if (tutorOf(store, r.user()) == null) return Response.error(403, "Only teachers add events");
        if (existing == null && r.method.equals("PUT")) return Response.error(404, "No such event");
        if (existing != null && !canEditEvent(store, existing, r.user())) return Response.error(403, "Only the event's teachers can edit it");
        JsonObject body = r.body();
        for (String key : new String[]{"name", "date", "startTime", "endTime"})
            if (!body.has(key) || body.get(key).getAsString().isEmpty()) return Response.error(400, "Name, date and times are needed");
        JsonObject fields = new JsonObject();
        for (String key : new String[]{"name", "date", "startTime", "endTime"}) fields.add(key, body.get(key));
        if (existing != null) {
            store.update("timetableEvents", existing.get("id").getAsInt(), fields);
            return Response.ok("Event updated");
        }
        fields.addProperty("type", 3);
        fields.add("tutorUserId", r.user().get("id"));
        store.insert("timetableEvents", fields);
        return Response.ok("Event added");
    }

    /**
     * A batch's classes on a date (its weekly timings of that weekday), each with whether the user may
     * take attendance (owner, or co-owner with the attendance permission) and whether it is marked;
     * filter "1" keeps the user's own classes; also the dates already marked and the student count.
     */
    private static Response dayClasses(Store store, Request r) {
        JsonObject batch = store.find("batches", r.intParam("batchId"));
        if (batch == null) return Response.error(404, "No such batch");
        int batchId = batch.get("id").getAsInt();
        String date = r.query.getOrDefault("date", LocalDate.now().toString());
        int weekday = LocalDate.parse(date).getDayOfWeek().getValue();
        String search = r.query.get("search");
        boolean mine = "1".equals(r.query.get("filter"));
        JsonObject user = r.user();
        JsonObject tutor = tutorOf(store, user);
        boolean owner = isOwner(store, batch, user);
        boolean canTake = owner || (tutor != null && contains(ints(batch, "coownerTutorIds"), tutor.get("id").getAsInt())
                && permissions(batch).get("attendancePermission").getAsInt() == 1);
        JsonObject ownerUser = store.find("users", tutorUserId(store, batch.get("ownerTutorId").getAsInt()));
        int students = ints(batch, "studentIds").size();
        List<JsonObject> classes = new java.util.ArrayList<>();
        for (JsonElement e : batch.has("timings") ? batch.getAsJsonArray("timings") : new JsonArray()) {
            JsonObject t = e.getAsJsonObject().deepCopy();
            if (t.get("day").getAsInt() != weekday) continue;
            int facultyId = t.has("tutorUserId") ? t.get("tutorUserId").getAsInt() : tutorUserId(store, batch.get("ownerTutorId").getAsInt());
            if (mine && facultyId != user.get("id").getAsInt()) continue;
            String subject = batch.has("subject") ? batch.get("subject").getAsString() : "";
            if (search != null && !search.isEmpty() && !subject.toLowerCase().contains(search.toLowerCase())) continue;
            int classId = t.get("classId").getAsInt();
            List<JsonObject> marks = store.where("attendance", a -> a.get("batchId").getAsInt() == batchId && a.get("classId").getAsInt() == classId && date.equals(a.get("date").getAsString()));
            t.addProperty("subjectName", subject);
            JsonObject faculty = store.find("users", facultyId);
            if (faculty != null) t.add("facultyName", faculty.get("name"));
            else if (ownerUser != null) t.add("facultyName", ownerUser.get("name"));
            t.addProperty("canTakeAttendance", canTake ? 1 : 0);
            t.addProperty("marked", marks.isEmpty() ? 0 : 1);
            t.addProperty("presentStudents", marks.stream().filter(a -> a.get("isPresent").getAsInt() == 1).count());
            t.addProperty("totalStudents", students);
            classes.add(t);
        }
        java.util.TreeSet<String> marked = new java.util.TreeSet<>();
        for (JsonObject a : store.where("attendance", a -> a.get("batchId").getAsInt() == batchId)) marked.add(a.get("date").getAsString());
        JsonArray dates = new JsonArray();
        marked.forEach(dates::add);
        JsonObject data = new JsonObject();
        data.add("timings", Store.page(classes, r.intQuery("offset", 0), r.intQuery("limit", 50)));
        data.add("selectedDates", dates);
        data.addProperty("totalStudentCount", students);
        data.addProperty("totalStudentInBatch", students);
        return Response.ok(data);
    }

    /** A tutor adds a student (known by mobile, else email) to batches they own or co-own. */
    private static Response addStudent(Store store, Request r) {
        JsonObject tutor = tutorOf(store, r.user());
        if (tutor == null) return Response.error(403, "Only tutors add students to batches");
        JsonObject body = r.body();
        String mobile = body.has("mobile") ? body.get("mobile").getAsString() : "";
        String email = body.has("email") ? body.get("email").getAsString() : "";
        JsonObject user = store.first("users", u -> (!mobile.isEmpty() && mobile.equals(u.get("mobile").getAsString()))
                || (!email.isEmpty() && u.has("email") && email.equalsIgnoreCase(u.get("email").getAsString())));
        JsonObject student = user == null ? null : store.first("students", s -> s.get("userId").getAsInt() == user.get("id").getAsInt());
        if (student == null) return Response.error(404, "No such student");
        for (JsonElement id : ints(body, "batchIds")) {
            JsonObject b = store.find("batches", id.getAsInt());
            if (b == null || !managesStudents(store, b, r.user()))
                return Response.error(403, "You can add students only to your batches, as their owner or a co-owner allowed to manage students");
        }
        for (JsonElement id : ints(body, "batchIds")) {
            JsonObject b = store.find("batches", id.getAsInt());
            if (!contains(ints(b, "studentIds"), student.get("id").getAsInt())) b.getAsJsonArray("studentIds").add(student.get("id"));
        }
        return Response.ok("Student added");
    }

    /** A tutor's new batch, owned by them; its code must be free. */
    private static Response createBatch(Store store, Request r) {
        JsonObject tutor = tutorOf(store, r.user());
        if (tutor == null) return Response.error(403, "Only tutors create batches");
        JsonObject body = r.body();
        if (!body.has("name") || !body.has("batchCode")) return Response.error(400, "Name and code are needed");
        if (byCode(store, body.get("batchCode").getAsString()) != null) return Response.error(409, "Batch code not available");
        JsonObject b = new JsonObject();
        b.addProperty("orgId", 1);
        b.add("name", body.get("name"));
        b.add("batchCode", body.get("batchCode"));
        b.addProperty("createdAt", body.has("createdDate") ? body.get("createdDate").getAsString() : "");
        if (body.has("createdDate")) b.add("createdDate", body.get("createdDate"));
        b.add("ownerTutorId", tutor.get("id"));
        b.add("coownerTutorIds", new JsonArray());
        b.add("studentIds", new JsonArray());
        b.addProperty("isArchived", 0);
        store.insert("batches", b);
        return Response.ok("Batch created");
    }

    // ---- helpers

    static JsonObject byCode(Store store, String code) {
        return code == null ? null : store.first("batches", b -> code.equalsIgnoreCase(b.get("batchCode").getAsString()));
    }

    private static int tutorUserId(Store store, int tutorId) {
        JsonObject tutor = store.find("tutors", tutorId);
        return tutor == null ? -1 : tutor.get("userId").getAsInt();
    }

    private static JsonObject tutorOf(Store store, JsonObject user) {
        int userId = user.get("id").getAsInt();
        return store.first("tutors", t -> t.get("userId").getAsInt() == userId);
    }

    /** The batch's owner, or a co-owner whom the owner lets manage students (studentManagementPermission). */
    static boolean managesStudents(Store store, JsonObject batch, JsonObject user) {
        return allows(store, batch, user, "studentManagementPermission");
    }

    /** The batch's owner, or a co-owner whom the owner gives the permission (1). */
    private static boolean allows(Store store, JsonObject batch, JsonObject user, String permission) {
        JsonObject tutor = tutorOf(store, user);
        JsonElement given = permissions(batch).get(permission);
        return isOwner(store, batch, user) || tutor != null && contains(ints(batch, "coownerTutorIds"), tutor.get("id").getAsInt())
                && given != null && given.getAsInt() == 1;
    }

    private static boolean isOwner(Store store, JsonObject batch, JsonObject user) {
        return tutorUserId(store, batch.get("ownerTutorId").getAsInt()) == user.get("id").getAsInt();
    }

    private static JsonArray ints(JsonObject o, String key) {
        return o.has(key) && o.get(key).isJsonArray() ? o.getAsJsonArray(key) : new JsonArray();
    }

    private static boolean contains(JsonArray a, int v) {
        for (JsonElement e : a) if (e.getAsInt() == v) return true;
        return false;
    }

    /** The tutor's batches (owned or co-owned) or the student's batches of the signed-in user. */
    static List<JsonObject> batchesOf(Store store, JsonObject user) {
        JsonObject tutor = tutorOf(store, user);
        if (tutor != null) {
            int id = tutor.get("id").getAsInt();
            return store.where("batches", b -> b.get("ownerTutorId").getAsInt() == id || contains(ints(b, "coownerTutorIds"), id));
        }
        int userId = user.get("id").getAsInt();
        JsonObject student = store.first("students", s -> s.get("userId").getAsInt() == userId);
        int sid = student == null ? -1 : student.get("id").getAsInt();
        return store.where("batches", b -> contains(ints(b, "studentIds"), sid));
    }

    private static JsonObject person(JsonObject user) {
        JsonObject o = new JsonObject();
        o.add("id", user.get("id"));
        o.add("name", user.get("name"));
        o.addProperty("imageUrl", user.has("imageUrl") ? user.get("imageUrl").getAsString() : "");
        return o;
    }

    /** A date as the app's parser reads it (yyyy-MM-dd'T'HH:mm:ss.SSS'Z'). */
    static String appDate(String iso) {
        return iso.endsWith("Z") && !iso.contains(".") ? iso.replace("Z", ".000Z") : iso;
    }

    /** A batch as the app's BatchList reads it. */
    static JsonObject batchJson(Store store, JsonObject b) {
        int batchId = b.get("id").getAsInt();
        JsonObject o = new JsonObject();
        o.addProperty("batchId", batchId);
        o.add("name", b.get("name"));
        o.add("batchCode", b.get("batchCode"));
        o.addProperty("ownerId", tutorUserId(store, b.get("ownerTutorId").getAsInt()));
        o.addProperty("courseName", b.has("courseName") ? b.get("courseName").getAsString() : "");
        for (String key : new String[]{"courseId", "categoryId", "categoryName"}) if (b.has(key)) o.add(key, b.get(key));
        JsonArray subjects = new JsonArray();
        if (b.has("subjects")) for (JsonElement s : b.getAsJsonArray("subjects")) subjects.add(s.getAsJsonObject().get("name"));
        else if (b.has("subject")) subjects.add(b.get("subject"));
        o.add("subjects", subjects);
        o.addProperty("createdDate", appDate(b.get("createdAt").getAsString()));
        o.addProperty("shareMessage", "Join my batch " + b.get("name").getAsString() + " with code " + b.get("batchCode").getAsString());
        o.addProperty("isArchive", b.has("isArchived") ? b.get("isArchived").getAsInt() : 0);
        JsonArray students = new JsonArray();
        for (JsonElement sid : ints(b, "studentIds")) {
            JsonObject s = store.find("students", sid.getAsInt());
            JsonObject u = s == null ? null : store.find("users", s.get("userId").getAsInt());
            if (u != null) {
                JsonObject p = person(u);
                p.addProperty("id", sid.getAsInt());
                students.add(p);
            }
        }
        o.add("students", students);
        o.addProperty("currentStudentsCount", students.size());
        o.addProperty("requestedStudentsCount", store.where("joinRequests", j -> j.get("batchId").getAsInt() == batchId).size());
        JsonArray faculties = new JsonArray();
        for (JsonElement tid : ints(b, "coownerTutorIds")) {
            JsonObject u = store.find("users", tutorUserId(store, tid.getAsInt()));
            if (u != null) faculties.add(person(u));
        }
        o.add("faculties", faculties);
        String today = LocalDate.now().toString();
        int present = 0, absent = 0;
        for (JsonObject a : store.where("attendance", a -> a.get("batchId").getAsInt() == batchId && today.equals(a.get("date").getAsString()))) {
            if (a.get("isPresent").getAsInt() == 1) present++; else absent++;
        }
        o.addProperty("presentStudents", present);
        o.addProperty("absentStudents", absent);
        o.add("timings", b.has("timings") ? b.get("timings") : new JsonArray());
        JsonArray notices = new JsonArray();
        List<JsonObject> batchNotices = store.where("notices", n -> n.get("batchId").getAsInt() == batchId);
        batchNotices.sort((a, c) -> c.get("id").getAsInt() - a.get("id").getAsInt()); // newest first, as the announcements screen lists them
        for (JsonObject n : batchNotices) notices.add(n);
        o.add("announcements", notices);
        return o;
    }

    // ---- handlers

    private Response listBatches(Store store, Request r) {
        String search = r.query.get("search");
        List<JsonObject> mine = batchesOf(store, r.user());
        mine.removeIf(b -> search != null && !search.isEmpty() && !b.get("name").getAsString().toLowerCase().contains(search.toLowerCase()));
        JsonArray list = new JsonArray();
        for (JsonElement b : Store.page(mine, r.intQuery("offset", 0), r.intQuery("limit", 30))) list.add(batchJson(store, b.getAsJsonObject()));
        JsonObject data = new JsonObject();
        data.addProperty("totalCount", mine.size());
        data.add("batchList", list);
        return Response.ok(data);
    }

    /**
     * A tutor's page of batches (owned or co-owned), with students and counts, for the list that
     * shares its call with the student's batch list; null when the user is not a tutor.
     */
    public static JsonObject tutorBatches(Store store, Request r) {
        if (tutorOf(store, r.user()) == null) return null;
        String search = r.query.get("search");
        List<JsonObject> mine = batchesOf(store, r.user());
        mine.removeIf(b -> search != null && !search.isEmpty() && !b.get("name").getAsString().toLowerCase().contains(search.toLowerCase()));
        JsonArray list = new JsonArray();
        for (JsonElement b : Store.page(mine, r.intQuery("offset", 0), r.intQuery("limit", 30))) list.add(batchJson(store, b.getAsJsonObject()));
        JsonObject data = new JsonObject();
        data.addProperty("totalCount", mine.size());
        data.add("batchList", list);
        return data;
    }

    private Response details(Store store, Request r, JsonObject batch) {
        if (batch == null) return Response.error(404, "No such batch");
        JsonObject o = batchJson(store, batch);
        if (r.user() != null && r.user().get("type").getAsInt() == 3) o.add("liveCard", liveCard(store, batch));
        JsonObject zoom = zoomCard(store, batch, r.user());
        if (zoom != null) o.add("zoomLiveCardV2", zoom);
        return Response.ok(o);
    }

    /** A tutor's live card of the batch: the org's plan (liveCredits) lets them go live, else they get the plan sheet. */
    private static JsonObject liveCard(Store store, JsonObject batch) {
        JsonObject credits = store.first("liveCredits", c -> c.get("orgId").getAsInt() == batch.get("orgId").getAsInt());
        boolean eligible = credits != null && credits.get("eligible").getAsInt() == 1;
        boolean live = LiveRoutes.liveSession(store, batch.get("id").getAsInt()) != null;
        JsonObject card = new JsonObject();
        card.addProperty("text1", live ? "A live class is on in this batch" : "Take a live class in this batch");
        card.addProperty("imageUrl", "");
        card.addProperty("isLiveClassEligible", eligible ? 1 : 0);
        card.addProperty("showRechargeButton", eligible ? 0 : 1);
        card.addProperty("eligibilityText", eligible ? "Live classes are part of your plan" : "Live classes are not part of your plan: recharge to take them");
        JsonObject label = new JsonObject();
        label.addProperty("text", live ? "Live now" : "Live class");
        label.addProperty("color", "#FFFFFF");
        label.addProperty("bgColor", "#E53935");
        card.add("emblem2", label);
        JsonObject deeplink = new JsonObject();
        deeplink.addProperty("screen", "SCREEN_LIVE_SESSION");
        deeplink.addProperty("paramOne", String.valueOf(batch.get("id").getAsInt()));
        deeplink.add("paramTwo", batch.get("name"));
        JsonObject cta = new JsonObject();
        cta.addProperty("text", live ? "Join now" : "Go live");
        cta.add("deeplink", deeplink);
        card.add("cta", cta);
        return card;
    }

    private Response update(Store store, String code, JsonObject fields) {
        JsonObject batch = byCode(store, code);
        if (batch == null) return Response.error(404, "No such batch");
        store.update("batches", batch.get("id").getAsInt(), fields);
        return Response.ok("Updated");
    }

    /** Only the owner archives or unarchives a batch. */
    private Response archive(Store store, Request r) {
        JsonObject body = r.body();
        JsonObject batch = byCode(store, body.has("batchCode") ? body.get("batchCode").getAsString() : null);
        if (batch == null) return Response.error(404, "No such batch");
        if (!isOwner(store, batch, r.user())) return Response.error(403, "Only the owner can archive this batch");
        batch.addProperty("isArchived", body.get("isArchive").getAsInt());
        JsonObject data = new JsonObject();
        data.add("batchCode", batch.get("batchCode"));
        data.add("isArchive", body.get("isArchive"));
        return Response.ok(data);
    }

    private Response deleteBatch(Store store, Request r) {
        JsonObject batch = byCode(store, r.params.get("code"));
        if (batch == null) return Response.error(404, "No such batch");
        if (!isOwner(store, batch, r.user())) return Response.error(403, "Only the owner can delete this batch");
        store.delete("batches", batch.get("id").getAsInt());
        return Response.ok("Batch deleted");
    }

    private static JsonObject permissions(JsonObject batch) {
        if (!batch.has("coownerPermissions")) {
            JsonObject p = new JsonObject();
            p.addProperty("attendancePermission", 1);
            p.addProperty("studentManagementPermission", 1);
            p.addProperty("batchEditPermission", 0);
            batch.add("coownerPermissions", p);
        }
        return batch.getAsJsonObject("coownerPermissions");
    }

    private Response settings(Store store, Request r) {
        JsonObject batch = byCode(store, r.params.get("code"));
        if (batch == null) return Response.error(404, "No such batch");
        JsonObject full = batchJson(store, batch);
        JsonObject data = new JsonObject();
        for (String key : new String[]{"batchId", "batchCode", "name", "isArchive"}) data.add(key, full.get(key));
        data.add("coowners", full.get("faculties"));
        data.add("coownerSettings", permissions(batch));
        JsonObject owner = store.find("users", tutorUserId(store, batch.get("ownerTutorId").getAsInt()));
        if (owner != null) data.add("owner", person(owner));
        return Response.ok(data);
    }

    private Response permission(Store store, Request r) {
        JsonObject batch = byCode(store, r.params.get("code"));
        if (batch == null) return Response.error(404, "No such batch");
        if (!isOwner(store, batch, r.user())) return Response.error(403, "Only the owner can change co-owner permissions");
        // The body names each permission changed, with 1 (allowed) or 0.
        for (java.util.Map.Entry<String, JsonElement> e : r.body().entrySet()) permissions(batch).add(e.getKey(), e.getValue());
        return Response.ok("Permission updated");
    }

    private Response removeCoowner(Store store, Request r) {
        JsonObject batch = store.find("batches", r.intParam("batchId"));
        if (batch == null) return Response.error(404, "No such batch");
        if (!isOwner(store, batch, r.user())) return Response.error(403, "Only the owner can remove a co-owner");
        int userId = r.body().get("coownerId").getAsInt();
        JsonArray kept = new JsonArray();
        for (JsonElement t : ints(batch, "coownerTutorIds")) if (tutorUserId(store, t.getAsInt()) != userId) kept.add(t);
        batch.add("coownerTutorIds", kept);
        return Response.ok("Co-owner removed");
    }

    /** The batch's students with their attendance on the date (and class), marked or not. */
    private Response attendance(Store store, Request r) {
        JsonObject batch = store.find("batches", r.intParam("batchId"));
        if (batch == null) return Response.error(404, "No such batch");
        String date = r.query.get("date");
        int classId = r.intQuery("classId", -1);
        JsonArray students = new JsonArray();
        for (JsonElement s : batchJson(store, batch).getAsJsonArray("students")) {
            JsonObject st = s.getAsJsonObject().deepCopy();
            int sid = st.get("id").getAsInt();
            JsonObject mark = store.first("attendance", a -> a.get("batchId").getAsInt() == batch.get("id").getAsInt()
                    && a.get("studentId").getAsInt() == sid && a.get("date").getAsString().equals(date) && a.get("classId").getAsInt() == classId);
            st.addProperty("studentId", sid);
            st.addProperty("isPresent", mark == null ? -1 : mark.get("isPresent").getAsInt());
            st.addProperty("attendaceId", mark == null ? -1 : mark.get("id").getAsInt());
            if (mark != null && mark.has("remark")) st.add("remark", mark.get("remark"));
            students.add(st);
        }
        JsonObject data = new JsonObject();
        data.add("students", students);
        return Response.ok(data);
    }

    /** Marks (POST) or updates (PUT) the students' attendance of a date and class. */
    private Response markAttendance(Store store, Request r) {
        int batchId = r.intParam("batchId");
        if (store.find("batches", batchId) == null) return Response.error(404, "No such batch");
        if (!allows(store, store.find("batches", batchId), r.user(), "attendancePermission"))
            return Response.error(403, "You can mark attendance only in your batches, as their owner or a co-owner allowed to mark it");
        JsonObject body = r.body();
        String date = body.get("attDate").getAsString();
        int classId = body.has("classId") ? body.get("classId").getAsInt() : -1;
        if (body.has("students")) for (JsonElement e : body.getAsJsonArray("students")) {
            JsonObject s = e.getAsJsonObject();
            int sid = s.get("studentId").getAsInt();
            store.removeWhere("attendance", a -> a.get("batchId").getAsInt() == batchId && a.get("studentId").getAsInt() == sid
                    && a.get("date").getAsString().equals(date) && a.get("classId").getAsInt() == classId);
            JsonObject a = new JsonObject();
            a.addProperty("batchId", batchId);
            a.addProperty("studentId", sid);
            a.addProperty("date", date);
            a.addProperty("classId", classId);
            a.add("isPresent", s.get("isPresent"));
            if (s.has("remark")) a.add("remark", s.get("remark"));
            store.insert("attendance", a);
        }
        return Response.ok(r.method.equals("POST") ? "Attendance marked" : "Attendance updated");
    }
}
