/*
 * Holds per-store payment settings and five function counts as strings and carries them through a
 * Parcel. Each of the ten fields is exposed as an int by a getter that parses the stored text on
 * every call, and null or empty text reads as 0. The Parcel constructor and writeToParcel walk the
 * fields in the same fixed order. toString prints the raw strings, so it never parses and never
 * throws on bad text.
 */
package com.zaltabex.lib_data.entity.key;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

/**
 * 用户新增功能及广告支付之间的关联
 */
public class PayAndMultiFunEntity implements Parcelable {

    /**
     * The five PAY fields share the get-as-int rule: a value set as "1" reads as 1 and an unset
     * one reads as 0, so the getters cannot distinguish unset from an explicit "0".
     */
    private String YYBPAY;
    private String OPPOPAY;
    private String VIVOPAY;
    private String HUAWEIPAY;
    private String XIAOMIPAY;
    /**
     * The function Times fields are counts kept as text; "10" reads as 10, and a negative string
     * such as "-1" is returned as -1, since no range is enforced.
     */
    private String function1Times;
    private String function2Times;
    private String function3Times;
    private String function4Times;
    private String function5Times;

    public PayAndMultiFunEntity() {
    }

    /**
     * Must read in writeToParcel's order: the five PAY strings, then function1Times through
     * function5Times.
     */
    protected PayAndMultiFunEntity(Parcel in) {
        YYBPAY = in.readString();
        OPPOPAY = in.readString();
        VIVOPAY = in.readString();
        HUAWEIPAY = in.readString();
        XIAOMIPAY = in.readString();
        function1Times = in.readString();
        function2Times = in.readString();
        function3Times = in.readString();
        function4Times = in.readString();
        function5Times = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the stored text rather than the getter results, so an unparseable value can be
        // parcelled without throwing and fails only when a getter reads it.
        dest.writeString(YYBPAY);
        dest.writeString(OPPOPAY);
        dest.writeString(VIVOPAY);
        dest.writeString(HUAWEIPAY);
        dest.writeString(XIAOMIPAY);
        dest.writeString(function1Times);
        dest.writeString(function2Times);
        dest.writeString(function3Times);
        dest.writeString(function4Times);
        dest.writeString(function5Times);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The platform finds this by the name CREATOR; createFromParcel hands the Parcel to the
     * protected constructor above.
     */
    public static final Creator<PayAndMultiFunEntity> CREATOR = new Creator<PayAndMultiFunEntity>() {
        @Override
        public PayAndMultiFunEntity createFromParcel(Parcel in) {
            return new PayAndMultiFunEntity(in);
        }

        @Override
        public PayAndMultiFunEntity[] newArray(int size) {
            return new PayAndMultiFunEntity[size];
        }
    };

    /**
     * Returns 0 for null or empty text and otherwise Integer.parseInt: "2" gives 2, while " 2" or
     * "2.0" throws NumberFormatException.
     */
    public int getYYBPAY() {
        if (TextUtils.isEmpty(YYBPAY)) {
            return 0;
        }
        return Integer.parseInt(YYBPAY);
    }

    public void setYYBPAY(String YYBPAY) {
        this.YYBPAY = YYBPAY;
    }

    public int getOPPOPAY() {
        if (TextUtils.isEmpty(OPPOPAY)) {
            return 0;
        }
        return Integer.parseInt(OPPOPAY);
    }

    public void setOPPOPAY(String OPPOPAY) {
        this.OPPOPAY = OPPOPAY;
    }

    public int getVIVOPAY() {
        if (TextUtils.isEmpty(VIVOPAY)) {
            return 0;
        }
        return Integer.parseInt(VIVOPAY);
    }

    public void setVIVOPAY(String VIVOPAY) {
        this.VIVOPAY = VIVOPAY;
    }

    public int getHUAWEIPAY() {
        if (TextUtils.isEmpty(HUAWEIPAY)) {
            return 0;
        }
        return Integer.parseInt(HUAWEIPAY);
    }

    public void setHUAWEIPAY(String HUAWEIPAY) {
        this.HUAWEIPAY = HUAWEIPAY;
    }

    public int getXIAOMIPAY() {
        if (TextUtils.isEmpty(XIAOMIPAY)) {
            return 0;
        }
        return Integer.parseInt(XIAOMIPAY);
    }

    public void setXIAOMIPAY(String XIAOMIPAY) {
        this.XIAOMIPAY = XIAOMIPAY;
    }

    /**
     * Same rule for function1Times; a value past Integer.MAX_VALUE such as "3000000000" throws
     * rather than wrapping around.
     */
    public int getFunction1Times() {
        if (TextUtils.isEmpty(function1Times)) {
            return 0;
        }
        return Integer.parseInt(function1Times);
    }

    /**
     * Accepts any string, so setFunction1Times("4") makes getFunction1Times() return 4.
     */
    public void setFunction1Times(String function1Times) {
        this.function1Times = function1Times;
    }

    public int getFunction2Times() {
        if (TextUtils.isEmpty(function2Times)) {
            return 0;
        }
        return Integer.parseInt(function2Times);
    }

    public void setFunction2Times(String function2Times) {
        this.function2Times = function2Times;
    }

    public int getFunction3Times() {
        if (TextUtils.isEmpty(function3Times)) {
            return 0;
        }
        return Integer.parseInt(function3Times);
    }

    public void setFunction3Times(String function3Times) {
        this.function3Times = function3Times;
    }

    public int getFunction4Times() {
        if (TextUtils.isEmpty(function4Times)) {
            return 0;
        }
        return Integer.parseInt(function4Times);
    }

    public void setFunction4Times(String function4Times) {
        this.function4Times = function4Times;
    }

    public int getFunction5Times() {
        if (TextUtils.isEmpty(function5Times)) {
            return 0;
        }
        return Integer.parseInt(function5Times);
    }

    public void setFunction5Times(String function5Times) {
        this.function5Times = function5Times;
    }

    @Override
    public String toString() {
        // Joins the raw fields without quotes, so a null field and the text "null" print the same
        // way.
        return "PayAndMultiFunEntity{" +
                "YYBPAY=" + YYBPAY +
                ", OPPOPAY=" + OPPOPAY +
                ", VIVOPAY=" + VIVOPAY +
                ", HUAWEIPAY=" + HUAWEIPAY +
                ", XIAOMIPAY=" + XIAOMIPAY +
                ", function1Times=" + function1Times +
                ", function2Times=" + function2Times +
                ", function3Times=" + function3Times +
                ", function4Times=" + function4Times +
                ", function5Times=" + function5Times +
                '}';
    }
}
