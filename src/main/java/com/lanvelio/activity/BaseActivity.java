/*
 * Activity superclass that registers itself with the ActivityCollector singleton in onCreate,
 * stores its runtime class name, and can switch the status bar to translucent.
 */
package com.lanvelio.activity;

import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.view.WindowManager;

import com.lanvelio.app.ActivityCollector;

public class BaseActivity extends AppCompatActivity {
    protected String className;

    public BaseActivity() {
        // getClass() returns the runtime subclass, so className holds the concrete activity's
        // fully qualified name rather than BaseActivity's.
        this.className = this.getClass().getName();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registration happens after super.onCreate, once per created instance.
        ActivityCollector.getInstance().addActivity(this);
    }

    /**
    * 设置状态栏透明
    */
    protected void setTranslucentStatus(boolean on) {
        // FLAG_TRANSLUCENT_STATUS exists from KitKat on; passing false changes nothing and does
        // not clear a flag set earlier.
        if(on&&Build.VERSION.SDK_INT>=Build.VERSION_CODES.KITKAT) {
            Window win = this.getWindow();
            final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            win.setFlags(bits, bits);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
}
