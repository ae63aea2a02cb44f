/*
 * Data holder filled through setters. isFree and isAuthed are public fields that callers can also
 * read directly, while endDate has a setter but no getter here. Prices are kept as int exactly as
 * given.
 */
package com.gartaro.wxtd.vo;

import java.util.Date;

/**
 * 服务端配置（价格、产品编码、免费开关）和当前用户的授权状态
 */
public class AuthAndConfigVo {
    /**
     * Both flags stay false until they are set.
     */
    public boolean isFree;
    public boolean isAuthed;
    private String yearCode;
    private String foreverCode;
    private int yearPrice;
    private int foreverPrice;
    private Date endDate;

    public void setFree(boolean free) {
        isFree = free;
    }

    public void setAuthed(boolean authed) {
        isAuthed = authed;
    }

    public String getYearCode() {
        return yearCode;
    }

    public void setYearCode(String yearCode) {
        this.yearCode = yearCode;
    }

    public String getForeverCode() {
        return foreverCode;
    }

    public void setForeverCode(String foreverCode) {
        this.foreverCode = foreverCode;
    }

    public int getYearPrice() {
        return yearPrice;
    }

    public void setYearPrice(int yearPrice) {
        this.yearPrice = yearPrice;
    }

    public int getForeverPrice() {
        return foreverPrice;
    }

    public void setForeverPrice(int foreverPrice) {
        this.foreverPrice = foreverPrice;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }
}
