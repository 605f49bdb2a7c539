/*
 * Fields common to the act responses. It is Serializable, so subclasses can travel in Bundle
 * arguments.
 */
package com.raltedex.o2o.model;

import java.io.Serializable;

public class BaseActModel implements Serializable {

    protected String ctl;
    protected String act;
    protected String info;
    protected int status;
    protected String sess_id;
    protected int user_login_status;
    protected String page_title;
    protected String ref_uid;

    /**
     * Only status 1 counts as success; 0 or any other value is failure.
     */
    public boolean isOk() {
        return status == 1;
    }

    public String getInfo() { return info; }
    public String getSess_id() { return sess_id; }
    public int getUser_login_status() { return user_login_status; }
}
