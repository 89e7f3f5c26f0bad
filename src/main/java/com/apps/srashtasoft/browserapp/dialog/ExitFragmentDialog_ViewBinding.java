package com.apps.srashtasoft.browserapp.dialog;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;

import c.b.b_2;
import c.b.c_2;

import com.allinonenews.live_news_app.all_in_one_news.R;

/**
 * Binds the rating bar and three text views; each button forwards its clicks to onViewClicked. The
 * rating listener is attached in ExitFragmentDialog, not here.
 */
public class ExitFragmentDialog_ViewBinding implements Unbinder {
    public ExitFragmentDialog_ViewBinding(ExitFragmentDialog target, View source) {
        target.ratingBar = c_2.b(source, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
        View view;
        view = c_2.a(source, R.id.txt_share, "field 'txt_share' and method 'onViewClicked'");
        target.txt_share = c_2.a(view, R.id.txt_share, "field 'txt_share'", TextView.class);
        view.setOnClickListener(new b_2() {
            @Override
            public void a(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The field is named xTvCancel, but the view id is txt_no, which is the id onViewClicked
        // checks.
        view = c_2.a(source, R.id.txt_no, "field 'xTvCancel' and method 'onViewClicked'");
        target.xTvCancel = c_2.a(view, R.id.txt_no, "field 'xTvCancel'", TextView.class);
        view.setOnClickListener(new b_2() {
            @Override
            public void a(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = c_2.a(source, R.id.txt_yes, "field 'txt_yes' and method 'onViewClicked'");
        target.txt_yes = c_2.a(view, R.id.txt_yes, "field 'txt_yes'", TextView.class);
        view.setOnClickListener(new b_2() {
            @Override
            public void a(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }
}
