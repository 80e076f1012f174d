/*
 * Stand-in server for local runs and tests. It stands in for every remote service the app calls:
 * TMDB v3 and v4 (with the sign-in approval page on www.themoviedb.org), OMDb, OpenSubtitles
 * (search and download), the app's streaming server, the metadata config and the image hosts
 * (TMDB images, YouTube thumbnails, gravatar: one plain placeholder PNG). It binds 127.0.0.1 only.
 * The app reaches it through the system property series.server = url(); the first path segment of
 * a request is the original host name, e.g. /api.themoviedb.org/3/movie/1001.
 * Every answer is computed from the request over the small data set in data.json (see its "_doc"),
 * kept in memory as Gson objects; POSTs change it, and tests may change it through data().
 */
package standin;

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

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.GZIPOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class StandInServer {
    /**
     * Six results make a page here, so a small data set still spans several pages, whereas TMDB
     * pages hold twenty results.
     */
    private static final int PAGE_SIZE = 6;
    private static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private static final List<String> IMAGE_HOSTS = Arrays.asList("image.tmdb.org", "img.youtube.com", "i.ytimg.com",
            "www.gravatar.com", "secure.gravatar.com");
    private static final List<String> PARTS = Arrays.asList("videos", "credits", "recommendations", "similar",
            "release_dates", "external_ids", "images");
    private static final List<String> INTERNAL = Arrays.asList("lists", "recommendations", "similar", "videos",
            "release_dates", "external_ids", "images", "omdb", "genre_ids", "seasons", "credits");
    /** A person's fields as cast rows and people pages list them. */
    private static final List<String> PERSON_KEYS = Arrays.asList("id", "name", "gender", "known_for_department", "popularity", "profile_path", "adult");

    private final HttpServer http;
    private final ExecutorService pool = Executors.newCachedThreadPool();
    private final JsonObject data;
    private final SecureRandom random = new SecureRandom();
    private byte[] png;

    private StandInServer(HttpServer http, JsonObject data) {
        this.http = http;
        this.data = data;
    }

    public static StandInServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        final StandInServer server = new StandInServer(http, loadData());
        http.createContext("/", server::handle);
        http.setExecutor(server.pool);
        http.start();
        return server;
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The live data root; changes show in later answers. */
    public JsonObject data() {
        return data;
    }

    public static void main(String[] args) throws Exception {
        StandInServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("Stand-in server at " + server.url());
        Thread.currentThread().join();
    }

    private static JsonObject loadData() throws IOException {
        InputStream in = StandInServer.class.getResourceAsStream("/standin/data.json");
        if (in == null) in = new FileInputStream("stubs/standin/data.json");
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    // ---- HTTP plumbing ----

    private static final class Req {
        boolean post;
        String[] seg;
        Map<String, String> query = new HashMap<>();
        Map<String, String> form = new HashMap<>();

        String q(String key) {
            return query.get(key);
        }
    }

    private static final class Reply {
        final int status;
        final String type;
        final byte[] body;

        Reply(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            Req req = new Req();
            req.post = ex.getRequestMethod().equalsIgnoreCase("POST");
            List<String> seg = new ArrayList<>();
            for (String s : ex.getRequestURI().getRawPath().split("/")) if (!s.isEmpty()) seg.add(decode(s));
            req.seg = seg.toArray(new String[0]);
            parseForm(ex.getRequestURI().getRawQuery(), req.query);
            String body = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8);
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.contains("json") && !body.trim().isEmpty()) {
                for (Map.Entry<String, JsonElement> e : JsonParser.parseString(body).getAsJsonObject().entrySet()) {
                    JsonElement v = e.getValue();
                    req.form.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
                }
            } else {
                parseForm(body, req.form);
            }
            synchronized (data) {
                reply = route(req);
            }
        } catch (Exception e) {
            reply = json(500, status(11, "Internal error: " + e, false));
        }
        try {
            ex.getResponseHeaders().set("Content-Type", reply.type);
            ex.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
            if (reply.body.length > 0) ex.getResponseBody().write(reply.body);
        } finally {
            ex.close();
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) != -1; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static String decode(String s) throws IOException {
        return URLDecoder.decode(s, "UTF-8");
    }

    private static void parseForm(String s, Map<String, String> into) throws IOException {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            if (i < 0) into.put(decode(pair), "");
            else into.put(decode(pair.substring(0, i)), decode(pair.substring(i + 1)));
        }
    }

    private static Reply json(int status, JsonElement body) {
        return new Reply(status, "application/json;charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static Reply ok(JsonElement body) {
        return json(200, body);
    }

    private static Reply html(int status, String title, String body) {
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                + title + "</h1>" + body + "</body></html>";
        return new Reply(status, "text/html;charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
    }

    private static JsonObject status(int code, String message, Boolean success) {
        JsonObject o = new JsonObject();
        if (success != null) o.addProperty("success", success);
        o.addProperty("status_code", code);
        o.addProperty("status_message", message);
        return o;
    }

    private static Reply notFound() {
        return json(404, status(34, "The resource you requested could not be found.", false));
    }

    private static Reply denied() {
        return json(401, status(3, "Authentication failed: You do not have permissions to access the service.", false));
    }

    private static String at(String[] a, int i) {
        return i < a.length ? a[i] : "";
    }

    private static String[] tail(String[] a, int from) {
        return Arrays.copyOfRange(a, Math.min(from, a.length), a.length);
    }

    // ---- routing ----

    private Reply route(Req r) throws IOException {
        String[] s = r.seg;
        if (s.length == 0) return omdb(r);
        String last = s[s.length - 1].toLowerCase(Locale.ROOT);
        if (IMAGE_HOSTS.contains(s[0]) || last.endsWith(".jpg") || last.endsWith(".jpeg") || last.endsWith(".png")) {
            return new Reply(200, "image/png", placeholder());
        }
        String[] p = tail(s, 1);
        switch (s[0]) {
            case "api.themoviedb.org":
                if (at(p, 0).equals("3")) return tmdb3(r, tail(p, 1));
                if (at(p, 0).equals("4")) return tmdb4(r, tail(p, 1));
                break;
            case "www.themoviedb.org":
                if (at(p, 0).equals("authenticate") && p.length >= 2) return approval(p[1], p.length == 3 && p[2].equals("allow"));
                break;
            case "www.omdbapi.com":
                return omdb(r);
            case "rest.opensubtitles.org":
                if (at(p, 0).equals("search")) return subtitleSearch(tail(p, 1));
                break;
            case "dl.opensubtitles.org":
                if (at(p, 0).equals("download") && p.length == 2) return subtitleFile(p[1]);
                break;
            case "streaming-server.example":
                if (at(p, 0).equals("api") && at(p, 1).equals("series2019")) return streaming(r, tail(p, 2));
                break;
            case "config.example":
                if (p.length == 2 && p[0].equals("series") && p[1].equals("metadata.json")) {
                    JsonElement meta = data.get("metadata");
                    if (meta == null || meta.isJsonNull()) return json(500, status(11, "No metadata configured.", false));
                    return ok(meta);
                }
                break;
            default:
                break;
        }
        return notFound();
    }

    private Reply tmdb3(Req r, String[] p) {
        String a = at(p, 0), b = at(p, 1), c = at(p, 2), d = at(p, 3);
        int n = p.length;
        if (a.equals("authentication") && n == 3 && b.equals("token") && c.equals("new")) {
            JsonObject o = new JsonObject();
            o.addProperty("success", true);
            o.addProperty("expires_at", expiresAt());
            o.addProperty("request_token", newRequestToken());
            return ok(o);
        }
        if (a.equals("authentication") && n == 3 && b.equals("session") && c.equals("new")) {
            JsonObject account = takeApprovedToken(r.q("request_token"));
            if (account == null) return json(401, status(17, "Session denied.", false));
            String sessionId = randomHex(20);
            data.getAsJsonObject("sessions").add(sessionId, account.get("id"));
            JsonObject o = new JsonObject();
            o.addProperty("success", true);
            o.addProperty("session_id", sessionId);
            return ok(o);
        }
        if (a.equals("account")) {
            JsonObject account = sessionAccount(r.q("session_id"));
            if (account == null) return denied();
            if (n == 1) return ok(publicAccount(account));
            if (n == 3 && r.post && (c.equals("favorite") || c.equals("watchlist"))) return updateAccountList(account, c, r);
            if (n == 4) {
                boolean listFirst = Arrays.asList("favorite", "watchlist", "rated").contains(c);
                List<JsonObject> items = accountTitles(account, listFirst ? c : d, listFirst ? d : c);
                if (items == null) return notFound();
                // Only the direction of sort_by counts: items keep their stored order, and .desc
                // reverses it. TMDB sorts these account lists by when each entry was added.
                String sort = r.q("sort_by");
                if (sort != null && sort.endsWith(".desc")) Collections.reverse(items);
                return ok(page(items, r));
            }
        }
        if ((a.equals("movie") || a.equals("tv")) && n >= 2) {
            if (n == 2 && !b.matches("\\d+")) return category(a, b, r);
            JsonObject t = title(a, b);
            if (t == null) return notFound();
            if (n == 2) return ok(detail(a, t, r.q("append_to_response")));
            if (n == 3 && c.equals("account_states")) {
                JsonObject account = sessionAccount(r.q("session_id"));
                return account == null ? denied() : ok(accountStates(account, a, b));
            }
            if (n == 3 && c.equals("rating") && r.post) return rate(r, a, b);
            if (n == 3 && PARTS.contains(c)) return ok(part(a, t, c));
            if (n == 4 && a.equals("tv") && c.equals("season")) return season(t, d);
        }
        if (a.equals("trending") && n == 3) {
            if (!b.equals("movie") && !b.equals("tv") && !b.equals("all")) return notFound();
            if (!c.equals("day") && !c.equals("week")) return notFound();
            // Here "day" lists only titles tagged trending_day and "week" lists every title, both
            // ranked by popularity. TMDB ranks trending titles from recent activity, and its "all"
            // list also holds people, which are left out here.
            List<JsonObject> items = new ArrayList<>();
            for (String type : b.equals("all") ? Arrays.asList("movie", "tv") : Collections.singletonList(b)) {
                items.addAll(tagged(type, c.equals("day") ? "trending_day" : null));
            }
            return ok(page(sortDesc(items, "popularity"), r));
        }
        // Only with_genres and page are read, and results always come by popularity, whereas
        // TMDB's discover also honours sort_by and many other filters.
        if (a.equals("discover") && n == 2 && (b.equals("movie") || b.equals("tv"))) return ok(page(discover(b, r.q("with_genres")), r));
        if (a.equals("search") && n == 2) {
            String query = r.q("query") == null ? "" : r.q("query").toLowerCase(Locale.ROOT);
            List<JsonObject> items = new ArrayList<>();
            if (b.equals("person")) {
                for (JsonObject person : list("people")) {
                    if (!query.isEmpty() && str(person, "name").toLowerCase(Locale.ROOT).contains(query)) items.add(person);
                }
                return ok(peoplePage(items, r));
            }
            if (!b.equals("movie") && !b.equals("tv")) return notFound();
            for (JsonObject t : tagged(b, null)) {
                String text = (str(t, "title") + "\n" + str(t, "name") + "\n" + str(t, "original_title") + "\n"
                        + str(t, "original_name")).toLowerCase(Locale.ROOT);
                if (!query.isEmpty() && text.contains(query)) items.add(t);
            }
            return ok(page(sortDesc(items, "popularity"), r));
        }
        if (a.equals("collection") && n == 2) {
            JsonObject col = byId(list("collections"), b);
            if (col == null) return notFound();
            JsonObject o = col.deepCopy();
            JsonArray parts = new JsonArray();
            for (JsonElement id : col.getAsJsonArray("parts")) {
                JsonObject t = title("movie", id.getAsString());
                if (t != null) parts.add(summary("movie", t));
            }
            o.add("parts", parts);
            return ok(o);
        }
        if (a.equals("genre") && n == 3 && c.equals("list") && data.getAsJsonObject("genres").has(b)) {
            JsonObject o = new JsonObject();
            o.add("genres", data.getAsJsonObject("genres").get(b));
            return ok(o);
        }
        if (a.equals("person") && n >= 2) {
            if (n == 2 && b.equals("popular")) return ok(peoplePage(sortDesc(list("people"), "popularity"), r));
            JsonObject person = byId(list("people"), b);
            if (person == null) return notFound();
            if (n == 2) return ok(strip(person));
            if (n == 3 && c.equals("external_ids")) {
                JsonObject o = person.getAsJsonObject("external_ids").deepCopy();
                o.add("id", person.get("id"));
                return ok(o);
            }
            if (n == 3 && c.equals("images")) {
                JsonObject o = new JsonObject();
                o.add("id", person.get("id"));
                o.add("profiles", imageList(person.getAsJsonArray("images"), 1000, 1500));
                return ok(o);
            }
            if (n == 3 && (c.equals("movie_credits") || c.equals("tv_credits"))) return ok(personCredits(person, c.startsWith("movie") ? "movie" : "tv"));
        }
        return notFound();
    }

    private Reply tmdb4(Req r, String[] p) {
        String a = at(p, 0), b = at(p, 1), c = at(p, 2), d = at(p, 3);
        int n = p.length;
        if (a.equals("auth") && n == 2 && r.post && b.equals("request_token")) {
            JsonObject o = status(1, "Success.", true);
            o.addProperty("request_token", newRequestToken());
            return ok(o);
        }
        if (a.equals("auth") && n == 2 && r.post && b.equals("access_token")) {
            JsonObject account = takeApprovedToken(r.form.get("request_token"));
            if (account == null) return json(401, status(17, "Session denied.", false));
            JsonObject o = status(1, "Success.", true);
            o.addProperty("access_token", randomHex(32));
            o.add("account_id", account.get("account_object_id"));
            return ok(o);
        }
        if (a.equals("account") && n >= 3) {
            JsonObject account = null;
            for (JsonObject acc : list("accounts")) if (str(acc, "account_object_id").equals(b)) account = acc;
            if (account == null) return notFound();
            if (n == 3 && c.equals("lists")) {
                List<JsonObject> lists = new ArrayList<>();
                for (JsonObject l : list("lists")) if (str(l, "account_object_id").equals(b)) lists.add(listSummary(l));
                return ok(page(lists, r));
            }
            if (n == 4 && (c.equals("recommendations") || d.equals("recommendations"))) {
                String type = c.equals("recommendations") ? d : c;
                type = type.startsWith("movie") ? "movie" : type;
                if (!type.equals("movie") && !type.equals("tv")) return notFound();
                return ok(page(recommendationsFor(account, type), r));
            }
        }
        if (a.equals("list") && n == 2) {
            JsonObject l = byId(list("lists"), b);
            if (l == null) return notFound();
            List<JsonObject> items = listItems(l);
            JsonObject o = listSummary(l);
            o.remove("number_of_items");
            JsonObject createdBy = new JsonObject();
            for (JsonObject acc : list("accounts")) {
                if (str(acc, "account_object_id").equals(str(l, "account_object_id"))) {
                    createdBy.add("id", acc.get("account_object_id"));
                    createdBy.add("username", acc.get("username"));
                    createdBy.add("name", acc.get("name"));
                }
            }
            o.add("created_by", createdBy);
            JsonObject pg = page(items, r);
            for (Map.Entry<String, JsonElement> e : pg.entrySet()) o.add(e.getKey(), e.getValue());
            return ok(o);
        }
        return notFound();
    }

    // ---- data helpers ----

    private List<JsonObject> list(String key) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray(key)) out.add(e.getAsJsonObject());
        return out;
    }

    private static JsonObject byId(List<JsonObject> items, String id) {
        for (JsonObject o : items) if (o.get("id").getAsString().equals(id)) return o;
        return null;
    }

    private JsonObject title(String type, String id) {
        return byId(list(type.equals("movie") ? "movies" : "series"), id);
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static double num(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsDouble();
    }

    private static List<JsonObject> sortDesc(List<JsonObject> items, final String key) {
        List<JsonObject> out = new ArrayList<>(items);
        out.sort((x, y) -> Double.compare(num(y, key), num(x, key)));
        return out;
    }

    /** Titles of a type; with a tag, only those whose "lists" field names it. */
    private List<JsonObject> tagged(String type, String tag) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : list(type.equals("movie") ? "movies" : "series")) {
            if (tag == null || t.getAsJsonArray("lists").contains(new JsonPrimitive(tag))) out.add(t);
        }
        return out;
    }

    private Reply category(String type, String name, Req r) {
        if (name.equals("popular")) return ok(page(sortDesc(tagged(type, null), "popularity"), r));
        if (name.equals("top_rated")) return ok(page(sortDesc(tagged(type, null), "vote_average"), r));
        List<String> tags = type.equals("movie") ? Arrays.asList("now_playing", "upcoming") : Arrays.asList("airing_today", "on_the_air");
        if (!tags.contains(name)) return notFound();
        return ok(page(sortDesc(tagged(type, name), "popularity"), r));
    }

    /** with_genres: comma = every genre, pipe = any of them. */
    private List<JsonObject> discover(String type, String genres) {
        List<JsonObject> out = new ArrayList<>();
        boolean any = genres != null && genres.contains("|");
        for (JsonObject t : sortDesc(tagged(type, null), "popularity")) {
            boolean match = !any;
            if (genres != null && !genres.trim().isEmpty()) {
                for (String g : genres.split("[,|]")) {
                    boolean has = t.getAsJsonArray("genre_ids").contains(new JsonPrimitive(Integer.parseInt(g.trim())));
                    match = any ? match || has : match && has;
                }
            }
            if (match) out.add(t);
        }
        return out;
    }

    /** One page of titles (raw data objects become summaries; built objects pass as they are). */
    private JsonObject page(List<JsonObject> items, Req r) {
        int page = 1;
        try {
            if (r != null && r.q("page") != null) page = Math.max(1, Integer.parseInt(r.q("page")));
        } catch (NumberFormatException ignored) {
        }
        JsonArray results = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(items.size(), page * PAGE_SIZE); i++) {
            JsonObject t = items.get(i);
            results.add(t.has("lists") ? summary(t.has("title") ? "movie" : "tv", t) : t);
        }
        JsonObject o = new JsonObject();
        o.addProperty("page", page);
        o.add("results", results);
        o.addProperty("total_pages", Math.max(1, (items.size() + PAGE_SIZE - 1) / PAGE_SIZE));
        o.addProperty("total_results", items.size());
        return o;
    }

    private JsonObject summary(String type, JsonObject t) {
        JsonObject o = new JsonObject();
        List<String> keys = type.equals("movie")
                ? Arrays.asList("adult", "backdrop_path", "genre_ids", "id", "original_language", "original_title", "overview",
                "popularity", "poster_path", "release_date", "title", "video", "vote_average", "vote_count")
                : Arrays.asList("backdrop_path", "first_air_date", "genre_ids", "id", "name", "origin_country", "original_language",
                "original_name", "overview", "popularity", "poster_path", "vote_average", "vote_count");
        for (String k : keys) if (t.has(k)) o.add(k, t.get(k).deepCopy());
        // Every summary carries media_type here, whereas TMDB includes it only in mixed lists such
        // as trending and multi search.
        o.addProperty("media_type", type);
        return o;
    }

    private JsonObject strip(JsonObject t) {
        JsonObject o = t.deepCopy();
        for (String k : INTERNAL) o.remove(k);
        return o;
    }

    private JsonObject detail(String type, JsonObject t, String append) {
        JsonObject o = strip(t);
        JsonArray genres = new JsonArray();
        for (JsonElement g : data.getAsJsonObject("genres").getAsJsonArray(type)) {
            if (t.getAsJsonArray("genre_ids").contains(g.getAsJsonObject().get("id"))) genres.add(g);
        }
        o.add("genres", genres);
        if (type.equals("movie")) {
            JsonElement col = JsonNull.INSTANCE;
            for (JsonObject c : list("collections")) {
                if (c.getAsJsonArray("parts").contains(t.get("id"))) {
                    JsonObject ref = new JsonObject();
                    for (String k : Arrays.asList("id", "name", "poster_path", "backdrop_path")) ref.add(k, c.get(k));
                    col = ref;
                }
            }
            o.add("belongs_to_collection", col);
        } else {
            JsonArray seasons = new JsonArray();
            int episodes = 0, numbered = 0;
            for (JsonElement e : t.getAsJsonArray("seasons")) {
                JsonObject season = e.getAsJsonObject().deepCopy();
                int count = season.getAsJsonArray("episodes").size();
                // As the service counts: season 0 (specials) is listed but not counted.
                if (num(season, "season_number") != 0) {
                    episodes += count;
                    numbered++;
                }
                season.remove("episodes");
                season.addProperty("episode_count", count);
                seasons.add(season);
            }
            o.add("seasons", seasons);
            o.addProperty("number_of_seasons", numbered);
            o.addProperty("number_of_episodes", episodes);
            JsonArray createdBy = new JsonArray();
            for (JsonElement crew : credits("tv", t).getAsJsonArray("crew")) {
                if (str(crew.getAsJsonObject(), "job").equals("Creator")) createdBy.add(crew);
            }
            o.add("created_by", createdBy);
        }
        if (append != null) {
            for (String name : append.split(",")) if (PARTS.contains(name.trim())) o.add(name.trim(), part(type, t, name.trim()));
        }
        return o;
    }

    private JsonObject part(String type, JsonObject t, String name) {
        JsonObject o = new JsonObject();
        switch (name) {
            case "credits":
                return credits(type, t);
            case "images":
                o.add("id", t.get("id"));
                o.add("backdrops", imageList(t.getAsJsonObject("images").getAsJsonArray("backdrops"), 1920, 1080));
                o.add("posters", imageList(t.getAsJsonObject("images").getAsJsonArray("posters"), 1000, 1500));
                return o;
            case "videos":
                JsonArray videos = new JsonArray();
                for (JsonElement v : t.getAsJsonArray("videos")) {
                    JsonObject video = v.getAsJsonObject().deepCopy();
                    // Here the video's id repeats its YouTube key, and language, country and size
                    // are fixed at en, US and 1080 for every video. TMDB gives each video an id of
                    // its own and reports each video's own language, country and size.
                    video.add("id", video.get("key"));
                    video.addProperty("iso_639_1", "en");
                    video.addProperty("iso_3166_1", "US");
                    video.addProperty("size", 1080);
                    videos.add(video);
                }
                o.add("id", t.get("id"));
                o.add("results", videos);
                return o;
            case "recommendations":
            case "similar":
                List<JsonObject> items = new ArrayList<>();
                for (JsonElement id : t.getAsJsonArray(name)) {
                    JsonObject other = title(type, id.getAsString());
                    if (other != null) items.add(other);
                }
                // This is always page one, so at most six titles, whatever page the request names,
                // whereas TMDB pages recommendations and similar titles like any other list.
                return page(items, null);
            case "release_dates":
                o.add("id", t.get("id"));
                o.add("results", t.has("release_dates") ? t.get("release_dates") : new JsonArray());
                return o;
            default: // external_ids
                o = t.getAsJsonObject("external_ids").deepCopy();
                o.add("id", t.get("id"));
                if (t.has("imdb_id")) o.add("imdb_id", t.get("imdb_id"));
                return o;
        }
    }

    private static JsonArray imageList(JsonArray paths, int width, int height) {
        JsonArray out = new JsonArray();
        for (JsonElement path : paths) {
            // Every image gets the given width and height, a vote average of 5.3, two votes and no
            // language, whereas TMDB reports each image's own size, votes and language.
            JsonObject img = new JsonObject();
            img.add("file_path", path);
            img.addProperty("width", width);
            img.addProperty("height", height);
            img.addProperty("aspect_ratio", Math.round(1000.0 * width / height) / 1000.0);
            img.add("iso_639_1", JsonNull.INSTANCE);
            img.addProperty("vote_average", 5.3);
            img.addProperty("vote_count", 2);
            out.add(img);
        }
        return out;
    }

    /** Cast and crew of a title, gathered from the people's credits. */
    private JsonObject credits(String type, JsonObject t) {
        JsonArray cast = new JsonArray(), crew = new JsonArray();
        for (JsonObject person : list("people")) {
            for (JsonElement e : person.getAsJsonArray("credits")) {
                JsonObject credit = e.getAsJsonObject();
                if (!str(credit, "media_type").equals(type) || !str(credit, "id").equals(str(t, "id"))) continue;
                JsonObject o = new JsonObject();
                for (String k : PERSON_KEYS) {
                    o.add(k, person.get(k));
                }
                o.add("original_name", person.get("name"));
                // credit_id is built from the person id, the title id and the running count of
                // rows; for example, person 7 on title 1001 with two rows already made gives
                // c7x1001x2. TMDB's credit ids are opaque ids of its own.
                o.addProperty("credit_id", "c" + str(person, "id") + "x" + str(t, "id") + "x" + (cast.size() + crew.size()));
                if (credit.has("character")) {
                    o.add("character", credit.get("character"));
                    // order is the row's place in the people order of data.json, whereas TMDB's
                    // order follows the title's billing.
                    o.addProperty("order", cast.size());
                    cast.add(o);
                } else {
                    o.add("job", credit.get("job"));
                    o.add("department", credit.get("department"));
                    crew.add(o);
                }
            }
        }
        JsonObject o = new JsonObject();
        o.add("id", t.get("id"));
        o.add("cast", cast);
        o.add("crew", crew);
        return o;
    }

    private JsonObject personCredits(JsonObject person, String type) {
        JsonArray cast = new JsonArray(), crew = new JsonArray();
        for (JsonElement e : person.getAsJsonArray("credits")) {
            JsonObject credit = e.getAsJsonObject();
            JsonObject t = title(type, str(credit, "id"));
            if (!str(credit, "media_type").equals(type) || t == null) continue;
            JsonObject o = summary(type, t);
            o.addProperty("credit_id", "c" + str(person, "id") + "x" + str(t, "id"));
            if (credit.has("character")) {
                o.add("character", credit.get("character"));
                // Every cast member gets the series' whole episode count, with season 0 left out,
                // whereas TMDB counts only the episodes the person appeared in.
                if (type.equals("tv")) o.addProperty("episode_count", detail("tv", t, null).get("number_of_episodes").getAsInt());
                cast.add(o);
            } else {
                o.add("job", credit.get("job"));
                o.add("department", credit.get("department"));
                crew.add(o);
            }
        }
        JsonObject o = new JsonObject();
        o.add("id", person.get("id"));
        o.add("cast", cast);
        o.add("crew", crew);
        return o;
    }

    private JsonObject peoplePage(List<JsonObject> people, Req r) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject person : people) {
            JsonObject o = new JsonObject();
            for (String k : PERSON_KEYS) {
                o.add(k, person.get(k));
            }
            List<JsonObject> known = new ArrayList<>();
            for (String type : Arrays.asList("movie", "tv")) {
                for (JsonElement c : personCredits(person, type).getAsJsonArray("cast")) known.add(c.getAsJsonObject());
            }
            JsonArray knownFor = new JsonArray();
            for (JsonObject k : sortDesc(known, "popularity").subList(0, Math.min(3, known.size()))) {
                k.remove("credit_id");
                k.remove("character");
                k.remove("episode_count");
                knownFor.add(k);
            }
            o.add("known_for", knownFor);
            items.add(o);
        }
        return page(items, r);
    }

    private Reply season(JsonObject series, String number) {
        for (JsonElement e : series.getAsJsonArray("seasons")) {
            JsonObject season = e.getAsJsonObject();
            if (!str(season, "season_number").equals(number)) continue;
            JsonObject o = season.deepCopy();
            for (JsonElement ep : o.getAsJsonArray("episodes")) {
                JsonObject episode = ep.getAsJsonObject();
                episode.add("season_number", season.get("season_number"));
                episode.add("show_id", series.get("id"));
                // Episodes get empty crew and guest_stars lists, whereas TMDB fills both.
                episode.add("crew", new JsonArray());
                episode.add("guest_stars", new JsonArray());
            }
            return ok(o);
        }
        return notFound();
    }

    // ---- account and sign-in ----

    private String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    private static String expiresAt() {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss 'UTC'", Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        // expires_at is stamped one hour ahead but never checked, so a request token here stays
        // valid until it is used, whereas TMDB rejects a request token once it has expired.
        return f.format(new Date(System.currentTimeMillis() + 60 * 60 * 1000L));
    }

    private String newRequestToken() {
        String token = randomHex(20);
        JsonObject state = new JsonObject();
        state.addProperty("approved", false);
        data.getAsJsonObject("request_tokens").add(token, state);
        return token;
    }

    /** The account that approved the token (the token is used up), or null. */
    private JsonObject takeApprovedToken(String token) {
        JsonObject tokens = data.getAsJsonObject("request_tokens");
        if (token == null || !tokens.has(token) || !tokens.getAsJsonObject(token).get("approved").getAsBoolean()) return null;
        String accountId = tokens.getAsJsonObject(token).get("account_id").getAsString();
        tokens.remove(token);
        return byId(list("accounts"), accountId);
    }

    private Reply approval(String token, boolean allow) {
        JsonObject tokens = data.getAsJsonObject("request_tokens");
        if (!tokens.has(token)) return html(404, "Unknown request token", "<p>This request token was not issued or is already used.</p>");
        // The first account in data.json always does the approving, whereas on TMDB the approval
        // goes to whichever user is signed in on the site.
        JsonObject account = list("accounts").get(0);
        if (allow) {
            tokens.getAsJsonObject(token).addProperty("approved", true);
            tokens.getAsJsonObject(token).add("account_id", account.get("id"));
            return html(200, "Approved", "<p>The request token " + token + " is approved for " + str(account, "username") + ".</p>");
        }
        return html(200, "Approve sign-in", "<p>An application asks to use the account " + str(account, "username")
                + ".</p><p><a id=\"allow\" href=\"/www.themoviedb.org/authenticate/" + token + "/allow\">Approve</a></p>");
    }

    private JsonObject sessionAccount(String sessionId) {
        JsonObject sessions = data.getAsJsonObject("sessions");
        if (sessionId == null || !sessions.has(sessionId)) return null;
        return byId(list("accounts"), sessions.get(sessionId).getAsString());
    }

    private static JsonObject publicAccount(JsonObject account) {
        JsonObject o = new JsonObject();
        for (String k : Arrays.asList("avatar", "id", "iso_639_1", "iso_3166_1", "name", "include_adult", "username")) o.add(k, account.get(k));
        return o;
    }

    private static String mediaType(String type) {
        return type.equals("movies") || type.equals("movie") ? "movie" : type.equals("tv") ? "tv" : null;
    }

    private static int indexOf(JsonArray ids, String id) {
        for (int i = 0; i < ids.size(); i++) if (ids.get(i).getAsString().equals(id)) return i;
        return -1;
    }

    private List<JsonObject> accountTitles(JsonObject account, String listName, String type) {
        String media = mediaType(type);
        if (media == null || !account.has(listName)) return null;
        List<JsonObject> out = new ArrayList<>();
        if (listName.equals("rated")) {
            for (Map.Entry<String, JsonElement> e : account.getAsJsonObject("rated").getAsJsonObject(media).entrySet()) {
                JsonObject t = title(media, e.getKey());
                if (t == null) continue;
                JsonObject o = summary(media, t);
                o.add("rating", e.getValue());
                out.add(o);
            }
        } else {
            for (JsonElement id : account.getAsJsonObject(listName).getAsJsonArray(media)) {
                JsonObject t = title(media, id.getAsString());
                if (t != null) out.add(summary(media, t));
            }
        }
        return out;
    }

    private Reply updateAccountList(JsonObject account, String listName, Req r) {
        String media = r.form.get("media_type") == null ? null : mediaType(r.form.get("media_type"));
        String id = r.form.get("media_id");
        if (media == null || id == null || r.form.get(listName) == null) {
            return json(400, status(5, "Invalid parameters: Your request parameters are incorrect.", false));
        }
        if (title(media, id) == null) return notFound();
        JsonArray ids = account.getAsJsonObject(listName).getAsJsonArray(media);
        int at = indexOf(ids, id);
        if (Boolean.parseBoolean(r.form.get(listName))) {
            if (at >= 0) return ok(status(12, "The item/record was updated successfully.", true));
            ids.add(Long.parseLong(id));
            return json(201, status(1, "Success.", true));
        }
        if (at >= 0) ids.remove(at);
        return ok(status(13, "The item/record was deleted successfully.", true));
    }

    private JsonObject accountStates(JsonObject account, String type, String id) {
        JsonObject o = new JsonObject();
        o.addProperty("id", Long.parseLong(id));
        o.addProperty("favorite", indexOf(account.getAsJsonObject("favorite").getAsJsonArray(type), id) >= 0);
        JsonObject rated = account.getAsJsonObject("rated").getAsJsonObject(type);
        if (rated.has(id)) {
            JsonObject value = new JsonObject();
            value.add("value", rated.get(id));
            o.add("rated", value);
        } else {
            o.addProperty("rated", false);
        }
        o.addProperty("watchlist", indexOf(account.getAsJsonObject("watchlist").getAsJsonArray(type), id) >= 0);
        return o;
    }

    private Reply rate(Req r, String type, String id) {
        JsonObject account = sessionAccount(r.q("session_id"));
        if (account == null) return denied();
        double value;
        try {
            value = Double.parseDouble(r.form.get("value"));
        } catch (RuntimeException e) {
            return json(400, status(18, "Value invalid: Values must be a multiple of 0.50.", false));
        }
        if (value < 0.5 || value > 10 || value * 2 != Math.floor(value * 2)) {
            return json(400, status(18, "Value invalid: Values must be a multiple of 0.50 between 0.5 and 10.0.", false));
        }
        JsonObject rated = account.getAsJsonObject("rated").getAsJsonObject(type);
        boolean updated = rated.has(id);
        rated.addProperty(id, value);
        return updated ? ok(status(12, "The item/record was updated successfully.", true)) : json(201, status(1, "Success.", true));
    }

    /** Titles recommended by those in the account's lists, without the listed ones themselves. */
    private List<JsonObject> recommendationsFor(JsonObject account, String type) {
        Set<String> own = new LinkedHashSet<>();
        for (String listName : Arrays.asList("favorite", "watchlist")) {
            for (JsonElement id : account.getAsJsonObject(listName).getAsJsonArray(type)) own.add(id.getAsString());
        }
        own.addAll(account.getAsJsonObject("rated").getAsJsonObject(type).keySet());
        Set<String> recommended = new LinkedHashSet<>();
        for (String id : own) {
            JsonObject t = title(type, id);
            if (t != null) for (JsonElement rec : t.getAsJsonArray("recommendations")) recommended.add(rec.getAsString());
        }
        recommended.removeAll(own);
        List<JsonObject> out = new ArrayList<>();
        for (String id : recommended) {
            JsonObject t = title(type, id);
            if (t != null) out.add(t);
        }
        return out;
    }

    private List<JsonObject> listItems(JsonObject l) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : l.getAsJsonArray("items")) {
            String type = str(e.getAsJsonObject(), "media_type");
            JsonObject t = title(type, str(e.getAsJsonObject(), "id"));
            if (t != null) out.add(summary(type, t));
        }
        return out;
    }

    private JsonObject listSummary(JsonObject l) {
        JsonObject o = new JsonObject();
        for (String k : Arrays.asList("id", "name", "description", "backdrop_path", "poster_path", "public", "iso_639_1")) o.add(k, l.get(k));
        double votes = 0;
        int runtime = 0;
        long revenue = 0;
        List<JsonObject> items = listItems(l);
        for (JsonElement e : l.getAsJsonArray("items")) {
            JsonObject t = title(str(e.getAsJsonObject(), "media_type"), str(e.getAsJsonObject(), "id"));
            if (t == null) continue;
            votes += num(t, "vote_average");
            runtime += (int) num(t, "runtime");
            revenue += (long) num(t, "revenue");
        }
        o.addProperty("average_rating", items.isEmpty() ? 0 : Math.round(votes / items.size() * 1000) / 1000.0);
        o.addProperty("runtime", runtime);
        o.addProperty("revenue", revenue);
        o.addProperty("number_of_items", items.size());
        // sort_by is always reported as original_order.asc, whereas TMDB reports the sort order
        // set on the list.
        o.addProperty("sort_by", "original_order.asc");
        return o;
    }

    // ---- OMDb ----

    private Reply omdb(Req r) {
        if (r.q("apikey") == null || r.q("apikey").isEmpty()) {
            JsonObject o = new JsonObject();
            o.addProperty("Response", "False");
            o.addProperty("Error", "No API key provided.");
            return json(401, o);
        }
        String imdb = r.q("i") == null ? "" : r.q("i");
        for (String type : Arrays.asList("movie", "tv")) {
            for (JsonObject t : tagged(type, null)) {
                JsonElement ids = type.equals("movie") ? t : t.get("external_ids");
                String id = ids instanceof JsonObject ? str((JsonObject) ids, "imdb_id") : "";
                // OMDb holds only the titles that have an omdb record; any other id is unknown.
                if (!id.isEmpty() && id.equalsIgnoreCase(imdb) && t.get("omdb") instanceof JsonObject) {
                    return ok(omdbRecord(type, t, id));
                }
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("Response", "False");
        o.addProperty("Error", "Incorrect IMDb ID.");
        return ok(o);
    }

    private JsonObject omdbRecord(String type, JsonObject t, String imdbId) {
        JsonObject d = detail(type, t, "credits");
        JsonObject extra = t.getAsJsonObject("omdb");
        boolean movie = type.equals("movie");
        String date = movie ? str(t, "release_date") : str(t, "first_air_date");
        List<String> genres = new ArrayList<>(), directors = new ArrayList<>(), writers = new ArrayList<>(), actors = new ArrayList<>();
        for (JsonElement g : d.getAsJsonArray("genres")) genres.add(str(g.getAsJsonObject(), "name"));
        for (JsonElement c : d.getAsJsonObject("credits").getAsJsonArray("crew")) {
            JsonObject crew = c.getAsJsonObject();
            if (str(crew, "job").equals("Director")) directors.add(str(crew, "name"));
            if (str(crew, "department").equals("Writing")) writers.add(str(crew, "name"));
        }
        for (JsonElement c : d.getAsJsonObject("credits").getAsJsonArray("cast")) actors.add(str(c.getAsJsonObject(), "name"));
        JsonObject o = new JsonObject();
        o.addProperty("Title", movie ? str(t, "title") : str(t, "name"));
        o.addProperty("Year", date.length() < 4 ? "N/A" : movie ? date.substring(0, 4)
                : date.substring(0, 4) + "\u2013" + (t.get("in_production").getAsBoolean() ? "" : str(t, "last_air_date").substring(0, 4)));
        o.add("Rated", extra.get("Rated"));
        o.addProperty("Released", date.isEmpty() ? "N/A" : date);
        int runtime = movie ? (int) num(t, "runtime") : t.getAsJsonArray("episode_run_time").get(0).getAsInt();
        o.addProperty("Runtime", runtime == 0 ? "N/A" : runtime + " min");
        o.addProperty("Genre", String.join(", ", genres));
        o.addProperty("Director", directors.isEmpty() ? "N/A" : String.join(", ", directors));
        o.addProperty("Writer", writers.isEmpty() ? "N/A" : String.join(", ", writers));
        o.addProperty("Actors", actors.isEmpty() ? "N/A" : String.join(", ", actors));
        o.add("Plot", t.get("overview"));
        // Language and Country are fixed for every title, whereas OMDb reports each title's own.
        o.addProperty("Language", "English");
        o.addProperty("Country", "United States");
        o.add("Awards", extra.get("Awards"));
        // The poster link points back at this server's image route, which always answers with the
        // placeholder PNG, whereas OMDb gives a poster link of its own.
        o.addProperty("Poster", url() + "/image.tmdb.org/t/p/w300" + str(t, "poster_path"));
        JsonArray ratings = new JsonArray();
        JsonObject imdbRating = new JsonObject();
        imdbRating.addProperty("Source", "Internet Movie Database");
        // The IMDb rating and the vote count come from the title's TMDB vote_average and
        // vote_count, so a vote_average of 7.5 gives "7.5/10" here, whereas OMDb reports IMDb's
        // own figures.
        imdbRating.addProperty("Value", num(t, "vote_average") + "/10");
        ratings.add(imdbRating);
        ratings.addAll(extra.getAsJsonArray("Ratings"));
        o.add("Ratings", ratings);
        o.addProperty("imdbRating", String.valueOf(num(t, "vote_average")));
        o.addProperty("imdbVotes", str(t, "vote_count"));
        o.addProperty("imdbID", imdbId);
        o.addProperty("Type", movie ? "movie" : "series");
        if (!movie) o.add("totalSeasons", new JsonPrimitive(String.valueOf(d.get("number_of_seasons").getAsInt())));
        o.addProperty("Response", "True");
        return o;
    }

    // ---- OpenSubtitles ----

    private Reply subtitleSearch(String[] p) {
        Map<String, String> keys = new HashMap<>();
        for (String s : p) {
            int i = s.indexOf('-');
            if (i < 0) return notFound();
            keys.put(s.substring(0, i), s.substring(i + 1));
        }
        if (!keys.containsKey("imdbid")) return notFound();
        long imdb = Long.parseLong(keys.get("imdbid").replace("tt", ""));
        String lang = keys.containsKey("sublanguageid") ? keys.get("sublanguageid") : "all";
        JsonArray out = new JsonArray();
        for (JsonObject sub : list("subtitles")) {
            if (Long.parseLong(str(sub, "imdb_id").replace("tt", "")) != imdb) continue;
            if (!lang.equals("all") && !Arrays.asList(lang.split(",")).contains(str(sub, "lang"))) continue;
            if (keys.containsKey("season") && !str(sub, "season").equals(keys.get("season"))) continue;
            if (keys.containsKey("episode") && !str(sub, "episode").equals(keys.get("episode"))) continue;
            JsonObject o = new JsonObject();
            o.add("IDSubtitleFile", sub.get("IDSubtitleFile"));
            o.add("SubFileName", sub.get("SubFileName"));
            o.add("SubLanguageID", sub.get("lang"));
            o.add("LanguageName", sub.get("LanguageName"));
            o.addProperty("ISO639", str(sub, "lang").substring(0, 2));
            // Format and encoding are always srt and UTF-8, whereas OpenSubtitles reports each
            // file's own.
            o.addProperty("SubFormat", "srt");
            o.addProperty("SubEncoding", "UTF-8");
            o.addProperty("IDMovieImdb", String.valueOf(imdb));
            o.addProperty("SeriesSeason", str(sub, "season").isEmpty() ? "0" : str(sub, "season"));
            o.addProperty("SeriesEpisode", str(sub, "episode").isEmpty() ? "0" : str(sub, "episode"));
            o.addProperty("ZipDownloadLink", url() + "/dl.opensubtitles.org/download/" + str(sub, "IDSubtitleFile") + ".zip");
            o.addProperty("SubDownloadLink", url() + "/dl.opensubtitles.org/download/" + str(sub, "IDSubtitleFile") + ".gz");
            out.add(o);
        }
        return ok(out);
    }

    /** {id}.zip: a zip holding the .srt (what the player unzips); {id}.gz: the gzipped .srt. */
    private Reply subtitleFile(String file) throws IOException {
        boolean zip = file.endsWith(".zip");
        JsonObject sub = null;
        for (JsonObject s : list("subtitles")) if (file.equals(str(s, "IDSubtitleFile") + (zip ? ".zip" : ".gz"))) sub = s;
        if (sub == null) return notFound();
        StringBuilder srt = new StringBuilder();
        int n = 1;
        for (JsonElement e : sub.getAsJsonArray("cues")) {
            JsonArray cue = e.getAsJsonArray();
            srt.append(n++).append("\r\n").append(srtTime(cue.get(0).getAsDouble())).append(" --> ")
                    .append(srtTime(cue.get(1).getAsDouble())).append("\r\n").append(cue.get(2).getAsString()).append("\r\n\r\n");
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        if (zip) {
            try (ZipOutputStream out = new ZipOutputStream(bytes)) {
                out.putNextEntry(new ZipEntry(str(sub, "SubFileName")));
                out.write(srt.toString().getBytes(StandardCharsets.UTF_8));
                out.closeEntry();
            }
        } else {
            try (OutputStream out = new GZIPOutputStream(bytes)) {
                out.write(srt.toString().getBytes(StandardCharsets.UTF_8));
            }
        }
        return new Reply(200, zip ? "application/zip" : "application/x-gzip", bytes.toByteArray());
    }

    private static String srtTime(double seconds) {
        long ms = Math.round(seconds * 1000);
        return String.format(Locale.ROOT, "%02d:%02d:%02d,%03d", ms / 3600000, ms / 60000 % 60, ms / 1000 % 60, ms % 1000);
    }

    // ---- streaming server ----

    private Reply streaming(Req r, String[] p) {
        String a = at(p, 0), b = at(p, 1);
        if (!r.post && p.length >= 2 && (b.equals("tmdb") || b.equals("imdb"))) {
            String id = p.length == 3 ? p[2] : r.q("id");
            for (JsonObject s : list("streams")) {
                if (!str(s, "media_type").equals(a) || !str(s, b + "_id").equals(id)) continue;
                if (p.length == 2 && (!str(s, "season").equals(r.q("season")) || !str(s, "episode").equals(r.q("episode")))) continue;
                return ok(streamReply(false, s));
            }
            return ok(streamReply(true, null));
        }
        if (r.post && p.length == 1 && (a.equals("movie") || a.equals("series"))) {
            String tmdbId = r.form.get("tmdb_id");
            if (tmdbId == null || tmdbId.isEmpty()) return json(400, postReply(true, "tmdb_id is required"));
            JsonObject stream = null;
            for (JsonObject s : list("streams")) {
                if (str(s, "media_type").equals(a) && str(s, "tmdb_id").equals(tmdbId) && (a.equals("movie")
                        || (str(s, "season").equals(r.form.get("season")) && str(s, "episode").equals(r.form.get("episode"))))) stream = s;
            }
            boolean added = stream == null;
            if (added) {
                stream = new JsonObject();
                stream.addProperty("media_type", a);
                stream.addProperty("id", (a.equals("movie") ? "m" : "s") + tmdbId + (a.equals("movie") ? ""
                        : "x" + r.form.get("season") + "x" + r.form.get("episode")));
                data.getAsJsonArray("streams").add(stream);
            }
            for (Map.Entry<String, String> e : r.form.entrySet()) stream.addProperty(e.getKey(), e.getValue());
            stream.addProperty("url", r.form.get("streaming_url"));
            stream.addProperty("isSpider", false);
            stream.addProperty("isAvaliable", true);
            return ok(postReply(false, (a.equals("movie") ? "Movie" : "Episode") + (added ? " added" : " updated")));
        }
        if (r.post && p.length == 4 && p[2].equals("update") && p[3].equals("status")) {
            for (JsonObject s : list("streams")) {
                if (str(s, "media_type").equals(a) && str(s, "id").equals(b)) {
                    s.addProperty("isAvaliable", Boolean.parseBoolean(r.form.get("status")));
                    return ok(postReply(false, "Status updated"));
                }
            }
            return json(404, postReply(true, "No such media"));
        }
        return notFound();
    }

    private static JsonObject streamReply(boolean error, JsonObject s) {
        JsonObject message = new JsonObject();
        message.addProperty("isSpider", s != null && s.get("isSpider").getAsBoolean());
        message.add("url", s == null ? JsonNull.INSTANCE : s.get("url"));
        message.addProperty("isAvaliable", s != null && s.get("isAvaliable").getAsBoolean());
        message.add("id", s == null ? JsonNull.INSTANCE : s.get("id"));
        JsonObject o = new JsonObject();
        o.addProperty("error", error);
        o.add("message", message);
        return o;
    }

    private static JsonObject postReply(boolean error, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("error", error);
        o.addProperty("message", message);
        return o;
    }

    // ---- images ----

    private byte[] placeholder() throws IOException {
        if (png == null) {
            BufferedImage img = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < 16; x++) for (int y = 0; y < 16; y++) img.setRGB(x, y, 0x607D8B);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            png = out.toByteArray();
        }
        return png;
    }
}
