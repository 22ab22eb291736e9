/*
 * Search screen reached through the "/main/search" route that searches either orders by number or
 * goods by keyword, chosen by the integer extra SEARCHMODEL in the launching intent. initView sets
 * the mode, label and input type, then wires the back button and the keyboard search action. The
 * first search in a mode adds a result fragment to fl_searchview_root on the back stack and keeps
 * a reference to it; later searches call that fragment's search method instead of adding another.
 * The searchMode field is the state shared between setup and the search listener.
 */
package app.purchase.a571xz.com.myandroidframe.bussiness.search;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.purchase.a571xz.com.myandroidframe.R;
import app.purchase.a571xz.com.myandroidframe.base.BaseActivity;
import app.purchase.a571xz.com.myandroidframe.bussiness.main.fragment.MerchandiseGoodsFragment;
import app.purchase.a571xz.com.myandroidframe.bussiness.main.fragment.MyOrderFragment;
import app.purchase.a571xz.com.myandroidframe.network.ActivityNavigator;
import app.purchase.a571xz.com.myandroidframe.util.ActivityUtils;
import app.purchase.a571xz.com.myandroidframe.util.DialogUtils;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/main/search")
public class SearchViewActivity extends BaseActivity
{

    @BindView(R.id.im_searchview_back)
    ImageView im_searchview_back;

    @BindView(R.id.tv_searchview_tag)
    TextView tv_searchview_tag;

    @BindView(R.id.et_searchview_searchkey)
    EditText et_searchview_searchkey;
    /**
     * 0 means no mode: with a SEARCHMODEL other than 1 or 2, or none at all, a non-empty search
     * does nothing beyond hiding the keyboard.
     */
    private int searchMode = 0;
    /**
     * Stays null until the first search in its mode; after that it decides between adding a
     * fragment and reusing the existing one.
     */
    private MyOrderFragment orderFragment = null;
    private
    MerchandiseGoodsFragment goodsFragment = null;

    @Override
    protected int getLayoutId()
    {
        return R.layout.activity_searchview;
    }

    @Override
    public boolean shouldHideKeyboard()
    {
        return false;
    }

    @Override
    protected void initEvent()
    {

    }

    @Override
    protected void initView(Bundle savedInstanceState)
    {
        setTranslucentStatusBar();
        setLightStatusBar(true);

        Intent intent = getIntent();
        if (intent != null)
        {
            // getIntExtra falls back to -1 when the extra is absent, which matches neither mode,
            // so searchMode stays 0.
            if (intent.getIntExtra("SEARCHMODEL", -1) == 1)
            {
                searchMode = 1;
                tv_searchview_tag.setText(getString(R.string.search_ordernum));
                // Order numbers are numeric, so the keyboard is limited to digits; goods mode
                // keeps the layout's input type.
                et_searchview_searchkey.setInputType(InputType.TYPE_CLASS_NUMBER);
            }
            else if (intent.getIntExtra("SEARCHMODEL", -1) == 2)
            {
                searchMode = 2;
                tv_searchview_tag.setText(getString(R.string.search_goodsno));
            }
        }

        im_searchview_back.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                SearchViewActivity.this.finish();
                ActivityNavigator.applyBackTransition(SearchViewActivity.this);
            }
        });

        et_searchview_searchkey.setOnEditorActionListener(new TextView.OnEditorActionListener()
        {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
            {
                // Only the keyboard's search action is handled; other editor actions fall through
                // to the false return.
                if (actionId == EditorInfo.IME_ACTION_SEARCH)
                {
                    ActivityUtils.hideSoftInput(SearchViewActivity.this, et_searchview_searchkey);
                    // Whitespace-only input counts as empty, so a query such as "   " shows the
                    // prompt dialog instead of searching.
                    if (et_searchview_searchkey.getText().toString().trim().equals(""))
                    {
                        DialogUtils.showDialog("请填写搜索内容",
                                getSupportFragmentManager(),
                                3, null);
                    }
                    else
                    {
                        if (searchMode == 1)
                        {
                            try
                            {
                                if (orderFragment == null)
                                {
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("SEARCHMODEL", 1);
                                    // The trimmed text is parsed as a long, so " 00123 " is sent
                                    // as 123.
                                    bundle.putLong("KEYWORD", Long.valueOf(et_searchview_searchkey.getText().toString().trim()));
                                    orderFragment = MyOrderFragment.newInstance(bundle);
                                    FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                                    fragmentTransaction.add(R.id.fl_searchview_root, orderFragment, "MyOrderFragment");
                                    fragmentTransaction.addToBackStack(null);
                                    // commitAllowingStateLoss lets the transaction run even after
                                    // the activity's state is saved, at the cost of the change
                                    // being lost if that state is restored.
                                    fragmentTransaction.commitAllowingStateLoss();
                                }
                                else
                                {
                                    // The existing fragment is reused and searched again with the
                                    // new number rather than stacking a second one.
                                    orderFragment.searchOrders(Long.valueOf(et_searchview_searchkey.getText().toString().trim()));
                                }
                            }
                            catch (NumberFormatException e)
                            {
                                // An order number too long for a long matches no order.
                                DialogUtils.showDialog("请填写正确的订单号",
                                        getSupportFragmentManager(),
                                        3, null);
                            }
                        }
                        else if (searchMode == 2)
                        {
                            if (goodsFragment == null)
                            {
                                Bundle bundle = new Bundle();
                                bundle.putInt("SEARCHMODEL", 2);
                                // Goods keywords are passed untrimmed; only the emptiness check
                                // above trims.
                                bundle.putString("KEYWORD", et_searchview_searchkey.getText().toString());
                                goodsFragment = MerchandiseGoodsFragment.newInstance(bundle);
                                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                                fragmentTransaction.add(R.id.fl_searchview_root, goodsFragment, "MyOrderFragment");
                                fragmentTransaction.addToBackStack(null);
                                fragmentTransaction.commitAllowingStateLoss();
                            }
                            else
                            {
                                goodsFragment.search(et_searchview_searchkey.getText().toString());
                            }
                        }
                    }
                }
                // Returning false leaves the action unconsumed, so the system may still apply its
                // default handling.
                return false;
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState)
    {

    }

    @Override
    public void onViewResume()
    {

    }

    @Override
    public void onViewPause()
    {

    }

    @Override
    public boolean isTransparentStatusBar()
    {
        return false;
    }

    @Override
    public boolean isSwipeBackEnabled()
    {
        return true;
    }
}
