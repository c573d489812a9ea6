/*
 * Static wrappers for the product endpoints: a filtered product list, product detail, the
 * followed-product list, a follow toggle and a category follow update. Each method builds a
 * parameter map and sends it through the HttpHelper singleton. Calls whose maps carry lists or
 * paging use postJson, and the single-id calls use post.
 */
package com.pellania.medicine.api;

import com.pellania.medicine.http.HttpHelper;
import com.pellania.medicine.http.interfaces.IHttpCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProductApi {

    /**
     * Every filter is put into the map even when null. The prices and priceSort are passed as
     * strings without parsing or range checks.
     */
    public static void listProduct(String keyword, String priceSort, String maxPrice, String minPrice,
                                   List<String> categoryIds, List<String> systemIds,
                                   int pageNo, int pageSize, IHttpCallback callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("keyword", keyword);
        map.put("categoryIds", categoryIds);
        // The caller's systemIds list is sent under the key "applySystems", not under a name
        // matching the parameter.
        map.put("applySystems", systemIds);
        map.put("minPrice", minPrice);
        map.put("maxPrice", maxPrice);
        map.put("priceSort", priceSort);
        // Paging uses "page" and "limit", the same keys as the other list calls in this API layer.
        map.put("page", pageNo);
        map.put("limit", pageSize);
        HttpHelper.getInstance().postJson("https://api.medapp.example/app-api/app/product/list", true, map, callback);
    }


    /**
     * 查看产品详情
     */
    public static void productDetail(String productId,IHttpCallback callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("productId", productId);
        HttpHelper.getInstance().post("https://api.medapp.example/app-api/app/product/detail", true, map, callback);
    }

    /**
     * 关注产品列表
     */
    public static void listFollow(int pageNo, int pageSize, IHttpCallback callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", pageNo);
        map.put("limit", pageSize);
        HttpHelper.getInstance().postJson("https://api.medapp.example/app-api/app/product/listFollow", true, map, callback);
    }

    /**
     * 关注或取消关注产品
     */
    public static void productFollow(String productId, IHttpCallback callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("productId", productId);
        // Only the product id is sent, so the request carries no follow or unfollow flag.
        HttpHelper.getInstance().post("https://api.medapp.example/app-api/app/product/updateProductFollow", true, map, callback);
    }

    /*** 批量更新关注的产品分类 */
    public static void productCategoryFollow(List<String> ids, IHttpCallback callback) {
        Map<String, Object> map = new HashMap<>();
        // The whole id list goes in one JSON request under "categoryIds"; an empty list is sent as
        // given.
        map.put("categoryIds", ids);
        HttpHelper.getInstance().postJson("https://api.medapp.example/app-api/app/product/updateCategoryFollow", true, map, callback);
    }

}
