/*
 * Connects a User to the five text views of the user info screen through Android data binding. The
 * constructor collects nine views from the root with mapBindings, keeps them in fields and marks
 * everything dirty. setUser stores the user, sets dirty bit 0x1 and asks for a rebind.
 * executeBindings later takes the flags under the lock, reads company, company code, account, name
 * and role from the user, and writes them to the views. bind accepts only a root tagged as this
 * layout.
 */
package com.bravario.shipping.userinfo;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bravario.shipping.R;
import com.bravario.shipping.dh.entity.User;

public class ActivityUserInfoBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have ids but no expressions, placed in slots 6 to 8; slots 0 to 5 hold the root
     * and the five text views.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.id_toolbar, 6);
        sViewsWithIds.put(R.id.company_name_layout, 7);
        sViewsWithIds.put(R.id.company_code_layout, 8);
    }

    // views
    public final RelativeLayout layoutCompanyCode;
    public final RelativeLayout layoutCompanyName;
    public final Toolbar toolbar;
    // variables
    private User user;

    /**
     * Every bit starts set, so hasPendingBindings() reports pending work until the constructor's
     * invalidateAll call resets the flags.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout rootLayout;
    public final AppCompatTextView tvCompany;
    public final AppCompatTextView tvCompanyCode;
    public final AppCompatTextView tvUserAccount;
    public final AppCompatTextView tvUserName;
    public final AppCompatTextView tvRole;

    public ActivityUserInfoBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.layoutCompanyCode = (RelativeLayout) bindings[8];
        this.layoutCompanyName = (RelativeLayout) bindings[7];
        this.toolbar = (Toolbar) bindings[6];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag that marked this view for mapBindings, now that the view is held in a
        // field.
        this.rootLayout.setTag(null);
        this.tvCompany = (AppCompatTextView) bindings[4];
        this.tvCompany.setTag(null);
        this.tvCompanyCode = (AppCompatTextView) bindings[5];
        this.tvCompanyCode.setTag(null);
        this.tvUserAccount = (AppCompatTextView) bindings[2];
        this.tvUserAccount.setTag(null);
        this.tvUserName = (AppCompatTextView) bindings[1];
        this.tvUserName.setTag(null);
        this.tvRole = (AppCompatTextView) bindings[3];
        this.tvRole.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 means rebind everything. Assigning instead of OR-ing drops a pending 0x1,
            // which loses nothing because executeBindings() tests both bits together.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, 0x1 from setUser or 0x2 from invalidateAll, counts as pending.
            return mDirtyFlags != 0;
        }
    }
    /**
     * The user is stored before the dirty bit is set, so the rebind that follows reads the new
     * value. Setting the same user again still marks it dirty.
     */
    public void setUser(User User) {
        this.user = User;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // 1 is the same variable id that setVariable accepts for user.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            case 1 :
                setUser((User) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags under the lock means a setUser arriving during this pass
        // sets a fresh bit and gets its own rebind.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userCompanyName = null;
        java.lang.String userRole = null;
        java.lang.String userUserAccount = null;
        java.lang.String userCompanyCode = null;
        java.lang.String userUserName = null;
        User user = this.user;
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null user, all five strings stay null and each view is given null text.
            if (user != null) {
                // read user.company
                userCompanyName = user.getCompany();
                // read user.userName
                userUserName = user.getUserName();
                // read user.role
                userRole = user.getRole();
                // read user.userAccount
                userUserAccount = user.getUserAccount();
                // read user.companyCode
                userCompanyCode = user.getCompanyCode();
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvCompany, userCompanyName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvCompanyCode, userCompanyCode);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserAccount, userUserAccount);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserName, userUserName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvRole, userRole);
        }
    }
    public static ActivityUserInfoBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The tag check keeps this binding off roots from other layouts; a wrong tag, or none,
        // throws with the tag in the message.
        if (!"layout/activity_user_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityUserInfoBinding(bindingComponent, view);
    }

}
