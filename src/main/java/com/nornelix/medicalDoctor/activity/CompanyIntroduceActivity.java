/*
 * Shows a fixed HTML page with the company introduction in a WebView under a toolbar titled 公司介绍.
 */
package com.nornelix.medicalDoctor.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import com.nornelix.medicalDoctor.R;
import com.nornelix.medicalDoctor.base.BaseActivity;
import com.nornelix.medicalDoctor.tools.CompatToolbar;

/**
 * 公司介绍, opened from the settings screen. The text is shipped with the app, so the page also
 * shows without a network.
 */
public class CompanyIntroduceActivity extends BaseActivity {

    /**
     * The inline style sets the padding, text colour and line height, since the markup is loaded
     * without a stylesheet.
     */
    private static final String INTRODUCE = "<html><body style=\"padding:12px;color:#384053;line-height:1.6\">"
            + "<h3>公司介绍</h3>"
            + "<p>我们致力于社区医疗与养老健康服务，为签约医生提供居民健康档案、健康监测、随访、"
            + "在线问诊、远程会诊和电子处方等工具，让居民在家即可获得专业的医疗照护。</p>"
            + "</body></html>";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_company_introduce;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        CompatToolbar toolbar = findViewById(R.id.toolbar);
        TextView tvMainTitle = findViewById(R.id.tv_main_title);
        WebView wvCompanyIntroduce = findViewById(R.id.wv_company_introduce);
        initToolbar(toolbar);
        tvMainTitle.setText("公司介绍");
        // The page text is Chinese, so both the default encoding and loadDataWithBaseURL use
        // UTF-8. The null base URL leaves relative links unresolved, and the page uses none.
        wvCompanyIntroduce.getSettings().setDefaultTextEncodingName("utf-8");
        wvCompanyIntroduce.loadDataWithBaseURL(null, INTRODUCE, "text/html", "utf-8", null);
    }
}
