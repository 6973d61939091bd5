/*
 * Holds every bucket and pending multipart upload in in-memory maps. The HTTP handler and the test
 * methods all synchronize on the instance, so both see one state. reset reloads the seed folders
 * and drops unfinished uploads.
 */
package com.dalronix.piiics.stubs.server;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.stream.Stream;

import static com.dalronix.piiics.stubs.server.BackendServer.obj;
import static com.dalronix.piiics.stubs.server.BackendServer.str;
import static com.dalronix.piiics.stubs.server.Http.Fail;
import static com.dalronix.piiics.stubs.server.Http.Out;
import static com.dalronix.piiics.stubs.server.Http.Req;

/**
 * Replacement of Amazon S3 and of the Cognito Identity calls the AWS Android SDK makes, for tests and
 * the start command (BuildConfig.S3_ENDPOINT). S3 is the path-style REST API (virtual-host style
 * works too): ListObjects, GetObject (with Range), HeadObject, PutObject, DeleteObject and
 * multipart uploads; buckets are made on demand, signatures are not checked, aws-chunked bodies
 * are decoded. It is seeded from stubs/server/data/s3/BUCKET/KEY. A POST carrying an X-Amz-Target
 * header is a Cognito Identity call (GetId, GetCredentialsForIdentity, GetOpenIdToken) and gets
 * made-up temporary credentials.
 */
public final class S3Server {

    public static final int PORT = 8091;
    private static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC);
    private static final DateTimeFormatter RFC = DateTimeFormatter.ofPattern("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US).withZone(ZoneOffset.UTC);

    private static final class Obj {
        final byte[] data;
        final String type;
        final String etag;
        final Instant modified = Instant.now();

        Obj(byte[] data, String type, String etag) {
            this.data = data;
            this.type = type;
            this.etag = etag;
        }
    }

    private static final class Upload {
        final String bucket;
        final String key;
        final String type;
        final TreeMap<Integer, byte[]> parts = new TreeMap<>();

        Upload(String bucket, String key, String type) {
            this.bucket = bucket;
            this.key = key;
            this.type = type;
        }
    }

    private final Map<String, TreeMap<String, Obj>> buckets = new HashMap<>();
    private final Map<String, Upload> uploads = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private HttpServer server;

    S3Server() {
        reset();
    }

    void start() throws IOException {
        server = Http.serve(PORT, this::handle);
    }

    void stop() {
        if (server != null) server.stop(0);
        server = null;
    }

    /** Back to the seed files of stubs/server/data/s3. */
    public synchronized void reset() {
        buckets.clear();
        uploads.clear();
        File root = Http.dir("data/s3");
        File[] dirs = root.listFiles(File::isDirectory);
        for (File b : dirs == null ? new File[0] : dirs) {
            try (Stream<Path> files = Files.walk(b.toPath())) {
                for (Path f : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
                    String key = b.toPath().relativize(f).toString().replace(File.separatorChar, '/');
                    String name = key.toLowerCase(Locale.ROOT);
                    put(b.getName(), key, Files.readAllBytes(f), name.endsWith(".png") ? "image/png"
                            : name.endsWith(".jpg") || name.endsWith(".jpeg") ? "image/jpeg" : "application/octet-stream");
                }
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    // ---- API for tests ----

    public synchronized void put(String bucket, String key, byte[] data, String contentType) {
        bucket(bucket).put(key, new Obj(data, contentType, md5(data)));
    }

    /** The object's bytes, or null. */
    public synchronized byte[] get(String bucket, String key) {
        Obj o = bucket(bucket).get(key);
        return o == null ? null : o.data;
    }

    /** The keys of a bucket, in order. */
    public synchronized List<String> keys(String bucket) {
        return new ArrayList<>(bucket(bucket).keySet());
    }

    /** Whether some bucket holds a key ending with this text. */
    public synchronized boolean hasKeyEndingWith(String suffix) {
        return buckets.values().stream().anyMatch(b -> b.keySet().stream().anyMatch(k -> k.endsWith(suffix)));
    }

    private TreeMap<String, Obj> bucket(String name) {
        return buckets.computeIfAbsent(name, k -> new TreeMap<>());
    }

    // ---- HTTP ----

    private synchronized Object handle(Req r) {
        String target = r.header("X-Amz-Target");
        if (target != null) return cognito(r, target.substring(target.indexOf('.') + 1));
        String host = String.valueOf(r.header("Host")).split(":")[0];
        String path = r.path.startsWith("/") ? r.path.substring(1) : r.path;
        String bucket;
        String key;
        if (host.endsWith(".localhost")) {
            bucket = host.substring(0, host.length() - 10);
            key = path;
        } else {
            int slash = path.indexOf('/');
            bucket = slash < 0 ? path : path.substring(0, slash);
            key = slash < 0 ? "" : path.substring(slash + 1);
        }
        if (bucket.isEmpty()) throw error(400, "InvalidRequest", "A bucket name is required", r);
        if (key.isEmpty()) {
            switch (r.method) {
                case "GET":
                    // Listing a bucket that was never made returns an empty result here, whereas
                    // S3 answers NoSuchBucket.
                    return list(bucket, r);
                case "PUT":
                case "HEAD":
                    bucket(bucket);
                    return new Out(200, null, null);
                default:
                    // A DELETE on a bucket is refused here, whereas S3 deletes an empty bucket.
                    throw error(405, "MethodNotAllowed", "Not supported on a bucket", r);
            }
        }
        Map<String, String> q = r.query;
        switch (r.method) {
            case "POST":
                if (q.containsKey("uploads")) return initiate(bucket, key, r);
                if (q.containsKey("uploadId")) return complete(bucket, key, r);
                break;
            case "PUT":
                if (q.containsKey("uploadId")) return uploadPart(r);
                byte[] data = payload(r);
                // No Content-MD5 header is checked here, whereas S3 rejects a body whose digest
                // does not match it.
                put(bucket, key, data, r.header("Content-Type") != null ? r.header("Content-Type") : "application/octet-stream");
                return new Out(200, null, null).header("ETag", "\"" + md5(data) + "\"");
            case "GET":
            case "HEAD":
                return object(bucket, key, r);
            case "DELETE":
                // Aborting an unknown upload id still answers 204 here, while S3 answers
                // NoSuchUpload.
                if (q.containsKey("uploadId")) uploads.remove(q.get("uploadId"));
                else bucket(bucket).remove(key);
                return new Out(204, null, null);
            default:
        }
        throw error(405, "MethodNotAllowed", "Not supported: " + r.method, r);
    }

    private Object list(String bucket, Req r) {
        // Only prefix, marker, max-keys and encoding-type are read. A delimiter is ignored, so no
        // CommonPrefixes are grouped as S3 does, and a list-type=2 request still gets this
        // version-1 shape without KeyCount or continuation tokens.
        String prefix = r.query.getOrDefault("prefix", "");
        String marker = r.query.getOrDefault("marker", "");
        int max = Integer.parseInt(r.query.getOrDefault("max-keys", "1000"));
        boolean url = "url".equals(r.query.get("encoding-type"));
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<ListBucketResult xmlns=\"http://s3.amazonaws.com/doc/2006-03-01/\">");
        sb.append(tag("Name", bucket)).append(tag("Prefix", enc(prefix, url))).append(tag("Marker", enc(marker, url)))
                .append(tag("MaxKeys", String.valueOf(max)));
        if (url) sb.append(tag("EncodingType", "url"));
        StringBuilder contents = new StringBuilder();
        int n = 0;
        boolean truncated = false;
        for (Map.Entry<String, Obj> e : bucket(bucket).tailMap(marker, false).entrySet()) {
            if (!e.getKey().startsWith(prefix)) continue;
            if (n++ == max) {
                truncated = true;
                break;
            }
            Obj o = e.getValue();
            contents.append("<Contents>").append(tag("Key", enc(e.getKey(), url))).append(tag("LastModified", ISO.format(o.modified)))
                    .append(tag("ETag", "\"" + o.etag + "\"")).append(tag("Size", String.valueOf(o.data.length)))
                    .append(tag("StorageClass", "STANDARD")).append("</Contents>");
        }
        sb.append(tag("IsTruncated", String.valueOf(truncated))).append(contents).append("</ListBucketResult>");
        return xml(200, sb);
    }

    private Object object(String bucket, String key, Req r) {
        Obj o = bucket(bucket).get(key);
        if (o == null) throw error(404, "NoSuchKey", "The specified key does not exist.", r);
        int from = 0;
        int to = o.data.length - 1;
        String range = r.header("Range");
        boolean partial = range != null && range.startsWith("bytes=");
        if (partial) {
            String[] fromTo = range.substring(6).split("-", -1);
            if (!fromTo[0].isEmpty()) from = Integer.parseInt(fromTo[0]);
            if (fromTo.length > 1 && !fromTo[1].isEmpty()) {
                if (fromTo[0].isEmpty()) from = Math.max(0, o.data.length - Integer.parseInt(fromTo[1]));
                else to = Math.min(to, Integer.parseInt(fromTo[1]));
            }
            if (from > to && o.data.length > 0) throw error(416, "InvalidRange", "The requested range is not satisfiable", r);
        }
        byte[] body = java.util.Arrays.copyOfRange(o.data, from, Math.max(from, to + 1));
        Out out = new Out(partial ? 206 : 200, o.type, body).header("ETag", "\"" + o.etag + "\"")
                .header("Last-Modified", RFC.format(o.modified)).header("Accept-Ranges", "bytes")
                .header("Content-Length", String.valueOf(body.length));
        if (partial) out.header("Content-Range", "bytes " + from + "-" + (from + body.length - 1) + "/" + o.data.length);
        return out;
    }

    private Object initiate(String bucket, String key, Req r) {
        String id = UUID.randomUUID().toString().replace("-", "");
        uploads.put(id, new Upload(bucket, key, r.header("Content-Type") != null ? r.header("Content-Type") : "application/octet-stream"));
        return xml(200, new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<InitiateMultipartUploadResult xmlns=\"http://s3.amazonaws.com/doc/2006-03-01/\">")
                .append(tag("Bucket", bucket)).append(tag("Key", key)).append(tag("UploadId", id)).append("</InitiateMultipartUploadResult>"));
    }

    private Object uploadPart(Req r) {
        Upload u = uploads.get(r.query.get("uploadId"));
        if (u == null) throw error(404, "NoSuchUpload", "The specified upload does not exist.", r);
        byte[] data = payload(r);
        u.parts.put(Integer.parseInt(r.query.get("partNumber")), data);
        return new Out(200, null, null).header("ETag", "\"" + md5(data) + "\"");
    }

    private Object complete(String bucket, String key, Req r) {
        Upload u = uploads.remove(r.query.get("uploadId"));
        if (u == null || !u.bucket.equals(bucket) || !u.key.equals(key)) throw error(404, "NoSuchUpload", "The specified upload does not exist.", r);
        // The part list in the request body is ignored: every uploaded part is joined in
        // part-number order, with no check of the listed ETags or of the minimum part size that S3
        // enforces.
        List<byte[]> chunks = new ArrayList<>(u.parts.values());
        StringBuilder md5s = new StringBuilder();
        chunks.forEach(c -> md5s.append(md5(c)));
        byte[] all = Http.concat(chunks);
        String etag = md5(hex(md5s.toString())) + "-" + chunks.size();
        bucket(bucket).put(key, new Obj(all, u.type, etag));
        return xml(200, new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<CompleteMultipartUploadResult xmlns=\"http://s3.amazonaws.com/doc/2006-03-01/\">")
                .append(tag("Location", "http://localhost:" + PORT + "/" + bucket + "/" + key)).append(tag("Bucket", bucket))
                .append(tag("Key", key)).append(tag("ETag", "\"" + etag + "\"")).append("</CompleteMultipartUploadResult>"));
    }

    /** The request body, with the aws-chunked framing (STREAMING-AWS4-HMAC-SHA256-PAYLOAD) taken off. */
    private static byte[] payload(Req r) {
        String sha = String.valueOf(r.header("x-amz-content-sha256"));
        String encoding = String.valueOf(r.header("Content-Encoding"));
        if (!sha.startsWith("STREAMING-") && !encoding.contains("aws-chunked")) return r.body;
        List<byte[]> chunks = new ArrayList<>();
        int pos = 0;
        while (pos < r.body.length) {
            int eol = Http.indexOf(r.body, new byte[]{'\r', '\n'}, pos);
            if (eol < 0) break;
            int size = Integer.parseInt(new String(r.body, pos, eol - pos, StandardCharsets.ISO_8859_1).split(";")[0].trim(), 16);
            if (size == 0) break;
            chunks.add(java.util.Arrays.copyOfRange(r.body, eol + 2, eol + 2 + size));
            pos = eol + 2 + size + 2;
        }
        return Http.concat(chunks);
    }

    // ---- Cognito Identity ----

    private Object cognito(Req r, String op) {
        JsonObject m = r.json();
        JsonObject answer;
        switch (op) {
            case "GetId": {
                String pool = str(m, "IdentityPoolId");
                // GetId does not check that the pool exists or read Logins, and a pool id without
                // a colon falls back to a fixed region, whereas Cognito rejects a malformed
                // IdentityPoolId.
                answer = obj("IdentityId", (pool.contains(":") ? pool.substring(0, pool.indexOf(':')) : "eu-west-1") + ":" + UUID.randomUUID());
                break;
            }
            case "GetCredentialsForIdentity":
                answer = obj("IdentityId", identity(m));
                answer.add("Credentials", obj("AccessKeyId", "ASIA" + text(16, "ABCDEFGHIJKLMNOPQRSTUVWXYZ234567"),
                        "SecretKey", text(40, null), "SessionToken", text(300, null),
                        "Expiration", Instant.now().plusSeconds(3600).getEpochSecond()));
                break;
            case "GetOpenIdToken":
                // The last two segments are random text, so unlike a Cognito token this one
                // carries no verifiable signature.
                answer = obj("IdentityId", identity(m), "Token", "eyJraWQiOiJzdHViIn0." + text(120, null) + "." + text(43, null));
                break;
            default:
                throw new Fail(400, new Out(400, "application/x-amz-json-1.1",
                        Http.GSON.toJson(obj("__type", "UnknownOperationException", "message", op)).getBytes(StandardCharsets.UTF_8)));
        }
        return new Out(200, "application/x-amz-json-1.1", Http.GSON.toJson(answer).getBytes(StandardCharsets.UTF_8))
                .header("x-amzn-RequestId", UUID.randomUUID().toString());
    }

    private static String identity(JsonObject m) {
        String id = str(m, "IdentityId");
        // Any id of this shape is accepted, whereas Cognito also requires that the identity exists
        // in the pool.
        if (!id.matches("[\\w-]+:[0-9a-fA-F-]+")) {
            throw new Fail(400, new Out(400, "application/x-amz-json-1.1", Http.GSON.toJson(
                    obj("__type", "InvalidParameterException", "message", "1 validation error detected: IdentityId")).getBytes(StandardCharsets.UTF_8)));
        }
        return id;
    }

    // ---- helpers ----

    private String text(int n, String alphabet) {
        String a = alphabet != null ? alphabet : "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789+/";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) sb.append(a.charAt(random.nextInt(a.length())));
        return sb.toString();
    }

    private static Fail error(int code, String s3Code, String message, Req r) {
        return new Fail(code, xml(code, new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Error>").append(tag("Code", s3Code))
                .append(tag("Message", message)).append(tag("Resource", r.path)).append(tag("RequestId", "stub")).append("</Error>")));
    }

    private static Out xml(int code, StringBuilder sb) {
        return new Out(code, "application/xml", sb.toString().getBytes(StandardCharsets.UTF_8)).header("x-amz-request-id", "stub");
    }

    private static String tag(String name, String value) {
        return "<" + name + ">" + value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;") + "</" + name + ">";
    }

    private static String enc(String s, boolean url) {
        return url ? URLEncoder.encode(s, StandardCharsets.UTF_8) : s;
    }

    private static byte[] hex(String hex) {
        byte[] b = new byte[hex.length() / 2];
        for (int i = 0; i < b.length; i++) b[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        return b;
    }

    private static String md5(byte[] data) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(data)) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
