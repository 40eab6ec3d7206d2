// A small in-memory replacement for the app's horoscope API server (which can't be had here).
// It serves the endpoints of the app's Retrofit interface under /api on loopback (127.0.0.1),
// keeps users, friends, device tokens, avatars and readings in memory, and answers JSON.
package horoscopeapi;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.MonthDay;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class HoroscopeApiServer {
    static class Friend { String id; Long fbUid; String name, gender, dob, avatar; }
    static class User {
        String id, fbId, name, email, gender, birthday, avatar, relationshipStatus, locale, timezone;
        String significantOtherId, significantOtherName;
        int alertEmail = 1, alertFacebook = 1;
        Friend friend;
        List<String> deviceTokens = new ArrayList<>();
    }
    record Part(String name, String filename, String contentType, byte[] data) {
        String text() { return new String(data, StandardCharsets.UTF_8); }
    }
    record Image(String contentType, byte[] data) {}
    record Reading(int resultId, String text, String score, String theme, String createdAt) {}
    static class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        ApiError(String m) { super(m); }
    }

    static final String[] SIGNS = {"Aries", "Taurus", "Gemini", "Cancer", "Leo", "Virgo",
            "Libra", "Scorpio", "Sagittarius", "Capricorn", "Aquarius", "Pisces"};
    // Day of month on which the sign starting in that month begins (Jan 20 Aquarius ... Dec 22 Capricorn).
    static final int[] CUSP = {20, 19, 21, 20, 21, 21, 23, 23, 23, 23, 22, 22};
    static final String[] ELEMENTS = {"Fire", "Earth", "Air", "Water"};
    static final String[] ELEMENT_NOUN = {"Flame", "Stone", "Breeze", "Tide"};
    static final String[] TRAITS = {"bold", "steady", "curious", "tender", "radiant", "precise",
            "graceful", "intense", "adventurous", "ambitious", "inventive", "dreamy"};
    static final String[] ANGLES = {
            "share the same sign, so each of you sees a mirror in the other",
            "sit side by side on the zodiac wheel, close neighbours with very different instincts",
            "form a sextile, a light and easy link between your signs",
            "stand in a square, a tense angle that pushes you both to grow",
            "form a trine, the smoothest angle the wheel has to offer",
            "form a quincunx, an awkward angle that asks for constant adjustment",
            "stand opposite each other, drawn together by what each one lacks"};
    static final String[] FOCUS = {"a shared meal", "an honest talk", "a long walk", "a small surprise",
            "a new plan", "an old memory", "a quiet evening"};
    static final String[] BAND_THEME = {"Sparks and Friction", "Work in Progress", "Easy Harmony", "Perfect Match"};
    static final String[] BAND_ADVICE = {
            "Patience is your best ally today; pick your battles carefully.",
            "Give each other some room today and meet halfway.",
            "It is a good day for sharing ideas and small kindnesses.",
            "The stars are firmly on your side today: make plans together."};
    static final DateTimeFormatter US_FULL = DateTimeFormatter.ofPattern("d MMM yyyy", Locale.US);
    static final DateTimeFormatter US_SHORT = DateTimeFormatter.ofPattern("d MMM", Locale.US);
    static final DateTimeFormatter TITLE = DateTimeFormatter.ofPattern("MMMM d", Locale.US);
    static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final Set<String> ROUTES = Set.of("POST /registerFb", "GET /user", "POST /updateUser",
            "POST /updateAvatar", "POST /registerAndroidDevice", "POST /friend");
    static final Pattern DATE = Pattern.compile("(\\d{1,2})/(\\d{1,2})(?:/(\\d{4}))?");

    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();
    private final Map<String, User> byKey = new HashMap<>();
    private final Map<String, User> byFbId = new HashMap<>();
    private final Map<String, Image> avatars = new HashMap<>();
    private final Map<String, Reading> readings = new HashMap<>();
    private int nextUserId = 1, nextFriendId = 1, nextAvatarId = 1, nextResultId = 1;
    private HttpServer server;

    public static HoroscopeApiServer start(int port) throws IOException {
        HoroscopeApiServer s = new HoroscopeApiServer();
        s.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        s.server.createContext("/api", s::handle);
        s.server.start();
        return s;
    }

    public String url() { return "http://127.0.0.1:" + server.getAddress().getPort() + "/api"; }
    public void stop() { server.stop(0); }

    public static void main(String[] args) throws IOException {
        HoroscopeApiServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println(s.url());
    }

    public synchronized String userState(String authKey) {
        User u = authKey == null ? null : byKey.get(authKey);
        return u == null ? null : gson.toJson(u);
    }

    // ---- HTTP plumbing ----

    private void handle(HttpExchange ex) throws IOException {
        try (ex) {
            String path = ex.getRequestURI().getPath().substring("/api".length());
            String method = ex.getRequestMethod();
            Map<String, String> query = parseUrlEncoded(ex.getRequestURI().getRawQuery());
            if (method.equals("GET") && path.startsWith("/avatars/")) {
                Image img;
                synchronized (this) { img = avatars.get(path.substring("/avatars/".length())); }
                if (img == null) sendJson(ex, 404, error("Not found"));
                else send(ex, 200, img.contentType(), img.data());
                return;
            }
            String route = method + " " + path;
            if (!ROUTES.contains(route) && !(method.equals("GET") && path.matches("/connection/[^/]+"))) {
                sendJson(ex, 404, error("Not found"));
                return;
            }
            byte[] body = ex.getRequestBody().readAllBytes();
            try {
                Map<String, Part> fields = parseBody(ex.getRequestHeaders().getFirst("Content-Type"), body);
                JsonObject out;
                synchronized (this) { out = dispatch(route, path, query, fields); }
                sendJson(ex, 200, out);
            } catch (ApiError e) {
                sendJson(ex, 200, error(e.getMessage()));
            } catch (RuntimeException e) {
                e.printStackTrace();
                sendJson(ex, 500, error("Internal error"));
            }
        }
    }

    private void sendJson(HttpExchange ex, int code, JsonObject o) throws IOException {
        send(ex, code, "application/json; charset=utf-8", gson.toJson(o).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, data.length == 0 ? -1 : data.length);
        if (data.length > 0) try (OutputStream os = ex.getResponseBody()) { os.write(data); }
    }

    static Map<String, String> parseUrlEncoded(String raw) {
        Map<String, String> m = new HashMap<>();
        if (raw == null || raw.isEmpty()) return m;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            m.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return m;
    }

    static Map<String, Part> parseBody(String contentType, byte[] body) {
        Map<String, Part> parts = new HashMap<>();
        if (contentType != null && contentType.toLowerCase(Locale.ROOT).startsWith("multipart/")) {
            Matcher bm = Pattern.compile("boundary=(?:\"([^\"]+)\"|([^;\\s]+))").matcher(contentType);
            if (bm.find()) for (Part p : parseMultipart(body, bm.group(1) != null ? bm.group(1) : bm.group(2)))
                parts.put(p.name(), p);
        } else {
            parseUrlEncoded(new String(body, StandardCharsets.UTF_8)).forEach((k, v) ->
                    parts.put(k, new Part(k, null, null, v.getBytes(StandardCharsets.UTF_8))));
        }
        return parts;
    }

    static List<Part> parseMultipart(byte[] b, String boundary) {
        List<Part> parts = new ArrayList<>();
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] crlf2 = {'\r', '\n', '\r', '\n'};
        int pos = indexOf(b, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < b.length && b[start] == '-' && b[start + 1] == '-') break; // closing delimiter
            if (start + 1 < b.length && b[start] == '\r' && b[start + 1] == '\n') start += 2;
            else if (start < b.length && b[start] == '\n') start++;
            int next = indexOf(b, delim, start);
            if (next < 0) break;
            int end = next;
            if (end >= 2 && b[end - 2] == '\r' && b[end - 1] == '\n') end -= 2;
            else if (end >= 1 && b[end - 1] == '\n') end--;
            int hdrEnd = indexOf(b, crlf2, start);
            if (hdrEnd >= 0 && hdrEnd <= end) {
                String headers = new String(b, start, hdrEnd - start, StandardCharsets.UTF_8);
                String name = null, filename = null, type = null;
                for (String line : headers.split("\r\n")) {
                    int colon = line.indexOf(':');
                    if (colon < 0) continue;
                    String h = line.substring(0, colon).trim().toLowerCase(Locale.ROOT), v = line.substring(colon + 1).trim();
                    if (h.equals("content-type")) type = v;
                    else if (h.equals("content-disposition")) {
                        Matcher pm = Pattern.compile("(\\w+)=(?:\"([^\"]*)\"|([^;\\s]+))").matcher(v);
                        while (pm.find()) {
                            String val = pm.group(2) != null ? pm.group(2) : pm.group(3);
                            if (pm.group(1).equalsIgnoreCase("name")) name = val;
                            else if (pm.group(1).equalsIgnoreCase("filename")) filename = val;
                        }
                    }
                }
                int dataStart = hdrEnd + 4;
                byte[] data = new byte[Math.max(0, end - dataStart)];
                System.arraycopy(b, Math.min(dataStart, end), data, 0, data.length);
                if (name != null) parts.add(new Part(name, filename, type, data));
            }
            pos = next;
        }
        return parts;
    }

    static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    // ---- endpoints ----

    private JsonObject dispatch(String route, String path, Map<String, String> query, Map<String, Part> f) {
        if (route.equals("POST /registerFb")) return registerFb(f);
        User u = byKey.get(query.get("authKey"));
        if (u == null) throw new ApiError("Invalid auth key");
        switch (route) {
            case "GET /user": return userData(u);
            case "POST /updateUser": return updateUser(u, f);
            case "POST /updateAvatar": {
                Part img = f.get("image");
                if (img == null || img.data().length == 0) throw new ApiError("Missing image");
                u.avatar = storeImage(img);
                return message("User updated");
            }
            case "POST /registerAndroidDevice": {
                String token = text(f, "deviceToken");
                if (token == null) throw new ApiError("Missing deviceToken");
                if (!u.deviceTokens.contains(token)) u.deviceTokens.add(token);
                return success();
            }
            case "POST /friend": return friend(u, f);
            default: return connection(u, path.substring("/connection/".length()));
        }
    }

    private JsonObject registerFb(Map<String, Part> f) {
        String raw = text(f, "fbResponse");
        if (raw == null) throw new ApiError("Missing fbResponse");
        JsonObject fb;
        try { fb = JsonParser.parseString(raw).getAsJsonObject(); }
        catch (RuntimeException e) { throw new ApiError("Invalid fbResponse"); }
        String id = str(fb, "id"), name = str(fb, "name"), birthday = str(fb, "birthday"), gender = str(fb, "gender");
        if (id == null) throw new ApiError("Missing id");
        if (name == null) throw new ApiError("Missing name");
        if (birthday == null) throw new ApiError("Missing birthday");
        if (gender == null) throw new ApiError("Missing gender");
        String dob = parseDate(birthday, true), g = parseGender(gender);
        if (dob == null) throw new ApiError("Invalid birthday");
        if (g == null) throw new ApiError("Invalid gender");
        User u = byFbId.get(id);
        if (u == null) {
            u = new User();
            u.id = String.valueOf(nextUserId++);
            u.fbId = id;
            u.avatar = fbPicture(id);
            byFbId.put(id, u);
        }
        u.name = name;
        u.birthday = dob;
        u.gender = g;
        if (str(fb, "email") != null) u.email = str(fb, "email");
        if (str(fb, "relationship_status") != null) u.relationshipStatus = str(fb, "relationship_status");
        if (str(fb, "locale") != null) u.locale = str(fb, "locale");
        if (str(fb, "timezone") != null) u.timezone = str(fb, "timezone");
        if (fb.get("significant_other") instanceof JsonObject so) {
            u.significantOtherId = str(so, "id");
            u.significantOtherName = str(so, "name");
        }
        byte[] keyBytes = new byte[16];
        random.nextBytes(keyBytes);
        String key = HexFormat.of().formatHex(keyBytes);
        byKey.put(key, u);
        return obj("status", "success", "authKey", key);
    }

    private JsonObject userData(User u) {
        int[] md = dateParts(u.birthday);
        String birthday = md[2] > 0 ? LocalDate.of(md[2], md[0], md[1]).format(US_FULL)
                : MonthDay.of(md[0], md[1]).format(US_SHORT);
        return obj("status", "success", "data", obj("id", u.id, "fbId", u.fbId, "name", u.name, "gender", u.gender,
                "birthday", birthday, "avatar", u.avatar, "alert_email", u.alertEmail, "alert_facebook", u.alertFacebook));
    }

    private JsonObject updateUser(User u, Map<String, Part> f) {
        String name = text(f, "name"), gender = text(f, "gender"), dob = text(f, "dob");
        String g = null, d = null;
        if (gender != null && (g = parseGender(gender)) == null) throw new ApiError("Invalid gender");
        if (dob != null && (d = parseDate(dob, false)) == null) throw new ApiError("Invalid dob");
        if (name != null) u.name = name;
        if (g != null) u.gender = g;
        if (d != null) u.birthday = d;
        Integer ae = flag(text(f, "alert_email")), af = flag(text(f, "alert_facebook"));
        if (ae != null) u.alertEmail = ae;
        if (af != null) u.alertFacebook = af;
        return message("User updated");
    }

    private JsonObject friend(User u, Map<String, Part> f) {
        String name = text(f, "name"), dob = text(f, "dob"), gender = text(f, "gender"), fbUid = text(f, "friend_fbuid");
        if (name == null) throw new ApiError("Missing name");
        if (dob == null) throw new ApiError("Missing dob");
        String d = parseDate(dob, true), g = null;
        if (d == null) throw new ApiError("Invalid dob");
        if (gender != null && (g = parseGender(gender)) == null) throw new ApiError("Invalid gender");
        Long uid = null;
        if (fbUid != null) {
            try { uid = Long.parseLong(fbUid); } catch (NumberFormatException e) { throw new ApiError("Invalid friend_fbuid"); }
        }
        Friend fr = u.friend;
        if (fr == null) {
            fr = u.friend = new Friend();
            fr.id = String.valueOf(nextFriendId++);
        }
        fr.name = name;
        fr.dob = d;
        if (g != null) fr.gender = g;
        if (uid != null) fr.fbUid = uid;
        Part img = f.get("image");
        if (img != null && img.filename() != null && img.data().length > 0) fr.avatar = storeImage(img);
        else if (uid != null) fr.avatar = fbPicture(String.valueOf(uid));
        return obj("status", "success", "data", obj("userId", u.id, "friendId", fr.id));
    }

    private JsonObject connection(User u, String friendId) {
        Friend fr = u.friend;
        if (fr == null || !fr.id.equals(friendId)) throw new ApiError("Unknown friend");
        int a = sign(u.birthday), b = sign(fr.dob);
        LocalDate today = LocalDate.now();
        String key = String.join("|", today.toString(), u.id, fr.id, SIGNS[a], SIGNS[b], u.name, fr.name);
        Reading r = readings.get(key);
        if (r == null) {
            int score = score(a, b);
            r = new Reading(nextResultId++, reading(u.name, a, fr.name, b, score, today), String.valueOf(score),
                    theme(a, b, score), LocalDateTime.now().format(STAMP));
            readings.put(key, r);
        }
        return obj("status", "success", "connection", obj("resultId", r.resultId(),
                "userName", u.name, "userAvatar", u.avatar, "userSign", SIGNS[a],
                "friendName", fr.name, "friendAvatar", fr.avatar, "friendSign", SIGNS[b], "friendDob", fr.dob,
                "dateForTitle", today.format(TITLE), "text", r.text(), "created_at", r.createdAt(),
                "score", r.score(), "theme", r.theme()));
    }

    // ---- astrology ----

    /** Index into SIGNS (Aries = 0) for a stored "MM/dd[/yyyy]" date, by tropical zodiac ranges. */
    static int sign(String date) {
        int[] md = dateParts(date);
        int m = md[0], d = md[1];
        return d >= CUSP[m - 1] ? (m + 9) % 12 : (m + 8) % 12;
    }

    static int distance(int a, int b) { int d = Math.abs(a - b); return Math.min(d, 12 - d); }
    /** 0 same element, 1 complementary (fire-air, earth-water), 2 otherwise. */
    static int relation(int a, int b) {
        int ea = a % 4, eb = b % 4;
        return ea == eb ? 0 : (ea % 2 == eb % 2) ? 1 : 2;
    }

    static int score(int a, int b) {
        int base = new int[]{7, 6, 3}[relation(a, b)];
        int bonus = new int[]{1, 2, 2, 0, 3, 0, 1}[distance(a, b)]; // same, semi-sextile, sextile, square, trine, quincunx, opposition
        if (a % 3 == b % 3 && a != b && relation(a, b) != 0) bonus--;  // same modality pulling in different directions
        return Math.max(0, Math.min(10, base + bonus));
    }

    static int band(int score) { return score >= 9 ? 3 : score >= 7 ? 2 : score >= 5 ? 1 : 0; }

    static String theme(int a, int b, int score) {
        int lo = Math.min(a % 4, b % 4), hi = Math.max(a % 4, b % 4);
        return BAND_THEME[band(score)] + ": " + ELEMENT_NOUN[lo] + (lo == hi ? " on " : " & ") + ELEMENT_NOUN[hi];
    }

    static String elementSentence(int a, int b) {
        String ea = ELEMENTS[a % 4], eb = ELEMENTS[b % 4];
        if (a % 4 == b % 4) return "Both of you are " + ea + " signs, so you speak the same language.";
        int lo = Math.min(a % 4, b % 4), hi = Math.max(a % 4, b % 4);
        String how = switch (lo * 10 + hi) {
            case 2 -> "air fans the flame";
            case 13 -> "water brings the earth to life";
            case 1 -> "fire can scorch the earth";
            case 3 -> "water can put out the fire";
            case 12 -> "air passes over the earth without settling";
            default -> "air stirs up the water";
        };
        return ea + " meets " + eb + (relation(a, b) == 1 ? ", and they feed each other: " : ", an uneasy mix: ") + how + ".";
    }

    static String reading(String userName, int a, String friendName, int b, int score, LocalDate day) {
        return userName + ", your " + TRAITS[a] + " " + SIGNS[a] + " nature meets " + friendName + "'s "
                + TRAITS[b] + " " + SIGNS[b] + " spirit. You " + ANGLES[distance(a, b)] + ". "
                + elementSentence(a, b) + " " + BAND_ADVICE[band(score)] + " The day favours "
                + FOCUS[(day.getDayOfYear() + a + b) % FOCUS.length] + ". Compatibility: " + score + "/10.";
    }

    // ---- helpers ----

    /** Normalizes "M/d/yyyy" (or "M/d" when allowed) to "MM/dd/yyyy" / "MM/dd"; null if invalid. */
    static String parseDate(String s, boolean allowNoYear) {
        Matcher m = DATE.matcher(s.trim());
        if (!m.matches() || (m.group(3) == null && !allowNoYear)) return null;
        int mo = Integer.parseInt(m.group(1)), d = Integer.parseInt(m.group(2));
        try {
            if (m.group(3) == null) { MonthDay.of(mo, d); return String.format("%02d/%02d", mo, d); }
            int y = Integer.parseInt(m.group(3));
            LocalDate.of(y, mo, d);
            return String.format("%02d/%02d/%04d", mo, d, y);
        } catch (RuntimeException e) { return null; }
    }

    /** {month, day, year or 0} of a stored date. */
    static int[] dateParts(String s) {
        String[] p = s.split("/");
        return new int[]{Integer.parseInt(p[0]), Integer.parseInt(p[1]), p.length > 2 ? Integer.parseInt(p[2]) : 0};
    }

    static String parseGender(String g) {
        return switch (g.trim().toLowerCase(Locale.ROOT)) {
            case "m", "male" -> "M";
            case "f", "female" -> "F";
            default -> null;
        };
    }

    static Integer flag(String v) { return "0".equals(v) ? Integer.valueOf(0) : "1".equals(v) ? Integer.valueOf(1) : null; }

    static String text(Map<String, Part> f, String name) {
        Part p = f.get(name);
        if (p == null) return null;
        String t = p.text().trim();
        return t.isEmpty() ? null : t;
    }

    static String str(JsonObject o, String name) {
        JsonElement e = o.get(name);
        if (e == null || !e.isJsonPrimitive()) return null;
        String s = e.getAsString().trim();
        return s.isEmpty() ? null : s;
    }

    static String fbPicture(String fbId) { return "https://graph.facebook.com/" + fbId + "/picture?width=200&height=200"; }

    private String storeImage(Part p) {
        String id = String.valueOf(nextAvatarId++);
        avatars.put(id, new Image(p.contentType() != null ? p.contentType() : "application/octet-stream", p.data()));
        return url() + "/avatars/" + id;
    }

    /** Builds a JSON object from key/value pairs (String, Number, JsonElement or null values). */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            String k = (String) kv[i];
            Object v = kv[i + 1];
            if (v instanceof JsonElement e) o.add(k, e);
            else if (v instanceof Number n) o.addProperty(k, n);
            else o.addProperty(k, (String) v);
        }
        return o;
    }

    private static JsonObject success() { return obj("status", "success"); }
    private static JsonObject error(String msg) { return obj("status", "error", "error", msg); }
    private static JsonObject message(String msg) { return obj("status", "success", "message", msg); }
}
