/*
 * Declares the Retrofit contract for the backend. Each method maps one relative path to an HTTP
 * POST with no declared body, query or header parameters, and returns an rx Observable of String.
 * GpsApi gets an instance from RetrofitHelper.create and pairs each method with a static wrapper
 * whose name may differ from the path. Because every path is relative, each one resolves under
 * whichever base URL the instance was built with.
 */
package com.bravario.shipping.dh.api;

import retrofit2.http.POST;

import rx.Observable;

/**
 * Every method has no parameters, so adding request data later means adding annotated parameters
 * here and changing the matching GpsApi wrapper.
 */
public interface GpsService {
    /**
     * Method order here does not follow GpsApi; match entries by method name, not by position.
     */
    @POST("login/info")
    Observable<String> getLoginInfo();

    @POST("area/find")
    Observable<String> findArea();

    @POST("transport/evaluate")
    Observable<String> evaluateTransport();

    @POST("company/list")
    Observable<String> listCompanies();

    @POST("waybill/create")
    Observable<String> createWaybill();

    @POST("waybill/trackInfo")
    Observable<String> getWaybillTrackInfo();

    @POST("waybill/statistics")
    Observable<String> getWaybillStatistics();

    @POST("waybill/paging")
    Observable<String> pageWaybills();

    @POST("waybill/findWaybillInfo")
    Observable<String> findWaybillInfo();

    @POST("waybill/reportState")
    Observable<String> reportWaybillState();

    @POST("waybill/location")
    Observable<String> getWaybillLocation();

    @POST("waybill/entry")
    Observable<String> enterWaybill();

    @POST("ship/findMyShips")
    Observable<String> findMyShips();

    @POST("ship/findAllShips")
    Observable<String> findAllShips();

    @POST("ship/getLocation")
    Observable<String> getShipLocation();

    @POST("ship/getTerminal")
    Observable<String> getTerminal();

    @POST("ship/getTrajectory")
    Observable<String> getShipTrajectory();

    @POST("cargoInfo/list")
    Observable<String> listCargoInfo();

    /**
     * Methods that issue, list, examine or cancel cargo information all share this lowercase
     * cargoinfoissue prefix.
     */
    @POST("cargoinfoissue/issue")
    Observable<String> issueCargoInfo();

    @POST("cargoinfoissue/statistics")
    Observable<String> getCargoInfoStatistics();

    @POST("cargoinfoissue/selectDetail")
    Observable<String> selectCargoInfoDetail();

    @POST("cargoinfoissue/examine")
    Observable<String> examineCargoInfo();

    @POST("cargoinfoissue/doExamine")
    Observable<String> doCargoInfoExamine();

    @POST("cargoinfoissue/list")
    Observable<String> listCargoInfoIssue();

    @POST("cargoinfoissue/deliveryCancel")
    Observable<String> cancelCargoInfoDelivery();

    @POST("issueShipsInfo/info")
    Observable<String> getIssueShipsInfo();

    @POST("issueShipsInfo/issue")
    Observable<String> issueShipsInfo();

    @POST("issueShipsInfo/statistics")
    Observable<String> getIssueShipsStatistics();

    @POST("issueShipsInfo/list")
    Observable<String> listIssueShipsInfo();

    @POST("issueShipsInfo/findQuotes")
    Observable<String> findIssueShipsQuotes();

    @POST("issueShipsInfo/deliveryCancel")
    Observable<String> cancelIssueShipsDelivery();

    @POST("user/updatePasswd")
    Observable<String> updatePassword();

    @POST("user/findPass")
    Observable<String> findPassword();

    @POST("user/register")
    Observable<String> registerUser();

    @POST("user/sms")

    Observable<String> sendSms();
    /**
     * This declaration is only reached correctly through the separate base that GpsApi.pushScan
     * passes to create.
     */
    @POST("scan/push")

    Observable<String> pushScan();
    /**
     * Under the shared /gps/ base this resolves to /gps/gps/add.
     */
    @POST("gps/add")
    Observable<String> addGps();

    /**
     * The path spells Shipcompany with a lowercase c, unlike the method name.
     */
    @POST("letterIntent/modifyByShipcompany")
    Observable<String> modifyLetterByShipCompany();

    @POST("letterIntent/modifyByConsignor")
    Observable<String> modifyLetterByConsignor();

    @POST("letterIntent/findLetterInfoDetail")
    Observable<String> findLetterInfoDetail();

    @POST("matchrecord/cargoInfoIssueList")
    Observable<String> listMatchCargoInfo();

    @POST("matchrecord/cargoInfoIssueListByLetter")
    Observable<String> listCargoInfoByLetter();

    @POST("matchrecord/issueShipsInfoList")
    Observable<String> listMatchIssueShips();

    @POST("matchrecord/issueShipsInfoListByLetter")
    Observable<String> listIssueShipsByLetter();

    @POST("matchrecord/reserve")
    Observable<String> reserveMatchRecord();

    @POST("matchrecord/quote")
    Observable<String> quoteMatchRecord();

    @POST("matchrecord/confirm")
    Observable<String> confirmMatchRecord();

    @POST("update/check")
    Observable<String> checkUpdate();

    @POST("transport/findEvaluate")
    Observable<String> findTransportEvaluate();

    /**
     * The cancel/ group covers reserve, quote, letter, sign and waybill; the two deliveryCancel
     * paths live under their own groups instead.
     */
    @POST("cancel/reserveCancel")
    Observable<String> cancelReserve();

    @POST("cancel/quoteCancel")
    Observable<String> cancelQuote();

    @POST("cancel/letterCancel")
    Observable<String> cancelLetter();

    @POST("cancel/signCancel")
    Observable<String> cancelSign();

    @POST("cancel/waybillCancel")
    Observable<String> cancelWaybill();
}
