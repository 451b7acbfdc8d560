/*
 * Home screen that shows the cached user's name and company, a menu grid chosen by role and a list
 * of the latest cargo or ship listings. For a captain it instead shows order status tabs above an
 * embedded order list. onCreateView binds the views, then initViews builds the adapters, reads the
 * user and calls applyRole, which sets visibility, the heading and showCargoList. Each onStart
 * passes showCargoList to selectCategory, which asks the ShipQuery for cargo or ships. Results
 * come back through the View2 callbacks showCargoList and showShipList, which install a fresh
 * adapter on lastRecyclerView. Taps on the grids, list items and moreLayout start other
 * activities, and list taps look up the tapped item by position in cargoList or shipList.
 */
package com.bravario.shipping.dh.module.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanvelio.app.AppContext;
import com.lanvelio.fragment.BaseFragment;
import com.lanvelio.ui.ToastUtils;
import com.bravario.shipping.R;
import com.bravario.shipping.dh.adapter.CargoItemAdapter;
import com.bravario.shipping.dh.adapter.HomeFuuAdapter;
import com.bravario.shipping.dh.adapter.HomeFuuAdapter2;
import com.bravario.shipping.dh.adapter.ShipItemAdapter;
import com.bravario.shipping.dh.config.Constants;
import com.bravario.shipping.dh.entity.CargoInfoIssue;
import com.bravario.shipping.dh.entity.CargoList;
import com.bravario.shipping.dh.entity.ShipInfoIssue;
import com.bravario.shipping.dh.entity.ShipList;
import com.bravario.shipping.dh.entity.User;
import com.bravario.shipping.dh.module.info_cargo.CargoinfoActivity;
import com.bravario.shipping.dh.module.info_ship.ShipinfoActivity;
import com.bravario.shipping.dh.module.manage_cargo.ManageCargoActivity;
import com.bravario.shipping.dh.module.manage_order.ManageOrderActivity;
import com.bravario.shipping.dh.module.manage_ship.ManageShipActivity;
import com.bravario.shipping.dh.module.manage_waybill.ManageWaybillActivity;
import com.bravario.shipping.dh.module.manage_waybill.OrderListFragment;
import com.bravario.shipping.dh.module.search_cargo.SearchCaogoActivity;
import com.bravario.shipping.dh.module.search_ship.SearchShipActivity;
import com.bravario.shipping.dh.module.send_cargo.SendCargoActivity;
import com.bravario.shipping.dh.module.send_ship.SendShipActivity;
import com.bravario.shipping.dh.module.ship_monitor.ShipMonitorActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the click listener for both menu grids, as the action listener for the ship list, and
 * as the view that receives query results.
 */
public class MainFragment extends BaseFragment implements HomeFuuAdapter2.OnItemClickListener, ShipItemAdapter.OnShipActionListener, ShipListContract.View2 {
    @Bind(R.id.recycleView)
    RecyclerView recycleView;
    @Bind(R.id.tvUserName)
    AppCompatTextView tvUserName;
    @Bind(R.id.lastRecyclerView)
    RecyclerView lastRecyclerView;
    @Bind(R.id.moreLayout)
    RelativeLayout moreLayout;
    @Bind(R.id.shipRecycleView)
    RecyclerView shipRecycleView;
    @Bind(R.id.tv_company)
    AppCompatTextView tvCompany;
    @Bind(R.id.tv_cargo)
    AppCompatTextView tvCargo;
    @Bind(R.id.tv_ship)
    AppCompatTextView tvShip;
    @Bind(R.id.categoryLayout)
    LinearLayout categoryLayout;
    @Bind(R.id.ll_more)
    LinearLayout llMore;
    @Bind(R.id.tv_all)
    AppCompatTextView tvAll;
    @Bind(R.id.tv_to_receive)
    AppCompatTextView tvToReceive;
    @Bind(R.id.tv_on_passage)
    AppCompatTextView tvOnPassage;
    @Bind(R.id.tv_statement)
    AppCompatTextView tvStatement;
    @Bind(R.id.waybillLayout)
    LinearLayout waybillLayout;
    View rootView;
    @Bind(R.id.fragment)
    FrameLayout fragment;
    /**
     * Heading over lastRecyclerView; it is switched between the cargo and ship wording whenever
     * the shown category changes.
     */
    @Bind(R.id.tv_last_release)
    AppCompatTextView tvLastRelease;
    //货代菜单List数据
    HomeFuuAdapter2 categoryAdapter;
    //船舶菜单List数据
    HomeFuuAdapter2 shipCategoryAdapter;
    //货物ListItem数据
    CargoItemAdapter cargoAdapter;
    //船只ListItem数据
    ShipItemAdapter shipAdapter;
    //货源信息数据
    List<CargoInfoIssue> cargoList;
    /**
     * Set only by showShipList and indexed by position in onItemSelect. It stays null until the
     * first ship result arrives.
     */
    List<ShipInfoIssue> shipList;
    //用户实体类数据
    User user;

    /**
     * Each selectCategory call replaces this with a new default-constructed object and sends it as
     * the query, so no earlier filter carries over.
     */
    private ShipInfoIssue selectedShipIssue;
    private CargoInfoIssue selectedCargoIssue;
    /**
     * Decides which list onStart queries: first the role's, then the category last tapped. The
     * captain branch, roles 0 and 1, and an empty or unmatched role keep the default of true.
     */
    private boolean showCargoList = true;

    private List<String> orderTitles;
    private List<Fragment> orderFragments;

    private FragmentManager fragmentManager;

    /**
     * Created in initViews with this fragment as its view. setPresenter does not replace it.
     */
    ShipQuery presenter;

    @Override
    public void setPresenter(ShipListContract.Presenter presenter) {
        attachPresenter(presenter);
    }

    /**
     * Stores fm in fragmentManager. showOrderFragment uses getFragmentManager() instead of this
     * field.
     */
    public MainFragment(FragmentManager fm) {
        fragmentManager = fm;
    }

    public MainFragment() {
        //为了代码方便管理将船舶和货代个人主页放在同一个Fragment,根据角色显示不同Item
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_main, container, false);
        // Binding must come before initViews, because initViews reads the bound fields and they
        // are null until bind runs.
        ButterKnife.bind(this, rootView);
        initViews();
        return rootView;
    }


    /**
     * Needs a User cached under "user". If the cache returns null, the user.getUserName() call
     * throws. applyRole has to run after user is assigned, since it reads user.getIsCaptain().
     */
    private void initViews() {
        presenter = new ShipQuery(this);

        lastRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        categoryAdapter = new HomeFuuAdapter2(getActivity(), Constants.HOME_MENU_TITLES[0], Constants.HOME_MENU_ICONS[0], HomeFuuAdapter.ROLE_CARGO);
        // The column count equals the number of cargo menu titles, so all cargo items fit on one
        // row. The ship grid below uses a fixed 3 columns.
        recycleView.setLayoutManager(new GridLayoutManager(getActivity(), Constants.HOME_MENU_TITLES[0].length));
        recycleView.setAdapter(categoryAdapter);
        categoryAdapter.setListener(this);

        shipCategoryAdapter = new HomeFuuAdapter2(getActivity(), Constants.HOME_MENU_TITLES[1], Constants.HOME_MENU_ICONS[1], HomeFuuAdapter.ROLE_SHIP);
        shipRecycleView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        shipRecycleView.setAdapter(shipCategoryAdapter);
        shipCategoryAdapter.setListener(this);

        user = (User) AppContext.ACACHE.getAsObject("user");
        tvUserName.setText(user.getUserName());
        tvCompany.setText(user.getCompany());
        applyRole(user.getRole());

        cargoList = new ArrayList<>();

        // This adapter is not attached to any view. lastRecyclerView only gets an adapter from
        // showCargoList or showShipList.
        cargoAdapter = new CargoItemAdapter(getActivity(), cargoList);
    }

    /**
     * A null or empty role changes nothing, so the layout's default visibility, the default
     * heading and showCargoList = true stay as they are. Constants.sIsAgent is set to true only
     * for role codes 2 and 3, and an unmatched role leaves it untouched.
     */
    private void applyRole(String role) {
        if (!TextUtils.isEmpty(role)) {
            // The captain test runs before any role code comparison, so a captain with a non-empty
            // role gets the order view whatever the code is. The captain branch leaves
            // showCargoList true, so onStart still sends a cargo query even though
            // lastRecyclerView is hidden.
            if (user.getIsCaptain() == 1) {
                //船长只显示运单列表
                Constants.sUpdating = true;
                recycleView.setVisibility(View.GONE);
                shipRecycleView.setVisibility(View.GONE);
                lastRecyclerView.setVisibility(View.GONE);
                llMore.setVisibility(View.GONE);

                fragment.setVisibility(View.VISIBLE);
                waybillLayout.setVisibility(View.VISIBLE);

                orderTitles = new ArrayList<>();
                orderFragments = new ArrayList<>();
                // Opens the captain view on the "to receive" tab, which is position 0.
                showOrderFragment(0);
            } else if (role.equals(Constants.ROLE_CODES[0][0])) {
                recycleView.setVisibility(View.GONE);
                shipRecycleView.setVisibility(View.GONE);
                Constants.sIsAgent = false;
            } else if (role.equals(Constants.ROLE_CODES[0][1])) {
                recycleView.setVisibility(View.GONE);
                shipRecycleView.setVisibility(View.GONE);
                Constants.sIsAgent = false;
            } else if (role.equals(Constants.ROLE_CODES[0][2])) {
                recycleView.setVisibility(View.VISIBLE);
                shipRecycleView.setVisibility(View.GONE);
                Constants.sIsAgent = true;

                showCargoList = false;
                tvLastRelease.setText(R.string.the_latest_release_ship);
            } else if (role.equals(Constants.ROLE_CODES[0][3])) {
                recycleView.setVisibility(View.VISIBLE);
                shipRecycleView.setVisibility(View.GONE);
                showCargoList = false;
                tvLastRelease.setText(R.string.the_latest_release_ship);
                Constants.sIsAgent = true;
            } else if (role.equals(Constants.ROLE_CODES[0][4])) {
                recycleView.setVisibility(View.VISIBLE);
                showCargoList = false;
                tvLastRelease.setText(R.string.the_latest_release_ship);
                Constants.sIsAgent = false;
            } else if (role.equals(Constants.ROLE_CODES[0][5])) {
                recycleView.setVisibility(View.VISIBLE);
                showCargoList = false;
                tvLastRelease.setText(R.string.the_latest_release_ship);
                Constants.sIsAgent = false;
            } else if (role.equals(Constants.ROLE_CODES[0][6])) {
                shipRecycleView.setVisibility(View.VISIBLE);
                showCargoList = true;
                tvLastRelease.setText(R.string.the_latest_release_cargo);
                Constants.sIsAgent = false;
            } else if (role.equals(Constants.ROLE_CODES[0][7])) {
                shipRecycleView.setVisibility(View.VISIBLE);
                showCargoList = true;
                tvLastRelease.setText(R.string.the_latest_release_cargo);
                Constants.sIsAgent = false;
            }
        }
    }

    /**
     * Runs every time the fragment starts, so the list is queried again each time. Because
     * onClick(View) stores the last tapped category in showCargoList, that category is the one
     * restored.
     */
    @Override
    public void onStart() {
        super.onStart();
        selectCategory(showCargoList);

        if (user.getIsCaptain() != 1) {
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields, since the fragment instance can outlive its view
        // hierarchy.
        ButterKnife.unbind(this);
    }


    /**
     * roleType tells which grid was tapped, and position selects the screen as listed in the
     * comments below. A position with no matching case leaves the Intent with no target, and
     * startActivity is still called with it.
     */
    @Override
    public void onItemClick(RecyclerView.ViewHolder holder, int position, int roleType) {

        Intent intent = new Intent();
        if (roleType == HomeFuuAdapter.ROLE_CARGO) {
            //货代平台：0发货，1猜你想找，2订单管理，3货单管理
            switch (position) {
                case 0:
                    intent.setClass(getActivity(), SendCargoActivity.class);
                    break;
                case 1:
                    intent.setClass(getActivity(), SearchShipActivity.class);
                    break;
                case 2:
                    intent.setClass(getActivity(), ManageOrderActivity.class);
                    break;
                case 3:
                    intent.setClass(getActivity(), ManageCargoActivity.class);
                    break;
            }

        } else {
            //船方平台：0发船，1猜你想找，2运单管理，3船单管理，4运输监控
            switch (position) {
                case 0:
                    intent.setClass(getActivity(), SendShipActivity.class);
                    break;
                case 1:
                    intent.setClass(getActivity(), SearchCaogoActivity.class);
                    break;
                case 2:
                    intent.setClass(getActivity(), ManageWaybillActivity.class);
                    break;
                case 3:
                    intent.setClass(getActivity(), ManageShipActivity.class);
                    break;
                case 4:
                    intent.setClass(getActivity(), ShipMonitorActivity.class);
                    break;
            }
        }
        startActivity(intent);
    }


    /**
     * Called from the ship list. position indexes this.shipList, which is the same list that
     * showShipList handed to shipAdapter.
     */
    @Override
    public void onItemSelect(RecyclerView.ViewHolder holder, int position, boolean isSelectStatus, int state) {
        Intent intent = new Intent(getActivity(), ShipinfoActivity.class);
        intent.putExtra("type", ShipinfoActivity.TYPE_RESERVE);
        intent.putExtra("issueCode", shipList.get(position).getIssueCode());
        startActivity(intent);
    }

    @Override
    public void onCancel(RecyclerView.ViewHolder holder, int position, int state) {

    }

    @Override
    public void onCreateWaybill(RecyclerView.ViewHolder holder, int position, int state) {

    }

    /**
     * Picks the search screen from the adapter now shown. A ShipItemAdapter opens
     * SearchShipActivity. A CargoItemAdapter, or no adapter yet, opens SearchCaogoActivity,
     * because instanceof is false for null.
     */
    @OnClick(R.id.moreLayout)
    public void onClick() {
        if (lastRecyclerView.getAdapter() instanceof ShipItemAdapter) {
            //查询船单
            Intent intent = new Intent();
            intent.setClass(getActivity(), SearchShipActivity.class);
            startActivity(intent);
        } else {
            //典型货单
            Intent intent = new Intent();
            intent.setClass(getActivity(), SearchCaogoActivity.class);
            startActivity(intent);
        }

    }

    @Override
    public void showError(String error) {
        ToastUtils.showToast(getActivity(), error);
    }

    /**
     * Each result replaces both cargoList and cargoAdapter. The listener is set after setAdapter.
     * An exception thrown by setAdapter is only printed, and the listener is still attached.
     */
    @Override
    public void showCargoList(final CargoList cargolist) {
        cargoList = cargolist.getList();
        cargoAdapter = new CargoItemAdapter(getActivity(), cargoList);
        try {
            lastRecyclerView.setAdapter(cargoAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
        cargoAdapter.setListener(new CargoItemAdapter.ActionListener() {
            @Override
            public void onQuote(RecyclerView.ViewHolder holder, int position, boolean isQuote, int state) {
                Intent intent = new Intent(getActivity(), CargoinfoActivity.class);
                intent.putExtra("type", CargoinfoActivity.TYPE_RESERVE);
                // This reads the fragment's cargoList field when the tap happens, not the list
                // captured by this call. A newer result also installs a newer adapter, so the
                // position still matches the list on screen.
                intent.putExtra("issueCode", cargoList.get(position).getIssueCode());
                startActivity(intent);
            }

            @Override
            public void onCancel(RecyclerView.ViewHolder holder, int position, int state) {

            }
        });
    }

    /**
     * The parameter hides the field, hence this.shipList. Everything runs inside the try, so a
     * null result is caught and printed, and the previous adapter stays.
     */
    @Override
    public void showShipList(ShipList shipList) {

        try {

            this.shipList = shipList.getList();
            shipAdapter = new ShipItemAdapter(getActivity(), this.shipList);
            // Passes this fragment as the listener, so item taps reach onItemSelect.
            shipAdapter.setListener(this);
            lastRecyclerView.setAdapter(shipAdapter);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The body is empty, so the presenter passed in is not stored and queries keep using the
     * ShipQuery built in initViews.
     */
    public void attachPresenter(ShipListContract.Presenter presenter) {

    }

    /**
     * position indexes Constants.TRANSPORT_STATUS[0]. Valid values are 0 to 2, matching the tabs;
     * -1 lists the orders of every state. replace keeps only one order list in the container.
     */
    private void showOrderFragment(int position) {
        // commit schedules the transaction rather than running it at once. The fixed "2" and the
        // user's account are passed to every OrderListFragment.
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        ft.replace(R.id.fragment, new OrderListFragment(position < 0 ? "" : Constants.TRANSPORT_STATUS[0][position], "2", user.getUserAccount()));
        ft.commit();
        // Highlights tvCargo and clears tvShip, as selectCategory(true) does, and then marks the
        // status tab. For example, position 1 shows the list for TRANSPORT_STATUS[0][1] and
        // highlights tvOnPassage.
        tvCargo.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        tvShip.setBackgroundDrawable(null);
        selectOrderTab(position);
    }

    /**
     * A position outside -1 to 2 leaves all tab backgrounds as they were.
     */
    private void selectOrderTab(int position) {
        // Each case highlights exactly one of the four tabs with colorPrimary and clears the
        // backgrounds of the other three.
        switch (position) {
            case -1:
                //全部订单
                tvAll.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                tvToReceive.setBackgroundDrawable(null);
                tvOnPassage.setBackgroundDrawable(null);
                tvStatement.setBackgroundDrawable(null);
                break;
            case 0:
                //待接收订单
                tvAll.setBackgroundDrawable(null);
                tvToReceive.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                tvOnPassage.setBackgroundDrawable(null);
                tvStatement.setBackgroundDrawable(null);
                break;
            case 1:
                //在途订单
                tvAll.setBackgroundDrawable(null);
                tvToReceive.setBackgroundDrawable(null);
                tvOnPassage.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                tvStatement.setBackgroundDrawable(null);
                break;
            case 2:
                //待结算订单
                tvAll.setBackgroundDrawable(null);
                tvToReceive.setBackgroundDrawable(null);
                tvOnPassage.setBackgroundDrawable(null);
                tvStatement.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                break;

        }
    }

    /**
     * tv_cargo and tv_ship store the choice in showCargoList, so the next onStart queries the same
     * category. The four order tabs map to positions -1, 0, 1 and 2 of showOrderFragment.
     */
    @OnClick({R.id.tv_cargo, R.id.tv_ship, R.id.tv_all, R.id.tv_to_receive, R.id.tv_on_passage, R.id.tv_statement})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cargo:
                //猜你想找货源
                tvLastRelease.setText(R.string.the_latest_release_cargo);
                showCargoList = true;
                selectCategory(true);
                break;
            case R.id.tv_ship:
                //猜你想找船只
                tvLastRelease.setText(R.string.the_latest_release_ship);
                showCargoList = false;
                selectCategory(false);
                break;
            case R.id.tv_all:
                //全部订单
                showOrderFragment(-1);
                break;
            case R.id.tv_to_receive:
                //待接收订单
                showOrderFragment(0);
                break;
            case R.id.tv_on_passage:
                //在途订单
                showOrderFragment(1);
                break;
            case R.id.tv_statement:
                //待结算订单
                showOrderFragment(2);
                break;
        }
    }

    /**
     * Highlights the chosen category, clears the other one and sends a new query with the token
     * cached under "token". The result reaches showCargoList or showShipList, which replace
     * lastRecyclerView's adapter.
     */
    private void selectCategory(boolean isCargo) {
        if (isCargo) {
            tvCargo.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            tvShip.setBackgroundDrawable(null);
            selectedCargoIssue = new CargoInfoIssue();
            presenter.queryCargo(AppContext.ACACHE.getAsString("token"), selectedCargoIssue);

        } else {
            tvShip.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            tvCargo.setBackgroundDrawable(null);
            selectedShipIssue = new ShipInfoIssue();
            presenter.queryShips(AppContext.ACACHE.getAsString("token"), selectedShipIssue);
        }
    }
}
