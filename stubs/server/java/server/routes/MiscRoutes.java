package server.routes;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.List;

import server.Router;
import server.Router.Response;
import server.Store;

/**
 * The misc part: announcements (notices) edit/delete, settings and devices, notifications and SMS
 * count, class timings, users list, recipients. Seed data of its own (collection notices) is added
 * at registration.
 */
public class MiscRoutes implements Router.Routes {

    @Override
    public void register(Router router, Store store) {
        seed(store);

        // Edit (description, attachments) or delete (toDelete = 1) an announcement; only its author may.
        router.on("PATCH", "/v2/announcements", r -> {
            JsonObject body = r.body();
            JsonObject notice = store.find("notices", body.get("announcementId").getAsInt());
            if (notice == null) return Response.error(404, "No such announcement");
            if (notice.get("tutorUserId").getAsInt() != r.user().get("id").getAsInt()) return Response.error(403, "Not your announcement");
            if (body.has("toDelete") && body.get("toDelete").getAsInt() == 1) {
                store.delete("notices", notice.get("id").getAsInt());
                return Response.ok("Deleted");
            }
            JsonObject fields = new JsonObject();
            if (body.has("description")) fields.add("description", body.get("description"));
            if (body.has("attachments")) fields.add("attachments", body.get("attachments"));
            store.update("notices", notice.get("id").getAsInt(), fields);
            return Response.ok("Updated");
        });

        // The signed-in user's email / SMS / group-study settings (each sent as 1 or 0), kept as the user's "settings".
        router.on("PATCH", "/v2/users/settings", r -> {
            JsonObject settings = r.user().has("settings") ? r.user().getAsJsonObject("settings") : new JsonObject();
            for (String key : new String[]{"email", "sms", "isGroupStudyEnabled"}) {
                if (r.body().has(key)) settings.add(key, r.body().get(key));
            }
            r.user().add("settings", settings);
            return Response.ok("Settings updated");
        });

        // Sign the user out of one device (by its hash id), which frees a place under the device limit.
        router.on("GET", "/v2/batches/{batchId}/timings", r -> timings(store, r));
        router.on("DELETE", "/v2/batches/classes/{classId}", r -> deleteClass(store, r));

        // Notifications: create, edit (by id), and the SMS a message takes (160 characters an SMS a recipient,
        // the recipients being the org's students and parents). An SMS notification takes its SMS from the
        // sender's SMS left, and is refused when fewer are left.
        router.on("POST", "/v2/notifications", r -> {
            JsonObject n = r.body().deepCopy();
            if ("sms".equals(str(n, "type"))) {
                int needed = smsPerRecipient(str(n, "message")) * recipients(store, r.user()), left = smsLeft(r.user());
                if (needed > left) return Response.error(400, "Not enough SMS left: this message takes " + needed + " SMS and " + left + " are left. Recharge SMS to send it.");
                r.user().addProperty("smsCredits", left - needed);
                n.addProperty("smsUsed", needed);
            }
            n.add("createdBy", r.user().get("id"));
            store.insert("notifications", n);
            return Response.ok("Sent");
        });
        router.on("PUT", "/v2/notifications/{id}", r -> {
            JsonObject n = store.find("notifications", r.intParam("id"));
            if (n == null) return Response.error(404, "No such notification");
            store.update("notifications", n.get("id").getAsInt(), r.body());
            return Response.ok("Updated");
        });
        router.on("POST", "/v2/notifications/sms-count", r -> {
            int perRecipient = smsPerRecipient(str(r.body(), "message"));
            JsonObject data = new JsonObject();
            data.addProperty("smsPerRecipient", perRecipient);
            data.addProperty("smsCount", perRecipient * recipients(store, r.user()));
            data.addProperty("smsLeft", smsLeft(r.user()));
            return Response.ok(data);
        });

        // The org's students/parents (userType "1", "2" or "1,2"), searched by name, 20 a page; and their removal.
        router.on("GET", "/v2/users/list", r -> {
            int orgId = r.user().get("orgId").getAsInt();
            List<String> types = java.util.Arrays.asList(r.query.getOrDefault("userType", "1,2").split(","));
            String search = r.query.get("search");
            List<JsonObject> users = store.where("users", u -> u.get("orgId").getAsInt() == orgId
                    && types.contains(u.get("type").getAsString())
                    && (search == null || search.isEmpty() || u.get("name").getAsString().toLowerCase().contains(search.toLowerCase())));
            JsonObject data = new JsonObject();
            data.add("users", Store.page(users, r.intQuery("offset", 0), r.intQuery("limit", 20)));
            data.addProperty("totalCount", users.size());
            return Response.ok(data);
        });
        router.on("DELETE", "/v2/users", r -> {
            if (r.user().get("type").getAsInt() != 3) return Response.error(403, "Only a tutor removes users");
            int orgId = r.user().get("orgId").getAsInt();
            int removed = 0;
            for (String id : r.query.getOrDefault("userIds", "").split(",")) {
                if (id.isEmpty()) continue;
                int userId = Integer.parseInt(id.trim());
                removed += store.removeWhere("users", u -> u.get("id").getAsInt() == userId && u.get("orgId").getAsInt() == orgId
                        && u.get("type").getAsInt() != 3);
            }
            return removed == 0 ? Response.error(404, "No such users") : Response.ok("Users deleted");
        });

        // A report of a chat user: the reasons chosen (at least one) and the reporter's words.
        router.on("POST", "/v2/chat/reports", r -> {
            JsonObject report = r.body().deepCopy();
            if (!report.has("reasonIds") || report.getAsJsonArray("reasonIds").isEmpty()) return Response.error(400, "Choose a reason");
            if (!report.has("reportedUserId") || store.find("users", report.get("reportedUserId").getAsInt()) == null) return Response.error(404, "No such user");
            report.add("reportedBy", r.user().get("id"));
            store.insert("reports", report);
            return Response.ok("Reported");
        });

        // The org's posters, 20 a page (limit, offset), each with its image's address on this server.
        router.on("GET", "/v2/posters", r -> {
            int orgId = r.user().get("orgId").getAsInt();
            List<JsonObject> posters = store.where("posters", p -> p.get("orgId").getAsInt() == orgId);
            JsonArray page = new JsonArray();
            for (JsonElement p : Store.page(posters, r.intQuery("offset", 0), r.intQuery("limit", 20))) {
                JsonObject poster = p.getAsJsonObject().deepCopy();
                poster.addProperty("imageUrl", r.address(poster.get("imageUrl").getAsString()));
                page.add(poster);
            }
            return Response.ok(page);
        });

        // The images that the stand-in's records name (media/images): plain placeholders.
        router.open("GET", "/media/images/{name}", r -> {
            try (java.io.InputStream in = MiscRoutes.class.getClassLoader().getResourceAsStream("media/images/" + r.params.get("name"))) {
                return in == null ? Response.error(404, "No such image") : Response.file("image/png", in.readAllBytes());
            } catch (java.io.IOException e) {
                return Response.error(500, e.getMessage());
            }
        });

        // Chat recipient picker: filters (the org's batches), users (by type "[1,2]" and batch "[1]", not those already in the
        // conversation named, paged), and the users picked: added to the conversation named (_conversationId), else a new group's.
        router.on("GET", "/v2/chat/recipients/filters", r -> {
            JsonArray batches = new JsonArray();
            for (JsonObject b : store.where("batches", b -> b.get("orgId").getAsInt() == r.user().get("orgId").getAsInt())) {
                JsonObject item = new JsonObject();
                item.add("id", b.get("id"));
                item.add("name", b.get("name"));
                batches.add(item);
            }
            JsonObject batchData = new JsonObject();
            batchData.add("batchesList", batches);
            JsonObject data = new JsonObject();
            data.add("batchData", batchData);
            return Response.ok(data);
        });
        router.on("GET", "/v2/chat/recipients", r -> {
            JsonObject me = r.user();
            String types = r.query.getOrDefault("userType", "");
            String batchIds = r.query.getOrDefault("batchIds", "");
            java.util.Set<Integer> inBatches = new java.util.HashSet<>();
            for (String id : batchIds.replaceAll("[\\[\\] ]", "").split(",")) {
                if (id.isEmpty()) continue;
                JsonObject b = store.find("batches", Integer.parseInt(id));
                if (b != null) for (JsonElement sid : b.getAsJsonArray("studentIds")) {
                    JsonObject st = store.find("students", sid.getAsInt());
                    if (st != null) inBatches.add(st.get("userId").getAsInt());
                }
            }
            String search = r.query.get("search");
            JsonObject conversation = r.query.get("conversationId") == null ? null : LiveRoutes.conversation(store, r.query.get("conversationId"));
            List<JsonObject> users = store.where("users", u -> u.get("orgId").getAsInt() == me.get("orgId").getAsInt()
                    && u.get("id").getAsInt() != me.get("id").getAsInt()
                    && (conversation == null || !LiveRoutes.inConversation(conversation, u.get("id").getAsInt()))
                    && (types.isEmpty() || types.replaceAll("[\\[\\] ]", "").contains(u.get("type").getAsString()))
                    && (batchIds.isEmpty() || inBatches.contains(u.get("id").getAsInt()))
                    && (search == null || u.get("name").getAsString().toLowerCase().contains(search.toLowerCase())));
            int offset = r.intQuery("offset", 0), limit = r.intQuery("limit", 20);
            JsonArray page = new JsonArray();
            for (JsonElement u : Store.page(users, offset, limit)) {
                JsonObject chatUser = new JsonObject();
                chatUser.add("userId", u.getAsJsonObject().get("id"));
                chatUser.add("name", u.getAsJsonObject().get("name"));
                page.add(chatUser);
            }
            JsonObject data = new JsonObject();
            data.add("users", page);
            data.addProperty("offset", offset + page.size());
            data.addProperty("totalCount", users.size());
            data.addProperty("recipientAllowed", 1);
            return Response.ok(data);
        });
        router.on("POST", "/v2/chat/recipients/groups", r -> {
            String id = str(r.body(), "_conversationId");
            JsonObject conversation = id == null ? LiveRoutes.newConversation(store, r.user(), new JsonPrimitive(2), new JsonPrimitive("New group"))
                    : LiveRoutes.conversation(store, id);
            if (conversation == null) return Response.error(404, "No such conversation");
            LiveRoutes.addParticipants(store, conversation, r.body().getAsJsonArray("participantIdList"));
            return Response.ok(id == null ? "Group created" : "Participants added");
        });

        // Announcements of a batch (with its student count) or a course, newest first, searched, 20 a page;
        // one is made by a tutor of the batch (a co-owner's waits for the owner: status 0), and the owner accepts (1) or rejects (2) it.
        router.on("GET", "/v2/batches/{batchId}/announcements", r -> {
            JsonObject batch = store.find("batches", r.intParam("batchId"));
            if (batch == null || batch.get("orgId").getAsInt() != r.user().get("orgId").getAsInt()) return Response.error(404, "No such batch");
            JsonObject data = notices(store, r, "batchId", r.intParam("batchId"), tutorOf(store, r.user()) != null);
            data.addProperty("totalStudentsInBatch", batch.getAsJsonArray("studentIds").size());
            return Response.ok(data);
        });
        router.on("GET", "/v2/courses/{courseId}/announcements", r -> Response.ok(notices(store, r, "courseId", r.intParam("courseId"), tutorOf(store, r.user()) != null)));
        router.on("POST", "/v2/announcements", r -> {
            JsonObject body = r.body(), tutor = tutorOf(store, r.user());
            String description = str(body, "description");
            if (tutor == null) return Response.error(403, "Only tutors make announcements");
            if (description == null || description.isBlank()) return Response.error(400, "Enter a message");
            JsonObject n = new JsonObject();
            int status = 1;
            if (body.has("batchId")) {
                JsonObject batch = store.find("batches", body.get("batchId").getAsInt());
                if (batch == null) return Response.error(404, "No such batch");
                boolean owner = batch.get("ownerTutorId").getAsInt() == tutor.get("id").getAsInt();
                if (!owner && !batch.getAsJsonArray("coownerTutorIds").contains(tutor.get("id"))) return Response.error(403, "Not your batch");
                status = owner ? 1 : 0;
                n.add("batchId", batch.get("id"));
            } else if (body.has("courseId")) n.add("courseId", body.get("courseId"));
            else return Response.error(400, "Name a batch or a course");
            n.add("tutorUserId", r.user().get("id"));
            n.add("tutorName", r.user().get("name"));
            n.addProperty("description", description.trim());
            n.addProperty("status", status);
            n.addProperty("time", BatchesRoutes.appDate(java.time.Instant.now().truncatedTo(java.time.temporal.ChronoUnit.MILLIS).toString()));
            if (body.has("attachments")) n.add("attachments", body.get("attachments"));
            store.insert("notices", n);
            return Response.ok(status == 1 ? "Announced" : "Sent to the batch owner for approval");
        });
        router.on("PATCH", "/v2/announcements/{id}/status", r -> {
            JsonObject notice = store.find("notices", r.intParam("id")), tutor = tutorOf(store, r.user());
            JsonObject batch = notice == null || !notice.has("batchId") ? null : store.find("batches", notice.get("batchId").getAsInt());
            if (batch == null) return Response.error(404, "No such announcement");
            if (tutor == null || batch.get("ownerTutorId").getAsInt() != tutor.get("id").getAsInt()) return Response.error(403, "Only the batch owner approves announcements");
            int status = r.body().get("status").getAsInt();
            if (notice.get("status").getAsInt() != 0 || (status != 1 && status != 2)) return Response.error(400, "This announcement is not waiting for approval");
            JsonObject fields = new JsonObject();
            fields.addProperty("status", status);
            store.update("notices", notice.get("id").getAsInt(), fields);
            return Response.ok(status == 1 ? "Accepted" : "Rejected");
        });

        // Survey form: its questions, the options a multi-level pick gives (by parent option), and the answers,
        // which must cover the required questions with known options.
        router.on("GET", "/v2/surveys/{id}", r -> {
            JsonObject survey = store.find("surveys", r.intParam("id"));
            return survey == null ? Response.error(404, "No such survey") : Response.ok(survey);
        });
        router.on("GET", "/v2/surveys/{id}/options", r -> {
            String parent = r.query.getOrDefault("parentOptionId", "");
            JsonArray options = new JsonArray();
            for (JsonObject o : store.where("surveyOptions", o -> o.get("surveyId").getAsInt() == r.intParam("id") && parent.equals(str(o, "parentOptionId")))) {
                JsonObject option = new JsonObject();
                option.add("id", o.get("optionId"));
                option.add("name", o.get("name"));
                options.add(option);
            }
            return Response.ok(options);
        });
        router.on("POST", "/v2/surveys/{id}/answers", r -> {
            JsonObject survey = store.find("surveys", r.intParam("id"));
            if (survey == null) return Response.error(404, "No such survey");
            JsonObject answers = r.body().has("answers") ? r.body().getAsJsonObject("answers") : new JsonObject();
            for (JsonElement q : survey.getAsJsonArray("questions")) {
                JsonObject question = q.getAsJsonObject();
                JsonElement a = answers.get(question.get("id").getAsString());
                boolean empty = a == null || (a.isJsonArray() ? a.getAsJsonArray().size() == 0 : a.getAsString().isBlank());
                if (question.get("isRequired").getAsBoolean() && empty) return Response.error(400, "Answer: " + question.get("name").getAsString());
            }
            JsonObject record = new JsonObject();
            record.add("surveyId", survey.get("id"));
            record.add("userId", r.user().get("id"));
            record.add("answers", answers);
            store.insert("surveyAnswers", record);
            return Response.ok("Submitted");
        });

        // Subject categories: the org's subjects, each marked when the user chose it; the choice is saved on the user.
        router.on("GET", "/v2/users/subject-categories", r -> Response.ok(subjectCategories(store, r.user())));
        router.on("POST", "/v2/users/subject-categories", r -> {
            JsonArray chosen = r.body().has("categories") ? r.body().getAsJsonArray("categories") : new JsonArray();
            for (JsonElement c : chosen) {
                if (store.first("batches", b -> b.get("orgId").getAsInt() == r.user().get("orgId").getAsInt() && c.getAsString().equals(str(b, "subject"))) == null)
                    return Response.error(400, "No such subject: " + c.getAsString());
            }
            JsonObject fields = new JsonObject();
            fields.add("subjectCategories", chosen);
            store.update("users", r.user().get("id").getAsInt(), fields);
            return Response.ok(subjectCategories(store, store.find("users", r.user().get("id").getAsInt())));
        });

        // EMI schemes: the EMI partner's plans (a stand-in for the lender's own list), fewest EMIs first.
        router.on("GET", "/v2/payments/emi/schemes", r -> {
            JsonArray list = new JsonArray();
            int[][] plans = {{3, 0}, {6, 1}, {9, 1}}; // EMIs, down payment in EMIs
            for (int[] p : plans) {
                JsonObject s = new JsonObject();
                s.addProperty("name", p[0] + " month EMI");
                s.addProperty("scheme", p[0] + "/" + p[1]);
                s.addProperty("effectiveTenure", (p[0] - p[1]) + " months");
                s.addProperty("minPrice", "5000");
                s.addProperty("maxPrice", "200000");
                s.addProperty("totalEMI", p[0]);
                s.addProperty("downpayment", p[1]);
                s.addProperty("processingFee", p[0] > 3 ? "199" : "");
                s.addProperty("subventionCharges", p[0] * 1.5);
                list.add(s);
            }
            return Response.ok(list);
        });

        // Call-back request: the numbers the user may be called on (own, and the org's tutors'), and a request on one of them.
        router.on("GET", "/v2/help/callback/numbers", r -> {
            JsonArray list = new JsonArray();
            for (String mobile : callbackNumbers(store, r.user())) {
                JsonObject t = new JsonObject();
                t.addProperty("mobile", mobile);
                list.add(t);
            }
            JsonObject data = new JsonObject();
            data.add("tutorsList", list);
            return Response.ok(data);
        });
        router.on("POST", "/v2/help/callback", r -> {
            String mobile = str(r.body(), "mobile");
            if (mobile == null || !callbackNumbers(store, r.user()).contains(mobile)) return Response.error(400, "Choose one of your numbers");
            JsonObject request = new JsonObject();
            request.add("userId", r.user().get("id"));
            request.addProperty("mobile", mobile);
            store.insert("callbackRequests", request);
            JsonObject data = new JsonObject();
            data.addProperty("headingText", "Request received");
            data.addProperty("subHeadingText", "We will call you on " + mobile + " within 24 hours");
            return Response.ok(data);
        });

        // Tutor dashboard: counts over the tutor's batches (owned or co-owned); only the account's owner may recharge.
        router.on("GET", "/v2/tutors/dashboard", r -> {
            JsonObject user = r.user(), tutor = tutorOf(store, user);
            if (tutor == null) return Response.error(403, "Only tutors have a dashboard");
            JsonElement tid = tutor.get("id");
            List<JsonObject> batches = store.where("batches", b -> b.get("ownerTutorId").equals(tid) || b.getAsJsonArray("coownerTutorIds").contains(tid));
            java.util.Set<Integer> studentIds = new java.util.HashSet<>();
            int classes = 0;
            for (JsonObject b : batches) {
                for (JsonElement s : b.getAsJsonArray("studentIds")) studentIds.add(s.getAsInt());
                if (b.has("timings")) classes += b.getAsJsonArray("timings").size();
            }
            long signedUp = studentIds.stream().map(id -> store.find("students", id)).filter(s -> s != null
                    && store.first("sessions", x -> x.get("userId").equals(s.get("userId"))) != null).count();
            long sms = store.where("notifications", n -> user.get("id").equals(n.get("createdBy")) && n.has("smsUsed")).stream().mapToInt(n -> n.get("smsUsed").getAsInt()).sum();
            JsonObject data = new JsonObject();
            data.addProperty("batches", batches.size());
            data.addProperty("students", studentIds.size());
            data.addProperty("signedUpStudents", signedUp);
            data.addProperty("attendances", store.where("attendance", a -> batches.stream().anyMatch(b -> b.get("id").equals(a.get("batchId")))).size());
            data.addProperty("classes", classes);
            data.addProperty("tests", store.where("batchTests", t -> batches.stream().anyMatch(b -> b.get("id").equals(t.get("batchId")))).size());
            data.addProperty("sms", sms);
            data.addProperty("totalSMS", smsLeft(user) + sms);
            // the coins of the Credits screen's history (coinHistory, dated createdAt): all of them, those of the month up to now,
            // and this (GMT) month's so far carried on to its end, its trend 1 when that is above the month up to now's
            java.util.Calendar monthAgo = java.util.Calendar.getInstance();
            monthAgo.add(java.util.Calendar.MONTH, -1);
            String since = FeesRoutes.iso(monthAgo.getTimeInMillis());
            List<JsonObject> coins = store.where("coinHistory", h -> h.get("userId").getAsInt() == user.get("id").getAsInt());
            data.addProperty("totalCoins", String.valueOf(coins.stream().mapToInt(h -> h.get("amount").getAsInt()).sum()));
            int lastMonth = coins.stream().filter(h -> h.get("createdAt").getAsString().compareTo(since) >= 0).mapToInt(h -> h.get("amount").getAsInt()).sum();
            data.addProperty("lastMonthCoins", String.valueOf(lastMonth));
            java.time.LocalDate today = java.time.LocalDate.now(java.time.ZoneOffset.UTC);
            double projected = coins.stream().filter(h -> h.get("createdAt").getAsString().compareTo(today.withDayOfMonth(1).toString()) >= 0)
                    .mapToInt(h -> h.get("amount").getAsInt()).sum() * (double) today.lengthOfMonth() / today.getDayOfMonth();
            data.addProperty("projectedCoins", projected);
            data.addProperty("projectedTrend", projected > lastMonth ? 1 : 0);
            data.addProperty("isLiveClassEnabled", 1);
            data.addProperty("liveVideoCreditLeft", String.valueOf(HomeRoutes.liveMinutesLeft(store, user)));
            data.addProperty("isRechargeEnabled", tutor.has("isCoowner") && tutor.get("isCoowner").getAsInt() == 1 ? 0 : 1);
            return Response.ok(data);
        });

        // OTP sheet: an OTP to the user's mobile or email (printed, standing in for the SMS/mail), then its check.
        router.on("POST", "/v2/users/otp", r -> userOtp(store, r));
        router.on("POST", "/v2/users/otp/verify", r -> verifyUserOtp(store, r));
        // Terms sheet: the org's terms card (heading, text, close / accept buttons).
        router.on("GET", "/v2/users/terms", r -> {
            JsonObject org = store.find("orgs", r.user().get("orgId").getAsInt());
            JsonObject card = new JsonObject();
            card.addProperty("heading", "Terms and conditions");
            card.addProperty("subHeading", org == null ? null : str(org, "orgName"));
            card.addProperty("description", org == null ? null : str(org, "termsText"));
            for (String[] e : new String[][]{{"emblem1", "Close"}, {"emblem2", "Accept"}}) {
                JsonObject emblem = new JsonObject();
                emblem.addProperty("text", e[1]);
                card.add(e[0], emblem);
            }
            return Response.ok(card);
        });

        router.on("POST", "/v2/users/devices/remove", r -> {
            int userId = r.user().get("id").getAsInt();
            String hashId = r.body().get("hashId").getAsString();
            int removed = store.removeWhere("devices", d -> d.has("hashId") && hashId.equals(d.get("hashId").getAsString())
                    && d.get("userId").getAsInt() == userId);
            return removed == 0 ? Response.error(404, "No such device") : Response.ok("Device removed");
        });
    }

    /**
     * Sign-in's device check: the device (its fingerprint id) is registered for the user, unless the
     * user already holds as many devices as the org's deviceLimit allows (no limit when the org sets
     * none); then the sign-in is refused (403) and nothing is registered. Null when it may go on.
     */
    public static Response registerDevice(Store store, JsonObject user, String hashId) {
        if (hashId == null) return null;
        int userId = user.get("id").getAsInt();
        if (store.first("devices", d -> hashId.equals(str(d, "hashId")) && d.get("userId").getAsInt() == userId) != null) return null;
        JsonObject org = store.find("orgs", user.has("orgId") ? user.get("orgId").getAsInt() : 1);
        int limit = org != null && org.has("deviceLimit") ? org.get("deviceLimit").getAsInt() : -1;
        int held = store.where("devices", d -> d.has("hashId") && d.get("userId").getAsInt() == userId).size();
        if (limit > 0 && held >= limit)
            return Response.error(403, "You are signed in on " + held + " of the " + limit
                    + " devices your institute allows. Remove a device in Settings on one of them to sign in here.");
        JsonObject device = new JsonObject();
        device.addProperty("userId", userId);
        device.addProperty("hashId", hashId);
        store.insert("devices", device);
        return null;
    }

    /** The SMS a message takes for one recipient: 160 characters an SMS, at least one. */
    private static int smsPerRecipient(String message) {
        return Math.max(1, ((message == null ? 0 : message.length()) + 159) / 160);
    }

    /** A notification's recipients: the org's students and parents. */
    private static int recipients(Store store, JsonObject sender) {
        return store.where("users", u -> u.get("orgId").equals(sender.get("orgId")) && u.get("type").getAsInt() != AuthRoutes.TUTOR).size();
    }

    /** The user's SMS left (smsCredits; 100 when unset). */
    static int smsLeft(JsonObject user) {
        return user.has("smsCredits") ? user.get("smsCredits").getAsInt() : 100;
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    private static JsonObject tutorOf(Store store, JsonObject user) {
        return store.first("tutors", t -> t.get("userId").getAsInt() == user.get("id").getAsInt());
    }

    /** A page of the notices whose key is id, newest first; students see only published ones. */
    private static JsonObject notices(Store store, Router.Request r, String key, int id, boolean isTutor) {
        String search = r.query.get("search");
        List<JsonObject> list = store.where("notices", n -> n.has(key) && n.get(key).getAsInt() == id
                && (isTutor || n.get("status").getAsInt() == 1)
                && (search == null || search.isEmpty() || str(n, "description").toLowerCase().contains(search.toLowerCase())));
        list.sort((a, b) -> b.get("id").getAsInt() - a.get("id").getAsInt());
        JsonObject data = new JsonObject();
        data.add("announcementData", Store.page(list, r.intQuery("offset", 0), r.intQuery("limit", 20)));
        return data;
    }

    /** The subjects of the org's batches, each with isSelected 1 when the user chose it. */
    private static JsonArray subjectCategories(Store store, JsonObject user) {
        JsonArray chosen = user.has("subjectCategories") ? user.getAsJsonArray("subjectCategories") : new JsonArray();
        java.util.Set<String> names = new java.util.TreeSet<>();
        for (JsonObject b : store.where("batches", b -> b.get("orgId").getAsInt() == user.get("orgId").getAsInt())) if (str(b, "subject") != null) names.add(str(b, "subject"));
        JsonArray list = new JsonArray();
        for (String name : names) {
            JsonObject item = new JsonObject();
            item.addProperty("name", name);
            item.addProperty("isSelected", chosen.contains(new com.google.gson.JsonPrimitive(name)) ? 1 : 0);
            list.add(item);
        }
        return list;
    }

    /** The user's own number and the numbers of the org's tutors. */
    private static List<String> callbackNumbers(Store store, JsonObject user) {
        List<String> numbers = new java.util.ArrayList<>();
        if (str(user, "mobile") != null) numbers.add(str(user, "mobile"));
        for (JsonObject u : store.where("users", u -> u.get("orgId").getAsInt() == user.get("orgId").getAsInt() && u.get("type").getAsInt() == 3))
            if (!numbers.contains(str(u, "mobile"))) numbers.add(str(u, "mobile"));
        return numbers;
    }

    private static final java.security.SecureRandom RANDOM = new java.security.SecureRandom();
    /** Wrong codes a sent OTP takes before it is spent (then 406: a new one must be sent). */
    static final int OTP_ATTEMPTS = 3;

    private static Response userOtp(Store store, Router.Request r) {
        JsonObject body = r.body();
        String mobile = str(body, "mobile"), email = str(body, "email");
        if (mobile != null && !mobile.matches("\\d{6,15}")) return Response.error(400, "Enter a valid mobile number");
        if (mobile == null && (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+"))) return Response.error(400, "Enter a valid email address");
        JsonObject otp = new JsonObject();
        otp.add("userId", r.user().get("id"));
        otp.addProperty("to", mobile != null ? mobile : email);
        otp.addProperty("otp", String.format("%04d", RANDOM.nextInt(10000)));
        otp.addProperty("sessionId", Math.abs(RANDOM.nextLong() % 1_000_000_000L));
        otp.addProperty("attempts", 0);
        otp.addProperty("source", str(body, "source"));
        store.insert("userOtps", otp);
        System.out.println("[server] OTP for " + otp.get("to").getAsString() + ": " + otp.get("otp").getAsString());
        JsonObject data = new JsonObject();
        data.add("sessionId", otp.get("sessionId"));
        return Response.ok(data);
    }

    /** Checks the code of the session sent to this user and address; a verified email (and bank details) is saved on the user. */
    private static Response verifyUserOtp(Store store, Router.Request r) {
        JsonObject body = r.body();
        int userId = r.user().get("id").getAsInt();
        String type = str(body, "type"), to = str(body, "mobile".equals(type) ? "mobile" : "email"), sessionId = str(body, "sessionId");
        JsonObject otp = store.first("userOtps", o -> o.get("userId").getAsInt() == userId && o.get("to").getAsString().equals(to)
                && o.get("sessionId").getAsString().equals(sessionId));
        if (otp == null) return Response.error(406, "This OTP has expired; request a new one");
        if (!otp.get("otp").getAsString().equals(str(body, "otp"))) {
            int attempts = otp.get("attempts").getAsInt() + 1;
            otp.addProperty("attempts", attempts);
            if (attempts < OTP_ATTEMPTS) return Response.error(400, "Invalid OTP");
            store.delete("userOtps", otp.get("id").getAsInt());
            return Response.error(406, "Too many wrong attempts; request a new OTP");
        }
        store.delete("userOtps", otp.get("id").getAsInt());
        JsonObject fields = new JsonObject();
        if ("mobile".equals(type)) fields.addProperty("mobileVerified", 1);
        else fields.addProperty("email", to);
        if ("bank".equals(type)) {
            JsonObject bank = body.deepCopy();
            for (String k : new String[]{"sessionId", "otp", "type", "email"}) bank.remove(k);
            fields.add("bankDetails", bank);
        }
        store.update("users", userId, fields);
        return Response.ok("Verified");
    }

    /** The timings of a batch (its weekly classes), a page at a time. */
    private static Response timings(Store store, Router.Request r) {
        JsonObject batch = store.find("batches", r.intParam("batchId"));
        if (batch == null) return Response.error(404, "No such batch");
        List<JsonObject> list = new java.util.ArrayList<>();
        if (batch.has("timings")) for (JsonElement t : batch.getAsJsonArray("timings")) list.add(t.getAsJsonObject());
        JsonObject data = new JsonObject();
        data.add("timings", Store.page(list, r.intQuery("offset", 0), r.intQuery("limit", 50)));
        return Response.ok(data);
    }

    /** Removes a weekly class (by its classId) from the batch that holds it. */
    private static Response deleteClass(Store store, Router.Request r) {
        int classId = r.intParam("classId");
        for (JsonObject batch : store.all("batches")) {
            if (!batch.has("timings")) continue;
            JsonArray kept = new JsonArray();
            for (JsonElement t : batch.getAsJsonArray("timings")) if (t.getAsJsonObject().get("classId").getAsInt() != classId) kept.add(t);
            if (kept.size() != batch.getAsJsonArray("timings").size()) {
                batch.add("timings", kept);
                return Response.ok("Class deleted");
            }
        }
        return Response.error(404, "No such class");
    }

    private static void seed(Store store) {
        if (store.all("posters").isEmpty()) {
            for (int i = 1; i <= 25; i++) {
                JsonObject poster = new JsonObject();
                poster.addProperty("orgId", 1);
                poster.addProperty("imageUrl", "media/images/placeholder.png");
                store.insert("posters", poster);
            }
        }
        JsonObject batch = store.find("batches", 1);
        if (batch != null && !batch.has("timings")) {
            JsonArray timings = new JsonArray();
            for (int day = 1; day <= 2; day++) {
                JsonObject t = new JsonObject();
                t.addProperty("classId", day);
                t.addProperty("day", day);
                t.addProperty("start", "10:00");
                t.addProperty("end", "11:00");
                timings.add(t);
            }
            batch.add("timings", timings);
        }
        if (store.all("surveys").isEmpty()) {
            store.insert("surveys", com.google.gson.JsonParser.parseString("{\"title\": \"Know your students\", \"questions\": ["
                    + "{\"id\": \"city\", \"name\": \"Your city\", \"type\": \"input\", \"isRequired\": true, \"placeholder\": \"City\"},"
                    + "{\"id\": \"class\", \"name\": \"Class\", \"type\": \"single_select\", \"isRequired\": true, \"options\": [{\"id\": \"c10\", \"name\": \"10\"}, {\"id\": \"c12\", \"name\": \"12\"}]},"
                    + "{\"id\": \"subjects\", \"name\": \"Subjects\", \"type\": \"multi_select\", \"isRequired\": false, \"options\": [{\"id\": \"m\", \"name\": \"Maths\"}, {\"id\": \"p\", \"name\": \"Physics\"}]},"
                    + "{\"id\": \"state\", \"name\": \"State\", \"type\": \"multi_level_dropdown\", \"isRequired\": true, \"options\": [{\"id\": \"ka\", \"name\": \"Karnataka\"}, {\"id\": \"mh\", \"name\": \"Maharashtra\"}]},"
                    + "{\"id\": \"district\", \"name\": \"District\", \"type\": \"dropdown\", \"isRequired\": true, \"parentId\": \"state\", \"options\": []}]}").getAsJsonObject());
            String[][] districts = {{"ka", "blr", "Bengaluru"}, {"ka", "mys", "Mysuru"}, {"mh", "pun", "Pune"}};
            for (String[] d : districts) {
                JsonObject o = new JsonObject();
                o.addProperty("surveyId", 1);
                o.addProperty("parentOptionId", d[0]);
                o.addProperty("optionId", d[1]);
                o.addProperty("name", d[2]);
                store.insert("surveyOptions", o);
            }
        }
        if (!store.all("notices").isEmpty()) return;
        String[][] rows = {{"Test on Friday", "Chapter 3 test this Friday"}, {"Holiday", "No class on Monday"}};
        for (String[] row : rows) {
            JsonObject n = new JsonObject();
            n.addProperty("batchId", 1);
            n.addProperty("tutorUserId", 1);
            n.addProperty("tutorName", "Asha Verma");
            n.addProperty("title", row[0]);
            n.addProperty("description", row[1]);
            n.addProperty("status", 1);
            n.addProperty("time", "2026-12-01T09:00:00.000Z");
            store.insert("notices", n);
        }
    }
}
