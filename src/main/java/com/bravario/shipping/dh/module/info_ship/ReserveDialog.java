/*
 * Builds a confirm-or-cancel alert for a reservation. The builder itself is the listener for the
 * confirm button, which reports the fixed quotation "0" through ReserveCallback.onConfirm. The
 * cancel button has no listener, so it only closes the dialog.
 */
package com.bravario.shipping.dh.module.info_ship;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.text.InputType;
import android.widget.EditText;

public class ReserveDialog extends AlertDialog.Builder implements DialogInterface.OnClickListener {
    private android.content.Context context;
    private EditText inputField;
    private ReserveCallback callback;

    public ReserveDialog( Context context, ReserveCallback callback) {
        super(context);
        this.context = context;
        this.callback = callback;
        setTitle("确认是否预定？");
        initView();
    }

    private void initView() {
        inputField = new EditText(context);
        inputField.setInputType(InputType.TYPE_CLASS_NUMBER);
        setPositiveButton("确认", this);
       setNegativeButton("取消", null);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        callback.onConfirm("0");

    }

    public interface ReserveCallback {
        void onConfirm(String quotation);
    }
}
