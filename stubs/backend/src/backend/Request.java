// Part of the backend stand-in for the app's REST server (not the real server): one parsed
// request as the endpoint handlers see it.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.Headers;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Request {

    /** What the Authorization header told the server. */
    public enum TokenState { NONE, VALID, INVALID }

    public final String method;
    /** Decoded path without the leading slash, e.g. "mediaview/api/v1/home". */
    public final String path;
    public final Map<String, String> pathParams = new LinkedHashMap<>();
    public final Map<String, String> query = new LinkedHashMap<>();
    /** Fields of an application/x-www-form-urlencoded body, and the text parts of a multipart body. */
    public final Map<String, String> form = new LinkedHashMap<>();
    /** Names of all parts of a multipart body, in order. */
    public final List<String> partNames = new ArrayList<>();
    /** Part name to file name, for the multipart parts that carry a file. */
    public final Map<String, String> partFiles = new LinkedHashMap<>();
    /** Parsed application/json body, or null. {@link #json} is set when that body is an object. */
    public JsonElement jsonBody;
    public JsonObject json;
    public byte[] rawBody = new byte[0];
    public final Headers headers;
    public final String remoteAddress;

    public TokenState tokenState = TokenState.NONE;
    public String accessToken;
    /** The signed-in user and session when the access token is valid, otherwise null. */
    public Store.User user;
    public Store.Session session;

    Request(String method, String path, Headers headers, String remoteAddress) {
        this.method = method;
        this.path = path;
        this.headers = headers;
        this.remoteAddress = remoteAddress;
    }

    public String header(String name) {
        return headers.getFirst(name);
    }

    public String param(String name) {
        return pathParams.get(name);
    }

    public String q(String name) {
        return query.get(name);
    }

    public int qInt(String name, int fallback) {
        return parseInt(query.get(name), fallback);
    }

    /** A form field, falling back to the same key in a JSON body. */
    public String field(String name) {
        String v = form.get(name);
        if (v == null && json != null && json.has(name) && !json.get(name).isJsonNull()) {
            JsonElement e = json.get(name);
            v = e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }
        return v;
    }

    public String deviceId() {
        return header("device_id");
    }

    public String deviceType() {
        return header("device_type");
    }

    public String language() {
        String l = header("X-LANGUAGE-CODE");
        return l == null || l.isEmpty() ? "en" : l;
    }

    static int parseInt(String s, int fallback) {
        if (s == null) return fallback;
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    @Override
    public String toString() {
        return method + " /" + path;
    }
}
