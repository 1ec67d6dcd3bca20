package com.example.njoyako;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.concurrent.locks.LockSupport;

import appserver.AppServer;

/** The host's part of a start (a device grants INTERNET at install), and what the tests do on a screen. */
class Host {
    static void grantInternet() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET);
    }

    /** Opens the screen as startActivity would, with extras given as name, value pairs. */
    static <T extends Activity> T open(Class<T> screen, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        for (int i = 0; i < extras.length; i += 2) intent.putExtra(extras[i], extras[i + 1]);
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        awaitReply();
        return activity;
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        awaitReply();
    }

    /** A progress dialog shows: the screen waits for a reply. */
    static boolean waiting() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog instanceof ProgressDialog && dialog.isShowing();
    }

    /** Runs the main thread's tasks until no progress dialog waits for a reply, which comes from another thread. */
    static void awaitReply() {
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < 500 && waiting(); i++) {
            LockSupport.parkNanos(10_000_000);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** In the app server's place for the run: a server that takes a request and drops it unanswered after two seconds. */
    static void slowServer(Runnable run) throws Exception {
        AppServer.stop();
        try (ServerSocket server = new ServerSocket(443, 1, InetAddress.getByName("127.0.0.1"))) {
            new Thread(() -> {
                try (Socket request = server.accept()) {
                    Thread.sleep(2000);
                } catch (Exception e) {
                    // the request goes unanswered either way
                }
            }).start();
            run.run();
        } finally {
            AppServer.start();
        }
    }

    static String alert() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    static void pressOk() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The screen that the activity started last, checked to be the given one. */
    static Intent opened(Activity from, Class<?> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }
}
