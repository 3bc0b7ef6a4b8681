package com.nornelix.medicalDoctor.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.just.agentweb.AgentWeb;
import com.nornelix.commonlib.event.Event;
import com.nornelix.commonlib.event.EventBusUtil;
import com.nornelix.commonlib.utils.LogUtils;
import com.nornelix.medicalDoctor.R;
import com.nornelix.medicalDoctor.activity.Fxviews;
import com.nornelix.medicalDoctor.tools.CompatToolbar;
import com.nornelix.medicalDoctor.videoUtil.EngineConfig;
import com.nornelix.medicalDoctor.videoUtil.MyEngineEventHandler;
import com.nornelix.medicalDoctor.videoUtil.WorkerThread;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.ButterKnife;
import io.agora.rtc.RtcEngine;

/**
 * Base of every screen.
 * <p>
 * onCreate sets the layout from getLayoutId(), binds the ButterKnife fields, sets the status bar
 * (setStatusBar), registers on the EventBus when isRegisterEventBus() is true, and then calls
 * initView. Also offers navigation helpers, the toolbar set-up, a progress dialog, a message
 * dialog and access to the video worker thread.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * The application; set by every BaseActivity's onCreate.
     */
    public static BaseApplication app;

    /**
     * The floating video window while a call is minimised, otherwise null.
     */
    public static Fxviews fxviews;

    /**
     * Web view of the screens that show a web page.
     */
    protected AgentWeb mAgentWeb;

    private Dialog mProgressDialog;
    private AlertDialog mEasyDialog;

    protected abstract int getLayoutId();

    protected abstract void initView(Bundle savedInstanceState);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // app is static and is written by every screen's onCreate. getInstance() is the fallback
        // when the Application is of another class.
        if (getApplication() instanceof BaseApplication) {
            app = (BaseApplication) getApplication();
        } else if (BaseApplication.getInstance() != null) {
            app = BaseApplication.getInstance();
        }
        int layoutId = getLayoutId();
        // A layout id of 0 sets no content view here.
        if (layoutId != 0) {
            setContentView(layoutId);
        }
        // Binding must follow setContentView, or the bound views would not exist yet.
        ButterKnife.bind(this);
        // This must come after setContentView, because Builder in model 2 reads the layout's root
        // view.
        setStatusBar();
        if (isRegisterEventBus()) {
            // Registering before initView lets events sent during set-up arrive. onDestroy
            // unregisters on the same test, so isRegisterEventBus must return the same value both
            // times.
            EventBusUtil.register(this);
        }
        initView(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        if (isRegisterEventBus()) {
            EventBusUtil.unregister(this);
        }
        // The open dialogs are closed before super.onDestroy, so none outlives the window it is
        // attached to.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        if (mEasyDialog != null && mEasyDialog.isShowing()) {
            mEasyDialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Return true to receive EventBus events in onEventBusCome while the screen exists.
     */
    protected boolean isRegisterEventBus() {
        return false;
    }

    /**
     * EventBus events, on the main thread, for screens whose isRegisterEventBus() returns true.
     * Override to react to them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(Event event) {
        if (event != null) {
            LogUtils.d(getClass().getSimpleName(), "event " + event.getCode());
        }
    }

    /**
     * Colours the status bar with the theme's colorPrimaryDark. Screens with their own status bar
     * handling override this (see Builder).
     */
    protected void setStatusBar() {
        TypedValue value = new TypedValue();
        // resolveRefs follows a reference to its final value. Only a colour value is used;
        // anything else leaves the status bar untouched.
        if (getTheme().resolveAttribute(R.attr.colorPrimaryDark, value, true)
                && value.type >= TypedValue.TYPE_FIRST_COLOR_INT
                && value.type <= TypedValue.TYPE_LAST_COLOR_INT) {
            // For a colour value, data holds the ARGB colour that setBg expects.
            new Builder(this).setTitleModel(Builder.TITLE_MODEL_COLOR).setBg(value.data).builder();
        }
    }

    // ---------------------------------------------------------------- navigation

    /**
     * Opens cls from activity; the current screen stays.
     */
    public static void startActivity(Class<?> cls, Activity activity) {
        // This is static, so any caller passes the Activity that starts the screen.
        activity.startActivity(new Intent(activity, cls));
    }

    /**
     * Opens cls and closes this screen.
     */
    public void turnToActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
        finish();
    }

    /**
     * Opens cls with the extras and closes this screen.
     */
    public void turnToActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
        finish();
    }

    /**
     * Opens cls; this screen stays and receives the result in onActivityResult.
     */
    public void turnToActivityForResult(Class<?> cls, int requestCode) {
        startActivityForResult(new Intent(this, cls), requestCode);
    }

    public void turnToActivityForResult(Class<?> cls, Bundle bundle, int requestCode) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    /**
     * Opens cls on top of this screen, which stays.
     */
    public void turnToNextActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void turnToNextActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    // ---------------------------------------------------------------- toolbar, keyboard

    /**
     * Uses the toolbar as action bar without its title (the layouts have their own title view)
     * and with a back arrow; the arrow reaches onOptionsItemSelected as android.R.id.home, which
     * closes the screen unless a subclass handles it.
     */
    public void initToolbar(CompatToolbar toolbar) {
        if (toolbar == null) {
            return;
        }
        // setSupportActionBar fails when the theme already supplies a window action bar, so these
        // screens need a theme without one.
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Hides the soft keyboard if it is showing.
     */
    public void hintKbTwo() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View focus = getCurrentFocus();
        // With no focused view there is no window token, so nothing is hidden.
        if (imm != null && focus != null && focus.getWindowToken() != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    // ---------------------------------------------------------------- dialogs (any thread)

    /**
     * Shows a progress dialog with the message; cancelable decides whether Back closes it.
     */
    public void showDialog(final String msg, final boolean cancelable) {
        // runOnUiThread makes this callable from any thread; on the main thread it runs at once.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Showing a dialog on a finishing screen can fail, so nothing is shown then.
                if (isFinishing()) {
                    return;
                }
                // A single dialog is built once and reused; later calls only change its text and
                // cancelable.
                if (mProgressDialog == null) {
                    mProgressDialog = new Dialog(BaseActivity.this);
                    mProgressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    View view = LayoutInflater.from(BaseActivity.this).inflate(R.layout.dialog_progress, null);
                    mProgressDialog.setContentView(view);
                    // Touches outside never close it; only Back may, and only when cancelable is
                    // true.
                    mProgressDialog.setCanceledOnTouchOutside(false);
                }
                View bar = mProgressDialog.findViewById(R.id.progressBar);
                if (bar instanceof ProgressBar) {
                    // No percentage is known here: the bar just shows activity.
                    ((ProgressBar) bar).setIndeterminate(true);
                }
                View text = mProgressDialog.findViewById(R.id.progress);
                if (text instanceof TextView) {
                    ((TextView) text).setText(msg);
                }
                mProgressDialog.setCancelable(cancelable);
                // Calling this again while shown only updates the message.
                if (!mProgressDialog.isShowing()) {
                    mProgressDialog.show();
                }
            }
        });
    }

    /**
     * Closes the progress dialog of showDialog, if shown.
     */
    public void disMissDialog() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The dialog is kept after dismissing so showDialog can reuse it.
                if (mProgressDialog != null && mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
            }
        });
    }

    /**
     * Shows a message with an OK button.
     */
    public void showEasyDialog(final String msg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isFinishing()) {
                    return;
                }
                // Only one message dialog is open at a time; a newer message replaces the older
                // one.
                if (mEasyDialog != null && mEasyDialog.isShowing()) {
                    mEasyDialog.dismiss();
                }
                mEasyDialog = new AlertDialog.Builder(BaseActivity.this)
                        .setMessage(msg)
                        .setPositiveButton("确定", null)
                        .create();
                mEasyDialog.show();
            }
        });
    }

    // ---------------------------------------------------------------- chat

    /**
     * Logs out of the chat service (and unbinds the push token).
     */
    public void logoutEaseCaht() {
        // The true argument also unbinds the push token. The outcome is only logged.
        EMClient.getInstance().logout(true, new EMCallBack() {
            @Override
            public void onSuccess() {
                LogUtils.e("环信退出成功", "dev");
            }

            @Override
            public void onError(int code, String error) {
                LogUtils.e("环信退出失败", code + " " + error);
            }

            @Override
            public void onProgress(int progress, String status) {
                LogUtils.e("环信正在退出中", progress + "");
            }
        });
    }

    // ---------------------------------------------------------------- video (after app.initWorkerThread())

    protected WorkerThread worker() {
        // These accessors are usable only after app.initWorkerThread(). Each call reads the worker
        // from app again.
        return app.getWorkerThread();
    }

    protected EngineConfig config() {
        return app.getWorkerThread().getEngineConfig();
    }

    protected MyEngineEventHandler event() {
        return app.getWorkerThread().eventHandler();
    }

    protected RtcEngine rtcEngine() {
        return app.getWorkerThread().getRtcEngine();
    }

    /**
     * Status bar set-up of a screen, applied by builder():
     * <ul>
     * <li>title model 1: the status bar is filled with the bg colour;</li>
     * <li>title model 2: the screen is drawn behind the status bar, which gets the bg colour
     * (0 = transparent);</li>
     * <li>isMuliteView(false): in model 2 the layout's root view keeps clear of the status bar
     * (fitsSystemWindows); true leaves that to the layout's own views.</li>
     * </ul>
     */
    public static class Builder {

        public static final int TITLE_MODEL_COLOR = 1;
        public static final int TITLE_MODEL_IMMERSIVE = 2;

        private final Activity activity;
        /**
         * The defaults are model 1, root view clear of the status bar, and colour 0.
         */
        private int titleModel = TITLE_MODEL_COLOR;
        private boolean muliteView = false;
        private int bg = 0;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setTitleModel(int titleModel) {
            this.titleModel = titleModel;
            return this;
        }

        public Builder isMuliteView(boolean muliteView) {
            this.muliteView = muliteView;
            return this;
        }

        /**
         * Status bar colour as a colour value (not a resource id).
         */
        public Builder setBg(int bg) {
            this.bg = bg;
            return this;
        }

        public void builder() {
            Window window = activity.getWindow();
            // From Lollipop the bar colour is set directly. Earlier versions only get a
            // translucent bar in model 2, and model 1 changes nothing there.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // The translucent flag is cleared and bar backgrounds are drawn by the window;
                // both are needed for setStatusBarColor to show.
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                if (titleModel == TITLE_MODEL_IMMERSIVE) {
                    // LAYOUT_FULLSCREEN draws the screen behind the status bar, and LAYOUT_STABLE
                    // keeps the insets the same when bars show or hide.
                    window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                }
                // In model 2 a bg of 0 gives a fully transparent bar over the content.
                window.setStatusBarColor(bg);
            } else if (titleModel == TITLE_MODEL_IMMERSIVE) {
                window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }
            if (titleModel == TITLE_MODEL_IMMERSIVE) {
                // The first child of android.R.id.content is the root from setContentView, so
                // builder() must run after it.
                ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
                if (content != null && content.getChildCount() > 0) {
                    View root = content.getChildAt(0);
                    // With fitsSystemWindows the root is padded by the status bar's height and
                    // stays below it.
                    root.setFitsSystemWindows(!muliteView);
                    // Insets are dispatched again so the changed fitsSystemWindows takes effect on
                    // a view that is already laid out.
                    ViewCompat.requestApplyInsets(root);
                }
            }
        }
    }
}
