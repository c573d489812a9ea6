/*
 * Carries an app release record: a version string, a download URL, release remarks and two HTML
 * template strings for the head and foot, all nullable fields behind plain getters and setters.
 */
package com.pellania.medicine.entity;

import java.io.Serializable;

public class AppVersion implements Serializable {

    /**
     * app底部HTML模板
     */
    private String appHtmlFoot;
    /**
     * app顶部HTML模板
     */
    private String appHtmlHead;
    /**
     * android下载链接
     */
    private String downloadUrl;
    /**
     * 更新备注
     */
    private String remarks;

    /**
     * Kept as a string, so comparing versions needs parsing; plain string order puts "1.10" before
     * "1.9".
     */
    private String version;

    public String getAppHtmlFoot() {
        return appHtmlFoot;
    }

    public String getAppHtmlHead() {
        return appHtmlHead;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getVersion() {
        return version;
    }

    public void setAppHtmlFoot(String appHtmlFoot) {
        this.appHtmlFoot = appHtmlFoot;
    }

    public void setAppHtmlHead(String appHtmlHead) {
        this.appHtmlHead = appHtmlHead;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
