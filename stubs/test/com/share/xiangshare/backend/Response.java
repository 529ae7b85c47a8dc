package com.share.xiangshare.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.imageio.ImageIO;

/** An answer of the backend replacement: HTTP status, headers and a JSON (or image) body. */
public class Response {
    public final int http;
    public final JsonElement json;
    public String contentType = "application/json; charset=utf-8";
    public final Map<String, String> headers = new LinkedHashMap<>();
    private byte[] raw;

    public Response(int http, JsonElement json) {
        this.http = http;
        this.json = json;
    }

    /** /mbl envelope, success: {status:200, message:"success", responseBody}. */
    public static Response mbl(Object responseBody) {
        return mbl(200, "success", responseBody);
    }

    /** /mbl envelope refused (HTTP 200, as the screens read it): {status, message, responseBody:null}. */
    public static Response mblError(int status, String message) {
        return mbl(status, message, null);
    }

    /** /mbl refusal of a request without a known token. */
    public static Response mblLogin() {
        return mblError(401, "登录已经失效,请重新登录~");
    }

    public static Response mbl(int status, String message, Object responseBody) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("message", message);
        o.add("responseBody", Backend.tree(responseBody));
        return new Response(200, o);
    }

    /** /course and some /user envelope: {code, msg, data}; code 0 is success. */
    public static Response code(int code, String msg, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.add("data", Backend.tree(data));
        return new Response(200, o);
    }

    /** {code:0, msg:"success", data}. */
    public static Response code(Object data) {
        return code(0, "success", data);
    }

    /** Bare {data} (some /user, /marketing, /third answers). */
    public static Response data(Object data) {
        JsonObject o = new JsonObject();
        o.add("data", Backend.tree(data));
        return new Response(200, o);
    }

    /** Legacy /api envelope: {code:"1", msg, data} on success; pass another code to refuse. */
    public static Response api(String code, String msg, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.add("data", Backend.tree(data));
        return new Response(200, o);
    }

    /** A plain HTTP error (the app shows its generic "服务器异常"). */
    public static Response status(int http, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("message", message);
        return new Response(http, o);
    }

    /** Adds or replaces a top-level member of the JSON answer. */
    public Response with(String key, Object value) {
        json.getAsJsonObject().add(key, Backend.tree(value));
        return this;
    }

    public Response header(String name, String value) {
        headers.put(name, value);
        return this;
    }

    /** The placeholder image served for every image URL of the data: one grey square. */
    public static Response png() {
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 64; x++) for (int y = 0; y < 64; y++) img.setRGB(x, y, Color.LIGHT_GRAY.getRGB());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        Response r = new Response(200, null);
        r.contentType = "image/png";
        r.raw = out.toByteArray();
        return r;
    }

    byte[] bytes() {
        return raw != null ? raw : Backend.GSON.toJson(json).getBytes(StandardCharsets.UTF_8);
    }
}
