/*
 * Checks a new password and its confirmation, shows a toast for the first rule that fails, and
 * returns true only when every rule passes.
 */
package com.bravario.shipping.dh.error;

import android.content.Context;
import android.text.TextUtils;

import com.lanvelio.ui.ToastUtils;

public class PasswordValidator {

    /**
     * 密码验证是否空或者两次输入是否不一致(密码长度6-12位)
     *
     * @param pwd   密码
     * @param confirmPwd  确认密码
     */
    public static boolean validatePassword(Context context, String pwd, String confirmPwd) {
        if (TextUtils.isEmpty(pwd)) {
            ToastUtils.showToast(context, "密码不能为空!");
        } else {
            // The length bounds are inclusive: 6 and 12 characters pass, 5 and 13 fail. A null
            // confirmPwd fails the equals check below.
            if (pwd.length() < 6
                    || pwd.length() > 12) {
                ToastUtils.showToast(context, "密码不能小于6位,大于12位!");
            } else {
                if (!pwd.equals(confirmPwd)) {
                    ToastUtils.showToast(context, "两次输入密码不一致!");
                } else {
                    return true;
                }
            }
        }
        return false;
    }
}
