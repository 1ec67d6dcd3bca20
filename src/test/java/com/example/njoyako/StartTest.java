/*
 * Starts the app the way a launcher would: it asks the package manager for the package's launch
 * intent, checks that the intent names LoginActivity, then builds that activity from the intent's
 * class name. visible() attaches the window, so isShown can report the login button as on screen.
 */
package com.example.njoyako;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import appserver.AppServer;

/** Starts the app as its host does: the manifest's launcher intent, resolved and opened. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void launcherOpensTheLoginScreen() throws Exception {
        AppServer.start();
        Host.grantInternet();
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(LoginActivity.class.getName(), launch.getComponent().getClassName());

        Activity screen = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().visible().get();
        assertTrue(screen.findViewById(R.id.editTextLoginButton).isShown());
        // Prints which screen started and its title to the test run's output.
        System.out.println("Started " + screen.getLocalClassName() + ": " + screen.getTitle());
    }
}
