/*
 * Lists redeemable items, each row showing title, point cost, total redemption count and image.
 * Each row also has a button whose label and background depend on whether the current user has
 * enough points. The user's data is read once in the constructor from saved JSON and can be
 * replaced later through setUserInfo. Row taps go to the listener from setLinster and button taps
 * to the one from buttonSetOnclick, both with the adapter position.
 */
package com.share.xiangshare.adpater2;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.share.xiangshare.R;
import com.share.xiangshare.bean.UserInfoBean;
import com.share.xiangshare.bean2.IndexListBean;
import com.share.xiangshare.glide.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class IndexListAdapter extends RecyclerView.Adapter<IndexListAdapter.ViewHolder> {

    private Activity context;
    /**
     * The empty initial list is replaced by the caller's list in the constructor, which is then
     * read by reference.
     */
    List<IndexListBean.ResultBean> data = new ArrayList<>();
    public ItemOnClickLinster Linster;
    /**
     * Stays null when no user data was saved; every row then shows the get-coins state.
     */
    private UserInfoBean.ResponseBodyBean userInfo;

    public interface ItemOnClickLinster {
        public void textItemOnClick(View view, int postion);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView itemname, goduihuan;
        private TextView iteminfo;
        private ImageView itmeimg;
        private TextView hasnum;

        public ViewHolder(View view) {
            super(view);
            itemname = view.findViewById(R.id.itemname);
            itmeimg = view.findViewById(R.id.itemnpic);
            iteminfo = view.findViewById(R.id.iteminfo);
            hasnum = view.findViewById(R.id.hasnum);
            goduihuan = view.findViewById(R.id.goduihuan);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Linster.textItemOnClick(view, getPosition());
                }
            });
            // Button taps go to buttonInterface, separately from row taps, so buttonSetOnclick
            // must be called before the first button tap.
            goduihuan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    buttonInterface.onclick(goduihuan, getPosition());
                }
            });
        }
    }

    public IndexListAdapter(Activity context, List<IndexListBean.ResultBean> data) {
        this.context = context;
        this.data = data;
        // Read from SPUtils under key_userinfo; an empty or missing value leaves userInfo null.
        String userStr = SPUtils.getInstance().getString("key_userinfo");
        //用户数据如果存在，解析成bean
        if (!TextUtils.isEmpty(userStr)) {
            userInfo = GsonUtils.fromJson(userStr, UserInfoBean.ResponseBodyBean.class);
        }
    }

    @Override
    public IndexListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.recycle_index_listitem, parent, false);
        return new IndexListAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(IndexListAdapter.ViewHolder holder, int position) {
        IndexListBean.ResultBean goodsListBean = data.get(position);
        // The redeem-now state applies when the user's points reach the item cost. A user with 100
        // points sees it on an item costing 100, but gets the get-coins state on one costing 120.
        if (userInfo != null && userInfo.getPoint() >= goodsListBean.getPoint()) {
            //马上兑换
            holder.goduihuan.setText("马上兑换");
            holder.goduihuan.setBackgroundResource(R.drawable.shape_rounded_common_btn_bg);
        } else {
            //获取金币
            holder.goduihuan.setText("获取金币");
            holder.goduihuan.setBackgroundResource(R.drawable.shape_rounded_common_light_btn_bg);
        }
        holder.itemname.setText(goodsListBean.getTitle());
        // The shown count is the sum of three quantities, so 3, 5 and 2 display as 已兑换10+件.
        holder.hasnum.setText("已兑换" + (goodsListBean.getViruQuantity() + goodsListBean.getSwapQuantity() + goodsListBean.getClickQuantity()) + "+件");
        // The point cost is shown with the coin suffix, so 80 becomes 80金币.
        holder.iteminfo.setText(goodsListBean.getPoint() + "金币");
        GlideUtil.setImgView(context, goodsListBean.getImg(), holder.itmeimg);
    }


    @Override
    public int getItemCount() {
        return data.size();
    }

    public void setLinster(IndexListAdapter.ItemOnClickLinster linster) {
        this.Linster = linster;
    }

    private ButtonInterface buttonInterface;

    public interface ButtonInterface {
        public void onclick(View view, int postion);
    }

    public void buttonSetOnclick(ButtonInterface buttonInterface) {
        this.buttonInterface = buttonInterface;
    }

    /**
     * 更新个人用户数据
     */
    public void setUserInfo(UserInfoBean.ResponseBodyBean bean) {
        userInfo = bean;
    }
}
