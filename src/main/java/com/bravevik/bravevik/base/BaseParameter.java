/*
 * Holds compile-time constants: a version string and eight distinct int codes, 100 through 107.
 * Java copies these values into each class that reads them, so changing one means recompiling its
 * users.
 */
package com.bravevik.bravevik.base;

public class BaseParameter {

    static public final String MN = "1";

    static public final String VERSION = "1.0.0";

//    for start other activity
    static public final int START_TO_GET_CITY = 100;
    static public final int START_TO_WORK_PLACE_SELECT = 101;
    static public final int START_TO_SELECT_WORK_TEAM = 102;
    static public final int START_TO_GET_CITY_FROM_APPLY_COMPANY = 103;
    static public final int START_TO_GET_CITY_FROM_APPLY_PERSON = 104;

    static public final int START_TO_ADD_PHOTO_1 = 105;
    static public final int START_TO_ADD_PHOTO_2 = 106;
    static public final int START_TO_ADD_PHOTO_3 = 107;
}
