package com.dalronix.piiics.stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;
import java.util.regex.Pattern;

import static com.dalronix.piiics.stubs.server.Http.Fail;
import static com.dalronix.piiics.stubs.server.Http.Req;
import static com.dalronix.piiics.stubs.server.Http.err;

/**
 * Replacement of the app's own backend (the REST API behind BuildConfig.API_URL), for tests and the
 * start command. It keeps users, sessions, orders and uploaded-creation records in memory, seeded
 * from stubs/server/data (catalogue.json, resources.json, promocodes.json, users.json), and computes
 * every answer from the request: accounts and tokens, address checks by country, prices from the
 * catalogue, orders and their payment state. Payments stay unpaid unless a test calls
 * {@link #markPaid}. It also serves the help pages of stubs/server/pages under /pages/.
 */
public final class BackendServer {

    public static final int PORT = 8089;
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
    private static final String NO_GDPR = "0001-01-01T00:00:00";
    private static final List<String> RANK = List.of("economic", "standard", "relay point", "express");
    private static final String[] ADDRESS_KEYS = {"firstname", "lastname", "phone", "address", "additional", "postalcode",
            "city", "country", "billing_firstname", "billing_lastname", "billing_phone", "billing_address",
            "billing_additional", "billing_postalcode", "billing_city", "billing_country"};

    private final SecureRandom random = new SecureRandom();
    private final Predicate<String> uploaded;
    private JsonObject catalogue;
    private JsonObject resources;
    private final Map<String, JsonObject> promoCodes = new HashMap<>();
    private final Map<Integer, JsonObject> users = new LinkedHashMap<>();
    private final Map<String, Integer> tokens = new HashMap<>();
    private final Map<Integer, String> customers = new HashMap<>();
    private final List<JsonObject> orders = new ArrayList<>();
    private final List<JsonObject> boxOrders = new ArrayList<>();
    private final Map<String, String> intents = new HashMap<>();
    private final List<JsonObject> creations = new ArrayList<>();
    private final List<String> passwordResets = new ArrayList<>();
    private String required;
    private String optional;
    private int nextUserId;
    private int nextOrderId;
    private HttpServer server;

    /** @param uploaded tells whether an uploaded file whose key ends with the given name is in the S3 store */
    BackendServer(Predicate<String> uploaded) {
        this.uploaded = uploaded;
        reset();
    }

    void start() throws IOException {
        server = Http.serve(PORT, this::handle);
    }

    void stop() {
        if (server != null) server.stop(0);
        server = null;
    }

    /** Back to the seed data: no sessions, orders or records. */
    public synchronized void reset() {
        catalogue = Http.readJson("catalogue.json");
        resources = Http.readJson("resources.json");
        promoCodes.clear();
        for (JsonElement e : Http.readJson("promocodes.json").getAsJsonArray("promoCodes")) {
            promoCodes.put(str(e.getAsJsonObject(), "code").toUpperCase(Locale.ROOT), e.getAsJsonObject());
        }
        users.clear();
        for (JsonElement e : Http.readJson("users.json").getAsJsonArray("users")) {
            users.put(e.getAsJsonObject().get("id").getAsInt(), e.getAsJsonObject());
        }
        tokens.clear();
        customers.clear();
        orders.clear();
        boxOrders.clear();
        intents.clear();
        creations.clear();
        passwordResets.clear();
        JsonObject versions = catalogue.getAsJsonObject("versions");
        required = str(versions, "required");
        optional = str(versions, "optional");
        nextUserId = users.keySet().stream().mapToInt(i -> i).max().orElse(0) + 1;
        nextOrderId = 1;
    }

    // ---- API for tests ----

    /** The versions config/getversions answers; the app asks for an update when its own is below them. */
    public synchronized void setAppVersions(String required, String optional) {
        this.required = required;
        this.optional = optional;
    }

    /** Copies of every order, print/album ones (UserOrder shape) then box ones (UserOrderBox shape). */
    public synchronized List<JsonObject> orders() {
        List<JsonObject> all = new ArrayList<>();
        orders.forEach(o -> all.add(o.deepCopy()));
        boxOrders.forEach(o -> all.add(o.deepCopy()));
        return all;
    }

    /** The payment went through (what Stripe's webhook would tell the real server). */
    public synchronized void markPaid(String identifier) {
        order(identifier, null).addProperty("status", "Payed");
    }

    /** The card was refused (what Stripe's webhook would tell the real server); the order can be paid again. */
    public synchronized void markPaymentFailed(String identifier) {
        order(identifier, null).addProperty("status", "Payment failed");
    }

    /** The parcel left with its carrier, which gives it a tracking number and page. */
    public synchronized void ship(String identifier) {
        JsonObject o = order(identifier, null);
        o.addProperty("status", "Shipped");
        o.addProperty("shipmentTrackNumber", "TRK" + identifier);
        o.addProperty("shipmentTrackURL", "http://localhost:" + PORT + "/pages/track.html?order=" + identifier);
    }

    /** A copy of the account with this e-mail, or null. */
    public synchronized JsonObject user(String email) {
        JsonObject u = byEmail(email);
        return u == null ? null : u.deepCopy();
    }

    /** Copies of the Sale/CheckCreation bodies received, each with the sender's userId and the files not found in S3. */
    public synchronized List<JsonObject> creations() {
        List<JsonObject> all = new ArrayList<>();
        creations.forEach(o -> all.add(o.deepCopy()));
        return all;
    }

    /** E-mails for which a new password was asked. */
    public synchronized List<String> passwordResets() {
        return new ArrayList<>(passwordResets);
    }

    // ---- routing ----

    private synchronized Object handle(Req r) {
        String p = r.path.replaceAll("^/+|/+$", "");
        if (p.startsWith("pages/")) return page(p.substring(6));
        String[] s = p.toLowerCase(Locale.ROOT).split("/");
        String route = r.method + " " + (s.length >= 2 ? s[0] + "/" + s[1] : s[0]);
        return switch (route) {
            case "POST user/login" -> login(r);
            case "POST user/loginsocial" -> loginSocial(r);
            case "POST user/register" -> register(r);
            case "POST user/askforpassword" -> askForPassword(r);
            case "POST user/updateemail" -> updateEmail(r);
            case "GET user/defineoptin" -> defineOptin(r, arg(s));
            case "POST user/addgdpr" -> addGdpr(r);
            case "POST user/userinfos" -> userInfos(r);
            case "GET user/profile" -> self(r, arg(s)).deepCopy();
            case "POST user/validatepostalcode" -> validate(r, "postal", r.field("PostalCode"), "INVALID_POSTAL_CODE");
            case "POST user/validatemobilenumber" -> validate(r, "mobile", r.field("MobileNumber"), "INVALID_MOBILE_NUMBER");
            case "GET config/version" -> obj("version", required, "status", "active");
            case "GET config/getversions" -> obj("required", required, "optional", optional);
            case "GET config/settingv3" -> optionsConfig();
            case "GET background/getcategories" -> resources.get("backgrounds");
            case "GET sticker/categoryv2" -> resources.get("stickers");
            case "GET shipping/getminimalshippingprices" -> minimalRanges(r.query.get("country"), "print", "album");
            case "GET sendcloud/getminimalshippingprices" -> minimalRanges(r.query.get("country"), "storybox_neutral");
            case "GET sendcloud/getproducts" -> catalogue.get("sendcloud");
            case "POST sale/calculateprice" -> {
                JsonObject m = r.json();
                yield price(m, str(m, "product").toUpperCase(Locale.ROOT), auth(r));
            }
            case "POST sendcloud/calculateprice" -> price(r.json(), "BOX", auth(r));
            case "POST sale/addv2" -> addSale(r);
            case "POST sendcloud/addorder" -> addBoxOrder(r);
            case "POST sale/checkcreation" -> checkCreation(r);
            case "GET sale/usersale" -> userOrders(self(r, arg(s)), orders);
            case "GET sendcloud/getorders" -> userOrders(self(r, intOf(r.query.get("userId"))), boxOrders);
            case "POST sale/focsale" -> focSale(r);
            case "POST sale/hascompletedorders" -> hasCompletedOrders(self(r, intOf(r.field("userId"))));
            case "POST sale/ephemeralkey" -> ephemeralKey(r);
            case "POST sale/addintent", "POST sendcloud/addintent" -> intent(r, r.field("saleIdentifier"), true);
            case "POST sale/updateintent" -> intent(r, r.field("saleIdentifier"), false);
            case "POST sendcloud/updateintent" -> intent(r, r.field("identifier"), false);
            default -> throw new Fail(404, err("No endpoint " + r.method + " /" + p));
        };
    }

    private static int arg(String[] s) {
        return intOf(s[s.length - 1]);
    }

    private static String text(Req r, String name) {
        String v = r.field(name);
        return v == null ? "" : v;
    }

    private static int intOf(String v) {
        try {
            return Integer.parseInt(v.trim());
        } catch (RuntimeException e) {
            throw new Fail(400, err("Bad or missing id: " + v));
        }
    }

    private Object page(String name) {
        File f = Http.dir("pages/" + name);
        if (!name.matches("[A-Za-z0-9_.-]+") || !f.isFile()) throw new Fail(404, err("No page " + name));
        try {
            return new Http.Out(200, name.endsWith(".html") ? "text/html; charset=utf-8" : "application/octet-stream",
                    Files.readAllBytes(f.toPath()));
        } catch (IOException e) {
            throw new Fail(500, err(e.toString()));
        }
    }

    // ---- accounts ----

    private JsonObject auth(Req r) {
        String h = r.header("Authorization");
        Integer id = h != null && h.startsWith("Bearer ") ? tokens.get(h.substring(7).trim()) : null;
        if (id == null) throw new Fail(401, err("Unauthorized"));
        return users.get(id);
    }

    private JsonObject self(Req r, int id) {
        JsonObject u = auth(r);
        if (u.get("id").getAsInt() != id) throw new Fail(403, err("Forbidden"));
        return u;
    }

    private JsonObject byEmail(String email) {
        if (email == null || email.isBlank()) return null;
        return users.values().stream().filter(u -> str(u, "email").equalsIgnoreCase(email.trim())).findFirst().orElse(null);
    }

    private JsonObject session(JsonObject u) {
        String token = randomText(32, "0123456789abcdef");
        tokens.put(token, u.get("id").getAsInt());
        JsonObject o = obj("access_token", token, "expires_in", "86400");
        o.add("user", u.deepCopy());
        return o;
    }

    private Object login(Req r) {
        JsonObject u = byEmail(r.field("email"));
        String password = text(r, "password");
        if (u == null || password.isEmpty() || !password.equals(str(u, "password"))) {
            throw new Fail(400, err("Invalid credentials"));
        }
        return session(u);
    }

    private Object register(Req r) {
        String email = text(r, "email").trim();
        String password = text(r, "password");
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+") || password.isEmpty()) {
            throw new Fail(400, err("A valid e-mail and a password are required"));
        }
        if (byEmail(email) != null) throw new Fail(400, err("Email already used"));
        return session(newUser(r.field("username"), email, password, Boolean.parseBoolean(r.field("optin"))));
    }

    private Object loginSocial(Req r) {
        String network = text(r, "socialnetwork");
        String id = text(r, "socialtoken");
        if (network.isBlank() || id.isBlank() ) throw new Fail(400, err("Social network and id are required"));
        JsonObject u = users.values().stream()
                .filter(x -> str(x, "socialnetwork").equals(network) && str(x, "socialtoken").equals(id))
                .findFirst().orElse(null);
        if (u == null) {
            u = byEmail(r.field("email"));
            if (u == null) u = newUser(r.field("username"), text(r, "email").trim(), "", false);
            u.addProperty("socialnetwork", network);
            u.addProperty("socialtoken", id);
        }
        return session(u);
    }

    private JsonObject newUser(String username, String email, String password, boolean optin) {
        JsonObject u = new JsonObject();
        u.addProperty("id", nextUserId++);
        for (String k : new String[]{"username", "password", "email", "socialtoken", "socialnetwork"}) u.addProperty(k, "");
        u.addProperty("username", username == null ? "" : username);
        u.addProperty("password", password);
        u.addProperty("email", email);
        for (String k : new String[]{"print_available", "book_available", "print_bonus", "book_bonus"}) u.addProperty(k, 0);
        u.addProperty("sponsor_code", randomText(6, "ABCDEFGHJKLMNPQRSTUVWXYZ23456789"));
        u.addProperty("sponsorer", "");
        u.addProperty("optin", optin);
        u.addProperty("hasCard", false);
        u.addProperty("civility", "");
        u.addProperty("credits", 0.0);
        u.addProperty("stripe_token", "");
        u.addProperty("gdprTerms", NO_GDPR);
        u.addProperty("gdprPrivacy", NO_GDPR);
        for (String k : ADDRESS_KEYS) u.addProperty(k, "");
        users.put(u.get("id").getAsInt(), u);
        return u;
    }

    private Object askForPassword(Req r) {
        JsonObject u = byEmail(r.field("email"));
        if (u == null) throw new Fail(404, err("Unknown e-mail"));
        passwordResets.add(str(u, "email"));
        return new JsonObject();
    }

    private Object updateEmail(Req r) {
        JsonObject u = self(r, intOf(r.field("id")));
        String email = text(r, "email").trim();
        JsonObject other = byEmail(email);
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+") || (other != null && other != u)) {
            throw new Fail(400, err("E-mail invalid or already used"));
        }
        u.addProperty("email", email);
        return new JsonObject();
    }

    private Object defineOptin(Req r, int id) {
        JsonObject u = self(r, id);
        u.addProperty("optin", !u.get("optin").getAsBoolean());
        return obj("optin", u.get("optin").getAsBoolean());
    }

    private Object addGdpr(Req r) {
        JsonObject u = self(r, intOf(r.field("userid")));
        String now = LocalDateTime.now().format(DATE);
        u.addProperty("gdprTerms", now);
        u.addProperty("gdprPrivacy", now);
        return new JsonObject();
    }

    private Object userInfos(Req r) {
        JsonObject u = self(r, intOf(r.field("id")));
        for (String k : ADDRESS_KEYS) {
            String v = r.field(k);
            if (v != null) u.addProperty(k, k.endsWith("country") ? v.trim().toUpperCase(Locale.ROOT) : v);
        }
        return u.deepCopy();
    }

    /** Postal code or mobile number against the country's pattern of catalogue.json "countries". */
    private Object validate(Req r, String kind, String value, String code) {
        auth(r);
        JsonObject rules = catalogue.getAsJsonObject("countries");
        String country = text(r, "CountryCode").trim().toUpperCase(Locale.ROOT);
        JsonObject rule = rules.has(country) ? rules.getAsJsonObject(country) : rules.getAsJsonObject("*");
        String v = value == null ? "" : value.trim().toUpperCase(Locale.ROOT);
        if (kind.equals("mobile")) v = v.replaceAll("[\\s.()/-]", "");
        boolean valid = Pattern.matches(str(rule, kind), v);
        JsonObject o = new JsonObject();
        o.addProperty("isValid", valid);
        o.add("error", valid ? null : obj("code", code, "param", kind.equals("mobile") ? str(rule, "example") : "PostalCode"));
        return o;
    }

    // ---- catalogue and prices ----

    private Object optionsConfig() {
        JsonArray config = new JsonArray();
        for (JsonElement e : catalogue.getAsJsonArray("options")) {
            JsonObject o = e.getAsJsonObject();
            config.add(obj("id", o.get("id").getAsLong(), "name", str(o, "name"), "curprice", o.get("curprice").getAsDouble()));
        }
        JsonObject out = new JsonObject();
        out.add("config", config);
        return out;
    }

    private Double unitPrice(String name) {
        for (JsonElement e : catalogue.getAsJsonArray("options")) {
            if (str(e.getAsJsonObject(), "name").equals(name)) return e.getAsJsonObject().get("curprice").getAsDouble();
        }
        for (JsonElement c : catalogue.getAsJsonObject("sendcloud").getAsJsonArray("categories")) {
            for (JsonElement s : c.getAsJsonObject().getAsJsonArray("subCategories")) {
                for (JsonElement p : s.getAsJsonObject().getAsJsonArray("products")) {
                    if (str(p.getAsJsonObject(), "name").equals(name)) return p.getAsJsonObject().get("price").getAsDouble();
                }
            }
        }
        return null;
    }

    private boolean isProduct(String name) {
        return catalogue.getAsJsonArray("productNames").contains(new JsonPrimitive(name));
    }

    /** The carriers that ship this product ("PRINT", "ALBUM" or "BOX") to the country. */
    private List<JsonObject> carriers(String product, String country) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : catalogue.getAsJsonArray("carriers")) {
            JsonObject c = e.getAsJsonObject();
            JsonArray countries = c.getAsJsonArray("countries");
            if (c.has(product) && (countries.contains(new JsonPrimitive("*"))
                    || countries.contains(new JsonPrimitive(country)))) list.add(c);
        }
        return list;
    }

    private JsonObject carrier(Predicate<JsonObject> test) {
        for (JsonElement e : catalogue.getAsJsonArray("carriers")) if (test.test(e.getAsJsonObject())) return e.getAsJsonObject();
        return null;
    }

    /** (base + extra for each started step of units beyond the first one) times the country's zone factor. */
    private double shippingPrice(JsonObject carrier, String product, int units, String country) {
        if (units <= 0) return 0;
        JsonArray t = carrier.getAsJsonArray(product);
        JsonObject zones = catalogue.getAsJsonObject("zones");
        double zone = (zones.has(country) ? zones.get(country) : zones.get("*")).getAsDouble();
        int steps = (units - 1) / t.get(2).getAsInt();
        return round((t.get(0).getAsDouble() + t.get(1).getAsDouble() * steps) * zone);
    }

    private Object minimalRanges(String country, String... kinds) {
        String cc = country == null || country.isBlank() ? "FR" : country.trim().toUpperCase(Locale.ROOT);
        JsonArray out = new JsonArray();
        for (String kind : kinds) {
            String product = kind.equals("print") ? "PRINT" : kind.equals("album") ? "ALBUM" : "BOX";
            List<JsonObject> cs = carriers(product, cc);
            JsonArray ranges = new JsonArray();
            JsonArray table = catalogue.getAsJsonObject("rangeTables").getAsJsonArray(kind);
            for (int i = 0; i < table.size(); i++) {
                int a = table.get(i).getAsJsonArray().get(0).getAsInt(), b = table.get(i).getAsJsonArray().get(1).getAsInt();
                double min = cs.stream().mapToDouble(c -> shippingPrice(c, product, a, cc)).min().orElse(0);
                ranges.add(obj("name", a == b ? String.valueOf(a) : a + " - " + b, "price", min, "order", i + 1));
            }
            JsonObject range = obj("name", kind,
                    "minDeliveryDays", cs.stream().mapToInt(c -> c.get("deliveryMin").getAsInt()).min().orElse(0),
                    "maxDeliveryDays", cs.stream().mapToInt(c -> c.get("deliveryMax").getAsInt()).max().orElse(0));
            range.add("ranges", ranges);
            out.add(range);
        }
        JsonObject o = new JsonObject();
        o.add("deliveryRanges", out);
        return o;
    }

    /**
     * Sale/CalculatePrice and Sendcloud/CalculatePrice: each item's catalogue price times its quantity,
     * the carriers for the country (the one asked by shippingId, else the cheapest kind), the
     * promo code (400 with a PromoCodeErrorResponse when it does not apply) and the user's credits.
     */
    JsonObject price(JsonObject m, String product, JsonObject user) {
        if (!List.of("PRINT", "ALBUM", "BOX").contains(product)) throw new Fail(400, err("Unknown product " + product));
        String country = first(m, "countryCode", "country").toUpperCase(Locale.ROOT);
        if (country.isEmpty()) country = "FR";
        JsonArray filled = new JsonArray();
        double products = 0, options = 0;
        int units = 0;
        JsonArray items = m.has("items") && m.get("items").isJsonArray() ? m.getAsJsonArray("items") : new JsonArray();
        for (JsonElement e : items) {
            JsonObject it = e.getAsJsonObject();
            String name = str(it, "name");
            int q = it.has("quantity") ? it.get("quantity").getAsInt() : 0;
            Double unit = unitPrice(name);
            if (unit == null || q < 0) throw new Fail(400, err("Unknown item or bad quantity: " + name));
            double line = round(unit * q);
            if (isProduct(name)) {
                products += line;
                units += q;
            } else {
                options += line;
            }
            filled.add(filledItem(name, line, q, it.get("relation"), it.get("creationId")));
        }
        String cc = country;
        int u = units;
        List<JsonObject> cs = carriers(product, country);
        if (cs.isEmpty()) throw new Fail(400, err("No delivery to " + country));
        Integer wanted = m.has("shippingId") && !m.get("shippingId").isJsonNull() ? m.get("shippingId").getAsInt() : null;
        JsonObject chosen = cs.stream().filter(c -> wanted != null && c.get("shippingId").getAsInt() == wanted).findFirst()
                .orElse(cs.stream().min(Comparator.comparingInt(c -> RANK.indexOf(str(c, "type")))).get());
        JsonObject best = cs.stream().filter(c -> c.get("hasTracking").getAsBoolean())
                .min(Comparator.comparingDouble(c -> shippingPrice(c, product, u, cc))).orElse(null);
        JsonArray shippings = new JsonArray();
        for (JsonObject c : cs) {
            JsonObject s = obj("shippingId", c.get("shippingId").getAsInt(), "type", str(c, "type"), "code", str(c, "code"),
                    "deliveryMin", c.get("deliveryMin").getAsInt(), "deliveryMax", c.get("deliveryMax").getAsInt(),
                    "price", shippingPrice(c, product, units, country), "hasTracking", c.get("hasTracking").getAsBoolean(),
                    "bestOption", c == best, "selected", c == chosen);
            shippings.add(s);
        }
        double shipping = shippingPrice(chosen, product, units, country);
        double base = round(products + options);
        double discount = 0;
        String code = first(m, "promoCode", "promocode");
        if (!code.isBlank()) {
            JsonObject pc = promoCodes.get(code.trim().toUpperCase(Locale.ROOT));
            if (pc == null) throw promoError("PROMO_CODE_INVALID", "Unknown promo code");
            if (pc.has("validUntil") && LocalDate.parse(str(pc, "validUntil")).isBefore(LocalDate.now())) {
                throw promoError("PROMO_CODE_EXPIRED", "Promo code expired");
            }
            if (pc.has("products") && !pc.getAsJsonArray("products").contains(new JsonPrimitive(product))) {
                throw promoError("PROMO_CODE_INVALID", "Promo code not valid for this product");
            }
            if (pc.has("minimum") && base < pc.get("minimum").getAsDouble()) {
                throw promoError("PROMO_CODE_MINIMUM_NOT_REACHED", "Order amount below the promo code minimum");
            }
            if (pc.has("percent")) discount = round(base * pc.get("percent").getAsDouble() / 100);
            if (pc.has("amount")) discount = Math.min(base, pc.get("amount").getAsDouble());
            if (pc.has("freeShipping") && pc.get("freeShipping").getAsBoolean()) discount = round(discount + shipping);
        }
        double subtotal = Math.max(0, round(base + shipping - discount));
        double credit = round(Math.min(user.get("credits").getAsDouble(), subtotal));
        if (!product.equals("BOX")) filled.add(filledItem(str(chosen, "code"), shipping, 1, null, null));
        JsonObject out = obj("totalPrice", round(subtotal - credit), "productPrice", round(products), "optionsPrice", round(options),
                "shippingPrice", shipping, "promocodeDiscount", discount, "creditUsed", credit,
                "shippingId", chosen.get("shippingId").getAsInt());
        out.add("possibleShippings", shippings);
        out.add("filledItems", filled);
        return out;
    }

    private static Fail promoError(String code, String message) {
        JsonObject o = err(message);
        o.addProperty("localiseErrorCode", code);
        return new Fail(400, o);
    }

    private static JsonObject filledItem(String name, double price, int quantity, JsonElement relation, JsonElement creationId) {
        JsonObject o = obj("name", name, "price", price, "quantity", quantity);
        o.add("relation", relation);
        o.add("creationId", creationId);
        return o;
    }

    // ---- orders ----

    private String country(String address) {
        String[] parts = address.split("<br>");
        return parts[parts.length - 1].trim();
    }

    private JsonObject newOrder(JsonObject m, JsonObject user, String prefix) {
        String delivery = str(m, "deliveryAddress");
        if (delivery.isBlank()) throw new Fail(400, err("A delivery address is required"));
        if (user.get("id").getAsInt() != (m.has("userId") && !m.get("userId").isJsonNull() ? m.get("userId").getAsInt() : -1)) {
            throw new Fail(403, err("Order for another user"));
        }
        int id = nextOrderId++;
        JsonObject o = obj("id", id, "identifier", String.format("%s%06d", prefix, id), "deliveryAddress", delivery,
                "billingAddress", str(m, "billingAddress"), "version", str(m, "version"), "currency", first(m, "currency"),
                "status", "Pending");
        o.addProperty("acceptance", str(o, "identifier"));
        return o;
    }

    private void estimate(JsonObject o, JsonObject carrier) {
        LocalDateTime now = LocalDateTime.now().withNano(0);
        o.addProperty("estimationMin", now.plusDays(carrier.get("deliveryMin").getAsInt() + 1).format(DATE));
        o.addProperty("estimationMax", now.plusDays(carrier.get("deliveryMax").getAsInt() + 1).format(DATE));
    }

    private void useCredit(JsonObject user, double credit) {
        user.addProperty("credits", round(user.get("credits").getAsDouble() - credit));
    }

    /** Sale/AddV2: the order of prints or albums, priced again from its items (the shipping line names the carrier). */
    private Object addSale(Req r) {
        JsonObject user = auth(r);
        JsonObject m = r.json();
        String product = str(m, "product").toUpperCase(Locale.ROOT);
        if (!product.equals("PRINT") && !product.equals("ALBUM")) throw new Fail(400, err("Unknown product " + product));
        JsonObject o = newOrder(m, user, product.equals("PRINT") ? "PRT" : "ALB");
        JsonObject req = new JsonObject();
        JsonArray items = new JsonArray();
        for (JsonElement e : m.has("items") ? m.getAsJsonArray("items") : new JsonArray()) {
            JsonObject c = carrier(x -> x.has(product) && str(x, "code").equals(str(e.getAsJsonObject(), "name")));
            if (c != null) req.addProperty("shippingId", c.get("shippingId").getAsInt());
            else items.add(e);
        }
        req.add("items", items);
        req.addProperty("countryCode", country(str(o, "deliveryAddress")));
        req.addProperty("promoCode", first(m, "promoCode", "promocode"));
        JsonObject p = price(req, product, user);
        JsonObject carrier = carrier(x -> x.get("shippingId").getAsInt() == p.get("shippingId").getAsInt());
        if (str(carrier, "code").equals("MRPRL") && str(m, "deliveryPointId").isBlank()) {
            throw new Fail(400, err("A relay point is required"));
        }
        double amount = p.get("totalPrice").getAsDouble();
        String now = LocalDateTime.now().format(DATE);
        o.addProperty("date", now);
        o.addProperty("userid", user.get("id").getAsInt());
        o.addProperty("product", product);
        o.addProperty("amount", amount);
        o.addProperty("free", amount == 0 ? 1 : 0);
        o.addProperty("freeDiscount", p.get("promocodeDiscount").getAsDouble());
        o.addProperty("expeditionDate", LocalDateTime.now().plusDays(1).format(DATE));
        estimate(o, carrier);
        o.add("items", p.get("filledItems"));
        o.addProperty("promocode", req.get("promoCode").getAsString());
        o.addProperty("creditUsed", p.get("creditUsed").getAsDouble());
        o.addProperty("comments", "");
        o.addProperty("shipmentTrackNumber", "");
        o.addProperty("shipmentTrackURL", "");
        o.addProperty("shippingId", carrier.get("shippingId").getAsInt());
        o.addProperty("deliveryPointId", str(m, "deliveryPointId"));
        useCredit(user, p.get("creditUsed").getAsDouble());
        orders.add(o);
        JsonObject answer = new JsonObject();
        for (String k : new String[]{"id", "identifier", "date", "userid", "product", "amount", "free", "freeDiscount", "status",
                "deliveryAddress", "billingAddress", "expeditionDate", "version", "currency", "estimationMin", "estimationMax"}) {
            answer.add(k, o.get(k));
        }
        return answer;
    }

    /** Sendcloud/AddOrder: the order of boxes, priced again from its items and carrier. */
    private Object addBoxOrder(Req r) {
        JsonObject user = auth(r);
        JsonObject m = r.json();
        JsonObject o = newOrder(m, user, "BOX");
        JsonObject req = new JsonObject();
        JsonArray items = new JsonArray();
        for (JsonElement e : m.has("items") ? m.getAsJsonArray("items") : new JsonArray()) {
            if (isProduct(str(e.getAsJsonObject(), "name"))) items.add(e);
        }
        req.add("items", items);
        req.addProperty("countryCode", country(str(o, "deliveryAddress")));
        req.addProperty("promoCode", first(m, "promocode", "promoCode"));
        if (m.has("shippingId")) req.add("shippingId", m.get("shippingId"));
        JsonObject p = price(req, "BOX", user);
        JsonObject carrier = carrier(x -> x.get("shippingId").getAsInt() == p.get("shippingId").getAsInt());
        String code = req.get("promoCode").getAsString().trim().toUpperCase(Locale.ROOT);
        o.addProperty("dateTime", LocalDateTime.now().format(DATE));
        o.addProperty("userId", user.get("id").getAsInt());
        o.addProperty("price", p.get("totalPrice").getAsDouble());
        o.addProperty("promocode", code);
        o.addProperty("shipmentTrackURL", "");
        o.addProperty("shipmentTrackNumber", "");
        o.addProperty("creditUsed", p.get("creditUsed").getAsDouble());
        o.addProperty("promocodeDiscount", p.get("promocodeDiscount").getAsDouble());
        o.addProperty("promocodeId", promoCodes.containsKey(code) ? promoCodes.get(code).get("id").getAsInt() : 0);
        o.addProperty("shippingName", str(carrier, "code"));
        o.addProperty("shippingId", carrier.get("shippingId").getAsInt());
        o.addProperty("shippingPrice", p.get("shippingPrice").getAsDouble());
        o.addProperty("sendcloudId", 900000 + o.get("id").getAsInt());
        o.addProperty("purchaseGeneratedCodeId", 0);
        o.addProperty("purchaseGeneratedCode", "");
        o.addProperty("optimizeShipping", true);
        o.addProperty("osVersion", str(m, "osVersion"));
        estimate(o, carrier);
        o.add("items", p.get("filledItems"));
        useCredit(user, p.get("creditUsed").getAsDouble());
        boxOrders.add(o);
        return o.deepCopy();
    }

    /** The order (either kind) with this identifier, of this user when one is given. */
    private JsonObject order(String identifier, JsonObject user) {
        for (List<JsonObject> list : List.of(orders, boxOrders)) {
            for (JsonObject o : list) {
                if (str(o, "identifier").equals(identifier)) {
                    int owner = (o.has("userid") ? o.get("userid") : o.get("userId")).getAsInt();
                    if (user != null && owner != user.get("id").getAsInt()) throw new Fail(403, err("Not your order"));
                    return o;
                }
            }
        }
        throw new Fail(404, err("Unknown sale " + identifier));
    }

    private static double amount(JsonObject order) {
        return (order.has("amount") ? order.get("amount") : order.get("price")).getAsDouble();
    }

    private Object focSale(Req r) {
        JsonObject o = order(r.field("identifier"), auth(r));
        if (amount(o) != 0 || !str(o, "status").equals("Pending")) throw new Fail(400, err("This sale is not free of charge"));
        o.addProperty("status", "Free");
        return obj("identifier", str(o, "identifier"), "status", "Free");
    }

    /** AddIntent / UpdateIntent: a PaymentIntent client secret for an unpaid order; the order stays unpaid. */
    private Object intent(Req r, String identifier, boolean add) {
        JsonObject user = auth(r);
        if (add && intOf(r.field("userId")) != user.get("id").getAsInt()) throw new Fail(403, err("Forbidden"));
        JsonObject o = order(identifier, user);
        if (amount(o) <= 0 || !List.of("Pending", "Payment failed").contains(str(o, "status"))) {
            throw new Fail(400, err("Nothing to pay for " + identifier));
        }
        // The client secret is random text in the shape of a Stripe PaymentIntent secret. It is
        // kept per order identifier, so AddIntent and UpdateIntent return the same one. Stripe
        // never issued it, so unlike a secret created through Stripe's PaymentIntents API it
        // cannot be confirmed with Stripe, and no webhook follows from it.
        String secret = intents.computeIfAbsent(identifier, k -> "pi_" + randomText(24, null) + "_secret_" + randomText(25, null));
        return obj("clientSecret", secret);
    }

    private Object ephemeralKey(Req r) {
        JsonObject user = self(r, intOf(r.field("userid")));
        // The customer id is random text with Stripe's "cus_" prefix, made once per user and kept
        // until reset(). No Stripe customer object stands behind it.
        String customer = customers.computeIfAbsent(user.get("id").getAsInt(), k -> "cus_" + randomText(14, null));
        long now = Instant.now().getEpochSecond();
        // The whole ephemeral key is made up here rather than created by Stripe for a real
        // customer. Its livemode is always false and it always expires 3600 seconds after
        // creation. Stripe does not know its secret, so a Stripe SDK that presents it to Stripe
        // would have it refused.
        JsonObject key = obj("id", "ephkey_" + randomText(24, null), "object", "ephemeral_key", "created", now,
                "expires", now + 3600, "livemode", false, "secret", "ek_test_" + randomText(40, null));
        JsonArray associated = new JsonArray();
        associated.add(obj("id", customer, "type", "customer"));
        key.add("associated_objects", associated);
        return key;
    }

    private Object hasCompletedOrders(JsonObject user) {
        int id = user.get("id").getAsInt();
        return orders().stream().anyMatch(o -> (o.has("userid") ? o.get("userid") : o.get("userId")).getAsInt() == id
                && List.of("Payed", "Free").contains(str(o, "status")));
    }

    private static Object userOrders(JsonObject user, List<JsonObject> list) {
        JsonArray out = new JsonArray();
        int id = user.get("id").getAsInt();
        for (JsonObject o : list) {
            if ((o.has("userid") ? o.get("userid") : o.get("userId")).getAsInt() == id) out.add(o.deepCopy());
        }
        return out;
    }

    private Object checkCreation(Req r) {
        JsonObject user = auth(r);
        JsonObject m = r.json();
        if (str(m, "identifier").isBlank() || !m.has("files") || m.getAsJsonArray("files").isEmpty()) {
            throw new Fail(400, err("identifier and files are required"));
        }
        JsonArray missing = new JsonArray();
        for (JsonElement f : m.getAsJsonArray("files")) {
            String name = str(f.getAsJsonObject(), "name");
            if (!uploaded.test("/" + name)) missing.add(name);
        }
        m.addProperty("userId", user.get("id").getAsInt());
        m.add("missing", missing);
        creations.add(m);
        return obj("identifier", str(m, "identifier"), "files", m.getAsJsonArray("files").size(), "missing", missing.size());
    }

    // ---- small helpers ----

    private String randomText(int n, String alphabet) {
        String a = alphabet != null ? alphabet : "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) sb.append(a.charAt(random.nextInt(a.length())));
        return sb.toString();
    }

    static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    static String str(JsonObject o, String key) {
        return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static String first(JsonObject o, String... keys) {
        for (String k : keys) if (!str(o, k).isEmpty()) return str(o, k);
        return "";
    }

    /** A JSON object from key, value pairs (String, Number or Boolean values). */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            if (v instanceof JsonElement) o.add((String) kv[i], (JsonElement) v);
            else if (v instanceof Number) o.addProperty((String) kv[i], (Number) v);
            else if (v instanceof Boolean) o.addProperty((String) kv[i], (Boolean) v);
            else o.addProperty((String) kv[i], v == null ? null : v.toString());
        }
        return o;
    }
}
