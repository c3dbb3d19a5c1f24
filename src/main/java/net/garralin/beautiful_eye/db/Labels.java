/*
 * Static lookup tables that pair display labels with string codes "1" to "4". labelCodes maps
 * labels from four groups to their codes in one shared map. ageLabels, distanceLabels, yearLabels
 * and typeLabels each map a code back to a label of one group. Static initializers fill every map
 * when the class loads, and the maps stay public and mutable.
 */
package net.garralin.beautiful_eye.db;

import android.provider.BaseColumns;

import java.util.HashMap;

public final class Labels implements BaseColumns {

    //参数值，代码
    public static HashMap labelCodes = new HashMap();

    static {
        labelCodes.put("3-6岁", "1");
        labelCodes.put("6-9岁", "2");
        labelCodes.put("9-12岁", "3");
        labelCodes.put("12岁以上", "4");

        labelCodes.put("0-300度", "1");
        labelCodes.put("300-600度", "2");
        labelCodes.put("600度以上", "3");

        labelCodes.put("0-1年", "1");
        labelCodes.put("1-2年", "2");
        labelCodes.put("2-3年", "3");
        labelCodes.put("3年以上", "4");

        labelCodes.put("膳食", "3");
        labelCodes.put("穴位", "1");
        labelCodes.put("动作", "2");
        labelCodes.put("运动", "4");

    }

    public static HashMap yearLabels;
    public static HashMap distanceLabels;
    public static HashMap ageLabels;
    public static HashMap typeLabels;

    static {
        // Each reverse map covers a single group, so a code such as "1" resolves unambiguously
        // once the group is known.
        ageLabels = new HashMap();
        ageLabels.put("1", "3~6岁");
        ageLabels.put("2", "6~9岁");
        ageLabels.put("3", "9~12岁");
        ageLabels.put("4", "12岁以上");

        distanceLabels = new HashMap();
        distanceLabels.put("1", "0~300度");
        distanceLabels.put("2", "300~600度");
        distanceLabels.put("3", "600度以上");

        yearLabels = new HashMap();
        yearLabels.put("1", "0~1年");
        yearLabels.put("2", "1~2年");
        yearLabels.put("3", "2~3年");
        yearLabels.put("4", "3年以上");

        typeLabels = new HashMap();
        typeLabels.put("1", "穴位");
        typeLabels.put("2", "动作");
        typeLabels.put("3", "膳食");
        typeLabels.put("4", "运动");
    }

}
