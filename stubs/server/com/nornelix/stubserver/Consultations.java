/* Part of the stand-in for the app's backend server, which can't be had here (stubs/server; not built into the app). */
package com.nornelix.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

/**
 * Remote consultations between doctors (会诊): doctor pickers, apply, list, detail, opinions, state.
 * consultationState 1 = 待会诊, 2 = 已完成.
 */
final class Consultations {

    private Consultations() {
    }

    static void register(final StubServer s) {
        final Store st = s.store;

        s.on("/consultation/doctorList", new StubServer.Handler() {
            public JsonElement handle(Req r) {
                List<JsonObject> people = new ArrayList<JsonObject>();
                List<JsonObject> rows = new ArrayList<JsonObject>();
                for (JsonObject d : others(st, r)) {
                    if (Store.i(d, "role") == 2) {
                        people.add(d);
                        rows.add(row(st, d));
                    }
                }
                return Store.listData(Store.groupByInitial(people, rows));
            }
        });

        s.on("/consultation/doctorAllList", new StubServer.Handler() {
            public JsonElement handle(Req r) {
                JsonArray a = new JsonArray();
                for (JsonObject d : others(st, r)) {
                    JsonObject o = row(st, d);
                    o.addProperty("status", Store.i(d, "status"));
                    o.addProperty("role", Store.i(d, "role"));
                    a.add(o);
                }
                return Store.listData(a);
            }
        });

        s.on("/consultation/apply", new StubServer.Handler() {
            public JsonElement handle(Req r) throws ApiException {
                JsonObject doctor = st.need("doctors", "userId", r.need("doctorId"), "未找到该医生");
                if (Store.s(doctor, "userId").equals(r.me())) {
                    throw ApiException.bad("不能向自己申请会诊");
                }
                JsonObject elder = st.elderFor(r);
                if (!r.has("assayImage") && !r.has("video") && !r.has("history") && !r.has("currentProblem")) {
                    throw ApiException.bad("请至少填写化验单、视频、患病历史或目前问题中的一项");
                }
                JsonObject c = new JsonObject();
                c.addProperty("shcConsultationId", st.newId("hc"));
                c.addProperty("elderId", Store.s(elder, "elderId"));
                c.addProperty("initiatorId", r.me());
                c.addProperty("doctorId", Store.s(doctor, "userId"));
                c.addProperty("createTimestamp", Store.now());
                c.addProperty("history", r.s("history"));
                c.addProperty("currentProblem", r.s("currentProblem"));
                c.addProperty("consultationState", 1);
                c.add("assayImage", media(r.s("assayImage"), "masterImage", "thumbnailImage"));
                c.add("video", media(r.s("video"), "video", "videoImage"));
                c.add("opinionList", new JsonArray());
                st.arr("consultations").add(c);
                return null;
            }
        });

        s.on("/consultation/list", new StubServer.Handler() {
            public JsonElement handle(Req r) {
                JsonArray a = new JsonArray();
                List<JsonObject> all = st.all("consultations");
                for (int i = all.size() - 1; i >= 0; i--) { // newest first
                    JsonObject c = all.get(i);
                    if (Store.s(c, "initiatorId").equals(r.me()) || Store.s(c, "doctorId").equals(r.me())) {
                        JsonObject ini = st.find("doctors", "userId", Store.s(c, "initiatorId"));
                        JsonObject o = Store.copy(c, new JsonObject(), "shcConsultationId", "createTimestamp");
                        o.addProperty("initiator", Store.s(ini, "name"));
                        o.addProperty("organization", hospital(st, ini));
                        a.add(o);
                    }
                }
                return Store.listData(a);
            }
        });

        s.on("/consultation/single", new StubServer.Handler() {
            public JsonElement handle(Req r) throws ApiException {
                JsonObject c = consultation(st, r);
                JsonObject elder = st.find("elders", "elderId", Store.s(c, "elderId"));
                JsonObject doc = st.find("doctors", "userId", Store.s(c, "doctorId"));
                JsonObject ini = st.find("doctors", "userId", Store.s(c, "initiatorId"));
                JsonObject o = Store.copy(c, new JsonObject(), "shcConsultationId", "elderId", "doctorId", "initiatorId",
                        "createTimestamp", "history", "currentProblem");
                o.addProperty("consultationState", Store.i(c, "consultationState"));
                o.addProperty("patientName", Store.s(elder, "name"));
                o.addProperty("favicon", Store.s(elder, "image"));
                o.addProperty("deviceId", Store.s(elder, "deviceId"));
                o.addProperty("doctorName", Store.s(doc, "name"));
                o.addProperty("consultationDoctorImage", Store.s(doc, "image"));
                o.addProperty("hospital", hospital(st, doc));
                o.addProperty("initiator", Store.s(ini, "name"));
                o.addProperty("initiatorImage", Store.s(ini, "image"));
                o.addProperty("organization", hospital(st, ini));
                o.addProperty("title", Store.s(ini, "title"));
                o.addProperty("role", Store.i(ini, "role"));
                o.addProperty("status", Store.i(ini, "status"));
                o.add("assayImage", Store.list(c, "assayImage"));
                o.add("video", Store.list(c, "video"));
                o.add("opinionList", Store.list(c, "opinionList"));
                return o;
            }
        });

        s.on("/consultation/update", new StubServer.Handler() {
            public JsonElement handle(Req r) throws ApiException {
                JsonObject c = consultation(st, r);
                String opinion = r.s("opinion");
                if (opinion.isEmpty()) {
                    throw ApiException.bad("请输入会诊意见");
                }
                JsonObject o = new JsonObject();
                o.addProperty("name", Store.s(r.doctor, "name"));
                o.addProperty("opinion", opinion);
                o.addProperty("opinionTime", Store.now());
                Store.list(c, "opinionList").add(o);
                if (Store.s(c, "doctorId").equals(r.me())) {
                    c.addProperty("consultationState", 2);
                }
                return null;
            }
        });

        s.on("/consultation/updateState", new StubServer.Handler() {
            public JsonElement handle(Req r) throws ApiException {
                JsonObject c = consultation(st, r);
                if (Store.i(c, "consultationState") == 1) {
                    c.addProperty("consultationState", 2);
                }
                return null;
            }
        });
    }

    private static JsonObject consultation(Store st, Req r) throws ApiException {
        return st.need("consultations", "shcConsultationId", r.need("shcConsultationId"), "未找到该会诊");
    }

    /** Approved doctors other than me whose name contains the search text. */
    private static List<JsonObject> others(Store st, Req r) {
        List<JsonObject> l = new ArrayList<JsonObject>();
        for (JsonObject d : st.all("doctors")) {
            if (Store.i(d, "audit") == 1 && !Store.s(d, "userId").equals(r.me())
                    && Store.s(d, "name").contains(r.s("name"))) {
                l.add(d);
            }
        }
        return l;
    }

    private static JsonObject row(Store st, JsonObject d) {
        JsonObject o = Store.copy(d, new JsonObject(), "name", "image", "department", "title");
        o.addProperty("doctorId", Store.s(d, "userId"));
        o.addProperty("hospital", hospital(st, d));
        return o;
    }

    static String hospital(Store st, JsonObject doctor) {
        return Store.s(st.find("communities", "communityId", Store.s(doctor, "communityId")), "name");
    }

    /** Parses an uploaded-media JSON array string (from the upload calls), keeping the two url fields. */
    private static JsonArray media(String json, String k1, String k2) throws ApiException {
        JsonArray out = new JsonArray();
        if (json.isEmpty()) {
            return out;
        }
        try {
            JsonElement e = new JsonParser().parse(json);
            JsonArray a = e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
            if (e.isJsonObject()) {
                a.add(e);
            }
            for (JsonElement x : a) {
                out.add(Store.copy(x.getAsJsonObject(), new JsonObject(), k1, k2));
            }
        } catch (RuntimeException ex) {
            throw ApiException.bad("上传文件信息格式错误");
        }
        return out;
    }
}
