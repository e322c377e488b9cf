package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * The server's data, in memory: named collections of JSON records, each with a numeric "id".
 * Seeded from seed.json (one array per collection, e.g. "users", "batches").
 */
public class Store {
    public static final Gson GSON = new Gson();

    private final Map<String, List<JsonObject>> collections = new LinkedHashMap<>();
    private final Map<String, Integer> lastIds = new LinkedHashMap<>();

    public static Store seeded() {
        Store store = new Store();
        try (InputStream in = Store.class.getClassLoader().getResourceAsStream("seed.json")) {
            if (in == null) throw new IllegalStateException("seed.json is not on the class path");
            JsonObject seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
                if (!e.getValue().isJsonArray()) continue;
                for (JsonElement item : e.getValue().getAsJsonArray()) store.insert(e.getKey(), item.getAsJsonObject());
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        return store;
    }

    public synchronized List<JsonObject> all(String collection) {
        return new ArrayList<>(collections.computeIfAbsent(collection, k -> new ArrayList<>()));
    }

    public synchronized List<JsonObject> where(String collection, Predicate<JsonObject> test) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : all(collection)) if (test.test(o)) out.add(o);
        return out;
    }

    public synchronized JsonObject first(String collection, Predicate<JsonObject> test) {
        List<JsonObject> found = where(collection, test);
        return found.isEmpty() ? null : found.get(0);
    }

    public synchronized JsonObject find(String collection, int id) {
        return first(collection, o -> o.has("id") && o.get("id").getAsInt() == id);
    }

    /** Adds the record (giving it the next id when it has none) and returns it. */
    public synchronized JsonObject insert(String collection, JsonObject record) {
        int last = lastIds.getOrDefault(collection, 0);
        if (!record.has("id")) record.addProperty("id", last + 1);
        lastIds.put(collection, Math.max(last, record.get("id").getAsInt()));
        collections.computeIfAbsent(collection, k -> new ArrayList<>()).add(record);
        return record;
    }

    /** Copies the given fields onto the record; null when there is no such record. */
    public synchronized JsonObject update(String collection, int id, JsonObject fields) {
        JsonObject record = find(collection, id);
        if (record != null) for (Map.Entry<String, JsonElement> e : fields.entrySet()) if (!e.getKey().equals("id")) record.add(e.getKey(), e.getValue());
        return record;
    }

    public synchronized boolean delete(String collection, int id) {
        return collections.computeIfAbsent(collection, k -> new ArrayList<>()).removeIf(o -> o.get("id").getAsInt() == id);
    }

    public synchronized int removeWhere(String collection, Predicate<JsonObject> test) {
        List<JsonObject> list = collections.computeIfAbsent(collection, k -> new ArrayList<>());
        int before = list.size();
        list.removeIf(test);
        return before - list.size();
    }

    /** A page of a list: offset and count as the app sends them. */
    public static JsonArray page(List<JsonObject> items, int offset, int count) {
        JsonArray out = new JsonArray();
        for (int i = Math.max(offset, 0); i < items.size() && i < offset + count; i++) out.add(items.get(i));
        return out;
    }
}
