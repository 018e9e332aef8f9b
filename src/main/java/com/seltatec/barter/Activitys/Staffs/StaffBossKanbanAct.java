/*
 * Shows a read-only management dashboard. On start it binds every metric view, wires seven
 * clickable views, and then requests the dashboard data through NetWorkUtil, passing itself as the
 * RetrofitListener. When onSuccess receives a BossKanBanBean whose isSuccess() is true, it fills
 * four recycling metrics, four platform-base metrics, four platform-transaction metrics and six
 * hardware counts. Otherwise it toasts the bean's message, and onError toasts the error text. Each
 * metric uses the same five views: a total, a daily average, yesterday's addition, a change
 * percentage, and an arrow image. The arrow icon and the percentage's text color both depend on
 * whether the percentage string contains a minus sign.
 */
package com.seltatec.barter.Activitys.Staffs;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.seltatec.barter.Beans.BossKanBanBean;
import com.seltatec.barter.NetUtils.NetWorkUtil;
import com.seltatec.barter.NetUtils.RetrofitListener;
import com.seltatec.barter.R;
import com.seltatec.barter.ToolUtils.AppManager;
import com.seltatec.barter.ToolUtils.ToastUtil;
import com.seltatec.barter.base.BaseActivity;

/**
 * Implements View.OnClickListener so the one onClick below serves all seven clickable views. It
 * implements RetrofitListener so that initEventAndData can hand this activity to NetWorkUtil as
 * the receiver of onSuccess, onError and closeRefresh.
 */
public class StaffBossKanbanAct extends BaseActivity implements View.OnClickListener, RetrofitListener {

    /**
     * Three tappable tiles. Only recyclehome_R leads to another screen; the other two just show a
     * toast from onClick.
     */
    private RelativeLayout recyclehome_R;
    private RelativeLayout zhinenggui_R;
    private RelativeLayout clearcar_R;
    /**
     * Three section-title labels that are also clickable. onClick sends all three to the same
     * single toast, so they share one behavior.
     */
    private TextView recycle_text;
    private TextView base_text;
    private TextView trade_text;
    /**
     * Back control. In onClick it closes the screen through AppManager rather than a direct
     * finish() call.
     */
    private LinearLayout back;
    /**
     * The recycle_* views form four five-view groups: weight, order, integral and people. In each
     * group the plain *text shows the total and the day*text shows the daily average. The
     * *becometext shows yesterday's addition, the *becomecounttext shows the change percentage,
     * and the *becomecountimage shows the up or down arrow. All of their values come from
     * getResult().getBossReservation().
     */
    private TextView recycle_weighttext;
    private TextView recycle_dayweighttext;
    private TextView recycle_dayweightbecometext;
    private TextView recycle_dayweightbecomecounttext;
    private ImageView recycle_dayweightbecomecountimage;
    private TextView recycle_dayordertext;
    private TextView recycle_ordertext;
    private TextView recycle_dayorderbecometext;
    private TextView recycle_dayorderbecomecounttext;
    private ImageView recycle_dayorderbecomecountimage;
    private TextView recycle_integraltext;
    private TextView recycle_dayintegraltext;
    private TextView recycle_integralbecometext;
    private TextView recycle_integralbecomecounttext;
    private ImageView recycle_integralbecomecountimage;
    private TextView recycle_daypeopletext;
    private TextView recycle_peopletext;
    private TextView recycle_daypeoplebecometext;
    private TextView recycle_daypeoplebecomecounttext;
    private ImageView recycle_daypeoplebecomecountimage;
    /**
     * The base_* views follow the same five-view pattern for registrations, active users, settled
     * merchants and active merchants. onSuccess fills them from getResult().getPlatformBase().
     */
    private TextView base_registertext;
    private TextView base_dayregistertext;
    private TextView base_dayregisterbecometext;
    private TextView base_dayregisterbecomecounttext;
    private ImageView base_dayregisterbecomecountimage;
    private TextView base_activetext;
    private TextView base_dayactivetext;
    private TextView base_dayactivebecometext;
    private TextView base_dayactivebecomecounttext;
    private ImageView base_dayactivebecomecountimage;
    private TextView base_merchantstext;
    private TextView base_daymerchantstext;
    private TextView base_daymerchantsbecometext;
    private TextView base_daymerchantsbecomecounttext;
    private ImageView base_daymerchantsbecomecountimage;
    private TextView base_merchantsacttext;
    private TextView base_daymerchantsacttext;
    private TextView base_daymerchantsactbecometext;
    private TextView base_daymerchantsactbecomecounttext;
    private ImageView base_daymerchantsactbecomecountimage;

    /**
     * The platform_* views follow the same five-view pattern for accumulated points, all points
     * and withdrawn points. onSuccess fills them from getResult().getPlatformTransaction().
     */
    private TextView platform_tradetext;
    private TextView platform_daytradetext;
    private TextView platform_daytradebecometext;
    private TextView platform_daytradebecomecounttext;
    private ImageView platform_daytradebecomecountimage;
    private TextView platform_haveintegraltext;
    private TextView platform_dayhaveintegraltext;
    private TextView platform_dayhaveintegralbecometext;
    private TextView platform_dayhaveintegralbecomecounttext;
    private ImageView platform_dayhaveintegralbecomecountimage;
    private TextView platform_goneintegraltext;
    private TextView platform_daygoneintegraltext;
    private TextView platform_daygoneintegralbecometext;
    private TextView platform_daygoneintegralbecomecounttext;
    private ImageView platform_daygoneintegralbecomecountimage;

    /**
     * The fourth transaction group, for payment counts. It reads the getPayNums* getters of the
     * same transaction section.
     */
    private TextView platform_counttext;
    private TextView platform_daycounttext;
    private TextView platform_daycountbecometext;
    private TextView platform_daycountbecomecounttext;
    private ImageView platform_daycountbecomecountimage;
    /**
     * Six plain counters with no arrow or percentage. onSuccess reads them directly from
     * getResult() and appends a Chinese measure word as a unit suffix.
     */
    private TextView greenhousecount;
    private TextView havemembercount;
    private TextView sanluncount;
    private TextView zhinengguicount;
    private TextView clearcarcount;
    private TextView lajitongcount;
    /**
     * Holds the most recent BossKanBanBean handed to onSuccess. It is only assigned when the
     * callback object really is a BossKanBanBean, and it is overwritten on each such callback.
     */
    private BossKanBanBean bossKanBanBean;
    /**
     * Reused by every tap on recyclehome_R. Each tap builds a fresh Intent into this field before
     * starting the activity, so nothing from an earlier tap carries over.
     */
    private Intent intent;


    /**
     * Gives BaseActivity the layout to inflate. Every id looked up in initEventAndData must exist
     * in this layout. A missing id makes findViewById return null, and the first setText or
     * setOnClickListener on that field then throws.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_staffbosskanban;
    }

    /**
     * Setup runs in a fixed order: register with AppManager, bind all views, attach click
     * listeners, and only then issue the network request. Issuing the request last means every
     * field that onSuccess writes to is already bound when the response is delivered.
     */
    @Override
    protected void initEventAndData() {
        // Registers this activity with AppManager. The back case in onClick also closes the screen
        // through AppManager, via finishActivity().
        AppManager.getAppManager().addActivity(this);
        // Each cast must match the view type declared in the layout. A TextView id cast to
        // ImageView, or the reverse, fails here with a ClassCastException.
        recycle_weighttext = (TextView) findViewById(R.id.recycle_weighttext);
        recycle_dayweighttext = (TextView) findViewById(R.id.recycle_dayweighttext);
        recycle_dayweightbecometext = (TextView) findViewById(R.id.recycle_dayweightbecometext);
        recycle_dayweightbecomecounttext = (TextView) findViewById(R.id.recycle_dayweightbecomecounttext);
        recycle_dayweightbecomecountimage = (ImageView) findViewById(R.id.recycle_dayweightbecomecountimage);

        recycle_ordertext = (TextView) findViewById(R.id.recycle_ordertext);
        recycle_dayordertext = (TextView) findViewById(R.id.recycle_dayordertext);
        recycle_dayorderbecometext = (TextView) findViewById(R.id.recycle_dayorderbecometext);
        recycle_dayorderbecomecounttext = (TextView) findViewById(R.id.recycle_dayorderbecomecounttext);
        // This block binds the integral group's arrow, and the next block binds the order group's
        // arrow. Each field still gets its own matching id, so only the position of these two
        // lines differs from the surrounding pattern.
        recycle_integralbecomecountimage = (ImageView) findViewById(R.id.recycle_integralbecomecountimage);

        recycle_integraltext = (TextView) findViewById(R.id.recycle_integraltext);
        recycle_dayintegraltext = (TextView) findViewById(R.id.recycle_dayintegraltext);
        recycle_integralbecometext = (TextView) findViewById(R.id.recycle_integralbecometext);
        recycle_integralbecomecounttext = (TextView) findViewById(R.id.recycle_integralbecomecounttext);
        recycle_dayorderbecomecountimage = (ImageView) findViewById(R.id.recycle_dayorderbecomecountimage);

        recycle_daypeopletext = (TextView) findViewById(R.id.recycle_daypeopletext);
        recycle_peopletext = (TextView) findViewById(R.id.recycle_peopletext);
        recycle_daypeoplebecometext = (TextView) findViewById(R.id.recycle_daypeoplebecometext);
        recycle_daypeoplebecomecounttext = (TextView) findViewById(R.id.recycle_daypeoplebecomecounttext);
        recycle_daypeoplebecomecountimage = (ImageView) findViewById(R.id.recycle_daypeoplebecomecountimage);

        base_registertext = (TextView) findViewById(R.id.base_registertext);
        base_dayregistertext = (TextView) findViewById(R.id.base_dayregistertext);
        base_dayregisterbecometext = (TextView) findViewById(R.id.base_dayregisterbecometext);
        base_dayregisterbecomecounttext = (TextView) findViewById(R.id.base_dayregisterbecomecounttext);
        base_dayregisterbecomecountimage = (ImageView) findViewById(R.id.base_dayregisterbecomecountimage);

        base_activetext = (TextView) findViewById(R.id.base_activetext);
        base_dayactivetext = (TextView) findViewById(R.id.base_dayactivetext);
        base_dayactivebecometext = (TextView) findViewById(R.id.base_dayactivebecometext);
        base_dayactivebecomecounttext = (TextView) findViewById(R.id.base_dayactivebecomecounttext);
        base_dayactivebecomecountimage = (ImageView) findViewById(R.id.base_dayactivebecomecountimage);

        base_merchantstext = (TextView) findViewById(R.id.base_merchantstext);
        base_daymerchantstext = (TextView) findViewById(R.id.base_daymerchantstext);
        base_daymerchantsbecometext = (TextView) findViewById(R.id.base_daymerchantsbecometext);
        base_daymerchantsbecomecounttext = (TextView) findViewById(R.id.base_daymerchantsbecomecounttext);
        base_daymerchantsbecomecountimage = (ImageView) findViewById(R.id.base_daymerchantsbecomecountimage);

        base_merchantsacttext = (TextView) findViewById(R.id.base_merchantsacttext);
        base_daymerchantsacttext = (TextView) findViewById(R.id.base_daymerchantsacttext);
        base_daymerchantsactbecometext = (TextView) findViewById(R.id.base_daymerchantsactbecometext);
        base_daymerchantsactbecomecounttext = (TextView) findViewById(R.id.base_daymerchantsactbecomecounttext);
        base_daymerchantsactbecomecountimage = (ImageView) findViewById(R.id.base_daymerchantsactbecomecountimage);

        platform_tradetext = (TextView) findViewById(R.id.platform_tradetext);
        platform_daytradetext = (TextView) findViewById(R.id.platform_daytradetext);
        platform_daytradebecometext = (TextView) findViewById(R.id.platform_daytradebecometext);
        platform_daytradebecomecounttext = (TextView) findViewById(R.id.platform_daytradebecomecounttext);
        platform_daytradebecomecountimage = (ImageView) findViewById(R.id.platform_daytradebecomecountimage);

        platform_haveintegraltext = (TextView) findViewById(R.id.platform_haveintegraltext);
        platform_dayhaveintegraltext = (TextView) findViewById(R.id.platform_dayhaveintegraltext);
        platform_dayhaveintegralbecometext = (TextView) findViewById(R.id.platform_dayhaveintegralbecometext);
        platform_dayhaveintegralbecomecounttext = (TextView) findViewById(R.id.platform_dayhaveintegralbecomecounttext);
        platform_dayhaveintegralbecomecountimage = (ImageView) findViewById(R.id.platform_dayhaveintegralbecomecountimage);

        platform_goneintegraltext = (TextView) findViewById(R.id.platform_goneintegraltext);
        platform_daygoneintegraltext = (TextView) findViewById(R.id.platform_daygoneintegraltext);
        platform_daygoneintegralbecometext = (TextView) findViewById(R.id.platform_daygoneintegralbecometext);
        platform_daygoneintegralbecomecounttext = (TextView) findViewById(R.id.platform_daygoneintegralbecomecounttext);
        platform_daygoneintegralbecomecountimage = (ImageView) findViewById(R.id.platform_daygoneintegralbecomecountimage);

        platform_counttext = (TextView) findViewById(R.id.platform_counttext);
        platform_daycounttext = (TextView) findViewById(R.id.platform_daycounttext);
        platform_daycountbecometext = (TextView) findViewById(R.id.platform_daycountbecometext);
        platform_daycountbecomecounttext = (TextView) findViewById(R.id.platform_daycountbecomecounttext);
        platform_daycountbecomecountimage = (ImageView) findViewById(R.id.platform_daycountbecomecountimage);

        // Hardware counters. They are only ever assigned text; none of them gets a click listener.
        greenhousecount = (TextView) findViewById(R.id.greenhousecount);
        havemembercount = (TextView) findViewById(R.id.havemembercount);
        sanluncount = (TextView) findViewById(R.id.sanluncount);
        zhinengguicount = (TextView) findViewById(R.id.zhinengguicount);
        clearcarcount = (TextView) findViewById(R.id.clearcarcount);
        lajitongcount = (TextView) findViewById(R.id.lajitongcount);

        // Each clickable view is bound and then given this activity as its listener, so onClick
        // receives all seven and tells them apart by view id.
        recyclehome_R = (RelativeLayout) findViewById(R.id.recyclehome_R);
        recyclehome_R.setOnClickListener(this);
        zhinenggui_R = (RelativeLayout) findViewById(R.id.zhinenggui_R);
        zhinenggui_R.setOnClickListener(this);
        clearcar_R = (RelativeLayout) findViewById(R.id.clearcar_R);
        clearcar_R.setOnClickListener(this);
        recycle_text = (TextView) findViewById(R.id.recycle_text);
        recycle_text.setOnClickListener(this);
        base_text = (TextView) findViewById(R.id.base_text);
        base_text.setOnClickListener(this);
        trade_text = (TextView) findViewById(R.id.trade_text);
        trade_text.setOnClickListener(this);
        back = (LinearLayout) findViewById(R.id.back);
        back.setOnClickListener(this);
        // Starts the dashboard request with this activity as both the context and the listener.
        // The result comes back through onSuccess or onError, which fill the views or toast a
        // message.
        NetWorkUtil.GETBOSSKANBAN(this, this);
    }

    /**
     * Dispatches on the clicked view's id. Views without a case here are never registered with
     * this listener, so the switch needs no default.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.recyclehome_R:
                // Opens RecycleHomeAct with an int extra "type" set to 1, which that activity can
                // read to decide what to show.
                intent = new Intent(this, RecycleHomeAct.class);
                intent.putExtra("type", 1);
                startActivity(intent);
                break;
            case R.id.zhinenggui_R:
                // The smart-cabinet and cleaning-vehicle tiles only show a "not yet developed"
                // toast; they do not navigate anywhere.
                ToastUtil.show(this, "智能柜暂待开发");
                break;
            case R.id.clearcar_R:
                ToastUtil.show(this, "清运车暂待开发");
                break;
            // The three section titles fall through to one shared case and show the same "on its
            // way" toast.
            case R.id.recycle_text:
            case R.id.base_text:
            case R.id.trade_text:
                ToastUtil.show(this, "正在赶来~！");
                break;
            // Closes the screen through AppManager, matching the registration done in
            // initEventAndData.
            case R.id.back:
                AppManager.getAppManager().finishActivity();
                break;
        }
    }

    /**
     * Results of any other type are ignored without effect. For a BossKanBanBean, isSuccess()
     * picks between filling every section and toasting the server message. Each percentage getter
     * must return a non-null String, because contains("-") is called on it directly.
     */
    @Override
    public void onSuccess(Object o) {
        if (o instanceof BossKanBanBean) {
            bossKanBanBean = (BossKanBanBean) o;
            if (bossKanBanBean.isSuccess()) {
                // Appending "" turns the total into a String whatever its type. For example, a
                // total of 1250 is shown as "1250", and a null total is shown as "null".
                recycle_weighttext.setText(bossKanBanBean.getResult().getBossReservation().getWeightTotal()+"");
                // The daily-average line is prefixed with "日平均量：" ("daily average") and takes
                // getBeforeYesterdayWeight(). The next line is prefixed with "昨日新增:" ("added
                // yesterday") and takes getYesterdayWeight().
                recycle_dayweighttext.setText("日平均量："+bossKanBanBean.getResult().getBossReservation().getBeforeYesterdayWeight());
                recycle_dayweightbecometext.setText("昨日新增:"+bossKanBanBean.getResult().getBossReservation().getYesterdayWeight());
                recycle_dayweightbecomecounttext.setText(bossKanBanBean.getResult().getBossReservation().getWeightPercentage()+"");
                // The trend is decided by a plain text test rather than by parsing a number. For
                // example, "-3.5%" contains "-", so it gets the down arrow and loginout_color.
                // "4.2%" gets the up arrow and color1BD2AD. "0" counts as up, because it has no
                // minus sign.
                if (bossKanBanBean.getResult().getBossReservation().getWeightPercentage().contains("-")){
                    recycle_dayweightbecomecountimage.setImageDrawable(getResources().getDrawable(R.mipmap.shuzhidown_image));
                    recycle_dayweightbecomecounttext.setTextColor(getResources().getColor(R.color.loginout_color));
                }else {
                    recycle_dayweightbecomecountimage.setImageDrawable(getResources().getDrawable(R.mipmap.shuzhiup_image));
                    recycle_dayweightbecomecounttext.setTextColor(getResources().getColor(R.color.color1BD2AD));
                }

                // Integral group, read from the same reservation section. It uses the same labels
                // and the same minus-sign rule for the arrow and the color.
                recycle_integraltext.setText(bossKanBanBean.getResult().getBossReservation().getIntegralTotal()+"");
                recycle_dayintegraltext.setText("日平均量："+bossKanBanBean.getResult().getBossReservation().getBeforeYesterdayIntegral());
                recycle_integralbecometext.setText("昨日新增:"+bossKanBanBean.getResult().getBossReservation().getYesterdayIntegral());
                recycle_integralbecomecounttext.setText(bossKanBanBean.getResult().getBossReservation().getIntegralPercentage()+"");
                if (bossKanBanBean.getResult().getBossReservation().getIntegralPercentage().contains("-")){
                    recycle_integralbecomecountimage.setImageDrawable(getResources().getDrawable(R.mipmap.shuzhidown_image));
                    recycle_integralbecomecounttext.setTextColor(getResources().getColor(R.color.loginout_color));
                }else {
                    recycle_integralbecomecountimage.setImageDrawable(getResources().getDrawable(R.mipmap.shuzhiup_image));
                    recycle_integralbecomecounttext.setTextColor(getResources().getColor(R.color.color1BD2AD));
                }

                // Order-count group. The total uses getOrderQuantityTotal() and the percentage
                // uses getOrderQuantityPercentage(), which also drives the trend check.
                recycle_ordertext.setText( bossKanBanBean.getResult().getBossReservation().getOrderQuantityTotal()+"");
                recycle_dayordertext.setText("日平均量："+bossKanBanBean.getResult().getBossReservation().getBeforeYesterdayOrderQuantity());
                recycle_dayorderbecometext.setText("昨日新增:"+bossKanBanBean.getResult().getBossReservation().getYesterdayOrderQuantity());
                recycle_dayorderbecomecounttext.setText(bossKanBanBean.getResult().getBossReservation().getOrderQuantityPercentage()+"");

                if (bossKanBanBean.getResult().getBossReservation().getOrderQuantityPercentage().contains("-")){
                    recycle_dayorderbecomecountimage.setImageDrawable(getResources().getDrawable(R.mipmap.shuzhidown_image));
                    recycle_dayorderbecomecounttext.setTextColor(getResources().getColor(R.color.loginout_color));
                }else {
                    recycle_dayorderbecomecountimage.setImageDrawable(getResources().getDrawable(R.mipmap.shuzhiup_image));
                    recycle_dayorderbecomecounttext.setTextColor(getResources().getColor(R.color.color1BD2AD));
                }

                // People group. The total goes to recycle_peopletext and the average goes to
                // recycle_daypeopletext, which mirrors the naming of the other groups.
                recycle_peopletext.setText(bossKanBanBean.getResult().getBossReservation().getManTime()+"");
                recycle_daypeopletext.setText("日平均量："+bossKanBanBean.getResult().getBossReservation().getBeforeYesterdayManTime());
                recycle_daypeoplebecometext.setText("昨日新增:"+bossKanBanBean.getResult().getBossReservation().getYesterdayManTime());
                recycle_daypeoplebecomecounttext.setText(bossKanBanBean.getResult().getBossReservation().getManTimePercentage()+"");
                if (bossKanBanBean.getResult().getBossReservation().getManTimePercentage().contains("-")){
                    recycle_daypeoplebecomecountimage.setImageDrawable(getResources().getDrawable(R.mipmap.shuzhidown_image));
                    recycle_daypeoplebecomecounttext.setTextColor(getResources().getColor(R.color.loginout_color));
                }else {
                    recycle_daypeoplebecomecountimage.setImageDrawable(getResources().getDrawable(R.mipmap.shuzhiup_image));
                    recycle_daypeoplebecomecounttext.setTextColor(getResources().getColor(R.color.color1BD2AD));
                }

                // The platform-base section starts here. Registrations use getCountSysUser() for
                // the total and getAverageIncrease() for the daily average.
                // getPercentageIncrease() decides the arrow and the color.
                base_registertext.setText(bossKanBanBean.getResult().getPlatformBase().getCountSysUser()+"");
                base_dayregistertext.setText("日平均量："+bossKanBanBean.getResult().getPlatformBase().getAverageIncrease());
                base_dayregisterbecometext.setText("昨日新增:"+bossKanBanBean.getResult().getPlatformBase().getAddedYesterday());
                base_dayregisterbecomecounttext.setText(bossKanBanBean.getResult().getPlatformBase().getPercentageIncrease()+"");
                if (bossKanBanBean.getResult().getPlatformBase().getPercentageIncrease().contains("-")){
                    base_dayregisterbecomecountimage.setImageDrawable(getResources().getDrawable(R.mipmap.shuzhidown_image));
                    base_dayregisterbecomecounttext.setTextColor(getResources().getColor(R.color.loginout_color));
                }else {
                    base_dayregisterbecomecountimage.setImageDrawable(getResources().getDrawable(R.mipmap.shuzhiup_image));
                    base_dayregisterbecomecounttext.setTextColor(getResources().getColor(R.color.color1BD2AD));
                }

                // Active users. The total shown is getActiveYesterday(), and
                // getActiveAddIncrease() drives the trend.
                base_activetext.setText(bossKanBanBean.getResult().getPlatformBase().getActiveYesterday()+"");
                base_dayactivetext.setText("日平均量："+bossKanBanBean.getResult().getPlatformBase().getAverageActive());
                base_dayactivebecometext.setText("昨日新增:"+bossKanBanBean.getResult().getPlatformBase().getActiveAddYesterday());
                base_dayactivebecomecounttext.setText(bossKanBanBean.getResult().getPlatformBase().getActiveAddIncrease()+"");
                if (bossKanBanBean.getResult().getPlatformBase().getActiveAddIncrease().contains("-")){
                    base_dayactivebecomecountimage.setImageDrawable(getResources().getDrawable(R.mipmap.shuzhidown_image));
                    base_dayactivebecomecounttext.setTextColor(getResources().getColor(R.color.loginout_color));
                }else {
                    base_dayactivebecomecountimage.setImageDrawable(getResources().getDrawable(R.mipmap.shuzhiup_image));
                    base_dayactivebecomecounttext.setTextColor(getResources().getColor(R.color.color1BD2AD));
                }

                // Settled merchants. The total is getMerchantsSettled(), and
                // getMerchantsAddIncrease() decides the arrow.
                base_merchantstext.setText(bossKanBanBean.getResult().getPlatformBase().getMerchantsSettled()+"");
                base_daymerchantstext.setText("日平均量："+bossKanBanBean.getResult().getPlatformBase().getAverageMerchants());
                base_daymerchantsbecometext.setText("昨日新增:"+bossKanBanBean.getResult().getPlatformBase().getMerchantsAddYesterday());
                base_daymerchantsbecomecounttext.setText(bossKanBanBean.getResult().getPlatformBase().getMerchantsAddIncrease()+"");
                if (bossKanBanBean.getResult().getPlatformBase().getMerchantsAddIncrease().contains("-")){
                    base_daymerchantsbecomecountimage.setImageDrawable(getResources().getDrawable(R.mipmap.shuzhidown_image));
                    base_daymerchantsbecomecounttext.setTextColor(getResources().getColor(R.color.loginout_color));
                }else {
                    base_daymerchantsbecomecountimage.setImageDrawable(getResources().getDrawable(R.mipmap.shuzhiup_image));
                    base_daymerchantsbecomecounttext.setTextColor(getResources().getColor(R.color.color1BD2AD));
                }

                // Active merchants. The total is getMerchantsActYesterday(), and
                // getMerchantsActAddIncrease() decides the arrow.
                base_merchantsacttext.setText(bossKanBanBean.getResult().getPlatformBase().getMerchantsActYesterday()+"");
                base_daymerchantsacttext.setText("日平均量："+bossKanBanBean.getResult().getPlatformBase().getAverageActMerchants());
                base_daymerchantsactbecometext.setText("昨日新增:"+bossKanBanBean.getResult().getPlatformBase().getMerchantsActAddYesterday());
                base_daymerchantsactbecomecounttext.setText(bossKanBanBean.getResult().getPlatformBase().getMerchantsActAddIncrease()+"");
                if (bossKanBanBean.getResult().getPlatformBase().getMerchantsActAddIncrease().contains("-")){
                    base_daymerchantsactbecomecountimage.setImageDrawable(getResources().getDrawable(R.mipmap.shuzhidown_image));
                    base_daymerchantsactbecomecounttext.setTextColor(getResources().getColor(R.color.loginout_color));
                }else {
                    base_daymerchantsactbecomecountimage.setImageDrawable(getResources().getDrawable(R.mipmap.shuzhiup_image));
                    base_daymerchantsactbecomecounttext.setTextColor(getResources().getColor(R.color.color1BD2AD));
                }

                // The platform-transaction section starts here. Accumulated points are shown with
                // getPointsIncrease() as the trend value.
                platform_tradetext.setText(bossKanBanBean.getResult().getPlatformTransaction().getAccumulatedPoints()+"");
                platform_daytradetext.setText("日平均量："+bossKanBanBean.getResult().getPlatformTransaction().getAverageAccumulatedPoints());
                platform_daytradebecometext.setText("昨日新增:"+bossKanBanBean.getResult().getPlatformTransaction().getAddedYesterdayPoints());
                platform_daytradebecomecounttext.setText(bossKanBanBean.getResult().getPlatformTransaction().getPointsIncrease()+"");
                if (bossKanBanBean.getResult().getPlatformTransaction().getPointsIncrease().contains("-")){
                    platform_daytradebecomecountimage.setImageDrawable(getResources().getDrawable(R.mipmap.shuzhidown_image));
                    platform_daytradebecomecounttext.setTextColor(getResources().getColor(R.color.loginout_color));
                }else {
                    platform_daytradebecomecountimage.setImageDrawable(getResources().getDrawable(R.mipmap.shuzhiup_image));
                    platform_daytradebecomecounttext.setTextColor(getResources().getColor(R.color.color1BD2AD));
                }

                // All points. The total is getAllPoints(), the daily average comes from
                // getAverageActive(), and the trend comes from getPointsAllAddIncrease().
                platform_haveintegraltext.setText(bossKanBanBean.getResult().getPlatformTransaction().getAllPoints()+"");
                platform_dayhaveintegraltext.setText("日平均量："+bossKanBanBean.getResult().getPlatformTransaction().getAverageActive());
                platform_dayhaveintegralbecometext.setText("昨日新增:"+bossKanBanBean.getResult().getPlatformTransaction().getPointsAllAddYesterday());
                platform_dayhaveintegralbecomecounttext.setText(bossKanBanBean.getResult().getPlatformTransaction().getPointsAllAddIncrease()+"");
                if (bossKanBanBean.getResult().getPlatformTransaction().getPointsAllAddIncrease().contains("-")){
                    platform_dayhaveintegralbecomecountimage.setImageDrawable(getResources().getDrawable(R.mipmap.shuzhidown_image));
                    platform_dayhaveintegralbecomecounttext.setTextColor(getResources().getColor(R.color.loginout_color));
                }else {
                    platform_dayhaveintegralbecomecountimage.setImageDrawable(getResources().getDrawable(R.mipmap.shuzhiup_image));
                    platform_dayhaveintegralbecomecounttext.setTextColor(getResources().getColor(R.color.color1BD2AD));
                }

                // Withdrawn points. The total is getWithdrawalPoints(), the daily average comes
                // from getAverageActive(), and the trend comes from
                // getWithdrawalPointsAddIncrease().
                platform_goneintegraltext.setText(bossKanBanBean.getResult().getPlatformTransaction().getWithdrawalPoints()+"");
                platform_daygoneintegraltext.setText("日平均量："+bossKanBanBean.getResult().getPlatformTransaction().getAverageActive());
                platform_daygoneintegralbecometext.setText("昨日新增:"+bossKanBanBean.getResult().getPlatformTransaction().getWithdrawalPointsAddYesterday());
                platform_daygoneintegralbecomecounttext.setText(bossKanBanBean.getResult().getPlatformTransaction().getWithdrawalPointsAddIncrease()+"");
                if (bossKanBanBean.getResult().getPlatformTransaction().getWithdrawalPointsAddIncrease().contains("-")){
                    platform_daygoneintegralbecomecountimage.setImageDrawable(getResources().getDrawable(R.mipmap.shuzhidown_image));
                    platform_daygoneintegralbecomecounttext.setTextColor(getResources().getColor(R.color.loginout_color));
                }else {
                    platform_daygoneintegralbecomecountimage.setImageDrawable(getResources().getDrawable(R.mipmap.shuzhiup_image));
                    platform_daygoneintegralbecomecounttext.setTextColor(getResources().getColor(R.color.color1BD2AD));
                }

                // Payment counts. The total, average, yesterday's value and trend all use the
                // getPayNums* getters.
                platform_counttext.setText(bossKanBanBean.getResult().getPlatformTransaction().getPayNums()+"");
                platform_daycounttext.setText("日平均量："+bossKanBanBean.getResult().getPlatformTransaction().getPayNumsAverage());
                platform_daycountbecometext.setText("昨日新增:"+bossKanBanBean.getResult().getPlatformTransaction().getPayNumsAddYesterday());
                platform_daycountbecomecounttext.setText(bossKanBanBean.getResult().getPlatformTransaction().getPayNumsAddIncrease()+"");
                if (bossKanBanBean.getResult().getPlatformTransaction().getPayNumsAddIncrease().contains("-")){
                    platform_daycountbecomecountimage.setImageDrawable(getResources().getDrawable(R.mipmap.shuzhidown_image));
                    platform_daycountbecomecounttext.setTextColor(getResources().getColor(R.color.loginout_color));
                }else {
                    platform_daycountbecomecountimage.setImageDrawable(getResources().getDrawable(R.mipmap.shuzhiup_image));
                    platform_daycountbecomecounttext.setTextColor(getResources().getColor(R.color.color1BD2AD));
                }

                //硬件
                greenhousecount.setText(bossKanBanBean.getResult().getGreenHouseCount()+"个");
                // Each count gets a Chinese measure word as its unit: 名 for staff and 辆 for
                // vehicles (tricycles and cleaning transport). The cabinet gets 台 and the trash
                // cans get 个, just as the greenhouse line above it does.
                havemembercount.setText(bossKanBanBean.getResult().getStaffNums()+"名");
                sanluncount.setText(bossKanBanBean.getResult().getTricycle()+"辆");
                zhinengguicount.setText(bossKanBanBean.getResult().getIntelligentCabinet()+"台");
                clearcarcount.setText(bossKanBanBean.getResult().getCleaningTransportation()+"辆");
                lajitongcount.setText(bossKanBanBean.getResult().getTrashCan()+"个");


            } else {
                // When isSuccess() is false, no view is touched, so the screen keeps its layout
                // defaults and only the server message is shown.
                ToastUtil.show(this, bossKanBanBean.getMessage());
            }
        }
    }

    /**
     * Network or parsing failures arrive as a message string, which is shown as a short toast. The
     * views keep whatever they showed before.
     */
    @Override
    public void onError(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Required by RetrofitListener. This screen keeps no refresh state, so there is nothing to
     * close and the method does nothing.
     */
    @Override
    public void closeRefresh() {

    }
}
