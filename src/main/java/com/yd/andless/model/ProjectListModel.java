/*
 * Gson target for project report rows; fields take the JSON keys of the same name, and status is
 * an index into project_status, while id is the record's key.
 */
package com.yd.andless.model;

public class ProjectListModel {
    private int id;
    private String project_name;
    private String company_name;
    private int status;
    private String create_time;

    public int getId() {
        return id;
    }

    public String getProject_name() {
        return project_name;
    }

    public String getCompany_name() {
        return company_name;
    }

    public int getStatus() {
        return status;
    }

    public String getCreate_time() {
        return create_time;
    }
}
