/*
 * Compares the server's AppUpdate with the installed versionCode and, when the server version is
 * newer, shows an AlertDialog whose update button opens the download address with ACTION_VIEW. The
 * Context must be able to show dialogs. The version helpers read this package's own PackageInfo.
 */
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
 * App update: when the server's Android version is newer than this versionCode, a dialog shows
 * what is new and, if the user agrees, opens the download address in the browser. isForce 1 makes
 * the update forced: the dialog can be neither cancelled nor closed.
 */
public class AppUpdater {

    private Context context;
    private AppUpdate appUpdate;

    public AppUpdater(Context context, AppUpdate appUpdate) {
        this.context = context;
        this.appUpdate = appUpdate;
    }

    /** Checks for an update */
    public void check() {
        // Equal versions count as current: with server version 12 and versionCode 12 nothing is
        // shown, while with 13 the dialog appears.
        if (appUpdate.getAndroidVersion() <= getVersionCode(context)) {
            return;
        }
        // Only exactly 1 forces the update; 0 or any other value gives the ordinary dialog.
        boolean force = appUpdate.getIsForce() == 1;
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("发现新版本");
        builder.setMessage(appUpdate.getAndroidUpdateContent());
        // A forced dialog ignores back presses and taps outside it.
        builder.setCancelable(!force);
        builder.setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                download();
            }
        });
        if (!force) {
            // A forced dialog gets no way to postpone, only the update button.
            builder.setNegativeButton("以后再说", null);
        }
        AlertDialog dialog = builder.show();
        // The button exists only after show. Its own View listener replaces the dialog's handler,
        // which would otherwise dismiss the dialog after the click.
        if (force) {
            // Forced update: the dialog stays after the update button is clicked
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    download();
                }
            });
        }
    }

    /** Opens the download address */
    private void download() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(appUpdate.getAndroidUrl()));
        context.startActivity(intent);
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            // Flag 0 fetches only the basic fields, which include the version code and name.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // This app's own package is always found
            throw new IllegalStateException(e);
        }
    }

    /** This app's version code */
    private static int getVersionCode(Context context) {
        return getPackageInfo(context).versionCode;
    }

    /** This app's version name, e.g. 1.0 */
    public static String getVersionName(Context context) {
        return getPackageInfo(context).versionName;
    }
}
