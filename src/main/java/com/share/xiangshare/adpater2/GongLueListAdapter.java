/*
 * Lists ResultBean entries, each showing a title, a read count prefixed with "已阅:" and an image
 * loaded through GlideUtil. The adapter shows the list given at construction and has no method to
 * replace it. Each holder sends row taps to ItemOnClickLinster and taps on its goduihuan button to
 * ButtonInterface, passing the position current at tap time. Both listeners are called without a
 * null check, so they must be set before the list can be tapped.
 */
package com.share.xiangshare.adpater2;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.share.xiangshare.R;
import com.share.xiangshare.bean2.GongLueListBean;
import com.share.xiangshare.glide.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class GongLueListAdapter extends RecyclerView.Adapter<GongLueListAdapter.ViewHolder> {

    /**
     * The empty list is replaced by the constructor argument, and the adapter shows that same
     * list. Changes the caller makes to it appear after the caller notifies the adapter.
     */
    List<GongLueListBean.ResponseBodyBean.ResultBean> data =new ArrayList<>();
    private Activity context;

    public GongLueListAdapter(Activity mActivity, List<GongLueListBean.ResponseBodyBean.ResultBean> data) {
        context =mActivity;
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view =  LayoutInflater.from(context).inflate(R.layout.recycle_gonglue_listitem,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(GongLueListAdapter.ViewHolder holder, int position) {
        holder.itemname.setText(data.get(position).getTitle());
        // getRead is concatenated after the label, so any value type ends up as text.
        holder.hasnum.setText("已阅:"+data.get(position).getRead());
        GlideUtil.setImgView(context, data.get(position).getImg(), holder.itmeimg);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView itemname;
        private TextView iteminfo;
        private TextView hasnum;
        private Button goduihuan;
        private ImageView itmeimg;

        public ViewHolder(View itemView) {
            super(itemView);
            itemname =itemView.findViewById(R.id.itemname);
            itmeimg =itemView.findViewById(R.id.itemnpic);
            iteminfo =itemView.findViewById(R.id.iteminfo);
            hasnum =itemView.findViewById(R.id.hasnum);
            goduihuan =itemView.findViewById(R.id.goduihuan);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is called unguarded, so setLinster must come before the first
                    // row tap.
                    Linster.textItemOnClick(v,getPosition());
                }
            });
            goduihuan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the button itself, not the row, so the host can tell the two kinds
                    // of tap apart.
                    buttonInterface.onclick(goduihuan,getPosition());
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
        // Must be called before a goduihuan button can be tapped, because the click handler reads
        // this field with no null check.
        this.buttonInterface = buttonInterface;
    }
}
