/*
 * Static request builders for article categories, articles, comments and their likes and follows.
 * Each method creates a fresh parameter map and delivers the result to the caller's IHttpCallback
 * through HttpHelper's singleton. Paged lists and comment creation use postJson, single-id actions
 * use post, and followCategory sends a bare id list through postListJson. Every method passes true
 * as the helper's second argument.
 */
package com.pellania.medicine.api;

import com.pellania.medicine.http.HttpHelper;
import com.pellania.medicine.http.interfaces.IHttpCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ArticleApi {
    public static void listCategoryTree(IHttpCallback callback) {
        String url = "https://api.app.example/app-api/app/article-category/listCategoryTree";
        HttpHelper.getInstance().post(url, true, null, callback);
    }


    /**
     * The id list is the entire body, while follow and batch travel in the query string. Because
     * they are Integer objects, string concatenation turns a null into the text "null".
     */
    public static void followCategory(List<String> ids, Integer follow, Integer batch, IHttpCallback callback) {
        String url = "https://api.app.example/app-api/app/article-category/updateCategoryFollow?follow=" + follow
                + "&batch=" + batch;
        HttpHelper.getInstance().postListJson(url, true, ids, callback);
    }

    /**
     * HashMap keeps null values, so articleName and categoryId are always present as keys, even
     * when the caller leaves a filter unset.
     */
    public static void listArticle(String articleName, String categoryId, int page, int limit, IHttpCallback callback) {
        String url = "https://api.app.example/app-api/app/article/listAll";

        Map<String, Object> params = new HashMap<>();
        params.put("articleName", articleName);
        params.put("categoryId", categoryId);
        params.put("page", page);
        params.put("limit", limit);

        HttpHelper.getInstance().postJson(url, true, params, callback);
    }


    /**
     * This method and listCollectionArticle send only page and limit; they differ just in
     * endpoint.
     */
    public static void listFollowArticle(int page, int limit, IHttpCallback callback) {
        String url = "https://api.app.example/app-api/app/article/listFollow";

        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("limit", limit);

        HttpHelper.getInstance().postJson(url, true, params, callback);
    }


    public static void listCollectionArticle(int page, int limit, IHttpCallback callback) {
        String url = "https://api.app.example/app-api/app/article/listCollection";

        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("limit", limit);

        HttpHelper.getInstance().postJson(url, true, params, callback);
    }

    /**
     * detail, likeArticle and followArticle each send a single articleId as a form field through
     * post, not postJson.
     */
    public static void detail(String articleId, IHttpCallback callback) {
        String url = "https://api.app.example/app-api/app/article/detail";

        Map<String, Object> params = new HashMap<>();
        params.put("articleId", articleId);

        HttpHelper.getInstance().post(url, true, params, callback);
    }

    public static void likeArticle(String articleId, IHttpCallback callback) {
        String url = "https://api.app.example/app-api/app/article/updateArticleDoctorLikes";
        Map<String, Object> params = new HashMap<>();
        params.put("articleId", articleId);

        HttpHelper.getInstance().post(url, true, params, callback);
    }

    public static void followArticle(String articleId, IHttpCallback callback) {
        String url = "https://api.app.example/app-api/app/article/updateArticleDoctorFollow";
        Map<String, Object> params = new HashMap<>();
        params.put("articleId", articleId);

        HttpHelper.getInstance().post(url, true, params, callback);
    }

    /**
     * Top-level comments are requested with parentId fixed to "0". listCommentReply uses the same
     * endpoint with a real parentId to fetch the replies under one comment.
     */
    public static void listComment(String articleId, int page, int limit, IHttpCallback callback) {
        String url = "https://api.app.example/app-api/app/article/listComment";

        Map<String, Object> params = new HashMap<>();
        params.put("articleId", articleId);
        params.put("parentId", "0");
        params.put("page", page);
        params.put("limit", limit);

        HttpHelper.getInstance().postJson(url, true, params, callback);
    }


    public static void listCommentReply(String articleId, String parentId, int page, int limit, IHttpCallback callback) {
        String url = "https://api.app.example/app-api/app/article/listComment";

        Map<String, Object> params = new HashMap<>();
        params.put("articleId", articleId);
        params.put("parentId", parentId);
        params.put("page", page);
        params.put("limit", limit);

        HttpHelper.getInstance().postJson(url, true, params, callback);
    }

    /**
     * A new top-level comment uses receiverCommentId "0". addCommentReply posts to the same
     * endpoint, setting receiverCommentId to the comment being answered.
     */
    public static void addComment(String articleId, String content, IHttpCallback callback) {
        String url = "https://api.app.example/app-api/app/article/addComment";

        Map<String, Object> params = new HashMap<>();
        params.put("articleId", articleId);
        params.put("receiverCommentId","0");
        params.put("content", content);

        HttpHelper.getInstance().postJson(url, true, params, callback);
    }
    /**
     * Deleting and liking a comment send only commentId through post, unlike comment creation,
     * which goes through postJson.
     */
    public static void deleteComment(String commentId, IHttpCallback callback) {
        String url = "https://api.app.example/app-api/app/article/deleteComment";

        Map<String, Object> params = new HashMap<>();
        params.put("commentId", commentId);

        HttpHelper.getInstance().post(url, true, params, callback);
    }

    public static void likeComment(String commentId, IHttpCallback callback) {
        String url = "https://api.app.example/app-api/app/article/updateArticleCommentDoctorLikes";

        Map<String, Object> params = new HashMap<>();
        params.put("commentId", commentId);

        HttpHelper.getInstance().post(url, true, params, callback);
    }

    /**
     * This method sends the same three keys as addComment; only the caller-supplied
     * receiverCommentId differs.
     */
    public static void addCommentReply(String articleId, String receiverCommentId, String content, IHttpCallback callback) {
        String url = "https://api.app.example/app-api/app/article/addComment";

        Map<String, Object> params = new HashMap<>();
        params.put("articleId", articleId);
        params.put("receiverCommentId",receiverCommentId);
        params.put("content", content);

        HttpHelper.getInstance().postJson(url, true, params, callback);
    }


}
