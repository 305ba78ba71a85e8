/*
 * FileProvider subclass that adds nothing and inherits all of its behavior.
 */
package com.talrivel.cartoon.utils;

import androidx.core.content.FileProvider;

public class MyFileProvider extends FileProvider {
}
