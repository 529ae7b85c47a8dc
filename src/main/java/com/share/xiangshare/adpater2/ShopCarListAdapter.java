/*
 * Adapter for cart rows. The check state is kept in checkbooleans, a list parallel to data in
 * which index i is the flag of row i. A tap on the box writes the box's new state into that list
 * and then calls the check callback. The + and − buttons only report the row to their callbacks,
 * which must change the count in data and notify the adapter.
 */
package com.share.xiangshare.adpater2;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.share.xiangshare.R;
import com.share.xiangshare.bean.CarListBean;
import com.share.xiangshare.glide.GlideUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Cart rows: a check box, the good's image, name, spec and price, and -/+ around the count. The
 * check flags are kept here, one per row (all unchecked at first); the caller reads them through
 * getCheckbooleans.
 */
public class ShopCarListAdapter extends RecyclerView.Adapter<ShopCarListAdapter.ViewHolder> {

    private Activity context;
    private List<CarListBean.DataBean.ListBean> data;
    /**
     * Must stay as long as data, since bind reads it with get(position) for every row.
     */
    private List<Boolean> checkbooleans = new ArrayList<>();

    public ShopCarListAdapter(Activity context, List<CarListBean.DataBean.ListBean> data) {
        this.context = context;
        this.data = data;
        // Flags are filled only here, one per item present at construction. Items added to data
        // later have no flag unless the caller replaces the list through setCheckBooleans.
        for (int i = 0; i < data.size(); i++) {
            checkbooleans.add(false);
        }
    }

    public List<Boolean> getCheckbooleans() {
        // Returns the list the adapter itself uses, so the caller sees each tap at once, and a
        // flag it changes here shows after a notify call.
        return checkbooleans;
    }

    public void setCheckBooleans(List<Boolean> checkbooleans) {
        // Replaces the flag list, e.g. to check or uncheck every row. The new list must match
        // data's size, and the rows redraw only after a notify call.
        this.checkbooleans = checkbooleans;
    }

    @Override
    public ShopCarListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.recycle_shopcar_listitem, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ShopCarListAdapter.ViewHolder holder, int position) {
        // The box state is read from the list on every bind, so a recycled row does not keep
        // another row's check.
        holder.itemcheck.setChecked(checkbooleans.get(position));
        holder.itemname.setText(data.get(position).getGoodsName());
        holder.itemguige.setText(data.get(position).getSpecInfo());
        // The price is shown in points, e.g. sellingPrice 100 reads "100积分".
        holder.itemprice.setText(data.get(position).getSellingPrice() + "积分");
        holder.numtex.setText("" + data.get(position).getCount());
        GlideUtil.setImgView(context, data.get(position).getGoodsImgUrl(), holder.itemimg);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private CheckBox itemcheck;
        private ImageView itemimg;
        private TextView itemname, itemguige, itemprice, downbtn, numtex, addbtn;

        public ViewHolder(View itemView) {
            super(itemView);
            itemcheck = itemView.findViewById(R.id.itemcheck);
            itemimg = itemView.findViewById(R.id.itemimg);
            itemname = itemView.findViewById(R.id.itemname);
            itemguige = itemView.findViewById(R.id.itemguige);
            itemprice = itemView.findViewById(R.id.itemprice);
            downbtn = itemView.findViewById(R.id.downbtn);
            numtex = itemView.findViewById(R.id.numtex);
            addbtn = itemView.findViewById(R.id.addbtn);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition gives the row's current index in data, which every
                    // callback here receives.
                    Linster.textItemOnClick(v, getAdapterPosition());
                }
            });
            itemcheck.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The flag is stored before the callback runs, so the callback can read the
                    // new state through getCheckbooleans, e.g. to total the checked rows.
                    checkbooleans.set(getAdapterPosition(), itemcheck.isChecked());
                    checkButtonInterface.onclick(v, getAdapterPosition());
                }
            });
            // The check, add and down callbacks must each be set through their setter before rows
            // are tapped, since these handlers call them directly.
            addbtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    addButtonInterface.onclick(v, getAdapterPosition());
                }
            });
            downbtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    downNumButtonInterface.onclick(v, getAdapterPosition());
                }
            });
        }
    }

    //自定义ItemOnClick接口
    public interface ItemOnClickLinster {
        void textItemOnClick(View view, int position);
    }

    /**
     * Must be set through setLinster before any row is tapped, since the row click handler calls
     * it directly.
     */
    public ItemOnClickLinster Linster;

    public void setLinster(ItemOnClickLinster linster) {
        this.Linster = linster;
    }

    //选中按钮
    public interface CheckButtonInterface {
        void onclick(View view, int position);
    }

    private CheckButtonInterface checkButtonInterface;

    public void CheckbuttonSetOnclick(CheckButtonInterface checkButtonInterface) {
        this.checkButtonInterface = checkButtonInterface;
    }

    //数量加
    public interface AddButtonInterface {
        void onclick(View view, int position);
    }

    private AddButtonInterface addButtonInterface;

    public void AddbuttonSetOnclick(AddButtonInterface addButtonInterface) {
        this.addButtonInterface = addButtonInterface;
    }

    //数量减
    public interface DownNumButtonInterface {
        void onclick(View view, int position);
    }

    private DownNumButtonInterface downNumButtonInterface;

    public void DownbuttonSetOnclick(DownNumButtonInterface downNumButtonInterface) {
        this.downNumButtonInterface = downNumButtonInterface;
    }
}
