package com.lanvelio.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;

public class DialogUtils {

    /**
     * The 确认 button calls listener1 and the 取消 button calls listener2.
     */
    public static void showConfirmDialog(Context context, String title, String tips, DialogInterface.OnClickListener listener1, DialogInterface.OnClickListener listener2) {
        android.support.v7.app.a_2.a_3 builder = new android.support.v7.app.a_2.a_3(context);

        builder.a(title);
        builder.b(tips);

        builder.a("确认",listener1);
        builder.b("取消",listener2);

        builder.c();
    }

    /**
     * Same as the overload above, plus a(false) first. Any cancelBtnGone value other than 1 keeps
     * 取消.
     */
    public static void showConfirmDialog(Context context, String title, String tips, DialogInterface.OnClickListener listener1, DialogInterface.OnClickListener listener2, int cancelBtnGone) {
        android.support.v7.app.a_2.a_3 builder = new android.support.v7.app.a_2.a_3(context);
        builder.a(false);

        builder.a(title);
        builder.b(tips);

        builder.a("确认",listener1);
        if(cancelBtnGone!= 1) {/*cancelBtnGone为1表示隐藏取消按钮*/
            builder.b("取消",listener2);
        }
        builder.c();
    }

}
