/*
 * Checks the video lists of the home tab and the second tab against the bundled CAD.json asset.
 * Each fragment is obtained from its ARouter route and hosted in a bare FragmentActivity. entries
 * reads the asset and keeps, in file order, the title and video url of each object whose kind_scd
 * matches. assertRows waits for an adapter to fill and compares its titles with those entries.
 * tapAndExpectPlayer taps a row and checks that PlayVideoUrlActivity starts with that title and
 * url. Views are laid out at 1080 by 1920 before any tap so their row holders exist.
 */
package com.zaltabex.module_home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.teldalin.custom.adapter.find_id.RVBaseAdapter;
import com.zaltabex.two.activity.HomeTwoAdvancedVideoActivity;
import com.zaltabex.two.entity.AdvancedEntity;
import com.zaltabex.two.ustils.AssetsUtils;
import com.zenvatro.module_play_video.activity.PlayVideoUrlActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class HomeVideosTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** Home's two lists hold each kind's entries in file order; a tap opens the player. */
    @Test
    public void homeListsShowTheirKindAndOpenThePlayer() throws Exception {
        View root = host("/home/route/HOME_PAGE");
        RecyclerView basis = root.findViewById(R.id.rv_home_home_basis_video);
        RecyclerView recommend = root.findViewById(R.id.rv_home_home_recommend_video);
        assertRows(basis, "基础操作");
        assertRows(recommend, "今日推荐");
        layout(root);
        // Rows other than the first are tapped, so an offset between row and entry would show.
        tapAndExpectPlayer(basis, 1, entries("基础操作").get(1));
        tapAndExpectPlayer(recommend, 2, entries("今日推荐").get(2));
    }

    /** Each of Two's tiles opens the list of its own category; a row there opens the player. */
    @Test
    public void courseTilesOpenTheirCategoryList() throws Exception {
        View root = host("/home/route/HOME_TWO");
        RecyclerView tiles = root.findViewById(R.id.rv_home_two_advanced_learning_classify);
        layout(root);
        // Tile position i must open category i, in this order.
        String[] categories = {"初级课程", "中级课程", "高级课程", "系统实战"};
        for (int i = 0; i < categories.length; i++) {
            tap(tiles, i);
            // The list screen is captured as an intent on the application and then built from that
            // same intent, so its extras select the category.
            Intent intent = shadowOf(app).getNextStartedActivity();
            assertEquals(HomeTwoAdvancedVideoActivity.class.getName(), intent.getComponent().getClassName());
            FragmentActivity list = Robolectric.buildActivity(HomeTwoAdvancedVideoActivity.class, intent).setup().get();
            RecyclerView rows = list.findViewById(R.id.rv_home_advanced_learning_classify);
            assertRows(rows, categories[i]);
            // Only the last category's list is laid out and tapped; the others are checked for
            // content alone.
            if (i == categories.length - 1) {
                layout(list.getWindow().getDecorView());
                tapAndExpectPlayer(rows, 1, entries(categories[i]).get(1));
            }
        }
    }

    private View host(String route) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // navigation() returns the fragment registered for the route, cast here for hosting.
        Fragment fragment = (Fragment) ARouter.getInstance().build(route).navigation();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment.requireView();
    }

    private List<String[]> entries(String kind) throws Exception {
        JSONArray all = new JSONArray(AssetsUtils.getJson(app, "CAD.json"));
        List<String[]> out = new ArrayList<>();
        for (int i = 0; i < all.length(); i++) {
            JSONObject o = all.getJSONObject(i);
            // Each kept entry is {field3, oss_file}: the row title and the url the player must
            // receive.
            if (kind.equals(o.getString("kind_scd"))) out.add(new String[]{o.getString("field3"), o.getString("oss_file")});
        }
        return out;
    }

    @SuppressWarnings("unchecked")
    private void assertRows(RecyclerView rv, String kind) throws Exception {
        RVBaseAdapter<AdvancedEntity> adapter = (RVBaseAdapter<AdvancedEntity>) rv.getAdapter();
        // Rows may arrive after posted work, so this waits until the adapter has any before
        // counting.
        waitFor(() -> adapter.getCount() > 0);
        List<String[]> expected = entries(kind);
        // The category needs several entries so that the positions tapped later exist.
        assertTrue(expected.size() > 1);
        assertEquals(expected.size(), adapter.getCount());
        for (int i = 0; i < expected.size(); i++) {
            // Titles are compared in order straight from the adapter's mList.
            assertEquals(expected.get(i)[0], adapter.mList.get(i).getField3());
        }
    }

    private void tapAndExpectPlayer(RecyclerView rv, int position, String[] entry) throws Exception {
        tap(rv, position);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(PlayVideoUrlActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(entry[0], intent.getStringExtra("title"));
        assertEquals(entry[1], intent.getStringExtra("url"));
    }

    /** Waits out the adapters' 500 ms double-tap guard, then taps the row. */
    static void tap(RecyclerView rv, int position) throws InterruptedException {
        // Sleeps past the 500 ms guard, because the previous tap may have just happened.
        Thread.sleep(550);
        // findViewHolderForAdapterPosition returns null until the list has been laid out, so
        // layout must run first.
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Waits until an activity is queued; peek leaves it in place for the caller to take.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
    }

    static void layout(View root) {
        // Exact 1080 by 1920 measure specs give the lists a size so their rows get bound.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Runs up to 500 rounds of 10 ms with the main looper drained, about 5 s. It then checks
        // the condition once more so a timeout fails the test.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }
}
