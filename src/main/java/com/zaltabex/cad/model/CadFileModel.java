package com.zaltabex.cad.model;

import android.net.Uri;

import java.util.Objects;

/**
 * One CAD file: name, path, time text, size in bytes and its MediaStore content Uri. Two models
 * are equal when their paths are. The Uri is transient, so Gson leaves it out of saved lists.
 */
public class CadFileModel {
    private String fileName;
    private String filePath;
    private String fileCreateTime;
    private long fileSize;
    private transient Uri uri;

    public CadFileModel() {
    }

    public CadFileModel(String fileName, String filePath, String fileCreateTime, long fileSize, Uri uri) {
        this.fileName = fileName;
        this.filePath = filePath;
        this.fileCreateTime = fileCreateTime;
        this.fileSize = fileSize;
        this.uri = uri;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getFileCreateTime() {
        return fileCreateTime;
    }

    public void setFileCreateTime(String fileCreateTime) {
        this.fileCreateTime = fileCreateTime;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CadFileModel && Objects.equals(filePath, ((CadFileModel) o).filePath);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(filePath);
    }
}
