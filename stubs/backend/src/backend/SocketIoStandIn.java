// Stands in for the app's socket.io server (the device-screen restriction socket that
// com.mivavik.socket.DeviceRestrictionSocket reaches at the "mivavik.socket_url" setting); it is
// not the real server. A minimal Socket.IO v5 server over Engine.IO v4 HTTP long-polling (no
// WebSocket upgrade is offered), on the JDK's HTTP server, with Gson for the JSON.
//
// What it does: a client connects to the main namespace; "joinRoom" <room> puts the socket in the
// room and sends every socket in it "userCount" {"count": members}; "streaming_join"
// {user_id, master_details_id} does the same for the user's own room "user:<id>" (how many of the
// user's screens stream at once); "plyrAnalytics" events are kept. A disconnect leaves every room
// and tells the rest of each room its new count.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public final class SocketIoStandIn {

    /** Engine.IO v4 separates the packets of one polling payload with the record separator. */
    private static final String SEPARATOR = "\u001e";
    private static final long PING_INTERVAL = 5000;
    private static final long PING_TIMEOUT = 20000;
    private static final Gson GSON = new Gson();

    /** One Engine.IO session (one client socket). */
    private static final class Client {
        final String sid = UUID.randomUUID().toString().replace("-", "");
        final String socketId = UUID.randomUUID().toString().replace("-", "").substring(0, 20);
        final BlockingQueue<String> outbox = new LinkedBlockingQueue<>();
        final Set<String> rooms = new LinkedHashSet<>();
        volatile boolean connected;
        volatile boolean closed;
    }

    /** An event a client emitted: its name and arguments, as received. */
    public static final class Event {
        public final String socketId;
        public final String name;
        public final JsonArray args;

        Event(String socketId, String name, JsonArray args) {
            this.socketId = socketId;
            this.name = name;
            this.args = args;
        }
    }

    private final HttpServer server;
    private final ExecutorService executor;
    private final Map<String, Client> clients = new LinkedHashMap<>();
    private final Map<String, Set<Client>> rooms = new HashMap<>();
    private final List<Event> events = Collections.synchronizedList(new ArrayList<>());

    private SocketIoStandIn(HttpServer server, ExecutorService executor) {
        this.server = server;
        this.executor = executor;
    }

    /** Binds 127.0.0.1:port (0 picks a free port) and answers any path ending in "/socket.io/". */
    public static SocketIoStandIn start(int port) {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            ExecutorService pool = Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "socketio-stand-in");
                t.setDaemon(true);
                return t;
            });
            SocketIoStandIn s = new SocketIoStandIn(http, pool);
            http.createContext("/", s::serve);
            http.setExecutor(pool);
            http.start();
            return s;
        } catch (IOException e) {
            throw new IllegalStateException("socket.io stand-in could not start on port " + port, e);
        }
    }

    /** The address the app's "mivavik.socket_url" setting takes. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** Number of sockets in [room] now. */
    public synchronized int roomSize(String room) {
        Set<Client> members = rooms.get(room);
        return members == null ? 0 : members.size();
    }

    /** Number of connected sockets. */
    public synchronized int connectedClients() {
        int n = 0;
        for (Client c : clients.values()) if (c.connected && !c.closed) n++;
        return n;
    }

    /** The events clients emitted so far, oldest first. */
    public List<Event> events() {
        synchronized (events) {
            return new ArrayList<>(events);
        }
    }

    /** Sends [event] with one JSON argument to every socket in [room]. */
    public synchronized void emitToRoom(String room, String event, JsonElement arg) {
        Set<Client> members = rooms.get(room);
        if (members == null) return;
        for (Client c : members) send(c, event, arg);
    }

    public static void main(String[] args) throws InterruptedException {
        SocketIoStandIn s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
        System.err.println("socket.io stand-in listening on " + s.url());
        new CountDownLatch(1).await();
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            Map<String, String> query = new HashMap<>();
            BackendServer.parseQuery(ex.getRequestURI().getRawQuery(), query);
            if (!path.endsWith("/socket.io/") || !"4".equals(query.get("EIO")) || !"polling".equals(query.get("transport"))) {
                answer(ex, 400, "{\"code\":0,\"message\":\"Transport unknown\"}");
                return;
            }
            String sid = query.get("sid");
            if (sid == null) {
                if (!"GET".equals(ex.getRequestMethod())) {
                    answer(ex, 400, "{\"code\":1,\"message\":\"Session ID unknown\"}");
                    return;
                }
                handshake(ex);
                return;
            }
            Client client;
            synchronized (this) {
                client = clients.get(sid);
            }
            if (client == null || client.closed) {
                answer(ex, 400, "{\"code\":1,\"message\":\"Session ID unknown\"}");
                return;
            }
            if ("GET".equals(ex.getRequestMethod())) {
                poll(ex, client);
            } else if ("POST".equals(ex.getRequestMethod())) {
                String body;
                try (InputStream in = ex.getRequestBody()) {
                    body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                }
                for (String packet : body.split(SEPARATOR)) {
                    if (!packet.isEmpty()) onEnginePacket(client, packet);
                }
                answer(ex, 200, "ok");
            } else {
                answer(ex, 400, "{\"code\":2,\"message\":\"Bad handshake method\"}");
            }
        } catch (Exception e) {
            e.printStackTrace();
            answer(ex, 500, "error");
        }
    }

    private void handshake(HttpExchange ex) throws IOException {
        Client client = new Client();
        synchronized (this) {
            clients.put(client.sid, client);
        }
        JsonObject open = new JsonObject();
        open.addProperty("sid", client.sid);
        open.add("upgrades", new JsonArray());
        open.addProperty("pingInterval", PING_INTERVAL);
        open.addProperty("pingTimeout", PING_TIMEOUT);
        open.addProperty("maxPayload", 1000000);
        answer(ex, 200, "0" + GSON.toJson(open));
    }

    /**
     * A long poll: answers with what is queued, or waits for a packet; after pingInterval with
     * nothing to send it answers a ping, which the client must answer with a pong.
     */
    private void poll(HttpExchange ex, Client client) throws IOException, InterruptedException {
        String first = client.outbox.poll(PING_INTERVAL, TimeUnit.MILLISECONDS);
        if (first == null) first = client.closed ? "6" : "2";
        StringBuilder payload = new StringBuilder(first);
        String next;
        while ((next = client.outbox.poll()) != null) payload.append(SEPARATOR).append(next);
        answer(ex, 200, payload.toString());
    }

    /** An Engine.IO packet: 1 close, 2 ping, 3 pong, 4 message (a Socket.IO packet). */
    private void onEnginePacket(Client client, String packet) {
        switch (packet.charAt(0)) {
            case '1':
                leave(client);
                client.closed = true;
                client.outbox.add("6");
                break;
            case '2':
                client.outbox.add("3" + packet.substring(1));
                break;
            case '4':
                onSocketPacket(client, packet.substring(1));
                break;
            default:
                break;
        }
    }

    /** A Socket.IO packet of the main namespace: 0 connect, 1 disconnect, 2 event. */
    private void onSocketPacket(Client client, String packet) {
        if (packet.isEmpty()) return;
        char type = packet.charAt(0);
        String rest = packet.substring(1);
        if (rest.startsWith("/")) {
            // Only the main namespace exists here.
            int comma = rest.indexOf(',');
            String nsp = comma < 0 ? rest : rest.substring(0, comma);
            JsonObject error = new JsonObject();
            error.addProperty("message", "Invalid namespace");
            client.outbox.add("44" + nsp + "," + GSON.toJson(error));
            return;
        }
        switch (type) {
            case '0': {
                client.connected = true;
                JsonObject ack = new JsonObject();
                ack.addProperty("sid", client.socketId);
                client.outbox.add("40" + GSON.toJson(ack));
                break;
            }
            case '1':
                leave(client);
                client.connected = false;
                break;
            case '2': {
                // An optional ack id comes before the JSON array.
                int start = rest.indexOf('[');
                if (start < 0) return;
                JsonArray array = JsonParser.parseString(rest.substring(start)).getAsJsonArray();
                if (array.size() == 0) return;
                String name = array.get(0).getAsString();
                JsonArray args = new JsonArray();
                for (int i = 1; i < array.size(); i++) args.add(array.get(i));
                events.add(new Event(client.socketId, name, args));
                onEvent(client, name, args);
                break;
            }
            default:
                break;
        }
    }

    private synchronized void onEvent(Client client, String name, JsonArray args) {
        if ("joinRoom".equals(name) && args.size() > 0 && !args.get(0).isJsonNull()) {
            join(client, args.get(0).getAsString());
        } else if ("streaming_join".equals(name) && args.size() > 0 && args.get(0).isJsonObject()) {
            JsonElement user = args.get(0).getAsJsonObject().get("user_id");
            if (user != null && !user.isJsonNull() && !user.getAsString().isEmpty()) {
                join(client, "user:" + user.getAsString());
            }
        }
    }

    private synchronized void join(Client client, String room) {
        rooms.computeIfAbsent(room, k -> new LinkedHashSet<>()).add(client);
        client.rooms.add(room);
        sendCount(room);
    }

    private synchronized void leave(Client client) {
        for (String room : client.rooms) {
            Set<Client> members = rooms.get(room);
            if (members == null) continue;
            members.remove(client);
            if (members.isEmpty()) rooms.remove(room); else sendCount(room);
        }
        client.rooms.clear();
    }

    private void sendCount(String room) {
        JsonObject count = new JsonObject();
        count.addProperty("count", rooms.get(room).size());
        emitToRoom(room, "userCount", count);
    }

    private static void send(Client client, String event, JsonElement arg) {
        if (!client.connected || client.closed) return;
        JsonArray array = new JsonArray();
        array.add(event);
        array.add(arg);
        client.outbox.add("42" + GSON.toJson(array));
    }

    private static void answer(HttpExchange ex, int status, String text) throws IOException {
        byte[] out = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "text/plain; charset=UTF-8");
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
        ex.close();
    }
}
