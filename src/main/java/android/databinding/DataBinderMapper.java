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
 * for the binding class of a layout, by layout id or by the "layout/name_0" tag on its root.
 */
class DataBinderMapper {
    /** The manifest's minSdkVersion; from 14 on the bindings keep themselves in a view tag id. */
    final static int TARGET_MIN_SDK = 19;

    public DataBinderMapper() {
    }

    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        switch (layoutId) {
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
            case R.layout.item_myorderlist_attr:
                return MyOrderListAttrBinding.bind(view, bindingComponent);
        }
        return null;
    }

    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // Only a layout with a <merge> root binds several views, and the app has none.
        return null;
    }

    int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        switch (tag) {
            case "layout/fragment_first_bind_mobile_0":
                return R.layout.fragment_first_bind_mobile;
            case "layout/fragment_forget_password_0":
                return R.layout.fragment_forget_password;
            case "layout/fragment_login_0":
                return R.layout.fragment_login;
            case "layout/fragment_merchandise_goods_0":
                return R.layout.fragment_merchandise_goods;
            case "layout/fragment_message_0":
                return R.layout.fragment_message;
            case "layout/fragment_my_order_0":
                return R.layout.fragment_my_order;
            case "layout/fragment_my_settings_0":
                return R.layout.fragment_my_settings;
            case "layout/fragment_searchresltforzixun_0":
                return R.layout.fragment_searchresltforzixun;
            case "layout/fragment_setting_new_password_0":
                return R.layout.fragment_setting_new_password;
            case "layout/fragment_taobaoblogin_0":
                return R.layout.fragment_taobaoblogin;
            case "layout/fragment_tel_validate_login_0":
                return R.layout.fragment_tel_validate_login;
            case "layout/fragment_zixun_0":
                return R.layout.fragment_zixun;
            case "layout/fragment_zi_xun_information_0":
                return R.layout.fragment_zi_xun_information;
            case "layout/item_myorderlist_attr_0":
                return R.layout.item_myorderlist_attr;
        }
        return 0;
    }

    String convertBrIdToString(int id) {
        if (id < 0 || id >= InnerBrLookup.sKeys.length) {
            return null;
        }
        return InnerBrLookup.sKeys[id];
    }

    private static class InnerBrLookup {
        // Indexed by the BR ids; 1 and 10 name nothing.
        static String[] sKeys = new String[]{
                "_all",
                null,
                "code",
                "color",
                "skus",
                "haveTakeGoodsNum",
                "presenter",
                "phone",
                "num",
                "password",
                null,
                "size",
                "viewModel",
                "username"};
    }
}
