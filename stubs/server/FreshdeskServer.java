/*
 * Serves two Freshdesk API v2 routes from memory on a fixed local port. Every request passes
 * through the synchronized handle, so the ticket list and requester ids stay consistent under
 * concurrent calls, and reset reloads the field definitions and empties both stores.
 */
package com.dalronix.piiics.stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.dalronix.piiics.stubs.server.BackendServer.obj;
import static com.dalronix.piiics.stubs.server.BackendServer.str;
import static com.dalronix.piiics.stubs.server.Http.Fail;
import static com.dalronix.piiics.stubs.server.Http.Req;

/**
 * Replacement of the Freshdesk help-desk API v2 (BuildConfig.FRESHDESK_URL, base /api/v2/), for tests
 * and the start command: GET ticket_fields (from stubs/server/data/freshdesk.json) and POST tickets
 * (multipart with attachments[]), which checks the required fields and the contact-form topic
 * against the field's choices, then stores the ticket in memory. Any non-empty Authorization
 * header is accepted.
 */
public final class FreshdeskServer {

    public static final int PORT = 8090;

    /** A stored ticket: its form fields and attachments. */
    public static final class Ticket {
        public final long id;
        public final Map<String, String> fields;
        public final List<Http.Part> attachments;

        Ticket(long id, Map<String, String> fields, List<Http.Part> attachments) {
            this.id = id;
            this.fields = fields;
            this.attachments = attachments;
        }

        public String field(String name) {
            return fields.get(name);
        }

        public List<String> attachmentNames() {
            List<String> names = new ArrayList<>();
            attachments.forEach(a -> names.add(a.filename));
            return names;
        }
    }

    private JsonArray fields;
    private final List<Ticket> tickets = new ArrayList<>();
    private final Map<String, Long> requesters = new HashMap<>();
    private HttpServer server;

    FreshdeskServer() {
        reset();
    }

    void start() throws IOException {
        server = Http.serve(PORT, this::handle);
    }

    void stop() {
        if (server != null) server.stop(0);
        server = null;
    }

    public synchronized void reset() {
        fields = Http.readJson("freshdesk.json").getAsJsonArray("ticket_fields");
        tickets.clear();
        requesters.clear();
    }

    /** The tickets received, oldest first. */
    public synchronized List<Ticket> tickets() {
        return new ArrayList<>(tickets);
    }

    private synchronized Object handle(Req r) {
        String auth = r.header("Authorization");
        if (auth == null || auth.isBlank()) {
            throw new Fail(401, obj("code", "invalid_credentials", "message", "You have to be logged in to perform this action."));
        }
        String p = r.path.replaceAll("^/+|/+$", "").replaceFirst("^api/v2/", "");
        if (r.method.equals("GET") && p.equals("ticket_fields")) return fields;
        if (r.method.equals("POST") && p.equals("tickets")) return createTicket(r);
        throw new Fail(404, obj("code", "not_found", "message", "No route " + r.method + " /" + p));
    }

    private Object createTicket(Req r) {
        Map<String, String> f = new LinkedHashMap<>(r.form());
        List<Http.Part> files = new ArrayList<>();
        for (Http.Part part : r.parts()) if (part.filename != null && "attachments[]".equals(part.name)) files.add(part);
        JsonArray errors = new JsonArray();
        for (String k : new String[]{"subject", "email", "description"}) {
            if (f.getOrDefault(k, "").isBlank()) errors.add(obj("field", k, "message", "It should not be blank", "code", "missing_field"));
        }
        String email = f.getOrDefault("email", "").trim();
        if (!email.isEmpty() && !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            errors.add(obj("field", "email", "message", "It should be a valid email address", "code", "invalid_value"));
        }
        JsonObject choices = topicChoices();
        String topic = f.getOrDefault("custom_fields[cf_contact_form_topic]", "");
        String sub = f.getOrDefault("custom_fields[cf_contact_form_subtopic]", "");
        if (!topic.isEmpty() && !choices.has(topic)) {
            errors.add(obj("field", "cf_contact_form_topic", "message", "It should be one of these values: " + choices.keySet(), "code", "invalid_value"));
        } else if (!sub.isEmpty() && (topic.isEmpty() || !choices.getAsJsonObject(topic).has(sub))) {
            errors.add(obj("field", "cf_contact_form_subtopic", "message", "It should be a sub-topic of " + topic, "code", "invalid_value"));
        }
        if (!errors.isEmpty()) {
            JsonObject body = obj("description", "Validation failed");
            body.add("errors", errors);
            throw new Fail(400, body);
        }
        long id = tickets.size() + 1;
        tickets.add(new Ticket(id, f, files));
        // Requester ids come from a per-email counter rather than a contact lookup: the first
        // distinct lowercased email gets 5000, the next 5001. Different casings of one address
        // share an id.
        long requester = requesters.computeIfAbsent(email.toLowerCase(), k -> 5000L + requesters.size());
        String now = Instant.now().truncatedTo(ChronoUnit.SECONDS).toString();
        // The due dates are fixed offsets of one and three days from now, whereas Freshdesk
        // derives them from the account's SLA policies. Priority and status fall back to 1 and 2
        // when absent or not an integer.
        JsonObject t = obj("id", id, "subject", f.get("subject"), "description", "<div>" + f.get("description") + "</div>",
                "description_text", f.get("description"), "priority", parse(f.get("priority"), 1), "status", parse(f.get("status"), 2),
                "source", 2, "requester_id", requester, "responder_id", 0, "created_at", now, "updated_at", now,
                "type", null, "company_id", 0, "due_by", Instant.now().plus(3, ChronoUnit.DAYS).truncatedTo(ChronoUnit.SECONDS).toString(),
                "fr_due_by", Instant.now().plus(1, ChronoUnit.DAYS).truncatedTo(ChronoUnit.SECONDS).toString(),
                "is_escalated", false, "fr_escalated", false, "spam", false, "email_config_id", 0, "group_id", 0, "product_id", 0,
                "to_emails", null, "urgent", false);
        for (String k : new String[]{"cc_emails", "fwd_emails", "reply_cc_emails"}) t.add(k, new JsonArray());
        JsonObject custom = new JsonObject();
        f.forEach((k, v) -> {
            if (k.startsWith("custom_fields[")) custom.addProperty(k.substring(14, k.length() - 1), v);
        });
        t.add("custom_fields", custom);
        JsonArray attachments = new JsonArray();
        for (Http.Part a : files) {
            attachments.add(obj("name", a.filename, "content_type", a.contentType, "size", a.data.length));
        }
        t.add("attachments", attachments);
        return t;
    }

    private JsonObject topicChoices() {
        for (JsonElement e : fields) {
            if (str(e.getAsJsonObject(), "name").equals("cf_contact_form_topic")) return e.getAsJsonObject().getAsJsonObject("choices");
        }
        return new JsonObject();
    }

    private static int parse(String v, int fallback) {
        try {
            return Integer.parseInt(v.trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }
}
