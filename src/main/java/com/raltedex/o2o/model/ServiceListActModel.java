/*
 * Lists the services of one category grouped by store: location_list holds one group per store,
 * each with its own list of services. Each service carries ids, a name, an image, a sales count,
 * current and original prices as text, a supplier and membership pricing fields, all left as
 * parsed.
 */
package com.raltedex.o2o.model;

import java.util.List;

/**
 * 服务分类下按门店分组的服务列表
 */
public class ServiceListActModel extends BaseActModel {

    private List<LocationListBean> location_list;

    public List<LocationListBean> getLocation_list() { return location_list; }

    public static class LocationListBean {

        private List<ListBean> list;

        public List<ListBean> getList() { return list; }

        public static class ListBean {

            private String id;
            /**
             * Each item has its own location_id, so a single item identifies its store without its
             * group.
             */
            private String location_id;
            private String name;
            private String img;
            private String buy_count;
            /**
             * Prices arrive already formatted as text, unlike current_price in the other list
             * models, so no number formatting happens here.
             */
            private String current_price_format;
            private String origin_price_format;
            private String supplier_name;
            /**
             * Same membership fields as the other list models: two ints and a price string.
             */
            private int membership_user_discount;
            private String membership_current_price;
            private int only_membership_user_buy;
            private String merbership_icon;

            public String getId() { return id; }
            public String getLocation_id() { return location_id; }
            public String getName() { return name; }
            public String getImg() { return img; }
            public String getBuy_count() { return buy_count; }
            public String getCurrent_price_format() { return current_price_format; }
            public String getOrigin_price_format() { return origin_price_format; }
            public String getSupplier_name() { return supplier_name; }
            public int getMembership_user_discount() { return membership_user_discount; }
            public String getMembership_current_price() { return membership_current_price; }
            public int getOnly_membership_user_buy() { return only_membership_user_buy; }
            public String getMerbership_icon() { return merbership_icon; }
        }
    }
}
