// Stand-in for the app's API server, which can't be had here. It serves each call that APIManager
// makes from a JSON data file, and the images under /uploads/ from the uploads folder beside it.
// A list or detail call returns only the records whose fields equal the call's parameters (the
// logged-in user_id always, type, status and id when given), a keyword must be in the project
// name, and lists come 10 records a page. Start: mvn -q test-compile exec:java [-Dexec.args="PORT FILE"]
package com.yd.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

public class ApiServer {
    private static final int PAGE_SIZE = 10;
    private final JsonObject data;
    private final Path uploads;

    private ApiServer(Path dataFile) throws IOException {
        try (Reader reader = Files.newBufferedReader(dataFile)) {
            data = JsonParser.parseReader(reader).getAsJsonObject();
        }
        uploads = dataFile.toAbsolutePath().getParent().resolve("uploads");
    }

    public static HttpServer start(int port, Path dataFile) throws IOException {
        ApiServer api = new ApiServer(dataFile);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/api/", api::api);
        server.createContext("/uploads/", api::upload);
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        start(port, Paths.get(args.length > 1 ? args[1] : "stubs/server/data.json"));
        System.out.println("API server on http://127.0.0.1:" + port + "/api/");
    }

    private void api(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            query.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
        }
        String name = exchange.getRequestURI().getPath().substring("/api/".length());
        JsonObject reply = name.equals("login") ? login(query)
                : name.equals("advertisement") ? ok(data.get("banner")) : records(name, query);
        send(exchange, 200, reply.toString().getBytes(StandardCharsets.UTF_8));
    }

    private JsonObject login(Map<String, String> query) {
        for (JsonElement user : data.getAsJsonArray("users")) {
            JsonObject u = user.getAsJsonObject();
            if (u.get("account").getAsString().equals(query.get("account"))
                    && u.get("password").getAsString().equals(query.get("password")))
                return ok(u.get("id"));
        }
        return error("账号或密码错误");
    }

    /** "orders", "projects", "inspections" list a page; "order", "project", "inspection" find one. */
    private JsonObject records(String name, Map<String, String> query) {
        boolean list = name.endsWith("s");
        JsonArray all = data.getAsJsonArray(list ? name : name + "s");
        if (all == null) return error("未知接口");
        String keyword = query.getOrDefault("keyword", "");
        JsonArray found = new JsonArray();
        for (JsonElement record : all) {
            JsonObject r = record.getAsJsonObject();
            boolean match = !r.has("project_name") || r.get("project_name").getAsString().contains(keyword);
            for (Map.Entry<String, String> p : query.entrySet()) {
                boolean given = !p.getValue().isEmpty() || p.getKey().equals("user_id");
                if (given && r.has(p.getKey()) && !r.get(p.getKey()).getAsString().equals(p.getValue())) match = false;
            }
            if (match) found.add(r);
        }
        if (!list) return found.size() == 0 ? error("记录不存在") : ok(found.get(0));
        int from = (Integer.parseInt(query.getOrDefault("page", "1")) - 1) * PAGE_SIZE;
        JsonArray page = new JsonArray();
        for (int i = Math.max(from, 0); i < found.size() && i < from + PAGE_SIZE; i++) page.add(found.get(i));
        return ok(page);
    }

    private void upload(HttpExchange exchange) throws IOException {
        Path file = uploads.resolve(Paths.get(exchange.getRequestURI().getPath()).getFileName().toString());
        if (Files.isRegularFile(file)) send(exchange, 200, Files.readAllBytes(file));
        else send(exchange, 404, new byte[0]);
    }

    private static JsonObject ok(JsonElement data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", 1);
        reply.add("data", data);
        return reply;
    }

    private static JsonObject error(String msg) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", 0);
        reply.addProperty("msg", msg);
        return reply;
    }

    private static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
