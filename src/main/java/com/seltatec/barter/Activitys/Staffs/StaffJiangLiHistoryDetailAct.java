/*
 * Shows detailed history entries for the id in the intent extras, grouped by a time key and
 * filtered by year. Setup, the year-picker dialog and the reload on confirm follow the same steps
 * as the summary screen, without a detail button. The response result is a map from a time key to
 * a list of field maps. onSuccess turns each key into a TimeAll holding its rows as timeinfo
 * objects plus two running totals, split by integralType, then passes the group list to the
 * adapter. A failed response shows its message, while onError and closeRefresh do nothing.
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.seltatec.barter.Beans.JiangLiHistoryDetailBean;
import com.seltatec.barter.Beans.JiangLiHistoryUserDetailBean;
import com.seltatec.barter.NetUtils.NetWorkUtil;
import com.seltatec.barter.NetUtils.RetrofitListener;
import com.seltatec.barter.R;
import com.seltatec.barter.ToolUtils.AppManager;
import com.seltatec.barter.ToolUtils.NewSpaceItemDecoration;
import com.seltatec.barter.ToolUtils.StringUtils;
import com.seltatec.barter.ToolUtils.ToastUtil;
import com.seltatec.barter.adapter.StaffHistoryDetailAdapter;
import com.seltatec.barter.base.BaseActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

//员工奖励历史记录明细
public class StaffJiangLiHistoryDetailAct extends BaseActivity implements View.OnClickListener, RetrofitListener {
    private RecyclerView mRecyclerView;
    private LinearLayoutManager layoutManager;
    private JiangLiHistoryDetailBean jiangLiHistorydetailBean;
    private JiangLiHistoryUserDetailBean jiangLiHistorydetailBeanUser;
    private StaffHistoryDetailAdapter staffHistoryDetailAdapter;
    private LinearLayout back;
    private LinearLayout filter;
    /**
     * Year strings 1990 to 2049, where index i holds 1990 + i.
     */
    final List<String> mOptionsItems = new ArrayList<>();
    /**
     * The chosen year; it preselects the wheel and is sent, through the time label, with each
     * request.
     */
    private String year;
    private TextView time;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_staffjianglihistorydetail;
    }

    @Override
    protected void initEventAndData() {
        // Sixty entries; only these years can be chosen in the wheel.
        for (int i = 1990; i < 2050; i++) {
            mOptionsItems.add(i + "");
        }
        AppManager.getAppManager().addActivity(this);
        mRecyclerView = (RecyclerView) findViewById(R.id.mRecyclerView);
        time = (TextView) findViewById(R.id.time);
        Calendar c = Calendar.getInstance();
        // The first request uses the current calendar year, taken from the label.
        year = c.get(Calendar.YEAR)+"";
        time.setText("" +c.get(Calendar.YEAR));
        back = (LinearLayout) findViewById(R.id.back);
        back.setOnClickListener(this);
        filter = (LinearLayout) findViewById(R.id.filter);
        filter.setOnClickListener(this);
        mRecyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new NewSpaceItemDecoration(0, getResources().getDimensionPixelSize(R.dimen.qb_px_1)));
        staffHistoryDetailAdapter = new StaffHistoryDetailAdapter();
        mRecyclerView.setAdapter(staffHistoryDetailAdapter);
        // The intent must carry extras, since getExtras() is used directly; a missing "id" falls
        // back to "".
        NetWorkUtil.GetJiangLiHistoryDetail(this,getIntent().getExtras().getString("id",""),time.getText().toString(),this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                AppManager.getAppManager().finishActivity();
                break;
            case R.id.filter:
                //选择时间
                ChoiceTime();
                break;
        }
    }

    /**
     * Builds the bottom year picker; the one-element array holds the selection so the anonymous
     * listeners can change it.
     */
    private void ChoiceTime() {
        final String[] SelectyText = new String[1];
        final Dialog dialog = new Dialog(StaffJiangLiHistoryDetailAct.this, R.style.ActionSheetDialogStyle);
        View contentView = LayoutInflater.from(StaffJiangLiHistoryDetailAct.this).inflate(R.layout.yigood_time_dialog, null);
        //将布局设置给Dialog
        dialog.setContentView(contentView);
        TextView colse = (TextView) contentView.findViewById(R.id.colse);
        colse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        TextView submit = (TextView) contentView.findViewById(R.id.submit);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // With no selection, which happens only if the current year is outside the options
                // and the wheel was never moved, confirming sends nothing.
                if (!TextUtils.isEmpty(SelectyText[0])) {
                    year = SelectyText[0];
                    time.setText(year);
                    NetWorkUtil.GetJiangLiHistoryDetail(StaffJiangLiHistoryDetailAct.this,getIntent().getExtras().getString("id",""),time.getText().toString(),StaffJiangLiHistoryDetailAct.this);
                }
            }
        });
        final WheelView wheelView = contentView.findViewById(R.id.wheelview);
        wheelView.setCyclic(false);
        wheelView.setAdapter(new ArrayWheelAdapter(mOptionsItems));// 添加数据
        // Preselects the matching year, so 2030 gives index 40, and seeds the selection so
        // confirming unchanged repeats the request.
        for (int i = 0; i < mOptionsItems.size(); i++) {
            if ((year + "").equals(mOptionsItems.get(i))) {
                wheelView.setCurrentItem(i);
                SelectyText[0] = mOptionsItems.get(i);
            }
        }
        wheelView.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                SelectyText[0] = mOptionsItems.get(index);
            }
        });
        // The second wheel is hidden; only a year is picked.
        WheelView wheelView2 = contentView.findViewById(R.id.wheelview1);
        wheelView2.setVisibility(View.GONE);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

            }
        });
        //获得dialog的window窗口
        Window window = dialog.getWindow();
        //设置窗口的属性
        window.setGravity(Gravity.BOTTOM);
        // Only colse or submit close the sheet; outside touches and the back key do not.
        dialog.setCanceledOnTouchOutside(false);// 设置点击屏幕是否取消该dialog
        dialog.setCancelable(false);

        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = getWindowManager().getDefaultDisplay().getWidth();
        dialog.getWindow().setAttributes(params);

        window.setAttributes(params);
        //显示对话框
        dialog.show();
    }

    @Override
    public void onSuccess(Object object) {
        // Responses of any other type are ignored.
        if (object instanceof JiangLiHistoryDetailBean) {
            jiangLiHistorydetailBean = (JiangLiHistoryDetailBean) object;
            if (jiangLiHistorydetailBean.isSuccess()) {
                jiangLiHistorydetailBeanUser=new JiangLiHistoryUserDetailBean();
                ArrayList<JiangLiHistoryUserDetailBean.TimeAll> timeAllList=new ArrayList<>();
                // Builds one group for each time key. The groups appear in the key order of the
                // result map.
                for (String time:jiangLiHistorydetailBean.getResult().keySet()){
                    JiangLiHistoryUserDetailBean.TimeAll timeAll=new JiangLiHistoryUserDetailBean.TimeAll();
                    timeAll.setTime(time+"");
                    ArrayList<JiangLiHistoryUserDetailBean.TimeAll.timeinfo>timeinfoArrayList=new ArrayList<>();
                    // Both totals restart at zero for each group.
                    double shou=0;
                    double zhi=0;
                    // Each row's field values are turned into strings by concatenation, so a
                    // missing field becomes the text "null".
                    for (int i=0; i<jiangLiHistorydetailBean.getResult().get(time+"").size();i++){
                        JiangLiHistoryUserDetailBean.TimeAll.timeinfo timeinfos=new JiangLiHistoryUserDetailBean.TimeAll.timeinfo();
                        timeinfos.setCreateTime(jiangLiHistorydetailBean.getResult().get(time+"").get(i).get("createTime")+"");
                        // The amount is parsed from its string form; a value that is not numeric
                        // throws NumberFormatException.
                        timeinfos.setIntegralIntegral(Double.parseDouble(jiangLiHistorydetailBean.getResult().get(time+"").get(i).get("integralIntegral")+""));
                        timeinfos.setIntegralSource(jiangLiHistorydetailBean.getResult().get(time+"").get(i).get("integralSource")+"");
                        timeinfos.setIntegralType(jiangLiHistorydetailBean.getResult().get(time+"").get(i).get("integralType")+"");
                        timeinfoArrayList.add(timeinfos);
                        // A row whose integralType is "1" is added to zhi; any other type,
                        // including a missing one, goes to shou. So a type "1" row counts toward
                        // zhi, and a type "2" row toward shou.
                        if ((jiangLiHistorydetailBean.getResult().get(time + "").get(i).get("integralType") + "").equals("1")) {
                            //支
                            zhi = StringUtils.add(zhi,Double.parseDouble(jiangLiHistorydetailBean.getResult().get(time+"").get(i).get("integralIntegral")+""));
                        } else {
                            shou = StringUtils.add(shou,Double.parseDouble(jiangLiHistorydetailBean.getResult().get(time+"").get(i).get("integralIntegral")+""));
                        }
                        // The totals are written after every row, so the values kept are those
                        // after the last row. A key with no rows leaves shou and zhi unset on its
                        // TimeAll.
                        timeAll.setShou(shou+"");
                        timeAll.setZhi(zhi+"");
                    }
                    // Attaches the rows in the same order as the response list.
                    timeAll.setTimeinfos(timeinfoArrayList);
                    timeAllList.add(timeAll);
                }
                jiangLiHistorydetailBeanUser.setTimeBean(timeAllList);
                // Each response builds a new group list, which replaces whatever the adapter
                // showed before.
                staffHistoryDetailAdapter.setNewData(jiangLiHistorydetailBeanUser.getTimeBean());
            } else {
                // A response flagged as failed shows its message and leaves the current list in
                // place.
                ToastUtil.show(this, jiangLiHistorydetailBean.getMessage());
            }
        }

    }

    /**
     * Left empty, so a network error leaves the screen unchanged.
     */
    @Override
    public void onError(String msg) {

    }

    @Override
    public void closeRefresh() {

    }
}
