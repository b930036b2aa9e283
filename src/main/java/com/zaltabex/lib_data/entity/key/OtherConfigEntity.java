/*
 * Holds per-store settings as strings and moves them through a Parcel, reading and writing
 * thirteen fields in one fixed order. Ten of the fields, HW, YYB, OPPO, VIVO, XIAOMI and their
 * Switch counterparts, are exposed as ints that are parsed on each read, while REMARK, customKey
 * and customValue stay as text. Parsing happens only in the getters, so what is stored, parcelled
 * and restored is the string that was set.
 */
package com.zaltabex.lib_data.entity.key;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

/**
 * 各大应用厅的开关及评分
 */
public class OtherConfigEntity implements Parcelable {

    /**
     * HW, YYB, OPPO, VIVO and XIAOMI read as 0 when null or empty; any other text goes to
     * Integer.parseInt, so "1" gives 1 and "on" throws NumberFormatException.
     */
    private String HW;
    private String YYB;
    private String OPPO;
    private String VIVO;
    private String XIAOMI;
    /**
     * REMARK is the only field before customKey that its getter returns as text without parsing.
     */
    private String REMARK;
    /**
     * The Switch fields use the same parse rule, so an unset switch and a switch set to "0" both
     * read as 0 and the getters cannot tell them apart.
     */
    private String HWSwitch;
    private String YYBSwitch;
    private String OPPOSwitch;
    private String VIVOSwitch;
    private String XIAOMISwitch;
    /**
     * 自定义的key和value
     */
    private String customKey;
    /**
     * Pairs with customKey by name only; neither value is checked or parsed, and either may be
     * null on its own.
     */
    private String customValue;

    public OtherConfigEntity() {
    }

    /**
     * Field order here must mirror writeToParcel exactly; the Parcel holds no names, so a mismatch
     * silently moves values between fields.
     */
    protected OtherConfigEntity(Parcel in) {
        HW = in.readString();
        YYB = in.readString();
        OPPO = in.readString();
        VIVO = in.readString();
        XIAOMI = in.readString();
        REMARK = in.readString();
        HWSwitch = in.readString();
        YYBSwitch = in.readString();
        OPPOSwitch = in.readString();
        VIVOSwitch = in.readString();
        XIAOMISwitch = in.readString();
        customKey = in.readString();
        customValue = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(HW);
        dest.writeString(YYB);
        dest.writeString(OPPO);
        dest.writeString(VIVO);
        dest.writeString(XIAOMI);
        dest.writeString(REMARK);
        dest.writeString(HWSwitch);
        dest.writeString(YYBSwitch);
        dest.writeString(OPPOSwitch);
        dest.writeString(VIVOSwitch);
        dest.writeString(XIAOMISwitch);
        dest.writeString(customKey);
        dest.writeString(customValue);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Rebuilds instances through the protected Parcel constructor; the platform finds it by the
     * name CREATOR.
     */
    public static final Creator<OtherConfigEntity> CREATOR = new Creator<OtherConfigEntity>() {
        @Override
        public OtherConfigEntity createFromParcel(Parcel in) {
            return new OtherConfigEntity(in);
        }

        @Override
        public OtherConfigEntity[] newArray(int size) {
            return new OtherConfigEntity[size];
        }
    };

    /**
     * Returns 0 for null or empty text and otherwise Integer.parseInt(HW); the parse runs again on
     * every call.
     */
    public int getHW() {
        if (TextUtils.isEmpty(HW)) {
            return 0;
        }
        return Integer.parseInt(HW);
    }

    public void setHW(String HW) {
        this.HW = HW;
    }

    public int getYYB() {
        if (TextUtils.isEmpty(YYB)) {
            return 0;
        }
        return Integer.parseInt(YYB);
    }

    public void setYYB(String YYB) {
        this.YYB = YYB;
    }

    public int getOPPO() {
        if (TextUtils.isEmpty(OPPO)) {
            return 0;
        }
        return Integer.parseInt(OPPO);
    }

    public void setOPPO(String OPPO) {
        this.OPPO = OPPO;
    }

    public int getVIVO() {
        if (TextUtils.isEmpty(VIVO)) {
            return 0;
        }
        return Integer.parseInt(VIVO);
    }

    public void setVIVO(String VIVO) {
        this.VIVO = VIVO;
    }

    public int getXIAOMI() {
        if (TextUtils.isEmpty(XIAOMI)) {
            return 0;
        }
        return Integer.parseInt(XIAOMI);
    }

    public void setXIAOMI(String XIAOMI) {
        this.XIAOMI = XIAOMI;
    }

    public String getREMARK() {
        return REMARK;
    }

    public void setREMARK(String REMARK) {
        this.REMARK = REMARK;
    }

    /**
     * Applies the same rule to the switch: null or "" gives 0 and "1" gives 1.
     */
    public int getHWSwitch() {
        if (TextUtils.isEmpty(HWSwitch)) {
            return 0;
        }
        return Integer.parseInt(HWSwitch);
    }

    public void setHWSwitch(String HWSwitch) {
        this.HWSwitch = HWSwitch;
    }

    public int getYYBSwitch() {
        if (TextUtils.isEmpty(YYBSwitch)) {
            return 0;
        }
        return Integer.parseInt(YYBSwitch);
    }

    public void setYYBSwitch(String YYBSwitch) {
        this.YYBSwitch = YYBSwitch;
    }

    public int getOPPOSwitch() {
        if (TextUtils.isEmpty(OPPOSwitch)) {
            return 0;
        }
        return Integer.parseInt(OPPOSwitch);
    }

    public void setOPPOSwitch(String OPPOSwitch) {
        this.OPPOSwitch = OPPOSwitch;
    }

    public int getVIVOSwitch() {
        if (TextUtils.isEmpty(VIVOSwitch)) {
            return 0;
        }
        return Integer.parseInt(VIVOSwitch);
    }

    public void setVIVOSwitch(String VIVOSwitch) {
        this.VIVOSwitch = VIVOSwitch;
    }

    public int getXIAOMISwitch() {
        if (TextUtils.isEmpty(XIAOMISwitch)) {
            return 0;
        }
        return Integer.parseInt(XIAOMISwitch);
    }

    public void setXIAOMISwitch(String XIAOMISwitch) {
        this.XIAOMISwitch = XIAOMISwitch;
    }

    public String getCustomKey() {
        return customKey;
    }

    public void setCustomKey(String customKey) {
        this.customKey = customKey;
    }

    public String getCustomValue() {
        return customValue;
    }

    public void setCustomValue(String customValue) {
        this.customValue = customValue;
    }
}
