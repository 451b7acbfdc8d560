package com.bravario.shipping.dh.api;

import a.c.o;

import rx.Observable;

public interface GpsService {
    @o(a = "login/info")
    Observable<String> getLoginInfo();

    @o(a = "area/find")
    Observable<String> findArea();

    @o(a = "transport/evaluate")
    Observable<String> evaluateTransport();

    @o(a = "company/list")
    Observable<String> listCompanies();

    @o(a = "waybill/create")
    Observable<String> createWaybill();

    @o(a = "waybill/trackInfo")
    Observable<String> getWaybillTrackInfo();

    @o(a = "waybill/statistics")
    Observable<String> getWaybillStatistics();

    @o(a = "waybill/paging")
    Observable<String> pageWaybills();

    @o(a = "waybill/findWaybillInfo")
    Observable<String> findWaybillInfo();

    @o(a = "waybill/reportState")
    Observable<String> reportWaybillState();

    @o(a = "waybill/location")
    Observable<String> getWaybillLocation();

    @o(a = "waybill/entry")
    Observable<String> enterWaybill();

    @o(a = "ship/findMyShips")
    Observable<String> findMyShips();

    @o(a = "ship/findAllShips")
    Observable<String> findAllShips();

    @o(a = "ship/getLocation")
    Observable<String> getShipLocation();

    @o(a = "ship/getTerminal")
    Observable<String> getTerminal();

    @o(a = "ship/getTrajectory")
    Observable<String> getShipTrajectory();

    @o(a = "cargoInfo/list")
    Observable<String> listCargoInfo();

    @o(a = "cargoinfoissue/issue")
    Observable<String> issueCargoInfo();

    @o(a = "cargoinfoissue/statistics")
    Observable<String> getCargoInfoStatistics();

    @o(a = "cargoinfoissue/selectDetail")
    Observable<String> selectCargoInfoDetail();

    @o(a = "cargoinfoissue/examine")
    Observable<String> examineCargoInfo();

    @o(a = "cargoinfoissue/doExamine")
    Observable<String> doCargoInfoExamine();

    @o(a = "cargoinfoissue/list")
    Observable<String> listCargoInfoIssue();

    @o(a = "cargoinfoissue/deliveryCancel")
    Observable<String> cancelCargoInfoDelivery();

    @o(a = "issueShipsInfo/info")
    Observable<String> getIssueShipsInfo();

    @o(a = "issueShipsInfo/issue")
    Observable<String> issueShipsInfo();

    @o(a = "issueShipsInfo/statistics")
    Observable<String> getIssueShipsStatistics();

    @o(a = "issueShipsInfo/list")
    Observable<String> listIssueShipsInfo();

    @o(a = "issueShipsInfo/findQuotes")
    Observable<String> findIssueShipsQuotes();

    @o(a = "issueShipsInfo/deliveryCancel")
    Observable<String> cancelIssueShipsDelivery();

    @o(a = "user/updatePasswd")
    Observable<String> updatePassword();

    @o(a = "user/findPass")
    Observable<String> findPassword();

    @o(a = "user/register")
    Observable<String> registerUser();

    @o(a = "user/sms")

    Observable<String> sendSms();
    @o(a = "scan/push")

    Observable<String> pushScan();
    @o(a = "gps/add")
    Observable<String> addGps();

    @o(a = "letterIntent/modifyByShipcompany")
    Observable<String> modifyLetterByShipCompany();

    @o(a = "letterIntent/modifyByConsignor")
    Observable<String> modifyLetterByConsignor();

    @o(a = "letterIntent/findLetterInfoDetail")
    Observable<String> findLetterInfoDetail();

    @o(a = "matchrecord/cargoInfoIssueList")
    Observable<String> listMatchCargoInfo();

    @o(a = "matchrecord/cargoInfoIssueListByLetter")
    Observable<String> listCargoInfoByLetter();

    @o(a = "matchrecord/issueShipsInfoList")
    Observable<String> listMatchIssueShips();

    @o(a = "matchrecord/issueShipsInfoListByLetter")
    Observable<String> listIssueShipsByLetter();

    @o(a = "matchrecord/reserve")
    Observable<String> reserveMatchRecord();

    @o(a = "matchrecord/quote")
    Observable<String> quoteMatchRecord();

    @o(a = "matchrecord/confirm")
    Observable<String> confirmMatchRecord();

    @o(a = "update/check")
    Observable<String> checkUpdate();

    @o(a = "transport/findEvaluate")
    Observable<String> findTransportEvaluate();

    @o(a = "cancel/reserveCancel")
    Observable<String> cancelReserve();

    @o(a = "cancel/quoteCancel")
    Observable<String> cancelQuote();

    @o(a = "cancel/letterCancel")
    Observable<String> cancelLetter();

    @o(a = "cancel/signCancel")
    Observable<String> cancelSign();

    @o(a = "cancel/waybillCancel")
    Observable<String> cancelWaybill();
}
