/* Part of the stand-in for the app's backend server, which can't be had here (stubs/server; not built into the app). */
package com.nornelix.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Random;

/** Doctor accounts: codes, register, login, password, profile, role, work status, schedule, push tokens. */
final class Accounts {

    private static final Random RANDOM = new Random();
    private static final String PHONE = "^1\\d{10}$";

    private Accounts() {
    }

    static void register(final StubServer s) {
        final Store st = s.store;

        s.on("/schedudoctor/exist", new StubServer.Handler() {
            public JsonElement handle(Req r) throws ApiException {
                boolean exist = st.find("doctors", "telephone", r.need("telephone")) != null;
                JsonObject o = new JsonObject();
                o.addProperty("exist", exist);
                o.addProperty("isExist", exist);
                return o;
            }
        });

        s.on("/schedudoctor/request_ver_code", new StubServer.Handler() {
            public JsonElement handle(Req r) throws ApiException {
                String phone = r.need("telephone");
                if (!phone.matches(PHONE)) {
                    throw ApiException.bad("请输入正确的手机号");
                }
                String code = String.valueOf(100000 + RANDOM.nextInt(900000));
                st.codes.put(phone, code);
                JsonObject o = new JsonObject();
                o.addProperty("ver_code", code);
                return o;
            }
        });

        s.on("/schedudoctor/register", new StubServer.Handler() {
            public JsonElement handle(Req r) throws ApiException {
                String phone = r.need("telephone");
                String password = r.need("password");
                checkCode(st, phone, r.need("ver_code"));
                if (st.find("doctors", "telephone", phone) != null) {
                    throw ApiException.bad("该账号已注册,请直接登录");
                }
                if (r.has("communityId")) {
                    st.need("communities", "communityId", r.s("communityId"), "所选医院不存在");
                }
                int uid = 10000;
                for (JsonObject d : st.all("doctors")) {
                    uid = Math.max(uid, Store.i(d, "uid"));
                }
                JsonObject d = new JsonObject();
                d.addProperty("userId", "doc" + (10000000 + uid + 1));
                d.addProperty("uid", uid + 1);
                d.addProperty("telephone", phone);
                d.addProperty("password", password);
                for (String k : new String[]{"image", "name", "sex", "national", "nativePlace", "communityId",
                        "department", "departmentId", "title"}) {
                    d.addProperty(k, r.s(k));
                }
                d.addProperty("age", r.i("age", 0));
                d.addProperty("role", 1);
                d.addProperty("status", 3);
                // New accounts wait for review (StubServer.approveDoctor) unless -DmedicalDoctor.autoApprove=true.
                d.addProperty("audit", Boolean.getBoolean("medicalDoctor.autoApprove") ? 1 : 0);
                d.addProperty("balance", 0);
                d.add("statusHistory", new JsonArray());
                d.add("schedule", new JsonArray());
                st.arr("doctors").add(d);
                st.codes.remove(phone);
                return null;
            }
        });

        s.on("/schedudoctor/forget", new StubServer.Handler() {
            public JsonElement handle(Req r) throws ApiException {
                String phone = r.need("telephone");
                String password = r.need("password");
                JsonObject d = st.need("doctors", "telephone", phone, "该手机号未注册");
                checkCode(st, phone, r.need("ver_code"));
                d.addProperty("password", password);
                st.codes.remove(phone);
                st.tokens.remove(Store.s(d, "userId"));
                return null;
            }
        });

        s.on("/schedudoctor/login", new StubServer.Handler() {
            public JsonElement handle(Req r) throws ApiException {
                String phone = r.need("telephone");
                String password = r.need("password");
                JsonObject d = st.find("doctors", "telephone", phone);
                if (d == null || !Store.s(d, "password").equals(password)) {
                    throw ApiException.bad("账号或密码错误");
                }
                if (Store.i(d, "audit") != 1) {
                    throw ApiException.bad("账号正在审核中,请等待审核通过");
                }
                String token = newToken(st, d);
                JsonObject o = new JsonObject();
                o.addProperty("userId", Store.s(d, "userId"));
                o.addProperty("token", token);
                o.addProperty("uid", Store.s(d, "uid"));
                o.addProperty("name", Store.s(d, "name"));
                o.addProperty("image", Store.s(d, "image"));
                o.addProperty("role", Store.i(d, "role"));
                o.addProperty("status", Store.i(d, "status"));
                o.addProperty("telephone", phone);
                return o;
            }
        });

        s.on("/doctor/updateRole", new StubServer.Handler() {
            public JsonElement handle(Req r) throws ApiException {
                int role = r.needInt("role");
                if (role != 1 && role != 2) {
                    throw ApiException.bad("身份参数错误");
                }
                r.doctor.addProperty("role", role);
                JsonObject o = new JsonObject();
                o.addProperty("role", role);
                return o;
            }
        });

        s.on("/doctor/existDoctor", new StubServer.Handler() {
            public JsonElement handle(Req r) {
                JsonObject o = new JsonObject();
                o.addProperty("doctorSign", profileComplete(r.doctor));
                return o;
            }
        });

        s.on("/doctor/updateStatus", new StubServer.Handler() {
            public JsonElement handle(Req r) throws ApiException {
                int status;
                if (r.has("status")) {
                    status = r.needInt("status");
                } else if (r.has("consultation_number")) {
                    status = 2; // VideoModel: in a consultation → busy
                } else {
                    throw ApiException.bad("缺少参数status");
                }
                if (status < 1 || status > 3) {
                    throw ApiException.bad("工作状态参数错误");
                }
                setStatus(r.doctor, status);
                return null;
            }
        });

        s.on("/doctor/status", new StubServer.Handler() {
            public JsonElement handle(Req r) throws ApiException {
                JsonObject d = r.has("doctorId")
                        ? st.need("doctors", "userId", r.s("doctorId"), "未找到该医生") : r.doctor;
                JsonObject o = new JsonObject();
                o.addProperty("status", Store.i(d, "status"));
                return o;
            }
        });

        s.on("/doctor/single", new StubServer.Handler() {
            public JsonElement handle(Req r) {
                JsonObject o = profile(st, r.doctor);
                // HomeBean extras (dashboard)
                o.addProperty("userId", r.me());
                o.addProperty("uid", Store.s(r.doctor, "uid"));
                o.addProperty("telephone", Store.s(r.doctor, "telephone"));
                o.addProperty("role", Store.i(r.doctor, "role"));
                o.addProperty("status", Store.i(r.doctor, "status"));
                o.addProperty("doctorSign", profileComplete(r.doctor));
                o.addProperty("elderNumber", st.eldersOf(r.me()).size());
                int waiting = 0;
                for (JsonObject q : st.where("interrogations", "doctorId", r.me())) {
                    if (Store.i(q, "status") == 1) {
                        waiting++;
                    }
                }
                o.addProperty("interrogationNumber", waiting);
                int open = 0;
                for (JsonObject c : st.all("consultations")) {
                    if (Store.i(c, "consultationState") == 1 && (Store.s(c, "doctorId").equals(r.me())
                            || Store.s(c, "initiatorId").equals(r.me()))) {
                        open++;
                    }
                }
                o.addProperty("consultationNumber", open);
                o.addProperty("doctorTotalAmount", Store.d(r.doctor, "balance"));
                return o;
            }
        });

        s.on("/doctor/update", new StubServer.Handler() {
            public JsonElement handle(Req r) throws ApiException {
                if (r.has("communityId")) {
                    st.need("communities", "communityId", r.s("communityId"), "所选医院不存在");
                }
                if (r.has("departmentId")) {
                    st.need("departments", "departmentId", r.s("departmentId"), "所选科室不存在");
                }
                if (r.has("age") && r.i("age", -1) < 0) {
                    throw ApiException.bad("年龄格式错误");
                }
                for (String k : new String[]{"image", "name", "sex", "national", "nativePlace", "department",
                        "departmentId", "title", "communityId"}) {
                    if (r.has(k)) {
                        r.doctor.addProperty(k, r.s(k));
                    }
                }
                if (r.has("age")) {
                    r.doctor.addProperty("age", r.i("age", 0));
                }
                return null;
            }
        });

        s.on("/department/search", new StubServer.Handler() {
            public JsonElement handle(Req r) {
                JsonArray a = new JsonArray();
                for (JsonObject d : st.all("departments")) {
                    a.add(Store.copy(d, new JsonObject(), "departmentId", "name"));
                }
                return a;
            }
        });

        s.on("/community/list", new StubServer.Handler() {
            public JsonElement handle(Req r) {
                JsonArray a = new JsonArray();
                for (JsonObject c : st.all("communities")) {
                    a.add(Store.copy(c, new JsonObject(), "communityId", "name", "level", "address"));
                }
                return Store.listData(a);
            }
        });

        s.on("/scheduserver/list", new StubServer.Handler() {
            public JsonElement handle(Req r) {
                JsonArray a = new JsonArray();
                for (JsonObject c : st.all("communities")) {
                    JsonObject o = Store.copy(c, new JsonObject(), "communityId", "name", "region", "number");
                    o.addProperty("serverUrl", serverUrl(st, c));
                    a.add(o);
                }
                return Store.listData(a);
            }
        });

        s.on("/scheduserver/synchronousData", new StubServer.Handler() {
            public JsonElement handle(Req r) throws ApiException {
                JsonObject d = st.need("doctors", "telephone", r.need("telephone"), "该手机号未注册");
                JsonObject c = r.has("number") ? st.need("communities", "number", r.s("number"), "未找到该社区服务器")
                        : null;
                if (Store.i(d, "audit") != 1) {
                    throw ApiException.bad("账号正在审核中,请等待审核通过");
                }
                String token = st.tokens.get(Store.s(d, "userId"));
                if (token == null) {
                    token = newToken(st, d);
                }
                JsonObject o = new JsonObject();
                o.addProperty("userId", Store.s(d, "userId"));
                o.addProperty("token", token);
                o.addProperty("uid", Store.s(d, "uid"));
                o.addProperty("serverUrl", c != null ? serverUrl(st, c) : r.s("serverUrl"));
                o.addProperty("appSecret", System.getProperty("medicalDoctor.appSecret", "medicalDoctor-local-secret"));
                return o;
            }
        });

        s.on("/umeng/update_at", new StubServer.Handler() {
            public JsonElement handle(Req r) throws ApiException {
                bindToken(st, st.pushTokens, r.s("pre_userid"), r.need("now_userid"), r.need("deviceToken"));
                return null;
            }
        });

        s.on("/apns/update_at", new StubServer.Handler() {
            public JsonElement handle(Req r) throws ApiException {
                bindToken(st, st.apnsTokens, r.s("pre_userid"), r.need("now_userid"), r.need("apnsToken"));
                return null;
            }
        });

        s.on("/schedual/list", new StubServer.Handler() {
            public JsonElement handle(Req r) {
                String[] days = {"monday", "tuesday", "wednesday", "thursday", "friday", "saturday", "sunday"};
                JsonArray out = new JsonArray();
                for (String period : new String[]{"上午", "下午"}) {
                    JsonObject row = new JsonObject();
                    row.addProperty("date", period);
                    for (int w = 0; w < 7; w++) {
                        JsonArray slots = new JsonArray();
                        for (JsonElement e : Store.list(r.doctor, "schedule")) {
                            JsonObject x = e.getAsJsonObject();
                            if (Store.i(x, "week") == w + 1 && Store.s(x, "period").equals(period)) {
                                JsonObject slot = new JsonObject();
                                slot.addProperty("start_timestamp", Store.s(x, "start"));
                                slot.addProperty("end_timestamp", Store.s(x, "end"));
                                slots.add(slot);
                            }
                        }
                        row.add(days[w], slots);
                    }
                    out.add(row);
                }
                return out;
            }
        });
    }

    private static void checkCode(Store st, String phone, String code) throws ApiException {
        String expected = st.codes.get(phone);
        if (expected == null) {
            throw ApiException.bad("请先获取验证码");
        }
        if (!expected.equals(code)) {
            throw ApiException.bad("验证码错误");
        }
    }

    private static String newToken(Store st, JsonObject d) {
        String token = StubServer.md5(Store.s(d, "userId") + System.nanoTime() + RANDOM.nextLong());
        st.tokens.put(Store.s(d, "userId"), token);
        return token;
    }

    private static void bindToken(Store st, java.util.Map<String, String> map, String pre, String now, String token)
            throws ApiException {
        if (st.find("doctors", "userId", now) == null) {
            throw ApiException.bad("用户不存在");
        }
        if (!pre.isEmpty() && token.equals(map.get(pre))) {
            map.remove(pre);
        }
        map.put(now, token);
    }

    static String serverUrl(Store st, JsonObject community) {
        String u = Store.s(community, "serverUrl");
        return u.isEmpty() ? st.baseUrl : u;
    }

    /** Sets the work status and records the change for the work-hour statistics. */
    static void setStatus(JsonObject doctor, int status) {
        doctor.addProperty("status", status);
        JsonObject h = new JsonObject();
        h.addProperty("time", Store.now());
        h.addProperty("status", status);
        Store.list(doctor, "statusHistory").add(h);
    }

    static boolean profileComplete(JsonObject d) {
        for (String k : new String[]{"name", "sex", "national", "nativePlace", "communityId", "departmentId", "title"}) {
            if (Store.s(d, k).isEmpty()) {
                return false;
            }
        }
        return Store.i(d, "age") > 0;
    }

    /** PersonInfo fields of a doctor; hospital and address come from the doctor's community. */
    static JsonObject profile(Store st, JsonObject d) {
        JsonObject o = Store.copy(d, new JsonObject(), "image", "name", "sex", "national", "nativePlace", "title",
                "department", "departmentId", "communityId");
        o.addProperty("age", Store.i(d, "age"));
        JsonObject c = st.find("communities", "communityId", Store.s(d, "communityId"));
        o.addProperty("hospital", Store.s(c, "name"));
        o.addProperty("address", Store.s(c, "address"));
        return o;
    }
}
