/*
 * Holds lookup tables and a few shared global fields. Each status table is a two-row String array:
 * the first row holds codes and the second row the display labels, so a code and its label share
 * an index. USER_TYPE_NAMES and COMPANY_TYPES instead put labels first and codes second. The
 * Integer arrays hold drawable ids, several of them sized to match a status or menu table. The
 * non-final static fields are plain globals that any code can read and change.
 */
package com.bravario.shipping.dh.config;

import com.bravario.shipping.R;
import com.bravario.shipping.dh.entity.GpsAdd;

public class Constants {
    public static boolean sUpdating = false;
    public static boolean sIsAgent = false;

    public static  GpsAdd currentGpsAdd;

    /**
     * The codes skip 4, so index and code differ: index 2 holds 1 and index 5 holds 5.
     * CargoItemAdapter parses entries 2, 3 and 4 of the code row as its button thresholds.
     */
    public static final String[][]MATCHING_STATUS={
            {"-2","0","1","2","3","5"},
            {"待接受","待匹配","撮合中","待签约","签约完成","生成运单"}
    };
    public static final String[][]SHIPPING_STATUS={
            {"-2","-1","0","1","2","3","4"},
            {"待接受","已接受","待匹配","撮合中","待签约","签约完成","已完成"}
    };
    public static final String[][]QUOTE_STATUS={
            {"0","1","2","3"},
            {"待匹配","撮合中","待签约","签约完成"}
    };
    /**
     * Four icons against six MATCHING_STATUS codes; ACCEPT_ICONS below has seven, as many as
     * SHIPPING_STATUS has codes.
     */
    public static final Integer[]MATCHING_ICONS={
            R.drawable.icon_switch,
            R.drawable.icon_match,
            R.drawable.icon_sign,
            R.drawable.icon_deal
    };
    public static final Integer[]ACCEPT_ICONS={
            R.drawable.icon_accept,
            R.drawable.icon_accepted,
            R.drawable.icon_switch,
            R.drawable.icon_match,
            R.drawable.icon_sign,
            R.drawable.icon_deal,
            R.drawable.icon_enter_waybill
    };


    public static final String[][]CONFIRM_STATUS={
            {"0","1"},
            {"待确定","已确定"}
    };
    //0-待签约
    //1-已签约
    //2-已取消
    //3-在途
    //4-完成
    public static final String[][]SIGN_STATUS={
            {"0","1","2","3","4"},
            {"待签约","已签约","已取消","在途","完成"}
    };
    //0-多功能船舶
    //1-自卸船
    //2-集装箱船
    //3-其它
    public static final String[][]SHIP_TYPES={
            {"0","1","2","3"},
            {"多功能船舶","自卸船","集装箱船","其它"}
    };
    //0-多功能船舶
    //1-自卸船
    //2-集装箱船
    //3-其它
    public static final String[][]SHIP_TYPES_WITH_EMPTY={
            {"","0","1","2","3"},
            {"","多功能船舶","自卸船","集装箱船","其它"}
    };
    //-1  待接受
    //-3  在途中
    //7  已完成
    public static final String[][]TRANSPORT_STATUS={
           {"-1","-3","7"},
            {"待接受","在途中","已完成"}
    };
    /**
     * Nine codes, none of them 0; SHIP_LOAD_ICONS also has nine entries.
     */
    public static final String[][]SHIP_LOAD_STATUS={
            {"-2","-1","1","2","3","4","5","6","7"},
            {"待派船","待接受","等待船舶","到达装货","开始装货","装船完毕","到达卸货","卸货完毕","运输完成"}
    };
    public static final Integer[]SHIP_LOAD_ICONS={
            R.drawable.icon_send_ship,
            R.drawable.icon_accept,
            R.drawable.icon_ship_wait,
            R.drawable.icon_ship_loading,
            R.drawable.icon_ship_star_loading,
            R.drawable.icon_ship_end_loading,
            R.drawable.icon_ship_unloading,
            R.drawable.icon_ship_end_unloading,
            R.drawable.icon_ship_over
    };
    public static final String[][]ROLE_CODES={
            {
                    "sys_admin"
                    ,"sys_user"
                    ,"agent_admin"//中介
                    ,"agent_user"
                    ,"cargo_admin"//货主
                    ,"cargo_user"
                    ,"ship_admin"//船主
                    ,"ship_user"
            }
            ,{
            "管理员"
            ,"管理员用户"
            ,"中介"
            ,"中介用户"
            ,"货主"
            ,"货主用户"
            ,"船主"
            ,"船主用户"
    }
    };
    /**
     * Row 0 has four titles and row 1 has five, as do the two rows of HOME_MENU_ICONS, which
     * HomeFuuAdapter uses to size its grid. HOME_MENU_HINTS has four entries per row.
     */
    public static final String[][]HOME_MENU_TITLES={
            {"发布货物","我要找船","我的运单","我的货源"}
            ,{"发布运力","我要找货","我的运单","我的运力","船舶监控"}
    };
    public static final String[][]HOME_MENU_HINTS={
            {"让货主主动联系","显示所有历史订单","显示所有历史订单",""}
            ,{"让船主主动联系","显示所有历史订单","显示所有历史订单",""}
    };

    public static final Integer[][]FOOT_ICONS={
            {R.drawable.foot_cargo_icon1,
            R.drawable.foot_cargo_icon2,
            R.drawable.foot_cargo_icon3,
            R.drawable.foot_cargo_icon4
    },
            {R.drawable.index_icon1,
            R.drawable.index_icon2,
            R.drawable.index_icon3,
            R.drawable.index_icon4
    }
    };
    public static final Integer[]HOME_FUN_BG={
            R.drawable.home_fun_item_bg1,
            R.drawable.home_fun_item_bg2,
            R.drawable.home_fun_item_bg3,
            R.drawable.home_fun_item_bg4
    };
    public static final Integer[][]HOME_MENU_ICONS={
            {
            R.drawable.item_find_ship,
            R.drawable.item_send_cargo,
            R.drawable.item_send_dem,
            R.drawable.item_send_msg
    },
            {
            R.drawable.item_find_ship,
            R.drawable.item_send_cargo,
            R.drawable.item_send_dem,
            R.drawable.item_send_msg,
            R.drawable.icon_ship_monitor
    }
    };
    /**
     * Labels are row 0 and role codes are row 1; the first two labels share one role code.
     */
    public static final String[][]USER_TYPE_NAMES={
            {"个人","货主","船主"}
            ,{"cargo_admin","cargo_admin","ship_admin"}
    };
    public static final String[][]COMPANY_TYPES={
            {"货主企业","船务公司","经纪人"}
            ,{"cargo","ship","agent"}
    };
    /**
     * Three entries, as many as USER_TYPE_NAMES has labels and USER_TYPE_ICONS has icons.
     */
    public static final Integer[]USER_TYPE_FLAGS={1,1,2};
    public static final Integer[]USER_TYPE_ICONS={
            R.drawable.icon_personal,
            R.drawable.icon_shipper,
            R.drawable.icon_ship_owners
    };


}
