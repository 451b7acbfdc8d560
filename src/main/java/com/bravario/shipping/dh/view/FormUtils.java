/*
 * Static helpers for form widgets: blank text reads as null, and a spinner is mapped between its
 * positions and a parallel array of numeric code strings.
 */
package com.bravario.shipping.dh.view;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Spinner;

/**
 * Field helpers shared by the cargo and ship forms (CargoInfoLayout, ShipInfoLayout).
 */
public class FormUtils {

    /**
     * @return the trimmed text, null when empty
     */
    public static String textOrNull(EditText editText) {
        String text = editText.getText().toString().trim();
        return TextUtils.isEmpty(text) ? null : text;
    }

    /**
     * Read-only: no typing and no focus handling
     */
    public static void lock(EditText editText) {
        // Without a key listener neither soft nor hardware keys change the text, but setText still
        // works from code.
        editText.setKeyListener(null);
        editText.setOnFocusChangeListener(null);
    }

    /**
     * Selects the item whose code (codes[i] for item i) is code; nothing changes for null or an unknown code
     */
    public static void selectCode(Spinner spinner, String[] codes, Long code) {
        if (code == null) return;
        for (int i = 0; i < codes.length; i++) {
            // Matches by text, so code 5 selects the first item whose code string is exactly "5";
            // "05" would not match.
            if (codes[i].equals(String.valueOf(code))) {
                spinner.setSelection(i);
                break;
            }
        }
    }

    /**
     * @return the selected item's code, null with nothing selected or "any" (empty code)
     */
    public static Long selectedCode(Spinner spinner, String[] codes) {
        int position = spinner.getSelectedItemPosition();
        // Position -1 (nothing selected) or an empty code gives null. Any other code must parse as
        // a long, or Long.valueOf throws NumberFormatException; codes must be at least as long as
        // the spinner's item list.
        if (position < 0 || TextUtils.isEmpty(codes[position])) return null;
        return Long.valueOf(codes[position]);
    }
}
