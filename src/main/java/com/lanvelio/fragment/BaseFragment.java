/*
 * Extends the support-library Fragment and adds no fields or methods.
 */
package com.lanvelio.fragment;

import android.support.v4.app.Fragment;

public class BaseFragment extends Fragment {
}
