/*
 * Shows a list of ProViceBean.DataBean entries as rows with their getDname text, and gives a
 * different background to rows whose position is marked true in a SparseBooleanArray. The host
 * calls setItemChecked to move the mark. It clears the last recorded position, sets the new one
 * and redraws the list. Row taps go to the listener given to setLinster, which must be set before
 * any row is tapped, since onClick calls it without a check. RefData swaps in a new list but
 * leaves the marks alone, because they are keyed by position.
 */
package com.share.xiangshare.adpater2;

import android.app.Activity;
import android.graphics.Color;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.share.xiangshare.R;
import com.share.xiangshare.bean.ProViceBean;

import java.util.List;

public class AdapterChooseQuAdapter extends RecyclerView.Adapter<AdapterChooseQuAdapter.ViewHolder> {

    private List<ProViceBean.DataBean> data;
    private Activity context;
    private SparseBooleanArray mBooleanArray;
    /**
     * Position cleared by the next setItemChecked call. It starts at 0, so the first call also
     * clears row 0: checking 3 first clears 0, then marks 3.
     */
    int mLastCheckedPosition = 0;

    public AdapterChooseQuAdapter(Activity mActivity, List<ProViceBean.DataBean> data) {
        context =mActivity;
        this.data = data;
        mBooleanArray = new SparseBooleanArray(data.size());
    }

    @Override
    public AdapterChooseQuAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view =  LayoutInflater.from(context).inflate(R.layout.recycle_choosequ_listitem,parent,false);
        return new ViewHolder(view);
    }


    /**
     * Keeps at most one position marked. The old mark is set false before the new one is set true,
     * and notifyDataSetChanged makes both rows rebind with their new backgrounds.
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
    public void RefData(List<ProViceBean.DataBean> datas) {
        this.data = datas;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // SparseBooleanArray.get returns false for positions never written, so rows that were
        // never checked take the unselected background.
        if (mBooleanArray.get(position)) {
            //选中
            holder.itemView.setBackgroundColor(Color.parseColor("#fdf5e6"));

        } else {
            //未选中
            holder.itemView.setBackgroundColor(Color.parseColor("#eeeeee"));

        }
        holder.itemname.setText(data.get(position).getDname());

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
                    // getPosition is read at click time, so the index reported matches where the
                    // row is now.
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
