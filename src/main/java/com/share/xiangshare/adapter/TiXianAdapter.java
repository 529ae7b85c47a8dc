/*
 * Adapter for withdrawal records. Each row is inflated from one layout and filled with the amount,
 * time and status of the item at its position, and a tap reports the view and position to the
 * listener set through setLinster.
 */
package com.share.xiangshare.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.share.xiangshare.R;
import com.share.xiangshare.bean.TiXianListBean;

import java.util.List;

/**
 * Withdrawal record rows: the amount, when it was asked for, and its state.
 */
public class TiXianAdapter extends RecyclerView.Adapter<TiXianAdapter.ViewHolder> {
    private Activity context;
    private List<TiXianListBean.DataBean.ListBean> data;
    /**
     * Must be set through setLinster before any row is tapped, since the click handler calls it
     * directly.
     */
    public ItemOnClickLinster Linster;
    public interface ItemOnClickLinster{
        public void textItemOnClick(View view, int postion);
    }
    public class ViewHolder extends RecyclerView.ViewHolder{
        private TextView moneytex,timetex,statetex;
        public ViewHolder(View view){
            super(view);
            moneytex=view.findViewById(R.id.moneytex);
            timetex=view.findViewById(R.id.timetex);
            statetex=view.findViewById(R.id.statetex);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Linster.textItemOnClick(view,getPosition());
                }
            });
        }
    }
    public TiXianAdapter(Activity context,List<TiXianListBean.DataBean.ListBean> data){
        this.context=context;
        this.data=data;
    }
    @Override
    public TiXianAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.recycle_tixian_listitem,parent,false);
        return new TiXianAdapter.ViewHolder(view);
    }
    @Override
    public void onBindViewHolder(TiXianAdapter.ViewHolder holder, int position) {
        TiXianListBean.DataBean.ListBean item=data.get(position);
        // The amount is framed by fixed text, e.g. money 10 shows "提现 10元".
        holder.moneytex.setText("提现 "+item.getMoney()+"元");
        holder.timetex.setText(item.getCreateTime());
        // The status is shown as received, with no mapping to labels here.
        holder.statetex.setText(item.getStatus());
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
    public void setLinster(TiXianAdapter.ItemOnClickLinster linster) {
        this.Linster = linster;
    }
}
