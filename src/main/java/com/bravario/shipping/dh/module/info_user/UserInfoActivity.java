/*
 * Shows the signed-in user's profile. onCreate inflates the data-bound layout, binds the two
 * company rows, and makes the toolbar's navigation button close the screen. It then loads the
 * cached User, rewrites its role for display, and hands it to the binding. A row is hidden when
 * its company name or code is empty.
 */
package com.bravario.shipping.dh.module.info_user;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lanvelio.activity.BaseActivity;
import com.lanvelio.app.AppContext;
import com.bravario.shipping.R;
import com.bravario.shipping.userinfo.ActivityUserInfoBinding;
import com.bravario.shipping.dh.config.Constants;
import com.bravario.shipping.dh.entity.User;

public class UserInfoActivity extends BaseActivity {
    private User user;
    @Bind(R.id.company_name_layout)RelativeLayout companyNameLayout;
    @Bind(R.id.company_code_layout)RelativeLayout companyCodeLayout;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUserInfoBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_user_info);
        // Bound after setContentView so the two row fields point at inflated views before they are
        // hidden below.
        ButterKnife.bind(this);
        Toolbar toolbar = (Toolbar) findViewById(R.id.id_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserInfoActivity.this.finish();
            }
        });
        // The cached User must already be present when this screen opens, since its fields are
        // read straight away.
        user = (User)AppContext.ACACHE.get("user");
        // Replace the role code with its display name
        for(int i=0;i<Constants.ROLE_CODES[0].length;i++){
            if(Constants.ROLE_CODES[0][i].equals(user.getRole())){
                user.setRole(Constants.ROLE_CODES[1][i]);
                break;
            }
        }
        // This runs after the mapping, so an isCaptain value of 1 replaces whatever role the
        // mapping produced with the fixed captain label.
        if(user.getIsCaptain()==1){
            user.setRole("船长");
        }
        // Set only after both role rewrites so the bound layout shows the display text, not the
        // raw code.
        binding.setUser(user);
        if(TextUtils.isEmpty(user.getCompany()))companyNameLayout.setVisibility(View.GONE);
        if(TextUtils.isEmpty(user.getCompanyCode()))companyCodeLayout.setVisibility(View.GONE);
    }
}
