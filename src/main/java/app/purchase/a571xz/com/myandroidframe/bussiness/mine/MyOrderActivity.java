/*
 * Host screen that shows one fragment in my_order_fl, chosen by the integer extra "JUMPMODE": 1
 * shows the order list, 2 the goods fragment and 3 the message fragment. A missing extra or any
 * other value leaves the container empty. The fragment is added once, in initView; the data, event
 * and resume hooks do nothing. The status bar is translucent with light-mode icons, and this
 * screen reports that the navigation bar is hidden.
 */
package app.purchase.a571xz.com.myandroidframe.bussiness.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import app.purchase.a571xz.com.myandroidframe.R;
import app.purchase.a571xz.com.myandroidframe.base.BaseActivity;
import app.purchase.a571xz.com.myandroidframe.bussiness.main.fragment.MerchandiseGoodsFragment;
import app.purchase.a571xz.com.myandroidframe.bussiness.main.fragment.MessageFragment;
import app.purchase.a571xz.com.myandroidframe.bussiness.main.fragment.MyOrderFragment;

import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/mine/myOrder")
public class MyOrderActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_order;
    }

    @Override
    public boolean isStatusBarTransparent() {
        return false;
    }

    @Override
    public boolean isNavigationBarHidden() {
        // Unlike the other screens in this package, this one returns true.
        return true;
    }
    @Override
    protected void initView(Bundle savedInstanceState) {
        setTranslucentStatusBar();

        setLightStatusBar(true);
        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra reads as -1 and goes to default, so nothing is added.
            int jumpMode = intent.getIntExtra("JUMPMODE", -1);
            switch (jumpMode) {//1表示订单 2 表示具体的产品信息
                case 1:
                    // Each fragment gets an empty Bundle, so none of them receives arguments from
                    // this activity's intent.
                    MyOrderFragment orderFragment = MyOrderFragment.newInstance(new Bundle());
                    FragmentTransaction transaction= getSupportFragmentManager().beginTransaction();
                    transaction.add(R.id.my_order_fl, orderFragment, "MyOrderFragment");
                    // Because the add is on the back stack, the first back press removes the
                    // fragment and leaves an empty container; a second back press leaves the
                    // activity.
                    transaction.addToBackStack(null);
                    // commitAllowingStateLoss does not throw if the state has already been saved,
                    // but the add can be lost if the activity is restored.
                    transaction.commitAllowingStateLoss();
                    break;
                case 2:
                    MerchandiseGoodsFragment goodsFragment = MerchandiseGoodsFragment.newInstance(new Bundle());
                    FragmentTransaction goodsTransaction= getSupportFragmentManager().beginTransaction();
                    goodsTransaction.add(R.id.my_order_fl, goodsFragment, "MerchandiseGoodsFragment");
                    goodsTransaction.addToBackStack(null);
                    goodsTransaction.commitAllowingStateLoss();
                    break;
                case 3:
                    MessageFragment messageFragment = MessageFragment.newInstance(new Bundle());
                    FragmentTransaction messageTransaction= getSupportFragmentManager().beginTransaction();
                    // This tag is the same one case 1 uses.
                    messageTransaction.add(R.id.my_order_fl, messageFragment, "MyOrderFragment");
                    messageTransaction.addToBackStack(null);
                    messageTransaction.commitAllowingStateLoss();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public boolean shouldHideKeyboard() {
        return false;
    }

    @Override
    public void onViewResume() {

    }

    @Override
    public void onViewPause() {

    }
    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    protected void initEvent() {
    }



}
