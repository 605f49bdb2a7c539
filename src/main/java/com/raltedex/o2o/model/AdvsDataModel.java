/*
 * Holds a link URL and an int category id as parsed from response data; getters only.
 */
package com.raltedex.o2o.model;

public class AdvsDataModel {

    private String url;
    private int cate_id;

    public String getUrl() { return url; }
    public int getCate_id() { return cate_id; }
}
