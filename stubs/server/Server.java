// Stand-in for the app's backend: a small working server on loopback, in memory.
// Core: routing, JSON, bearer-token auth, the user store and the seed data (/server/seed.json).
// Start: java server.Server [port] (0 or none = a free port). In tests: Server s = Server.start(0); s.port(); s.stop().
// Errors are HError {code,message,remainingAttemptsNbr}; an unknown or expired token gives 401.
package server;

import com.google.gson.*;
import com.sun.net.httpserver.*;
import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.regex.*;

public final class Server {
    public interface Handler { Object handle(Req r) throws Exception; }

    /** An error answer: HTTP status plus HError body. */
    public static final class Fail extends RuntimeException {
        final int status; final String code; final Integer remaining;
        public Fail(int status, String code, String msg) { this(status, code, msg, null); }
        public Fail(int status, String code, String msg, Integer remaining) { super(msg); this.status = status; this.code = code; this.remaining = remaining; }
    }

    /** A raw answer (image bytes, a page). */
    public record Raw(String type, byte[] bytes) {}

    public static final class User {
        public final int id; public String email, password; public int failed; public boolean verified, terms, deleted;
        public final JsonObject p = new JsonObject(); // profile, opt-ins, settings
        public final JsonObject d = new JsonObject(); // per-area data of this user
        User(int id, String email, String password) { this.id = id; this.email = email; this.password = password; }
        public JsonArray arr(String k) { if (!d.has(k)) d.add(k, new JsonArray()); return d.getAsJsonArray(k); }
        public JsonObject obj(String k) { if (!d.has(k)) d.add(k, new JsonObject()); return d.getAsJsonObject(k); }
    }

    record Token(User user, String refresh, long expires) {}
    record Route(String method, Pattern pattern, List<String> names, boolean auth, Handler h, int params) {}

    public static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    public static final int MAX_ATTEMPTS = 5;

    final HttpServer http;
    final List<Route> routes = new ArrayList<>();
    public final JsonObject seed;
    public final Map<String, User> users = new LinkedHashMap<>(); // by lower-case e-mail
    final Map<String, Token> access = new HashMap<>();
    final Map<String, Token> refresh = new HashMap<>();
    final Map<String, JsonObject> renewed = new HashMap<>(); // used refresh token -> the pair it was exchanged for
    final Map<String, Long> usedAt = new HashMap<>();
    static final long REUSE_MILLIS = 60_000;
    public final JsonObject shared = new JsonObject(); // state shared between users (teams, tournaments)
    /** Lifetime of an access token in seconds (tests may set 0 to make tokens expire at once). */
    public volatile long tokenSeconds = 3600;
    int nextId = 1;

    private Server(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        seed = load("seed");
        Config.routes(this); Auth.routes(this); Profile.routes(this); Onboarding.routes(this); Discover.routes(this);
        Progress.routes(this); Rewards.routes(this); Challenges.routes(this); Wearables.routes(this);
        Content.routes(this); Coaching.routes(this); Courses.routes(this); Nutrition.routes(this);
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject o = e.getAsJsonObject();
            User u = addUser(o.get("email").getAsString(), o.get("password").getAsString());
            u.verified = u.terms = true;
            u.p.asMap().putAll(o.getAsJsonObject("profile").deepCopy().asMap());
            for (String k : List.of("securityQuestions", "ledger")) if (o.has(k)) u.d.add(k, o.get(k).deepCopy());
        }
    }

    public static Server start(int port) throws IOException { Server s = new Server(port); s.http.start(); return s; }
    public int port() { return http.getAddress().getPort(); }
    public String base() { return "http://127.0.0.1:" + port() + "/"; }
    public void stop() { http.stop(0); }

    public static void main(String[] a) throws IOException {
        Server s = start(a.length > 0 ? Integer.parseInt(a[0]) : 0);
        System.out.println("backend stand-in listening on " + s.base());
    }

    /** Loads /server/NAME.json from the class path; "{base}" in it becomes this server's URL. */
    public JsonObject load(String name) {
        try (InputStream in = Server.class.getResourceAsStream("/server/" + name + ".json")) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8).replace("{base}", base())).getAsJsonObject();
        } catch (IOException | NullPointerException e) { throw new IllegalStateException("seed /server/" + name + ".json", e); }
    }

    // ---- users and tokens

    public User addUser(String email, String password) {
        User u = new User(nextId++, email, password);
        users.put(email.toLowerCase(Locale.ROOT), u);
        return u;
    }
    public User user(String email) { return email == null ? null : users.get(email.toLowerCase(Locale.ROOT)); }
    public void removeUser(User u) {
        users.values().remove(u);
        access.values().removeIf(t -> t.user == u); refresh.values().removeIf(t -> t.user == u);
    }

    /** Issues a token pair: the OAuthTokensResponse shape. */
    public JsonObject tokens(User u, boolean newRegistered) {
        String a = UUID.randomUUID().toString(), rt = UUID.randomUUID().toString();
        Token t = new Token(u, rt, System.currentTimeMillis() + tokenSeconds * 1000);
        access.put(a, t); refresh.put(rt, t);
        return obj("access_token", a, "refresh_token", rt, "token_type", "bearer", "expires_in", tokenSeconds, "scope", "app",
                "uId", String.valueOf(u.id), "jti", a, "newRegistered", newRegistered, "acceptTerms", u.terms, "code", null, "message", null);
    }
    /**
     * Exchanges a refresh token for a new pair; the old access token lapses with its lifetime. The app refreshes once
     * for each call that failed, so calls that failed together send the same refresh token side by side: a refresh
     * token used in the last minute is answered with the newest pair of its chain while that pair is current.
     */
    public JsonObject refresh(String rt) {
        if (rt != null && renewed.containsKey(rt) && System.currentTimeMillis() - usedAt.get(rt) < REUSE_MILLIS) {
            JsonObject pair = renewed.get(rt);
            while (renewed.containsKey(str(pair, "refresh_token"))) pair = renewed.get(str(pair, "refresh_token"));
            if (refresh.containsKey(str(pair, "refresh_token"))) return pair;
        }
        Token t = rt == null ? null : refresh.remove(rt);
        if (t == null || !users.containsValue(t.user)) throw new Fail(401, "TOKEN_EXPIRED", "Unknown refresh token");
        JsonObject pair = tokens(t.user, false);
        renewed.put(rt, pair);
        usedAt.put(rt, System.currentTimeMillis());
        return pair;
    }
    /** Ends every access token's lifetime now (a session left past it); with refreshToo the refresh tokens end as well. */
    public void expireSessions(boolean refreshToo) {
        access.replaceAll((k, t) -> new Token(t.user, t.refresh, 0));
        if (refreshToo) refresh.clear();
    }
    public void revoke(String accessToken) {
        Token t = access.remove(accessToken);
        if (t != null) refresh.remove(t.refresh);
    }

    // ---- routing

    /** Adds a route; {name} marks a path parameter. Paths are matched without leading/trailing '/'. */
    public void on(String method, String path, boolean auth, Handler h) {
        List<String> names = new ArrayList<>();
        Matcher m = Pattern.compile("\\{(\\w+)}").matcher(path);
        StringBuilder re = new StringBuilder(); int last = 0;
        while (m.find()) { re.append(Pattern.quote(path.substring(last, m.start()))).append("([^/]+)"); names.add(m.group(1)); last = m.end(); }
        re.append(Pattern.quote(path.substring(last)));
        routes.add(new Route(method, Pattern.compile(re.toString()), names, auth, h, names.size()));
    }

    private void serve(HttpExchange ex) throws IOException {
        int status = 200; byte[] out = new byte[0]; String type = "application/json";
        try {
            String path = ex.getRequestURI().getRawPath().replaceAll("^/+|/+$", "");
            Route best = null; Matcher bm = null;
            for (Route r : routes) {
                Matcher m = r.pattern.matcher(path);
                if (r.method.equals(ex.getRequestMethod()) && m.matches() && (best == null || r.params < best.params)) { best = r; bm = m; }
            }
            if (best == null) throw new Fail(404, "NOT_FOUND", "No route " + ex.getRequestMethod() + " /" + path);
            Req q = new Req(this, ex, ex.getRequestBody().readAllBytes());
            for (int i = 0; i < best.names.size(); i++) q.path.put(best.names.get(i), URLDecoder.decode(bm.group(i + 1), StandardCharsets.UTF_8));
            if (best.auth) {
                String h = ex.getRequestHeaders().getFirst("Authorization");
                Token t = h != null && h.startsWith("Bearer ") ? access.get(h.substring(7).trim()) : null;
                if (t == null || t.expires <= System.currentTimeMillis() || !users.containsValue(t.user))
                    throw new Fail(401, "TOKEN_EXPIRED", "Missing, unknown or expired token");
                q.user = t.user; q.token = h.substring(7).trim();
            }
            Object res = best.h.handle(q);
            if (res instanceof Raw raw) { type = raw.type(); out = raw.bytes(); }
            else if (res == null) status = 204;
            else out = GSON.toJson(res instanceof JsonElement ? res : GSON.toJsonTree(res)).getBytes(StandardCharsets.UTF_8);
        } catch (Fail f) {
            status = f.status;
            out = GSON.toJson(obj("code", f.code, "message", f.getMessage(), "remainingAttemptsNbr", f.remaining)).getBytes(StandardCharsets.UTF_8);
        } catch (Exception e) {
            status = 500;
            out = GSON.toJson(obj("code", "SERVER", "message", String.valueOf(e), "remainingAttemptsNbr", null)).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, status == 204 ? -1 : out.length);
        if (status != 204) ex.getResponseBody().write(out);
        ex.close();
    }

    // ---- JSON helpers

    /** Builds a JsonObject from key/value pairs. */
    public static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], kv[i + 1] instanceof JsonElement e ? e : GSON.toJsonTree(kv[i + 1]));
        return o;
    }
    public static JsonArray arr(Iterable<?> items) { JsonArray a = new JsonArray(); for (Object o : items) a.add(o instanceof JsonElement e ? e : GSON.toJsonTree(o)); return a; }
    public static String str(JsonObject o, String k) { JsonElement e = o == null ? null : o.get(k); return e == null || e.isJsonNull() ? null : e.getAsString(); }

    /** The paged list shape: {contentList:[...], page:{number,size,totalElements,totalPages}}; pages count from 0. */
    public static JsonObject page(JsonArray all, int page, int size, String listName) {
        size = Math.max(size, 1);
        JsonArray part = new JsonArray();
        for (int i = page * size; i >= 0 && i < all.size() && i < (page + 1) * size; i++) part.add(all.get(i));
        return obj(listName, part, "page", obj("number", page, "size", size, "totalElements", all.size(), "totalPages", (all.size() + size - 1) / size));
    }

    /** The same shape for lists whose pages count from 1 (courses, recipes, the rewards lib's transaction list). */
    public static JsonObject page1(JsonArray all, int page, int size, String listName) {
        JsonObject o = page(all, page - 1, size, listName);
        o.getAsJsonObject("page").addProperty("number", page);
        return o;
    }

    /** One request: path and query parameters, body as JSON or form or multipart, the signed-in user. */
    public static final class Req {
        public final Server s; public final HttpExchange ex; public final byte[] body;
        public final Map<String, String> path = new HashMap<>();
        public final Map<String, List<String>> query = new HashMap<>();
        public User user; public String token;
        private JsonObject json;

        Req(Server s, HttpExchange ex, byte[] body) {
            this.s = s; this.ex = ex; this.body = body;
            parseForm(ex.getRequestURI().getRawQuery(), query);
            String ct = ex.getRequestHeaders().getFirst("Content-Type");
            if (ct != null && ct.startsWith("application/x-www-form-urlencoded")) parseForm(new String(body, StandardCharsets.UTF_8), query);
        }
        static void parseForm(String s, Map<String, List<String>> into) {
            if (s == null || s.isEmpty()) return;
            for (String kv : s.split("&")) {
                String[] p = kv.split("=", 2);
                into.computeIfAbsent(URLDecoder.decode(p[0], StandardCharsets.UTF_8), k -> new ArrayList<>())
                        .add(p.length > 1 ? URLDecoder.decode(p[1], StandardCharsets.UTF_8) : "");
            }
        }
        public String p(String k) { return path.get(k); }
        public int pi(String k) { return Integer.parseInt(path.get(k)); }
        public String q(String k) { List<String> v = query.get(k); return v == null || v.isEmpty() ? null : v.get(0); }
        public List<String> qs(String k) { return query.getOrDefault(k, List.of()); }
        public int qi(String k, int def) { String v = q(k); try { return v == null ? def : Integer.parseInt(v); } catch (NumberFormatException e) { return def; } }
        public JsonObject json() {
            if (json == null) {
                try { JsonElement e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)); json = e.isJsonObject() ? e.getAsJsonObject() : new JsonObject(); }
                catch (JsonParseException e) { json = new JsonObject(); }
            }
            return json;
        }
        /** First non-null of the names, looked up in the query, a form body and a JSON body. */
        public String param(String... names) {
            for (String n : names) { String v = q(n); if (v == null) v = str(json(), n); if (v != null) return v; }
            return null;
        }
        public String header(String k) { return ex.getRequestHeaders().getFirst(k); }
        /** The first file part of a multipart body (its bytes and content type), or null. */
        public Raw file() {
            String ct = header("Content-Type");
            if (ct == null || !ct.contains("boundary=")) return null;
            String b = "--" + ct.substring(ct.indexOf("boundary=") + 9).replace("\"", "");
            String all = new String(body, StandardCharsets.ISO_8859_1);
            int start = all.indexOf(b), head = all.indexOf("\r\n\r\n", start), end = all.indexOf("\r\n" + b, head);
            if (start < 0 || head < 0 || end < 0) return null;
            Matcher m = Pattern.compile("(?i)content-type:\\s*(\\S+)").matcher(all.substring(start, head));
            return new Raw(m.find() ? m.group(1) : "application/octet-stream", all.substring(head + 4, end).getBytes(StandardCharsets.ISO_8859_1));
        }
    }
}
