/*
 * Adapter for income records. Each row is inflated from one layout and filled with the title, time
 * and amount of the item at its position, and a tap reports the view and position to the listener
 * set through setLinster.
 */
package com.share.xiangshare.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.share.xiangshare.R;
import com.share.xiangshare.bean.ShouRuListBean;

import java.util.List;

/**
 * Income record rows: what the money was for, when, and the amount added.
 */
public class ShouYiAdapter extends RecyclerView.Adapter<ShouYiAdapter.ViewHolder> {
    private Activity context;
    private List<ShouRuListBean.DataBean.ListBean> data;
    /**
     * Must be set through setLinster before any row is tapped, since the click handler calls it
     * directly.
     */
    public ItemOnClickLinster Linster;
    public interface ItemOnClickLinster{
        public void textItemOnClick(View view, int postion);
    }
    public class ViewHolder extends RecyclerView.ViewHolder{
        private TextView itemname,timetex,moneytex;
        public ViewHolder(View view){
            super(view);
            itemname=view.findViewById(R.id.itemname);
            timetex=view.findViewById(R.id.timetex);
            moneytex=view.findViewById(R.id.moneytex);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Linster.textItemOnClick(view,getPosition());
                }
            });
        }
    }
    public ShouYiAdapter(Activity context,List<ShouRuListBean.DataBean.ListBean> data){
        this.context=context;
        this.data=data;
    }
    @Override
    public ShouYiAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.recycle_shouyi_listitem,parent,false);
        return new ShouYiAdapter.ViewHolder(view);
    }
    @Override
    public void onBindViewHolder(ShouYiAdapter.ViewHolder holder, int position) {
        ShouRuListBean.DataBean.ListBean item=data.get(position);
        holder.itemname.setText(item.getTitle());
        holder.timetex.setText(item.getCreateTime());
        // Every amount gets a leading "+ ", e.g. money 1.5 shows "+ 1.5元". The sign is fixed text,
        // not read from the value.
        holder.moneytex.setText("+ "+item.getMoney()+"元");
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
    public void setLinster(ShouYiAdapter.ItemOnClickLinster linster) {
        this.Linster = linster;
    }
}
