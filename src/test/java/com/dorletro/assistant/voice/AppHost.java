package com.dorletro.assistant.voice;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.function.BooleanSupplier;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import stubs.app.CameraYuvStandIn;
import stubs.app.Device;
import stubs.server.StandInServer;

/** Test helper: the app's host (device and server stand-ins) and the main screen. */
class AppHost {
    static CameraYuvStandIn camera;
    static ActivityController<MainActivity> controller;

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    static MainActivity start() throws Exception {
        // The server starts before the activity, so calls made during setup reach it.
        StandInServer.start();
        camera = Device.install(app());
        // setup() takes the activity through create, start and resume.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        return controller.get();
    }

    /** The usual MD5 hex digest, as an update server publishes it. */
    static String md5Hex(String text) throws Exception {
        // signum 1 keeps the digest positive, and "%032x" restores leading zeros BigInteger would
        // drop.
        return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"))));
    }

    static void idle() {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds, as the app's background calls finish. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        boolean met = condition.getAsBoolean();
        // At most 750 rounds of 20 ms, about 15 s, before failing.
        for (int i = 0; i < 750 && !met; i++) {
            idle();
            Thread.sleep(20);
            met = condition.getAsBoolean();
        }
        assertTrue("timed out", met);
    }

    /** The next activity the app started, waiting for it. */
    static Intent nextActivity(Activity activity) throws InterruptedException {
        Intent[] next = new Intent[1];
        // getNextStartedActivity consumes the intent, so it is kept in the array to be returned.
        waitFor(() -> (next[0] = Shadows.shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    static Intent nextBroadcast(String action) throws InterruptedException {
        Intent[] found = new Intent[1];
        waitFor(() -> {
            for (Intent i : Shadows.shadowOf(app()).getBroadcastIntents()) {
                // Keeps the last matching broadcast, not the first.
                if (action.equals(i.getAction())) found[0] = i;
            }
            return found[0] != null;
        });
        return found[0];
    }
}
