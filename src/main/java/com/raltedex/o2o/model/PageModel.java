/*
 * Declares no fields or methods, so parsing into it keeps no data.
 */
package com.raltedex.o2o.model;

public class PageModel {
}
