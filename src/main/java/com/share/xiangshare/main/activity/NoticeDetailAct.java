/*
 * Shows one notice passed in the launching Intent under "key_data" and reports to the server that
 * it was read. initView() fills in the content, creation time and reply text from the Opinion,
 * then sends the read request. A missing extra shows a toast and closes the screen without sending
 * any request.
 */
package com.share.xiangshare.main.activity;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.share.xiangshare.R;
import com.share.xiangshare.base.BaseActivity;
import com.share.xiangshare.bean.Opinion;
import com.share.xiangshare.bean2.BaseEntity;
import com.share.xiangshare.retfor.DataRequestType;
import com.share.xiangshare.retfor.HttpListener;
import com.share.xiangshare.retfor.requestcom.HttpRequestClient;

public class NoticeDetailAct extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_reply)
    TextView tv_reply;

    private Opinion opinion;
    @Override
    public void initView() {
        iv_back.setOnClickListener(view -> finish());
        // getSerializableExtra returns null when the extra is absent, which is the case handled as
        // bad input.
        opinion = (Opinion) getIntent().getSerializableExtra("key_data");
        if (opinion == null){
            ToastUtils.showShort("数据错误");
            finish();
        }else {
            tv_content.setText(opinion.getContent());
            // getCreateTime is treated as epoch milliseconds and formatted with TimeUtils' default
            // pattern.
            tv_time.setText(TimeUtils.millis2String(opinion.getCreateTime()));
            tv_reply.setText(opinion.getApprove());
            readerOpinion();
        }

    }

    private void readerOpinion(){
        // The empty onSuccess means the reply is ignored. The request is sent only for its effect
        // on the server, keyed by the opinion id.
        HttpRequestClient.getInstance().toSubscribe(HttpRequestClient.getInstance().getHttpRequestUtils().readerOpinion(opinion.getOpinionId()),
                DataRequestType.COMM_SINGLE, new HttpListener<BaseEntity>() {
                    @Override
                    public void onSuccess(DataRequestType dataRequestType, BaseEntity response_data) {

                    }
                });
    }

    @Override
    public int getResID() {
        return R.layout.act_notice_detail_act;
    }

}
