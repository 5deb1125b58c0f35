/*
 * Checks two parts by what they do. The first scrolls a laid-out Activity_Observable_ScrollView
 * and records each onScrollChanged its listener gets, until the listener is set to null. The
 * second runs each bitslice network over zzbn states of seeded random ints. It requires that each
 * bit of every field depend only on the same bit position, that permute and transform agree, and
 * that the state changes.
 */
package com.telmelix.screenmirror.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.internal.ads.zzbn;
import com.telmelix.screenmirror.mirror.Activity_Observable_ScrollView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

@RunWith(RobolectricTestRunner.class)
public class CallerPartsTest {

    @Test
    public void observableScrollViewTellsItsListenerOfEveryScrollUntilItIsCleared() {
        Activity_Observable_ScrollView scrollView = new Activity_Observable_ScrollView(RuntimeEnvironment.getApplication());
        LinearLayout content = new LinearLayout(RuntimeEnvironment.getApplication());
        content.setMinimumHeight(1000);
        scrollView.addView(content);
        // A 100 by 100 layout over 1000-pixel content allows scrolls from 0 to 900; unmeasured,
        // the child has no height and scrollTo would clamp every call to 0, so nothing would be
        // reported.
        scrollView.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        scrollView.layout(0, 0, 100, 100);
        final List<int[]> heard = new ArrayList<int[]>();
        scrollView.setScrollViewListener(new ScrollViewListener() {
            @Override
            public void onScrollChanged(Activity_Observable_ScrollView view, int l, int t, int oldl, int oldt) {
                heard.add(new int[] {l, t, oldl, oldt});
            }
        });

        scrollView.scrollTo(0, 40);
        scrollView.scrollTo(0, 70);
        scrollView.setScrollViewListener(null);
        scrollView.scrollTo(0, 90);

        assertEquals(2, heard.size());
        assertArrayEquals(new int[] {0, 40, 0, 0}, heard.get(0));
        // Each array is l, t, oldl, oldt: the second report carries 40 as its old top, and the
        // scroll to 90 after clearing adds nothing.
        assertArrayEquals(new int[] {0, 70, 0, 40}, heard.get(1));
    }

    @Test
    public void eachBitsliceNetworkMixesBitLaneByBitLaneUnderBothNames() throws Exception {
        for (String network : Arrays.asList("BitslicePermutation", "BitslicePermutation2", "BitsliceTransform")) {
            // Seeding from the name's hashCode gives each network the same inputs on every run.
            Random random = new Random(network.hashCode());
            Field[] fields = zzbn.class.getFields();
            zzbn first = new zzbn();
            zzbn second = new zzbn();
            zzbn mixed = new zzbn();
            for (Field field : fields) {
                int low = random.nextInt();
                int high = random.nextInt();
                field.setInt(first, low);
                field.setInt(second, high);
                // For example, low 0x12345678 and high 0x9ABCDEF0 give mixed 0x9ABC5678, with the
                // low half from first and the high half from second.
                field.setInt(mixed, (low & 0xFFFF) | (high & 0xFFFF0000));
            }
            zzbn before = copy(first);

            // second runs transform instead of permute, and mixed gets nulls instead of empty
            // arrays, so the check below also requires both names and both array forms to act
            // alike.
            cipher(network, first).permute(new byte[0], new byte[0]);
            cipher(network, second).transform(new byte[0], new byte[0]);
            cipher(network, mixed).permute(null, null);

            boolean changed = false;
            for (Field field : fields) {
                int expected = (field.getInt(first) & 0xFFFF) | (field.getInt(second) & 0xFFFF0000);
                assertEquals(network + "." + field.getName(), expected, field.getInt(mixed));
                // Without this, a network that changed nothing would pass the lane check.
                changed |= field.getInt(first) != field.getInt(before);
            }
            assertTrue(network + " left the state as it was", changed);
        }
    }

    private static BlockCipher cipher(String network, zzbn state) {
        switch (network) {
            case "BitslicePermutation":
                return new BitslicePermutation(state, new ConstructorMarker());
            case "BitslicePermutation2":
                return new BitslicePermutation2(state, new KeyParams());
            default:
                return new BitsliceTransform(state, new TransformAccess());
        }
    }

    /**
     * Fields are matched by Field, not by index, so the order getFields returns does not matter.
     */
    private static zzbn copy(zzbn state) throws IllegalAccessException {
        zzbn copy = new zzbn();
        for (Field field : zzbn.class.getFields()) {
            field.setInt(copy, field.getInt(state));
        }
        return copy;
    }
}
