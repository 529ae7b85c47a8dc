/*
 * Ranking list adapter. Rows are inflated from one layout and filled by position from the caller's
 * list, and row taps go to the listener set through setLinster along with the holder's position.
 */
package com.share.xiangshare.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.share.xiangshare.R;
import com.share.xiangshare.bean.PaiHangBangBean;

import java.util.List;

/**
 * Ranking rows: place (from the row position), name and total income.
 */
public class PaiAdapter extends RecyclerView.Adapter<PaiAdapter.ViewHolder> {
    private Activity context;
    private List<PaiHangBangBean.DataBean.ListBean> data;
    /**
     * Must be set through setLinster before any row is tapped, since the click handler calls it
     * directly.
     */
    public ItemOnClickLinster Linster;
    public interface ItemOnClickLinster{
        public void textItemOnClick(View view, int postion);
    }
    public class ViewHolder extends RecyclerView.ViewHolder{
        private TextView numtex,itemname,moneytex;
        public ViewHolder(View view){
            super(view);
            numtex=view.findViewById(R.id.numtex);
            itemname=view.findViewById(R.id.itemname);
            moneytex=view.findViewById(R.id.moneytex);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Linster.textItemOnClick(view,getPosition());
                }
            });
        }
    }
    public PaiAdapter(Activity context,List<PaiHangBangBean.DataBean.ListBean> data){
        this.context=context;
        this.data=data;
    }
    @Override
    public PaiAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.recycle_paihang_listitem,parent,false);
        return new PaiAdapter.ViewHolder(view);
    }
    @Override
    public void onBindViewHolder(PaiAdapter.ViewHolder holder, int position) {
        PaiHangBangBean.DataBean.ListBean item=data.get(position);
        // The place comes from the row index, not from the data: position 0 shows "1" and position
        // 9 shows "10", so the list must already be in rank order.
        holder.numtex.setText(""+(position+1));
        holder.itemname.setText(item.getNickname());
        // The amount is joined to the 元 unit as text, e.g. money 25 shows "25元".
        holder.moneytex.setText(item.getMoney()+"元");
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
    public void setLinster(PaiAdapter.ItemOnClickLinster linster) {
        this.Linster = linster;
    }
}
