/*
 * Reply holding a list of DealListModel in item, which stays null until the field is assigned.
 */
package com.raltedex.o2o.model;

import java.util.List;

public class StoreGoodsActModel extends BaseActModel {

    private List<DealListModel> item;

    public List<DealListModel> getItem() {
        return item;
    }
}
