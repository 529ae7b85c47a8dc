/*
 * Runs one timed quiz round: it loads a category's questions, shows them one at a time with a
 * countdown, records each tapped option, submits the picks and then walks the player through
 * reward popups. Control goes from initView to getDetail, after which nextQuestion and startTime
 * alternate until the last question, when postAnswer submits and showSuccessDia takes over. The
 * isAnswer flag is shared by the click handler, the timer and nextQuestion; questionNum, questions
 * and answers track progress, and pointJinbi holds the coin total shown in the header. Replaying
 * finishes this screen and starts a fresh one with the same category and the current total.
 */
package com.share.xiangshare.main.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ResourceUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.share.xiangshare.R;
import com.share.xiangshare.base.BaseActivity;
import com.share.xiangshare.bean2.BaseEntity;
import com.share.xiangshare.bean2.DaTiResult;
import com.share.xiangshare.bean2.QuestionDetail;
import com.share.xiangshare.retfor.DataRequestType;
import com.share.xiangshare.retfor.HttpListener;
import com.share.xiangshare.retfor.requestcom.HttpRequestClient;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class DaTiDetailAct extends BaseActivity {


    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_question)
    TextView tv_question;
    @BindView(R.id.tv_question_num)
    TextView tv_question_num;
    @BindView(R.id.tv_a)
    TextView tv_a;
    @BindView(R.id.tv_b)
    TextView tv_b;
    @BindView(R.id.tv_c)
    TextView tv_c;
    @BindView(R.id.tv_d)
    TextView tv_d;
    @BindView(R.id.tv_jinbi)
    TextView tv_jinbi;
    @BindView(R.id.fl_ad)
    FrameLayout flAd;
    /**
     * Seconds per question. startTime cuts it after a pick, and the answered path sets it back to
     * 10 before the next question starts.
     */
    long maxTime = 10;
    @BindView(R.id.root)
    ViewGroup root;
    @BindView(R.id.progress_bar)
    ContentLoadingProgressBar progress_bar;

    @Override
    public boolean useAd() {
        return true;
    }

    @Override
    public int getResID() {
        return R.layout.act_question_detail;
    }

    @Override
    public void initView() {
        tv_time.setText(maxTime + "");
        // The category arrives as the "id" extra, 0 if absent, and is passed on unchanged when the
        // round is replayed.
        categoryId = getIntent().getIntExtra("id", 0);
        getDetail();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BarUtils.transparentStatusBar(this);
        BarUtils.setStatusBarLightMode(this, false);
        // Mirrors every change of the coin total into the header label; with this activity as
        // owner, the observer is removed when the screen is destroyed.
        pointJinbi.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer integer) {
                tv_jinbi.setText(String.valueOf(integer));
            }
        });
        // Seeds the total from the "point" extra, 0 if absent; postValue hands the value to the
        // main thread later rather than setting it at once.
        pointJinbi.postValue(getIntent().getIntExtra("point", 0));
    }

    /**
     * Records at most one pick per question, because the guard drops taps once the current
     * question is answered or the round is over. Each pick becomes a map of questionId and the
     * lowercase letter, appended to answers, which postAnswer sends as is; a question that times
     * out gets no entry.
     */
    @OnClick({R.id.tv_a, R.id.tv_b, R.id.tv_c, R.id.tv_d})
    public void onOptionClick(View view) {
        if (isAnswer) {
            return;
        }
        Map map = new HashMap();
        // questionId is left out if no question has been shown yet.
        if (null != mDetail) {
            map.put("questionId", mDetail.getQuestionId());
        }
        switch (view.getId()) {
            case R.id.tv_a:
                map.put("answer", "a");
                answers.add(map);
                answer("A");
                break;
            case R.id.tv_b:
                map.put("answer", "b");
                answers.add(map);
                answer("B");
                break;
            case R.id.tv_c:
                map.put("answer", "c");
                answers.add(map);
                answer("C");
                break;
            case R.id.tv_d:
                map.put("answer", "d");
                answers.add(map);
                answer("D");
                break;
        }
    }

    /**
     * True from a pick until the next question is shown, and for good once the last question is
     * passed; read by both the click handler and the timer.
     */
    private boolean isAnswer;

    /**
     * Question on screen; answer() reads its correct letter and onOptionClick its id.
     */
    private QuestionDetail.ResponseBodyBean mDetail;

    /**
     * Fetches the category's questions and starts the round only if the list is non-empty. A
     * non-200 status or an empty list closes the screen with the server message, and a failed
     * request closes it with a load-error toast.
     */
    private void getDetail() {
        HttpRequestClient.getInstance().toSubscribe(
                HttpRequestClient.getInstance().getHttpRequestUtils().getQuestionDetail(categoryId),
                DataRequestType.COMM_SINGLE, new HttpListener<QuestionDetail>() {
                    @Override
                    public void onSuccess(DataRequestType dataType, QuestionDetail bean) {
                        if (200 == bean.getStatus() && null != bean.getResponseBody() && bean.getResponseBody().size() > 0) {
                            questions = bean.getResponseBody();
                            nextQuestion();
                        } else {
                            finish();
                            ToastUtils.showShort(bean.getMessage());
                        }
                    }

                    @Override
                    public void onFailure(DataRequestType dataType, String msg, int status) {
                        finish();
                        ToastUtils.showShort("加载出错");
                    }
                });
    }

    /**
     * Countdown of the current question; replaced by each startTime and disposed when the round
     * ends or the screen is destroyed.
     */
    private Disposable timer;


    /**
     * Runs once after loading and then after each countdown ends. questionNum is the index already
     * shown, so with five questions the call made after index 4 submits instead of advancing, and
     * sets isAnswer so no further taps are recorded.
     */
    private void nextQuestion() {
        if (questionNum == questions.size() - 1) {
            isAnswer = true;
            if (null != timer) {
                timer.dispose();
            }
            postAnswer();
        } else {
            // Clears the green or red marks and icons that answer() left on the previous question.
            TextView[] tvs = new TextView[]{tv_a, tv_b, tv_c, tv_d};
            for (TextView tv : tvs) {
                tv.setBackgroundResource(R.drawable.shape_gray_cricle_conner);
                tv.setTextColor(getResources().getColor(R.color.gray));
                tv.setCompoundDrawables(null, null, null, null);
            }
            // Pre-increment moves from the shown index to the next one; starting from -1, the
            // first call shows index 0.
            QuestionDetail.ResponseBodyBean bean = questions.get(++questionNum);
            tv_question_num.setText(String.format("第%d题", questionNum + 1));
            try {
                // Percent by integer division: question 2 of 3 gives 2 * 100 / 3 = 66.
                progress_bar.setProgress((questionNum + 1) * 100 / questions.size());
            } catch (Exception e) {
                e.printStackTrace();
            }
            tv_question.setText(bean.getTitle());
            tv_a.setText(bean.getA());
            tv_b.setText(bean.getB());
            tv_c.setText(bean.getC());
            tv_d.setText(bean.getD());
            mDetail = bean;
            // Clicks are accepted on the new question; after the last one they stay blocked.
            isAnswer = false;
            startTime(bean);
        }
    }

    /**
     * Counted locally in answer(), then replaced by the server's count in postAnswer; shown in the
     * first popup and used as the doubling multiplier.
     */
    private int rightCount;
    /**
     * Server id of the submitted round, sent back when claiming or doubling the reward.
     */
    private int questionResultId;
    /**
     * Number of reward popups opened so far; it picks each popup's text and what its first button
     * does.
     */
    private int diaCount;
    private TTNativeExpressAd mTTAd;
    private TTAdNative mTTAdNative;
    private boolean mHasShowDownloadActive;
    /**
     * Each call opens a new full-screen popup. diaCount
     * picks the step: 1 shows the result with a claim button, 2 follows a claim and offers double
     * or replay, and 3 or more follows a double and offers replay.
     */
    private void showSuccessDia(int point) {
        try {
            diaCount = diaCount + 1;
            PopupWindow pw = new PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            View view = getLayoutInflater().inflate(R.layout.dia_dati_success, null);
            pw.setContentView(view);
            pw.showAtLocation((View) findViewById(R.id.root), Gravity.BOTTOM, 0, 0);
            TextView tv_btn_1 = view.findViewById(R.id.tv_btn_1);
            TextView tv_btn_2 = view.findViewById(R.id.tv_btn_2);
            TextView tv_content = view.findViewById(R.id.tv_content);
            TextView tv_jinbi = view.findViewById(R.id.tv_jinbi);
            // The first button reads diaCount when tapped, not when the popup was built, so it
            // acts on the step of the newest popup.
            tv_btn_1.setOnClickListener(v -> {
                if (diaCount == 1) {
                    //领取金币
                    postLingquJinbi();
                } else if (diaCount == 2) {
                    //翻倍领取
                    postFanbei();
                } else {
                    //再来一局
                    finish();
                    Intent intent = new Intent(DaTiDetailAct.this, DaTiDetailAct.class);
                    intent.putExtra("id", categoryId);
                    intent.putExtra("point", (int) pointJinbi.getValue());
                    startActivity(intent);
                }
                // The claim and double requests open the next popup only after their video ad
                // finishes, so this popup closes first.
                pw.dismiss();
            });
            // The second button replays the round from any step, carrying the current coin total.
            tv_btn_2.setOnClickListener(v -> {
                //再来一局
                finish();
                Intent intent = new Intent(DaTiDetailAct.this, DaTiDetailAct.class);
                intent.putExtra("id", categoryId);
                intent.putExtra("point", (int) pointJinbi.getValue());
                startActivity(intent);
            });

            if (diaCount == 1) {
                tv_content.setText(String.format("恭喜您，答对%d题", rightCount));
                tv_jinbi.setText("+ " + point);
                tv_btn_2.setVisibility(View.INVISIBLE);
            } else if (diaCount == 2) {
                tv_content.setText(String.format("恭喜您!成功领取%d个金币哦", point));
                tv_jinbi.setText("+ " + point);
                // The multiplier never shows less than 1: with 0 correct answers it reads X1.
                tv_btn_1.setText(String.format("翻倍领取X%d", rightCount == 0 ? 1 : rightCount));
                tv_btn_2.setVisibility(View.VISIBLE);
                tv_btn_2.setText("再来一局");
            } else {
                tv_content.setText(String.format("恭喜您!奖励翻倍了，获得%d个金币", point));
                tv_jinbi.setText("+ " + point);
                tv_btn_2.setVisibility(View.INVISIBLE);
                tv_btn_1.setText("再来一局吧");
            }
            // Each popup loads a fresh ad into the screen's ad frame.
            loadLayoutAd("945533447", 400, 300, flAd);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Running coin total: seeded from the intent, raised by each claimed or doubled reward, shown
     * by the observer set in onCreate and handed to the next round on replay.
     */
    private MutableLiveData<Integer> pointJinbi = new MutableLiveData();


    /**
     * Asks for the doubled reward of questionResultId. On status 200 the coins are credited and
     * the next popup opened only in the video ad's callback; any other status shows the server
     * message and the popup sequence stops.
     */
    private void postFanbei() {
        Map map = new HashMap();
        map.put("questionResultId", questionResultId);
        HttpRequestClient.getInstance().toSubscribe
                (HttpRequestClient.getInstance().getHttpRequestUtils().postFanbei(map),
                        DataRequestType.COMM_SINGLE, new HttpListener<BaseEntity<DaTiResult>>() {
                            @Override
                            public void onSuccess(DataRequestType dataType, BaseEntity<DaTiResult> bean) {
                                if (bean.getStatus() == 200) {
                                    loadVideoAd("945530061", () -> {
                                        int point = bean.getResponseBody().getPointBack();
                                        pointJinbi.postValue(pointJinbi.getValue() + point);
                                        showSuccessDia(point);
                                    });
                                } else {
                                    ToastUtils.showShort(bean.getMessage());
                                }
                            }
                        });
    }

    /**
     * Claims the base reward the same way: pointBack from the response is added to the total after
     * the video ad, then the second popup opens.
     */
    private void postLingquJinbi() {
        Map map = new HashMap();
        map.put("questionResultId", questionResultId);
        HttpRequestClient.getInstance().toSubscribe
                (HttpRequestClient.getInstance().getHttpRequestUtils().postLingqu(map),
                        DataRequestType.COMM_SINGLE, (DataRequestType dataType, BaseEntity<DaTiResult> bean) -> {
                            if (bean.getStatus() == 200) {
                                loadVideoAd("945530061", () -> {
                                    int point = bean.getResponseBody().getPointBack();
                                    pointJinbi.postValue(pointJinbi.getValue() + point);
                                    showSuccessDia(point);
                                });
                            } else {
                                ToastUtils.showShort(bean.getMessage());
                            }
                        });
    }

    /**
     * Sends every recorded pick in one request. On status 200 it keeps the result id for later
     * claims, overwrites rightCount with the server's count of correct answers and opens the first
     * popup with the earned points; any other status closes the screen.
     */
    private void postAnswer() {
        HttpRequestClient.getInstance().toSubscribe
                (HttpRequestClient.getInstance().getHttpRequestUtils().postAnswer(answers),
                        DataRequestType.COMM_SINGLE, new HttpListener<BaseEntity<DaTiResult>>() {
                            @Override
                            public void onSuccess(DataRequestType dataType, BaseEntity<DaTiResult> bean) {
                                if (bean.getStatus() == 200) {
                                    questionResultId = bean.getResponseBody().getQuestionResultId();
                                    rightCount = bean.getResponseBody().getAnswerOk();
                                    int point = bean.getResponseBody().getPoint();
                                    showSuccessDia(point);
                                } else {
                                    finish();
                                    ToastUtils.showShort(bean.getMessage());
                                }
                            }
                        });
    }

    /**
     * Counts down one question. intervalRange emits 1 to maxTime, one per second starting at once,
     * so the label goes from 9 to 0 over about ten seconds. The count of ticks is fixed at
     * subscription; later changes to maxTime only shift the shown value and the stop point.
     */
    private void startTime(QuestionDetail.ResponseBodyBean detail) {
        tv_time.setText(maxTime + "");
        timer = Observable.intervalRange(1, maxTime, 0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(Long tick) throws Exception {
                        Log.e("10010", "maxtime:" + maxTime + ",long:" + tick);
                        // After a pick the remaining time drops to 3: picked with 7 left, tick 3
                        // sets maxTime to 6, so ticks 4, 5 and 6 show 2, 1 and 0. With 3 or fewer
                        // seconds left nothing changes.
                        if (isAnswer && maxTime - tick > 3) {
                            maxTime = tick + 3;
                        }
                        return tick;
                    }
                })
                .doOnNext(tick -> {
                    long t = maxTime - tick;
                    tv_time.setText(String.format("%d", t));
                    // An answered question moves on when the display reaches 0. Disposing first
                    // stops ticks that would go negative and keeps onComplete from advancing a
                    // second time; maxTime goes back to 10 because the next startTime uses it as
                    // the tick count.
                    if (isAnswer && t == 0) {
                        // timer is already assigned here, since ticks arrive through the
                        // main-thread queue after subscribe has returned.
                        timer.dispose();
                        maxTime = 10;
                        nextQuestion();
                    }
                })
                .doOnComplete(() -> {
                    // Reached only when no option was picked, because an answered countdown is
                    // disposed before the range ends; that question gets no entry in answers.
                    nextQuestion();
                })
                .subscribe();
    }

    private int categoryId;
    private List<QuestionDetail.ResponseBodyBean> questions;
    /**
     * Index of the question on screen; -1 before the first one is shown.
     */
    private int questionNum = -1;
    /**
     * Picks in the order made, sent whole by postAnswer.
     */
    private List<Map> answers = new ArrayList<>();

    /**
     * Marks the correct option green and, on a wrong pick, the picked option red. Option views are
     * found by the id name "tv_" plus the letter, a to d in either case; with no such answer only
     * the picked option is marked.
     */
    private void answer(String picked) {
        // Stays empty if the question has no answer, so no pick can match and only the wrong-pick
        // branch runs.
        String answer = "";
        try {
            answer = mDetail.getAnswer().toLowerCase();
        } catch (Exception e) {
            e.printStackTrace();
        }
        picked = picked.toLowerCase();
        // Set before marking, so the timer cuts the countdown on its next tick and later taps are
        // ignored.
        isAnswer = true;
        if (picked.equals(answer)) {
            // Local count only; postAnswer replaces it with the server's.
            rightCount++;
            TextView textView = findViewById(ResourceUtils.getIdByName("tv_" + answer));
            textView.setBackgroundResource(R.drawable.shape_green_cricle_conner);
            textView.setTextColor(getResources().getColor(R.color.white));
            Drawable drawable = getResources().getDrawable(R.mipmap.ic_right);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            textView.setCompoundDrawables(null, null, drawable, null);
        } else {
            TextView rightView = findViewById(ResourceUtils.getIdByName("tv_" + answer));
            if (rightView != null) {
                rightView.setBackgroundResource(R.drawable.shape_green_cricle_conner);
                rightView.setTextColor(getResources().getColor(R.color.white));
                Drawable drawableRight = getResources().getDrawable(R.mipmap.ic_right);
                drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());
                rightView.setCompoundDrawables(null, null, drawableRight, null);
            }

            TextView textView = findViewById(ResourceUtils.getIdByName("tv_" + picked));
            textView.setBackgroundResource(R.drawable.shape_red_cricle_conner);
            textView.setTextColor(getResources().getColor(R.color.white));
            Drawable drawable = getResources().getDrawable(R.mipmap.ic_error);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            textView.setCompoundDrawables(null, null, drawable, null);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so no later tick calls nextQuestion for a destroyed screen.
        if (null != timer) {
            timer.dispose();
        }

    }
}
