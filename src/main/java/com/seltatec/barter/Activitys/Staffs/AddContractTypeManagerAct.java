/*
 * Screen for creating or editing a contract type: it prefills the form from intent extras in edit
 * mode, fetches the allowed type states over the network, and lets the user pick one from a bottom
 * wheel dialog. The fetched states land in datalist through onSuccess, and the dialog reads that
 * list both to label the wheel and to turn the chosen state into typeid. Commit checks the three
 * fields and sends one update request whose id and mode flag depend on the type extra; a
 * successful SmsBean reply closes the screen.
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

public class AddContractTypeManagerAct extends BaseActivity implements View.OnClickListener, RetrofitListener {




    /*编辑状态5个子控件*/
    private TextView title,commit,
            typestate;
    private EditText typedecribe,
            typename;




    private LinearLayout back;



    private ContractTypeStateBean contractTypeStateBean;
    private SmsBean smsBean;
    /**
     * Type states from the last successful fetch, emptied and refilled on each reply. The dialog
     * reads it by index, so wheel positions map one-to-one onto its entries.
     */
    private ArrayList<ContractTypeStateBean.Result> datalist =new ArrayList<>();

    @Override
    protected void initEventAndData() {
        AppManager.getAppManager().addActivity(this);

        commit=findViewById(R.id.commit);
        commit.setOnClickListener(this);
        typedecribe=findViewById(R.id.typedecribe);
        typestate=findViewById(R.id.typestate);
        typestate.setOnClickListener(this);
        typename=findViewById(R.id.typename);
        title=findViewById(R.id.title);
        // A missing type extra defaults to 1, so the screen opens in add mode unless the caller
        // passes another value.
        if (getIntent().getExtras().getInt("type",1)==1) {
            title.setText("新增合同类别");
        }else {
            title.setText("修改合同类别");
            typedecribe.setText(getIntent().getExtras().getString("typedecrib",""));
            // typeid is seeded from the same extra that picks the label, so an edit that never
            // opens the dialog resends the stored state. Any value other than "1" is shown as
            // invalid.
            typeid=getIntent().getExtras().getString("typestate","1");
            if (getIntent().getExtras().getString("typestate","1").equals("1")){
                typestate.setText("有效");
            }else {
                typestate.setText("无效");
            }
            typename.setText(getIntent().getExtras().getString("typename",""));
        }
        back=findViewById(R.id.back);
        back.setOnClickListener(this);



        // The reply arrives later in onSuccess. A dialog opened before then shows an empty wheel,
        // and its submit changes nothing.
        NetWorkUtil.GECONTRACTTYPESTATELIST(this, this);
    }

    @Override
    public void closeRefresh() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_addcontracttypemanager;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.back:
                AppManager.getAppManager().finishActivity();
                break;
            case R.id.commit:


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
                // Add mode sends an empty id with flag 0. Edit mode sends the id extra with flag
                // 1, using the same check on the type extra as initEventAndData.
                if (getIntent().getExtras().getInt("type",1)==1){
                    NetWorkUtil.UPDATECONTRACTTYPE(this,
                            typedecribe.getText().toString(),
                            typename.getText().toString(),
                            "",
                            typeid,
                            0, this);
                }else {
                    NetWorkUtil.UPDATECONTRACTTYPE(this,
                            typedecribe.getText().toString(),
                            typename.getText().toString(),
                            getIntent().getExtras().getString("id",""),
                            typeid,
                            1, this);
                }
                break;
            case R.id.typestate:
                ContractTypeDialog();

                break;


        }
    }

    @Override
    public void onSuccess(Object o) {
        // Both reply types come through this one callback, so the branch is chosen by the object's
        // class.
        if (o instanceof ContractTypeStateBean){
            contractTypeStateBean= (ContractTypeStateBean) o;
            if (contractTypeStateBean.isSuccess()){
                datalist.clear();
                datalist.addAll(contractTypeStateBean.getResult());
            }else {
                ToastUtil.show(this,contractTypeStateBean.getMessage());
            }
        }

        if (o instanceof SmsBean){
            smsBean= (SmsBean) o;
            if (smsBean.isSuccess()){
               AppManager.getAppManager().finishActivity();
            }else {
                ToastUtil.show(this,smsBean.getMessage());
            }
        }
    }

    @Override
    public void onError(String error) {
                        Toast.makeText(this,error,Toast.LENGTH_SHORT).show();
    }

    /**
     * Holds the state value sent on commit. In add mode it stays empty until the dialog's submit
     * sets it, and the empty-label check stops any commit before that.
     */
    private String typeid="";
    /**
     * Label of the last wheel choice, shared by the wheel listener and the submit handler. It is
     * kept across dialog openings.
     */
    private String SelectText = "";
    public void ContractTypeDialog() {
        // One-element arrays let the anonymous listeners below record the choice while the locals
        // stay final. They start empty each time the dialog opens.
        final String[] selectedname = {""};
        final String[] selectedid = {""};
        final Dialog dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        //填充对话框的布局
        View inflate = LayoutInflater.from(this).inflate(R.layout.merchant_classification_dialog, null);
        //将布局设置给Dialog
        dialog.setContentView(inflate);
        //关闭
        TextView colse = (TextView) inflate.findViewById(R.id.colse);
        colse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        //提交
        TextView submit = (TextView) inflate.findViewById(R.id.submit);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();

                // An empty name means the wheel was never scrolled in this opening, so the first
                // loaded state is taken. For example, with two states loaded and no scrolling,
                // typeid becomes datalist.get(0)'s value and the field shows its text.
                if (TextUtils.isEmpty(selectedname[0])){
                    //列表尚未加载时没有可选项
                    if (datalist.isEmpty()){
                        return;
                    }
                    typeid=datalist.get(0).getItemValue();
                    SelectText=datalist.get(0).getItemText();
                }else {
                    typeid=selectedid[0];
                }
                typestate.setText(SelectText);
            }
        });
        //---------轮子---------------
        WheelView wh = (WheelView) inflate.findViewById(R.id.wheelview);
        wh.setCyclic(false);

   		// Labels are copied from datalist when the dialog opens, so wheel index i names datalist
   		// entry i.
   		List<String> listdata = new ArrayList<>();
   		for (int i=0;i<datalist.size();i++) {
   			listdata.add(datalist.get(i).getItemText());
		}
        ArrayWheelAdapter<String> adapter = new ArrayWheelAdapter<>(listdata);
        wh.setAdapter(adapter);
        wh.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
      				// Scrolling to index 1 stores datalist.get(1)'s value and label. Only submit
      				// copies them into typeid and the state field, so closing the dialog discards
      				// the choice.
      				selectedid[0]=datalist.get(index).getItemValue();
     				SelectText=datalist.get(index).getItemText();
                    selectedname[0]= datalist.get(index).getItemText();
            }
        });

        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

            }
        });
        //获取Dialog所在的窗体
        Window dialogWindow = dialog.getWindow();
        //设置Dialog从窗体底部弹出
        dialogWindow.setGravity(Gravity.BOTTOM);
        // With both settings off, back presses and outside taps cannot dismiss the dialog. It
        // closes only through the close and submit buttons.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        //获得窗体的属性
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // Stretches the dialog to the full display width, so the bottom sheet spans the screen.
        lp.width = getWindowManager().getDefaultDisplay().getWidth(); //设置宽度
        dialog.getWindow().setAttributes(lp);
        //窗口的属性设置给窗体
        dialogWindow.setAttributes(lp);
        dialog.show();
    }




}
