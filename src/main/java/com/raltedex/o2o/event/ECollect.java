/*
 * Carries one boolean given to the constructor and read back through isCollect; no setter changes
 * it.
 */
package com.raltedex.o2o.event;

public class ECollect {

    private boolean isCollect;

    public ECollect(boolean isCollect) {
        this.isCollect = isCollect;
    }

    public boolean isCollect() { return isCollect; }
}
