/*
 * Lists courses in a RecyclerView, each row holding the title, an age text, the credit count with
 * a suffix, and a cover image. onCreateViewHolder inflates the row, the ViewHolder maps its views
 * by id, and onBindViewHolder fills them from the item at that position. A row click is passed,
 * with the holder's position, to the listener stored by setLinster.
 */
package com.share.xiangshare.adpater2;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.share.xiangshare.R;
import com.share.xiangshare.bean.IndeMidKeChengListBean;
import com.share.xiangshare.glide.GlideUtil;

import java.util.List;

public class MoreKeChengAdapter extends RecyclerView.Adapter<MoreKeChengAdapter.ViewHolder> {

    private Activity context;
    public ItemOnClickLinster Linster;
    private ButtonInterface buttonInterface;
    private List<IndeMidKeChengListBean.DataBean.ListBean> data;

    /**
     * The list is held by reference, so getItemCount reflects whatever the caller's list contains
     * at that moment.
     */
    public MoreKeChengAdapter(Activity context,List<IndeMidKeChengListBean.DataBean.ListBean> data){
        this.context=context;
        this.data=data;
    }

    @Override
    public MoreKeChengAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.recycle_morekecheng_listitem, parent, false);
        return new MoreKeChengAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MoreKeChengAdapter.ViewHolder holder, int position) {
        holder.itemname.setText(data.get(position).getCourseTitle());
        holder.agetex.setText(data.get(position).getRightAge());
        // The credit value becomes a string with a fixed suffix, so 15 credits shows as "15积分".
        holder.jifentex.setText(data.get(position).getCredits()+"积分");
        // The cover image is loaded through GlideUtil.setPicture with the arguments 20 and 0,
        // matching the collected-course list.
        GlideUtil.setPicture(context,holder.itmeimg,data.get(position).getFirstPage(),20,0);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void setLinster(MoreKeChengAdapter.ItemOnClickLinster linster) {
        Linster = linster;
    }

    public interface ItemOnClickLinster {
        void textItemOnClick(View v, int position);
    }

    public void buttonSetOnclick(MoreKeChengAdapter.ButtonInterface buttonInterface) {
        this.buttonInterface = buttonInterface;
    }
    public interface ButtonInterface {
        void onclick(View view, int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView jifentex;
        private TextView itemname;
        private TextView agetex;
        private ImageView itmeimg;

        public ViewHolder(View itemView) {
            super(itemView);
            // These ids are looked up once per holder, and every bind of a recycled row reuses
            // them.
            itemname=itemView.findViewById(R.id.itemname);
            itmeimg=itemView.findViewById(R.id.itemnpic);
            agetex=itemView.findViewById(R.id.agetex);
            jifentex=itemView.findViewById(R.id.jifentex);
            // The listener field is read when the click happens, so setLinster may be called after
            // rows already exist.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Linster.textItemOnClick(view,getPosition());
                }
            });
        }
    }
}
