/*
 * Shows one waybill's rating form. On creation it reads the waybill code from the intent, asks
 * ShipperEvalInfoPresenter for any stored evaluation, and wires five rating bars to a handler that
 * raises a zero rating to one. showEvaluate either leaves the form editable or fills it in and
 * locks it. Submitting scales each rating into an int on the shared TransportEvaluate and sends it
 * with the cached token.
 */
package com.bravario.shipping.dh.module.info_eval;

import android.os.Bundle;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatRatingBar;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RatingBar;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanvelio.activity.BaseActivity;
import com.lanvelio.app.AppContext;
import com.lanvelio.ui.ToastUtils;
import com.lanvelio.ui.dialog.LoadingDialog;
import com.bravario.shipping.R;
import com.bravario.shipping.dh.entity.TransportEvaluate;

public class ShipOwnerEvalInfoActivity extends BaseActivity implements ShipperEvalInfoContract.EvalInfoView, View.OnTouchListener, RatingBar.OnRatingBarChangeListener {

    @Bind(R.id.rb_payC2O)
    AppCompatRatingBar rbPayC2O;
    @Bind(R.id.rb_attitudeC2O)
    AppCompatRatingBar rbAttitudeC2O;
    @Bind(R.id.rb_berthingC2O)
    AppCompatRatingBar rbBerthingC2O;
    @Bind(R.id.rb_unloadingC2O)
    AppCompatRatingBar rbUnloadingC2O;
    @Bind(R.id.rb_priceO2C1)
    AppCompatRatingBar rbPriceO2C;
    @Bind(R.id.et_commentO2C1)
    AppCompatEditText etCommentO2C;
    @Bind(R.id.btnsubmit)
    AppCompatButton btnsubmit;
    /**
     * Taken from the launching intent; it is the only value this class sets on the evaluation
     * before fetchEvaluate.
     */
    private String waybillCode;
    /**
     * One object serves both the fetch and the later submit: onClick writes scores and the comment
     * on top of the waybill code set in initData.
     */
    TransportEvaluate evaluate;
    ShipperEvalInfoPresenter presenter;
    /**
     * Ratings are multiplied by this before being stored as ints and divided by it when shown.
     */
    private final float scoreScale = 10;//扩大10倍

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shipowner_eval_info);
        ButterKnife.bind(this);
        Toolbar toolbar = (Toolbar) findViewById(R.id.id_toolbar);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initData();
    }

    /**
     * 接收传递过来的运输单号
     */
    private void initData() {
        // This is null when the intent carries no waybillCode extra, and it is still set on the
        // evaluation and sent.
        waybillCode = getIntent().getStringExtra("waybillCode");
        presenter = new ShipperEvalInfoPresenter(this);

        evaluate = new TransportEvaluate();
        evaluate.setWaybillCode(waybillCode);
        // The token is read from AppContext.ACACHE under the key "token"; the reply arrives in
        // showEvaluate or showError.
        presenter.fetchEvaluate(AppContext.ACACHE.get("token"), evaluate);
        //设置星星拖动监听，评分
        rbPayC2O.setOnRatingBarChangeListener(this);
        rbAttitudeC2O.setOnRatingBarChangeListener(this);
        rbBerthingC2O.setOnRatingBarChangeListener(this);
        rbUnloadingC2O.setOnRatingBarChangeListener(this);
        rbPriceO2C.setOnRatingBarChangeListener(this);
    }

    @OnClick(R.id.btnsubmit)
    public void onClick() {
        // The cast truncates the scaled float, so 3.5 stars is sent as 35.
        evaluate.setPayC2O((int) (rbPayC2O.getRating()*scoreScale));
        evaluate.setAttitudeC2O((int) (rbAttitudeC2O.getRating()*scoreScale));
        evaluate.setBerthingC2O((int) (rbBerthingC2O.getRating()*scoreScale));
        evaluate.setUnloadingC2O((int) (rbUnloadingC2O.getRating()*scoreScale));
        evaluate.setPriceO2C((int) (rbPriceO2C.getRating()*scoreScale));
        evaluate.setCommentC2O(etCommentO2C.getText().toString());
        presenter.submitEvaluate(AppContext.ACACHE.get("token"),evaluate);
        // The dialog is closed only by showError or showSubmitSuccess, so every reply path must
        // reach one of them.
        LoadingDialog.showLoading(this,"正在提交...");
    }

    /**
     * Ignores its argument; the presenter field is set in initData instead, so setPresenter calls
     * leave state unchanged.
     */
    public void attachPresenter(ShipperEvalInfoContract.Presenter presenter) {
    }

    @Override
    public void setPresenter(ShipperEvalInfoContract.Presenter presenter) {
        attachPresenter(presenter);
    }
    @Override
    public void showError(String message) {
        ToastUtils.showToast(this, message);
        LoadingDialog.dismissAll();
    }

    @Override
    public void showSubmitSuccess(String message) {
        ToastUtils.showToast(this, message);
        LoadingDialog.dismissAll();
        finish();
    }

    @Override
    public void showEvaluate(TransportEvaluate evaluate) {
        // A null reply and a payC2O of 0 both count as not yet rated, and both keep the submit
        // button visible.
        if(evaluate == null){
            btnsubmit.setVisibility(View.VISIBLE);
        }else if(evaluate.getPayC2O() == 0){
            btnsubmit.setVisibility(View.VISIBLE);
        }else{
            // A stored score locks the form: the button is hidden, the comment is disabled, and
            // each bar gets this activity's onTouch, which consumes every touch.
            btnsubmit.setVisibility(View.GONE);
            etCommentO2C.setEnabled(false);
            //禁止用户拖动星星
            rbAttitudeC2O.setOnTouchListener(this);
            rbPayC2O.setOnTouchListener(this);
            rbBerthingC2O.setOnTouchListener(this);
            rbUnloadingC2O.setOnTouchListener(this);
            rbPriceO2C.setOnTouchListener(this);

            // Stored values are divided back by scoreScale, so 45 shows as 4.5 stars.
            rbAttitudeC2O.setRating(evaluate.getAttitudeC2O()/scoreScale);
            rbPayC2O.setRating(evaluate.getPayC2O()/scoreScale);
            rbBerthingC2O.setRating(evaluate.getBerthingC2O()/scoreScale);
            rbUnloadingC2O.setRating(evaluate.getUnloadingC2O()/scoreScale);
            rbPriceO2C.setRating(evaluate.getPriceO2C()/scoreScale);

            etCommentO2C.setText(evaluate.getCommentC2O());
        }
    }
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return true;//返回真，不再继续传递事件给拖动事件，事件终止
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        if(rating == 0){//设置每颗星至少一分
            // fromUser is not checked, so a programmatic zero that reaches this callback is raised
            // too; the nested call with 1 fails the check and stops there.
            ratingBar.setRating(1);
        }
    }
}
