/*
 * Data holder for an event registration reply. It carries an int submit_status and a list of
 * FieldModel entries, each with an id, name, value and a list of strings in app_value_scope. Only
 * getters exist, so an unassigned field reads null or 0.
 */
package com.raltedex.o2o.model;

import java.util.List;

/**
 * 活动报名信息
 */
public class StoreEventRegistrationModel extends BaseActModel {

    private int submit_status;
    private List<FieldModel> field;

    public int getSubmit_status() { return submit_status; }
    public List<FieldModel> getField() { return field; }

    /**
     * 报名项
     */
    public static class FieldModel {

        private String id;
        private String name;
        private String value;
        private List<String> app_value_scope;

        public String getId() { return id; }
        public String getName() { return name; }
        public String getValue() { return value; }
        public List<String> getApp_value_scope() { return app_value_scope; }
    }
}
