/* Part of the stand-in for the app's backend server, which can't be had here (stubs/server; not built into the app). */
package com.nornelix.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/** Video-call support (signaling token, channel, channel key, call notices) and follow-up call records. */
final class Calls {

    private Calls() {
    }

    static void register(final StubServer s) {
        final Store st = s.store;

        s.on("/videoCall/login", new StubServer.Handler() {
            public JsonElement handle(Req r) {
                String account = r.has("account") ? r.s("account") : r.me();
                JsonObject o = new JsonObject();
                o.addProperty("token", "sig_" + StubServer.md5(account + System.nanoTime()));
                return o;
            }
        });

        s.on("/videoCall/getChannel", new StubServer.Handler() {
            public JsonElement handle(Req r) {
                JsonObject o = new JsonObject();
                o.addProperty("channel", "ch_" + Store.s(r.doctor, "uid") + "_" + st.newId(""));
                return o;
            }
        });

        s.on("/videoCall/get_channel_key", new StubServer.Handler() {
            public JsonElement handle(Req r) throws ApiException {
                String channel = r.need("channel");
                int uid = r.needInt("uid");
                JsonObject o = new JsonObject();
                o.addProperty("channelKey", "key_" + StubServer.md5(uid + "@" + channel));
                return o;
            }
        });

        s.on("/videoCall/notify", new StubServer.Handler() {
            public JsonElement handle(Req r) throws ApiException {
                st.callNotices.put(r.need("called_id"), r.has("caller_id") ? r.s("caller_id") : r.me());
                return null;
            }
        });

        s.on("/videoCall/consoleNotify", new StubServer.Handler() {
            public JsonElement handle(Req r) throws ApiException {
                st.callNotices.remove(r.need("called_id"));
                return null;
            }
        });

        s.on("/vCallRecord/add", new StubServer.Handler() {
            public JsonElement handle(Req r) throws ApiException {
                String called = r.need("called");
                int type = r.needInt("type");
                if (type != 1 && type != 2) {
                    throw ApiException.bad("通话类型错误");
                }
                int duration = r.has("duration") ? r.needInt("duration") : 0;
                if (duration < 0) {
                    throw ApiException.bad("通话时长错误");
                }
                JsonObject c = new JsonObject();
                c.addProperty("vCallRecordId", st.newId("vc"));
                c.addProperty("caller", r.has("caller") ? r.s("caller") : r.me());
                c.addProperty("called", called);
                c.addProperty("duration", duration);
                c.addProperty("channel_id", r.s("channel_id"));
                c.addProperty("suggestion", r.s("suggestion"));
                c.addProperty("type", type);
                c.addProperty("time", Store.now());
                st.arr("callRecords").add(c);
                return null;
            }
        });

        s.on("/vCallRecord/vCallRecordList", new StubServer.Handler() {
            public JsonElement handle(Req r) throws ApiException {
                String elderId = r.s("elderId");
                JsonObject only = elderId.isEmpty() ? null : st.elderFor(r);
                List<JsonObject> l = new ArrayList<JsonObject>();
                for (JsonObject c : st.where("callRecords", "caller", r.me())) {
                    JsonObject e = elderOf(st, Store.s(c, "called"));
                    if (only != null && e != only) {
                        continue;
                    }
                    JsonObject o = Store.copy(c, new JsonObject(), "vCallRecordId", "time", "suggestion", "channel_id");
                    o.addProperty("type", Store.i(c, "type"));
                    o.addProperty("duration", Store.i(c, "duration"));
                    o.addProperty("elderId", Store.s(e, "elderId"));
                    o.addProperty("userName", e == null ? Store.s(c, "called") : Store.s(e, "name"));
                    o.addProperty("address", Store.s(e, "address"));
                    l.add(o);
                }
                Store.newestFirst(l, "time");
                return Store.listData(Store.page(l, r));
            }
        });

        s.on("/vCallRecord/update", new StubServer.Handler() {
            public JsonElement handle(Req r) throws ApiException {
                JsonObject c = st.need("callRecords", "vCallRecordId", r.need("vCallRecordId"), "随访记录不存在");
                if (!Store.s(c, "caller").equals(r.me())) {
                    throw ApiException.bad("该随访记录不属于您");
                }
                c.addProperty("suggestion", r.need("suggestion"));
                return null;
            }
        });
    }

    /** The elder a call went to: by elderId, or by deviceId for TV-box users. */
    static JsonObject elderOf(Store st, String called) {
        JsonObject e = st.find("elders", "elderId", called);
        return e != null ? e : st.find("elders", "deviceId", called);
    }
}
