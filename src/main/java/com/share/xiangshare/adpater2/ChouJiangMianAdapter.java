/*
 * Lists goods entries with name, price, image, remaining slots and a progress bar of slots taken.
 * The remaining count and the progress both come from getPeoples and getJoinPeoples of the same
 * entry. Each holder wires two taps. The whole row goes to ItemOnClickLinster and the goqiangbtn
 * button goes to ButtonInterface, each with the row's current position. Neither listener is
 * checked for null, so both must be set before the list can be tapped.
 */
package com.share.xiangshare.adpater2;

import android.app.Activity;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.share.xiangshare.R;
import com.share.xiangshare.bean.ChouJiangGoodSListBean;
import com.share.xiangshare.glide.GlideUtil;

import java.util.List;

public class ChouJiangMianAdapter extends RecyclerView.Adapter<ChouJiangMianAdapter.ViewHolder> {

    private List<ChouJiangGoodSListBean.DataBean.ListBean> data;
    private Activity context;
    private SparseBooleanArray mBooleanArray;

    public ChouJiangMianAdapter(Activity mActivity, List<ChouJiangGoodSListBean.DataBean.ListBean> data) {
        context =mActivity;
        this.data = data;
        mBooleanArray = new SparseBooleanArray(data.size());
    }

    @Override
    public ChouJiangMianAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view =  LayoutInflater.from(context).inflate(R.layout.recycle_choujiangmain_listitem,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ChouJiangMianAdapter.ViewHolder holder, int position) {
        holder.itemname.setText(data.get(position).getGoodsName());
        // The price is shown as "¥" followed by the raw value from getGoodsPrice.
        holder.pricettex.setText("¥"+data.get(position).getGoodsPrice());
        // Remaining is getPeoples minus getJoinPeoples. With 50 slots and 12 joined, the text
        // reads "仅剩38个名额".
        holder.shengyu.setText("仅剩"+(data.get(position).getPeoples()-data.get(position).getJoinPeoples())+"个名额");
        GlideUtil.setPicture(this.context,holder.itmeimg, data.get(position).getImgUrl(),20,0 );
        // When nobody has joined, the bar is set to zero, not left at the row this holder last
        // showed.
        if(data.get(position).getJoinPeoples()>0){
           // Casting to float before dividing keeps the fraction, where integer division would
           // give 0. For example, 1 joined of 4 gives 0.25, and floor(0.25*100) sets progress 25.
           float joinedShare=  (float) data.get(position).getJoinPeoples()/data.get(position).getPeoples();
            holder.id_progress.setProgress((int)Math.floor(joinedShare*100));
        }else{
            holder.id_progress.setProgress(0);
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView itemname;
        private TextView pricettex;
        private TextView shengyu;
        private Button goqiangbtn;
        private ProgressBar id_progress;
        private ImageView itmeimg;

        public ViewHolder(View itemView) {
            super(itemView);
            itemname =itemView.findViewById(R.id.itemname);
            pricettex =itemView.findViewById(R.id.pricettex);
            shengyu =itemView.findViewById(R.id.shengyu);
            itmeimg =itemView.findViewById(R.id.itemnpic);
            goqiangbtn =itemView.findViewById(R.id.goqiangbtn);
            id_progress =itemView.findViewById(R.id.id_progress);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The row position is read when the tap happens, so it matches the row's place
                    // after any inserts or removals.
                    Linster.textItemOnClick(v,getPosition());
                }
            });
            goqiangbtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the button itself as the view, so the host can tell this tap apart
                    // from a row tap.
                    buttonInterface.onclick(goqiangbtn,getPosition());
                }
            });
        }
    }

    //自定义ItemOnClick接口
    public interface ItemOnClickLinster{
        void textItemOnClick(View view,int position);
    }
    public ItemOnClickLinster Linster;
    public void setLinster(ItemOnClickLinster linster) {
        this.Linster = linster;
    }

    ///==监听其他按钮
    private ButtonInterface buttonInterface;
    public interface  ButtonInterface {
        public void onclick(View view, int position);
    }
    public void buttonSetOnclick(ButtonInterface buttonInterface) {
        this.buttonInterface = buttonInterface;
    }
}
