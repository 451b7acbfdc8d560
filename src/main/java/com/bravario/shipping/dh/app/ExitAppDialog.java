/*
 * A dialog with one exit button that closes the dialog, then asks AppManager to exit the app using
 * the context the dialog was built with.
 */
package com.bravario.shipping.dh.app;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.AppCompatTextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.lanvelio.app.AppManager;
import com.bravario.shipping.R;

public class ExitAppDialog extends Dialog {
    @Bind(R.id.btn_exit)
    AppCompatTextView btnExit;
    private Context context;

    /**
     * Keeps the context so exitApp can be given it later.
     */
    protected ExitAppDialog(Context context) {
        super(context);
        this.context = context;
    }

    @OnClick(R.id.btn_exit)
    public void onViewClicked() {
        this.dismiss();
        AppManager.getInstance().exitApp(context);
    }
}
