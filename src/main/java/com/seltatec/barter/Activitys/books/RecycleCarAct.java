/*
 * Shows a recycle cart whose items arrive from the server as a flat list and are grouped by their
 * stair name into RecycleCarShowBean.TypeCar groups for a two-level list. A RecycleCarOneAdapter
 * draws the groups, and each group's RecycleCarTwoAdapter sends its check, add and cut clicks to
 * onItemChildClick. The activity toggles between a submit mode and a delete mode (updateflag),
 * keeps a select-all flag and a running total price, and sends update, delete and submit requests
 * through NetWorkUtil. Every reply comes back to onSuccess, which tells the kinds of reply apart
 * by their bean class. For an SmsBean, cutandadd and ids record which request was made.
 */
package com.seltatec.barter.Activitys.books;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.seltatec.barter.Beans.CarSubmitBean;
import com.seltatec.barter.Beans.RecycleCarListBean;
import com.seltatec.barter.Beans.RecycleCarShowBean;
import com.seltatec.barter.Beans.SmsBean;
import com.seltatec.barter.NetUtils.NetWorkUtil;
import com.seltatec.barter.NetUtils.RetrofitListener;
import com.seltatec.barter.R;
import com.seltatec.barter.ToolUtils.AppManager;
import com.seltatec.barter.ToolUtils.ButtonUtils;
import com.seltatec.barter.ToolUtils.NewSpaceItemDecoration;
import com.seltatec.barter.ToolUtils.StringUtils;
import com.seltatec.barter.ToolUtils.ToastUtil;
import com.seltatec.barter.adapter.RecycleCarOneAdapter;
import com.seltatec.barter.adapter.RecycleCarTwoAdapter;
import com.seltatec.barter.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the click listener for its own buttons, the network callback, and the child-click
 * listener for the item adapters.
 */
public class RecycleCarAct extends BaseActivity implements View.OnClickListener ,RetrofitListener, BaseQuickAdapter.OnItemChildClickListener {
    /**
     * True in the normal mode, where the bottom button submits the checked items and the price bar
     * shows; false in edit mode, where the button deletes them.
     */
    private boolean updateflag=true;
    private LinearLayout back;
    private LinearLayout price_L,empty_L;
    private TextView update_text,price,submit;
    private RecyclerView recycleview;
    private ImageView checkimage;
    private LinearLayoutManager layoutManager;
    private Intent intent;
    /**
     * Holds the groups bound to the outer adapter. It is cleared and refilled from
     * recycleCarShowBean after a load or a delete.
     */
    private ArrayList<RecycleCarShowBean.TypeCar> datalist=new ArrayList<>();
    private RecycleCarOneAdapter recycleCarOneAdapter;
    private RecycleCarTwoAdapter recycleCarTwoAdapter;
    private RecycleCarListBean recycleCarListBean;
    private RecycleCarShowBean recycleCarShowBean;
    private CarSubmitBean carSubmitBean;
    /**
     * Holds every item of every group, checked or not, when a submit is sent. It is cleared after
     * a delete or a successful submit.
     */
    private List<RecycleCarListBean.Result> namelist=new ArrayList<>();
    /**
     * Stays -1 between grouping steps. While grouping, it holds the index of the group whose name
     * matches the current item, and is reset to -1 after use.
     */
    private int index=-1;
    /**
     * Holds the comma-joined ids of the checked items in delete mode, and is read again when the
     * delete reply arrives.
     */
    private String ids="";
    /**
     * Tracks whether the select-all icon is in its selected state, and so which way the next tap
     * on it flips every item.
     */
    private boolean allchoice=true;
    private SmsBean smsBean;
    /**
     * Pending request kind for the next SmsBean reply: 1 for a quantity cut, 2 for an add, 0 for a
     * delete. It is reset to 0 after each successful reply.
     */
    private int cutandadd=0;
    /**
     * Position inside the group (ParrentPosition of the last clicked RecycleCarTwoAdapter) of the
     * item whose quantity change is pending.
     */
    private int cutandaddposition=-1;
    /**
     * Sum of unit price times quantity over the checked items, shown in the price view. It starts
     * at 0.
     */
    private double totleprice=0L;
    /**
     * Kept true between scans. A scan sets it false when it meets an unchecked item, and the else
     * branch after the scan sets it back to true.
     */
    private boolean isall=true;

    /**
     * Left empty, so a refresh-close request from the network layer does nothing here.
     */
    @Override
    public void closeRefresh() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recyclecar;
    }

    @Override
    protected void initEventAndData() {
        // Registers the activity with AppManager, so the back button can close it through
        // AppManager.finishActivity.
        AppManager.getAppManager().addActivity(this);
        empty_L=(LinearLayout)findViewById(R.id.empty_L);
        price_L=(LinearLayout)findViewById(R.id.price_L);
        update_text=(TextView)findViewById(R.id.update_text);
        update_text.setOnClickListener(this);
        recycleview=(RecyclerView)findViewById(R.id.recycleview);
        price=(TextView) findViewById(R.id.price);
        checkimage=(ImageView)findViewById(R.id.checkimage);
        checkimage.setOnClickListener(this);
        submit=(TextView)findViewById(R.id.submit);
        submit.setOnClickListener(this);
        back=(LinearLayout)findViewById(R.id.back);
        back.setOnClickListener(this);
        recycleview.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleview.setLayoutManager(layoutManager);
        // Adds vertical spacing of the qb_px_11 dimension between the group rows.
        recycleview.addItemDecoration(new NewSpaceItemDecoration(0, getResources().getDimensionPixelSize(R.dimen.qb_px_11)));
        recycleCarOneAdapter=new RecycleCarOneAdapter();
        // Binds the still-empty datalist first; the list fills when the list request returns in
        // onSuccess.
        recycleCarOneAdapter.setNewData(datalist);
        // Gives the outer adapter a reference to this activity through its listener field.
        recycleCarOneAdapter.listener=this;
        recycleview.setAdapter(recycleCarOneAdapter);
        recycleCarOneAdapter.setOnItemChildClickListener(this);
        // Asks for the cart list. The reply arrives in onSuccess as a RecycleCarListBean.
        NetWorkUtil.GetCycleCarList(this,this);
    }
    @Override
    public void onClick(View v) {
        // Dispatches on the tapped view: back, select-all icon, bottom submit/delete button, or
        // the edit/cancel toggle.
        switch (v.getId())
        {
            case R.id.back:
                AppManager.getAppManager().finishActivity();
                break;
          case R.id.checkimage:
              /*
              全选以及非全选
              * */
              if(recycleCarShowBean==null) break;
              // Flips the selection. If every item counted as selected, all are unchecked (0);
              // otherwise all are checked (1). The icon changes to match.
              if(allchoice) {
                  allchoice=false;
                  Glide.with(this).load(R.mipmap.unxuanzecar_image).centerCrop().into(checkimage);
                  /*
                改变全局变量的checked值
                 * */
                  for (int m=0;m<recycleCarShowBean.getTypeCars().size();m++)
                  {
                      for (int n=0;n<recycleCarShowBean.getTypeCars().get(m).getContent().size();n++)
                      {
                          recycleCarShowBean.getTypeCars().get(m).getContent().get(n).setChecked(0);
                      }
                  }

              }
              else {
                  allchoice=true;
                  Glide.with(this).load(R.mipmap.xuanzecar_image).centerCrop().into(checkimage);

                  for (int m=0;m<recycleCarShowBean.getTypeCars().size();m++)
                  {
                      for (int n=0;n<recycleCarShowBean.getTypeCars().get(m).getContent().size();n++)
                      {
                          recycleCarShowBean.getTypeCars().get(m).getContent().get(n).setChecked(1);
                      }
                  }
              }
              // Rebinds the outer adapter so every row redraws its check mark.
              recycleCarOneAdapter.setNewData(recycleCarShowBean.getTypeCars());
              // Recomputes the total from scratch. For example, two checked items at unit price
              // "12.5" with quantity 2 and "3" with quantity 1 give 25.0 + 3.0 = 28.0. After an
              // uncheck-all the total is 0.
              totleprice=0;
              for (int m=0;m<recycleCarShowBean.getTypeCars().size();m++)
              {
                  for (int n=0;n<recycleCarShowBean.getTypeCars().get(m).getContent().size();n++)
                  {
                      /*
                      总价格的算法，选中状态的价格总和
                      * */
                      if(recycleCarShowBean.getTypeCars().get(m).getContent().get(n).getChecked()==1)
                      {
                          // The unit price arrives as a string and is parsed. A non-numeric price
                          // would throw NumberFormatException here.
                          double a=Double.parseDouble(recycleCarShowBean.getTypeCars().get(m).getContent().get(n).getUnitPrice());
                          double b=Double.parseDouble(recycleCarShowBean.getTypeCars().get(m).getContent().get(n).getQuantity()+"");
                          totleprice= StringUtils.add(totleprice,StringUtils.mul(a,b));
                      }
                  }
              }
              // Shows the total through double-to-string concatenation, so 28 displays as "28.0".
              price.setText(totleprice+"");
              break;
            case R.id.submit:
                // Does nothing before a list has loaded, or when ButtonUtils reports a fast
                // repeated tap.
                if(recycleCarShowBean==null||ButtonUtils.isFastDoubleClick()){

                }
               else {
                    // Submit mode: the request carries the whole item list, unchecked items
                    // included, but is only sent when at least one item is checked.
                    if(updateflag)
                    {
                        // Rebuilt on each submit so items from an earlier tap are not sent twice.
                        namelist.clear();
                        for (int m=0;m<recycleCarShowBean.getTypeCars().size();m++)
                        {
                            for (int n=0;n<recycleCarShowBean.getTypeCars().get(m).getContent().size();n++)
                            {
                                namelist.add(recycleCarShowBean.getTypeCars().get(m).getContent().get(n));
                            }
                        }
                        boolean fig=false;
                        for (int s=0;s<namelist.size();s++) {
                            if(namelist.get(s).getChecked()==1) {
                                fig=true;
                            }
                        }
                        // With nothing checked, a toast asks the user to choose items and no
                        // request is made.
                        if(!fig)
                        {
                            ToastUtil.show(this,"请选择回收车商品！~");
                        }
                        else {
                            // The reply is handled in onSuccess as a CarSubmitBean.
                            NetWorkUtil.SubmitCycleCarList(this,namelist,this);
                        }
                    }
                    else {
                        // Delete mode: joins the ids of the checked items, for example ids 7 and 9
                        // give "7,9,".
                        ids="";
                        for (int m=0;m<recycleCarShowBean.getTypeCars().size();m++)
                        {
                            for (int n=0;n<recycleCarShowBean.getTypeCars().get(m).getContent().size();n++)
                            {
                                if(recycleCarShowBean.getTypeCars().get(m).getContent().get(n).getChecked()==1) {
                                    ids = ids + recycleCarShowBean.getTypeCars().get(m).getContent().get(n).getId() + ",";
                                }
                            }
                        }
                        if(TextUtils.isEmpty(ids))
                        {
                            ToastUtil.show(this,"请选择删除的商品");
                        }
                        else {
                            // Drops the trailing comma, so "7,9," becomes "7,9" before the delete
                            // request. ids keeps this value until the SmsBean reply, where it is
                            // split again.
                            ids=ids.substring(0,ids.length()-1);
                            NetWorkUtil.DeleteCycleCarList(this,ids,this);
                        }

                    }
                }
                break;
            case R.id.update_text:
                // Toggles between edit mode (cancel label, delete button, price bar hidden) and
                // normal mode (edit label, submit button, price bar shown).
                if(updateflag) {
                    update_text.setText(getResources().getString(R.string.concle_text));
                    updateflag=false;
                    submit.setText(getResources().getString(R.string.delete_text));
                    price_L.setVisibility(View.GONE);
                }
                else {
                    update_text.setText(getResources().getString(R.string.bianji_text));
                    updateflag=true;
                    submit.setText(getResources().getString(R.string.submit_text));
                    price_L.setVisibility(View.VISIBLE);
                }
                break;
        }

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only clicks coming from an inner item adapter are handled. Its ParrentPosition selects
        // the group, and position selects the item within it.
        if(adapter instanceof RecycleCarTwoAdapter) {
            // Kept in a field because the SmsBean reply uses this adapter's ParrentPosition and
            // RefreshCountData.
            recycleCarTwoAdapter = (RecycleCarTwoAdapter) adapter;
            switch (view.getId()) {
                // Sends quantity + 1 as a string, for example 3 becomes "3". The local quantity
                // only changes once the server reply succeeds.
                case R.id.add:
                    cutandadd = 2;
                    cutandaddposition = position;
                    NetWorkUtil.UpdateCycleCarList(this,
                            recycleCarShowBean.getTypeCars().get(recycleCarTwoAdapter.ParrentPosition).getContent().get(position).getId(),
                            (recycleCarShowBean.getTypeCars().get(recycleCarTwoAdapter.ParrentPosition).getContent().get(position).getQuantity() + 1) + "",
                            this);
                    break;
                // Only sends a cut when the result would not be zero, so an item at quantity 1
                // ignores the tap. For example, quantity 3 sends "2" and records kind 1.
                case R.id.cut:
                    /*
                    点击减少时判断数量是不是一，如果是就不执行接下来的操作
                    * */
                    if (recycleCarShowBean.getTypeCars().get(recycleCarTwoAdapter.ParrentPosition).getContent().get(position).getQuantity() - 1 != 0) {
                        cutandadd = 1;
                        cutandaddposition = position;
                        NetWorkUtil.UpdateCycleCarList(this,
                                recycleCarShowBean.getTypeCars().get(recycleCarTwoAdapter.ParrentPosition).getContent().get(position).getId(),
                                (recycleCarShowBean.getTypeCars().get(recycleCarTwoAdapter.ParrentPosition).getContent().get(position).getQuantity() - 1) + "",
                                this);

                    }
                    break;
                case R.id.check_image:
                    /*
                    这里是点击的时候对checked的转换
                    * */
                    if (recycleCarShowBean.getTypeCars().get(recycleCarTwoAdapter.ParrentPosition).getContent().get(position).getChecked() == 1) {
                        // Toggles the item's checked flag between 1 and 0 locally; no request is
                        // sent.
                        recycleCarShowBean.getTypeCars().get(recycleCarTwoAdapter.ParrentPosition).getContent().get(position).setChecked(0);
                    } else {
                        recycleCarShowBean.getTypeCars().get(recycleCarTwoAdapter.ParrentPosition).getContent().get(position).setChecked(1);
                    }
                    /*
                    更新子列表的数据
                    * */
                    recycleCarTwoAdapter.setNewData(recycleCarShowBean.getTypeCars().get(recycleCarTwoAdapter.ParrentPosition).getContent());
                    /*
                    刷新完成之后对总价和全选逻辑的处理
                    * */
                    totleprice=0;
                    // Recomputes the total over all groups. In the same pass, any unchecked item
                    // clears isall, which decides the select-all icon.
                    for (int m=0;m<recycleCarShowBean.getTypeCars().size();m++)
                    {
                        for (int n=0;n<recycleCarShowBean.getTypeCars().get(m).getContent().size();n++)
                        {
                            if(recycleCarShowBean.getTypeCars().get(m).getContent().get(n).getChecked()==1)
                            {
                                double a=Double.parseDouble(recycleCarShowBean.getTypeCars().get(m).getContent().get(n).getUnitPrice());
                                double b=Double.parseDouble(recycleCarShowBean.getTypeCars().get(m).getContent().get(n).getQuantity()+"");
                                totleprice= StringUtils.add(totleprice,StringUtils.mul(a,b));
                            }
                            else {
                                isall=false;
                            }
                        }
                    }
                        /*
                        * 刷新全选按钮的状态
                        * */
                        if(isall) {
                            // Every item is checked, so the select-all icon shows as selected.
                            allchoice=true;
                            Glide.with(RecycleCarAct.this).load(R.mipmap.xuanzecar_image).centerCrop().into(checkimage);
                        }
                        else {
                            allchoice=false;
                            Glide.with(RecycleCarAct.this).load(R.mipmap.unxuanzecar_image).centerCrop().into(checkimage);
                            // Sets isall back to true so the next scan starts from "all checked".
                            isall=true;
                        }
                    price.setText(totleprice+"");
                    break;
            }
        }

    }

    /**
     * Handles each reply by its bean class: the list load, a quantity or delete result (SmsBean),
     * or a submit result (CarSubmitBean).
     */
    @Override
    public void onSuccess(Object obj) {
        if(obj instanceof RecycleCarListBean)
        {
            recycleCarListBean=(RecycleCarListBean)obj;
            if(recycleCarListBean.isSuccess())
            {
                // Clears the old groups before regrouping, so a reload does not duplicate rows.
                datalist.clear();
                if(recycleCarListBean.getResult().size()>0) {
                    recycleview.setVisibility(View.VISIBLE);
                    empty_L.setVisibility(View.GONE);
                    // Regroups the flat result by stair name, keeping first-seen group order. For
                    // example, items named A, B, A give groups A [1st, 3rd] and B [2nd].
                    recycleCarShowBean=new RecycleCarShowBean();
                    for (int m=0;m<recycleCarListBean.getResult().size();m++)
                    {
                        /*
                        展示的集合为null的时候需要先新建集合把第一组加进去
                        * */
                        if(recycleCarShowBean.getTypeCars()==null)
                        {
                            // The first item creates the group list with a single group.
                            ArrayList<RecycleCarShowBean.TypeCar> typeCars=new ArrayList<>();
                            RecycleCarShowBean.TypeCar typeCar=new RecycleCarShowBean.TypeCar();
                            typeCar.setName(recycleCarListBean.getResult().get(m).getStairName());
                            /*
                            * 新建一个集合放入当前条目后再设置给分组*/
                            ArrayList<RecycleCarListBean.Result> results1=new ArrayList<>();
                            results1.add(recycleCarListBean.getResult().get(m));
                            typeCar.setContent(results1);
                            typeCars.add(typeCar);
                            recycleCarShowBean.setTypeCars(typeCars);
                        }
                        else {
                            // Scans for a group with the same name. If names repeat, the last
                            // matching index wins.
                            for (int s=0;s<recycleCarShowBean.getTypeCars().size();s++)
                            {
                                // Appending "" turns a null stair name into the text "null" before
                                // comparing; groups are created with that same form.
                                if(recycleCarShowBean.getTypeCars().get(s).getName().equals(recycleCarListBean.getResult().get(m).getStairName()+""))
                                {
                                    index=s;
                                }
                            }
                            // A match adds the item to the existing group, and index goes back to
                            // -1 for the next item. Otherwise a new group is created for the item.
                            if(index!=-1)
                            {
                                recycleCarShowBean.getTypeCars().get(index).getContent().add(recycleCarListBean.getResult().get(m));
                                index=-1;
                            }
                            else {
                                RecycleCarShowBean.TypeCar typeCar=new RecycleCarShowBean.TypeCar();
                                typeCar.setName(recycleCarListBean.getResult().get(m).getStairName()+"");
                                ArrayList<RecycleCarListBean.Result> results=new ArrayList<>();
                                results.add(recycleCarListBean.getResult().get(m));
                                typeCar.setContent(results);
                                recycleCarShowBean.getTypeCars().add(typeCar);
                            }
                        }
                    }
                    // One item with checked 0 makes the select-all icon show as unselected.
                    for (int m=0;m<recycleCarListBean.getResult().size();m++)
                    {
                        if(recycleCarListBean.getResult().get(m).getChecked()==0) {
                            isall=false;
                        }
                    }
                    if(isall) {
                        allchoice=true;
                        Glide.with(this).load(R.mipmap.xuanzecar_image).centerCrop().into(checkimage);
                    }
                    else {
                        allchoice=false;
                        Glide.with(this).load(R.mipmap.unxuanzecar_image).centerCrop().into(checkimage);
                        isall=true;
                    }
                    // datalist was cleared above, so it now holds exactly the freshly built
                    // groups.
                    datalist.addAll(recycleCarShowBean.getTypeCars());
                    recycleCarOneAdapter.setNewData(datalist);
                    for (int m=0;m<recycleCarListBean.getResult().size();m++)
                    {
                        if(recycleCarListBean.getResult().get(m).getChecked()==1) {
                            /*
                            对总价的处理，包括看看新进来的页面是不是有选中的
                            * */
                            Double.parseDouble(recycleCarListBean.getResult().get(m).getUnitPrice());
                            Double.parseDouble(recycleCarListBean.getResult().get(m).getQuantity()+"");
                            StringUtils.mul(Double.parseDouble(recycleCarListBean.getResult().get(m).getUnitPrice()),Double.parseDouble(recycleCarListBean.getResult().get(m).getQuantity()+""));
                            // Adds unit price times quantity of each checked item to the total,
                            // computed with StringUtils.mul and StringUtils.add.
                            totleprice=StringUtils.add(totleprice,StringUtils.mul(Double.parseDouble(recycleCarListBean.getResult().get(m).getUnitPrice()),Double.parseDouble(recycleCarListBean.getResult().get(m).getQuantity()+"")));
                        }
                    }
                    price.setText(totleprice+"");

                }
                else {
                    // An empty result hides the list and shows the empty-state layout instead.
                    recycleview.setVisibility(View.GONE);
                    empty_L.setVisibility(View.VISIBLE);
                }
            }
            else {
                // A failed list reply shows the server's message and leaves the current list as it
                // was.
                ToastUtil.show(this,recycleCarListBean.getMessage());
            }
        }
        // SmsBean replies are read according to cutandadd, which the add, cut and delete actions
        // set before sending.
        if(obj instanceof  SmsBean)
        {
            smsBean=(SmsBean)obj;
            if(smsBean.isSuccess())
            {
                // A cut succeeded: the quantity drops by one and the inner adapter refreshes its
                // counts. The total falls by one unit price only if the item is checked, for
                // example from 28.0 to 15.5 when the unit price is 12.5.
                if(cutandadd==1) {
                    recycleCarShowBean.getTypeCars().get(recycleCarTwoAdapter.ParrentPosition).getContent().get(cutandaddposition).setQuantity(recycleCarShowBean.getTypeCars().get(recycleCarTwoAdapter.ParrentPosition).getContent().get(cutandaddposition).getQuantity()-1);
                    recycleCarTwoAdapter.RefreshCountData();
                    if(recycleCarShowBean.getTypeCars().get(recycleCarTwoAdapter.ParrentPosition).getContent().get(cutandaddposition).getChecked()==1)
                    totleprice= StringUtils.sub(totleprice,Double.parseDouble(recycleCarShowBean.getTypeCars().get(recycleCarTwoAdapter.ParrentPosition).getContent().get(cutandaddposition).getUnitPrice()));
                }
                // An add succeeded: this mirrors the cut branch, raising the quantity and adding
                // one unit price to the total if the item is checked.
                if(cutandadd==2) {
                    recycleCarShowBean.getTypeCars().get(recycleCarTwoAdapter.ParrentPosition).getContent().get(cutandaddposition).setQuantity(recycleCarShowBean.getTypeCars().get(recycleCarTwoAdapter.ParrentPosition).getContent().get(cutandaddposition).getQuantity()+1);
                    recycleCarTwoAdapter.RefreshCountData();
                    if(recycleCarShowBean.getTypeCars().get(recycleCarTwoAdapter.ParrentPosition).getContent().get(cutandaddposition).getChecked()==1)
                    totleprice=StringUtils.add(totleprice,Double.parseDouble(recycleCarShowBean.getTypeCars().get(recycleCarTwoAdapter.ParrentPosition).getContent().get(cutandaddposition).getUnitPrice()));

                }
                // Kind 0 means a delete. The ids sent in the request are removed from the local
                // groups.
                if(cutandadd==0)
                {
                    /*
                    * 删除的时候数据的更新
                    * */
                    /*
                    点击删除获取到数据之后防止循环删除报错
                    * */
                    String[] arr=ids.split(",");
                    // A group with more than one item drops only the matched item. The group is
                    // removed when the matched item is its last one. For example, deleting "7"
                    // from group A [7, 8] leaves A [8], and deleting "8" from B [8] removes B.
                    try {
                        // The label lets the code move on to the next group once the current one
                        // has been removed.
                        groupLoop:
                        for (int m=0;m<recycleCarShowBean.getTypeCars().size();m++) {
                            for (int k = 0; k < recycleCarShowBean.getTypeCars().get(m).getContent().size(); k++) {
                                for (int i = 0; i < arr.length; i++) {
                                    if (arr[i].equals(recycleCarShowBean.getTypeCars().get(m).getContent().get(k).getId())) {
                                        if (recycleCarShowBean.getTypeCars().get(m).getContent().size() > 1) {
                                            recycleCarShowBean.getTypeCars().get(m).getContent().remove(k);
                                            // Steps back after the removal so the item that moved
                                            // into slot k is still checked.
                                            k--;
                                            break;
                                        } else {
                                            recycleCarShowBean.getTypeCars().remove(m);
                                            // Steps back so the group that moved into slot m is
                                            // scanned next.
                                            m--;
                                            continue groupLoop;
                                        }
                                    }
                                }
                            }
                        }
                    }
                    catch (Exception e)
                    {

                    }
                    // Recomputes the total from the items that remain.
                    totleprice=0;
                    for (int m=0;m<recycleCarShowBean.getTypeCars().size();m++)
                    {
                        for (int n=0;n<recycleCarShowBean.getTypeCars().get(m).getContent().size();n++)
                        {
                            if(recycleCarShowBean.getTypeCars().get(m).getContent().get(n).getChecked()==1) {
                            double a=Double.parseDouble(recycleCarShowBean.getTypeCars().get(m).getContent().get(n).getUnitPrice());
                            double b=Double.parseDouble(recycleCarShowBean.getTypeCars().get(m).getContent().get(n).getQuantity()+"");
                            totleprice= StringUtils.add(totleprice,StringUtils.mul(a,b));
                            }
                        }
                    }
                    // Rebinds the outer adapter with the remaining groups.
                    datalist.clear();
                    datalist.addAll(recycleCarShowBean.getTypeCars());
                    recycleCarOneAdapter.setNewData(datalist);
                    // The pending ids are cleared after the delete reply has used them.
                    ids="";
                    // When the last group is gone, the list is hidden and the empty-state layout
                    // is shown.
                    if(recycleCarShowBean.getTypeCars().size()!=0)
                    {
                        recycleview.setVisibility(View.VISIBLE);
                        empty_L.setVisibility(View.GONE);
                    }
                    else {
                        recycleview.setVisibility(View.GONE);
                        empty_L.setVisibility(View.VISIBLE);
                    }
                    namelist.clear();
                }
                // Resets the pending kind to 0 after any successful SmsBean reply. It then shows
                // the total and returns the screen to normal submit mode with the price bar
                // visible.
                cutandadd=0;
                price.setText(totleprice+"");
                update_text.setText(getResources().getString(R.string.bianji_text));
                updateflag=true;
                submit.setText(getResources().getString(R.string.submit_text));
                price_L.setVisibility(View.VISIBLE);
            }
            else {
                ToastUtil.show(this,smsBean.getMessage());
            }
        }
        // A successful submit clears the gathered items and opens InforConfirmAct. A failed one
        // shows the server's message.
        if(obj instanceof CarSubmitBean)
        {
            carSubmitBean=(CarSubmitBean) obj;
            if(carSubmitBean.isSuccess())
            {
                namelist.clear();
                intent=new Intent(this,InforConfirmAct.class);
                startActivity(intent);
            }
            else {
                ToastUtil.show(this,carSubmitBean.getMessage());
            }
        }
    }

    /**
     * Network errors only show their message as a short toast, and no local state changes.
     */
    @Override
    public void onError(String e) {
        Toast.makeText(this,e,Toast.LENGTH_SHORT).show();
    }
}
