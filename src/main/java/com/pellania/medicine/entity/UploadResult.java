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

    public String getFilePath() {
        return filePath;
    }
}
