/* Part of the stand-in for the app's backend server, which can't be had here (stubs/server; not built into the app). */
package com.nornelix.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Health readings of residents (blood pressure + heart rate, breathing, sleep quality, body movement)
 * and the abnormal-reading monitoring across the doctor's residents. Readings live in the lists
 * bloodReadings {elderId, date, time, high_pressure, low_pressure, heart_rate}, breathReadings
 * {elderId, measuretime, breathingValue}, sleepReadings {elderId, date, deepSleepTime, lightSleepTime}
 * and moveReadings {elderId, measuretime, signDataValue}.
 */
final class Health {

    private Health() {
    }

    // Thresholds: blood pressure as the app's charts mark it (high ≥ 140 or low > 90), the others the
    // usual adult resting ranges.
    static boolean bloodAbnormal(JsonObject b) {
        return Store.i(b, "high_pressure") >= 140 || Store.i(b, "low_pressure") > 90;
    }

    static boolean heartAbnormal(JsonObject b) {
        int h = Store.i(b, "heart_rate");
        return h > 0 && (h < 60 || h > 100);
    }

    static boolean breathAbnormal(JsonObject b) {
        int v = Store.i(b, "breathingValue");
        return v < 12 || v > 20;
    }

    /** Less than 6 hours of sleep in all. */
    static boolean sleepAbnormal(JsonObject s) {
        return Store.d(s, "deepSleepTime") + Store.d(s, "lightSleepTime") < 6;
    }

    /** More than 60 body movements in the night. */
    static boolean moveAbnormal(JsonObject m) {
        return Store.i(m, "signDataValue") > 60;
    }

    /** Day (yyyy-MM-dd) of a reading: its date field or the date part of measuretime. */
    static String day(JsonObject x) {
        String d = Store.s(x, "date");
        if (d.isEmpty()) {
            d = Store.s(x, "measuretime");
        }
        return d.length() >= 10 ? d.substring(0, 10) : d;
    }

    /** Full time of a blood reading, "yyyy-MM-dd HH:mm". */
    static String bloodTime(JsonObject b) {
        return (Store.s(b, "date") + " " + Store.s(b, "time")).trim();
    }

    /** The elder's readings of the list on the given days, oldest first. */
    static List<JsonObject> readings(Store st, String list, String elderId, List<String> days) {
        Set<String> want = new HashSet<String>(days);
        List<JsonObject> l = new ArrayList<JsonObject>();
        for (JsonObject x : st.where(list, "elderId", elderId)) {
            if (want.contains(day(x))) {
                l.add(x);
            }
        }
        Collections.sort(l, new java.util.Comparator<JsonObject>() {
            public int compare(JsonObject a, JsonObject b) {
                return key(a).compareTo(key(b));
            }
        });
        return l;
    }

    private static String key(JsonObject x) {
        return x.has("measuretime") ? Store.s(x, "measuretime") : bloodTime(x);
    }

    /** Chart label: the clock time for one day, "MM-dd HH:mm" for a week. */
    private static String label(String full, boolean week) {
        if (full.length() < 16) {
            return full;
        }
        return week ? full.substring(5, 16) : full.substring(11, 16);
    }

    /** Abnormal readings of the doctor's residents on one day: {bp, heart, breath, sleep, move}. */
    static int[] abnormalCounts(Store st, String doctorId, String day, Set<String> eldersOut) {
        int[] c = new int[5];
        for (JsonObject e : st.eldersOf(doctorId)) {
            String id = Store.s(e, "elderId");
            List<String> d = Collections.singletonList(day);
            int before = c[0] + c[1] + c[2] + c[3] + c[4];
            for (JsonObject b : readings(st, "bloodReadings", id, d)) {
                c[0] += bloodAbnormal(b) ? 1 : 0;
                c[1] += heartAbnormal(b) ? 1 : 0;
            }
            for (JsonObject b : readings(st, "breathReadings", id, d)) {
                c[2] += breathAbnormal(b) ? 1 : 0;
            }
            for (JsonObject b : readings(st, "sleepReadings", id, d)) {
                c[3] += sleepAbnormal(b) ? 1 : 0;
            }
            for (JsonObject b : readings(st, "moveReadings", id, d)) {
                c[4] += moveAbnormal(b) ? 1 : 0;
            }
            if (eldersOut != null && c[0] + c[1] + c[2] + c[3] + c[4] > before) {
                eldersOut.add(id);
            }
        }
        return c;
    }

    static void register(final StubServer s) {
        final Store st = s.store;

        s.on("/health/getBloodForLine", new StubServer.Handler() {
            public JsonElement handle(Req r) throws ApiException {
                String id = Store.s(st.elderFor(r), "elderId");
                List<String> days = Store.daysOf(r, false);
                JsonArray a = new JsonArray();
                for (JsonObject b : readings(st, "bloodReadings", id, days)) {
                    JsonObject o = new JsonObject();
                    o.addProperty("time", label(bloodTime(b), days.size() > 1));
                    o.addProperty("date", Store.s(b, "date"));
                    o.addProperty("measuretime", bloodTime(b));
                    o.addProperty("high_pressure", Store.i(b, "high_pressure"));
                    o.addProperty("low_pressure", Store.i(b, "low_pressure"));
                    o.addProperty("high_pressure_normal", Store.i(b, "high_pressure") < 140);
                    o.addProperty("low_pressure_normal", Store.i(b, "low_pressure") <= 90);
                    a.add(o);
                }
                return Store.page(Residents.toList(a), r);
            }
        });

        s.on("/health/getBloodList", new StubServer.Handler() {
            public JsonElement handle(Req r) throws ApiException {
                String id = Store.s(st.elderFor(r), "elderId");
                List<JsonObject> l = readings(st, "bloodReadings", id, Store.daysOf(r, false));
                Collections.reverse(l);
                JsonArray a = new JsonArray();
                for (JsonObject b : l) {
                    JsonObject o = new JsonObject();
                    o.addProperty("time", bloodTime(b));
                    o.addProperty("high_pressure", Store.i(b, "high_pressure"));
                    o.addProperty("low_pressure", Store.i(b, "low_pressure"));
                    o.addProperty("isNormal", !bloodAbnormal(b));
                    a.add(o);
                }
                JsonObject o = new JsonObject();
                o.add("blood_data", Store.page(Residents.toList(a), r));
                return o;
            }
        });

        StubServer.Handler heart = new StubServer.Handler() {
            public JsonElement handle(Req r) throws ApiException {
                String id = Store.s(st.elderFor(r), "elderId");
                List<String> days = Store.daysOf(r, false);
                List<JsonObject> l = readings(st, "bloodReadings", id, days);
                if (r.method.endsWith("List")) {
                    Collections.reverse(l);
                }
                JsonArray a = new JsonArray();
                for (JsonObject b : l) {
                    if (Store.i(b, "heart_rate") <= 0) {
                        continue;
                    }
                    JsonObject o = new JsonObject();
                    o.addProperty("time", r.method.endsWith("List") ? bloodTime(b) : label(bloodTime(b), days.size() > 1));
                    o.addProperty("heart_rate", Store.i(b, "heart_rate"));
                    o.addProperty("isNormal", !heartAbnormal(b));
                    a.add(o);
                }
                return Store.page(Residents.toList(a), r);
            }
        };
        s.on("/health/getHeartForLine", heart);
        s.on("/health/getHeartList", heart);

        s.on("/health/addBlood", new StubServer.Handler() {
            public JsonElement handle(Req r) throws ApiException {
                String id = Store.s(st.elderFor(r), "elderId");
                int high = r.needInt("high_pressure");
                int low = r.needInt("low_pressure");
                int rate = r.has("heart_rate") ? r.needInt("heart_rate") : 0;
                if (high < 40 || high > 300 || low < 20 || low > 200 || low >= high) {
                    throw ApiException.bad("血压数值不正确");
                }
                if (rate != 0 && (rate < 20 || rate > 250)) {
                    throw ApiException.bad("心率数值不正确");
                }
                String date = r.has("date") ? r.s("date") : Store.today();
                Date d = Store.parse(date);
                if (d == null) {
                    throw ApiException.bad("日期格式错误");
                }
                String time = r.has("blood_time") ? r.s("blood_time") : Store.fmt("HH:mm", new Date());
                if (!time.matches("\\d{1,2}:\\d{2}(:\\d{2})?")) {
                    throw ApiException.bad("时间格式错误");
                }
                JsonObject b = new JsonObject();
                b.addProperty("elderId", id);
                b.addProperty("date", Store.fmt("yyyy-MM-dd", d));
                b.addProperty("time", (time.length() == 4 ? "0" + time : time).substring(0, 5));
                b.addProperty("high_pressure", high);
                b.addProperty("low_pressure", low);
                b.addProperty("heart_rate", rate);
                b.addProperty("doctorId", r.me());
                st.arr("bloodReadings").add(b);
                return null;
            }
        });

        StubServer.Handler breath = new StubServer.Handler() {
            public JsonElement handle(Req r) throws ApiException {
                String id = Store.s(st.elderFor(r), "elderId");
                List<JsonObject> l = readings(st, "breathReadings", id, Store.daysOf(r, true));
                if (r.method.endsWith("_list")) {
                    Collections.reverse(l);
                }
                JsonArray a = new JsonArray();
                for (JsonObject b : l) {
                    JsonObject o = new JsonObject();
                    o.addProperty("date", label(Store.s(b, "measuretime"), true));
                    o.addProperty("measuretime", Store.s(b, "measuretime"));
                    o.addProperty("breathingValue", Store.i(b, "breathingValue"));
                    o.addProperty("isNormal", !breathAbnormal(b));
                    o.addProperty("norml", !breathAbnormal(b));
                    a.add(o);
                }
                return Store.page(Residents.toList(a), r);
            }
        };
        s.on("/yihui/getBreathing_form", breath);
        s.on("/yihui/getBreathing_list", breath);

        StubServer.Handler sleep = new StubServer.Handler() {
            public JsonElement handle(Req r) throws ApiException {
                String id = Store.s(st.elderFor(r), "elderId");
                List<JsonObject> l = readings(st, "sleepReadings", id, Store.daysOf(r, true));
                if (r.method.endsWith("_list")) {
                    Collections.reverse(l);
                }
                JsonArray a = new JsonArray();
                for (JsonObject b : l) {
                    double deep = Store.d(b, "deepSleepTime");
                    double light = Store.d(b, "lightSleepTime");
                    JsonObject o = new JsonObject();
                    o.addProperty("date", day(b));
                    o.addProperty("deepSleepTime", deep);
                    o.addProperty("lightSleepTime", light);
                    o.addProperty("deep_light", String.format("%.1f/%.1f", deep, light));
                    o.addProperty("isNormal", !sleepAbnormal(b));
                    a.add(o);
                }
                return Store.page(Residents.toList(a), r);
            }
        };
        s.on("/yihui/getSleepQuality_form", sleep);
        s.on("/yihui/getSleepQuality_list", sleep);

        StubServer.Handler move = new StubServer.Handler() {
            public JsonElement handle(Req r) throws ApiException {
                String id = Store.s(st.elderFor(r), "elderId");
                boolean list = r.method.endsWith("_list");
                List<JsonObject> l = readings(st, "moveReadings", id, Store.daysOf(r, true));
                if (list) {
                    Collections.reverse(l);
                }
                JsonArray a = new JsonArray();
                for (JsonObject b : l) {
                    JsonObject o = new JsonObject();
                    o.addProperty("measuretime", Store.s(b, "measuretime"));
                    o.addProperty("signDataValue", Store.i(b, "signDataValue"));
                    if (!list) {
                        o.addProperty("date", label(Store.s(b, "measuretime"), true));
                        o.addProperty("SignDataValue", Store.i(b, "signDataValue"));
                    }
                    a.add(o);
                }
                return Store.page(Residents.toList(a), r);
            }
        };
        s.on("/yihui/getSignData_form", move);
        s.on("/yihui/getSignData_list", move);

        // ------------------------------------------------------------ monitoring

        s.on("/healthMonitoring/OutlierDataCount", new StubServer.Handler() {
            public JsonElement handle(Req r) throws ApiException {
                String day = Store.daysOf(r, false).get(0);
                int[] c = abnormalCounts(st, r.me(), day, null);
                JsonObject o = new JsonObject();
                o.addProperty("blood", c[0]);
                o.addProperty("heart", c[1]);
                o.addProperty("breath", c[2]);
                o.addProperty("sleep", c[3]);
                o.addProperty("bodyMove", c[4]);
                return o;
            }
        });

        s.on("/healthMonitoring/calendarDataCount", new StubServer.Handler() {
            public JsonElement handle(Req r) throws ApiException {
                Date m = Store.parse(r.need("month") + "-01");
                if (m == null) {
                    throw ApiException.bad("月份格式错误");
                }
                Calendar c = Calendar.getInstance();
                c.setTime(m);
                int n = c.getActualMaximum(Calendar.DAY_OF_MONTH);
                JsonArray a = new JsonArray();
                for (int d = 1; d <= n; d++) {
                    c.set(Calendar.DAY_OF_MONTH, d);
                    int[] k = abnormalCounts(st, r.me(), Store.fmt("yyyy-MM-dd", c.getTime()), null);
                    JsonObject o = new JsonObject();
                    o.addProperty("day", d);
                    o.addProperty("flag", k[0] + k[1] + k[2] + k[3] + k[4] > 0);
                    a.add(o);
                }
                return a;
            }
        });

        s.on("/healthMonitoring/bloodOutlierData", new StubServer.Handler() {
            public JsonElement handle(Req r) throws ApiException {
                List<String> days = Store.daysOf(r, false);
                String type = r.has("type") ? r.s("type") : "1";
                List<JsonObject> rows = new ArrayList<JsonObject>();
                for (JsonObject e : st.eldersOf(r.me())) {
                    if (!Store.s(e, "name").contains(r.s("name"))) {
                        continue;
                    }
                    String id = Store.s(e, "elderId");
                    if ("3".equals(type) || "4".equals(type)) {
                        String list = "3".equals(type) ? "sleepReadings" : "moveReadings";
                        for (JsonObject x : readings(st, list, id, days)) {
                            if ("3".equals(type) ? sleepAbnormal(x) : moveAbnormal(x)) {
                                JsonObject o = person(e);
                                o.addProperty("time", x.has("measuretime") ? Store.s(x, "measuretime") : day(x));
                                o.addProperty("high_pressure", 0);
                                o.addProperty("low_pressure", 0);
                                o.addProperty("heart_rate", 0);
                                rows.add(o);
                            }
                        }
                        continue;
                    }
                    for (JsonObject b : readings(st, "bloodReadings", id, days)) {
                        if ("2".equals(type) ? heartAbnormal(b) : bloodAbnormal(b)) {
                            JsonObject o = person(e);
                            o.addProperty("time", bloodTime(b));
                            o.addProperty("high_pressure", Store.i(b, "high_pressure"));
                            o.addProperty("low_pressure", Store.i(b, "low_pressure"));
                            o.addProperty("heart_rate", Store.i(b, "heart_rate"));
                            rows.add(o);
                        }
                    }
                }
                Store.newestFirst(rows, "time");
                return Store.page(rows, r);
            }
        });

        s.on("/healthMonitoring/breathOutlierData", new StubServer.Handler() {
            public JsonElement handle(Req r) throws ApiException {
                List<String> days = Store.daysOf(r, false);
                List<JsonObject> rows = new ArrayList<JsonObject>();
                for (JsonObject e : st.eldersOf(r.me())) {
                    if (!Store.s(e, "name").contains(r.s("name"))) {
                        continue;
                    }
                    for (JsonObject b : readings(st, "breathReadings", Store.s(e, "elderId"), days)) {
                        if (breathAbnormal(b)) {
                            JsonObject o = person(e);
                            o.addProperty("time", Store.s(b, "measuretime"));
                            o.addProperty("breathingValue", Store.i(b, "breathingValue"));
                            rows.add(o);
                        }
                    }
                }
                Store.newestFirst(rows, "time");
                return Store.page(rows, r);
            }
        });
    }

    private static JsonObject person(JsonObject elder) {
        return Store.copy(elder, new JsonObject(), "elderId", "name", "image");
    }
}
