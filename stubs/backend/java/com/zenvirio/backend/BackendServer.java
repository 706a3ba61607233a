// Stand-in for the app's backend, which can't be had here (see the class comment and stubs/backend/data.json).
package com.zenvirio.backend;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.time.*;
import java.util.*;
import java.util.concurrent.*;
import java.util.function.Function;
import java.util.stream.*;

/**
 * Stand-in for the app's backend, which can't be had here. A plain HTTP server (JDK HttpServer +
 * Gson) bound to 127.0.0.1 that answers the paths of utils.ApiClientRequest and the raw OkHttp
 * calls (api/legacy/..., api/tmdb/search-movie, api/stream/get-vods|get-series) from a small data
 * file (stubs/backend/data.json, or the path in system property "zenvirio.data").
 * <ul>
 * <li>Content paths (live, EPG, radio, movies, series, search, legacy groupings, TMDB-style search,
 * requests, reports, messages, version) are computed from that data for any credentials.</li>
 * <li>The sign-in and licence service (api/account/*) is not reproduced: every account call
 * refuses, so no device, login, code, trial, upgrade or update can pass.</li>
 * <li>Media and image URLs (movie/..., live/..., series/..., img/...) answer 404; no media is served.</li>
 * </ul>
 * Every api/ path needs a non-empty "api-key" header (any value). Answers are JSON, mostly
 * {"success":bool,"response":...}.
 */
public final class BackendServer {

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final String REFUSED =
            "The sign-in and licence service is not available in this stand-in; nothing is accepted.";
    private static final Comparator<JsonObject> NEWEST =
            Comparator.comparing((JsonObject o) -> str(o, "releaseDate")).reversed();
    private static final Comparator<JsonObject> BY_TITLE =
            Comparator.comparing((JsonObject o) -> str(o, "title"), String.CASE_INSENSITIVE_ORDER);

    private final HttpServer http;
    private final ExecutorService pool;
    private final JsonObject data;
    private final ZoneId zone;
    private final Map<String, Route> routes = new HashMap<>();
    private final List<JsonObject> requests = new ArrayList<>();
    private final List<JsonObject> reports = Collections.synchronizedList(new ArrayList<>());
    private final List<JsonObject> favourites = Collections.synchronizedList(new ArrayList<>());
    private volatile boolean verbose;

    /** Starts on 127.0.0.1:port (0 = any free port) with the data file named by "zenvirio.data". */
    public static BackendServer start(int port) {
        return start(port, Paths.get(System.getProperty("zenvirio.data", "stubs/backend/data.json")));
    }

    public static BackendServer start(int port, Path dataFile) {
        try {
            String text = new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8);
            return new BackendServer(port, JsonParser.parseString(text).getAsJsonObject());
        } catch (IOException e) {
            throw new UncheckedIOException("stand-in backend: cannot start on 127.0.0.1:" + port + " with data "
                    + dataFile.toAbsolutePath() + ": " + e.getMessage(), e);
        }
    }

    public static void main(String[] args) throws InterruptedException {
        URI uri = URI.create(System.getProperty("zenvirio.server", "http://127.0.0.1:8765/"));
        BackendServer server = start(uri.getPort() > 0 ? uri.getPort() : 80);
        server.verbose = true;
        System.out.println("Stand-in backend listening on http://127.0.0.1:" + server.port() + "/");
        CountDownLatch stopped = new CountDownLatch(1);
        Runtime.getRuntime().addShutdownHook(new Thread(() -> { server.stop(); stopped.countDown(); }));
        stopped.await();
    }

    private BackendServer(int port, JsonObject data) throws IOException {
        this.data = data;
        String tz = str(data, "timeZone");
        this.zone = tz.isEmpty() ? ZoneId.systemDefault() : ZoneId.of(tz);
        registerRoutes();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        pool = Executors.newFixedThreadPool(4, r -> { Thread t = new Thread(r, "stand-in-backend"); t.setDaemon(true); return t; });
        http.setExecutor(pool);
        http.createContext("/", this::serve);
        http.start();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** What sendRequest recorded (userId, kind, streamType, streamTitle, message, at). */
    public List<JsonObject> requests() {
        synchronized (requests) { return new ArrayList<>(requests); }
    }

    /** What sendErrors recorded. */
    public List<JsonObject> reports() {
        synchronized (reports) { return new ArrayList<>(reports); }
    }

    /** What setFavoritesItems recorded. */
    public List<JsonObject> favourites() {
        synchronized (favourites) { return new ArrayList<>(favourites); }
    }

    // ------------------------------------------------------------------ routes

    private void registerRoutes() {
        // account: the sign-in and licence service always refuses
        get("api/account/info", r -> refusal(new JsonObject()));
        get("api/account/check-mac", r -> {
            JsonObject o = new JsonObject();
            o.addProperty("success", true);
            o.addProperty("exists", false);
            o.addProperty("message", REFUSED);
            return o;
        });
        post("api/account/activate", r -> refusal(new JsonObject()));
        post("api/account/upgrade", r -> refusal(new JsonObject()));
        post("api/account/trial", r -> refusal(new JsonObject()));
        post("api/account/update", r -> refusal(new JsonObject()));

        // live, epg, radio
        get("api/stream/get-live-categories", r -> ok(list(items("liveCategories"), c -> copy(c, "id", "name"))));
        get("api/stream/get-live", r -> {
            Set<Integer> cats = ids(r.q.get("categories"));
            Stream<JsonObject> s = items("channels").filter(c -> cats == null
                    || ints(c.getAsJsonArray("categories")).stream().anyMatch(cats::contains));
            return ok(list(s.sorted(Comparator.comparingInt(c -> num(c, "index"))).limit(limit(r, Integer.MAX_VALUE)),
                    c -> withImages(r, copy(c, "id", "title", "index", "icon", "categories"), "icon")));
        });
        get("api/stream/get-epg", this::epg);
        get("api/stream/get-radio", r -> ok(list(items("radio").limit(limit(r, Integer.MAX_VALUE)),
                c -> withImages(r, copy(c, "id", "title", "icon"), "icon"))));

        // movies
        get("api/stream/get-vod-categories", r -> ok(list(items("movieCategories"), c -> copy(c, "id", "name"))));
        get("api/stream/get-vods", r -> ok(list(catalogue("movies", r), m -> movieItem(r, m))));
        get("api/stream/get-vod-info", r -> found(byId("movies", intParam(r, "streamId", null)), m -> movieInfo(r, m)));

        // series
        get("api/stream/get-series-categories", r -> ok(list(items("seriesCategories"), c -> copy(c, "id", "name"))));
        get("api/stream/get-series", r -> ok(list(catalogue("series", r), s -> seriesItem(r, s))));
        get("api/stream/get-series-info", r -> found(byId("series", intParam(r, "streamId", null)), s -> seriesInfo(r, s)));
        get("api/stream/get-series-custom", r -> {
            String title = need(r, "title");
            int page = Math.max(1, intParam(r, "page", 1)), size = 50;
            return ok(list(items("series").filter(s -> str(s, "title").equalsIgnoreCase(title.trim()))
                    .sorted(NEWEST).skip((long) (page - 1) * size).limit(size), s -> seriesItem(r, s)));
        });

        // legacy groupings (raw OkHttp, parsed with org.json)
        get("api/legacy/mov/alphabet", r -> legacy(r, true, false));
        get("api/legacy/mov/genre", r -> legacy(r, true, true));
        get("api/legacy/ser/alphabet", r -> legacy(r, false, false));
        get("api/legacy/ser/genre", r -> legacy(r, false, true));

        // requests, reports, tmdb-style search
        get("api/request/status", r -> {
            int user = intParam(r, "userId", null);
            JsonObject o = new JsonObject();
            o.add("movie", demand(user, "movie"));
            o.add("series", demand(user, "series"));
            return ok(o);
        });
        post("api/request/send", this::sendRequest);
        post("api/report/send", r -> {
            JsonObject b = r.body();
            if (str(b, "streamTitle").isBlank()) throw new HttpError(400, "streamTitle is required");
            JsonObject rec = copy(b, "userId", "streamType", "streamTitle", "message");
            rec.addProperty("at", Instant.now().getEpochSecond());
            reports.add(rec);
            return flag(true, null);
        });
        get("api/tmdb/search-movie", r -> tmdb(r, "movies", "title"));
        get("api/tmdb/search-series", r -> tmdb(r, "series", "name"));

        // misc
        post("api/favorites/set", r -> {
            JsonObject b = r.body();
            if (!b.has("streamId") || !b.get("streamId").isJsonPrimitive()) throw new HttpError(400, "streamId is required");
            favourites.add(copy(b, "streamId"));
            return flag(true, null);
        });
        get("api/message/get", r -> {
            int user = intParam(r, "userId", null);
            JsonObject msg = items("messages").filter(m -> !m.has("clientId") || m.get("clientId").isJsonNull()
                    || m.get("clientId").getAsInt() == user).findFirst().orElse(null);
            return msg == null ? wrap(true, JsonNull.INSTANCE) : ok(copy(msg, "title", "message"));
        });
        get("api/software/version", r -> {
            String platform = need(r, "platform");
            JsonObject versions = data.has("softwareVersions") ? data.getAsJsonObject("softwareVersions") : new JsonObject();
            for (Map.Entry<String, JsonElement> e : versions.entrySet()) {
                if (e.getKey().equalsIgnoreCase(platform)) {
                    JsonObject o = new JsonObject();
                    o.addProperty("versionNumber", e.getValue().getAsInt());
                    return ok(o);
                }
            }
            return wrap(false, JsonNull.INSTANCE);
        });
    }

    // ------------------------------------------------------------------ handlers

    private JsonElement refusal(JsonObject response) {
        JsonObject o = wrap(false, response);
        o.addProperty("message", REFUSED);
        return o;
    }

    /** Catalogue list: optional "categories" (comma ids), "searchString" (substring of title), "limit"; newest first. */
    private Stream<JsonObject> catalogue(String key, Req r) {
        Set<Integer> cats = ids(r.q.get("categories"));
        String term = r.q.get("searchString");
        return items(key)
                .filter(m -> cats == null || cats.contains(num(m, "categoryId")))
                .filter(m -> term == null || lower(str(m, "title")).contains(lower(term.trim())))
                .sorted(NEWEST).limit(limit(r, Integer.MAX_VALUE));
    }

    private JsonObject movieItem(Req r, JsonObject m) {
        JsonObject o = copy(m, "id", "title", "poster", "availableFormats", "genre", "releaseDate", "rating", "overview");
        o.add("durationSeconds", m.get("durationSecs"));
        return withImages(r, o, "poster");
    }

    private JsonObject movieInfo(Req r, JsonObject m) {
        return withImages(r, copy(m, "id", "title", "genre", "durationSecs", "releaseDate", "rating", "overview", "cast",
                "director", "availableFormats", "backdrops", "poster", "youtubeTrailer"), "poster", "backdrops");
    }

    private JsonObject seriesItem(Req r, JsonObject s) {
        JsonObject o = copy(s, "id", "title", "poster", "sampleBackdrop", "genre", "releaseDate", "rating", "overview",
                "cast", "director", "youtubeTrailer");
        o.addProperty("seasonsNumber", s.has("seasons") ? s.getAsJsonArray("seasons").size() : 0);
        return withImages(r, o, "poster", "sampleBackdrop");
    }

    private JsonObject seriesInfo(Req r, JsonObject s) {
        JsonObject o = withImages(r, copy(s, "genre", "releaseDate", "rating", "overview", "backdrops", "poster",
                "youtubeTrailer"), "poster", "backdrops");
        JsonArray seasons = new JsonArray();
        for (JsonObject season : objs(s.getAsJsonArray("seasons"))) {
            JsonObject so = copy(season, "title");
            so.add("episodes", list(objs(season.getAsJsonArray("episodes")).stream(), e -> withImages(r,
                    copy(e, "id", "title", "overview", "poster", "index", "availableFormats"), "poster")));
            seasons.add(so);
        }
        o.add("seasons", seasons);
        return o;
    }

    /** Programmes repeat in a cycle anchored at local midnight of 2024-01-01; answer starts with the one on now. */
    private JsonElement epg(Req r) {
        JsonObject channel = byId("channels", intParam(r, "streamId", null));
        int limit = (int) Math.min(limit(r, 2), 100);
        JsonArray out = new JsonArray();
        if (channel == null) return wrap(false, out);
        List<JsonObject> progs = objs(channel.getAsJsonArray("programmes")).stream()
                .filter(p -> num(p, "minutes") > 0).collect(Collectors.toList());
        long cycle = progs.stream().mapToLong(p -> num(p, "minutes") * 60L).sum();
        if (cycle == 0) return ok(out);
        long now = Instant.now().getEpochSecond();
        long anchor = LocalDate.of(2024, 1, 1).atStartOfDay(zone).toEpochSecond();
        long t = now - Math.floorMod(now - anchor, cycle);
        int i = 0;
        while (t + num(progs.get(i), "minutes") * 60L <= now) {
            t += num(progs.get(i), "minutes") * 60L;
            i = (i + 1) % progs.size();
        }
        boolean b64 = !data.has("epgBase64") || data.get("epgBase64").getAsBoolean();
        for (int k = 0; k < limit; k++, i = (i + 1) % progs.size()) {
            JsonObject p = progs.get(i);
            long end = t + num(p, "minutes") * 60L;
            JsonObject o = new JsonObject();
            o.addProperty("title", b64 ? base64(str(p, "title")) : str(p, "title"));
            o.addProperty("description", b64 ? base64(str(p, "description")) : str(p, "description"));
            o.addProperty("start", String.valueOf(wallClock(t)));   // server wall-clock epoch seconds, as text
            o.addProperty("end", String.valueOf(wallClock(end)));
            o.addProperty("startTimestamp", (int) t);                // true epoch seconds, as numbers
            o.addProperty("stopTimestamp", (int) end);
            out.add(o);
            t = end;
        }
        return ok(out);
    }

    private JsonObject demand(int user, String kind) {
        int allowance = data.has("requestAllowance") && data.getAsJsonObject("requestAllowance").has(kind)
                ? data.getAsJsonObject("requestAllowance").get(kind).getAsInt() : 0;
        int requested = requestedThisMonth(user, kind), served = 0;   // the stand-in never fulfils a request
        JsonObject o = new JsonObject();
        o.addProperty("requested", requested);
        o.addProperty("served", served);
        o.addProperty("pending", requested - served);
        o.addProperty("remaining", Math.max(0, allowance - requested));
        return o;
    }

    private int requestedThisMonth(int user, String kind) {
        YearMonth month = YearMonth.now(zone);
        synchronized (requests) {
            return (int) requests.stream().filter(q -> num(q, "userId") == user && str(q, "kind").equals(kind)
                    && YearMonth.from(Instant.ofEpochSecond(q.get("at").getAsLong()).atZone(zone)).equals(month)).count();
        }
    }

    private JsonElement sendRequest(Req r) {
        JsonObject b = r.body();
        if (!b.has("userId") || b.get("userId").isJsonNull() || str(b, "streamTitle").isBlank())
            throw new HttpError(400, "userId and streamTitle are required");
        int user = num(b, "userId");
        String kind = lower(str(b, "streamType")).contains("series") ? "series" : "movie";
        synchronized (requests) {
            if (demand(user, kind).get("remaining").getAsInt() <= 0)
                throw new HttpError(429, "The monthly " + kind + " request allowance is used up.");
            JsonObject rec = copy(b, "userId", "streamType", "streamTitle", "message");
            rec.addProperty("kind", kind);
            rec.addProperty("at", Instant.now().getEpochSecond());
            requests.add(rec);
        }
        return flag(true, null);
    }

    private JsonElement tmdb(Req r, String key, String titleField) {
        String term = lower(need(r, "searchString").trim());
        JsonObject tm = data.has("tmdb") ? data.getAsJsonObject("tmdb") : new JsonObject();
        JsonArray results = list(objs(tm.getAsJsonArray(key)).stream()
                .filter(o -> lower(str(o, titleField)).contains(term)), JsonObject::deepCopy);
        JsonObject o = new JsonObject();
        o.addProperty("page", 1);
        o.add("results", results);
        o.addProperty("total_results", results.size());
        return ok(o);
    }

    /** {"homecollection":[{"category_name":..,"MoviesFiltered"|"SeriesFilteredList":[..]}]}, grouped by first letter or genre. */
    private JsonElement legacy(Req r, boolean movies, boolean byGenre) {
        int cat = intParam(r, movies ? "langCat" : "catId", 0);
        List<JsonObject> picked = items(movies ? "movies" : "series").filter(m -> cat <= 0 || num(m, "categoryId") == cat)
                .sorted(BY_TITLE).limit(limit(r, 100)).collect(Collectors.toList());
        Map<String, JsonArray> groups = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        for (JsonObject m : picked) {
            List<String> keys = byGenre ? strings(m.getAsJsonArray("genre")) : List.of(initial(str(m, "title")));
            for (String k : keys.isEmpty() ? List.of("Other") : keys)
                groups.computeIfAbsent(k, x -> new JsonArray()).add(movies ? legacyMovie(r, m) : legacySeries(r, m));
        }
        JsonArray collection = new JsonArray();
        groups.forEach((name, list) -> {
            JsonObject g = new JsonObject();
            g.addProperty("category_name", name);
            g.add(movies ? "MoviesFiltered" : "SeriesFilteredList", list);
            collection.add(g);
        });
        JsonObject o = new JsonObject();
        o.addProperty("success", true);
        o.add("homecollection", collection);
        return o;
    }

    private JsonObject legacyMovie(Req r, JsonObject m) {
        JsonObject o = new JsonObject();
        List<String> backs = strings(m.getAsJsonArray("backdrops"));
        String back = backs.isEmpty() ? str(m, "poster") : backs.get(0);
        o.addProperty("movie_id", num(m, "id"));
        o.addProperty("names", str(m, "title"));
        o.addProperty("tmdb_id", str(m, "tmdbId"));
        o.addProperty("movie_image", image(r, str(m, "poster")));
        o.addProperty("cover_big", image(r, back));
        o.addProperty("backdrop_path", image(r, back));
        o.addProperty("youtube_trailer", str(m, "youtubeTrailer"));
        o.addProperty("plot", str(m, "overview"));
        o.addProperty("release_date", str(m, "releaseDate"));
        o.addProperty("duration", str(m, "durationSecs"));
        o.addProperty("rating", str(m, "rating"));
        o.addProperty("genre", String.join(", ", strings(m.getAsJsonArray("genre"))));
        List<String> formats = strings(m.getAsJsonArray("availableFormats"));
        o.addProperty("target_container", formats.isEmpty() ? "mp4" : formats.get(0));
        return o;
    }

    private JsonObject legacySeries(Req r, JsonObject s) {
        JsonObject o = new JsonObject();
        o.addProperty("id", num(s, "id"));
        o.addProperty("title", str(s, "title"));
        o.addProperty("category_id", num(s, "categoryId"));
        o.addProperty("cover", image(r, str(s, "poster")));
        o.addProperty("cover_big", image(r, str(s, "sampleBackdrop")));
        o.addProperty("backdrop_path", image(r, str(s, "sampleBackdrop")));
        return o;
    }

    // ------------------------------------------------------------------ HTTP plumbing

    private interface Handler { JsonElement handle(Req r); }

    private static final class Route {
        final String method; final Handler handler;
        Route(String method, Handler handler) { this.method = method; this.handler = handler; }
    }

    private static final class HttpError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;
        HttpError(int status, String message) { super(message); this.status = status; }
    }

    /** One request: decoded query, lazily parsed JSON body, and this server's base URL (for image paths). */
    private static final class Req {
        final Map<String, String> q; final String base; final byte[] raw;
        Req(Map<String, String> q, String base, byte[] raw) { this.q = q; this.base = base; this.raw = raw; }
        JsonObject body() {
            try {
                JsonElement e = JsonParser.parseString(new String(raw, StandardCharsets.UTF_8));
                if (e.isJsonObject()) return e.getAsJsonObject();
            } catch (RuntimeException ignored) { }
            throw new HttpError(400, "a JSON object body is required");
        }
    }

    private void get(String path, Handler h) { routes.put(path, new Route("GET", h)); }

    private void post(String path, Handler h) { routes.put(path, new Route("POST", h)); }

    private void serve(HttpExchange ex) throws IOException {
        int status = 200;
        JsonElement body;
        URI uri = ex.getRequestURI();   // "//api/x" (serverApi + "/api/...") parses as authority "api": put it back
        String raw = uri.getScheme() == null && uri.getRawAuthority() != null ? uri.getRawAuthority() + "/" + uri.getRawPath() : uri.getRawPath();
        String path = raw.replaceAll("/+", "/").replaceAll("^/|/$", "");
        try {
            Route route = routes.get(path);
            if (route == null) throw new HttpError(404, path.startsWith("api/") ? "no such API path: /" + path
                    : "media and images are not served by this stand-in");
            if (!route.method.equals(ex.getRequestMethod())) {
                ex.getResponseHeaders().set("Allow", route.method);
                throw new HttpError(405, "use " + route.method + " for /" + path);
            }
            String key = ex.getRequestHeaders().getFirst("api-key");
            if (key == null || key.isBlank()) throw new HttpError(401, "the api-key header is required");
            String host = ex.getRequestHeaders().getFirst("Host");
            String base = "http://" + (host == null ? "127.0.0.1:" + port() : host) + "/";
            body = route.handler.handle(new Req(query(uri.getRawQuery()), base, ex.getRequestBody().readAllBytes()));
        } catch (HttpError e) {
            status = e.status;
            body = flag(false, e.getMessage());
        } catch (RuntimeException e) {
            status = 500;
            body = flag(false, "stand-in backend error: " + e);
        }
        byte[] bytes = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(bytes); }
        if (verbose) System.out.println(ex.getRequestMethod() + " /" + path + " -> " + status);
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new LinkedHashMap<>();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            q.putIfAbsent(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return q;
    }

    // ------------------------------------------------------------------ small helpers

    private static JsonObject wrap(boolean success, JsonElement response) {
        JsonObject o = new JsonObject();
        o.addProperty("success", success);
        o.add("response", response);
        return o;
    }

    private static JsonObject ok(JsonElement response) { return wrap(true, response); }

    private static JsonObject flag(boolean success, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("success", success);
        if (message != null) o.addProperty("message", message);
        return o;
    }

    private static JsonElement found(JsonObject item, Function<JsonObject, JsonObject> shape) {
        return item == null ? wrap(false, JsonNull.INSTANCE) : ok(shape.apply(item));
    }

    private Stream<JsonObject> items(String key) {
        return objs(data.has(key) ? data.getAsJsonArray(key) : null).stream();
    }

    private JsonObject byId(String key, int id) {
        return items(key).filter(o -> num(o, "id") == id).findFirst().orElse(null);
    }

    private static List<JsonObject> objs(JsonArray a) {
        if (a == null) return List.of();
        return StreamSupport.stream(a.spliterator(), false).filter(JsonElement::isJsonObject)
                .map(JsonElement::getAsJsonObject).collect(Collectors.toList());
    }

    private static JsonArray list(Stream<JsonObject> s, Function<JsonObject, JsonObject> f) {
        JsonArray a = new JsonArray();
        s.map(f).forEach(a::add);
        return a;
    }

    private static JsonObject copy(JsonObject src, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) o.add(k, src.has(k) ? src.get(k).deepCopy() : JsonNull.INSTANCE);
        return o;
    }

    /** Turns server-relative image paths ("/img/..") in the named fields into absolute URLs on this server. */
    private static JsonObject withImages(Req r, JsonObject o, String... fields) {
        for (String f : fields) {
            JsonElement e = o.get(f);
            if (e != null && e.isJsonArray()) {
                JsonArray a = new JsonArray();
                strings(e.getAsJsonArray()).forEach(s -> a.add(image(r, s)));
                o.add(f, a);
            } else if (e != null && e.isJsonPrimitive()) {
                o.addProperty(f, image(r, e.getAsString()));
            }
        }
        return o;
    }

    private static String image(Req r, String path) {
        return path.startsWith("/") ? r.base + path.substring(1) : path;
    }

    private static String str(JsonObject o, String k) {
        return o != null && o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : "";
    }

    private static int num(JsonObject o, String k) {
        return o != null && o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsInt() : 0;
    }

    private static List<String> strings(JsonArray a) {
        List<String> out = new ArrayList<>();
        if (a != null) a.forEach(e -> { if (!e.isJsonNull()) out.add(e.getAsString()); });
        return out;
    }

    private static List<Integer> ints(JsonArray a) {
        return strings(a).stream().map(Integer::valueOf).collect(Collectors.toList());
    }

    private static String lower(String s) { return s.toLowerCase(Locale.ROOT); }

    private static String initial(String title) {
        char c = title.isEmpty() ? '#' : Character.toUpperCase(title.charAt(0));
        return Character.isLetter(c) ? String.valueOf(c) : Character.isDigit(c) ? "0-9" : "#";
    }

    private static String base64(String s) {
        return Base64.getEncoder().encodeToString(s.getBytes(StandardCharsets.UTF_8));
    }

    private long wallClock(long epochSeconds) {
        return epochSeconds + zone.getRules().getOffset(Instant.ofEpochSecond(epochSeconds)).getTotalSeconds();
    }

    private static String need(Req r, String name) {
        String v = r.q.get(name);
        if (v == null) throw new HttpError(400, "query parameter " + name + " is required");
        return v;
    }

    private static int intParam(Req r, String name, Integer fallback) {
        String v = r.q.get(name);
        if (v == null || v.isBlank()) {
            if (fallback == null) throw new HttpError(400, "query parameter " + name + " is required");
            return fallback;
        }
        try {
            return Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            throw new HttpError(400, "query parameter " + name + " must be a whole number");
        }
    }

    private static long limit(Req r, int fallback) {
        int n = intParam(r, "limit", fallback);
        if (n < 0) throw new HttpError(400, "limit must not be negative");
        return n;
    }

    /** Comma-separated ids, or null when the parameter is absent or empty (= no filter). */
    private static Set<Integer> ids(String csv) {
        if (csv == null || csv.isBlank()) return null;
        try {
            return Stream.of(csv.split(",")).map(String::trim).filter(s -> !s.isEmpty()).map(Integer::valueOf)
                    .collect(Collectors.toSet());
        } catch (NumberFormatException e) {
            throw new HttpError(400, "categories must be comma-separated whole numbers");
        }
    }
}
