/*
 * Shows a task list in a RecyclerView, one row per bean in the list passed to the constructor.
 * Each bind sets the title, point award, description and icon. It also chooses the action label's
 * text, colour and background from the bean's process string. The action label is made
 * non-clickable, so a tap anywhere on the row goes to the listener set through setLinster, along
 * with the tapped position.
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
import com.share.xiangshare.bean2.RenWuListBean;
import com.share.xiangshare.glide.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class RenWuListAdapter extends RecyclerView.Adapter<RenWuListAdapter.ViewHolder> {
    //声明数据链表，传递过来的数据放在这
    List<RenWuListBean.ResponseBodyBean> data = new ArrayList<>();
    //上下文
    private Activity context;

    /**
     * The caller's list replaces the empty one the field starts with, so data must not be null:
     * getItemCount calls size() on it.
     */
    public RenWuListAdapter(Activity context,List<RenWuListBean.ResponseBodyBean> data) {
        this.context = context;
        this.data = data;
    }

    //重点，onCreateViewHolder()，用来创建ViewHolder对象，然后填充布局，
    //简单说，就是用来加载每一项的布局项，把recycle_renwu_listitem.xml填充进去，return viewholder，viewholder在下方有
    @Override
    public RenWuListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //设置布局layout
        View view = LayoutInflater.from(context).inflate(R.layout.recycle_renwu_listitem, parent,false);
        return new RenWuListAdapter.ViewHolder(view);
    }
    //重点，onBindViewHolder（）填充，动态加载数据，比如为每一项的控件需要添加不同的值，例如Image，文字颜色等等动态变化的需要这个操作。
    //里面有两个参数，一个是ViewHolder，俗称viewHolder，一个是postion 数组下标
    @Override
    public void onBindViewHolder(RenWuListAdapter.ViewHolder holder, int position) {
        // Read once and used for every field below.
        RenWuListBean.ResponseBodyBean bean = data.get(position);
        //以下是一些动态对控件赋值的操作
        holder.itemname.setText(bean.getTitle());

        //being、doubling 显示去完成，gather 显示领取奖励，其余显示已完成
        holder.hasnum.setText(bean.getPointAward());
        // Every branch below sets text, colour and background together, so a recycled label never
        // keeps part of the previous row's look.
        String process = bean.getProcess();
        // equals is called on the literal, so a null process matches no case and falls to the 已完成
        // branch.
        if("being".equals(process)){
            holder.goduihuan.setText("去完成");
            holder.goduihuan.setTextColor(context.getResources().getColor(R.color.white));
            holder.goduihuan.setBackgroundResource(R.drawable.shape_rounded_common_btn_bg);
        }else if("gather".equals(process)){
            holder.goduihuan.setText("领取奖励");
            holder.goduihuan.setTextColor(context.getResources().getColor(R.color.white));
            holder.goduihuan.setBackgroundResource(R.drawable.shape_rounded_common_light_btn_bg);
        }else  if("doubling".equals(process)){
            holder.goduihuan.setText("去完成");
            holder.goduihuan.setTextColor(context.getResources().getColor(R.color.white));
            holder.goduihuan.setBackgroundResource(R.drawable.shape_rounded_common_btn_bg);
        }  else{
            holder.goduihuan.setText("已完成");
            holder.goduihuan.setTextColor(context.getResources().getColor(R.color.gray));
            holder.goduihuan.setBackgroundResource(R.drawable.shape_rounded_gray);
        }
        holder.iteminfo.setText(bean.getDesc());
        GlideUtil.setImgView(context,bean.getIcon(),holder.itmeimg);
    }

    //重点，getItemCount()，布局的项数，简单说，就是有多少个列表项
    @Override
    public int getItemCount() {
        // Items the caller adds to the list show only after it notifies the adapter.
        return data.size();
    }


    //重点，ViewHolder对应每一个列表项，用来绑定布局项中的控件，
    //绑定了之后，就可以动态赋值了。
    public class ViewHolder extends RecyclerView.ViewHolder{
        private TextView itemname;//标题的textview控件
        private TextView hasnum;
        private TextView iteminfo;

        private TextView goduihuan;


        private ImageView itmeimg;//项图

        public ViewHolder(View view){
            super(view);

            //将上面的控件绑定
            itemname = view.findViewById(R.id.itemname);
            itmeimg = view.findViewById(R.id.itemnpic);
            iteminfo = view.findViewById(R.id.iteminfo);
            hasnum = view.findViewById(R.id.hasnum);
            goduihuan = view.findViewById(R.id.goduihuan);
            // A non-clickable label does not consume taps, so a tap on it reaches the row listener
            // set below.
            goduihuan.setClickable(false);


            //设置点击事件，这个接口类似于ListView 的OnItemClick()
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Position is read when the tap happens, so a recycled holder reports the row
                    // it shows now; setLinster must be called before the first tap.
                    Linster.textItemOnClick(view, getPosition());//Linster事件接口类，方法，用来把一些参数带出去
                }
            });
        }
    }

    //声明一个填充接口的对象
    public ItemOnClickLinster Linster;
    //编写接口类，方法
    public static interface ItemOnClickLinster{
        //传递两个参数，点击的View，点击的了第几个
        void textItemOnClick(View view,int pos);
    }

    //设置这个接口
    public void setLinster(ItemOnClickLinster linster){
        // Holders read this field on each tap, so setting it after rows exist still covers them.
        this.Linster = linster;
    }

    /*
     ****************************************
     *创建接口以及编写接口方法
     */
    private ButtonInterface buttonInterface;

    public interface ButtonInterface{
        void onclick(View view, int postion);
    }

    public void buttonSetOnclick(ButtonInterface buttonInterface){
        this.buttonInterface = buttonInterface;

    }


}
