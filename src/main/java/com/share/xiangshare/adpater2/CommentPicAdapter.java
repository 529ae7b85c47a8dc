/*
 * Shows comment images from URL strings. Each image is made square with a side of one fifth of the
 * phone width minus 30 pixels, and loaded through GlideUtil. The constructor takes URL strings
 * directly, while RefData builds a new list from ImagesBean entries by their getImageUrl. Taps
 * report the position only when a listener has been set.
 */
package com.share.xiangshare.adpater2;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.share.xiangshare.R;
import com.share.xiangshare.bean.HuoDongComBean;
import com.share.xiangshare.glide.GlideUtil;
import com.share.xiangshare.utils.WidgetUtils;

import java.util.ArrayList;
import java.util.List;

public class CommentPicAdapter extends RecyclerView.Adapter<CommentPicAdapter.ViewHolder> {

    /**
     * The empty list is replaced by the constructor argument, which stays in use until RefData
     * swaps in a list of its own.
     */
    List<String> pics =new ArrayList<>();
    private Activity context;

    public CommentPicAdapter(Activity mActivity, List<String> pics) {
        context =mActivity;
        this.pics = pics;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view =  LayoutInflater.from(context).inflate(R.layout.recycle_commentpic_item,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ViewGroup.LayoutParams layoutParams = holder.itempic.getLayoutParams();
        // Integer arithmetic: a width of 1080 gives 1080/5-30 = 186 for both height and width.
        layoutParams.height =WidgetUtils.GetPhoneWidth(context)/5-30;
        layoutParams.width =WidgetUtils.GetPhoneWidth(context)/5-30;
        // Setting the params back makes the view lay out again with the new size.
        holder.itempic.setLayoutParams(layoutParams);
        GlideUtil.setImgView(context, pics.get(position), holder.itempic);
    }

    /**
     * Shows the image URLs of the given list. They go into a new list, so the list passed to the
     * constructor is left as it was.
     */
    public void RefData(List<HuoDongComBean.DataBean.ListBean.ImagesBean> list){
        this.pics = new ArrayList<>();
        // An empty list leaves zero images. Every entry adds exactly one URL, in the same order.
        for (HuoDongComBean.DataBean.ListBean.ImagesBean image : list) {
            this.pics.add(image.getImageUrl());
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return pics.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView itempic;

        public ViewHolder(View itemView) {
            super(itemView);
            itempic =itemView.findViewById(R.id.compic);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps are ignored while no listener is set.
                    if(Linster!=null)
                    Linster.textItemOnClick(v,getPosition());
                }
            });
        }
    }

    //自定义ItemOnClick接口
    public interface ItemOnClickLinster{
        void textItemOnClick(View view,int position);
    }
    public ItemOnClickLinster Linster;
    public void setLinster(ItemOnClickLinster linster) {
        this.Linster = linster;
    }

    ///==监听其他按钮
    private ButtonInterface buttonInterface;
    public interface  ButtonInterface {
        public void onclick(View view, int position);
    }
    public void buttonSetOnclick(ButtonInterface buttonInterface) {
        this.buttonInterface = buttonInterface;
    }
}
