package com.pellania.medicine.entity;

import java.io.Serializable;

/**
 * 文件上传结果
 */
public class UploadResult implements Serializable {

    /**
     * 文件地址
     */
    private String filePath;

    /**
     * Path of the picked image this upload came from. Set on the device, not read from the reply.
     */
    private transient String localPath;

    public String getFilePath() {
        return filePath;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }
}
