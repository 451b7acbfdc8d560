/*
 * Lets Tinker's loader start the app with all patch types enabled, then hands over to App, which
 * is named here as a string.
 */
package com.bravario.shipping.dh.app;

import com.tencent.tinker.loader.app.TinkerApplication;
import com.tencent.tinker.loader.shareutil.ShareConstants;

public class SimpleTinkerInApplication extends TinkerApplication {
    public SimpleTinkerInApplication() {
        super(ShareConstants.TINKER_ENABLE_ALL, "com.bravario.shipping.dh.app.App",
                "com.tencent.tinker.loader.TinkerLoader", false);
    }
}
