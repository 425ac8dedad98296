/*
 * Mutable: type is set through the public field, and orderStatus through the field or its setter.
 */
package com.mj6789.mjycg.cuihttp;

/**
 * What happened to an order row: type 1 confirmed receipt, type 2 cancelled, with the new status.
 */
public class VideoActionBean {
    public int type;
    public String orderStatus;

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }
}
