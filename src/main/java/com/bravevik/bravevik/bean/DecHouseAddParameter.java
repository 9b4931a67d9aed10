package com.bravevik.bravevik.bean;

/**
 * The values of a new house: the same fields as DecHouseModifyParameter, whose dhouseId stays 0.
 */
public class DecHouseAddParameter extends DecHouseModifyParameter {
}
