package server;

import com.google.gson.*;
import java.net.URI;
import java.net.http.*;

/** Test helper: JSON calls against the backend stand-in started in-process on a free loopback port. */
final class Client {
    final Server s;
    final HttpClient http = HttpClient.newHttpClient();
    String token;
    int status;

    Client(Server s) { this.s = s; }

    JsonObject call(String method, String path, Object body) throws Exception {
        HttpRequest.Builder b = HttpRequest.newBuilder(URI.create(s.base() + path)).header("Content-Type", "application/json")
                .method(method, body == null ? HttpRequest.BodyPublishers.noBody() : HttpRequest.BodyPublishers.ofString(body.toString()));
        if (token != null) b.header("Authorization", "Bearer " + token);
        HttpResponse<String> r = http.send(b.build(), HttpResponse.BodyHandlers.ofString());
        status = r.statusCode();
        return r.body().isEmpty() ? null : JsonParser.parseString(r.body()).getAsJsonObject();
    }
    JsonObject get(String path) throws Exception { return call("GET", path, null); }
    JsonObject post(String path, Object body) throws Exception { return call("POST", path, body); }

    JsonObject login(String email, String password) throws Exception {
        JsonObject t = post("login/user", Server.obj("username", email, "password", password));
        if (status == 200) token = t.get("access_token").getAsString();
        return t;
    }
}
