package com.seltatec.barter.Activitys.WebViews;

import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seltatec.barter.R;
import com.seltatec.barter.ToolUtils.AppManager;
import com.seltatec.barter.base.BaseActivity;

public class WebviewActivity extends BaseActivity implements View.OnClickListener {
    private LinearLayout back;
    private TextView close;
    private TextView tv_title;
    private WebView my_webview;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_webview;
    }

    @Override
    protected void initEventAndData() {
        AppManager.getAppManager().addActivity(this);
        back = (LinearLayout) findViewById(R.id.back);
        back.setOnClickListener(this);
        close = (TextView) findViewById(R.id.close);
        close.setOnClickListener(this);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_title.setText(getIntent().getExtras().getString("title", ""));
        my_webview = (WebView) findViewById(R.id.my_webview);
        WebSettings settings = my_webview.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        my_webview.setWebViewClient(new WebViewClient());
        my_webview.loadUrl(getIntent().getExtras().getString("url", ""));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                if (my_webview.canGoBack()) {
                    my_webview.goBack();
                } else {
                    AppManager.getAppManager().finishActivity();
                }
                break;
            case R.id.close:
                AppManager.getAppManager().finishActivity();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && my_webview.canGoBack()) {
            my_webview.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
