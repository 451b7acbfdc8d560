/*
 * Shows a short toast built from a custom layout, with the text on a semi-transparent background
 * placed near the top of the screen.
 */
package com.lanvelio.ui;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lanvelio.R;
import com.lanvelio.log.DensityUtils;

public class ToastUtils {

    public static void showToast(Context context, String text) {
        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Inflated with a null parent, so the toast view gets no layout params from a container.
        View toastView = inflater.inflate(R.layout.toast_default_text, null);
        FrameLayout flBgd = toastView.findViewById(R.id.fl_toastbackground);
        TextView tvText = toastView.findViewById(R.id.tv_text);

        // Alpha runs from 0 to 255, so 200 leaves the background about 78 percent opaque.
        flBgd.getBackground().setAlpha(200);
        tvText.setText(text);

        Toast toast = new Toast(context);
        // TOP gravity with a y offset of 65dp, converted to pixels for the screen density, places
        // the toast below the top edge.
        toast.setGravity(Gravity.TOP, 0, DensityUtils.dpToPx(context, 65));
        toast.setView(toastView);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }
}
