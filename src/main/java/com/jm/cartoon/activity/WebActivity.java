/*
 * Declares an empty class with no fields or methods.
 */
package com.jm.cartoon.activity;

public class WebActivity
{
}
