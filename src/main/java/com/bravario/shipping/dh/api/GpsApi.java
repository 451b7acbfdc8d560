package com.bravario.shipping.dh.api;

import com.lanvelio.net.http.retrofit.RetrofitHelper;

import rx.Subscriber;

public class GpsApi {

    public static void registerUser(String cacheName, String mobile, Subscriber<String> subscriber) {
        RetrofitHelper.subscribe(RetrofitHelper.create("http://203.0.113.10:8080/gps/", cacheName, mobile, GpsService.class).registerUser(), subscriber);
    }

    public static void sendSms(String cacheName, String mobile, Subscriber<String> subscriber) {
        RetrofitHelper.subscribe(RetrofitHelper.create("http://203.0.113.10:8080/gps/", cacheName, mobile, GpsService.class).sendSms(), subscriber);
    }

    public static void getWaybillTrackInfo(String cacheName, String mobile, Subscriber<String> subscriber) {
        RetrofitHelper.subscribe(RetrofitHelper.create("http://203.0.113.10:8080/gps/", cacheName, mobile, GpsService.class).getWaybillTrackInfo(), subscriber);
    }

    public static void getWaybillLocation(String cacheName, String mobile, Subscriber<String> subscriber) {
        RetrofitHelper.subscribe(RetrofitHelper.create("http://203.0.113.10:8080/gps/", cacheName, mobile, GpsService.class).getWaybillLocation(), subscriber);
    }

    public static void getCargoInfoStatistics(String cacheName, String mobile, Subscriber<String> subscriber) {
        RetrofitHelper.subscribe(RetrofitHelper.create("http://203.0.113.10:8080/gps/", cacheName, mobile, GpsService.class).getCargoInfoStatistics(), subscriber);
    }

    //投送船统计
    public static void getIssueShipsStatistics(String cacheName, String mobile, Subscriber<String> subscriber) {
        RetrofitHelper.subscribe(RetrofitHelper.create("http://203.0.113.10:8080/gps/", cacheName, mobile, GpsService.class).getIssueShipsStatistics(), subscriber);
    }

    //运单统计
    public static void getWaybillStatistics(String cacheName, String mobile, Subscriber<String> subscriber) {
        RetrofitHelper.subscribe(RetrofitHelper.create("http://203.0.113.10:8080/gps/", cacheName, mobile, GpsService.class).getWaybillStatistics(), subscriber);
    }

    public static void enterWaybill(String cacheName, String mobile, Subscriber<String> subscriber) {
        RetrofitHelper.subscribe(RetrofitHelper.create("http://203.0.113.10:8080/gps/", cacheName, mobile, GpsService.class).enterWaybill(), subscriber);
    }

    public static void doCargoInfoExamine(String cacheName, String mobile, Subscriber<String> subscriber) {
        RetrofitHelper.subscribe(RetrofitHelper.create("http://203.0.113.10:8080/gps/", cacheName, mobile, GpsService.class).doCargoInfoExamine(), subscriber);
    }

    public static void examineCargoInfo(String cacheName, String mobile, Subscriber<String> subscriber) {
        RetrofitHelper.subscribe(RetrofitHelper.create("http://203.0.113.10:8080/gps/", cacheName, mobile, GpsService.class).examineCargoInfo(), subscriber);
    }

    public static void findLetterInfoDetail(String cacheName, String mobile, Subscriber<String> subscriber) {
        RetrofitHelper.subscribe(RetrofitHelper.create("http://203.0.113.10:8080/gps/", cacheName, mobile, GpsService.class).findLetterInfoDetail(), subscriber);
    }

    public static void cancelReserve(String cacheName, String mobile, Subscriber<String> subscriber) {
        RetrofitHelper.subscribe(RetrofitHelper.create("http://203.0.113.10:8080/gps/", cacheName, mobile, GpsService.class).cancelReserve(), subscriber);
    }

    public static void cancelQuote(String cacheName, String mobile, Subscriber<String> subscriber) {
        RetrofitHelper.subscribe(RetrofitHelper.create("http://203.0.113.10:8080/gps/", cacheName, mobile, GpsService.class).cancelQuote(), subscriber);
    }

    public static void cancelLetter(String cacheName, String mobile, Subscriber<String> subscriber) {
        RetrofitHelper.subscribe(RetrofitHelper.create("http://203.0.113.10:8080/gps/", cacheName, mobile, GpsService.class).cancelLetter(), subscriber);
    }

    public static void cancelSign(String cacheName, String mobile, Subscriber<String> subscriber) {
        RetrofitHelper.subscribe(RetrofitHelper.create("http://203.0.113.10:8080/gps/", cacheName, mobile, GpsService.class).cancelSign(), subscriber);
    }

    public static void cancelWaybill(String cacheName, String mobile, Subscriber<String> subscriber) {
        RetrofitHelper.subscribe(RetrofitHelper.create("http://203.0.113.10:8080/gps/", cacheName, mobile, GpsService.class).cancelWaybill(), subscriber);
    }

    // 扫码推送使用另一个服务地址
    public static void pushScan(String cacheName, String mobile, Subscriber<String> subscriber) {

        RetrofitHelper.subscribe(RetrofitHelper.create("http://203.0.113.10:80/gps-web/", cacheName, mobile, GpsService.class).pushScan(), subscriber);
    }

    public static void getTerminal(String cacheName, String mobile, Subscriber<String> subscriber) {
        RetrofitHelper.subscribe(RetrofitHelper.create("http://203.0.113.10:8080/gps/", cacheName, mobile, GpsService.class).getTerminal(), subscriber);
    }

    public static void cancelCargoInfoDelivery(String cacheName, String mobile, Subscriber<String> subscriber) {
        RetrofitHelper.subscribe(RetrofitHelper.create("http://203.0.113.10:8080/gps/", cacheName, mobile, GpsService.class).cancelCargoInfoDelivery(), subscriber);
    }

    public static void cancelIssueShipsDelivery(String cacheName, String mobile, Subscriber<String> subscriber) {
        RetrofitHelper.subscribe(RetrofitHelper.create("http://203.0.113.10:8080/gps/", cacheName, mobile, GpsService.class).cancelIssueShipsDelivery(), subscriber);
    }

    public static void listIssueShipsByLetter(String cacheName, String mobile, Subscriber<String> subscriber) {
        RetrofitHelper.subscribe(RetrofitHelper.create("http://203.0.113.10:8080/gps/", cacheName, mobile, GpsService.class).listIssueShipsByLetter(), subscriber);
    }

    //承接信息—货物详情（根据意向单）
    public static void listCargoInfoByLetter(String cacheName, String mobile, Subscriber<String> subscriber) {
        RetrofitHelper.subscribe(RetrofitHelper.create("http://203.0.113.10:8080/gps/", cacheName, mobile, GpsService.class).listCargoInfoByLetter(), subscriber);
    }

    public static void findPassword(String cacheName, String mobile, Subscriber<String> subscriber) {
        RetrofitHelper.subscribe(RetrofitHelper.create("http://203.0.113.10:8080/gps/", cacheName, mobile, GpsService.class).findPassword(), subscriber);
    }

    public static void getShipLocation(String cacheName, String mobile, Subscriber<String> subscriber) {
        RetrofitHelper.subscribe(RetrofitHelper.create("http://203.0.113.10:8080/gps/", cacheName, mobile, GpsService.class).getShipLocation(), subscriber);
    }

    public static void getShipTrajectory(String cacheName, String mobile, Subscriber<String> subscriber) {
        RetrofitHelper.subscribe(RetrofitHelper.create("http://203.0.113.10:8080/gps/", cacheName, mobile, GpsService.class).getShipTrajectory(), subscriber);
    }

    public static void findAllShips(String cacheName, String mobile, Subscriber<String> subscriber) {
        RetrofitHelper.subscribe(RetrofitHelper.create("http://203.0.113.10:8080/gps/", cacheName, mobile, GpsService.class).findAllShips(), subscriber);
    }

    public static void getLoginInfo(String cacheName, String mobile, Subscriber<String> subscriber) {
        RetrofitHelper.subscribe(RetrofitHelper.create("http://203.0.113.10:8080/gps/", cacheName, mobile, GpsService.class).getLoginInfo(), subscriber);
    }

    public static void listCompanies(String cacheName, String mobile, Subscriber<String> subscriber) {
        RetrofitHelper.subscribe(RetrofitHelper.create("http://203.0.113.10:8080/gps/", cacheName, mobile, GpsService.class).listCompanies(), subscriber);
    }

    //根据船投送查询运输单价
    public static void findIssueShipsQuotes(String cacheName, String mobile, Subscriber<String> subscriber) {
        RetrofitHelper.subscribe(RetrofitHelper.create("http://203.0.113.10:8080/gps/", cacheName, mobile, GpsService.class).findIssueShipsQuotes(), subscriber);
    }

    public static void issueShipsInfo(String cacheName, String mobile, Subscriber<String> subscriber) {
        RetrofitHelper.subscribe(RetrofitHelper.create("http://203.0.113.10:8080/gps/", cacheName, mobile, GpsService.class).issueShipsInfo(), subscriber);
    }

    //承接信息—投送货物
    public static void issueCargoInfo(String cacheName, String mobile, Subscriber<String> subscriber) {
        RetrofitHelper.subscribe(RetrofitHelper.create("http://203.0.113.10:8080/gps/", cacheName, mobile, GpsService.class).issueCargoInfo(), subscriber);
    }

    public static void addGps(String cacheName, String mobile, Subscriber<String> subscriber) {
        RetrofitHelper.subscribe(RetrofitHelper.create("http://203.0.113.10:8080/gps/", cacheName, mobile, GpsService.class).addGps(), subscriber);
    }

    //查询投送船列表（意向-投送船）
    public static void listIssueShipsInfo(String cacheName, String mobile, Subscriber<String> subscriber) {
        RetrofitHelper.subscribe(RetrofitHelper.create("http://203.0.113.10:8080/gps/", cacheName, mobile, GpsService.class).listIssueShipsInfo(), subscriber);
    }

    //投送货物详情
    public static void selectCargoInfoDetail(String cacheName, String mobile, Subscriber<String> subscriber) {
        RetrofitHelper.subscribe(RetrofitHelper.create("http://203.0.113.10:8080/gps/", cacheName, mobile, GpsService.class).selectCargoInfoDetail(), subscriber);
    }

    public static void getIssueShipsInfo(String cacheName, String mobile, Subscriber<String> subscriber) {
        RetrofitHelper.subscribe(RetrofitHelper.create("http://203.0.113.10:8080/gps/", cacheName, mobile, GpsService.class).getIssueShipsInfo(), subscriber);
    }

    public static void listMatchIssueShips(String cacheName, String mobile, Subscriber<String> subscriber) {
        RetrofitHelper.subscribe(RetrofitHelper.create("http://203.0.113.10:8080/gps/", cacheName, mobile, GpsService.class).listMatchIssueShips(), subscriber);
    }

    public static void listMatchCargoInfo(String cacheName, String mobile, Subscriber<String> subscriber) {
        RetrofitHelper.subscribe(RetrofitHelper.create("http://203.0.113.10:8080/gps/", cacheName, mobile, GpsService.class).listMatchCargoInfo(), subscriber);
    }

    public static void quoteMatchRecord(String cacheName, String mobile, Subscriber<String> subscriber) {
        RetrofitHelper.subscribe(RetrofitHelper.create("http://203.0.113.10:8080/gps/", cacheName, mobile, GpsService.class).quoteMatchRecord(), subscriber);
    }

    public static void confirmMatchRecord(String cacheName, String mobile, Subscriber<String> subscriber) {
        RetrofitHelper.subscribe(RetrofitHelper.create("http://203.0.113.10:8080/gps/", cacheName, mobile, GpsService.class).confirmMatchRecord(), subscriber);
    }

    public static void modifyLetterByShipCompany(String cacheName, String mobile, Subscriber<String> subscriber) {
        RetrofitHelper.subscribe(RetrofitHelper.create("http://203.0.113.10:8080/gps/", cacheName, mobile, GpsService.class).modifyLetterByShipCompany(), subscriber);
    }

    public static void modifyLetterByConsignor(String cacheName, String mobile, Subscriber<String> subscriber) {
        RetrofitHelper.subscribe(RetrofitHelper.create("http://203.0.113.10:8080/gps/", cacheName, mobile, GpsService.class).modifyLetterByConsignor(), subscriber);
    }

    public static void createWaybill(String cacheName, String mobile, Subscriber<String> subscriber) {
        RetrofitHelper.subscribe(RetrofitHelper.create("http://203.0.113.10:8080/gps/", cacheName, mobile, GpsService.class).createWaybill(), subscriber);
    }

    public static void pageWaybills(String cacheName, String mobile, Subscriber<String> subscriber) {
        RetrofitHelper.subscribe(RetrofitHelper.create("http://203.0.113.10:8080/gps/", cacheName, mobile, GpsService.class).pageWaybills(), subscriber);
    }

    public static void reportWaybillState(String cacheName, String mobile, Subscriber<String> subscriber) {
        RetrofitHelper.subscribe(RetrofitHelper.create("http://203.0.113.10:8080/gps/", cacheName, mobile, GpsService.class).reportWaybillState(), subscriber);
    }

    public static void findArea(String cacheName, String mobile, Subscriber<String> subscriber) {
        RetrofitHelper.subscribe(RetrofitHelper.create("http://203.0.113.10:8080/gps/", cacheName, mobile, GpsService.class).findArea(), subscriber);
    }

    public static void evaluateTransport(String cacheName, String mobile, Subscriber<String> subscriber) {
        RetrofitHelper.subscribe(RetrofitHelper.create("http://203.0.113.10:8080/gps/", cacheName, mobile, GpsService.class).evaluateTransport(), subscriber);
    }

    public static void listCargoInfoIssue(String cacheName, String mobile, Subscriber<String> subscriber) {
        RetrofitHelper.subscribe(RetrofitHelper.create("http://203.0.113.10:8080/gps/", cacheName, mobile, GpsService.class).listCargoInfoIssue(), subscriber);
    }

    public static void findWaybillInfo(String cacheName, String mobile, Subscriber<String> subscriber) {
        RetrofitHelper.subscribe(RetrofitHelper.create("http://203.0.113.10:8080/gps/", cacheName, mobile, GpsService.class).findWaybillInfo(), subscriber);
    }

    public static void reserveMatchRecord(String cacheName, String mobile, Subscriber<String> subscriber) {
        RetrofitHelper.subscribe(RetrofitHelper.create("http://203.0.113.10:8080/gps/", cacheName, mobile, GpsService.class).reserveMatchRecord(), subscriber);
    }

    public static void listCargoInfo(String cacheName, String mobile, Subscriber<String> subscriber) {
        RetrofitHelper.subscribe(RetrofitHelper.create("http://203.0.113.10:8080/gps/", cacheName, mobile, GpsService.class).listCargoInfo(), subscriber);
    }

    public static void findMyShips(String cacheName, String mobile, Subscriber<String> subscriber) {
        RetrofitHelper.subscribe(RetrofitHelper.create("http://203.0.113.10:8080/gps/", cacheName, mobile, GpsService.class).findMyShips(), subscriber);
    }

    public static void updatePassword(String cacheName, String mobile, Subscriber<String> subscriber) {
        RetrofitHelper.subscribe(RetrofitHelper.create("http://203.0.113.10:8080/gps/", cacheName, mobile, GpsService.class).updatePassword(), subscriber);
    }

    public static void checkUpdate(String cacheName, String mobile, Subscriber<String> subscriber) {
        RetrofitHelper.subscribe(RetrofitHelper.create("http://203.0.113.10:8080/gps/", cacheName, mobile, GpsService.class).checkUpdate(), subscriber);
    }

    public static void findTransportEvaluate(String cacheName, String mobile, Subscriber<String> subscriber) {
        RetrofitHelper.subscribe(RetrofitHelper.create("http://203.0.113.10:8080/gps/", cacheName, mobile, GpsService.class).findTransportEvaluate(), subscriber);
    }

}
