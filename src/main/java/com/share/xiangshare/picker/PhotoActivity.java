/*
 * Lists one album's photos in a three-column grid, with the album title on the toolbar. The
 * activity acts as the adapter's click listener. A tap passes the tapped cell's on-screen position
 * and size to the detail screen, so that screen can animate the photo out of that cell.
 */
package com.share.xiangshare.picker;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.share.xiangshare.R;
import com.share.xiangshare.picker.adapter.PhotoAdapter;
import com.share.xiangshare.picker.bean.Photo;
import com.share.xiangshare.picker.ui.ItemDecoration;
import com.share.xiangshare.picker.ui.ScreenUtils;
import com.share.xiangshare.picker.util.BaseSwitchUtils;

import java.util.ArrayList;

public class PhotoActivity extends AppCompatActivity implements PhotoAdapter.OnItemClickListener {

    ArrayList<Photo> mList;
    RecyclerView mRecyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.core_activity_photo);

        // The title and the photo list are read from the "data" bundle extra.
        Bundle bundle = getIntent().getBundleExtra("data");
        String title = bundle.getString("title");
        mList = bundle.getParcelableArrayList("photo_list");
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(title);
        mRecyclerView = findViewById(R.id.recycler);
        mRecyclerView.setHasFixedSize(true);
        // Gaps are given in dp and converted to pixels, so the spacing scales with screen density.
        int smallGap = ScreenUtils.dp2px(this, 1);
        int largeGap = ScreenUtils.dp2px(this, 2);
        mRecyclerView.addItemDecoration(new ItemDecoration(largeGap, largeGap, smallGap, 0, 0));
        // Three photos per row.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        mRecyclerView.setAdapter(new PhotoAdapter(this, mList));
    }

    @Override
    public void onItemClick(View v, int position) {
        // Screen coordinates of the tapped cell's top-left corner. Together with its width and
        // height they describe where the zoom-in animation starts.
        int[] location = new int[2];
        v.getLocationOnScreen(location);
        BaseSwitchUtils.toPhotoDetail(this, position, mList, location, v.getWidth(), v.getHeight());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // 左上角返回
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

}
