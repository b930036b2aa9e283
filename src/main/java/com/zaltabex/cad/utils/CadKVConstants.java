/*
 * Key names for values stored in MMKV.
 */
package com.zaltabex.cad.utils;

public class CadKVConstants {

    public static String IS_CADFILE_PAGE_ENTERED = "IS_CADFILE_PAGE_ENTERED";

    public static String KEY_CADFILE_LIST = "KEY_CADFILE_LIST";

}
