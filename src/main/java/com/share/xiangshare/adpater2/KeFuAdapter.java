/*
 * Shows one customer-service row for each element in its list, and every row shows the same fixed
 * text. The list elements are only counted and never read, so the list size alone sets the row
 * count. RefData swaps in a new list and redraws. Row clicks are passed, with the holder's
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
import com.share.xiangshare.bean.JifenListBean;

import java.util.List;

public class KeFuAdapter extends RecyclerView.Adapter<KeFuAdapter.ViewHolder> {

    private Activity context;
    public ItemOnClickLinster Linster;
    private ButtonInterface buttonInterface;
    private List<JifenListBean.DataBean.ListBean> data;

    public KeFuAdapter(Activity context,List<JifenListBean.DataBean.ListBean> data){
        this.context=context;
        this.data=data;
    }

    @Override
    public KeFuAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.recycle_kefu_listitem, parent, false);
        return new KeFuAdapter.ViewHolder(view);
    }
    /**
     * Replaces the list reference, and notifyDataSetChanged then rebinds every row. The new list's
     * size becomes the row count. For example, a list of 3 entries gives 3 identical rows.
     */
    public void RefData(List<JifenListBean.DataBean.ListBean> datas){
        this.data=datas;
        notifyDataSetChanged();
    }
    @Override
    public void onBindViewHolder(KeFuAdapter.ViewHolder holder, int position) {
        // The text is the same for every position and does not depend on data.
        holder.kefuid.setText("QQ客服：100000001");
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void setLinster(KeFuAdapter.ItemOnClickLinster linster) {
        Linster = linster;
    }

    public interface ItemOnClickLinster {
        void textItemOnClick(View v, int position);
    }

    public void buttonSetOnclick(KeFuAdapter.ButtonInterface buttonInterface) {
        this.buttonInterface = buttonInterface;
    }
    public interface ButtonInterface {
        void onclick(View view, int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView timetex;
        private TextView typetex;
        private TextView kefuid;
        private ImageView itmeimg;

        public ViewHolder(View itemView) {
            super(itemView);
            // Only kefuid is looked up. The other holder fields are never assigned, so binding may
            // use only that view.
            kefuid=itemView.findViewById(R.id.kefuid);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Linster.textItemOnClick(view,getPosition());
                }
            });
        }
    }
}
