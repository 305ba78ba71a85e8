/*
 * Declares an empty class with no fields, methods or constructors beyond the default.
 */
package com.talrivel.cartoon.bean;

public class BaiDuForegroundBean {
}
