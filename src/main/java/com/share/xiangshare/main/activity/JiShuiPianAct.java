/*
 * Shows a two-column grid of cards loaded from the server, lets the user check exactly one, and
 * posts the checked card's id. initView builds the adapter, wires item clicks to setCheck, starts
 * getCards and wires the confirm button to postJika. The adapter's data list is the shared state:
 * getCards fills it, setCheck rewrites each item's checked flag, and getChecked and the row
 * renderer read it. A successful post returns RESULT_OK to the caller and opens JishuiPian2Act
 * with the response.
 */
package com.share.xiangshare.main.activity;

import android.content.Intent;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.share.xiangshare.R;
import com.share.xiangshare.base.BaseActivity;
import com.share.xiangshare.bean2.BaseEntity;
import com.share.xiangshare.bean2.CardBean;
import com.share.xiangshare.retfor.DataRequestType;
import com.share.xiangshare.retfor.HttpListener;
import com.share.xiangshare.retfor.requestcom.HttpRequestClient;

import java.util.HashMap;
import java.util.Map;

public class JiShuiPianAct extends BaseActivity {
    @BindView(R.id.rv)
    RecyclerView rv;
  @Override
  public int getResID() { return R.layout.act_jishuipian;}

  @Override
  public void initView() {
      findViewById(R.id.iv_back).setOnClickListener(v -> finish());
      rv.setLayoutManager(new GridLayoutManager(this,2));
      // The adapter is created and attached before getCards runs, so its data list already exists
      // when the response is appended.
      mAdapter = new BaseQuickAdapter<CardBean.CardListBean,BaseViewHolder>(R.layout.item_card){
          @Override
          protected void convert(BaseViewHolder helper, CardBean.CardListBean item) {
              ImageView iv_out = helper.getView(R.id.iv_out);
              ImageView iv_in = helper.getView(R.id.iv_in);
              // Glide loads the card image into the inner view, while the outer view shows the
              // selected or normal frame from the item's checked flag.
              Glide.with(JiShuiPianAct.this).load(item.getImg()).into(iv_in);
              helper.setText(R.id.tv_title,item.getTitle());
              if(item.isChecked()){
                  iv_out.setImageResource(R.mipmap.img_jika_item_select);
              }else {
                  iv_out.setImageResource(R.mipmap.img_jika_item_normal);
              }
          }
      };
      rv.setAdapter(mAdapter);
      mAdapter.setOnItemClickListener((adapter, view, position) -> setCheck(position));
      getCards();
      findViewById(R.id.btn_confirm).setOnClickListener(v -> postJika());
  }

    private void postJika() {
        // Nothing is sent until a card is checked; only the checked card's id goes into the
        // request map.
        if(getChecked() == null){
            ToastUtils.showShort("请先选择卡片");
            return;
        }
        Map<String,String> map = new HashMap<>();
        map.put("cardId",getChecked().getCardId());
        HttpRequestClient.getInstance().toSubscribe(HttpRequestClient.getInstance().getHttpRequestUtils().postJika(map), DataRequestType.COMM_SINGLE, new HttpListener<BaseEntity<CardBean>>() {
            @Override
            public void onSuccess(DataRequestType dataRequestType, BaseEntity<CardBean> data) {
                // On 200 this screen closes with RESULT_OK and starts JishuiPian2Act with the
                // response and show_dia set to true.
                if(data.getStatus() == 200){
                    setResult(RESULT_OK);
                    finish();
                    Intent intent = new Intent(JiShuiPianAct.this,JishuiPian2Act.class);
                    intent.putExtra("key_data",data);
                    intent.putExtra("show_dia",true);
                    startActivity(intent);
                }else {
                    // Other statuses reuse onFailure, which only shows the message as a toast.
                    onFailure(DataRequestType.COMM_SINGLE,data.getMessage(),data.getStatus());
                }
            }

            @Override
            public void onFailure(DataRequestType dataRequestType, String msg, int errorCode) {
                ToastUtils.showShort(msg);
            }
        });
    }

    private BaseQuickAdapter<CardBean.CardListBean,BaseViewHolder> mAdapter;
  private void setCheck(int position) {
        // Sets true on the clicked position and false everywhere else, so at most one item is
        // checked; clicking position 2 in a list of 4 leaves only item 2 checked, and the full
        // refresh redraws every frame.
        for (int i = 0; i < mAdapter.getData().size(); i++) {
            mAdapter.getData().get(i).setChecked(position == i);
        }
        mAdapter.notifyDataSetChanged();
  }
  private CardBean.CardListBean getChecked(){
      // Returns the first checked item, or null when none is checked or the list is empty.
      for (int i = 0; i < mAdapter.getData().size(); i++) {
          CardBean.CardListBean listBean = mAdapter.getData().get(i);
          if(listBean.isChecked()) return listBean;
      }
      return null;
  }

  private void getCards() {
      HttpRequestClient.getInstance().toSubscribe(HttpRequestClient.getInstance().getHttpRequestUtils().getCards(), DataRequestType.COMM_SINGLE, new HttpListener<BaseEntity<CardBean>>() {
          @Override
          public void onSuccess(DataRequestType dataRequestType, BaseEntity<CardBean> data) {
              if(data.getStatus() == 200){
                  if(data == null || data.getResponseBody() == null){
                      ToastUtils.showShort(data.getMessage());
                      return;
                  }
                  // A present card list is appended to the grid; when the body has no list, the
                  // response is handed to JishuiPian2Act and this screen finishes.
                  if(data.getResponseBody().getCardList() != null){
                      mAdapter.getData().addAll(data.getResponseBody().getCardList());
                      mAdapter.notifyDataSetChanged();
                  }else {
                      Intent intent = new Intent(JiShuiPianAct.this,JishuiPian2Act.class);
                      intent.putExtra("key_data",data);
                      startActivity(intent);
                      finish();
                  }
              }else {
                  ToastUtils.showShort(data.getMessage());
              }
          }

          // Request failures show nothing, so the grid simply stays empty.
          @Override
          public void onFailure(DataRequestType dataRequestType, String msg, int errorCode) {
          }
      });
  }
}
