/* Part of the stand-in for the app's backend server, which can't be had here (stubs/server; not built into the app). */
package com.nornelix.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

/** The doctor's balance, orders (income and withdrawals) and withdrawal to Alipay. */
final class Money {

    private Money() {
    }

    static void register(final StubServer s) {
        final Store st = s.store;

        s.on("/doctor/account", new StubServer.Handler() {
            public JsonElement handle(Req r) {
                JsonObject o = new JsonObject();
                o.addProperty("doctorTotalAmount", Store.d(r.doctor, "balance"));
                return o;
            }
        });

        s.on("/order/list", new StubServer.Handler() {
            public JsonElement handle(Req r) {
                List<JsonObject> l = st.where("orders", "doctorId", r.me());
                Store.newestFirst(l, "createTimestamp");
                List<JsonObject> rows = new java.util.ArrayList<JsonObject>();
                for (JsonObject x : l) {
                    rows.add(row(x));
                }
                return Store.listData(Store.page(rows, r));
            }
        });

        s.on("/order/single", new StubServer.Handler() {
            public JsonElement handle(Req r) throws ApiException {
                JsonObject x = st.need("orders", "orderId", r.need("orderId"), "未找到该订单");
                if (!Store.s(x, "doctorId").equals(r.me())) {
                    throw ApiException.bad("未找到该订单");
                }
                JsonObject o = row(x);
                Store.copy(x, o, "reason", "realName", "account", "poundage");
                return o;
            }
        });

        s.on("/order/submitOrder", new StubServer.Handler() {
            public JsonElement handle(Req r) throws ApiException {
                String realName = r.need("realName");
                String account = r.need("account");
                BigDecimal amount = number(r.need("amount"), "提现金额");
                BigDecimal fee = r.has("poundage") ? number(r.s("poundage"), "手续费") : BigDecimal.ZERO;
                BigDecimal balance = BigDecimal.valueOf(Store.d(r.doctor, "balance"));
                if (amount.scale() > 2) {
                    throw ApiException.bad("提现金额最多两位小数");
                }
                if (amount.compareTo(new BigDecimal("50")) < 0) {
                    throw ApiException.bad("提现金额不能小于50元");
                }
                if (amount.compareTo(new BigDecimal("50000")) > 0) {
                    throw ApiException.bad("提现金额不能大于50000元");
                }
                if (amount.compareTo(balance) > 0) {
                    throw ApiException.bad("余额不足");
                }
                if (fee.signum() < 0 || fee.compareTo(amount) > 0) {
                    throw ApiException.bad("手续费不正确");
                }
                r.doctor.addProperty("balance", balance.subtract(amount).doubleValue());
                JsonObject x = new JsonObject();
                x.addProperty("orderId", st.newId("od"));
                x.addProperty("doctorId", r.me());
                x.addProperty("createTimestamp", Store.now());
                x.addProperty("method", "提现");
                x.addProperty("amount", amount.setScale(2, RoundingMode.HALF_UP).toPlainString());
                x.addProperty("poundage", fee.setScale(2, RoundingMode.HALF_UP).toPlainString());
                x.addProperty("status", 1);
                x.addProperty("reason", "");
                x.addProperty("realName", realName);
                x.addProperty("account", account);
                st.arr("orders").add(x);
                return null;
            }
        });
    }

    private static BigDecimal number(String s, String label) throws ApiException {
        try {
            return new BigDecimal(s.trim());
        } catch (NumberFormatException e) {
            throw ApiException.bad(label + "格式错误");
        }
    }

    private static JsonObject row(JsonObject x) {
        JsonObject o = Store.copy(x, new JsonObject(), "orderId", "method");
        String t = Store.s(x, "createTimestamp");
        o.addProperty("createTimestamp", t.length() > 16 ? t.substring(0, 16) : t);
        o.addProperty("amount", String.format("%.2f", Store.d(x, "amount")));
        o.addProperty("status", Store.i(x, "status"));
        return o;
    }
}
