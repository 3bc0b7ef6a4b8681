/*
 * Shows a fixed web page inside an AgentWeb container under a toolbar. It keeps its own stack of
 * finished page URLs so the hardware back key can step back through pages before closing the
 * activity. WebsClient records each page when it finishes, and it treats a page start during an
 * unfinished load as a redirect. onKeyDown asks for the previous URL through pageGoBack.
 * HeightVisibleChangeListener watches layout passes and pushes the web view's height and the
 * window's visible height into the page's heightChange function.
 */
package com.nornelix.medicalDoctor.activity;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.just.agentweb.AgentWeb;
import com.just.agentweb.AgentWebConfig;
import com.nornelix.medicalDoctor.R;
import com.nornelix.medicalDoctor.base.BaseActivity;
import com.nornelix.medicalDoctor.tools.CompatToolbar;

import java.util.Stack;

public class HomeWebsActivity extends BaseActivity {
    @BindView(R.id.container)
    LinearLayout container;
    @BindView(R.id.toolbar)
    CompatToolbar toolbar;

    @BindView(R.id.tv_main_title)
    TextView tvMainTitle;


    /**
     * One instance is given to AgentWeb and is also read by onKeyDown, so both work from the same
     * URL history.
     */
    private WebsClient websClient = new WebsClient();
    WebView webView;
    private String url = "https://h5.example:8087/resources/h5/withdrawalNotice.html";

    @Override
    protected int getLayoutId() {
        // The keyboard starts hidden, and when shown it resizes the window. This changes the
        // visible frame that HeightVisibleChangeListener reports.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN |
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        return R.layout.activity_webview1;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Binding must come first, because initToolbar and setText use the fields it fills.
        ButterKnife.bind(this);
        initToolbar(toolbar);
        tvMainTitle.setText("提现须知");
        init();
    }

    @SuppressLint("ResourceAsColor")
    private void init() {
        // go(url) starts loading at once, and websClient receives the page callbacks that build
        // the back-history stack.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(container, new LinearLayout.LayoutParams(-1, -1)) //传入内容以及专属到内容布局的layoutParams
                .useDefaultIndicator(R.color.C3D53FB, 3)// 使用默认进度条  颜色为 R.color.C3D53FB  高度为3
                .setWebViewClient(websClient)
                .setMainFrameErrorView(R.layout.view_error, R.id.rl_click)
                .createAgentWeb()//创建AgentWeb
                .ready()
                .go(url);
        mAgentWeb.getAgentWebSettings().getWebSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        webView = mAgentWeb.getWebCreator().getWebView();
        // The listener registers itself on the view tree in its constructor, so no reference to it
        // is kept here.
        new HeightVisibleChangeListener(webView);
        AgentWebConfig.debug();
        // JavaScript must be on for the javascript:heightChange calls that the layout listener
        // sends.
        mAgentWeb.getAgentWebSettings().getWebSettings().setJavaScriptEnabled(true);
        if (Build.VERSION.SDK_INT >= 11) {
            webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
    }

    /**
     * Reports the web view's height and visible height to the page via heightChange() whenever they change.
     */
    public static class HeightVisibleChangeListener implements ViewTreeObserver.OnGlobalLayoutListener {
        /**
         * Both values start at 0, so the first layout pass with a non-zero size always reaches the
         * page.
         */
        int lastHeight;
        int lastVisibleHeight;
        private WebView webviewsoft;

        public HeightVisibleChangeListener(WebView webviewsoft) {
            this.webviewsoft = webviewsoft;
            webviewsoft.getViewTreeObserver().addOnGlobalLayoutListener(this);
        }

        @Override
        public void onGlobalLayout() {
            Rect rect = new Rect();
            Rect hitrect = new Rect();
            // The visible display frame is the part of the window not covered by system UI such as
            // the keyboard. The hit rect is the web view's bounds within its parent.
            webviewsoft.getWindowVisibleDisplayFrame(rect);
            webviewsoft.getHitRect(hitrect);
            int currHeight = hitrect.bottom - hitrect.top;
            int visibleHeight = rect.bottom - rect.top;
            // Layout passes that change neither value are skipped, so the page is called only when
            // a height actually changes.
            if (currHeight == this.lastHeight && this.lastVisibleHeight == visibleHeight) {
                return;
            }

            this.lastHeight = currHeight;
            this.lastVisibleHeight = visibleHeight;
            // Example: a hit rect from 0 to 1800 with a visible frame from 0 to 1100 loads
            // javascript:heightChange(1800 , 1100).
            String url = String.format("javascript:heightChange(%1$d , %2$d)", currHeight, visibleHeight);
            webviewsoft.loadUrl(url);
        }
    }

    public boolean pageGoBack(WebView webView, WebsClient client) {
        // Returns true only when a previous page was found and loaded. A null URL means fewer than
        // two pages are recorded.
        String url = client.popLastPageUrl();
        Log.e("url", url + "应该返回的");
        if (url != null) {
            webView.loadUrl(url);
            return true;
        }
        return false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key tries to pop a page first and finishes the activity when fewer than two
        // pages are recorded.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        boolean result = pageGoBack(webView, websClient);
        if (!result) {
            finish();
            return false;
        }
        return true;
    }

    public class WebsClient extends WebViewClient {
        /**
         * The top of the stack is the page currently shown. Entries are pushed when a page
         * finishes, not when it starts.
         */
        private final Stack<String> mUrls;
        private String mUrlBeforeRedirect;// 在重定向之前的一个页面
        private boolean mIsLoading;


        public WebsClient() {
            super();
            mUrls = new Stack<String>();
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // A start that arrives before the previous load has finished is treated as a redirect,
            // and the top entry is set aside in mUrlBeforeRedirect.
            if (mIsLoading) {
                if (mUrls.size() > 0) {
                    mUrlBeforeRedirect = mUrls.pop();
                }
            }

            Log.e("url", "记录url" + url);
            mIsLoading = true;
        }

        private void recordUrl(String url) {
            // An empty URL, or one equal to the top entry ignoring case, is not pushed again.
            // Instead, the page set aside before a redirect is put back, at most once.
            if (TextUtils.isEmpty(url) || url.equalsIgnoreCase(getLastPageUrl())) {
                if (!TextUtils.isEmpty(mUrlBeforeRedirect)) {
                    mUrls.push(mUrlBeforeRedirect);
                    mUrlBeforeRedirect = null;
                }
            } else {
                mUrls.push(url);
            }
        }

        private synchronized String getLastPageUrl() {
            final int size = mUrls.size();
            return size > 0 ? mUrls.peek() : null;
        }

        public String popLastPageUrl() {
            // Example: with [A, B], B is discarded and A is returned. Loading A pushes it again
            // when it finishes, leaving [A]. With only one entry, nothing is popped.
            if (mUrls.size() < 2) {
                return null;
            }

            mUrls.pop();
            return mUrls.pop();
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            recordUrl(url);
            Log.e("url", "记录结束url" + url);
            // Clearing the flag lets the next onPageStarted count as a new navigation rather than
            // a redirect.
            if (mIsLoading || url.startsWith("about:")) {
                mIsLoading = false;
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Below API 26 the URL is loaded into this same view explicitly. From API 26 on,
            // returning false lets the web view load it itself, so links open in this view in both
            // cases.
            if (Build.VERSION.SDK_INT < 26) {
                view.loadUrl(url);
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    protected void onPause() {
        // AgentWeb's web lifecycle is paused before the activity's own onPause, and resumed before
        // onResume below.
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onPause();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onResume();
        }
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        if (mAgentWeb != null && !mAgentWeb.back()) {
            finish();
        }
        super.onDestroy();
    }

}
