/*
 * Holds the response for the home-service index page, adding category icons, five HTML blocks and
 * grouped service items to the ad list from ParentModel. D2DServiceFragment parses it through
 * AppRequestCallback, which fills these private, setter-less fields. The fragment then passes
 * advs, indexs and the HTML strings to the header and flattens service_list into rows.
 */
package com.raltedex.o2o.model;

import java.util.List;

/**
 * 上门服务首页
 */
public class D2DServiceModel extends ParentModel {

    /**
     * Icon entries of the ShopIndexIndexsListModel type, which has the same fields as
     * GroupPurIndexIndexsListModel.
     */
    private List<ShopIndexIndexsListModel> indexs;
    private String html3;
    private String html4;
    private String html5;
    private String html6;
    private String html_xzt;
    /**
     * The fragment ignores group boundaries and shows all items in sequence; when this is null,
     * the row area stays empty.
     */
    private List<ServiceListBean> service_list;

    public List<ShopIndexIndexsListModel> getIndexs() { return indexs; }
    public String getHtml3() { return html3; }
    public String getHtml4() { return html4; }
    public String getHtml5() { return html5; }
    public String getHtml6() { return html6; }
    public String getHtml_xzt() { return html_xzt; }
    public List<ServiceListBean> getService_list() { return service_list; }

    public static class ServiceListBean {

        private List<ListBeanX> list;

        public List<ListBeanX> getList() { return list; }

        /**
         * One service row; its id and location_id are what a tap passes to the detail screen.
         */
        public static class ListBeanX {

            private String id;
            private String location_id;
            private String img;
            /**
             * The display name sits in vs_name here, not in name, so the JSON must use that key.
             */
            private String vs_name;
            private String current_price;
            private String location_name;
            private String supplier_name;
            private int membership_user_discount;
            private String membership_current_price;
            private int only_membership_user_buy;
            private String merbership_icon;

            public String getId() { return id; }
            public String getLocation_id() { return location_id; }
            public String getImg() { return img; }
            public String getVs_name() { return vs_name; }
            public String getCurrent_price() { return current_price; }
            public String getLocation_name() { return location_name; }
            public String getSupplier_name() { return supplier_name; }
            public int getMembership_user_discount() { return membership_user_discount; }
            public String getMembership_current_price() { return membership_current_price; }
            public int getOnly_membership_user_buy() { return only_membership_user_buy; }
            public String getMerbership_icon() { return merbership_icon; }
        }
    }
}
