/*
 * Builds an alert dialog holding one text field and, when the positive button is pressed, passes
 * the typed text to the listener given at construction. The builder itself is the positive
 * button's click handler, and the negative button has no handler, so it only dismisses the dialog.
 */
package com.bravario.shipping.dh.module.info_letter;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;

public class InputDialog extends AlertDialog.Builder implements DialogInterface.OnClickListener {
    private Context context;
    private EditText inputField;
    InputListener listener;
    public InputDialog(Context ctx, InputListener listener) {
        super(ctx);
        this.context = ctx;
        this.listener = listener;
        setTitle("请输入您的留言!");
        setupViews();
    }

    private  void setupViews(){
        inputField = new EditText(context);
        setView(inputField);
        setPositiveButton("确认", this);
        setNegativeButton("取消", null);
    }


    /**
     * Runs only for the positive button, because only that button registers this. An empty field
     * passes an empty string, not null.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        String text = inputField.getText().toString();
        //将值，传给InputListener
        listener.onTextConfirmed(text);
    }

    /**
     * 自定义监听器接口
     */
    public interface InputListener{
        /**
         * 当用户点击确定时，将输入框里的值通过该方法传出
         */
        void onTextConfirmed(String text);
    }
}
