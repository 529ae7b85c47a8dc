/*
 * Shows the user's saved courses, one row per entry of the list given to the constructor. Each row
 * shows the course title, the value of getRightAge, the credit cost with a points suffix, and the
 * first-page image. Rows are inflated from recycle_kechengshoucang_listitem and bound by position
 * from the list kept by reference. Taps on a row reach the listener from setLinster with the
 * adapter position.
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
import com.share.xiangshare.bean.ColKeChenglistBean;
import com.share.xiangshare.glide.GlideUtil;

import java.util.List;

public class KeChengColectAdapter extends RecyclerView.Adapter<KeChengColectAdapter.ViewHolder> {

    private Activity context;
    /**
     * Held by reference and read directly by getItemCount and onBindViewHolder, so it must not be
     * null.
     */
    private List<ColKeChenglistBean.DataBean.ListBean> data;


    private SparseBooleanArray mBooleanArray;
    public ItemOnClickLinster Linster;

    public interface ItemOnClickLinster {
        public void textItemOnClick(View view, int postion);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView itemname, itemjifen;
        private TextView iteminfo;
        private ImageView itmeimg;

        public ViewHolder(View view) {
            super(view);
            itemname = view.findViewById(R.id.itemname);
            itemjifen = view.findViewById(R.id.pricetex);
            iteminfo = view.findViewById(R.id.itemjiesao);
            itmeimg = view.findViewById(R.id.itemnpic);
            // The whole row is clickable; setLinster must be called before the first tap, because
            // Linster is called without a null check.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Linster.textItemOnClick(view, getPosition());
                }
            });
        }
    }

    public KeChengColectAdapter(Activity context, List<ColKeChenglistBean.DataBean.ListBean> data) {
        this.context = context;
        this.data = data;
        mBooleanArray = new SparseBooleanArray(data.size());
    }

    @Override
    public KeChengColectAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.recycle_kechengshoucang_listitem, parent, false);
        return new KeChengColectAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(KeChengColectAdapter.ViewHolder holder, int position) {
        holder.itemname.setText(data.get(position).getCourseTitle());
        // The iteminfo text view shows the value of getRightAge.
        holder.iteminfo.setText(data.get(position).getRightAge());
        // Credits get the points suffix, so 30 shows as 30积分.
        holder.itemjifen.setText(data.get(position).getCredits() + "积分");
        // The image is loaded from the value of getFirstPage through GlideUtil.setPicture.
        GlideUtil.setPicture(context, holder.itmeimg, data.get(position).getFirstPage(), 20, 0);
    }


    @Override
    public int getItemCount() {
        return data.size();
    }

    public void setLinster(ItemOnClickLinster linster) {
        this.Linster = linster;
    }

    private KeChengColectAdapter.ButtonInterface buttonInterface;

    public interface ButtonInterface {
        public void onclick(View view, int postion);
    }

    public void buttonSetOnclick(KeChengColectAdapter.ButtonInterface buttonInterface) {
        this.buttonInterface = buttonInterface;
    }

}
