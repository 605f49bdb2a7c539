/*
 * Carries one cart count given to the constructor and read back through getCartNum.
 */
package com.raltedex.o2o.event;

public class EDealCartCount {

    private int cartNum;

    public EDealCartCount(int cartNum) {
        this.cartNum = cartNum;
    }

    public int getCartNum() { return cartNum; }
}
