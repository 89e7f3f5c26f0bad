/*
 * Wires ExitFragmentDialog's views from an inflated layout. The constructor looks up each required
 * view by id and stores it in the target's field. For the three text views, it also attaches a
 * debounced click listener that forwards the clicked view to onViewClicked. A missing view or a
 * view of the wrong type makes the constructor throw, naming the quoted field in its message.
 */
package com.apps.srashtasoft.browserapp.dialog;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allinonenews.live_news_app.all_in_one_news.R;

public class ExitFragmentDialog_ViewBinding implements Unbinder {
    @Override
    public final void unbind() {
    }

    public ExitFragmentDialog_ViewBinding(ExitFragmentDialog target, View source) {
        // ratingBar gets no listener here; ExitFragmentDialog attaches its own listener after
        // binding.
        target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
        View view;
        view = Utils.findRequiredView(source, R.id.txt_share, "field 'txt_share' and method 'onViewClicked'");
        target.txt_share = Utils.castView(view, R.id.txt_share, "field 'txt_share'", TextView.class);
        // DebouncingOnClickListener ignores a click that follows another too closely, so a quick
        // double tap runs onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // txt_no is stored in the field named xTvCancel; onViewClicked tells the views apart by
        // id, not by field.
        view = Utils.findRequiredView(source, R.id.txt_no, "field 'xTvCancel' and method 'onViewClicked'");
        target.xTvCancel = Utils.castView(view, R.id.txt_no, "field 'xTvCancel'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_yes, "field 'txt_yes' and method 'onViewClicked'");
        target.txt_yes = Utils.castView(view, R.id.txt_yes, "field 'txt_yes'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }
}
