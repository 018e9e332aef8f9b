package com.seltatec.barter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.seltatec.barter.Activitys.barters.BarterDetailAct;
import com.seltatec.barter.Activitys.barters.BarterListAct;
import com.seltatec.barter.ToolUtils.SharedPreferencesUtil;
import com.seltatec.barter.standin.StandIn;

import org.junit.Test;

import java.util.Arrays;

/** U12: the barter market from Life 以物易物: search, an item's detail, calling its owner. */
public class UserBarterTest extends AppTest {

    @Test
    public void searchesOpensAnItemAndCallsItsOwner() throws Exception {
        SharedPreferencesUtil.putString(app(), "permission", "1");
        click(tab(login(PHONE), R.id.home_3), R.id.yiwu_L);
        BarterListAct market = started(BarterListAct.class);
        View root = market.getWindow().getDecorView();
        RecyclerView goods = market.findViewById(R.id.goodsrecycleview);
        row(goods, "九成新儿童自行车");
        assertTrue(texts(row(goods, "闲置电饭煲")).containsAll(Arrays.asList("家用电器", "8成新", "￥60")));
        type(root, R.id.research_edit, "电饭煲");
        click(root, R.id.reseach_text);
        waitFor(() -> count(goods) == 1);
        click(row(goods, "闲置电饭煲"), R.id.content_L);

        BarterDetailAct detail = started(BarterDetailAct.class);
        View page = detail.getWindow().getDecorView();
        waitFor(() -> texts(page).contains("3人浏览过"));
        assertTrue(texts(page).containsAll(Arrays.asList("闲置电饭煲", "8成新", "￥60", "家用电器", "4升容量，功能正常。")));
        assertEquals(1, count(detail.findViewById(R.id.recycleview)));
        assertTrue(StandIn.data("barter").contains("\"browsCount\":3"));

        click(page, R.id.call);
        allow(detail);
        Intent call = shadowOf(detail).getNextStartedActivity();
        while (!Intent.ACTION_CALL.equals(call.getAction())) call = shadowOf(detail).getNextStartedActivity();
        assertEquals("tel:13900139000", call.getDataString());
    }
}
