/* Part of the stand-in for the app's backend server, which can't be had here (stubs/server; not built into the app). */
package com.nornelix.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The server's whole state, loaded from the JSON data file and kept in memory (never written back).
 * Entity lists are JSON arrays of objects under the root (doctors, communities, departments, elders,
 * bloodReadings, ...); sessions, codes and push tokens are kept in maps. A string value of the
 * form "today", "today-3" or "today-3 08:00:00" in the data file is turned into a date relative to
 * the day the server starts, so that "last 7 days" views always have data.
 */
final class Store {

    final JsonObject root;
    /** userId → the only valid token (a new login replaces it). */
    final Map<String, String> tokens = new HashMap<String, String>();
    /** phone → last verification code. */
    final Map<String, String> codes = new HashMap<String, String>();
    /** userId → Umeng device token / APNs token. */
    final Map<String, String> pushTokens = new HashMap<String, String>();
    final Map<String, String> apnsTokens = new HashMap<String, String>();
    /** called id → caller id of a pending incoming-call notice. */
    final Map<String, String> callNotices = new HashMap<String, String>();
    String baseUrl = "";
    private long seq = 100000;

    private Store(JsonObject root) {
        this.root = root;
    }

    static Store load(File dataFile) throws IOException {
        String text = new String(Files.readAllBytes(dataFile.toPath()), StandardCharsets.UTF_8);
        JsonObject root = new JsonParser().parse(text).getAsJsonObject();
        resolveDates(root);
        return new Store(root);
    }

    private static final Pattern RELATIVE = Pattern.compile("^today([+-]\\d+)?(.*)$");

    private static JsonElement resolveDates(JsonElement e) {
        if (e.isJsonObject()) {
            JsonObject o = e.getAsJsonObject();
            for (Map.Entry<String, JsonElement> en : new ArrayList<Map.Entry<String, JsonElement>>(o.entrySet())) {
                o.add(en.getKey(), resolveDates(en.getValue()));
            }
        } else if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) {
                a.set(i, resolveDates(a.get(i)));
            }
        } else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            Matcher m = RELATIVE.matcher(e.getAsString());
            if (m.matches()) {
                Calendar c = Calendar.getInstance();
                if (m.group(1) != null) {
                    c.add(Calendar.DAY_OF_MONTH, Integer.parseInt(m.group(1)));
                }
                return new JsonPrimitive(fmt("yyyy-MM-dd", c.getTime()) + m.group(2));
            }
        }
        return e;
    }

    // ---------------------------------------------------------------- entities

    JsonArray arr(String name) {
        if (!root.has(name) || !root.get(name).isJsonArray()) {
            root.add(name, new JsonArray());
        }
        return root.getAsJsonArray(name);
    }

    List<JsonObject> all(String name) {
        List<JsonObject> l = new ArrayList<JsonObject>();
        for (JsonElement e : arr(name)) {
            if (e.isJsonObject()) {
                l.add(e.getAsJsonObject());
            }
        }
        return l;
    }

    List<JsonObject> where(String name, String key, String value) {
        List<JsonObject> l = new ArrayList<JsonObject>();
        for (JsonObject o : all(name)) {
            if (s(o, key).equals(value)) {
                l.add(o);
            }
        }
        return l;
    }

    JsonObject find(String name, String key, String value) {
        if (value == null || value.isEmpty()) {
            return null;
        }
        for (JsonObject o : all(name)) {
            if (s(o, key).equals(value)) {
                return o;
            }
        }
        return null;
    }

    /** The entity or a readable error. */
    JsonObject need(String name, String key, String value, String notFound) throws ApiException {
        JsonObject o = find(name, key, value);
        if (o == null) {
            throw ApiException.bad(notFound);
        }
        return o;
    }

    String newId(String prefix) {
        return prefix + (++seq);
    }

    // ---------------------------------------------------------------- residents shared by the areas

    /** Whether the elder is bound to this doctor. */
    static boolean boundTo(JsonObject elder, String doctorId) {
        JsonArray a = elder.has("doctorIds") && elder.get("doctorIds").isJsonArray()
                ? elder.getAsJsonArray("doctorIds") : new JsonArray();
        for (JsonElement e : a) {
            if (e.getAsString().equals(doctorId)) {
                return true;
            }
        }
        return false;
    }

    /** The residents bound to this doctor (APP and 养老点 alike). */
    List<JsonObject> eldersOf(String doctorId) {
        List<JsonObject> l = new ArrayList<JsonObject>();
        for (JsonObject e : all("elders")) {
            if (boundTo(e, doctorId)) {
                l.add(e);
            }
        }
        return l;
    }

    /** An elder this doctor may see: bound to him, or met in a consultation; else an error. */
    JsonObject elderFor(Req r) throws ApiException {
        JsonObject e = need("elders", "elderId", r.need("elderId"), "未找到该老人");
        if (boundTo(e, r.me())) {
            return e;
        }
        for (JsonObject c : all("consultations")) {
            if (s(c, "elderId").equals(s(e, "elderId"))
                    && (s(c, "initiatorId").equals(r.me()) || s(c, "doctorId").equals(r.me()))) {
                return e;
            }
        }
        throw ApiException.bad("该老人未与您绑定");
    }

    // ---------------------------------------------------------------- values

    static String s(JsonObject o, String k) {
        if (o == null || !o.has(k) || o.get(k).isJsonNull()) {
            return "";
        }
        JsonElement e = o.get(k);
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int i(JsonObject o, String k) {
        return (int) d(o, k);
    }

    static double d(JsonObject o, String k) {
        try {
            return Double.parseDouble(s(o, k));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static boolean b(JsonObject o, String k) {
        String v = s(o, k);
        return "true".equals(v) || "1".equals(v);
    }

    /** A string list field as a JSON array (never null). */
    static JsonArray list(JsonObject o, String k) {
        if (o != null && o.has(k) && o.get(k).isJsonArray()) {
            return o.getAsJsonArray(k);
        }
        JsonArray a = new JsonArray();
        if (o != null) {
            o.add(k, a);
        }
        return a;
    }

    /** Copies the named fields (as stored) from one object to another. */
    static JsonObject copy(JsonObject from, JsonObject to, String... keys) {
        for (String k : keys) {
            to.add(k, from.has(k) ? from.get(k) : new JsonPrimitive(""));
        }
        return to;
    }

    /** Page cp (1-based) of size ps of the items; past the end an empty array. */
    static JsonArray page(List<? extends JsonElement> items, Req r) {
        int cp = Math.max(1, r.i("cp", 1));
        int ps = r.i("ps", Integer.MAX_VALUE);
        if (ps <= 0) {
            ps = Integer.MAX_VALUE;
        }
        JsonArray a = new JsonArray();
        long from = (long) (cp - 1) * ps;
        for (long k = from; k < items.size() && k < from + ps; k++) {
            a.add(items.get((int) k));
        }
        return a;
    }

    /** {listData: items}. */
    static JsonObject listData(JsonArray items) {
        JsonObject o = new JsonObject();
        o.add("listData", items);
        return o;
    }

    /** Groups people by pinyin initial: [{namePinyinFirst, userList:[...]}], A..Z then #. */
    static JsonArray groupByInitial(List<JsonObject> people, List<JsonObject> rows) {
        TreeMap<String, JsonArray> g = new TreeMap<String, JsonArray>(new Comparator<String>() {
            public int compare(String a, String b) {
                if (a.equals(b)) {
                    return 0;
                }
                return "#".equals(a) ? 1 : "#".equals(b) ? -1 : a.compareTo(b);
            }
        });
        for (int k = 0; k < people.size(); k++) {
            String ini = s(people.get(k), "namePinyinFirst");
            if (ini.isEmpty()) {
                ini = initial(s(people.get(k), "name"));
            }
            JsonArray a = g.get(ini);
            if (a == null) {
                a = new JsonArray();
                g.put(ini, a);
            }
            a.add(rows.get(k));
        }
        JsonArray out = new JsonArray();
        for (Map.Entry<String, JsonArray> en : g.entrySet()) {
            JsonObject o = new JsonObject();
            o.addProperty("namePinyinFirst", en.getKey());
            o.add("userList", en.getValue());
            out.add(o);
        }
        return out;
    }

    private static final int[] GB_BOUNDS = {0xB0A1, 0xB0C5, 0xB2C1, 0xB4EE, 0xB6EA, 0xB7A2, 0xB8C1, 0xB9FE,
            0xBBF7, 0xBFA6, 0xC0AC, 0xC2E8, 0xC4C3, 0xC5B6, 0xC5BE, 0xC6DA, 0xC8BB, 0xC8F6, 0xCBFA, 0xCDDA,
            0xCEF4, 0xD1B9, 0xD4D1};
    private static final String GB_LETTERS = "ABCDEFGHJKLMNOPQRSTWXYZ";

    /** Upper-case pinyin initial of a name (GB2312 level-1 characters are in pinyin order), else "#". */
    static String initial(String name) {
        if (name == null || name.isEmpty()) {
            return "#";
        }
        char c = name.charAt(0);
        if (c < 128) {
            return Character.isLetter(c) ? String.valueOf(Character.toUpperCase(c)) : "#";
        }
        try {
            byte[] x = String.valueOf(c).getBytes("GB2312");
            if (x.length == 2) {
                int code = ((x[0] & 0xff) << 8) | (x[1] & 0xff);
                for (int k = GB_BOUNDS.length - 1; k >= 0; k--) {
                    if (code >= GB_BOUNDS[k] && code <= 0xD7F9) {
                        return String.valueOf(GB_LETTERS.charAt(k));
                    }
                }
            }
        } catch (Exception ignored) {
            // no GB2312 charset: fall through
        }
        return "#";
    }

    // ---------------------------------------------------------------- dates

    static String fmt(String pattern, Date d) {
        return new SimpleDateFormat(pattern).format(d);
    }

    static String now() {
        return fmt("yyyy-MM-dd HH:mm:ss", new Date());
    }

    static String today() {
        return fmt("yyyy-MM-dd", new Date());
    }

    /** Parses "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm" or "yyyy-MM-dd"; null if none fits. */
    static Date parse(String s) {
        for (String p : new String[]{"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"}) {
            try {
                SimpleDateFormat f = new SimpleDateFormat(p);
                f.setLenient(false);
                return f.parse(s.trim());
            } catch (ParseException | RuntimeException ignored) {
                // try the next pattern
            }
        }
        return null;
    }

    /** The last n days ending today, oldest first, as yyyy-MM-dd. */
    static List<String> lastDays(int n) {
        List<String> l = new ArrayList<String>();
        Calendar c = Calendar.getInstance();
        for (int k = 0; k < n; k++) {
            l.add(fmt("yyyy-MM-dd", c.getTime()));
            c.add(Calendar.DAY_OF_MONTH, -1);
        }
        Collections.reverse(l);
        return l;
    }

    /**
     * The days a health request asks for: "近一周" (or no date) = the last 7 days, else the given
     * yyyy-MM-dd day.
     */
    static List<String> daysOf(Req r, boolean emptyMeansWeek) throws ApiException {
        String date = r.s("date");
        if ("近一周".equals(date) || (date.isEmpty() && emptyMeansWeek)) {
            return lastDays(7);
        }
        if (parse(r.need("date")) == null) {
            throw ApiException.bad("日期格式错误");
        }
        return Collections.singletonList(date.substring(0, 10));
    }

    /** Newest first by the given time field. */
    static void newestFirst(List<JsonObject> l, final String key) {
        Collections.sort(l, new Comparator<JsonObject>() {
            public int compare(JsonObject a, JsonObject b) {
                return s(b, key).compareTo(s(a, key));
            }
        });
    }

    /** Oldest first by the given time field. */
    static void oldestFirst(List<JsonObject> l, final String key) {
        Collections.sort(l, new Comparator<JsonObject>() {
            public int compare(JsonObject a, JsonObject b) {
                return s(a, key).compareTo(s(b, key));
            }
        });
    }
}
