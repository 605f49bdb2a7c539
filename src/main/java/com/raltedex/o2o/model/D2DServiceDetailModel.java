/*
 * Holds a home-service detail response: a name, a price and a list of bookable days, each with its
 * time slots. The selected flags on days and slots are the only values with setters, so choices
 * are marked on the parsed objects themselves.
 */
package com.raltedex.o2o.model;

import java.util.List;

/**
 * 上门服务详情
 */
public class D2DServiceDetailModel extends BaseActModel {

    private String name;
    private String current_price;
    private List<TimeChooseBean> time_choose;

    public String getName() { return name; }
    public String getCurrent_price() { return current_price; }
    public List<TimeChooseBean> getTime_choose() { return time_choose; }

    /**
     * 可预约的一天
     */
    public static class TimeChooseBean {

        private String year;
        private String day;
        private String weekday;
        /**
         * An int per day whose values are read elsewhere.
         */
        private int dateType;
        private List<ListBean> list;
        /**
         * false unless the JSON sets it or setSelected is called.
         */
        private boolean selected;

        public String getYear() { return year; }
        public String getDay() { return day; }
        public String getWeekday() { return weekday; }
        public int getDateType() { return dateType; }
        public List<ListBean> getList() { return list; }
        public boolean isSelected() { return selected; }
        public void setSelected(boolean selected) { this.selected = selected; }

        /**
         * 一天中的时间段
         */
        public static class ListBean {

            private String id;
            private String begin_time;
            private String end_time;
            /**
             * Nothing here keeps a choice exclusive; a caller that selects one slot must clear the
             * others itself.
             */
            private boolean selected;

            public String getId() { return id; }
            public String getBegin_time() { return begin_time; }
            public String getEnd_time() { return end_time; }
            public boolean isSelected() { return selected; }
            public void setSelected(boolean selected) { this.selected = selected; }
        }
    }
}
