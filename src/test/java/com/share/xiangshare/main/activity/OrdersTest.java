/*
 * Checks the order list, favourite goods and points log screens against orders and points placed
 * on the backend as the shop would place them. setUp skips user id 1, logs in, gives the user a
 * default address with id 1 and 2000 points, and clears GoodInfoAct's static dialog. The helpers
 * come from ShopTest. buy() posts an order through the app's own HTTP client, so the screens find
 * it as they would after a real checkout.
 */
package com.share.xiangshare.main.activity;

import static com.share.xiangshare.main.activity.ShopTest.address;
import static com.share.xiangshare.TestServer.click;
import static com.share.xiangshare.main.activity.ShopTest.open;
import static com.share.xiangshare.main.activity.ShopTest.row;
import static com.share.xiangshare.main.activity.ShopTest.toast;
import static com.share.xiangshare.main.activity.ShopTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.share.xiangshare.R;
import com.share.xiangshare.TestServer;
import com.share.xiangshare.backend.Backend;
import com.share.xiangshare.backend.ShopRoutes;
import com.share.xiangshare.backend.User;
import com.share.xiangshare.main.fragment.Order_Frament_Item;
import com.share.xiangshare.reqbean.ReqBuyBean;
import com.share.xiangshare.retfor.requestcom.HttpRequestClient;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Orders, favourite goods and the points log, as the shop left them. */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest {
    private Backend backend;
    private User user;

    @Before
    public void setUp() {
        backend = TestServer.start();
        backend.nextId("user"); // user 1 is someone else
        user = TestServer.login(backend);
        address(user, 1, "张三", true);
        user.point = 2000;
        // guizedialog is static, so a dialog left by an earlier test would outlive its activity.
        // Clearing it gives each test a fresh one.
        GoodInfoAct.guizedialog = null;
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** Buys count 帆布袋 (50 points each) as QueRenOrderAct does. */
    private void buy(int count) {
        // The order is for goods 2 with sku 201, using address 1 from setUp. blockingFirst waits
        // for the reply, and code 0 means success. Example: buy(2) costs 2 × 50 = 100 points.
        ReqBuyBean b = new ReqBuyBean();
        b.setGoodsId(2);
        b.setSkuId(201);
        b.setCount(count);
        b.setAddrId(1);
        b.setUserId(user.id);
        assertEquals(0, HttpRequestClient.getInstance().getHttpRequestUtils().BuyGood(b).blockingFirst().getCode());
    }

    /**
     * Finds a tab's fragment by the title stored in its arguments. A fragment without arguments
     * throws a NullPointerException, and no match fails with the title as the message.
     */
    private static Order_Frament_Item fragment(MyOrderListAct a, String title) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (title.equals(f.getArguments().getString(Order_Frament_Item.BUNDLE_TITLE))) return (Order_Frament_Item) f;
        }
        throw new AssertionError(title);
    }

    @Test
    public void boughtOrderShowsToShipNotDoneAndOpensWithItsAddress() {
        buy(2);
        // The postion extra is passed as the screen reads it. The to-ship tab is then found by its
        // title, not by position.
        MyOrderListAct a = open(MyOrderListAct.class, new Intent().putExtra("postion", 1));
        RecyclerView toShip = fragment(a, "待发货").frag_item_listView;
        waitFor(() -> toShip.getAdapter() != null);
        assertEquals(2, toShip.getAdapter().getItemCount()); // the order and the footer
        View order = row(toShip, 0);
        assertEquals("待发货", ((TextView) order.findViewById(R.id.orderstate)).getText().toString());
        // Two bags at 50 points each show as 100 points.
        assertEquals("100积分", ((TextView) order.findViewById(R.id.alljfen)).getText().toString());

        ((ViewPager) a.findViewById(R.id.videpager)).setCurrentItem(3);
        // Paging to index 3 makes the ViewPager create the done tab's view. That view loads, finds
        // no done orders, shows the hint and hides the list.
        View done = fragment(a, "已完成").getView();
        waitFor(() -> done.findViewById(R.id.centertishi).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, done.findViewById(R.id.frag_item_listView).getVisibility());

        // Tapping the order row opens its detail, which shows the address name from setUp and the
        // same state. Copying puts the backend's orderSn on the clipboard.
        click(order);
        OrderItemInfoAct info = open(OrderItemInfoAct.class, shadowOf(a).getNextStartedActivity());
        waitFor(() -> "张三".equals(info.franme.getText().toString()));
        assertEquals("待发货", info.state.getText().toString());
        click(info.copyorder);
        assertTrue(toast("订单号已复制成功"));
        ClipboardManager cm = (ClipboardManager) info.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(user.orders.get(0).get("orderSn").getAsString(), cm.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void allOrdersLoadTenThenTheRestAtTheEnd() {
        // Twelve one-bag orders are placed. The first page shows 10 orders plus the footer, 11
        // items. Reaching position 10 loads the last 2, giving 12 plus the footer, 13.
        for (int i = 0; i < 12; i++) buy(1);
        MyOrderListAct a = open(MyOrderListAct.class, new Intent());
        RecyclerView all = fragment(a, "全部").frag_item_listView;
        waitFor(() -> all.getAdapter() != null);
        assertEquals(11, all.getAdapter().getItemCount());
        all.smoothScrollToPosition(10);
        // Idling the main looper for three seconds lets the smooth scroll and any delayed
        // load-more run before polling.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        waitFor(() -> all.getAdapter().getItemCount() == 13);
    }

    @Test
    public void favouriteSetInTheGoodListsAndOpensIt() {
        // With no favourites, the screen shows nodata once its adapter is set.
        MyGoodShouCangAct empty = open(MyGoodShouCangAct.class, new Intent());
        waitFor(() -> empty.listview.getAdapter() != null);
        assertEquals(View.VISIBLE, empty.nodata.getVisibility());

        // Good 1 is collected from its product screen. The list then shows it with the name passed
        // to good() and its 100-point price, and a tap starts the product screen with itemid 1.
        GoodInfoAct g = ShopTest.good(1);
        click(g.soucang);
        waitFor(() -> "已收藏".equals(g.soucang.getText().toString()));
        MyGoodShouCangAct m = open(MyGoodShouCangAct.class, new Intent());
        waitFor(() -> m.listview.getAdapter() != null);
        View fav = row(m.listview, 0);
        assertEquals("保温杯", ((TextView) fav.findViewById(R.id.itemname)).getText().toString());
        assertEquals("100积分", ((TextView) fav.findViewById(R.id.pricetex)).getText().toString());
        click(fav);
        assertEquals("1", shadowOf(m).getNextStartedActivity().getStringExtra("itemid"));
    }

    @Test
    public void pointsLogShowsEarningAndPurchase() {
        ShopRoutes.points(user, "签到奖励", 30);
        buy(2);
        // The screen shows the jifen extra as passed: 2000 + 30 earned − 100 spent = 1930.
        MyJifenInfoAct j = open(MyJifenInfoAct.class, new Intent().putExtra("jifen", "" + user.point));
        assertEquals("1930", j.jifennum.getText().toString());
        waitFor(() -> j.listview.getAdapter() != null);
        // Rows are newest first: the purchase of two bags, −100, sits above the earlier +30
        // reward.
        View spent = row(j.listview, 0), earned = row(j.listview, 1);
        assertEquals("兑换帆布袋", ((TextView) spent.findViewById(R.id.itemname)).getText().toString());
        assertEquals("- 100", ((TextView) spent.findViewById(R.id.typetex)).getText().toString());
        assertEquals("+ 30", ((TextView) earned.findViewById(R.id.typetex)).getText().toString());
    }
}
