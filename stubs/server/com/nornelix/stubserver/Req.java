/* Part of the stand-in for the app's backend server, which can't be had here (stubs/server; not built into the app). */
package com.nornelix.stubserver;

import com.google.gson.JsonObject;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/** One parsed call: form fields (all strings on the wire), uploaded files and the signed-in doctor. */
final class Req {

    /** An uploaded file part. */
    static final class Part {
        final String filename;
        final byte[] data;

        Part(String filename, byte[] data) {
            this.filename = filename;
            this.data = data;
        }
    }

    final String method;
    final Map<String, String> fields;
    final Map<String, List<Part>> files;
    final Store st;
    /** The doctor owning userId+token; null for the calls that need no session. */
    JsonObject doctor;

    Req(String method, Map<String, String> fields, Map<String, List<Part>> files, Store st) {
        this.method = method;
        this.fields = fields;
        this.files = files;
        this.st = st;
    }

    /** The field value, "" when absent. */
    String s(String k) {
        String v = fields.get(k);
        return v == null ? "" : v.trim();
    }

    boolean has(String k) {
        return !s(k).isEmpty();
    }

    /** The field value; a readable error when it is missing or empty. */
    String need(String k) throws ApiException {
        String v = s(k);
        if (v.isEmpty()) {
            throw ApiException.bad("缺少参数" + k);
        }
        return v;
    }

    int i(String k, int def) {
        try {
            return Integer.parseInt(s(k));
        } catch (NumberFormatException e) {
            try {
                return (int) Double.parseDouble(s(k));
            } catch (NumberFormatException e2) {
                return def;
            }
        }
    }

    /** Required integer field. */
    int needInt(String k) throws ApiException {
        need(k);
        int v = i(k, Integer.MIN_VALUE);
        if (v == Integer.MIN_VALUE) {
            throw ApiException.bad("参数" + k + "格式错误");
        }
        return v;
    }

    List<Part> files(String name) {
        List<Part> l = files.get(name);
        return l == null ? Collections.<Part>emptyList() : l;
    }

    /** The signed-in doctor's id. */
    String me() {
        return Store.s(doctor, "userId");
    }
}
