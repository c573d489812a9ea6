/*
 * Stand-in for the app's backend (the servers behind api/*Api at api.app.example and
 * api.medapp.example, the upload host upload.app.example and the captcha service of
 * network.ServerApi). It is not the real server: a small HTTP server on 127.0.0.1, started
 * in-process by the tests and by the start example, answering every path the app calls in the
 * app's response shape ({code, msg, data[, total]}; the captcha's {repCode, repMsg, repData}).
 * Its records come from a JSON data file (stubs/server/data.json); the app's writes change them.
 */
package stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Function;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class BackendStub implements AutoCloseable {

    /** A request as the stand-in received it: its path, and its query, form or JSON fields. */
    public static class Request {
        public final String path;
        /** Query and form fields, and the fields of a JSON object body. */
        public final JsonObject params;
        /** The JSON body as sent (object or array), or null. */
        public final JsonElement body;
        /** The signed-in user the token names, or null. */
        public JsonObject user;
        public final byte[] file;

        Request(String path, JsonObject params, JsonElement body, byte[] file) {
            this.path = path;
            this.params = params;
            this.body = body;
            this.file = file;
        }

        public String get(String name) {
            JsonElement e = params.get(name);
            return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        public int getInt(String name, int fallback) {
            String v = get(name);
            return v == null || v.isEmpty() ? fallback : (int) Double.parseDouble(v);
        }
    }

    /** An answer other than success: the code and message the app shows. */
    public static class Failure extends RuntimeException {
        final int code;

        public Failure(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** A route's data answered with a total, for list paths. */
    public static class Page {
        final JsonArray records;
        final int total;

        Page(JsonArray records, int total) {
            this.records = records;
            this.total = total;
        }
    }

    private static final Set<String> OPEN_PATHS = new HashSet<>(java.util.Arrays.asList(
            "/oauth/token", "/app-api/app/init/material", "/app-api/app/sms/send", "/app-api/app/sms/checkCode",
            "/app-api/app/doctor/inviteCodeExist", "/app-api/app/doctor/register",
            "/app-api/app/doctor/forgetPassword", "/captcha/get", "/captcha/check"));

    final Gson gson = new GsonBuilder().serializeNulls().create();
    private final HttpServer server;
    private final File uploadDir;
    /** The data file's content: users, inviteCodes, materials, answers, lists. */
    final JsonObject data;
    private final Map<String, Function<Request, Object>> routes = new HashMap<>();
    private final List<Request> received = new CopyOnWriteArrayList<>();
    private final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    private final Map<String, String> accessTokens = new ConcurrentHashMap<>();
    private final Map<String, String> refreshTokens = new ConcurrentHashMap<>();
    private final Set<String> expiredTokens = Collections.newSetFromMap(new ConcurrentHashMap<>());
    private final Map<String, int[]> puzzles = new ConcurrentHashMap<>();
    private final Map<String, String> puzzleKeys = new ConcurrentHashMap<>();
    private final Set<String> verifications = Collections.newSetFromMap(new ConcurrentHashMap<>());
    private final SecureRandom random = new SecureRandom();
    private volatile boolean paid;
    private volatile String lastPuzzle;

    private BackendStub(JsonObject data) throws IOException {
        this.data = data;
        uploadDir = Files.createTempDirectory("stub-upload").toFile();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.setExecutor(java.util.concurrent.Executors.newFixedThreadPool(4));
        AccountRoutes.register(this);
        HomeRoutes.register(this);
        ProductRoutes.register(this);
        ArticleRoutes.register(this);
        MineRoutes.register(this);
        DoctorRoutes.register(this);
        VipRoutes.register(this);
        MessageRoutes.register(this);
        server.start();
    }

    /** Starts the stand-in on the records of a JSON data file. */
    public static BackendStub start(Path dataFile) throws IOException {
        String json = new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8);
        return new BackendStub(JsonParser.parseString(json).getAsJsonObject());
    }

    /** The base address (scheme, host, port) that the app's app.base.url setting takes. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    @Override
    public void close() {
        server.stop(0);
    }

    //region what a test may read or set

    /** Every request received on a path, oldest first. */
    public List<Request> requests(String path) {
        List<Request> list = new ArrayList<>();
        for (Request r : received) {
            if (r.path.equals(path)) list.add(r);
        }
        return list;
    }

    /** The last request received on a path, or null. */
    public Request last(String path) {
        List<Request> list = requests(path);
        return list.isEmpty() ? null : list.get(list.size() - 1);
    }

    /** The last code that sms/send made for a mobile. */
    public String smsCode(String mobile) {
        return smsCodes.get(mobile);
    }

    /** The user record of a mobile, or null. */
    public JsonObject user(String mobile) {
        return first(data.getAsJsonArray("users"), "mobile", mobile);
    }

    /** The records of a list path (the live copy the app's writes change). */
    public JsonArray list(String path) {
        JsonObject lists = data.getAsJsonObject("lists");
        if (!lists.has(path)) lists.add(path, new JsonArray());
        return lists.getAsJsonArray(path);
    }

    /** From now on the access tokens given so far answer 402 until the app refreshes them. */
    public void expireTokens() {
        expiredTokens.addAll(accessTokens.keySet());
    }

    /** Makes the access tokens given so far unknown: their requests answer 403. */
    public void revokeTokens() {
        accessTokens.clear();
    }

    /** What paySignResult answers; unpaid unless a test sets it. */
    public void setPaid(boolean paid) {
        this.paid = paid;
    }

    boolean isPaid() {
        return paid;
    }

    /** Where the gap of the last puzzle given is (its x in image pixels): where a user drags the piece. */
    public int lastPuzzleGap() {
        return puzzles.get(lastPuzzle)[0];
    }

    /** Signs a user in as the login screen would, for tests that start behind it: the Token's JSON. */
    public String signIn(String mobile) {
        return gson.toJson(issueToken(mobile));
    }
    //endregion

    //region routing

    void route(String path, Function<Request, Object> handler) {
        routes.put(path, handler);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String answer;
        try {
            Request request = parse(exchange);
            received.add(request);
            if (path.startsWith("/captcha/")) {
                answer = captcha(request);
            } else {
                answer = answer(request, exchange.getRequestHeaders().getFirst("Authorization"));
            }
        } catch (Exception e) {
            answer = result(500, String.valueOf(e), null, null);
        }
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private String answer(Request request, String authorization) {
        if (!OPEN_PATHS.contains(request.path)) {
            String token = authorization == null ? "" : authorization.substring(authorization.indexOf(' ') + 1);
            if (expiredTokens.contains(token)) return result(402, "登录已过期", null, null);
            String mobile = accessTokens.get(token);
            request.user = mobile == null ? null : user(mobile);
            if (request.user == null) return result(403, "请重新登录", null, null);
        }
        try {
            Function<Request, Object> route = routes.get(request.path);
            Object value;
            if (route != null) {
                value = route.apply(request);
            } else if (data.getAsJsonObject("lists").has(request.path)) {
                value = page(request, filter(list(request.path), request));
            } else if (data.getAsJsonObject("answers").has(request.path)) {
                value = data.getAsJsonObject("answers").get(request.path);
            } else {
                // Any other write is recorded (see requests()) and answered as done.
                value = true;
            }
            if (value instanceof Page) {
                Page page = (Page) value;
                return result(0, "成功", page.records, page.total);
            }
            return result(0, "成功", value, null);
        } catch (Failure f) {
            return result(f.code, f.getMessage(), null, null);
        }
    }

    private String result(int code, String msg, Object value, Integer total) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.add("data", value instanceof JsonElement ? (JsonElement) value : gson.toJsonTree(value));
        if (total != null) o.addProperty("total", total);
        return gson.toJson(o);
    }

    private Request parse(HttpExchange exchange) throws IOException {
        JsonObject params = new JsonObject();
        addFields(params, exchange.getRequestURI().getRawQuery());
        byte[] raw = readAll(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        JsonElement body = null;
        byte[] file = null;
        if (type != null && type.startsWith("application/json")) {
            body = JsonParser.parseString(new String(raw, StandardCharsets.UTF_8));
            if (body.isJsonObject()) {
                for (Map.Entry<String, JsonElement> e : body.getAsJsonObject().entrySet()) params.add(e.getKey(), e.getValue());
            }
        } else if (type != null && type.startsWith("multipart/form-data")) {
            file = filePart(raw, type.substring(type.indexOf("boundary=") + 9));
        } else if (raw.length > 0) {
            addFields(params, new String(raw, StandardCharsets.UTF_8));
        }
        return new Request(exchange.getRequestURI().getPath(), params, body, file);
    }

    private static void addFields(JsonObject params, String encoded) throws IOException {
        if (encoded == null || encoded.isEmpty()) return;
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            params.addProperty(key, value);
        }
    }

    /** The bytes of the first file part of a multipart body. */
    private static byte[] filePart(byte[] raw, String boundary) {
        String text = new String(raw, StandardCharsets.ISO_8859_1);
        int start = text.indexOf("\r\n\r\n", text.indexOf("filename=")) + 4;
        int end = text.indexOf("\r\n--" + boundary, start);
        return text.substring(start, end).getBytes(StandardCharsets.ISO_8859_1);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }
    //endregion

    //region shared helpers for the routes

    static String str(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    /** One page of records by the request's page and limit (or pageNo and pageSize). */
    Page page(Request request, JsonArray all) {
        int page = request.getInt("page", request.getInt("pageNo", 1));
        int limit = request.getInt("limit", request.getInt("pageSize", 10));
        JsonArray records = new JsonArray();
        for (int i = (page - 1) * limit; i < Math.min(all.size(), page * limit); i++) records.add(all.get(i));
        return new Page(records, all.size());
    }

    /**
     * The records whose fields match the request's fields of the same name: text fields contain
     * the value, others equal it; empty values and the paging fields don't filter.
     */
    JsonArray filter(JsonArray all, Request request) {
        JsonArray out = new JsonArray();
        for (JsonElement e : all) {
            JsonObject record = e.getAsJsonObject();
            boolean match = true;
            for (Map.Entry<String, JsonElement> p : request.params.entrySet()) {
                JsonElement field = record.get(p.getKey());
                String value = request.get(p.getKey());
                if (field == null || field.isJsonNull() || !field.isJsonPrimitive() || value == null || value.isEmpty()) continue;
                JsonPrimitive f = field.getAsJsonPrimitive();
                match &= f.isString() ? f.getAsString().contains(value) : f.getAsString().equals(value)
                        || (f.isNumber() && f.getAsDouble() == Double.parseDouble(value));
            }
            if (match) out.add(record);
        }
        return out;
    }

    /** The record of a list path whose field equals the value, or a Failure. */
    JsonObject find(String listPath, String field, String value) {
        JsonObject record = first(list(listPath), field, value);
        if (record == null) throw new Failure(1, "记录不存在");
        return record;
    }

    /** The first record of the array whose field equals the value, or null. */
    static JsonObject first(JsonArray records, String field, String value) {
        for (JsonElement e : records) {
            if (value != null && value.equals(str(e.getAsJsonObject(), field))) return e.getAsJsonObject();
        }
        return null;
    }

    /** Flips a 0/1 field of a record and gives the new value. */
    static int toggle(JsonObject record, String field) {
        int value = record.has(field) && !record.get(field).isJsonNull() && record.get(field).getAsInt() == 1 ? 0 : 1;
        record.addProperty(field, value);
        return value;
    }

    /** Adds delta to a numeric field of a record. */
    static void add(JsonObject record, String field, int delta) {
        int value = record.has(field) && !record.get(field).isJsonNull() ? record.get(field).getAsInt() : 0;
        record.addProperty(field, value + delta);
    }

    String newId() {
        return String.valueOf(100000 + random.nextInt(900000));
    }
    //endregion

    //region account: tokens, sms codes, captcha, upload

    JsonObject issueToken(String mobile) {
        JsonObject token = new JsonObject();
        String access = UUID.randomUUID().toString();
        String refresh = UUID.randomUUID().toString();
        accessTokens.put(access, mobile);
        refreshTokens.put(refresh, mobile);
        token.addProperty("token", access);
        token.addProperty("tokenHead", "Bearer");
        token.addProperty("refreshToken", refresh);
        return token;
    }

    /** Renews a token from its refresh token (grant_type refresh_token). */
    JsonObject refresh(String refreshToken) {
        String mobile = refreshTokens.remove(refreshToken == null ? "" : refreshToken);
        if (mobile == null || user(mobile) == null) throw new Failure(401, "登录已过期，请重新登录");
        return issueToken(mobile);
    }

    void logout(Request request) {
        accessTokens.values().removeIf(m -> m.equals(str(request.user, "mobile")));
    }

    String sendSms(String mobile) {
        String code = String.valueOf(100000 + random.nextInt(900000));
        smsCodes.put(mobile, code);
        return code;
    }

    /** Checks a code against the last one sms/send made for the mobile. */
    void checkSms(String mobile, String code) {
        if (code == null || !code.equals(smsCodes.get(mobile))) throw new Failure(1, "验证码错误");
    }

    void checkVerification(String verification) {
        if (verification == null || !verifications.contains(verification)) throw new Failure(1, "请先完成滑动验证");
    }

    JsonObject upload(Request request) {
        try {
            File file = new File(uploadDir, newId() + ".jpg");
            Files.write(file.toPath(), request.file);
            JsonObject result = new JsonObject();
            result.addProperty("filePath", file.toURI().toString());
            return result;
        } catch (IOException e) {
            throw new Failure(500, e.getMessage());
        }
    }

    private static final int PUZZLE_WIDTH = 310, PUZZLE_HEIGHT = 155, PIECE = 47;

    /** A puzzle: background with a gap, the piece at the gap's height, a token and a key. */
    private JsonObject newPuzzle() {
        int gapX = PIECE + random.nextInt(PUZZLE_WIDTH - 2 * PIECE);
        int gapY = random.nextInt(PUZZLE_HEIGHT - PIECE);
        java.awt.image.BufferedImage background = new java.awt.image.BufferedImage(PUZZLE_WIDTH, PUZZLE_HEIGHT, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.image.BufferedImage piece = new java.awt.image.BufferedImage(PIECE, PUZZLE_HEIGHT, java.awt.image.BufferedImage.TYPE_INT_ARGB);
        for (int x = 0; x < PUZZLE_WIDTH; x++) {
            for (int y = 0; y < PUZZLE_HEIGHT; y++) {
                int rgb = ((40 + x / 2) << 16) | ((90 + y / 2) << 8) | 160;
                boolean inGap = x >= gapX && x < gapX + PIECE && y >= gapY && y < gapY + PIECE;
                background.setRGB(x, y, inGap ? 0x303030 : rgb);
                if (inGap) piece.setRGB(x - gapX, y, 0xFF000000 | rgb);
            }
        }
        String token = UUID.randomUUID().toString();
        String key = Long.toHexString(random.nextLong() | Long.MIN_VALUE) + Long.toHexString(random.nextLong() | Long.MIN_VALUE);
        puzzles.put(token, new int[]{gapX, gapY});
        lastPuzzle = token;
        puzzleKeys.put(token, key.substring(0, 16));
        JsonObject o = new JsonObject();
        o.addProperty("originalImageBase64", png(background));
        o.addProperty("jigsawImageBase64", png(piece));
        o.addProperty("token", token);
        o.addProperty("secretKey", key.substring(0, 16));
        return o;
    }

    private String captcha(Request request) {
        JsonObject o = new JsonObject();
        if (request.path.equals("/captcha/get")) {
            o.addProperty("repCode", "0000");
            o.add("repData", newPuzzle());
        } else {
            String token = request.get("token");
            int[] gap = puzzles.remove(token == null ? "" : token);
            String key = puzzleKeys.remove(token == null ? "" : token);
            String point = gap == null ? null : aesDecode(request.get("pointJson"), key);
            int x = point == null ? -1000 : JsonParser.parseString(point).getAsJsonObject().get("x").getAsInt();
            if (gap != null && Math.abs(x - gap[0]) <= 4) {
                verifications.add(aes(token + "---" + point, key));
                o.addProperty("repCode", "0000");
            } else {
                o.addProperty("repCode", "6111");
                o.addProperty("repMsg", "验证失败");
            }
            o.add("repData", JsonNull.INSTANCE);
        }
        return gson.toJson(o);
    }

    private static String png(java.awt.image.BufferedImage image) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            javax.imageio.ImageIO.write(image, "png", out);
            return Base64.getEncoder().encodeToString(out.toByteArray());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String aes(String text, String key) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
            return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String aesDecode(String text, String key) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
            return new String(cipher.doFinal(Base64.getDecoder().decode(text)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }
    //endregion
}
