/*
 * Lists courses using the recycle_indexminkecheng_listitem layout, binding each row's title text
 * and image from the list passed to the constructor. The list is kept by reference and read on
 * every bind and count. Row taps are sent to the listener given to setLinster, with the tapped
 * view and adapter position.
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

public class IndexMidKeChengAdapter extends RecyclerView.Adapter<IndexMidKeChengAdapter.ViewHolder> {

    private Activity context;
    private List<IndeMidKeChengListBean.DataBean.ListBean> data;


    public ItemOnClickLinster Linster;

    public interface ItemOnClickLinster {
        public void textItemOnClick(View view, int postion);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView itemname, pirce, tag;
        private TextView jindut;
        private ImageView itmeimg;

        public ViewHolder(View view) {
            super(view);
            itemname = view.findViewById(R.id.itemname);
            itmeimg = view.findViewById(R.id.itemnpic);
            // Linster must be set before the first tap, because the row handler calls it without a
            // null check.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Linster.textItemOnClick(view, getPosition());
                }
            });
        }
    }

    public IndexMidKeChengAdapter(Activity context, List<IndeMidKeChengListBean.DataBean.ListBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public IndexMidKeChengAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.recycle_indexminkecheng_listitem, parent, false);
        return new IndexMidKeChengAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(IndexMidKeChengAdapter.ViewHolder holder, int position) {
        // Only the title and image are bound per row; the course title becomes the row's name
        // text.
        holder.itemname.setText(data.get(position).getCourseTitle());
        // The image comes from the value of getFirstPage and is loaded through
        // GlideUtil.setPicture.
        GlideUtil.setPicture(context, holder.itmeimg,data.get(position).getFirstPage(),12,0);



    }


    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Sets the listener that every row's click handler calls.
     */
    public void setLinster(IndexMidKeChengAdapter.ItemOnClickLinster linster) {
        this.Linster = linster;
    }

    private ButtonInterface buttonInterface;

    public interface ButtonInterface {
        public void onclick(View view, int postion);
    }

    public void buttonSetOnclick(IndexMidKeChengAdapter.ButtonInterface buttonInterface) {
        this.buttonInterface = buttonInterface;
    }

}
