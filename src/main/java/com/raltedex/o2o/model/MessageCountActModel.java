/*
 * Response that adds one int count to the base status fields; the count is 0 when the key is
 * absent.
 */
package com.raltedex.o2o.model;

public class MessageCountActModel extends BaseActModel {

    private int count;

    public int getCount() {
        return count;
    }
}
