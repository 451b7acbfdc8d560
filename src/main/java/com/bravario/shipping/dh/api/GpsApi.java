/*
 * Gives callers one static entry point per backend endpoint. Each method asks
 * RetrofitHelper.create for a GpsService built from a base URL, the caller's token and param. It
 * calls the matching no-argument service method to get an rx Observable of the response string,
 * then hands that Observable and the caller's Subscriber to RetrofitHelper.subscribe. The class
 * keeps no state, so the methods can be called in any order, and results come back only through
 * the Subscriber, never as a return value. Every GpsService method takes no arguments, so token
 * and param can reach a request only through the instance that create builds.
 */
package com.bravario.shipping.dh.api;

import com.lanvelio.net.http.retrofit.RetrofitHelper;

import rx.Subscriber;

/**
 * Holds only static forwarders and caches nothing between calls, so any reuse of service instances
 * or connections is up to RetrofitHelper.
 */
public class GpsApi {

    /**
     * Posts to user/register.
     */
    public static void registerUser(String token, String param, Subscriber<String> subscriber) {
        // Retrofit resolves the relative @POST path against the base, so user/register becomes
        // /gps/user/register under the shared base; every wrapper below except pushScan follows
        // this same pattern.
        RetrofitHelper.subscribe(RetrofitHelper.create("http://203.0.113.10:8080/gps/", token, param, GpsService.class).registerUser(), subscriber);
    }

    /**
     * Posts to user/sms.
     */
    public static void sendSms(String token, String param, Subscriber<String> subscriber) {
        RetrofitHelper.subscribe(RetrofitHelper.create("http://203.0.113.10:8080/gps/", token, param, GpsService.class).sendSms(), subscriber);
    }

    /**
     * Posts to waybill/trackInfo.
     */
    public static void getWaybillTrackInfo(String token, String param, Subscriber<String> subscriber) {
        RetrofitHelper.subscribe(RetrofitHelper.create("http://203.0.113.10:8080/gps/", token, param, GpsService.class).getWaybillTrackInfo(), subscriber);
    }

    /**
     * Posts to waybill/location, which is separate from the ship/getLocation used by
     * getShipLocation.
     */
    public static void getWaybillLocation(String token, String param, Subscriber<String> subscriber) {
        RetrofitHelper.subscribe(RetrofitHelper.create("http://203.0.113.10:8080/gps/", token, param, GpsService.class).getWaybillLocation(), subscriber);
    }

    /**
     * Posts to cargoinfoissue/statistics, not to a cargoInfo path, despite the method name.
     */
    public static void getCargoInfoStatistics(String token, String param, Subscriber<String> subscriber) {
        RetrofitHelper.subscribe(RetrofitHelper.create("http://203.0.113.10:8080/gps/", token, param, GpsService.class).getCargoInfoStatistics(), subscriber);
    }

    //投送船统计
    public static void getIssueShipsStatistics(String token, String param, Subscriber<String> subscriber) {
        // Posts to issueShipsInfo/statistics.
        RetrofitHelper.subscribe(RetrofitHelper.create("http://203.0.113.10:8080/gps/", token, param, GpsService.class).getIssueShipsStatistics(), subscriber);
    }

    //运单统计
    public static void getWaybillStatistics(String token, String param, Subscriber<String> subscriber) {
        // Posts to waybill/statistics.
        RetrofitHelper.subscribe(RetrofitHelper.create("http://203.0.113.10:8080/gps/", token, param, GpsService.class).getWaybillStatistics(), subscriber);
    }

    /**
     * Posts to waybill/entry; the wrapper and service names differ from the path segment.
     */
    public static void enterWaybill(String token, String param, Subscriber<String> subscriber) {
        RetrofitHelper.subscribe(RetrofitHelper.create("http://203.0.113.10:8080/gps/", token, param, GpsService.class).enterWaybill(), subscriber);
    }

    /**
     * Posts to cargoinfoissue/doExamine, which is a different endpoint from the
     * cargoinfoissue/examine used by examineCargoInfo just below.
     */
    public static void doCargoInfoExamine(String token, String param, Subscriber<String> subscriber) {
        RetrofitHelper.subscribe(RetrofitHelper.create("http://203.0.113.10:8080/gps/", token, param, GpsService.class).doCargoInfoExamine(), subscriber);
    }

    /**
     * Posts to cargoinfoissue/examine; do not confuse it with doCargoInfoExamine.
     */
    public static void examineCargoInfo(String token, String param, Subscriber<String> subscriber) {
        RetrofitHelper.subscribe(RetrofitHelper.create("http://203.0.113.10:8080/gps/", token, param, GpsService.class).examineCargoInfo(), subscriber);
    }

    /**
     * Posts to letterIntent/findLetterInfoDetail.
     */
    public static void findLetterInfoDetail(String token, String param, Subscriber<String> subscriber) {
        RetrofitHelper.subscribe(RetrofitHelper.create("http://203.0.113.10:8080/gps/", token, param, GpsService.class).findLetterInfoDetail(), subscriber);
    }

    /**
     * Posts to cancel/reserveCancel; all five cancel wrappers here share the cancel/ path group.
     */
    public static void cancelReserve(String token, String param, Subscriber<String> subscriber) {
        RetrofitHelper.subscribe(RetrofitHelper.create("http://203.0.113.10:8080/gps/", token, param, GpsService.class).cancelReserve(), subscriber);
    }

    /**
     * Posts to cancel/quoteCancel.
     */
    public static void cancelQuote(String token, String param, Subscriber<String> subscriber) {
        RetrofitHelper.subscribe(RetrofitHelper.create("http://203.0.113.10:8080/gps/", token, param, GpsService.class).cancelQuote(), subscriber);
    }

    /**
     * Posts to cancel/letterCancel.
     */
    public static void cancelLetter(String token, String param, Subscriber<String> subscriber) {
        RetrofitHelper.subscribe(RetrofitHelper.create("http://203.0.113.10:8080/gps/", token, param, GpsService.class).cancelLetter(), subscriber);
    }

    /**
     * Posts to cancel/signCancel.
     */
    public static void cancelSign(String token, String param, Subscriber<String> subscriber) {
        RetrofitHelper.subscribe(RetrofitHelper.create("http://203.0.113.10:8080/gps/", token, param, GpsService.class).cancelSign(), subscriber);
    }

    /**
     * Posts to cancel/waybillCancel, under cancel/ rather than waybill/.
     */
    public static void cancelWaybill(String token, String param, Subscriber<String> subscriber) {
        RetrofitHelper.subscribe(RetrofitHelper.create("http://203.0.113.10:8080/gps/", token, param, GpsService.class).cancelWaybill(), subscriber);
    }

    // 扫码推送使用另一个服务地址
    public static void pushScan(String token, String param, Subscriber<String> subscriber) {

        // The same relative path scan/push resolves against this base to /gps-web/scan/push on a
        // different port. Moving this call onto the shared base would send it to another server
        // path.
        RetrofitHelper.subscribe(RetrofitHelper.create("http://203.0.113.10:80/gps-web/", token, param, GpsService.class).pushScan(), subscriber);
    }

    /**
     * Posts to ship/getTerminal.
     */
    public static void getTerminal(String token, String param, Subscriber<String> subscriber) {
        RetrofitHelper.subscribe(RetrofitHelper.create("http://203.0.113.10:8080/gps/", token, param, GpsService.class).getTerminal(), subscriber);
    }

    /**
     * Posts to cargoinfoissue/deliveryCancel, which is not in the cancel/ group used by the other
     * cancel wrappers.
     */
    public static void cancelCargoInfoDelivery(String token, String param, Subscriber<String> subscriber) {
        RetrofitHelper.subscribe(RetrofitHelper.create("http://203.0.113.10:8080/gps/", token, param, GpsService.class).cancelCargoInfoDelivery(), subscriber);
    }

    /**
     * Posts to issueShipsInfo/deliveryCancel, which is also outside the cancel/ group.
     */
    public static void cancelIssueShipsDelivery(String token, String param, Subscriber<String> subscriber) {
        RetrofitHelper.subscribe(RetrofitHelper.create("http://203.0.113.10:8080/gps/", token, param, GpsService.class).cancelIssueShipsDelivery(), subscriber);
    }

    /**
     * Posts to matchrecord/issueShipsInfoListByLetter; the unfiltered list is listMatchIssueShips.
     */
    public static void listIssueShipsByLetter(String token, String param, Subscriber<String> subscriber) {
        RetrofitHelper.subscribe(RetrofitHelper.create("http://203.0.113.10:8080/gps/", token, param, GpsService.class).listIssueShipsByLetter(), subscriber);
    }

    //承接信息—货物详情（根据意向单）
    public static void listCargoInfoByLetter(String token, String param, Subscriber<String> subscriber) {
        // Posts to matchrecord/cargoInfoIssueListByLetter; the unfiltered list is
        // listMatchCargoInfo.
        RetrofitHelper.subscribe(RetrofitHelper.create("http://203.0.113.10:8080/gps/", token, param, GpsService.class).listCargoInfoByLetter(), subscriber);
    }

    /**
     * Posts to user/findPass.
     */
    public static void findPassword(String token, String param, Subscriber<String> subscriber) {
        RetrofitHelper.subscribe(RetrofitHelper.create("http://203.0.113.10:8080/gps/", token, param, GpsService.class).findPassword(), subscriber);
    }

    /**
     * Posts to ship/getLocation.
     */
    public static void getShipLocation(String token, String param, Subscriber<String> subscriber) {
        RetrofitHelper.subscribe(RetrofitHelper.create("http://203.0.113.10:8080/gps/", token, param, GpsService.class).getShipLocation(), subscriber);
    }

    /**
     * Posts to ship/getTrajectory.
     */
    public static void getShipTrajectory(String token, String param, Subscriber<String> subscriber) {
        RetrofitHelper.subscribe(RetrofitHelper.create("http://203.0.113.10:8080/gps/", token, param, GpsService.class).getShipTrajectory(), subscriber);
    }

    /**
     * Posts to ship/findAllShips; findMyShips uses a separate path.
     */
    public static void findAllShips(String token, String param, Subscriber<String> subscriber) {
        RetrofitHelper.subscribe(RetrofitHelper.create("http://203.0.113.10:8080/gps/", token, param, GpsService.class).findAllShips(), subscriber);
    }

    /**
     * Posts to login/info.
     */
    public static void getLoginInfo(String token, String param, Subscriber<String> subscriber) {
        RetrofitHelper.subscribe(RetrofitHelper.create("http://203.0.113.10:8080/gps/", token, param, GpsService.class).getLoginInfo(), subscriber);
    }

    /**
     * Posts to company/list.
     */
    public static void listCompanies(String token, String param, Subscriber<String> subscriber) {
        RetrofitHelper.subscribe(RetrofitHelper.create("http://203.0.113.10:8080/gps/", token, param, GpsService.class).listCompanies(), subscriber);
    }

    //根据船投送查询运输单价
    public static void findIssueShipsQuotes(String token, String param, Subscriber<String> subscriber) {
        // Posts to issueShipsInfo/findQuotes.
        RetrofitHelper.subscribe(RetrofitHelper.create("http://203.0.113.10:8080/gps/", token, param, GpsService.class).findIssueShipsQuotes(), subscriber);
    }

    /**
     * Posts to issueShipsInfo/issue, whereas getIssueShipsInfo posts to issueShipsInfo/info; the
     * similar names hide different endpoints.
     */
    public static void issueShipsInfo(String token, String param, Subscriber<String> subscriber) {
        RetrofitHelper.subscribe(RetrofitHelper.create("http://203.0.113.10:8080/gps/", token, param, GpsService.class).issueShipsInfo(), subscriber);
    }

    //承接信息—投送货物
    public static void issueCargoInfo(String token, String param, Subscriber<String> subscriber) {
        // Posts to cargoinfoissue/issue.
        RetrofitHelper.subscribe(RetrofitHelper.create("http://203.0.113.10:8080/gps/", token, param, GpsService.class).issueCargoInfo(), subscriber);
    }

    public static void addGps(String token, String param, Subscriber<String> subscriber) {
        // The path gps/add is resolved under the shared /gps/ base, so the request path is
        // /gps/gps/add, with the segment appearing in both base and path.
        RetrofitHelper.subscribe(RetrofitHelper.create("http://203.0.113.10:8080/gps/", token, param, GpsService.class).addGps(), subscriber);
    }

    //查询投送船列表（意向-投送船）
    public static void listIssueShipsInfo(String token, String param, Subscriber<String> subscriber) {
        // Posts to issueShipsInfo/list; the match-record variant is listMatchIssueShips.
        RetrofitHelper.subscribe(RetrofitHelper.create("http://203.0.113.10:8080/gps/", token, param, GpsService.class).listIssueShipsInfo(), subscriber);
    }

    //投送货物详情
    public static void selectCargoInfoDetail(String token, String param, Subscriber<String> subscriber) {
        // Posts to cargoinfoissue/selectDetail.
        RetrofitHelper.subscribe(RetrofitHelper.create("http://203.0.113.10:8080/gps/", token, param, GpsService.class).selectCargoInfoDetail(), subscriber);
    }

    /**
     * Posts to issueShipsInfo/info.
     */
    public static void getIssueShipsInfo(String token, String param, Subscriber<String> subscriber) {
        RetrofitHelper.subscribe(RetrofitHelper.create("http://203.0.113.10:8080/gps/", token, param, GpsService.class).getIssueShipsInfo(), subscriber);
    }

    /**
     * Posts to matchrecord/issueShipsInfoList.
     */
    public static void listMatchIssueShips(String token, String param, Subscriber<String> subscriber) {
        RetrofitHelper.subscribe(RetrofitHelper.create("http://203.0.113.10:8080/gps/", token, param, GpsService.class).listMatchIssueShips(), subscriber);
    }

    /**
     * Posts to matchrecord/cargoInfoIssueList.
     */
    public static void listMatchCargoInfo(String token, String param, Subscriber<String> subscriber) {
        RetrofitHelper.subscribe(RetrofitHelper.create("http://203.0.113.10:8080/gps/", token, param, GpsService.class).listMatchCargoInfo(), subscriber);
    }

    /**
     * Posts to matchrecord/quote.
     */
    public static void quoteMatchRecord(String token, String param, Subscriber<String> subscriber) {
        RetrofitHelper.subscribe(RetrofitHelper.create("http://203.0.113.10:8080/gps/", token, param, GpsService.class).quoteMatchRecord(), subscriber);
    }

    /**
     * Posts to matchrecord/confirm.
     */
    public static void confirmMatchRecord(String token, String param, Subscriber<String> subscriber) {
        RetrofitHelper.subscribe(RetrofitHelper.create("http://203.0.113.10:8080/gps/", token, param, GpsService.class).confirmMatchRecord(), subscriber);
    }

    /**
     * Posts to letterIntent/modifyByShipcompany; the path uses a lowercase c, unlike the method
     * name.
     */
    public static void modifyLetterByShipCompany(String token, String param, Subscriber<String> subscriber) {
        RetrofitHelper.subscribe(RetrofitHelper.create("http://203.0.113.10:8080/gps/", token, param, GpsService.class).modifyLetterByShipCompany(), subscriber);
    }

    /**
     * Posts to letterIntent/modifyByConsignor.
     */
    public static void modifyLetterByConsignor(String token, String param, Subscriber<String> subscriber) {
        RetrofitHelper.subscribe(RetrofitHelper.create("http://203.0.113.10:8080/gps/", token, param, GpsService.class).modifyLetterByConsignor(), subscriber);
    }

    /**
     * Posts to waybill/create.
     */
    public static void createWaybill(String token, String param, Subscriber<String> subscriber) {
        RetrofitHelper.subscribe(RetrofitHelper.create("http://203.0.113.10:8080/gps/", token, param, GpsService.class).createWaybill(), subscriber);
    }

    /**
     * Posts to waybill/paging.
     */
    public static void pageWaybills(String token, String param, Subscriber<String> subscriber) {
        RetrofitHelper.subscribe(RetrofitHelper.create("http://203.0.113.10:8080/gps/", token, param, GpsService.class).pageWaybills(), subscriber);
    }

    /**
     * Posts to waybill/reportState.
     */
    public static void reportWaybillState(String token, String param, Subscriber<String> subscriber) {
        RetrofitHelper.subscribe(RetrofitHelper.create("http://203.0.113.10:8080/gps/", token, param, GpsService.class).reportWaybillState(), subscriber);
    }

    /**
     * Posts to area/find.
     */
    public static void findArea(String token, String param, Subscriber<String> subscriber) {
        RetrofitHelper.subscribe(RetrofitHelper.create("http://203.0.113.10:8080/gps/", token, param, GpsService.class).findArea(), subscriber);
    }

    /**
     * Posts to transport/evaluate; reading the evaluation back goes through findTransportEvaluate.
     */
    public static void evaluateTransport(String token, String param, Subscriber<String> subscriber) {
        RetrofitHelper.subscribe(RetrofitHelper.create("http://203.0.113.10:8080/gps/", token, param, GpsService.class).evaluateTransport(), subscriber);
    }

    /**
     * Posts to cargoinfoissue/list, which differs from listCargoInfo and its cargoInfo/list path.
     */
    public static void listCargoInfoIssue(String token, String param, Subscriber<String> subscriber) {
        RetrofitHelper.subscribe(RetrofitHelper.create("http://203.0.113.10:8080/gps/", token, param, GpsService.class).listCargoInfoIssue(), subscriber);
    }

    /**
     * Posts to waybill/findWaybillInfo.
     */
    public static void findWaybillInfo(String token, String param, Subscriber<String> subscriber) {
        RetrofitHelper.subscribe(RetrofitHelper.create("http://203.0.113.10:8080/gps/", token, param, GpsService.class).findWaybillInfo(), subscriber);
    }

    /**
     * Posts to matchrecord/reserve; undoing it goes through cancelReserve.
     */
    public static void reserveMatchRecord(String token, String param, Subscriber<String> subscriber) {
        RetrofitHelper.subscribe(RetrofitHelper.create("http://203.0.113.10:8080/gps/", token, param, GpsService.class).reserveMatchRecord(), subscriber);
    }

    /**
     * Posts to cargoInfo/list with a capital I, which is a different path group from the lowercase
     * cargoinfoissue.
     */
    public static void listCargoInfo(String token, String param, Subscriber<String> subscriber) {
        RetrofitHelper.subscribe(RetrofitHelper.create("http://203.0.113.10:8080/gps/", token, param, GpsService.class).listCargoInfo(), subscriber);
    }

    /**
     * Posts to ship/findMyShips.
     */
    public static void findMyShips(String token, String param, Subscriber<String> subscriber) {
        RetrofitHelper.subscribe(RetrofitHelper.create("http://203.0.113.10:8080/gps/", token, param, GpsService.class).findMyShips(), subscriber);
    }

    /**
     * Posts to user/updatePasswd.
     */
    public static void updatePassword(String token, String param, Subscriber<String> subscriber) {
        RetrofitHelper.subscribe(RetrofitHelper.create("http://203.0.113.10:8080/gps/", token, param, GpsService.class).updatePassword(), subscriber);
    }

    /**
     * Posts to update/check.
     */
    public static void checkUpdate(String token, String param, Subscriber<String> subscriber) {
        RetrofitHelper.subscribe(RetrofitHelper.create("http://203.0.113.10:8080/gps/", token, param, GpsService.class).checkUpdate(), subscriber);
    }

    /**
     * Posts to transport/findEvaluate.
     */
    public static void findTransportEvaluate(String token, String param, Subscriber<String> subscriber) {
        RetrofitHelper.subscribe(RetrofitHelper.create("http://203.0.113.10:8080/gps/", token, param, GpsService.class).findTransportEvaluate(), subscriber);
    }

}
