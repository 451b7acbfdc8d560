/*
 * Maps layout ids and root-view tags to the binding classes of this app. getLayoutId turns a tag
 * such as "layout/activity_user_info_0" into its layout id, and getDataBinder then binds a view of
 * that layout. convertBrIdToString names a bindable field id by its index in InnerBrLookup.sKeys.
 * An unknown layout, tag or id gives null or 0, never an exception.
 */
package android.databinding;

/**
 * The mapper the data-binding compiler generates for this app (written here by hand in that form):
 * DataBindingUtil builds one and asks it for the binding class of each binding layout.
 */
class DataBinderMapper  {
    final static int TARGET_MIN_SDK = 16;
    public DataBinderMapper() {
    }
    /**
     * Only activity_user_info has a binding, so any other layout id falls through to null and
     * callers must treat null as "not a binding layout".
     */
    public android.databinding.ViewDataBinding getDataBinder(android.databinding.DataBindingComponent bindingComponent, android.view.View view, int layoutId) {
        switch(layoutId) {
                case com.bravario.shipping.R.layout.activity_user_info:
                    return com.bravario.shipping.userinfo.ActivityUserInfoBinding.bind(view, bindingComponent);
        }
        return null;
    }
    /**
     * No layout here is bound from several root views, so this variant always returns null.
     */
    android.databinding.ViewDataBinding getDataBinder(android.databinding.DataBindingComponent bindingComponent, android.view.View[] views, int layoutId) {
        switch(layoutId) {
        }
        return null;
    }
    int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // The switch on hashCode only narrows the choice, and equals then confirms it, because
        // different strings can share a hash; a null tag has already returned 0.
        final int code = tag.hashCode();
        switch(code) {
            case -325383064: {
                if(tag.equals("layout/activity_user_info_0")) {
                    return com.bravario.shipping.R.layout.activity_user_info;
                }
                break;
            }
        }
        return 0;
    }
    String convertBrIdToString(int id) {
        // Index 0 is "_all" and 1 is "user", so any id outside 0..1 gives null instead of an
        // ArrayIndexOutOfBoundsException.
        if (id < 0 || id >= InnerBrLookup.sKeys.length) {
            return null;
        }
        return InnerBrLookup.sKeys[id];
    }
    private static class InnerBrLookup {
        static String[] sKeys = new String[]{
            "_all"
            ,"user"};
    }
}
