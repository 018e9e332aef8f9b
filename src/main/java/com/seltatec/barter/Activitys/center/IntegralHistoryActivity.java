/*
 * Lists the user's points records for one month, with income and expense totals. Loading is a
 * two-step chain: the integral_type code list is fetched first, and its success handler requests
 * the history for the id extra and the selected "year-month". The history handler then sums each
 * record under expense or income by matching its type against that code list. The month is chosen
 * in a bottom dialog with year and month wheels, and confirming it restarts the same chain.
 * datalist, typelist, mYear and mMonth are shared by the dialog, the handlers and the adapter.
 */
package com.seltatec.barter.Activitys.center;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.seltatec.barter.Beans.CodeTypeBean;
import com.seltatec.barter.Beans.IntergralHistoryBean;
import com.seltatec.barter.Beans.UserSession;
import com.seltatec.barter.NetUtils.NetWorkUtil;
import com.seltatec.barter.NetUtils.RetrofitListener;
import com.seltatec.barter.R;
import com.seltatec.barter.ToolUtils.AppManager;
import com.seltatec.barter.ToolUtils.ButtonUtils;
import com.seltatec.barter.ToolUtils.NewSpaceItemDecoration;
import com.seltatec.barter.ToolUtils.SharedPreferencesUtil;
import com.seltatec.barter.ToolUtils.StringUtils;
import com.seltatec.barter.adapter.InteHisAdapter;
import com.seltatec.barter.base.BaseActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class IntegralHistoryActivity extends BaseActivity implements View.OnClickListener, RetrofitListener {
    private LinearLayout back;
    private RecyclerView rv_integral;
    private LinearLayoutManager layoutManager;
    private InteHisAdapter inteHisAdapter;
    private TextView shou,zhi,tv_selectTime;
    private IntergralHistoryBean intergralHistoryBean;
    /**
     * Month wheel labels "1" to "12"; an index plus one is the month number.
     */
    final List<String> mOptionsItems1 = new ArrayList<>();
    /**
     * Year wheel labels from "1990" to "2049"; index 0 is 1990, so a year maps to the index year
     * minus 1990.
     */
    final List<String> mOptionsItems=new ArrayList<>();
    /**
     * A single list instance handed to the adapter and refilled in place on each history response.
     */
    final List<IntergralHistoryBean.Result> datalist = new ArrayList<>();
    /**
     * Code-type entries that decide whether a record type counts as expense. The list is refilled
     * on every code-type response before the history request goes out.
     */
    final ArrayList<CodeTypeBean.Result> typelist = new ArrayList<>();
    /**
     * The selected month. mMonth is 1-based, and both values go into the request unpadded, so
     * month 3 becomes "-3".
     */
    private int mYear=0,mMonth=0;
    private UserSession userSession;
    private CodeTypeBean codeTypeBean;
    /**
     * Totals for the loaded month, reset to 0 on every history response.
     */
    private double shouru,zhichu;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_integral_history;
    }

    @Override
    protected void initEventAndData() {
        // The session supplies the avatar image put on each record; it is read only once, here.
        userSession = (UserSession) SharedPreferencesUtil.getBean(this, "userSession");
        AppManager.getAppManager().addActivity(this);
        shou=(TextView)findViewById(R.id.shou);
        zhi=(TextView)findViewById(R.id.zhi);
        tv_selectTime=(TextView)findViewById(R.id.tv_selectTime);
        tv_selectTime.setOnClickListener(this);
        back= (LinearLayout)findViewById(R.id.back);
        back.setOnClickListener(this);
        Calendar calendar = Calendar.getInstance();
        mYear=calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so adding 1 gives the 1-based month that the wheel and the
        // request use.
        mMonth=calendar.get(Calendar.MONTH)+1;

        for(int i=1990;i<2050;i++){
            mOptionsItems.add(""+i);
        }
        for(int i=1;i<13;i++){
            mOptionsItems1.add(""+i);
        }



        rv_integral = (RecyclerView)findViewById(R.id.rv_integral);
        rv_integral.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_integral.setLayoutManager(layoutManager);
        rv_integral.addItemDecoration(new NewSpaceItemDecoration(0,this.getResources().getDimensionPixelSize(R.dimen.qb_px_1)));
        inteHisAdapter = new InteHisAdapter();
        // The adapter gets datalist itself, so clearing and refilling that list later changes what
        // the adapter holds.
        inteHisAdapter.setNewData(datalist);
        rv_integral.setAdapter(inteHisAdapter);
        tv_selectTime.setText(mYear + "-" + mMonth);
        // Starts the chain; the history request is sent only from the code-type success handler.
        NetWorkUtil.GetCodeType(this,"integral_type",this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back:
                AppManager.getAppManager().finishActivity();
                break;
            case R.id.tv_selectTime:
                if(!ButtonUtils.isFastDoubleClick()){
                    ChoiceTime();
                }
                break;
        }


    }
    private void ChoiceTime() {
        // One-element arrays hold the wheel selections because the anonymous listeners can capture
        // only final locals. They start at the current month and year, so confirming without
        // scrolling keeps those values.
        final String [] SelectmText={mMonth+""};

        final String [] SelectyText={mYear+""};
        final Dialog dialog = new android.app.Dialog(this, R.style.ActionSheetDialogStyle);
        View view = LayoutInflater.from(this).inflate(R.layout.yigood_time_dialog, null);
        dialog.setContentView(view);
        TextView colse=(TextView)view.findViewById(R.id.colse);
        colse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        TextView submit=(TextView)view.findViewById(R.id.submit);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Only submit copies the choice into mYear and mMonth and reloads; closing the
                // dialog discards the choice.
                tv_selectTime.setText(SelectyText[0] + "-" + SelectmText[0]);

                // The strings come either from mYear and mMonth or from the wheel label lists, so
                // parseInt sees plain digits.
                mYear=Integer.parseInt(SelectyText[0]);
                mMonth=Integer.parseInt(SelectmText[0]);
                NetWorkUtil.GetCodeType(IntegralHistoryActivity.this,"integral_type",IntegralHistoryActivity.this);
            }
        });

        WheelView wheelview = (WheelView) view.findViewById(R.id.wheelview);
        wheelview.setCyclic(false);
        // Positions the year wheel on the current year; for example, 1995 sits at index 5.
        wheelview.setCurrentItem(mYear-1990);
        wheelview.setAdapter(new ArrayWheelAdapter<String>(mOptionsItems));
        wheelview.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {

                SelectyText[0] =mOptionsItems.get(index);





            }
        });
        WheelView wheelview1 = (WheelView) view.findViewById(R.id.wheelview1);
        wheelview1.setCyclic(false);
        // Month 1 sits at index 0.
        wheelview1.setCurrentItem(mMonth-1);
        wheelview1.setAdapter(new ArrayWheelAdapter<String>(mOptionsItems1));
        wheelview1.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {

                SelectmText[0] =mOptionsItems1.get(index);





            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
            }
        });
        // 获取Dialog窗口
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);  //此处可以设置dialog显示的位置
        dialog.setCanceledOnTouchOutside(false);
        // Back presses and outside taps cannot dismiss the dialog, so only the colse and submit
        // views close it.
        dialog.setCancelable(false);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // Stretches the dialog to the full display width; with bottom gravity it sits along the
        // bottom edge.
        lp.width = (int) IntegralHistoryActivity.this.getWindowManager().getDefaultDisplay().getWidth();
        dialog.getWindow().setAttributes(lp);
        window.setAttributes(lp);
        dialog.show();

    }
    @Override
    public void closeRefresh() {

    }

    @Override
    public void onSuccess(Object bean) {
        if (bean instanceof IntergralHistoryBean) {
            intergralHistoryBean = (IntergralHistoryBean) bean;
            if (intergralHistoryBean.isSuccess()) {
                // Clears the list and the totals first, so a reloaded month does not add to the
                // previous one.
                datalist.clear();
                shouru=0;
                zhichu=0;
                datalist.addAll(intergralHistoryBean.getResult());
                // Gives the adapter the same code-type list that is used for the totals below.
                inteHisAdapter.datalist=typelist;
                for (int i=0;i<datalist.size();i++){
                    datalist.get(i).setLogo(userSession.getImage());
                    for (int r=0;r<typelist.size();r++){
                        // Record types are compared as strings against itemValue. A record whose
                        // type matches no entry counts in neither total, and one that matches
                        // several entries is counted once per match.
                        if (typelist.get(r).getItemValue().equals(""+datalist.get(i).getIntegralType())){
                            // Only the item text "支" counts as expense; any other matched text
                            // counts as income.
                            if (typelist.get(r).getItemText().equals("支")){
                                zhichu=StringUtils.add(zhichu,datalist.get(i).getIntegral());
                            }else {
                                shouru=StringUtils.add(shouru,datalist.get(i).getIntegral());
                            }
                        }
                    }
                }
                shou.setText("收入："+shouru);
                zhi.setText("支出："+zhichu);
                // Sets the same list again so the adapter refreshes after the logos and totals are
                // done.
                inteHisAdapter.setNewData(datalist);


            }

        }
        if (bean instanceof CodeTypeBean) {
            codeTypeBean = (CodeTypeBean) bean;
            // A failed code-type response ends the chain without requesting the history and shows
            // nothing.
            if (codeTypeBean.isSuccess()) {
                typelist.clear();
                typelist.addAll(codeTypeBean.getResult());
                // 未传入id时extras为空，按空id处理
                String id = getIntent().getExtras() != null ? getIntent().getExtras().getString("id","") : "";
                // The month parameter is the year, a dash and the unpadded month.
                NetWorkUtil.GetJifenHistroy(this,id,mYear+"-"+mMonth,this);
            }
        }
    }

    @Override
    public void onError(String error) {
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
    }
}
