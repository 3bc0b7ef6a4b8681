/* Part of the stand-in for the app's backend server, which can't be had here (stubs/server; not built into the app). */
package com.nornelix.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/** Residents (elders): lists, search, bind/unbind, basic info, history, ability assessments, medication. */
final class Residents {

    private Residents() {
    }

    /** Ability level of an assessment total (0-37), as the app shows it. */
    static String capacityResult(int total) {
        return total <= 3 ? "可自理" : total <= 8 ? "轻度依赖" : total <= 18 ? "中度依赖" : "不能自理";
    }

    static int total(JsonObject a) {
        return Store.i(a, "eating") + Store.i(a, "washDress") + Store.i(a, "dress") + Store.i(a, "toilet")
                + Store.i(a, "activity");
    }

    /** The elder's assessments, newest first. */
    static List<JsonObject> assessments(Store st, String elderId) {
        List<JsonObject> l = st.where("assessments", "elderId", elderId);
        Store.newestFirst(l, "createTimestamp");
        return l;
    }

    static void register(final StubServer s) {
        final Store st = s.store;

        s.on("/user/list", new ListHandler(st, "app"));
        s.on("/user/pensionlist", new ListHandler(st, "box"));

        s.on("/user/single", new StubServer.Handler() {
            public JsonElement handle(Req r) throws ApiException {
                String key = r.need("id_num");
                JsonObject e = st.find("elders", "id_num", key);
                if (e == null) {
                    for (JsonObject x : st.all("elders")) {
                        if (Store.s(x, "name").equals(key) || Store.s(x, "elderId").equals(key)) {
                            e = x;
                            break;
                        }
                    }
                }
                if (e == null) {
                    throw ApiException.bad("未查询到该老人信息");
                }
                JsonObject o = Store.copy(e, new JsonObject(), "elderId", "image", "name", "address", "telephone");
                o.addProperty("bindSign", Store.boundTo(e, r.me()) ? 1 : 0);
                return o;
            }
        });

        s.on("/user/bind", new StubServer.Handler() {
            public JsonElement handle(Req r) throws ApiException {
                JsonObject e = st.need("elders", "elderId", r.need("elderId"), "未找到该老人");
                if (Store.boundTo(e, r.me())) {
                    throw ApiException.bad("当前已绑定老人");
                }
                Store.list(e, "doctorIds").add(new JsonPrimitive(r.me()));
                return null;
            }
        });

        s.on("/user/unBind", new StubServer.Handler() {
            public JsonElement handle(Req r) throws ApiException {
                JsonObject e = st.need("elders", "elderId", r.need("elderId"), "未找到该老人");
                JsonArray ids = Store.list(e, "doctorIds");
                for (int k = ids.size() - 1; k >= 0; k--) {
                    if (ids.get(k).getAsString().equals(r.me())) {
                        ids.remove(k);
                        return null;
                    }
                }
                throw ApiException.bad("该老人未与您绑定");
            }
        });

        s.on("/user/basicInfo", new StubServer.Handler() {
            public JsonElement handle(Req r) throws ApiException {
                JsonObject e = st.elderFor(r);
                JsonObject o = Store.copy(e, new JsonObject(), "image", "name", "national", "nativePlace",
                        "telephone", "id_num", "area", "address");
                o.addProperty("gender", Store.i(e, "gender"));
                o.addProperty("age", Store.i(e, "age"));
                return o;
            }
        });

        s.on("/historyIllness/find", new StubServer.Handler() {
            public JsonElement handle(Req r) throws ApiException {
                JsonObject e = st.elderFor(r);
                JsonObject h = e.has("history") ? e.getAsJsonObject("history") : new JsonObject();
                JsonObject o = new JsonObject();
                for (String k : new String[]{"operation_history", "other_allergy", "fhx", "personal_habits",
                        "drug_allergy"}) {
                    o.add(k, Store.list(h, k));
                }
                o.addProperty("marital_status", Store.s(h, "marital_status"));
                o.addProperty("procreate", Store.s(h, "procreate"));
                return o;
            }
        });

        s.on("/user/elderScore", new StubServer.Handler() {
            public JsonElement handle(Req r) throws ApiException {
                JsonObject e = st.elderFor(r);
                JsonObject o = Store.copy(e, new JsonObject(), "elderId", "name", "image", "address", "telephone",
                        "deviceId", "id_num");
                o.addProperty("gender", Store.i(e, "gender"));
                o.addProperty("age", Store.i(e, "age"));
                o.addProperty("bindSign", Store.boundTo(e, r.me()) ? 1 : 0);
                List<JsonObject> l = assessments(st, Store.s(e, "elderId"));
                int score = l.isEmpty() ? 0 : total(l.get(0));
                o.addProperty("score", score);
                o.addProperty("capacityResult", l.isEmpty() ? "未评估" : capacityResult(score));
                o.addProperty("createTimestamp", l.isEmpty() ? "" : Store.s(l.get(0), "createTimestamp"));
                return o;
            }
        });

        s.on("/capacityAssess/capacityAssessList", new StubServer.Handler() {
            public JsonElement handle(Req r) throws ApiException {
                JsonObject e = st.elderFor(r);
                List<JsonObject> l = assessments(st, Store.s(e, "elderId"));
                JsonArray rows = new JsonArray();
                for (JsonObject a : l) {
                    JsonObject o = Store.copy(a, new JsonObject(), "capacityAssessId", "createTimestamp");
                    o.addProperty("totalData", total(a));
                    o.addProperty("capacityResult", capacityResult(total(a)));
                    rows.add(o);
                }
                JsonObject o = Store.copy(e, new JsonObject(), "image", "name");
                o.addProperty("score", l.isEmpty() ? 0 : total(l.get(0)));
                o.add("dataListMap", Store.page(toList(rows), r));
                return o;
            }
        });

        s.on("/capacityAssess/single", new StubServer.Handler() {
            public JsonElement handle(Req r) throws ApiException {
                JsonObject a = st.need("assessments", "capacityAssessId", r.need("capacityAssessId"), "未找到该评估记录");
                JsonObject e = st.find("elders", "elderId", Store.s(a, "elderId"));
                JsonObject o = new JsonObject();
                o.addProperty("totalData", total(a));
                o.addProperty("createTimestamp", Store.s(a, "createTimestamp"));
                o.addProperty("name", Store.s(e, "name"));
                o.addProperty("image", Store.s(e, "image"));
                for (String k : new String[]{"eating", "washDress", "dress", "toilet", "activity"}) {
                    o.addProperty(k, Store.i(a, k));
                }
                return o;
            }
        });

        s.on("/capacityAssess/addOrUpdate", new StubServer.Handler() {
            public JsonElement handle(Req r) throws ApiException {
                JsonObject e = st.elderFor(r);
                JsonObject a = new JsonObject();
                a.addProperty("capacityAssessId", st.newId("ca"));
                a.addProperty("elderId", Store.s(e, "elderId"));
                a.addProperty("doctorId", r.me());
                a.addProperty("createTimestamp", Store.now());
                score(r, a, "eating", "进餐", 0, 3, 5);
                score(r, a, "washDress", "梳洗", 0, 1, 3, 7);
                score(r, a, "dress", "穿衣", 0, 3, 5);
                score(r, a, "toilet", "如厕", 0, 1, 5, 10);
                score(r, a, "activity", "活动", 0, 1, 5, 10);
                st.arr("assessments").add(a);
                return null;
            }
        });

        s.on("/drugRecord/drugNameList", new StubServer.Handler() {
            public JsonElement handle(Req r) {
                JsonArray a = new JsonArray();
                for (JsonObject d : st.all("drugs")) {
                    String c = Store.s(d, "communityId");
                    if (r.has("communityId") && !c.isEmpty() && !c.equals(r.s("communityId"))) {
                        continue;
                    }
                    if (Store.s(d, "drugName").contains(r.s("drugName"))) {
                        a.add(Store.copy(d, new JsonObject(), "drugId", "drugName"));
                    }
                }
                return Store.listData(Store.page(toList(a), r));
            }
        });

        s.on("/drugRecord/single", new StubServer.Handler() {
            public JsonElement handle(Req r) throws ApiException {
                JsonObject d = st.need("drugs", "drugId", r.need("drugId"), "未找到该药品");
                JsonObject o = Store.copy(d, new JsonObject(), "drugId", "drugName", "standard", "origin",
                        "drugMethod", "drugFrequency", "unit", "drugTime");
                o.addProperty("drugNumber", Store.i(d, "drugNumber"));
                return o;
            }
        });

        s.on("/drugRecord/add", new StubServer.Handler() {
            public JsonElement handle(Req r) throws ApiException {
                JsonObject e = st.elderFor(r);
                JsonObject d = st.need("drugs", "drugId", r.need("drugId"), "未找到该药品");
                Date start = Store.parse(r.need("startTime"));
                Date end = Store.parse(r.need("endTime"));
                if (start == null || end == null) {
                    throw ApiException.bad("日期格式错误");
                }
                if (end.before(start)) {
                    throw ApiException.bad("结束时间不能早于开始时间");
                }
                JsonObject rec = Store.copy(d, new JsonObject(), "drugId", "drugName", "standard", "origin",
                        "drugMethod", "drugFrequency", "drugNumber", "unit", "drugTime");
                rec.addProperty("drugRecordId", st.newId("dr"));
                rec.addProperty("elderId", Store.s(e, "elderId"));
                rec.addProperty("doctorId", r.me());
                rec.addProperty("startTime", Store.fmt("yyyy-MM-dd", start));
                rec.addProperty("endTime", Store.fmt("yyyy-MM-dd", end));
                rec.addProperty("createTimestamp", Store.now());
                st.arr("drugRecords").add(rec);
                return null;
            }
        });

        s.on("/drugRecord/list", new StubServer.Handler() {
            public JsonElement handle(Req r) throws ApiException {
                JsonObject e = st.elderFor(r);
                List<JsonObject> l = st.where("drugRecords", "elderId", Store.s(e, "elderId"));
                Store.newestFirst(l, "startTime");
                JsonArray a = new JsonArray();
                String today = Store.today();
                for (JsonObject x : l) {
                    JsonObject o = Store.copy(x, new JsonObject(), "drugRecordId", "drugName", "standard", "origin",
                            "drugMethod", "drugFrequency", "drugNumber", "unit", "drugTime", "startTime", "endTime");
                    o.addProperty("drugSign", Store.s(x, "endTime").compareTo(today) >= 0);
                    a.add(o);
                }
                return Store.listData(Store.page(toList(a), r));
            }
        });
    }

    private static void score(Req r, JsonObject into, String key, String label, int... allowed) throws ApiException {
        if (!r.has(key)) {
            throw ApiException.bad("您还没有评估" + label + "分值");
        }
        int v = r.i(key, -1);
        for (int a : allowed) {
            if (a == v) {
                into.addProperty(key, v);
                return;
            }
        }
        throw ApiException.bad(label + "分值不正确");
    }

    static List<JsonElement> toList(JsonArray a) {
        List<JsonElement> l = new ArrayList<JsonElement>();
        for (JsonElement e : a) {
            l.add(e);
        }
        return l;
    }

    /** /user/list (APP residents) and /user/pensionlist (养老点 / TV-box residents) of this doctor. */
    private static final class ListHandler implements StubServer.Handler {
        private final Store st;
        private final String origin;

        ListHandler(Store st, String origin) {
            this.st = st;
            this.origin = origin;
        }

        public JsonElement handle(Req r) {
            List<JsonObject> people = new ArrayList<JsonObject>();
            List<JsonObject> rows = new ArrayList<JsonObject>();
            for (JsonObject e : st.eldersOf(r.me())) {
                String o = Store.s(e, "origin").isEmpty() ? "app" : Store.s(e, "origin");
                if (!o.equals(origin) || !Store.s(e, "name").contains(r.s("name"))) {
                    continue;
                }
                people.add(e);
                rows.add(Store.copy(e, new JsonObject(), "elderId", "name", "image", "address", "telephone",
                        "deviceId"));
            }
            return Store.listData(Store.groupByInitial(people, rows));
        }
    }
}
