/*
 * Lists SubGoodsBean entries as tappable labels that show the attribute value of each entry's
 * first goods spec. A label is drawn with the highlighted rounded shape when its position is
 * marked in a SparseBooleanArray. setItemChecked moves that single mark: it unmarks the last
 * recorded position, marks the new one and redraws. RefData replaces the list but keeps the marks
 * keyed by index, so the same index stays highlighted after a refresh. Taps report the view and
 * position to the listener given to setLinster.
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
import com.share.xiangshare.bean.GoodInfoBean;

import java.util.List;

/**
 * 商品规则adpater
 */
public class AdapterGoodGuiZeAdapter extends RecyclerView.Adapter<AdapterGoodGuiZeAdapter.ViewHolder> {

    private List<GoodInfoBean.DataBean.SubGoodsBean> data;
    private Activity context;
    private SparseBooleanArray mBooleanArray;
    /**
     * Last position passed to setItemChecked. It starts at 0, so the first call also unmarks index
     * 0 before marking its target.
     */
    int mLastCheckedPosition = 0;

    public AdapterGoodGuiZeAdapter(Activity mActivity, List<GoodInfoBean.DataBean.SubGoodsBean> data) {
        context =mActivity;
        this.data = data;
        mBooleanArray = new SparseBooleanArray(data.size());
    }

    @Override
    public AdapterGoodGuiZeAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view =  LayoutInflater.from(context).inflate(R.layout.recycle_guize_listitem,parent,false);
        return new ViewHolder(view);
    }


    /**
     * Clearing before setting keeps one marked index at a time. For example, after checking 2 and
     * then 5, only 5 reads true. The full redraw rebinds both labels.
     */
    public void setItemChecked(int position) {
        if (mLastCheckedPosition > -1) {
            mBooleanArray.put(mLastCheckedPosition, false);
            notifyItemChanged(mLastCheckedPosition);
        }
        mBooleanArray.put(position, true);
        notifyDataSetChanged();
        mLastCheckedPosition = position;
    }

    /**
     * 刷新数据
     */
    public void RefData(List<GoodInfoBean.DataBean.SubGoodsBean> datas) {
        this.data = datas;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Only the label's background changes here, not the whole row. Unwritten positions read
        // false and get the plain rounded shape.
        if (mBooleanArray.get(position)) {
            //选中
            holder.itemname.setBackgroundResource(R.drawable.shape_rounded_guizechoose);
        } else {
            //未选中
            holder.itemname.setBackgroundResource(R.drawable.shape_rounded_grad);
        }
        GoodInfoBean.DataBean.SubGoodsBean bean =  data.get(position);
        // Only the first spec's value is shown. Each entry needs at least one goods spec, or
        // get(0) throws.
        holder.itemname.setText(bean.getGoodsSpec().get(0).getAttrValue());
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView itemname;
        private ImageView itmeimg;

        public ViewHolder(View itemView) {
            super(itemView);
            itemname =itemView.findViewById(R.id.itemname);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the tapped row view and its current position. The host usually
                    // answers by calling setItemChecked with that position.
                    Linster.textItemOnClick(v,getPosition());
                }
            });
        }
    }

    //自定义ItemOnClick接口
    public interface ItemOnClickLinster{
        void textItemOnClick(View view, int position);
    }
    public ItemOnClickLinster Linster;
    public void setLinster(ItemOnClickLinster linster) {
        this.Linster = linster;
    }

    ///==监听其他按钮
    private ButtonInterface buttonInterface;

    public interface ButtonInterface {
        public void onclick(View view, int position);

    }

    public void buttonSetOnclick(ButtonInterface buttonInterface) {
        this.buttonInterface = buttonInterface;

    }
}
