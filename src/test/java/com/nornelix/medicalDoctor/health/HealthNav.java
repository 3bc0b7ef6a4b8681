package com.nornelix.medicalDoctor.health;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.nornelix.medicalDoctor.AppRun;
import com.nornelix.medicalDoctor.R;

import org.robolectric.shadows.ShadowToast;

/** Walks from the app's start to the screens of the health / assessment / medication jobs. */
final class HealthNav {
    private HealthNav() {
    }

    /** Logs in, opens 居民管理 and taps the resident named {@code name} (tab 1 = 养老点); returns the record hub. */
    static Activity hub(String name, int tab) {
        return hub(residents(), name, tab);
    }

    /** Logs in and opens 居民管理. */
    static Activity residents() {
        Activity main = AppRun.logIn();
        main.findViewById(R.id.tv_resident_main).performClick();
        return AppRun.follow(main);
    }

    /** In the 居民管理 screen, searches the tab for {@code name} and taps the row; returns the record hub. */
    static Activity hub(Activity list, String name, int tab) {
        ((ViewPager) list.findViewById(R.id.vp_sign_oldman_manage)).setCurrentItem(tab);
        // Relies on the fragment manager listing the pages in tab order, with the tab's fragment
        // created once it is the current item.
        final View page = ((FragmentActivity) list).getSupportFragmentManager().getFragments().get(tab).getView();
        EditText search = page.findViewById(R.id.et_search_sign_oldman_list_fragment);
        search.setText(name);
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Search results arrive asynchronously; if the name never shows, the next line fails on a
        // null view.
        AppRun.waitUntil(() -> AppRun.clickable(page, name) != null);
        AppRun.clickable(page, name).performClick();
        // The tap starts the record hub from the list screen, so the hub is followed from that
        // screen.
        return AppRun.follow(list);
    }

    /** Taps the clickable view holding the text {@code text} once it shows; returns the screen it starts. */
    static Activity open(final Activity from, final String text) {
        // Waits for the view to show up first, since screens fill in their texts after loading.
        AppRun.waitUntil(() -> AppRun.clickable(from.getWindow().getDecorView(), text) != null);
        AppRun.clickable(from.getWindow().getDecorView(), text).performClick();
        return AppRun.follow(from);
    }

    /** Clicks the view with id {@code id}; returns the screen it starts. */
    static Activity click(Activity from, int id) {
        from.findViewById(id).performClick();
        return AppRun.follow(from);
    }

    /** Number of rows the RecyclerView's adapter holds. */
    static int rows(Activity a, int id) {
        RecyclerView.Adapter<?> ad = ((RecyclerView) a.findViewById(id)).getAdapter();
        // A RecyclerView with no adapter yet counts as zero rows, so the waits keep polling
        // instead of throwing.
        return ad == null ? 0 : ad.getItemCount();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The texts the screen shows, joined. */
    static String texts(Activity a) {
        // The "|" separator is what row checks such as "08:00|95|150" rely on.
        return String.join("|", AppRun.visibleTexts(a));
    }
}
