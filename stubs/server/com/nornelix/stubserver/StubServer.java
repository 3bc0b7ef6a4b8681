/* Part of the stand-in for the app's backend server, which can't be had here (stubs/server; not built into the app). */
package com.nornelix.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Stand-in for the doctor app's backend (not part of the app): a small in-memory server on the JDK's
 * HTTP server, bound to 127.0.0.1. Transport, sign check, session check, envelope and uploads live
 * here; the business calls are in one class per area (Accounts, Residents, Health, Inquiries,
 * Consultations, Calls, Statistics, Money), all working on the shared {@link Store}.
 */
public final class StubServer {

    /** Error codes of the envelope (success is 200). */
    static final int OK = 200;
    static final int BAD_REQUEST = 400;
    static final int BAD_SIGN = 403;
    static final int NO_METHOD = 404;
    static final int SERVER_ERROR = 500;
    /** Same value as the client's RetrofitException.CustomError.TOKEN_NOTEXIST. */
    static final int TOKEN_NOT_EXIST = 1004;

    /** Calls that carry no userId/token (api.md 1.3). */
    private static final Set<String> OPEN_METHODS = new HashSet<String>(Arrays.asList(
            "/schedudoctor/login", "/schedudoctor/exist", "/schedudoctor/request_ver_code",
            "/schedudoctor/register", "/schedudoctor/forget", "/department/search", "/community/list",
            "/scheduserver/list", "/scheduserver/synchronousData", "/umeng/update_at", "/apns/update_at",
            "/image/upload"));

    /** One business call: returns the envelope's data (null for write calls). */
    interface Handler {
        JsonElement handle(Req r) throws ApiException;
    }

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final HttpServer http;
    private final ExecutorService executor;
    private final Map<String, Handler> handlers = new HashMap<String, Handler>();
    final Store store;
    final File uploadDir;
    private final String secret;

    private StubServer(HttpServer http, ExecutorService executor, Store store, File uploadDir) {
        this.http = http;
        this.executor = executor;
        this.store = store;
        this.uploadDir = uploadDir;
        this.secret = System.getProperty("medicalDoctor.appSecret", "medicalDoctor-local-secret");
        Accounts.register(this);
        Residents.register(this);
        Health.register(this);
        Inquiries.register(this);
        Consultations.register(this);
        Calls.register(this);
        Statistics.register(this);
        Money.register(this);
        on("/image/upload", new Handler() {
            public JsonElement handle(Req r) throws ApiException {
                JsonObject o = new JsonObject();
                o.addProperty("path", saveUpload(r, "file"));
                return o;
            }
        });
        on("/image/uploadAndThumbnail", new Handler() {
            public JsonElement handle(Req r) throws ApiException {
                List<Req.Part> files = r.files("files");
                if (files.isEmpty()) {
                    throw new ApiException(BAD_REQUEST, "请选择要上传的图片");
                }
                com.google.gson.JsonArray a = new com.google.gson.JsonArray();
                for (Req.Part p : files) {
                    String url = saveFile(p);
                    JsonObject o = new JsonObject();
                    o.addProperty("masterImage", url);
                    o.addProperty("thumbnailImage", url);
                    a.add(o);
                }
                return a;
            }
        });
        on("/image/uploadVideoAndVideoImage", new Handler() {
            public JsonElement handle(Req r) throws ApiException {
                JsonObject o = new JsonObject();
                o.addProperty("video", saveUpload(r, "video"));
                List<Req.Part> img = r.files("videoImage");
                o.addProperty("videoImage", img.isEmpty() ? "" : saveFile(img.get(0)));
                return o;
            }
        });
    }

    /** Starts a server on 127.0.0.1:port (0 = any free port) with the state of dataFile. */
    public static StubServer start(int port, File dataFile) {
        try {
            Store store = Store.load(dataFile);
            HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            ExecutorService ex = Executors.newFixedThreadPool(4, new ThreadFactory() {
                public Thread newThread(Runnable r) {
                    Thread t = new Thread(r, "stub-server");
                    t.setDaemon(true);
                    return t;
                }
            });
            File uploads = Files.createTempDirectory("stubserver-uploads").toFile();
            final StubServer s = new StubServer(http, ex, store, uploads);
            http.createContext("/", new HttpHandler() {
                public void handle(HttpExchange e) throws IOException {
                    s.serve(e);
                }
            });
            http.setExecutor(ex);
            http.start();
            store.baseUrl = s.baseUrl();
            return s;
        } catch (IOException e) {
            throw new IllegalStateException("stub server failed to start: " + e.getMessage(), e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** The last verification code made for this phone (no SMS exists), or null. */
    public String lastCode(String phone) {
        synchronized (store) {
            return store.codes.get(phone);
        }
    }

    /** The Umeng device token currently bound to this user id, or null. */
    public String pushToken(String userId) {
        synchronized (store) {
            return store.pushTokens.get(userId);
        }
    }

    /** Approves a doctor who registered and waits for review, so that the account can log in. */
    public boolean approveDoctor(String phone) {
        synchronized (store) {
            JsonObject d = store.find("doctors", "telephone", phone);
            if (d == null) {
                return false;
            }
            d.addProperty("audit", 1);
            return true;
        }
    }

    /** Ids of the users an incoming-call notice is pending for (callNotify minus cancelNotify). */
    public Set<String> pendingCallNotices() {
        synchronized (store) {
            return new HashSet<String>(store.callNotices.keySet());
        }
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0])
                : Integer.parseInt(System.getProperty("medicalDoctor.serverPort", "8765"));
        File data = new File(System.getProperty("medicalDoctor.serverData", "stubs/server-data.json"));
        final StubServer s = start(port, data);
        System.out.println("stub server on " + s.baseUrl() + " (data " + data.getAbsolutePath() + ")");
        final CountDownLatch done = new CountDownLatch(1);
        Runtime.getRuntime().addShutdownHook(new Thread() {
            public void run() {
                s.stop();
                done.countDown();
            }
        });
        try {
            done.await();
        } catch (InterruptedException ignored) {
            Thread.currentThread().interrupt();
        }
    }

    void on(String method, Handler h) {
        handlers.put(method, h);
    }

    // ---------------------------------------------------------------- transport

    private void serve(HttpExchange e) throws IOException {
        try {
            String path = e.getRequestURI().getPath();
            if ("GET".equals(e.getRequestMethod()) && path.startsWith("/files/")) {
                serveFile(e, path.substring("/files/".length()));
                return;
            }
            Map<String, String> fields = new LinkedHashMap<String, String>();
            Map<String, List<Req.Part>> files = new HashMap<String, List<Req.Part>>();
            parseUrlEncoded(e.getRequestURI().getRawQuery(), fields);
            String type = e.getRequestHeaders().getFirst("Content-Type");
            byte[] body = readAll(e.getRequestBody());
            if (type != null && type.toLowerCase().startsWith("multipart/form-data")) {
                parseMultipart(type, body, fields, files);
            } else {
                parseUrlEncoded(new String(body, StandardCharsets.UTF_8), fields);
            }
            if (!fields.containsKey("method") && e.getRequestHeaders().getFirst("method") != null) {
                fields.put("method", e.getRequestHeaders().getFirst("method"));
            }
            reply(e, call(fields, files));
        } catch (RuntimeException ex) {
            ex.printStackTrace();
            reply(e, envelope(SERVER_ERROR, "服务器内部错误", null));
        }
    }

    /** Checks sign and session, dispatches on method and wraps the answer in the envelope. */
    private JsonObject call(Map<String, String> fields, Map<String, List<Req.Part>> files) {
        String method = fields.get("method");
        if (method == null || method.isEmpty()) {
            return envelope(BAD_REQUEST, "缺少method参数", null);
        }
        String version = value(fields.get("version"));
        if (!"1.0".equals(version) && !"1.1".equals(version)) {
            return envelope(BAD_REQUEST, "不支持的接口版本", null);
        }
        String expected = md5(method + value(fields.get("time")) + version + secret);
        if (!expected.equalsIgnoreCase(value(fields.get("sign")))) {
            return envelope(BAD_SIGN, "签名错误,请求无效", null);
        }
        Handler h = handlers.get(method);
        if (h == null) {
            return envelope(NO_METHOD, "接口不存在:" + method, null);
        }
        synchronized (store) {
            Req r = new Req(method, fields, files, store);
            if (!OPEN_METHODS.contains(method)) {
                JsonObject d = store.find("doctors", "userId", value(fields.get("userId")));
                String token = value(fields.get("token"));
                if (d == null || token.isEmpty() || !token.equals(store.tokens.get(Store.s(d, "userId")))) {
                    return envelope(TOKEN_NOT_EXIST, "登录已失效,请重新登录", null);
                }
                r.doctor = d;
            }
            try {
                JsonElement data = h.handle(r);
                return envelope(OK, "成功", data);
            } catch (ApiException ex) {
                return envelope(ex.code, ex.getMessage(), null);
            }
        }
    }

    static JsonObject envelope(int code, String msg, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.add("data", data == null ? JsonNull.INSTANCE : data);
        return o;
    }

    private static void reply(HttpExchange e, JsonObject env) throws IOException {
        byte[] b = GSON.toJson(env).getBytes(StandardCharsets.UTF_8);
        e.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        e.sendResponseHeaders(200, b.length);
        OutputStream os = e.getResponseBody();
        os.write(b);
        os.close();
    }

    private void serveFile(HttpExchange e, String name) throws IOException {
        File f = new File(uploadDir, name);
        if (name.contains("/") || name.contains("..") || !f.isFile()) {
            e.sendResponseHeaders(404, -1);
            e.close();
            return;
        }
        String n = name.toLowerCase();
        String type = n.endsWith(".png") ? "image/png" : n.endsWith(".jpg") || n.endsWith(".jpeg") ? "image/jpeg"
                : n.endsWith(".mp4") ? "video/mp4" : "application/octet-stream";
        byte[] b = Files.readAllBytes(f.toPath());
        e.getResponseHeaders().set("Content-Type", type);
        e.sendResponseHeaders(200, b.length);
        OutputStream os = e.getResponseBody();
        os.write(b);
        os.close();
    }

    // ---------------------------------------------------------------- uploads

    private String saveUpload(Req r, String part) throws ApiException {
        List<Req.Part> p = r.files(part);
        if (p.isEmpty()) {
            throw new ApiException(BAD_REQUEST, "请选择要上传的文件");
        }
        return saveFile(p.get(0));
    }

    /** Keeps an uploaded file under the upload folder and returns its URL on this server. */
    String saveFile(Req.Part p) {
        String ext = "";
        int dot = p.filename == null ? -1 : p.filename.lastIndexOf('.');
        if (dot >= 0 && p.filename.length() - dot <= 6) {
            ext = p.filename.substring(dot).replaceAll("[^A-Za-z0-9.]", "");
        }
        String name = store.newId("f") + ext;
        try {
            Files.write(new File(uploadDir, name).toPath(), p.data);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return baseUrl() + "files/" + name;
    }

    // ---------------------------------------------------------------- parsing

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void parseUrlEncoded(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(decode(k), decode(v));
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }

    private static void parseMultipart(String type, byte[] body, Map<String, String> fields,
                                       Map<String, List<Req.Part>> files) {
        int bi = type.toLowerCase().indexOf("boundary=");
        if (bi < 0) {
            return;
        }
        String boundary = type.substring(bi + 9).split(";")[0].trim();
        if (boundary.startsWith("\"")) {
            boundary = boundary.substring(1, boundary.length() - 1);
        }
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start += 2; // CRLF after the delimiter
            int next = indexOf(body, delim, start);
            if (next < 0) {
                break;
            }
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headerEnd < 0 || headerEnd > next) {
                break;
            }
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            int dataStart = headerEnd + 4;
            int dataEnd = Math.max(dataStart, next - 2); // CRLF before the next delimiter
            String name = headerParam(headers, "name");
            String filename = headerParam(headers, "filename");
            byte[] data = Arrays.copyOfRange(body, dataStart, dataEnd);
            if (name != null) {
                if (filename != null) {
                    List<Req.Part> l = files.get(name);
                    if (l == null) {
                        l = new ArrayList<Req.Part>();
                        files.put(name, l);
                    }
                    l.add(new Req.Part(filename, data));
                } else {
                    fields.put(name, new String(data, StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
    }

    private static String headerParam(String headers, String key) {
        for (String line : headers.split("\r\n")) {
            if (!line.toLowerCase().startsWith("content-disposition")) {
                continue;
            }
            for (String p : line.split(";")) {
                p = p.trim();
                if (p.startsWith(key + "=")) {
                    String v = p.substring(key.length() + 1);
                    return v.startsWith("\"") && v.length() >= 2 ? v.substring(1, v.length() - 1) : v;
                }
            }
        }
        return null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static String value(String s) {
        return s == null ? "" : s;
    }

    static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
