/*
 * Shows a screen for when there is no network. One control opens the device's Wi-Fi settings, and
 * the other checks connectivity again and closes the screen with result code 102 once the device
 * is online.
 */
package com.apps.srashtasoft.browserapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.allinonenews.live_news_app.all_in_one_news.R;
import com.apps.srashtasoft.browserapp.dialog.ExitFragmentDialog;

import browser.app.core.common.utils.NetworkUtils;

public class NoInternateActivity extends AppCompatActivity {

    public TextView imgOpenSetting;

    public TextView imgRecheck;

    @Override
    public void onBackPressed() {
        // Back never closes this screen directly; it opens the exit dialog instead.
        new ExitFragmentDialog().show(getSupportFragmentManager(), "Tag");
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_no_internate);
        // Binding must run before the listeners below, since it is what assigns imgOpenSetting and
        // imgRecheck.
        ButterKnife.bind(this);
        this.imgOpenSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Launches the Wi-Fi settings screen without finishing, so the user comes back
                // here and can press recheck.
                NoInternateActivity.this.startActivity(new Intent("android.settings.WIFI_SETTINGS"));
            }
        });
        this.imgRecheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only close once the connection is back, telling the caller via the result
                if (NetworkUtils.isOnline(NoInternateActivity.this)) {
                    Intent intent = new Intent();
                    intent.putExtra("TAG", true);
                    NoInternateActivity.this.setResult(102, intent);
                    NoInternateActivity.this.finish();
                }
            }
        });
    }
}
