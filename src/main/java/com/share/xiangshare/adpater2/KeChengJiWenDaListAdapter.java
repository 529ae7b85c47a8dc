/*
 * Shows questions in a RecyclerView, each row holding the question text with one nested row per
 * answer below it. onCreateViewHolder inflates the question row, and the ViewHolder finds the
 * question text view and the answer container. onBindViewHolder fills the question text and
 * rebuilds the answer rows from that item's reply list. A row click is passed, with the holder's
 * position, to the listener set through setLinster.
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
import com.share.xiangshare.bean.KeChengJiWenDaListBean;

import java.util.ArrayList;
import java.util.List;

public class KeChengJiWenDaListAdapter extends RecyclerView.Adapter<KeChengJiWenDaListAdapter.ViewHolder> {

    private Activity context;
    public ItemOnClickLinster Linster;
    private ButtonInterface buttonInterface;
    private List<KeChengJiWenDaListBean.DataBean.ListBean> data=new ArrayList<>();

    /**
     * The caller's list is kept by reference. getItemCount and onBindViewHolder read it directly
     * each time.
     */
    public KeChengJiWenDaListAdapter(Activity context, List<KeChengJiWenDaListBean.DataBean.ListBean> data){
        this.context=context;
        this.data=data;
    }

    @Override
    public KeChengJiWenDaListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.recycle_kechengjiwenda_listitem, parent, false);
        return new KeChengJiWenDaListAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(KeChengJiWenDaListAdapter.ViewHolder holder, int position) {
        holder.wentiname.setText(data.get(position).getContent());
        // The answer rows of the question this holder showed before are removed first. Answer
        // rows are added only when the reply list is non-null and non-empty. Each answer gets its
        // own inflated row, appended to comlay in list order.
        holder.comlay.removeAllViews();
        if(data.get(position).getReplies()!=null&&data.get(position).getReplies().size()>0){
            for (int j = 0; j <data.get(position).getReplies().size() ; j++) {
                // Each answer row is inflated from the Activity's inflater. Its views are found on
                // childViews, so they do not clash with views in the question row that share the
                // same ids.
                View childViews = context.getLayoutInflater().inflate(R.layout.recycle_comment_huifu_listitem, null);
                TextView accountNametv = childViews.findViewById(R.id.username);
                ImageView messagelogo = childViews.findViewById(R.id.userlogo);
                // The answerer's name is followed by a fixed label suffix.
                accountNametv.setText(data.get(position).getReplies().get(j).getUserName()+"解答："); //添加子評論
                TextView amounttv=childViews.findViewById(R.id.usercontent);
                // The answer content is passed to setText as it is, with no string conversion.
                amounttv.setText(data.get(position).getReplies().get(j).getContent());

                holder.comlay.addView(childViews);
            }
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void setLinster(KeChengJiWenDaListAdapter.ItemOnClickLinster linster) {
        Linster = linster;
    }

    public interface ItemOnClickLinster {
        void textItemOnClick(View v, int position);
    }

    public void buttonSetOnclick(KeChengJiWenDaListAdapter.ButtonInterface buttonInterface) {
        this.buttonInterface = buttonInterface;
    }
    public interface ButtonInterface {
        void onclick(View view, int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView iteminfo;
        private TextView jifennum,wentiname;
        private LinearLayout comlay;

        public ViewHolder(View itemView) {
            super(itemView);
            wentiname=itemView.findViewById(R.id.wentiname);
            // comlay is the container that onBindViewHolder clears and refills with answer rows
            // each time the holder is bound.
            comlay=(itemView.findViewById(R.id.comlay));
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Linster.textItemOnClick(view,getPosition());
                }
            });
        }
    }
}
