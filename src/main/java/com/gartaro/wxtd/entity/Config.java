/*
 * Key/value pair with getters only; toString gives key=value, so key a with value b prints a=b.
 */
package com.gartaro.wxtd.entity;

/**
 * 服务端的配置项
 */
public class Config {
    private String wxKey;
    private String wxValue;

    public String getWxKey() {
        return wxKey;
    }

    public String getWxValue() {
        return wxValue;
    }

    @Override
    public String toString() {
        return wxKey + "=" + wxValue;
    }
}
