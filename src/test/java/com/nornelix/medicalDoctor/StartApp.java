package com.nornelix.medicalDoctor;

import android.app.Activity;
import android.widget.EditText;

import com.nornelix.medicalDoctor.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.concurrent.Callable;

/**
 * The start command (see README): runs the app from its launcher activity against the stand-in
 * server, lets the start-up timer route, and, given -Dstart.phone and -Dstart.password, logs in
 * on the login screen. Prints the shown activity and its texts and saves its screen as
 * target/start-screen.png. Not a test: surefire only runs it when named with -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        Activity shown = AppRun.launch();
        String phone = System.getProperty("start.phone");
        if (phone != null && shown instanceof LoginActivity) {
            final Activity login = shown;
            ((EditText) login.findViewById(R.id.et_login_account)).setText(phone);
            ((EditText) login.findViewById(R.id.et_login_password)).setText(System.getProperty("start.password", ""));
            login.findViewById(R.id.btn_login).performClick();
            AppRun.waitUntil(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return login.isFinishing() || org.robolectric.Shadows.shadowOf(login).peekNextStartedActivity() != null;
                }
            });
            shown = AppRun.follow(login);
            AppRun.settle();
        }
        System.out.println("Shown activity: " + shown.getClass().getName());
        System.out.println("Texts: " + AppRun.visibleTexts(shown));
        File png = new File("target/start-screen.png");
        AppRun.savePng(shown, png);
        System.out.println("Screen saved: " + png.getAbsolutePath());
    }
}
