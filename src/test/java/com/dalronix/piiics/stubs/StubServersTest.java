package com.dalronix.piiics.stubs;

import com.dalronix.piiics.stubs.server.StubServers;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The rules the app's jobs rest on, as the replacement backend applies them. */
public class StubServersTest {

    private static final String API = "http://localhost:8089/";
    private static StubServers servers;
    private final HttpClient http = HttpClient.newHttpClient();

    @BeforeClass
    public static void up() {
        // One server set serves the whole class, and reset before each test clears the previous
        // test's state.
        servers = StubServers.start();
    }

    /** Robolectric's tests load their own copy of the servers' classes: the ports must be free for them. */
    @AfterClass
    public static void down() {
        StubServers.stop();
    }

    @Before
    public void clean() {
        // After reset, tests register and order without seeing each other's users or sales.
        servers.reset();
    }

    private HttpResponse<String> post(String path, String token, String type, String body) throws Exception {
        HttpRequest.Builder b = HttpRequest.newBuilder(URI.create(API + path)).header("Content-Type", type)
                .POST(HttpRequest.BodyPublishers.ofString(body));
        // A null token sends no Authorization header, as login and register need none.
        if (token != null) b.header("Authorization", "Bearer " + token);
        return http.send(b.build(), HttpResponse.BodyHandlers.ofString());
    }

    private HttpResponse<String> form(String path, String token, String body) throws Exception {
        return post(path, token, "application/x-www-form-urlencoded", body);
    }

    private static JsonObject ok(HttpResponse<String> r) {
        // The body is the message, so a failed call shows the server's answer.
        assertEquals(r.body(), 200, r.statusCode());
        return JsonParser.parseString(r.body()).getAsJsonObject();
    }

    private String login() throws Exception {
        return ok(form("user/login", null, "email=demo@example.com&password=demo1234&Android=true&lang=fr&version=4.4.2"))
                .get("access_token").getAsString();
    }

    /**
     * The item price is sent as 0.0 and the server prices the prints itself. The tests check what
     * it returns.
     */
    private static String prints(int quantity, String country, String promo, Integer shippingId) {
        return "{\"userId\":1,\"product\":\"PRINT\",\"countryCode\":\"" + country + "\",\"currency\":\"EUR\""
                + (promo == null ? "" : ",\"promoCode\":\"" + promo + "\"") + (shippingId == null ? "" : ",\"shippingId\":" + shippingId)
                + ",\"items\":[{\"name\":\"print_standard_10x15\",\"price\":0.0,\"quantity\":" + quantity + ",\"creationId\":\"c1\",\"relation\":\"r1\"}]}";
    }

    private JsonObject price(String token, String body) throws Exception {
        return ok(post("Sale/CalculatePrice", token, "application/json", body));
    }

    private static double num(JsonObject o, String key) {
        return o.get(key).getAsDouble();
    }

    @Test
    public void printPriceFollowsQuantityCountryCarrierAndPromoCode() throws Exception {
        String t = login();
        JsonObject fr50 = price(t, prints(50, "FR", null, null));
        // 14.50 for 50 prints is 0.29 each, and 100 prints give 29.00 at the same unit price.
        assertEquals(14.50, num(fr50, "productPrice"), 0.001);
        assertEquals(1.90, num(fr50, "shippingPrice"), 0.001);          // economic carrier, chosen by default
        assertEquals(16.40, num(fr50, "totalPrice"), 0.001);
        JsonObject fr100 = price(t, prints(100, "FR", null, null));
        assertEquals(29.00, num(fr100, "productPrice"), 0.001);
        assertEquals(2.90, num(fr100, "shippingPrice"), 0.001);         // one more step of 50 prints
        // For GB the price is 1.90 × 1.6 = 3.04.
        assertEquals(3.04, num(price(t, prints(50, "GB", null, null)), "shippingPrice"), 0.001); // zone factor 1.6
        // shippingId 4 picks that carrier over the default, and the answer carries the id back.
        JsonObject express = price(t, prints(50, "FR", null, 4));
        assertEquals(4, express.get("shippingId").getAsInt());
        assertEquals(9.90, num(express, "shippingPrice"), 0.001);
        JsonObject promo = price(t, prints(50, "FR", "welcome10", null));
        // welcome10 takes 10% off the product price only: 14.50 × 0.1 = 1.45, and 16.40 − 1.45 =
        // 14.95, so shipping keeps its full price.
        assertEquals(1.45, num(promo, "promocodeDiscount"), 0.001);
        assertEquals(14.95, num(promo, "totalPrice"), 0.001);
    }

    @Test
    public void promoCodeThatDoesNotApplyAnswers400WithItsCode() throws Exception {
        String t = login();
        // Each refused code answers 400, and its body names the reason.
        HttpResponse<String> unknown = post("Sale/CalculatePrice", t, "application/json", prints(50, "FR", "NOPE", null));
        assertEquals(400, unknown.statusCode());
        assertTrue(unknown.body().contains("PROMO_CODE_INVALID"));
        assertTrue(post("Sale/CalculatePrice", t, "application/json", prints(50, "FR", "SUMMER2019", null)).body()
                .contains("PROMO_CODE_EXPIRED"));
        // With 10 prints the order stays under this code's minimum.
        assertTrue(post("Sale/CalculatePrice", t, "application/json", prints(10, "FR", "FIVEOFF", null)).body()
                .contains("PROMO_CODE_MINIMUM_NOT_REACHED"));
    }

    @Test
    public void postalCodesAndMobileNumbersFollowCountryRules() throws Exception {
        String t = login();
        // Each case lists the field, value, country and expected isValid.
        String[][] cases = {{"PostalCode", "75011", "FR", "true"}, {"PostalCode", "7501", "FR", "false"},
                {"PostalCode", "SW1A 1AA", "GB", "true"}, {"PostalCode", "75011", "GB", "false"},
                {"PostalCode", "10115", "DE", "true"}, {"PostalCode", "", "FR", "false"},
                {"MobileNumber", "06 12 34 56 78", "FR", "true"}, {"MobileNumber", "01 23 45 67 89", "FR", "false"},
                {"MobileNumber", "+44 7400 123456", "GB", "true"}, {"MobileNumber", "0612345678", "DE", "false"}};
        for (String[] c : cases) {
            String path = c[0].equals("PostalCode") ? "User/ValidatePostalCode" : "User/ValidateMobileNumber";
            // Values are URL-encoded because spaces and the + of phone numbers would otherwise
            // change in the form body.
            JsonObject r = ok(form(path, t, c[0] + "=" + URLEncoder.encode(c[1], StandardCharsets.UTF_8) + "&CountryCode=" + c[2]));
            // The joined case is the message, so a failure names its row.
            assertEquals(String.join(" ", c), Boolean.parseBoolean(c[3]), r.get("isValid").getAsBoolean());
        }
    }

    @Test
    public void accountErrors() throws Exception {
        String reg = "username=Ann&email=ann@example.com&password=secret1&udid=x&Android=true&lang=fr&optin=false&version=4.4.2";
        JsonObject created = ok(form("user/register", null, reg));
        // optin=false in the form comes back as false on the created user.
        assertFalse(created.getAsJsonObject("user").get("optin").getAsBoolean());
        assertEquals(400, form("user/register", null, reg).statusCode());                          // e-mail already used
        assertEquals(400, form("user/login", null, "email=ann@example.com&password=wrong").statusCode());
        assertEquals(200, form("user/login", null, "email=ann@example.com&password=secret1").statusCode());
        // An unknown e-mail answers 404, not 400.
        assertEquals(404, form("user/AskForPassword", null, "email=nobody@example.com").statusCode());
        // A token that the server never issued answers 401.
        assertEquals(401, form("user/addgdpr", "not-a-token", "userid=1").statusCode());
    }

    @Test
    public void freeOrderIsCompletedByFocSaleAndAPaidOneStaysUnpaid() throws Exception {
        String t = login();
        String address = "\"deliveryAddress\":\"Claire Martin<br>12 rue des Lilas <br>75011 Paris<br>FR\"";
        // GIFT100 makes the order free, so its amount comes back as 0.
        String sale = "{\"userId\":1,\"product\":\"PRINT\",\"amount\":0.0,\"promoCode\":\"GIFT100\"," + address
                + ",\"version\":\"4.4.2\",\"currency\":\"EUR\",\"osVersion\":\"15\",\"items\":[{\"name\":\"print_standard_10x15\","
                + "\"price\":2.9,\"quantity\":10,\"creationId\":\"c1\"},{\"name\":\"LETTRE\",\"price\":1.9,\"quantity\":1}]}";
        JsonObject free = ok(post("Sale/AddV2", t, "application/json", sale));
        assertEquals(0.0, num(free, "amount"), 0.001);
        // focsale completes a free sale. For the paid one below it answers 400.
        assertEquals(200, form("sale/focsale", t, "identifier=" + free.get("identifier").getAsString()).statusCode());
        JsonObject paid = ok(post("Sale/AddV2", t, "application/json", sale.replace("GIFT100", "")));
        // 4.80 = 2.9 + 1.9, so each item's price counts once, whatever its quantity.
        assertEquals(4.80, num(paid, "amount"), 0.001);
        String id = paid.get("identifier").getAsString();
        assertEquals(400, form("sale/focsale", t, "identifier=" + id).statusCode());
        String secret = ok(form("Sale/AddIntent", t, "userId=1&saleIdentifier=" + id)).get("clientSecret").getAsString();
        // The client secret must have the form pi_..._secret_....
        assertTrue(secret, secret.matches("pi_\\w+_secret_\\w+"));
        // Index 1 is the second, paid order. It stays Pending until markPaid.
        assertEquals("Pending", servers.backend.orders().get(1).get("status").getAsString());
        servers.backend.markPaid(id);
        assertEquals("Payed", servers.backend.orders().get(1).get("status").getAsString());
    }
}
