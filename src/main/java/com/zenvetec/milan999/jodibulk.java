package com.zenvetec.milan999;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

import com.google.android.material.textfield.TextInputEditText;
import com.zenvetec.milan999.api.RetrofitClient;
import com.zenvetec.milan999.api.api;
import com.zenvetec.milan999.model.GameResultResponse;
import com.zenvetec.milan999.model.GameResultSendData;
import com.zenvetec.milan999.storage.ShareprefManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Screen for entering jodi bids in bulk. Each two-character entry typed into t2, paired with the
 * amount in t1, becomes one row in each of the two row lists and one entry in the strings that are
 * submitted.
 */
public class jodibulk extends AppCompatActivity {
    /**
     * values and amountss are parallel strings with a comma after every entry, so index i in both
     * refers to the same row. For example, "12,45," with "10,20," means 12 was bid for 10 points
     * and 45 for 20.
     */
    String game,gamenames,opentime,closetime,panaText,pointsText,values,amountss;
    LinearLayout parentLayout,parentLayout1;
    RelativeLayout relativeLayout,progress;
    TextInputEditText t1,t2;
    Spinner outputt;

    Editable s;

    /**
     * These running totals are kept equal to the rows on screen. Rows add to them on entry and
     * subtract their own amount on delete.
     */
    int totalCombinationsCount = 0,totalPoints=0;
    TextView pana,point,pointt,bidd,totalbidd,totalpointt;
    AppCompatButton runsButton;
    /**
     * Stays empty unless the "starlines" extra is "yes", and is passed as the last field of the
     * submission.
     */
    String startliness="";


    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_jodibulk);

        game=getIntent().getStringExtra("game");
        gamenames=getIntent().getStringExtra("gamename");
        // The isEmpty check also covers a missing extra, so equals is never called on null.
        if(!TextUtils.isEmpty(getIntent().getStringExtra("starlines")))
            if(getIntent().getStringExtra("starlines").equals("yes"))
            startliness="starline";
        progress=findViewById(R.id.progress);
        opentime=getIntent().getStringExtra("opentime");
        closetime=getIntent().getStringExtra("closetime");
        values="";
        amountss="";
        t1=findViewById(R.id.edittext1);
        t2=findViewById(R.id.edittext2);
        values="";

        amountss="";

         parentLayout=findViewById(R.id.parent_layout);
        parentLayout1=findViewById(R.id.parent_layout1);

         relativeLayout=findViewById(R.id.visible1);

        totalbidd=findViewById(R.id.totalbid);
        totalpointt=findViewById(R.id.totalpoint);

        runsButton = findViewById(R.id.submitted);

        bidd=findViewById(R.id.bid);
        point=findViewById(R.id.points);

        // Submission stays off until the first row is added. Nothing on this screen turns it off
        // again.
        runsButton.setEnabled(false);

        RelativeLayout imageView = findViewById(R.id.clear);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set the visibility of relativeLayout to GONE
                relativeLayout.setVisibility(View.GONE);
            }
        });

        TextView namee=findViewById(R.id.gnaam);
        String game=getIntent().getStringExtra("gamename");
        namee.setText(game);

        TextView namm=findViewById(R.id.namee);
        String gamee=getIntent().getStringExtra("gamename");
        namm.setText(gamee);

        // Add a text change listener to the EditText
            t2.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @SuppressLint("SetTextI18n")
                @Override
                public void afterTextChanged(Editable s) {
                    // This runs on every edit, but only a full two-character entry is acted on.
                    // Clearing t2 at the end calls back in with length 0, which does nothing.
                    if (s.length() == 2) {
                        panaText = s.toString();
                        // Get the point value from edittext1
                        String pointsText = t1.getText().toString();
                        // Check if pointsText is not empty and valid
                        if (TextUtils.isEmpty(pointsText) || pointsText.equals("0")) {
                            Toast.makeText(getApplicationContext(), "Fill Amount", Toast.LENGTH_SHORT).show();
                            // Clearing the entry makes the user type it again once the amount has
                            // been corrected.
                            t2.setText("");
                            return;
                        }

                        int i;
                        try {
                            i = Integer.parseInt(pointsText);
                        } catch (NumberFormatException e) {
                            Toast.makeText(getApplicationContext(), "Invalid amount", Toast.LENGTH_SHORT).show();
                            return;
                        }

                        int minBidPoints;
                        try {
                            // The minimum bid comes from stored prefs. If it is missing or not a
                            // number, the entry is rejected and t2 is left as it is.
                            minBidPoints = Integer.parseInt(ShareprefManager.getExamData("MB", jodibulk.this));
                        } catch (NumberFormatException e) {
                            Toast.makeText(getApplicationContext(), "Invalid minimum bid points", Toast.LENGTH_SHORT).show();
                            return;
                        }

                        // For example, with MB at 10, an amount of 5 is refused and the entry is
                        // cleared.
                        if (i < minBidPoints) {
                            Toast.makeText(jodibulk.this, "Minimum Point Bid is " + minBidPoints + " Rs", Toast.LENGTH_SHORT).show();
                            t2.setText("");
                            return;
                        }

                            pointsText = t1.getText().toString();
                            // This parse cannot fail, because the same text was parsed
                            // successfully above.
                            int pointsValue = Integer.parseInt(pointsText);
                            // Create a new LinearLayout
                            LinearLayout newLayout = new LinearLayout(jodibulk.this);
                            // The row height of 80 and the margins below are raw pixel values, not
                            // dp.
                            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.MATCH_PARENT,
                                    80
                            );

                            layoutParams.setMargins(25, 10, 25, 5);
                            newLayout.setLayoutParams(layoutParams);
                            newLayout.setWeightSum(3f);
                            newLayout.setOrientation(LinearLayout.HORIZONTAL);
                            newLayout.setVisibility(View.VISIBLE);
                            newLayout.setElevation(5);
                            newLayout.setBackground(getResources().getDrawable(R.drawable.backgroundradious));
                        newLayout.setPadding(10,10,10,10);

                            // Create a text view for panaText
                            TextView panaTextView = new TextView(jodibulk.this);
                            LinearLayout.LayoutParams panaTextParams = new LinearLayout.LayoutParams(
                                    0,
                                    LinearLayout.LayoutParams.MATCH_PARENT,
                                    1f
                            );

                            // This appends in the same order as amountss below, which keeps the
                            // two strings index-aligned.
                            values = values + panaText + ",";
                            panaTextView.setLayoutParams(panaTextParams);
                            panaTextView.setText(panaText);
                            panaTextView.setTextColor(getResources().getColor(R.color.black));
                            panaTextView.setTextSize(15);
                            panaTextView.setTypeface(null, Typeface.BOLD);
                            panaTextView.setGravity(Gravity.CENTER); // Center-align the text vertically


                            amountss = amountss + pointsText + ",";

                            // Create a text view for pointsText
                            TextView pointTextView = new TextView(jodibulk.this);
                            LinearLayout.LayoutParams pointTextParams = new LinearLayout.LayoutParams(
                                    0,
                                    LinearLayout.LayoutParams.MATCH_PARENT,
                                    1f
                            );
                            pointTextView.setLayoutParams(pointTextParams);
                            pointTextView.setText(pointsText);
                            pointTextView.setTextColor(getResources().getColor(R.color.black));
                        pointTextView.setTextSize(15);
                        pointTextView.setTypeface(null, Typeface.BOLD);
                            pointTextView.setGravity(Gravity.CENTER); // Center-align the text vertically

                        // Create a relative layout
                        RelativeLayout relativeLayout = new RelativeLayout(jodibulk.this);
                        LinearLayout.LayoutParams relativeLayoutParams = new LinearLayout.LayoutParams(
                                0,
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                1f
                        );
                        relativeLayout.setLayoutParams(relativeLayoutParams);

                        // Set delete.png in the center of the relative layout
                        ImageView deleteImageView = new ImageView(jodibulk.this);
                        RelativeLayout.LayoutParams deleteImageViewParams = new RelativeLayout.LayoutParams(
                                40,  // Adjust the width as needed
                                40   // Adjust the height as needed
                        );
                        deleteImageViewParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                        deleteImageView.setLayoutParams(deleteImageViewParams);
                        deleteImageView.setBackgroundResource(R.drawable.delete);
                        relativeLayout.addView(deleteImageView);


                            // Add text views to the new layout
                            newLayout.addView(panaTextView);
                            newLayout.addView(pointTextView);

                            newLayout.addView(relativeLayout);

                            // Add the new layout to the parent layout
                            parentLayout.addView(newLayout);


                            // Increment the counter and update the bidd TextView
                            totalCombinationsCount++;
                            // Each row adds its own pointsValue, which the delete handler captures
                            // to undo exactly this amount.
                            totalPoints+=pointsValue;
                            bidd.setText(String.valueOf(totalCombinationsCount));
                            point.setText(String.valueOf(totalPoints));
                        // Create a new LinearLayout
                        LinearLayout newLayout1 = new LinearLayout(jodibulk.this);
                        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                80
                        );
                        layoutParams1.setMargins(25, 10, 25, 5);
                        newLayout1.setLayoutParams(layoutParams);
                        newLayout1.setWeightSum(2f);
                        newLayout1.setOrientation(LinearLayout.HORIZONTAL);
                        newLayout1.setVisibility(View.VISIBLE);
                        newLayout1.setElevation(5);
                        newLayout1.setBackground(getResources().getDrawable(R.drawable.backgroundradious));
                        newLayout1.setPadding(10,10,10,10);

                        // Create a text view for panaText
                        TextView panaTextView1 = new TextView(jodibulk.this);
                        LinearLayout.LayoutParams panaTextParams1 = new LinearLayout.LayoutParams(
                                0,
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                1f
                        );

                        panaTextView1.setLayoutParams(panaTextParams1);
                        panaTextView1.setText(panaText);
                        panaTextView1.setTextColor(getResources().getColor(R.color.black));
                        panaTextView1.setTextSize(15);
                        panaTextView1.setTypeface(null, Typeface.BOLD);
                        panaTextView1.setGravity(Gravity.CENTER); // Center-align the text vertically


                        // Create a text view for pointsText
                        TextView pointTextView1 = new TextView(jodibulk.this);
                        LinearLayout.LayoutParams pointTextParams1 = new LinearLayout.LayoutParams(
                                0,
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                1f
                        );
                        pointTextView1.setLayoutParams(pointTextParams);
                        pointTextView1.setText(pointsText);
                        pointTextView1.setTextColor(getResources().getColor(R.color.black));
                        pointTextView1.setTextSize(15);
                        pointTextView1.setTypeface(null, Typeface.BOLD);
                        pointTextView1.setGravity(Gravity.CENTER); // Center-align the text vertically

                        // Shows the stored wallet and the amount left after the bids so far. For
                        // example, a wallet of 500 with 30 points bid shows 470.
                        String wallet=ShareprefManager.getExamData("wallet",jodibulk.this);
                        TextView w=findViewById(R.id.wallett);
                        w.setText(wallet);

                        // A wallet value that is not numeric only shows a toast, and the row is
                        // still added.
                        try {
                            int wallett = Integer.parseInt(wallet);
                            int remainingWalletAmount = wallett - totalPoints; // Calculate the remaining wallet amount

                            TextView w1 = findViewById(R.id.after);
                            w1.setText(String.valueOf(remainingWalletAmount)); // Set the calculated value to w1

                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                            Toast.makeText(jodibulk.this, "Invalid wallet amount", Toast.LENGTH_SHORT).show();
                        }


                        // Add text views to the new layout
                        newLayout1.addView(panaTextView1);
                        newLayout1.addView(pointTextView1);

                        // Add the new layout to the parent layout
                        parentLayout1.addView(newLayout1);




                        // The delete handler captures this row's views and amount, so it removes
                        // only its own layouts and its own points. Entries in the strings are
                        // matched by their jodi and amount.
                        relativeLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Remove the respective data from values
                                if (!TextUtils.isEmpty(values)) {
                                    String vv = "";
                                    String vvv = "";
                                    // Both strings are split the same way, so narr and narr2 share
                                    // indices. split drops the trailing empty entry, so every
                                    // index up to length - 1 is a row. Only the first entry with
                                    // this row's jodi and amount is removed, so a repeated jodi
                                    // keeps its other rows.
                                    String[] narr = values.split(",");
                                    String[] narr2 = amountss.split(",");
                                    boolean removed = false;
                                    for (int i = 0; i < narr.length; i++) {
                                        if (removed || !narr[i].equals(panaTextView.getText().toString()) || !narr2[i].equals(pointTextView.getText().toString())) {
                                            vv = vv + narr[i] + ",";
                                            vvv = vvv + narr2[i] + ",";
                                        } else {
                                            removed = true;
                                        }
                                    }
                                    values = vv;
                                    amountss = vvv;
                                }

                                // Remove the new LinearLayout from its parent layout
                                parentLayout.removeView(newLayout);
                                parentLayout1.removeView(newLayout1);


                                // Decrement the counter and update the bidd TextView
                                totalCombinationsCount--;
                                // This mirrors the increment made when the row was added.
                                totalPoints-=pointsValue;
                                bidd.setText(String.valueOf(totalCombinationsCount));
                                point.setText(String.valueOf(totalPoints));

                                // The wallet is read again so the remaining amount reflects the
                                // current stored value.
                                String wallet=ShareprefManager.getExamData("wallet",jodibulk.this);
                                try {
                                    int wallett = Integer.parseInt(wallet);
                                    int remainingWalletAmount = wallett - totalPoints; // Calculate the remaining wallet amount

                                    TextView w1 = findViewById(R.id.after);
                                    w1.setText(String.valueOf(remainingWalletAmount)); // Set the calculated value to w1

                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                    Toast.makeText(jodibulk.this, "Invalid wallet amount", Toast.LENGTH_SHORT).show();
                                }

                                totalbidd.setText(String.valueOf(totalCombinationsCount));
                                totalpointt.setText(String.valueOf(totalPoints));
                            }
                        });
                            // The summary panel totals are refreshed together with the in-list
                            // counters.
                            totalbidd.setText(String.valueOf(totalCombinationsCount));
                            totalpointt.setText(String.valueOf(totalPoints));
                        // Clearing t2 gets it ready for the next entry. This re-enters
                        // afterTextChanged with an empty value, which is ignored.
                        t2.setText("");
                        runsButton.setEnabled(true);
                    }
                }
            });



    }
    /**
     * Opens the confirmation panel that holds the second row list and the totals.
     */
    public void runs(View view) {
        // Set the visibility of relativeLayout to VISIBLE
        relativeLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Checks the total points against the stored minimum (MB) and maximum (MAB), then checks the
     * time before submitting all rows in one request.
     */
    public void button(View view) {

        // A total of "0" means no rows are left, because every delete subtracts its own amount.
        if (point.getText().toString().equals("0")||TextUtils.isEmpty(point.getText().toString())) {
            Toast.makeText(this, "No Input", Toast.LENGTH_SHORT).show();
        } else {
            Integer s=Integer.parseInt(ShareprefManager.getExamData("MB",this));
            Integer ss=Integer.parseInt(ShareprefManager.getExamData("MAB",this));
            if(Integer.parseInt(point.getText().toString())<s)
                Toast.makeText(this, "Minimum Point Bid is "+s+ " Rs", Toast.LENGTH_SHORT).show();
            else if(Integer.parseInt(point.getText().toString())>ss)
                Toast.makeText(this, "Maximum Point Bid is "+ss+ " Rs", Toast.LENGTH_SHORT).show();
            else {

                api api1 = RetrofitClient.getRetrofit().create(api.class);
                String token = ShareprefManager.getExamData("TOKEN", this);
                String username = ShareprefManager.getExamData("USERNAME", this);

                // The call is only built here. Returning early before enqueue means nothing is
                // sent.
                Call<GameResultResponse> call = api1.GAMESS(new GameResultSendData(token, username, String.valueOf(amountss), game ,gamenames,"","", "", values,"",startliness));
                Log.d("aaaaaaaaaaaaaaa", "aaaaaaaaaaaaaaaaaaa"+amountss);
                // Both times are parsed as HH:mm into the same base day, so the comparison uses
                // time of day only. For example, at 13:05 with an open time of 13:00, the bid is
                // refused.
                SimpleDateFormat parser = new SimpleDateFormat("HH:mm");

                try {
                    Date ten = parser.parse(opentime);
                    Date twelve = parser.parse(closetime);
                    Calendar rightNow = Calendar.getInstance();
                    String Hr = String.valueOf(rightNow.get(Calendar.HOUR_OF_DAY));
                    String Mm = String.valueOf(rightNow.get(Calendar.MINUTE));
                    Date time = parser.parse(Hr + ":" + Mm);

                    // Bids are accepted only strictly before the open time. The close time is
                    // parsed but not compared.
                    if (time.before(ten)) {

                    } else {
                        Toast.makeText(this, "Time Up !", Toast.LENGTH_SHORT).show();
                        return;
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // The progress overlay is shown just before sending and hidden in both callbacks.
                progress.setVisibility(View.VISIBLE);
                call.enqueue(new Callback<GameResultResponse>() {
                    @Override
                    public void onResponse(Call<GameResultResponse> call, Response<GameResultResponse> response) {
                        // A non-success HTTP status has no body; its status line is shown.
                        if (response.body() != null && response.body().isStatus()) {
                            Toast.makeText(jodibulk.this, "Successfully Bid !", Toast.LENGTH_SHORT).show();
                            // On success, CLEAR_TOP returns to the main screen and removes this
                            // screen from the back stack.
                            Intent intent = new Intent(jodibulk.this, ZENVETECMain_Screen.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        } else {
                            Toast.makeText(jodibulk.this, response.body() != null ? response.body().getMessage() : response.message(), Toast.LENGTH_SHORT).show();
                        }
                        progress.setVisibility(View.GONE);
                    }

                    @Override
                    public void onFailure(Call<GameResultResponse> call, Throwable t) {
                        progress.setVisibility(View.GONE);
                        Toast.makeText(jodibulk.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }

    }
}
