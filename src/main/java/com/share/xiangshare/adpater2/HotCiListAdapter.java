/*
 * Lists text entries from HotChiListBean, one TextView per row filled with the entry's content,
 * using the recycle_guize_listitem row layout. The list passed in is kept by reference and read on
 * every bind and count. Row taps go, with the row's adapter position, to the listener given to
 * setLinster.
 */
package com.share.xiangshare.adpater2;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.share.xiangshare.R;
import com.share.xiangshare.bean2.HotChiListBean;

import java.util.List;

public class HotCiListAdapter extends RecyclerView.Adapter<HotCiListAdapter.ViewHolder> {

    private Activity context;
    private List<HotChiListBean> data;
    public ItemOnClickLinster Linster;
    public interface ItemOnClickLinster{
        public void textItemOnClick(View view, int postion);
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        private TextView itemname;
        public ViewHolder(View view){
            super(view);
            itemname=view.findViewById(R.id.itemname);
            // The whole row is clickable; Linster must be set before the first tap, because it is
            // called without a null check.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Linster.textItemOnClick(view,getPosition());
                }
            });
        }
    }
    public HotCiListAdapter(Activity context,List<HotChiListBean> data){
        this.context=context;
        this.data=data;
    }
    @Override
    public HotCiListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.recycle_guize_listitem,parent,false);
        return new HotCiListAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(HotCiListAdapter.ViewHolder holder, int position) {
        // Only the content text is bound; the row's position picks the entry directly from the
        // caller's list.
        holder.itemname.setText(data.get(position).getContent());
    }


    @Override
    public int getItemCount() {
        return data.size();
    }
    /**
     * Replaces the listener that the row click handlers call on each tap.
     */
    public void setLinster(HotCiListAdapter.ItemOnClickLinster linster) {
        this.Linster = linster;
    }

    private ButtonInterface buttonInterface;

    public interface ButtonInterface {
        public void onclick(View view, int postion);
    }

    public void buttonSetOnclick(ButtonInterface buttonInterface) {
        this.buttonInterface = buttonInterface;
    }

}
