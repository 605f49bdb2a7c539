/*
 * Add-to-cart reply carrying only cart_num, an int that reads 0 if never assigned.
 */
package com.raltedex.o2o.model.child_deal;

import com.raltedex.o2o.model.BaseActModel;

public class AddCartActModel extends BaseActModel {

    private int cart_num;

    public int getCart_num() {
        return cart_num;
    }
}
