/*
 * Gson target for inspection rows and details; fields take the JSON keys of the same name, and
 * status is an index into inspection_status, not text.
 */
package com.yd.andless.model;

public class PollingListModel {
    private int id;
    private String name;
    private String address;
    private String create_time;
    private int status;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getCreate_time() {
        return create_time;
    }

    public int getStatus() {
        return status;
    }
}
