/*
 * Drives the app, through AppDriver and its stub servers, from the help centre into the contact
 * form and checks what the form does with it. A signed-in user's ticket, with a topic, an earlier
 * order and two files, reaches the stub Freshdesk with each field filled. A signed-out form with
 * no description is refused in the app's message sheet and sends nothing. A Freshdesk that lists
 * no ticket fields makes the form show the no-internet alert. Each test starts its own driver in
 * the shared field, which tearDown closes after it.
 */
package com.dalronix.piiics.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.os.Environment;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dalronix.piiics.AppDriver;
import com.dalronix.piiics.R;
import com.dalronix.piiics.data.preferences.IPrefDataSource;
import com.dalronix.piiics.main_activity.Main2Activity;
import com.dalronix.piiics.start.StartFlow;
import com.dalronix.piiics.stubs.server.FreshdeskServer;
import com.dalronix.piiics.v2_contact_us.ContactUsActivity;
import com.dalronix.piiics.v2_contact_us.DialogMessageKotlin;
import com.dalronix.piiics.v2_contact_us.orders.ContactUsOrdersActivity;
import com.dalronix.piiics.v2_help_center.HelpCenterActivity;
import com.google.gson.JsonArray;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.java.KoinJavaComponent;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMimeTypeMap;

import java.io.File;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

/** Contact us from the help centre: topics from Freshdesk's ticket fields, an order, files, the ticket sent; the form's check. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ContactUsTest {

    /**
     * Set by each test; it stays null if the test fails before AppDriver.start returns, which is
     * why tearDown checks it.
     */
    private AppDriver app;

    @After
    public void tearDown() {
        // Closing the driver stops its app and servers, so the next test starts fresh.
        if (app != null) app.close();
    }

    @Test
    public void ticketWithAnOrderAndTwoAttachments() throws Exception {
        app = AppDriver.start();
        Main2Activity home = HelpFlow.signedInHome(app);
        // Placed with the signed-in session's token, so it has to come after signedInHome and
        // before the orders list is loaded.
        String order = placeBoxOrder();
        HelpCenterActivity help = HelpFlow.helpCentre(app, home);
        assertEquals(View.VISIBLE, help.findViewById(R.id.btn_order_arrive).getVisibility());
        app.click(help.findViewById(R.id.btn_contact_us));
        ContactUsActivity contact = app.follow(ContactUsActivity.class);
        // The form fills the signed-in user's e-mail on its own; waiting for it keeps the topic
        // choice from starting too early.
        app.waitUntil(() -> HelpFlow.text(contact.findViewById(R.id.et_email)).equals("demo@example.com"));

        chooseTopic(contact, R.string.CONTACT_TOPIC_ORDER, R.string.CONTACT_SUBTOPIC_ORDER_DAMAGED);

        app.click(contact.findViewById(R.id.rl_referring_order));
        ContactUsOrdersActivity orders = app.follow(ContactUsOrdersActivity.class);
        RecyclerView list = orders.findViewById(R.id.recycler_view);
        assertEquals(View.INVISIBLE, HelpFlow.row(app, list, 1, 0).findViewById(R.id.tv_order_status).getVisibility()); // box order: no status label
        app.click(HelpFlow.row(app, list, 1, 0));
        // Picking a row closes the orders list and returns to the same form instance.
        assertEquals(contact, app.current());
        assertEquals(View.VISIBLE, contact.findViewById(R.id.iv_remove_order).getVisibility());

        HelpFlow.type(contact.findViewById(R.id.et_user_message), "The box came with a torn corner.");
        attach(contact, "corner.jpg", "receipt.pdf");
        RecyclerView files = contact.findViewById(R.id.recycler_view);
        assertEquals(2, files.getAdapter().getItemCount());

        app.click(contact.findViewById(R.id.btn_next));
        FreshdeskServer freshdesk = app.servers.freshdesk;
        // Sending is asynchronous, so the test waits for exactly one ticket before reading it.
        app.waitUntil(() -> freshdesk.tickets().size() == 1);
        FreshdeskServer.Ticket ticket = freshdesk.tickets().get(0);
        assertEquals("demo@example.com", ticket.field("email"));
        // The "1" matches the userId placed in the order body by placeBoxOrder.
        assertEquals("1", ticket.field("custom_fields[cf_user_id]"));
        // Topic and subtopic go out as their string resource names, not as the shown text.
        assertEquals("CONTACT_TOPIC_ORDER", ticket.field("custom_fields[cf_contact_form_topic]"));
        assertEquals("CONTACT_SUBTOPIC_ORDER_DAMAGED", ticket.field("custom_fields[cf_contact_form_subtopic]"));
        // The order field carries the identifier the backend gave the order placed earlier.
        assertEquals(order, ticket.field("custom_fields[cf_order_numbers]"));
        assertEquals("The box came with a torn corner.", ticket.field("description"));
        assertEquals(Arrays.asList("corner.jpg", "receipt.pdf"), ticket.attachmentNames());

        View sent = message(contact);
        assertEquals(contact.getString(R.string.YOUR_TICKET_WAS_SENT), HelpFlow.text(sent.findViewById(R.id.tvMessage)));
        app.click(sent.findViewById(R.id.dialog_btn_yes));
        // Confirming the sheet closes the form and returns to the help centre it was opened from.
        app.waitUntil(() -> app.current() == help);
    }

    @Test
    public void emptyDescriptionIsRefusedWithTheFormsMessage() {
        app = AppDriver.start();
        // No sign-in here, so the form finds nobody signed in.
        Main2Activity home = StartFlow.toHome(app);
        HelpCenterActivity help = HelpFlow.helpCentre(app, home);
        app.click(help.findViewById(R.id.btn_contact_us));
        ContactUsActivity contact = app.follow(ContactUsActivity.class);
        // signed out: the order row goes once the form has read that nobody is signed in (which also empties the e-mail)
        app.waitUntil(() -> contact.findViewById(R.id.rl_referring_order).getVisibility() == View.GONE);

        // The e-mail is typed because the form emptied it; the description is left empty on
        // purpose.
        HelpFlow.type(contact.findViewById(R.id.et_email), "visitor@example.com");
        chooseTopic(contact, R.string.CONTACT_TOPIC_APP, R.string.CONTACT_SUBTOPIC_APP_BUG);
        app.click(contact.findViewById(R.id.btn_next));

        View refused = message(contact);
        // The refusal is the title, a new line, then "- " before the description error, the only
        // missing field in this case.
        assertEquals(contact.getString(R.string.ERROR_MESSAGE_CONTACT_US_TITLE) + "\n- "
                + contact.getString(R.string.ERROR_MESSAGE_CONTACT_US_DESCRIPTION), HelpFlow.text(refused.findViewById(R.id.tvMessage)));
        app.click(refused.findViewById(R.id.dialog_btn_yes));
        assertEquals(contact, app.current());
        // The sheet leaves the user on the form and no ticket reaches Freshdesk.
        assertTrue(app.servers.freshdesk.tickets().isEmpty());
    }

    @Test
    public void noTicketFieldsIsShownAsAFailedLoad() throws Exception {
        app = AppDriver.start();
        // The stub's private ticket-field list is replaced by reflection before the form loads it.
        Field fields = FreshdeskServer.class.getDeclaredField("fields");
        fields.setAccessible(true);
        fields.set(app.servers.freshdesk, new JsonArray()); // Freshdesk answers with no ticket field
        Main2Activity home = StartFlow.toHome(app);
        HelpCenterActivity help = HelpFlow.helpCentre(app, home);
        app.click(help.findViewById(R.id.btn_contact_us));
        ContactUsActivity contact = app.follow(ContactUsActivity.class);

        // This failure comes as a plain AlertDialog, not the app's message sheet that message()
        // waits for.
        app.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        assertEquals(contact.getString(R.string.NO_INTERNET_CONNECTION),
                HelpFlow.text(ShadowDialog.getLatestDialog().findViewById(android.R.id.message)));
        // The progress bar is hidden once the load has failed.
        assertFalse(contact.findViewById(R.id.fl_top_progress_bar).isShown());
    }

    /** The topic menu, then the question menu of that topic. */
    private void chooseTopic(ContactUsActivity contact, int topic, int question) {
        // Clicking before the topics load would open an empty menu.
        app.waitUntil(() -> !contact.findViewById(R.id.fl_top_progress_bar).isShown()); // the topics are loaded
        app.click(contact.findViewById(R.id.cv_select_topic));
        // Choices are picked by their shown text, so the topic and question must be real menu
        // entries.
        HelpFlow.pick(app, contact.getString(topic));
        assertEquals(contact.getString(topic), HelpFlow.text(contact.findViewById(R.id.tv_select_topic)));
        // The question menu is built from the chosen topic, so it only works after the topic pick.
        app.click(contact.findViewById(R.id.cv_what_question));
        HelpFlow.pick(app, contact.getString(question));
        assertEquals(contact.getString(question), HelpFlow.text(contact.findViewById(R.id.tv_what_question)));
    }

    /** Files on the phone's storage, picked through "add a file" and the file picker. */
    private void attach(ContactUsActivity contact, String... names) throws Exception {
        // The file picker's types are looked up by extension, so jpg and pdf are mapped before any
        // file is listed.
        ShadowMimeTypeMap mime = shadowOf(android.webkit.MimeTypeMap.getSingleton());
        mime.addExtensionMimeTypeMapping("jpg", "image/jpeg");
        mime.addExtensionMimeTypeMapping("pdf", "application/pdf");
        // The permission is granted before the picker reads external storage.
        shadowOf(app.app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        File storage = Environment.getExternalStorageDirectory();
        // Each file holds "content of " plus its name, so corner.jpg holds "content of
        // corner.jpg".
        for (String name : names) Files.write(new File(storage, name).toPath(), ("content of " + name).getBytes(StandardCharsets.UTF_8));

        app.tapLink(contact.findViewById(R.id.tv_add_files));
        // The picker opened by the link is taken to be the latest dialog shown.
        Dialog picker = ShadowDialog.getLatestDialog();
        assertTrue(picker.isShowing());
        ListView entries = HelpFlow.listIn(picker.getWindow().getDecorView());
        for (String name : names) {
            // For each wanted name, every entry is scanned and each match is clicked; the entries
            // are read as File objects.
            for (int i = 0; i < entries.getAdapter().getCount(); i++) {
                if (((File) entries.getAdapter().getItem(i)).getName().equals(name)) entries.performItemClick(null, i, i);
            }
        }
        // "Select" confirms the ticked files and hands them to the form.
        app.click(HelpFlow.button(picker.getWindow().getDecorView(), "Select"));
    }

    /** The app's message sheet once shown. */
    private View message(ContactUsActivity contact) {
        // The fragment is found by its tag, but its view and dialog come later, so all three are
        // checked.
        app.waitUntil(() -> {
            Fragment f = contact.getSupportFragmentManager().findFragmentByTag(DialogMessageKotlin.Companion.getTAG());
            return f instanceof DialogMessageKotlin && f.getView() != null && ((DialogMessageKotlin) f).getDialog().isShowing();
        });
        // Looked up again after the wait; by then the view exists, so requireView does not throw.
        return contact.getSupportFragmentManager().findFragmentByTag(DialogMessageKotlin.Companion.getTAG()).requireView();
    }

    /** An earlier box order of the signed-in user, placed with the session the app holds; its identifier. */
    private String placeBoxOrder() throws Exception {
        // Reads the token stored at sign-in, so the order is placed as the same user the app
        // holds.
        String token = KoinJavaComponent.get(IPrefDataSource.class).getUserApiToken();
        // Posts straight to the stub backend on localhost:8089, outside the app, so the order
        // exists before the app asks for orders.
        HttpURLConnection c = (HttpURLConnection) new URL("http://localhost:8089/sendcloud/addorder").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Authorization", "Bearer " + token);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write(("{\"userId\":1,\"deliveryAddress\":\"Claire Martin<br>12 rue des Lilas<br>75011 Paris<br>FR\","
                    + "\"items\":[{\"name\":\"storybox_neutral\",\"quantity\":1}]}").getBytes(StandardCharsets.UTF_8));
        }
        // Reading the response code sends the request; a code other than 200 ends the test here.
        assertEquals(200, c.getResponseCode());
        List<com.google.gson.JsonObject> placed = app.servers.backend.orders();
        // The last order in the backend's list is the one just placed.
        return placed.get(placed.size() - 1).get("identifier").getAsString();
    }
}
