/*
 * Label shown before a goods name: its text, a color string, and an is_shadow flag kept as a
 * string.
 */
package com.raltedex.o2o.model;

/**
 * 商品名前缀标签
 */
public class NamePrefixModel {

    private String name;
    private String color;
    private String is_shadow;

    public String getName() { return name; }
    public String getColor() { return color; }
    public String getIs_shadow() { return is_shadow; }
}
