/*
 * All setup happens in the constructor. The window is sized and styled, the content string is
 * built from the app and company names, and link attaches a tap handler to each bracketed title in
 * it. Link taps and both buttons go to the listener, except that with customJump false the link
 * taps open WebViewActivity instead. Only confirm writes the consent flag; cancel just dismisses
 * and reports.
 */
package com.zaltabex.libbasecoreui.widget;

import android.app.Activity;
import android.app.Dialog;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zaltabex.libbasecoreui.R;
import com.zaltabex.libbasecoreui.constants.AppConfigInfo;
import com.zaltabex.libbasecoreui.constants.ConfigConstants;
import com.zaltabex.libbasecoreui.ui.WebViewActivity;
import com.zaltabex.libbasecoreui.utils.MmkvUtils;
import com.zaltabex.libbasecoreui.utils.PrivacyDialogConfig;

/**
 * The privacy consent dialog (built by PrivacyDialogBuilder): title, agreement text naming the app
 * and the company with tappable 《用户协议》 and 《隐私政策》, a cancel and a confirm button.
 * Confirm stores the consent (MMKVKEY.privacyDialogIsShow = true) before telling the listener.
 */
public class PrivacyAgreementDialog extends Dialog {

    public PrivacyAgreementDialog(Activity activity, int dialogStyle, String title, String cancelName,
                                  String confirmName, String appName, String companyName, boolean customJump,
                                  PrivacyDialogConfig.PrivacyDialogListener listener) {
        super(activity);
        // The window feature must be requested before setContentView, which follows.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_privacy_agreement);
        // Any other style value leaves the default dialog window background.
        if (dialogStyle == PrivacyDialogConfig.DIALOG_STYLE_WHITE_1) {
            getWindow().setBackgroundDrawableResource(R.drawable.privacy_dialog_white_bg);
        }
        // Width is 85% of the screen width in px, so 1080 px gives 918; height wraps the content.
        getWindow().setLayout((int) (activity.getResources().getDisplayMetrics().widthPixels * 0.85f),
                ViewGroup.LayoutParams.WRAP_CONTENT);

        ((TextView) findViewById(R.id.tv_privacy_title)).setText(title);
        // privacy_dialog_content takes the app name as its first format argument and the company
        // name as its second.
        String text = activity.getString(R.string.privacy_dialog_content, appName, companyName);
        SpannableString content = new SpannableString(text);
        // With customJump the caller decides where the tap goes; otherwise the dialog opens
        // WebViewActivity from this activity.
        link(content, "《用户协议》", () -> {
            if (customJump) {
                listener.clickAgreementText();
            } else {
                WebViewActivity.start(activity, "用户协议", AppConfigInfo.PRIVACY_URL);
            }
        });
        link(content, "《隐私政策》", () -> {
            if (customJump) {
                listener.clickPrivacyText();
            } else {
                WebViewActivity.start(activity, "隐私政策", AppConfigInfo.PRIVACY_URL);
            }
        });
        TextView contentView = findViewById(R.id.tv_privacy_content);
        contentView.setText(content);
        // Without LinkMovementMethod the TextView does not pass taps on to its ClickableSpans.
        contentView.setMovementMethod(LinkMovementMethod.getInstance());

        TextView cancel = findViewById(R.id.tv_privacy_cancel);
        cancel.setText(cancelName);
        cancel.setOnClickListener(v -> {
            dismiss();
            listener.cancel();
        });
        TextView confirm = findViewById(R.id.tv_privacy_confirm);
        confirm.setText(confirmName);
        confirm.setOnClickListener(v -> {
            // Saved before dismiss and the listener call, so a listener that checks the flag
            // already sees true.
            MmkvUtils.save(ConfigConstants.MMKVKEY.privacyDialogIsShow.name(), true);
            dismiss();
            listener.confirm();
        });
    }

    /** Makes every occurrence of word in content run action when tapped. */
    private static void link(SpannableString content, String word, Runnable action) {
        String text = content.toString();
        // Each search starts after the previous match, so non-overlapping repeats each get their
        // own span. A word missing from the text yields -1 at once, and no span is set.
        for (int start = text.indexOf(word); start >= 0; start = text.indexOf(word, start + word.length())) {
            content.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    action.run();
                }
            }, start, start + word.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }
}
