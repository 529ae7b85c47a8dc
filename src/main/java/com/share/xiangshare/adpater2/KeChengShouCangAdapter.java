/*
 * Lists the user's collected courses in a RecyclerView, each row showing the title, an age text,
 * the credit count with a suffix, and a cover image. onCreateViewHolder inflates the row, the
 * ViewHolder maps its four views, and onBindViewHolder fills them from the item at that position.
 * Row clicks are passed, with the holder's position, to the listener set by setLinster.
 */
package com.share.xiangshare.adpater2;

import android.app.Activity;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.share.xiangshare.R;
import com.share.xiangshare.bean.MyColletListBean;
import com.share.xiangshare.glide.GlideUtil;

import java.util.List;

public class KeChengShouCangAdapter extends RecyclerView.Adapter<KeChengShouCangAdapter.ViewHolder> {

    private Activity context;
    public ItemOnClickLinster Linster;
    private ButtonInterface buttonInterface;
    private List<MyColletListBean.DataBean.ListBean> data;
    private SparseBooleanArray mBooleanArray; //标记是否选中
    /**
     * data must be non-null, because its size is read right away to give the sparse array its
     * initial capacity.
     */
    public KeChengShouCangAdapter(Activity context, List<MyColletListBean.DataBean.ListBean> data){
        this.context=context;
        this.data=data;
        mBooleanArray = new SparseBooleanArray(data.size());
    }



    @Override
    public KeChengShouCangAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.recycle_kechengshoucang_listitem, parent, false);
        return new KeChengShouCangAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(KeChengShouCangAdapter.ViewHolder holder, int position) {
        holder.itemname.setText(data.get(position).getCourseTitle());
        holder.iteminfo.setText(data.get(position).getRightAge());
        // The credit value is turned into a string and given a fixed suffix. A value of 30 shows
        // as "30积分".
        holder.itemjifen.setText(data.get(position).getCredits()+"积分");
        // The cover image from getFirstPage is loaded through GlideUtil.setPicture with the extra
        // arguments 20 and 0, the same values MoreKeChengAdapter passes.
        GlideUtil.setPicture(context,holder.itmeimg,data.get(position).getFirstPage(),20,0);

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void setLinster(KeChengShouCangAdapter.ItemOnClickLinster linster) {
        Linster = linster;
    }

    public interface ItemOnClickLinster {
        void textItemOnClick(View v, int position);
    }

    public void buttonSetOnclick(KeChengShouCangAdapter.ButtonInterface buttonInterface) {
        this.buttonInterface = buttonInterface;
    }
    public interface ButtonInterface {
        void onclick(View view, int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView itemjifen;
        private TextView itemname;
        private TextView iteminfo;
        private ImageView itmeimg;

        public ViewHolder(View itemView) {
            super(itemView);
            itemname=itemView.findViewById(R.id.itemname);
            // The field names do not match the layout ids: itemjifen reads pricetex and iteminfo
            // reads itemjiesao. Keep this mapping in mind when changing the layout.
            itemjifen=itemView.findViewById(R.id.pricetex);
            iteminfo=itemView.findViewById(R.id.itemjiesao);
            itmeimg=itemView.findViewById(R.id.itemnpic);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Linster.textItemOnClick(view,getPosition());
                }
            });
        }
    }
}
