package com.nornelix.medicalDoctor;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.nornelix.stubserver.StubServer;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Runs the app under Robolectric the way the launcher does: starts the stand-in server on
 * loopback (once per JVM, before the app reads its server setting), then follows each started
 * activity so that a screen is reached through the app's own navigation.
 */
public final class AppRun {
    /**
     * One server for the whole JVM, created on first use; guarded because server() is
     * synchronized.
     */
    private static StubServer server;

    private AppRun() {
    }

    /** Starts the stand-in server and points the app's server setting at it. */
    public static synchronized StubServer server() {
        if (server == null) {
            // Port 0 lets the system pick a free port; baseUrl() then carries the port actually
            // bound.
            String data = System.getProperty("medicalDoctor.serverData", "stubs/server-data.json");
            server = StubServer.start(0, new File(data));
            // Set after start so the URL holds the real port. The app has to read this property
            // later than this call.
            System.setProperty("medicalDoctor.serverUrl", server.baseUrl());
        }
        return server;
    }

    /** Launches the manifest's launcher activity and lets its start-up timer route. */
    public static Activity launch() {
        server();
        // Done before the launcher is built, so the first click of this test is not swallowed by a
        // flag a previous test left off.
        resetClickDebounce();
        Activity welcome = Robolectric.buildActivity(launcherActivity()).setup().get();
        // Moves the looper clock past the start-up timer. If this is shorter than the timer's
        // delay, nothing has started yet and follow returns the welcome screen itself.
        idleFor(1100);
        return follow(welcome);
    }

    /** The stand-in data's doctor: launches the app and logs in on its login screen; returns the screen shown then. */
    public static Activity logIn() {
        return logIn("13800000001", "123456");
    }

    public static Activity logIn(String phone, String password) {
        final Activity login = launch();
        ((EditText) login.findViewById(R.id.et_login_account)).setText(phone);
        ((EditText) login.findViewById(R.id.et_login_password)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        // The result is not checked. If nothing starts within the wait, follow returns the login
        // screen and the caller sees that.
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return Shadows.shadowOf(login).peekNextStartedActivity() != null;
            }
        });
        Activity shown = follow(login);
        // Gives the calls that the new screen started in onCreate time to answer before the caller
        // reads it.
        settle();
        return shown;
    }

    /**
     * On MainActivity right after login: taps the community tile at {@code index} in the shown
     * community dialog and waits until the home data has come from the chosen server.
     */
    public static void chooseCommunity(final Activity main, int index) {
        // Precondition: the community dialog is the latest dialog and its list is laid out. index
        // counts laid-out child views, not adapter positions.
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        android.support.v7.widget.RecyclerView tiles = find(dialog.getWindow().getDecorView(),
                android.support.v7.widget.RecyclerView.class);
        tiles.getChildAt(index).performClick();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The home data counts as loaded once the name field is no longer empty.
                return ((TextView) main.findViewById(R.id.tv_name_main)).length() > 0;
            }
        });
    }

    /** The first view of this type under a view (itself included), depth first; null if none. */
    public static <V extends View> V find(View view, Class<V> type) {
        // Checked before descending, so a matching ViewGroup returns itself rather than one of its
        // children.
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                V found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The first shown TextView under a view whose trimmed text is {@code text}; null if none. */
    public static View findText(View view, String text) {
        // A hidden view (INVISIBLE or GONE) hides its whole subtree from the search.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString().trim())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The nearest view with a click listener holding a shown TextView whose trimmed text is {@code text}; null if none. */
    public static View clickable(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString().trim())) {
            // The walk starts at the TextView itself, so a TextView with its own listener is
            // returned. It stops where the parent is no longer a View, above the decor view.
            for (View p = view; p != null; p = p.getParent() instanceof View ? (View) p.getParent() : null) {
                if (p.hasOnClickListeners()) {
                    return p;
                }
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = clickable(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Lays the window out tall, so that every row of its lists is bound, and taps the view holding {@code text}. */
    public static void clickText(Activity activity, String text) {
        // Without the tall layout, rows below the default window height have no views and could
        // not be found.
        layOutTall(activity);
        View v = clickable(activity.getWindow().getDecorView(), text);
        if (v == null) {
            throw new AssertionError(text + " not clickable in " + visibleTexts(activity));
        }
        v.performClick();
    }

    /** The list row (a RecyclerView's child) that shows {@code text}. */
    public static View row(View root, String text) {
        View v = findText(root, text);
        if (v == null) {
            throw new AssertionError(text + " not in " + visibleTexts(root));
        }
        // The text must sit inside a RecyclerView. Above the decor view the parent is not a View,
        // and the cast throws.
        while (!(v.getParent() instanceof android.support.v7.widget.RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** Taps the list row that shows {@code text} and lets the frame pass. */
    public static void clickRow(View root, String text) {
        row(root, text).performClick();
        // The idle runs the posted runnable that turns ButterKnife's click guard back on.
        idle();
    }

    /** The view of the ViewPager page (a fragment) whose "title" argument is {@code title}. */
    public static View tab(Activity activity, String title) {
        // Idle first so pending fragment transactions commit. Pages not yet created have no view
        // and are skipped.
        idle();
        for (android.support.v4.app.Fragment f : ((android.support.v4.app.FragmentActivity) activity)
                .getSupportFragmentManager().getFragments()) {
            if (f.getArguments() != null && title.equals(f.getArguments().getString("title"))
                    && f.getView() != null) {
                return f.getView();
            }
        }
        throw new AssertionError("no tab " + title);
    }

    /** Waits until a shown TextView under {@code root} says {@code text}; fails if none does in time. */
    public static void waitText(final View root, final String text) {
        if (!waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return visibleTexts(root).contains(text);
            }
        })) {
            throw new AssertionError(text + " not in " + visibleTexts(root));
        }
    }

    /** Waits until the latest toast says {@code text}; fails if it does not in time. */
    public static void waitToast(final String text) {
        if (!waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        })) {
            throw new AssertionError("toast " + text + ", was " + ShadowToast.getTextOfLatestToast());
        }
    }

    /**
     * ButterKnife's click listeners share one static "enabled" flag that a posted runnable sets
     * back; a test that ends right after such a click (the looper is reset between tests) would
     * leave every later click dead, as a new process would not.
     */
    private static void resetClickDebounce() {
        try {
            // The field is private and static, so it is set by reflection on the class with a null
            // receiver. If it is absent, launch fails here instead of running with dead clicks.
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> launcherActivity() {
        // setPackage limits resolution to this app, so another installed launcher activity cannot
        // be picked.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage("com.nornelix.medicalDoctor");
        String name = org.robolectric.RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(main, 0).activityInfo.name;
        try {
            return (Class<? extends Activity>) Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Builds and shows the activity that {@code from} started last; returns {@code from} if none. */
    public static Activity follow(Activity from) {
        // getNextStartedActivity removes the intent, unlike the peek used in the waits. A second
        // follow on the same activity returns it unchanged.
        Intent next = Shadows.shadowOf(from).getNextStartedActivity();
        if (next == null) {
            return from;
        }
        return start(next);
    }

    /** Shows the activity an intent names, as the system would. */
    @SuppressWarnings("unchecked")
    public static Activity start(Intent intent) {
        try {
            // Only explicit intents work here: the class name comes from the intent's component.
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            // setup() runs create, start, resume and makes the window visible; the idle then runs
            // what those steps posted.
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            idle();
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs what is due on the main looper. */
    public static void idle() {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** Moves the main looper's clock on, running what falls due. */
    public static void idleFor(long millis) {
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Lets network calls finish and their results reach the main thread until the condition holds. */
    public static boolean waitUntil(Callable<Boolean> condition) {
        // Wall-clock limit of 10 s. On timeout this returns false rather than failing, and each
        // caller decides what that means.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            // Each round runs main-thread callbacks posted by network threads, then sleeps 20 ms
            // so those threads can progress. An exception from the condition stops the wait at
            // once.
            idle();
            try {
                if (Boolean.TRUE.equals(condition.call())) {
                    return true;
                }
                Thread.sleep(20);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        return false;
    }

    /** Lets the network calls that are under way answer. */
    public static void settle() {
        // The condition turns true only after 600 ms, so this always takes about 600 ms. It never
        // times out, since 600 is below the 10000 ms limit.
        final long until = System.currentTimeMillis() + 600;
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return System.currentTimeMillis() > until;
            }
        });
    }

    /** The text a TextView with this id shows. */
    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Types into the EditText with this id. */
    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Taps a view and lets ButterKnife's click guard reset, as the next frame would. */
    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /** Lays the window out tall, so that every row of its lists is bound. */
    public static void layOutTall(Activity activity) {
        View root = activity.getWindow().getDecorView();
        // 720 px wide and 20000 px tall, both exact. Rows that would lie below 20000 px are still
        // unbound.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 20000);
    }

    /** The shown texts after laying the window out tall. */
    public static List<String> tallTexts(Activity activity) {
        layOutTall(activity);
        return visibleTexts(activity);
    }

    /** The texts of the shown TextViews (buttons and inputs included), in layout order. */
    public static List<String> visibleTexts(Activity activity) {
        return visibleTexts(activity.getWindow().getDecorView());
    }

    /** The texts of the shown TextViews under a view (e.g. a dialog's window), in layout order. */
    public static List<String> visibleTexts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Blank texts are skipped and the others are trimmed, matching the trimmed comparison
            // in findText.
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    /** Draws the activity's window into a PNG file. */
    public static void savePng(Activity activity, File file) throws IOException {
        View root = activity.getWindow().getDecorView();
        // Keeps the current size if the window was laid out, else 720 by 1280. After layOutTall
        // the bitmap is 720 × 20000 × 4 bytes = 57,600,000 bytes.
        int width = root.getWidth() > 0 ? root.getWidth() : 720;
        int height = root.getHeight() > 0 ? root.getHeight() : 1280;
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Creates the directory first so the stream can open when it does not exist yet.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
