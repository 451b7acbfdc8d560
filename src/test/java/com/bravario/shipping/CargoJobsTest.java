/*
 * Drives the cargo owner's and agent's screens end to end against a server restarted before each
 * test, checking toasts, button visibility and list rows. The other party's steps, such as a ship
 * owner's capacity, reservations, quotes and signatures, are posted straight to the API with that
 * party's token. The UI performs the action under test. The tests navigate with loginAs, menu, tab
 * and openRow, and read the server back through cargo, byLetter and letter. The tests share static
 * state with ServerTestBase and Constants, so freshServer must run before every test.
 */
package com.bravario.shipping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.bravario.shipping.dh.adapter.CargoItemAdapter;
import com.bravario.shipping.dh.config.Constants;
import com.bravario.shipping.dh.module.info_cargo.CargoinfoActivity;
import com.bravario.shipping.dh.module.info_letter.LetterInfoActivity;
import com.bravario.shipping.dh.module.info_ship.ShipinfoActivity;
import com.bravario.shipping.dh.module.info_waybill.WaybillInfoActivity;
import com.bravario.shipping.dh.module.main.MainActivity;
import com.bravario.shipping.dh.module.manage_cargo.ManageCargoActivity;
import com.bravario.shipping.dh.module.send_cargo.SendCargoActivity;
import com.bravario.shipping.dh.view.srecyclerview.SRecyclerView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lanvelio.app.AppContext;
import com.lanvelio.net.http.retrofit.RetrofitHelper;

import io.rong.imkit.RongIM;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * Cargo owner's and agent's jobs 17-26, each on a fresh stand-in server. The cargo is published through
 * the cargo form (job 17); the ship owner's side (capacity, reservations, quotes) goes through the API.
 */
public class CargoJobsTest extends ServerTestBase {

    /**
     * Stopping and starting the server gives each test empty data, so counts such as
     * cargo(0).size() == 1 hold whatever ran before. Constants.sIsAgent and sUpdating are static
     * and would survive into the next test, so both are cleared before any login.
     */
    @Before
    public void freshServer() throws Exception {
        server.stop();
        startServer();
        Constants.sIsAgent = false;
        Constants.sUpdating = false;
    }

    @Test
    public void job17_publishCargo_requiredFieldsDatesAndCopy() throws Exception {
        MainActivity main = loginAs("cargo01", 0);
        SendCargoActivity send = menu(main, 0);
        // An untouched form must be refused by the required-field check before anything is sent.
        tap(send, R.id.btnsubmit);
        assertEquals("加*为必填项!", lastToast());
        fillCargo(send, "芜湖", "上海");
        // fillCargo set the start to 2030-5-1, so an end of 2030-4-30 trips the date-order check
        // and 2030-5-20 then passes.
        pickDate(send, R.id.et_end_date, 2030, 4, 30);
        tap(send, R.id.btnsubmit);
        assertEquals("开始日期不能大于结束日期!", lastToast());
        pickDate(send, R.id.et_end_date, 2030, 5, 20);
        tap(send, R.id.btnsubmit);
        waitFor(send::isFinishing);
        assertEquals("提交成功!", lastToast());
        // The list is newest first, so entry 0 is the issue just submitted. fillCargo types no
        // cargo name, yet the server must hold 煤炭, with the typed wharf 芜湖港 and isAgent 0.
        JsonObject issue = cargo(0).get(0).getAsJsonObject();
        assertEquals("煤炭 上海 芜湖港 0", str(issue, "cargoName") + " " + str(issue, "endTown") + " " + str(issue, "loadingWharf") + " " + str(issue, "isAgent"));

        // copy and republish: 我的货源 → 待匹配 → row → 复制
        CargoinfoActivity detail = openRow(menu(main, 3), "待匹配", 0);
        // The copy button is only checked once it turns visible, after the detail has loaded.
        waitFor(() -> detail.findViewById(R.id.btnCopy).getVisibility() == View.VISIBLE);
        tap(detail, R.id.btnCopy);
        SendCargoActivity copy = next(detail, SendCargoActivity.class);
        // The copy form arrives prefilled from the original, so only the destination is changed
        // before submitting.
        assertEquals("芜湖港", text(copy, R.id.et_loadingWharf));
        pick(copy, R.id.et_endTown, "南京");
        tap(copy, R.id.btnsubmit);
        waitFor(copy::isFinishing);
        JsonArray mine = cargo(0);
        assertEquals(2, mine.size());
        JsonObject copied = mine.get(0).getAsJsonObject();
        assertEquals("芜湖 南京", str(copied, "fromTown") + " " + str(copied, "endTown"));
        // The copy has its own issue code, so republishing created a second issue instead of
        // editing the first.
        assertFalse(str(copied, "issueCode").equals(str(issue, "issueCode")));
    }

    /** 分期付款 must total 100; with an agent and 代付 by instalments the total is read from the fields shown (et_percentage11..44). */
    @Test
    public void rule_instalmentTotalMustBe100() throws Exception {
        MainActivity main = loginAs("cargo01", 0);
        SendCargoActivity send = menu(main, 0);
        fillCargo(send, "芜湖", "上海");
        View offline = send.findViewById(R.id.offLinePayLayout);
        offline.findViewById(R.id.pay_installment).performClick();
        // 50+50+10+0 = 110, so the offline instalment split must be refused.
        percentages(offline, "50", "50", "10", "0", R.id.et_percentage1, R.id.et_percentage2, R.id.et_percentage3, R.id.et_percentage4);
        tap(send, R.id.btnsubmit);
        assertEquals("分期付款必须合计为100%!", lastToast());

        // This is the same tap sendCargo uses for an agent cargo; from here the fields under
        // onLinePayLayout are the ones read.
        tap(send, R.id.offLinePay);
        View online = send.findViewById(R.id.onLinePayLayout);
        online.findViewById(R.id.prepay_the_agent).performClick();
        online.findViewById(R.id.layaway).performClick();
        assertEquals(View.VISIBLE, online.findViewById(R.id.pay_installment_Layout1).getVisibility());
        // 30+30+20+10 = 90 is refused. Changing the last field to 20 gives 100 and lets the form
        // through.
        percentages(online, "30", "30", "20", "10", R.id.et_percentage11, R.id.et_percentage22, R.id.et_percentage33, R.id.et_percentage44);
        tap(send, R.id.btnsubmit);
        assertEquals("分期付款必须合计为100%!", lastToast());
        ((EditText) online.findViewById(R.id.et_percentage44)).setText("20");
        tap(send, R.id.btnsubmit);
        waitFor(send::isFinishing);
        assertEquals("提交成功!", lastToast());
        // Agent cargo is listed at -2. paymentSuffixContent joins the four percentages with a
        // comma after each, and the other three fields must read 2, 2 and 1.
        JsonObject issue = cargo(-2).get(0).getAsJsonObject();
        assertEquals("30,30,20,20, 2 2 1", str(issue, "paymentSuffixContent") + " " + str(issue, "payment") + " " + str(issue, "paymentSuffix1") + " " + str(issue, "isAgent"));

        // 代付 at once reads no instalment field
        SendCargoActivity again = menu(main, 0);
        fillCargo(again, "芜湖", "上海");
        tap(again, R.id.offLinePay);
        again.findViewById(R.id.onLinePayLayout).findViewById(R.id.prepay_the_agent).performClick();
        tap(again, R.id.btnsubmit);
        waitFor(again::isFinishing);
        // A second agent cargo without instalments goes through, leaving two issues at -2.
        assertEquals(2, cargo(-2).size());
    }

    @Test
    public void job18_searchShips_filtersAndOpenShip() throws Exception {
        // The ship owner's token publishes two capacities, so the search list starts with both.
        String ship = token("ship01", "ship");
        shipIssue(ship, "SC1001", "芜湖", "上海");
        shipIssue(ship, "SC1002", "南京", "武汉");
        MainActivity main = loginAs("cargo01", 0);
        Activity search = menu(main, 1);
        RecyclerView list = ((SRecyclerView) search.findViewById(R.id.srecyclerview)).getRecyclerView();
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        pick(search, R.id.et_fromTown, "南京");
        pick(search, R.id.et_company_name, "南京长顺船务有限公司");
        // A search replaces the list's adapter, so waiting for a different adapter instance marks
        // the reload as finished.
        RecyclerView.Adapter before = list.getAdapter();
        tap(search, R.id.btnSearch);
        waitFor(() -> list.getAdapter() != before);
        // Filtering by 南京 and the company leaves only the second capacity.
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(texts(row(list, 0)).contains("自卸船"));
        row(list, 0).performClick();
        ShipinfoActivity info = next(search, ShipinfoActivity.class);
        waitFor(() -> "武汉".equals(text(info, R.id.et_endTown)));
        assertEquals("苏南京货2002", text(info, R.id.et_shipName));
        // A cargo owner viewing someone else's capacity may reserve it but not cancel its release.
        assertEquals(View.VISIBLE, info.findViewById(R.id.btnreserve).getVisibility());
        assertEquals(View.GONE, info.findViewById(R.id.btnReleaseCancel).getVisibility());
    }

    @Test
    public void job19_manageCargo_countsTabsAndLoadMore() throws Exception {
        MainActivity main = loginAs("cargo01", 0);
        // The first cargo is published through the form and later reserved. The eleven posted
        // through the API stay unmatched, which gives the tab counts 待匹配(11) and 撮合中(1).
        String matched = sendCargo(main, "芜湖", false);
        for (int i = 0; i < 11; i++) post("cargoinfoissue/issue", token(), "{\"cargoName\":\"黄沙\",\"cargoQuantity\":1000,\"fromTown\":\"安庆\",\"endTown\":\"南通\"}");
        String ship = token("ship01", "ship");
        reserve(ship, matched, shipIssue(ship, "SC1001", "芜湖", "上海"));

        Activity manage = menu(main, 3);
        View tabs = manage.findViewById(R.id.tabAndPageLayout);
        waitFor(() -> find(tabs, "待匹配(11)") != null);
        for (String title : new String[]{"撮合中(1)", "待签约(0)", "签约完成(0)"}) assertNotNull(title, find(tabs, title));
        RecyclerView open = tab(manage, "待匹配");
        // Holds the start and count of the last onItemRangeChanged, or -1 until one arrives.
        final int[] announced = {-1, -1};
        open.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeChanged(int start, int count) {
                announced[0] = start;
                announced[1] = count;
            }
        });
        loadMore(open);
        waitFor(() -> announced[1] == 1);
        // The first page shows 10 of the 11 open issues, so the next page adds one row, announced
        // at position 10.
        assertEquals("the added row is announced", 10, announced[0]);

        RecyclerView busy = tab(manage, "撮合中");
        waitFor(() -> busy.getAdapter().getItemCount() == 1);
        row(busy, 0).performClick();
        CargoinfoActivity detail = next(manage, CargoinfoActivity.class);
        waitFor(() -> "芜湖".equals(text(detail, R.id.et_fromTown)));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.iv_select).getVisibility());

        // A second activity is built from the same intent and then recreated, to show that each
        // tab reloads its own page after a configuration change.
        ActivityController<ManageCargoActivity> controller = Robolectric.buildActivity(ManageCargoActivity.class, manage.getIntent()).setup();
        waitFor(() -> find(controller.get().findViewById(R.id.tabAndPageLayout), "撮合中(1)") != null);
        RecyclerView restored = tab(controller.recreate().get(), "撮合中");   // e.g. turned: each tab keeps its state
        waitFor(() -> restored.getAdapter().getItemCount() == 1);
    }

    @Test
    public void job20_reviewCandidateShips() throws Exception {
        MainActivity main = loginAs("cargo01", 0);
        // candidates leaves two reserved ships, only the first of them quoted.
        candidates(sendCargo(main, "芜湖", false));
        CargoinfoActivity detail = openRow(menu(main, 3), "撮合中", 0);
        RecyclerView ships = rows(detail, 2);
        // The unquoted row shows 0.0￥ and the quoted one 35.5￥.
        assertTrue(texts(row(ships, 0)).contains("0.0￥"));
        assertTrue(texts(row(ships, 1)).contains("35.5￥"));
        // Under 撮合中 the detail offers selection, release cancel and copy, and hides find-ship,
        // reserve and message.
        for (int id : new int[]{R.id.iv_select, R.id.btnReleaseCancel, R.id.btnCopy})
            assertEquals(View.VISIBLE, detail.findViewById(id).getVisibility());
        for (int id : new int[]{R.id.btnFindShip, R.id.btnreserve, R.id.btnMsg})
            assertEquals(View.GONE, detail.findViewById(id).getVisibility());
        row(ships, 1).performClick();
        ShipinfoActivity info = next(detail, ShipinfoActivity.class);
        // The quoted row opens the ship's capacity with a chat button instead of a reserve button.
        waitFor(() -> "皖芜湖货1001".equals(text(info, R.id.et_shipName)));
        assertEquals(View.VISIBLE, info.findViewById(R.id.btnMsg).getVisibility());
        assertEquals(View.GONE, info.findViewById(R.id.btnreserve).getVisibility());
    }

    @Test
    public void job21_selectQuotedCapacity_letterExists() throws Exception {
        MainActivity main = loginAs("cargo01", 0);
        String cargo = sendCargo(main, "芜湖", false);
        String quoted = candidates(cargo);
        String server = System.getProperty(RetrofitHelper.SERVER_PROPERTY);
        // Port 1 on the local host has no listener, so every request fails. The detail opens with
        // no ship list and no cargo data.
        System.setProperty(RetrofitHelper.SERVER_PROPERTY, "http://127.0.0.1:1");   // no ship list and no cargo arrive
        try {
            CargoinfoActivity unloaded = open(CargoinfoActivity.class, "type", 1, "issueCode", cargo, "matchState", 1L);
            // With no ships loaded, nothing can be selected and the select button must refuse.
            assertEquals("未选中任何运力!", toastAfter(() -> click(unloaded, R.id.iv_select)));
            int chats = RongIM.getInstance().getConversationList().size();
            // type 2 with no cargo loaded leaves no publisher to chat with, so the conversation
            // count must not change.
            click(open(CargoinfoActivity.class, "type", 2, "issueCode", cargo), R.id.btnMsg);
            assertEquals("no chat without the publisher", chats, RongIM.getInstance().getConversationList().size());
        } finally {
            // The real server address is restored even if an assertion fails, so the steps below
            // reach the server again.
            System.setProperty(RetrofitHelper.SERVER_PROPERTY, server);
        }
        CargoinfoActivity detail = openRow(menu(main, 3), "撮合中", 0);
        RecyclerView ships = rows(detail, 2);
        tap(detail, R.id.iv_select);
        assertEquals("未选中任何运力!", lastToast());
        CompoundButton unquoted = (CompoundButton) row(ships, 0).findViewById(R.id.cb_select);
        // Ticking the unquoted ship is undone at once with a toast, so only a quoted ship can be
        // chosen.
        unquoted.setChecked(true);
        assertEquals("船主未报价，不能确定运力!", lastToast());
        assertFalse(unquoted.isChecked());
        ((CompoundButton) row(ships, 1).findViewById(R.id.cb_select)).setChecked(true);
        tap(detail, R.id.iv_select);
        confirm();
        waitFor(() -> "选择成功!".equals(lastToast()));
        // Confirming the quoted ship leaves one match tied to a letter, at matchingState 2, and
        // the letter carries the quoted 35.5.
        JsonArray matched = byLetter(cargo);
        assertEquals(1, matched.size());
        assertEquals("2", str(matched.get(0).getAsJsonObject(), "matchingState"));
        assertEquals("35.5", str(letter(cargo, quoted), "price"));

        // the matched ship under 待签约 offers its letter
        CargoinfoActivity signing = openRow(menu(main, 3), "待签约(1)", 0);
        // Under 待签约 the row's quote button is relabelled to the letter and opens
        // LetterInfoActivity.
        Button letterButton = (Button) row(rows(signing, 1), 0).findViewById(R.id.btn_quote);
        assertEquals(signing.getString(R.string.signed_letter), letterButton.getText().toString());
        letterButton.performClick();
        assertEquals(LetterInfoActivity.class.getName(), shadowOf(signing).getNextStartedActivity().getComponent().getClassName());
    }

    /** The row's stage picks the cancel: 撮合中 quoteCancel, 待签约 letterCancel, 签约完成 signCancel (the server refuses a wrong stage). */
    @Test
    public void job22_cancelMatchAtItsStage() throws Exception {
        MainActivity main = loginAs("cargo01", 0);
        String cargo = sendCargo(main, "芜湖", false);
        String ship = token("ship01", "ship");
        // Three capacities of the same ship, each reserved and quoted 30, give one ship per stage.
        String[] s = {shipIssue(ship, "SC1001", "芜湖", "上海"), shipIssue(ship, "SC1001", "芜湖", "南京"), shipIssue(ship, "SC1001", "芜湖", "武汉")};
        for (String i : s) {
            reserve(ship, cargo, i);
            post("matchrecord/quote", ship, "{\"cargoIssueCode\":\"" + cargo + "\",\"shipIssueCode\":\"" + i + "\",\"quote\":30}");
        }
        // Confirming s[1] and s[2] creates their letters; s[0] stays at the quote stage.
        post("matchrecord/confirm", token(), "{\"cargoIssueCode\":\"" + cargo + "\",\"issuePrices\":[{\"issueCode\":\"" + s[1] + "\"},{\"issueCode\":\"" + s[2] + "\"}]}");
        String signed = str(letter(cargo, s[2]), "contractCode");
        // Both parties accept s[2]'s letter, which moves it to 签约完成.
        post("letterIntent/modifyByShipcompany", ship, "{\"contractCode\":\"" + signed + "\",\"shipcompanyState\":1}");
        post("letterIntent/modifyByConsignor", token(), "{\"contractCode\":\"" + signed + "\",\"consignorState\":1}");

        RecyclerView done = rows(openRow(menu(main, 3), "签约完成(1)", 0), 2);
        cancelRow(done, "武汉");                                  // 签约完成 → signCancel
        waitFor(() -> done.getAdapter().getItemCount() == 1 && texts(row(done, 0)).contains("上海"));
        // After the cancel, the letter's state and consignorState both read 2.
        assertEquals("2 2", str(letter(cargo, s[2]), "state") + " " + str(letter(cargo, s[2]), "consignorState"));
        // The detail list now shows the remaining 撮合中 row to 上海, and cancelling it empties the
        // list.
        cancelRow(done, "上海");                                  // the reload lists 撮合中 → quoteCancel
        waitFor(() -> done.getAdapter().getItemCount() == 0);

        RecyclerView signing = rows(openRow(menu(main, 3), "待签约(1)", 0), 1);
        cancelRow(signing, "南京");                               // 待签约 → letterCancel
        // Cancelling the 待签约 row marks s[1]'s letter state 2.
        waitFor(() -> "2".equals(str(letter(cargo, s[1]), "state")));
        // No letter-bound match remains, and the cargo is listed at state 0 again.
        assertEquals(0, byLetter(cargo).size());
        assertEquals(1, cargo(0).size());
    }

    @Test
    public void job23_withdrawCargoIssue() throws Exception {
        MainActivity main = loginAs("cargo01", 0);
        sendCargo(main, "芜湖", false);
        CargoinfoActivity detail = openRow(menu(main, 3), "待匹配(1)", 0);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.btnFindShip).getVisibility());
        // Withdrawing from 待匹配 needs a confirmation; the detail closes once the server accepts.
        tap(detail, R.id.btnReleaseCancel);
        confirm();
        waitFor(detail::isFinishing);
        assertEquals("取消成功!", lastToast());
        assertEquals(0, cargo(0).size());
        // The statistics count for state 0 must drop back to 0.
        assertEquals("0", str(post("cargoinfoissue/statistics", token(), "").getAsJsonObject("data"), "state0"));
    }

    @Test
    public void job24_reserveShipForMyCargo() throws Exception {
        // The capacity exists before the cargo owner logs in, so the search lists exactly one row.
        String shipIssue = shipIssue(token("ship01", "ship"), "SC1001", "芜湖", "上海");
        MainActivity main = loginAs("cargo01", 0);
        String cargo = sendCargo(main, "芜湖", false);
        Activity search = menu(main, 1);
        RecyclerView list = ((SRecyclerView) search.findViewById(R.id.srecyclerview)).getRecyclerView();
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        row(list, 0).performClick();
        ShipinfoActivity info = next(search, ShipinfoActivity.class);
        waitFor(() -> "上海".equals(text(info, R.id.et_endTown)));

        tap(info, R.id.btnreserve);
        // Reserving with no cargo chosen prompts for one and starts ManageCargoActivity for a
        // result.
        assertEquals("请点击您的货源进行匹配!", lastToast());
        Intent request = shadowOf(info).getNextStartedActivityForResult().intent;
        // The picker is built from the requested intent. Tapping a row finishes it with a result,
        // which is handed back to the ship detail.
        Activity picker = Robolectric.buildActivity(ManageCargoActivity.class, request).setup().get();
        row(tab(picker, "待匹配(1)"), 0).performClick();
        assertTrue(picker.isFinishing());
        shadowOf(info).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        confirm();
        waitFor(info::isFinishing);
        assertEquals("预订成功!", lastToast());
        // After the reservation the detail finishes and opens ManageCargoActivity.
        assertEquals(ManageCargoActivity.class.getName(), shadowOf(info).getNextStartedActivity().getComponent().getClassName());
        JsonArray pairs = post("matchrecord/issueShipsInfoList", token(), "{\"cargoIssueCode\":\"" + cargo + "\"}").getAsJsonArray("data");
        assertEquals(shipIssue, str(pairs.get(0).getAsJsonObject(), "issueCode"));
        // The reserved cargo has moved to state 1.
        assertEquals(1, cargo(1).size());
    }

    /** At -2 the agent accepts or refuses while the cargo owner sees it pending; at -1 the agent releases it. */
    @Test
    public void job25_agentAcceptRefuseRelease() throws Exception {
        MainActivity owner = loginAs("cargo01", 0);
        String accepted = sendCargo(owner, "芜湖", true);
        sendCargo(owner, "铜陵", true);
        // The owner's view of an agent cargo not yet accepted ends in (待接受) and offers no receive
        // button.
        CargoinfoActivity pending = open(CargoinfoActivity.class, "type", CargoinfoActivity.TYPE_RESERVE, "issueCode", accepted);
        waitFor(() -> text(pending, R.id.tv_pay_type).endsWith("(待接受)"));
        assertEquals(View.GONE, pending.findViewById(R.id.btnreceive).getVisibility());

        // Role 2 logs the agent in, whose home page lists the latest cargo.
        MainActivity agent = loginAs("agent01", 2);
        CargoinfoActivity detail = latestCargo(agent, "芜湖");
        for (int id : new int[]{R.id.btnreceive, R.id.btnrefuse, R.id.iv_waybill})
            assertEquals(View.VISIBLE, detail.findViewById(id).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.btnRelease).getVisibility());
        tap(detail, R.id.btnreceive);
        waitFor(detail::isFinishing);
        assertEquals("提交成功!", lastToast());
        // The accepted issue moves to -1 and carries consignorCode A0001.
        assertEquals("A0001", str(cargo(-1).get(0).getAsJsonObject(), "consignorCode"));

        CargoinfoActivity taken = latestCargo(agent, "芜湖");
        assertEquals(View.GONE, taken.findViewById(R.id.btnreceive).getVisibility());
        assertEquals(View.VISIBLE, taken.findViewById(R.id.iv_waybill).getVisibility());
        // Releasing the accepted issue returns it to state 0 under the same issue code.
        tap(taken, R.id.btnRelease);
        waitFor(taken::isFinishing);
        assertEquals(accepted, str(cargo(0).get(0).getAsJsonObject(), "issueCode"));

        CargoinfoActivity refused = latestCargo(agent, "铜陵");
        tap(refused, R.id.btnrefuse);
        waitFor(refused::isFinishing);
        // The refused issue leaves -2 and is listed at -3.
        assertEquals(0, cargo(-2).size());
        assertEquals(1, cargo(-3).size());
    }

    @Test
    public void job26_cargoOwnersWaybillsByLoadState() throws Exception {
        MainActivity main = loginAs("cargo01", 0);
        String cargo = sendCargo(main, "芜湖", false);
        // Two waybills are entered for the cargo, and paging type 0 returns them in the order they
        // were read back.
        for (String ship : new String[]{"SC1001", "SC1002"}) post("waybill/entry", token(), "{\"cargoIssueCode\":\"" + cargo + "\",\"shipCode\":\""
                + ship + "\",\"beginWharf\":\"芜湖港\",\"endWharf\":\"上海港\",\"quantity\":200}");
        JsonArray bills = post("waybill/paging", token(), "{\"type\":\"0\"}").getAsJsonObject("data").getAsJsonArray("list");
        String waiting = str(bills.get(0).getAsJsonObject(), "waybillCode"), loading = str(bills.get(1).getAsJsonObject(), "waybillCode");
        String ship = token("ship01", "ship");
        // The ship owner reports state 1 on the first waybill and states 1 then 2 on the second.
        // After that the first is listed under 等待船舶 and the second under 到达装货.
        for (String step : new String[]{waiting + "\",\"state\":1", loading + "\",\"state\":1", loading + "\",\"state\":2"})
            post("waybill/reportState", ship, "{\"waybillCode\":\"" + step + "}");

        Activity orders = menu(main, 2);
        View tabs = orders.findViewById(R.id.tabAndPageLayout);
        waitFor(() -> find(tabs, "等待船舶(1)") != null);
        for (String title : new String[]{"到达装货(1)", "开始装货(0)", "运输完成(0)"}) assertNotNull(title, find(tabs, title));
        // The cargo owner's waybill tabs have no 待接受 tab.
        assertNull(find(tabs, "待接受"));
        RecyclerView first = tab(orders, "等待船舶");
        waitFor(() -> first.getAdapter().getItemCount() == 1);
        assertTrue(texts(row(first, 0)).contains(waiting));
        RecyclerView second = tab(orders, "到达装货");
        waitFor(() -> second.getAdapter().getItemCount() == 1);
        assertTrue(texts(row(second, 0)).contains(loading));
        row(second, 0).performClick();
        Intent detail = shadowOf(orders).getNextStartedActivity();
        assertEquals(WaybillInfoActivity.class.getName(), detail.getComponent().getClassName());
        // A row under 到达装货 opens WaybillInfoActivity with type 2.
        assertEquals(2, detail.getIntExtra("type", 0));
    }

    // ---------------------------------------------------------------- helpers

    private static MainActivity loginAs(String account, int role) throws Exception {
        MainActivity main = login(account, "123456", role);
        // Every account here uses the password 123456. The method returns only after login has put
        // both the cargo species list and the ship company list in AppContext.ACACHE.
        waitFor(() -> AppContext.ACACHE.getAsString("cargo_species_list") != null && AppContext.ACACHE.getAsObject("ship_company_list") != null);
        return main;
    }

    /** Clicks once the looper ran, so ButterKnife's one-click-per-frame guard is open again. */
    private static void tap(Activity activity, int id) {
        idle();
        activity.findViewById(id).performClick();
    }

    private static <T extends Activity> T started(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Takes the last intent the activity started and builds that class with a full setup.
        return Robolectric.buildActivity(ServerTestBase.<T>classOf(intent), intent).setup().get();
    }

    /** The cargo menu item at this position: 0 publish, 1 find ships, 2 my waybills, 3 my cargo. */
    private static <T extends Activity> T menu(MainActivity main, int position) throws Exception {
        // Settling first lets the menu list lay out. findViewHolderForAdapterPosition returns null
        // for a row that is not laid out, which would throw here.
        settle();
        ((RecyclerView) main.findViewById(R.id.recycleView)).findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.title).performClick();
        return started(main);
    }

    /** The cargo form's required fields: towns (picker), dates (date dialog), wharfs. */
    private static void fillCargo(Activity send, String from, String to) throws Exception {
        pick(send, R.id.et_fromTown, from);
        pick(send, R.id.et_endTown, to);
        pickDate(send, R.id.et_start_date, 2030, 5, 1);
        // Fixed dates from 2030-5-1 to 2030-5-20. Each wharf is the town plus 港, for example 芜湖 →
        // 芜湖港, which job17 reads back as loadingWharf.
        pickDate(send, R.id.et_end_date, 2030, 5, 20);
        ((EditText) send.findViewById(R.id.et_loadingWharf)).setText(from + "港");
        ((EditText) send.findViewById(R.id.et_unloadingWharf)).setText(to + "港");
    }

    private static void percentages(View layout, String a, String b, String c, String d, int... ids) {
        String[] values = {a, b, c, d};
        // Values go to ids in the same order. Exactly four ids are used; fewer would throw
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < 4; i++) ((EditText) layout.findViewById(ids[i])).setText(values[i]);
    }

    /** Publishes a cargo to 上海 through the cargo form (job 17), with or without an agent; returns its issue code. */
    private static String sendCargo(MainActivity main, String from, boolean agent) throws Exception {
        SendCargoActivity send = menu(main, 0);
        fillCargo(send, from, "上海");
        if (agent) tap(send, R.id.offLinePay);
        tap(send, R.id.btnsubmit);
        waitFor(send::isFinishing);
        // Agent cargo is listed at -2, other cargo at 0, and the newest comes first, so entry 0 is
        // the cargo just sent.
        return str(cargo(agent ? -2 : 0).get(0).getAsJsonObject(), "issueCode");
    }

    /** Two ships reserve the cargo (the ship owner's steps through the API) and the first quotes 35.5; returns the quoted ship issue. */
    private static String candidates(String cargo) throws Exception {
        String ship = token("ship01", "ship");
        String quoted = shipIssue(ship, "SC1001", "芜湖", "上海");
        reserve(ship, cargo, quoted);
        reserve(ship, cargo, shipIssue(ship, "SC1002", "芜湖", "南京"));
        // Only the first capacity is quoted, so the second stays at 0.0￥ in the detail list.
        post("matchrecord/quote", ship, "{\"cargoIssueCode\":\"" + cargo + "\",\"shipIssueCode\":\"" + quoted + "\",\"quote\":35.5,\"isAgent\":0}");
        return quoted;
    }

    /** The cargo detail's ship list, once it shows this many rows. */
    private static RecyclerView rows(CargoinfoActivity detail, int count) throws Exception {
        RecyclerView ships = (RecyclerView) detail.findViewById(R.id.recycleView);
        // Waits for the exact count, so a partial or stale list never passes.
        waitFor(() -> ships.getAdapter() != null && ships.getAdapter().getItemCount() == count);
        return ships;
    }

    private static View find(View root, String prefix) {
        // A depth-first search that returns the first TextView whose text starts with the prefix,
        // or null. Matching a prefix lets 待匹配 find the tab titled 待匹配(11).
        if (root instanceof TextView && ((TextView) root).getText().toString().startsWith(prefix)) return root;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View v = find(((ViewGroup) root).getChildAt(i), prefix);
            if (v != null) return v;
        }
        return null;
    }

    /** Clicks the tab whose title starts with this text and returns the list of the page it shows, once it has an adapter. */
    private static RecyclerView tab(Activity manage, String title) throws Exception {
        // The tab is looked up again after the wait, because titles with counts are only set once
        // the statistics arrive.
        waitFor(() -> find(manage.findViewById(R.id.tabAndPageLayout), title) != null);
        find(manage.findViewById(R.id.tabAndPageLayout), title).performClick();
        settle();
        Fragment shown = null;
        // The fragment shown is the one with a user-visible hint and a view. With none, shown
        // stays null and the next line throws.
        for (Fragment f : ((AppCompatActivity) manage).getSupportFragmentManager().getFragments())
            if (f.getUserVisibleHint() && f.getView() != null) shown = f;
        final SRecyclerView list = (SRecyclerView) shown.getView().findViewById(R.id.srecyclerview);
        waitFor(() -> list.getRecyclerView().getAdapter() != null);
        return list.getRecyclerView();
    }

    private static <T extends Activity> T openRow(Activity manage, String title, int position) throws Exception {
        row(tab(manage, title), position).performClick();
        return started(manage);
    }

    /** Flings the list to its end and lets it settle; SRecyclerView then asks for the next page. */
    private static void loadMore(RecyclerView list) {
        settle();
        // 100000 px scrolls past any list here. Thirty settles give the scroll animation and the
        // page load time to run.
        list.smoothScrollBy(0, 100000);
        for (int i = 0; i < 30; i++) settle();
    }

    /** Taps 取消 on the row showing this destination and confirms. */
    private static void cancelRow(RecyclerView rows, String to) {
        // Cancels the first row whose text starts with the destination, then confirms.
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            if (find(row(rows, i), to) != null) {
                row(rows, i).findViewById(R.id.btn_Cancel).performClick();
                confirm();
                return;
            }
        }
        throw new AssertionError("no row to " + to);
    }

    /** The agent's home page: 最新发布 → 货源, the row from this town → its detail. */
    private static CargoinfoActivity latestCargo(MainActivity main, String from) throws Exception {
        RecyclerView latest = (RecyclerView) main.findViewById(R.id.lastRecyclerView);
        // The home page first shows ships. Tapping tv_cargo swaps in a CargoItemAdapter, which
        // marks the cargo list as loaded.
        waitFor(() -> latest.getAdapter() != null);   // the ship list the agent's home page starts with
        tap(main, R.id.tv_cargo);
        waitFor(() -> latest.getAdapter() instanceof CargoItemAdapter && latest.getAdapter().getItemCount() > 0);
        for (int i = 0; i < latest.getAdapter().getItemCount(); i++) {
            // The row is matched by an exact town in tv_add, not by a prefix.
            if (from.equals(text(row(latest, i), R.id.tv_add))) {
                row(latest, i).performClick();
                CargoinfoActivity detail = next(main, CargoinfoActivity.class);
                waitFor(() -> from.equals(text(detail, R.id.et_fromTown)));
                return detail;
            }
        }
        throw new AssertionError("no cargo from " + from);
    }

    // ---------------------------------------------------------------- the server's API

    /** The ship owner publishes capacity on one of the company's ships; returns the issue code. */
    private static String shipIssue(String ship, String shipCode, String from, String to) throws Exception {
        post("issueShipsInfo/issue", ship, "{\"shipInfoCode\":\"" + shipCode + "\",\"fromTown\":\"" + from + "\",\"endTown\":\"" + to + "\"}");
        // The ship's open capacities at matchingState 0 are listed, and entry 0 is taken as the
        // one just published; job22 publishes three on SC1001 in a row.
        JsonArray mine = post("issueShipsInfo/list", ship, "{\"shipInfoCode\":\"" + shipCode + "\",\"matchingState\":0}").getAsJsonObject("data").getAsJsonArray("list");
        return str(mine.get(0).getAsJsonObject(), "issueCode");
    }

    private static JsonArray byLetter(String cargo) throws Exception {
        // The cargo's matches already tied to a letter: one after job21 confirms a ship, none
        // after job22 cancels.
        return post("matchrecord/issueShipsInfoListByLetter", token(), "{\"cargoIssueCode\":\"" + cargo + "\"}").getAsJsonArray("data");
    }

    /** Live cargo issues at this matching state, newest first. */
    private static JsonArray cargo(int state) throws Exception {
        // pageSize 100 makes one page hold every issue a test creates; job19 creates twelve.
        return post("cargoinfoissue/list", token(), "{\"matchingState\":" + state + ",\"pageSize\":100}").getAsJsonObject("data").getAsJsonArray("list");
    }
}
