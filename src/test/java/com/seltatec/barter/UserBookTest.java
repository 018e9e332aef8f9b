package com.seltatec.barter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.seltatec.barter.Activitys.books.BookListAct;
import com.seltatec.barter.Activitys.books.BookSubmintAct;
import com.seltatec.barter.Activitys.books.InforConfirmAct;
import com.seltatec.barter.Activitys.books.RecycleCarAct;
import com.seltatec.barter.Activitys.books.ValuationAct;
import com.seltatec.barter.Activitys.books.ValuationResultAct;
import com.seltatec.barter.Activitys.center.AdressListAct;
import com.seltatec.barter.ToolUtils.SharedPreferencesUtil;
import com.seltatec.barter.standin.StandIn;
import com.ypx.imagepicker.ImagePicker;

import org.junit.Test;

/** U5: a resident (李四, who has a default address) books a pickup from Home 预约回收. */
public class UserBookTest extends AppTest {

    private static BookListAct bookList() throws Exception {
        SharedPreferencesUtil.putString(app(), "permission", "1");
        click(login("13900139000").getWindow().getDecorView(), R.id.look);
        return started(BookListAct.class);
    }

    /** The list of the category shown on the right. */
    private static RecyclerView shownCategory(BookListAct book) throws Exception {
        waitFor(() -> !book.getSupportFragmentManager().getFragments().isEmpty());
        for (Fragment f : book.getSupportFragmentManager().getFragments()) {
            if (!f.isHidden()) return f.getView().findViewById(R.id.recycleview);
        }
        throw new AssertionError("no category shown");
    }

    /** Picks one option of each appraisal question, in order (each answer opens the next question). */
    private static ValuationAct appraise(BookListAct book, String appliance, String... options) throws Exception {
        click(row(book.findViewById(R.id.recycleview), "家电回收"), R.id.content_L);
        waitFor(() -> texts(shownCategory(book)).contains(appliance));
        click(row(row(shownCategory(book), "大家电").findViewById(R.id.recycleview1), appliance), R.id.content_L);
        ValuationAct valuation = started(ValuationAct.class);
        RecyclerView questions = valuation.findViewById(R.id.recycleview);
        for (String option : options) click(row(row(questions, option).findViewById(R.id.recycleview), option), R.id.name);
        return valuation;
    }

    @Test
    public void booksCheckedCartRowsWithDayTimeAddressAndPhoto() throws Exception {
        BookListAct book = bookList();
        click(row(shownCategory(book), "废纸板"), R.id.add);
        waitFor(() -> "已加入回收车".equals(toast()));
        click(row(shownCategory(book), "塑料瓶"), R.id.add);
        ValuationAct valuation = appraise(book, "冰箱", "美的", "3-8年", "能");
        click(valuation.getWindow().getDecorView(), R.id.sure);
        ValuationResultAct result = started(ValuationResultAct.class);
        assertEquals("230.0", text(result, R.id.jifen));
        click(result.getWindow().getDecorView(), R.id.add);
        waitFor(result::isFinishing);
        resume(book);
        waitFor(() -> "3".equals(text(book, R.id.buycarcount)));

        click(book.getWindow().getDecorView(), R.id.car_R);
        RecycleCarAct cart = started(RecycleCarAct.class);
        View cartRoot = cart.getWindow().getDecorView();
        RecyclerView groups = cart.findViewById(R.id.recycleview);
        click(row(row(groups, "废纸板").findViewById(R.id.recycleview), "废纸板"), R.id.add);
        waitFor(() -> texts(row(groups, "废纸板")).contains("2"));
        click(row(row(groups, "废纸板").findViewById(R.id.recycleview), "废纸板"), R.id.check_image);
        click(row(row(groups, "冰箱").findViewById(R.id.recycleview), "冰箱"), R.id.check_image);
        click(cartRoot, R.id.update_text);
        click(cartRoot, R.id.submit);
        waitFor(() -> !StandIn.data("cart").contains("塑料瓶"));
        waitForAnswers();
        click(cartRoot, R.id.checkimage);
        assertEquals("231.6", text(cart, R.id.price));
        click(cartRoot, R.id.submit);

        InforConfirmAct confirm = started(InforConfirmAct.class);
        View root = confirm.getWindow().getDecorView();
        waitFor(() -> texts(root).contains("裕禄大道88号") && texts(root).contains("3样物品，预估总价："));
        RecyclerView days = confirm.findViewById(R.id.weekrecycleview);
        waitFor(() -> count(days) == 7);
        click(row(days, 1), R.id.content_L);
        click(row(confirm.findViewById(R.id.timerecycleview), "10:00-12:00"), R.id.content_L);
        click(root, R.id.choice_place);
        AdressListAct addresses = started(AdressListAct.class);
        click(row(addresses.findViewById(R.id.adressrecycleview), "裕禄大道88号"), R.id.content_L);
        backTo(confirm, addresses);
        ImagePicker.preparePick(photo("pile.jpg"));
        click(row(confirm.findViewById(R.id.imagerecycleview), 0), R.id.content_R);
        type(root, R.id.beizhu_edit, "纸箱在楼下");
        click(root, R.id.submit);
        started(BookSubmintAct.class);

        JSONObject order = JSON.parseArray(StandIn.data("orders")).getJSONObject(1);
        String doorTime = text(confirm, R.id.time);
        assertTrue(doorTime, doorTime.endsWith(" 10:00-12:00"));
        assertEquals(doorTime, order.getString("doorTime"));
        assertEquals("纸箱在楼下", order.getString("remarks"));
        assertEquals("a901", order.getString("addrId"));
        assertTrue(order.getString("imgIds").startsWith("f"));
        JSONArray items = order.getJSONArray("information");
        assertEquals(2, items.size());
        assertEquals(2, items.getJSONObject(0).getIntValue("quantity"));
        assertTrue(items.getJSONObject(1).getString("option").contains("品牌:美的"));
        assertEquals("[]", StandIn.data("cart"));
    }

    @Test
    public void appraisalNeedsEveryAnswerAndBookingNeedsAPhoto() throws Exception {
        BookListAct book = bookList();
        ValuationAct valuation = appraise(book, "洗衣机", "滚筒", "3年以内");
        click(valuation.getWindow().getDecorView(), R.id.sure);
        assertEquals("有未选择的选择规格", toast());
        assertFalse(StandIn.requests().toString().contains("calculate"));

        click(row(book.findViewById(R.id.recycleview), "可回收物"), R.id.content_L);
        click(row(shownCategory(book), "旧衣物"), R.id.add);
        waitFor(() -> "1".equals(text(book, R.id.buycarcount)));
        click(book.getWindow().getDecorView(), R.id.car_R);
        click(started(RecycleCarAct.class).getWindow().getDecorView(), R.id.submit);
        InforConfirmAct confirm = started(InforConfirmAct.class);
        waitFor(() -> texts(confirm.getWindow().getDecorView()).contains("裕禄大道88号"));
        click(confirm.getWindow().getDecorView(), R.id.submit);
        assertEquals("请上传照片！~", toast());
        assertEquals(1, JSON.parseArray(StandIn.data("orders")).size());
    }
}
