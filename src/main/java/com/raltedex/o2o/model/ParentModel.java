/*
 * Base for page responses with an ad carousel; it adds the advs list to BaseActModel. Each ad
 * holds an image, a type string, a ctl string and a data object with a URL and cate_id.
 */
package com.raltedex.o2o.model;

import java.util.List;

/**
 * 带广告轮播的页面数据
 */
public class ParentModel extends BaseActModel {

    /**
     * Stays null when the response has no advs key.
     */
    private List<BaseAdvsBean> advs;

    public List<BaseAdvsBean> getAdvs() { return advs; }

    public static class BaseAdvsBean {

        private String img;
        private String type;
        private String ctl;
        private DataBean data;

        public String getImg() { return img; }
        public String getType() { return type; }
        public String getCtl() { return ctl; }
        public DataBean getData() { return data; }

        public static class DataBean {

            private String url;
            /**
             * cate_id is a string here, while AdvsDataModel keeps it as an int.
             */
            private String cate_id;

            public String getUrl() { return url; }
            public String getCate_id() { return cate_id; }
        }
    }
}
