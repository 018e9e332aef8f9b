/*
 * Lets the user switch between the accounts that NetWorkUtil.GetChangerole returns for the phone
 * in the stored UserSession. The entries fill a ChoiceRoleAdapter list, and tapping an item's
 * content_L view records its 1-based position in index and opens a non-cancellable confirmation
 * dialog. Confirming copies that entry's token and profile into SharedPreferences and finishes all
 * activities along with the main screen of the previously stored "userrole". It then sets the new
 * userrole, Contants.appType and StaffworkbanchFragment.isgo from the entry's client text and
 * starts the matching main activity.
 */
package com.seltatec.barter.Activitys.center;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.seltatec.barter.Beans.ChangeRoleBean;
import com.seltatec.barter.Beans.UserSession;
import com.seltatec.barter.Fragments.Staffs.StaffworkbanchFragment;
import com.seltatec.barter.MerChartMainActivity;
import com.seltatec.barter.NetUtils.Contants;
import com.seltatec.barter.NetUtils.NetWorkUtil;
import com.seltatec.barter.NetUtils.RetrofitListener;
import com.seltatec.barter.R;
import com.seltatec.barter.StaffMainActivity;
import com.seltatec.barter.ToolUtils.AppManager;
import com.seltatec.barter.ToolUtils.NewSpaceItemDecoration;
import com.seltatec.barter.ToolUtils.SharedPreferencesUtil;
import com.seltatec.barter.ToolUtils.ToastUtil;
import com.seltatec.barter.UserMainActivity;
import com.seltatec.barter.adapter.ChoiceRoleAdapter;
import com.seltatec.barter.base.BaseActivity;

import java.util.ArrayList;

public class ChangeRoleAct extends BaseActivity implements View.OnClickListener, BaseQuickAdapter.OnItemChildClickListener, RetrofitListener {
    private LinearLayout back;
    private ChangeRoleBean changeRoleBean;

    private RecyclerView recyclerView;
    private ChoiceRoleAdapter choiceRoleAdapter;
    private LinearLayoutManager layoutManager;
    /**
     * Backing list handed to the adapter; it is refilled in place on each successful reply, in the
     * same order as changeRoleBean.getResult(), so list positions map onto that result.
     */
    private ArrayList<ChangeRoleBean.Result> datalist = new ArrayList<>();
    /**
     * 1-based index into changeRoleBean.getResult(); the value loaded from "userrole" in
     * initEventAndData is overwritten in onItemChildClick before Dialog, its only reader, can run.
     */
    private int index = 0;
    private Intent intent;
    /**
     * Session loaded from SharedPreferences at startup and rewritten with the chosen account's
     * fields on confirm; it must be non-null, since its phone drives the list request.
     */
    private UserSession userSession;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_changerole;
    }

    @Override
    public void closeRefresh() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                // Back uses AppManager's finishAllActivity, the same call the role switch makes,
                // rather than the finishActivity used by the other center screens.
                AppManager.getAppManager().finishAllActivity();
                break;
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.content_L:
                // Example: tapping the third row gives position 2, so index becomes 3 and the
                // dialog reads getResult().get(2).
                index = position + 1;
                Dialog();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onSuccess(Object data) {
        if (data instanceof ChangeRoleBean) {
            changeRoleBean = (ChangeRoleBean) data;
            if (changeRoleBean.isSuccess()) {
                // Cleared before addAll so that a repeated reply replaces the entries rather than
                // appending to them.
                datalist.clear();
                datalist.addAll(changeRoleBean.getResult());
                choiceRoleAdapter.setNewData(datalist);
            } else {
                ToastUtil.show(ChangeRoleAct.this, changeRoleBean.getMessage());
            }
        }
    }

    @Override
    public void onError(String msg) {
        Toast.makeText(ChangeRoleAct.this, msg, Toast.LENGTH_SHORT).show();
    }

    private void Dialog() {
        // The dialog reuses the jifenbuzu layout and overrides its content text with the switch
        // question.
        final Dialog dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        //填充对话框的布局
        View inflate = LayoutInflater.from(this).inflate(R.layout.jifenbuzu, null);
        dialog.setContentView(inflate);

        TextView content = inflate.findViewById(R.id.content);
        content.setText("确认切换此身份？");


        RelativeLayout sure = inflate.findViewById(R.id.sure);
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                //保存对应登陆信息


                SharedPreferencesUtil.putString(ChangeRoleAct.this, "save_token", changeRoleBean.getResult().get(index - 1).getToken() + "");
                // Each field is read from changeRoleBean at index - 1 and concatenated with ""
                // into a String, except the username, which is passed as is; the token goes both
                // into "save_token" and into the session bean saved under "userSession".
                userSession.setToken(changeRoleBean.getResult().get(index - 1).getToken() + "");
                userSession.setRealname(changeRoleBean.getResult().get(index - 1).getRealname() + "");
                userSession.setUserid(changeRoleBean.getResult().get(index - 1).getId() + "");
                userSession.setPhone(changeRoleBean.getResult().get(index - 1).getPhone() + "");
                userSession.setName(changeRoleBean.getResult().get(index - 1).getUsername());
                userSession.setImage(changeRoleBean.getResult().get(index - 1).getAvatar() + "");
                SharedPreferencesUtil.putBean(ChangeRoleAct.this, "userSession", userSession);

                //清除所有Activity栈内文件，包括当前
                AppManager.getAppManager().finishAllActivity();

                //此处判断进入对应界面
                if (SharedPreferencesUtil.getInt(ChangeRoleAct.this, "userrole", 1) == 1) {
                    UserMainActivity.Finish();
                }
                if (SharedPreferencesUtil.getInt(ChangeRoleAct.this, "userrole", 1) == 2) {
                    StaffMainActivity.Finish();
                }
                if (SharedPreferencesUtil.getInt(ChangeRoleAct.this, "userrole", 1) == 3) {
                    MerChartMainActivity.Finish();
                }
                // The client text decides the new role: "用户端" maps to 1 and UserMainActivity,
                // "员工端" to 2 and StaffMainActivity, "商户端" to 3 and MerChartMainActivity.
                // Contants.appType takes the same number as a string, and
                // StaffworkbanchFragment.isgo is true only for role 2.
                if (changeRoleBean.getResult().get(index - 1).getClient().equals("用户端")) {
                    SharedPreferencesUtil.putInt(ChangeRoleAct.this, "userrole", 1);
                    intent = new Intent(ChangeRoleAct.this, UserMainActivity.class);
                    StaffworkbanchFragment.isgo = false;
                    Contants.appType = "1";
                } else if (changeRoleBean.getResult().get(index - 1).getClient().equals("员工端")) {
                    SharedPreferencesUtil.putInt(ChangeRoleAct.this, "userrole", 2);
                    intent = new Intent(ChangeRoleAct.this, StaffMainActivity.class);
                    Contants.appType = "2";
                    StaffworkbanchFragment.isgo = true;
                } else if (changeRoleBean.getResult().get(index - 1).getClient().equals("商户端")) {
                    SharedPreferencesUtil.putInt(ChangeRoleAct.this, "userrole", 3);
                    intent = new Intent(ChangeRoleAct.this, MerChartMainActivity.class);
                    StaffworkbanchFragment.isgo = false;
                    Contants.appType = "3";

                }
                // Starts the new main screen after the stack was cleared above.
                startActivity(intent);


            }
        });


        RelativeLayout concle = inflate.findViewById(R.id.concle);
        concle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });

        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

            }
        });
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        // Neither outside touches nor the back key close the dialog, so only sure or concle
        // dismisses it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);//强制弹框
        //获得窗体的属性
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        //设置窗口宽度为充满全屏
        lp.width = getWindowManager().getDefaultDisplay().getWidth();
        //将属性设置给窗体
        dialog.getWindow().setAttributes(lp);
        // Applies the full-display width computed above to the dialog window before show().
        dialogWindow.setAttributes(lp);
        dialog.show();
    }

    @Override
    protected void initEventAndData() {
        index = SharedPreferencesUtil.getInt(ChangeRoleAct.this, "userrole", 1);
        userSession = (UserSession) SharedPreferencesUtil.getBean(ChangeRoleAct.this, "userSession");

        AppManager.getAppManager().addActivity(this);
        recyclerView = (RecyclerView) findViewById(R.id.recycleview);
        back = (LinearLayout) findViewById(R.id.back);
        back.setOnClickListener(this);
        recyclerView.setHasFixedSize(true);

        layoutManager = new LinearLayoutManager(this);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new NewSpaceItemDecoration(0, getResources().getDimensionPixelSize(R.dimen.qb_px_10)));
        choiceRoleAdapter = new ChoiceRoleAdapter();
        // The adapter gets datalist while it is still empty; onSuccess later refills the list and
        // calls setNewData again.
        choiceRoleAdapter.setNewData(datalist);
        recyclerView.setAdapter(choiceRoleAdapter);
        choiceRoleAdapter.setOnItemChildClickListener(this);

        // Requests the accounts for the stored phone; the ChangeRoleBean reply arrives in
        // onSuccess, and a failure reply only shows its message.
        NetWorkUtil.GetChangerole(ChangeRoleAct.this, userSession.getPhone(), this);
    }
}
