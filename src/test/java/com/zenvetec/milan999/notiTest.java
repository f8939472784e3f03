/*
 * Robolectric tests for the notification list screen. The screen takes its rows from the "list"
 * extra, which may be a JSON array string or a Serializable ArrayList of PaymentResponseData, and
 * shows each row's title, message and date in recycler_view. Text that is not valid JSON, or no
 * extra at all, is expected to leave the RecyclerView without an adapter. In every case the
 * progress view ends hidden, and the back view finishes the screen.
 */
package com.zenvetec.milan999;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zenvetec.milan999.model.PaymentResponseData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class notiTest {
    /**
     * A JSON array of two records whose member names match the fields of PaymentResponseData.
     */
    private static final String TWO = "[{\"title\":\"Result\",\"message\":\"Kalyan 123-45-690\",\"date\":\"12-12-2026\"},"
            + "{\"title\":\"Deposit\",\"message\":\"500 added\",\"date\":\"11-12-2026\"}]";

    private static noti start(Intent intent) {
        // setClass points the caller's Intent at the screen and keeps the extras already put on
        // it.
        intent.setClass(RuntimeEnvironment.getApplication(), noti.class);
        return Robolectric.buildActivity(noti.class, intent).setup().get();
    }

    private static String rowText(noti screen, int position, int id) {
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        // findViewHolderForAdapterPosition returns null for a position that is not laid out;
        // setup() lays out both rows, so positions 0 and 1 are both found.
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void jsonListShowsEachNotification() {
        noti screen = start(new Intent().putExtra("list", TWO));
        // getChildCount counts the row views that are laid out, which here means both records.
        assertEquals(2, ((RecyclerView) screen.findViewById(R.id.recycler_view)).getChildCount());
        assertEquals("Result", rowText(screen, 0, R.id.title));
        assertEquals("Kalyan 123-45-690", rowText(screen, 0, R.id.message));
        assertEquals("12-12-2026", rowText(screen, 0, R.id.date));
        assertEquals("Deposit", rowText(screen, 1, R.id.title));
        assertEquals(View.GONE, screen.findViewById(R.id.progress).getVisibility());
    }

    @Test
    public void serializedListShowsItsRows() {
        // The TypeToken gives Gson the element type, so the items are built as PaymentResponseData
        // and not as plain maps.
        ArrayList<PaymentResponseData> items = new Gson().fromJson(TWO, new TypeToken<ArrayList<PaymentResponseData>>() {}.getType());
        // An ArrayList selects the Serializable overload of putExtra, the second form the screen
        // accepts.
        noti screen = start(new Intent().putExtra("list", items));
        assertEquals("500 added", rowText(screen, 1, R.id.message));
    }

    @Test
    public void badOrMissingListLeavesItEmpty() {
        // Covers both failure forms: a string that is not JSON, and an Intent with no "list"
        // extra.
        for (Intent intent : new Intent[]{new Intent().putExtra("list", "not json"), new Intent()}) {
            noti screen = start(intent);
            assertNull(((RecyclerView) screen.findViewById(R.id.recycler_view)).getAdapter());
            assertEquals(View.GONE, screen.findViewById(R.id.progress).getVisibility());
        }
    }

    @Test
    public void backFinishes() {
        noti screen = start(new Intent());
        screen.findViewById(R.id.back).performClick();
        // isFinishing becomes true once the back click has called finish.
        assertTrue(screen.isFinishing());
    }
}
