/*
 * Detail page that shows an Item's web address in a WebView. initUI hides the WebView. If the
 * master object is an Item, it then tracks the screen, starts the load, configures JavaScript and
 * the clients, and sets up the next-story views. The WebView becomes visible only when the page
 * finishes loading.
 */
package com.calriro.timesrecipes.views;

import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.calriro.timesrecipes.R;
import com.calriro.timesrecipes.analytics.GATracker;
import com.calriro.timesrecipes.common.entites.Item;

public class HtmlView extends BaseDetailView {
    WebView mWebView;
    private Item item;

    public HtmlView(BaseDetailViewBuilder baseDetailViewBuilder) {
        super(baseDetailViewBuilder);
    }

    private void setviewFunctionality() {

        sendGAScreen();
        mWebView.loadUrl(item.getWebview());

        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setPluginState(WebSettings.PluginState.ON);
        mWebView.setWebChromeClient(new WebChromeClient());
        mWebView.setWebViewClient(new WebViewClient() {
            // When loading finishes, the progress and error views are hidden and the WebView is
            // shown.
            @Override
            public void onPageFinished(WebView view, String url) {
                hideProgressBar();
                mWebView.setVisibility(VISIBLE);
            }
        });

        setNextStoryLayout();
    }

    @Override
    protected void sendGAScreen(){
        // Example: template "recipe", source "home" and position 2 give "recipe/home/pos3". An
        // empty source or a position of -1 leaves that part out.
        String screenName = mMasterObject.getTemplateName();
        if (!TextUtils.isEmpty(mGAScreenSource))
            screenName = screenName + "/" + mGAScreenSource;
        if (mPosition != -1)
            screenName = screenName + "/" + "pos" + (mPosition + 1);
        GATracker.trackScreen(mContext.getApplicationContext(), screenName);
    }


    @Override
    protected void initUI() {
        mWebView = findViewById(R.id.main_web_view);
        // INVISIBLE rather than GONE keeps the WebView's layout space while the page loads.
        mWebView.setVisibility(INVISIBLE);

        // A master object that is not an Item leaves the WebView hidden and loads nothing.
        if (mMasterObject instanceof Item) {
            item = (Item) mMasterObject;
            setviewFunctionality();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_html;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void refreshData() {

    }

    @Override
    protected String getGAEventAction() {
        return null;
    }

}
