package com.calriro.timesrecipes.home;

import static com.calriro.timesrecipes.AppTestSupport.findText;
import static com.calriro.timesrecipes.AppTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.calriro.timesrecipes.AppTestSupport;
import com.calriro.timesrecipes.R;
import com.calriro.timesrecipes.aalisting.feature.home.HomeActivity;
import com.calriro.timesrecipes.activity.PerpetualActivity;
import com.calriro.timesrecipes.model.PerpetualObjectData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Test
    public void foodTabShowsTheFeedRowsAndOpensARecipe() throws Exception {
        HomeActivity home = AppTestSupport.startHome().get();
        ViewPager pager = home.findViewById(R.id.view_pager);
        RecyclerView rows = pager.findViewWithTag("DETAIL_PAGER0").findViewById(R.id.recycleViewHome);
        idleUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0, 10000);
        assertNotNull(findText(rows, "Eating Right in the Summer Heat"));
        List<String> titles = new ArrayList<>();
        for (int i = 1; i < rows.getAdapter().getItemCount(); i++) {
            titles.add(((TextView) row(rows, i).findViewById(R.id.tv_title)).getText().toString());
        }
        assertEquals(Arrays.asList("Popular Recipes", "Must Try", "Courses and Meals", "Cuisines", "Occasions",
                "Healthy Meals", "Chef's Corner", "Collections", "Videos"), titles);

        RecyclerView popular = row(rows, 1).findViewById(R.id.rvChild);
        View mostLiked = popular.findViewHolderForAdapterPosition(0).itemView;
        assertNotNull(findText(mostLiked, "Butter Chicken"));
        mostLiked.performClick();
        Intent detail = shadowOf(home).getNextStartedActivity();
        assertEquals(PerpetualActivity.class.getName(), detail.getComponent().getClassName());
        PerpetualObjectData opened = (PerpetualObjectData) detail.getSerializableExtra("extra_perpetual_object");
        assertEquals("53000002", opened.getId());
        assertEquals("recipe", opened.getTemplate());
        assertEquals(6, opened.getMasterObjectsList().size());
    }

    private static View row(RecyclerView rows, int position) {
        rows.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }

    static void dump(View v, String ind) {
        String id = v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : "";
        String t = v instanceof android.widget.TextView ? " '" + ((android.widget.TextView) v).getText() + "'" : "";
        System.out.println(ind + v.getClass().getSimpleName() + " " + id + (v.getVisibility() == View.VISIBLE ? "" : " [" + v.getVisibility() + "]") + t);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), ind + " ");
    }
}
