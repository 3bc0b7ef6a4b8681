package com.nornelix.medicalDoctor;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The start command (see README): runs the app from its launcher activity against the stand-in
 * server, lets the start-up timer route, and, given -Dstart.phone and -Dstart.password, logs in
 * on the login screen, taking the first community server that MainActivity then offers. Prints
 * the shown activity and its texts and saves its screen as
 * target/start-screen.png. Not a test: surefire only runs it when named with -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    /**
     * 360 by 640 dp at xhdpi (2 px per dp) gives 720 by 1280 px, the same as savePng's fallback
     * size.
     */
    @Test
    public void start() throws Exception {
        String phone = System.getProperty("start.phone");
        // Without start.phone it only launches. A missing password becomes empty, which the login
        // screen refuses before any call.
        Activity shown = phone == null ? AppRun.launch() : AppRun.logIn(phone, System.getProperty("start.password", ""));
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // isShowing is checked because the latest dialog may be one that has already closed.
        if (shown instanceof com.nornelix.medicalDoctor.activity.MainActivity && dialog != null && dialog.isShowing()) {
            // Right after login MainActivity asks for the community server: take the first one.
            System.out.println("Community dialog: " + AppRun.visibleTexts(dialog.getWindow().getDecorView()));
            AppRun.chooseCommunity(shown, 0);
        }
        System.out.println("Shown activity: " + shown.getClass().getName());
        System.out.println("Texts: " + AppRun.visibleTexts(shown));
        // Relative to the working directory of the test run.
        File png = new File("target/start-screen.png");
        AppRun.savePng(shown, png);
        System.out.println("Screen saved: " + png.getAbsolutePath());
    }
}
