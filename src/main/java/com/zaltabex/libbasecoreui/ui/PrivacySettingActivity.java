/*
 * Builds the privacy settings screen from stored values. A link opens WebViewActivity on
 * AppConfigInfo.PRIVACY_URL, and each string in the stored JSON's permissionDescription array
 * becomes one plain TextView. The recommendation switch saves its state on every change.
 */
package com.zaltabex.libbasecoreui.ui;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.zaltabex.libbasecoreui.R;
import com.zaltabex.libbasecoreui.constants.AppConfigInfo;
import com.zaltabex.libbasecoreui.utils.MmkvUtils;

/**
 * 隐私设置: opens the privacy policy, lists the permission descriptions stored under
 * "WEB_PRIVACY_DATA", and keeps the personalised-recommendation switch under "recommend_switch"
 * (read by LauncherActivity at the next start).
 */
@Route(path = "/PermissionCenter/route/PRIVACY_SETTING_ACTIVITY")
public class PrivacySettingActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_setting);
        findViewById(R.id.tv_privacy_policy).setOnClickListener(v ->
                WebViewActivity.start(this, getString(R.string.mine_privacy_policy), AppConfigInfo.PRIVACY_URL));
        LinearLayout list = findViewById(R.id.ll_privacy_permissions);
        String data = MmkvUtils.get("WEB_PRIVACY_DATA", "");
        // The stored value must be a JSON object whose permissionDescription is an array of
        // strings; each element becomes one row, in the stored order.
        for (JsonElement item : JsonParser.parseString(data).getAsJsonObject().getAsJsonArray("permissionDescription")) {
            TextView row = new TextView(this);
            row.setText(item.getAsString());
            // Padding is in pixels: 12 above and 12 below each row.
            row.setPadding(0, 12, 0, 12);
            list.addView(row);
        }
        SwitchCompat recommend = findViewById(R.id.sw_privacy_recommend);
        // Defaults to on when no value has been saved yet.
        recommend.setChecked(MmkvUtils.get("recommend_switch", true));
        recommend.setOnCheckedChangeListener((button, checked) -> MmkvUtils.save("recommend_switch", checked));
    }
}
