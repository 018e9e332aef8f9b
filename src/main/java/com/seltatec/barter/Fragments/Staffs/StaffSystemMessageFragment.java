/*
 * Shows a staff member's system messages in a paged pull-to-refresh list and lets the user reply
 * to one through a dialog at the bottom of the screen. When state is 0, pages come from the
 * no-reply endpoint with page and type; for any other state they come from the reply endpoint,
 * which also takes the stored session's user id. Each page's records are appended to datalist,
 * which the adapter shares, and an SmsBean success reloads from page 1. page and RefreshType are
 * shared by the listeners, onResume and the callbacks to choose the page requested and the spinner
 * to close.
 */
package com.seltatec.barter.Fragments.Staffs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.seltatec.barter.Beans.SmsBean;
import com.seltatec.barter.Beans.StaffSystemMessagseBean;
import com.seltatec.barter.Beans.UserSession;
import com.seltatec.barter.NetUtils.NetWorkUtil;
import com.seltatec.barter.NetUtils.RetrofitListener;
import com.seltatec.barter.R;
import com.seltatec.barter.ToolUtils.ButtonUtils;
import com.seltatec.barter.ToolUtils.NewSpaceItemDecoration;
import com.seltatec.barter.ToolUtils.SharedPreferencesUtil;
import com.seltatec.barter.ToolUtils.ToastUtil;
import com.seltatec.barter.adapter.StaffSystemMessageAdapter;
import com.seltatec.barter.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

//系统消息
public class StaffSystemMessageFragment extends BaseFragment implements BaseQuickAdapter.OnItemChildClickListener, RetrofitListener {

    private SmartRefreshLayout mRefreshLayout;
    private RecyclerView recyclerView;
    private LinearLayout empty_L;
    private StaffSystemMessageAdapter staffSystemMessageAdapter;
    private Intent intent;
    private StaffSystemMessagseBean staffSystemMessagseBean;
    private SmsBean smsBean;
    /**
     * Chooses the list endpoint in GetData and is copied into the adapter's type on setup and on
     * each page.
     */
    public int state = 0;
    /**
     * Sent as the type argument of both list requests.
     */
    public String type = "1";
    /**
     * The same list instance is given to the adapter, so clearing it and notifying empties the
     * rows at once.
     */
    private List<StaffSystemMessagseBean.Result.Records> datalist = new ArrayList<>();
    private int page = 1;
    /**
     * 1 means a refresh is pending and 2 a load-more; onSuccess reads it to pick the spinner to
     * close, and nothing in this class sets it back to 0.
     */
    private int RefreshType = 0;
    /**
     * Session read once from SharedPreferences under "userSession"; its user id is used by the
     * reply-list request and as the replier id in a reply.
     */
    private UserSession userSession;

    @Override
    public int getFgLayoutId() {
        return R.layout.fragment_order;
    }

    @Override
    protected void initFgBaseView(View view) {
        userSession = (UserSession) SharedPreferencesUtil.getBean(getActivity(), "userSession");
        empty_L = view.findViewById(R.id.empty_L);
        mRefreshLayout = view.findViewById(R.id.refreshlayout);
        recyclerView = view.findViewById(R.id.recycleview);

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.addItemDecoration(new NewSpaceItemDecoration(0, getResources().getDimensionPixelSize(R.dimen.qb_px_10)));
        staffSystemMessageAdapter = new StaffSystemMessageAdapter();
        staffSystemMessageAdapter.type = state;
        staffSystemMessageAdapter.setNewData(datalist);
        recyclerView.setAdapter(staffSystemMessageAdapter);
        staffSystemMessageAdapter.setOnItemChildClickListener(this);
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()).setSpinnerStyle(SpinnerStyle.Scale));
        // Refresh clears the list and goes back to page 1 so the reply replaces the rows instead
        // of being appended.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                RefreshType = 1;
                page = 1;
                datalist.clear();
                staffSystemMessageAdapter.notifyDataSetChanged();
                GetData();
            }
        });
        // page is raised before the request; onError lowers it if a load-more was in progress.
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                RefreshType = 2;
                page++;
                GetData();
            }
        });
    }

    /**
     * Reloads from page 1 each time the fragment resumes, with RefreshType 1 so the reply closes
     * the refresh spinner.
     */
    @Override
    public void onResume() {
        super.onResume();
        RefreshType = 1;
        page = 1;
        datalist.clear();
        staffSystemMessageAdapter.notifyDataSetChanged();
        GetData();
    }

    /**
     * The page goes out as a string, e.g. page 2 becomes "2".
     */
    private void GetData() {
        if (state == 0) {
            NetWorkUtil.GETSYSTEMMESSAGELISTNOREPLY(getActivity(), "" + page, type, this);
        } else {
            NetWorkUtil.GETSYSTEMMESSAGELISTREPLY(getActivity(), "" + page, userSession.getUserid(), type, this);
        }
    }

    //接受到消息
    @Override
    public void onSuccess(Object object) {
        // A failed page shows the server message, appends nothing and still closes the spinner
        // below.
        if (object instanceof StaffSystemMessagseBean) {
            staffSystemMessagseBean = (StaffSystemMessagseBean) object;
            if (staffSystemMessagseBean.isSuccess()) {
                datalist.addAll(staffSystemMessagseBean.getResult().getRecords());
                staffSystemMessageAdapter.type = state;
                staffSystemMessageAdapter.setNewData(datalist);
                empty_L.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
            } else {
                ToastUtil.show(getActivity(), staffSystemMessagseBean.getMessage());
            }
            if (datalist.size() == 0) {
                empty_L.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }
            if (RefreshType == 1) {
                mRefreshLayout.finishRefresh();
            } else if (RefreshType == 2) {
                mRefreshLayout.finishLoadMore();
            }
        }
        // After a successful reply the list reloads from page 1 with RefreshType 1, so the next
        // page result calls finishRefresh.
        if (object instanceof SmsBean) {
            smsBean = (SmsBean) object;
            if (smsBean.isSuccess()) {
                RefreshType = 1;
                page = 1;
                datalist.clear();
                staffSystemMessageAdapter.notifyDataSetChanged();
                GetData();
            } else {
                ToastUtil.show(getActivity(), smsBean.getMessage());
            }
        }
    }

    /**
     * Unlike onSuccess this ignores RefreshType: it always closes the refresh spinner, and only
     * when a load-more is running does it lower page and close that spinner too.
     */
    @Override
    public void onError(String error) {
        Toast.makeText(getActivity(), error, Toast.LENGTH_SHORT).show();
        mRefreshLayout.finishRefresh();
        if (mRefreshLayout.isLoading()) {
            page--;
            mRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void closeRefresh() {

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            // Opens the reply dialog for the tapped row's record.
            case R.id.reply_text:
                if (!ButtonUtils.isFastDoubleClick()) {
                    //回复
                    GetReplyDialog(datalist.get(position));
                }
                break;
        }
    }

    /**
     * Builds a dialog showing the message content above a text field; submit writes the typed text
     * and the user id into the same record object held in datalist, sends it, and closes the
     * dialog, and the response comes back through onSuccess.
     */
    public void GetReplyDialog(StaffSystemMessagseBean.Result.Records bean) {
        Dialog dialog = new Dialog(getActivity(), R.style.ActionSheetDialogStyle);
        View view = LayoutInflater.from(getActivity())
                .inflate(R.layout.systemmessagereplydialog, null);
        dialog.setContentView(view);
        TextView quetion = view.findViewById(R.id.quetion);
        TextView submit = view.findViewById(R.id.submit);
        EditText reply = view.findViewById(R.id.reply);
        quetion.setText(bean.getContent());
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is sent exactly as typed, including an empty string.
                bean.setReplyContent(reply.getText().toString());
                bean.setReplyId(userSession.getUserid());
                NetWorkUtil.SYSTEMMESSAGELISTREPLY(getActivity(), bean, StaffSystemMessageFragment.this);
                dialog.dismiss();
            }
        });

        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

            }
        });

        // The window sits at the bottom and is stretched to the display width in pixels so the
        // dialog spans the screen.
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = getActivity().getWindowManager().getDefaultDisplay().getWidth();
        dialog.getWindow().setAttributes(lp);
        window.setAttributes(lp);
        dialog.show();
    }


}
