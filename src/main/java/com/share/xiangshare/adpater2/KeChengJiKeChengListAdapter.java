/*
 * Lists course titles from the course list, each prefixed with its one-based index and a comma.
 * onCreateViewHolder inflates the row, the ViewHolder finds the title view and attaches a click
 * handler, and onBindViewHolder writes the numbered title. Clicks are passed, with the holder's
 * position, to the listener given to setLinster.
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
import com.share.xiangshare.bean.KeChengJiInfoBean;

import java.util.ArrayList;
import java.util.List;

public class KeChengJiKeChengListAdapter extends RecyclerView.Adapter<KeChengJiKeChengListAdapter.ViewHolder> {

    private Activity context;
    public ItemOnClickLinster Linster;
    private ButtonInterface buttonInterface;
    private List<KeChengJiInfoBean.DataBean.CourseBaseListBean> data=new ArrayList<>();

    /**
     * The list is stored as given, not copied, so the row count follows its current size.
     */
    public KeChengJiKeChengListAdapter(Activity context, List<KeChengJiInfoBean.DataBean.CourseBaseListBean> data){
        this.context=context;
        this.data=data;
    }

    @Override
    public KeChengJiKeChengListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.recycle_kechengjikecheng_listitem, parent, false);
        return new KeChengJiKeChengListAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(KeChengJiKeChengListAdapter.ViewHolder holder, int position) {
        // Java evaluates this left to right, so position+1 is integer addition before the comma
        // makes it a string. For position 0 and the title "Intro", the text becomes "1,Intro".
        holder.itemname.setText(position+1+","+data.get(position).getCourseTitle());

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void setLinster(KeChengJiKeChengListAdapter.ItemOnClickLinster linster) {
        Linster = linster;
    }

    public interface ItemOnClickLinster {
        void textItemOnClick(View v, int position);
    }

    public void buttonSetOnclick(KeChengJiKeChengListAdapter.ButtonInterface buttonInterface) {
        this.buttonInterface = buttonInterface;
    }
    public interface ButtonInterface {
        void onclick(View view, int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView iteminfo;
        private TextView jifennum,itemname;
        private ImageView itmeimg;

        public ViewHolder(View itemView) {
            super(itemView);
            // Only itemname is looked up here, so binding may touch only that view.
            itemname=itemView.findViewById(R.id.itemkechengname);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Linster.textItemOnClick(view,getPosition());
                }
            });
        }
    }
}
