/*
 * Binds photo thumbnails to a RecyclerView and reports card taps. Each holder records the adapter
 * position from its last bind. Its click handler passes the tapped view and that position to the
 * listener, and the tapped view lets the caller measure where the cell is on screen.
 */
package com.share.xiangshare.picker.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.share.xiangshare.R;
import com.share.xiangshare.picker.bean.Photo;
import com.share.xiangshare.picker.util.ImageLoadUtils;

import java.util.List;

public class PhotoAdapter extends RecyclerView.Adapter<PhotoAdapter.ViewHolder> {

  OnItemClickListener mListener;
  List<Photo> mList;

  public PhotoAdapter(OnItemClickListener listener, List<Photo> list) {
    mListener = listener;
    mList = list;
  }

  @Override
  public int getItemCount() {
    // A null list shows no items.
    return mList == null ? 0 : mList.size();
  }

  @Override
  public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // Inflating with the parent but without attaching gives the item the parent's layout
    // parameters. The RecyclerView attaches it itself.
    return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.core_item_photo, parent, false        ));
  }

  @Override
  public void onBindViewHolder(ViewHolder holder, int position) {
    holder.bind(position);
  }

  class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    CardView mCardView;
    ImageView mImageView;
    /**
     * Position from the most recent bind, which is the position reported on click.
     */
    int mPosition;

    public ViewHolder(View itemView) {
      super(itemView);
      mCardView = itemView.findViewById(R.id.card);
      mImageView = itemView.findViewById(R.id.image);
    }

    public void bind(int position) {
      mPosition = position;
      // The thumbnail comes from the photo's "little" field.
      ImageLoadUtils.displayNormalImage(mList.get(position).little, mImageView);
      // The holder is its own click listener, so one listener per holder serves every position it
      // is bound to.
      mCardView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
      if (mListener != null) {
        mListener.onItemClick(v, mPosition);
      }
    }

  }

  public interface OnItemClickListener {

    void onItemClick(View v, int position);

  }

}
