/*
 * Plain data holder for an integer id and three string fields, with a getter and setter for each
 * and no validation, defaults or derived values; a field stays null or 0 until it is set.
 */
package com.zaltabex.two.entity;

public class AdvancedEntity{

    private int id;
    private String field3;
    private String kind_scd;
    private String oss_file;


    public void setField3(String field3) {
        this.field3 = field3;
    }

    public String getField3() {
        return field3;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setKind_scd(String kind_scd) {
        this.kind_scd = kind_scd;
    }

    public String getKind_scd() {
        return kind_scd;
    }

    public void setOss_file(String oss_file) {
        this.oss_file = oss_file;
    }

    public String getOss_file() {
        return oss_file;
    }
}
