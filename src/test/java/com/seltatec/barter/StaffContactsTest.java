package com.seltatec.barter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.seltatec.barter.Activitys.Staffs.StaffAdressBookListAct;
import com.seltatec.barter.Activitys.Staffs.StaffAdressBookListDepartmentAct;
import com.seltatec.barter.Activitys.Staffs.StaffAdressBookListPeopleAct;

import org.junit.Test;

import java.util.Arrays;

public class StaffContactsTest extends AppTest {

    @Test
    public void addressBookDepartmentsPeopleSearchAndACall() throws Exception {
        tile(loginAs(2), "通讯录");
        StaffAdressBookListAct book = started(StaffAdressBookListAct.class);
        RecyclerView departs = book.findViewById(R.id.mRecyclerView);
        waitFor(() -> count(departs) == 2 && texts(row(departs, 0)).contains("3人") && texts(row(departs, 1)).contains("1人"));
        assertEquals(Arrays.asList("运营中心", "3人", "回收一组", "回收二组"), texts(row(departs, 0)));
        assertEquals(Arrays.asList("管理中心", "1人", "财务部"), texts(row(departs, 1)));
        click(row((RecyclerView) row(departs, 0).findViewById(R.id.mRecyclerView), 1), R.id.content_L);
        StaffAdressBookListDepartmentAct group = started(StaffAdressBookListDepartmentAct.class);
        RecyclerView members = group.findViewById(R.id.mRecyclerViewpeople);
        waitFor(() -> count(members) == 1);
        assertEquals("通讯录>运营中心>回收二组", group.getIntent().getStringExtra("name"));
        assertEquals(Arrays.asList("孙七", "回收员", "13600136001"), texts(row(members, 0)));

        click(row(departs, 0), R.id.content_L);

        StaffAdressBookListDepartmentAct company = started(StaffAdressBookListDepartmentAct.class);
        RecyclerView groups = company.findViewById(R.id.mRecyclerView);
        waitFor(() -> count(groups) == 2);
        assertTrue(texts(company.getWindow().getDecorView()).containsAll(Arrays.asList("通讯录>运营中心", "回收一组", "回收二组")));
        click(row(groups, 0), R.id.content_L);

        StaffAdressBookListPeopleAct people = started(StaffAdressBookListPeopleAct.class);
        RecyclerView list = people.findViewById(R.id.mRecyclerView);
        waitFor(() -> count(list) == 2);
        assertEquals(Arrays.asList("王五", "站长", "13700137000"), texts(row(list, 1)));
        click(row(list, 1), R.id.content_L);
        allow(people);
        Intent call = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13700137000", call.getDataString());

        EditText search = book.findViewById(R.id.reseach_text);
        search.setText("赵");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        StaffAdressBookListDepartmentAct found = started(StaffAdressBookListDepartmentAct.class);
        RecyclerView hits = found.findViewById(R.id.mRecyclerViewpeople);
        waitFor(() -> count(hits) == 1);
        assertEquals(Arrays.asList("赵六", "会计", "13600136000"), texts(row(hits, 0)));
        assertEquals(View.GONE, found.findViewById(R.id.name).getVisibility());
        click(row(hits, 0), R.id.content_L);
        allow(found);
        assertEquals("tel:13600136000", shadowOf(app()).getNextStartedActivity().getDataString());
    }
}
