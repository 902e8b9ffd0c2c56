// Part of the backend stand-in for the app's REST server (not the real server): what a handler
// answers, a status with a JSON body (or raw bytes), plus helpers for the server's envelopes.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

public final class Reply {

    public final int status;
    public final JsonElement body;
    public final byte[] bytes;
    public final String contentType;

    private Reply(int status, JsonElement body, byte[] bytes, String contentType) {
        this.status = status;
        this.body = body;
        this.bytes = bytes;
        this.contentType = contentType;
    }

    /** Any status with any JSON body, sent as is. */
    public static Reply json(int status, JsonElement body) {
        return new Reply(status, body == null ? JsonNull.INSTANCE : body, null, "application/json; charset=utf-8");
    }

    public static Reply bytes(int status, String contentType, byte[] bytes) {
        return new Reply(status, null, bytes, contentType);
    }

    /**
     * The server's usual success envelope: {error:false, message, status:"success", statusCode:200,
     * response}. It parses as DetailsResponse, UserResponse, HomeResponse and SearchResult.
     */
    public static Reply ok(String message, JsonElement response) {
        JsonObject o = envelope(false, message, "success", 200);
        if (response != null) o.add("response", response);
        return json(200, o);
    }

    public static Reply ok(JsonElement response) {
        return ok("Success", response);
    }

    /** An error envelope {error:true, message, status:"error", statusCode} with the same HTTP status. */
    public static Reply error(int status, String message) {
        return json(status, envelope(true, message, "error", status));
    }

    public static Reply unauthorized() {
        return error(401, "Unauthorized");
    }

    public static Reply notFound(String message) {
        return error(404, message);
    }

    public static JsonObject envelope(boolean error, String message, String status, int statusCode) {
        JsonObject o = new JsonObject();
        o.addProperty("error", error);
        o.addProperty("message", message);
        o.addProperty("status", status);
        o.addProperty("statusCode", statusCode);
        return o;
    }
}
