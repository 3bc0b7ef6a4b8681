/* Part of the stand-in for the app's backend server, which can't be had here (stubs/server; not built into the app). */
package com.nornelix.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Statistics computed from the state: work hours from the doctor's status history (上班/忙碌 count as
 * in clinic), follow-ups from his call records, abnormal residents from the readings, and his
 * residents by age band and by latest ability level.
 */
final class Statistics {

    private static final String[] COLORS = {"#4A90E2", "#50E3C2", "#F5A623", "#D0021B", "#9B9B9B"};

    private Statistics() {
    }

    static void register(final StubServer s) {
        final Store st = s.store;

        s.on("/statistical/month", new StubServer.Handler() {
            public JsonElement handle(Req r) throws ApiException {
                Calendar c = month(r.need("month"));
                int n = c.getActualMaximum(Calendar.DAY_OF_MONTH);
                JsonArray a = new JsonArray();
                for (int d = 1; d <= n; d++) {
                    c.set(Calendar.DAY_OF_MONTH, d);
                    Date from = c.getTime();
                    Calendar e = (Calendar) c.clone();
                    e.add(Calendar.DAY_OF_MONTH, 1);
                    JsonObject o = new JsonObject();
                    o.addProperty("time", Store.fmt("yyyy-MM-dd", from));
                    o.addProperty("totalTime", workHours(r.doctor, from, e.getTime()));
                    a.add(o);
                }
                return Store.listData(a);
            }
        });

        s.on("/statistical/year", new StubServer.Handler() {
            public JsonElement handle(Req r) throws ApiException {
                int year = year(r.need("year"));
                JsonArray a = new JsonArray();
                for (int m = 1; m <= 12; m++) {
                    Calendar c = month(year + "-" + m);
                    Date from = c.getTime();
                    c.add(Calendar.MONTH, 1);
                    JsonObject o = new JsonObject();
                    o.addProperty("month", String.format("%04d-%02d", year, m));
                    o.addProperty("time", String.format("%04d-%02d", year, m));
                    o.addProperty("totalTime", workHours(r.doctor, from, c.getTime()));
                    a.add(o);
                }
                return Store.listData(a);
            }
        });

        s.on("/statistical/doctorMonth", new StubServer.Handler() {
            public JsonElement handle(Req r) throws ApiException {
                Calendar c = month(r.need("month"));
                int n = c.getActualMaximum(Calendar.DAY_OF_MONTH);
                JsonArray a = new JsonArray();
                for (int d = 1; d <= n; d++) {
                    c.set(Calendar.DAY_OF_MONTH, d);
                    JsonObject o = new JsonObject();
                    o.addProperty("time", Store.fmt("yyyy-MM-dd", c.getTime()));
                    o.addProperty("number", followUps(st, r.me(), Store.fmt("yyyy-MM-dd", c.getTime())));
                    a.add(o);
                }
                return Store.listData(a);
            }
        });

        s.on("/statistical/doctorYear", new StubServer.Handler() {
            public JsonElement handle(Req r) throws ApiException {
                int year = year(r.need("year"));
                JsonArray a = new JsonArray();
                for (int m = 1; m <= 12; m++) {
                    JsonObject o = new JsonObject();
                    o.addProperty("time", String.format("%04d-%02d", year, m));
                    o.addProperty("number", followUps(st, r.me(), String.format("%04d-%02d", year, m)));
                    a.add(o);
                }
                return Store.listData(a);
            }
        });

        s.on("/statistical/countUserAbnormal", new StubServer.Handler() {
            public JsonElement handle(Req r) throws ApiException {
                String t = r.s("timeType");
                JsonArray a = new JsonArray();
                if (t.matches("\\d{4}")) {
                    for (int m = 1; m <= 12; m++) {
                        Calendar c = month(t + "-" + m);
                        int n = c.getActualMaximum(Calendar.DAY_OF_MONTH);
                        int sum = 0;
                        for (int d = 1; d <= n; d++) {
                            c.set(Calendar.DAY_OF_MONTH, d);
                            sum += abnormalElders(st, r.me(), Store.fmt("yyyy-MM-dd", c.getTime()));
                        }
                        a.add(abnormal(String.format("%s-%02d-01", t, m), sum));
                    }
                    return Store.listData(a);
                }
                List<String> days;
                if (t.matches("\\d{4}-\\d{1,2}")) {
                    Calendar c = month(t);
                    days = new ArrayList<String>();
                    int n = c.getActualMaximum(Calendar.DAY_OF_MONTH);
                    for (int d = 1; d <= n; d++) {
                        c.set(Calendar.DAY_OF_MONTH, d);
                        days.add(Store.fmt("yyyy-MM-dd", c.getTime()));
                    }
                } else {
                    days = Store.lastDays("2".equals(t) ? 30 : 7);
                }
                for (String d : days) {
                    a.add(abnormal(d, abnormalElders(st, r.me(), d)));
                }
                return Store.listData(a);
            }
        });

        s.on("/statistical/countUserAge", new StubServer.Handler() {
            public JsonElement handle(Req r) {
                String[] bands = {"60岁以下", "60-69岁", "70-79岁", "80-89岁", "90岁及以上"};
                int[] n = new int[bands.length];
                for (JsonObject e : st.eldersOf(r.me())) {
                    int age = Store.i(e, "age");
                    n[age < 60 ? 0 : Math.min(4, (age - 50) / 10)]++;
                }
                JsonArray a = new JsonArray();
                for (int k = 0; k < bands.length; k++) {
                    JsonObject o = new JsonObject();
                    o.addProperty("ageScope", bands[k]);
                    o.addProperty("number", n[k]);
                    o.addProperty("color", COLORS[k]);
                    a.add(o);
                }
                return Store.listData(a);
            }
        });

        s.on("/statistical/countUserScore", new StubServer.Handler() {
            public JsonElement handle(Req r) {
                String[] levels = {"可自理", "轻度依赖", "中度依赖", "不能自理", "未评估"};
                int[] n = new int[levels.length];
                for (JsonObject e : st.eldersOf(r.me())) {
                    List<JsonObject> l = Residents.assessments(st, Store.s(e, "elderId"));
                    String level = l.isEmpty() ? "未评估" : Residents.capacityResult(Residents.total(l.get(0)));
                    for (int k = 0; k < levels.length; k++) {
                        if (levels[k].equals(level)) {
                            n[k]++;
                        }
                    }
                }
                JsonArray a = new JsonArray();
                for (int k = 0; k < levels.length; k++) {
                    JsonObject o = new JsonObject();
                    o.addProperty("capacityAssess", levels[k]);
                    o.addProperty("number", n[k]);
                    o.addProperty("color", COLORS[k]);
                    a.add(o);
                }
                return Store.listData(a);
            }
        });
    }

    private static JsonObject abnormal(String date, int n) {
        JsonObject o = new JsonObject();
        o.addProperty("date", date);
        o.addProperty("abnormalNum", n);
        return o;
    }

    /** Residents of the doctor with at least one abnormal reading on the day. */
    static int abnormalElders(Store st, String doctorId, String day) {
        Set<String> ids = new HashSet<String>();
        Health.abnormalCounts(st, doctorId, day, ids);
        return ids.size();
    }

    /** Follow-up calls the doctor placed whose time starts with the prefix (a day or a month). */
    static int followUps(Store st, String doctorId, String prefix) {
        int n = 0;
        for (JsonObject c : st.where("callRecords", "caller", doctorId)) {
            if (Store.s(c, "time").startsWith(prefix)) {
                n++;
            }
        }
        return n;
    }

    /** Hours (one decimal) within [from, to) the doctor spent in status 1 (上班) or 2 (忙碌). */
    static double workHours(JsonObject doctor, Date from, Date to) {
        List<JsonObject> h = new ArrayList<JsonObject>();
        for (JsonElement e : Store.list(doctor, "statusHistory")) {
            h.add(e.getAsJsonObject());
        }
        Store.oldestFirst(h, "time");
        long ms = 0;
        long now = System.currentTimeMillis();
        for (int k = 0; k < h.size(); k++) {
            int status = Store.i(h.get(k), "status");
            Date start = Store.parse(Store.s(h.get(k), "time"));
            Date end = k + 1 < h.size() ? Store.parse(Store.s(h.get(k + 1), "time")) : new Date(now);
            if (start == null || end == null || (status != 1 && status != 2)) {
                continue;
            }
            long a = Math.max(start.getTime(), from.getTime());
            long b = Math.min(Math.min(end.getTime(), to.getTime()), now);
            if (b > a) {
                ms += b - a;
            }
        }
        return Math.round(ms / 360000.0) / 10.0;
    }

    private static Calendar month(String yyyyMM) throws ApiException {
        Date d = Store.parse(yyyyMM.trim() + "-01");
        if (d == null) {
            throw ApiException.bad("月份格式错误");
        }
        Calendar c = Calendar.getInstance();
        c.setTime(d);
        return c;
    }

    private static int year(String s) throws ApiException {
        if (!s.matches("\\d{4}")) {
            throw ApiException.bad("年份格式错误");
        }
        return Integer.parseInt(s);
    }
}
