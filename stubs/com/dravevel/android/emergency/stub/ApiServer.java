// Stand-in for the platform's API server, which can't be had here: it answers the home screen's
// four requests for a region, computed from that region's records in stubs/api-data.json.
package com.dravevel.android.emergency.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Map;

public class ApiServer {

    /**
     * Starts the stand-in on 127.0.0.1 at port (0 takes a free one).
     */
    public static HttpServer start(int port) throws IOException {
        JsonObject regions = new JsonParser().parse(new String(
                Files.readAllBytes(Paths.get("stubs/api-data.json")), StandardCharsets.UTF_8)).getAsJsonObject();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/api/index/", exchange -> {
            String query = exchange.getRequestURI().getQuery();
            JsonObject records = query.matches("(.*&)?appid=[^&]+.*")
                    ? regions.getAsJsonObject(query.replaceAll("(.*&)?region=([^&]*).*", "$2")) : null;
            JsonObject body = new JsonObject();
            // A request without the app id, or for a region with no records, gets a non-zero code.
            body.addProperty("code", records == null ? 1 : 0);
            body.addProperty("responseTime", System.currentTimeMillis());
            if (records != null) {
                String path = exchange.getRequestURI().getPath();
                answer(path.substring(path.lastIndexOf('/') + 1), records, body);
            }
            byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        return server;
    }

    private static void answer(String request, JsonObject records, JsonObject body) {
        JsonObject data = new JsonObject();
        JsonArray datas = new JsonArray();
        switch (request) {
            case "entryDay":
                JsonObject tour = new JsonObject();
                int people = 0;
                for (Map.Entry<String, JsonElement> group : records.getAsJsonObject("tours").entrySet()) {
                    people += group.getValue().getAsInt();
                }
                tour.addProperty("tourNum", records.getAsJsonObject("tours").size());
                tour.addProperty("peopleNum", people);
                data.add("reception", records.get("reception"));
                data.add("tour", tour);
                break;
            case "videoCount":
                int joined = 0;
                for (Map.Entry<String, JsonElement> camera : records.getAsJsonObject("cameras").entrySet()) {
                    joined += camera.getValue().getAsBoolean() ? 1 : 0;
                }
                data.addProperty("joinNum", joined);
                data.addProperty("noJoinNum", records.getAsJsonObject("cameras").size() - joined);
                break;
            case "resourceCount":
                for (Map.Entry<String, JsonElement> kind : records.getAsJsonObject("resources").entrySet()) {
                    JsonObject resource = new JsonObject();
                    resource.addProperty("name", kind.getKey());
                    resource.addProperty("total", kind.getValue().getAsInt());
                    datas.add(resource);
                }
                break;
            case "scenerySeven":
                // The last count is today's; the dates before it are counted back from today.
                JsonArray days = records.getAsJsonArray("days");
                for (int i = 0; i < days.size(); i++) {
                    JsonObject day = new JsonObject();
                    day.addProperty("date", LocalDate.now().minusDays(days.size() - 1 - i).format(DateTimeFormatter.ofPattern("MM-dd")));
                    day.addProperty("num", days.get(i).getAsInt());
                    datas.add(day);
                }
                break;
        }
        body.add("data", data);
        body.add("datas", datas);
    }
}
