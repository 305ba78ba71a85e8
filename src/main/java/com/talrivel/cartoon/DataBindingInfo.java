/*
 * Empty public class with no fields, constructors or methods declared.
 */
package com.talrivel.cartoon;

public class DataBindingInfo {
}
