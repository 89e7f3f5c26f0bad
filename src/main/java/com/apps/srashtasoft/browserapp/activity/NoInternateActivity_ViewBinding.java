/*
 * Assigns NoInternateActivity's two TextView fields from the layout by id; unbind is empty, so
 * they are never cleared.
 */
package com.apps.srashtasoft.browserapp.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.allinonenews.live_news_app.all_in_one_news.R;

public class NoInternateActivity_ViewBinding implements Unbinder {
    @Override
    public final void unbind() {
    }

    /**
     * Reached through ButterKnife.bind in onCreate after setContentView, so both ids resolve in
     * the inflated layout.
     */
    public NoInternateActivity_ViewBinding(NoInternateActivity noInternateActivity, View view) {
        noInternateActivity.imgOpenSetting = Utils.findRequiredViewAsType(view, R.id.imgOpenSetting, "field 'imgOpenSetting'", TextView.class);
        noInternateActivity.imgRecheck = Utils.findRequiredViewAsType(view, R.id.imgRecheck, "field 'imgRecheck'", TextView.class);
    }
}
