/*
 * Shows the user's lottery entries in a RecyclerView, one row per bean in the list passed to the
 * constructor. onCreateViewHolder inflates a row, and its ViewHolder finds the views and attaches
 * two click listeners once. onBindViewHolder then fills the row from the bean at that position:
 * name, lucky-code text, draw threshold, image, a progress bar of joined people against that
 * threshold, and two status labels. Row taps go to the listener given to setLinster and
 * share-button taps to the one given to buttonSetOnclick, each with the tapped position.
 */
package com.share.xiangshare.adpater2;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.share.xiangshare.R;
import com.share.xiangshare.bean.MyChouJiangListBean;
import com.share.xiangshare.glide.GlideUtil;

import java.util.List;

public class MyChouJIangListAdapter extends RecyclerView.Adapter<MyChouJIangListAdapter.ViewHolder> {
    //声明数据链表，传递过来的数据放在这
    private List<MyChouJiangListBean.DataBean.ListBean> data;
    //上下文
    private Activity context;

    /**
     * Keeps the caller's list itself rather than a copy, so later changes to it show only after
     * the caller notifies the adapter; the list must not be null, because getItemCount calls
     * size() on it.
     */
    public MyChouJIangListAdapter(Activity context,List<MyChouJiangListBean.DataBean.ListBean> data) {
        this.context = context;
        this.data = data;
    }

    //重点，onCreateViewHolder()，用来创建ViewHolder对象，然后填充布局，
    //简单说，就是用来加载每一项的布局项，把recycle_mychoujiang_listitem.xml填充进去，return viewholder，viewholder在下方有
    @Override
    public MyChouJIangListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //设置布局layout
        View view = LayoutInflater.from(context).inflate(R.layout.recycle_mychoujiang_listitem, parent,false);
        return new ViewHolder(view);
    }
    //重点，onBindViewHolder（）填充，动态加载数据，比如为每一项的控件需要添加不同的值，例如Image，文字颜色等等动态变化的需要这个操作。
    //里面有两个参数，一个是ViewHolder，俗称viewHolder，一个是postion 数组下标
    @Override
    public void onBindViewHolder(MyChouJIangListAdapter.ViewHolder holder, int position) {
        //以下是一些动态对控件赋值的操作
        holder.itemname.setText(data.get(position).getGoodsName());
      holder.lucknum.setText("我的幸运码数:"+data.get(position).getRule());
        holder.haomubch.setText("满"+data.get(position).getPeoples()+"人开奖");
        GlideUtil.setPicture(context,holder.itmeimg,data.get(position).getImgUrl(),12,0);
        //动态算出进度条百分比
        if(data.get(position).getJoinPeoples()>0){
            // The cast keeps this a float division, so 3 joined of 8 gives 0.375 instead of the 0
            // that integer division would give.
            float f = data.get(position).getJoinPeoples()/ (float) data.get(position).getPeoples();
            // Math.floor rounds down, so 0.375 becomes 37, and the bar only shows 100 once the
            // joined count reaches the threshold.
            holder.id_progress.setProgress((int) Math.floor(f*100));

        }else{
            // Set explicitly because a recycled holder still shows the progress of the row it
            // displayed before.
            holder.id_progress.setProgress(0);
        }

        // Status codes are 1 not started, 2 in progress, 3 awaiting draw and 4 ended. Any other
        // value sets no status text. The second label starts empty in its layout colour, so a
        // reused row keeps no joined or win text.
        int status_num = data.get(position).getStatus();
        holder.iscanyu.setText("");
        holder.iscanyu.setTextColor(context.getResources().getColor(R.color.huise999));
        if(status_num == 1){//待开始
            holder.statustex.setText("活动待开始");
            holder.statustex.setTextColor(context.getResources().getColor(R.color.lanse));

        }
        if(status_num == 2){//进行中
            holder.statustex.setText("活动进行中");
            holder.statustex.setTextColor(context.getResources().getColor(R.color.red2));
            // From status 2 on, the second label says the user has joined. Status 1 leaves it
            // empty.
            holder.iscanyu.setText("已参与");
        }
        if(status_num == 3){//待开奖
            holder.statustex.setText("活动待开奖");
            holder.statustex.setTextColor(context.getResources().getColor(R.color.juse1));
            holder.iscanyu.setText("已参与");
        }
        if(status_num == 4){//已结束
            holder.statustex.setText("活动已结束");
            holder.statustex.setTextColor(context.getResources().getColor(R.color.huise999));
            // Only a win turns the label red; a loss keeps the grey set before the status checks.
            if(data.get(position).isWinning()){   //是否中奖
                //中奖
                holder.iscanyu.setText("恭喜中奖");
                holder.iscanyu.setTextColor(context.getResources().getColor(R.color.red));
            }else{
                //未中奖
                holder.iscanyu.setText("未中奖，感谢参与！");
            }
        }



    }

    //重点，getItemCount()，布局的项数，简单说，就是有多少个列表项
    @Override
    public int getItemCount() {
        return data.size();
    }


    //重点，ViewHolder对应每一个列表项，用来绑定布局项中的控件，
    //绑定了之后，就可以动态赋值了。
    public class ViewHolder extends RecyclerView.ViewHolder{
        private TextView itemname;//标题的textview控件

        private TextView lucknum;//幸运码数
        private TextView haomubch;//满多少人开奖
        private TextView iscanyu;//是否参与了，文字颜色不一样
        private TextView statustex;//活动进行的状态，动态变化 1待开始，2进行中，3待开奖，4已结束

        private ImageView itmeimg;//项图
        private Button gosharebtn;//分享
        private ProgressBar id_progress;//进度条
        /**
         * Each view is looked up once per holder, so binds only set values; the two click
         * listeners are also attached here once rather than on every bind.
         */
        public ViewHolder(View view){
            super(view);

            //将上面的控件绑定
            statustex = view.findViewById(R.id.statustex);
            itemname = view.findViewById(R.id.itemname);
            itmeimg = view.findViewById(R.id.itemnpic);
            id_progress = view.findViewById(R.id.id_progress);
            haomubch = view.findViewById(R.id.haomubch);//开奖人数
            lucknum = view.findViewById(R.id.lucknum);
            iscanyu = view.findViewById(R.id.iscanyu);
            gosharebtn = view.findViewById(R.id.gosharebtn);

            //设置点击事件，这个接口类似于ListView 的OnItemClick()
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getPosition() is read when the tap happens, so a recycled holder reports the
                    // row it shows now, not the one it was created for; setLinster must have been
                    // called before the first tap.
                    Linster.textItemOnClick(view, getPosition());//Linster事件接口类，方法，用来把一些参数带出去
                }
            });

            //分享按钮点击接口
            gosharebtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Hands out the share button rather than the row, with the same tap-time
                    // position; buttonSetOnclick must have been called first.
                    buttonInterface.onclick(gosharebtn, getPosition());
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
        // Holders read this field on each tap, so setting or replacing it after rows are on screen
        // still applies to them.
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

    /**
     * Like Linster, this is read at tap time, so one call covers every existing holder.
     */
    public void buttonSetOnclick(ButtonInterface buttonInterface){
        this.buttonInterface = buttonInterface;

    }


}
