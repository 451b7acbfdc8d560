/*
 * Maps numeric codes to display text through two-row string tables in Constants. Row 0 holds codes
 * as text, and row 1 holds the label at the same index. Each lookup turns the int into decimal
 * text, scans row 0 in order and returns the first match's label. It returns "" when no code
 * matches.
 */
package com.bravario.shipping.dh.error;

import com.bravario.shipping.dh.config.Constants;

public class StateLookup {

    private static String TAG = "GetStatesTools";

    /**
     * 代码转换成对应独立状态文字显示出来
     *
     * @param stateCode 状态代码
     */
    public static String getStateName(int stateCode) {
        String statesName = "";

        for (int i = 0; i < Constants.MATCHING_STATUS[0].length; i++) {
            // For example, stateCode 3 becomes "3", so a row-0 entry written as "03" would never
            // match.
            if (Constants.MATCHING_STATUS[0][i].equals(stateCode + "")) {
                statesName = Constants.MATCHING_STATUS[1][i];
                break;
            }
        }
        return statesName;

    }

    /**
     * 代码转换成对应的组状态文字显示
     */
    public static String getGroupName(int groupCode) {
        String groupsName = "";

        for (int i = 0; i < Constants.SIGN_STATUS[0].length; i++) {
            if (Constants.SIGN_STATUS[0][i].equals(groupCode + "")) {
                groupsName = Constants.SIGN_STATUS[1][i];
                break;
            }
        }
        return groupsName;
    }

    /**
     * 代码转换成对应的组状态签标
     */
    public static String getGroupLabel(int groupCode) {
        String groupsName = "";

        // This reads the same table and row as getGroupName, so both methods return the same text
        // for a given code.
        for (int i = 0; i < Constants.SIGN_STATUS[0].length; i++) {
            if (Constants.SIGN_STATUS[0][i].equals(groupCode + "")) {
                groupsName = Constants.SIGN_STATUS[1][i];
                break;
            }
        }
        return groupsName;
    }


    /**
     * 获取对应常量文字名称
     *
     * @param code 代码
     * @param table  数组常量
     */
    public static String lookupByCode(int code, String[][] table) {
        String statesName = "";

        // table needs at least two rows, and row 1 must be at least as long as row 0, or the
        // indexing throws.
        for (int i = 0; i < table[0].length; i++) {
            if (table[0][i].equals(code + "")) {
                statesName = table[1][i];
                break;
            }
        }
        return statesName;

    }
}
