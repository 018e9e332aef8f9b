package com.seltatec.barter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.seltatec.barter.Activitys.Staffs.QuestionAct;
import com.seltatec.barter.Activitys.Staffs.StaffDealWithAct;
import com.seltatec.barter.Activitys.Staffs.StaffOrderDetailAct;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;

public class StaffOrderCheckTest extends AppTest {

    @Test
    public void checkAFinishedOrderThenGiveFeedbackOnIt() throws Exception {
        finishedOrder();
        String id = last("orders").getString("id");
        loginAs(2);
        StaffOrderDetailAct detail = orderDetail(id);
        View root = detail.getWindow().getDecorView();
        TextView state = root.findViewById(R.id.orderstate);
        waitFor(() -> "待评价".contentEquals(state.getText()));
        assertTrue(texts(row(root.findViewById(R.id.normalrecycleview), "废纸板")).containsAll(Arrays.asList("0.8/kg", "10.0kg", "8.0")));
        assertEquals("小计： +8.0", text(root, R.id.normaltotle_text));
        assertTrue(root.findViewById(R.id.sure).isShown());
        click(root, R.id.sure);
        waitFor(detail::isFinishing);
        assertEquals("核对成功", toast());
        JSONObject checked = stored("orders", id);
        assertEquals("1", checked.getString("checkState"));
        assertEquals("e2001", checked.getString("checkBy"));

        StaffOrderDetailAct again = orderDetail(id);
        click(again.getWindow().getDecorView(), R.id.youwu);
        QuestionAct question = started(QuestionAct.class);
        View form = question.getWindow().getDecorView();
        click(form, R.id.submit);
        assertEquals("请输入详细问题", toast());
        type(form, R.id.edit, "称重与用户所报不符，请复核");
        click(form, R.id.submit);
        waitFor(question::isFinishing);
        assertEquals("反馈成功", toast());
        assertEquals("称重与用户所报不符，请复核", stored("orders", id).getString("feedback"));
    }

    @Test
    public void anAcceptedOrdersDetailOpensOnSiteHandling() throws Exception {
        call(STAFF_TOKEN, "reservationbill/reservationBill/strive?id=o901", null);
        loginAs(2);
        View root = orderDetail("o901").getWindow().getDecorView();
        waitFor(() -> "待上门".equals(text(root, R.id.orderstate)));
        assertEquals("开始处理", text(root, R.id.comment));
        click(root, R.id.comment);
        StaffDealWithAct deal = started(StaffDealWithAct.class);
        assertEquals("o901", deal.getIntent().getStringExtra("id"));
        assertEquals("1", deal.getIntent().getStringExtra("show"));
    }

    private static StaffOrderDetailAct orderDetail(String id) {
        return Robolectric.buildActivity(StaffOrderDetailAct.class, new Intent(app(), StaffOrderDetailAct.class).putExtra("id", id)).setup().get();
    }
}
