/*
 * Static builders for hospital lookups through HttpHelper. listHospital filters by province, city
 * and district ids sent as JSON, and listHospitalDept posts with no body. Both pass true as the
 * helper's second argument.
 */
package com.pellania.medicine.api;

import com.pellania.medicine.http.HttpHelper;
import com.pellania.medicine.http.interfaces.IHttpCallback;

import java.util.HashMap;
import java.util.Map;

public class HospitalApi {

    public static void listHospital(String provinceId, String cityId, String districtId, IHttpCallback callback) {
        String url = "https://api.app.example/app-api/app/hospital/list";

        Map<String, Object> params = new HashMap<>();
        params.put("provinceId", provinceId);
        params.put("cityId", cityId);
        params.put("districtId", districtId);

        HttpHelper.getInstance().postJson(url, true, params, callback);
    }

    public static void listHospitalDept(IHttpCallback callback) {
        String url = "https://api.app.example/app-api/app/hospital-department/list";
        // null params are passed to postJson here, not an empty map.
        HttpHelper.getInstance().postJson(url, true, null, callback);
    }

}
