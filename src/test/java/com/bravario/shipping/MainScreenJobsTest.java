/*
 * Robolectric tests of the main screen: each test logs in through the login screen against the
 * in-process server from ServerTestBase, waits for the server's replies with waitFor, then taps
 * through the screens. What the main screen starts is read from the shadow's next started intent
 * and, where the test goes on, built into a real activity with next. The static flags in Constants
 * and the location system property outlive a single test in the same JVM, so they are reset around
 * every test. Some tests need to leave the main screen and come back, so they keep its controller
 * rather than only the activity.
 */
package com.bravario.shipping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.bravario.shipping.dh.adapter.CargoItemAdapter;
import com.bravario.shipping.dh.adapter.ShipItemAdapter;
import com.bravario.shipping.dh.config.Constants;
import com.bravario.shipping.dh.entity.WaybillInfo;
import com.bravario.shipping.dh.module.creat_waybill.EnterWaybillInfoActivity;
import com.bravario.shipping.dh.module.info_cargo.CargoinfoActivity;
import com.bravario.shipping.dh.module.info_ship.ShipinfoActivity;
import com.bravario.shipping.dh.module.info_waybill.WaybillInfoActivity;
import com.bravario.shipping.dh.module.main.MainActivity;
import com.bravario.shipping.dh.module.manage_cargo.ManageCargoActivity;
import com.bravario.shipping.dh.module.manage_order.ManageOrderActivity;
import com.bravario.shipping.dh.module.manage_ship.ManageShipActivity;
import com.bravario.shipping.dh.module.manage_waybill.ManageWaybillActivity;
import com.bravario.shipping.dh.module.search_cargo.SearchCaogoActivity;
import com.bravario.shipping.dh.module.search_ship.SearchShipActivity;
import com.bravario.shipping.dh.module.send_cargo.SendCargoActivity;
import com.bravario.shipping.dh.module.send_ship.SendShipActivity;
import com.bravario.shipping.dh.module.ship_monitor.ShipMonitorActivity;
import com.bravario.shipping.dh.view.sortlistview.ShipCompanySortListActivity;
import com.bravario.shipping.dh.view.sortlistview.ShipSortListActivity;
import com.bravario.shipping.dh.view.sortlistview.TownSortListActivity;
import com.bravario.shipping.dh.view.srecyclerview.SRecyclerView;
import com.google.gson.JsonObject;
import com.lanvelio.app.AppContext;

import io.rong.imkit.RongIM;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Main screen jobs 11-16: update check, reference data, GPS report, chat, home lists, captain's orders. */
public class MainScreenJobsTest extends ServerTestBase {
    /**
     * A cargo issue that cargo01 publishes through its own session; its cargoName is the text
     * later searched for in list rows and detail screens.
     */
    static final String CARGO = "{\"cargoName\":\"黄沙\",\"cargoCode\":\"S01\",\"cargoQuantity\":800,\"fromTown\":\"芜湖\",\"endTown\":\"南京\",\"shipType\":0}";

    /**
     * The Constants fields are statics kept across tests, so without this reset one login's role
     * would decide another test's assertions (captainSeesOrderTabsAndOpensAWaybill expects
     * sUpdating true, homeMenusFollowTheRole expects it false).
     */
    @Before
    public void freshProcess() {
        // a new app process starts with the role flags cleared and no fix yet
        Constants.sUpdating = false;
        Constants.sIsAgent = false;
        // Cleared so that the position test can assert that a fix arrived during its own run.
        Constants.currentGpsAdd = null;
    }

    /**
     * The position test sets this property; clearing it keeps its value from reaching the tests
     * that run after it.
     */
    @After
    public void noPosition() {
        System.clearProperty("baidu.location");
    }

    /**
     * The first login meets a server whose version equals the installed one, so no dialog may
     * appear; after offerUpdate raises the version to 2, a second login must show a dialog
     * carrying the offered message.
     */
    @Test
    public void updateCheckOffersOnlyANewerVersion() throws Exception {
        MainActivity main = login("cargo01", "123456", 0);
        // The cached ship list shows that the start-up replies have come in; the sleep and idle
        // then let any reply still on an io thread run, so a missing dialog is not just a late
        // reply.
        waitFor(() -> AppContext.ACACHE.getAsObject("ship_all_list") != null);
        Thread.sleep(300);
        idle();
        assertNull(updateDialog());   // the server's version equals the installed one
        // The version text lives on the "my" tab, which has to be opened first.
        tap(main.findViewById(R.id.item_my));
        assertEquals("v(1.0)", ((TextView) main.findViewById(R.id.version_code)).getText().toString());

        server.offerUpdate(2, "修复若干问题");
        // The finally block puts version 1 back even when an assertion fails, so later tests in
        // this class log in without an update dialog.
        try {
            login("cargo01", "123456", 0);
            waitFor(() -> updateDialog() != null);
            assertEquals("修复若干问题", ((TextView) updateDialog().findViewById(android.R.id.message)).getText().toString());
        } finally {
            server.offerUpdate(1, "当前已是最新版本");
        }
    }

    /**
     * Counts the entries that each picker builds from the cached reference data once all four
     * cache keys hold a value.
     */
    @Test
    public void referenceDataFillsThePickers() throws Exception {
        MainActivity main = login("cargo01", "123456", 0);
        waitFor(() -> AppContext.ACACHE.getAsString("area_list") != null && AppContext.ACACHE.getAsString("cargo_species_list") != null
                && AppContext.ACACHE.getAsObject("ship_company_list") != null && AppContext.ACACHE.getAsObject("ship_all_list") != null);
        // Row 1 of the cargo owner's menu is SearchShipActivity and row 2 is ManageOrderActivity,
        // in the same order as cargoMenu in homeMenusFollowTheRole.
        tap(row(list(main, R.id.recycleView), 1).findViewById(R.id.title));   // 我要找船
        SearchShipActivity search = next(main, SearchShipActivity.class);
        tap(search.findViewById(R.id.et_fromTown));
        // Ten towns come from the cached area list.
        assertEquals(10, picker(next(search, TownSortListActivity.class)).getCount());
        tap(search.findViewById(R.id.et_company_name));
        assertEquals(2, picker(next(search, ShipCompanySortListActivity.class)).getCount());   // ship companies only

        tap(row(list(main, R.id.recycleView), 2).findViewById(R.id.title));   // 我的运单 → 新建
        ManageOrderActivity orders = next(main, ManageOrderActivity.class);
        tap(orders.findViewById(R.id.iv_creat_waybill));
        EnterWaybillInfoActivity entry = next(orders, EnterWaybillInfoActivity.class);
        // Seven entries come from the cached cargo species list.
        assertEquals(7, ((Spinner) entry.findViewById(R.id.sp_cargo_name)).getAdapter().getCount());
        tap(entry.findViewById(R.id.btn_select_ship));
        assertEquals(3, picker(next(entry, ShipSortListActivity.class)).getCount());   // SC1003 is not valid
    }

    /**
     * The ship owner's screen gets a fix but reports nothing to the server; the captain's fix is
     * then read back through ship/getLocation with the four values from the property.
     */
    @Test
    public void positionIsReportedForTheCaptainOnly() throws Exception {
        System.setProperty("baidu.location", "31.33,118.38,12.5,90");
        // Role 1 is the ship side; both accounts here log in with it.
        ActivityController<MainActivity> shipOwner = loginController("ship01", "123456", 1);
        nextScan();
        assertTrue(Constants.currentGpsAdd != null);
        assertNull(server.lastPosition("ship01"));
        // The ship owner's screen is stopped before the second login, so it is no longer in the
        // foreground while the captain's screen runs.
        shipOwner.pause().stop();

        loginController("captain01", "123456", 1);
        nextScan();
        waitFor(() -> server.lastPosition("captain01") != null);
        // token() is now the captain's session, because it reads the token the app cached at the
        // last login.
        JsonObject fix = post("ship/getLocation", token(), "{\"shipCode\":\"SC1001\"}")
                .getAsJsonObject("data").getAsJsonArray("gpsOrig").get(0).getAsJsonObject();   // the captain's ship
        // Each value comes from the property set at the top: 31.33 becomes lat, 118.38 becomes
        // lgt, 12.5 becomes speed and 90 becomes being.
        assertEquals(31.33, fix.get("lat").getAsDouble(), 1e-9);
        assertEquals(118.38, fix.get("lgt").getAsDouble(), 1e-9);
        assertEquals(12.5, fix.get("speed").getAsDouble(), 1e-6);
        assertEquals(90, fix.get("being").getAsDouble(), 1e-6);
    }

    @Test
    public void privateChatWithThePublisherJoinsTheMessageTab() throws Exception {
        // Publishing with cargo01's own session puts the issue in the latest-cargo list that
        // ship01 sees.
        post("cargoinfoissue/issue", token("cargo01", "cargo"), CARGO);
        ActivityController<MainActivity> home = loginController("ship01", "123456", 1);
        MainActivity main = home.get();
        // The chat client connects in the background after login, so the test waits for its
        // current user before checking the id.
        waitFor(() -> RongIM.getInstance().getCurrentUserInfo() != null);
        assertEquals("ship01", RongIM.getInstance().getCurrentUserInfo().getUserId());
        RecyclerView latest = list(main, R.id.lastRecyclerView);
        waitFor(() -> latest.getAdapter() != null && latest.getAdapter().getItemCount() > 0);
        tap(row(latest, 0));
        // The main screen is stopped while the detail screen is in front, and after
        // detail.finish() it is restarted and resumed, as it would be after navigating back.
        home.pause().stop();
        CargoinfoActivity detail = next(main, CargoinfoActivity.class);
        waitFor(() -> texts(detail.getWindow().getDecorView()).contains("黄沙"));
        tap(detail.findViewById(R.id.btnMsg));
        detail.finish();
        home.restart().resume();
        tap(main.findViewById(R.id.item_msg));
        ListView chats = (ListView) main.findViewById(R.id.conversation_list);
        // Opening the chat from the detail screen leaves exactly one conversation, and it belongs
        // to the cargo issue's publisher.
        assertEquals(1, chats.getCount());
        assertEquals("张货主", chats.getItemAtPosition(0));
        assertEquals("cargo01", RongIM.getInstance().getConversationList().get(0).getUserId());
    }

    @Test
    public void homeListsTheLatestShipsAndCargo() throws Exception {
        String ship = token("ship01", "ship");
        // SC1002 is posted before SC1001, so with the newest first, row 0 must show the second
        // post's endTown 武汉 and row 1 the first post's 上海.
        post("issueShipsInfo/issue", ship, "{\"shipInfoCode\":\"SC1002\",\"fromTown\":\"南京\",\"endTown\":\"上海\"}");
        post("issueShipsInfo/issue", ship, "{\"shipInfoCode\":\"SC1001\",\"fromTown\":\"芜湖\",\"endTown\":\"武汉\"}");
        post("cargoinfoissue/issue", token("cargo01", "cargo"), CARGO);
        ActivityController<MainActivity> controller = loginController("cargo01", "123456", 0);
        MainActivity main = controller.get();
        RecyclerView latest = list(main, R.id.lastRecyclerView);
        // For a cargo owner the latest list starts on ships, hence ShipItemAdapter.
        waitFor(() -> latest.getAdapter() instanceof ShipItemAdapter && latest.getAdapter().getItemCount() > 0);
        assertTrue(texts(row(latest, 0)).contains("武汉"));   // newest first
        assertTrue(texts(row(latest, 1)).contains("上海"));
        tap(row(latest, 0));
        ShipinfoActivity shipDetail = next(main, ShipinfoActivity.class);
        waitFor(() -> texts(shipDetail.getWindow().getDecorView()).contains("武汉"));
        // While ships are listed, the "more" link opens the ship search.
        tap(main.findViewById(R.id.moreLayout));
        assertEquals(SearchShipActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // tv_cargo switches the same RecyclerView over to a cargo adapter.
        tap(main.findViewById(R.id.tv_cargo));
        waitFor(() -> latest.getAdapter() instanceof CargoItemAdapter && latest.getAdapter().getItemCount() > 0);
        assertTrue(texts(row(latest, 0)).contains("黄沙"));
        tap(row(latest, 0));
        CargoinfoActivity cargoDetail = next(main, CargoinfoActivity.class);
        waitFor(() -> texts(cargoDetail.getWindow().getDecorView()).contains("黄沙"));
        // The adapter is kept so that a replacement after the restart proves the list was loaded
        // again; the instanceof check then shows that the cargo category survived the trip to the
        // detail screen.
        Object shown = latest.getAdapter();
        controller.pause().stop().restart().resume();   // back from the detail: the chosen category is queried again
        waitFor(() -> latest.getAdapter() != shown);
        assertTrue(latest.getAdapter() instanceof CargoItemAdapter);
        tap(main.findViewById(R.id.moreLayout));
        // With cargo chosen, the "more" link opens the cargo search.
        assertEquals(SearchCaogoActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void homeMenusFollowTheRole() throws Exception {
        // The order of each array must match the order of the home menu rows and of
        // Constants.HOME_MENU_TITLES.
        Class<?>[] cargoMenu = {SendCargoActivity.class, SearchShipActivity.class, ManageOrderActivity.class, ManageCargoActivity.class};
        Class<?>[] shipMenu = {SendShipActivity.class, SearchCaogoActivity.class, ManageWaybillActivity.class, ManageShipActivity.class, ShipMonitorActivity.class};
        checkHome(login("cargo01", "123456", 0), R.id.recycleView, R.id.shipRecycleView, cargoMenu, R.string.the_latest_release_ship);
        assertFalse(Constants.sIsAgent);
        checkHome(login("ship01", "123456", 1), R.id.shipRecycleView, R.id.recycleView, shipMenu, R.string.the_latest_release_cargo);
        assertFalse(Constants.sIsAgent);
        // Role 2 (agent) shares the cargo owner's menu and is told apart only by sIsAgent.
        checkHome(login("agent01", "123456", 2), R.id.recycleView, R.id.shipRecycleView, cargoMenu, R.string.the_latest_release_ship);
        assertTrue(Constants.sIsAgent);   // the agent's own buttons on cargo details
        // None of the three logins sets sUpdating; only the captain's login does, as the captain
        // test asserts.
        assertFalse(Constants.sUpdating);
    }

    /**
     * Asserts that the other role's menu and the waybill tabs are gone, that the heading names the
     * latest list for this role, and that each menu row has its title and starts its screen.
     */
    static void checkHome(MainActivity main, int shown, int hidden, Class<?>[] screens, int latest) {
        assertEquals(View.GONE, main.findViewById(hidden).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.waybillLayout).getVisibility());
        assertEquals(main.getString(latest), ((TextView) main.findViewById(R.id.tv_last_release)).getText().toString());
        RecyclerView menu = list(main, shown);
        assertEquals(View.VISIBLE, menu.getVisibility());
        assertEquals(screens.length, menu.getAdapter().getItemCount());
        // The title set is chosen by menu length: four entries pick row 0 (the cargoMenu case) and
        // five pick row 1 (shipMenu); any other length would fall on row 1.
        String[] titles = Constants.HOME_MENU_TITLES[screens.length == 4 ? 0 : 1];
        for (int i = 0; i < screens.length; i++) {
            TextView title = (TextView) row(menu, i).findViewById(R.id.title);
            assertEquals(titles[i], title.getText().toString());
            tap(title);
            // getNextStartedActivity removes the intent it returns, so each pass of the loop sees
            // only the intent its own tap started.
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void captainSeesOrderTabsAndOpensAWaybill() throws Exception {
        String ship = token("ship01", "ship");
        String waybill = "{\"shipCode\":\"SC1001\",\"beginWharf\":\"芜湖港\",\"endWharf\":\"南京港\",\"quantity\":800,\"cargoCode\":\"M01\"}";
        // Two waybills for SC1001 that differ only in endWharf, so each tab can be told apart by
        // its text.
        post("waybill/entry", ship, waybill);
        post("waybill/entry", ship, waybill.replace("南京港", "上海港"));
        // Moves the first waybill that paging returns to state 1. The to-receive tab must then
        // show 南京港, so this relies on paging listing the 上海港 waybill first.
        String moving = post("waybill/paging", ship, "{\"type\":\"1\",\"state\":\"-1\"}").getAsJsonObject("data")
                .getAsJsonArray("list").get(0).getAsJsonObject().get("waybillCode").getAsString();
        post("waybill/reportState", ship, "{\"waybillCode\":\"" + moving + "\",\"state\":1}");

        MainActivity main = login("captain01", "123456", 1);
        // A captain's home hides both menus, the latest list and the "more" link, and shows the
        // waybill tabs instead.
        for (int id : new int[]{R.id.recycleView, R.id.shipRecycleView, R.id.lastRecyclerView, R.id.ll_more})
            assertEquals(View.GONE, main.findViewById(id).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.waybillLayout).getVisibility());
        assertTrue(Constants.sUpdating);
        RecyclerView toReceive = orders(main, null);
        assertEquals(1, toReceive.getAdapter().getItemCount());
        assertTrue(texts(row(toReceive, 0)).contains("南京港"));
        tap(row(toReceive, 0));
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(1, open.getIntExtra("type", 0));   // the ship side
        // The intent was already taken off the shadow to read its extra, so it is passed in rather
        // than fetched again.
        WaybillInfoActivity info = next(main, open, WaybillInfoActivity.class);
        assertTrue(texts(info.getWindow().getDecorView()).contains("南京港"));

        tap(main.findViewById(R.id.tv_on_passage));
        // Passing the previous list makes orders wait for the list that the tab switch puts in its
        // place.
        RecyclerView onPassage = orders(main, toReceive);
        assertEquals(1, onPassage.getAdapter().getItemCount());
        // The started intent carries the WaybillInfo as a serializable extra; its code must be the
        // one moved to state 1.
        assertEquals(moving, ((WaybillInfo) rowClick(main, onPassage).getSerializableExtra("waybillInfo")).getWaybillCode());
        tap(main.findViewById(R.id.tv_statement));
        // Neither waybill has reached the statement tab, so it lists nothing.
        assertEquals(0, orders(main, onPassage).getAdapter().getItemCount());
    }

    /** The order list now in the captain's tab container (a new one after a tab switch), once it has loaded. */
    static RecyclerView orders(MainActivity main, RecyclerView before) throws Exception {
        // With before null, this wait ends as soon as the container holds any list.
        waitFor(() -> ((SRecyclerView) main.findViewById(R.id.srecyclerview)).getRecyclerView() != before);
        RecyclerView list = ((SRecyclerView) main.findViewById(R.id.srecyclerview)).getRecyclerView();
        // The adapter is set only after the reply arrives, so an empty container is not taken for
        // an empty list.
        waitFor(() -> list.getAdapter() != null);
        return list;
    }

    /**
     * Taps the first row and returns the intent that the tap started, taking it off the shadow.
     */
    static Intent rowClick(Activity from, RecyclerView list) {
        tap(row(list, 0));
        return shadowOf(from).getNextStartedActivity();
    }

    // ---------------------------------------------------------------- helpers

    /** Lets the location client's scan span (5 minutes) pass, so the stand-in delivers its next fix. */
    static void nextScan() throws Exception {
        // Moving the looper clock starts the scan; the real sleep and the idle that follow let the
        // reply from the io thread reach the main looper and run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
        Thread.sleep(300);
        idle();
    }

    static RecyclerView list(Activity activity, int id) {
        return (RecyclerView) activity.findViewById(id);
    }

    static ListView picker(Activity picker) {
        // lv_sort_list is the list that every sort-list picker screen shows.
        return (ListView) picker.findViewById(R.id.lv_sort_list);
    }

    static Dialog updateDialog() {
        // ShadowDialog also keeps dialogs that were dismissed, so only a support AlertDialog that
        // is still showing counts; null means none, which waitFor can poll.
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d instanceof AlertDialog && d.isShowing()) return d;
        return null;
    }
}
