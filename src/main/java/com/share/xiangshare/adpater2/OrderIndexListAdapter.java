/*
 * Lists orders in a RecyclerView, one row per order in the list passed to the constructor. Each
 * bind writes the order number and total points, then empties the row's goods container. It then
 * inflates one goods view per cart entry with its name, spec, count, price, image and the order's
 * status, summing the counts for the total line. Row taps go to the listener set through
 * setLinster, with the tapped position.
 */
package com.share.xiangshare.adpater2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.share.xiangshare.R;
import com.share.xiangshare.bean.MyOrderListBean;
import com.share.xiangshare.glide.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class OrderIndexListAdapter extends RecyclerView.Adapter<OrderIndexListAdapter.ViewHolder> {


    //声明数据链表，传递过来的数据放在这
    private List<MyOrderListBean.DataBean.ListBean> data;
    //上下文
    private Context context;
    private int isnowbuy = 0;
    /**
     * Keeps the caller's list itself; a null list is allowed and shows no rows.
     */
    public OrderIndexListAdapter(Context context,List<MyOrderListBean.DataBean.ListBean> data) {
        this.context = context;
        this.data = data;
    }

    //重点，onCreateViewHolder()，用来创建ViewHolder对象，然后填充布局，
    //简单说，就是用来加载每一项的布局项，把recycle_orderindex_listitem.xml填充进去，return viewholder，viewholder在下方有
    @Override
    public OrderIndexListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //设置布局layout
        View view = LayoutInflater.from(context).inflate(R.layout.recycle_orderindex_listitem, parent,false);
        return new OrderIndexListAdapter.ViewHolder(view);
    }
    //重点，onBindViewHolder（）填充，动态加载数据，比如为每一项的控件需要添加不同的值，例如Image，文字颜色等等动态变化的需要这个操作。
    //里面有两个参数，一个是ViewHolder，俗称viewHolder，一个是postion 数组下标
    @Override
    public void onBindViewHolder(OrderIndexListAdapter.ViewHolder holder, int position) {

       holder.alljfen.setText(data.get(position).getTotalIntegral()+"积分");
        holder.ordernum.setText("订单号："+data.get(position).getOrderSn());

        // Each bind copies the order's cart entries into a new list; getCartVoList must not return
        // null, since addAll throws on a null collection.
        final List<MyOrderListBean.DataBean.ListBean.CartVoListBean> goodslist = new ArrayList<>();
        goodslist.clear();
        goodslist.addAll(data.get(position).getCartVoList());
        // A recycled holder still holds the goods views of the order it showed before; without
        // this they would pile up under the new ones.
        holder.goodslay.removeAllViews();
        if(goodslist.size()>0){
            // Sum of every cart entry's count: counts 2 and 3 give 5, shown as 共5件商品 合计：.
            int allbuynum = 0;
            for(int i=0;i<goodslist.size();i++){

                allbuynum = allbuynum + goodslist.get(i).getCount();//共n件商品

                LayoutInflater inflater = LayoutInflater.from(context);
                // Inflated with no parent, so each goods view is new and starts from its layout
                // defaults; addView later gives it the container's default layout params.
                View view = inflater.inflate(R.layout.recycle_orderindex_listitem_good, null);


                TextView shopnametex = view.findViewById(R.id.shopnametex);
                TextView jiesaotex = view.findViewById(R.id.jiesaotex);
                TextView pricetexx = view.findViewById(R.id.pricetexx);
                TextView buynum = view.findViewById(R.id.buynum);
                ImageView shopimg = view.findViewById(R.id.shopimg);
                TextView orderstate = view.findViewById(R.id.orderstate);

                // The order's own status is repeated on each goods view; a value other than 10, 20
                // or 40 leaves the layout's default text, because the view is freshly inflated.
                if(data.get(position).getStatus()==10){//待发货
                    orderstate.setText("待发货");
                }else if(data.get(position).getStatus()==20){
                    orderstate.setText("待收货");
                }else if(data.get(position).getStatus()==40){
                    orderstate.setText("已完成");
                }

                shopnametex.setText(goodslist.get(i).getGoodsName());
                jiesaotex.setText(""+goodslist.get(i).getSpecStr());
                buynum.setText("x"+goodslist.get(i).getCount());
                pricetexx.setText(goodslist.get(i).getSellingPrice()+"积分");
                // A null URL requests no image, leaving the layout's default.
                if(goodslist.get(i).getGoodsImgUrl() !=null){
                    GlideUtil.setPicture(context,shopimg,goodslist.get(i).getGoodsImgUrl(),12,0);

                }


                holder.goodslay.addView(view);
            }
            // Only reached with at least one goods entry; for an order with none, this line is not
            // written on this bind.
            holder.allnum.setText("共"+allbuynum+"件商品 合计：");
        }



    }

    //重点，getItemCount()，布局的项数，简单说，就是有多少个列表项
    @Override
    public int getItemCount() {

        // A null list counts as empty, so no row is bound.
        if(data==null){
            return 0;
        }
        return data.size();
    }


    //重点，ViewHolder对应每一个列表项，用来绑定布局项中的控件，
    //绑定了之后，就可以动态赋值了。
    public class ViewHolder extends RecyclerView.ViewHolder{
        private Button rightbtn1;//左边按钮
        private Button rightbtn2;//右边按钮
        private TextView ordernum;//订单号
        private TextView allnum;//共n件商品
        private TextView alljfen;//合计积分

        private LinearLayout goodslay;//可以添加商品的布局

        public ViewHolder(View view){
            super(view);

            // Only the order-level views are found here; goods views are built on each bind
            // because their number varies from order to order.
            ordernum = view.findViewById(R.id.ordernum);
            allnum = view.findViewById(R.id.allnum);
            alljfen = view.findViewById(R.id.alljfen);
            goodslay = view.findViewById(R.id.addgoodslay);




            //设置点击事件，这个接口类似于ListView 的OnItemClick()
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Position is read when the tap happens, matching the order the recycled
                    // holder shows now; setLinster must be called before the first tap.
                    Linster.textItemOnClick(view, getPosition());//Linster事件接口类，方法，用来把一些参数带出去
                }
            });



        }
    }

    //声明一个填充接口的对象
    public ItemOnClickLinster Linster;
    //编写接口类，方法
    public interface ItemOnClickLinster {
        //传递两个参数，点击的View，点击的了第几个
        void textItemOnClick(View view, int pos);
    }

    //设置这个接口
    public void setLinster(ItemOnClickLinster linster){
        // Holders read this field on each tap, so setting it after rows exist still covers them.
        this.Linster = linster;
    }

    /**
     *创建接口以及编写接口方法
     */
    private ButtonInterface buttonInterface;
    private ButtonInterface2 buttonInterface2;

    public interface ButtonInterface{
        void onclick(View view, int postion);
    }

    public interface ButtonInterface2{
        void onclick(View view, int postion);
    }

    public void buttonSetOnclick(ButtonInterface buttonInterface){
        this.buttonInterface = buttonInterface;

    }

    public void buttonSetOnclick2(ButtonInterface2 buttonInterface2){
        this.buttonInterface2 = buttonInterface2;

    }

}
