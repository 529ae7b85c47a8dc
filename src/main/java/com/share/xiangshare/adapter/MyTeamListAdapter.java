/*
 * RecyclerView adapter over the caller's list of team members. onCreateViewHolder inflates one row
 * layout, and onBindViewHolder fills in the name and a join-time label from the item at that
 * position. A tap on a row is forwarded, with the holder's position, to the listener set through
 * setLinster.
 */
package com.share.xiangshare.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.share.xiangshare.R;
import com.share.xiangshare.bean.TeamListBean;

import java.util.List;

/**
 * Team member rows: the member's name and when the member joined.
 */
public class MyTeamListAdapter extends RecyclerView.Adapter<MyTeamListAdapter.ViewHolder> {
    private Activity context;
    private List<TeamListBean.DataBean.ListBean> data;
    /**
     * Must be set through setLinster before any row is tapped, since each row's click handler
     * calls it directly.
     */
    public ItemOnClickLinster Linster;
    public interface ItemOnClickLinster{
        public void textItemOnClick(View view, int postion);
    }
    public class ViewHolder extends RecyclerView.ViewHolder{
        private TextView itemname,timetex;
        public ViewHolder(View view){
            super(view);
            itemname=view.findViewById(R.id.itemname);
            timetex=view.findViewById(R.id.timetex);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Linster.textItemOnClick(view,getPosition());
                }
            });
        }
    }
    public MyTeamListAdapter(Activity context,List<TeamListBean.DataBean.ListBean> data){
        this.context=context;
        // The list is kept by reference, so after the caller changes it the adapter must be told
        // through the notify methods for the rows to update.
        this.data=data;
    }
    @Override
    public MyTeamListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.recycle_team_listitem,parent,false);
        return new MyTeamListAdapter.ViewHolder(view);
    }
    @Override
    public void onBindViewHolder(MyTeamListAdapter.ViewHolder holder, int position) {
        TeamListBean.DataBean.ListBean item=data.get(position);
        holder.itemname.setText(item.getNickname());
        // The time string is shown as the backend sent it, after the fixed 加入时间 label.
        holder.timetex.setText("加入时间："+item.getCreateTime());
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
    public void setLinster(MyTeamListAdapter.ItemOnClickLinster linster) {
        this.Linster = linster;
    }
}
