/*
 * Shows web content in a WebView, chosen from the intent extras url, page, title and webUrl.
 * refresh picks the source in this order: a non-empty webUrl is loaded directly, page "help" loads
 * link under the help title, and otherwise the article details for link are fetched from the
 * network client and their story HTML is rendered locally. The progress view is shown when refresh
 * starts and hidden when a page finishes loading or the fetch returns. mToolbar is assigned only
 * in getToolbar, so refresh depends on getToolbar having run first.
 */
package com.calriro.timesrecipes.home;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.widget.Toolbar;

import com.calriro.timesrecipes.R;
import com.calriro.timesrecipes.common.BaseActivity;
import com.calriro.timesrecipes.home.articles.entites.ArticlesDetailData;
import com.calriro.timesrecipes.network.AppLib;
import com.calriro.timesrecipes.network.ErrorCode;
import com.calriro.timesrecipes.network.callback.UiCallBack;
import com.calriro.timesrecipes.utils.CommonUtils;
import com.calriro.timesrecipes.utils.TimesObjectStore;

/**
 * This Activity will open Web view inside the Application.
 */

public class WebViewActivity extends BaseActivity {

    private Toolbar mToolbar;
    private WebView browser;
    /**
     * Comes from the "url" extra and serves as the help page address or the article to fetch.
     */
    private String link;

    private View mProgressBar;
    /**
     * Comes from the "page" extra. Only the value "help" changes behaviour.
     */
    private String mPage;
    private String title;
    /**
     * Comes from the "webUrl" extra. When non-empty it takes priority over both other branches.
     */
    private String webUrl;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        link = getIntent().getStringExtra("url");
        mPage = getIntent().getStringExtra("page");
        title = getIntent().getStringExtra("title");
        webUrl = getIntent().getStringExtra("webUrl");
        initView();

    }

    @Override
    protected void initView() {
        mProgressBar = findViewById(R.id.llProgress);
        browser = (WebView) findViewById(R.id.web_view);
        // JavaScript is enabled so that loaded pages can run their scripts.
        browser.getSettings().setJavaScriptEnabled(true);
        browser.getSettings().setPluginState(WebSettings.PluginState.ON);
        // Setting a WebViewClient keeps link navigation inside this WebView, and onPageFinished
        // hides the progress view for the URL branches.
        browser.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                dismissProgressDialog();
            }
        });
    }

    @Override
    protected void showProgressDialog() {
        mProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected void dismissProgressDialog() {
        mProgressBar.setVisibility(View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // mIndex is inherited. After refreshing user data, addRecipeNavigate runs one second later
        // on this thread's Handler.
        if (TimesObjectStore.isLoggedIn() && mIndex > 0) {
            CommonUtils.refreshUserData(this);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    addRecipeNavigate();
                }
            },1000);
        }
    }

    @Override
    protected void refresh() {
        showProgressDialog();
        // The extra title is applied first. The help branch and a fetched headline can both
        // replace it afterwards.
        if (!TextUtils.isEmpty(title)) {
            mToolbar.setTitle(title);
        }
        if (!TextUtils.isEmpty(webUrl)) {
            browser.loadUrl(webUrl);
        } else if ("help".equals(mPage)) {
            mToolbar.setTitle(R.string.hint_help);
            browser.loadUrl(link);
        } else {
            // In this branch the progress view is hidden by the callback, not by onPageFinished.
            AppLib.getAppLib().getNetworkClient().getArticleDetailDataWithUrl(link, new UiCallBack<ArticlesDetailData>() {
                @Override
                public void onSuccess(ArticlesDetailData data) {
                    dismissProgressDialog();
                    // Null data leaves the page blank with no error shown.
                    if (data == null) {
                        return;
                    }
                    setData(data);
                }

                @Override
                public void onError(String msg, ErrorCode errorCode) {
                    dismissProgressDialog();
                    showErrorDialog(msg, errorCode);
                }
            });
        }
    }

    private void setData(ArticlesDetailData data) {
        // html stays null when the response has no it object, and then nothing is loaded.
        String html = data.getIt() != null ? data.getIt().getStory() : null;
        // A non-empty headline replaces any title taken from the extras.
        if (data.getIt() != null && data.getIt().getHeadline() != null && !TextUtils.isEmpty(data.getIt().getHeadline())) {
            getSupportActionBar().setTitle(data.getIt().getHeadline());
        }

        if (!TextUtils.isEmpty(html)) {
            // Turns plain newlines into HTML breaks, so "a\nb" becomes "a<br />\nb" and the line
            // break shows when rendered.
            html = html.replaceAll("\n", "<br />\n");
            // The first argument is a regex. The replacement removes that one Terms and Conditions
            // anchor and keeps only its text.
            html = html.replaceAll("<a href=\\\"http://m.recipes.example/articleshow/54046592.cms\\\">Terms and Conditions</a>", "Terms and Conditions");
            // Adds a break before and after the story to pad it vertically.
            html = "</br>" + html + "</br>";
            // The encoding is given as UTF-8 so that non-ASCII story text decodes correctly.
            browser.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
        }
        browser.setFocusable(false);
    }

    @Override
    public Toolbar getToolbar() {
        // Installs the toolbar as the action bar with the up arrow and title enabled. mToolbar
        // gets its value here.
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        return mToolbar;
    }
}
