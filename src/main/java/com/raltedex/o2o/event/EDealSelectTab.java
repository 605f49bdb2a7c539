/*
 * Carries a tab index given to the constructor; nothing here checks its range.
 */
package com.raltedex.o2o.event;

public class EDealSelectTab {

    private int tabIndex;

    public EDealSelectTab(int tabIndex) {
        this.tabIndex = tabIndex;
    }

    public int getTabIndex() { return tabIndex; }
}
