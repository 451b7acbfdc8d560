/*
 * As soon as it is created, puts a full-screen dialog_exit_app overlay above other windows through
 * WindowManager, and takes it away when destroyed. Tapping btn_exit stops the service, so
 * onDestroy removes the overlay, and then calls AppManager to exit the app. onBind returns null,
 * so the service is run through startService and stopService.
 */
package com.bravario.shipping.dh.app;

import android.app.Service;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.IBinder;
import android.support.v7.widget.AppCompatTextView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.lanvelio.app.AppManager;
import com.bravario.shipping.R;

/**
 * @Description 注释:退出系统提示
 */
public class ExitAppService extends Service {
    AppCompatTextView exitButton;
    WindowManager windowManager;
    WindowManager.LayoutParams layoutParams;
    View rootView;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        layoutParams = new WindowManager.LayoutParams();
        // A system alert window sits above other apps' windows.
        layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        layoutParams.format = PixelFormat.RGBA_8888;
        // Keeps the overlay from taking key focus; touches on it still reach its views.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        layoutParams.gravity = Gravity.CENTER;
        windowManager = (WindowManager) getApplication().getSystemService(getApplication().WINDOW_SERVICE);
        rootView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.dialog_exit_app, null);
        exitButton = (AppCompatTextView) rootView.findViewById(R.id.btn_exit);
        exitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), ExitAppService.class);
                stopService(intent);
                AppManager.getInstance().exitApp(ExitAppService.this.getApplicationContext());
            }
        });
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        // Added in onCreate, which runs once per service instance, so starting the running service
        // again does not add a second overlay.
        windowManager.addView(rootView, layoutParams);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Takes away the overlay added in onCreate, so the button's stopService clears it from the
        // screen.
        if (rootView != null)
            windowManager.removeView(rootView);
    }
}
