/*
 * Builds and shows support-library AlertDialogs with a 确认 positive button and, in one overload, an
 * optional 取消 negative button.
 */
package com.lanvelio.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;

public class DialogUtils {

    /**
     * The 确认 button calls confirmListener and the 取消 button calls cancelListener.
     */
    public static void showConfirmDialog(Context context, String title, String tips, DialogInterface.OnClickListener confirmListener, DialogInterface.OnClickListener cancelListener) {
        // A null listener is allowed; the button then just closes the dialog.
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(context);

        builder.setTitle(title);
        builder.setMessage(tips);

        builder.setPositiveButton("确认",confirmListener);
        builder.setNegativeButton("取消",cancelListener);

        // show() creates and displays the dialog, but the dialog is not returned, so callers can
        // close it only through its buttons or their listeners.
        builder.show();
    }

    /**
     * Same as the overload above, plus setCancelable(false) first. Any cancelBtnGone value other than 1 keeps
     * 取消.
     */
    public static void showConfirmDialog(Context context, String title, String tips, DialogInterface.OnClickListener confirmListener, DialogInterface.OnClickListener cancelListener, int cancelBtnGone) {
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(context);
        // Back presses and outside touches no longer close the dialog; with 取消 hidden, 确认 is the
        // only way out.
        builder.setCancelable(false);

        builder.setTitle(title);
        builder.setMessage(tips);

        builder.setPositiveButton("确认",confirmListener);
        if(cancelBtnGone!= 1) {/*cancelBtnGone为1表示隐藏取消按钮*/
            builder.setNegativeButton("取消",cancelListener);
        }
        builder.show();
    }

}
