/*
 * Shows one text built from the contact string resource, filled with the company and app name from
 * AppConfigInfo; start() opens the screen through JumpActivityUtils.
 */
package com.zaltabex.libbasecoreui.ui;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.zaltabex.libbasecoreui.R;
import com.zaltabex.libbasecoreui.constants.AppConfigInfo;
import com.zaltabex.libbasecoreui.utils.JumpActivityUtils;

/**
 * 联系我们: the contact details held in AppConfigInfo.
 */
public class CustomerServiceActivity extends AppCompatActivity {

    public static void start(Context context) {
        JumpActivityUtils.goNormalActivity(context, CustomerServiceActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_service);
        TextView content = findViewById(R.id.tv_customer_service_content);
        // The format arguments are the company, then the app name, so the resource's placeholders
        // must follow that order.
        content.setText(getString(R.string.mine_contact_content, AppConfigInfo.APP_COMPANY, AppConfigInfo.APP_NAME));
    }
}
