package com.seltatec.barter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ImageView;

import com.alibaba.fastjson.JSONObject;
import com.seltatec.barter.Activitys.Joinins.ApplyActivity;
import com.seltatec.barter.Activitys.Joinins.ApplySubmintAct;
import com.seltatec.barter.Activitys.Joinins.OpportunityActivity;
import com.seltatec.barter.standin.StandIn;
import com.ypx.imagepicker.ImagePicker;

import org.junit.Test;

/** U18: apply to become a merchant from Home 商家加盟. */
public class JoinTest extends AppTest {

    private static ApplyActivity apply() throws Exception {
        click(tab(login(PHONE), R.id.home_1), R.id.shangjiajiameng_R);
        OpportunityActivity opportunity = started(OpportunityActivity.class);
        waitFor(() -> ((ImageView) opportunity.findViewById(R.id.iv_opportunity)).getDrawable() != null);
        click(opportunity.findViewById(R.id.bt_opportunity));
        ApplyActivity apply = started(ApplyActivity.class);
        waitFor(() -> StandIn.requests().contains("GET /api/ppx/merchant/merchantCommission/treeList1 host=service.example"));
        return apply;
    }

    private static JSONObject merchant(String name) throws Exception {
        return find("merchants", "merchantName", name);
    }

    @Test
    public void appliesWithAllDetails() throws Exception {
        ApplyActivity apply = apply();
        View root = apply.getWindow().getDecorView();
        type(root, R.id.et_merchantsName, "兰考小面馆");
        click(root, R.id.tv_merchantsType);
        pickWheel(1);
        assertEquals("餐饮美食", text(root, R.id.tv_merchantsType));
        type(root, R.id.et_introduction, "手工拉面，积分可抵扣。");
        click(root, R.id.tv_merchantsRegion);
        pickPlace(apply, "河南省", "开封市", "兰考县", "城关镇");
        type(root, R.id.et_address, "中山街8号");
        type(root, R.id.et_head, "王小明");
        type(root, R.id.et_phoneNum, "13712345678");
        click(root, R.id.man_image);
        type(root, R.id.et_idCard, "410225199203154516");
        type(root, R.id.et_backCard, "6228480010009876543");
        type(root, R.id.et_openbackCard, "中国农业银行兰考支行");
        ImagePicker.preparePick(photo("licence.jpg"));
        click(root, R.id.imageadd_R);
        waitFor(() -> apply.findViewById(R.id.imageadd_R).getVisibility() == View.GONE);
        click(root, R.id.bt_opportunity);
        ApplySubmintAct done = started(ApplySubmintAct.class);
        assertTrue(texts(done.getWindow().getDecorView()).contains("入驻申请提交成功"));
        assertTrue(apply.isFinishing());
        JSONObject m = merchant("兰考小面馆");
        assertEquals("u1001", m.getString("userId"));
        assertEquals("2", m.getString("merchantType"));
        assertEquals("410225001000", m.getString("streetCode"));
        assertEquals("2", m.getString("sex"));
        assertEquals("中国农业银行兰考支行", m.getString("openingBank"));
        assertTrue(StandIn.data("files").contains("\"id\":\"" + m.getString("fileId") + "\""));
        assertEquals(0, m.getIntValue("state"));
    }

    @Test
    public void refusesAnApplicationWithoutLicenceOrPlace() throws Exception {
        ApplyActivity apply = apply();
        View root = apply.getWindow().getDecorView();
        type(root, R.id.et_merchantsName, "兰考小面馆");
        type(root, R.id.et_address, "中山街8号");
        click(root, R.id.bt_opportunity);
        assertEquals("请选择上传图片", toast());
        ImagePicker.preparePick(photo("licence.jpg"));
        click(root, R.id.imageadd_R);
        click(root, R.id.bt_opportunity);
        waitFor(() -> "请选择地址".equals(toast()));
        assertFalse(apply.isFinishing());
        assertEquals(null, merchant("兰考小面馆"));
    }
}
