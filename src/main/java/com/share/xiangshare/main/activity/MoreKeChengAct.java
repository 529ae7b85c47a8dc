/*
 * Lists courses with a category filter, an age filter, a sort order and a title search, and opens
 * a course's detail screen when a row is tapped. initView starts three requests through the shared
 * HttpRequestClient: categories, ages and the course list. Each answer comes back to onSuccess,
 * told apart by its DataRequestType. The chosen filters live in categoryId, rightAge and
 * sortIndex. Every choice in a picker dialog, or a tap on doseach, rebuilds the request from these
 * plus the search text and reloads the list. Failures are ignored, so the screen keeps what it
 * already showed.
 */
package com.share.xiangshare.main.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.share.xiangshare.R;
import com.share.xiangshare.adpater2.MoreKeChengAdapter;
import com.share.xiangshare.base.BaseActivity;
import com.share.xiangshare.bean.AgeListBean;
import com.share.xiangshare.bean.IndeMidKeChengListBean;
import com.share.xiangshare.bean.KeChengJiCateBean;
import com.share.xiangshare.bean.RequestKeChengBean;
import com.share.xiangshare.retfor.DataRequestType;
import com.share.xiangshare.retfor.HttpListener;
import com.share.xiangshare.retfor.requestcom.HttpRequestClient;
import com.share.xiangshare.scrollview.MaxRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 更多课程：按分类、适合年龄筛选，排序，按标题搜索；点击课程进入课程详情
 */
public class MoreKeChengAct extends BaseActivity implements HttpListener {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.leibie)
    TextView leibie;
    @BindView(R.id.leibielay)
    RelativeLayout leibielay;
    @BindView(R.id.age)
    TextView age;
    @BindView(R.id.agelay)
    RelativeLayout agelay;
    @BindView(R.id.paixu)
    TextView paixu;
    @BindView(R.id.seachedit)
    EditText seachedit;
    @BindView(R.id.paix)
    ImageView paix;
    @BindView(R.id.listview)
    MaxRecyclerView listview;

    /**
     * paixuNames and paixuSorts are read by the same dialog index, one for the label and one for
     * the sort clause. Both arrays must keep the same length and order.
     */
    private String[] paixuNames = {"最新", "积分最高", "积分最低"};
    private String[] paixuSorts = {"create_time desc", "credits desc", "credits asc"};
    /**
     * cates and ages start empty and are replaced only when their requests succeed; until then
     * each picker offers just its "all" entry.
     */
    List<KeChengJiCateBean.DataBean> cates = new ArrayList<>();
    List<String> ages = new ArrayList<>();
    List<IndeMidKeChengListBean.DataBean.ListBean> data = new ArrayList<>();
    Integer categoryId;  // null：全部分类
    String rightAge;     // null：全部年龄
    /**
     * Indexes paixuNames and paixuSorts; 0 sends "create_time desc" until the user picks another
     * sort.
     */
    int sortIndex = 0;

    @Override
    public int getResID() {
        return R.layout.activity_morekecheng;
    }

    @Override
    public void initView() {
        // The three requests are independent and may answer in any order; the course list does not
        // wait for the filter data.
        HttpRequestClient client = HttpRequestClient.getInstance();
        client.toSubscribe(client.getHttpRequestUtils().GetKeChengJiCate(), DataRequestType.COMM_SINGLE, this);
        client.toSubscribe(client.getHttpRequestUtils().GetAgeList(), DataRequestType.COMM_TWO, this);
        GetData();
    }

    /**
     * Always asks for page 1 with 20 rows, so at most 20 matches show and each call replaces the
     * list instead of appending. An empty search box sends an empty title, not null.
     */
    private void GetData() {
        RequestKeChengBean bean = new RequestKeChengBean();
        bean.setPage(1);
        bean.setPageSize(20);
        bean.setSort(paixuSorts[sortIndex]);
        RequestKeChengBean.ConditionBean condition = new RequestKeChengBean.ConditionBean();
        condition.setCategoryId(categoryId);
        condition.setRightAge(rightAge);
        condition.setCourseTitle(seachedit.getText().toString().trim());
        bean.setCondition(condition);
        HttpRequestClient client = HttpRequestClient.getInstance();
        client.toSubscribe(client.getHttpRequestUtils().GetIndexMidKeCheng(bean), DataRequestType.GET_LIST, this);
    }

    @Override
    public void onSuccess(DataRequestType type, Object object) {
        if (type == DataRequestType.COMM_SINGLE) {
            KeChengJiCateBean bean = (KeChengJiCateBean) object;
            // Only code 0 with data replaces the categories; anything else keeps the previous
            // list.
            if (bean.getCode() == 0 && bean.getData() != null) {
                cates = bean.getData();
            }
        }
        if (type == DataRequestType.COMM_TWO) {
            AgeListBean bean = (AgeListBean) object;
            if (bean.getCode() == 0 && bean.getData() != null) {
                ages = bean.getData();
            }
        }
        if (type == DataRequestType.GET_LIST) {
            IndeMidKeChengListBean bean = (IndeMidKeChengListBean) object;
            // The list answer's code is not checked. Only missing data leaves the current rows in
            // place.
            if (bean.getData() == null) {
                return;
            }
            data = bean.getData().getList();
            // A new adapter and layout manager are installed on every load, which resets the list
            // to the top. The row click listener is attached to the new adapter.
            MoreKeChengAdapter adapter = new MoreKeChengAdapter(this, data);
            listview.setLayoutManager(new LinearLayoutManager(this));
            listview.setAdapter(adapter);
            adapter.setLinster(new MoreKeChengAdapter.ItemOnClickLinster() {
                @Override
                public void textItemOnClick(View v, int position) {
                    Intent intent = new Intent();
                    // The extras are built by string concatenation, so a null value arrives as the
                    // text "null".
                    intent.putExtra("itemid", "" + data.get(position).getCourseId());
                    intent.putExtra("itemname", "" + data.get(position).getCourseTitle());
                    intent.putExtra("itemimg", "" + data.get(position).getFirstPage());
                    intent.setClass(MoreKeChengAct.this, KeChengInfoAct.class);
                    startActivity(intent);
                }
            });
        }
    }

    @Override
    public void onFailure(DataRequestType type, String msg, int code) {

    }

    @OnClick({R.id.back, R.id.leibielay, R.id.agelay, R.id.paixu, R.id.doseach})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.leibielay:
                // Slot 0 is the "all categories" entry, so dialog index which maps to
                // cates.get(which - 1). For categories A (id 5) and B (id 7), picking index 2 sets
                // categoryId to 7, and picking 0 sets it to null.
                final String[] cateNames = new String[cates.size() + 1];
                cateNames[0] = "全部分类";
                for (int i = 0; i < cates.size(); i++) {
                    cateNames[i + 1] = cates.get(i).getName();
                }
                Choose(cateNames, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        categoryId = which == 0 ? null : cates.get(which - 1).getId();
                        leibie.setText(cateNames[which]);
                        GetData();
                    }
                });
                break;
            case R.id.agelay:
                // Built like the category list, with slot 0 meaning no age filter.
                final String[] ageNames = new String[ages.size() + 1];
                ageNames[0] = "全部年龄";
                for (int i = 0; i < ages.size(); i++) {
                    ageNames[i + 1] = ages.get(i);
                }
                Choose(ageNames, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        rightAge = which == 0 ? null : ages.get(which - 1);
                        age.setText(ageNames[which]);
                        GetData();
                    }
                });
                break;
            case R.id.paixu:
                Choose(paixuNames, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        sortIndex = which;
                        paixu.setText(paixuNames[which]);
                        GetData();
                    }
                });
                break;
            // Reloads with the text now in the box under the current filters; typing alone sends
            // no request.
            case R.id.doseach:
                GetData();
                break;
        }
    }

    /**
     * Shows a plain item list. Tapping an item passes its index to listener and dismisses the
     * dialog.
     */
    private void Choose(String[] items, DialogInterface.OnClickListener listener) {
        new AlertDialog.Builder(this).setItems(items, listener).show();
    }
}
