package com.zaltabex.libbasecoreui.constants;

public class ConfigConstants {
    /** Keys of the key-value store, used by name(). */
    public enum MMKVKEY {
        /** true once the user agreed to the privacy dialog. */
        privacyDialogIsShow
    }
}
