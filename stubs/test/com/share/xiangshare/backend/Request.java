package com.share.xiangshare.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/** One request to the backend replacement, as its handlers read it. */
public class Request {
    public final String method;
    /** Raw path, e.g. "/mbl/user/info". */
    public final String path;
    /** "{name}" segments of the matched route. */
    public final Map<String, String> pathParams = new HashMap<>();
    public final Map<String, String> query;
    /** Form fields (urlencoded body, or the text parts of a multipart body). */
    public final Map<String, String> form = new LinkedHashMap<>();
    /** JSON body, JsonNull when there is none. */
    public final JsonElement body;
    /** JSON body when it is an object, else an empty object (never null). */
    public final JsonObject json;
    /** File parts of a multipart body, by part name. */
    public final Map<String, Part> parts = new LinkedHashMap<>();
    /** The user of the Qyx-Token header, or null. */
    public User user;

    public static class Part {
        public String name, filename, contentType;
        public byte[] data;
    }

    Request(HttpExchange ex, byte[] raw) {
        method = ex.getRequestMethod();
        path = ex.getRequestURI().getPath();
        query = Backend.decode(ex.getRequestURI().getRawQuery());
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        String text = new String(raw, StandardCharsets.UTF_8);
        JsonElement b = JsonNull.INSTANCE;
        if (type.contains("json") && !text.trim().isEmpty()) {
            b = JsonParser.parseString(text);
        } else if (type.contains("x-www-form-urlencoded")) {
            form.putAll(Backend.decode(text));
        } else if (type.contains("multipart/")) {
            multipart(raw, type.substring(type.indexOf("boundary=") + 9));
        }
        body = b;
        json = b.isJsonObject() ? b.getAsJsonObject() : new JsonObject();
    }

    private void multipart(byte[] raw, String boundary) {
        String all = new String(raw, StandardCharsets.ISO_8859_1);
        for (String chunk : all.split("--" + boundary)) {
            int head = chunk.indexOf("\r\n\r\n");
            if (head < 0) continue;
            String headers = chunk.substring(0, head);
            String content = chunk.substring(head + 4, Math.max(head + 4, chunk.length() - 2));
            Part p = new Part();
            p.name = attr(headers, "name");
            p.filename = attr(headers, "filename");
            for (String line : headers.split("\r\n")) {
                if (line.toLowerCase().startsWith("content-type:")) p.contentType = line.substring(13).trim();
            }
            p.data = content.getBytes(StandardCharsets.ISO_8859_1);
            if (p.filename == null) {
                form.put(p.name, new String(p.data, StandardCharsets.UTF_8));
            } else {
                parts.put(p.name, p);
            }
        }
    }

    private static String attr(String headers, String key) {
        int i = headers.indexOf(" " + key + "=\"");
        if (i < 0) i = headers.indexOf(";" + key + "=\"");
        if (i < 0) return null;
        int from = i + key.length() + 3;
        return headers.substring(from, headers.indexOf('"', from));
    }

    /** A value by name: path "{name}", then query, form, then a JSON body member; null if absent. */
    public String param(String name) {
        if (pathParams.containsKey(name)) return pathParams.get(name);
        if (query.containsKey(name)) return query.get(name);
        if (form.containsKey(name)) return form.get(name);
        JsonElement e = json.get(name);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** param(name) as an int, or def when absent or not a number. */
    public int intParam(String name, int def) {
        try {
            return (int) Double.parseDouble(param(name));
        } catch (RuntimeException e) {
            return def;
        }
    }
}
