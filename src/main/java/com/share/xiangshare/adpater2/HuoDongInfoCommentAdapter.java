/*
 * Lists comments on an activity, each row showing the comment text, its time as converted by
 * MyTimeUtils.stampToDate, and the commenter's name. When a comment has images, the row also shows
 * a nested four-column grid of them. Each bind builds a fresh list of image URLs and a fresh
 * CommentPicAdapter for that grid. Tapping a picture passes the URL list, the comment text and the
 * tapped index to PhotoUtils.GoBigImageAndTex. Taps on the row itself go to the listener set
 * through setLinster.
 */
package com.share.xiangshare.adpater2;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.share.xiangshare.R;
import com.share.xiangshare.bean.HuoDongComBean;
import com.share.xiangshare.photo.view.PhotoUtils;
import com.share.xiangshare.scrollview.MaxRecyclerView;
import com.share.xiangshare.utils.MyTimeUtils;

import java.util.ArrayList;
import java.util.List;

public class HuoDongInfoCommentAdapter extends RecyclerView.Adapter<HuoDongInfoCommentAdapter.ViewHolder> {

    private Activity context;
    private List<HuoDongComBean.DataBean.ListBean>  data;

    public ItemOnClickLinster Linster;
    public interface ItemOnClickLinster{
        public void textItemOnClick(View view, int postion);
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        private TextView usernick,commitemcontext,createtime;
        ImageView userhead;
        MaxRecyclerView recyclerView;
        private Button addbtn;
        private RatingBar ratingBar;
        public ViewHolder(View view){
            super(view);
            userhead = view.findViewById(R.id.userhead);
            usernick = view.findViewById(R.id.usernick);
            createtime = view.findViewById(R.id.createtime);
            commitemcontext = view.findViewById(R.id.commitemcontext);
            // Nested grid for the comment's pictures; it is given a new adapter or cleared on
            // every bind.
            recyclerView=view.findViewById(R.id.img_grad);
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
    public HuoDongInfoCommentAdapter(Activity context, List<HuoDongComBean.DataBean.ListBean> data){
        this.context=context;
        this.data=data;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.recycle_pinglun_listitem,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        HuoDongComBean.DataBean.ListBean  itembean=data.get(position);
         // A null entry returns before anything is set, so a recycled holder keeps the texts and
         // pictures of the row it showed before.
         if(itembean==null){
             return;
         }
         holder.commitemcontext.setText(itembean.getContent());
         holder.createtime.setText(""+ MyTimeUtils.stampToDate(  itembean.getCreateTime()));
         // Concatenating with an empty string turns the value into a String, so a null user name
         // shows as the text null rather than as an empty field.
         holder.usernick.setText(""+data.get(position).getUserName());
        // A new list on each bind means every picture listener keeps the URLs of its own comment,
        // even after the holder is reused for another row.
        ArrayList<String> list_path = new ArrayList<>();
        // The grid is set up only when the comment has at least one image; otherwise it is
        // emptied of the pictures of the comment this holder showed before.
        if(itembean.getImages()!=null&&itembean.getImages().size()>0){
            list_path.clear();


            // URLs are added in the order the images are listed, so grid index i matches list_path
            // index i when a picture is tapped.
            for (int i = 0; i < itembean.getImages().size() ; i++) {
                list_path.add(itembean.getImages().get(i).getImageUrl());
            }
            CommentPicAdapter adapter = new CommentPicAdapter(context, list_path);
            // Four columns: six images, for example, lay out as a row of four and a row of two.
            holder.recyclerView.setLayoutManager(new GridLayoutManager(context, 4, GridLayoutManager.VERTICAL, false));
            holder.recyclerView.setAdapter(adapter);
            holder.recyclerView.setHasFixedSize(true);
            // Nested scrolling is turned off so the inner grid does not take scroll gestures away
            // from the outer comment list.
            holder.recyclerView.setNestedScrollingEnabled(false);
            adapter.setLinster(new CommentPicAdapter.ItemOnClickLinster() {
                @Override
                public void textItemOnClick(View view, int postion) {
                    // The tapped grid index doubles as the position in list_path at which the
                    // large-image view starts.
                    PhotoUtils.GoBigImageAndTex(context,list_path,itembean.getContent(),postion);
                }
            });
        }else{
            holder.recyclerView.setAdapter(null);
        }
    }


    @Override
    public int getItemCount() {
        return data.size();
    }
    public void setLinster(ItemOnClickLinster linster) {
        this.Linster = linster;
    }

    private ButtonInterface buttonInterface;

    public interface ButtonInterface {
        public void onclick(View view, int postion);
    }

    public void buttonSetOnclick(ButtonInterface buttonInterface) {
        this.buttonInterface = buttonInterface;
    }

}
