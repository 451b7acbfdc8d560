/*
 * Drives the letter-of-intent and waybill screens under Robolectric. Each test first builds its
 * starting point by posting to the server's API with the token/post/json helpers of
 * ServerTestBase. It then logs in as one role, taps through the activities, and checks both what
 * the screens show and what the server stored. The set-up helpers chain together: letter() returns
 * {cargo issue, ship issue, contract}, sign() takes the contract, and waybill() takes the contract
 * and returns a waybill code. The screen helpers poll with waitFor and settle, so that replies
 * from the server have landed before anything is asserted.
 */
package com.bravario.shipping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.SearchView;
import android.widget.Spinner;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.bravario.shipping.dh.entity.WaybillInfo;
import com.bravario.shipping.dh.error.DateUtils;
import com.bravario.shipping.dh.module.creat_waybill.CreatWaybillInfoActivity;
import com.bravario.shipping.dh.module.creat_waybill.EnterWaybillInfoActivity;
import com.bravario.shipping.dh.module.info_cargo.CargoinfoActivity;
import com.bravario.shipping.dh.module.info_eval.ShipOwnerEvalInfoActivity;
import com.bravario.shipping.dh.module.info_eval.ShipperEvalInfoActivity;
import com.bravario.shipping.dh.module.info_letter.LetterInfoActivity;
import com.bravario.shipping.dh.module.info_ship.ShipinfoActivity;
import com.bravario.shipping.dh.module.info_waybill.WaybillInfoActivity;
import com.bravario.shipping.dh.module.info_waybill.WaybillMapActivity;
import com.bravario.shipping.dh.module.main.MainActivity;
import com.bravario.shipping.dh.module.manage_order.ManageOrderActivity;
import com.bravario.shipping.dh.module.manage_waybill.ManageWaybillActivity;
import com.bravario.shipping.dh.module.search_waybill.SearchWaybillActivity;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lanvelio.app.AppContext;

import java.util.function.Predicate;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Jobs 37-49: letters of intent and waybills, through the app's screens against the stand-in server. What other jobs
 * make (a matched pair at 待签约, and for later jobs a signed letter, waybills and their states) is set up through the
 * server's HTTP API as the app sends it; the job itself runs on the screens. The server lives for the whole class.
 */
public class WaybillJobsTest extends ServerTestBase {

    // 37: 我的运单 (ship side) lists waybills by load state; a refused one is edited and dispatched again
    @Test
    public void shipOwnerListsWaybillsByStateAndRedispatchesARefusedOne() throws Exception {
        // p is {cargo issue code, ship issue code, contract code}. Waybills need a signed letter,
        // so sign() comes before waybill(), which here reports state -2 so that the waybill is
        // listed as refused.
        String[] p = letter();
        sign(p[2]);
        String code = waybill(p[2], -2);
        MainActivity main = login("ship01", "123456", 1);
        tap(text(main, "我的运单"));
        ManageWaybillActivity list = next(main, ManageWaybillActivity.class);
        // The tab label carries a count. The expected label is built from the server's state_2
        // statistic, so this tap succeeds only when the screen's count matches the server's.
        tap(text(list, "待派船(" + count("state_2") + ")"));
        tap(text(list, code));
        CreatWaybillInfoActivity edit = next(list, CreatWaybillInfoActivity.class);
        Spinner ships = (Spinner) edit.findViewById(R.id.tv_shipName);
        // The ship spinner is filled asynchronously from ship01's ships. Two entries are expected,
        // and index 1 is the ship whose code and name are asserted below.
        waitFor(() -> ships.getCount() == 2);
        ships.setSelection(1);
        tap(edit.findViewById(R.id.btnsubmit));
        finished(edit);
        toasted("提交成功!");
        JsonObject w = waybillOf(p[2], code);
        // Submitting the edited waybill puts it back at -1, the state shown under 待接受, with the
        // newly chosen ship.
        assertEquals(-1, w.get("state").getAsInt());
        assertEquals("SC1002", w.get("shipCode").getAsString());
        assertEquals("苏南京货2002", w.get("shipName").getAsString());
        assertEquals(p[2], w.get("contractCode").getAsString());
    }

    // 38: the consignor opens the signed letter from its cargo's detail and sees the terms and its waybills
    @Test
    public void consignorViewsTheLetterAndItsWaybills() throws Exception {
        String[] p = letter();
        sign(p[2]);
        String code = waybill(p[2]);
        login("cargo01", "123456", 0);
        // Tab 3 is where the consignor's signed letter is listed. text() waits until the waybill's
        // row has loaded into the letter.
        LetterInfoActivity letter = cargoLetter(p, 3L);
        text(letter, code);
        // The total is 800 t times the agreed quote of 30, which gives 24000.0.
        assertEquals("24000.0", text(letter, R.id.et_total));
        assertEquals("皖芜湖货1001", text(letter, R.id.et_shipName));
        // Once the letter is signed, the consignor is offered only the cancel button; 生成运单 is not
        // offered to this side (test 39 shows the ship side does get it).
        assertTrue(shown(letter, R.id.btnSignCancel) && !shown(letter, R.id.btnAgrLetter) && !shown(letter, R.id.iv_waybill));
    }

    // 39: each side agrees; once both have, the letter is signed and the ship side is offered 生成运单
    @Test
    public void bothSidesSignTheLetter() throws Exception {
        String[] p = letter();
        login("ship01", "123456", 1);
        // Tab 2 lists letters still awaiting signature. The ship side agrees first, through the
        // screen.
        agree(shipLetter(p, 2L));
        // Only the ship side's flag changes; the letter's own state stays 0 until the other side
        // agrees too.
        assertEquals(1, letterOf(p[0], p[1]).get("shipcompanyState").getAsInt());
        assertEquals(0, letterOf(p[0], p[1]).get("state").getAsInt());
        login("cargo01", "123456", 0);
        LetterInfoActivity consignor = cargoLetter(p, 2L);
        EditText price = (EditText) consignor.findViewById(R.id.et_price);
        String agreed = price.getText().toString();
        // Blanking the price makes the consignor's agreement fail validation. The screen must stay
        // open with the required-field toast.
        price.setText("");
        waitFor(() -> shown(consignor, R.id.btnAgrLetter));
        assertEquals("带*为必填项!", toastAfter(() -> { tap(consignor.findViewById(R.id.btnAgrLetter)); confirm(); }));
        // The price read before blanking is restored, so the second attempt passes validation.
        price.setText(agreed);
        agree(consignor);
        JsonObject signed = letterOf(p[0], p[1]);
        assertEquals(1, signed.get("state").getAsInt());
        // Signing also moves the cargo issue's matchingState to 3, which is why later tests open
        // signed letters from tab 3.
        assertEquals(3, signed.getAsJsonObject("cargoInfoIssue").get("matchingState").getAsInt());
        login("ship01", "123456", 1);
        LetterInfoActivity letter = shipLetter(p, 3L);
        // Seen from the ship side, a signed letter offers cancel and 生成运单 but no longer offers
        // agree.
        assertTrue(shown(letter, R.id.btnSignCancel) && !shown(letter, R.id.btnAgrLetter) && shown(letter, R.id.iv_waybill));
        assertEquals("已签约", text(letter, R.id.tv_letterState));
    }

    // 40: a message left on the letter (InputDialog) reaches the other side
    @Test
    public void messageOnTheLetterReachesTheOtherSide() throws Exception {
        String[] p = letter();
        login("cargo01", "123456", 0);
        LetterInfoActivity letter = cargoLetter(p, 2L);
        EditText total = (EditText) letter.findViewById(R.id.et_total);
        String agreed = total.getText().toString();
        total.setText("");
        // Leaving a message runs the same required-field check, so a blank total stops it before
        // anything is posted.
        assertEquals("带*为必填项!", toastAfter(() -> leaveMessage(letter)));
        assertFalse(letter.isFinishing());
        total.setText(agreed);
        leaveMessage(letter);
        // With the total restored, the message is sent and the screen closes after the server
        // replies.
        finished(letter);
        toasted("提交成功!");
        login("ship01", "123456", 1);
        LetterInfoActivity other = shipLetter(p, 2L);
        assertEquals("请尽快安排船期", text(other, R.id.tv_consignorStatement));
        // A message does not count as agreement; consignorState stays 0.
        assertEquals(0, letterOf(p[0], p[1]).get("consignorState").getAsInt());
    }

    // 41: a side that has agreed is offered 取消签订 instead, which cancels the letter
    @Test
    public void agreedSideCancelsTheSigning() throws Exception {
        String[] p = letter();
        // The ship side's agreement is posted directly, so the screen opens already in the agreed
        // state and offers 取消签订.
        post("letterIntent/modifyByShipcompany", token("ship01", "ship"), json("contractCode", p[2], "shipcompanyState", 1));
        login("ship01", "123456", 1);
        LetterInfoActivity letter = shipLetter(p, 2L);
        waitFor(() -> shown(letter, R.id.btnSignCancel));
        assertFalse(shown(letter, R.id.btnAgrLetter));
        tap(letter.findViewById(R.id.btnSignCancel));
        confirm();
        finished(letter);
        toasted("取消成功!");
        // The letter is read back by its contract code. Cancelling sets both the letter state and
        // the ship side's flag to 2.
        JsonObject cancelled = post("letterIntent/findLetterInfoDetail", observer(), json("contractCode", p[2])).getAsJsonObject("data");
        assertEquals(2, cancelled.get("state").getAsInt());
        assertEquals(2, cancelled.get("shipcompanyState").getAsInt());
    }

    // 42: 生成运单 on a signed letter: route, quantity and cargo come from the cargo issue, ship from my ships
    @Test
    public void waybillCreatedFromTheSignedLetter() throws Exception {
        String[] p = letter();
        sign(p[2]);
        login("ship01", "123456", 1);
        LetterInfoActivity letter = shipLetter(p, 3L);
        waitFor(() -> shown(letter, R.id.btnSignCancel));
        tap(letter.findViewById(R.id.iv_waybill));
        CreatWaybillInfoActivity create = next(letter, CreatWaybillInfoActivity.class);
        // Quantity is prefilled from the cargo issue (800). The spinner must hold both of ship01's
        // ships before submitting, so the default first entry, the ship on SC1001, is the one
        // used.
        waitFor(() -> "800".equals(text(create, R.id.et_cargo_quantity))
                && ((Spinner) create.findViewById(R.id.tv_shipName)).getCount() == 2);
        tap(create.findViewById(R.id.btnsubmit));
        finished(create);
        // This contract had no waybill before, so the only entry is the one just created.
        JsonObject w = waybills(p[2]).get(0).getAsJsonObject();
        assertEquals("黄沙", w.get("cargoName").getAsString());
        assertEquals("皖芜湖货1001", w.get("shipName").getAsString());
        assertEquals("南京港", w.get("endWharf").getAsString());
        assertEquals(-1, w.get("state").getAsInt());
        // The consignor code is carried over from the cargo issue's owner rather than entered on
        // this screen.
        assertEquals("C0001", w.get("consignorCode").getAsString());
    }

    // 43: 新建 on the cargo owner's waybill list: ship, towns and dates from the pickers
    @Test
    public void cargoOwnerEntersAWaybill() throws Exception {
        MainActivity main = login("cargo01", "123456", 0);
        tap(text(main, "我的运单"));
        ManageOrderActivity orders = next(main, ManageOrderActivity.class);
        tap(orders.findViewById(R.id.iv_creat_waybill));
        EnterWaybillInfoActivity enter = next(orders, EnterWaybillInfoActivity.class);
        answered();   // the ship list asked for at start, which would replace a ship picked before it
        tap(enter.findViewById(R.id.btn_select_ship));
        // pick() works with the picker that the previous tap started, filters it to this name and
        // returns the choice to the entry screen.
        pick(enter, "赣九江货4004");
        tap(enter.findViewById(R.id.et_fromTown));
        pick(enter, "铜陵");
        tap(enter.findViewById(R.id.et_endTown));
        pick(enter, "上海");
        tap(enter.findViewById(R.id.et_start_date));
        // The date pickers are confirmed with whatever date they preset.
        confirm();
        tap(enter.findViewById(R.id.et_end_date));
        confirm();
        ((EditText) enter.findViewById(R.id.et_loadingWharf)).setText("铜陵港");
        ((EditText) enter.findViewById(R.id.et_unloadingWharf)).setText("外高桥");
        ((Spinner) enter.findViewById(R.id.sp_cargo_name)).setSelection(3);
        ((EditText) enter.findViewById(R.id.et_cargo_quantity)).setText(".");
        // A quantity of "." is rejected before submission with the format toast.
        assertEquals("数量格式不正确!", toastAfter(() -> tap(enter.findViewById(R.id.btnsubmit))));
        ((EditText) enter.findViewById(R.id.et_cargo_quantity)).setText("500");
        // Pending main-looper work is run so the corrected quantity is in place before the second
        // submission.
        settle();
        tap(enter.findViewById(R.id.btnsubmit));
        finished(enter);
        toasted("提交成功!");
        // The first entry among cargo01's waybills in state -1 is taken as the one just entered.
        JsonObject w = post("waybill/paging", token("cargo01", "cargo"), json("type", "0", "state", "-1")).getAsJsonObject("data")
                .getAsJsonArray("list").get(0).getAsJsonObject();
        // Spinner index 3 of the cargo names read from the cache at login gives 水泥.
        assertEquals("水泥", w.get("cargoName").getAsString());
        assertEquals("SC2001", w.get("shipCode").getAsString());
        assertEquals("铜陵", w.get("fromTown").getAsString());
        assertEquals("C0001", w.get("consignorCode").getAsString());
    }

    // 43 from the cargo detail (agent) and the stock check: 生成运单 opens the entry only while stock is left
    @Test
    public void cargoDetailEntersAWaybillOnlyWithStockLeft() throws Exception {
        // Two agent-handled issues are created, one with no stock and one with 600, to exercise
        // both branches of the stock check.
        String c = token("cargo01", "cargo");
        for (int quantity : new int[]{0, 600})
            post("cargoinfoissue/issue", c, json("cargoName", "钢材", "cargoCode", "G01", "cargoQuantity", quantity, "fromTown", "马鞍山",
                    "endTown", "南通", "loadingWharf", "马钢码头", "unloadingWharf", "南通港", "isAgent", 1, "shipType", 0,
                    "deliveryDateFrom", TODAY, "deliveryDateEnd", TODAY + 5 * DAY));
        // The test reads index 1 as the zero-quantity issue and index 0 as the 600 one, so it
        // relies on the server listing the later issue first.
        JsonArray issues = post("cargoinfoissue/list", c, json("consignorCode", "C0001", "matchingState", -2)).getAsJsonObject("data").getAsJsonArray("list");
        login("agent01", "123456", 2);
        // Type 2 opens the detail as the agent role that was just logged in.
        CargoinfoActivity empty = open(CargoinfoActivity.class, "type", 2, "issueCode", issues.get(1).getAsJsonObject().get("issueCode").getAsString());
        waitFor(() -> shown(empty, R.id.iv_waybill));
        tap(empty.findViewById(R.id.iv_waybill));
        toasted("库存量小于等于0,不能创建运单!");
        // Every activity the tap started is drained, and none may be the entry screen. A started
        // intent without a component is compared as null, so it never matches.
        for (Intent i; (i = shadowOf(empty).getNextStartedActivity()) != null; )
            assertFalse(EnterWaybillInfoActivity.class.getName().equals(i.getComponent() == null ? null : i.getComponent().getClassName()));
        CargoinfoActivity cargo = open(CargoinfoActivity.class, "type", 2, "issueCode", issues.get(0).getAsJsonObject().get("issueCode").getAsString());
        waitFor(() -> shown(cargo, R.id.iv_waybill));
        tap(cargo.findViewById(R.id.iv_waybill));
        EnterWaybillInfoActivity enter = next(cargo, EnterWaybillInfoActivity.class);
        // The entry screen's quantity is prefilled with the remaining stock of 600.
        waitFor(() -> "600".equals(text(enter, R.id.et_cargo_quantity)));
        answered();
        tap(enter.findViewById(R.id.btn_select_ship));
        pick(enter, "赣九江货4004");
        tap(enter.findViewById(R.id.btnsubmit));
        finished(enter);
        JsonObject w = post("waybill/paging", token("cargo01", "cargo"), json("type", "0", "state", "-1")).getAsJsonObject("data")
                .getAsJsonArray("list").get(0).getAsJsonObject();
        assertEquals("钢材", w.get("cargoName").getAsString());
        // The waybill's begin wharf comes from the issue's loadingWharf.
        assertEquals("马钢码头", w.get("beginWharf").getAsString());
    }

    // 44: a waybill opened from the ship side's letter shows the ship side's buttons (from the lists: 45-49)
    @Test
    public void shipSideOpensAWaybillFromItsLetter() throws Exception {
        String[] p = letter();
        sign(p[2]);
        String code = waybill(p[2]);
        login("ship01", "123456", 1);
        // The letter is opened from tab 5. From there the row still opens the waybill, but 生成运单 is
        // hidden, as the last assertion checks.
        LetterInfoActivity letter = shipLetter(p, 5L);
        tap(text(letter, code));
        WaybillInfoActivity detail = next(letter, WaybillInfoActivity.class);
        // The quantity is the 300 that waybill() posts.
        assertEquals("300.0", text(detail, R.id.tv_cargo_quantity));
        // A waybill at its creation state offers the ship side 接受 and 拒绝, matching the "0,1,2" row
        // of the rule table below.
        assertTrue(shown(detail, R.id.btn_receive) && shown(detail, R.id.btn_refuse));
        assertFalse(shown(letter, R.id.iv_waybill));
    }

    // rule: which state buttons and which cancel each side is offered in each waybill state
    @Test
    public void waybillDetailOffersEachSideItsButtons() {
        // The waybill states checked, in the same order as the expected strings below.
        int[] states = {-2, -1, 1, 2, 3, 4, 5, 6, 7};
        // Each button's index in this array is the number used in the expected strings. For
        // example, 9 is btn_back and 10 is iv_eval.
        int[] buttons = {R.id.iv_cancel, R.id.btn_receive, R.id.btn_refuse, R.id.btn_loding, R.id.btn_start_loding, R.id.btn_set,
                R.id.btn_dis, R.id.btn_statement, R.id.btn_over, R.id.btn_back, R.id.iv_eval};
        // Expected visible buttons per state for the ship side. At -1 it sees cancel, receive and
        // refuse (0,1,2); at states 2 to 6 it sees the next report button plus 9 (back); at 7 it
        // sees only 10 (rate); at -2 it sees nothing.
        String[] ship = {"", "0,1,2", "3", "4,9", "5,9", "6,9", "7,9", "8,9", "10"};
        // The consignor side sees only cancel at -1 and only rating at 7.
        String[] consignor = {"", "0", "", "", "", "", "", "", "10"};
        for (int side = 1; side <= 2; side++)
            for (int i = 0; i < states.length; i++) {
                // The detail is built from a local WaybillInfo with neither cancel flag set, so no
                // server call is involved.
                WaybillInfoActivity detail = detail(side, states[i], "0", "0");
                StringBuilder seen = new StringBuilder();
                // Builds a comma-separated list of visible button indices. For example, cancel,
                // receive and refuse give "0,1,2".
                for (int b = 0; b < buttons.length; b++) if (shown(detail, buttons[b])) seen.append(seen.length() > 0 ? "," : "").append(b);
                assertEquals("side " + side + " state " + states[i], (side == 1 ? ship : consignor)[i], seen.toString());
            }
        // a side that asked to cancel waits for the other; the other sees the request instead of 接受/拒绝
        for (int side = 1; side <= 2; side++) {
            // Each side is given its own cancel flag: sCancel for the ship side (type 1), cCancel
            // for the consignor (type 2). It must then see a disabled "取消等待确认" and no receive
            // button.
            WaybillInfoActivity own = detail(side, -1, side == 2 ? "1" : "0", side == 1 ? "1" : "0");
            assertEquals("取消等待确认", text(own, R.id.iv_cancel));
            assertFalse(own.findViewById(R.id.iv_cancel).isEnabled() || shown(own, R.id.btn_receive));
        }
        // The ship side seeing the consignor's request gets an enabled cancel button with which to
        // confirm it, and receive stays hidden.
        WaybillInfoActivity asked = detail(1, -1, "1", "0");
        assertTrue(asked.findViewById(R.id.iv_cancel).isEnabled() && shown(asked, R.id.iv_cancel) && !shown(asked, R.id.btn_receive));
    }

    // 45: the ship side accepts and reports each state, steps back once; refusing sends a waybill back to 待派船
    @Test
    public void shipSideAdvancesTheWaybillAndStepsBack() throws Exception {
        String[] p = letter();
        sign(p[2]);
        // Two waybills are created: one is refused, the other is walked through every state.
        String refused = waybill(p[2]), code = waybill(p[2]);
        login("ship01", "123456", 1);
        // Refusing sets state -2.
        report(shipDetail("待接受", refused), R.id.btn_refuse, p[2], refused, -2);
        // Afterwards the 待派船 tab label must show the updated count.
        text(open(ManageWaybillActivity.class), "待派船(" + count("state_2") + ")");
        // Each step opens the tab the waybill is in now. After btn_back returns it from 3 to 2, it
        // is found again under 到达装货 and advanced once more.
        String[] tabs = {"待接受", "等待船舶", "到达装货", "开始装货", "到达装货", "开始装货", "装船完毕", "到达卸货", "卸货完毕"};
        int[] clicks = {R.id.btn_receive, R.id.btn_loding, R.id.btn_start_loding, R.id.btn_back, R.id.btn_start_loding, R.id.btn_set,
                R.id.btn_dis, R.id.btn_statement, R.id.btn_over};
        // The state expected after each click, in step with tabs and clicks.
        int[] reached = {1, 2, 3, 2, 3, 4, 5, 6, 7};
        for (int i = 0; i < tabs.length; i++) report(shipDetail(tabs[i], code), clicks[i], p[2], code, reached[i]);
    }

    // 46: the consignor asks to cancel; the ship side sees the request and confirms it
    @Test
    public void cancellationAskedByOneSideAwaitsTheOther() throws Exception {
        String[] p = letter();
        sign(p[2]);
        String code = waybill(p[2]);
        login("cargo01", "123456", 0);
        LetterInfoActivity letter = cargoLetter(p, 3L);
        tap(text(letter, code));
        WaybillInfoActivity detail = next(letter, WaybillInfoActivity.class);
        tap(detail.findViewById(R.id.iv_cancel));
        confirm();
        finished(detail);
        // The consignor's request is stored as cCancel "1"; the waybill itself stays in place.
        assertEquals("1", waybillOf(p[2], code).get("cCancel").getAsString());
        login("ship01", "123456", 1);
        WaybillInfoActivity ship = shipDetail("待接受", code);
        // While a request from the other side is pending, the ship side is not offered 接受.
        assertFalse(shown(ship, R.id.btn_receive));
        tap(ship.findViewById(R.id.iv_cancel));
        confirm();
        finished(ship);
        // Once the second side confirms, the waybill is no longer listed under the contract, so
        // waybillOf returns null.
        assertEquals(null, waybillOf(p[2], code));
    }

    // 47: 查看定位 shows the captain's last reported fix as the marker
    @Test
    public void mapShowsTheCaptainsLastFix() throws Exception {
        String[] p = letter();
        sign(p[2]);
        // State 1 puts the waybill under the 等待船舶 tab that shipDetail opens.
        String code = waybill(p[2], 1);
        login("ship01", "123456", 1);
        WaybillInfoActivity detail = shipDetail("等待船舶", code);
        tap(detail.findViewById(R.id.iv_location));
        WaybillMapActivity none = next(detail, WaybillMapActivity.class);
        waitFor(() -> "暂无定位信息!".equals(lastToast()));   // no fix yet
        // With no fix reported, the map shows no overlay.
        assertTrue(((MapView) none.findViewById(R.id.bmapView)).getMap().getOverlays().isEmpty());
        String captain = token("captain01", "ship");
        // Two fixes are reported; only the second, later one must become the marker.
        post("gps/add", captain, json("msid", "captain01", "lat", 31.33, "lgt", 118.37, "speed", 9.5, "being", 80));
        post("gps/add", captain, json("msid", "captain01", "lat", 31.52, "lgt", 118.51, "speed", 10.0, "being", 85));
        tap(detail.findViewById(R.id.iv_location));
        WaybillMapActivity map = next(detail, WaybillMapActivity.class);
        BaiduMap baidu = ((MapView) map.findViewById(R.id.bmapView)).getMap();
        // Exactly one overlay is expected, not one per fix.
        waitFor(() -> baidu.getOverlays().size() == 1);
        LatLng at = ((MarkerOptions) baidu.getOverlays().get(0)).getPosition();
        assertEquals(31.52, at.latitude, 1e-9);
        assertEquals(118.51, at.longitude, 1e-9);
        // The map is also centred on the marker's position.
        assertEquals(at, baidu.getMapStatus().target);
    }

    // 48: 查询物流单 by code lists the waybill's trace, newest first
    @Test
    public void trackingByCodeListsTheTrace() throws Exception {
        String[] p = letter();
        sign(p[2]);
        // Reporting states 1 and 2 after creation gives three trace entries.
        String code = waybill(p[2], 1, 2);
        MainActivity main = login("ship01", "123456", 1);
        tap(text(main, "我的运单"));
        ManageWaybillActivity list = next(main, ManageWaybillActivity.class);
        tap(list.findViewById(R.id.iv_search));
        SearchWaybillActivity search = next(list, SearchWaybillActivity.class);
        ((SearchView) search.findViewById(R.id.sv_search)).setQuery("YD0", true);
        // A code that does not exist gives the 运单不存在 toast rather than an empty list.
        waitFor(() -> "运单不存在".equals(lastToast()));
        ((SearchView) search.findViewById(R.id.sv_search)).setQuery(code, true);
        ListView rows = (ListView) search.findViewById(R.id.listView);
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 3);
        // Row 0 is the latest report (state 2) and row 2 is the creation entry, so the rows run
        // newest first.
        assertEquals("到达装货", trace(rows, 0));
        assertEquals("运单已创建,待接受", trace(rows, 2));
        // The date is today's, formatted the same way the app formats it.
        assertEquals(DateUtils.formatDate(System.currentTimeMillis()), text(search, R.id.tv_date));
    }

    // 49: each side rates the completed transport; a rating given is shown again, half stars included
    @Test
    public void bothSidesRateTheTransportAndSeeHalfStars() throws Exception {
        String[] p = letter();
        sign(p[2]);
        // The waybill is reported through every state up to 7, which is listed under 运输完成.
        String code = waybill(p[2], 1, 2, 3, 4, 5, 6, 7);
        login("ship01", "123456", 1);
        WaybillInfoActivity detail = shipDetail("运输完成", code);
        tap(detail.findViewById(R.id.iv_eval));
        ShipOwnerEvalInfoActivity own = next(detail, ShipOwnerEvalInfoActivity.class);
        waitFor(() -> shown(own, R.id.btnsubmit));
        // Pairs of a rating bar id and a star count. The half stars check that fractional ratings
        // are kept.
        rate(own, R.id.rb_payC2O, 4.5f, R.id.rb_attitudeC2O, 4f, R.id.rb_berthingC2O, 3.5f, R.id.rb_unloadingC2O, 5f, R.id.rb_priceO2C1, 4f);
        ((EditText) own.findViewById(R.id.et_commentO2C1)).setText("付款及时");
        tap(own.findViewById(R.id.btnsubmit));
        finished(own);
        toasted("运单评价成功！");
        // The server keeps ratings times ten, so 4.5 stars come back as 45.
        assertEquals(45, post("transport/findEvaluate", observer(), json("waybillCode", code)).getAsJsonObject("data").get("payC2O").getAsInt());
        ShipOwnerEvalInfoActivity rated = open(ShipOwnerEvalInfoActivity.class, "waybillCode", code);
        // Reopened after rating, the screen hides submit and shows the stored stars.
        waitFor(() -> !shown(rated, R.id.btnsubmit) && stars(rated, R.id.rb_payC2O) > 0);
        assertEquals(4.5f, stars(rated, R.id.rb_payC2O), 0);
        MainActivity main = login("cargo01", "123456", 0);
        tap(text(main, "我的运单"));
        ManageOrderActivity orders = next(main, ManageOrderActivity.class);
        // The tab label ends with a count, so it is matched by prefix.
        tap(text(orders, "运输完成("));
        tap(text(orders, code));
        WaybillInfoActivity cargoSide = next(orders, WaybillInfoActivity.class);
        tap(cargoSide.findViewById(R.id.iv_eval));
        ShipperEvalInfoActivity shipper = next(cargoSide, ShipperEvalInfoActivity.class);
        waitFor(() -> shown(shipper, R.id.btnsubmit));
        rate(shipper, R.id.rb_respscoreO2C, 3.5f, R.id.rb_priceO2C, 4f, R.id.rb_speedO2C, 4.5f, R.id.rb_attitudeO2C, 5f);
        tap(shipper.findViewById(R.id.btnsubmit));
        finished(shipper);
        ShipperEvalInfoActivity again = open(ShipperEvalInfoActivity.class, "waybillCode", code);
        // The consignor's reopened rating screen also shows the ship side's ratings and comment in
        // shipOwnerLayout, checked below.
        waitFor(() -> shown(again, R.id.shipOwnerLayout));
        assertEquals(3.5f, stars(again, R.id.rb_respscoreO2C), 0);
        assertEquals(4.5f, stars(again, R.id.rb_payC2O), 0);
        assertEquals(3.5f, stars(again, R.id.rb_berthingC2O), 0);
        assertEquals("付款及时", text(again, R.id.et_commentO2C1));
    }

    // ---------------------------------------------------------------- set-up through the server's API

    static final long DAY = 86400000L, TODAY = DateUtils.parseDateToMillis(DateUtils.formatDate(System.currentTimeMillis()));

    /** cargo01's 800 t of 黄沙 and ship01's capacity on SC1001 reserved, quoted (30) and chosen: {cargo issue, ship issue, contract}. */
    static String[] letter() throws Exception {
        // Each side posts with its own token, so issues are owned by C0001 and S0001.
        String c = token("cargo01", "cargo"), s = token("ship01", "ship");
        post("cargoinfoissue/issue", c, json("cargoName", "黄沙", "cargoCode", "S01", "cargoQuantity", 800, "fromTown", "芜湖",
                "endTown", "南京", "loadingWharf", "芜湖港", "unloadingWharf", "南京港", "deliveryDateFrom", TODAY, "deliveryDateEnd", TODAY + 5 * DAY, "shipType", 0));
        // The first unmatched issue of C0001 is taken as the one just issued.
        String cargo = post("cargoinfoissue/list", c, json("consignorCode", "C0001", "matchingState", 0))
                .getAsJsonObject("data").getAsJsonArray("list").get(0).getAsJsonObject().get("issueCode").getAsString();
        post("issueShipsInfo/issue", s, json("shipInfoCode", "SC1001", "fromTown", "芜湖", "endTown", "南京", "deliveryDateFrom", TODAY, "deliveryDateEnd", TODAY + 5 * DAY));
        String ship = post("issueShipsInfo/list", s, json("shipCompanyCode", "S0001", "matchingState", 0))
                .getAsJsonObject("data").getAsJsonArray("list").get(0).getAsJsonObject().get("issueCode").getAsString();
        // Reserving links the cargo issue to the ship issue before a quote can be made.
        reserve(c, cargo, ship);
        // A quote of 30 is why letterFrom waits for "30.0" and why totals come out at 800 × 30.
        post("matchrecord/quote", s, json("cargoIssueCode", cargo, "shipIssueCode", ship, "quote", 30));
        JsonArray prices = new JsonArray();
        prices.add(json("issueCode", ship, "issueQuote", 30));
        // The consignor confirms by choosing the ship issue at its quoted price, which produces
        // the letter looked up next.
        post("matchrecord/confirm", c, json("cargoIssueCode", cargo, "issuePrices", prices));
        // The contract code is read from the letter that the confirmation created for this pair.
        String contract = letterOf(cargo, ship).get("contractCode").getAsString();
        return new String[]{cargo, ship, contract};
    }

    /** A token for reading the server's state; captain01 is never logged in on the app here. */
    static String observer() throws Exception {
        return token("captain01", "ship");
    }

    /**
     * The letter is looked up by its pair of issue codes and read with the observer token, so no
     * app login changes.
     */
    static JsonObject letterOf(String cargo, String ship) throws Exception {
        return post("letterIntent/findLetterInfoDetail", observer(), json("cargoIssueCode", cargo, "shipIssueCode", ship)).getAsJsonObject("data");
    }

    /**
     * Both sides set their agreement flag to 1, which gives the letter state 1 (signed), as test
     * 39 shows through the screens.
     */
    static void sign(String contract) throws Exception {
        post("letterIntent/modifyByShipcompany", token("ship01", "ship"), json("contractCode", contract, "shipcompanyState", 1));
        post("letterIntent/modifyByConsignor", token("cargo01", "cargo"), json("contractCode", contract, "consignorState", 1));
    }

    /** A waybill of 300 on SC1001 under a signed letter, reported on to the given states by ship01; its code. */
    static String waybill(String contract, int... states) throws Exception {
        String s = token("ship01", "ship");
        // The waybill is for 300 on SC1001, routed 芜湖 to 南京.
        post("waybill/create", s, json("contractCode", contract, "shipCode", "SC1001", "fromTown", "芜湖", "endTown", "南京", "beginWharf", "芜湖港",
                "endWharf", "南京港", "beginTime", TODAY, "endTime", TODAY + 5 * DAY, "quantity", 300, "cargoCode", "S01"));
        JsonArray list = post("waybill/findWaybillInfo", s, json("contractCode", contract)).getAsJsonArray("data");
        // The last waybill listed under the contract is taken as the one just created.
        String code = list.get(list.size() - 1).getAsJsonObject().get("waybillCode").getAsString();
        // States are reported in the order given. With none, the waybill stays at -1, the state
        // that offers 接受/拒绝.
        for (int state : states) post("waybill/reportState", s, json("waybillCode", code, "state", state));
        return code;
    }

    /** The ship side's number of waybills in one state, as waybill/statistics counts them (captain01 is of S0001 too). */
    static int count(String state) throws Exception {
        // Type "1" asks for the ship side's figures. The count is read when called, so callers
        // compare against the current server state.
        return post("waybill/statistics", observer(), json("type", "1")).getAsJsonObject("data").get(state).getAsInt();
    }

    static JsonArray waybills(String contract) throws Exception {
        return post("waybill/findWaybillInfo", observer(), json("contractCode", contract)).getAsJsonArray("data");
    }

    static JsonObject waybillOf(String contract, String code) throws Exception {
        // Scans every waybill under the contract for the code and returns null when none matches.
        for (JsonElement w : waybills(contract)) if (w.getAsJsonObject().get("waybillCode").getAsString().equals(code)) return w.getAsJsonObject();
        return null;
    }

    // ---------------------------------------------------------------- the screens

    /** The consignor's letter, from its cargo's detail (我的货源 tab matchState) and the row's letter button. */
    static LetterInfoActivity cargoLetter(String[] p, long matchState) throws Exception {
        // Type 1 opens the consignor's own cargo detail on the tab given by matchState.
        return letterFrom(open(CargoinfoActivity.class, "type", 1, "issueCode", p[0], "matchState", matchState), matchState);
    }

    /** The ship company's letter, from its capacity's detail (我的运力 tab matchState) and the row's letter button. */
    static LetterInfoActivity shipLetter(String[] p, long matchState) throws Exception {
        // The same path as cargoLetter, but through the ship issue's detail.
        return letterFrom(open(ShipinfoActivity.class, "type", 1, "issueCode", p[1], "matchState", matchState), matchState);
    }

    static LetterInfoActivity letterFrom(Activity detail, long matchState) throws Exception {
        // Tab 2 labels the row's button 签订意向书; the other tabs label it 查看意向书.
        tap(text(detail, matchState == 2 ? "签订意向书" : "查看意向书"));
        LetterInfoActivity letter = next(detail, LetterInfoActivity.class);
        // Waits for the quoted price to load, so the letter's fields are filled before callers
        // read or edit them.
        text(letter, "30.0");
        return letter;
    }

    /** Logs in and waits for the cargo names that the waybill forms read from the cache. */
    protected static MainActivity login(String account, String password, int role) throws Exception {
        // The base login is followed by a wait for the cached cargo names, because the waybill
        // forms fill their cargo spinners from them.
        MainActivity main = ServerTestBase.login(account, password, role);
        waitFor(() -> AppContext.ACACHE.getAsString("cargo_species_list") != null);
        return main;
    }

    static void leaveMessage(LetterInfoActivity letter) {
        tap(letter.findViewById(R.id.btnLeaveMsg));
        ((EditText) find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), v -> v instanceof EditText)).setText("请尽快安排船期");
        confirm();
    }

    static void agree(LetterInfoActivity letter) throws Exception {
        // The agree button appears only once the letter has loaded, so it is waited for before
        // tapping.
        waitFor(() -> shown(letter, R.id.btnAgrLetter));
        tap(letter.findViewById(R.id.btnAgrLetter));
        confirm();
        // The screen closes only after the server accepts. finished() reports the last toast if it
        // never closes.
        finished(letter);
        toasted("提交成功!");
    }

    /** The ship side's waybill detail: 我的运单, the state's tab, the waybill's row. */
    static WaybillInfoActivity shipDetail(String tab, String code) throws Exception {
        // The list is opened directly, not through the main screen.
        ManageWaybillActivity list = open(ManageWaybillActivity.class);
        // Tab labels end with a count in brackets, so the tab is matched by name plus "(".
        tap(text(list, tab + "("));
        tap(text(list, code));
        return next(list, WaybillInfoActivity.class);
    }

    static void report(WaybillInfoActivity detail, int button, String contract, String code, int state) throws Exception {
        // The button must be offered before it is tapped; otherwise the report would be made
        // through a hidden view.
        assertTrue(shown(detail, button));
        tap(detail.findViewById(button));
        finished(detail);
        toasted("提交成功!");
        // The stored state is read back after each report, not inferred from the screen.
        assertEquals(state, waybillOf(contract, code).get("state").getAsInt());
    }

    /** The detail as the waybill lists open it: "type" 1 ship side, 2 consignor side. */
    static WaybillInfoActivity detail(int type, int state, String cCancel, String sCancel) {
        // The waybill exists only on the device. Its code is never sent to the server here, so
        // these screens show only the state rules.
        WaybillInfo w = new WaybillInfo();
        w.setWaybillCode("YD1");
        w.setState(state);
        w.setcCancel(cCancel);
        w.setsCancel(sCancel);
        return open(WaybillInfoActivity.class, "type", type, "waybillInfo", w);
    }

    /** Picks the item with this name in the picker the host started, and hands the result back to it. */
    static void pick(Activity host, String name) throws Exception {
        // peek leaves the intent queued, so next() can still take it and start the picker.
        Intent started = shadowOf(host).peekNextStartedActivity();
        Activity picker = next(host, classOf(started));
        ((EditText) picker.findViewById(R.id.et_sort_filter)).setText(name);
        ListView items = (ListView) picker.findViewById(R.id.lv_sort_list);
        // The filter must narrow the list to exactly one item, so the click at position 0 picks
        // the named one.
        assertEquals(1, items.getAdapter().getCount());
        items.performItemClick(null, 0, 0);
        assertTrue(picker.isFinishing());
        // The picker's result is handed back to the host as if it had returned, then pending work
        // is run.
        shadowOf(host).receiveResult(started, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        settle();
    }

    static String trace(ListView rows, int i) {
        // The row is built from the adapter, so rows not on screen can be read too.
        return ((TextView) rows.getAdapter().getView(i, null, rows).findViewById(R.id.tv_info)).getText().toString();
    }

    static void rate(Activity screen, Object... barsAndStars) {
        // Arguments alternate between an Integer view id and a Float star count; any other type
        // fails the casts.
        for (int i = 0; i < barsAndStars.length; i += 2) ((RatingBar) screen.findViewById((Integer) barsAndStars[i])).setRating((Float) barsAndStars[i + 1]);
    }

    /** Waits until the screen closes itself (after a reply); on a timeout, says what the screen showed. */
    static void finished(Activity a) throws Exception {
        try {
            waitFor(a::isFinishing);
        } catch (AssertionError e) {
            // The timeout is rethrown with the last toast, which usually says why the screen
            // stayed open.
            throw new AssertionError("still open, toast: " + lastToast());
        }
    }

    /** Waits for a shown view whose text starts with the given text. */
    static View text(Activity a, String text) throws Exception {
        View[] found = new View[1];
        // Polls until a shown TextView whose text starts with the given text exists, then returns
        // it.
        waitFor(() -> (found[0] = find(a.getWindow().getDecorView(), v -> v instanceof TextView && ((TextView) v).getText().toString().startsWith(text))) != null);
        return found[0];
    }

    /** The first shown view in the tree that matches. */
    static View find(View v, Predicate<View> match) {
        // A hidden view hides its whole subtree, so none of its children are searched.
        if (!v.isShown()) return null;
        if (match.test(v)) return v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), match);
            if (f != null) return f;
        }
        return null;
    }

    static boolean shown(Activity a, int id) {
        // Pending UI work runs first, so visibility changes from replies that have already arrived
        // are applied.
        settle();
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    static float stars(Activity a, int id) {
        return ((RatingBar) a.findViewById(id)).getRating();
    }

    /** Asserts that the app showed this toast (others, such as the terminal status, may come after it). */
    static void toasted(String text) {
        // Passes if any custom toast with this text was shown in tv_text, not only the last one.
        // The message names the last toast to help on failure.
        assertTrue("last toast: " + lastToast(), ShadowToast.showedCustomToast(text, R.id.tv_text));
    }
}
