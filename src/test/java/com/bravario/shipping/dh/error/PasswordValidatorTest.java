/*
 * Checks PasswordValidator.validatePassword. A password is accepted when it has 6 to 12 characters
 * and both entries match. Otherwise the method returns false and shows a toast whose text names
 * the first rule broken.
 */
package com.bravario.shipping.dh.error;

import android.app.Application;
import android.content.Context;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PasswordValidatorTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private String rejected(String pwd, String pwd1) {
        assertFalse(PasswordValidator.validatePassword(context, pwd, pwd1));
        // The toast uses a custom view, so its text is read from that view's tv_text.
        // getLatestToast gives the most recent toast, so each call reads the message of its own
        // rejection.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(com.lanvelio.R.id.tv_text)).getText().toString();
    }

    @Test
    public void rejectsEmptyWrongLengthAndMismatchWithAToast() {
        assertEquals("密码不能为空!", rejected("", ""));
        // 5 characters falls one below the lower limit, and the 13 characters below fall one above
        // the upper limit; both get the same message.
        assertEquals("密码不能小于6位,大于12位!", rejected("12345", "12345"));
        assertEquals("密码不能小于6位,大于12位!", rejected("1234567890123", "1234567890123"));
        // Both entries have a valid length, so the mismatch message shows that equality is checked
        // only after the length check passes.
        assertEquals("两次输入密码不一致!", rejected("123456", "123457"));
    }

    @Test
    public void acceptsSixToTwelveCharactersTypedTwice() {
        assertTrue(PasswordValidator.validatePassword(context, "123456", "123456"));
        // 12 characters is accepted, so the upper limit is inclusive; 6 above shows the same for
        // the lower limit.
        assertTrue(PasswordValidator.validatePassword(context, "123456789012", "123456789012"));
    }
}
