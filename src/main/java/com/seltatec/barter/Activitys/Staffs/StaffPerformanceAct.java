/*
 * Shows a staff member's performance summary for one month: points, order counts and weight.
 * Start-up fills the year and month wheel lists, sets the time label to the current month as
 * yyyy-MM text, and requests data for it. ChoiceTime lets the user pick another month, which
 * rewrites the label and the year and mouth fields and requests again. Each GETMYPERFORMANCE
 * response lands in onSuccess, which fills the text views, and the label text itself is what is
 * sent as the month parameter.
 */
package com.seltatec.barter.Activitys.Staffs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.seltatec.barter.Beans.StaffPerformanceBean;
import com.seltatec.barter.NetUtils.NetWorkUtil;
import com.seltatec.barter.NetUtils.RetrofitListener;
import com.seltatec.barter.R;
import com.seltatec.barter.ToolUtils.AppManager;
import com.seltatec.barter.ToolUtils.ToastUtil;
import com.seltatec.barter.base.BaseActivity;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class StaffPerformanceAct extends BaseActivity implements View.OnClickListener, RetrofitListener {
    private LinearLayout back;
    private TextView dayscorecount;
    private TextView weekscorecount;
    private TextView scorecount;
    private TextView daycount;
    private TextView weekcount;
    private TextView count;
    private TextView weight;
    private TextView time;
    private StaffPerformanceBean staffPerformanceBean;
    /**
     * The currently shown year and month as unpadded strings, such as "7" for July. ChoiceTime
     * uses them to preselect the wheels, and only a confirmed pick changes them.
     */
    private String year;
    private String mouth;
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                AppManager.getAppManager().finishActivity();
                break;
            case R.id.time:
                ChoiceTime();
                break;
        }
    }

    @Override
    public void onSuccess(Object o) {
        if (o instanceof StaffPerformanceBean){
            staffPerformanceBean = (StaffPerformanceBean) o;
            if (staffPerformanceBean.isSuccess()){
                dayscorecount.setText("日均积分额："+staffPerformanceBean.getResult().getDayIntegrals());
                weekscorecount.setText("周同比"+staffPerformanceBean.getResult().getIntegralYear()+"%");
                // Default-locale formatting capped at two decimals, so an integrals value of
                // 1234.567 appears as 1,234.57 in a locale that groups with commas; the other
                // figures are shown as returned.
                NumberFormat numberFormat = NumberFormat.getNumberInstance();
                numberFormat.setMaximumFractionDigits(2);
                scorecount.setText(""+numberFormat.format(staffPerformanceBean.getResult().getIntegrals()));

                daycount.setText("日均订单量："+staffPerformanceBean.getResult().getDayNumber()+"单");
                weekcount.setText("周同比"+staffPerformanceBean.getResult().getOrderYear()+"%");
                count.setText(""+staffPerformanceBean.getResult().getOrderQuantity());

                weight.setText("累计："+staffPerformanceBean.getResult().getWeight()+"KG");
            }else {
                ToastUtil.show(this,staffPerformanceBean.getMessage());
            }
        }
    }

    /**
     * Errors are ignored, so the previous figures stay on screen.
     */
    @Override
    public void onError(String error) {

    }

    /**
     * Month entries "1" to "12" for the second wheel and year entries "1990" to "2049" for the
     * first, both filled in initEventAndData.
     */
    final List<String> mOptionsItems1 = new ArrayList<>();
    final List<String> mOptionsItems = new ArrayList<>();

    private void ChoiceTime() {
        // One-element arrays let the anonymous listeners below update the current wheel
        // selections; each stays null until its wheel is preselected or scrolled.
        final String[] SelectyText = new String[1];
        final String[] SelectmText = new String[1];
        final Dialog dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        //填充对话框的布局
        View inflate = LayoutInflater.from(this).inflate(R.layout.yigood_time_dialog, null);
        //将布局设置给Dialog
        dialog.setContentView(inflate);
        TextView colse = (TextView) inflate.findViewById(R.id.colse);
        colse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        TextView submit = (TextView) inflate.findViewById(R.id.submit);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
               // Nothing is sent unless both a year and a month are chosen, though the dialog
               // closes either way.
               if (TextUtils.isEmpty(SelectmText[0])||TextUtils.isEmpty(SelectyText[0])){
                }else {
                    // Months up to 9 are zero-padded so the label and the request keep the yyyy-MM
                    // shape; picking month 3 gives a label ending in "-03".
                    if (Integer.parseInt(SelectmText[0])<=9){
                        time.setText(SelectyText[0] + "-0" + SelectmText[0]);
                    }else {
                        time.setText(SelectyText[0] + "-"  + SelectmText[0]);
                    }
                   year = SelectyText[0];
                   mouth = SelectmText[0];
                    // The label text, not the raw fields, is sent as the month to query.
                    NetWorkUtil.GETMYPERFORMANCE(StaffPerformanceAct.this,time.getText().toString(),StaffPerformanceAct.this);
                }
            }
        });
        WheelView wheelview = (WheelView) inflate.findViewById(R.id.wheelview);
        wheelview.setCyclic(false);
        wheelview.setAdapter(new ArrayWheelAdapter(mOptionsItems));
        // Preselects the wheel on the shown year and seeds the selection, so confirming without
        // scrolling repeats the current month. A year outside 1990 to 2049 leaves the selection
        // empty.
        for (int i = 0; i <mOptionsItems.size() ; i++) {
            if (("" + year).equals(mOptionsItems.get(i))){
                wheelview.setCurrentItem(i);
                SelectyText[0] = mOptionsItems.get(i);
            }
        }
        wheelview.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                SelectyText[0] = mOptionsItems.get(index);
            }
        });
        WheelView wheelview1 = (WheelView) inflate.findViewById(R.id.wheelview1);
        wheelview1.setCyclic(false);
        wheelview1.setAdapter(new ArrayWheelAdapter(mOptionsItems1));
        wheelview1.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                SelectmText[0] = mOptionsItems1.get(index);
            }
        });
        // Same preselection for the month; mouth is unpadded, so it matches these unpadded
        // entries.
        for (int i = 0; i <mOptionsItems1.size() ; i++) {
            if (("" + mouth).equals(mOptionsItems1.get(i))){
                wheelview1.setCurrentItem(i);
                SelectmText[0] = mOptionsItems1.get(i);
            }
        }
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
            }
        });

        //获得窗体对象
        Window dialogWindow = dialog.getWindow();
        //设置Dialog从窗体底部弹出
        dialogWindow.setGravity(Gravity.BOTTOM);
        // Touching outside the dialog or pressing back does not close it; only the close and
        // submit buttons do.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        //窗口的宽度充满屏幕
        final WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // Stretches the bottom-anchored dialog to the full display width.
        params.width = getWindowManager().getDefaultDisplay().getWidth();
        dialog.getWindow().setAttributes(params);
        //将属性设置给窗体
        dialogWindow.setAttributes(params);
        //显示对话框
        dialog.show();
    }
    @Override
    protected void initEventAndData() {
        // Years 1990 through 2049 (60 entries) and months 1 through 12, filled before any dialog
        // can open.
        for (int i = 1990; i <2050 ; i++) {
            mOptionsItems.add(""+i);
        }
        for (int i = 1; i <13 ; i++) {
            mOptionsItems1.add(""+i);
        }
        AppManager.getAppManager().addActivity(this);
        back = (LinearLayout) findViewById(R.id.back);
        back.setOnClickListener(this);
        dayscorecount = (TextView) findViewById(R.id.dayscorecount);
        weekscorecount = (TextView) findViewById(R.id.weekscorecount);
        scorecount = (TextView) findViewById(R.id.scorecount);
        daycount = (TextView) findViewById(R.id.daycount);
        weekcount = (TextView) findViewById(R.id.weekcount);
        count = (TextView) findViewById(R.id.count);
        weight = (TextView) findViewById(R.id.weight);
        time = (TextView) findViewById(R.id.time);
        time.setOnClickListener(this);
        Calendar cal = Calendar.getInstance();
        // Calendar.MONTH counts from 0, hence the +1 to get 1 to 12.
        year = ""+cal.get(Calendar.YEAR);
        mouth = ""+(cal.get(Calendar.MONTH)+1);
        if (Integer.parseInt(mouth) <=9){
            time.setText(year+"-0" + mouth);
        }else {
            time.setText(year+"-" + mouth);
        }
        // First query, for the current month.
        NetWorkUtil.GETMYPERFORMANCE(this,time.getText().toString(),this);
    }

    @Override
    public void closeRefresh() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_staffperformance;
    }
}
