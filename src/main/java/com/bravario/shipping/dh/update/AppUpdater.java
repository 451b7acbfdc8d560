package com.bravario.shipping.dh.update;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.bravario.shipping.dh.entity.AppUpdate;

/**
 * 版本更新：服务器给出的安卓版本号比本机的 versionCode 新时，弹框提示更新内容，
 * 用户同意后用浏览器打开下载地址。isForce 为 1 时为强制更新，弹框不能取消也不能关闭。
 */
public class AppUpdater {

    private Context context;
    private AppUpdate appUpdate;

    public AppUpdater(Context context, AppUpdate appUpdate) {
        this.context = context;
        this.appUpdate = appUpdate;
    }

    /** 检查更新 */
    public void check() {
        if (appUpdate.getAndroidVersion() <= getVersionCode(context)) {
            return;
        }
        boolean force = appUpdate.getIsForce() == 1;
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("发现新版本");
        builder.setMessage(appUpdate.getAndroidUpdateContent());
        builder.setCancelable(!force);
        builder.setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                download();
            }
        });
        if (!force) {
            builder.setNegativeButton("以后再说", null);
        }
        AlertDialog dialog = builder.show();
        if (force) {
            // 强制更新：点击更新后弹框不消失
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    download();
                }
            });
        }
    }

    /** 打开下载地址 */
    private void download() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(appUpdate.getAndroidUrl()));
        context.startActivity(intent);
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // 本应用的包名总能找到
            throw new IllegalStateException(e);
        }
    }

    /** 本机版本号 */
    private static int getVersionCode(Context context) {
        return getPackageInfo(context).versionCode;
    }

    /** 本机版本名称，如 1.0 */
    public static String getVersionName(Context context) {
        return getPackageInfo(context).versionName;
    }
}
