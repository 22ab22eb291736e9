/*
 * Checks that the mine tab's order, goods and message entries each open MyOrderActivity. Each must
 * pass JUMPMODE 1, 2 or 3 and show the matching list fragment and title. Each list must fill with
 * the expected number of rows from the server. The five arrays are parallel and indexed by the
 * loop counter. Between entries the list's back arrow must return to the same main activity.
 */
package app.purchase.a571xz.com.myandroidframe.bussiness.mine;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.Rule;
import org.robolectric.RobolectricTestRunner;

import app.purchase.a571xz.com.myandroidframe.Phone;
import app.purchase.a571xz.com.myandroidframe.R;
import app.purchase.a571xz.com.myandroidframe.bussiness.main.fragment.MerchandiseGoodsFragment;
import app.purchase.a571xz.com.myandroidframe.bussiness.main.fragment.MessageFragment;
import app.purchase.a571xz.com.myandroidframe.bussiness.main.fragment.MyOrderFragment;
import app.purchase.a571xz.com.myandroidframe.server.SellerServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MyOrderActivityTest {
    @Rule
    public final Phone phone = new Phone();

    @Test
    public void mineTabOpensEachOfTheThreeLists() {
        SellerServer server = Phone.server();
        Phone.loggedIn(server, "seller01");
        View mine = MineTabTest.openMineTab(phone, server);
        // Remembered so each return via the back arrow can be checked against the same instance.
        Activity main = phone.top();
        int[] entries = {R.id.my_order_msmf, R.id.merchandise_goods_msmf, R.id.message_msmf};
        Class<?>[] lists = {MyOrderFragment.class, MerchandiseGoodsFragment.class, MessageFragment.class};
        int[] listIds = {R.id.rv_myorder_list, R.id.rv_merchandisegoods_list, R.id.rv_message_list};
        String[] titles = {"我的订单", "代发商品", "消息"};
        // Expected adapter item counts once each list has loaded.
        int[] rows = {21, 21, 9};
        for (int i = 0; i < 3; i++) {
            // The first pass already starts on the main screen, so only later passes go back.
            if (i > 0) {
                phone.top().findViewById(R.id.titlebar_left_image).performClick(); // the list's back arrow
                assertTrue(phone.settle() == main);
            }
            mine.findViewById(entries[i]).performClick();
            MyOrderActivity opened = (MyOrderActivity) phone.settle();
            // JUMPMODE is i + 1: orders 1, goods 2, messages 3.
            assertEquals(i + 1, opened.getIntent().getIntExtra("JUMPMODE", -1));
            Fragment list = opened.getSupportFragmentManager().findFragmentById(R.id.my_order_fl);
            assertTrue(lists[i].isInstance(list));
            assertEquals(titles[i], ((TextView) list.getView().findViewById(R.id.titlebar_center_textview)).getText().toString());
            RecyclerView rv = list.getView().findViewById(listIds[i]);
            // Copied into a local because the lambda below needs an effectively final value, which
            // the array element read by i is not.
            int expected = rows[i];
            phone.waitUntil(() -> rv.getAdapter().getItemCount() == expected);
        }
    }
}
