package com.seltatec.barter.Activitys.center;

import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.seltatec.barter.Beans.AddLiuYanBean;
import com.seltatec.barter.Beans.LiuYanListBean;
import com.seltatec.barter.NetUtils.NetWorkUtil;
import com.seltatec.barter.NetUtils.RetrofitListener;
import com.seltatec.barter.R;
import com.seltatec.barter.ToolUtils.AppManager;
import com.seltatec.barter.ToolUtils.ButtonUtils;
import com.seltatec.barter.ToolUtils.NewSpaceItemDecoration;
import com.seltatec.barter.ToolUtils.SharedPreferencesUtil;
import com.seltatec.barter.ToolUtils.StringUtils;
import com.seltatec.barter.ToolUtils.ToastUtil;
import com.seltatec.barter.adapter.LiuYanListAdapter;
import com.seltatec.barter.base.BaseActivity;

import java.util.ArrayList;

public class MessageActivity extends BaseActivity implements View.OnClickListener, RetrofitListener {
    private LinearLayout back;
    private TextView add;
    private RecyclerView rv_message;
    private SmartRefreshLayout mRefreshLayout;
    private LiuYanListAdapter liuYanListAdapter;
    private LiuYanListBean liuYanListBean;
    private AddLiuYanBean addLiuYanBean;
    private ArrayList<LiuYanListBean.Result.Records> datalist = new ArrayList<>();
    private Dialog dialog;
    private boolean niming = false; //匿名
    private String type; //1用户端 2商户端 3众包员工
    private int page = 1;
    private int RefreshType = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message;
    }

    @Override
    protected void initEventAndData() {
        AppManager.getAppManager().addActivity(this);
        int userrole = SharedPreferencesUtil.getInt(this, "userrole", 1);
        if (userrole == 2) {
            type = "3";
        } else if (userrole == 3) {
            type = "2";
        } else {
            type = "1";
        }
        back = (LinearLayout) findViewById(R.id.back);
        back.setOnClickListener(this);
        add = (TextView) findViewById(R.id.add);
        add.setOnClickListener(this);
        mRefreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshlayout);
        rv_message = (RecyclerView) findViewById(R.id.rv_message);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_message.setLayoutManager(linearLayoutManager);
        rv_message.addItemDecoration(new NewSpaceItemDecoration(0, getResources().getDimensionPixelSize(R.dimen.qb_px_10)));
        liuYanListAdapter = new LiuYanListAdapter();
        liuYanListAdapter.setNewData(datalist);
        rv_message.setAdapter(liuYanListAdapter);
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(this));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(this).setSpinnerStyle(SpinnerStyle.Scale));
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                RefreshType = 1;
                page = 1;
                datalist.clear();
                liuYanListAdapter.notifyDataSetChanged();
                NetWorkUtil.GetLiuYanList(MessageActivity.this, type, "" + page, MessageActivity.this);
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                RefreshType = 2;
                page++;
                NetWorkUtil.GetLiuYanList(MessageActivity.this, type, "" + page, MessageActivity.this);
            }
        });
        NetWorkUtil.GetLiuYanList(this, type, "" + page, this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                AppManager.getAppManager().finishActivity();
                break;
            case R.id.add:
                if (!ButtonUtils.isFastDoubleClick()) {
                    LiveMessageDialog();
                }
                break;
        }
    }

    private void LiveMessageDialog() {
        niming = false;
        dialog = new Dialog(this, R.style.ActionSheetDialogStyle);
        View view = LayoutInflater.from(this).inflate(R.layout.activity_live_message, null);
        dialog.setContentView(view);
        final EditText content_edit = (EditText) view.findViewById(R.id.content_edit);
        final ImageView nimingimage = (ImageView) view.findViewById(R.id.niming);
        nimingimage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                niming = !niming;
                nimingimage.setImageResource(niming ? R.mipmap.xuanzecar_image : R.mipmap.unxuanzecar_image);
            }
        });
        TextView close = (TextView) view.findViewById(R.id.close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        TextView submit = (TextView) view.findViewById(R.id.submit);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StringUtils.isEmpty(content_edit.getText().toString())) {
                    ToastUtil.show(MessageActivity.this, "请输入留言内容");
                    return;
                }
                NetWorkUtil.AddLiuYanList(MessageActivity.this, type, content_edit.getText().toString(), niming ? "1" : "0", MessageActivity.this);
            }
        });
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = getWindowManager().getDefaultDisplay().getWidth();
        window.setAttributes(lp);
        dialog.show();
    }

    @Override
    public void onSuccess(Object obj) {
        if (obj instanceof LiuYanListBean) {
            liuYanListBean = (LiuYanListBean) obj;
            if (liuYanListBean.isSuccess()) {
                datalist.addAll(liuYanListBean.getResult().getRecords());
                liuYanListAdapter.setNewData(datalist);
            } else {
                ToastUtil.show(this, liuYanListBean.getMessage());
            }
            if (RefreshType == 1) {
                mRefreshLayout.finishRefresh();
            } else if (RefreshType == 2) {
                mRefreshLayout.finishLoadMore();
            }
        }
        if (obj instanceof AddLiuYanBean) {
            addLiuYanBean = (AddLiuYanBean) obj;
            if (addLiuYanBean.isSuccess()) {
                ToastUtil.show(this, "留言成功");
                dialog.dismiss();
                RefreshType = 1;
                page = 1;
                datalist.clear();
                liuYanListAdapter.notifyDataSetChanged();
                NetWorkUtil.GetLiuYanList(this, type, "" + page, this);
            } else {
                ToastUtil.show(this, addLiuYanBean.getMessage());
            }
        }
    }

    @Override
    public void onError(String mes) {
        ToastUtil.show(this, mes);
        if (RefreshType == 1) {
            mRefreshLayout.finishRefresh();
        } else if (RefreshType == 2) {
            page--;
            mRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void closeRefresh() {

    }
}
