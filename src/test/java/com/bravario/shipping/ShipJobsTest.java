/*
 * Drives the ship owner's screens inside a Robolectric host against the test server, which is
 * restarted before every test, and checks both what each screen shows and what the server holds
 * afterwards. Screen actions go through click, pick, pickDate and spinner selections. Server calls
 * through reply and post with a login token set up the cargo owner's side and read back results.
 * Since the screens get their replies asynchronously, assertions on replied data follow a waitFor
 * or a pause. Checks made before any request can be read from lastToast right after the click.
 */
package com.bravario.shipping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.bravario.shipping.dh.entity.MatchRecord;
import com.bravario.shipping.dh.module.info_cargo.CargoinfoActivity;
import com.bravario.shipping.dh.module.info_letter.LetterInfoActivity;
import com.bravario.shipping.dh.module.info_ship.ShipinfoActivity;
import com.bravario.shipping.dh.module.info_ship.quote.QuoteActivity;
import com.bravario.shipping.dh.module.main.MainActivity;
import com.bravario.shipping.dh.module.manage_ship.ManageShipActivity;
import com.bravario.shipping.dh.module.manage_ship.ShipListFragment;
import com.bravario.shipping.dh.module.search_cargo.SearchCaogoActivity;
import com.bravario.shipping.dh.module.send_ship.SendShipActivity;
import com.bravario.shipping.dh.module.ship_monitor.ShipMonitorActivity;
import com.bravario.shipping.dh.view.srecyclerview.SRecyclerView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lanvelio.app.AppContext;
import com.lanvelio.net.http.retrofit.RetrofitHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/**
 * Ship owner's jobs 27-36, each on a fresh stand-in server. The capacity is published through the
 * publish screen (job 27); the cargo owner's steps (jobs 17-26) go straight to the server.
 */
public class ShipJobsTest extends ServerTestBase {

    /**
     * Each test assumes the server's starting data: the issue counts, the two selectable ships and
     * the codes asserted below would be thrown off by rows left over from an earlier test.
     */
    @Before
    public void freshServer() throws Exception {
        // Stopping before startServer drops everything the previous test published, reserved,
        // quoted or signed.
        server.stop();
        startServer();
    }

    @Test
    public void job27_publishCapacity_requiredFieldsAndDates() throws Exception {
        // Menu position 0 is the publish screen; the returned activity is the one the menu click
        // started.
        SendShipActivity send = shipMenu(loginShip(), 0, SendShipActivity.class);
        Spinner ships = (Spinner) send.findViewById(R.id.tv_shipName);
        // Waiting for the ship list avoids submitting or selecting before the spinner has its
        // entries; a count of 2 is what the server's ships yield here.
        waitFor(() -> ships.getAdapter() != null && ships.getAdapter().getCount() == 2);   // SC1003 is invalid
        // Nothing is filled in, so the form's required-field check answers before any request and
        // the toast can be read at once.
        click(send, R.id.btnsubmit);
        assertEquals("带*为必填项!", lastToast());
        pick(send, R.id.et_fromTown, "芜湖");
        pick(send, R.id.et_endTown, "南京");
        // Towns and a start date but no end date: the required-field toast repeats, so the end
        // date is among the starred fields.
        pickDate(send, R.id.et_start_date, 2030, 5, 10);
        click(send, R.id.btnsubmit);
        assertEquals("带*为必填项!", lastToast());
        // End date 2030-5-1 lies before the start 2030-5-10, so once every field is filled the
        // date-order check refuses the submit.
        pickDate(send, R.id.et_end_date, 2030, 5, 1);
        // Position 1 is the second ship, which the assertions below read back as SC1002.
        ships.setSelection(1);
        settle();
        click(send, R.id.btnsubmit);
        assertEquals("开始日期不能大于结束日期!", lastToast());
        // None of the three refused submits reached the server: no issue exists in any matching
        // state.
        assertEquals(0, myShipIssues(null).size());

        // End 2030-5-20 is after start 2030-5-10, so this submit passes both checks and goes to
        // the server.
        pickDate(send, R.id.et_end_date, 2030, 5, 20);
        click(send, R.id.btnsubmit);
        // The screen closes only after the server has accepted the issue, so isFinishing marks the
        // reply's arrival.
        waitFor(send::isFinishing);
        assertEquals("提交成功!", lastToast());
        // State 0 lists newest first, so index 0 is the issue just sent; name and weight come from
        // the server's ship record, not from the form.
        JsonObject issue = myShipIssues(0).get(0).getAsJsonObject();
        assertEquals("SC1002", str(issue, "shipInfoCode"));
        assertEquals("苏南京货2002", str(issue, "shipInfoName"));
        assertEquals("芜湖", str(issue, "fromTown"));
        assertEquals("2000.0", str(issue, "shipWeight"));
    }

    @Test
    public void job27_copyAndRepublishFromShipDetail() throws Exception {
        // Ship index 1 publishes SC1002 from 铜陵 to 上海.
        String code = publishShip(loginShip(), 1, "铜陵", "上海");
        ShipinfoActivity detail = myShipDetail(code, 0);
        // The copy button is shown once the detail has loaded, so it serves as the load signal
        // before tapping.
        waitFor(() -> detail.findViewById(R.id.btnCopy).getVisibility() == View.VISIBLE);
        click(detail, R.id.btnCopy);
        // The copy opens the publish screen already filled from the copied issue.
        SendShipActivity send = next(detail, SendShipActivity.class);
        assertEquals("铜陵", text(send, R.id.et_fromTown));
        Spinner ships = (Spinner) send.findViewById(R.id.tv_shipName);
        waitFor(() -> ships.getAdapter() != null);
        // The spinner's adapter is set before the copied ship's position is applied; settling lets
        // that selection land.
        settle();
        assertEquals(1, ships.getSelectedItemPosition());   // the copied issue's ship
        // Only the end town changes; everything else is sent as copied.
        pick(send, R.id.et_endTown, "武汉");
        click(send, R.id.btnsubmit);
        waitFor(send::isFinishing);
        JsonArray issues = myShipIssues(0);
        // Two state-0 issues now exist; the newer copy is first and keeps the original's ship
        // SC1002.
        assertEquals(2, issues.size());
        assertEquals("SC1002", str(issues.get(0).getAsJsonObject(), "shipInfoCode"));
        assertEquals("武汉", str(issues.get(0).getAsJsonObject(), "endTown"));
    }

    @Test
    public void job28_terminalStatusOfChosenShip() throws Exception {
        MainActivity main = loginShip();
        // A position report for this terminal makes SC1001 count as online when the publish screen
        // asks about it.
        reply("gps/add", token(), "msid", "captain01", "lat", 31.33, "lgt", 118.38, "speed", 8.5);
        SendShipActivity send = shipMenu(main, 0, SendShipActivity.class);
        waitFor(() -> toasts().contains("当前终端在线"));   // SC1001 is chosen on load; its terminal has reported
        Spinner ships = (Spinner) send.findViewById(R.id.tv_shipName);
        pause(1500);   // a spinner selection reports twice under the test host: let both replies land
        // The toast count is taken only after both replies for the first selection have landed, so
        // any later toast is new.
        int before = toasts().size();
        ships.setSelection(1);   // SC1002: its terminal never reports
        settle();
        assertEquals("SC1002", text(send, R.id.tv_shipCode));
        pause(1500);
        // A ship whose terminal never reported shows no toast at all, neither online nor offline.
        assertEquals(before, toasts().size());
        ships.setSelection(0);
        settle();
        // Going back to SC1001 asks again and the online toast reappears.
        waitFor(() -> toasts().size() > before);
        assertEquals("当前终端在线", lastToast());
    }

    @Test
    public void job29_searchCargoWithDrawerFilters() throws Exception {
        // A second login token for the cargo role, used for the cargo owner's steps straight
        // against the server.
        String cargo = token("cargo01", "cargo");
        String coal = publishCargo(cargo, "芜湖", "上海", "煤炭", "M01");
        publishCargo(cargo, "九江", "南京", "黄沙", "S01");
        SearchCaogoActivity search = shipMenu(loginShip(), 1, SearchCaogoActivity.class);
        RecyclerView list = ((SRecyclerView) search.findViewById(R.id.srecyclerview)).getRecyclerView();
        // With no filter the search screen lists both cargo issues.
        waitFor(() -> rows(list).size() == 2);

        click(search, R.id.iv_search);   // opens the filter drawer (its slide runs on drawing, which the host does not do)
        pick(search, R.id.et_fromTown, "九江");
        click(search, R.id.btnSearch);
        // Filtering on the start town leaves only the 九江 cargo.
        waitFor(() -> rows(list).size() == 1 && "九江".equals(text(rows(list).get(0), R.id.tv_add)));
        // Clearing resets the town filter, so the next search filters on the cargo species alone.
        click(search, R.id.btnClear);
        ((Spinner) search.findViewById(R.id.sp_cargo_name)).setSelection(1);   // 煤炭
        settle();
        click(search, R.id.btnSearch);
        // Only the coal cargo from 芜湖 matches the species picked at position 1.
        waitFor(() -> rows(list).size() == 1 && "芜湖".equals(text(rows(list).get(0), R.id.tv_add)));
        assertTrue(text(rows(list).get(0), R.id.tv_name).startsWith("煤炭"));

        // Tapping a row opens the cargo detail for that issue code.
        rows(list).get(0).performClick();
        CargoinfoActivity detail = next(search, CargoinfoActivity.class);
        assertEquals(coal, detail.getIntent().getStringExtra("issueCode"));
        waitFor(() -> "芜湖".equals(text(detail, R.id.et_fromTown)));
        // Seen by a ship owner, an unreserved cargo offers reserving but not withdrawing.
        assertShown(detail, View.VISIBLE, R.id.btnreserve);
        assertShown(detail, View.GONE, R.id.btnReleaseCancel);
    }

    @Test
    public void job30_manageCapacityByState_countsListsAndLoadMore() throws Exception {
        MainActivity main = loginShip();
        // Twelve issues in all: one through the screen and eleven straight to the server.
        String first = publishShip(main, 0, "芜湖", "南京");
        for (int i = 0; i < 11; i++) postShip("SC1001", "安庆", "上海");
        String cargo = token("cargo01", "cargo");
        // Reserving the first one moves it to 撮合中, so 待匹配 keeps 12 − 1 = 11, as the tab titles
        // show.
        reserve(cargo, publishCargo(cargo, "芜湖", "南京", "煤炭", "M01"), first);

        ManageShipActivity manage = shipMenu(main, 3, ManageShipActivity.class);
        waitFor(() -> tabTitles(manage).size() == 5);
        assertEquals(Arrays.asList("待匹配(11)", "撮合中(1)", "待签约(0)", "签约完成(0)", "生成运单(0)"), tabTitles(manage));
        RecyclerView waiting = shownList(manage);
        // The list shows ten rows per page, so the eleventh row is not there yet.
        waitFor(() -> rows(waiting).size() == 10);   // first page
        waiting.scrollToPosition(0);
        settle();
        // The last adapter item is the load-more footer; scrolling onto it asks for the next page.
        waiting.smoothScrollToPosition(waiting.getAdapter().getItemCount() - 1);
        pause(1000);   // the scroll settles on the load-more footer: the next page is asked for
        waitFor(() -> rows(waiting).size() == 11);
        for (Fragment f : manage.getSupportFragmentManager().getFragments())
            if (f instanceof ShipListFragment && f.getUserVisibleHint() && f.getView() != null) {
                ((ShipListFragment) f).onPulling();   // a pull: onPulling as it starts, resetLoading once it is let go
                ((SRecyclerView) f.getView().findViewById(R.id.srecyclerview)).resetLoading();
            }
        waitFor(() -> rows(waiting).size() == 10);   // pulled: the first page again, and the next one still comes
        // Repeating the load after a pull shows that paging restarts from page one and still
        // reaches the eleventh row.
        waiting.scrollToPosition(0);
        settle();
        waiting.smoothScrollToPosition(waiting.getAdapter().getItemCount() - 1);
        pause(1000);
        waitFor(() -> rows(waiting).size() == 11);

        // Tab 1 is 撮合中, holding only the issue the cargo owner reserved.
        clickTab(manage, 1);
        RecyclerView matching = shownList(manage);
        waitFor(() -> rows(matching).size() == 1);
        assertEquals("芜湖", text(rows(matching).get(0), R.id.tv_add));
        assertEquals("撮合中", text(rows(matching).get(0), R.id.tv_state));
        rows(matching).get(0).performClick();
        ShipinfoActivity detail = next(manage, ShipinfoActivity.class);
        assertEquals(first, detail.getIntent().getStringExtra("issueCode"));
        // The list passes the tab's state as a long extra, which the detail reads to choose its
        // buttons.
        assertEquals(1L, detail.getIntent().getExtras().getLong("matchState"));
    }

    /** Which actions each matching state offers on my ship issue, and where its rows lead. */
    @Test
    public void job31_reviewCandidateAndMatchedCargo() throws Exception {
        // Setup: s1 gets two reservations with a quote of 500 on cargo a, s2 reaches 待签约 with
        // cargo c at 600, and s3 stays unmatched.
        String s1 = publishShip(loginShip(), 0, "芜湖", "南京");
        String s2 = postShip("SC1002", "南京", "上海");
        String s3 = postShip("SC1002", "安庆", "武汉");
        String cargo = token("cargo01", "cargo");
        String a = publishCargo(cargo, "芜湖", "南京", "煤炭", "M01");
        String b = publishCargo(cargo, "芜湖", "南京", "水泥", "C01");
        String c = publishCargo(cargo, "南京", "上海", "钢材", "G01");
        reserve(cargo, a, s1);
        reserve(cargo, b, s1);
        quote(a, s1, 500);
        toSigning(cargo, c, s2, 600);

        // In state 0 the detail offers finding cargo and withdrawing the issue.
        ShipinfoActivity waiting = myShipDetail(s3, 0);
        assertShown(waiting, View.VISIBLE, R.id.btnFindCargo, R.id.btnReleaseCancel);
        click(waiting, R.id.btnFindCargo);
        next(waiting, SearchCaogoActivity.class);

        // In state 1 the list holds the two cargoes that reserved s1.
        ShipinfoActivity matching = myShipDetail(s1, 1);
        RecyclerView candidates = (RecyclerView) matching.findViewById(R.id.recycleView);
        waitFor(() -> rows(candidates).size() == 2);
        assertShown(matching, View.VISIBLE, R.id.btnReleaseCancel, R.id.btnCopy);
        assertShown(matching, View.GONE, R.id.btnFindCargo, R.id.btnMsg);
        View rowA = row(candidates, "煤炭"), rowB = row(candidates, "水泥");
        // Cargo a carries the 500 quote; cargo b was never quoted and shows 0.0.
        assertEquals("500.0￥", text(rowA, R.id.tv_state));
        assertEquals("0.0￥", text(rowB, R.id.tv_state));
        assertEquals("报价", text(rowA, R.id.btn_quote));
        rowA.findViewById(R.id.btn_quote).performClick();
        // The next started intent is read without launching the quote screen.
        Intent quote = shadowOf(matching).getNextStartedActivity();
        assertEquals(QuoteActivity.class.getName(), quote.getComponent().getClassName());
        assertPair(a, s1, quote.getSerializableExtra("MatchRecord"));
        // Tapping a row's body, not its button, opens the cargo detail as seen from the ship side.
        rowB.performClick();
        CargoinfoActivity cargoDetail = next(matching, CargoinfoActivity.class);
        assertEquals(b, cargoDetail.getIntent().getStringExtra("issueCode"));
        assertEquals(CargoinfoActivity.TYPE_SHIP, cargoDetail.getIntent().getIntExtra("type", 0));
        assertShown(cargoDetail, View.VISIBLE, R.id.btnMsg);
        // From this route the cargo detail offers only a message button, no reserving or
        // withdrawing.
        assertShown(cargoDetail, View.GONE, R.id.btnreserve, R.id.btnReleaseCancel);

        // In state 2 the pair has a letter of intent, so withdrawing and finding cargo are hidden.
        ShipinfoActivity signing = myShipDetail(s2, 2);
        RecyclerView matched = (RecyclerView) signing.findViewById(R.id.recycleView);
        waitFor(() -> rows(matched).size() == 1);
        assertShown(signing, View.GONE, R.id.btnReleaseCancel, R.id.btnFindCargo);
        assertEquals("签订意向书", text(rows(matched).get(0), R.id.btn_quote));
        assertEquals("600.0￥", text(rows(matched).get(0), R.id.tv_state));
        rows(matched).get(0).findViewById(R.id.btn_quote).performClick();
        Intent letter = shadowOf(signing).getNextStartedActivity();
        assertEquals(LetterInfoActivity.class.getName(), letter.getComponent().getClassName());
        // The letter screen gets type 1 and the pair as a MatchRecord under the issueCode extra.
        assertEquals(1, letter.getIntExtra("type", 0));
        assertPair(c, s2, letter.getSerializableExtra("issueCode"));
    }

    /** Two quotes on one pair through the quote screen; both sides see the latest; a third is refused. */
    @Test
    public void job32_quoteShowsOnBothSides_twoQuoteLimit() throws Exception {
        String ship = publishShip(loginShip(), 0, "芜湖", "南京");
        String cargo = token("cargo01", "cargo");
        String coal = publishCargo(cargo, "芜湖", "南京", "煤炭", "M01");
        reserve(cargo, coal, ship);

        // Opening the quote screen requires the one reserved pair to be listed under state 1.
        QuoteActivity first = openQuote(ship);
        click(first, R.id.btnsubmit);
        // An empty price is refused before any confirm dialog.
        assertEquals("报价不能为空!", lastToast());
        settle();   // the submit button takes no second tap until the looper has run
        ((EditText) first.findViewById(R.id.et_price)).setText(".");
        click(first, R.id.btnsubmit);
        confirm();
        assertEquals("报价格式不正确!", lastToast());
        assertFalse(first.isFinishing());
        ((EditText) first.findViewById(R.id.et_price)).setText("500");
        click(first, R.id.btnsubmit);
        confirm();
        waitFor(first::isFinishing);
        assertEquals("提交成功!", lastToast());

        // A second opening shows the price already on the pair, 500 as 500.0.
        QuoteActivity second = openQuote(ship);
        EditText price = (EditText) second.findViewById(R.id.et_price);
        waitFor(() -> "500.0".equals(price.getText().toString()));
        price.setText("450");
        click(second, R.id.btnsubmit);
        confirm();
        waitFor(second::isFinishing);

        // The ship side's candidate row shows the latest quote, 450, not the first.
        ShipinfoActivity detail = myShipDetail(ship, 1);
        RecyclerView list = (RecyclerView) detail.findViewById(R.id.recycleView);
        waitFor(() -> rows(list).size() == 1);
        assertEquals("450.0￥", text(rows(list).get(0), R.id.tv_state));

        // After two quotes the screen hides submit and locks the price field, showing the last
        // price.
        QuoteActivity third = openQuote(ship);
        waitFor(() -> third.findViewById(R.id.btnsubmit).getVisibility() == View.GONE);
        assertEquals("450.0", text(third, R.id.et_price));
        assertFalse(third.findViewById(R.id.et_price).isEnabled());
        // The server itself refuses a third quote with success false, not just the screen.
        assertEquals("false", str(reply("matchrecord/quote", token(), "cargoIssueCode", coal, "shipIssueCode", ship, "quote", 400), "success"));
        // Only the two accepted quotes are stored for the pair.
        assertEquals(2, reply("issueShipsInfo/findQuotes", token(), "cargoIssueCode", coal, "shipIssueCode", ship)
                .getAsJsonObject("data").getAsJsonArray("quoteList").size());

        // the cargo owner's side: the candidate ship of his cargo carries the latest quote
        login("cargo01", "123456", 0);
        // The cargo owner's own cargo detail, opened with state 1, lists the ship that reserved
        // it.
        CargoinfoActivity mine = open(CargoinfoActivity.class, "type", CargoinfoActivity.TYPE_NEW, "issueCode", coal, "matchState", Long.valueOf(1));
        RecyclerView ships = (RecyclerView) mine.findViewById(R.id.recycleView);
        waitFor(() -> rows(ships).size() == 1);
        assertEquals("450.0￥", text(rows(ships).get(0), R.id.tv_state));
    }

    /** Row 取消 on my ship issue cancels at the pair's stage: quote (1), letter (2), signed letter (3). */
    @Test
    public void job33_cancelMatchAtItsStage() throws Exception {
        // Setup: a pair at state 1 on s1, a pair with an unsigned letter on s2, and a pair whose
        // letter both sides signed on s3.
        String s1 = publishShip(loginShip(), 0, "芜湖", "南京");
        String s2 = postShip("SC1002", "南京", "上海");
        String s3 = postShip("SC1001", "安庆", "武汉");
        String cargo = token("cargo01", "cargo");
        String a = publishCargo(cargo, "芜湖", "南京", "煤炭", "M01");
        String b = publishCargo(cargo, "南京", "上海", "钢材", "G01");
        String c = publishCargo(cargo, "安庆", "武汉", "水泥", "C01");
        reserve(cargo, a, s1);
        toSigning(cargo, b, s2, 600);
        toSigning(cargo, c, s3, 650);
        // The letter of the c and s3 pair, whose contractCode both parties then sign.
        String signed = str(letter(c, s3), "contractCode");
        reply("letterIntent/modifyByShipcompany", token(), "contractCode", signed, "shipcompanyState", 1);
        reply("letterIntent/modifyByConsignor", cargo, "contractCode", signed, "consignorState", 1);
        // Both signatures make the letter's state 1.
        assertEquals("1", str(letter(c, s3), "state"));   // signed

        // Cancelling at stage 1 returns s1 to state 0 and removes the pair from its candidate
        // list.
        cancelOnlyRow(s1, 1);
        assertEquals(0, state(s1));
        assertEquals(0, reply("matchrecord/cargoInfoIssueList", token(), "shipIssueCode", s1).getAsJsonArray("data").size());
        cancelOnlyRow(s2, 2);
        assertEquals(0, state(s2));
        // Cancelling at stage 2 sets the letter's state and the ship side's state to 2.
        assertEquals("2", str(letter(b, s2), "state"));
        assertEquals("2", str(letter(b, s2), "shipcompanyState"));
        cancelOnlyRow(s3, 3);
        assertEquals(0, state(s3));
        // Cancelling a signed letter marks only the ship side as 2; the cargo owner's own state
        // stays 1.
        assertEquals("2", str(letter(c, s3), "state"));
        assertEquals("2", str(letter(c, s3), "shipcompanyState"));
        assertEquals("1", str(letter(c, s3), "consignorState"));
    }

    @Test
    public void job34_withdrawShipIssue() throws Exception {
        MainActivity main = loginShip();
        String ship = publishShip(main, 0, "芜湖", "南京");
        String signing = postShip("SC1002", "南京", "上海");
        String cargo = token("cargo01", "cargo");
        String steel = publishCargo(cargo, "南京", "上海", "钢材", "G01");
        reserve(cargo, publishCargo(cargo, "芜湖", "南京", "煤炭", "M01"), ship);
        toSigning(cargo, steel, signing, 600);

        ShipinfoActivity detail = myShipDetail(ship, 1);
        waitFor(() -> detail.findViewById(R.id.btnCopy).getVisibility() == View.VISIBLE);
        // Withdrawing asks for confirmation and closes the detail once the server has agreed.
        click(detail, R.id.btnReleaseCancel);
        confirm();
        waitFor(detail::isFinishing);
        assertEquals("取消成功!", lastToast());
        assertEquals(1, myShipIssues(null).size());   // only the one at 待签约 is left
        // The public capacity list no longer holds any issue.
        assertEquals(0, reply("issueShipsInfo/list", token(), "pageSize", 100).getAsJsonObject("data").getAsJsonArray("list").size());
        assertEquals(1, reply("cargoinfoissue/list", cargo, "consignorCode", "C0001", "matchingState", 0)
                .getAsJsonObject("data").getAsJsonArray("list").size());   // the cargo that had reserved it is back to 待匹配

        ManageShipActivity manage = shipMenu(main, 3, ManageShipActivity.class);
        waitFor(() -> tabTitles(manage).size() == 5);
        // Only the issue at 待签约 remains among the first three tabs.
        assertEquals(Arrays.asList("待匹配(0)", "撮合中(0)", "待签约(1)"), tabTitles(manage).subList(0, 3));
        ShipinfoActivity withLetter = myShipDetail(signing, 2);
        waitFor(() -> withLetter.findViewById(R.id.btnCopy).getVisibility() == View.VISIBLE);
        // An issue with a letter of intent offers no withdrawal.
        assertShown(withLetter, View.GONE, R.id.btnReleaseCancel);
    }

    @Test
    public void job35_reserveCargoWithMyShip() throws Exception {
        String ship = publishShip(loginShip(), 0, "芜湖", "上海");
        String cargo = token("cargo01", "cargo");
        String coal = publishCargo(cargo, "芜湖", "上海", "煤炭", "M01");

        // Opened for reserving, the cargo detail shows the reserve button.
        CargoinfoActivity detail = open(CargoinfoActivity.class, "type", CargoinfoActivity.TYPE_RESERVE, "issueCode", coal);
        waitFor(() -> "芜湖".equals(text(detail, R.id.et_fromTown)));
        // Reserving starts by asking which ship to use: a toast and a capacity screen started for
        // a result.
        click(detail, R.id.btnreserve);
        assertEquals("请点击您的船舶进行匹配!", lastToast());
        // The started intent is recorded but not launched, so the picker is built by hand from it.
        ShadowActivity.IntentForResult pick = shadowOf(detail).getNextStartedActivityForResult();
        assertTrue(pick.intent.getBooleanExtra("is_reserve", false));
        ManageShipActivity picker = Robolectric.buildActivity(ManageShipActivity.class, pick.intent).setup().get();
        waitFor(() -> tabTitles(picker).size() == 5);
        RecyclerView mine = shownList(picker);
        waitFor(() -> rows(mine).size() == 1);
        // In reserve mode tapping a row returns it as the result instead of opening the detail.
        rows(mine).get(0).performClick();
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // Handing the picker's result back to the detail continues the reserving there.
        shadowOf(detail).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());

        confirm();   // ReserveDialog 确认是否预定？
        waitFor(detail::isFinishing);
        assertEquals("预订成功!", lastToast());
        // After a successful reservation the detail moves on to the capacity screen.
        next(detail, ManageShipActivity.class);
        JsonArray pairs = reply("matchrecord/cargoInfoIssueList", token(), "shipIssueCode", ship).getAsJsonArray("data");
        assertEquals(1, pairs.size());
        assertEquals(coal, str(pairs.get(0).getAsJsonObject(), "issueCode"));
        assertEquals("1", str(pairs.get(0).getAsJsonObject(), "matchingState"));
        // Reserved, the pair and my issue both reach state 1.
        assertEquals(1, state(ship));
    }

    /** The last position and the track of the date range as markers on the map, a range without fixes, a ship without fixes. */
    @Test
    public void job36_monitorShipPositionAndTrack() throws Exception {
        MainActivity main = loginShip();
        // Two position reports; the later one becomes the last position.
        reply("gps/add", token(), "msid", "captain01", "lat", 31.30, "lgt", 118.30, "speed", 8);
        reply("gps/add", token(), "msid", "captain01", "lat", 31.40, "lgt", 118.45, "speed", 9);
        ShipMonitorActivity monitor = shipMenu(main, 4, ShipMonitorActivity.class);
        String server = System.getProperty(RetrofitHelper.SERVER_PROPERTY);
        // Port 1 on the loopback address refuses the connection, so the next search fails before
        // reaching the server.
        System.setProperty(RetrofitHelper.SERVER_PROPERTY, "http://127.0.0.1:1");   // the server cannot be reached
        try {
            // The network failure shows its own toast.
            assertEquals("网络连接失败，请检查网络设置", toastAfter(() -> click(monitor, R.id.btnSearch)));
        } finally {
            // Restored in finally so the later searches reach the server even when the assertion
            // fails.
            System.setProperty(RetrofitHelper.SERVER_PROPERTY, server);
        }
        Spinner ships = (Spinner) monitor.findViewById(R.id.as_ship_name);
        // Two ships are listed, as on the publish screen.
        waitFor(() -> ships.getAdapter() != null && ships.getAdapter().getCount() == 2);
        settle();
        ((Spinner) monitor.findViewById(R.id.as_monitor_type)).setSelection(1);   // 轨迹
        settle();
        // Choosing the track mode shows the date fields.
        assertShown(monitor, View.VISIBLE, R.id.ll_date);
        // The range 2020-1-1 to 2040-1-1 covers both reports.
        pickDate(monitor, R.id.et_start_date, 2020, 1, 1);
        pickDate(monitor, R.id.et_end_date, 2040, 1, 1);

        click(monitor, R.id.btnSearch);
        BaiduMap map = ((MapView) monitor.findViewById(R.id.bmapView)).getMap();
        waitFor(() -> map.getOverlays().size() == 3);   // the last position and the two track points
        List<String> points = new ArrayList<>();
        // Every overlay is a marker; their positions are collected as text to compare.
        for (Object marker : map.getOverlays()) points.add(((MarkerOptions) marker).getPosition().toString());
        // Sorting makes the comparison independent of the order the markers were added.
        points.sort(null);
        // The last position duplicates the second track point, hence 31.4,118.45 twice.
        assertEquals(Arrays.asList("LatLng[31.3,118.3]", "LatLng[31.4,118.45]", "LatLng[31.4,118.45]"), points);
        // A track with points shows no empty-track toast.
        assertFalse(toasts().contains("暂无该船舶轨迹信息!"));

        pickDate(monitor, R.id.et_end_date, 2020, 12, 31);   // a range before both fixes
        assertEquals("暂无该船舶轨迹信息!", toastAfter(() -> click(monitor, R.id.btnSearch)));
        waitFor(() -> map.getOverlays().size() == 1);   // only the position shows, the old track is gone

        ships.setSelection(1);   // SC1002 never reported
        settle();
        click(monitor, R.id.btnSearch);
        waitFor(() -> toasts().contains("暂无该船舶定位信息!"));
        // A ship with no position clears every marker, the last position included.
        assertEquals(0, map.getOverlays().size());
    }

    // ---------------------------------------------------------------- screens

    private static MainActivity loginShip() throws Exception {
        // The third argument 1 logs in as the ship owner; job 32 logs in the cargo owner with 0.
        MainActivity main = login("ship01", "123456", 1);
        // the town pickers and the cargo form list them
        waitFor(() -> AppContext.ACACHE.getAsString("area_list") != null && AppContext.ACACHE.getAsString("cargo_species_list") != null);
        return main;
    }

    /** Opens the ship owner's home menu item (0 publish, 1 find cargo, 3 my capacity, 4 monitor). */
    private static <T extends Activity> T shipMenu(MainActivity main, int position, Class<T> type) {
        RecyclerView menu = (RecyclerView) main.findViewById(R.id.shipRecycleView);
        // Settling first lets the home menu lay out its rows; without it the view holder lookup
        // returns null.
        settle();
        // The click goes to the item's title view, which carries the menu's click handling.
        menu.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.title).performClick();
        return next(main, type);
    }

    /** Idles the main looper for this much real time (a reply that must change nothing has arrived by then). */
    private static void pause(long millis) throws Exception {
        // Real time is measured because replies arrive from other threads; settling every 20 ms
        // lets the main looper deliver them.
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            settle();
            Thread.sleep(20);
        }
    }

    private static List<String> toasts() {
        List<String> texts = new ArrayList<>();
        // Every toast shown since the application started, in order; the last entry is the newest.
        for (Toast toast : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            // The toasts use their own layout, so the text is read from its tv_text view.
            texts.add(text(toast.getView(), R.id.tv_text));
        }
        return texts;
    }

    private static void assertShown(Activity a, int visibility, int... ids) {
        // The resource entry name is the failure message, naming the view with the wrong
        // visibility.
        for (int id : ids) assertEquals(a.getResources().getResourceEntryName(id), visibility, a.findViewById(id).getVisibility());
    }

    private static void assertPair(String cargo, String ship, Object matchRecord) {
        // The extra must be a MatchRecord; any other type fails with a class cast.
        assertEquals(cargo, ((MatchRecord) matchRecord).getCargoIssueCode());
        assertEquals(ship, ((MatchRecord) matchRecord).getShipIssueCode());
    }

    /** Publishes capacity through the publish screen (job 27) and returns the new issue's code. */
    private static String publishShip(MainActivity main, int ship, String from, String to) throws Exception {
        // Same steps as job 27: both towns, an ordered date range 2030-6-1 to 2030-6-10, then the
        // chosen ship.
        SendShipActivity send = shipMenu(main, 0, SendShipActivity.class);
        Spinner ships = (Spinner) send.findViewById(R.id.tv_shipName);
        waitFor(() -> ships.getAdapter() != null);
        pick(send, R.id.et_fromTown, from);
        pick(send, R.id.et_endTown, to);
        pickDate(send, R.id.et_start_date, 2030, 6, 1);
        pickDate(send, R.id.et_end_date, 2030, 6, 10);
        ships.setSelection(ship);
        settle();
        click(send, R.id.btnsubmit);
        // The screen closes once the issue is accepted, so it is listed when queried.
        waitFor(send::isFinishing);
        // State 0 lists newest first, so the issue just published comes first.
        return str(myShipIssues(0).get(0).getAsJsonObject(), "issueCode");
    }

    /** My ship issue's detail, opened as my capacity list opens it (ShipListFragment). */
    private static ShipinfoActivity myShipDetail(String issueCode, long matchState) {
        // TYPE_RELEASE opens the owner's view of the issue; the state is passed as a long, as the
        // capacity list passes it.
        return open(ShipinfoActivity.class, "type", ShipinfoActivity.TYPE_RELEASE, "issueCode", issueCode, ShipinfoActivity.KEY_MATCH_STATE, matchState);
    }

    private static QuoteActivity openQuote(String shipIssue) throws Exception {
        // Only a pair in state 1 offers a quote button.
        ShipinfoActivity detail = myShipDetail(shipIssue, 1);
        RecyclerView list = (RecyclerView) detail.findViewById(R.id.recycleView);
        // The quote button of the first row is used, so exactly one reserved pair must be present.
        waitFor(() -> rows(list).size() == 1);
        rows(list).get(0).findViewById(R.id.btn_quote).performClick();
        return next(detail, QuoteActivity.class);
    }

    private static void cancelOnlyRow(String shipIssue, long matchState) throws Exception {
        RecyclerView list = (RecyclerView) myShipDetail(shipIssue, matchState).findViewById(R.id.recycleView);
        waitFor(() -> rows(list).size() == 1);
        // The row's cancel button acts at whatever stage the detail's state gives.
        rows(list).get(0).findViewById(R.id.btn_Cancel).performClick();
        confirm();
        // The row disappears only after the server has accepted the cancel.
        waitFor(() -> rows(list).isEmpty());
    }

    private static View row(RecyclerView list, String cargoName) {
        // Prefix matching because the name view begins with the cargo name; the first match wins.
        for (View row : rows(list)) if (text(row, R.id.tv_name).startsWith(cargoName)) return row;
        throw new AssertionError("no row " + cargoName);
    }

    /** Every row of a list (the load-more footer left out), each scrolled into view so that it is laid out. */
    private static List<View> rows(RecyclerView list) {
        List<View> rows = new ArrayList<>();
        settle();
        // The adapter count is read again on every pass, since loading can change it while rows
        // are scrolled into view.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            settle();
            // by layout position: rows the load-more footer's data-set notice left marked for a rebind count too
            RecyclerView.ViewHolder holder = list.findViewHolderForLayoutPosition(i);
            // Only rows with a name view are kept; the load-more footer has none.
            if (holder != null && holder.itemView.findViewById(R.id.tv_name) != null) rows.add(holder.itemView);
        }
        return rows;
    }

    private static ViewGroup tabStrip(Activity a) {
        ViewGroup layout = (ViewGroup) a.findViewById(R.id.tabAndPageLayout);
        // Null while the tab layout has no children yet, so tabTitles returns an empty list until
        // the tabs are built.
        return layout.getChildCount() == 0 ? null : (ViewGroup) ((ViewGroup) layout.getChildAt(0)).getChildAt(0);
    }

    private static List<String> tabTitles(Activity a) {
        List<String> titles = new ArrayList<>();
        // The strip is looked up on every pass, so an empty layout yields no titles rather than a
        // null pointer.
        for (int i = 0; tabStrip(a) != null && i < tabStrip(a).getChildCount(); i++) titles.add(((TextView) tabStrip(a).getChildAt(i)).getText().toString());
        return titles;
    }

    private static void clickTab(Activity a, int position) {
        tabStrip(a).getChildAt(position).performClick();
        // Settling lets the pager switch pages before the shown list is looked up.
        settle();
    }

    /** The list of the tab shown now. */
    private static RecyclerView shownList(FragmentActivity a) {
        settle();
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            // The pager marks its current page's fragment as visible to the user; the other pages'
            // lists are skipped.
            if (f instanceof ShipListFragment && f.getUserVisibleHint() && f.getView() != null) {
                return ((SRecyclerView) f.getView().findViewById(R.id.srecyclerview)).getRecyclerView();
            }
        }
        throw new AssertionError("no list shown");
    }

    // ---------------------------------------------------------------- the server, straight

    /** The logged-in ship owner's issues, newest first (state null: those of every tab). */
    private static JsonArray myShipIssues(Integer state) throws Exception {
        JsonArray rows = new JsonArray();
        // Null queries states 0, 1, 2, 3 and 5 in turn and joins their lists in that order.
        for (int st : state == null ? new int[]{0, 1, 2, 3, 5} : new int[]{state}) {
            // A page size of 100 returns each state's issues in one page.
            rows.addAll(reply("issueShipsInfo/list", token(), "shipCompanyCode", "S0001", "matchingState", st, "pageSize", 100)
                    .getAsJsonObject("data").getAsJsonArray("list"));
        }
        return rows;
    }

    /** More capacity of the logged-in ship owner (the body the publish screen sends). */
    private static String postShip(String shipCode, String from, String to) throws Exception {
        // Fixed delivery bounds, the end after the start, so the server takes the issue without
        // the screen's checks.
        post("issueShipsInfo/issue", token(), "shipInfoCode", shipCode, "fromTown", from, "endTown", to,
                "deliveryDateFrom", 1906300800000L, "deliveryDateEnd", 1907078400000L, "isAgent", 0);
        // The newest state-0 issue is the one just posted.
        return str(myShipIssues(0).get(0).getAsJsonObject(), "issueCode");
    }

    /** My quote on a pair (job 32 quotes through the screen). */
    private static void quote(String cargo, String ship, double price) throws Exception {
        // The quote is sent with the ship owner's token, as the quote screen would send it.
        post("matchrecord/quote", token(), "cargoIssueCode", cargo, "shipIssueCode", ship, "quote", price);
    }

    private static int state(String shipIssue) throws Exception {
        // The issue's current matching state as an int, so 0 is 待匹配 and 1 is 撮合中 as the tabs count
        // them.
        return reply("issueShipsInfo/info", token(), "issueCode", shipIssue).getAsJsonObject("data").get("matchingState").getAsInt();
    }

    /** The cargo owner publishes cargo (job 17) and gets its code. */
    private static String publishCargo(String cargoToken, String from, String to, String name, String code) throws Exception {
        post("cargoinfoissue/issue", cargoToken, "cargoName", name, "cargoCode", code, "cargoQuantity", 1000, "fromTown", from, "endTown", to,
                "loadingWharf", from + "港", "unloadingWharf", to + "港", "deliveryDateFrom", 1906300800000L, "deliveryDateEnd", 1907078400000L,
                "shipType", 0, "isAgent", 0);
        // Page size 1 of state 0 returns the newest cargo issue, the one just published.
        return str(reply("cargoinfoissue/list", cargoToken, "consignorCode", "C0001", "matchingState", 0, "pageSize", 1)
                .getAsJsonObject("data").getAsJsonArray("list").get(0).getAsJsonObject(), "issueCode");
    }

    /** The cargo owner reserves my capacity (job 24), I quote and he selects it (job 21): the pair goes to 待签约 with its letter. */
    private static void toSigning(String cargoToken, String cargo, String ship, double price) throws Exception {
        reserve(cargoToken, cargo, ship);
        quote(cargo, ship, price);
        JsonArray prices = new JsonArray();
        // The confirm body names one chosen ship issue with the price that was quoted on it.
        prices.add(json("issueCode", ship, "issueQuote", price));
        // Selecting the quoted ship moves the pair to 待签约 and creates its letter of intent.
        post("matchrecord/confirm", cargoToken, "cargoIssueCode", cargo, "issuePrices", prices);
    }
}
