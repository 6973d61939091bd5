/*
 * Turns each loopback HTTP exchange into a Req that reads the whole body up front and parses the
 * query, form, multipart or JSON on demand. It hands the Req to one handler function and maps the
 * result, or a thrown Fail, to a status, content type and body. Any other runtime exception
 * becomes a 500 JSON error built by err.
 */
package com.dalronix.piiics.stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.function.Function;

/**
 * Small HTTP helpers shared by the replacement servers (for tests and the start command): request
 * parsing (query, url-encoded forms, multipart, JSON), replies, and the loopback server itself.
 */
public final class Http {

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private Http() {
    }

    /** Folder of the stub data: system property {@code stubs.dir}, else stubs/server under the working directory. */
    static File dir(String child) {
        return new File(System.getProperty("stubs.dir", "stubs/server"), child);
    }

    static JsonObject readJson(String dataFile) {
        try {
            return JsonParser.parseString(Files.readString(dir("data/" + dataFile).toPath())).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("stub data missing: " + dataFile, e);
        }
    }

    /** An HTTP error answer: status code plus a JSON (or raw {@link Out}) body. */
    static final class Fail extends RuntimeException {
        final int code;
        final Object body;

        Fail(int code, Object body) {
            super(String.valueOf(code));
            this.code = code;
            this.body = body;
        }
    }

    /** A raw answer (status, content type, bytes, extra headers). */
    static final class Out {
        final int code;
        final String type;
        final byte[] body;
        final Map<String, String> headers = new LinkedHashMap<>();

        Out(int code, String type, byte[] body) {
            this.code = code;
            this.type = type;
            this.body = body;
        }

        Out header(String name, String value) {
            headers.put(name, value);
            return this;
        }
    }

    /** One part of a multipart body. */
    public static final class Part {
        public final String name;
        public final String filename;
        public final String contentType;
        public final byte[] data;

        Part(String name, String filename, String contentType, byte[] data) {
            this.name = name;
            this.filename = filename;
            this.contentType = contentType;
            this.data = data;
        }

        public String text() {
            return new String(data, StandardCharsets.UTF_8);
        }
    }

    static final class Req {
        final HttpExchange ex;
        final String method;
        final String path;
        final Map<String, String> query;
        final byte[] body;
        private Map<String, String> form;
        private List<Part> parts;

        Req(HttpExchange ex) throws IOException {
            this.ex = ex;
            method = ex.getRequestMethod().toUpperCase();
            path = ex.getRequestURI().getPath();
            query = decodeForm(ex.getRequestURI().getRawQuery());
            try (InputStream in = ex.getRequestBody()) {
                body = in.readAllBytes();
            }
        }

        String header(String name) {
            return ex.getRequestHeaders().getFirst(name);
        }

        /** The url-encoded form fields, or the text parts of a multipart body. */
        Map<String, String> form() {
            if (form == null) {
                form = new LinkedHashMap<>();
                String type = String.valueOf(header("Content-Type"));
                if (type.startsWith("multipart/")) {
                    for (Part p : parts()) if (p.filename == null) form.put(p.name, p.text());
                } else {
                    form.putAll(decodeForm(new String(body, StandardCharsets.UTF_8)));
                }
            }
            return form;
        }

        String field(String name) {
            String v = form().get(name);
            return v != null ? v : query.get(name);
        }

        JsonObject json() {
            try {
                return JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
            } catch (RuntimeException e) {
                throw new Fail(400, err("Body must be a JSON object"));
            }
        }

        List<Part> parts() {
            if (parts == null) parts = multipart(String.valueOf(header("Content-Type")), body);
            return parts;
        }
    }

    static JsonObject err(String message) {
        JsonObject o = new JsonObject();
        o.add("errors", GSON.toJsonTree(List.of(message)));
        o.add("localiseErrorCode", null);
        return o;
    }

    static Map<String, String> decodeForm(String raw) {
        Map<String, String> m = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return m;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            m.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return m;
    }

    static List<Part> multipart(String contentType, byte[] body) {
        List<Part> parts = new ArrayList<>();
        int b = contentType.indexOf("boundary=");
        if (b < 0) return parts;
        String boundary = contentType.substring(b + 9).split(";")[0].replace("\"", "").trim();
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2; // CRLF after the boundary
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, delim, start);
            if (headEnd < 0 || next < 0) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            String name = null, filename = null, type = null;
            for (String line : head.split("\r\n")) {
                String lower = line.toLowerCase();
                if (lower.startsWith("content-disposition:")) {
                    name = param(line, "name");
                    filename = param(line, "filename");
                } else if (lower.startsWith("content-type:")) {
                    type = line.substring(13).trim();
                }
            }
            int dataEnd = Math.max(headEnd + 4, next - 2); // CRLF before the next boundary
            byte[] data = java.util.Arrays.copyOfRange(body, headEnd + 4, dataEnd);
            parts.add(new Part(name, filename, type, data));
            pos = next;
        }
        return parts;
    }

    private static String param(String header, String key) {
        for (String piece : header.split(";")) {
            String p = piece.trim();
            if (p.startsWith(key + "=")) return p.substring(key.length() + 1).replace("\"", "");
        }
        return null;
    }

    static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    /** Binds a server on the loopback address; the handler returns an {@link Out}, a String, bytes or a JSON-able object. */
    static HttpServer serve(int port, Function<Req, Object> handler) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 64);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-" + port);
            t.setDaemon(true);
            return t;
        }));
        server.createContext("/", ex -> {
            Out out;
            try {
                out = toOut(handler.apply(new Req(ex)));
            } catch (Fail f) {
                Out o = toOut(f.body);
                out = new Out(f.code, o.type, o.body);
                out.headers.putAll(o.headers);
            } catch (RuntimeException e) {
                out = new Out(500, "application/json", GSON.toJson(err(String.valueOf(e))).getBytes(StandardCharsets.UTF_8));
            }
            try {
                send(ex, out);
            } finally {
                ex.close();
            }
        });
        server.start();
        return server;
    }

    private static Out toOut(Object result) {
        if (result instanceof Out) return (Out) result;
        if (result instanceof byte[]) return new Out(200, "application/octet-stream", (byte[]) result);
        String text = result instanceof String ? (String) result
                : result instanceof JsonElement ? GSON.toJson((JsonElement) result) : GSON.toJson(result);
        return new Out(200, result instanceof String ? "text/plain; charset=utf-8" : "application/json; charset=utf-8",
                text.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, Out out) throws IOException {
        if (out.type != null) ex.getResponseHeaders().set("Content-Type", out.type);
        out.headers.forEach((k, v) -> ex.getResponseHeaders().set(k, v));
        byte[] body = out.body == null ? new byte[0] : out.body;
        if ("HEAD".equalsIgnoreCase(ex.getRequestMethod())) {
            if (!out.headers.containsKey("Content-Length")) ex.getResponseHeaders().set("Content-Length", String.valueOf(body.length));
            ex.sendResponseHeaders(out.code, -1);
            return;
        }
        ex.sendResponseHeaders(out.code, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(body);
            }
        }
    }

    static byte[] concat(List<byte[]> chunks) {
        ByteArrayOutputStream all = new ByteArrayOutputStream();
        for (byte[] c : chunks) all.writeBytes(c);
        return all.toByteArray();
    }
}
