/*
 * Comment-list reply: a list of CommentBean entries, each holding the user name, content and
 * creation time as Strings.
 */
package com.raltedex.o2o.model.child_deal;

import com.raltedex.o2o.model.BaseActModel;

import java.util.List;

/**
 * 商品评价
 */
public class DealCommentModel extends BaseActModel {

    private List<CommentBean> comment_list;

    public List<CommentBean> getComment_list() { return comment_list; }

    /**
     * create_time stays a String, so any date parsing or formatting is left to the caller.
     */
    public static class CommentBean {
        private String user_name;
        private String content;
        private String create_time;

        public String getUser_name() { return user_name; }
        public String getContent() { return content; }
        public String getCreate_time() { return create_time; }
    }
}
