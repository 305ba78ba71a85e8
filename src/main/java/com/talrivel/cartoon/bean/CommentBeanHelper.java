/*
 * Declares a public class in the bean package that has no fields, constructors or methods.
 */
package com.talrivel.cartoon.bean;

public class CommentBeanHelper {
}
