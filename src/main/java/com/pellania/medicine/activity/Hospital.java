/*
 * Sends the app's hospital, region, department, article and product requests through one lazily
 * created shared instance. Each method builds an endpoint address, sometimes appending an id as a
 * path segment, fills a parameter map and hands both to HttpHelper with a callback typed to the
 * bean expected back. The caller's YResultCallback then receives that bean or a failure result.
 * Four methods send their map through postJson and the rest through post, so each method fixes how
 * its endpoint receives parameters.
 */
package com.pellania.medicine.activity;

import com.pellania.medicine.bean.ArticleBean;
import com.pellania.medicine.bean.DepartLeft;
import com.pellania.medicine.bean.HomeBean;
import com.pellania.medicine.bean.HospitalBean;
import com.pellania.medicine.bean.ProductDetailBean;
import com.pellania.medicine.bean.ProductNewBean;
import com.pellania.medicine.bean.ProvinceBean;
import com.pellania.medicine.bean.ProvinceListBean;
import com.pellania.medicine.communication.HttpCallback;
import com.pellania.medicine.communication.HttpHelper;
import com.pellania.medicine.communication.YResultBean;
import com.pellania.medicine.communication.YResultCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Shared entry point for hospital, region, department, article and product requests. Every method
 * passes a successful response to the callback, and on failure YResultBean.failure with the
 * failure message.
 */
public class Hospital extends YResultBean<Hospital> {
    /**
     * Held statically once created, so every caller shares the same object.
     */
    private static Hospital instance;

    /**
     * Private so that getInstance is the only way to obtain one.
     */
    private Hospital() {
    }

    /**
     * Synchronized so two threads calling at once cannot both see null and create separate
     * instances.
     */
    public static synchronized Hospital getInstance() {
        if (instance == null) {
            instance = new Hospital();
        }
        return instance;
    }

    /**
     * The three region ids go into a JSON body; a null id is still put into the map, as a null
     * value.
     */
    public void getListAll(String provinceId, String cityId, String districtId, final YResultCallback callback) {
        String url = "https://api.app.example/app-api/app/hospital/listAll";
        Map<String, Object> params = new HashMap<>();
        params.put("provinceId", provinceId);
        params.put("cityId", cityId);
        params.put("districtId", districtId);
        HttpHelper.getInstance().postJson(url, params, new HttpCallback<HospitalBean>() {
            @Override
            public void onSuccess(HospitalBean result) {
                callback.result(result);
            }

            @Override
            public void onFailure(String error) {
                callback.result(YResultBean.failure(error));
            }
        });

    }

    public void getProvince(String id, final YResultCallback callback) {
        // The id is appended as the last path segment, so the params map is sent empty.
        String url = "https://api.app.example/app-api/app/province/list/" + id;
        HashMap<String, Object> params = new HashMap<>();
        HttpHelper.getInstance().post(url, params, new HttpCallback<ProvinceBean>() {
            @Override
            public void onSuccess(ProvinceBean result) {
                callback.result(result);
            }

            @Override
            public void onFailure(String error) {
                callback.result(YResultBean.failure(error));
            }
        });
    }

    /**
     * Same endpoint and id handling as getProvince, but the reply is parsed as ProvinceListBean
     * instead of ProvinceBean.
     */
    public void getHosProvince(String id, final YResultCallback callback) {
        String url = "https://api.app.example/app-api/app/province/list/" + id;
        HashMap<String, Object> params = new HashMap<>();
        HttpHelper.getInstance().post(url, params, new HttpCallback<ProvinceListBean>() {
            @Override
            public void onSuccess(ProvinceListBean result) {
                callback.result(result);
            }

            @Override
            public void onFailure(String error) {
                callback.result(YResultBean.failure(error));
            }
        });
    }

    /**
     * Takes no filter; HosDepartActivity reads the reply as the whole department tree with each
     * department's children.
     */
    public void getDepartmentListAll(final YResultCallback callback) {
        String url = "https://api.app.example/app-api/app/hospital-department/listAll" ;
        HashMap<String, Object> params = new HashMap<>();
        HttpHelper.getInstance().post(url, params, new HttpCallback<DepartLeft>() {
            @Override
            public void onSuccess(DepartLeft result) {
                callback.result(result);
            }

            @Override
            public void onFailure(String error) {
                callback.result(YResultBean.failure(error));
            }
        });
    }

    /**
     * Empty-parameter post whose reply is parsed as HomeBean.
     */
    public void getIndex(final YResultCallback callback) {
        String url = "https://api.app.example/app-api/app/index/index" ;
        HashMap<String, Object> params = new HashMap<>();
        HttpHelper.getInstance().post(url, params, new HttpCallback<HomeBean>() {
            @Override
            public void onSuccess(HomeBean result) {
                callback.result(result);
            }

            @Override
            public void onFailure(String error) {
                callback.result(YResultBean.failure(error));
            }
        });
    }

    /**
     * Paging values are passed as strings, for example page "1" and limit "10", and sent in the
     * JSON body together with the name and category filters.
     */
    public void getArticleList(String articleName , String categoryId, String page, String limit, final YResultCallback callback) {
        String url = "https://api.app.example/app-api/app/article/list" ;
        Map<String, Object> params = new HashMap<>();
        params.put("categoryId", categoryId);
        params.put("page", page);
        params.put("articleName",articleName );
        params.put("limit", limit);
        HttpHelper.getInstance().postJson(url, params, new HttpCallback<ArticleBean>() {
            @Override
            public void onSuccess(ArticleBean result) {
                callback.result(result);
            }

            @Override
            public void onFailure(String error) {
                callback.result(YResultBean.failure(error));
            }
        });
    }

    /**
     * All eight filters go into the JSON body as given: the two lists as List objects, the price
     * bounds and sort as strings.
     */
    public void getProductList(String keyword ,String priceSort, String maxPrice , String minPrice, List<String> applySystems,List<String> categoryIds,String page, String limit, final YResultCallback callback) {
        String url = "https://api.app.example/app-api/app/product/list" ;
        Map<String, Object> params = new HashMap<>();
        params.put("keyword", keyword);
        params.put("page", page);
        params.put("limit", limit);
        params.put("applySystems", applySystems);
        params.put("categoryIds", categoryIds);
        params.put("minPrice", minPrice);
        params.put("maxPrice", maxPrice);
        params.put("priceSort", priceSort);
        HttpHelper.getInstance().postJson(url, params, new HttpCallback<ProductNewBean>() {
            @Override
            public void onSuccess(ProductNewBean result) {
                callback.result(result);
            }

            @Override
            public void onFailure(String error) {
                callback.result(YResultBean.failure(error));
            }
        });
    }

    public void getProductDetail(String productId , final YResultCallback callback) {
        // The product id travels in the path, and the body is an empty JSON map.
        String url = "https://api.app.example/app-api/app/product/detail/" + productId ;
        Map<String, Object> params = new HashMap<>();
        HttpHelper.getInstance().postJson(url, params, new HttpCallback<ProductDetailBean>() {
            @Override
            public void onSuccess(ProductDetailBean result) {
                callback.result(result);
            }

            @Override
            public void onFailure(String error) {
                callback.result(YResultBean.failure(error));
            }
        });
    }

    public void getProductFollow(String productId , final YResultCallback callback) {
        String url = "https://api.app.example/app-api/app/product/updateDoctorProductFollow" ;
        Map<String, Object> params = new HashMap<>();
        params.put("productId", productId);
        // No dedicated bean is expected here, so the reply is parsed directly as YResultBean and
        // forwarded.
        HttpHelper.getInstance().post(url, params, new HttpCallback<YResultBean>() {
            @Override
            public void onSuccess(YResultBean result) {
                callback.result(result);
            }

            @Override
            public void onFailure(String error) {
                callback.result(YResultBean.failure(error));
            }
        });
    }

}
