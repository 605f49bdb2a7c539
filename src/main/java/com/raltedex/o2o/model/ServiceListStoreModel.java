/*
 * Holds a paged list of service records on top of BaseActModel's common fields: an id, a PageModel
 * for paging, a city name, a return code, a loosely typed ref_uidX and a list of ServiceInfoBean
 * rows. Each row is a flat record of one service, with its supplier, category, prices, validity
 * times, status flags and membership options. Every accessor only stores or returns its field, so
 * conversion, checks and defaults are left to whatever fills and reads the object. No state is
 * shared between rows.
 */
package com.raltedex.o2o.model;

import java.util.List;

public class ServiceListStoreModel extends BaseActModel {

    private int returnX;
    private String id;
    /**
     * Paging state for the list; it is null if nothing was bound, so check it before use.
     */
    private PageModel page;
    private String city_name;
    /**
     * Typed as Object so that any JSON value, whether a number, a string, null or a nested object,
     * can be stored here; readers must check the runtime type before casting.
     */
    private Object ref_uidX;
    /**
     * The getter returns this list itself, not a copy, so a change made by one caller is seen by
     * every other holder of this model; it is null, not empty, when never set.
     */
    private List<ServiceInfoBean> service_info;


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public PageModel getPage() {
        return page;
    }

    public void setPage(PageModel page) {
        this.page = page;
    }

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public int getReturnX() {
        return returnX;
    }

    public void setReturnX(int returnX) {
        this.returnX = returnX;
    }

    public Object getRef_uidX() {
        return ref_uidX;
    }

    public void setRef_uidX(Object ref_uidX) {
        this.ref_uidX = ref_uidX;
    }

    public List<ServiceInfoBean> getService_info() {
        return service_info;
    }

    public void setService_info(List<ServiceInfoBean> service_info) {
        this.service_info = service_info;
    }

    /**
     * One service row. Nearly every field is a String even when it holds a number or a flag, so
     * each value keeps exactly the text that was bound and nothing is converted here.
     */
    public static class ServiceInfoBean {

        private String id;
        private String service_id;
        private String name;
        private String supplier_id;
        private String supplier_name;
        private String service_type;
        private String service_img;
        private String tag_id;
        private String cate_id;
        private String location_ids;
        /**
         * Times are kept as raw text with no parsing or range check, so an end_time earlier than
         * begin_time is stored as given.
         */
        private String begin_time;
        private String end_time;
        private String service_balance_rate;
        /**
         * Prices are strings and must be parsed before arithmetic or comparison: compared as text,
         * "9.00" sorts after "10.00" because '9' is greater than '1'.
         */
        private String current_price;
        private String origin_price;
        private String balance_price;
        private String allow_user_discount;
        private String subscription;
        /**
         * sort is text too; ordering rows by it without parsing puts "10" before "2".
         */
        private String sort;
        private String is_recommend;
        private String pc_notice;
        private String phone_description;
        /**
         * is_effect and is_delete are string flags whose values are not checked here, so callers
         * must compare them as text.
         */
        private String is_effect;
        private String is_delete;
        private String cate_match;
        private String cate_match_row;
        private String create_time;
        private String sub_status;
        private String pub_status;
        /**
         * Object-typed, like update_time, so a null, a string or any other JSON value is accepted
         * without error; cast only after an instanceof check.
         */
        private Object admin_comment;
        /**
         * buy_count and location_buy_count are counts kept as text; adding them needs parsing
         * first, because "12" joined with "3" as strings gives "123", not 15.
         */
        private String buy_count;
        private Object update_time;
        private String location_buy_count;
        /**
         * One of the two int fields in the row, together with membership_user_discount; a missing
         * key leaves it at 0, which cannot be told apart from an explicit 0.
         */
        private int only_membership_user_buy;
        private int membership_user_discount;
        private String merbership_icon;
        /**
         * Kept as text like the other prices and separate from current_price; nothing here keeps
         * the two consistent.
         */
        private String membership_current_price;

        /**
         * id and service_id are separate text fields, and nothing here relates or checks them.
         */
        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getService_id() {
            return service_id;
        }

        public void setService_id(String service_id) {
            this.service_id = service_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSupplier_id() {
            return supplier_id;
        }

        public void setSupplier_id(String supplier_id) {
            this.supplier_id = supplier_id;
        }

        public String getSupplier_name() {
            return supplier_name;
        }

        public void setSupplier_name(String supplier_name) {
            this.supplier_name = supplier_name;
        }

        public String getService_type() {
            return service_type;
        }

        public void setService_type(String service_type) {
            this.service_type = service_type;
        }

        public String getService_img() {
            return service_img;
        }

        public void setService_img(String service_img) {
            this.service_img = service_img;
        }

        public String getTag_id() {
            return tag_id;
        }

        public void setTag_id(String tag_id) {
            this.tag_id = tag_id;
        }

        public String getCate_id() {
            return cate_id;
        }

        public void setCate_id(String cate_id) {
            this.cate_id = cate_id;
        }

        public String getLocation_ids() {
            return location_ids;
        }

        public void setLocation_ids(String location_ids) {
            this.location_ids = location_ids;
        }

        public String getBegin_time() {
            return begin_time;
        }

        public void setBegin_time(String begin_time) {
            this.begin_time = begin_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public String getService_balance_rate() {
            return service_balance_rate;
        }

        public void setService_balance_rate(String service_balance_rate) {
            this.service_balance_rate = service_balance_rate;
        }

        public String getCurrent_price() {
            return current_price;
        }

        public void setCurrent_price(String current_price) {
            this.current_price = current_price;
        }

        public String getOrigin_price() {
            return origin_price;
        }

        public void setOrigin_price(String origin_price) {
            this.origin_price = origin_price;
        }

        public String getBalance_price() {
            return balance_price;
        }

        public void setBalance_price(String balance_price) {
            this.balance_price = balance_price;
        }

        public String getAllow_user_discount() {
            return allow_user_discount;
        }

        public void setAllow_user_discount(String allow_user_discount) {
            this.allow_user_discount = allow_user_discount;
        }

        public String getSubscription() {
            return subscription;
        }

        public void setSubscription(String subscription) {
            this.subscription = subscription;
        }

        public String getSort() {
            return sort;
        }

        public void setSort(String sort) {
            this.sort = sort;
        }

        public String getIs_recommend() {
            return is_recommend;
        }

        public void setIs_recommend(String is_recommend) {
            this.is_recommend = is_recommend;
        }

        public String getPc_notice() {
            return pc_notice;
        }

        public void setPc_notice(String pc_notice) {
            this.pc_notice = pc_notice;
        }

        public String getPhone_description() {
            return phone_description;
        }

        public void setPhone_description(String phone_description) {
            this.phone_description = phone_description;
        }

        public String getIs_effect() {
            return is_effect;
        }

        public void setIs_effect(String is_effect) {
            this.is_effect = is_effect;
        }

        public String getIs_delete() {
            return is_delete;
        }

        public void setIs_delete(String is_delete) {
            this.is_delete = is_delete;
        }

        public String getCate_match() {
            return cate_match;
        }

        public void setCate_match(String cate_match) {
            this.cate_match = cate_match;
        }

        public String getCate_match_row() {
            return cate_match_row;
        }

        public void setCate_match_row(String cate_match_row) {
            this.cate_match_row = cate_match_row;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getSub_status() {
            return sub_status;
        }

        public void setSub_status(String sub_status) {
            this.sub_status = sub_status;
        }

        public String getPub_status() {
            return pub_status;
        }

        public void setPub_status(String pub_status) {
            this.pub_status = pub_status;
        }

        public Object getAdmin_comment() {
            return admin_comment;
        }

        public void setAdmin_comment(Object admin_comment) {
            this.admin_comment = admin_comment;
        }

        public String getBuy_count() {
            return buy_count;
        }

        public void setBuy_count(String buy_count) {
            this.buy_count = buy_count;
        }

        public Object getUpdate_time() {
            return update_time;
        }

        public void setUpdate_time(Object update_time) {
            this.update_time = update_time;
        }

        public String getLocation_buy_count() {
            return location_buy_count;
        }

        public void setLocation_buy_count(String location_buy_count) {
            this.location_buy_count = location_buy_count;
        }

        public int getOnly_membership_user_buy() {
            return only_membership_user_buy;
        }

        /**
         * Stores any int without a range check.
         */
        public void setOnly_membership_user_buy(int only_membership_user_buy) {
            this.only_membership_user_buy = only_membership_user_buy;
        }

        public int getMembership_user_discount() {
            return membership_user_discount;
        }

        public void setMembership_user_discount(int membership_user_discount) {
            this.membership_user_discount = membership_user_discount;
        }

        public String getMerbership_icon() {
            return merbership_icon;
        }

        public void setMerbership_icon(String merbership_icon) {
            this.merbership_icon = merbership_icon;
        }

        public String getMembership_current_price() {
            return membership_current_price;
        }

        /**
         * Like every other setter here, it accepts null and overwrites the field without
         * validation.
         */
        public void setMembership_current_price(String membership_current_price) {
            this.membership_current_price = membership_current_price;
        }
    }
}
