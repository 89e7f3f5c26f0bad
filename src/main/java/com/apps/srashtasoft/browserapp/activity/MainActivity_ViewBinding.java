/*
 * Copies references to MainActivity's views out of an inflated layout into the activity's fields,
 * one lookup per field, all inside the constructor. Each lookup searches the given root view for
 * an id and, for most fields, casts the result to the declared widget class. ButterKnife's
 * required lookups throw when an id is not found, so a layout lacking any of these ids fails
 * binding. Nothing is released afterward, because unbind has an empty body, so the activity keeps
 * every reference for its own lifetime.
 */
package com.apps.srashtasoft.browserapp.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.allinonenews.live_news_app.all_in_one_news.R;

import im.delight.android.webview.AdvancedWebView;

/**
 * Implements Unbinder so it can be returned where ButterKnife expects a binding object for
 * MainActivity.
 */
public class MainActivity_ViewBinding implements Unbinder {
    /**
     * Empty body: the activity's view fields are not cleared, so calling this has no effect.
     */
    @Override
    public final void unbind() {
    }

    /**
     * The view argument is the root that is searched, and the activity is only written to, each
     * field once, in the order listed. An exception on one lookup leaves every later field unset.
     */
    public MainActivity_ViewBinding(MainActivity mainActivity, View view) {
        mainActivity.xWebviewDetails = Utils.findRequiredViewAsType(view, R.id.xWebviewDetails, "field 'xWebviewDetails'", AdvancedWebView.class);
        mainActivity.xPbWebLoader = Utils.findRequiredViewAsType(view, R.id.xPbWebLoader, "field 'xPbWebLoader'", ProgressBar.class);
        mainActivity.xPbLoader = Utils.findRequiredViewAsType(view, R.id.xPbLoader, "field 'xPbLoader'", ProgressBar.class);
        // The field xLlAdViewBottom takes id xLlAdView, not an id with its own name.
        mainActivity.xLlAdViewBottom = Utils.findRequiredViewAsType(view, R.id.xLlAdView, "field 'xLlAdViewBottom'", LinearLayout.class);
        mainActivity.xLlAdViewTop = Utils.findRequiredViewAsType(view, R.id.xLlAdViewTop, "field 'xLlAdViewTop'", LinearLayout.class);
        mainActivity.xll = Utils.findRequiredViewAsType(view, R.id.xll, "field 'xll'", LinearLayout.class);
        mainActivity.xRlMenu = Utils.findRequiredViewAsType(view, R.id.xRlMenu, "field 'xRlMenu'", RelativeLayout.class);
        mainActivity.xLLNavigation = Utils.findRequiredViewAsType(view, R.id.xLLNavigation, "field 'xLLNavigation'", LinearLayout.class);
        mainActivity.xErrorView = Utils.findRequiredViewAsType(view, R.id.xErrorView, "field 'xErrorView'", LinearLayout.class);
        // xBtnReload is bound as a LinearLayout, not a button, and reload below is a separate
        // TextView.
        mainActivity.xBtnReload = Utils.findRequiredViewAsType(view, R.id.xBtnReload, "field 'xBtnReload'", LinearLayout.class);
        mainActivity.xHome = Utils.findRequiredViewAsType(view, R.id.xHome, "field 'xHome'", ImageButton.class);
        mainActivity.xBack = Utils.findRequiredViewAsType(view, R.id.xBack, "field 'xBack'", ImageButton.class);
        // top_view and bottom_view are bound through Utils.findRequiredView with no class argument,
        // unlike every other field here.
        mainActivity.top_view = Utils.findRequiredView(view, R.id.top_view, "field 'top_view'");
        mainActivity.bottom_view = Utils.findRequiredView(view, R.id.bottom_view, "field 'bottom_view'");
        mainActivity.xImg = Utils.findRequiredViewAsType(view, R.id.xImg, "field 'xImg'", ImageView.class);
        mainActivity.xReload = Utils.findRequiredViewAsType(view, R.id.xReload, "field 'xReload'", ImageView.class);
        mainActivity.xOpacity = Utils.findRequiredViewAsType(view, R.id.xOpacity, "field 'xOpacity'", ImageView.class);
        mainActivity.xSwap = Utils.findRequiredViewAsType(view, R.id.xSwap, "field 'xSwap'", ImageView.class);
        mainActivity.reload = Utils.findRequiredViewAsType(view, R.id.reload, "field 'reload'", TextView.class);
        mainActivity.xAdViewLayout = Utils.findRequiredViewAsType(view, R.id.xAdViewLayout, "field 'xAdViewLayout'", LinearLayout.class);
        mainActivity.xHotrizontal = Utils.findRequiredViewAsType(view, R.id.xHotrizontal, "field 'xHotrizontal'", LinearLayout.class);
    }
}
