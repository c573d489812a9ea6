/*
 * Client for the backend's article and article-category endpoints. Every method fills a fresh
 * parameter map and sends it through the shared HttpHelper to a fixed URL. The callback then gets
 * one of two shapes: the bean HttpHelper parsed, whose type is chosen by the HttpCallback type
 * argument, or a failure YResultBean. Callers must tell a success bean from a failure object
 * themselves. Three transports are used: post with a map, postJson with a map, and postListJson
 * with a list body plus query parameters.
 */
package com.pellania.medicine.academic;

import com.pellania.medicine.bean.AcademicBean;
import com.pellania.medicine.bean.AllCategoryBean;
import com.pellania.medicine.bean.ArticleCategoryBean;
import com.pellania.medicine.bean.ArticleDetailBean;
import com.pellania.medicine.bean.CategoryBean;
import com.pellania.medicine.bean.CommentBean;
import com.pellania.medicine.communication.HttpCallback;
import com.pellania.medicine.communication.HttpHelper;
import com.pellania.medicine.communication.YResultBean;
import com.pellania.medicine.communication.YResultCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Lazily created singleton. Each method posts one request and passes the parsed bean to
 * objectYResultCallback.result on success. On failure the callback gets YResultBean.failure with
 * the failure message.
 */
public class Academic extends YResultBean<Academic> {
    /**
     * The constructor is private, so getInstance is the only way to obtain an object.
     */
    private Academic() {

    }

    /**
     * Synchronized so that concurrent first calls still create only one instance.
     */
    public static synchronized Academic getInstance() {
        if (instance == null) {
            instance = new Academic();
        }
        return instance;
    }

    private static Academic instance;

    public void getTopCategoryList(YResultCallback objectYResultCallback) {
        // No fields are sent, so the endpoint is called with an empty map.
        HashMap<String, Object> params = new HashMap<>();
        // The type argument CategoryBean tells HttpHelper what to parse the response into. The
        // same pattern, with other beans, recurs below.
        HttpHelper.getInstance().post("https://api.backend.example/app-api/app/article-category/topCategoryList", params, new HttpCallback<CategoryBean>() {
            @Override
            public void onSuccess(CategoryBean t) {
                // This method does not switch threads itself, so the callback runs on whatever
                // thread HttpHelper delivers on.
                objectYResultCallback.result(t);
            }

            @Override
            public void onFailure(String errorMsg) {
                objectYResultCallback.result(YResultBean.failure(errorMsg));
            }

        });
    }

    public void getSecondCategoryList(String page, String limit, String parentId, YResultCallback objectYResultCallback) {

        // page, limit and parentId are forwarded as strings exactly as given, and the map goes
        // through postJson rather than post.
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("limit", limit);
        params.put("parentId", parentId);

        HttpHelper.getInstance().postJson("https://api.backend.example/app-api/app/article-category/secondCategoryList", params, new HttpCallback<AcademicBean>() {
            @Override
            public void onSuccess(AcademicBean t) {
                objectYResultCallback.result(t);
            }

            @Override
            public void onFailure(String errorMsg) {
                objectYResultCallback.result(YResultBean.failure(errorMsg));
            }
        });

    }

    public void getUpdateDoctorCategoryFollow(List<Object> categoryIds, String follow, String batch, YResultCallback objectYResultCallback) {
        // follow and batch travel in the query string, appended as given, while the ids go in the
        // body. With follow "1" and batch "0", the URL ends in ?follow=1&batch=0.
        String url = "https://api.backend.example/app-api/app/article-category/updateDoctorCategoryFollow" + "?follow=" + follow + "&batch=" + batch;
        // The list is sent as the request body, and the reply is parsed into the plain YResultBean
        // type rather than a dedicated bean.
        HttpHelper.getInstance().postListJson(url, categoryIds, new HttpCallback<YResultBean>() {
            @Override
            public void onSuccess(YResultBean t) {
                objectYResultCallback.result(t);
            }

            @Override
            public void onFailure(String errorMsg) {
                objectYResultCallback.result(YResultBean.failure(errorMsg));
            }
        });

    }

    public void getDetail(String articleId, YResultCallback objectYResultCallback) {
        Map<String, Object> params = new HashMap<>();
        // Only the article id is sent, and the reply is parsed into ArticleDetailBean.
        params.put("articleId", articleId);

        HttpHelper.getInstance().post("https://api.backend.example/app-api/app/article/detailForApp", params, new HttpCallback<ArticleDetailBean>() {
            @Override
            public void onSuccess(ArticleDetailBean t) {
                objectYResultCallback.result(t);
            }

            @Override
            public void onFailure(String errorMsg) {
                objectYResultCallback.result(YResultBean.failure(errorMsg));
            }
        });

    }

    public void getUpdateArticleDoctorLikes(String articleId, YResultCallback objectYResultCallback) {
        Map<String, Object> params = new HashMap<>();
        // This sends the same single articleId parameter as getDetail; only the URL and the
        // YResultBean reply type differ.
        params.put("articleId", articleId);

        HttpHelper.getInstance().post("https://api.backend.example/app-api/app/article/updateArticleDoctorLikes", params, new HttpCallback<YResultBean>() {
            @Override
            public void onSuccess(YResultBean t) {
                objectYResultCallback.result(t);
            }

            @Override
            public void onFailure(String errorMsg) {
                objectYResultCallback.result(YResultBean.failure(errorMsg));
            }
        });

    }

    public void getUpdateArticleDoctorFollow(String articleId, YResultCallback objectYResultCallback) {
        Map<String, Object> params = new HashMap<>();
        // Identical in shape to getUpdateArticleDoctorLikes, but aimed at the follow endpoint
        // instead of the likes one.
        params.put("articleId", articleId);

        HttpHelper.getInstance().post("https://api.backend.example/app-api/app/article/updateArticleDoctorFollow", params, new HttpCallback<YResultBean>() {
            @Override
            public void onSuccess(YResultBean t) {
                objectYResultCallback.result(t);
            }

            @Override
            public void onFailure(String errorMsg) {
                objectYResultCallback.result(YResultBean.failure(errorMsg));
            }
        });

    }

    public void getAddComment(String articleId, String receiverCommentId, String content, YResultCallback objectYResultCallback) {
        Map<String, Object> params = new HashMap<>();
        // All three values go through postJson as strings. A null receiverCommentId is still put
        // into the map, since HashMap accepts null values.
        params.put("articleId", articleId);
        params.put("receiverCommentId", receiverCommentId);
        params.put("content", content);

        HttpHelper.getInstance().postJson("https://api.backend.example/app-api/app/article/addComment", params, new HttpCallback<YResultBean>() {
            @Override
            public void onSuccess(YResultBean t) {
                objectYResultCallback.result(t);
            }

            @Override
            public void onFailure(String errorMsg) {
                objectYResultCallback.result(YResultBean.failure(errorMsg));
            }
        });

    }

    public void getAllCategoryList(YResultCallback objectYResultCallback) {
        HashMap<String, Object> params = new HashMap<>();
        // Same empty-parameter post as getTopCategoryList, but the reply is parsed into
        // AllCategoryBean.
        HttpHelper.getInstance().post("https://api.backend.example/app-api/app/article-category/allCategoryList", params, new HttpCallback<AllCategoryBean>() {
            @Override
            public void onSuccess(AllCategoryBean t) {
                objectYResultCallback.result(t);
            }

            @Override
            public void onFailure(String errorMsg) {
                objectYResultCallback.result(YResultBean.failure(errorMsg));
            }

        });
    }

    public void getFollowList(YResultCallback objectYResultCallback) {
        HashMap<String, Object> params = new HashMap<>();
        // Takes no request values, and the reply is parsed into ArticleCategoryBean.
        HttpHelper.getInstance().post("https://api.backend.example/app-api/app/article-category/followList", params, new HttpCallback<ArticleCategoryBean>() {
            @Override
            public void onSuccess(ArticleCategoryBean t) {
                objectYResultCallback.result(t);
            }

            @Override
            public void onFailure(String errorMsg) {
                objectYResultCallback.result(YResultBean.failure(errorMsg));
            }

        });
    }

    public void getCommentList(String articleId, String parentId, String page, String limit, YResultCallback objectYResultCallback) {
        // The four values are forwarded unchanged through postJson, and the reply is parsed into
        // CommentBean.
        Map<String, Object> params = new HashMap<>();
        params.put("articleId", articleId);
        params.put("parentId", parentId);
        params.put("page", page);
        params.put("limit", limit);

        HttpHelper.getInstance().postJson("https://api.backend.example/app-api/app/article/commentList", params, new HttpCallback<CommentBean>() {
            @Override
            public void onSuccess(CommentBean t) {
                objectYResultCallback.result(t);
            }

            @Override
            public void onFailure(String errorMsg) {
                objectYResultCallback.result(YResultBean.failure(errorMsg));
            }
        });

    }

    public void getUpdateArticleCommentDoctorLikes(String commentId, YResultCallback objectYResultCallback) {
        Map<String, Object> params = new HashMap<>();
        // Keyed by commentId rather than articleId, unlike the other like and follow calls.
        params.put("commentId", commentId);

        HttpHelper.getInstance().post("https://api.backend.example/app-api/app/article/updateArticleCommentDoctorLikes", params, new HttpCallback<YResultBean>() {
            @Override
            public void onSuccess(YResultBean t) {
                objectYResultCallback.result(t);
            }

            @Override
            public void onFailure(String errorMsg) {
                objectYResultCallback.result(YResultBean.failure(errorMsg));
            }
        });

    }

}
