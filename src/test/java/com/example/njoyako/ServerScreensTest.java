/*
 * Robolectric tests for the messages and contact us screens, both of which ask the local app
 * server before showing anything. setUp starts the server and grants INTERNET. serverDown and
 * Host.slowServer take the server away for one block and start it again afterwards. The tests
 * check what each screen shows when the server answers, is down, or holds a request without
 * answering, reading alerts, toasts, view visibility and started intents through Host.
 */
package com.example.njoyako;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.vishnusivadas.advanced_httpurlconnection.PutData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import appserver.AppServer;

/** Messages and contact us, which talk to the app's server. */
@RunWith(RobolectricTestRunner.class)
public class ServerScreensTest {

    @Before
    public void setUp() throws Exception {
        AppServer.start();
        Host.grantInternet();
    }

    /**
     * The restart sits in finally, so a failed assertion inside the block still leaves the server
     * running for the next test.
     */
    private static void serverDown(Runnable screen) throws Exception {
        AppServer.stop();
        try {
            screen.run();
        } finally {
            AppServer.start();
        }
    }

    @Test
    public void messagesListsTheUsersMessagesFromTheServer() {
        for (String message : new String[]{"Moni", "Zikomo kwambiri"}) {
            // Messages are posted straight to the server with PutData, outside any screen;
            // startPut and onComplete must both report success before the screen is opened.
            PutData send = new PutData("https://app-server.example/app-server-config/sendMessage.php", "POST",
                    new String[]{"name", "telephone", "message"}, new String[]{"Chikondi", "0992000001", message});
            assertTrue(send.startPut() && send.onComplete());
        }
        MessagesActivity messages = Host.open(MessagesActivity.class, "user_telephone", "0992000001");
        ListView list = messages.findViewById(R.id.MessagesList);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, messages.findViewById(R.id.nullMessages).getVisibility());
        ListAdapter rows = list.getAdapter();
        assertEquals(2, rows.getCount());
        // Rows come back in the order they were sent, and each map holds the message text under
        // line1.
        assertEquals("Moni", ((Map<?, ?>) rows.getItem(0)).get("line1"));
        assertEquals("Zikomo kwambiri", ((Map<?, ?>) rows.getItem(1)).get("line1"));
    }

    @Test
    public void failedCheckShowsTheAlertTryAgainAndNoMessages() throws Exception {
        serverDown(() -> {
            MessagesActivity messages = Host.open(MessagesActivity.class, "user_telephone", "0992000001");
            assertEquals("Lumikizani ku intaneti", Host.alert());
            assertEquals(View.VISIBLE, messages.findViewById(R.id.buton_try_again).getVisibility());
            assertEquals(View.VISIBLE, messages.findViewById(R.id.nullMessages).getVisibility());
        });
    }

    /**
     * The telephone goes in as the user_telephone extra, which the screen copies into its phone
     * field, so passing an empty or short number drives the phone checks.
     */
    private ContactUsActivity send(String name, String telephone, String message) {
        ContactUsActivity contact = Host.open(ContactUsActivity.class, "user_telephone", telephone);
        Host.type(contact, R.id.inputName, name);
        Host.type(contact, R.id.inputTextMessage, message);
        Host.click(contact, R.id.editButtonSendMessage);
        return contact;
    }

    @Test
    public void contactUsShowsTheFormSendsAndGoesHome() {
        ContactUsActivity contact = Host.open(ContactUsActivity.class, "user_telephone", "0992000002");
        assertEquals(View.GONE, contact.findViewById(R.id.buton_try_again).getVisibility());
        assertEquals(View.VISIBLE, contact.findViewById(R.id.linearLayout).getVisibility());
        assertEquals("0992000002", ((EditText) contact.findViewById(R.id.input_PhoneNumber)).getText().toString());

        contact = send("Chikondi", "0992000002", "Ndikufuna thandizo");
        assertTrue(Host.alert().startsWith("ZATHEKA!"));
        Host.pressOk();
        // Ok on the success alert starts Home and hands the telephone back to it.
        assertEquals("0992000002", Host.opened(contact, HomeActivity.class).getStringExtra("user_telephone"));
    }

    @Test
    public void contactUsValidatesNamePhoneLengthThenMessage() {
        // The checks run in the order name, phone, phone length, message, so each call fixes one
        // more field to reach the next alert.
        send("", "", "");
        assertTrue(Host.alert().contains("Enter your full name"));
        send("Chikondi", "", "");
        assertTrue(Host.alert().contains("Enter your phone number"));
        send("Chikondi", "099200000", "");
        assertTrue(Host.alert().contains("Incomplete phone number"));
        send("Chikondi", "0992000003", "");
        assertTrue(Host.alert().contains("Enter your message"));
    }

    @Test
    public void replyWithoutSentReopensTheScreen() {
        // Three spaces get past the empty check, and the test expects the Message not set alert,
        // whose Ok reopens the contact screen.
        ContactUsActivity contact = send("Chikondi", "0992000004", "   ");
        assertTrue(Host.alert().contains("Message not set"));
        Host.pressOk();
        Host.opened(contact, ContactUsActivity.class);
    }

    @Test
    public void failedCheckShowsTheAlertAndTryAgain() throws Exception {
        serverDown(() -> {
            // No extras here: the connection check fails before the form matters.
            ContactUsActivity contact = Host.open(ContactUsActivity.class);
            assertEquals("Lumikizani ku intaneti", Host.alert());
            assertEquals(View.VISIBLE, contact.findViewById(R.id.buton_try_again).getVisibility());
            assertEquals(View.GONE, contact.findViewById(R.id.linearLayout).getVisibility());
            Host.click(contact, R.id.buton_try_again);
            Host.opened(contact, ContactUsActivity.class);
        });
    }

    @Test
    public void contactUsAwaitsASlowServerOffTheMainThread() throws Exception {
        Host.slowServer(() -> {
            // Built directly instead of through Host.open, whose wait would hide the progress
            // dialog that the next line looks for.
            Robolectric.buildActivity(ContactUsActivity.class).setup();
            assertTrue(Host.waiting());
            Host.awaitReply();
            assertEquals("Lumikizani ku intaneti", Host.alert());
        });
        // Opened while the server is back, so the form loads; the slow server takes over only for
        // the send.
        ContactUsActivity contact = Host.open(ContactUsActivity.class, "user_telephone", "0992000005");
        Host.type(contact, R.id.inputName, "Chikondi");
        Host.type(contact, R.id.inputTextMessage, "Moni");
        Host.slowServer(() -> {
            contact.findViewById(R.id.editButtonSendMessage).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(Host.waiting());
            Host.awaitReply();
            // The unanswered send ends with a toast rather than an alert.
            assertEquals("Failed, try again!", ShadowToast.getTextOfLatestToast());
        });
    }
}
