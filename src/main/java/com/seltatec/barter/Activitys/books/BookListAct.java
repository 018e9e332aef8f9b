/*
 * Shows book categories as a selectable list next to a stack of SortBaseFragment panes, one pane
 * per category, with only the selected pane visible, plus a cart icon with a quantity badge.
 * onResume sends the category request and the cart request, and onSuccess tells the two replies
 * apart by bean type. A category reply rebuilds both sortlist and fragmentArrayList so that
 * position i in the list and fragment i stay paired. Tapping a row or loading new data calls
 * setChoiceItem, which hides every pane and shows one. onSuccess relies on fManager and
 * booksortlistAdapter, which initEventAndData sets.
 */
package com.seltatec.barter.Activitys.books;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.seltatec.barter.Activitys.center.AdressListAct;
import com.seltatec.barter.Beans.BookListBean;
import com.seltatec.barter.Beans.RecycleCarListBean;
import com.seltatec.barter.Fragments.books.SortBaseFragment;
import com.seltatec.barter.NetUtils.NetWorkUtil;
import com.seltatec.barter.NetUtils.RetrofitListener;
import com.seltatec.barter.R;
import com.seltatec.barter.ToolUtils.AppManager;
import com.seltatec.barter.ToolUtils.ButtonUtils;
import com.seltatec.barter.ToolUtils.NewSpaceItemDecoration;
import com.seltatec.barter.ToolUtils.ToastUtil;
import com.seltatec.barter.adapter.BooksortlistAdapter;
import com.seltatec.barter.base.BaseActivity;
import com.seltatec.barter.base.BaseFragment;

import java.util.ArrayList;

public class BookListAct extends BaseActivity implements View.OnClickListener, BaseQuickAdapter.OnItemChildClickListener, RetrofitListener {
    public RecyclerView recycleview;
    public LinearLayout back;
    private Intent intent;
    private BookListBean bookListBean;
    private BooksortlistAdapter booksortlistAdapter;
    public ImageView buycar;
    private RelativeLayout car_R;
    public TextView buycarcount;
    private RecycleCarListBean recycleCarListBean;
    public float endx;
    public float endy;
    public LinearLayout title_L;
    private FragmentManager fManager;
    private FragmentTransaction transaction;
    /**
     * Backing list for booksortlistAdapter; the same instance is passed to setNewData, then
     * cleared and refilled in place on each category reply.
     */
    private ArrayList<BookListBean.Result> sortlist = new ArrayList();
    /**
     * One fragment per entry of sortlist, in the same order, so index i here is the pane for row
     * i.
     */
    private ArrayList<BaseFragment> fragmentArrayList = new ArrayList();
    /**
     * Total item quantity in the cart, summed from the latest cart reply and shown in buycarcount.
     */
    public int count = 0;

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.car_R:
                if (ButtonUtils.isFastDoubleClick()) {
                    return;
                }
                // Opens the cart only when the badge reads non-zero; an empty cart sets the badge
                // to "0", so the tap then does nothing.
                if (Integer.parseInt(this.buycarcount.getText().toString()) != 0) {
                    this.intent = new Intent(this, RecycleCarAct.class);
                    this.startActivity(this.intent);
                    return;
                }
                break;
            case R.id.back:
                AppManager.getAppManager().finishActivity();
                break;
            default:
                break;
        }
    }

    public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
        if (adapter instanceof BooksortlistAdapter) {
            switch (view.getId()) {
                case R.id.content_L:
                    // Stores the tapped position so the adapter can mark it, rebinds to redraw the
                    // rows, then shows the pane with the same index.
                    this.booksortlistAdapter.index = i;
                    this.booksortlistAdapter.setNewData(this.sortlist);
                    this.setChoiceItem(i);
                    break;
                default:
                    break;
            }
        }

    }

    public void onSuccess(Object data) {
        if (data instanceof BookListBean) {
            this.bookListBean = (BookListBean) data;
            this.sortlist.clear();
            // Removes the previous panes in one transaction before building new ones; every resume
            // triggers this request, and without the removal panes would pile up in R.id.fragment.
            this.transaction = this.fManager.beginTransaction();
            for (BaseFragment oldFragment : this.fragmentArrayList) {
                this.transaction.remove(oldFragment);
            }
            this.transaction.commit();
            this.fragmentArrayList.clear();
            SortBaseFragment sortBaseFragment;
            if (this.bookListBean.isSuccess()) {
                this.sortlist.addAll(this.bookListBean.getResult());
                this.booksortlistAdapter.setNewData(this.sortlist);
                // Builds one pane per category, each given its position as state and the full
                // result list; for example 3 categories give panes with state 0, 1 and 2, each
                // added in its own transaction.
                for (int i = 0; i < this.sortlist.size(); i++) {
                    sortBaseFragment = new SortBaseFragment();
                    sortBaseFragment.state = i;
                    sortBaseFragment.datalist = this.bookListBean.getResult();
                    this.fragmentArrayList.add(sortBaseFragment);
                    this.transaction = this.fManager.beginTransaction();
                    transaction.add(R.id.fragment, sortBaseFragment);
                    transaction.commit();
                }
                // Guards setChoiceItem(0), which would index an empty list when the reply has no
                // categories.
                if (!this.fragmentArrayList.isEmpty()) {
                    this.setChoiceItem(0);
                }
                // Resets the highlighted row to the first, matching the pane just shown.
                this.booksortlistAdapter.index = 0;
                this.booksortlistAdapter.setNewData(this.sortlist);
            } else {
                // A failed category reply shows the server message and opens the address list with
                // type "book" instead of loading panes.
                ToastUtil.show(this, this.bookListBean.getMessage());
                this.intent = new Intent(this, AdressListAct.class);
                this.intent.putExtra("type", "book");
                this.startActivity(this.intent);
            }
        }

        if (data instanceof RecycleCarListBean) {
            this.recycleCarListBean = (RecycleCarListBean) data;
            if (this.recycleCarListBean.isSuccess()) {
                // Resets the total so repeated cart replies do not add onto the previous sum; a
                // failed reply leaves the badge unchanged.
                this.count = 0;
                if (this.recycleCarListBean.getResult().size() > 0) {
                    for (int i = 0; i < this.recycleCarListBean.getResult().size(); i++) {
                        // For cart entries with quantities 2 and 3, count becomes 5 and the badge
                        // reads "5".
                        this.count = this.count + this.recycleCarListBean.getResult().get(i).getQuantity();
                    }
                    this.buycarcount.setText("" + this.count);
                    this.buycar.setImageDrawable(this.getResources().getDrawable(R.mipmap.buycargoods_image));
                    this.buycarcount.setVisibility(View.VISIBLE);
                } else {
                    // Empty cart: badge set to "0" and hidden, and the icon switches to the empty
                    // image.
                    this.count = 0;
                    this.buycarcount.setText("0");
                    this.buycar.setImageDrawable(this.getResources().getDrawable(R.mipmap.buycarempty_image));
                    this.buycarcount.setVisibility(View.GONE);
                }
            }
        }


    }

    public void onError(String data) {
        Toast.makeText(this, data, Toast.LENGTH_SHORT).show();
    }

    public void closeRefresh() {

    }

    protected int getLayoutId() {
        return R.layout.activity_booklist;
    }

    protected void initEventAndData() {
        AppManager.getAppManager().addActivity(this);
        this.buycarcount = (TextView) this.findViewById(R.id.buycarcount);
        this.title_L = (LinearLayout) this.findViewById(R.id.title_L);
        this.buycar = (ImageView) this.findViewById(R.id.buycar);
        this.car_R = (RelativeLayout) this.findViewById(R.id.car_R);
        this.car_R.setOnClickListener(this);
        // Sets the initial badge and icon from the layout's text using the same zero rule as the
        // cart reply.
        if (Integer.parseInt(this.buycarcount.getText().toString()) == 0) {
            this.buycarcount.setVisibility(View.GONE);
            this.buycar.setImageDrawable(this.getResources().getDrawable(R.mipmap.buycarempty_image));
        } else {
            this.buycarcount.setVisibility(View.VISIBLE);
            this.buycar.setImageDrawable(this.getResources().getDrawable(R.mipmap.buycargoods_image));
        }
        this.back = (LinearLayout) this.findViewById(R.id.back);
        this.back.setOnClickListener(this);
        this.recycleview = (RecyclerView) this.findViewById(R.id.recycleview);
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(this);
        linearLayoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        this.recycleview.setLayoutManager(linearLayoutManager1);
        this.recycleview.addItemDecoration(new NewSpaceItemDecoration(0, this.getResources().getDimensionPixelSize(R.dimen.qb_px_0)));
        this.booksortlistAdapter = new BooksortlistAdapter();
        // The adapter starts bound to the empty sortlist; rows appear once the category reply
        // arrives.
        this.booksortlistAdapter.setNewData(this.sortlist);
        this.recycleview.setAdapter(this.booksortlistAdapter);
        this.booksortlistAdapter.setOnItemChildClickListener(this);
        fManager = this.getSupportFragmentManager();
    }

    protected void onResume() {
        super.onResume();
        // Both requests run on every resume, so categories and the cart badge refresh when the
        // user returns from another screen; replies come back through onSuccess or onError.
        NetWorkUtil.GetHuiShouType(this, this);
        NetWorkUtil.GetCycleCarList(this, this);
    }

    /**
     * Hides every pane and shows the chosen one in a single transaction; index must be below
     * fragmentArrayList.size().
     */
    public void setChoiceItem(int index) {
        transaction = fManager.beginTransaction();
        hideFragments(transaction);
        transaction.show(fragmentArrayList.get(index));
        transaction.commit();
    }

    private void hideFragments(FragmentTransaction ft) {
        for (int i = 0; i < fragmentArrayList.size(); i++) {
            ft.hide(fragmentArrayList.get(i));
        }
    }
}
