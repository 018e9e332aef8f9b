/*
 * Drives the confirm step of a recycling booking: the user reviews checked cart items, picks a
 * visit day and time slot, chooses an address, attaches up to six photos and places the order.
 * Every network reply arrives in onSuccess (or onError), which branches on the reply's runtime
 * type. On start the activity requests server time, the address list and the cart list. The
 * server-time reply sets year/mouth/day/hour and calendar, then requests the time slots and builds
 * the week strip, so those steps depend on it. The +/- buttons send a new quantity first and
 * change local totals only when that reply succeeds, using cutandadd, cutandaddposition and
 * inforConfrimTwoAdapter as shared state. Submit hands each photo to ImageUtils.ImagesPress;
 * fileindex and images collect the returned ids, and the order is placed once the count matches.
 */
package com.seltatec.barter.Activitys.books;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ypx.imagepicker.ImagePicker;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.MimeType;
import com.ypx.imagepicker.bean.PickerError;
import com.ypx.imagepicker.data.OnImagePickCompleteListener2;
import com.seltatec.barter.Activitys.center.AdressListAct;
import com.seltatec.barter.Beans.AdressListBean;
import com.seltatec.barter.Beans.RecycleCarListBean;
import com.seltatec.barter.Beans.RecycleCarShowBean;
import com.seltatec.barter.Beans.SmsBean;
import com.seltatec.barter.Beans.TimeBean;
import com.seltatec.barter.Beans.TimePeiZhiBean;
import com.seltatec.barter.Beans.UpdateImageBean;
import com.seltatec.barter.Beans.WeekListBean;
import com.seltatec.barter.Beans.XiaDanBean;
import com.seltatec.barter.NetUtils.NetWorkUtil;
import com.seltatec.barter.NetUtils.RetrofitListener;
import com.seltatec.barter.R;
import com.seltatec.barter.ToolUtils.AppManager;
import com.seltatec.barter.ToolUtils.ButtonUtils;
import com.seltatec.barter.ToolUtils.ImageUtils;
import com.seltatec.barter.ToolUtils.NewSpaceItemDecoration;
import com.seltatec.barter.ToolUtils.RedBookPresenter;
import com.seltatec.barter.ToolUtils.StringUtils;
import com.seltatec.barter.ToolUtils.ToastUtil;
import com.seltatec.barter.adapter.InforConfirmOneAdapter;
import com.seltatec.barter.adapter.InforConfrimTwoAdapter;
import com.seltatec.barter.adapter.TimeListAdapter;
import com.seltatec.barter.adapter.UpdataImageAdapter;
import com.seltatec.barter.adapter.WeekListAdapter;
import com.seltatec.barter.base.BaseActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

/**
 * Acts as its own click, network and item-child listener, so every button, adapter cell and
 * request result comes back into this one class.
 */
public class InforConfirmAct extends BaseActivity implements View.OnClickListener, RetrofitListener, BaseQuickAdapter.OnItemChildClickListener{

    private TextView submit;
    //回收车列表数据
    private RecycleCarListBean recycleCarListBean;
    //排版过后的数据类型  展示在第一个RecycleView中的数据
    private RecycleCarShowBean recycleCarShowBean;
    //修改回收车数量的
    private SmsBean smsBean;
    //下单成功的
    private XiaDanBean xiaDanBean;
    //上传图片的
    private UpdateImageBean updateImageBean;
    //获取服务端时间的
    private TimeBean timeBean;
    //日期
    private TextView time;
    /**
     * 判断加减的标识
     * 0  初始化
     * 1  减
     * 2  加
     */
    private int cutandadd = 0;

    // 预估总价
    private double totleprice = 0;

    //预想物品总数量
    private int goodcount = 0;
    /**
     * Back button; closes this screen through AppManager.
     */
    private LinearLayout back;
    /**
     * Address row; opens the address list for a result with request code 1000.
     */
    private RelativeLayout choice_place;
    /**
     * Reassigned by InitGoodList and again by InitWeeklist; each RecyclerView keeps the instance
     * it was given, so the field only points at the last one built.
     */
    private LinearLayoutManager layoutManager;
    /**
     * Reassigned by InitTimelist (two columns) and then InitImageList (three columns); only the
     * last instance stays referenced here.
     */
    private GridLayoutManager gridLayoutManager;
    /**
     * Seven day entries, the server's day first, built once by InitWeeklist; a position in this
     * list is the day offset passed to visitDate.
     */
    private ArrayList<WeekListBean> weeklist = new ArrayList<>();
    /**
     * Adapter for the horizontal day strip; its cell clicks come back to onItemChildClick.
     */
    private WeekListAdapter weekListAdapter;
    //地址id
    private String adressid;

    // 地址列表获取的数据
    private AdressListBean adressListBean;
    /**
     * Address returned by the address picker; only its id, detail, contact name and phone are
     * read.
     */
    private AdressListBean.Result bean;
    /**
     * Reused for both the address picker request and the jump to BookSubmintAct after a successful
     * order.
     */
    private Intent intent;
    /**
     * Shows timelist in a two-column grid; RefreshData and RefreshDatatype are called with the
     * chosen slot or day position.
     */
    private TimeListAdapter timeListAdapter;
    //已存在的一级分类的位置
    private int index = -1;
    //被点击条目的位置
    private int cutandaddposition = -1;
    /**
     * Server time parsed in the TimeBean reply; null until then, so visitDate, InitWeeklist and
     * the time-slot click path all rely on that reply having been handled.
     */
    private Calendar calendar;
    //商品列表
    private ArrayList<RecycleCarShowBean.TypeCar> datalist = new ArrayList<>();

    /**
     * Adapter for the grouped goods list; it starts on the empty goodslist and is switched to
     * datalist when the cart reply arrives.
     */
    private InforConfirmOneAdapter inforConfirmOneAdapter;
    //被点击的二级adapter的引用
    private InforConfrimTwoAdapter inforConfrimTwoAdapter;
    //日期 年月日
    private int year,mouth,day,hour;

    //时间点数据列表
    private TimePeiZhiBean timePeiZhiBean;
    /**
     * Filled in reverse of the server's order; slots before hourindex are marked not clickable for
     * today.
     */
    private ArrayList<TimePeiZhiBean.Result> timelist = new ArrayList<>();

    //订单提交的地址
    private TextView place;
    //收件人手机号
    private TextView nameaddphone;

    //记录当前选择的上门时间index
    private int hourindex = -1;
    //记录订单日期星期index
    private int weekindex = 0;

    //预估物品种类数量
    private TextView goodscount;
    //预估总价
    private TextView goodsprice;
    //商品的RecycleView 2
    private RecyclerView goodsrecycleview;
    //日期的RecycleView 3
    private RecyclerView weekrecycleview;
    //时间的RecycleView 4
    private RecyclerView timerecycleview;
    //上传照片1
    private RecyclerView imagerecycleview;


    //商品集合
    private ArrayList<RecycleCarShowBean.TypeCar> goodslist = new ArrayList<>();
    //图片集合
    private ArrayList<String> imagelist = new ArrayList<>();

    //订单备注
    private EditText beizhu_edit;

    /**
     * Shows imagelist; an empty-string entry at the end stands for the add-photo cell.
     */
    private UpdataImageAdapter updataImageAdapter;
    //上传图片使用的索引
    private int fileindex = 0;
    //最后上传的图片地址集合
    private String images = "";
    /**
     * Visit time as "year-month-day slotText", shown in the time view and sent with the order;
     * null until the time-slot reply or a day/slot click sets it.
     */
    private String doortime;
    private boolean showimage = false;

    @Override
    public void onClick(View view) {
        // Each case works on one view id registered in initEventAndData.
        switch (view.getId()){
            // Each real photo is passed on with this activity as listener, and each
            // UpdateImageBean reply is counted in onSuccess; the order is only sent after the last
            // photo reply, so no order goes out without photos.
            case R.id.submit:
                //提交订单
                if (!ButtonUtils.isFastDoubleClick()){
                    //先上传图片  全部上传完成后再提交订单

                    for (int i = 0; i <realImageCount(); i++) {
                        // Picked photos are inserted at index 0 and the placeholder stays last, so
                        // looping to realImageCount skips it: ["a","b",""] gives count 2 and sends
                        // "a" and "b".
                        ImageUtils.ImagesPress(this, imagelist.get(i), 100, this);
                    }

                    // With no photos only a toast is shown and nothing is sent.
                    if (realImageCount() == 0) {
                        ToastUtil.show(InforConfirmAct.this, "请上传照片！~");
                    }
                }
                break;
            case R.id.choice_place:
                //选择地址
                if (!ButtonUtils.isFastDoubleClick()){
                    // The "type" extra tells AdressListAct it was opened from here; the chosen
                    // address comes back in onActivityResult.
                    intent = new Intent(
                            InforConfirmAct.this, AdressListAct.class
                    );
                    intent.putExtra("type","bookconfirm");
                    startActivityForResult(intent, 1000);
                }
                break;
            case R.id.back:
                //返回
                AppManager.getAppManager().finishActivity();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_inforconfirm;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1000:
                if (resultCode == RESULT_OK) {
                    // The picker returns the chosen address as a Serializable under "data";
                    // adressid is what the order request later sends.
                    bean = (AdressListBean.Result) data.getExtras().getSerializable("data");
                    adressid = bean.getId();
                    place.setText(bean.getAddrDetail());
                    try {
                        String namestr = bean.getContactsMobile();
                        // Keeps the first three and the eighth-onward characters: "13812345678"
                        // becomes "138****5678". A number shorter than seven characters makes
                        // substring throw, the catch swallows it and the contact line keeps its
                        // old text.
                        String endstr = namestr.substring(0, 3) + "****" + namestr.substring(7, namestr.length());
                        nameaddphone.setText(bean.getContactsName() + " " + endstr);
                    } catch (Exception es) {

                    }
                }
        }
    }

    @Override
    public void onSuccess(Object result) {
        // Address list reply: every entry with isDefault == 1 is applied in turn, so with several
        // defaults the last one wins, and with none the address fields stay empty and adressid
        // stays null.
        if (result instanceof AdressListBean){
            adressListBean = (AdressListBean) result;
            if (adressListBean.isSuccess()){
                if (adressListBean.getResult().size() != 0){
                    for (int i = 0; i <adressListBean.getResult().size() ; i++) {
                        if (adressListBean.getResult().get(i).getIsDefault()==1){
                            adressid = adressListBean.getResult().get(i).getId();
                            place.setText(adressListBean.getResult().get(i).getAddrDetail());
                            try {
                                String namestr = adressListBean.getResult().get(i).getContactsMobile();
                                // Same masking as for a picked address: "13812345678" becomes
                                // "138****5678", and a short number is left out silently.
                                String endstr = namestr.substring(0, 3) + "****" + namestr.substring(7, namestr.length());
                                nameaddphone.setText(adressListBean.getResult().get(i).getContactsName() + " " + endstr);
                            }catch(Exception es){

                            }
                        }
                    }
                }
            } else {
                ToastUtil.show(InforConfirmAct.this, adressListBean.getMessage());
            }
        }
        //上门时间点获取
        if (result instanceof TimePeiZhiBean){
            timePeiZhiBean = (TimePeiZhiBean) result;
            if (timePeiZhiBean.isSuccess()){
                timelist.clear();
                // Maps the server hour to the first slot still offered today: hour 13 gives index
                // 2, hour 21 gives index 6, anything up to 10 gives 0.
                if (hour<=10){
                    hourindex = 0;
                }else if (hour<=12){
                    hourindex = 1;
                }else if (hour<=14){
                    hourindex = 2;
                }else if (hour<=16){
                    hourindex = 3;
                }else if (hour<=18){
                    hourindex = 4;
                }else if (hour<=20){
                    hourindex = 5;
                }else if (hour>20){
                    hourindex = 6;
                }

                for (int i = 0; i < timePeiZhiBean.getResult().size(); i++) {
                    // Inserting each item at index 0 reverses the server order: [A, B, C] becomes
                    // [C, B, A].
                    timelist.add(0,timePeiZhiBean.getResult().get(i));
                }
                // Only slots before hourindex are forced unclickable; the rest keep the click flag
                // the server sent.
                for (int i = 0; i < timelist.size(); i++) {
                    if (i<hourindex){
                        timelist.get(i).setClick(false);
                    }
                }

                timeListAdapter.setNewData(timelist);
                timeListAdapter.RefreshData(hourindex);

                // Reads timelist.get(hourindex), so the reply needs at least hourindex + 1 slots.
                doortime = year +"-"+ mouth + "-" + day +" "+  timelist.get(hourindex).getItemText();
                time.setText(""+doortime);

            } else {
                ToastUtil.show(InforConfirmAct.this, timePeiZhiBean.getMessage());
            }
        }
        // Cart reply: groups checked items (getChecked() == 1) by their first-level name into
        // datalist, then totals price and quantity.
        if (result instanceof RecycleCarListBean){
            recycleCarListBean = (RecycleCarListBean) result;
            if (recycleCarListBean.isSuccess()){
                datalist.clear();
                if (recycleCarListBean.getResult().size()>0){

                    // typeCars stays null until the first checked item creates the first group.
                    recycleCarShowBean  = new RecycleCarShowBean();
                    for (int i = 0; i < recycleCarListBean.getResult().size(); i++) {
                        if (recycleCarShowBean.getTypeCars() == null){
                            if (recycleCarListBean.getResult().get(i).getChecked() == 1){
                                ArrayList<RecycleCarShowBean.TypeCar> newlist= new ArrayList<>();
                                RecycleCarShowBean.TypeCar bean = new RecycleCarShowBean.TypeCar();
                                bean.setName(recycleCarListBean.getResult().get(i).getStairName());
                                ArrayList<RecycleCarListBean.Result> resultsbean = new ArrayList<>();
                                resultsbean.add(recycleCarListBean.getResult().get(i));
                                bean.setContent(resultsbean);
                                newlist.add(bean);
                                recycleCarShowBean.setTypeCars(newlist);
                            }
                        } else {
                              //如果有内容进来了 后续的就是判断了
                            //1 先判断有没有
                            for (int j = 0; j < recycleCarShowBean.getTypeCars().size(); j++) {
                               if (recycleCarListBean.getResult().get(i).getChecked() == 1){
                                    if (recycleCarShowBean.getTypeCars().get(j).getName().equals(recycleCarListBean.getResult().get(i).getStairName())){
                                        index = j;
                                    }
                               }
                            }
                             //2 如果有就判断在哪里
                            if (index != -1){
                                //如果已有该一级分类 则 把二级数据内容加进去
                                if (recycleCarListBean.getResult().get(i).getChecked() == 1){
                                    recycleCarShowBean.getTypeCars().get(index).getContent().add(recycleCarListBean.getResult().get(i));
                                }

                                // Reset so the next item starts its search fresh.
                                index = -1;
                            } else {
                              //2 如果没有  创建一级数据 添加二级数据内容 并添加到列表中
                                if (recycleCarListBean.getResult().get(i).getChecked() == 1){
                                    RecycleCarShowBean.TypeCar bean = new RecycleCarShowBean.TypeCar();
                                    bean.setName(recycleCarListBean.getResult().get(i).getStairName());
                                    ArrayList<RecycleCarListBean.Result> resultsbean = new ArrayList<>();
                                    resultsbean.add(recycleCarListBean.getResult().get(i));
                                    bean.setContent(resultsbean);
                                    recycleCarShowBean.getTypeCars().add(bean);
                                }
                            }
                        }
                    }

                    // typeCars is still null when nothing is checked, and datalist then stays
                    // empty.
                    if (recycleCarShowBean.getTypeCars() != null) {
                        datalist.addAll(recycleCarShowBean.getTypeCars());
                    }
                    // Swaps the adapter from the initial goodslist to the freshly filled datalist.
                    inforConfirmOneAdapter.setNewData(datalist);
                    // 计算总价
                    for (int i = 0; i < recycleCarListBean.getResult().size(); i++) {
                        if (recycleCarListBean.getResult().get(i).getChecked()==1) {
                            double unitPrice = Double.parseDouble(recycleCarListBean.getResult().get(i).getUnitPrice());
                            double quantity = Double.parseDouble(recycleCarListBean.getResult().get(i).getQuantity() + "");
                            StringUtils.mul(Double.parseDouble(recycleCarListBean.getResult().get(i).getUnitPrice()), Double.parseDouble(recycleCarListBean.getResult().get(i).getQuantity() + ""));
                            totleprice = StringUtils.add(totleprice, StringUtils.mul(Double.parseDouble(recycleCarListBean.getResult().get(i).getUnitPrice()), Double.parseDouble(recycleCarListBean.getResult().get(i).getQuantity() + "")));
                        }
                    }
                    goodsprice.setText("" + totleprice);
                    // goodcount adds up quantities, not item kinds: quantities 4 and 3 give 7.
                    for (int i = 0; i < recycleCarListBean.getResult().size(); i++) {
                        if (recycleCarListBean.getResult().get(i).getChecked()==1) {
                            goodcount += recycleCarListBean.getResult().get(i).getQuantity();
                        }
                    }
                    goodscount.setText(goodcount  + "样物品，预估总价：");
                }
            } else {
                ToastUtil.show(InforConfirmAct.this, recycleCarListBean.getMessage());
            }
        }
        // Reply to a quantity change: ParrentPosition of the stored second-level adapter picks the
        // group and cutandaddposition the item inside it. Nothing local changes unless the server
        // reports success.
        if (result instanceof SmsBean) {
            smsBean = (SmsBean) result;
            if (smsBean.isSuccess()) {
                // Minus: one fewer item, and totleprice drops by one unit price, e.g. 13.0 - 2.5 =
                // 10.5.
                if (cutandadd == 1) {
                    goodcount -= 1;
                    recycleCarShowBean.getTypeCars().get(inforConfrimTwoAdapter.ParrentPosition).getContent().get(cutandaddposition).setQuantity(recycleCarShowBean.getTypeCars().get(inforConfrimTwoAdapter.ParrentPosition).getContent().get(cutandaddposition).getQuantity() - 1);
                    inforConfrimTwoAdapter.RefreshCountData();
                    totleprice = StringUtils.sub(totleprice, Double.parseDouble(recycleCarShowBean.getTypeCars().get(inforConfrimTwoAdapter.ParrentPosition).getContent().get(cutandaddposition).getUnitPrice()));
                }
                // Plus: one more item, and totleprice rises by one unit price, e.g. 13.0 + 2.5 =
                // 15.5.
                if (cutandadd == 2) {
                    goodcount += 1;
                    recycleCarShowBean.getTypeCars().get(inforConfrimTwoAdapter.ParrentPosition).getContent().get(cutandaddposition).setQuantity(recycleCarShowBean.getTypeCars().get(inforConfrimTwoAdapter.ParrentPosition).getContent().get(cutandaddposition).getQuantity() + 1);
                    inforConfrimTwoAdapter.RefreshCountData();
                    totleprice = StringUtils.add(totleprice, Double.parseDouble(recycleCarShowBean.getTypeCars().get(inforConfrimTwoAdapter.ParrentPosition).getContent().get(cutandaddposition).getUnitPrice()));
                }
                // Cleared so a later SmsBean reply with no new tap makes no change to the counts.
                cutandadd = 0;
                goodsprice.setText("" + totleprice);
                goodscount.setText(goodcount  + "样物品，预估总价：");
            }
        }

        // Upload reply: replies are counted, not matched to particular photos, and each success
        // appends its id and a comma.
        if (result instanceof UpdateImageBean) {
            updateImageBean = (UpdateImageBean) result;
            if (updateImageBean.isSuccess()) {
                fileindex += 1;
                    images += updateImageBean.getResult().getId() + ",";
                // When every photo has replied the trailing comma is cut ("11,12," becomes
                // "11,12") and the order is sent with the remark, ids, visit time and address id.
                if (fileindex == realImageCount()) {
                    images = images.substring(0, images.length() - 1);
                    //执行提交订单
                    NetWorkUtil.XiaDan(InforConfirmAct.this, beizhu_edit.getText().toString(), images, doortime + "", adressid, InforConfirmAct.this);
                }
            } else {
                // A failed upload clears the collected ids and count so the next submit starts a
                // fresh batch.
                images =  "";
                fileindex = 0;
                ToastUtil.show(InforConfirmAct.this, updateImageBean.getMessage());
            }
        }

        // Order reply: success opens the result screen and then closes every activity registered
        // with AppManager.
        if (result instanceof XiaDanBean) {
            xiaDanBean = (XiaDanBean) result;
            if (xiaDanBean.isSuccess()) {
                intent = new Intent(
                        InforConfirmAct.this, BookSubmintAct.class
                );
                startActivity(intent);
                AppManager.getAppManager().finishAllActivity();
            } else {
                // On failure the upload state is cleared, so a retry uploads all photos again.
                images =  "";
                fileindex = 0;
                ToastUtil.show(InforConfirmAct.this, xiaDanBean.getMessage());
            }
        }
        // Server time reply, expected as "yyyy-MM-dd HH:mm:ss"; Calendar months count from zero,
        // hence the + 1 for mouth.
        if (result instanceof TimeBean) {
            timeBean = (TimeBean) result;
            if (timeBean.isSuccess()) {
                try {
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    calendar = Calendar.getInstance();
                    calendar.setTime(format.parse(timeBean.getResult()));
                    year = calendar.get(Calendar.YEAR);
                    mouth = calendar.get(Calendar.MONTH) + 1;
                    day = calendar.get(Calendar.DAY_OF_MONTH);
                    hour = calendar.get(Calendar.HOUR_OF_DAY);
                    // Slots are requested only after hour is known, and the week strip is built
                    // only after calendar is set.
                    NetWorkUtil.GetTimePeizhi(InforConfirmAct.this, InforConfirmAct.this);
                    InitWeeklist();
                } catch (ParseException e) {
                    // On a parse failure only the stack trace is printed; calendar stays unset and
                    // neither the slots nor the week strip are built.
                    e.printStackTrace();
                }
            } else {
                ToastUtil.show(InforConfirmAct.this, timeBean.getMessage());
            }
        }
    }

    @Override
    public void closeRefresh() {

    }

    /**
     * Any failed request clears the upload ids and count, so a batch cut off midway is not
     * half-counted on the next submit.
     */
    @Override
    public void onError(String error) {
        Toast.makeText(this,error, Toast.LENGTH_SHORT).show();
        images =  "";
        fileindex = 0;
    }

    /**
     * Must call InitTimelist, InitGoodList and InitImageList before their replies are handled,
     * since the TimeBean, cart and upload branches use those adapters and views.
     */
    @Override
    protected void initEventAndData() {
        //获取服务端时间
        NetWorkUtil.GetServerTime(this,this);
        // Registration lets the AppManager calls in onClick and the order branch close this
        // screen.
        AppManager.getAppManager().addActivity(this);
        submit = (TextView) findViewById(R.id.submit);
        submit.setOnClickListener(this);
        beizhu_edit = (EditText) findViewById(R.id.beizhu_edit);
        goodscount = (TextView) findViewById(R.id.goodscount);
        goodsprice = (TextView) findViewById(R.id.goodsprice);
        time =  (TextView) findViewById(R.id.time);
        place = (TextView) findViewById(R.id.place);
        nameaddphone = (TextView) findViewById(R.id.nameaddphone);
        choice_place = (RelativeLayout)findViewById(R.id.choice_place);
        choice_place.setOnClickListener(this);
        back=(LinearLayout)findViewById(R.id.back);
        back.setOnClickListener(this);

        // Creates timeListAdapter, which the slot reply fills.
        InitTimelist();

        InitGoodList();

        InitImageList();

        //加载地址列表 显示默认地址
        NetWorkUtil.GetDressList(InforConfirmAct.this,InforConfirmAct.this);
        //加载回收车列表
        NetWorkUtil.GetCycleCarList(InforConfirmAct.this,InforConfirmAct.this);

    }


    //已选图片数量（不含末尾的添加占位）
    private int realImageCount() {
        // Only the trailing "" placeholder is excluded: ["a", ""] gives 1, and six photos with no
        // placeholder give 6.
        return imagelist.contains("") ? imagelist.size() - 1 : imagelist.size();
    }

    //服务端日期往后偏移指定天数的 年-月-日
    private String visitDate(int offset) {
        // Works on a clone so the shared calendar keeps the server day; Calendar.add rolls the
        // month and year over, so the 30th of a 31-day month plus 3 gives the 2nd of the next
        // month.
        Calendar c = (Calendar) calendar.clone();
        c.add(Calendar.DATE, offset);
        return c.get(Calendar.YEAR) + "-" + (c.get(Calendar.MONTH) + 1) + "-" + c.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Builds seven entries (the server day plus six more), each with a day-of-month number and a
     * weekday label, then sets up the horizontal list.
     */
    private void InitWeeklist() {
        String week1 = "";
        for (int i = 0; i < 7; i++) {
            WeekListBean bean = new WeekListBean();
            if (i==0){
                bean.setData(calendar.get(Calendar.DAY_OF_MONTH));
                // Calendar.DAY_OF_WEEK runs 1 for Sunday to 7 for Saturday; each value maps to one
                // weekday label.
                week1 =   String.valueOf(calendar.get(Calendar.DAY_OF_WEEK));
                if ("1".equals(week1)) {week1="天";}
                else if ("2".equals(week1)) {week1="一";}
                else if ("3".equals(week1)){week1="二";}
                else if ("4".equals(week1)){week1="三";}
                else if ("5".equals(week1)){week1="四";}
                else if ("6".equals(week1)){week1="五";}
                else if ("7".equals(week1)){week1="六";}
                bean.setWeek(week1);
                weeklist.add(bean);
            }else {
                // For later days, i is added to the day of month and the month length is
                // subtracted once it is passed: 31 for the months listed here, February's real
                // length, 30 otherwise. Example: the 29th of a 30-day month with i = 3 gives 32 -
                // 30 = 2.
                if (calendar.get(Calendar.MONTH)+1 == 1 ||calendar.get(Calendar.MONTH)+1 == 3 ||calendar.get(Calendar.MONTH)+1 == 5||calendar.get(Calendar.MONTH)+1 == 7||calendar.get(Calendar.MONTH)+1 == 8||calendar.get(Calendar.MONTH)+1 == 10||calendar.get(Calendar.MONTH)+1 == 12 ){
                    if (calendar.get(Calendar.DAY_OF_MONTH) + i > 31 ){
                        bean.setData((calendar.get(Calendar.DAY_OF_MONTH) + i) - 31);
                    }else{
                        bean.setData(calendar.get(Calendar.DAY_OF_MONTH) + i);
                    }
                }else  if (calendar.get(Calendar.MONTH)+1 == 2 ){
                    //二月的最后一天
                    Calendar ca = Calendar.getInstance();
                    // Calendar month 2 is March; one day before its first gives the last day of
                    // February (28 or 29) in the server's year.
                    ca.set(year,2,1);
                    ca.add(Calendar.DATE,-1);
                    if (calendar.get(Calendar.DAY_OF_MONTH) + i > ca.get(Calendar.DATE) ){
                        bean.setData((calendar.get(Calendar.DAY_OF_MONTH) + i) - ca.get(Calendar.DATE));
                    }else{
                        bean.setData(calendar.get(Calendar.DAY_OF_MONTH) + i);
                    }
                }else {
                    if (calendar.get(Calendar.DAY_OF_MONTH) + i > 30 ){
                        bean.setData((calendar.get(Calendar.DAY_OF_MONTH) + i) - 30);
                    }else{
                        bean.setData(calendar.get(Calendar.DAY_OF_MONTH) + i);
                    }
                }
                // DAY_OF_WEEK + i reaches at most 7 + 6 = 13, and the chain wraps it back onto the
                // week: Friday (6) + 3 = 9 gets Monday's label.
                week1 =   String.valueOf(calendar.get(Calendar.DAY_OF_WEEK) + i);
                if ("1".equals(week1)) {week1="天";}
                else if ("2".equals(week1)) {week1="一";}
                else if ("3".equals(week1)){week1="二";}
                else if ("4".equals(week1)){week1="三";}
                else if ("5".equals(week1)){week1="四";}
                else if ("6".equals(week1)){week1="五";}
                else if ("7".equals(week1)){week1="六";}
                else if ("8".equals(week1)){week1="日";}
                else if ("9".equals(week1)){week1="一";}
                else if ("10".equals(week1)){week1="二";}
                else if ("11".equals(week1)){week1="三";}
                else if ("12".equals(week1)){week1="四";}
                else if ("13".equals(week1)){week1="五";}
                else if ("14".equals(week1)){week1="六";}
                else if ("15".equals(week1)){week1="日";}
                bean.setWeek(week1);
                weeklist.add(bean);
            }
        }

        // Built only after weeklist is filled, so the adapter starts with all seven days.
        weekrecycleview = (RecyclerView) findViewById(R.id.weekrecycleview);
        weekrecycleview.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        weekrecycleview.setLayoutManager(layoutManager);
        weekrecycleview.addItemDecoration(new NewSpaceItemDecoration(getResources().getDimensionPixelSize(R.dimen.qb_px_8), getResources().getDimensionPixelSize(R.dimen.qb_px_0)));
        weekListAdapter = new WeekListAdapter();
        weekListAdapter.setNewData(weeklist);
        weekrecycleview.setAdapter(weekListAdapter);
        weekListAdapter.setOnItemChildClickListener(this);
    }


    /**
     * Binds the adapter to timelist, which the slot reply clears and refills in place.
     */
    private void InitTimelist() {
        timerecycleview = (RecyclerView) findViewById(R.id.timerecycleview);
        timerecycleview.setHasFixedSize(true);
        gridLayoutManager  = new GridLayoutManager(this, 2);
        gridLayoutManager.setSmoothScrollbarEnabled(true);
        gridLayoutManager.setAutoMeasureEnabled(true);
        gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        timerecycleview.setLayoutManager(gridLayoutManager);
        timerecycleview.addItemDecoration(new NewSpaceItemDecoration(getResources().getDimensionPixelSize(R.dimen.qb_px_0), getResources().getDimensionPixelSize(R.dimen.qb_px_12)));
        timeListAdapter = new TimeListAdapter();
        timeListAdapter.setNewData(timelist);
        timerecycleview.setAdapter(timeListAdapter);
        timeListAdapter.setOnItemChildClickListener(this);
    }


    /**
     * The adapter's data is later replaced with datalist by the cart reply.
     */
    private void InitGoodList() {
        goodsrecycleview = (RecyclerView) findViewById(R.id.goodsrecycleview);
        goodsrecycleview.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        goodsrecycleview.setLayoutManager(layoutManager);
        goodsrecycleview.addItemDecoration(new NewSpaceItemDecoration(0, getResources().getDimensionPixelSize(R.dimen.qb_px_0)));
        inforConfirmOneAdapter = new InforConfirmOneAdapter();
        inforConfirmOneAdapter.setNewData(goodslist);
        // Clicks from the nested InforConfrimTwoAdapter instances come back to onItemChildClick
        // here.
        inforConfirmOneAdapter.listener = this;
        goodsrecycleview.setAdapter(inforConfirmOneAdapter);
        inforConfirmOneAdapter.setOnItemChildClickListener(this);
    }


    /**
     * Seeds the single "" entry that stands for the add-photo cell; realImageCount and the delete
     * branch rely on it staying last.
     */
    private void InitImageList() {
        for (int i = 0; i <1; i++) {
            imagelist.add("");
        }
        imagerecycleview = (RecyclerView) findViewById(R.id.imagerecycleview);
        imagerecycleview.setHasFixedSize(true);
        gridLayoutManager  = new GridLayoutManager(this, 3);
        gridLayoutManager.setSmoothScrollbarEnabled(true);
        gridLayoutManager.setAutoMeasureEnabled(true);
        gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        imagerecycleview.setLayoutManager(gridLayoutManager);
        imagerecycleview.addItemDecoration(new NewSpaceItemDecoration(getResources().getDimensionPixelSize(R.dimen.qb_px_10), getResources().getDimensionPixelSize(R.dimen.qb_px_12)));
        updataImageAdapter = new UpdataImageAdapter();
        updataImageAdapter.setNewData(imagelist);
        imagerecycleview.setAdapter(updataImageAdapter);
        updataImageAdapter.setOnItemChildClickListener(this);
    }

    /**
     * Branches on which adapter raised the click; more than one branch can run only if an adapter
     * matches several types.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (adapter instanceof WeekListAdapter) {
            switch (view.getId()) {
                case R.id.content_L:
                    // weekindex keeps the chosen day offset for later slot taps, and day takes
                    // that entry's day number.
                    weekindex = position;
                    day  = weeklist.get(position).getData();
                    // Today keeps the first still-open slot hourindex; any other day falls back to
                    // the first slot, with the date built by visitDate so month rollover is
                    // handled.
                    if(position==0){
                        doortime =  year +"-"+ mouth + "-" + day +" "+  timelist.get(hourindex).getItemText();
                        timeListAdapter.RefreshDatatype(hourindex);
                        timeListAdapter.RefreshData(hourindex);
                    } else {

                        doortime =  visitDate(position) + " " + timelist.get(0).getItemText();

                        timeListAdapter.RefreshDatatype(position);
                        timeListAdapter.RefreshData(0);
                    }
                    timeListAdapter.RefreshDatatype(position);
                    weekListAdapter.RefreshData(position);
                    time.setText(""+doortime);
                    break;
            }

        }
        if (adapter instanceof TimeListAdapter){
            switch (view.getId()) {
                case R.id.content_L:
                    // For today only slots still marked clickable are taken; tapping a blocked
                    // slot leaves doortime as it was, though the time text is set again.
                    if (weekindex == 0){
                        if (timelist.get(position).isClick()) {
                            timeListAdapter.RefreshData(position);
                            if (calendar.get(Calendar.DAY_OF_MONTH) + weekindex > 31){
                                doortime =  year +"-"+ (mouth+1) + "-" + day +" "+  timelist.get(position).getItemText();
                            } else {
                                doortime =  year +"-"+ mouth + "-" + day +" "+  timelist.get(position).getItemText();
                            }
                        }
                    } else {
                        // For other days every slot can be chosen and the date comes from
                        // visitDate(weekindex).
                        timeListAdapter.RefreshData(position);
                        doortime =  visitDate(weekindex) +" "+  timelist.get(position).getItemText();
                    }
                    time.setText("" + doortime);
                    break;
            }
        }
        // Keeps this adapter so the SmsBean reply can find the group through its ParrentPosition.
        if (adapter instanceof InforConfrimTwoAdapter) {
            inforConfrimTwoAdapter = (InforConfrimTwoAdapter) adapter;
            switch (view.getId()) {
                case R.id.cut:
                    // A quantity of 1 cannot go to 0 and the tap does nothing; otherwise the new
                    // value is sent, e.g. quantity 3 sends "2".
                    if (recycleCarShowBean.getTypeCars().get(inforConfrimTwoAdapter.ParrentPosition).getContent().get(position).getQuantity() - 1 == 0) {
                    } else {
                        cutandadd = 1;
                        cutandaddposition = position;
                        NetWorkUtil.UpdateCycleCarList(
                                this,
                                recycleCarShowBean.getTypeCars().get(inforConfrimTwoAdapter.ParrentPosition).getContent().get(position).getId(),
                                recycleCarShowBean.getTypeCars().get(inforConfrimTwoAdapter.ParrentPosition).getContent().get(position).getQuantity() -1 +""
                                ,InforConfirmAct.this
                        );
                    }
                    break;
                case R.id.add:
                    // Direction and position are stored before the request so the reply knows
                    // which item to change.
                    cutandadd = 2;
                    cutandaddposition = position;
                    NetWorkUtil.UpdateCycleCarList(
                            this,
                            recycleCarShowBean.getTypeCars().get(inforConfrimTwoAdapter.ParrentPosition).getContent().get(position).getId(),
                            recycleCarShowBean.getTypeCars().get(inforConfrimTwoAdapter.ParrentPosition).getContent().get(position).getQuantity()+1+""
                            ,InforConfirmAct.this
                    );
                    break;
            }
        }

        if(adapter instanceof UpdataImageAdapter)
        {
            switch (view.getId()){
                //新建图片
                case R.id.content_R:
                    /**
                     * 判断是不是最后一张
                     * 还是中间任意一张
                     */
                    if (position == imagelist.size() - 1){
                        ImagePicker.withMulti(new RedBookPresenter())//指定presenter
                                .setMaxCount(1)//最多选1张
                                .setColumnCount(4)//4列
                                .setOriginal(false)//是否开启原图功能
                                .mimeTypes(MimeType.JPEG)//设置选取文件的类型
                                .setSelectMode(0)//单选
                                .setDefaultOriginal(false)//默认原图
                                .setPreviewVideo(false)//视频预览
                                .showCamera(true)//是否显示拍照
                                .showCameraOnlyInAllMediaSet(true)//仅在all媒体集中显示拍照
                                .setPreview(false)//关闭预览功能
                                .setVideoSinglePick(false)//设置单选视频
                                .setSinglePickWithAutoComplete(false)//设置单选自动完成模式
                                .setSinglePickImageOrVideoType(true)//单选模式下 是否开启图片或者视频的单独选取
                                .setSingleCropCutNeedTop(false)//是否设置裁剪框在上方
                                .setSinglePickImageOrVideoType(true)//设置单选模式下是独立的图片 视频模式
                                .pick(this, new OnImagePickCompleteListener2() {
                                    @Override
                                    public void onImagePickComplete(ArrayList<ImageItem> items) {
                                        for (int i = 0; i < items.size(); i++) {
                                            // New paths go to the front, keeping the placeholder
                                            // last. Past six entries the one at index 6 is
                                            // dropped: five photos plus the placeholder plus a new
                                            // photo give seven, so the placeholder is removed and
                                            // the add cell disappears.
                                            imagelist.add(0,items.get(i).path);
                                        }
                                        if (imagelist.size()> 6) {
                                            imagelist.remove(6);
                                        }
                                        updataImageAdapter.setNewData(imagelist);
                                    }
                                    @Override
                                    public void onPickFailed(PickerError error) {

                                    }
                                });
                    } else {
                        //替换原图
                        ImagePicker.withMulti(new RedBookPresenter())//指定presenter
                                .setMaxCount(1)//最多选1张
                                .setColumnCount(4)//4列
                                .setOriginal(false)//是否开启原图功能
                                .mimeTypes(MimeType.JPEG)//设置选取文件的类型
                                .setSelectMode(0)//单选
                                .setDefaultOriginal(false)//默认原图
                                .setPreviewVideo(false)//视频预览
                                .showCamera(true)//是否显示拍照
                                .showCameraOnlyInAllMediaSet(true)//仅在all媒体集中显示拍照
                                .setPreview(false)//关闭预览功能
                                .setVideoSinglePick(false)//设置单选视频
                                .setSinglePickWithAutoComplete(false)//设置单选自动完成模式
                                .setSinglePickImageOrVideoType(true)//单选模式下 是否开启图片或者视频的单独选取
                                .setSingleCropCutNeedTop(false)//是否设置裁剪框在上方
                                .setSinglePickImageOrVideoType(true)//设置单选模式下是独立的图片 视频模式
                                .pick(this, new OnImagePickCompleteListener2() {
                                    @Override
                                    public void onImagePickComplete(ArrayList<ImageItem> items) {
                                        // Only the first picked item is used, matching the
                                        // single-pick setup.
                                        imagelist.set(position,items.get(0).path);
                                        updataImageAdapter.setNewData(imagelist);
                                    }

                                    @Override
                                    public void onPickFailed(PickerError error) {

                                    }
                                });
                    }

                    break;
                case R.id.delete:
                    // After removing, five entries with a photo last mean the list was full, so
                    // the placeholder is added back: six photos minus one gives five photos plus
                    // "".
                    imagelist.remove(position);
                    if (imagelist.size() == 5){
                       if ( !imagelist.get(imagelist.size()-1).equals("")){
                           imagelist.add("");
                       }
                    }
                    updataImageAdapter.setNewData(imagelist);
                    break;
            }
        }
    }
}
