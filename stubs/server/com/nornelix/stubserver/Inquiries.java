/* Part of the stand-in for the app's backend server, which can't be had here (stubs/server; not built into the app). */
package com.nornelix.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Online inquiries (问诊) of members (patients) and e-prescriptions. An interrogation's status is
 * 0 in progress (video inquiry not ended yet), 1 待开方, 2 已开方, 3 无需开方.
 */
final class Inquiries {

    private Inquiries() {
    }

    static void register(final StubServer s) {
        final Store st = s.store;

        s.on("/diagnose/interrogationList", new StubServer.Handler() {
            public JsonElement handle(Req r) throws ApiException {
                int status = r.needInt("status");
                List<JsonObject> l = new ArrayList<JsonObject>();
                for (JsonObject q : st.where("interrogations", "doctorId", r.me())) {
                    if (Store.i(q, "status") == status) {
                        l.add(q);
                    }
                }
                return Store.listData(Store.page(rows(st, l), r));
            }
        });

        s.on("/diagnose/update", new StubServer.Handler() {
            public JsonElement handle(Req r) throws ApiException {
                JsonObject q = mine(st, r, r.need("interrogationId"));
                if (Store.i(q, "status") > 1) {
                    throw ApiException.bad("该问诊已结束");
                }
                q.addProperty("status", 3);
                q.addProperty("endTime", Store.now());
                return null;
            }
        });

        s.on("/diagnose/show", new StubServer.Handler() {
            public JsonElement handle(Req r) throws ApiException {
                JsonObject q = mine(st, r, r.need("interrogationId"));
                JsonObject o = header(st, q, r.doctor);
                o.addProperty("illnessDesc", Store.s(q, "illnessDesc"));
                return o;
            }
        });

        s.on("/prescriptions/find", new StubServer.Handler() {
            public JsonElement handle(Req r) throws ApiException {
                JsonObject q = current(st, r, false);
                JsonObject o = header(st, q, r.doctor);
                o.addProperty("illnessDesc", Store.s(q, "illnessDesc"));
                o.add("images", Store.list(q, "images"));
                return o;
            }
        });

        s.on("/prescriptions/drugList", new StubServer.Handler() {
            public JsonElement handle(Req r) {
                JsonArray a = new JsonArray();
                for (JsonObject d : st.all("recipeDrugs")) {
                    if (Store.s(d, "drugName").contains(r.s("drugName"))) {
                        JsonObject o = Store.copy(d, new JsonObject(), "recipeDrugId", "drugName", "dosageForm", "unit");
                        o.addProperty("num", 0);
                        a.add(o);
                    }
                }
                return Store.listData(Store.page(Residents.toList(a), r));
            }
        });

        s.on("/prescriptions/confirmPrescriptions", new StubServer.Handler() {
            public JsonElement handle(Req r) throws ApiException {
                JsonObject q = current(st, r, true);
                String diagnose = r.need("diagnose");
                JsonArray drugs;
                try {
                    drugs = new JsonParser().parse(r.need("drugJsonMap")).getAsJsonArray();
                } catch (RuntimeException e) {
                    throw ApiException.bad("药品信息格式错误");
                }
                if (drugs.size() == 0) {
                    throw ApiException.bad("请选择药品");
                }
                JsonArray clean = new JsonArray();
                for (JsonElement e : drugs) {
                    if (!e.isJsonObject() || Store.s(e.getAsJsonObject(), "drug").isEmpty()) {
                        throw ApiException.bad("药品信息格式错误");
                    }
                    clean.add(Store.copy(e.getAsJsonObject(), new JsonObject(), "drug", "specification", "quantity",
                            "usage"));
                }
                String time = r.s("prescriptionsTime").replace("日期：", "").replace("日期:", "").trim();
                q.addProperty("status", 2);
                q.addProperty("diagnose", diagnose);
                q.add("drugs", clean);
                q.addProperty("prescriptions_time", time.isEmpty() ? Store.today() : time);
                q.addProperty("prescriptionNumber", "CF" + Store.fmt("yyyyMMdd", new Date()) + st.newId(""));
                q.addProperty("buyMedicine", false);
                return null;
            }
        });

        s.on("/diagnose/recipeDetail", new StubServer.Handler() {
            public JsonElement handle(Req r) throws ApiException {
                JsonObject q = mine(st, r, r.need("interrogationId"));
                if (Store.i(q, "status") != 2) {
                    throw ApiException.bad("该问诊尚未开方");
                }
                JsonObject o = header(st, q, r.doctor);
                o.addProperty("prescriptionNumber", Store.s(q, "prescriptionNumber"));
                o.addProperty("prescriptions_time", Store.s(q, "prescriptions_time"));
                o.addProperty("diagnose", Store.s(q, "diagnose"));
                o.addProperty("buyMedicine", Store.b(q, "buyMedicine"));
                o.add("recipeDrugJsonMap", Store.list(q, "drugs"));
                return o;
            }
        });

        s.on("/prescriptions/status", new StubServer.Handler() {
            public JsonElement handle(Req r) throws ApiException {
                JsonObject q = current(st, r, false);
                JsonObject o = new JsonObject();
                int status = Store.i(q, "status");
                o.addProperty("status", status <= 1 ? 1 : status);
                o.addProperty("interrogationId", Store.s(q, "interrogationId"));
                return o;
            }
        });

        s.on("/prescriptions/update", new StubServer.Handler() {
            public JsonElement handle(Req r) throws ApiException {
                JsonObject q = current(st, r, true);
                q.addProperty("connected", true);
                if (Store.s(q, "startTime").isEmpty()) {
                    q.addProperty("startTime", Store.now());
                }
                return null;
            }
        });

        s.on("/prescriptions/finishInterrogation", new StubServer.Handler() {
            public JsonElement handle(Req r) throws ApiException {
                String memberId = r.need("memberId");
                st.need("members", "memberId", memberId, "未找到该患者");
                for (JsonObject q : st.where("interrogations", "memberId", memberId)) {
                    if (Store.s(q, "doctorId").equals(r.me()) && Store.i(q, "status") == 0) {
                        q.addProperty("status", 1);
                        q.addProperty("endTime", Store.now());
                        addInquiryRecord(st, r.me(), q);
                    }
                }
                return null;
            }
        });

        StubServer.Handler cases = new StubServer.Handler() {
            public JsonElement handle(Req r) throws ApiException {
                String memberId = r.need("memberId");
                st.need("members", "memberId", memberId, "未找到该患者");
                List<JsonObject> l = new ArrayList<JsonObject>();
                for (JsonObject q : st.where("interrogations", "memberId", memberId)) {
                    if (Store.s(q, "doctorId").equals(r.me()) && Store.i(q, "status") == 2) {
                        l.add(q);
                    }
                }
                return Store.listData(Store.page(rows(st, l), r));
            }
        };
        s.on("/prescriptions/interrogationList", cases);
        s.on("/member/medicalRecordList", cases);

        s.on("/member/memberList", new StubServer.Handler() {
            public JsonElement handle(Req r) {
                List<JsonElement> l = new ArrayList<JsonElement>();
                for (JsonObject m : st.all("members")) {
                    boolean mine = false;
                    for (JsonObject q : st.where("interrogations", "memberId", Store.s(m, "memberId"))) {
                        mine |= Store.s(q, "doctorId").equals(r.me());
                    }
                    if (mine && Store.s(m, "memberName").contains(r.s("memberName"))) {
                        l.add(Store.copy(m, new JsonObject(), "memberId", "memberName", "memberAge", "memberGender",
                                "memberTelephone", "memberAddress"));
                    }
                }
                return Store.listData(Store.page(l, r));
            }
        });

        s.on("/vCallRecord/diagnosisList", new StubServer.Handler() {
            public JsonElement handle(Req r) throws ApiException {
                String type = r.need("type");
                List<JsonObject> l = new ArrayList<JsonObject>();
                for (JsonObject x : st.where("inquiryRecords", "doctorId", r.me())) {
                    if (Store.s(x, "type").equals(type)) {
                        l.add(Store.copy(x, new JsonObject(), "userId", "userName", "time", "image", "type"));
                    }
                }
                Store.newestFirst(l, "time");
                return Store.listData(Store.page(l, r));
            }
        });
    }

    /** Records the inquiry (phone / video / 图文) of an ended interrogation for the doctor. */
    private static void addInquiryRecord(Store st, String doctorId, JsonObject q) {
        JsonObject m = st.find("members", "memberId", Store.s(q, "memberId"));
        JsonObject x = new JsonObject();
        x.addProperty("doctorId", doctorId);
        x.addProperty("type", Store.s(q, "type").isEmpty() ? "2" : Store.s(q, "type"));
        x.addProperty("userId", Store.s(q, "memberId"));
        x.addProperty("userName", Store.s(m, "memberName"));
        x.addProperty("image", Store.s(m, "image"));
        x.addProperty("time", Store.now());
        st.arr("inquiryRecords").add(x);
    }

    /** One of this doctor's interrogations, or a readable error. */
    private static JsonObject mine(Store st, Req r, String id) throws ApiException {
        JsonObject q = st.need("interrogations", "interrogationId", id, "未找到该问诊");
        if (!Store.s(q, "doctorId").equals(r.me())) {
            throw ApiException.bad("该问诊不属于您");
        }
        return q;
    }

    /**
     * The member's current interrogation with this doctor: the newest still open one (status 0/1),
     * else (unless openOnly) the newest one.
     */
    private static JsonObject current(Store st, Req r, boolean openOnly) throws ApiException {
        String memberId = r.need("memberId");
        st.need("members", "memberId", memberId, "未找到该患者");
        List<JsonObject> l = new ArrayList<JsonObject>();
        for (JsonObject q : st.where("interrogations", "memberId", memberId)) {
            if (Store.s(q, "doctorId").equals(r.me())) {
                l.add(q);
            }
        }
        Store.newestFirst(l, "interrogation_time");
        for (JsonObject q : l) {
            if (Store.i(q, "status") <= 1) {
                return q;
            }
        }
        if (l.isEmpty() || openOnly) {
            throw ApiException.bad(l.isEmpty() ? "该患者暂无问诊" : "该患者没有待开方的问诊");
        }
        return l.get(0);
    }

    /** Member and doctor header of an interrogation (DiagonseShow / Prescriptions / ElectronicDetail). */
    private static JsonObject header(Store st, JsonObject q, JsonObject doctor) {
        JsonObject m = st.find("members", "memberId", Store.s(q, "memberId"));
        JsonObject o = new JsonObject();
        o.addProperty("interrogationId", Store.s(q, "interrogationId"));
        o.addProperty("memberId", Store.s(q, "memberId"));
        o.addProperty("memberName", Store.s(m, "memberName"));
        o.addProperty("memberGender", Store.s(m, "memberGender"));
        o.addProperty("memberAge", Store.s(m, "memberAge"));
        o.addProperty("doctorName", Store.s(doctor, "name"));
        return o;
    }

    /** Interrogation list rows, newest first. */
    private static List<JsonObject> rows(Store st, List<JsonObject> l) {
        Store.newestFirst(l, "interrogation_time");
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonObject q : l) {
            JsonObject m = st.find("members", "memberId", Store.s(q, "memberId"));
            JsonObject o = Store.copy(q, new JsonObject(), "interrogationId", "memberId", "illnessDesc",
                    "prescriptionNumber", "interrogation_time");
            o.addProperty("memberName", Store.s(m, "memberName"));
            o.addProperty("memberGender", Store.s(m, "memberGender"));
            o.addProperty("memberAge", Store.s(m, "memberAge"));
            o.addProperty("status", Store.i(q, "status"));
            out.add(o);
        }
        return out;
    }
}
