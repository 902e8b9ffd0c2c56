// Part of the backend stand-in for the app's REST server (not the real server). A small HTTP
// server on 127.0.0.1 with a router; the endpoints live in the *Endpoints files and the state in
// Store. Started in-process by tests and by the app's start command, or on its own with main().
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class BackendServer {

    /** Answers a request, or returns null to let a later route with a matching pattern answer it. */
    public interface Handler {
        Reply handle(Request request) throws Exception;
    }

    private static final Gson GSON = new Gson();

    private final HttpServer server;
    private final ExecutorService executor;
    private final Store store;
    private final String baseUrl;
    private final List<Route> routes = new ArrayList<>();

    private BackendServer(HttpServer server, ExecutorService executor, Store store, String baseUrl) {
        this.server = server;
        this.executor = executor;
        this.store = store;
        this.baseUrl = baseUrl;
    }

    /**
     * Binds 127.0.0.1:port (0 picks a free port), loads the data file named by the system
     * property backend.data (default stubs/backend/data.json, relative to the working directory),
     * registers every endpoint file and starts serving.
     */
    public static BackendServer start(int port) {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            int bound = http.getAddress().getPort();
            String base = "http://127.0.0.1:" + bound + "/";
            Path data = Paths.get(System.getProperty("backend.data", "stubs/backend/data.json"));
            Store store = Store.load(data, base);
            ExecutorService pool = Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "backend-stand-in");
                t.setDaemon(true);
                return t;
            });
            BackendServer s = new BackendServer(http, pool, store, base);
            CoreEndpoints.register(s, store);
            StartEndpoints.register(s, store);
            PlayerEndpoints.register(s, store);
            DetailEndpoints.register(s, store);
            PaymentEndpoints.register(s, store);
            HomeEndpoints.register(s, store);
            AccountEndpoints.register(s, store);
            CoreTestsEndpoints.register(s, store);
            http.createContext("/", s::serve);
            http.setExecutor(pool);
            http.start();
            return s;
        } catch (IOException e) {
            throw new IllegalStateException("backend stand-in could not start on port " + port, e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return baseUrl;
    }

    public Store store() {
        return store;
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        BackendServer s = start(port);
        System.err.println("backend stand-in listening on " + s.baseUrl());
        new CountDownLatch(1).await();
    }

    /**
     * Adds a route. The pattern is a path without the leading slash; "{name}" binds one segment and
     * "{name*}" (last segment only) binds the rest of the path. A request carrying an access token
     * that is expired or unknown gets 401 here before the handler runs.
     */
    public void route(String method, String pattern, Handler handler) {
        routes.add(new Route(method, pattern, handler, false));
    }

    /** Like {@link #route}, but the handler also runs when the access token is bad (sign-in, refresh). */
    public void openRoute(String method, String pattern, Handler handler) {
        routes.add(new Route(method, pattern, handler, true));
    }

    private void serve(HttpExchange ex) throws IOException {
        String rawPath = ex.getRequestURI().getRawPath();
        String rawQuery = ex.getRequestURI().getRawQuery();
        Reply reply;
        Request req = null;
        try {
            String path = rawPath.startsWith("/") ? rawPath.substring(1) : rawPath;
            req = new Request(ex.getRequestMethod().toUpperCase(), decodePath(path), ex.getRequestHeaders(),
                    ex.getRemoteAddress().getAddress().getHostAddress());
            parseQuery(rawQuery, req.query);
            readBody(ex, req);
            resolveToken(req);
            reply = dispatch(req, path);
        } catch (Exception e) {
            e.printStackTrace();
            reply = Reply.error(500, "Internal error: " + e);
        }
        System.err.println("[backend] " + ex.getRequestMethod() + " " + rawPath
                + (rawQuery == null ? "" : "?" + rawQuery) + " -> " + reply.status
                + (req != null && req.user != null ? " (user " + req.user.id + ")" : ""));
        byte[] out = reply.bytes != null ? reply.bytes : GSON.toJson(reply.body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", reply.contentType);
        if ("HEAD".equals(ex.getRequestMethod())) {
            ex.sendResponseHeaders(reply.status, -1);
        } else {
            ex.sendResponseHeaders(reply.status, out.length == 0 ? -1 : out.length);
            if (out.length > 0) {
                try (OutputStream os = ex.getResponseBody()) {
                    os.write(out);
                }
            }
        }
        ex.close();
    }

    private Reply dispatch(Request req, String rawPath) throws Exception {
        String[] segments = rawPath.split("/", -1);
        boolean pathKnown = false;
        boolean methodKnown = false;
        for (Route r : routes) {
            if (!r.matches(segments, req)) continue;
            pathKnown = true;
            if (!r.method.equals(req.method)) continue;
            methodKnown = true;
            if (!r.open && req.tokenState == Request.TokenState.INVALID) {
                return Reply.error(401, "Access token is expired or invalid");
            }
            Reply reply = r.handler.handle(req);
            if (reply != null) return reply;
        }
        req.pathParams.clear();
        if (pathKnown && !methodKnown) return Reply.error(405, "Method " + req.method + " not allowed on /" + req.path);
        return Reply.notFound((pathKnown ? "No answer for " : "Unknown route ") + req.method + " /" + req.path);
    }

    private void resolveToken(Request req) {
        String auth = req.header("Authorization");
        if (auth == null || auth.isBlank()) return;
        String token = auth.regionMatches(true, 0, "Bearer ", 0, 7) ? auth.substring(7).trim() : auth.trim();
        if (token.isEmpty()) return;
        req.accessToken = token;
        Store.Session session = store.sessionForAccessToken(token);
        if (session == null) {
            req.tokenState = Request.TokenState.INVALID;
            return;
        }
        req.tokenState = Request.TokenState.VALID;
        req.session = session;
        req.user = store.user(session.userId);
    }

    private static void readBody(HttpExchange ex, Request req) throws IOException {
        try (InputStream in = ex.getRequestBody()) {
            req.rawBody = in.readAllBytes();
        }
        if (req.rawBody.length == 0) return;
        String type = req.header("Content-Type");
        type = type == null ? "" : type.toLowerCase();
        if (type.startsWith("application/x-www-form-urlencoded")) {
            parseQuery(new String(req.rawBody, StandardCharsets.UTF_8), req.form);
        } else if (type.startsWith("application/json")) {
            try {
                req.jsonBody = JsonParser.parseString(new String(req.rawBody, StandardCharsets.UTF_8));
                if (req.jsonBody.isJsonObject()) req.json = req.jsonBody.getAsJsonObject();
            } catch (JsonParseException ignored) {
                // A body that is not JSON stays only in rawBody.
            }
        } else if (type.startsWith("multipart/")) {
            Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(req.header("Content-Type"));
            if (m.find()) parseMultipart(req, m.group(1));
        }
    }

    private static void parseMultipart(Request req, String boundary) {
        String body = new String(req.rawBody, StandardCharsets.ISO_8859_1);
        String[] chunks = body.split(Pattern.quote("--" + boundary));
        Pattern name = Pattern.compile("name=\"([^\"]*)\"");
        Pattern file = Pattern.compile("filename=\"([^\"]*)\"");
        for (String chunk : chunks) {
            int split = chunk.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String head = chunk.substring(0, split);
            String value = chunk.substring(split + 4);
            if (value.endsWith("\r\n")) value = value.substring(0, value.length() - 2);
            Matcher n = name.matcher(head);
            if (!n.find()) continue;
            String partName = n.group(1);
            req.partNames.add(partName);
            Matcher f = file.matcher(head);
            if (f.find()) {
                req.partFiles.put(partName, f.group(1));
            } else {
                req.form.put(partName, new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    /** Parses "a=1&b=2" into the map; the first value of a repeated key wins. */
    static void parseQuery(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8).trim();
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8).trim();
            into.putIfAbsent(k, v);
        }
    }

    private static String decodeSegment(String s) {
        // Percent-decoding only: a "+" in a path is a plus sign, not a space.
        return URLDecoder.decode(s.replace("+", "%2B"), StandardCharsets.UTF_8);
    }

    private static String decodePath(String raw) {
        String[] parts = raw.split("/", -1);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < parts.length; i++) {
            if (i > 0) sb.append('/');
            sb.append(decodeSegment(parts[i]));
        }
        return sb.toString();
    }

    private static final class Route {
        final String method;
        final String[] pattern;
        final Handler handler;
        final boolean open;

        Route(String method, String pattern, Handler handler, boolean open) {
            this.method = method.toUpperCase();
            this.pattern = (pattern.startsWith("/") ? pattern.substring(1) : pattern).split("/", -1);
            this.handler = handler;
            this.open = open;
        }

        boolean matches(String[] rawSegments, Request req) {
            req.pathParams.clear();
            for (int i = 0; i < pattern.length; i++) {
                String p = pattern[i];
                boolean last = i == pattern.length - 1;
                if (last && p.startsWith("{") && p.endsWith("*}")) {
                    if (rawSegments.length < pattern.length) return false;
                    StringBuilder rest = new StringBuilder();
                    for (int j = i; j < rawSegments.length; j++) {
                        if (j > i) rest.append('/');
                        rest.append(decodeSegment(rawSegments[j]));
                    }
                    req.pathParams.put(p.substring(1, p.length() - 2), rest.toString());
                    return true;
                }
                if (i >= rawSegments.length) return false;
                if (p.startsWith("{") && p.endsWith("}")) {
                    req.pathParams.put(p.substring(1, p.length() - 1), decodeSegment(rawSegments[i]));
                } else if (!p.equals(decodeSegment(rawSegments[i]))) {
                    return false;
                }
            }
            return rawSegments.length == pattern.length;
        }
    }
}
