/*
 * Feeds a grid of pickable images and can put a camera cell at position 0. Each cell loads its
 * image from a file path. The cell shows a mask and a checked box when its item is in the selected
 * list. Toggling the box adds the item to or removes it from that list, up to mMax items, and then
 * refreshes the caller's OK and preview button labels. Card taps go to the listener as a type and
 * an index. The index is already shifted past the camera cell, so it indexes the display list
 * directly.
 */
package com.share.xiangshare.picker.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;

import com.share.xiangshare.R;
import com.share.xiangshare.picker.bean.ImageItem;
import com.share.xiangshare.picker.util.ImageLoadUtils;
import com.share.xiangshare.utils.windows.ToastUtils;

import java.io.File;
import java.text.MessageFormat;
import java.util.List;

/**
 * 图片选择器列表适配器
 */
public class ImagePickerAdapter extends BaseAdapter {

  OnItemClickListener mListener;
  /**
   * Upper bound on the selected list's size, enforced when a box is checked.
   */
  int mMax;
  boolean mShowTakePicture;
  Button mOkView;
  Button mPreviewView;
  /**
   * Images currently shown. When the camera cell is on, adapter position p maps to index p - 1
   * here.
   */
  List<ImageItem> mDisplayImageList;
  /**
   * Selection passed in by the caller and changed in place by the check-box handler.
   */
  List<ImageItem> mSelectedImageList;

  public ImagePickerAdapter(OnItemClickListener listener, int max, boolean showTakePicture, Button okView, Button previewView, List<ImageItem> displayImageList, List<ImageItem> selectedImageList) {
    mListener = listener;
    mMax = max;
    mShowTakePicture = showTakePicture;
    mOkView = okView;
    mPreviewView = previewView;
    mDisplayImageList = displayImageList;
    mSelectedImageList = selectedImageList;
  }

  @Override
  public int getCount() {
    if (mShowTakePicture) {
      // One extra cell for the camera. With 20 images the grid has 21 cells.
      return mDisplayImageList == null ? 1 : mDisplayImageList.size() + 1;
    } else {
      return mDisplayImageList == null ? 0 : mDisplayImageList.size();
    }
  }

  @Override
  public ImageItem getItem(int position) {
    if (mShowTakePicture) {
      if (position == 0) {
        // The camera cell has no image item.
        return null;
      }
      return mDisplayImageList.get(position - 1);
    }

    return mDisplayImageList.get(position);
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  @Override
  public View getView(final int position, View convertView, ViewGroup parent) {
    ViewHolder holder;

    // Row views are recycled, so the holder is built once per view and then reused from the view's
    // tag.
    if (convertView == null) {
      convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.core_item_image_picker, null);
      holder = new ViewHolder();
      holder.mCardView = convertView.findViewById(R.id.card);
      holder.mCameraView = convertView.findViewById(R.id.text_camera);
      holder.mImageView = convertView.findViewById(R.id.image);
      holder.mMaskView = convertView.findViewById(R.id.mask);
      holder.mCheckParentView = convertView.findViewById(R.id.frame_check);
      holder.mCheckView = convertView.findViewById(R.id.check);
      convertView.setTag(holder);
    } else {
      holder = (ViewHolder) convertView.getTag();
    }

    // The camera cell shows only the camera label, with image, mask and check box hidden.
    if (mShowTakePicture)  {
      if (position == 0) {
        holder.mCameraView.setVisibility(View.VISIBLE);
        holder.mImageView.setVisibility(View.INVISIBLE);
        holder.mMaskView.setVisibility(View.GONE);
        holder.mCheckParentView.setVisibility(View.GONE);
      } else {
        bind(holder, position);
      }
    } else {
      bind(holder, position);
    }

    // The camera cell reports type 0 with index -1. Image cells report type 1 with their
    // display-list index: position 5 with the camera cell on reports 4.
    holder.mCardView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (mListener != null) {
          if (mShowTakePicture && position == 0) {
            mListener.onItemClick(0, -1);
          } else {
            mListener.onItemClick(1, mShowTakePicture ? position - 1 : position);
          }
        }
      }
    });
    final ViewHolder finalHolder = holder;
    holder.mCheckParentView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        ImageItem item = mDisplayImageList.get(mShowTakePicture ? position - 1 : position);
        if (finalHolder.mCheckView.isChecked()) {
          finalHolder.mCheckView.setChecked(false);
          finalHolder.mMaskView.setVisibility(View.GONE);
          mSelectedImageList.remove(item);
        } else {
          // Checking is refused once the selection has reached mMax. Unchecking is always allowed.
          if (mSelectedImageList.size() >= mMax) {
            ToastUtils.showSafeToast(finalHolder.mCheckView.getContext(), "最多选择" + mMax + "涨图片");
          } else {
            finalHolder.mCheckView.setChecked(true);
            finalHolder.mMaskView.setVisibility(View.VISIBLE);
            mSelectedImageList.add(item);
          }
        }
        // Runs after every toggle, including a refused one, so the labels always match the
        // selection's size.
        updateButton();
      }
    });
    return convertView;
  }

  /**
   * Fills an image cell. Checked state and mask both come from whether the item is in the selected
   * list, so a recycled view does not keep a previous cell's state.
   */
  private void bind(ViewHolder holder, int position) {
    // 隐藏相机
    holder.mCameraView.setVisibility(View.GONE);
    // 显示图片
    holder.mImageView.setVisibility(View.VISIBLE);
    holder.mMaskView.setVisibility(View.VISIBLE);
    holder.mCheckParentView.setVisibility(View.VISIBLE);
    ImageItem item = mDisplayImageList.get(mShowTakePicture ? position - 1 : position);
    // 加载图片
    ImageLoadUtils.displayNormalImage(new File(item.path), holder.mImageView);
    boolean show = mSelectedImageList.contains(item);
    holder.mMaskView.setVisibility(show ? View.VISIBLE : View.GONE);
    holder.mCheckView.setChecked(show);
  }

  /**
   * 更新按钮显示
   */
  public void updateButton() {
    // With nothing selected both buttons are disabled and show plain labels. With 2 of at most 9
    // selected they read "完成(2/9)" and "预览(2)".
    if (mSelectedImageList.size() == 0) {
      mOkView.setText("完成");
      mPreviewView.setText("预览");
      mOkView.setEnabled(false);
      mPreviewView.setEnabled(false);
    } else {
      mOkView.setText(MessageFormat.format("完成({0}/{1})", mSelectedImageList.size(), mMax));
      mPreviewView.setText(MessageFormat.format("预览({0})", mSelectedImageList.size()));
      mOkView.setEnabled(true);
      mPreviewView.setEnabled(true);
    }
  }

  public interface OnItemClickListener {

    /**
     * 项被点击
     *
     * @param type 类型，0：相机，1：图片
     * @param position 位置
     */
    void onItemClick(int type, int position);

  }

  /**
   * Views of one grid cell, cached on the cell's tag.
   */
  class ViewHolder {

    TextView mCameraView;
    CardView mCardView;
    ImageView mImageView;
    View mMaskView;
    FrameLayout mCheckParentView;
    AppCompatCheckBox mCheckView;

  }

}
