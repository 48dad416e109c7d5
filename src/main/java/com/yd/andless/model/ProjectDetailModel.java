/*
 * Gson target for one project report from the project endpoint. Each field is filled from the JSON
 * key of the same name, so renaming a field stops it being filled. Keys missing from the reply
 * leave their String fields null and status 0.
 */
package com.yd.andless.model;

public class ProjectDetailModel {
    private String company_name;
    private String name;
    private String mobile;
    private String brand_name;
    private String model;
    private String agent;
    private String estimate_time;
    private String remarks;
    private String project_name;
    private String agent_name;
    private String agent_mobile;
    /**
     * An int like ProjectListModel's status, so it can index project_status the same way, for
     * example 2 for the third entry.
     */
    private int status;
    private String reason;

    public String getCompany_name() {
        return company_name;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getBrand_name() {
        return brand_name;
    }

    public String getModel() {
        return model;
    }

    public String getAgent() {
        return agent;
    }

    public String getEstimate_time() {
        return estimate_time;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getProject_name() {
        return project_name;
    }

    public String getAgent_name() {
        return agent_name;
    }

    public String getAgent_mobile() {
        return agent_mobile;
    }

    public int getStatus() {
        return status;
    }

    public String getReason() {
        return reason;
    }
}
