/*
 * Top-anchored loading dialog showing a tip text, with a static list so each dialog opened through
 * showLoading can be closed in one call. showLoading builds the dialog through Builder, shows it
 * and records it with addDialog; dismissAll dismisses every recorded entry and empties the list.
 * Builder.create inflates the loading layout, sets the message and turns off cancelling, so the
 * dialog closes only through dismiss or dismissAll.
 */
package com.lanvelio.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.lanvelio.R;
import com.lanvelio.log.DensityUtils;

import java.util.LinkedList;

public class LoadingDialog extends Dialog {
    /**
     * Created on the first add; entries stay until dismissAll clears the list, including dialogs
     * already dismissed by other means.
     */
    private static LinkedList<LoadingDialog> dialogs;
    public static void addDialog(LoadingDialog dialog) {
        if(dialogs==null) {
            dialogs = new LinkedList<>();
        }
        dialogs.add(dialog);
    }

    public static void dismissAll() {
        if(dialogs!=null) {
            int size = dialogs.size();
            for(int i=0;i<size;i++) {
                // addDialog accepts null, so null entries are skipped here.
                if(dialogs.get(i)!=null)
                    dialogs.get(i).dismiss();
            }
            // Clearing after the loop leaves an empty list that later showLoading calls fill
            // again.
            dialogs.clear();
        }
    }

    public LoadingDialog(Context context, int theme) {
        super(context, theme);

        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Under TOP gravity params.y is an offset from the top edge, so the window sits 60dp down
        // and centred horizontally.
        window.setGravity(Gravity.TOP|Gravity.CENTER_HORIZONTAL);
        params.y = DensityUtils.dpToPx(context, 60);
        window.setAttributes(params);
    }

    public static LoadingDialog showLoading(Context context, String tip) {
        Builder builder = new Builder(context);
        // Concatenating an empty string turns a null tip into the text "null".
        builder.setMessage(tip + "");
        LoadingDialog dialog = builder.create();
        dialog.show();
        // Recorded after show, so a later dismissAll reaches it.
        LoadingDialog.addDialog(dialog);
        return dialog;
    }

    public static class Builder {
        private String mMessage;
        private Context mContext;

        public String getMessage() {
            return mMessage;
        }

        public void setMessage(String mMessage) {
            this.mMessage = mMessage;
        }

        public Builder(Context context) {
            mContext = context;
        }

        public LoadingDialog create() {
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final LoadingDialog dialog = new LoadingDialog(mContext, R.style.Dialog);
            View layout = inflater.inflate(R.layout.toast_layout_loading, null);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // Together these stop back presses and outside touches from closing the dialog.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);

            // 200 of 255 alpha on the layout root's background, matching the toast's transparency.
            layout.getBackground().setAlpha(200);
            ((TextView)layout.findViewById(R.id.loading_tip_txt)).setText(getMessage());

            return dialog;
        }
    }
}
