/*
 * Here is_collect is an int and collect_count a String, whereas DealDetailActModel declares both
 * as Strings.
 */
package com.raltedex.o2o.model.child_deal;

import com.raltedex.o2o.model.BaseActModel;

/**
 * 收藏/取消收藏结果
 */
public class CollectModel extends BaseActModel {

    private int is_collect;
    private String collect_count;

    public int getIs_collect() { return is_collect; }
    public String getCollect_count() { return collect_count; }
}
