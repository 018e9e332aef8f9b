/*
 * Lets staff add or edit a qualification category: its name, its description and a status chosen
 * from a list the server supplies. initEventAndData wires the views, fills in the fields in edit
 * mode and requests the status list. onSuccess stores that list in datalist, and
 * ContractTypeDialog reads datalist to build its wheel and writes the chosen value into typeid and
 * the status label. The commit click checks the three fields and sends one update call, whose mode
 * flag depends on the type extra. A successful SmsBean reply closes the screen.
 */
package com.seltatec.barter.Activitys.Staffs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.seltatec.barter.Beans.ContractTypeStateBean;
import com.seltatec.barter.Beans.SmsBean;
import com.seltatec.barter.NetUtils.NetWorkUtil;
import com.seltatec.barter.NetUtils.RetrofitListener;
import com.seltatec.barter.R;
import com.seltatec.barter.ToolUtils.AppManager;
import com.seltatec.barter.ToolUtils.ToastUtil;
import com.seltatec.barter.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class AddQualificationTypeManagerAct extends BaseActivity implements View.OnClickListener,RetrofitListener {
    private EditText typedecribe;
    private EditText typename;
    private TextView typestate;
    private LinearLayout back;
    private SmsBean smsBean;
    private TextView commit;
    private ContractTypeStateBean contractTypeStateBean;
    /**
     * Status options from the last successful list reply. The list is cleared and refilled on each
     * reply, and it is kept in the same order as the dialog's wheel.
     */
    private ArrayList<ContractTypeStateBean.Result> datalist = new ArrayList<>();
    /**
     * Status value sent with commit. The dialog sets it, and in edit mode it starts from the
     * typestate extra.
     */
    private String typeid = "";
    /**
     * Label of the last confirmed dialog choice. It survives between dialog openings, so a submit
     * with nothing to pick shows it again.
     */
    private String SelectText = "";
    private TextView title;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_addcontracttypemanager;
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back:
                AppManager.getAppManager().finishActivity();
                break;
            case R.id.typestate:
                ContractTypeDialog();
                break;
            case R.id.commit:
                // Checks run in the order description, status, name. The first empty one shows its
                // prompt and returns without sending a request.
                if (TextUtils.isEmpty(typedecribe.getText().toString())){
                    ToastUtil.show(this,"请填写类别描述");
                    return;
                }
                if (TextUtils.isEmpty(typestate.getText().toString())){
                    ToastUtil.show(this,"请选择类别状态");
                    return;
                }
                if (TextUtils.isEmpty(typename.getText().toString())){
                    ToastUtil.show(this,"请填写类别名称");
                    return;
                }
               // A missing type extra defaults to 1, which means add: no record id is sent and the
               // flag is 0. Any other value edits the record named by the id extra, with flag 1.
               if (getIntent().getExtras().getInt("type",1) ==1){
                   NetWorkUtil.UPDATETYPEQUALIFICATION(this,typedecribe.getText().toString(),typename.getText().toString(),"",typeid,0,this);
               }else {
                   NetWorkUtil.UPDATETYPEQUALIFICATION(this,typedecribe.getText().toString(),typename.getText().toString(),getIntent().getExtras().getString("id",""),typeid,1,this);

               }
                break;
        }
    }
    @Override
    public void onSuccess(Object bean) {
        // Replies are told apart by their type. A status-list reply only refreshes datalist, so a
        // dialog opened before it arrives has an empty wheel.
        if (bean instanceof ContractTypeStateBean) {
            contractTypeStateBean = (ContractTypeStateBean) bean;
            if (contractTypeStateBean.isSuccess()) {
                datalist.clear();
                datalist.addAll(contractTypeStateBean.getResult());
            } else {
                ToastUtil.show(this, contractTypeStateBean.getMessage());
            }
        }
        if (bean instanceof SmsBean) {
            smsBean = (SmsBean) bean;
            // A successful save closes this screen through AppManager. On failure the server
            // message is shown and the input is kept.
            if (smsBean.isSuccess()) {
                AppManager.getAppManager().finishActivity();

            } else {
                ToastUtil.show(this, smsBean.getMessage());

            }

        }

    }
    @Override
    public void onError(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }
    @Override
    public void closeRefresh() {
    }
    @Override
    protected void initEventAndData() {
        AppManager.getAppManager().addActivity(this);
        commit = (TextView) findViewById(R.id.commit);
        commit.setOnClickListener(this);
        typedecribe = (EditText) findViewById(R.id.typedecribe);
        typestate = (TextView) findViewById(R.id.typestate);
        typestate.setOnClickListener(this);
        typename = (EditText) findViewById(R.id.typename);
        title = (TextView) findViewById(R.id.title);
        // Edit mode fills the fields from the extras. A typestate of "1", which is also the
        // default, shows as valid and any other value as invalid, and the same value seeds typeid.
        if (getIntent().getExtras().getInt("type",1)  ==1){
            title.setText("新增资质类别");
        }else {
            title.setText("修改资质类别");
            typeid = getIntent().getExtras().getString("typestate","1");
            typedecribe.setText(getIntent().getExtras().getString("typedecrib",""));
            if (getIntent().getExtras().getString("typestate","1").equals("1")){
                typestate.setText("有效");
            }else {
                typestate.setText("无效");
            }
            typename.setText(getIntent().getExtras().getString("typename",""));

        }
        back = (LinearLayout) findViewById(R.id.back);
        back.setOnClickListener(this);
        // Requested each time the screen opens, because the dialog depends on this reply to fill
        // datalist.
        NetWorkUtil.GECONTRACTTYPESTATELIST(this, this);

    }
    public void ContractTypeDialog() {
        // One-element arrays let the anonymous listeners below change the pending choice. They
        // start empty each time the dialog opens.
        final String[] selectedname = {""};
        final String[] selectedid = {""};

        final Dialog dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        View inflate = LayoutInflater.from(this).inflate(R.layout.merchant_classification_dialog, null);
        dialog.setContentView(inflate);
        TextView colse = (TextView) inflate.findViewById(R.id.colse);
        colse.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        TextView submit = (TextView) inflate.findViewById(R.id.submit);
        submit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // If no wheel selection was reported, the first list entry is taken. If the list
                // is also empty, typeid is kept and the label shows SelectText as it stood.
                if (TextUtils.isEmpty(selectedname[0]) && !datalist.isEmpty()) {
                    typeid = datalist.get(0).getItemValue();
                    SelectText = datalist.get(0).getItemText();
                } else if (!TextUtils.isEmpty(selectedname[0])) {
                    typeid = selectedid[0];
                    SelectText = selectedname[0];
                }
                typestate.setText(SelectText);
            }

        });
        WheelView wheelview = (WheelView) inflate.findViewById(R.id.wheelview);
        wheelview.setCyclic(false);
        List<String> list = new ArrayList<>();
        // Wheel labels are built in datalist order, so a wheel index is also a datalist index.
        for (int i = 0; i < datalist.size(); i++) {
            list.add(datalist.get(i).getItemText());
        }

        //设置数据（list 集合内，存放滚动内容）
        wheelview.setAdapter(new ArrayWheelAdapter<String>(list));
        //滚动监听
        wheelview.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                selectedid[0] = datalist.get(index).getItemValue();
                selectedname[0] = datalist.get(index).getItemText();
            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

            }
        });
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        // Neither outside touches nor back close the dialog, so colse and submit are the only ways
        // out.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        WindowManager m = getWindowManager();
        Display d = m.getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes(); // 获取对话框当前的参数值
        // Stretches the bottom sheet to the full display width.
        p.width = (int) (d.getWidth()); // 宽度设置为屏幕的1.0
        dialog.getWindow().setAttributes(p);
        dialogWindow.setAttributes(p);
        dialog.show();
    }
}
