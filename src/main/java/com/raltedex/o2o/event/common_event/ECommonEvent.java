/*
 * Bundles a text, an int type and a string map, all set once in the constructor. The map is stored
 * as given, not copied, so later changes by the sender show through getParams.
 */
package com.raltedex.o2o.event.common_event;

import java.util.Map;

/**
 * 通用事件：文字、类型和参数
 */
public class ECommonEvent {

    private String text;
    private int type;
    private Map<String, String> params;

    public ECommonEvent(String text, int type, Map<String, String> params) {
        this.text = text;
        this.type = type;
        this.params = params;
    }

    public String getText() { return text; }
    public Map<String, String> getParams() { return params; }
}
