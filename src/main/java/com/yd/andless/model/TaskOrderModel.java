/*
 * Gson target for order rows and details; unlike the other models, its status is a string, and the
 * adapter and the detail screen show it as sent.
 */
package com.yd.andless.model;

public class TaskOrderModel {
    private int id;
    private String order_sn;
    private String address;
    private String create_time;
    private String status;

    public int getId() {
        return id;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public String getAddress() {
        return address;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getStatus() {
        return status;
    }
}
