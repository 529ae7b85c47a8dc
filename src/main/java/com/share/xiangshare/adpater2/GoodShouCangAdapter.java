/*
 * Shows a list of saved goods in a RecyclerView, one row per entry of the list given to the
 * constructor. Each row reads the name, HTML description, selling price and image from that
 * entry's goods object. The adapter keeps the caller's list reference and reads it on every bind
 * and count, so changes to that list appear once the adapter is notified. Row taps are passed,
 * with the tapped view and adapter position, to the listener set through setLinster.
 */
package com.share.xiangshare.adpater2;

import android.app.Activity;
import android.text.Html;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.share.xiangshare.R;
import com.share.xiangshare.bean.GoodShouCangListBean;
import com.share.xiangshare.glide.GlideUtil;

import java.util.List;

public class GoodShouCangAdapter extends RecyclerView.Adapter<GoodShouCangAdapter.ViewHolder> {

    private Activity context;
    /**
     * Held by reference and not copied; getItemCount and onBindViewHolder both read it directly,
     * so it must not be null.
     */
    private List<GoodShouCangListBean.DataBean.ListBean> data;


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
            // The whole row is the click target; setLinster must be called before the first tap,
            // because Linster is invoked here without a null check.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Linster.textItemOnClick(view, getPosition());
                }
            });
        }
    }

    public GoodShouCangAdapter(Activity context, List<GoodShouCangListBean.DataBean.ListBean> data) {
        this.context = context;
        this.data = data;
        mBooleanArray = new SparseBooleanArray(data.size());
    }

    @Override
    public GoodShouCangAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.recycle_goodshoucang_listitem, parent, false);
        return new GoodShouCangAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(GoodShouCangAdapter.ViewHolder holder, int position) {
        // Every field comes from the entry's goods object, looked up again by position for each
        // value.
        holder.itemname.setText(data.get(position).getGoodsVo().getName());
        // The description is parsed as HTML, so tags in it show as styling instead of appearing as
        // raw text.
        holder.iteminfo.setText(Html.fromHtml(data.get(position).getGoodsVo().getGoodsDesc()));
        // The selling price gets the points suffix, so a price of 50 shows as 50积分.
        holder.itemjifen.setText(data.get(position).getGoodsVo().getSellingPrice() + "积分");
        GlideUtil.setPicture(context, holder.itmeimg, data.get(position).getGoodsVo().getImageUrl(), 20, 0);
    }


    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Sets the single listener that receives the row taps registered in ViewHolder.
     */
    public void setLinster(ItemOnClickLinster linster) {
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
