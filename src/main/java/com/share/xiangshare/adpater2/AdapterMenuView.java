/*
 * Supplies a list of strings to an AdapterView, one text row per string. Row views are reused
 * through a holder stored in each view's tag.
 */
package com.share.xiangshare.adpater2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.share.xiangshare.R;

import java.util.ArrayList;
import java.util.List;

public class AdapterMenuView extends BaseAdapter {

	private Context mContext;
	/**
	 * The empty list is replaced by the constructor argument. The adapter then holds the caller's
	 * list itself, so the caller's later edits show up on the next redraw.
	 */
	private List<String> data = new ArrayList<String>();

	public AdapterMenuView(Context mContext, List<String> data) {
		this.mContext = mContext;
		this.data = data;
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Object getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the item id.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// Only a fresh row is inflated and has its TextView looked up. A recycled row gets its
		// holder back from the tag, which saves a findViewById on each bind.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = View.inflate(mContext, R.layout.recycle_menu_listitem, null);
			holder.tvName = convertView.findViewById(R.id.itemname);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.tvName.setText(data.get(position));
		return convertView;
	}

	class ViewHolder {
		TextView tvName;
	}
}
