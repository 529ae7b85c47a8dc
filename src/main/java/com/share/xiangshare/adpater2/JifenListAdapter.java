/*
 * Lists point records, each row showing the record name, its creation time, and a signed point
 * amount whose sign and color depend on whether points came in or went out. The creation time is
 * first shown as received, then replaced by a reformatted value moved forward by 480 minutes if it
 * parses. RefData swaps in a new list and redraws all rows. Row taps go to the listener set with
 * setLinster.
 */
package com.share.xiangshare.adpater2;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.share.xiangshare.R;
import com.share.xiangshare.bean.JifenListBean;
import com.share.xiangshare.utils.DateUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class JifenListAdapter extends RecyclerView.Adapter<JifenListAdapter.ViewHolder> {
    private Activity context;
    private List<JifenListBean.DataBean.ListBean> data;
    public ItemOnClickLinster Linster;
    public interface ItemOnClickLinster{
        public void textItemOnClick(View view, int postion);
    }
    public class ViewHolder extends RecyclerView.ViewHolder{
        private ImageView itmeimg;
        private TextView itemname,timetex,typetex;
        public ViewHolder(View view){
            super(view);
            timetex=view.findViewById(R.id.timetex);
            itemname=view.findViewById(R.id.itemname);
            typetex=view.findViewById(R.id.typetex);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Linster must be set before a row is tapped, because it is called without a
                    // null check.
                    Linster.textItemOnClick(view,getPosition());
                }
            });
        }
    }
    public JifenListAdapter(Activity context,List<JifenListBean.DataBean.ListBean> data){
        this.context=context;
        this.data=data;
    }
    @Override
    public JifenListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.recycle_jifen_listitem,parent,false);
        return new JifenListAdapter.ViewHolder(view);
    }
    public void RefData(List<JifenListBean.DataBean.ListBean> data ){
        // Replaces the list reference rather than its contents. notifyDataSetChanged then rebinds
        // every visible row; without it the view would keep the old count and rows.
        this.data = data;
        notifyDataSetChanged();
    }
    @Override
    public void onBindViewHolder(JifenListAdapter.ViewHolder holder, int position) {
        holder.itemname.setText(data.get(position).getIntegralName());
        // The raw value is shown first so that the row still has a time if the parsing below
        // fails.
        holder.timetex.setText(""+ data.get(position).getCreateDate());
        // Any exception from parsing or formatting is swallowed, leaving the raw text set just
        // above.
        try {
            // The formatters are built on each bind; the first reads the form with a literal T
            // between date and time, and the second writes it with a space instead.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date = simpleDateFormat.parse(data.get(position).getCreateDate());
            // Adds 480 minutes, or 8 hours, so a stored time of 16:30:00 shows as 00:30:00 on the
            // following day.
            holder.timetex.setText(simpleDateFormat2.format(DateUtil.addMinutes(date,480L)));
        }catch ( Exception e){

        }
        // Only the exact value in counts as income; any other value is treated as spending and
        // shown with a minus sign in red.
        if(  data.get(position).getInOrOut().equals("in")){

            // An income of 20 points, for example, shows as + 20.
            holder.typetex.setText("+ " +    data.get(position).getIntegral());
            holder.typetex.setTextColor(  Color.parseColor("#65b0d8"));
        }else {
            holder.typetex.setText("- " +    data.get(position).getIntegral());
            holder.typetex.setTextColor(  Color.parseColor("#ff0000"));
        }

    }


    @Override
    public int getItemCount() {
        return data.size();
    }
    public void setLinster(JifenListAdapter.ItemOnClickLinster linster) {
        this.Linster = linster;
    }

    private JifenListAdapter.ButtonInterface buttonInterface;

    public interface ButtonInterface {
        public void onclick(View view, int postion);
    }

    public void buttonSetOnclick(JifenListAdapter.ButtonInterface buttonInterface) {
        this.buttonInterface = buttonInterface;
    }

}
