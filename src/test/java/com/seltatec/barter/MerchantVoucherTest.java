package com.seltatec.barter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.seltatec.barter.Activitys.Merchants.MerchantOrdeRecordAct;
import com.seltatec.barter.Activitys.Merchants.MerchantOrdeRecordDetailAct;
import com.seltatec.barter.Activitys.Merchants.MerchantOrderVerificationAct;
import com.seltatec.barter.Activitys.Merchants.MerchantOrderVerificationScanAct;

import org.junit.Test;

import java.util.Arrays;

import cn.bingoogolapple.qrcode.core.QRCodeView;

public class MerchantVoucherTest extends AppTest {
    private static JSONObject voucher(String no) throws Exception {
        return find("vouchers", "detailNo", no);
    }

    private MerchantOrderVerificationAct verification() throws Exception {
        click(workbench(), R.id.orderhexiao_R);
        return started(MerchantOrderVerificationAct.class);
    }

    @Test
    public void redeemATypedVoucher() throws Exception {
        MerchantOrderVerificationAct verify = verification();
        View root = verify.getWindow().getDecorView();
        type(root, R.id.inputorder_text, "A1B2C3D4E5F6");
        waitFor(() -> texts(root).contains("10元代金券"));
        assertTrue(texts(root).containsAll(Arrays.asList("绿色便利店", "10元代金券1张", "下单账号：13900139000")));
        click(root, R.id.sure);
        waitFor(verify::isFinishing);
        assertEquals("已使用", voucher("A1B2C3D4E5F6").getString("statusName"));
    }

    @Test
    public void redeemAScannedVoucher() throws Exception {
        MerchantOrderVerificationAct verify = verification();
        View root = verify.getWindow().getDecorView();
        click(root, R.id.scan_L);
        allow(verify);
        MerchantOrderVerificationScanAct scan = started(MerchantOrderVerificationScanAct.class);
        QRCodeView.scan("Q7W8E9R0T1Y2");
        handBack(verify, scan);
        waitFor(() -> texts(root).contains("洗衣液家庭装"));
        assertTrue(texts(root).contains("Q7W8E9R0T1Y2"));
        click(root, R.id.sure);
        waitFor(verify::isFinishing);
        assertEquals("已使用", voucher("Q7W8E9R0T1Y2").getString("statusName"));
    }

    @Test
    public void aRedeemedVoucherIsRefused() throws Exception {
        MerchantOrderVerificationAct verify = verification();
        View root = verify.getWindow().getDecorView();
        String verified = voucher("Z9X8C7V6B5N4").getString("verifyTime");
        type(root, R.id.inputorder_text, "Z9X8C7V6B5N4");
        waitFor(() -> texts(root).contains("大米5kg"));
        click(root, R.id.sure);
        waitFor(() -> "该券码已核销".equals(toast()));
        assertFalse(verify.isFinishing());
        assertEquals(verified, voucher("Z9X8C7V6B5N4").getString("verifyTime"));
    }

    @Test
    public void redemptionHistoryAndDetail() throws Exception {
        click(workbench(), R.id.orderrecord_R);
        MerchantOrdeRecordAct records = started(MerchantOrdeRecordAct.class);
        RecyclerView list = records.findViewById(R.id.mRecyclerView);
        waitFor(() -> count(list) == 1);
        assertEquals(Arrays.asList("绿色便利店", "已使用", "大米5kg", "￥25", "查看详情"), texts(row(list, 0)));
        click(row(list, 0), R.id.look_more);
        View detail = started(MerchantOrdeRecordDetailAct.class).getWindow().getDecorView();
        waitFor(() -> texts(detail).contains("大米5kg"));
        assertTrue(texts(detail).containsAll(Arrays.asList("￥32", "营业时间内使用", "已使用",
                voucher("Z9X8C7V6B5N4").getString("verifyTime"))));
    }
}
