/*
 * Exercises the video module under Robolectric. The player activity reads the title and url extras
 * and plays the url. Its collect toggle adds the video to, or removes it from, a collection that
 * outlives the activity, and CollectionVideoFragment shows that collection in a two-column grid.
 * The second test lays out the three list helpers of ExtensionKt in fixed-size RecyclerViews and
 * checks where items land and how taps are passed on. Both tests lay views out by hand so
 * RecyclerView binds its holders; collection() points the shared grid field at the newest
 * fragment's grid, which assertTitles then reads.
 */
package com.zenvatro.module_play_video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;
import android.widget.VideoView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.teldalin.custom.adapter.find_id.RVBaseAdapter;
import com.zaltabex.lib_data.entity.db.VideoInfoEntity;
import com.zaltabex.libbasecoreui.widget.MyActionBar;
import com.zenvatro.module_play_video.activity.PlayVideoUrlActivity;
import com.zenvatro.module_play_video.extension.ExtensionKt;
import com.zenvatro.module_play_video.fragment.CollectionVideoFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowVideoView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CollectionVideoTest {
    private static final String URL_A = "https://example.org/a.mp4";
    private static final String URL_B = "https://example.org/b.mp4";

    /** The player shows and plays its extras; its collection is kept and shown in the grid. */
    @Test
    public void playerCollectsIntoTheCollectionGrid() {
        // shown is the first fragment's adapter and is read again only at the end, where its count
        // shows that changes made in the players reach a grid that is already showing.
        RVBaseAdapter<VideoInfoEntity> shown = collection(); // stays shown while the player changes the collection
        assertEquals(0, shown.getCount());
        // With no items the grid still holds one child, the empty-state text row, so getChildAt(0)
        // is that row and not an item view.
        assertEquals("暂无数据", ((TextView) grid.getChildAt(0)).getText().toString());
        // The test passes only if the long-click handler does not throw when no item backs the
        // row.
        grid.getChildAt(0).performLongClick(); // the empty row holds no item

        ActivityController<PlayVideoUrlActivity> a = play("课程A", URL_A);
        MyActionBar bar = a.get().findViewById(R.id.mb_play_video_title);
        // Child 1 of the action bar is the view that receives the title extra.
        assertEquals("课程A", ((TextView) bar.getChildAt(1)).getText().toString());
        VideoView video = a.get().findViewById(R.id.vv_play_video);
        assertEquals(URL_A, shadowOf(video).getVideoURIString());
        // START means the shadow recorded a start() call, so the player begins playback by itself
        // during setup.
        assertEquals(ShadowVideoView.START, shadowOf(video).getCurrentVideoState());
        // A video not yet collected shows the toggle unchecked, and clicking it collects the
        // video.
        assertFalse(toggle(a).isChecked());
        toggle(a).performClick();
        // The first player is destroyed before the next one opens, so the collected state checked
        // below must outlive the activity that made it.
        a.pause().stop().destroy();
        // This second player stays open; only its click matters, which collects the second video
        // after the first.
        toggle(play("课程B", URL_B)).performClick();

        ActivityController<PlayVideoUrlActivity> again = play("课程A", URL_A);
        // A new player for the same title and url starts checked, so the toggle takes its state
        // from the kept collection rather than from the activity.
        assertTrue(toggle(again).isChecked());
        // grid still belongs to the first fragment here, because collection() on the next line
        // reassigns it only after this check.
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        // collection() is evaluated before assertTitles runs, so assertTitles reads the new
        // fragment's grid, whose order follows the order of collecting.
        assertTitles(collection(), "课程A", "课程B");

        toggle(again).performClick();
        // The count is checked only after any work queued on the main looper by the click has run.
        shadowOf(Looper.getMainLooper()).idle();
        // The count was 0 at first and is 1 now: the old grid followed both additions and the
        // removal (2 - 1 = 1).
        assertEquals(1, shown.getCount());
        assertTitles(collection(), "课程B");
    }

    /** Each helper lays out its list and hands a tap on an item to the listener with that item. */
    @Test
    public void listHelpersLayOutAndHandOverTaps() throws InterruptedException {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<VideoInfoEntity> videos = Arrays.asList(new VideoInfoEntity("一", URL_A),
                new VideoInfoEntity("二", URL_B), new VideoInfoEntity("三", "https://example.org/c.mp4"));
        List<VideoInfoEntity> tapped = new ArrayList<>();
        RecyclerView vertical = new RecyclerView(activity);
        RecyclerView grid2 = new RecyclerView(activity);
        RecyclerView strip = new RecyclerView(activity);
        // Each helper gets its own copy of the list, so the three adapters never share one list
        // object.
        ExtensionKt.initVideoListAdapter(vertical, new ArrayList<>(videos), (v, p) -> tapped.add(v));
        ExtensionKt.initGridVideoListAdapter(grid2, new ArrayList<>(videos), (v, p) -> tapped.add(v));
        ExtensionKt.initSelectVideoPositionAdapter(strip, new ArrayList<>(videos), (v, p) -> tapped.add(v));
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        for (RecyclerView rv : Arrays.asList(vertical, grid2, strip)) {
            // Three rows of 600 px fit in the 1920 px that layout gives root, so each list gets
            // its full height.
            root.addView(rv, new LinearLayout.LayoutParams(1080, 600));
        }
        activity.setContentView(root);
        layout(root);

        assertEquals(RecyclerView.VERTICAL, ((LinearLayoutManager) vertical.getLayoutManager()).getOrientation());
        assertTrue(item(vertical, 1).getTop() > item(vertical, 0).getTop());
        // Items 0 and 1 share a row and item 2 starts the next one, which holds only with two
        // columns; with three columns item 2 would also sit on the first row.
        assertEquals(item(grid2, 0).getTop(), item(grid2, 1).getTop());
        assertTrue(item(grid2, 2).getTop() > item(grid2, 0).getTop());
        assertEquals(RecyclerView.HORIZONTAL, ((LinearLayoutManager) strip.getLayoutManager()).getOrientation());
        assertTrue(item(strip, 1).getLeft() > item(strip, 0).getLeft());
        for (RecyclerView rv : Arrays.asList(vertical, grid2, strip)) {
            Thread.sleep(550); // the adapters drop a tap within 500 ms of the last one
            item(rv, 1).performClick();
        }
        // Each list handed over the item at position 1, so the listener received the second video
        // three times, in the order the lists were tapped.
        assertEquals(Arrays.asList(videos.get(1), videos.get(1), videos.get(1)), tapped);
    }

    /**
     * Grid of the fragment built by the latest collection() call; the span check and assertTitles
     * read it.
     */
    private RecyclerView grid;

    /** A fresh CollectionVideoFragment added to an activity; returns its grid's adapter. */
    @SuppressWarnings("unchecked")
    private RVBaseAdapter<VideoInfoEntity> collection() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CollectionVideoFragment fragment = new CollectionVideoFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // Runs any work queued on the main looper during the commit before the grid is read.
        shadowOf(Looper.getMainLooper()).idle();
        // The fragment's root view is the grid itself.
        grid = (RecyclerView) fragment.requireView();
        layout(grid);
        return (RVBaseAdapter<VideoInfoEntity>) grid.getAdapter();
    }

    private ActivityController<PlayVideoUrlActivity> play(String title, String url) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayVideoUrlActivity.class)
                .putExtra("title", title).putExtra("url", url);
        // setup() takes the activity through create, start and resume, so the player has read its
        // extras and started the video before the caller checks it.
        return Robolectric.buildActivity(PlayVideoUrlActivity.class, intent).setup();
    }

    private static ToggleButton toggle(ActivityController<PlayVideoUrlActivity> a) {
        return a.get().findViewById(R.id.tb_play_video_collect);
    }

    private static View item(RecyclerView rv, int position) {
        // findViewHolderForAdapterPosition gives null until the list is laid out, so callers lay
        // it out first; a position without a bound holder throws a NullPointerException here.
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private void assertTitles(RVBaseAdapter<VideoInfoEntity> adapter, String... titles) {
        // The count comes from the adapter passed in but the texts come from the grid field, so
        // that field must hold this adapter's grid.
        assertEquals(titles.length, adapter.getCount());
        for (int i = 0; i < titles.length; i++) {
            // Each grid item view is itself a TextView holding the title.
            assertEquals(titles[i], ((TextView) item(grid, i)).getText().toString());
        }
    }

    private static void layout(View root) {
        // Exact 1080 x 1920 specs followed by a layout pass make RecyclerView lay out and bind its
        // items at once, without waiting for a frame.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }
}
