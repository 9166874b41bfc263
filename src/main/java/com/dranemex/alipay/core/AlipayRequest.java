/*
 * Holds the order string that AlipayHelper checks before paying and encodes when signing.
 */
package com.dranemex.alipay.core;

/**
 * Alipay order: the signed order string the pay server returns.
 */
public class AlipayRequest {
    private String orderInfo;

    public String getOrderInfo() {
        return orderInfo;
    }

    public void setOrderInfo(String orderInfo) {
        this.orderInfo = orderInfo;
    }
}
