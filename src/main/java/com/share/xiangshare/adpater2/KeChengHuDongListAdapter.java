/*
 * Shows a list of comments in a RecyclerView, each row holding the commenter's name, text and a
 * circle-cropped avatar, with one nested row per reply beneath it. onCreateViewHolder inflates the
 * comment row, and its ViewHolder looks up the views and attaches a click handler.
 * onBindViewHolder then fills those views from the list item at that position and rebuilds the
 * reply rows. A row click is passed, with the holder's position, to the listener stored by
 * setLinster.
 */
package com.share.xiangshare.adpater2;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.share.xiangshare.R;
import com.share.xiangshare.bean.KeChengHuDongListBean;
import com.share.xiangshare.glide.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class KeChengHuDongListAdapter extends RecyclerView.Adapter<KeChengHuDongListAdapter.ViewHolder> {

    private Activity context;
    public ItemOnClickLinster Linster;
    private ButtonInterface buttonInterface;
    /**
     * The empty list is replaced by the constructor argument. The adapter therefore reads the
     * caller's own list, and getItemCount and onBindViewHolder index straight into it.
     */
    private List<KeChengHuDongListBean.DataBean.ListBean> data=new ArrayList<>();

    public KeChengHuDongListAdapter(Activity context,List<KeChengHuDongListBean.DataBean.ListBean> data){
        this.context=context;
        this.data=data;
    }

    @Override
    public KeChengHuDongListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.recycle_comment_hudongparent_listitem, parent, false);
        return new KeChengHuDongListAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(KeChengHuDongListAdapter.ViewHolder holder, int position) {
        holder.username.setText(data.get(position).getUserName());
        holder.usercontent.setText(data.get(position).getContent());
        // The avatar URL is loaded into the row's ImageView through GlideUtil, using the Activity
        // as the context.
        GlideUtil.setCirclePicture(context,holder.userlogo,data.get(position).getAvatarUrl());
        // The rows of the comment this holder showed before are removed first. A null reply list
        // adds no reply rows. Otherwise each reply gets its own inflated row, added to
        // childcommlay in list order.
        holder.childcommlay.removeAllViews();
        if(data.get(position).getReplies()!=null){
            for (int j = 0; j <data.get(position).getReplies().size() ; j++) {
                // Each reply row is inflated from the Activity's inflater. Its username,
                // usercontent and userlogo views are found on childViews, so they are separate
                // from the parent row's views with the same ids.
                View childViews = context.getLayoutInflater().inflate(R.layout.recycle_comment_hudong_huifu, null);
                TextView accountNametv = childViews.findViewById(R.id.username);
                // The reply author's name is followed by a fixed label suffix.
                accountNametv.setText(data.get(position).getReplies().get(j).getUserName()+"回复："); //添加子評論
                TextView amounttv=childViews.findViewById(R.id.usercontent);
                // Appending an empty string turns null content into the text "null" instead of
                // passing null to setText.
                amounttv.setText(data.get(position).getReplies().get(j).getContent()+"");
                ImageView messagelogo = childViews.findViewById(R.id.userlogo);
                GlideUtil.setCirclePicture(context,messagelogo,data.get(position).getReplies().get(j).getAvatarUrl());
                holder.childcommlay.addView(childViews);
            }
        }

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void setLinster(KeChengHuDongListAdapter.ItemOnClickLinster linster) {
        Linster = linster;
    }

    public interface ItemOnClickLinster {
        void textItemOnClick(View v, int position);
    }

    public void buttonSetOnclick(KeChengHuDongListAdapter.ButtonInterface buttonInterface) {
        this.buttonInterface = buttonInterface;
    }
    public interface ButtonInterface {
        void onclick(View view, int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView iteminfo;
        private TextView username,usercontent;
        private ImageView userlogo;
        private LinearLayout childcommlay;

        public ViewHolder(View itemView) {
            super(itemView);
            username=itemView.findViewById(R.id.username);
            childcommlay=itemView.findViewById(R.id.childcommlay);
            usercontent=itemView.findViewById(R.id.usercontent);
            userlogo=itemView.findViewById(R.id.userlogo);
            // The Linster field is read when the click happens, not when the holder is built, so
            // setLinster may be called after rows already exist.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Linster.textItemOnClick(view,getPosition());
                }
            });
        }
    }
}
