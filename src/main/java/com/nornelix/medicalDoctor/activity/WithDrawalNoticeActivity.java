/*
 * Shows the withdrawal notice screen: it binds the views, sets the title, sets up a WebView for a
 * script-enabled page scaled to the screen, and loads a fixed remote HTML page into it. All of
 * this happens in initView, where the views must be bound before the toolbar, title or WebView are
 * touched.
 */
package com.nornelix.medicalDoctor.activity;

import android.os.Build;
import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nornelix.medicalDoctor.R;
import com.nornelix.medicalDoctor.base.BaseActivity;
import com.nornelix.medicalDoctor.tools.CompatToolbar;

public class WithDrawalNoticeActivity extends BaseActivity {
    @BindView(R.id.tv_main_title)
    TextView tvMainTitle;
    @BindView(R.id.toolbar)
    CompatToolbar toolbar;
    @BindView(R.id.wv_company_introduce)
    WebView wvCompanyIntroduce;
    private String url = "https://docs.example:8087/resources/h5/withdrawalNotice.html";

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Binding must run first, since the three view fields stay null until it does.
        ButterKnife.bind(this);
        initToolbar(toolbar);
        tvMainTitle.setText("提现须知");

        WebSettings webSettings = wvCompanyIntroduce.getSettings();
        //WebView的编码方式设置
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setJavaScriptEnabled(true);
        //将图片调整到适合WebView的大小
        webSettings.setUseWideViewPort(true);
        // 缩放至屏幕的大小
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setDomStorageEnabled(true);
        // setMixedContentMode exists only from API 21, so older devices skip this call.
        if (Build.VERSION.SDK_INT >= 21) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        wvCompanyIntroduce.setWebChromeClient(new WebChromeClient());

        // 避免点击系统浏览器
        wvCompanyIntroduce.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every clicked link loads inside this same WebView; links starting with "intent"
                // or "youku" then return true, while others get the default result.
                view.loadUrl(url);
                if (url.startsWith("intent")) {
                    return true;
                } else {
                    if (url.startsWith("youku")) {
                        return true;
                    }
                }
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
        // Set before loadUrl, so the page renders at this size from the first load.
        webSettings.setDefaultFontSize(40);
        wvCompanyIntroduce.loadUrl(url);
    }

    @Override
    protected int getLayoutId() {
        // This layout must hold all three bound view ids, or binding fails.
        return R.layout.activity_company_introduce;
    }
}
