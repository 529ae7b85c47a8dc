/*
 * Renders the address list. Each row shows the user name, the phone, and the province, city,
 * district and street joined together, plus a default tag and a chosen mark. The chosen mark is
 * decided by comparing each address id with the id given at construction. Taps on a row go to
 * ItemOnClickLinster, and taps on the row's edit view go to ButtonInterface, each with the row
 * position. Both listeners are called without a null check, so they must be set before the list
 * can be tapped.
 */
package com.share.xiangshare.adpater2;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.share.xiangshare.R;
import com.share.xiangshare.bean.AddressListBean;

import java.util.List;

public class AddressAdapter extends RecyclerView.Adapter<AddressAdapter.ViewHolder> {

    private List<AddressListBean.DataBean> data;
    private Activity context;
    /**
     * Id of the address to mark as chosen. It is set only in the constructor and only read in
     * onBindViewHolder.
     */
    int chooseaddresid;

    public AddressAdapter(Activity mActivity, List<AddressListBean.DataBean> data,int chooseid) {
        this.chooseaddresid = chooseid;
        context =mActivity;
        this.data = data;
    }

    @Override
    public AddressAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view =  LayoutInflater.from(context).inflate(R.layout.recycle_address_listitem,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AddressAdapter.ViewHolder holder, int position) {
        holder.morentag.setVisibility(View.INVISIBLE);
        // The default tag shows only when getTacitlyName equals "默认". Otherwise it is GONE, so it
        // takes no space in the row.
        if(data.get(position).getTacitlyName().equals("默认")){
            holder.morentag.setVisibility(View.VISIBLE);
        }else{
            holder.morentag.setVisibility(View.GONE);
        }
        System.out.println("line 地址ID"+data.get(position).getId());
        // A row shows the check image when its id equals chooseaddresid. With chooseid 12, only
        // the address whose id is 12 is marked.
        if(data.get(position).getId()==chooseaddresid){
            System.out.println("line 这个被选中了"+data.get(position).getId());
            holder.isselect.setVisibility(View.VISIBLE);
        }else{
            holder.isselect.setVisibility(View.GONE);

        }
        holder.itemname.setText(data.get(position).getUserName());
        // Concatenating with an empty string turns the phone value into text, whatever its type,
        // so setText receives a CharSequence.
        holder.teltex.setText(""+data.get(position).getAddressPhone());
        // The four parts are joined with no separator between them.
        holder.addresstex.setText(data.get(position).getProvinceName()+data.get(position).getCityName()+data.get(position).getDistrictName()+
                data.get(position).getAddress());
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView itemname;
        private TextView morentag;
        private TextView teltex;
        private ImageView isselect;
        private TextView addresstex;
        private TextView bianjilay;
        private ImageView itmeimg;

        public ViewHolder(View itemView) {
            super(itemView);
            bianjilay = itemView.findViewById(R.id.bianjilay);
            morentag = itemView.findViewById(R.id.morentag);
            isselect= itemView.findViewById(R.id.isselect);
            // itemname is bound to the view with id franme.
            itemname =itemView.findViewById(R.id.franme);
            teltex =itemView.findViewById(R.id.teldd);
            addresstex =itemView.findViewById(R.id.addresstex);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Linster.textItemOnClick(v,getPosition());
                }
            });
            bianjilay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The edit view reports itself, not the row, together with the row position.
                    // This keeps it apart from the row-level tap.
                    buttonInterface.onclick(bianjilay,getPosition());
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
