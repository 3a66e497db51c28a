package com.sydatro.agecaclulator;

/**
 * Empty marker class used by the data binding setup.
 */
@SuppressWarnings("unused")
public class DataBindingTriggerClass {
}
