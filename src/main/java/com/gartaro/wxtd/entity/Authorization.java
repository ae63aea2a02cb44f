/*
 * Holds one expiry Date with only a getter; toString embeds it and prints null when the date is
 * unset.
 */
package com.gartaro.wxtd.entity;

import java.util.Date;

/**
 * 用户的 VIP 授权，endTime 为到期时间
 */
public class Authorization {
    private Date endTime;

    public Date getEndTime() {
        return endTime;
    }

    @Override
    public String toString() {
        return "Authorization{endTime=" + endTime + "}";
    }
}
