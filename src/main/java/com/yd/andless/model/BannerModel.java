/*
 * Gson target for the advertisement reply; each field takes the JSON key of the same name, so
 * renaming a field stops it being filled.
 */
package com.yd.andless.model;

public class BannerModel {
    private String litpic;
    private String title;
    private String links;

    public String getLitpic() {
        return litpic;
    }

    public String getTitle() {
        return title;
    }

    public String getLinks() {
        return links;
    }
}
