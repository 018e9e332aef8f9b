/*
 * Shows a merchant's collection records for one year-month, with opening and current totals.
 * initEventAndData loads the session, fills the picker lists, binds the RecyclerView to an adapter
 * that shares datalist, and requests the current month. The month picker dialog rewrites mYear,
 * mMonth and the time label, then requests again. Each reply lands in onSuccess, which replaces
 * datalist, updates both totals and shows or hides the empty image. The time label's text is the
 * query value, so its "YYYY-MM" format is what the server receives.
 */
package com.seltatec.barter.Activitys.MerChartworkbanchs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.seltatec.barter.Beans.MyShoukuanBean;
import com.seltatec.barter.Beans.UserSession;
import com.seltatec.barter.NetUtils.NetWorkUtil;
import com.seltatec.barter.NetUtils.RetrofitListener;
import com.seltatec.barter.R;
import com.seltatec.barter.ToolUtils.AppManager;
import com.seltatec.barter.ToolUtils.ButtonUtils;
import com.seltatec.barter.ToolUtils.NewSpaceItemDecoration;
import com.seltatec.barter.ToolUtils.SharedPreferencesUtil;
import com.seltatec.barter.ToolUtils.ToastUtil;
import com.seltatec.barter.adapter.MerCharCollectionBillAdapter;
import com.seltatec.barter.base.BaseActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/*
* 收款记录界面
* */
public class MerCharCollectionBillAct extends BaseActivity implements View.OnClickListener, RetrofitListener {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_merchartcollectionbill;
    }
    private ImageView empty_image;
    /**
     * qichu and dangqian show the opening and current values from the last successful reply. time
     * holds the selected period and also serves as the query string.
     */
    private TextView qichu,dangqian,time;
    /**
     * mYear and mMonth keep the last chosen period, with the month from 1 to 12, and they set the
     * starting position of the picker wheels each time it opens.
     */
    private int mYear = 0;
    private int mMonth=0;
    private LinearLayout back;
    private UserSession userSession;
    private MyShoukuanBean myShoukuanBean;

    private MerCharCollectionBillAdapter merCharCollectionBillAdapter=null;
    private  LinearLayoutManager layoutManager;
    private RecyclerView recyclerView;
    /**
     * Month labels "1" to "12"; wheel index i maps to month i+1.
     */
    final List<String> mOptionsItems1 =new ArrayList<>();
    /**
     * Year labels from 1990 to 2049; wheel index i maps to year 1990+i.
     */
    final List<String> mOptionsItems =new ArrayList<>();
    /**
     * The same list instance is handed to the adapter and refilled in place on each reply.
     */
    private ArrayList<MyShoukuanBean.Result.list> datalist=new ArrayList<>();
    @Override
    protected void initEventAndData() {
        // The session must already be stored, because its merchant id is read for every request.
        userSession= (UserSession) SharedPreferencesUtil.getBean(MerCharCollectionBillAct.this,"userSession");
        AppManager.getAppManager().addActivity(this);
        empty_image=findViewById(R.id.empty_image);
        qichu=findViewById(R.id.qichu);
        dangqian=findViewById(R.id.dangqian);
        time=findViewById(R.id.time);
        time.setOnClickListener(this);
        back=findViewById(R.id.back);
        back.setOnClickListener(this);

        mYear = Calendar.getInstance().get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so adding 1 gives the 1-to-12 month used by the label and
        // the month wheel.
        mMonth=Calendar.getInstance().get(Calendar.MONTH) + 1;

        for(int i=1;i<13;i++)
        {
            mOptionsItems1.add(""+i);
        }
        for(int i=1990;i<2050;i++)
        {
            mOptionsItems.add(""+i);
        }

        recyclerView = findViewById(R.id.recycleview);
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration( new NewSpaceItemDecoration(0, getResources().getDimensionPixelSize(R.dimen.qb_px_10)));
        merCharCollectionBillAdapter=new MerCharCollectionBillAdapter();
        merCharCollectionBillAdapter.setNewData(datalist);
        recyclerView.setAdapter(merCharCollectionBillAdapter);
        // Pads single-digit months to two digits: month 3 gives "-03", and month 11 stays "-11".
        if(mMonth>9)
            time.setText(mYear+"-"+mMonth);
        else
            time.setText(mYear+"-0"+mMonth);
        // The first request uses the label just built, so the list opens on the current month.
        NetWorkUtil.GetMyshoukuan(MerCharCollectionBillAct.this,time.getText().toString(),userSession.getMerchantid(),this);
    }

    @Override
    public void closeRefresh() {

    }


    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.time:
                if(ButtonUtils.isFastDoubleClick()){
                    return;
                }
                ChoiceTime();
                break;
            case R.id.back:
                AppManager.getAppManager().finishActivity();
                break;
            default:
                break;
        }
    }


    @Override
    public void onSuccess(Object bean) {
        if (bean instanceof MyShoukuanBean){
            myShoukuanBean= (MyShoukuanBean) bean;
            if (myShoukuanBean.isSuccess()){
                datalist.clear();
                // Rows come from result.getList(). An empty list shows the empty image below
                // instead of rows.
                datalist.addAll(myShoukuanBean.getResult().getList());
                merCharCollectionBillAdapter.setNewData(datalist);
                qichu.setText("期初："+myShoukuanBean.getResult().getInitialValue());
                dangqian.setText("当前："+myShoukuanBean.getResult().getCurrentValue());
                if(datalist.size()==0)
                    empty_image.setVisibility(View.VISIBLE);
                else
                    empty_image.setVisibility(View.GONE);
            }else {
                ToastUtil.show(MerCharCollectionBillAct.this,myShoukuanBean.getMessage());
            }
        }
    }

    @Override
    public void onError(String error) {
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
    }

    /**
     * Opens a bottom sheet with a year wheel and a month wheel. Wheel choices go into local
     * one-element arrays and are written to the fields only when submit is tapped, so closing the
     * dialog discards them.
     */
    private void  ChoiceTime(){
        // One-element arrays let the anonymous listeners change the selection, since captured
        // locals must be effectively final.
        final String[] SelectmText={mMonth+""};
        final String[] SelectyText={mYear+""};
        final Dialog dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        View contentView = LayoutInflater.from(this).inflate(R.layout.yigood_time_dialog, null);
        dialog.setContentView(contentView);
        TextView colse = (TextView) contentView.findViewById(R.id.colse);
        colse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        TextView submit = (TextView) contentView.findViewById(R.id.submit);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // Stores the chosen period so the next opening of the dialog starts from it.
                mYear=Integer.parseInt(SelectyText[0]);
                mMonth=Integer.parseInt(SelectmText[0]);
                // Uses the same padding as at startup: choosing month 7 gives a label ending
                // "-07".
                if (Integer.parseInt(SelectmText[0])>9)
                    time.setText(SelectyText[0]+"-"+SelectmText[0]);
                else
                    time.setText(SelectyText[0]+"-0"+SelectmText[0]);
                NetWorkUtil.GetMyshoukuan(MerCharCollectionBillAct.this,time.getText().toString(),userSession.getMerchantid(),MerCharCollectionBillAct.this);
            }
        });
        WheelView wvDevices= (WheelView) contentView.findViewById(R.id.wheelview);
        wvDevices.setCyclic(false);
        // The wheel index is the year's offset from 1990; for example, 1990 is index 0 and 1995 is
        // index 5.
        wvDevices.setCurrentItem(mYear-1990);//初始化时显示的数据
        wvDevices.setAdapter(new ArrayWheelAdapter<String>(mOptionsItems));
        wvDevices.setOnItemSelectedListener(new OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(int index)
            {
                SelectyText[0]= mOptionsItems.get(index);
            }
        });

        WheelView wvDevices1= (WheelView) contentView.findViewById(R.id.wheelview1);
        wvDevices1.setCyclic(false);
        // Months are stored from 1 but wheel indices start at 0, so month 1 is index 0.
        wvDevices1.setCurrentItem(mMonth-1);//初始化时显示的数据
        wvDevices1.setAdapter(new ArrayWheelAdapter<String>(mOptionsItems1));
        wvDevices1.setOnItemSelectedListener(new OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(int index)
            {
                SelectmText[0]= mOptionsItems1.get(index);
            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

            @Override
            public void onDismiss(DialogInterface arg0) {
            }
        });
        Window mW = dialog.getWindow();
        mW.setGravity(Gravity.BOTTOM);
        // With both cancel paths turned off, the dialog closes only through the close or submit
        // views.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        //获取对话框当前的参数值
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
        //宽度充满屏幕
        p.width = getWindowManager().getDefaultDisplay().getWidth();
        dialog.getWindow().setAttributes(p);
        mW.setAttributes(p);
        dialog.show();
    }
}
