/*
 * Holds one set of advertising settings as strings and carries them between Android components
 * through a Parcel. The five numeric fields keep their raw text and are parsed only when their int
 * getters are called, while the placement and app id fields pass through unchanged. The Parcel
 * constructor and writeToParcel must list the fields in the same order, because the Parcel stores
 * no field names; CREATOR links the two when the platform rebuilds an instance. No field is
 * validated or given a default, so a new instance parcels and prints as all nulls.
 */
package com.zaltabex.lib_data.entity.key;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

/**
 * 广告配置
 */
public class AdConfigEntity implements Parcelable {

    /**
     * These five fields hold raw strings that their getters turn into ints. The setters accept
     * any text, so a bad value only fails later, when it is read.
     */
    private String YYBAD;
    private String OPPOAD;
    private String VIVOAD;
    private String HUAWEIAD;
    private String XIAOMIAD;

    /**
     * The remaining ten fields are plain strings: their getters return exactly what was set or
     * read from the Parcel, null included, with no parsing.
     */
    private String bannerId;
    private String openScreenId;
    private String imformationID;
    /**
     * 激励视频广告
     */
    private String IncentiveVideoId;
    private String DrawImformationID;
    private String fullScreenVideoId;
    private String oldInsertScreenId;
    private String newInsertFullScreenId;
    private String newInsertHalfScreenId;
    private String APPID;

    /**
     * Leaves every field null, so each int getter returns 0 and each string getter returns null
     * until a setter is called.
     */
    public AdConfigEntity() {
    }

    /**
     * Reads fifteen strings in exactly the order writeToParcel writes them; swapping or inserting
     * a line in only one of the two methods shifts every later field into the wrong slot without
     * any error.
     */
    protected AdConfigEntity(Parcel in) {
        YYBAD = in.readString();
        OPPOAD = in.readString();
        VIVOAD = in.readString();
        HUAWEIAD = in.readString();
        XIAOMIAD = in.readString();
        bannerId = in.readString();
        openScreenId = in.readString();
        imformationID = in.readString();
        IncentiveVideoId = in.readString();
        DrawImformationID = in.readString();
        fullScreenVideoId = in.readString();
        oldInsertScreenId = in.readString();
        newInsertFullScreenId = in.readString();
        newInsertHalfScreenId = in.readString();
        APPID = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the raw strings, not the parsed ints, so a value such as an empty string survives
        // the round trip and still reads as 0 afterwards.
        dest.writeString(YYBAD);
        dest.writeString(OPPOAD);
        dest.writeString(VIVOAD);
        dest.writeString(HUAWEIAD);
        dest.writeString(XIAOMIAD);
        dest.writeString(bannerId);
        dest.writeString(openScreenId);
        dest.writeString(imformationID);
        dest.writeString(IncentiveVideoId);
        dest.writeString(DrawImformationID);
        dest.writeString(fullScreenVideoId);
        dest.writeString(oldInsertScreenId);
        dest.writeString(newInsertFullScreenId);
        dest.writeString(newInsertHalfScreenId);
        dest.writeString(APPID);
    }

    @Override
    public int describeContents() {
        // Zero because the object holds only strings and no file descriptors.
        return 0;
    }

    /**
     * The platform looks this field up by the name CREATOR to rebuild instances; createFromParcel
     * delegates to the protected constructor, the only code here that reads a Parcel.
     */
    public static final Creator<AdConfigEntity> CREATOR = new Creator<AdConfigEntity>() {
        @Override
        public AdConfigEntity createFromParcel(Parcel in) {
            return new AdConfigEntity(in);
        }

        @Override
        public AdConfigEntity[] newArray(int size) {
            return new AdConfigEntity[size];
        }
    };

    /**
     * Maps null and the empty string to 0 and otherwise defers to Integer.parseInt: "3" gives 3
     * and "-1" gives -1, while " 3" or "2147483648" throws NumberFormatException on every call,
     * because the parsed value is never cached.
     */
    public int getYYBAD() {
        if (TextUtils.isEmpty(YYBAD)) {
            return 0;
        }
        return Integer.parseInt(YYBAD);
    }

    /**
     * Takes a String while the getter returns an int, so setYYBAD("5") makes getYYBAD() return 5.
     */
    public void setYYBAD(String YYBAD) {
        this.YYBAD = YYBAD;
    }

    /**
     * Same null-or-empty-to-0 rule as getYYBAD, applied to OPPOAD; the getters for VIVOAD,
     * HUAWEIAD and XIAOMIAD below follow it too.
     */
    public int getOPPOAD() {
        if (TextUtils.isEmpty(OPPOAD)) {
            return 0;
        }
        return Integer.parseInt(OPPOAD);
    }

    public void setOPPOAD(String OPPOAD) {
        this.OPPOAD = OPPOAD;
    }

    public int getVIVOAD() {
        if (TextUtils.isEmpty(VIVOAD)) {
            return 0;
        }
        return Integer.parseInt(VIVOAD);
    }

    public void setVIVOAD(String VIVOAD) {
        this.VIVOAD = VIVOAD;
    }

    public int getHUAWEIAD() {
        if (TextUtils.isEmpty(HUAWEIAD)) {
            return 0;
        }
        return Integer.parseInt(HUAWEIAD);
    }

    public void setHUAWEIAD(String HUAWEIAD) {
        this.HUAWEIAD = HUAWEIAD;
    }

    public int getXIAOMIAD() {
        if (TextUtils.isEmpty(XIAOMIAD)) {
            return 0;
        }
        return Integer.parseInt(XIAOMIAD);
    }

    public void setXIAOMIAD(String XIAOMIAD) {
        this.XIAOMIAD = XIAOMIAD;
    }

    public String getBannerId() {
        return bannerId;
    }

    public void setBannerId(String bannerId) {
        this.bannerId = bannerId;
    }

    public String getOpenScreenId() {
        return openScreenId;
    }

    public void setOpenScreenId(String openScreenId) {
        this.openScreenId = openScreenId;
    }

    public String getImformationID() {
        return imformationID;
    }

    public void setImformationID(String imformationID) {
        this.imformationID = imformationID;
    }

    public String getIncentiveVideoId() {
        return IncentiveVideoId;
    }

    public void setIncentiveVideoId(String incentiveVideoId) {
        IncentiveVideoId = incentiveVideoId;
    }

    public String getDrawImformationID() {
        return DrawImformationID;
    }

    public void setDrawImformationID(String drawImformationID) {
        DrawImformationID = drawImformationID;
    }

    public String getFullScreenVideoId() {
        return fullScreenVideoId;
    }

    public void setFullScreenVideoId(String fullScreenVideoId) {
        this.fullScreenVideoId = fullScreenVideoId;
    }

    public String getOldInsertScreenId() {
        return oldInsertScreenId;
    }

    public void setOldInsertScreenId(String oldInsertScreenId) {
        this.oldInsertScreenId = oldInsertScreenId;
    }

    public String getNewInsertFullScreenId() {
        return newInsertFullScreenId;
    }

    public void setNewInsertFullScreenId(String newInsertFullScreenId) {
        this.newInsertFullScreenId = newInsertFullScreenId;
    }

    public String getNewInsertHalfScreenId() {
        return newInsertHalfScreenId;
    }

    public void setNewInsertHalfScreenId(String newInsertHalfScreenId) {
        this.newInsertHalfScreenId = newInsertHalfScreenId;
    }

    public String getAPPID() {
        return APPID;
    }

    public void setAPPID(String APPID) {
        this.APPID = APPID;
    }

    @Override
    public String toString() {
        // Prints the five AD fields unquoted and the rest in single quotes, and a null field
        // appears as the word null; it reads the fields directly rather than through the int
        // getters, so unparseable values print without throwing.
        return "AdConfigEntity{" +
                "YYBAD=" + YYBAD +
                ", OPPOAD=" + OPPOAD +
                ", VIVOAD=" + VIVOAD +
                ", HUAWEIAD=" + HUAWEIAD +
                ", XIAOMIAD=" + XIAOMIAD +
                ", bannerId='" + bannerId + '\'' +
                ", openScreenId='" + openScreenId + '\'' +
                ", imformationID='" + imformationID + '\'' +
                ", IncentiveVideoId='" + IncentiveVideoId + '\'' +
                ", DrawImformationID='" + DrawImformationID + '\'' +
                ", fullScreenVideoId='" + fullScreenVideoId + '\'' +
                ", oldInsertScreenId='" + oldInsertScreenId + '\'' +
                ", newInsertFullScreenId='" + newInsertFullScreenId + '\'' +
                ", newInsertHalfScreenId='" + newInsertHalfScreenId + '\'' +
                ", APPID='" + APPID + '\'' +
                '}';
    }
}
