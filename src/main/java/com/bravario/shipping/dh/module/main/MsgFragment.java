/*
 * Inflates the fragment_msg layout and shows it without loading any data; ButterKnife.bind runs
 * even though the class declares no bound fields.
 */
package com.bravario.shipping.dh.module.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.lanvelio.fragment.BaseFragment;
import com.bravario.shipping.R;

public class MsgFragment extends BaseFragment {

    /**
     * Root view returned from onCreateView.
     */
    View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView=inflater.inflate(R.layout.fragment_msg,container,false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }
}
