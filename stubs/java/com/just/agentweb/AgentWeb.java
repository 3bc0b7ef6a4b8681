/* Stand-in for the AgentWeb library class of this name (not served by any registry); members the app calls only. */
package com.just.agentweb;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * A WebView put into a parent layout, with a thin progress bar along its top and an error view
 * shown in its place when the main page fails to load. Built with
 * {@code AgentWeb.with(activity).setAgentWebParent(...)...createAgentWeb().ready().go(url)}.
 */
public class AgentWeb {

    private final WebView mWebView;

    private AgentWeb(WebView webView) {
        mWebView = webView;
    }

    public static AgentBuilder with(Activity activity) {
        return new AgentBuilder(activity);
    }

    /**
     * Goes back one page in the web view's history; false when there is none.
     */
    public boolean back() {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return false;
    }

    public IAgentWebSettings getAgentWebSettings() {
        return new IAgentWebSettings() {
            @Override
            public WebSettings getWebSettings() {
                return mWebView.getSettings();
            }
        };
    }

    public WebCreator getWebCreator() {
        return new WebCreator() {
            @Override
            public WebView getWebView() {
                return mWebView;
            }
        };
    }

    public WebLifeCycle getWebLifeCycle() {
        return new WebLifeCycle() {
            @Override
            public void onPause() {
                mWebView.onPause();
            }

            @Override
            public void onResume() {
                mWebView.onResume();
            }
        };
    }

    /**
     * Collects where and how the web view is shown; {@link #createAgentWeb()} builds the views and
     * {@link #go(String)} loads the first page.
     */
    public static class AgentBuilder {
        private final Activity mActivity;
        private ViewGroup mParent;
        private ViewGroup.LayoutParams mLayoutParams;
        private int mIndicatorColor = 0xFF1AAD19;
        private int mIndicatorHeightDp = 2;
        private WebViewClient mWebViewClient = new WebViewClient();
        private int mErrorLayout;
        private int mErrorClickId;
        private WebView mWebView;

        AgentBuilder(Activity activity) {
            mActivity = activity;
        }

        /** The layout the web view is added to, with these layout params. */
        public AgentBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            mParent = parent;
            mLayoutParams = layoutParams;
            return this;
        }

        /** The progress bar's color (a color value) and height in dp. */
        public AgentBuilder useDefaultIndicator(int color, int heightDp) {
            mIndicatorColor = color;
            mIndicatorHeightDp = heightDp;
            return this;
        }

        /** The client that is told about page loads; it keeps working as a plain WebViewClient. */
        public AgentBuilder setWebViewClient(WebViewClient client) {
            mWebViewClient = client;
            return this;
        }

        /**
         * The layout shown when the main page fails to load; a tap on the view with clickId in it
         * loads the page again.
         */
        public AgentBuilder setMainFrameErrorView(int layoutRes, int clickId) {
            mErrorLayout = layoutRes;
            mErrorClickId = clickId;
            return this;
        }

        /** Builds the web view, progress bar and error view into the parent. */
        public AgentBuilder createAgentWeb() {
            FrameLayout frame = new FrameLayout(mActivity);
            final WebView webView = new WebView(mActivity);
            frame.addView(webView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));

            final ProgressBar indicator = new ProgressBar(mActivity, null, android.R.attr.progressBarStyleHorizontal);
            indicator.setMax(100);
            indicator.setProgressDrawable(new ClipDrawable(new ColorDrawable(mIndicatorColor), Gravity.START,
                    ClipDrawable.HORIZONTAL));
            indicator.setVisibility(View.GONE);
            int height = (int) (mIndicatorHeightDp * mActivity.getResources().getDisplayMetrics().density);
            frame.addView(indicator, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    Math.max(height, 1), Gravity.TOP));

            View errorView = null;
            if (mErrorLayout != 0) {
                errorView = LayoutInflater.from(mActivity).inflate(mErrorLayout, frame, false);
                errorView.setVisibility(View.GONE);
                frame.addView(errorView);
                View retry = mErrorClickId != 0 ? errorView.findViewById(mErrorClickId) : null;
                final View shownError = errorView;
                (retry != null ? retry : errorView).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        shownError.setVisibility(View.GONE);
                        webView.reload();
                    }
                });
            }

            webView.setWebViewClient(new ForwardingClient(mWebViewClient, indicator, errorView));
            webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    indicator.setProgress(newProgress);
                    indicator.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
                }
            });

            if (mLayoutParams != null) {
                mParent.addView(frame, mLayoutParams);
            } else {
                mParent.addView(frame);
            }
            mWebView = webView;
            return this;
        }

        public AgentBuilder ready() {
            if (mWebView == null) {
                createAgentWeb();
            }
            return this;
        }

        /** Loads the first page and returns the built AgentWeb. */
        public AgentWeb go(String url) {
            ready();
            if (url != null && !url.isEmpty()) {
                mWebView.loadUrl(url);
            }
            return new AgentWeb(mWebView);
        }
    }

    /**
     * Hands every page event to the app's client and drives the progress bar and error view.
     */
    private static class ForwardingClient extends WebViewClient {
        private final WebViewClient mClient;
        private final ProgressBar mIndicator;
        private final View mErrorView;

        ForwardingClient(WebViewClient client, ProgressBar indicator, View errorView) {
            mClient = client;
            mIndicator = indicator;
            mErrorView = errorView;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return mClient.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return mClient.shouldOverrideUrlLoading(view, request);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            mIndicator.setProgress(0);
            mIndicator.setVisibility(View.VISIBLE);
            mClient.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            mIndicator.setVisibility(View.GONE);
            mClient.onPageFinished(view, url);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            showError();
            mClient.onReceivedError(view, errorCode, description, failingUrl);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            if (request.isForMainFrame()) {
                showError();
            }
            mClient.onReceivedError(view, request, error);
        }

        private void showError() {
            mIndicator.setVisibility(View.GONE);
            if (mErrorView != null) {
                mErrorView.setVisibility(View.VISIBLE);
            }
        }
    }
}
