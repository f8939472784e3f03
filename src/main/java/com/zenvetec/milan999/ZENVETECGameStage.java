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
 * Lists the bet types for one game and sends the user to the matching entry screen, but only while
 * the game's time window still allows it.
 */
public class ZENVETECGameStage extends AppCompatActivity {
    /**
     * Sent to every entry screen as the "starlines" extra. It becomes "yes" only when the "para"
     * extra is "1" in onCreate, and stays "no" otherwise.
     */
    String startlines="no";

    @Override
    public void onBackPressed() {
        // Going back always returns to ZENVETECMain_Screen. CLEAR_TASK together with NEW_TASK
        // makes that screen the new root, so earlier screens in this task are not left on the back
        // stack.
        Intent intent = new Intent(this, ZENVETECMain_Screen.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        // The super call finishes this activity after the main screen has been started.
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_stage);
        ImageView single = findViewById(R.id.single);
        TextView namee = findViewById(R.id.namee);
        // The extras "gamename", "opentime", "closetime" and "para" are read once here. Every
        // click handler below uses these values, so later changes to the intent are not seen.
        String game = getIntent().getStringExtra("gamename");
        namee.setText(game);
        // The open and close times must be "HH:mm" strings that SimpleDateFormat can parse. If one
        // can't be parsed, the click handlers print the error and do nothing else: no screen opens
        // and no toast appears.
        String opentime = getIntent().getStringExtra("opentime");
        String closetime = getIntent().getStringExtra("closetime");
        // "para" must be present. equals() is called on it directly below, so a missing extra ends
        // onCreate with an exception.
        String gamearea = getIntent().getStringExtra("para");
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
        // When "para" is "1", the bet types that depend only on the open time (img5, img6, img7)
        // are hidden, along with the two extra sections, and the starlines flag is set. For any
        // other value, img5 to img7 are made visible, but the extra sections keep their layout
        // visibility.
        if(gamearea.equals("1")){
            img5.setVisibility(View.GONE);
            startlines="yes";
            img6.setVisibility(View.GONE);
            img7.setVisibility(View.GONE);
            extra.setVisibility(View.GONE);
            extra2.setVisibility(View.GONE);
        }else{
            img5.setVisibility(View.VISIBLE);
            img6.setVisibility(View.VISIBLE);
            img7.setVisibility(View.VISIBLE);
        }
        single.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try
                {
                    // All three times are parsed with the same pattern and no date part, so they
                    // fall on the same day and only hour and minute are compared. Example: open
                    // "10:00", close "12:00" and current time 11:30 give open < now < close.
                    SimpleDateFormat format = new SimpleDateFormat("HH:mm");
                    Date date1 = format.parse(opentime);
                    Date date2 = format.parse(closetime);
                    Calendar cal = Calendar.getInstance();
                    // HOUR_OF_DAY gives 0 to 23, so the built string matches the 24 hour "HH:mm"
                    // pattern. Parts are not zero padded: 9:05 becomes "9:5". The default lenient
                    // parse still reads that as 09:05.
                    String a = String.valueOf(cal.get(Calendar.HOUR_OF_DAY));
                    String b = String.valueOf(cal.get(Calendar.MINUTE));
                    String time3 = a + ":" + b;
                    Date date3 = format.parse(time3);
                    // Entry is allowed while the current minute is before either the open or the
                    // close time. Example with open 10:00 and close 12:00: at 09:30 and at 11:59
                    // the screen opens, at 12:00 or later "Time Up !" is shown. The check uses
                    // only hour and minute, so a window that runs past midnight is not handled.
                    if((date3.before(date1))||(date3.before(date2))){
                        Intent handleBack = new Intent(ZENVETECGameStage.this, ZENVETECGameFinal.class);
                        // The "game" value tells ZENVETECGameFinal which bet type was picked.
                        // Handlers for different screens reuse the same numbers, so the value only
                        // has meaning together with the target class.
                        handleBack.putExtra("game","1");
                        handleBack.putExtra("starlines",startlines);
                        handleBack.putExtra("opentime",opentime);
                        handleBack.putExtra("closetime",closetime);
                        // Past the open time but still before the close time, the next screen gets
                        // "disable". Exactly at the open minute, after() is false, so "enable" is
                        // sent. Example: with open 10:00, 10:00 sends "enable" and 10:01 sends
                        // "disable".
                        if(date3.after(date1))
                        {
                            handleBack.putExtra("disable","disable");
                        }else{
                            handleBack.putExtra("disable","enable");
                        }
                        handleBack.putExtra("gamename",game);
                        startActivity(handleBack);
                    }else{
                        // Shown once the current minute has reached the close time, that is, when
                        // it is no longer before either time.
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
        ImageView img2 = findViewById(R.id.img2);
        img2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try
                {
                    SimpleDateFormat format = new SimpleDateFormat("HH:mm");
                    Date date1 = format.parse(opentime);
                    Date date2 = format.parse(closetime);
                    Calendar cal = Calendar.getInstance();
                    String a = String.valueOf(cal.get(Calendar.HOUR_OF_DAY));
                    String b = String.valueOf(cal.get(Calendar.MINUTE));
                    String time3 = a + ":" + b;
                    Date date3 = format.parse(time3);
                    if((date3.before(date1))||(date3.before(date2))){
                        Intent handleBack = new Intent(ZENVETECGameStage.this, ZENVETECGameFinal.class);
                        handleBack.putExtra("game","3");
                        handleBack.putExtra("opentime",opentime);
                        handleBack.putExtra("starlines",startlines);
                        handleBack.putExtra("closetime",closetime);
                        if(date3.after(date1))
                        {
                            handleBack.putExtra("disable","disable");
                        }else{
                            handleBack.putExtra("disable","enable");
                        }
                        handleBack.putExtra("gamename",game);
                        startActivity(handleBack);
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
        ImageView img3 = findViewById(R.id.img3);
        img3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try
                {
                    SimpleDateFormat format = new SimpleDateFormat("HH:mm");
                    Date date1 = format.parse(opentime);
                    Date date2 = format.parse(closetime);
                    Calendar cal = Calendar.getInstance();
                    String a = String.valueOf(cal.get(Calendar.HOUR_OF_DAY));
                    String b = String.valueOf(cal.get(Calendar.MINUTE));
                    String time3 = a + ":" + b;
                    Date date3 = format.parse(time3);
                    if((date3.before(date1))||(date3.before(date2))){
                        Intent handleBack = new Intent(ZENVETECGameStage.this, ZENVETECGameFinal.class);
                        handleBack.putExtra("game","4");
                        handleBack.putExtra("opentime",opentime);
                        handleBack.putExtra("starlines",startlines);
                        handleBack.putExtra("closetime",closetime);
                        if(date3.after(date1))
                        {
                            handleBack.putExtra("disable","disable");
                        }else{
                            handleBack.putExtra("disable","enable");
                        }
                        handleBack.putExtra("gamename",game);
                        startActivity(handleBack);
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
        ImageView img4 = findViewById(R.id.img4);
        img4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try
                {
                    SimpleDateFormat format = new SimpleDateFormat("HH:mm");
                    Date date1 = format.parse(opentime);
                    Date date2 = format.parse(closetime);
                    Calendar cal = Calendar.getInstance();
                    String a = String.valueOf(cal.get(Calendar.HOUR_OF_DAY));
                    String b = String.valueOf(cal.get(Calendar.MINUTE));
                    String time3 = a + ":" + b;
                    Date date3 = format.parse(time3);
                    if((date3.before(date1))||(date3.before(date2))){
                        Intent handleBack = new Intent(ZENVETECGameStage.this, ZENVETECGameFinal.class);
                        handleBack.putExtra("game","5");
                        handleBack.putExtra("opentime",opentime);
                        handleBack.putExtra("starlines",startlines);
                        handleBack.putExtra("closetime",closetime);
                        if(date3.after(date1))
                        {
                            handleBack.putExtra("disable","disable");
                        }else{
                            handleBack.putExtra("disable","enable");
                        }
                        handleBack.putExtra("gamename",game);
                        startActivity(handleBack);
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
        img5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try
                {
                    SimpleDateFormat format = new SimpleDateFormat("HH:mm");
                    Date date1 = format.parse(opentime);
                    format.parse(closetime);
                    Calendar cal = Calendar.getInstance();
                    String a = String.valueOf(cal.get(Calendar.HOUR_OF_DAY));
                    String b = String.valueOf(cal.get(Calendar.MINUTE));
                    String time3 = a + ":" + b;
                    Date date3 = format.parse(time3);
                    // This bet type accepts entries only before the open time. The close time is
                    // parsed only so that a malformed value is still caught, and its result is not
                    // used.
                    if(date3.before(date1))
                    {
                        Intent handleBack = new Intent(ZENVETECGameStage.this, ZENVETECGameFinal.class);
                        handleBack.putExtra("game","6");
                        handleBack.putExtra("opentime",opentime);
                        handleBack.putExtra("starlines",startlines);
                        handleBack.putExtra("closetime",closetime);
                        // Inside this branch the current time is already before the open time, so
                        // after() is false and the extra is always "enable".
                        if(date3.after(date1))
                        {
                            handleBack.putExtra("disable","disable");
                        }else{
                            handleBack.putExtra("disable","enable");
                        }
                        handleBack.putExtra("gamename",game);
                        startActivity(handleBack);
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
        img6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try
                {
                    SimpleDateFormat format = new SimpleDateFormat("HH:mm");
                    Date date1 = format.parse(opentime);
                    format.parse(closetime);
                    Calendar cal = Calendar.getInstance();
                    String a = String.valueOf(cal.get(Calendar.HOUR_OF_DAY));
                    String b = String.valueOf(cal.get(Calendar.MINUTE));
                    String time3 = a + ":" + b;
                    Date date3 = format.parse(time3);
                    // Same open-only window as img5: entry is allowed only strictly before the
                    // open time, and the minute equal to opentime already shows "Time Up !".
                    if(date3.before(date1)) {
                        Intent handleBack = new Intent(ZENVETECGameStage.this, ZENVETECGameFinal.class);
                        handleBack.putExtra("game", "7");
                        handleBack.putExtra("opentime", opentime);
                        handleBack.putExtra("starlines", startlines);
                        handleBack.putExtra("closetime", closetime);
                        if (date3.after(date1)) {
                            handleBack.putExtra("disable", "disable");
                        } else {
                            handleBack.putExtra("disable", "enable");
                        }
                        handleBack.putExtra("gamename", game);
                        startActivity(handleBack);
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
        img7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try
                {
                    SimpleDateFormat format = new SimpleDateFormat("HH:mm");
                    Date date1 = format.parse(opentime);
                    format.parse(closetime);
                    Calendar cal = Calendar.getInstance();
                    String a = String.valueOf(cal.get(Calendar.HOUR_OF_DAY));
                    String b = String.valueOf(cal.get(Calendar.MINUTE));
                    String time3 = a + ":" + b;
                    Date date3 = format.parse(time3);
                    if(date3.before(date1)) {
                        Intent handleBack = new Intent(ZENVETECGameStage.this, ZENVETECGameFinal.class);
                        // Sends game "2" to ZENVETECGameFinal with the open-only window. The same
                        // number is sent to jodibulk and spdptp3 below.
                        handleBack.putExtra("game", "2");
                        handleBack.putExtra("opentime", opentime);
                        handleBack.putExtra("closetime", closetime);
                        handleBack.putExtra("starlines", startlines);
                        if (date3.after(date1)) {
                            handleBack.putExtra("disable", "disable");
                        } else {
                            handleBack.putExtra("disable", "enable");
                        }
                        handleBack.putExtra("gamename", game);
                        startActivity(handleBack);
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

        // Opens jodibulk with the open-only window. It is the same check as img5 to img7, so the
        // "disable" extra is always "enable" here.
        img12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try
                {
                    SimpleDateFormat format = new SimpleDateFormat("HH:mm");
                    Date date1 = format.parse(opentime);
                    format.parse(closetime);
                    Calendar cal = Calendar.getInstance();
                    String a = String.valueOf(cal.get(Calendar.HOUR_OF_DAY));
                    String b = String.valueOf(cal.get(Calendar.MINUTE));
                    String time3 = a + ":" + b;
                    Date date3 = format.parse(time3);
                    if(date3.before(date1)) {
                        Intent handleBack = new Intent(ZENVETECGameStage.this, jodibulk.class);
                        handleBack.putExtra("game", "2");
                        handleBack.putExtra("opentime", opentime);
                        handleBack.putExtra("closetime", closetime);
                        handleBack.putExtra("starlines", startlines);
                        if (date3.after(date1)) {
                            handleBack.putExtra("disable", "disable");
                        } else {
                            handleBack.putExtra("disable", "enable");
                        }
                        handleBack.putExtra("gamename", game);
                        startActivity(handleBack);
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

        // Opens spdptp3 with the open-only window. Unlike spdptp2 and spdptp, it is not reachable
        // after the open time.
        img13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try
                {
                    SimpleDateFormat format = new SimpleDateFormat("HH:mm");
                    Date date1 = format.parse(opentime);
                    format.parse(closetime);
                    Calendar cal = Calendar.getInstance();
                    String a = String.valueOf(cal.get(Calendar.HOUR_OF_DAY));
                    String b = String.valueOf(cal.get(Calendar.MINUTE));
                    String time3 = a + ":" + b;
                    Date date3 = format.parse(time3);
                    if(date3.before(date1)) {
                        Intent handleBack = new Intent(ZENVETECGameStage.this, spdptp3.class);
                        handleBack.putExtra("game", "2");
                        handleBack.putExtra("opentime", opentime);
                        handleBack.putExtra("closetime", closetime);
                        handleBack.putExtra("starlines", startlines);
                        if (date3.after(date1)) {
                            handleBack.putExtra("disable", "disable");
                        } else {
                            handleBack.putExtra("disable", "enable");
                        }
                        handleBack.putExtra("gamename", game);
                        startActivity(handleBack);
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
        // Opens spdptp2 with the full window, open or close. After the open time it sends
        // "disable".
        img14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try
                {
                    SimpleDateFormat format = new SimpleDateFormat("HH:mm");
                    Date date1 = format.parse(opentime);
                    Date date2 = format.parse(closetime);
                    Calendar cal = Calendar.getInstance();
                    String a = String.valueOf(cal.get(Calendar.HOUR_OF_DAY));
                    String b = String.valueOf(cal.get(Calendar.MINUTE));
                    String time3 = a + ":" + b;
                    Date date3 = format.parse(time3);
                    if((date3.before(date1))||(date3.before(date2))){
                        Intent handleBack = new Intent(ZENVETECGameStage.this, spdptp2.class);
                        handleBack.putExtra("game","5");
                        handleBack.putExtra("opentime",opentime);
                        handleBack.putExtra("starlines",startlines);
                        handleBack.putExtra("closetime",closetime);
                        if(date3.after(date1))
                        {
                            handleBack.putExtra("disable","disable");
                        }else{
                            handleBack.putExtra("disable","enable");
                        }
                        handleBack.putExtra("gamename",game);
                        startActivity(handleBack);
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
        // Stored in a variable and attached to img9 below. It uses the full window: before open or
        // before close.
        ImageView.OnClickListener spmotor = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try
                {
                    SimpleDateFormat format = new SimpleDateFormat("HH:mm");
                    Date date1 = format.parse(opentime);
                    Date date2 = format.parse(closetime);
                    Calendar cal = Calendar.getInstance();
                    String a = String.valueOf(cal.get(Calendar.HOUR_OF_DAY));
                    String b = String.valueOf(cal.get(Calendar.MINUTE));
                    String time3 = a + ":" + b;
                    Date date3 = format.parse(time3);
                    if((date3.before(date1))||(date3.before(date2))){
                        Intent handleBack = new Intent(ZENVETECGameStage.this, spmotor.class);
                        handleBack.putExtra("game","3");
                        handleBack.putExtra("opentime",opentime);
                        handleBack.putExtra("starlines",startlines);
                        handleBack.putExtra("closetime",closetime);
                        if(date3.after(date1))
                        {
                            handleBack.putExtra("disable","disable");
                        }else{
                            handleBack.putExtra("disable","enable");
                        }
                        handleBack.putExtra("gamename",game);
                        startActivity(handleBack);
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
        img9.setOnClickListener(spmotor);
        // Attached to img10. It uses the full window and sends game "4".
        ImageView.OnClickListener dpmotor = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try
                {
                    SimpleDateFormat format = new SimpleDateFormat("HH:mm");
                    Date date1 = format.parse(opentime);
                    Date date2 = format.parse(closetime);
                    Calendar cal = Calendar.getInstance();
                    String a = String.valueOf(cal.get(Calendar.HOUR_OF_DAY));
                    String b = String.valueOf(cal.get(Calendar.MINUTE));
                    String time3 = a + ":" + b;
                    Date date3 = format.parse(time3);
                    if((date3.before(date1))||(date3.before(date2))){
                        Intent handleBack = new Intent(ZENVETECGameStage.this, dpmotor.class);
                        handleBack.putExtra("game","4");
                        handleBack.putExtra("opentime",opentime);
                        handleBack.putExtra("starlines",startlines);
                        handleBack.putExtra("closetime",closetime);
                        if(date3.after(date1))
                        {
                            handleBack.putExtra("disable","disable");
                        }else{
                            handleBack.putExtra("disable","enable");
                        }
                        handleBack.putExtra("gamename",game);
                        startActivity(handleBack);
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
        img10.setOnClickListener(dpmotor);
        // Attached to img11. It uses the full window and sends game "5".
        ImageView.OnClickListener spdptp = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try
                {
                    SimpleDateFormat format = new SimpleDateFormat("HH:mm");
                    Date date1 = format.parse(opentime);
                    Date date2 = format.parse(closetime);
                    Calendar cal = Calendar.getInstance();
                    String a = String.valueOf(cal.get(Calendar.HOUR_OF_DAY));
                    String b = String.valueOf(cal.get(Calendar.MINUTE));
                    String time3 = a + ":" + b;
                    Date date3 = format.parse(time3);
                    if((date3.before(date1))||(date3.before(date2))) {
                        Intent handleBack = new Intent(ZENVETECGameStage.this, spdptp.class);
                        handleBack.putExtra("game", "5");
                        handleBack.putExtra("opentime", opentime);
                        handleBack.putExtra("starlines", startlines);
                        handleBack.putExtra("closetime", closetime);
                        if (date3.after(date1)) {
                            handleBack.putExtra("disable", "disable");
                        } else {
                            handleBack.putExtra("disable", "enable");
                        }
                        handleBack.putExtra("gamename", game);
                        startActivity(handleBack);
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
        img11.setOnClickListener(spdptp);
        // Attached to img15. It uses the full window and sends game "3".
        ImageView.OnClickListener singlepanabulk = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try
                {
                    SimpleDateFormat format = new SimpleDateFormat("HH:mm");
                    Date date1 = format.parse(opentime);
                    Date date2 = format.parse(closetime);
                    Calendar cal = Calendar.getInstance();
                    String a = String.valueOf(cal.get(Calendar.HOUR_OF_DAY));
                    String b = String.valueOf(cal.get(Calendar.MINUTE));
                    String time3 = a + ":" + b;
                    Date date3 = format.parse(time3);
                    if((date3.before(date1))||(date3.before(date2))){
                        Intent handleBack = new Intent(ZENVETECGameStage.this, singlepanabulk.class);
                        handleBack.putExtra("game","3");
                        handleBack.putExtra("opentime",opentime);
                        handleBack.putExtra("starlines",startlines);
                        handleBack.putExtra("closetime",closetime);
                        if(date3.after(date1))
                        {
                            handleBack.putExtra("disable","disable");
                        }else{
                            handleBack.putExtra("disable","enable");
                        }
                        handleBack.putExtra("gamename",game);
                        startActivity(handleBack);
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
        img15.setOnClickListener(singlepanabulk);
        // Attached to img16. It uses the full window and sends game "4".
        ImageView.OnClickListener doublepanabulk = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try
                {
                    SimpleDateFormat format = new SimpleDateFormat("HH:mm");
                    Date date1 = format.parse(opentime);
                    Date date2 = format.parse(closetime);
                    Calendar cal = Calendar.getInstance();
                    String a = String.valueOf(cal.get(Calendar.HOUR_OF_DAY));
                    String b = String.valueOf(cal.get(Calendar.MINUTE));
                    String time3 = a + ":" + b;
                    Date date3 = format.parse(time3);
                    if((date3.before(date1))||(date3.before(date2))){
                        Intent handleBack = new Intent(ZENVETECGameStage.this, doublepanabulk.class);
                        handleBack.putExtra("game","4");
                        handleBack.putExtra("opentime",opentime);
                        handleBack.putExtra("starlines",startlines);
                        handleBack.putExtra("closetime",closetime);
                        if(date3.after(date1))
                        {
                            handleBack.putExtra("disable","disable");
                        }else{
                            handleBack.putExtra("disable","enable");
                        }
                        handleBack.putExtra("gamename",game);
                        startActivity(handleBack);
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
        img16.setOnClickListener(doublepanabulk);
        // Opens singledigitbulk with the full window, sending game "1", the same number used by
        // the single handler.
        img8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try
                {
                    SimpleDateFormat format = new SimpleDateFormat("HH:mm");
                    Date date1 = format.parse(opentime);
                    Date date2 = format.parse(closetime);
                    Calendar cal = Calendar.getInstance();
                    String a = String.valueOf(cal.get(Calendar.HOUR_OF_DAY));
                    String b = String.valueOf(cal.get(Calendar.MINUTE));
                    String time3 = a + ":" + b;
                    Date date3 = format.parse(time3);
                    if ((date3.before(date1)) || (date3.before(date2))) {
                        Intent handleBack = new Intent(ZENVETECGameStage.this, singledigitbulk.class);
                        handleBack.putExtra("game", "1");
                        handleBack.putExtra("opentime", opentime);
                        handleBack.putExtra("starlines", startlines);
                        handleBack.putExtra("closetime", closetime);
                        if (date3.after(date1)) {
                            handleBack.putExtra("disable", "disable");
                        } else {
                            handleBack.putExtra("disable", "enable");
                        }
                        handleBack.putExtra("gamename", game);
                        startActivity(handleBack);
                    } else {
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
    }
    }
