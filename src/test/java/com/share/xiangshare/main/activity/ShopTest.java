/*
 * Walks the points shop screens end to end under Robolectric: product page and spec dialog, cart,
 * order confirmation, success page, and the address list and editor. Each test starts a backend,
 * skips user id 1, logs in, and clears the static dialogs on GoodInfoAct and AddMyAddressAct so
 * none leaks from an earlier test. Tests seed the backend's User (addresses, cart, points) or shop
 * data directly and drive the screens by clicks. Each next screen is built from the intent the
 * previous one started, and results are read back from the backend's User and shop data.
 */
package com.share.xiangshare.main.activity;

import static com.share.xiangshare.TestServer.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.share.xiangshare.R;
import com.share.xiangshare.TestServer;
import com.share.xiangshare.backend.Backend;
import com.share.xiangshare.backend.User;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The points shop through its screens: product, cart, order confirmation, addresses. */
@RunWith(RobolectricTestRunner.class)
public class ShopTest {
    private Backend backend;
    private User user;

    @Before
    public void setUp() {
        backend = TestServer.start();
        backend.nextId("user"); // user 1 is someone else
        user = TestServer.login(backend);
        // Both dialogs are static fields, so without this reset a dialog built for an earlier
        // test's activity could be shown again.
        GoodInfoAct.guizedialog = null;
        AddMyAddressAct.prodialog = null;
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * setClass fills in the component, so a bare Intent and one captured from startActivity both
     * build the requested activity with their extras kept.
     */
    static <T extends Activity> T open(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent.setClass(RuntimeEnvironment.getApplication(), cls)).setup().get();
    }

    /**
     * Short name for TestServer.waitFor, shared with OrdersTest through a static import.
     */
    static void waitFor(BooleanSupplier done) {
        TestServer.waitFor(done);
    }

    /**
     * Compares with the latest toast only, so an earlier toast with the same text is not seen once
     * another toast has shown.
     */
    static boolean toast(String text) {
        return text.equals(ShadowToast.getTextOfLatestToast());
    }

    /** Row i of a list, laid out. */
    static View row(RecyclerView list, int i) {
        // A RecyclerView creates view holders only when laid out, so measuring 1080 wide and up to
        // 5000 high, then laying out, gives rows to find. A row beyond that height has no holder,
        // and the call below then throws a NullPointerException.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    static JsonObject address(User u, int id, String name, boolean moren) {
        // Province, city and district ids and names are fixed; only the id, the name and the
        // default flag vary.
        JsonObject a = new Gson().fromJson("{provinceId:440000,provinceName:'广东省',cityId:440300,cityName:'深圳市',"
                + "districtId:440305,districtName:'南山区',address:'科技园1号',phone:'13800000000',addressPhone:'13800000000'}", JsonObject.class);
        a.addProperty("id", id);
        a.addProperty("userName", name);
        // moren sets both the default flag and its label, which is empty for a non-default
        // address.
        a.addProperty("tacitlyApprove", moren);
        a.addProperty("tacitlyName", moren ? "默认" : "");
        u.addresses.add(a);
        return a;
    }

    /**
     * Adds a cart row for the given goods and sku straight to the backend user, and returns it for
     * later edits.
     */
    static JsonObject cartRow(User u, int id, int goodsId, int skuId, int count) {
        JsonObject r = new JsonObject();
        r.addProperty("id", id);
        r.addProperty("goodsId", goodsId);
        r.addProperty("skuId", skuId);
        r.addProperty("count", count);
        u.cart.add(r);
        return r;
    }

    static GoodInfoAct good(int id) {
        // The price text is empty until the product loads, so its first non-empty value marks the
        // load as done.
        GoodInfoAct a = open(GoodInfoAct.class, new Intent().putExtra("itemid", "" + id).putExtra("itemname", "保温杯").putExtra("miaosu", "长效保温"));
        waitFor(() -> a.jifennum.getText().length() > 0);
        return a;
    }

    /** Taps value `value` of spec group `group` in the open spec dialog. */
    static void spec(Dialog d, int group, int value) {
        // Each spec group is a row of guizelist whose attrlay holds one child view per value, so
        // value indexes that layout's children.
        ViewGroup values = row(d.findViewById(R.id.guizelist), group).findViewById(R.id.attrlay);
        click(values.getChildAt(value));
    }

    /**
     * Looks up a sku among the first goods' subGoods in the backend shop data and returns null if
     * it is absent. Tests read soldQty from it or set it to change stock.
     */
    JsonObject sub(int skuId) {
        for (Object o : backend.data("shop").getAsJsonArray("goods").get(0).getAsJsonObject().getAsJsonArray("subGoods")) {
            JsonObject s = (JsonObject) o;
            if (s.get("skuId").getAsInt() == skuId) return s;
        }
        return null;
    }

    @Test
    public void goodShowsSpecsCollectsAndAddsToCart() {
        GoodInfoAct a = good(1);
        assertEquals("100积分", a.jifennum.getText().toString());
        assertEquals("1/2", a.imgtishitx.getText().toString());

        // The collect button toggles. The first tap stores goods 1 in favouriteGoods and the
        // second removes it, each confirmed by the button label.
        click(a.soucang);
        waitFor(() -> "已收藏".equals(a.soucang.getText().toString()));
        assertEquals(1, (int) user.favouriteGoods.get(0));
        click(a.soucang);
        waitFor(() -> "收藏".equals(a.soucang.getText().toString()));
        assertTrue(user.favouriteGoods.isEmpty());

        click(a.addtocar);
        Dialog d = ShadowDialog.getLatestDialog();
        TextView tishi = d.findViewById(R.id.tishitex), num = d.findViewById(R.id.buynumtex);
        // The second value of each group makes a combination with no sku, so the hint says so and
        // the add button is refused.
        spec(d, 0, 1);
        spec(d, 1, 1);
        assertEquals("蓝色,500ml, 该规格商品不存在", tishi.getText().toString());
        click(d.findViewById(R.id.add));
        assertTrue(toast("请检查选择的商品参数是否正确"));

        spec(d, 0, 0);
        spec(d, 1, 0); // 红色,350ml: 10 in stock, 7 sold
        // The dialog shows stock 10, but the limit is 10 − 7 = 3. Taps take the count from 1 to 2
        // and then 3, and the third tap is refused with the stock toast.
        assertEquals("库存:10", ((TextView) d.findViewById(R.id.kucuntex)).getText().toString());
        for (int i = 0; i < 3; i++) click(d.findViewById(R.id.add));
        assertEquals("3", num.getText().toString());
        assertTrue(toast("购买数不得大于当前库存"));
        click(d.findViewById(R.id.addtocar));
        waitFor(() -> toast("添加到购物车成功"));
        // The cart row stores the chosen sku and the count of 3.
        assertEquals(101, user.cart.get(0).get("skuId").getAsInt());
        assertEquals(3, user.cart.get(0).get("count").getAsInt());
    }

    @Test
    public void productLeftByTheBackKeyLeavesNoSpecDialogToTheNext() {
        // Built through a controller so the activity can be taken through pause, stop and destroy
        // after the back key.
        ActivityController<GoodInfoAct> first = Robolectric.buildActivity(GoodInfoAct.class, new Intent(RuntimeEnvironment.getApplication(),
                GoodInfoAct.class).putExtra("itemid", "1").putExtra("itemname", "保温杯")).setup();
        waitFor(() -> first.get().jifennum.getText().length() > 0);
        click(first.get().addtocar);
        ShadowDialog.getLatestDialog().dismiss();
        first.get().onBackPressed();
        first.pause().stop().destroy();

        // The next product must build its own dialog; a leftover static one would still show the
        // first product's name.
        GoodInfoAct next = open(GoodInfoAct.class, new Intent().putExtra("itemid", "2").putExtra("itemname", "帆布袋"));
        waitFor(() -> next.jifennum.getText().length() > 0);
        click(next.addtocar);
        assertEquals("帆布袋", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.itemname)).getText().toString());
    }

    @Test
    public void buyingTakesCountTimesPriceAndIsRefusedWhenPointsAreShort() {
        address(user, 1, "张三", true);
        address(user, 2, "李四", false);
        // 200 points against an order of 2 × 120 = 240, so the first submit must fail.
        user.point = 200;
        GoodInfoAct a = good(1);
        click(a.findViewById(R.id.buynow));
        Dialog d = ShadowDialog.getLatestDialog();
        spec(d, 0, 0);
        spec(d, 1, 1); // 红色,500ml at 120
        click(d.findViewById(R.id.add));
        click(d.findViewById(R.id.buynow));
        QueRenOrderAct q = open(QueRenOrderAct.class, shadowOf(a).getNextStartedActivity());
        waitFor(() -> "张三".equals(q.franme.getText().toString()));
        // The default address fills in on open, and the total is count × price shown with one
        // decimal.
        assertEquals("240.0积分", q.bomallprice.getText().toString());

        // another address, picked in MyAddressAct
        click(q.findViewById(R.id.changeadd));
        // changeadd starts MyAddressAct for a result, and the tapped row's result is handed back
        // to the order screen by hand through receiveResult.
        Intent pick = shadowOf(q).getNextStartedActivity();
        MyAddressAct m = open(MyAddressAct.class, pick);
        waitFor(() -> m.addlist.getAdapter() != null);
        click(row(m.addlist, 1));
        shadowOf(q).receiveResult(pick, shadowOf(m).getResultCode(), shadowOf(m).getResultIntent());
        assertEquals("李四", q.franme.getText().toString());

        click(q.suborderbtn);
        // The refusal leaves points, orders and screens as they were.
        waitFor(() -> toast("服务器异常"));
        assertNull(shadowOf(q).getNextStartedActivity());
        assertEquals(200, user.point);
        assertTrue(user.orders.isEmpty());

        // With 300 points the order goes through. 300 − 240 = 60 points are left, the order
        // records 240 and address 2, and sku 102's soldQty rises to 2.
        user.point = 300;
        click(q.suborderbtn);
        waitFor(() -> shadowOf(q).peekNextStartedActivity() != null);
        BuySuceseeAct s = open(BuySuceseeAct.class, shadowOf(q).getNextStartedActivity());
        assertEquals("消耗积分240", s.jifen.getText().toString());
        assertEquals(60, user.point);
        assertEquals(240, user.orders.get(0).get("totalIntegral").getAsInt());
        assertEquals(2, user.orders.get(0).get("addrId").getAsInt());
        assertEquals(2, sub(102).get("soldQty").getAsInt());
    }

    @Test
    public void cartTotalsCheckedRowsAndDeletesThemAll() {
        // Row 1 is one unit of goods 1 at 100, and row 2 is two units of goods 2 at 50. With all
        // checked, the total is 100 + 100 = 200 over 2 rows.
        cartRow(user, 1, 1, 101, 1);
        cartRow(user, 2, 2, 201, 2);
        CarAct c = open(CarAct.class, new Intent());
        waitFor(() -> c.recyclerviewCar.getAdapter() != null);
        click(c.allcheck);
        assertEquals("200积分", c.lastprice.getText().toString());
        assertEquals("下单(2)", c.gopaynow.getText().toString());
        // Raising row 0 to 2 and lowering row 1 to 1 gives 200 + 50 = 250. A further decrease
        // below 1 is refused.
        click(row(c.recyclerviewCar, 0).findViewById(R.id.addbtn));
        click(row(c.recyclerviewCar, 1).findViewById(R.id.downbtn));
        assertEquals("250积分", c.lastprice.getText().toString());
        click(row(c.recyclerviewCar, 1).findViewById(R.id.downbtn));
        assertTrue(toast("数量不能小于1"));

        // rigtex switches to edit mode and shows bianjilay. Delete, with the dialog confirmation,
        // removes every checked row on the backend, and the screen then shows noorder.
        click(c.rigtex);
        assertEquals(View.VISIBLE, c.bianjilay.getVisibility());
        click(c.delbtn);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.yes));
        waitFor(() -> c.noorder.getVisibility() == View.VISIBLE);
        assertTrue(toast("删除成功"));
        assertTrue(user.cart.isEmpty());
        // With nothing left checked, delete is refused.
        click(c.delbtn);
        assertTrue(toast("请先选择商品"));
    }

    @Test
    public void cartCheckoutBuysTheCheckedRows() {
        address(user, 1, "张三", true);
        user.point = 1000;
        cartRow(user, 1, 1, 101, 1);
        cartRow(user, 2, 2, 201, 2);
        CarAct c = open(CarAct.class, new Intent());
        waitFor(() -> c.recyclerviewCar.getAdapter() != null);
        // Checkout with nothing checked is refused. Only row 1, two bags for 100 points, is
        // checked next.
        click(c.gopaynow);
        assertTrue(toast("请先选择商品"));
        click(row(c.recyclerviewCar, 1).findViewById(R.id.itemcheck));
        click(c.gopaynow);
        QueRenCarOrderAct q = open(QueRenCarOrderAct.class, shadowOf(c).getNextStartedActivity());
        waitFor(() -> "张三".equals(q.franme.getText().toString()));
        assertEquals("100积分", q.bomallprice.getText().toString());
        click(q.suborderbtn);
        waitFor(() -> shadowOf(q).peekNextStartedActivity() != null);
        BuySuceseeAct s = open(BuySuceseeAct.class, shadowOf(q).getNextStartedActivity());
        assertEquals("消耗积分100", s.jifen.getText().toString());
        // 1000 − 100 = 900 points. The unchecked sku 101 row stays in the cart, and the order
        // lists the bags by name.
        assertEquals(900, user.point);
        assertEquals(1, user.cart.size());
        assertEquals(101, user.cart.get(0).get("skuId").getAsInt());
        assertEquals("帆布袋", user.orders.get(0).getAsJsonArray("cartVoList").get(0).getAsJsonObject().get("goodsName").getAsString());
    }

    @Test
    public void addressIsCheckedAddedAndEdited() {
        MyAddressAct m = open(MyAddressAct.class, new Intent());
        waitFor(() -> m.addlist.getAdapter() != null);
        assertEquals(View.VISIBLE, m.noaddress.getVisibility());
        click(m.findViewById(R.id.addaddressbtn));
        ActivityController<AddMyAddressAct> added = Robolectric.buildActivity(AddMyAddressAct.class, shadowOf(m).getNextStartedActivity()).setup();
        AddMyAddressAct a = added.get();
        // Each save is refused with the next missing field's message, and then that field is
        // filled. The checks thus run receiver, phone, detail, then region, which has no text
        // field and is checked last.
        String[] refusals = {"请填写收货人", "请填写收货人手机号", "请填写收货详细地址", "请选择省份地区"};
        TextView[] fields = {a.shouhuoren, a.teltex, a.xiangxiadd};
        String[] values = {"王五", "13900000000", "科技园2号"};
        for (int i = 0; i < refusals.length; i++) {
            click(a.baocun);
            assertTrue(refusals[i], toast(refusals[i]));
            if (i < fields.length) fields[i].setText(values[i]);
        }
        // The region table loads asynchronously into proViceBean, and the picker needs it.
        waitFor(() -> a.proViceBean != null);
        click(a.qutex);
        Dialog d = ShadowDialog.getLatestDialog();
        click(row(d.findViewById(R.id.procelist), 1)); // 广东省
        click(row(d.findViewById(R.id.shilist), 1)); // 深圳市
        click(row(d.findViewById(R.id.qulist), 0)); // 南山区
        click(d.findViewById(R.id.surebtn));
        assertEquals("广东省 深圳市 南山区", a.qutex.getText().toString());
        // Ticking morencheck saves the address as default, stored with its label.
        click(a.morencheck);
        click(a.baocun);
        waitFor(a::isFinishing);
        assertTrue(toast("添加成功"));
        assertEquals("南山区", user.addresses.get(0).get("districtName").getAsString());
        assertEquals("默认", user.addresses.get(0).get("tacitlyName").getAsString());
        added.pause().stop().destroy();

        // a second new address gets its own region picker
        click(m.findViewById(R.id.addaddressbtn));
        AddMyAddressAct second = open(AddMyAddressAct.class, shadowOf(m).getNextStartedActivity());
        waitFor(() -> second.proViceBean != null);
        click(second.qutex);
        Dialog d2 = ShadowDialog.getLatestDialog();
        click(row(d2.findViewById(R.id.procelist), 1));
        click(d2.findViewById(R.id.surebtn));
        assertTrue(second.qutex.getText().toString().startsWith("广东省"));

        MyAddressAct m2 = open(MyAddressAct.class, new Intent());
        waitFor(() -> m2.addlist.getAdapter() != null && m2.addlist.getAdapter().getItemCount() == 1);
        // bianjilay on a row opens the editor for that address. Saving updates it in place, so one
        // address remains and keeps its old city.
        click(row(m2.addlist, 0).findViewById(R.id.bianjilay));
        AddMyAddressAct e = open(AddMyAddressAct.class, shadowOf(m2).getNextStartedActivity());
        assertEquals("编辑收货地址", e.itemtitle.getText().toString());
        e.shouhuoren.setText("王六");
        click(e.baocun);
        waitFor(e::isFinishing);
        assertTrue(toast("编辑成功"));
        assertEquals(1, user.addresses.size());
        assertEquals("王六", user.addresses.get(0).get("userName").getAsString());
        assertEquals("深圳市", user.addresses.get(0).get("cityName").getAsString());
    }

    @Test
    public void specCountIsCheckedAgainstWhatIsLeft() {
        address(user, 1, "张三", true);
        // Five units of sku 103 are marked sold before the product loads.
        sub(103).addProperty("soldQty", 5);
        GoodInfoAct a = good(1);
        click(a.findViewById(R.id.buynow));
        Dialog d = ShadowDialog.getLatestDialog();
        spec(d, 0, 0);
        spec(d, 1, 1); // 红色,500ml: 20 left
        // Four taps raise the count to 5, within the 20 left. Switching to a sku with 3 left keeps
        // the count at 5, so both cart and buy are refused and nothing starts.
        for (int i = 0; i < 4; i++) click(d.findViewById(R.id.add));
        spec(d, 1, 0); // 红色,350ml: 3 left, the count still 5
        click(d.findViewById(R.id.addtocar));
        assertTrue(toast("库存不足"));
        click(d.findViewById(R.id.buynow));
        assertNull(shadowOf(a).getNextStartedActivity());

        spec(d, 0, 1); // 蓝色,350ml: 5 in stock, 5 sold
        // On a sku with 5 − 5 = 0 left, buying is still refused even after lowering the count to
        // 1.
        for (int i = 0; i < 4; i++) click(d.findViewById(R.id.down));
        click(d.findViewById(R.id.buynow));
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void specDialogWaitsForTheProductAndTakesOneWithoutImages() {
        // Product 9 is not in the shop data, so loading fails with a server error and neither
        // button opens a dialog.
        GoodInfoAct gone = open(GoodInfoAct.class, new Intent().putExtra("itemid", "9").putExtra("itemname", "旧商品"));
        waitFor(() -> toast("服务器异常"));
        click(gone.addtocar);
        click(gone.findViewById(R.id.buynow));
        assertNull(ShadowDialog.getLatestDialog());

        // Product 2 with an empty images array must still load and open its dialog.
        backend.data("shop").getAsJsonArray("goods").get(1).getAsJsonObject().add("images", new JsonArray());
        GoodInfoAct bag = open(GoodInfoAct.class, new Intent().putExtra("itemid", "2").putExtra("itemname", "帆布袋"));
        waitFor(() -> bag.jifennum.getText().length() > 0);
        click(bag.addtocar);
        assertEquals("帆布袋", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.itemname)).getText().toString());
    }

    @Test
    public void regionPickedAgainDropsTheOldCityAndDistrict() {
        AddMyAddressAct a = open(AddMyAddressAct.class, new Intent());
        a.shouhuoren.setText("王五");
        a.teltex.setText("13900000000");
        a.xiangxiadd.setText("长安街1号");
        waitFor(() -> a.proViceBean != null);
        click(a.qutex);
        Dialog d = ShadowDialog.getLatestDialog();
        click(row(d.findViewById(R.id.procelist), 1)); // 广东省
        click(row(d.findViewById(R.id.shilist), 1)); // 深圳市
        click(row(d.findViewById(R.id.qulist), 0)); // 南山区
        // Choosing a province again clears the city and district picked under the old one.
        // Confirming then leaves no full region, and save is refused.
        click(row(d.findViewById(R.id.procelist), 0)); // 北京市 after all
        click(d.findViewById(R.id.surebtn));
        click(a.baocun);
        assertTrue(toast("请选择省份地区"));

        click(a.qutex);
        // Reopening uses the same dialog, still on the new province, whose first city and district
        // are then picked.
        click(row(d.findViewById(R.id.shilist), 0)); // 北京城区
        click(row(d.findViewById(R.id.qulist), 0)); // 东城区
        click(d.findViewById(R.id.surebtn));
        click(a.baocun);
        waitFor(a::isFinishing);
        assertEquals("北京城区", user.addresses.get(0).get("cityName").getAsString());
        assertEquals("东城区", user.addresses.get(0).get("districtName").getAsString());
    }

    @Test
    public void regionTableIsAskedForAgainAfterANetworkError() {
        // A backend that is started and then stopped gives a URL with nothing listening.
        // TestServer.SETTING points the app at it so the region load fails, and it is restored
        // before the retry.
        Backend down = Backend.start();
        down.stop();
        System.setProperty(TestServer.SETTING, down.url());
        AddMyAddressAct a = open(AddMyAddressAct.class, new Intent());
        waitFor(() -> toast("网络连接异常"));
        System.setProperty(TestServer.SETTING, backend.url());
        // A tap while the table is missing shows a wait toast and asks for the table again. Once
        // it has loaded, the next tap opens the picker.
        click(a.qutex);
        assertTrue(toast("请等待加载地区数据"));
        waitFor(() -> a.proViceBean != null);
        click(a.qutex);
        assertEquals(View.VISIBLE, ShadowDialog.getLatestDialog().findViewById(R.id.procelist).getVisibility());
    }

    /** From addlay of an order screen the user adds an address (张三) in MyAddressAct and picks it. */
    private static void addAndPickAddress(Activity order) {
        // addlay starts MyAddressAct for a result. The list is kept in a controller so it can be
        // paused and resumed, which makes it reload after the new address is saved.
        click(order.findViewById(R.id.addlay));
        Intent pick = shadowOf(order).getNextStartedActivity();
        ActivityController<MyAddressAct> list = Robolectric.buildActivity(MyAddressAct.class, pick).setup();
        MyAddressAct m = list.get();
        waitFor(() -> m.addlist.getAdapter() != null);
        click(m.findViewById(R.id.addaddressbtn));
        AddMyAddressAct a = open(AddMyAddressAct.class, shadowOf(m).getNextStartedActivity());
        a.shouhuoren.setText("张三");
        a.teltex.setText("13800000000");
        a.xiangxiadd.setText("科技园1号");
        waitFor(() -> a.proViceBean != null);
        click(a.qutex);
        Dialog d = ShadowDialog.getLatestDialog();
        click(row(d.findViewById(R.id.procelist), 1));
        click(row(d.findViewById(R.id.shilist), 1));
        click(row(d.findViewById(R.id.qulist), 0));
        click(d.findViewById(R.id.surebtn));
        click(a.baocun);
        waitFor(a::isFinishing);
        list.pause().resume();
        waitFor(() -> m.addlist.getAdapter().getItemCount() == 1);
        click(row(m.addlist, 0));
        // The picked row's result is handed back to the order screen by hand.
        shadowOf(order).receiveResult(pick, shadowOf(m).getResultCode(), shadowOf(m).getResultIntent());
    }

    @Test
    public void orderTakesAnAddressAddedFromItAndIsSentOnce() {
        // 100 points against 120 makes the first submit fail, after which the button must be
        // clickable again.
        user.point = 100;
        GoodInfoAct a = good(1);
        click(a.findViewById(R.id.buynow));
        Dialog d = ShadowDialog.getLatestDialog();
        spec(d, 0, 0);
        spec(d, 1, 1); // 红色,500ml at 120
        click(d.findViewById(R.id.buynow));
        QueRenOrderAct q = open(QueRenOrderAct.class, shadowOf(a).getNextStartedActivity());
        addAndPickAddress(q);
        assertEquals("张三", q.franme.getText().toString());

        click(q.suborderbtn);
        waitFor(() -> toast("服务器异常"));
        assertTrue(q.suborderbtn.isClickable());
        user.point = 300;
        click(q.suborderbtn);
        assertFalse(q.suborderbtn.isClickable()); // a second tap sends nothing while this one is under way
        waitFor(() -> shadowOf(q).peekNextStartedActivity() != null);
        assertEquals(1, user.orders.size());
        // Only one order exists despite the taps, and it carries the newly added address, id 1,
        // because the user had no address before.
        assertEquals(1, user.orders.get(0).get("addrId").getAsInt());
    }

    @Test
    public void cartOrderTakesAnAddressAddedFromItAndIsSentOnce() {
        user.point = 1000;
        // Two bags cost 100 points, well within the 1000 available.
        cartRow(user, 1, 2, 201, 2);
        CarAct c = open(CarAct.class, new Intent());
        waitFor(() -> c.recyclerviewCar.getAdapter() != null);
        click(c.allcheck);
        click(c.gopaynow);
        QueRenCarOrderAct q = open(QueRenCarOrderAct.class, shadowOf(c).getNextStartedActivity());
        addAndPickAddress(q);
        assertEquals("张三", q.franme.getText().toString());
        click(q.suborderbtn);
        assertFalse(q.suborderbtn.isClickable());
        waitFor(() -> shadowOf(q).peekNextStartedActivity() != null);
        assertEquals(1, user.orders.size());
        assertEquals(1, user.orders.get(0).get("addrId").getAsInt());
    }
}
