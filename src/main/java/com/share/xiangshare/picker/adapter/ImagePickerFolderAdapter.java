/*
 * Lists image folders for the picker. Each row shows the folder's cover image, its name, the
 * number of images it holds and a mark when the folder is the current one. It reads from the list
 * given at construction and keeps no state of its own. Row views are recycled through a holder
 * stored on the view's tag.
 */
package com.share.xiangshare.picker.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.share.xiangshare.R;
import com.share.xiangshare.picker.bean.ImageFolder;
import com.share.xiangshare.picker.util.ImageLoadUtils;

import java.io.File;
import java.text.MessageFormat;
import java.util.List;

public class ImagePickerFolderAdapter extends BaseAdapter {

  List<ImageFolder> mList;

  public ImagePickerFolderAdapter(List<ImageFolder> list) {
    mList = list;
  }

  @Override
  public int getCount() {
    // A null list shows an empty list rather than failing.
    return mList == null ? 0 : mList.size();
  }

  @Override
  public ImageFolder getItem(int position) {
    return mList.get(position);
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    ViewHolder holder;

    // A new row is inflated only when no recycled view is offered. Otherwise its cached holder is
    // reused.
    if (convertView == null) {
      convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.core_item_image_picker_folder, null);
      holder = new ViewHolder();
      holder.mImageView = convertView.findViewById(R.id.image);
      holder.mNameView = convertView.findViewById(R.id.text_name);
      holder.mCountView = convertView.findViewById(R.id.text_count);
      holder.mCheckView = convertView.findViewById(R.id.image_check);
      convertView.setTag(holder);
    } else {
      holder = (ViewHolder) convertView.getTag();
    }

    ImageFolder folder = mList.get(position);
    // The folder's cover item supplies the thumbnail's file path.
    ImageLoadUtils.displayNormalImage(new File(folder.cover.path), holder.mImageView);
    holder.mNameView.setText(folder.name);
    // The count comes from the folder's image list: 12 images give "共12张".
    holder.mCountView.setText(MessageFormat.format("共{0}张", folder.imageList.size()));
    // INVISIBLE keeps the mark's space, so rows line up whether or not they are selected. A null
    // flag counts as not selected.
    holder.mCheckView.setVisibility(Boolean.TRUE.equals(folder.selected) ? View.VISIBLE : View.INVISIBLE);
    return convertView;
  }

  /**
   * Views of one folder row, cached on the row's tag.
   */
  class ViewHolder {

    ImageView mImageView;
    TextView mNameView;
    TextView mCountView;
    ImageView mCheckView;

  }

}
