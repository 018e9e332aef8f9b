package com.seltatec.barter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.github.barteksc.pdfviewer.PDFView;
import com.seltatec.barter.Activitys.Staffs.AddContractAct;
import com.seltatec.barter.Activitys.Staffs.AddContractTypeManagerAct;
import com.seltatec.barter.Activitys.Staffs.AdvanceContractSearchAct;
import com.seltatec.barter.Activitys.Staffs.ContractSearchAct;
import com.seltatec.barter.Activitys.Staffs.ContractTypeManagerAct;
import com.seltatec.barter.Activitys.Staffs.RemotepdfAct;
import com.seltatec.barter.standin.StandIn;

import org.junit.Test;

import java.nio.file.Files;

public class ContractTest extends AppTest {

    @Test
    public void registerAContractWithPlaceDateAndPdf() throws Exception {
        tile(loginAs(2), "合同登记");
        AddContractAct act = started(AddContractAct.class);
        View root = act.getWindow().getDecorView();
        fill(root);
        click(root, R.id.contractplace);
        pickPlace(act, "河南省", "开封市", "兰考县", "城关镇");
        assertEquals("河南省开封市兰考县城关镇", text(root, R.id.contractplace));
        byte[] pdf = Files.readAllBytes(pickPdf(act, R.id.update_R, "contract.pdf").toPath());
        click(root, R.id.commit);
        waitFor(act::isFinishing);

        JSONObject c = last("contracts");
        assertEquals("cc2", c.getString("contractCategoryId"));
        assertEquals("HT2025009", c.getString("contractId"));
        assertEquals("塑料瓶回收合同", c.getString("contractName"));
        assertEquals("410225000000", c.getString("areaCode"));
        assertEquals("2025-03-15 00:00:00", c.getString("signingTime"));
        assertEquals("5000", c.getString("contractMoney"));
        JSONObject file = stored("files", c.getString("fileId"));
        assertEquals("contract.pdf", file.getString("name"));
        assertEquals(pdf.length, file.getIntValue("size"));
    }

    @Test
    public void aContractWithoutItsPdfIsRefusedWithTheScreensMessage() throws Exception {
        tile(loginAs(2), "合同登记");
        AddContractAct act = started(AddContractAct.class);
        View root = act.getWindow().getDecorView();
        click(root, R.id.commit);
        assertEquals("请填写合同编号", toast());
        fill(root);
        click(root, R.id.contractplace);
        pickPlace(act, "河南省", "开封市", "兰考县", "城关镇");
        click(root, R.id.commit);
        assertEquals("请上传合同文件", toast());
        assertFalse(act.isFinishing());
        assertEquals(1, JSON.parseArray(StandIn.data("contracts")).size());
    }

    @Test
    public void searchContractsPlainAndAdvancedAndViewOneWithItsPdf() throws Exception {
        tile(loginAs(2), "合同查询");
        ContractSearchAct search = started(ContractSearchAct.class);
        View root = search.getWindow().getDecorView();
        RecyclerView list = root.findViewById(R.id.mRecyclerView);
        row(list, "废纸板年度采购合同");
        type(root, R.id.search_edit, "租赁");
        click(root, R.id.search_text);
        waitFor(() -> count(list) == 0 && root.findViewById(R.id.empty_image).getVisibility() == View.VISIBLE);

        click(root, R.id.search);
        AdvanceContractSearchAct advance = started(AdvanceContractSearchAct.class);
        View form = advance.getWindow().getDecorView();
        type(form, R.id.danweiname, "不存在的公司");
        click(form, R.id.jiansuo);
        waitFor(() -> "无搜索内容".equals(toast()));
        type(form, R.id.danweiname, "再生资源");
        type(form, R.id.contractprices, "100000");
        click(form, R.id.jiansuo);
        ContractSearchAct found = started(ContractSearchAct.class);
        assertTrue(advance.isFinishing());
        View hit = row(found.findViewById(R.id.mRecyclerView), "废纸板年度采购合同");
        assertTrue(texts(hit).contains("河南省开封市兰考县"));

        click(hit, R.id.content_L);
        AddContractAct view = started(AddContractAct.class);
        View detail = view.getWindow().getDecorView();
        TextView company = detail.findViewById(R.id.danweiname);
        waitFor(() -> "兰考县再生资源有限公司".contentEquals(company.getText()));
        assertFalse(company.isEnabled());
        assertEquals("采购合同", text(detail, R.id.typestate));
        assertEquals(View.GONE, detail.findViewById(R.id.commit).getVisibility());
        click(detail, R.id.update_R);
        RemotepdfAct pdf = started(RemotepdfAct.class);
        allow(pdf);
        PDFView shown = pdf.findViewById(R.id.pdfView);
        waitFor(() -> shown.getFile() != null);
        assertTrue(new String(Files.readAllBytes(shown.getFile().toPath()), "ISO-8859-1").startsWith("%PDF"));
        assertTrue(StandIn.requests().stream().anyMatch(r -> r.startsWith("GET /api/ppx/sys/common/static/f9101")));
    }

    @Test
    public void addAndEditContractCategories() throws Exception {
        tile(loginAs(2), "合同类别");
        ContractTypeManagerAct manager = started(ContractTypeManagerAct.class);
        RecyclerView list = manager.findViewById(R.id.mRecyclerView);
        assertTrue(texts(row(list, "租赁合同")).contains("无效"));

        click(manager.getWindow().getDecorView(), R.id.add);
        AddContractTypeManagerAct add = started(AddContractTypeManagerAct.class);
        View form = add.getWindow().getDecorView();
        type(form, R.id.typedecribe, "回收站保洁外包");
        waitFor(() -> StandIn.requests().stream().anyMatch(r -> r.contains("getDictByCode/valid_status")));
        click(form, R.id.typestate);
        pickWheel(0);
        click(form, R.id.typestate);
        View turned = latestDialog();
        turned.findViewById(R.id.wheelview).performClick();
        click(turned, R.id.colse);
        click(form, R.id.commit);
        assertEquals("请填写类别名称", toast());
        type(form, R.id.typename, "劳务合同");
        click(form, R.id.commit);
        waitFor(() -> "该类别名称已存在".equals(toast()));
        type(form, R.id.typename, "服务合同");
        click(form, R.id.commit);
        waitFor(add::isFinishing);
        JSONObject added = last("contractCategories");
        assertEquals("服务合同", added.getString("categoryName"));
        assertEquals("1", added.getString("state"));

        resume(manager);
        click(row(list, "租赁合同"), R.id.update_text);
        AddContractTypeManagerAct edit = started(AddContractTypeManagerAct.class);
        View editForm = edit.getWindow().getDecorView();
        assertEquals("无效", text(editForm, R.id.typestate));
        assertTrue(texts(row(list, "服务合同")).contains("回收站保洁外包"));
        type(editForm, R.id.typedecribe, "回收站场地租赁");
        click(editForm, R.id.typestate);
        pickWheel(0);
        click(editForm, R.id.commit);
        waitFor(edit::isFinishing);
        JSONObject edited = stored("contractCategories", "cc3");
        assertEquals("1", edited.getString("state"));
        assertEquals("回收站场地租赁", edited.getString("categoryDescribe"));
    }

    /** The fields a person types, the category (the wheel turned to 采购合同) and the signing date. */
    private static void fill(View root) throws Exception {
        type(root, R.id.contractnum, "HT2025009");
        type(root, R.id.contractname, "塑料瓶回收合同");
        type(root, R.id.contractpeople, "王五");
        type(root, R.id.danweiname, "开封市塑料制品厂");
        type(root, R.id.servicetime, "12个月");
        type(root, R.id.contractprice, "5000");
        waitFor(() -> StandIn.requests().stream().anyMatch(r -> r.contains("contractCategory/queryList")));
        click(root, R.id.typestate);
        pickWheel(1);
        click(root, R.id.contracttime);
        pickDate(2025, 3, 15);
    }
}
