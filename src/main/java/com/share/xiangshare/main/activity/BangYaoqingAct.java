/*
 * Lets the user enter an invitation code and submit it to the server for binding. A tap on the
 * submit button trims the text field. An empty entry is rejected with a toast; otherwise the code
 * goes to BindYaoqingMa, which posts it through the shared HttpRequestClient with this activity as
 * the listener. The reply returns in onSuccess tagged COMM_TWO, and a status of 200 shows a
 * success toast while the screen stays open. The back image and back area both just finish the
 * activity.
 */
package com.share.xiangshare.main.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.share.xiangshare.R;
import com.share.xiangshare.base.BaseActivity;
import com.share.xiangshare.bean.ComData;
import com.share.xiangshare.retfor.DataRequestType;
import com.share.xiangshare.retfor.HttpListener;
import com.share.xiangshare.retfor.requestcom.HttpRequestClient;
import com.share.xiangshare.utils.windows.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class BangYaoqingAct extends BaseActivity implements HttpListener{

    @Override
    public void initView() {
        toptitle.setText("绑定邀请码");
    }

    /**
     * Wraps the code under the invite_code key and subscribes to the request; the COMM_TWO tag is
     * what lets onSuccess recognise this reply.
     */
    private void BindYaoqingMa(String code) {
        Map<String,Object> map=new HashMap<>();
        map.put("invite_code",code);
        HttpRequestClient instance=HttpRequestClient.getInstance();
        instance.toSubscribe(instance.getHttpRequestUtils().BangYaoqingCode(map),
                DataRequestType.COMM_TWO,this);
    }
    @Override
    public void onSuccess(DataRequestType typeEnum, Object data) {
        if (typeEnum==DataRequestType.COMM_TWO){
            // The cast assumes any COMM_TWO reply delivered here is a ComData; a status other than
            // 200 shows nothing.
            ComData comData= (ComData) data;
            if (comData.getStatus()==200){
                ToastUtils.showSafeToast(BangYaoqingAct.this,"绑定邀请码成功");
            }
        }
    }

    @Override
    public void onFailure(DataRequestType typeEnum, String message, int code) {
    }

    @Override
    public int getResID() {
        return R.layout.activity_yaoqing;
    }


    @BindView(R.id.toptitle)
    TextView toptitle;
    @BindView(R.id.xieyi)
    TextView xieyi;
    @BindView(R.id.zhiname)
    EditText codetex;
    @BindView(R.id.backlogon)
    Button backlogon;

    @OnClick({R.id.backimg, R.id.backlay, R.id.backlogon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backimg:
                this.finish();
                break;
            case R.id.backlay:
                this.finish();
                break;
            case R.id.backlogon:
                // Because of the trim, an entry of only spaces counts as empty and never reaches
                // the request.
                String code=codetex.getText().toString().trim();
                if (code.isEmpty()){
                    ToastUtils.showSafeToast(BangYaoqingAct.this,"请输入邀请码");
                    return;
                }
                BindYaoqingMa(code);

                break;
        }
    }
}
