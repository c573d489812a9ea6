/*
 * Uploads a local file as a multipart form to the file-upload endpoint, with the file's purpose in
 * the query string. The server response goes to the caller's callback.
 */
package com.pellania.medicine.api;

import com.pellania.medicine.http.HttpHelper;
import com.pellania.medicine.http.UrlConst;
import com.pellania.medicine.http.interfaces.IHttpCallback;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 文件上传：表单字段 file，fileType 为文件用途（如 user_avatar、doctor_cert、doctor_feedback）
 */
public class UploadApi {
    public static void upload(String fileType, String filePath, IHttpCallback callback) {
        File file = new File(filePath);
        // Every file is sent with the image/jpg media type, whatever its extension.
        RequestBody fileBody = RequestBody.create(file, MediaType.parse("image/jpg"));
        MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), fileBody).build();
        // fileType is appended as given, e.g. user_avatar gives FILE_UPLOAD +
        // "?fileType=user_avatar".
        String url = UrlConst.FILE_UPLOAD + "?fileType=" + fileType;
        HttpHelper.getInstance().postBody(url, true, body, callback);
    }
}
