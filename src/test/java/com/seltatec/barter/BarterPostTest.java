package com.seltatec.barter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.seltatec.barter.Activitys.barters.BarterAddAct;
import com.seltatec.barter.Activitys.barters.BarterListAct;
import com.seltatec.barter.Activitys.center.MyYIGoodAct;
import com.ypx.imagepicker.ImagePicker;

import org.junit.Test;

import java.util.Arrays;

/** U13: post a barter item from the market, then find, edit and take it down in Mine 我的易物. */
public class BarterPostTest extends AppTest {

    private static JSONObject posted(String title) throws Exception {
        return find("barter", "productTitle", title);
    }

    private static BarterAddAct newItem(UserMainActivity main) throws Exception {
        click(tab(main, R.id.home_3), R.id.yiwu_L);
        click(started(BarterListAct.class).findViewById(R.id.fabu_text));
        BarterAddAct add = started(BarterAddAct.class);
        waitFor(() -> ((RecyclerView) add.findViewById(R.id.imagerecycleview)).getAdapter() != null);
        return add;
    }

    @Test
    public void postsEditsAndTakesDownAnItem() throws Exception {
        UserMainActivity main = login(PHONE);
        BarterAddAct add = newItem(main);
        View root = add.getWindow().getDecorView();
        type(root, R.id.et_merchantsName, "八成新台灯");
        click(root, R.id.tv_merchantsType);
        pickWheel(1);
        assertEquals("家用电器", text(root, R.id.tv_merchantsType));
        type(root, R.id.newold_edit, "8");
        type(root, R.id.price_edit, "35");
        type(root, R.id.content_edit, "护眼台灯，三档调光。");
        ImagePicker.preparePick(photo("lamp.jpg"));
        click(row(add.findViewById(R.id.imagerecycleview), 0), R.id.content_R);
        click(root, R.id.place_text);
        pickPlace(add, "河南省", "开封市", "兰考县", "城关镇");
        click(root, R.id.fabu_text);
        waitFor(add::isFinishing);
        JSONObject item = posted("八成新台灯");
        assertEquals("u1001", item.getString("userId"));
        assertEquals(2, item.getIntValue("productType"));
        assertEquals("410225001000", item.getString("streetId"));
        assertTrue(item.getString("imgIds").matches("f\\w+"));

        click(tab(main, R.id.home_4), R.id.wodeyiwu_R);
        MyYIGoodAct mine = started(MyYIGoodAct.class);
        RecyclerView list = mine.findViewById(R.id.recycleview);
        assertTrue(texts(row(list, "八成新台灯")).containsAll(Arrays.asList("家用电器", "8成新", "￥35")));
        click(row(list, "八成新台灯"), R.id.xiugai);
        BarterAddAct edit = started(BarterAddAct.class);
        waitFor(() -> texts(edit.getWindow().getDecorView()).contains("河南省开封市兰考县"));
        type(edit.getWindow().getDecorView(), R.id.price_edit, "30");
        click(edit.findViewById(R.id.fabu_text));
        waitFor(edit::isFinishing);
        assertEquals("30", posted("八成新台灯").getString("unitPrice"));
        assertEquals("兰考县", posted("八成新台灯").getString("areaName"));

        resume(mine);
        click(row(list, "￥30"), R.id.xiajia);
        waitFor(() -> posted("八成新台灯").getIntValue("state") == 1);
        waitForAnswers();
        assertTrue(texts(row(list, "八成新台灯")).contains("已下架"));
    }

    @Test
    public void refusesAnItemWithoutTitleOrPhoto() throws Exception {
        BarterAddAct add = newItem(login(PHONE));
        View root = add.getWindow().getDecorView();
        click(root, R.id.fabu_text);
        assertEquals("请选择地址", toast());
        click(root, R.id.place_text);
        pickPlace(add, "河南省", "开封市", "兰考县", "城关镇");
        click(root, R.id.fabu_text);
        waitFor(() -> "请输入商品名称".equals(toast()));
        type(root, R.id.et_merchantsName, "八成新台灯");
        click(root, R.id.tv_merchantsType);
        pickWheel(0);
        type(root, R.id.newold_edit, "8");
        type(root, R.id.price_edit, "35");
        click(root, R.id.fabu_text);
        waitFor(() -> "请上传照片".equals(toast()));
        assertFalse(add.isFinishing());
        assertEquals(null, posted("八成新台灯"));
    }
}
