/*
 * Draws each AttrConfigsInfo as a row: the group title, then one TextView per value inflated into
 * the row's LinearLayout and coloured by the value's isSelect flag. The adapter never changes
 * isSelect itself; a tap only reports the group and value index. The listener must therefore
 * update the flags and notify the adapter for the highlight to move.
 */
package com.share.xiangshare.adpater2;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.share.xiangshare.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Spec groups of the spec dialog: one row per group, its values side by side; the selected value
 * is highlighted. Tapping a value reports (group, value) to the IsSelectedListener.
 */
public class ProductAdapter extends RecyclerView.Adapter<ProductAdapter.ViewHolder> {

    private Activity context;
    private ArrayList<AttrConfigsInfo> data;
    private IsSelectedListener selectedListener;

    public interface IsSelectedListener {
        void isSelected(int groupPostion, int posi);
    }

    public ProductAdapter(Activity context, ArrayList<AttrConfigsInfo> data) {
        this.context = context;
        this.data = data;
    }

    public void setSelectedListener(IsSelectedListener selectedListener) {
        this.selectedListener = selectedListener;
    }

    @Override
    public ProductAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.recycle_product_listitem, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ProductAdapter.ViewHolder holder, int position) {
        holder.attrtitle.setText(data.get(position).getTitle());
        // Rows are recycled, so the value views left from an earlier group must be removed before
        // this group's are added, or values of two groups would pile up in one row.
        holder.attrlay.removeAllViews();
        List<AttrConfigsInfo.SpecListBean> specs = data.get(position).getSpecList();
        // A group whose spec list is null shows only its title.
        for (int i = 0; specs != null && i < specs.size(); i++) {
            TextView tex = (TextView) LayoutInflater.from(context).inflate(R.layout.recycle_product_spec_item, holder.attrlay, false);
            tex.setText(specs.get(i).getAttrValue());
            //选中与未选中
            tex.setBackgroundColor(Color.parseColor(specs.get(i).isSelect ? "#FE4D79" : "#EEEEEE"));
            tex.setTextColor(Color.parseColor(specs.get(i).isSelect ? "#FFFFFF" : "#333333"));
            // The indexes are fixed for this binding, so group 2, value 0 reports isSelected(2,
            // 0). Each rebind creates fresh listeners, so the indexes stay in step with the data.
            final int group = position, posi = i;
            tex.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no listener set, taps are ignored.
                    if (selectedListener != null) {
                        selectedListener.isSelected(group, posi);
                    }
                }
            });
            holder.attrlay.addView(tex);
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView attrtitle;
        private LinearLayout attrlay;

        public ViewHolder(View itemView) {
            super(itemView);
            attrtitle = itemView.findViewById(R.id.attrtitle);
            attrlay = itemView.findViewById(R.id.attrlay);
        }
    }
}
