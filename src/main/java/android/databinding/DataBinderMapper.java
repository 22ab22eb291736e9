/*
 * Maps a layout resource id to the binding class for that layout. getDataBinder switches on the id
 * and hands the inflated root view and the component to that binding's static bind method.
 * Fourteen layouts are covered: thirteen fragment layouts and one list-item layout.
 * MyOrderListAttrBinding.bind, for one, checks the root view's layout tag and throws if it does
 * not match. No state is kept, so one instance can answer every lookup.
 */
package android.databinding;

import android.view.View;

import app.purchase.a571xz.com.myandroidframe.R;
import app.purchase.a571xz.com.myandroidframe.databinding.FragmentFirstBindMobileBinding;
import app.purchase.a571xz.com.myandroidframe.databinding.FragmentForgetPasswordBinding;
import app.purchase.a571xz.com.myandroidframe.databinding.LoginFragmentBinding;
import app.purchase.a571xz.com.myandroidframe.databinding.MerchandiseGoodsFragmentBinding;
import app.purchase.a571xz.com.myandroidframe.databinding.MessageFragmentBinding;
import app.purchase.a571xz.com.myandroidframe.databinding.MyOrderFragmentBinding;
import app.purchase.a571xz.com.myandroidframe.databinding.MyOrderListAttrBinding;
import app.purchase.a571xz.com.myandroidframe.databinding.MySettingsBinding;
import app.purchase.a571xz.com.myandroidframe.databinding.SearchResultBinding;
import app.purchase.a571xz.com.myandroidframe.databinding.SettingNewPasswordBinding;
import app.purchase.a571xz.com.myandroidframe.databinding.TaobaoLoginBinding;
import app.purchase.a571xz.com.myandroidframe.databinding.TelValidateLoginBinding;
import app.purchase.a571xz.com.myandroidframe.databinding.ZiXunBinding;
import app.purchase.a571xz.com.myandroidframe.databinding.ZiXunInformationBinding;

/**
 * What the data-binding compiler generates for this app, written by hand: DataBindingUtil asks it
 * for the binding class of a layout, by layout id.
 */
class DataBinderMapper {
    /** The manifest's minSdkVersion; from 14 on the bindings keep themselves in a view tag id. */
    final static int TARGET_MIN_SDK = 19;

    /**
     * Nothing to set up; all the work happens per call in getDataBinder.
     */
    public DataBinderMapper() {
    }

    /**
     * The result is a new binding whose views come from the given root view. The component is
     * passed through unchanged, and each binding keeps it for its own adapters.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        switch (layoutId) {
            // Switch cases must be compile-time constants, so this mapping depends on the R.layout
            // fields being constant ints.
            case R.layout.fragment_first_bind_mobile:
                return FragmentFirstBindMobileBinding.bind(view, bindingComponent);
            case R.layout.fragment_forget_password:
                return FragmentForgetPasswordBinding.bind(view, bindingComponent);
            case R.layout.fragment_login:
                return LoginFragmentBinding.bind(view, bindingComponent);
            case R.layout.fragment_merchandise_goods:
                return MerchandiseGoodsFragmentBinding.bind(view, bindingComponent);
            case R.layout.fragment_message:
                return MessageFragmentBinding.bind(view, bindingComponent);
            case R.layout.fragment_my_order:
                return MyOrderFragmentBinding.bind(view, bindingComponent);
            case R.layout.fragment_my_settings:
                return MySettingsBinding.bind(view, bindingComponent);
            case R.layout.fragment_searchresltforzixun:
                return SearchResultBinding.bind(view, bindingComponent);
            case R.layout.fragment_setting_new_password:
                return SettingNewPasswordBinding.bind(view, bindingComponent);
            case R.layout.fragment_taobaoblogin:
                return TaobaoLoginBinding.bind(view, bindingComponent);
            case R.layout.fragment_tel_validate_login:
                return TelValidateLoginBinding.bind(view, bindingComponent);
            case R.layout.fragment_zixun:
                return ZiXunBinding.bind(view, bindingComponent);
            case R.layout.fragment_zi_xun_information:
                return ZiXunInformationBinding.bind(view, bindingComponent);
            // The only item layout in the list; its binding shows one AppSellerSkus row of an
            // order.
            case R.layout.item_myorderlist_attr:
                return MyOrderListAttrBinding.bind(view, bindingComponent);
        }
        // Reached for any layout id not listed above, so callers get null rather than an exception
        // and must check for it.
        return null;
    }
}
