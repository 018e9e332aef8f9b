/*
 * Lets the user pick one option in each assessment group of an item received under the "data"
 * extra, then requests a valuation. pricelist and namelist hold one slot per group, with ""
 * meaning not chosen yet; option clicks fill them and move the outer adapter's focus. The confirm
 * button sends the chosen prices with the item's maximum and minimum, and a successful reply opens
 * ValuationResultAct. With type 2 that screen is started for a result, which is passed back to
 * this screen's caller before it closes.
 */
package com.seltatec.barter.Activitys.books;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.seltatec.barter.Beans.BookListBean;
import com.seltatec.barter.Beans.ValuationBean;
import com.seltatec.barter.NetUtils.NetWorkUtil;
import com.seltatec.barter.NetUtils.RetrofitListener;
import com.seltatec.barter.R;
import com.seltatec.barter.ToolUtils.AppManager;
import com.seltatec.barter.ToolUtils.ButtonUtils;
import com.seltatec.barter.ToolUtils.NewSpaceItemDecoration;
import com.seltatec.barter.ToolUtils.ToastUtil;
import com.seltatec.barter.adapter.ValuationOneAdapter;
import com.seltatec.barter.adapter.ValuationTwoAdapter;
import com.seltatec.barter.base.BaseActivity;

import java.util.ArrayList;

public class ValuationAct extends BaseActivity implements View.OnClickListener, RetrofitListener, BaseQuickAdapter.OnItemChildClickListener {
    private LinearLayout back;
    private RecyclerView recycleview;
    private BookListBean.Result.Children.Children1 Getdata;
    private ImageView goodimage;
    private TextView goodname;
    private TextView rateprice;
    private LinearLayoutManager layoutManager;
    private ValuationOneAdapter valuationOneAdapter;
    private ValuationTwoAdapter valuationTwoAdapter;
    private TextView sure;
    private ValuationBean valuationBean;
    private Intent intent;
    /**
     * Chosen price per assessment group as text, "" until picked; this list is what Evaluate
     * sends.
     */
    private ArrayList<String> pricelist = new ArrayList();
    /**
     * Chosen option value per group; the same instance is shared with valuationOneAdapter for
     * display.
     */
    private ArrayList<String> namelist = new ArrayList();
    /**
     * Validation flag, true at rest; set false when an unchosen group is found and put back to
     * true afterwards so the next tap checks again.
     */
    private boolean resultindex = true;

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                AppManager.getAppManager().finishActivity();
                break;
            case R.id.sure:
                if (ButtonUtils.isFastDoubleClick()) {
                    return;
                }
                // Stops at the first unchosen group; for example ["12.0", "", "5.0"] sets the flag
                // false and shows the "unselected specification" toast. With no groups the loop
                // never runs and the request goes out with an empty list.
                for (int i = 0; i < this.pricelist.size(); i++) {
                    if (pricelist.get(i).equals("")) {
                        resultindex = false;
                        break;
                    }
                }
                if (resultindex) {
                    NetWorkUtil.Evaluate(this, Getdata.getMaximum(), Getdata.getMinimum(), pricelist, this);
                } else {
                    resultindex = true;
                    ToastUtil.show(ValuationAct.this, "有未选择的选择规格");
                }
                break;
            default:
                break;
        }
    }

    public void onSuccess(Object data) {
        //估价返回
        if (data instanceof ValuationBean) {
            valuationBean = (ValuationBean) data;
            if (valuationBean.isSuccess()) {
                intent = new Intent(ValuationAct.this, ValuationResultAct.class);
                // Forwards the valuation result, the original item under "key", and the type,
                // which defaults to 1 when absent.
                intent.putExtra("data", valuationBean.getResult());
                intent.putExtra("key", Getdata);
                intent.putExtra("type", getIntent().getExtras().getInt("type", 1));
                // Type 2 also forwards the index and waits for a result with request code 1000;
                // any other type just opens the result screen and closes this one.
                if (getIntent().getExtras().getInt("type", 1) == 2) {
                    intent.putExtra("index", getIntent().getExtras().getInt("index", 1));
                    ValuationAct.this.startActivityForResult(intent, 1000);
                } else {
                    ValuationAct.this.startActivity(intent);
                    AppManager.getAppManager().finishActivity();
                }
            }
        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK reply to request 1000 is relayed up, with the same data intent, before
        // closing; other replies leave this screen open.
        if (requestCode == 1000) {
            if (resultCode == RESULT_OK) {
                setResult(RESULT_OK, data);
                AppManager.getAppManager().finishActivity();
            }
        }
    }

    public void onError(String data) {
        Toast.makeText(this, data, Toast.LENGTH_SHORT).show();
    }

    public void closeRefresh() {

    }

    protected int getLayoutId() {
        return R.layout.activity_valuation;
    }

    protected void initEventAndData() {
        // Requires a serializable Children1 under the "data" extra.
        Getdata = (BookListBean.Result.Children.Children1) getIntent().getExtras().getSerializable("data");
        if (Getdata.getApplianceAssessList() != null) {
            // Adds one empty slot per group to both lists and clears every option's checked flag
            // to "0", so the screen starts with nothing picked; this must happen before the
            // adapter is bound.
            for (int i = 0; i < Getdata.getApplianceAssessList().size(); i++) {
                pricelist.add("");
                namelist.add("");
                for (int j = 0; j < Getdata.getApplianceAssessList().get(i).getApplianceAssessSList().size(); j++) {
                    Getdata.getApplianceAssessList().get(i).getApplianceAssessSList().get(j).setChecked("0");
                }
            }
        }
        AppManager.getAppManager().addActivity(this);
        this.goodimage = (ImageView) this.findViewById(R.id.goodimage);
        Glide.with(this).load(Getdata.getIconUrl()).centerCrop().into(goodimage);
        this.goodname = (TextView) this.findViewById(R.id.goodname);
        this.goodname.setText(Getdata.getTitle());
        this.rateprice = (TextView) this.findViewById(R.id.rateprice);
        // Shows the item's point range as minimum-maximum with a per-piece suffix.
        this.rateprice.setText(Getdata.getMinimum() + "-" + Getdata.getMaximum() + "积分/件");
        this.recycleview = (RecyclerView) this.findViewById(R.id.recycleview);
        this.sure = (TextView) this.findViewById(R.id.sure);
        this.sure.setOnClickListener(this);
        this.back = (LinearLayout) this.findViewById(R.id.back);
        this.back.setOnClickListener(this);
        this.recycleview.setHasFixedSize(true);
        this.layoutManager = new LinearLayoutManager(this);
        this.layoutManager.setSmoothScrollbarEnabled(true);
        this.layoutManager.setAutoMeasureEnabled(true);
        this.layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        this.recycleview.setLayoutManager(this.layoutManager);
        this.recycleview.addItemDecoration(new NewSpaceItemDecoration(0, this.getResources().getDimensionPixelSize(R.dimen.qb_px_11)));
        this.valuationOneAdapter = new ValuationOneAdapter();
        this.valuationOneAdapter.setNewData(Getdata.getApplianceAssessList());
        // The adapter holds this activity as its listener and the shared namelist;
        // onItemChildClick also handles clicks reported by ValuationTwoAdapter instances.
        this.valuationOneAdapter.listener = this;
        this.valuationOneAdapter.namelist = this.namelist;
        this.recycleview.setAdapter(this.valuationOneAdapter);
        this.valuationOneAdapter.setOnItemChildClickListener(this);
    }

    public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {

        if (adapter instanceof ValuationTwoAdapter) {
            valuationTwoAdapter = (ValuationTwoAdapter) adapter;
            switch (view.getId()) {
                case R.id.name:
                    // ParrentPosition is the group index, i the option index. The price is stored
                    // as a double's text, so 12 becomes "12.0" and 12.5 becomes "12.5".
                    double DD = Getdata.getApplianceAssessList().get(valuationTwoAdapter.ParrentPosition).getApplianceAssessSList().get(i).getPrice();
                    String DDDD = Getdata.getApplianceAssessList().get(valuationTwoAdapter.ParrentPosition).getApplianceAssessSList().get(i).getValue();
                    pricelist.set(valuationTwoAdapter.ParrentPosition, "" + DD);
                    namelist.set(valuationTwoAdapter.ParrentPosition, "" + DDDD);
                    valuationTwoAdapter.RefreshCountData(i);
                    // Moves the outer adapter's indexposition to the following group; choosing in
                    // group 0 sets it to 1.
                    valuationOneAdapter.indexposition = valuationTwoAdapter.ParrentPosition + 1;
                    valuationOneAdapter.namelist = namelist;
                    valuationOneAdapter.notifyDataSetChanged();
                    // Clears every option in the group and then marks only the chosen one "1", so
                    // each group has at most one checked option.
                    for (int j = 0; j < Getdata.getApplianceAssessList().get(valuationTwoAdapter.ParrentPosition).getApplianceAssessSList().size(); j++) {
                        Getdata.getApplianceAssessList().get(valuationTwoAdapter.ParrentPosition).getApplianceAssessSList().get(j).setChecked("0");
                    }
                    Getdata.getApplianceAssessList().get(valuationTwoAdapter.ParrentPosition).getApplianceAssessSList().get(i).setChecked("1");
                    break;
            }
        }
        if (adapter instanceof ValuationOneAdapter) {
            valuationOneAdapter = (ValuationOneAdapter) adapter;
            switch (view.getId()) {
                case R.id.say_L:
                case R.id.title_L:
                    // A group header tap makes that group current and looks for the option whose
                    // value equals the saved choice; itemindexposition is set to that option's
                    // index, and when nothing matches, as with an unchosen "", it keeps its
                    // previous value.
                    valuationOneAdapter.indexposition = i;
                    valuationOneAdapter.namelist = namelist;
                    for (int j = 0; j < Getdata.getApplianceAssessList().get(i).getApplianceAssessSList().size(); j++) {
                        if (Getdata.getApplianceAssessList().get(i).getApplianceAssessSList().get(j).getValue().equals(namelist.get(i))) {
                            valuationOneAdapter.itemindexposition = j;
                            Log.e("sssddd", "" + i);
                        }
                    }
                    valuationOneAdapter.notifyDataSetChanged();
                    break;
            }
        }


    }
}
