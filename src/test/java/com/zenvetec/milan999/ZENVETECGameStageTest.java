/*
 * Robolectric tests for the screen where a game type is chosen. Each test starts the screen with a
 * game name, an open time, a close time and a para flag, clicks a type's view, and checks which
 * activity was started next and with which extras. The open and close times are built relative to
 * now, so each test puts the clock before open, between open and close, or after close. Together
 * the tests pin which types show for para "1", which types still start after open or after close,
 * and how the disable and starlines extras are set.
 */
package com.zenvetec.milan999;

import static com.zenvetec.milan999.Times.hoursFromNow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ZENVETECGameStageTest {

    /**
     * setup() takes the activity through create, start and resume, so its views are laid out and
     * their click listeners are set before any test clicks.
     */
    private static ZENVETECGameStage start(String para, String opentime, String closetime) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ZENVETECGameStage.class)
                .putExtra("gamename", "KALYAN").putExtra("opentime", opentime)
                .putExtra("closetime", closetime).putExtra("para", para);
        return Robolectric.buildActivity(ZENVETECGameStage.class, intent).setup().get();
    }

    /**
     * getNextStartedActivity returns the queued Intent and removes it, or returns null when the
     * click started nothing; later asserts rely on that null.
     */
    private static Intent click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void starlineGameHidesOpenOnlyTypesAndSendsStarlines() {
        // Open is one hour ahead and close two hours ahead, so this screen is before open.
        ZENVETECGameStage stage = start("1", hoursFromNow(1), hoursFromNow(2));
        assertEquals("KALYAN", ((android.widget.TextView) stage.findViewById(R.id.namee)).getText().toString());
        // With para "1", the three open-only tiles and both extra views are expected to be GONE.
        for (int id : new int[]{R.id.img5, R.id.img6, R.id.img7, R.id.extra, R.id.extra2}) {
            assertEquals(View.GONE, stage.findViewById(id).getVisibility());
        }
        // The same para value also sets the starlines extra: "1" gives "yes" here and "0" gives
        // "no" below.
        assertEquals("yes", click(stage, R.id.single).getStringExtra("starlines"));

        ZENVETECGameStage other = start("0", hoursFromNow(1), hoursFromNow(2));
        for (int id : new int[]{R.id.img5, R.id.img6, R.id.img7}) {
            assertEquals(View.VISIBLE, other.findViewById(id).getVisibility());
        }
        assertEquals("no", click(other, R.id.single).getStringExtra("starlines"));
    }

    @Test
    public void fullWindowTypeBeforeCloseStartsItsScreenWithAllExtras() {
        // Open was one hour ago and close is one hour ahead, so each click below happens after
        // open but before close.
        String open = hoursFromNow(-1), close = hoursFromNow(1);
        ZENVETECGameStage stage = start("0", open, close);
        // Each row holds a view id, the class it should start and the game code it should send. A
        // code can repeat across screens: img11 and img14 both send "5" but start different
        // classes.
        Object[][] types = {
                {R.id.single, ZENVETECGameFinal.class, "1"}, {R.id.img2, ZENVETECGameFinal.class, "3"},
                {R.id.img3, ZENVETECGameFinal.class, "4"}, {R.id.img4, ZENVETECGameFinal.class, "5"},
                {R.id.img8, singledigitbulk.class, "1"}, {R.id.img9, spmotor.class, "3"},
                {R.id.img10, dpmotor.class, "4"}, {R.id.img11, spdptp.class, "5"},
                {R.id.img14, spdptp2.class, "5"}, {R.id.img15, singlepanabulk.class, "3"},
                {R.id.img16, doublepanabulk.class, "4"}};
        // The same screen is clicked for every row; click takes each Intent off the queue, so
        // every iteration checks only the activity its own click started.
        for (Object[] type : types) {
            Intent started = click(stage, (Integer) type[0]);
            assertEquals(((Class<?>) type[1]).getName(), started.getComponent().getClassName());
            assertEquals(type[2], started.getStringExtra("game"));
            assertEquals(open, started.getStringExtra("opentime"));
            assertEquals(close, started.getStringExtra("closetime"));
            assertEquals("no", started.getStringExtra("starlines"));
            // After open, these types are expected to get "disable" in the disable extra.
            assertEquals("disable", started.getStringExtra("disable"));
            assertEquals("KALYAN", started.getStringExtra("gamename"));
        }

        // For the same type before open, the disable extra is expected to be "enable".
        ZENVETECGameStage beforeOpen = start("0", hoursFromNow(1), hoursFromNow(2));
        assertEquals("enable", click(beforeOpen, R.id.img9).getStringExtra("disable"));
    }

    @Test
    public void openOnlyTypeStartsBeforeOpenAndTimesUpAfter() {
        ZENVETECGameStage stage = start("0", hoursFromNow(1), hoursFromNow(2));
        // Open-only types: each row lists a view id, the class it should start and its game code.
        // Every one is clicked before open and is expected to get "enable".
        Object[][] types = {
                {R.id.img5, ZENVETECGameFinal.class, "6"}, {R.id.img6, ZENVETECGameFinal.class, "7"},
                {R.id.img7, ZENVETECGameFinal.class, "2"}, {R.id.img12, jodibulk.class, "2"},
                {R.id.img13, spdptp3.class, "2"}};
        for (Object[] type : types) {
            Intent started = click(stage, (Integer) type[0]);
            assertEquals(((Class<?>) type[1]).getName(), started.getComponent().getClassName());
            assertEquals(type[2], started.getStringExtra("game"));
            assertEquals("enable", started.getStringExtra("disable"));
        }

        // Once open has passed, the open-only jodibulk type starts nothing and shows a toast
        // instead.
        ZENVETECGameStage afterOpen = start("0", hoursFromNow(-1), hoursFromNow(1));
        assertNull(click(afterOpen, R.id.img12));
        assertEquals("Time Up !", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void fullWindowTypeFromCloseTimeOnSaysTimeUp() {
        // Both times are in the past, so even a type that runs until close is refused.
        ZENVETECGameStage stage = start("0", hoursFromNow(-2), hoursFromNow(-1));
        assertNull(click(stage, R.id.img2));
        assertEquals("Time Up !", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backStartsMainScreenAsNewRoot() {
        ZENVETECGameStage stage = start("0", hoursFromNow(1), hoursFromNow(2));
        stage.onBackPressed();
        Intent started = shadowOf(stage).getNextStartedActivity();
        assertEquals(ZENVETECMain_Screen.class.getName(), started.getComponent().getClassName());
        // The mask checks only the clear-task bit, so the test still passes if other flags are set
        // as well.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, started.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK);
    }
}
