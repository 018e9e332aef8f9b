package com.seltatec.barter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.seltatec.barter.Activitys.center.AdressAddAct;
import com.seltatec.barter.Activitys.center.AdressListAct;
import com.seltatec.barter.standin.StandIn;

import org.junit.Test;

import java.util.Arrays;

/** U15: a resident's addresses in Mine, 地址管理. */
public class AddressTest extends AppTest {

    private static AdressListAct addresses(String phone) throws Exception {
        click(tab(login(phone), R.id.home_4), R.id.dizhiguanli_R);
        return started(AdressListAct.class);
    }

    @Test
    public void addsADefaultAddress() throws Exception {
        AdressListAct list = addresses(PHONE);
        click(list.findViewById(R.id.add));
        AdressAddAct add = started(AdressAddAct.class);
        View root = add.getWindow().getDecorView();
        type(root, R.id.et_name, "王小明");
        type(root, R.id.et_phone, "13712345678");
        click(root, R.id.diqudress);
        pickPlace(add, "河南省", "开封市", "兰考县", "城关镇");
        assertEquals("河南省开封市兰考县城关镇", text(add, R.id.diqudress));
        type(root, R.id.et_detail, "中山街12号");
        click(root, R.id.morenimage);
        click(root, R.id.bt_save);
        waitFor(add::isFinishing);
        assertEquals("保存成功", toast());
        String stored = StandIn.data("addresses");
        assertTrue(stored, stored.contains("\"contactsName\":\"王小明\"") && stored.contains("\"streetId\":\"410225001000\""));

        resume(list);
        View row = row(list.findViewById(R.id.adressrecycleview), "王小明");
        assertTrue(texts(row).containsAll(Arrays.asList("13712345678", "默认", "中山街12号")));
    }

    @Test
    public void editsThenDeletesAnAddress() throws Exception {
        AdressListAct list = addresses("13900139000");
        RecyclerView rows = list.findViewById(R.id.adressrecycleview);
        click(row(rows, "李四"), R.id.setdress);
        AdressAddAct edit = started(AdressAddAct.class);
        View root = edit.getWindow().getDecorView();
        waitFor(() -> texts(root).contains("裕禄大道88号"));
        assertTrue(texts(root).contains("编辑地址"));
        type(root, R.id.et_detail, "裕禄大道100号");
        click(root, R.id.bt_save);
        waitFor(edit::isFinishing);
        assertTrue(StandIn.data("addresses").contains("裕禄大道100号"));

        resume(list);
        click(row(rows, "裕禄大道100号"), R.id.shanchu);
        waitFor(() -> "删除成功".equals(toast()) && count(rows) == 0);
        assertFalse(StandIn.data("addresses").contains("a901"));
    }

    @Test
    public void refusesAnIncompleteAddress() throws Exception {
        AdressListAct list = addresses(PHONE);
        click(list.findViewById(R.id.add));
        Activity add = started(AdressAddAct.class);
        View root = add.getWindow().getDecorView();
        type(root, R.id.et_phone, "13712345678");
        click(root, R.id.bt_save);
        assertEquals("请输入联系人", toast());
        type(root, R.id.et_name, "王小明");
        type(root, R.id.et_phone, "1371234");
        click(root, R.id.bt_save);
        assertEquals("手机格式不正确", toast());
        type(root, R.id.et_phone, "13712345678");
        click(root, R.id.bt_save);
        assertEquals("请选择地址", toast());
        assertFalse(add.isFinishing());
        assertTrue(StandIn.requests().stream().noneMatch(r -> r.contains("usrAddrMgr/add")));
    }
}
