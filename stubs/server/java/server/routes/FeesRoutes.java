/*
 * Serves fee, coin-credit, coupon, chat, profile, enquiry and contact endpoints from the in-memory
 * Store, whose JSON collections are the only state the handlers share. register keeps the store,
 * seeds sample rows only while feeRecords is empty, then adds each route group. Fee instalments
 * are joined with their record into transaction objects and sorted as paid, unpaid or upcoming by
 * comparing ISO due-date strings with now. After each change to a record's instalments,
 * refreshPaidTotal recomputes the record's discountedAmountPaid. Answers follow the shapes a
 * client app reads, so they show nothing of how a real fee service behaves.
 */
package server.routes;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.TimeZone;
import java.util.function.Predicate;

import server.Router;
import server.Router.Request;
import server.Router.Response;
import server.Store;

/**
 * Fees, payments, coupons, credits, profile edits, enquiries and people added from contacts.
 * Collections: feeRecords and feeInstalments (one record per student, its instalments), feeReminders,
 * feePayments (gateway attempts), coinHistory (redeemed coins add to the user's smsCredits), coupons, enquiries, enquiryActivities,
 * caretakers. The seed of these is made here, beside the shared seed.json.
 */
public class FeesRoutes implements Router.Routes {
    private static final long DAY = 24L * 60 * 60 * 1000;
    private static final int COINS_PER_STEP = 10;
    private static final int SMS_PER_COIN = 1;
    private static final int PAGE = 20;

    private Store store;

    @Override
    public void register(Router router, Store store) {
        this.store = store;
        seed();
        feeRoutes(router);
        creditRoutes(router);
        couponRoutes(router);
        couponCourseRoutes(router);
        chatRoutes(router);
        profileRoutes(router);
        enquiryRoutes(router);
        contactRoutes(router);
    }

    // ---------------------------------------------------------------- seed

    private void seed() {
        if (!store.all("feeRecords").isEmpty()) return;
        long now = System.currentTimeMillis();
        // Meera: one paid, one overdue, one upcoming; Kabir: one overdue, one upcoming; Zoya: one upcoming.
        addRecord(3, "Class 10 Maths fee", new double[]{3000, 3000, 3000}, new long[]{now - 40 * DAY, now - 5 * DAY, now + 25 * DAY}, 1);
        addRecord(4, "Class 10 Maths fee", new double[]{4500, 4500}, new long[]{now - 10 * DAY, now + 20 * DAY}, 0);
        addRecord(5, "Class 12 Chemistry fee", new double[]{6000}, new long[]{now + 15 * DAY}, 0);
        long[] coins = {100, -20, 50};
        String[] actions = {"Joining bonus", "Redeemed for SMS", "Referral reward"};
        for (int i = 0; i < coins.length; i++) {
            JsonObject h = new JsonObject();
            h.addProperty("userId", 1);
            h.addProperty("amount", coins[i]);
            h.addProperty("type", coins[i] < 0 ? "debit" : "credit");
            h.addProperty("action", actions[i]);
            h.addProperty("createdAt", iso(now - (coins.length - i) * DAY));
            store.insert("coinHistory", h);
        }
        JsonObject coupon = new JsonObject();
        coupon.addProperty("code", "WELCOME10");
        coupon.addProperty("name", "Welcome offer");
        coupon.addProperty("startDateTime", String.valueOf(now - DAY));
        coupon.addProperty("endDateTime", String.valueOf(now + 30 * DAY));
        coupon.addProperty("amount", 10);
        coupon.addProperty("couponType", "PUBLIC");
        coupon.addProperty("discountType", "PERCENTAGE");
        coupon.addProperty("isActive", true);
        coupon.addProperty("orgId", 1);
        store.insert("coupons", coupon);
        JsonObject enquiry = new JsonObject();
        enquiry.addProperty("name", "Arjun Rao");
        enquiry.addProperty("mobile", "9000000010");
        enquiry.addProperty("subject", "Maths");
        enquiry.addProperty("source", "Reference");
        enquiry.addProperty("status", "open");
        enquiry.addProperty("assignedLead", "1");
        enquiry.addProperty("assignedLeadName", "Asha Verma");
        enquiry.addProperty("createdAt", iso(now - 2 * DAY));
        enquiry.addProperty("orgId", 1);
        store.insert("enquiries", enquiry);
        JsonObject bank = new JsonObject();
        bank.addProperty("userId", 3);
        bank.addProperty("beneficiary_name", "Meera Iyer");
        bank.addProperty("account_number", "123456789012");
        bank.addProperty("ifsc", "SBIN0001234");
        store.insert("bankDetails", bank);
        // The tutor's chat with Meera's parent: the last two are new to the tutor, the last replies to the tutor.
        addChat(6, 1, "Hello, is there a class tomorrow?", null, null, now - 2 * DAY, 3);
        JsonObject answer = addChat(1, 6, "Yes, at 5 pm.", null, null, now - 2 * DAY + 60_000, 3);
        addChat(6, 1, "Fee receipt", "receipts/1-1.pdf", null, now - DAY, 1);
        addChat(6, 1, "Thanks! Does Meera need her workbook?", null, "m" + answer.get("id").getAsInt(), now - DAY + 60_000, 1);
    }

    private JsonObject addChat(int from, int to, String text, String attachment, String parentId, long time, int status) {
        JsonObject m = new JsonObject();
        m.addProperty("chatKey", chatKey(from, to));
        m.addProperty("userId", from);
        m.addProperty("messageText", text);
        m.addProperty("messageType", attachment == null ? 1 : 2);
        m.addProperty("messageAttachmentUrl", attachment);
        m.addProperty("parentMessageId", parentId);
        m.addProperty("messageTime", iso(time));
        m.addProperty("messageStatus", status);
        return store.insert("chatMessages", m);
    }

    private static String chatKey(int a, int b) {
        return Math.min(a, b) + "-" + Math.max(a, b);
    }

    private void addRecord(int studentUserId, String name, double[] amounts, long[] dues, int paidCount) {
        JsonObject record = new JsonObject();
        record.addProperty("studentUserId", studentUserId);
        record.addProperty("tutorId", 1);
        record.addProperty("name", name);
        record.addProperty("taxType", 1);
        record.addProperty("discount", 0);
        double total = 0;
        for (double a : amounts) total += a;
        record.addProperty("discountedAmount", total);
        store.insert("feeRecords", record);
        int recordId = record.get("id").getAsInt();
        for (int i = 0; i < amounts.length; i++) {
            JsonObject inst = new JsonObject();
            inst.addProperty("instalmentAmount", amounts[i]);
            inst.addProperty("dueDate", iso(dues[i]));
            inst.addProperty("isActive", 1);
            inst.addProperty("ezEMIActive", 0);
            insertInstalment(recordId, i + 1, inst, i < paidCount);
        }
        refreshPaidTotal(recordId);
    }

    private JsonObject insertInstalment(int recordId, int number, JsonObject in, boolean paid) {
        JsonObject inst = new JsonObject();
        inst.addProperty("userFeeId", recordId);
        inst.addProperty("instalmentNumber", number);
        inst.addProperty("discountedAmount", num(in, "instalmentAmount", 0));
        inst.addProperty("dueDate", str(in, "dueDate"));
        inst.addProperty("remarks", str(in, "remarks"));
        inst.addProperty("isActive", (int) num(in, "isActive", 1));
        inst.addProperty("ezEMIActive", (int) num(in, "ezEMIActive", 0));
        inst.addProperty("isPaid", paid ? 1 : 0);
        if (paid) {
            inst.addProperty("receiptDate", str(in, "dueDate"));
            inst.addProperty("paymentMode", "cash");
            inst.addProperty("receiptUrl", "receipts/" + recordId + "-" + number + ".pdf");
        }
        return store.insert("feeInstalments", inst);
    }

    private void refreshPaidTotal(int recordId) {
        double paid = 0;
        for (JsonObject i : store.where("feeInstalments", i -> i.get("userFeeId").getAsInt() == recordId && i.get("isPaid").getAsInt() == 1)) {
            paid += i.get("discountedAmount").getAsDouble();
        }
        JsonObject f = new JsonObject();
        f.addProperty("discountedAmountPaid", paid);
        store.update("feeRecords", recordId, f);
    }

    // ---------------------------------------------------------------- fees

    /** A tutor's plan is active while premiumStatus is 1 and premiumExpiry (epoch ms) is ahead. */
    private static boolean hasPlan(JsonObject tutor) {
        return tutor.has("premiumStatus") && tutor.get("premiumStatus").getAsInt() == 1
                && tutor.has("premiumExpiry") && Long.parseLong(tutor.get("premiumExpiry").getAsString()) > System.currentTimeMillis();
    }

    /** A one-page PDF with the given lines of plain (ASCII) text. */
    static byte[] pdf(String... lines) {
        StringBuilder text = new StringBuilder("BT /F1 14 Tf 50 780 Td 20 TL");
        for (String line : lines) text.append(" (").append(line.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")).append(") Tj T*");
        text.append(" ET");
        String[] objects = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream"};
        StringBuilder out = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objects.length; i++) {
            offsets.add(out.length());
            out.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = out.length();
        out.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) out.append(String.format(Locale.ROOT, "%010d 00000 n \n", offset));
        out.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return out.toString().getBytes(java.nio.charset.StandardCharsets.ISO_8859_1);
    }

    private void feeRoutes(Router router) {
        // the receipt that a paid instalment's receiptUrl names
        router.open("GET", "/receipts/{name}", r -> {
            String url = "receipts/" + r.params.get("name");
            JsonObject inst = store.first("feeInstalments", i -> url.equals(str(i, "receiptUrl")) && i.get("isPaid").getAsInt() == 1);
            if (inst == null) return Response.error(404, "No such receipt");
            JsonObject record = store.find("feeRecords", inst.get("userFeeId").getAsInt());
            JsonObject student = record == null ? null : store.find("users", record.get("studentUserId").getAsInt());
            return Response.file("application/pdf", pdf("Fee receipt",
                    "Student: " + (student == null ? "" : str(student, "name")),
                    "Fee: " + (record == null ? "" : str(record, "name")) + ", instalment " + inst.get("instalmentNumber").getAsInt(),
                    "Amount paid: Rs " + inst.get("discountedAmount").getAsString(),
                    "Paid on: " + str(inst, "receiptDate") + " (" + str(inst, "paymentMode") + ")"));
        });
        router.on("GET", "/v2/fees/students/{userId}/payments", r -> {
            int userId = r.intParam("userId");
            List<JsonObject> mine = transactions(t -> t.get("studentUserId").getAsInt() == userId);
            JsonArray due = new JsonArray(), upcoming = new JsonArray(), paid = new JsonArray();
            for (JsonObject t : mine) {
                String kind = kindOf(t);
                ("paid".equals(kind) ? paid : "unpaid".equals(kind) ? due : upcoming).add(t);
            }
            JsonObject instalmentData = new JsonObject();
            instalmentData.add("dueInstalments", due);
            instalmentData.add("upcomingInstalments", upcoming);
            instalmentData.add("paidInstalments", paid);
            JsonObject responseData = new JsonObject();
            responseData.add("summary", summaryOf(mine));
            responseData.add("instalmentData", instalmentData);
            JsonObject data = new JsonObject();
            data.add("responseData", responseData);
            return Response.ok(data);
        });
        router.on("GET", "/v2/fees/students/{studentId}/summary", r -> {
            int userId = r.intParam("studentId");
            JsonObject body = success();
            body.add("studentPaymentSummary", summaryOf(transactions(t -> t.get("studentUserId").getAsInt() == userId)));
            return new Response(200, body);
        });
        router.on("GET", "/v2/fees/students/{studentId}/transactions", r -> {
            int userId = r.intParam("studentId");
            String type = r.query.get("type");
            return list(transactions(t -> t.get("studentUserId").getAsInt() == userId && (type == null || type.equals(kindOf(t)))));
        });
        router.on("GET", "/v2/fees/transactions", r -> {
            List<JsonObject> found = transactions(filter(r, r.query.get("status")));
            int offset = r.intQuery("offset", 0), limit = r.intQuery("limit", PAGE);
            JsonObject body = success();
            body.add("transactionList", Store.page(found, offset, limit));
            return new Response(200, body);
        });
        for (String kind : new String[]{"upcoming", "unpaid", "paid"}) {
            router.on("GET", "/v2/fees/summary/" + kind, r -> {
                List<JsonObject> found = transactions(filter(r, kind));
                JsonObject summary = new JsonObject();
                double total = 0, cash = 0;
                for (JsonObject t : found) {
                    double amount = t.get("discountedAmount").getAsDouble();
                    total += amount;
                    if ("cash".equals(str(t, "paymentMode"))) cash += amount;
                }
                JsonObject body = success();
                if (kind.equals("paid")) {
                    summary.addProperty("totalAmount", total);
                    summary.addProperty("cashAmount", cash);
                    summary.addProperty("cardAmount", total - cash);
                } else {
                    summary.addProperty("amount", total);
                }
                body.add(kind + "Summary", summary);
                return new Response(200, body);
            });
        }
        router.on("POST", "/v2/fees/records/{recordId}/instalments/{instalmentId}/reminder", r -> {
            JsonObject inst = store.find("feeInstalments", r.intParam("instalmentId"));
            if (inst == null || inst.get("userFeeId").getAsInt() != r.intParam("recordId")) return Response.error(404, "No such instalment");
            if (inst.get("isPaid").getAsInt() == 1) return Response.error(400, "This instalment is already paid");
            if (inst.get("isActive").getAsInt() != 1) return Response.error(400, "Make the instalment active first");
            JsonObject reminder = new JsonObject();
            reminder.addProperty("recordId", r.intParam("recordId"));
            reminder.addProperty("instalmentId", r.intParam("instalmentId"));
            reminder.addProperty("tutorId", r.query.get("tutorId"));
            reminder.addProperty("sentAt", iso(System.currentTimeMillis()));
            store.insert("feeReminders", reminder);
            return Response.ok("Reminder sent");
        });
        router.on("POST", "/v2/fees/instalments/{instalmentId}/record", r -> {
            JsonObject inst = store.find("feeInstalments", r.intParam("instalmentId"));
            if (inst == null) return Response.error(404, "No such instalment");
            if (inst.get("isPaid").getAsInt() == 1) return Response.error(400, "This instalment is already paid");
            JsonObject f = new JsonObject();
            f.addProperty("isPaid", 1);
            f.addProperty("paymentMode", str(r.body(), "paymentMode") == null ? "cash" : str(r.body(), "paymentMode"));
            f.addProperty("receiptDate", iso(System.currentTimeMillis()));
            f.addProperty("receiptUrl", "receipts/" + inst.get("userFeeId").getAsInt() + "-" + inst.get("instalmentNumber").getAsInt() + ".pdf");
            if (str(r.body(), "remarks") != null) f.addProperty("remarks", str(r.body(), "remarks"));
            store.update("feeInstalments", inst.get("id").getAsInt(), f);
            refreshPaidTotal(inst.get("userFeeId").getAsInt());
            return Response.ok("Payment recorded");
        });
        // The payment gateway is not reachable here: every attempt is kept and answered as unpaid.
        router.on("POST", "/v2/fees/instalments/{instalmentId}/pay", r -> {
            JsonObject inst = store.find("feeInstalments", r.intParam("instalmentId"));
            if (inst == null) return Response.error(404, "No such instalment");
            JsonObject attempt = new JsonObject();
            attempt.addProperty("instalmentId", inst.get("id").getAsInt());
            attempt.addProperty("status", "unpaid");
            store.insert("feePayments", attempt);
            return Response.error(402, "Payment was not completed");
        });
        router.on("GET", "/v2/fees/batches", r -> {
            JsonArray batches = new JsonArray();
            for (JsonObject b : store.where("batches", b -> num(b, "isArchived", 0) == 0)) batches.add(b);
            JsonObject total = new JsonObject();
            total.add("batchesList", batches);
            JsonObject body = success();
            body.add("totalBatches", total);
            return new Response(200, body);
        });
        router.on("GET", "/v2/fees/students", r -> {
            JsonArray list = new JsonArray();
            for (JsonObject s : store.all("students")) {
                JsonObject user = store.find("users", s.get("userId").getAsInt());
                JsonObject o = new JsonObject();
                o.add("id", s.get("userId"));
                o.add("studentId", s.get("id"));
                o.addProperty("name", user == null ? null : str(user, "name"));
                list.add(o);
            }
            return Response.ok(list);
        });
        router.on("GET", "/v2/fees/records/{recordId}", r -> {
            JsonObject record = recordWithInstalments(r.intParam("recordId"));
            if (record == null) return Response.error(404, "No such fee record");
            JsonObject body = success();
            body.add("feeRecord", record);
            return new Response(200, body);
        });
        router.on("POST", "/v2/fees/records", r -> {
            JsonObject tutor = store.first("tutors", t -> t.get("userId").getAsInt() == r.user().get("id").getAsInt());
            if (tutor == null || !hasPlan(tutor)) return Response.error(403, "Fee records come with the Pro plan");
            JsonObject in = r.body();
            if (!in.has("name") || str(in, "name") == null || str(in, "name").isEmpty()) return Response.error(400, "Give the record a name");
            JsonArray students = in.has("studentId") ? in.getAsJsonArray("studentId") : new JsonArray();
            JsonArray instalments = in.has("instalments") ? in.getAsJsonArray("instalments") : new JsonArray();
            if (students.isEmpty()) return Response.error(400, "Select at least one student");
            if (instalments.isEmpty()) return Response.error(400, "Add at least one instalment");
            JsonObject last = null;
            for (JsonElement s : students) {
                JsonObject record = new JsonObject();
                record.addProperty("studentUserId", studentUserId(s.getAsInt()));
                record.addProperty("tutorId", r.query.containsKey("tutorId") ? r.intQuery("tutorId", 1) : tutor.get("id").getAsInt());
                for (String k : new String[]{"name", "structureId", "handlingFeePayerType", "gstinType", "discount", "dateOfJoining"}) if (in.has(k)) record.add(k, in.get(k));
                record.addProperty("discountedAmount", num(in, "amount", 0));
                record.addProperty("taxType", in.has("gstinType") ? 2 : 1);
                store.insert("feeRecords", record);
                int n = 1;
                for (JsonElement i : instalments) insertInstalment(record.get("id").getAsInt(), n++, i.getAsJsonObject(), false);
                refreshPaidTotal(record.get("id").getAsInt());
                last = recordWithInstalments(record.get("id").getAsInt());
            }
            JsonObject data = new JsonObject();
            data.add("result", last);
            return Response.ok(data);
        });
        router.on("PUT", "/v2/fees/records", r -> {
            JsonObject in = r.body();
            int id = in.has("id") ? in.get("id").getAsInt() : -1;
            if (store.find("feeRecords", id) == null) return Response.error(404, "No such fee record");
            JsonObject fields = new JsonObject();
            for (String k : new String[]{"discount", "handlingFeePayerType"}) if (in.has(k)) fields.add(k, in.get(k));
            if (in.has("amount")) fields.add("discountedAmount", in.get("amount"));
            store.update("feeRecords", id, fields);
            if (in.has("instalments")) {
                Set<Integer> kept = new HashSet<>();
                int n = 1;
                for (JsonElement e : in.getAsJsonArray("instalments")) {
                    JsonObject i = e.getAsJsonObject();
                    if (i.has("id") && store.find("feeInstalments", i.get("id").getAsInt()) != null) {
                        JsonObject f = new JsonObject();
                        f.addProperty("discountedAmount", num(i, "instalmentAmount", 0));
                        f.addProperty("instalmentNumber", n);
                        for (String k : new String[]{"dueDate", "remarks", "isActive", "ezEMIActive"}) if (i.has(k)) f.add(k, i.get(k));
                        store.update("feeInstalments", i.get("id").getAsInt(), f);
                        kept.add(i.get("id").getAsInt());
                    } else {
                        kept.add(insertInstalment(id, n, i, false).get("id").getAsInt());
                    }
                    n++;
                }
                // Unpaid instalments left out of the update are dropped; paid ones stay on the record.
                store.removeWhere("feeInstalments", i -> i.get("userFeeId").getAsInt() == id && !kept.contains(i.get("id").getAsInt()) && i.get("isPaid").getAsInt() == 0);
            }
            refreshPaidTotal(id);
            JsonObject data = new JsonObject();
            data.add("result", recordWithInstalments(id));
            return Response.ok(data);
        });
        router.on("DELETE", "/v2/fees/records/{recordId}", r -> {
            int id = r.intParam("recordId");
            if (!store.delete("feeRecords", id)) return Response.error(404, "No such fee record");
            store.removeWhere("feeInstalments", i -> i.get("userFeeId").getAsInt() == id);
            return Response.ok("Record deleted");
        });
    }

    /** An instalment as the app's FeeTransaction: its record's name and tax, and the student. */
    private List<JsonObject> transactions(Predicate<JsonObject> test) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject inst : store.all("feeInstalments")) {
            JsonObject record = store.find("feeRecords", inst.get("userFeeId").getAsInt());
            if (record == null) continue;
            JsonObject t = inst.deepCopy();
            t.addProperty("transactionName", str(record, "name"));
            t.addProperty("taxType", (int) num(record, "taxType", 1));
            t.addProperty("taxValue", 18);
            t.addProperty("studentUserId", record.get("studentUserId").getAsInt());
            t.addProperty("tutorId", (int) num(record, "tutorId", 1));
            t.add("student", studentOf(record));
            if (test.test(t)) out.add(t);
        }
        out.sort((a, b) -> String.valueOf(str(a, "dueDate")).compareTo(String.valueOf(str(b, "dueDate"))));
        return out;
    }

    /** The record's student, as the app's StudentBaseModel reads one. */
    private JsonObject studentOf(JsonObject record) {
        JsonObject user = store.find("users", record.get("studentUserId").getAsInt());
        JsonObject student = new JsonObject();
        student.addProperty("id", record.get("studentUserId").getAsInt());
        student.addProperty("studentId", studentIdOf(record.get("studentUserId").getAsInt()));
        student.addProperty("name", user == null ? null : str(user, "name"));
        student.addProperty("mobile", user == null ? null : str(user, "mobile"));
        return student;
    }

    /** paid; unpaid (due date gone by); upcoming (due date still ahead). */
    private static String kindOf(JsonObject t) {
        if (t.get("isPaid").getAsInt() == 1) return "paid";
        String due = str(t, "dueDate");
        return due != null && due.compareTo(iso(System.currentTimeMillis())) < 0 ? "unpaid" : "upcoming";
    }

    /**
     * The list filters of the fee tabs: kind, search (student or record name), dates (yyyy-MM-dd), tutor, batches;
     * a parent gets the instalments of the child he views (childId), else of all his linked children; a student their own.
     */
    private Predicate<JsonObject> filter(Request r, String kind) {
        String search = r.query.get("search");
        String start = r.query.get("startDate");
        String end = r.query.get("endDate");
        String batchIds = r.query.get("batchIds");
        Set<Integer> studentIds = null;
        if (batchIds != null && !batchIds.isEmpty()) {
            studentIds = new HashSet<>();
            for (String id : batchIds.split(",")) {
                JsonObject batch = store.find("batches", Integer.parseInt(id.trim()));
                if (batch != null && batch.has("studentIds")) for (JsonElement s : batch.getAsJsonArray("studentIds")) studentIds.add(s.getAsInt());
            }
        }
        Set<Integer> inBatches = studentIds;
        JsonObject user = FeedCards.viewed(store, r), parent = store.first("parents", p -> p.get("userId").equals(user.get("id")));
        return t -> {
            if (parent != null ? !parent.getAsJsonArray("childUserIds").contains(t.get("studentUserId"))
                    : user.get("type").getAsInt() == AuthRoutes.STUDENT && t.get("studentUserId").getAsInt() != user.get("id").getAsInt()) return false;
            if (kind != null && !kind.equals(kindOf(t))) return false;
            String date = "paid".equals(kindOf(t)) && str(t, "receiptDate") != null ? str(t, "receiptDate") : str(t, "dueDate");
            String day = date == null ? "" : date.substring(0, Math.min(10, date.length()));
            if (start != null && !start.isEmpty() && day.compareTo(start) < 0) return false;
            if (end != null && !end.isEmpty() && day.compareTo(end) > 0) return false;
            if (inBatches != null && !inBatches.contains(t.getAsJsonObject("student").get("studentId").getAsInt())) return false;
            if (search != null && !search.isEmpty()) {
                String q = search.toLowerCase(Locale.ROOT);
                String name = String.valueOf(str(t.getAsJsonObject("student"), "name")).toLowerCase(Locale.ROOT);
                return name.contains(q) || String.valueOf(str(t, "transactionName")).toLowerCase(Locale.ROOT).contains(q);
            }
            return true;
        };
    }

    private static JsonObject summaryOf(List<JsonObject> transactions) {
        double total = 0, paid = 0;
        for (JsonObject t : transactions) {
            double amount = t.get("discountedAmount").getAsDouble();
            total += amount;
            if (t.get("isPaid").getAsInt() == 1) paid += amount;
        }
        JsonObject s = new JsonObject();
        s.addProperty("totalFees", total);
        s.addProperty("totalPaid", paid);
        s.addProperty("totalUnpaid", total - paid);
        return s;
    }

    private JsonObject recordWithInstalments(int id) {
        JsonObject record = store.find("feeRecords", id);
        if (record == null) return null;
        JsonObject out = record.deepCopy();
        JsonArray instalments = new JsonArray();
        for (JsonObject i : store.where("feeInstalments", i -> i.get("userFeeId").getAsInt() == id)) instalments.add(i);
        out.add("instalments", instalments);
        out.add("student", studentOf(record));
        return out;
    }

    // ---------------------------------------------------------------- credits

    private void creditRoutes(Router router) {
        router.on("GET", "/v2/credits/history", r -> {
            int userId = r.user().get("id").getAsInt();
            List<JsonObject> history = store.where("coinHistory", h -> h.get("userId").getAsInt() == userId);
            history.sort((a, b) -> str(b, "createdAt").compareTo(str(a, "createdAt")));
            JsonObject credit = new JsonObject();
            credit.addProperty("totalCredits", balance(userId));
            credit.add("creditsHistory", Store.page(history, r.intQuery("offset", 0), r.intQuery("limit", PAGE)));
            credit.addProperty("coinsPerStep", COINS_PER_STEP);
            credit.addProperty("smsCoinsRatio", SMS_PER_COIN);
            JsonObject body = success();
            body.add("credit", credit);
            return new Response(200, body);
        });
        router.on("POST", "/v2/credits/sms", r -> {
            int userId = r.user().get("id").getAsInt();
            int coins = (int) num(r.body(), "coins", 0);
            if (coins <= 0 || coins % COINS_PER_STEP != 0) return Response.error(400, "Coins must be a multiple of " + COINS_PER_STEP);
            if (coins > balance(userId)) return Response.error(400, "Not enough coins");
            JsonObject h = new JsonObject();
            h.addProperty("userId", userId);
            h.addProperty("amount", -coins);
            h.addProperty("type", "debit");
            h.addProperty("action", "Redeemed for " + coins * SMS_PER_COIN + " SMS");
            h.addProperty("createdAt", iso(System.currentTimeMillis()));
            store.insert("coinHistory", h);
            r.user().addProperty("smsCredits", MiscRoutes.smsLeft(r.user()) + coins * SMS_PER_COIN);
            JsonObject body = success();
            body.addProperty("message", "SMS credited");
            body.addProperty("totalCredits", balance(userId));
            body.addProperty("smsCredited", coins * SMS_PER_COIN);
            return new Response(200, body);
        });
    }

    private int balance(int userId) {
        int sum = 0;
        for (JsonObject h : store.where("coinHistory", h -> h.get("userId").getAsInt() == userId)) sum += h.get("amount").getAsInt();
        return sum;
    }

    // ---------------------------------------------------------------- coupons

    /** Coupon queries and mutations: the query text says which, the variables carry the token and fields. */
    private void couponRoutes(Router router) {
        router.open("POST", "/v2/coupons/graphql", r -> {
            JsonObject in = r.body();
            String query = str(in, "query") == null ? "" : str(in, "query");
            JsonObject vars = in.has("variables") && in.get("variables").isJsonObject() ? in.getAsJsonObject("variables") : new JsonObject();
            JsonObject data = new JsonObject();
            if (query.contains("validator")) {
                double amount = num(vars, "amount", -1);
                if (amount < 1 || amount > 100) return couponError("A percentage discount must be between 1 and 100");
                JsonObject v = new JsonObject();
                v.addProperty("couponAmount", true);
                data.add("validator", v);
                return couponData(data);
            }
            JsonObject user = tokenUser(str(vars, "token"));
            if (user == null) return couponError("Session expired, please sign in again");
            if (query.contains("coupons")) {
                JsonArray list = new JsonArray();
                for (JsonObject c : store.where("coupons", c -> num(c, "orgId", num(user, "orgId", 0)) == num(user, "orgId", 0))) list.add(c);
                data.add("coupons", list);
                return couponData(data);
            }
            String code = str(vars, "code");
            JsonObject existing = code == null ? null : store.first("coupons", c -> code.equalsIgnoreCase(str(c, "code")));
            if (query.startsWith("mutation") && query.contains("fabricate")) {
                if (code == null || code.isEmpty()) return couponError("Give the coupon a code");
                if (existing != null) return couponError("A coupon with this code already exists");
                if (num(vars, "amount", 0) <= 0) return couponError("Give the coupon an amount");
                if (String.valueOf(str(vars, "endDateTime")).compareTo(String.valueOf(str(vars, "startDateTime"))) <= 0) return couponError("The coupon must end after it starts");
                JsonObject coupon = copyCoupon(vars, new JsonObject());
                coupon.addProperty("code", code);
                data.add("coupon", store.insert("coupons", coupon));
                return couponData(data);
            }
            if (existing == null) return couponError("No coupon with this code");
            if (query.startsWith("mutation")) {
                store.update("coupons", existing.get("id").getAsInt(), copyCoupon(vars, new JsonObject()));
            }
            data.add("coupon", existing);
            return couponData(data);
        });
    }

    /** The org's store courses for a coupon: search by name; sortId "[18]" newest first, 2/3 price up/down. */
    private void couponCourseRoutes(Router router) {
        router.on("GET", "/v2/coupons/courses", r -> {
            String search = r.query.getOrDefault("search", "").toLowerCase();
            String sort = r.query.getOrDefault("sortId", "").replaceAll("[^0-9]", "");
            // filters (ids of sort-filters' filterList): "1" price [1 free, 2 paid], "2" category [category ids]
            Set<Integer> price = filterIds(r.query.get("1")), category = filterIds(r.query.get("2"));
            List<JsonObject> list = store.where("courses", c -> str(c, "name") != null && str(c, "name").toLowerCase().contains(search)
                    && (price.isEmpty() || price.contains(num(c, "isFreeCourse", 0) == 1 ? 1 : 2))
                    && (category.isEmpty() || category.contains((int) num(c, "categoryId", 0))));
            list.sort((a, b) -> sort.equals("2") ? Double.compare(num(a, "price", 0), num(b, "price", 0))
                    : sort.equals("3") ? Double.compare(num(b, "price", 0), num(a, "price", 0)) : b.get("id").getAsInt() - a.get("id").getAsInt());
            JsonObject data = new JsonObject();
            // prices in rupees, as the store's lists show them (the store keeps paise)
            List<JsonObject> shown = new ArrayList<>();
            for (JsonObject c : list) {
                JsonObject copy = c.deepCopy();
                for (String key : new String[]{"price", "discount"}) if (copy.has(key)) copy.addProperty(key, num(c, key, 0) / 100.0);
                shown.add(copy);
            }
            data.add("courses", Store.page(shown, r.intQuery("offset", 0), r.intQuery("limit", PAGE)));
            data.addProperty("totalCount", list.size());
            return Response.ok(data);
        });
        router.on("GET", "/v2/store/sort-filters", r -> {
            JsonObject data = new JsonObject();
            JsonArray sorts = new JsonArray();
            String[][] names = {{"18", "Newest first"}, {"2", "Price: low to high"}, {"3", "Price: high to low"}};
            for (String[] s : names) {
                JsonObject o = new JsonObject();
                o.addProperty("id", Integer.parseInt(s[0]));
                o.addProperty("name", s[1]);
                sorts.add(o);
            }
            data.add("sortList", sorts);
            JsonArray filterList = new JsonArray();
            filterList.add(filter(1, "Price", nameId(1, "Free"), nameId(2, "Paid")));
            filterList.add(filter(2, "Category", nameId(1, "Maths"), nameId(2, "Chemistry")));
            data.add("filterList", filterList);
            return Response.ok(data);
        });
    }

    private static Set<Integer> filterIds(String list) {
        Set<Integer> out = new HashSet<>();
        if (list != null) for (String s : list.replaceAll("[\\[\\] ]", "").split(",")) if (!s.isEmpty()) out.add(Integer.parseInt(s));
        return out;
    }

    private static JsonObject nameId(int id, String name) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("name", name);
        return o;
    }

    private static JsonObject filter(int id, String title, JsonObject... values) {
        JsonObject o = nameId(id, null);
        o.remove("name");
        o.addProperty("title", title);
        o.addProperty("type", "check");
        JsonArray list = new JsonArray();
        for (JsonObject v : values) list.add(v);
        o.add("values", list);
        return o;
    }

    // ---------------------------------------------------------------- chat

    /** One-to-one chats (chatMessages): read newest first, which marks the other's messages read; send a text or a reply. */
    private void chatRoutes(Router router) {
        router.on("GET", "/v2/chat/messages", r -> {
            int me = r.user().get("id").getAsInt(), other = r.intQuery("userId", -1);
            if (store.find("users", other) == null) return Response.error(404, "No such user");
            List<JsonObject> list = store.where("chatMessages", m -> chatKey(me, other).equals(str(m, "chatKey")));
            list.sort((a, b) -> b.get("id").getAsInt() - a.get("id").getAsInt());
            int unread = 0;
            JsonArray out = new JsonArray();
            for (JsonObject m : list) {
                out.add(chatRow(m));
                if (m.get("userId").getAsInt() != me && m.get("messageStatus").getAsInt() != 3) {
                    unread++;
                    JsonObject read = new JsonObject();
                    read.addProperty("messageStatus", 3);
                    store.update("chatMessages", m.get("id").getAsInt(), read);
                }
            }
            JsonObject data = new JsonObject();
            data.add("messages", out);
            data.addProperty("unreadCount", unread);
            data.addProperty("chatType", 1);
            return Response.ok(data);
        });
        router.on("POST", "/v2/chat/messages", r -> {
            JsonObject in = r.body();
            int to = (int) num(in, "userId", -1);
            String text = str(in, "messageText");
            if (store.find("users", to) == null) return Response.error(404, "No such user");
            if (text == null || text.trim().isEmpty()) return Response.error(400, "Type a message");
            String parent = str(in, "parentMessageId");
            JsonObject m = addChat(r.user().get("id").getAsInt(), to, text.trim(), null, parent, System.currentTimeMillis(), 1);
            m.addProperty("messageIdentifierKey", str(in, "messageIdentifierKey"));
            return Response.ok(chatRow(m));
        });
    }

    private JsonObject chatRow(JsonObject m) {
        JsonObject row = copy(m, "userId", "messageText", "messageType", "messageAttachmentUrl", "messageTime", "messageStatus", "messageIdentifierKey");
        row.addProperty("messageId", "m" + m.get("id").getAsInt());
        JsonObject sender = store.find("users", m.get("userId").getAsInt());
        row.addProperty("userName", str(sender, "name"));
        String parentId = str(m, "parentMessageId");
        JsonObject parent = parentId == null ? null : store.find("chatMessages", Integer.parseInt(parentId.substring(1)));
        if (parent != null) {
            JsonObject details = new JsonObject();
            details.addProperty("_messageId", parentId);
            details.addProperty("senderUserId", parent.get("userId").getAsInt());
            details.addProperty("senderUserName", str(store.find("users", parent.get("userId").getAsInt()), "name"));
            details.addProperty("messageText", str(parent, "messageText"));
            details.addProperty("messageAttachmentUrl", str(parent, "messageAttachmentUrl"));
            row.add("parentMessageDetails", details);
        }
        return row;
    }

    private static JsonObject copyCoupon(JsonObject vars, JsonObject out) {
        for (String k : new String[]{"name", "startDateTime", "endDateTime", "amount", "maxAmount", "couponType", "discountType",
                "creditMode", "totalLimit", "userLimit", "minimumCartValueAllowed", "isApplicableToAllCourses",
                "isApplicableToAllStudents", "isVisible", "isActive", "appliedFiltersCourses"}) {
            if (vars.has(k) && !vars.get(k).isJsonNull()) out.add(k, vars.get(k));
        }
        return out;
    }

    private static Response couponData(JsonObject data) {
        JsonObject body = new JsonObject();
        body.add("data", data);
        return new Response(200, body);
    }

    private static Response couponError(String message) {
        JsonObject error = new JsonObject();
        error.addProperty("message", message);
        JsonArray errors = new JsonArray();
        errors.add(error);
        JsonObject body = new JsonObject();
        body.add("errors", errors);
        return new Response(200, body);
    }

    private JsonObject tokenUser(String token) {
        if (token == null) return null;
        JsonObject session = store.first("sessions", s -> token.equals(str(s, "token")));
        return session == null ? null : store.find("users", session.get("userId").getAsInt());
    }

    // ---------------------------------------------------------------- profile

    private void profileRoutes(Router router) {
        router.on("PUT", "/v2/users/profile", r -> {
            JsonObject in = r.body();
            int userId = (int) num(in, "userId", -1);
            if (store.find("users", userId) == null) return Response.error(404, "No such user");
            String name = str(in, "name");
            if (name == null || name.trim().isEmpty()) return Response.error(400, "Name can't be empty");
            JsonObject f = new JsonObject();
            f.addProperty("name", name.trim());
            if (in.has("mobile")) {
                String mobile = digits(str(in, "mobile"));
                if (!validMobile(mobile)) return Response.error(400, "Enter a valid 10 digit mobile number");
                if (store.first("users", u -> mobile.equals(str(u, "mobile")) && u.get("id").getAsInt() != userId) != null) return Response.error(400, "This mobile number is already in use");
                f.addProperty("mobile", mobile);
            }
            store.update("users", userId, f);
            return Response.ok("Profile updated");
        });
        router.on("DELETE", "/v2/students/{studentId}/parents/{parentId}", r -> {
            // The student is named by its user id or by its student id.
            int studentUserId = store.find("users", r.intParam("studentId")) != null && store.find("users", r.intParam("studentId")).get("type").getAsInt() == 1
                    ? r.intParam("studentId") : studentUserId(r.intParam("studentId"));
            JsonObject parent = store.first("parents", p -> p.get("userId").getAsInt() == r.intParam("parentId") || p.get("id").getAsInt() == r.intParam("parentId"));
            if (parent == null || !parent.has("childUserIds")) return Response.error(404, "No such parent");
            JsonArray left = new JsonArray();
            boolean found = false;
            for (JsonElement c : parent.getAsJsonArray("childUserIds")) {
                if (c.getAsInt() == studentUserId) found = true;
                else left.add(c);
            }
            if (!found) return Response.error(404, "This parent is not linked to the student");
            JsonObject f = new JsonObject();
            f.add("childUserIds", left);
            store.update("parents", parent.get("id").getAsInt(), f);
            return Response.ok("Parent removed");
        });
        // A user's profile info: basic details, parents (students only) and bank details. The viewer
        // may edit them when they are the user or a tutor of the user's org.
        router.on("GET", "/v2/users/{userId}/info", r -> {
            JsonObject user = store.find("users", r.intParam("userId"));
            if (user == null) return Response.error(404, "No such user");
            int edit = canEditProfile(r.user(), user) ? 1 : 0;
            JsonArray sections = new JsonArray();
            sections.add(section(1, "Basic Details", edit, mandatory(field("name", "Name", "text", str(user, "name"), edit)),
                    field("mobile", "Mobile", "mobile", str(user, "mobile"), 0), field("email", "Email", "email", str(user, "email"), edit),
                    field("about", "About", "text", str(user, "bio"), edit)));
            if (user.get("type").getAsInt() == 1) {
                List<JsonObject> items = new ArrayList<>();
                for (JsonObject p : store.where("parents", p -> p.has("childUserIds") && idSet(p, "childUserIds").contains(user.get("id").getAsInt()))) {
                    JsonObject pu = store.find("users", p.get("userId").getAsInt());
                    JsonObject item = field("parent", pu == null ? null : str(pu, "name"), "parent", pu == null ? null : str(pu, "mobile"), edit);
                    item.addProperty("id", p.get("userId").getAsInt());
                    item.addProperty("value2", pu == null ? null : str(pu, "email"));
                    item.addProperty("signedUp", 1);
                    items.add(item);
                }
                while (items.size() < 2) items.add(field("parent", null, "parent", null, edit));
                sections.add(section(2, "Parent Details", edit, items.toArray(new JsonObject[0])));
            }
            JsonObject bank = store.first("bankDetails", b -> b.get("userId").getAsInt() == user.get("id").getAsInt());
            sections.add(section(3, "Bank Details", edit, field("beneficiary_name", "Beneficiary name", "text", str(bank, "beneficiary_name"), edit),
                    field("account_number", "Account number", "number", str(bank, "account_number"), edit), field("ifsc", "IFSC", "text", str(bank, "ifsc"), edit)));
            JsonObject data = new JsonObject();
            data.add("responseData", sections);
            data.addProperty("hasEditAccess", edit);
            return Response.ok(data);
        });
        router.on("PUT", "/v2/users/{userId}/info", r -> {
            JsonObject user = store.find("users", r.intParam("userId"));
            if (user == null) return Response.error(404, "No such user");
            if (!canEditProfile(r.user(), user)) return Response.error(403, "You can't edit this profile");
            JsonObject fields = r.body().getAsJsonObject("fields");
            int section = (int) num(r.body(), "sectionId", -1);
            if (fields == null || (section != 1 && section != 3)) return Response.error(400, "Nothing to save");
            if (section == 1) {
                String name = str(fields, "name");
                if (name == null || name.trim().isEmpty()) return Response.error(400, "Name can't be empty");
                JsonObject f = new JsonObject();
                f.addProperty("name", name.trim());
                f.addProperty("email", str(fields, "email"));
                f.addProperty("bio", str(fields, "about"));
                store.update("users", user.get("id").getAsInt(), f);
                return Response.ok("Profile updated");
            }
            String account = str(fields, "account_number");
            if (account != null && !account.matches("[0-9]{9,18}")) return Response.error(400, "Enter a valid account number");
            JsonObject bank = copy(fields, "beneficiary_name", "account_number", "ifsc");
            JsonObject old = store.first("bankDetails", b -> b.get("userId").getAsInt() == user.get("id").getAsInt());
            if (old == null) {
                bank.addProperty("userId", user.get("id").getAsInt());
                store.insert("bankDetails", bank);
            } else store.update("bankDetails", old.get("id").getAsInt(), bank);
            return Response.ok("Bank details updated");
        });
        // A student's assignments (the homework of the student's batches) for the profile tab: by
        // batches, courses, test types (homework counts as offline, 2, unless it says) and due date.
        router.on("POST", "/v2/students/{userId}/profile/assignments", r -> {
            int studentId = studentIdOf(r.intParam("userId"));
            JsonObject f = r.body();
            Set<Integer> batchIds = idSet(f, "batchIdColl"), courseIds = idSet(f, "courses"), types = idSet(f, "testType");
            long from = dayStart(str(f, "startDate"), Long.MIN_VALUE), to = dayStart(str(f, "endDate"), Long.MAX_VALUE - DAY) + DAY;
            JsonArray out = new JsonArray();
            for (JsonObject hw : store.where("homework", h -> h.has("studentIds") && idSet(h, "studentIds").contains(studentId))) {
                long due = millis(str(hw, "submissionDate"));
                if ((!batchIds.isEmpty() && !batchIds.contains((int) num(hw, "batchId", -1))) || (!courseIds.isEmpty() && !courseIds.contains((int) num(hw, "courseId", -1)))
                        || (!types.isEmpty() && !types.contains((int) num(hw, "testType", 2))) || due < from || due >= to) continue;
                JsonObject sub = store.first("hwSubmissions", s -> s.get("homeworkId").getAsInt() == hw.get("id").getAsInt() && s.get("studentId").getAsInt() == studentId);
                String status = sub == null ? "pending" : str(sub, "status");
                JsonObject row = copy(hw, "id", "topic", "tutorName", "category");
                row.addProperty("submissionDate", due);
                row.addProperty("statusToShow", Character.toUpperCase(status.charAt(0)) + status.substring(1));
                row.addProperty("statusColor", "pending".equals(status) ? "#F57C00" : "#43A047");
                JsonObject link = new JsonObject();
                link.addProperty("screen", "SCREEN_BATCH_HOMEWORK");
                link.addProperty("paramOne", String.valueOf((int) num(hw, "batchId", -1)));
                row.add("deeplink", link);
                out.add(row);
            }
            return Response.ok(out);
        });
    }

    // ---------------------------------------------------------------- enquiries

    private void enquiryRoutes(Router router) {
        router.on("POST", "/v2/enquiries", r -> {
            JsonObject in = r.body();
            if (str(in, "name") == null || str(in, "name").trim().isEmpty()) return Response.error(400, "Enter the name");
            if (!validMobile(digits(str(in, "mobile")))) return Response.error(400, "Enter a valid 10 digit mobile number");
            JsonObject e = copy(in, "name", "mobile", "subject", "source", "status", "assignedLead", "notes", "followUpType", "followUpAt", "createdAt", "sendSMS");
            if (!e.has("status") || e.get("status").isJsonNull()) e.addProperty("status", "open");
            if (!e.has("createdAt") || e.get("createdAt").isJsonNull()) e.addProperty("createdAt", iso(System.currentTimeMillis())); // the server stamps a new enquiry
            e.addProperty("orgId", 1);
            JsonObject lead = in.has("assignedLead") && !in.get("assignedLead").isJsonNull() ? store.find("users", Integer.parseInt(str(in, "assignedLead"))) : null;
            if (lead != null) e.addProperty("assignedLeadName", str(lead, "name"));
            store.insert("enquiries", e);
            return Response.ok("Enquiry added");
        });
        router.on("PUT", "/v2/enquiries/{enquiryId}", r -> {
            if (store.update("enquiries", r.intParam("enquiryId"), copy(r.body(), "name", "mobile", "subject", "assignedLead", "source", "notes", "createdAt", "sendSMS")) == null)
                return Response.error(404, "No such enquiry");
            return Response.ok("Enquiry updated");
        });
        router.on("PUT", "/v2/enquiries/{enquiryId}/status", r -> {
            String status = str(r.body(), "status");
            if (status == null) return Response.error(400, "Choose a status");
            JsonObject f = new JsonObject();
            f.addProperty("status", status);
            return store.update("enquiries", r.intParam("enquiryId"), f) == null ? Response.error(404, "No such enquiry") : Response.ok("Status updated");
        });
        router.on("DELETE", "/v2/enquiries/{enquiryId}", r -> {
            int id = r.intParam("enquiryId");
            if (!store.delete("enquiries", id)) return Response.error(404, "No such enquiry");
            store.removeWhere("enquiryActivities", a -> a.get("enquiryId").getAsInt() == id);
            return Response.ok("Enquiry deleted");
        });
        router.on("GET", "/v2/enquiries/{enquiryId}/activities", r -> {
            int id = r.intParam("enquiryId");
            if (store.find("enquiries", id) == null) return Response.error(404, "No such enquiry");
            JsonArray list = new JsonArray();
            for (JsonObject a : store.where("enquiryActivities", a -> a.get("enquiryId").getAsInt() == id)) list.add(a);
            JsonObject body = success();
            body.add("data", list);
            return new Response(200, body);
        });
        router.on("POST", "/v2/enquiries/{enquiryId}/activities", r -> {
            int id = r.intParam("enquiryId");
            if (store.find("enquiries", id) == null) return Response.error(404, "No such enquiry");
            JsonObject a = copy(r.body(), "type", "time");
            a.addProperty("enquiryId", id);
            a.add("endTime", a.get("time"));
            a.addProperty("status", "pending");
            store.insert("enquiryActivities", a);
            return Response.ok("Activity added");
        });
        router.on("PUT", "/v2/enquiries/{enquiryId}/activities/{activityId}", r -> {
            JsonObject a = store.find("enquiryActivities", r.intParam("activityId"));
            if (a == null || a.get("enquiryId").getAsInt() != r.intParam("enquiryId")) return Response.error(404, "No such activity");
            store.update("enquiryActivities", a.get("id").getAsInt(), copy(r.body(), "status"));
            return Response.ok("Activity updated");
        });
        router.on("POST", "/v2/enquiries/assign", r -> {
            JsonObject in = r.body();
            JsonObject lead = store.find("users", (int) num(in, "tutorId", -1));
            if (lead == null || lead.get("type").getAsInt() != 3) return Response.error(400, "Choose a tutor");
            int n = 0;
            for (JsonElement id : in.has("enquiryIds") ? in.getAsJsonArray("enquiryIds") : new JsonArray()) {
                JsonObject f = new JsonObject();
                f.addProperty("assignedLead", String.valueOf(lead.get("id").getAsInt()));
                f.addProperty("assignedLeadName", str(lead, "name"));
                if (store.update("enquiries", id.getAsInt(), f) != null) n++;
            }
            return n == 0 ? Response.error(400, "Select enquiries to assign") : Response.ok(n + " enquiries assigned");
        });
        router.on("GET", "/v2/enquiries/tutors", r -> {
            JsonArray tutors = new JsonArray();
            for (JsonObject u : store.where("users", u -> u.get("type").getAsInt() == 3)) {
                JsonObject t = new JsonObject();
                t.add("id", u.get("id"));
                t.add("name", u.get("name"));
                tutors.add(t);
            }
            JsonObject list = new JsonObject();
            list.add("list", tutors);
            return Response.ok(list);
        });
        router.on("GET", "/v2/enquiries/batches", r -> {
            JsonArray batches = new JsonArray();
            for (JsonObject b : store.where("batches", b -> num(b, "isArchived", 0) == 0)) batches.add(b);
            return Response.ok(batches);
        });
        router.on("POST", "/v2/enquiries/students", r -> {
            JsonObject in = r.body();
            int enquiryId = (int) num(in, "enquiryId", -1);
            if (store.find("enquiries", enquiryId) == null) return Response.error(404, "No such enquiry");
            String mobile = digits(str(in, "mobile"));
            if (mobile.length() > 10) mobile = mobile.substring(mobile.length() - 10);
            if (!validMobile(mobile)) return Response.error(400, "Enter a valid 10 digit mobile number");
            List<String> codes = new ArrayList<>();
            for (JsonElement c : in.has("batchCodeColl") ? in.getAsJsonArray("batchCodeColl") : new JsonArray()) codes.add(c.getAsString());
            int studentId = addStudent(str(in, "name"), mobile, codes);
            JsonObject f = new JsonObject();
            f.addProperty("status", "converted");
            f.addProperty("studentId", studentId);
            store.update("enquiries", enquiryId, f);
            return Response.ok("Student added");
        });
        // one enquiry (after /tutors and /batches, which the pattern would take too)
        router.on("GET", "/v2/enquiries/{enquiryId}", r -> {
            JsonObject e = store.find("enquiries", r.intParam("enquiryId"));
            return e == null ? Response.error(404, "No such enquiry") : Response.ok(e);
        });
    }

    // ---------------------------------------------------------------- contacts

    private void contactRoutes(Router router) {
        router.on("POST", "/v2/contacts/{kind}", r -> {
            String kind = r.params.get("kind");
            JsonObject in = r.body();
            JsonObject body = success();
            if (kind.equals("students")) {
                JsonArray contacts = in.has("studentContacts") && in.get("studentContacts").isJsonPrimitive()
                        ? JsonParser.parseString(in.get("studentContacts").getAsString()).getAsJsonArray()
                        : in.has("studentContacts") ? in.getAsJsonArray("studentContacts") : new JsonArray();
                JsonObject batch = batchOf(r.query.get("batchId"));
                if (batch != null && !BatchesRoutes.managesStudents(store, batch, r.user()))
                    return Response.error(403, "Only the batch's owner, or a co-owner allowed to manage students, adds students to it");
                List<String> codes = batch == null ? new ArrayList<>() : Arrays.asList(str(batch, "batchCode"));
                JsonArray invalid = new JsonArray();
                StringBuilder refused = new StringBuilder();
                for (JsonElement e : contacts) {
                    JsonObject c = e.getAsJsonObject();
                    String mobile = digits(str(c, "mobile"));
                    // A number of the org's tutor or parent is not a student's.
                    JsonObject other = store.first("users", u -> mobile.equals(str(u, "mobile")) && u.get("type").getAsInt() != 1);
                    if (validMobile(mobile) && other == null) addStudent(str(c, "name"), mobile, codes);
                    else {
                        c.addProperty("reason", other == null ? "not a valid 10 digit mobile number" : "already a " + (other.get("type").getAsInt() == 3 ? "tutor" : "parent") + " of the institute");
                        refused.append(str(c, "name")).append(" (").append(mobile).append("): ").append(str(c, "reason")).append("<br>");
                        invalid.add(c);
                    }
                }
                if (!invalid.isEmpty()) {
                    JsonObject errorModel = new JsonObject();
                    errorModel.addProperty("heading", invalid.size() == 1 ? "1 student couldn't be added" : invalid.size() + " students couldn't be added");
                    errorModel.addProperty("description", refused.toString());
                    errorModel.add("errorList", invalid);
                    JsonObject close = new JsonObject();
                    close.addProperty("text", "Close");
                    close.addProperty("color", "#FFFFFF");
                    errorModel.add("cta2", close);
                    JsonObject error = new JsonObject();
                    error.add("errorModel", errorModel);
                    body.add("addStudentError", error);
                }
                return new Response(200, body);
            }
            if (kind.equals("parent")) {
                String mobile = digits(str(in, "mobile"));
                int studentUserId = r.intQuery("studentId", -1);
                if (store.find("users", studentUserId) == null) return Response.error(404, "No such student");
                if (!validMobile(mobile)) return Response.error(400, "Enter a valid 10 digit mobile number");
                JsonObject user = userFor(str(in, "name"), mobile, 2);
                JsonObject parent = store.first("parents", p -> p.get("userId").getAsInt() == user.get("id").getAsInt());
                if (parent == null) {
                    parent = new JsonObject();
                    parent.addProperty("userId", user.get("id").getAsInt());
                    parent.add("childUserIds", new JsonArray());
                    store.insert("parents", parent);
                }
                parent.getAsJsonArray("childUserIds").add(studentUserId);
                return new Response(200, body);
            }
            // faculty, caretakers, enquiry-caretakers: tutorContacts of name and mobile (directly or under contact)
            JsonArray added = new JsonArray(), duplicates = new JsonArray(), invalid = new JsonArray();
            JsonObject batch = batchOf(r.query.get("batchId"));
            for (JsonElement e : in.has("tutorContacts") ? in.getAsJsonArray("tutorContacts") : new JsonArray()) {
                JsonObject c = e.getAsJsonObject();
                String mobile = digits(c.has("contact") ? str(c.getAsJsonObject("contact"), "mobile") : str(c, "mobile"));
                JsonObject out = new JsonObject();
                out.addProperty("name", str(c, "name"));
                out.addProperty("mobile", mobile);
                if (!validMobile(mobile)) {
                    invalid.add(out);
                    continue;
                }
                if (kind.equals("faculty")) {
                    JsonObject existing = store.first("users", u -> mobile.equals(str(u, "mobile")));
                    if (existing != null && existing.get("type").getAsInt() == 3 && (batch == null || hasCoowner(batch, existing))) {
                        duplicates.add(out);
                        continue;
                    }
                    JsonObject user = userFor(str(c, "name"), mobile, 3);
                    JsonObject tutor = store.first("tutors", t -> t.get("userId").getAsInt() == user.get("id").getAsInt());
                    if (tutor == null) {
                        tutor = new JsonObject();
                        tutor.addProperty("userId", user.get("id").getAsInt());
                        tutor.addProperty("ownerTutorId", 1);
                        store.insert("tutors", tutor);
                    }
                    if (batch != null) batch.getAsJsonArray("coownerTutorIds").add(tutor.get("id").getAsInt());
                    if (r.query.containsKey("courseId")) {
                        JsonObject link = new JsonObject();
                        link.addProperty("courseId", r.intQuery("courseId", -1));
                        link.addProperty("tutorId", tutor.get("id").getAsInt());
                        store.insert("courseFaculty", link);
                    }
                    JsonObject nameId = new JsonObject();
                    nameId.add("id", tutor.get("id"));
                    nameId.add("name", user.get("name"));
                    added.add(nameId);
                } else {
                    String k = kind;
                    if (store.first("caretakers", t -> mobile.equals(str(t, "mobile")) && k.equals(str(t, "kind"))) != null) {
                        duplicates.add(out);
                        continue;
                    }
                    out.addProperty("kind", kind);
                    store.insert("caretakers", out);
                }
            }
            if (r.query.containsKey("courseId")) {
                if (!invalid.isEmpty()) {
                    JsonObject model = new JsonObject();
                    model.add("invalidContactsList", invalid);
                    body.add("facultyAddedDataModel", model);
                }
            } else if (!duplicates.isEmpty() || !invalid.isEmpty()) { // only when a number was refused: the app reads the error's presence as such
                JsonObject error = new JsonObject();
                error.add("coownersDataAddedNow", added);
                error.add("duplicateFaculty", duplicates);
                error.add("invalidContacts", invalid);
                body.add("addFacultyError", error);
            }
            return new Response(200, body);
        });
    }

    /** A new student (user, student record) in the batches of the given codes; an existing mobile is reused. */
    private int addStudent(String name, String mobile, List<String> batchCodes) {
        JsonObject user = userFor(name, mobile, 1);
        JsonObject student = store.first("students", s -> s.get("userId").getAsInt() == user.get("id").getAsInt());
        if (student == null) {
            student = new JsonObject();
            student.addProperty("userId", user.get("id").getAsInt());
            store.insert("students", student);
        }
        int studentId = student.get("id").getAsInt();
        for (String code : batchCodes) {
            JsonObject batch = store.first("batches", b -> code != null && code.equals(str(b, "batchCode")));
            if (batch == null) continue;
            JsonArray ids = batch.getAsJsonArray("studentIds");
            boolean in = false;
            for (JsonElement id : ids) in |= id.getAsInt() == studentId;
            if (!in) ids.add(studentId);
        }
        return studentId;
    }

    private JsonObject userFor(String name, String mobile, int type) {
        JsonObject existing = store.first("users", u -> mobile.equals(str(u, "mobile")) && u.get("type").getAsInt() == type);
        if (existing != null) return existing;
        JsonObject user = new JsonObject();
        user.addProperty("orgId", 1);
        user.addProperty("type", type);
        user.addProperty("name", name == null ? "" : name.trim());
        user.addProperty("countryExt", "91");
        user.addProperty("mobile", mobile);
        return store.insert("users", user);
    }

    private JsonObject batchOf(String idOrCode) {
        if (idOrCode == null || idOrCode.isEmpty()) return null;
        return store.first("batches", b -> idOrCode.equals(str(b, "batchCode")) || idOrCode.equals(String.valueOf(b.get("id").getAsInt())));
    }

    /** Whether the user is already one of the batch's tutors: its owner or a co-owner. */
    private boolean hasCoowner(JsonObject batch, JsonObject user) {
        JsonObject tutor = store.first("tutors", t -> t.get("userId").getAsInt() == user.get("id").getAsInt());
        return tutor != null && (batch.get("ownerTutorId").getAsInt() == tutor.get("id").getAsInt() || batch.getAsJsonArray("coownerTutorIds").contains(tutor.get("id")));
    }

    private int studentIdOf(int userId) {
        JsonObject s = store.first("students", st -> st.get("userId").getAsInt() == userId);
        return s == null ? -1 : s.get("id").getAsInt();
    }

    private int studentUserId(int studentId) {
        JsonObject s = store.find("students", studentId);
        return s == null ? studentId : s.get("userId").getAsInt();
    }

    // ---------------------------------------------------------------- helpers

    /** A mobile number the org accepts: 10 digits, not starting with 0. */
    static boolean validMobile(String digits) {
        return digits != null && digits.matches("[1-9][0-9]{9}");
    }

    private static String digits(String s) {
        return s == null ? "" : s.replaceAll("[^0-9]", "");
    }

    private static JsonObject copy(JsonObject in, String... keys) {
        JsonObject out = new JsonObject();
        for (String k : keys) if (in.has(k)) out.add(k, in.get(k));
        return out;
    }

    private static Response list(List<JsonObject> items) {
        JsonArray list = new JsonArray();
        items.forEach(list::add);
        JsonObject body = success();
        body.add("transactionList", list);
        return new Response(200, body);
    }

    private static JsonObject success() {
        JsonObject o = new JsonObject();
        o.addProperty("status", "success");
        return o;
    }

    static String str(JsonObject o, String key) {
        return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    static double num(JsonObject o, String key, double def) {
        try {
            return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsDouble() : def;
        } catch (RuntimeException e) {
            return def;
        }
    }

    private static boolean canEditProfile(JsonObject viewer, JsonObject user) {
        return viewer != null && (viewer.get("id").getAsInt() == user.get("id").getAsInt()
                || (viewer.get("type").getAsInt() == 3 && num(viewer, "orgId", -1) == num(user, "orgId", -2)));
    }

    private static JsonObject section(int id, String name, int editable, JsonObject... fields) {
        JsonObject s = new JsonObject();
        s.addProperty("sectionId", id);
        s.addProperty("sectionName", name);
        s.addProperty("sectionNameToShow", name);
        s.addProperty("isValueEditable", editable);
        JsonArray list = new JsonArray();
        for (JsonObject f : fields) list.add(f);
        s.add("subSections", list);
        return s;
    }

    /** A field the editor won't save empty. */
    private static JsonObject mandatory(JsonObject field) {
        field.addProperty("isMandatory", 1);
        return field;
    }

    private static JsonObject field(String key, String label, String type, String value, int editable) {
        JsonObject f = new JsonObject();
        f.addProperty("key", key);
        f.addProperty("subSectionName", label);
        f.addProperty("type", type);
        f.addProperty("value", value);
        f.addProperty("isValueEditable", editable);
        return f;
    }

    private static Set<Integer> idSet(JsonObject o, String key) {
        Set<Integer> ids = new HashSet<>();
        if (o != null && o.has(key) && o.get(key).isJsonArray()) for (JsonElement e : o.getAsJsonArray(key)) ids.add(e.getAsInt());
        return ids;
    }

    /** Millis of an ISO date; 0 when missing or unreadable. */
    private static long millis(String iso) {
        try {
            return iso == null ? 0 : java.time.Instant.parse(iso).toEpochMilli();
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /** Millis of the start of a day given as the app shows dates ("dd MMM yyyy"); def when missing. */
    private static long dayStart(String day, long def) {
        try {
            return day == null ? def : new SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).parse(day).getTime();
        } catch (java.text.ParseException e) {
            return def;
        }
    }

    static String iso(long millis) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("GMT"));
        return f.format(new Date(millis));
    }
}
