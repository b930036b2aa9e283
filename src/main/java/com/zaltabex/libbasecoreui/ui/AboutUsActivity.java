/*
 * Fills the about screen's three text views from AppConfigInfo and from the installed package's
 * versionName, which the version string resource formats.
 */
package com.zaltabex.libbasecoreui.ui;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.zaltabex.libbasecoreui.R;
import com.zaltabex.libbasecoreui.constants.AppConfigInfo;

/**
 * 关于我们: app name, version name (from the package) and company.
 */
public class AboutUsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        String version;
        try {
            // The lookup is for this app's own package; the catch leaves the version blank rather
            // than failing the screen.
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            version = "";
        }
        ((TextView) findViewById(R.id.tv_about_app_name)).setText(AppConfigInfo.APP_NAME);
        ((TextView) findViewById(R.id.tv_about_version)).setText(getString(R.string.mine_about_version, version));
        ((TextView) findViewById(R.id.tv_about_company)).setText(AppConfigInfo.APP_COMPANY);
    }
}
