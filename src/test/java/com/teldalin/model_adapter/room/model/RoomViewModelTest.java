/*
 * Tests RoomViewModel, built through ResumesModelFactory, against the app's bundled database.
 * getContent and getArticle return coroutine Jobs whose results are posted to LiveData. posted
 * therefore waits for the Job and drains the main looper before reading the value. ids also
 * asserts that every returned row's kind contains the searched word.
 */
package com.teldalin.model_adapter.room.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import com.teldalin.model_adapter.room.entity.RoomOneEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import kotlinx.coroutines.Job;

@RunWith(RobolectricTestRunner.class)
public class RoomViewModelTest {

    private static <T> T posted(Job job, LiveData<T> data) throws InterruptedException {
        // Waits up to 1000 × 10 ms for the Job; the idle afterwards delivers a value posted to the
        // main thread.
        for (int i = 0; i < 1000 && !job.isCompleted(); i++) Thread.sleep(10);
        shadowOf(Looper.getMainLooper()).idle();
        return data.getValue();
    }

    private static List<Integer> ids(List<? extends RoomOneEntity> rows, String kind) {
        List<Integer> ids = new ArrayList<>();
        for (RoomOneEntity row : rows) {
            assertTrue(row.getScd_kind(), row.getScd_kind().contains(kind));
            ids.add(row.getId());
        }
        return ids;
    }

    @Test
    public void factoryModelReadsArticlesOfAKindFromTheBundledDatabase() throws Exception {
        // A new ViewModelStore gives every test its own model.
        RoomViewModel model = new ViewModelProvider(new ViewModelStore(),
                new ResumesModelFactory(RuntimeEnvironment.getApplication())).get(RoomViewModel.class);

        // "操作" is part of two kinds in eyu.db: 基础操作 (3 rows) and 高级操作 (2 rows).
        List<Integer> all = ids(posted(model.getContent("操作"), model.getRussianList()), "操作");
        assertEquals(5, all.size());
        // An unknown kind must give an empty list, not null.
        assertEquals(0, posted(model.getContent("不存在"), model.getRussianList()).size());

        Set<Set<Integer>> picks = new HashSet<>();
        // Over twelve calls, each must return two different rows taken from the five matches; more
        // than one distinct pair shows the calls do not all return the same two rows.
        for (int i = 0; i < 12; i++) {
            List<Integer> two = ids(posted(model.getArticle("操作"), model.getRussianArticleList()), "操作");
            assertEquals(2, new HashSet<>(two).size());
            assertTrue(all.containsAll(two));
            picks.add(new HashSet<>(two));
        }
        assertTrue("a fresh pick each call", picks.size() > 1);
    }
}
