package com.talrivel.cartoon;

/**
 * Empty marker class for Data Binding code generation in this module.
 */
public class DataBindingTriggerClass {

}
