/*
 * Holds a store detail response: name, preview image, rating, address and phone. Goods and
 * services come as two lists of the same Item type, each with its own count field, plus a list of
 * store events. Getters only; nothing is derived.
 */
package com.raltedex.o2o.model;

import java.util.List;

/**
 * 商家详情(旧版)
 */
public class StoreDetailOldActModel extends BaseActModel {

    private String name;
    private String preview;
    private float avg_point;
    private String address;
    private String tel;
    /**
     * A separate field that is not computed from deal_list.
     */
    private int deal_count;
    private List<Item> deal_list;
    /**
     * Likewise separate from service_list's size.
     */
    private int service_count;
    private List<Item> service_list;
    private List<Event> event_list;

    public String getName() {
        return name;
    }

    public String getPreview() {
        return preview;
    }

    public float getAvg_point() {
        return avg_point;
    }

    public String getAddress() {
        return address;
    }

    public String getTel() {
        return tel;
    }

    public int getDeal_count() {
        return deal_count;
    }

    public List<Item> getDeal_list() {
        return deal_list;
    }

    public int getService_count() {
        return service_count;
    }

    public List<Item> getService_list() {
        return service_list;
    }

    public List<Event> getEvent_list() {
        return event_list;
    }

    /**
     * 商品或服务
     */
    public static class Item {
        private String name;
        private String icon;
        /**
         * Price kept as a string.
         */
        private String current_price;

        public String getName() {
            return name;
        }

        public String getIcon() {
            return icon;
        }

        public String getCurrent_price() {
            return current_price;
        }
    }

    /**
     * 商家活动
     */
    public static class Event {
        /**
         * Each store event carries only an id and a name.
         */
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
