package com.brarovia.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the app's backend, which can't be had: JSON over HTTP on port 18080, its state in
 * memory, seeded from stubs/data.json, and the video files of stubs/files under files/.
 */
public class StubServer {
    public static JsonObject data;
    public static File files;
    private static HttpServer server;

    /**
     * Starts the server, or seeds it anew when it runs.
     */
    public static synchronized void start() throws IOException {
        try (FileReader reader = new FileReader("stubs/data.json", StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(reader).getAsJsonObject();
        }
        files = new File("stubs/files");
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 18080), 0);
            server.createContext("/", StubServer::handle);
            server.start();
        }
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        if (path.startsWith("files/")) {
            sendFile(exchange, new File(files, path.substring(6)));
            return;
        }
        String query = exchange.getRequestURI().getQuery();
        JsonElement answer = answer(path, query == null ? 0 : Integer.parseInt(query.substring(3)));
        byte[] body = String.valueOf(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(answer == null ? 404 : 200, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }

    private static synchronized JsonElement answer(String path, int id) {
        JsonArray messages = data.getAsJsonArray("messages");
        switch (path) {
            case "school/auth":
            case "version/latest":
            case "high/custom":
                return data.get(path.substring(0, path.indexOf('/')));
            case "message/list":
                return messages;
            case "message/unread":
                int number = 0;
                for (JsonElement message : messages) {
                    number += message.getAsJsonObject().get("read").getAsBoolean() ? 0 : 1;
                }
                JsonObject unread = new JsonObject();
                unread.addProperty("number", number);
                return unread;
            case "message/read":
                for (JsonElement message : messages) {
                    if (message.getAsJsonObject().get("id").getAsInt() == id) {
                        message.getAsJsonObject().addProperty("read", true);
                        return message;
                    }
                }
                return null;
            case "message/clear":
                data.add("messages", new JsonArray());
                return new JsonObject();
            case "lesson":
            case "lesson/collect":
                return lesson(path, id);
            default:
                return null;
        }
    }

    /**
     * A lesson with its course's name and lessons and the id of the next one (0 after the last);
     * collect toggles it first.
     */
    private static JsonElement lesson(String path, int id) {
        for (JsonElement course : data.getAsJsonArray("high")) {
            JsonArray lessons = course.getAsJsonObject().getAsJsonArray("lessons");
            for (int i = 0; i < lessons.size(); i++) {
                JsonObject lesson = lessons.get(i).getAsJsonObject();
                if (lesson.get("id").getAsInt() != id) {
                    continue;
                }
                if (path.endsWith("collect")) {
                    lesson.addProperty("collected", !lesson.get("collected").getAsBoolean());
                }
                JsonObject answer = lesson.deepCopy();
                answer.add("course", course.getAsJsonObject().get("name"));
                answer.add("lessons", lessons);
                answer.addProperty("next", i + 1 < lessons.size()
                        ? lessons.get(i + 1).getAsJsonObject().get("id").getAsInt() : 0);
                return answer;
            }
        }
        return null;
    }

    /**
     * HEAD gives the size; "Range: bytes=N-" gives the file from N on, with 206.
     */
    private static void sendFile(HttpExchange exchange, File file) throws IOException {
        if (!file.isFile()) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        long size = file.length();
        long from = 0;
        String range = exchange.getRequestHeaders().getFirst("Range");
        if (range != null) {
            from = Long.parseLong(range.substring(6, range.indexOf('-')));
            exchange.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + (size - 1) + "/" + size);
        }
        int code = range == null ? 200 : 206;
        if (exchange.getRequestMethod().equals("HEAD")) {
            exchange.getResponseHeaders().set("Content-Length", String.valueOf(size));
            exchange.sendResponseHeaders(code, -1);
        } else {
            exchange.sendResponseHeaders(code, size - from);
            try (RandomAccessFile in = new RandomAccessFile(file, "r"); OutputStream out = exchange.getResponseBody()) {
                in.seek(from);
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            }
        }
        exchange.close();
    }
}
