/*
 * Serializable login token set holding the access token, the refresh token and the tokenHead
 * prefix. Per the field comment, the prefix is something like Bearer and goes in front of the
 * access token. All three fields are read-only here.
 */
package com.pellania.medicine.entity;

import java.io.Serializable;

/**
 * 登录令牌 (oauth/token 返回)
 */
public class Token implements Serializable {

    /**
     * 刷新令牌
     */
    private String refreshToken;
    /**
     * 访问令牌
     */
    private String token;
    /**
     * 令牌前缀，如 Bearer
     */
    private String tokenHead;

    public String getRefreshToken() {
        return refreshToken;
    }

    public String getToken() {
        return token;
    }

    public String getTokenHead() {
        return tokenHead;
    }
}
