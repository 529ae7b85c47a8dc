/*
 * Shows a row of day labels, where the first N labels are drawn as checked and the rest as
 * unchecked. The constructor turns the day count into one flag per label. onBindViewHolder picks
 * the text color and background drawable from the flag at that position. Clicks go to the listener
 * stored by setLinster, along with the holder's position.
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

public class KeChengJiDaKaListAdapter extends RecyclerView.Adapter<KeChengJiDaKaListAdapter.ViewHolder> {

    private Activity context;
    public ItemOnClickLinster Linster;
    private ButtonInterface buttonInterface;
    private List<String> data=new ArrayList<>();
    private List<Boolean> booleans=new ArrayList<>();
    /**
     * Keeps the day count given to the constructor. Binding reads the booleans list instead of
     * this value.
     */
    int hasdaka;
    /**
     * booleans is first filled with one false per label, then indices 0 to days-1 are set true.
     * With 7 labels and days 3, positions 0, 1 and 2 draw as checked. days must not exceed
     * data.size(), or set throws IndexOutOfBoundsException. Zero or a negative count marks
     * nothing.
     */
    public KeChengJiDaKaListAdapter(Activity context, List<String> data,int days){
        this.context=context;
        this.data=data;
        this.hasdaka=days;
        for (int i = 0; i <data.size() ; i++) {
            booleans.add(false);
        }
        for (int i = 0; i < days; i++) {
            booleans.set(i,true);
        }
    }

    @Override
    public KeChengJiDaKaListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.recycle_kechengjidaka_listitem, parent, false);
        return new KeChengJiDaKaListAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(KeChengJiDaKaListAdapter.ViewHolder holder, int position) {
        holder.days.setText(data.get(position));
        holder.days.setTextColor(Color.parseColor("#222222"));
        holder.days.setBackgroundResource(R.drawable.shape_rounded_nodaka);
        // Both branches set the color and the background. A recycled holder therefore never keeps
        // the look of the position it showed before.
        if(booleans.get(position)){
            holder.days.setTextColor(Color.parseColor("#1e90ff"));
            holder.days.setBackgroundResource(R.drawable.shape_rounded_hasdaka);
        }else {
            holder.days.setTextColor(Color.parseColor("#222222"));
            holder.days.setBackgroundResource(R.drawable.shape_rounded_nodaka);
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void setLinster(KeChengJiDaKaListAdapter.ItemOnClickLinster linster) {
        Linster = linster;
    }

    public interface ItemOnClickLinster {
        void textItemOnClick(View v, int position);
    }

    public void buttonSetOnclick(KeChengJiDaKaListAdapter.ButtonInterface buttonInterface) {
        this.buttonInterface = buttonInterface;
    }
    public interface ButtonInterface {
        void onclick(View view, int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView iteminfo;
        private TextView jifennum,days;
        private LinearLayout comlay;

        public ViewHolder(View itemView) {
            super(itemView);
            days=itemView.findViewById(R.id.days);
            // The listener is looked up at click time, so setLinster can be called after the
            // adapter is attached.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Linster.textItemOnClick(view,getPosition());
                }
            });
        }
    }
}
