/*
 * Shows and records the evaluation for one waybill. On creation it reads the waybill code from the
 * launching intent, builds a presenter and asks it to fetch any stored evaluation. If the fetched
 * evaluation is null or has a response score of zero, the submit button is shown and the four O2C
 * rating bars stay editable. Otherwise the stored scores and comments fill both groups of bars,
 * which are then locked, and both comment boxes are disabled. Submitting scales each star rating
 * into an integer score, sends it through the presenter and shows a loading dialog that a later
 * showError or showSubmitSuccess dismisses.
 */
package com.bravario.shipping.dh.module.info_eval;

import android.os.Bundle;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatRatingBar;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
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

/**
 * The activity plays three roles: it is the presenter's view, a touch listener that locks rating
 * bars, and a rating listener that keeps the editable bars at one star or more.
 */
public class ShipperEvalInfoActivity extends BaseActivity implements View.OnTouchListener,RatingBar.OnRatingBarChangeListener, ShipperEvalInfoContract.EvalInfoView {


    @Bind(R.id.rb_respscoreO2C)
    AppCompatRatingBar rbRespscoreO2C;
    @Bind(R.id.rb_priceO2C)
    AppCompatRatingBar rbPriceO2C;
    @Bind(R.id.rb_speedO2C)
    AppCompatRatingBar rbSpeedO2C;
    @Bind(R.id.rb_attitudeO2C)
    AppCompatRatingBar rbAttitudeO2C;
    @Bind(R.id.et_commentO2C)
    AppCompatEditText etCommentO2C;
    @Bind(R.id.btnsubmit)
    AppCompatButton btnsubmit;

    @Bind(R.id.rb_payC2O)
    AppCompatRatingBar rbPayC2O;
    @Bind(R.id.rb_attitudeC2O)
    AppCompatRatingBar rbAttitudeC2O;
    @Bind(R.id.rb_berthingC2O)
    AppCompatRatingBar rbBerthingC2O;
    @Bind(R.id.rb_unloadingC2O)
    AppCompatRatingBar rbUnloadingC2O;
    @Bind(R.id.rb_priceO2C1)
    AppCompatRatingBar rbPriceO2C1;
    @Bind(R.id.et_commentO2C1)
    AppCompatEditText etCommentO2C1;
    @Bind(R.id.shipOwnerLayout)
    LinearLayout shipOwnerLayout;
    /**
     * Read from the "waybillCode" intent extra. It stays null if the launcher did not supply that
     * extra.
     */
    private String waybillCode;
    /**
     * Converts between stars and stored integer scores. For example, 3.5 stars × 10 gives 35 on
     * submit, and a stored 35 ÷ 10 gives 3.5 stars on display.
     */
    private final float ratingScale = 10;

    /**
     * A single object serves both calls. It carries the waybill code for the fetch, and onClick
     * later writes the scores and comment onto it before submitting.
     */
    TransportEvaluate evaluate;

    ShipperEvalInfoPresenter presenter;
    /**
     * The presenter's constructor calls this. bindPresenter keeps nothing, so the presenter field
     * is set only by the assignment in initData.
     */
    @Override
    public void setPresenter(ShipperEvalInfoContract.Presenter presenter) {
        bindPresenter(presenter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cargopwner_eval_info);
        // Must run before initData, because initData registers listeners on the bound rating bars.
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

    private void initData() {
        waybillCode = getIntent().getStringExtra("waybillCode");
        presenter = new ShipperEvalInfoPresenter(this);
        evaluate = new TransportEvaluate();
        evaluate.setWaybillCode(waybillCode);
        //向后台请求评价数据
        presenter.fetchEvaluate(AppContext.ACACHE.getAsString("token"), evaluate);
        //注册RatingBar Change事件
        rbRespscoreO2C.setOnRatingBarChangeListener(this);
        rbPriceO2C.setOnRatingBarChangeListener(this);
        rbSpeedO2C.setOnRatingBarChangeListener(this);
        rbAttitudeO2C.setOnRatingBarChangeListener(this);
    }

    /**
     * Scores are whole numbers, so the int cast truncates toward zero. For example, 4 stars gives
     * 40, while 2.75 stars gives 27.5, which becomes 27.
     */
    @OnClick(R.id.btnsubmit)
    public void onClick() {
        evaluate.setRespscoreO2C((int) (rbRespscoreO2C.getRating() * ratingScale));
        // The rbPriceO2C rating is stored as securityO2C, and showEvaluate reads it back from the
        // same field.
        evaluate.setSecurityO2C((int) (rbPriceO2C.getRating() * ratingScale));
        evaluate.setSpeedO2C((int) (rbSpeedO2C.getRating() * ratingScale));
        evaluate.setAttitudeO2C((int) (rbAttitudeO2C.getRating() * ratingScale));
        //评论在提交时赋值
        evaluate.setCommentO2C(etCommentO2C.getText().toString());
        presenter.submitEvaluate(AppContext.ACACHE.getAsString("token"), evaluate);
        // Shown after the request has been handed to the presenter. Both result callbacks dismiss
        // it.
        LoadingDialog.showLoading(this, "正在提交...");
    }

    public void bindPresenter(ShipperEvalInfoContract.Presenter p) {

    }


    /**
     * Reports failures from both fetching and submitting. The screen stays open so the user can
     * try again.
     */
    @Override
    public void showError(String message) {
        ToastUtils.showToast(ShipperEvalInfoActivity.this, message);
        LoadingDialog.dismissAll();
    }

    /**
     * Closes the screen once the server confirms the submission.
     */
    @Override
    public void showSubmitSuccess(String message) {
        ToastUtils.showToast(ShipperEvalInfoActivity.this, message);
        LoadingDialog.dismissAll();
        finish();
    }

    /**
     * A null evaluation or a zero respscoreO2C counts as not yet evaluated. For example, a
     * respscoreO2C of 40 takes the read-only branch and shows 4.0 stars.
     */
    @Override
    public void showEvaluate(TransportEvaluate evaluate) {
        if(evaluate == null){
            btnsubmit.setVisibility(View.VISIBLE);
        }else if (evaluate.getRespscoreO2C() == 0) {
            btnsubmit.setVisibility(View.VISIBLE);
        } else {
            shipOwnerLayout.setVisibility(View.VISIBLE);

            //RatingBar 不可以再编辑
            rbRespscoreO2C.setOnTouchListener(this);
            rbPriceO2C.setOnTouchListener(this);
            rbSpeedO2C.setOnTouchListener(this);
            rbAttitudeO2C.setOnTouchListener(this);
            //评论框不可编辑
            etCommentO2C.setEnabled(false);

            rbRespscoreO2C.setRating(evaluate.getRespscoreO2C() / ratingScale);
            // Because ratingScale is a float, this division keeps fractions, so a stored 35
            // becomes 3.5 stars rather than 3.
            rbPriceO2C.setRating(evaluate.getSecurityO2C() / ratingScale);
            rbSpeedO2C.setRating(evaluate.getSpeedO2C() / ratingScale);
            rbAttitudeO2C.setRating(evaluate.getAttitudeO2C() / ratingScale);
            etCommentO2C.setText(evaluate.getCommentO2C());

            etCommentO2C1.setEnabled(false);
            rbAttitudeC2O.setOnTouchListener(this);
            rbPayC2O.setOnTouchListener(this);
            rbBerthingC2O.setOnTouchListener(this);
            rbUnloadingC2O.setOnTouchListener(this);
            rbPriceO2C1.setOnTouchListener(this);

            rbAttitudeC2O.setRating(evaluate.getAttitudeC2O() / ratingScale);
            rbPayC2O.setRating(evaluate.getPayC2O() / ratingScale);
            rbBerthingC2O.setRating(evaluate.getBerthingC2O() / ratingScale);
            rbUnloadingC2O.setRating(evaluate.getUnloadingC2O() / ratingScale);
            // This bar shows priceO2C, while rbPriceO2C above shows securityO2C.
            rbPriceO2C1.setRating(evaluate.getPriceO2C() / ratingScale);
            etCommentO2C1.setText(evaluate.getCommentC2O());

        }
    }

    /**
     * Returning true marks every touch as handled, so locked bars never get to react to it.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }

    /**
     * Raises any zero rating to one star on the four bars registered in initData. Because fromUser
     * is not checked, programmatic zeros are raised too, so a stored score of 0 displays as 1
     * star. The nested setRating(1.0f) fires this method again, but a rating of 1 changes nothing,
     * so the recursion stops there.
     */
    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        if (rating == 0) {
            ratingBar.setRating(1.0f);
        }
    }
}
