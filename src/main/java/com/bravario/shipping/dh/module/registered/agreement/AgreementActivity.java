/*
 * Shows the user agreement page in a WebView under a toolbar whose up arrow closes the screen. The
 * page loads once, at the end of onCreate.
 */
package com.bravario.shipping.dh.module.registered.agreement;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lanvelio.activity.BaseActivity;
import com.lanvelio.net.http.retrofit.RetrofitHelper;
import com.bravario.shipping.R;

public class AgreementActivity extends BaseActivity {
    @Bind(R.id.id_toolbar)
    Toolbar idToolbar;
    @Bind(R.id.webView)
    WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agreement);
        // Binding must follow setContentView so the ids resolve in the inflated layout; the
        // toolbar and web view are used right after.
        ButterKnife.bind(this);
        setSupportActionBar(idToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        idToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        loadAgreement();
    }

    private void loadAgreement() {
        // The fixed address is passed through RetrofitHelper.serverUrl and its string form is what
        // the WebView loads.
        webView.loadUrl(RetrofitHelper.serverUrl("http://203.0.113.10/gps-web/user/agreement").toString());
    }
}
