/*
 * Holds a result string and a throwable, each set through its own setter.
 */
package com.raltedex.library.adapter.http.model;

public class SDResponse {

    private String result;
    private Throwable throwable;

    public void setResult(String result) {
        this.result = result;
    }

    public void setThrowable(Throwable throwable) {
        this.throwable = throwable;
    }
}
