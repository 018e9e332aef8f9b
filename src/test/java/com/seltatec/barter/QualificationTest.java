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
import com.seltatec.barter.Activitys.Staffs.AddQualificationAct;
import com.seltatec.barter.Activitys.Staffs.AddQualificationTypeManagerAct;
import com.seltatec.barter.Activitys.Staffs.AdvanceQualificationSearchAct;
import com.seltatec.barter.Activitys.Staffs.QualificationSearchAct;
import com.seltatec.barter.Activitys.Staffs.QualificationTypeManagerAct;
import com.seltatec.barter.Activitys.Staffs.RemotepdfAct;
import com.seltatec.barter.standin.StandIn;

import org.junit.Test;

public class QualificationTest extends AppTest {

    @Test
    public void registerAQualificationWithItsFrontAndBackFiles() throws Exception {
        tile(loginAs(2), "资质登记");
        AddQualificationAct act = started(AddQualificationAct.class);
        View root = act.getWindow().getDecorView();
        fill(root);
        pickPdf(act, R.id.zheng_R, "front.pdf");
        pickPdf(act, R.id.fan_R, "back.pdf");
        click(root, R.id.commit);
        waitFor(act::isFinishing);

        JSONObject q = last("certifications");
        assertEquals("qc2", q.getString("certificationCategoryId"));
        assertEquals("ZZ2025007", q.getString("certificationId"));
        assertEquals("回收车辆道路运输证", q.getString("certificateName"));
        assertEquals("回收站", q.getString("certificationAffiliation"));
        assertEquals("2027-06-30 00:00:00", q.getString("loseTime"));
        String[] files = q.getString("fileId").split(",");
        assertEquals("front.pdf", stored("files", files[0]).getString("name"));
        assertEquals("back.pdf", stored("files", files[1]).getString("name"));
    }

    @Test
    public void aQualificationWithoutItsBackFileIsRefusedWithTheScreensMessage() throws Exception {
        tile(loginAs(2), "资质登记");
        AddQualificationAct act = started(AddQualificationAct.class);
        View root = act.getWindow().getDecorView();
        fill(root);
        click(root, R.id.commit);
        assertEquals("请上传资质正面", toast());
        pickPdf(act, R.id.zheng_R, "front.pdf");
        click(root, R.id.commit);
        assertEquals("请上传资质反面", toast());
        assertFalse(act.isFinishing());
        assertEquals(1, JSON.parseArray(StandIn.data("certifications")).size());
    }

    @Test
    public void searchQualificationsAndViewTheBackFile() throws Exception {
        tile(loginAs(2), "资质查询");
        QualificationSearchAct search = started(QualificationSearchAct.class);
        View root = search.getWindow().getDecorView();
        RecyclerView list = root.findViewById(R.id.mRecyclerView);
        row(list, "兰考城关回收站营业执照");
        type(root, R.id.search_edit, "运输");
        click(root, R.id.search_text);
        waitFor(() -> count(list) == 0);

        click(root, R.id.search);
        AdvanceQualificationSearchAct advance = started(AdvanceQualificationSearchAct.class);
        View form = advance.getWindow().getDecorView();
        type(form, R.id.contractpeople, "再生资源");
        click(form, R.id.time1);
        pickDate(2000, 1, 1);
        click(form, R.id.time2);
        pickDate(2001, 1, 1);
        click(form, R.id.jiansuo);
        waitFor(() -> "无搜索内容".equals(toast()));
        click(form, R.id.time2);
        pickDate(2099, 12, 31);
        click(form, R.id.jiansuo);
        QualificationSearchAct found = started(QualificationSearchAct.class);
        View hit = row(found.findViewById(R.id.mRecyclerView), "兰考城关回收站营业执照");
        assertTrue(texts(hit).contains("营业执照"));

        click(hit, R.id.content_L);
        AddQualificationAct view = started(AddQualificationAct.class);
        View detail = view.getWindow().getDecorView();
        TextView owner = detail.findViewById(R.id.contractpeople);
        waitFor(() -> "兰考县再生资源有限公司".contentEquals(owner.getText()));
        assertFalse(owner.isEnabled());
        assertEquals("企业", text(detail, R.id.contractplace));
        click(detail, R.id.fan_R);
        RemotepdfAct pdf = started(RemotepdfAct.class);
        allow(pdf);
        PDFView shown = pdf.findViewById(R.id.pdfView);
        waitFor(() -> shown.getFile() != null);
        assertTrue(StandIn.requests().stream().anyMatch(r -> r.startsWith("GET /api/ppx/sys/common/static/f9103")));
    }

    @Test
    public void addAndEditQualificationCategories() throws Exception {
        tile(loginAs(2), "资质类别");
        QualificationTypeManagerAct manager = started(QualificationTypeManagerAct.class);
        RecyclerView list = manager.findViewById(R.id.mRecyclerView);
        row(list, "道路运输许可证");

        click(manager.getWindow().getDecorView(), R.id.add);
        AddQualificationTypeManagerAct add = started(AddQualificationTypeManagerAct.class);
        View form = add.getWindow().getDecorView();
        type(form, R.id.typename, "排污许可证");
        type(form, R.id.typedecribe, "回收站排污许可");
        waitFor(() -> StandIn.requests().stream().anyMatch(r -> r.contains("getDictByCode/valid_status")));
        click(form, R.id.typestate);
        pickWheel(1);
        click(form, R.id.commit);
        waitFor(add::isFinishing);
        JSONObject added = last("certificationCategories");
        assertEquals("排污许可证", added.getString("categoryName"));
        assertEquals("0", added.getString("state"));

        resume(manager);
        assertTrue(texts(row(list, "排污许可证")).contains("无效"));
        click(row(list, "排污许可证"), R.id.update_text);
        AddQualificationTypeManagerAct edit = started(AddQualificationTypeManagerAct.class);
        View editForm = edit.getWindow().getDecorView();
        assertEquals("回收站排污许可", text(editForm, R.id.typedecribe));
        click(editForm, R.id.typestate);
        pickWheel(0);
        click(editForm, R.id.commit);
        waitFor(edit::isFinishing);
        assertEquals("1", stored("certificationCategories", added.getString("id")).getString("state"));
    }

    /** Every field but the two files: the category wheel turned to 道路运输许可证, owner 回收站, the expiry date. */
    private static void fill(View root) throws Exception {
        type(root, R.id.contractnum, "ZZ2025007");
        type(root, R.id.contractname, "回收车辆道路运输证");
        type(root, R.id.contractpeople, "LKZS");
        type(root, R.id.danweiname, "2人");
        type(root, R.id.usertime, "2年");
        waitFor(() -> StandIn.requests().stream().anyMatch(r -> r.contains("certification_affiliation")));
        click(root, R.id.typestate);
        pickWheel(1);
        click(root, R.id.contractplace);
        pickWheel(2);
        click(root, R.id.disusertime);
        pickDate(2027, 6, 30);
    }
}
