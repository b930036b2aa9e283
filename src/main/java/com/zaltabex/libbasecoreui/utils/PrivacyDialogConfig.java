package com.zaltabex.libbasecoreui.utils;

public class PrivacyDialogConfig {
    /** White card with a blue confirm button. */
    public static final int DIALOG_STYLE_WHITE_1 = 1;

    public interface PrivacyDialogListener {
        void cancel();

        void confirm();

        /** Tap on 《用户协议》 when the caller does its own jump (setCustomJump(true)). */
        void clickAgreementText();

        /** Tap on 《隐私政策》 when the caller does its own jump (setCustomJump(true)). */
        void clickPrivacyText();
    }
}
