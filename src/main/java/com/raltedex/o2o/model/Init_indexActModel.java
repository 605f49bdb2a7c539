/*
 * Startup response that adds a distribution flag and a notice HTML string to the base status
 * fields.
 */
package com.raltedex.o2o.model;

public class Init_indexActModel extends BaseActModel {
    /** 平台是否开启分销 0-否 1-是 */
    private int is_fx;
    /** 启动公告(html) */
    private String notice_html;

    public int getIs_fx() {
        return is_fx;
    }

    public String getNotice_html() {
        return notice_html;
    }
}
