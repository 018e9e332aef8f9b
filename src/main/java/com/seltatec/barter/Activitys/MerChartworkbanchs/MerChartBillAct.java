/*
 * Shows a merchant's points settlement bills for one year. initEventAndData loads the session,
 * builds the year list, binds the RecyclerView to an adapter that shares datalist, and requests
 * the current year. The year picker dialog updates mYear and the label, then requests again.
 * onSuccess replaces datalist with the reply's result list and shows the empty image when there
 * are no rows; a failed reply shows the server message in a toast.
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
import com.seltatec.barter.Beans.JIfenjiesuanBean;
import com.seltatec.barter.Beans.UserSession;
import com.seltatec.barter.NetUtils.NetWorkUtil;
import com.seltatec.barter.NetUtils.RetrofitListener;
import com.seltatec.barter.R;
import com.seltatec.barter.ToolUtils.AppManager;
import com.seltatec.barter.ToolUtils.ButtonUtils;
import com.seltatec.barter.ToolUtils.NewSpaceItemDecoration;
import com.seltatec.barter.ToolUtils.SharedPreferencesUtil;
import com.seltatec.barter.ToolUtils.ToastUtil;
import com.seltatec.barter.adapter.MerCharBillAdapter;
import com.seltatec.barter.base.BaseActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/*
* 积分结算账单界面
* */
public class MerChartBillAct extends BaseActivity implements View.OnClickListener, RetrofitListener {
    private LinearLayout back;
    private ImageView empty_image;
    private TextView time;
    private UserSession userSession;
    private JIfenjiesuanBean jIfenjiesuanBean;
     private  LinearLayoutManager layoutManager;
    private RecyclerView recyclerView;
    private MerCharBillAdapter merCharBillAdapter=null;
    /**
     * Year labels from 1990 to 2049; wheel index i is year 1990+i.
     */
    final List<String> mOptionsItems =new ArrayList<>();
    /**
     * Shared with the adapter and refilled in place on each successful reply.
     */
    private ArrayList<JIfenjiesuanBean.Result> datalist=new ArrayList<>();
    /**
     * The last chosen year. It sets the starting position of the year wheel.
     */
    private int mYear = 0;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_merchartbill;
    }

    @Override
    protected void initEventAndData() {
        // The stored session must exist, because its merchant id goes into every bill request.
        userSession= (UserSession) SharedPreferencesUtil.getBean(MerChartBillAct.this,"userSession");
        AppManager.getAppManager().addActivity(this);
        empty_image=findViewById(R.id.empty_image);
        time=findViewById(R.id.time);
        time.setOnClickListener(this);
        back=findViewById(R.id.back);
        back.setOnClickListener(this);

        mYear = Calendar.getInstance().get(Calendar.YEAR);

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
        merCharBillAdapter=new MerCharBillAdapter();
        merCharBillAdapter.setNewData(datalist);
        recyclerView.setAdapter(merCharBillAdapter);
        // The label holds only the year, and its text is sent as the period, so each request
        // covers a whole year.
        time.setText(mYear+"");
        // The argument order here is merchant id first, then period.
        NetWorkUtil.Getjifenjiezhangdan(MerChartBillAct.this,userSession.getMerchantid(),time.getText().toString(),this);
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
        // Replies of any other type are ignored and leave the screen unchanged.
        if (bean instanceof JIfenjiesuanBean){
            jIfenjiesuanBean= (JIfenjiesuanBean) bean;
            if (jIfenjiesuanBean.isSuccess()){
                datalist.clear();
                // getResult() itself is the row list, with no separate totals.
                datalist.addAll(jIfenjiesuanBean.getResult());
                merCharBillAdapter.setNewData(datalist);
                if(datalist.size()==0)
                    empty_image.setVisibility(View.VISIBLE);
                else
                    empty_image.setVisibility(View.GONE);
            }else {
                ToastUtil.show(MerChartBillAct.this,jIfenjiesuanBean.getMessage());
            }
        }
    }

    @Override
    public void onError(String error) {
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
    }

    /**
     * Reuses the year-and-month dialog layout but shows only the year wheel. The choice is kept in
     * a local one-element array and written to mYear only on submit, so closing the dialog leaves
     * the current year unchanged.
     */
    private void  ChoiceTime(){
        // A one-element array lets the wheel listener change the selection from inside an
        // anonymous class.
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
                // Saves the year so that reopening the dialog starts on it, then refreshes the
                // label and sends the request.
                mYear=Integer.parseInt(SelectyText[0]);
                time.setText(SelectyText[0]);
                NetWorkUtil.Getjifenjiezhangdan(MerChartBillAct.this,userSession.getMerchantid(),time.getText().toString(),MerChartBillAct.this);
            }
        });
        WheelView wvDevices= (WheelView) contentView.findViewById(R.id.wheelview);
        wvDevices.setCyclic(false);
        // The index is the offset from 1990; for example, 1990 is index 0 and 2000 is index 10.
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
        // The month wheel is hidden because bills are queried by year only.
        wvDevices1.setVisibility(View.GONE);

        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

            @Override
            public void onDismiss(DialogInterface arg0) {
            }
        });
        Window mW = dialog.getWindow();
        mW.setGravity(Gravity.BOTTOM);
        // With both cancel paths turned off, close and submit are the only ways to leave the
        // dialog.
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
