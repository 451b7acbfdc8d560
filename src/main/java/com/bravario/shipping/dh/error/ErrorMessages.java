/*
 * Turns a Throwable into a Chinese message for the user. On HTTP 401 it also starts a re-login
 * with the cached account, password and role, and LoginCallback then stores the returned token.
 * The instanceof chain depends on its order: ConnectException, SocketTimeoutException and
 * UnknownHostException are all IOException subclasses. They must be tested before the IOException
 * branch, or they would get its parsing-failure message.
 */
package com.bravario.shipping.dh.error;

import com.lanvelio.app.AppContext;
import com.bravario.shipping.dh.config.Constants;
import com.bravario.shipping.dh.entity.User;
import com.bravario.shipping.dh.entity.UserInfo;
import com.bravario.shipping.dh.module.login.LoginContract;
import com.bravario.shipping.dh.module.login.LoginPresenter;

import net.http.error.HttpStatusException;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.sql.SQLException;

public class ErrorMessages {
    /**
     * Replaced with a new presenter on every 401 response.
     */
    private static LoginPresenter loginPresenter;


    /**
     * 将错误转化成文字提示
     */
    public static String getErrorMessage(Throwable e) {
        String message = "";
        if (e instanceof ConnectException) {
            message = "网络连接失败，请检查网络设置";
        } else if (e instanceof SocketTimeoutException) {
            message = "网络连接超时，请稍后重试";
        } else if (e instanceof UnknownHostException) {
            message = "找不到服务器了，请检查网络是否连接或稍后重试";
        } else if (e instanceof IOException) {
            message = "解析数据失败，请稍后重试";
        } else if (e instanceof SQLException) {
            message = "获取数据失败，请稍后重试";
        } else if (e instanceof HttpStatusException) {
            HttpStatusException error = (HttpStatusException) e;
            int code = error.getCode();
            message = getStatusMessage(code);
        } else if (e instanceof Exception) {
            message = "报错了,请稍后重试";
        }

        return message;
    }

    private static String getStatusMessage(int code) {
        String message = "";
        switch (code) {
            case 400:
                message = "参数错误!";
                break;
            case 401:
                // 登录失效，用缓存的账号密码重新登录以刷新 token
                loginPresenter = new LoginPresenter(new LoginCallback());
                // The role index comes from the cache with default 0 and selects an entry in row 1
                // of Constants.COMPANY_TYPES. The message is returned at once, without waiting for
                // the login result.
                loginPresenter.login(AppContext.ACACHE.getString("user_account"), AppContext.ACACHE.getString("user_password"), Constants.COMPANY_TYPES[1][(int) AppContext.ACACHE.get("user_role", 0)]);
                message = "网络链接超时,请重试...";
                break;
            case 404:
                message = "接口找不到!";
                break;
            case 500:
                message = "后台错误!";
                break;
            // Any other code, for example 403, yields an empty message.
            default:
                break;
        }

        return message;
    }

    private static class LoginCallback implements LoginContract.View2 {
        @Override
        public void setPresenter(LoginContract.Presenter presenter) {

        }

        @Override
        public void showLoginSuccess(UserInfo result) {
            User data = result.getData();
            AppContext.ACACHE.put("token", data.getToken());
        }

        @Override
        public void showError(String error) {

        }
    }
}
