/* Part of the stand-in for the app's backend server, which can't be had here (stubs/server; not built into the app). */
package com.nornelix.stubserver;

/** A business error of the stub server: answered as an envelope with this code and a readable msg. */
final class ApiException extends Exception {
    private static final long serialVersionUID = 1L;

    final int code;

    ApiException(int code, String msg) {
        super(msg);
        this.code = code;
    }

    /** A rejected request (bad or missing input, unknown id, rule broken). */
    static ApiException bad(String msg) {
        return new ApiException(StubServer.BAD_REQUEST, msg);
    }
}
