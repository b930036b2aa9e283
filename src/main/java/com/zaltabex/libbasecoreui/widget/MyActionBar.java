/*
 * Builds its two children in code rather than from a layout. One is a back label whose tap finds
 * the hosting activity and finishes it. The other is a title TextView, filled first from the
 * android:text attribute in XML and later by setTitle.
 */
package com.zaltabex.libbasecoreui.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Title bar: a back button that closes the screen and a title, taken from android:text or
 * setTitle.
 */
public class MyActionBar extends LinearLayout {
    private final TextView titleView;

    public MyActionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        TextView back = new TextView(context);
        back.setText("〈 返回");
        back.setTextColor(Color.parseColor("#2F6FED"));
        back.setPadding(24, 24, 24, 24);
        back.setOnClickListener(v -> {
            Context c = getContext();
            // The view's context can be a wrapper around the activity, such as a theme wrapper, so
            // the chain of base contexts is walked until an Activity turns up. If none does, the
            // tap does nothing.
            while (!(c instanceof Activity) && c instanceof ContextWrapper) {
                c = ((ContextWrapper) c).getBaseContext();
            }
            if (c instanceof Activity) {
                ((Activity) c).finish();
            }
        });
        addView(back);
        titleView = new TextView(context);
        titleView.setTextColor(Color.BLACK);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        // Reads android:text from the XML attributes; when it is absent, getText returns null and
        // the title starts empty. The TypedArray must be recycled after use.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        titleView.setText(a.getText(0));
        a.recycle();
        addView(titleView);
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }
}
