package com.braridex.app;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.SharedPreferences;
import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import runner.Backend;
import runner.Device;

/** The app on the device with a fresh backend stand-in: started by the launcher or by a caller's intent. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
public abstract class AppTestBase {
    protected Device device;

    /** Privacy accepted (or not) and, with a token, logged in as that user of the seeded data. */
    protected static void prepare(boolean accepted, String token) throws Exception {
        Backend.restart();
        SharedPreferences.Editor session = RuntimeEnvironment.getApplication().getSharedPreferences("braridex_session", 0).edit();
        session.putBoolean("privacy_accepted_v1", accepted);
        if (token != null) {
            session.putString("api_token", token);
        }
        session.commit();
    }

    /** Starts the launcher activity; the gallery notice, if it opens, is read and closed. */
    protected Device launch(boolean accepted, String token) throws Exception {
        prepare(accepted, token);
        device = Device.launch();
        if (accepted && device.dialog() != null && device.texts().contains("我知道了")) {
            device.tap("我知道了");
        }
        return device;
    }

    /** Starts one screen from an intent like the one its caller sends. */
    protected Device open(Intent intent, String token) throws Exception {
        prepare(true, token);
        device = new Device();
        device.start(intent.setPackage(null));
        device.settle();
        return device;
    }

    protected String token() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("braridex_session", 0).getString("api_token", null);
    }

    protected void assertShows(String... texts) {
        String screen = device.screen();
        for (String t : texts) {
            assertTrue("screen lacks \"" + t + "\":\n" + screen, screen.contains(t));
        }
    }

    @After
    public void closeScreens() {
        while (device != null && !device.stack.isEmpty()) {
            device.stack.pop().pause().stop().destroy();
        }
    }
}
