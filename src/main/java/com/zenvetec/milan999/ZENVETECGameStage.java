/*
 * Shows the bet-type menu for one game and turns each tap into a launch of an entry screen,
 * allowed or refused by the game's open and close times. onCreate reads gamename, opentime,
 * closetime and para from the starting Intent. When para is "1" it hides several options and sets
 * starlines to "yes". At tap time, each option's listener parses the two times and the current
 * hour and minute as "HH:mm" values. It then either starts its target activity with the game,
 * opentime, closetime, starlines, disable and gamename extras, or shows a "Time Up !" toast. Most
 * options stay open until the close time; img5, img6, img7, img12 and img13 stay open only until
 * the open time.
 */
package com.zenvetec.milan999;

import android.content.Intent;
import android.net.ParseException;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Activity whose only state beyond its views is starlines. Every other value lives in onCreate
 * locals that the click listeners capture, which is why those locals are never reassigned after
 * they are read.
 */
public class ZENVETECGameStage extends AppCompatActivity {
    /**
     * Sent to every target as the starlines extra. It starts as "no" and becomes "yes" only in
     * onCreate when para is "1". The listeners read it when tapped, so they see the value set
     * during creation.
     */
    String starlines="no";

    @Override
    public void onBackPressed() {
        // Going back always returns to ZENVETECMain_Screen. CLEAR_TASK together with NEW_TASK
        // makes that screen the new root, so earlier screens in this task are not left on the back
        // stack.
        Intent intent = new Intent(this, ZENVETECMain_Screen.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        // Runs the default back handling after the main screen has been started, which finishes
        // this activity.
        super.onBackPressed();
    }

    /**
     * Builds the menu in three steps: reads the extras, sets visibility from para, then attaches
     * one listener per option. No time check runs here; each check happens when an option is
     * tapped.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain every id looked up below. findViewById returns null for a
        // missing id, and the later setVisibility or setOnClickListener call would then throw.
        setContentView(R.layout.activity_game_stage);
        ImageView single = findViewById(R.id.single);
        TextView namee = findViewById(R.id.namee);
        // These extras come from the screen that started this one. gamename is only shown here and
        // passed on. opentime and closetime must be "HH:mm" strings for the tap handlers to parse
        // them.
        String gamename = getIntent().getStringExtra("gamename");
        namee.setText(gamename);
        String opentime = getIntent().getStringExtra("opentime");
        String closetime = getIntent().getStringExtra("closetime");
        String para = getIntent().getStringExtra("para");
        ImageView img6 = findViewById(R.id.img6);
        ImageView img7 = findViewById(R.id.img7);
        ImageView img5 = findViewById(R.id.img5);
        final ImageView img12 = findViewById(R.id.img12);
        final ImageView img13 = findViewById(R.id.img13);
        final ImageView img8 = findViewById(R.id.img8);
        final ImageView img14 = findViewById(R.id.img14);
        final ImageView img11 = findViewById(R.id.img11);
        final LinearLayout extra = findViewById(R.id.extra);
        final ImageView img10 = findViewById(R.id.img10);
        final LinearLayout extra2 = findViewById(R.id.extra2);
        final ImageView img9 = findViewById(R.id.img9);
        final ImageView img15 = findViewById(R.id.img15);
        final ImageView img16 = findViewById(R.id.img16);
        // para must be present, because equals is called on it and a missing extra throws here.
        // Only the exact string "1" selects the reduced menu; any other value, such as "2", takes
        // the else branch.
        if(para.equals("1")){
            img5.setVisibility(View.GONE);
            // Set before any listener exists, so every later tap on this screen sends starlines
            // "yes".
            starlines="yes";
            img6.setVisibility(View.GONE);
            img7.setVisibility(View.GONE);
            extra.setVisibility(View.GONE);
            extra2.setVisibility(View.GONE);
        }else{
            // extra and extra2 are not touched in this branch, so they keep whatever visibility
            // the layout gives them.
            img5.setVisibility(View.VISIBLE);
            img6.setVisibility(View.VISIBLE);
            img7.setVisibility(View.VISIBLE);
        }
        // Handler for the single option, open until the close time. Each listener repeats the time
        // check, so the check uses the clock at the moment of the tap, not the time the screen was
        // opened.
        single.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try
                {
                    // A new formatter is built on each tap, and "HH:mm" reads 24-hour hours. A
                    // time parsed with no date falls on 1 January 1970 in the default time zone.
                    // So openDate, closeDate and now share one day and compare by time of day
                    // alone.
                    SimpleDateFormat format = new SimpleDateFormat("HH:mm");
                    Date openDate = format.parse(opentime);
                    Date closeDate = format.parse(closetime);
                    Calendar cal = Calendar.getInstance();
                    // HOUR_OF_DAY gives 0 to 23. The values are not zero-padded, so 9:05 becomes
                    // "9:5". The parse still reads it as 09:05, because the colon separates the
                    // two numeric fields.
                    String hour = String.valueOf(cal.get(Calendar.HOUR_OF_DAY));
                    String minute = String.valueOf(cal.get(Calendar.MINUTE));
                    // now is parsed through the same formatter so that it lands on the same 1970
                    // day as openDate and closeDate. A Date taken straight from the clock would
                    // carry today's date and fall after both.
                    Date now = format.parse(hour + ":" + minute);
                    // Passes while the current minute is earlier than either time, and before is
                    // strict. With open 11:00 and close 13:00, taps at 10:00 and 12:00 pass and a
                    // tap at 13:00 gets the toast. When close is later than open, the first test
                    // never changes the result.
                    if((now.before(openDate))||(now.before(closeDate))){
                        Intent intent = new Intent(ZENVETECGameStage.this, ZENVETECGameFinal.class);
                        // The "game" value tells ZENVETECGameFinal which bet type was picked.
                        // Handlers for different screens reuse the same numbers, so the value only
                        // has meaning together with the target class.
                        intent.putExtra("game","1");
                        intent.putExtra("starlines",starlines);
                        intent.putExtra("opentime",opentime);
                        intent.putExtra("closetime",closetime);
                        // Inside the window this separates the two phases: after the open time
                        // sends "disable", otherwise "enable". At exactly 11:00 with open 11:00,
                        // after is false, so "enable" is sent.
                        if(now.after(openDate))
                        {
                            intent.putExtra("disable","disable");
                        }else{
                            intent.putExtra("disable","enable");
                        }
                        intent.putExtra("gamename",gamename);
                        // Starts the target on top of this activity, so this menu is still there
                        // when the user comes back from it.
                        startActivity(intent);
                    }else{
                        // Reached at or after the close time; nothing is launched and the user
                        // only sees the toast.
                        Toast.makeText(ZENVETECGameStage.this, "Time Up !", Toast.LENGTH_SHORT).show();
                    }
                }
                catch (ParseException e)
                {}
                catch (java.text.ParseException e) {
                    // A malformed opentime or closetime ends here: the trace is printed and the
                    // tap does nothing visible. The empty catch above handles the unchecked
                    // android.net ParseException, which is dropped silently.
                    e.printStackTrace();
                }
            }
        });
        // Option sending game "3" to ZENVETECGameFinal, with the same until-close window as
        // single.
        ImageView img2 = findViewById(R.id.img2);
        img2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try
                {
                    SimpleDateFormat format = new SimpleDateFormat("HH:mm");
                    Date openDate = format.parse(opentime);
                    Date closeDate = format.parse(closetime);
                    Calendar cal = Calendar.getInstance();
                    String hour = String.valueOf(cal.get(Calendar.HOUR_OF_DAY));
                    String minute = String.valueOf(cal.get(Calendar.MINUTE));
                    Date now = format.parse(hour + ":" + minute);
                    // Example with open 15:30 and close 17:30: a tap at 16:45 fails the first test
                    // but passes the second, so it launches with "disable".
                    if((now.before(openDate))||(now.before(closeDate))){
                        Intent intent = new Intent(ZENVETECGameStage.this, ZENVETECGameFinal.class);
                        intent.putExtra("game","3");
                        intent.putExtra("opentime",opentime);
                        intent.putExtra("starlines",starlines);
                        intent.putExtra("closetime",closetime);
                        if(now.after(openDate))
                        {
                            intent.putExtra("disable","disable");
                        }else{
                            intent.putExtra("disable","enable");
                        }
                        intent.putExtra("gamename",gamename);
                        startActivity(intent);
                    }else{
                        Toast.makeText(ZENVETECGameStage.this, "Time Up !", Toast.LENGTH_SHORT).show();
                    }
                }
                catch (ParseException e)
                {}
                catch (java.text.ParseException e) {
                    e.printStackTrace();
                }
            }
        });
        // Option sending game "4" to ZENVETECGameFinal. Apart from that value and the view it is
        // bound to, the body matches the img2 handler, so a change to the window rules has to be
        // made in each copy.
        ImageView img3 = findViewById(R.id.img3);
        img3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try
                {
                    SimpleDateFormat format = new SimpleDateFormat("HH:mm");
                    Date openDate = format.parse(opentime);
                    Date closeDate = format.parse(closetime);
                    Calendar cal = Calendar.getInstance();
                    String hour = String.valueOf(cal.get(Calendar.HOUR_OF_DAY));
                    String minute = String.valueOf(cal.get(Calendar.MINUTE));
                    Date now = format.parse(hour + ":" + minute);
                    if((now.before(openDate))||(now.before(closeDate))){
                        Intent intent = new Intent(ZENVETECGameStage.this, ZENVETECGameFinal.class);
                        intent.putExtra("game","4");
                        intent.putExtra("opentime",opentime);
                        intent.putExtra("starlines",starlines);
                        intent.putExtra("closetime",closetime);
                        if(now.after(openDate))
                        {
                            intent.putExtra("disable","disable");
                        }else{
                            intent.putExtra("disable","enable");
                        }
                        intent.putExtra("gamename",gamename);
                        startActivity(intent);
                    }else{
                        Toast.makeText(ZENVETECGameStage.this, "Time Up !", Toast.LENGTH_SHORT).show();
                    }
                }
                catch (ParseException e)
                {}
                catch (java.text.ParseException e) {
                    e.printStackTrace();
                }
            }
        });
        // Option sending game "5" to ZENVETECGameFinal under the until-close window.
        ImageView img4 = findViewById(R.id.img4);
        img4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try
                {
                    SimpleDateFormat format = new SimpleDateFormat("HH:mm");
                    Date openDate = format.parse(opentime);
                    Date closeDate = format.parse(closetime);
                    Calendar cal = Calendar.getInstance();
                    String hour = String.valueOf(cal.get(Calendar.HOUR_OF_DAY));
                    String minute = String.valueOf(cal.get(Calendar.MINUTE));
                    Date now = format.parse(hour + ":" + minute);
                    if((now.before(openDate))||(now.before(closeDate))){
                        Intent intent = new Intent(ZENVETECGameStage.this, ZENVETECGameFinal.class);
                        intent.putExtra("game","5");
                        intent.putExtra("opentime",opentime);
                        intent.putExtra("starlines",starlines);
                        intent.putExtra("closetime",closetime);
                        // Example with open 09:00 and close 21:00: a tap at 08:59 sends "enable",
                        // a tap at 09:01 sends "disable", and a tap at 21:00 gets the toast before
                        // reaching this line.
                        if(now.after(openDate))
                        {
                            intent.putExtra("disable","disable");
                        }else{
                            intent.putExtra("disable","enable");
                        }
                        intent.putExtra("gamename",gamename);
                        startActivity(intent);
                    }else{
                        Toast.makeText(ZENVETECGameStage.this, "Time Up !", Toast.LENGTH_SHORT).show();
                    }
                }
                catch (ParseException e)
                {}
                catch (java.text.ParseException e) {
                    e.printStackTrace();
                }
            }
        });
        // img5, img6 and img7 use an open-only window. onCreate hides them when para is "1";
        // otherwise they accept taps only before the open time. This one sends game "6" to
        // ZENVETECGameFinal.
        img5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try
                {
                    SimpleDateFormat format = new SimpleDateFormat("HH:mm");
                    Date openDate = format.parse(opentime);
                    // The parsed value is discarded, but the parse still runs, so a malformed
                    // closetime still lands in the catch and nothing is launched.
                    format.parse(closetime);
                    Calendar cal = Calendar.getInstance();
                    String hour = String.valueOf(cal.get(Calendar.HOUR_OF_DAY));
                    String minute = String.valueOf(cal.get(Calendar.MINUTE));
                    Date now = format.parse(hour + ":" + minute);
                    // Strictly before the open time, whatever the close time is. With open 11:00,
                    // a tap at 10:59 passes and a tap at 11:00 shows the toast.
                    if(now.before(openDate))
                    {
                        Intent intent = new Intent(ZENVETECGameStage.this, ZENVETECGameFinal.class);
                        intent.putExtra("game","6");
                        intent.putExtra("opentime",opentime);
                        intent.putExtra("starlines",starlines);
                        intent.putExtra("closetime",closetime);
                        // This branch runs only when now is before openDate, so after is false
                        // here and "enable" is always sent.
                        if(now.after(openDate))
                        {
                            intent.putExtra("disable","disable");
                        }else{
                            intent.putExtra("disable","enable");
                        }
                        intent.putExtra("gamename",gamename);
                        startActivity(intent);
                    }else{
                        Toast.makeText(ZENVETECGameStage.this, "Time Up !", Toast.LENGTH_SHORT).show();
                    }
                }
                catch (ParseException e)
                {}
                catch (java.text.ParseException e) {
                    e.printStackTrace();
                }
            }
        });
        // Open-only option sending game "7" to ZENVETECGameFinal, with the same discarded
        // close-time parse as img5.
        img6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try
                {
                    SimpleDateFormat format = new SimpleDateFormat("HH:mm");
                    Date openDate = format.parse(opentime);
                    format.parse(closetime);
                    Calendar cal = Calendar.getInstance();
                    String hour = String.valueOf(cal.get(Calendar.HOUR_OF_DAY));
                    String minute = String.valueOf(cal.get(Calendar.MINUTE));
                    Date now = format.parse(hour + ":" + minute);
                    if(now.before(openDate)) {
                        Intent intent = new Intent(ZENVETECGameStage.this, ZENVETECGameFinal.class);
                        intent.putExtra("game", "7");
                        intent.putExtra("opentime", opentime);
                        intent.putExtra("starlines", starlines);
                        intent.putExtra("closetime", closetime);
                        // As in the img5 handler, the enclosing test already requires now to be
                        // before the open time, so this always selects "enable".
                        if (now.after(openDate)) {
                            intent.putExtra("disable", "disable");
                        } else {
                            intent.putExtra("disable", "enable");
                        }
                        intent.putExtra("gamename", gamename);
                        startActivity(intent);
                    }else{
                        Toast.makeText(ZENVETECGameStage.this, "Time Up !", Toast.LENGTH_SHORT).show();
                    }
                }
                catch (ParseException e)
                {}
                catch (java.text.ParseException e) {
                    e.printStackTrace();
                }
            }
        });
        // The last of the three options that onCreate hides for para "1"; it is open-only, like
        // img5 and img6.
        img7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try
                {
                    SimpleDateFormat format = new SimpleDateFormat("HH:mm");
                    Date openDate = format.parse(opentime);
                    format.parse(closetime);
                    Calendar cal = Calendar.getInstance();
                    String hour = String.valueOf(cal.get(Calendar.HOUR_OF_DAY));
                    String minute = String.valueOf(cal.get(Calendar.MINUTE));
                    Date now = format.parse(hour + ":" + minute);
                    if(now.before(openDate)) {
                        Intent intent = new Intent(ZENVETECGameStage.this, ZENVETECGameFinal.class);
                        // Sends game "2" to ZENVETECGameFinal with the open-only window. The same
                        // number is sent to jodibulk and spdptp3 below.
                        intent.putExtra("game", "2");
                        // Extras are looked up by name, so the order in which they are added here
                        // makes no difference to the receiver.
                        intent.putExtra("opentime", opentime);
                        intent.putExtra("closetime", closetime);
                        intent.putExtra("starlines", starlines);
                        if (now.after(openDate)) {
                            intent.putExtra("disable", "disable");
                        } else {
                            intent.putExtra("disable", "enable");
                        }
                        intent.putExtra("gamename", gamename);
                        startActivity(intent);
                    }else{
                        Toast.makeText(ZENVETECGameStage.this, "Time Up !", Toast.LENGTH_SHORT).show();
                    }
                }
                catch (ParseException e)
                {}
                catch (java.text.ParseException e) {
                    e.printStackTrace();
                }
            }
        });

        // img12 starts jodibulk rather than ZENVETECGameFinal, with the open-only window and game
        // "2". onCreate does not set this view's visibility directly.
        img12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try
                {
                    SimpleDateFormat format = new SimpleDateFormat("HH:mm");
                    Date openDate = format.parse(opentime);
                    format.parse(closetime);
                    Calendar cal = Calendar.getInstance();
                    String hour = String.valueOf(cal.get(Calendar.HOUR_OF_DAY));
                    String minute = String.valueOf(cal.get(Calendar.MINUTE));
                    Date now = format.parse(hour + ":" + minute);
                    // Open-only: with open 14:00, a tap at 13:59 launches with "enable" and a tap
                    // at 14:00 or later shows the toast.
                    if(now.before(openDate)) {
                        Intent intent = new Intent(ZENVETECGameStage.this, jodibulk.class);
                        intent.putExtra("game", "2");
                        intent.putExtra("opentime", opentime);
                        intent.putExtra("closetime", closetime);
                        intent.putExtra("starlines", starlines);
                        if (now.after(openDate)) {
                            intent.putExtra("disable", "disable");
                        } else {
                            intent.putExtra("disable", "enable");
                        }
                        intent.putExtra("gamename", gamename);
                        startActivity(intent);
                    }else{
                        Toast.makeText(ZENVETECGameStage.this, "Time Up !", Toast.LENGTH_SHORT).show();
                    }
                }
                catch (ParseException e)
                {}
                catch (java.text.ParseException e) {
                    e.printStackTrace();
                }
            }
        });

        // img13 starts spdptp3, also with the open-only window and game "2".
        img13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try
                {
                    SimpleDateFormat format = new SimpleDateFormat("HH:mm");
                    Date openDate = format.parse(opentime);
                    // As in the other open-only handlers, closetime is parsed only so that a bad
                    // value stops the launch.
                    format.parse(closetime);
                    Calendar cal = Calendar.getInstance();
                    String hour = String.valueOf(cal.get(Calendar.HOUR_OF_DAY));
                    String minute = String.valueOf(cal.get(Calendar.MINUTE));
                    Date now = format.parse(hour + ":" + minute);
                    if(now.before(openDate)) {
                        Intent intent = new Intent(ZENVETECGameStage.this, spdptp3.class);
                        intent.putExtra("game", "2");
                        intent.putExtra("opentime", opentime);
                        intent.putExtra("closetime", closetime);
                        intent.putExtra("starlines", starlines);
                        if (now.after(openDate)) {
                            intent.putExtra("disable", "disable");
                        } else {
                            intent.putExtra("disable", "enable");
                        }
                        intent.putExtra("gamename", gamename);
                        startActivity(intent);
                    }else{
                        Toast.makeText(ZENVETECGameStage.this, "Time Up !", Toast.LENGTH_SHORT).show();
                    }
                }
                catch (ParseException e)
                {}
                catch (java.text.ParseException e) {
                    e.printStackTrace();
                }
            }
        });
        // img14 starts spdptp2 with game "5" and the until-close window, so it stays usable after
        // the open time and then sends "disable".
        img14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try
                {
                    SimpleDateFormat format = new SimpleDateFormat("HH:mm");
                    Date openDate = format.parse(opentime);
                    Date closeDate = format.parse(closetime);
                    Calendar cal = Calendar.getInstance();
                    String hour = String.valueOf(cal.get(Calendar.HOUR_OF_DAY));
                    String minute = String.valueOf(cal.get(Calendar.MINUTE));
                    Date now = format.parse(hour + ":" + minute);
                    if((now.before(openDate))||(now.before(closeDate))){
                        Intent intent = new Intent(ZENVETECGameStage.this, spdptp2.class);
                        intent.putExtra("game","5");
                        intent.putExtra("opentime",opentime);
                        intent.putExtra("starlines",starlines);
                        intent.putExtra("closetime",closetime);
                        if(now.after(openDate))
                        {
                            intent.putExtra("disable","disable");
                        }else{
                            intent.putExtra("disable","enable");
                        }
                        intent.putExtra("gamename",gamename);
                        startActivity(intent);
                    }else{
                        Toast.makeText(ZENVETECGameStage.this, "Time Up !", Toast.LENGTH_SHORT).show();
                    }
                }
                catch (ParseException e)
                {}
                catch (java.text.ParseException e) {
                    e.printStackTrace();
                }
            }
        });
        // From here on, each option's listener is stored in a local variable before it is set on
        // its view; this changes nothing about how it behaves. openSpmotor starts spmotor with
        // game "3" until the close time.
        View.OnClickListener openSpmotor = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try
                {
                    SimpleDateFormat format = new SimpleDateFormat("HH:mm");
                    Date openDate = format.parse(opentime);
                    Date closeDate = format.parse(closetime);
                    Calendar cal = Calendar.getInstance();
                    String hour = String.valueOf(cal.get(Calendar.HOUR_OF_DAY));
                    String minute = String.valueOf(cal.get(Calendar.MINUTE));
                    Date now = format.parse(hour + ":" + minute);
                    if((now.before(openDate))||(now.before(closeDate))){
                        Intent intent = new Intent(ZENVETECGameStage.this, spmotor.class);
                        intent.putExtra("game","3");
                        intent.putExtra("opentime",opentime);
                        intent.putExtra("starlines",starlines);
                        intent.putExtra("closetime",closetime);
                        if(now.after(openDate))
                        {
                            intent.putExtra("disable","disable");
                        }else{
                            intent.putExtra("disable","enable");
                        }
                        intent.putExtra("gamename",gamename);
                        startActivity(intent);
                    }else{
                        Toast.makeText(ZENVETECGameStage.this, "Time Up !", Toast.LENGTH_SHORT).show();
                    }
                }
                catch (ParseException e)
                {}
                catch (java.text.ParseException e) {
                    e.printStackTrace();
                }
            }
        };
        // img9 is the only view given this listener.
        img9.setOnClickListener(openSpmotor);
        // Starts dpmotor with game "4", open until the close time, and is set only on img10.
        View.OnClickListener openDpmotor = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try
                {
                    SimpleDateFormat format = new SimpleDateFormat("HH:mm");
                    Date openDate = format.parse(opentime);
                    Date closeDate = format.parse(closetime);
                    Calendar cal = Calendar.getInstance();
                    String hour = String.valueOf(cal.get(Calendar.HOUR_OF_DAY));
                    String minute = String.valueOf(cal.get(Calendar.MINUTE));
                    Date now = format.parse(hour + ":" + minute);
                    // With open 10:15 and close 11:15, a tap at 10:30 launches with "disable" and
                    // a tap at 11:20 shows the toast.
                    if((now.before(openDate))||(now.before(closeDate))){
                        Intent intent = new Intent(ZENVETECGameStage.this, dpmotor.class);
                        intent.putExtra("game","4");
                        intent.putExtra("opentime",opentime);
                        intent.putExtra("starlines",starlines);
                        intent.putExtra("closetime",closetime);
                        if(now.after(openDate))
                        {
                            intent.putExtra("disable","disable");
                        }else{
                            intent.putExtra("disable","enable");
                        }
                        intent.putExtra("gamename",gamename);
                        startActivity(intent);
                    }else{
                        Toast.makeText(ZENVETECGameStage.this, "Time Up !", Toast.LENGTH_SHORT).show();
                    }
                }
                catch (ParseException e)
                {}
                catch (java.text.ParseException e) {
                    e.printStackTrace();
                }
            }
        };
        img10.setOnClickListener(openDpmotor);
        // Starts spdptp with game "5" until the close time. img14's handler sends the same game
        // value and uses the same window, so the two differ only in the target class.
        View.OnClickListener openSpdptp = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try
                {
                    SimpleDateFormat format = new SimpleDateFormat("HH:mm");
                    Date openDate = format.parse(opentime);
                    Date closeDate = format.parse(closetime);
                    Calendar cal = Calendar.getInstance();
                    String hour = String.valueOf(cal.get(Calendar.HOUR_OF_DAY));
                    String minute = String.valueOf(cal.get(Calendar.MINUTE));
                    Date now = format.parse(hour + ":" + minute);
                    if((now.before(openDate))||(now.before(closeDate))) {
                        Intent intent = new Intent(ZENVETECGameStage.this, spdptp.class);
                        intent.putExtra("game", "5");
                        intent.putExtra("opentime", opentime);
                        intent.putExtra("starlines", starlines);
                        intent.putExtra("closetime", closetime);
                        if (now.after(openDate)) {
                            intent.putExtra("disable", "disable");
                        } else {
                            intent.putExtra("disable", "enable");
                        }
                        intent.putExtra("gamename", gamename);
                        startActivity(intent);
                    }else{
                        Toast.makeText(ZENVETECGameStage.this, "Time Up !", Toast.LENGTH_SHORT).show();
                    }
                }
                catch (ParseException e)
                {}
                catch (java.text.ParseException e) {
                    e.printStackTrace();
                }
            }
        };
        img11.setOnClickListener(openSpdptp);
        // Starts singlepanabulk with game "3" until the close time, and is bound to img15 only.
        View.OnClickListener openSinglepanabulk = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try
                {
                    SimpleDateFormat format = new SimpleDateFormat("HH:mm");
                    Date openDate = format.parse(opentime);
                    Date closeDate = format.parse(closetime);
                    Calendar cal = Calendar.getInstance();
                    String hour = String.valueOf(cal.get(Calendar.HOUR_OF_DAY));
                    String minute = String.valueOf(cal.get(Calendar.MINUTE));
                    Date now = format.parse(hour + ":" + minute);
                    if((now.before(openDate))||(now.before(closeDate))){
                        Intent intent = new Intent(ZENVETECGameStage.this, singlepanabulk.class);
                        intent.putExtra("game","3");
                        intent.putExtra("opentime",opentime);
                        intent.putExtra("starlines",starlines);
                        intent.putExtra("closetime",closetime);
                        if(now.after(openDate))
                        {
                            intent.putExtra("disable","disable");
                        }else{
                            intent.putExtra("disable","enable");
                        }
                        intent.putExtra("gamename",gamename);
                        startActivity(intent);
                    }else{
                        Toast.makeText(ZENVETECGameStage.this, "Time Up !", Toast.LENGTH_SHORT).show();
                    }
                }
                catch (ParseException e)
                {}
                catch (java.text.ParseException e) {
                    e.printStackTrace();
                }
            }
        };
        img15.setOnClickListener(openSinglepanabulk);
        // Starts doublepanabulk with game "4" until the close time, and is bound to img16 only.
        View.OnClickListener openDoublepanabulk = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try
                {
                    SimpleDateFormat format = new SimpleDateFormat("HH:mm");
                    Date openDate = format.parse(opentime);
                    Date closeDate = format.parse(closetime);
                    Calendar cal = Calendar.getInstance();
                    String hour = String.valueOf(cal.get(Calendar.HOUR_OF_DAY));
                    String minute = String.valueOf(cal.get(Calendar.MINUTE));
                    Date now = format.parse(hour + ":" + minute);
                    if((now.before(openDate))||(now.before(closeDate))){
                        Intent intent = new Intent(ZENVETECGameStage.this, doublepanabulk.class);
                        intent.putExtra("game","4");
                        intent.putExtra("opentime",opentime);
                        intent.putExtra("starlines",starlines);
                        intent.putExtra("closetime",closetime);
                        if(now.after(openDate))
                        {
                            intent.putExtra("disable","disable");
                        }else{
                            intent.putExtra("disable","enable");
                        }
                        intent.putExtra("gamename",gamename);
                        startActivity(intent);
                    }else{
                        Toast.makeText(ZENVETECGameStage.this, "Time Up !", Toast.LENGTH_SHORT).show();
                    }
                }
                catch (ParseException e)
                {}
                catch (java.text.ParseException e) {
                    e.printStackTrace();
                }
            }
        };
        img16.setOnClickListener(openDoublepanabulk);
        // img8 starts singledigitbulk with game "1" under the until-close window. Once this
        // listener is set, onCreate returns with every option wired and no time check yet run.
        img8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try
                {
                    SimpleDateFormat format = new SimpleDateFormat("HH:mm");
                    Date openDate = format.parse(opentime);
                    Date closeDate = format.parse(closetime);
                    Calendar cal = Calendar.getInstance();
                    String hour = String.valueOf(cal.get(Calendar.HOUR_OF_DAY));
                    String minute = String.valueOf(cal.get(Calendar.MINUTE));
                    Date now = format.parse(hour + ":" + minute);
                    if ((now.before(openDate)) || (now.before(closeDate))) {
                        Intent intent = new Intent(ZENVETECGameStage.this, singledigitbulk.class);
                        intent.putExtra("game", "1");
                        intent.putExtra("opentime", opentime);
                        intent.putExtra("starlines", starlines);
                        intent.putExtra("closetime", closetime);
                        if (now.after(openDate)) {
                            intent.putExtra("disable", "disable");
                        } else {
                            intent.putExtra("disable", "enable");
                        }
                        intent.putExtra("gamename", gamename);
                        startActivity(intent);
                    } else {
                        Toast.makeText(ZENVETECGameStage.this, "Time Up !", Toast.LENGTH_SHORT).show();
                    }
                }
                catch (ParseException e)
                {}
                catch (java.text.ParseException e) {
                    // As in every handler, a parse failure only prints the trace, so a bad time
                    // string leaves the tap without any visible effect.
                    e.printStackTrace();
                }
            }
        });
    }
    }
