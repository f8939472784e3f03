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
 * Screen for entering jodi bids in bulk. Each two-character entry typed into jodiInput, paired
 * with the amount in amountInput, becomes one row in each of the two row lists and one entry in
 * the strings that are submitted.
 */
public class jodibulk extends AppCompatActivity {
    /**
     * values and amounts are parallel strings with a comma after every entry, so index i in both
     * refers to the same row. For example, "12,45," with "10,20," means 12 was bid for 10 points
     * and 45 for 20.
     */
    String game,gamename,opentime,closetime,jodiText,pointsText,values,amounts;
    LinearLayout parentLayout,parentLayout1;
    RelativeLayout confirmationPanel,progress;
    TextInputEditText amountInput,jodiInput;
    Spinner outputt;

    Editable s;

    /**
     * These running totals are kept equal to the rows on screen. Rows add to them on entry and
     * subtract their own amount on delete.
     */
    int totalCombinationsCount = 0,totalPoints=0;
    TextView pana,point,pointt,bid,totalBid,totalPoint;
    AppCompatButton runsButton;
    /**
     * Stays empty unless the "starlines" extra is "yes", and is passed as the last field of the
     * submission.
     */
    String starline="";


    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_jodibulk);

        game=getIntent().getStringExtra("game");
        gamename=getIntent().getStringExtra("gamename");
        // The isEmpty check also covers a missing extra, so equals is never called on null.
        if(!TextUtils.isEmpty(getIntent().getStringExtra("starlines")))
            if(getIntent().getStringExtra("starlines").equals("yes"))
            starline="starline";
        progress=findViewById(R.id.progress);
        opentime=getIntent().getStringExtra("opentime");
        closetime=getIntent().getStringExtra("closetime");
        values="";
        amounts="";
        amountInput=findViewById(R.id.edittext1);
        jodiInput=findViewById(R.id.edittext2);

         parentLayout=findViewById(R.id.parent_layout);
        parentLayout1=findViewById(R.id.parent_layout1);

         confirmationPanel=findViewById(R.id.visible1);

        totalBid=findViewById(R.id.totalbid);
        totalPoint=findViewById(R.id.totalpoint);

        runsButton = findViewById(R.id.submitted);

        bid=findViewById(R.id.bid);
        point=findViewById(R.id.points);

        // Submission stays off until the first row is added. Nothing on this screen turns it off
        // again.
        runsButton.setEnabled(false);

        RelativeLayout clear = findViewById(R.id.clear);
        clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set the visibility of confirmationPanel to GONE
                confirmationPanel.setVisibility(View.GONE);
            }
        });

        TextView gnaam=findViewById(R.id.gnaam);
        gnaam.setText(gamename);

        TextView namee=findViewById(R.id.namee);
        namee.setText(gamename);

        // Add a text change listener to the EditText
            jodiInput.addTextChangedListener(new TextWatcher() {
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
                    // Clearing jodiInput at the end calls back in with length 0, which does
                    // nothing.
                    if (s.length() == 2) {
                        jodiText = s.toString();
                        // Get the point value from edittext1
                        String pointsText = amountInput.getText().toString();
                        // Check if pointsText is not empty and valid
                        if (TextUtils.isEmpty(pointsText) || pointsText.equals("0")) {
                            Toast.makeText(getApplicationContext(), "Fill Amount", Toast.LENGTH_SHORT).show();
                            // Clearing the entry makes the user type it again once the amount has
                            // been corrected.
                            jodiInput.setText("");
                            return;
                        }

                        int pointsValue;
                        try {
                            pointsValue = Integer.parseInt(pointsText);
                        } catch (NumberFormatException e) {
                            Toast.makeText(getApplicationContext(), "Invalid amount", Toast.LENGTH_SHORT).show();
                            return;
                        }

                        int minBidPoints;
                        try {
                            // The minimum bid comes from stored prefs. If it is missing or not a
                            // number, the entry is rejected and jodiInput is left as it is.
                            minBidPoints = Integer.parseInt(ShareprefManager.getExamData("MB", jodibulk.this));
                        } catch (NumberFormatException e) {
                            Toast.makeText(getApplicationContext(), "Invalid minimum bid points", Toast.LENGTH_SHORT).show();
                            return;
                        }

                        // For example, with MB at 10, an amount of 5 is refused and the entry is
                        // cleared.
                        if (pointsValue < minBidPoints) {
                            Toast.makeText(jodibulk.this, "Minimum Point Bid is " + minBidPoints + " Rs", Toast.LENGTH_SHORT).show();
                            jodiInput.setText("");
                            return;
                        }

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

                            // Create a text view for jodiText
                            TextView jodiTextView = new TextView(jodibulk.this);
                            LinearLayout.LayoutParams jodiTextParams = new LinearLayout.LayoutParams(
                                    0,
                                    LinearLayout.LayoutParams.MATCH_PARENT,
                                    1f
                            );

                            // This appends in the same order as amounts below, which keeps the
                            // two strings index-aligned.
                            values = values + jodiText + ",";
                            jodiTextView.setLayoutParams(jodiTextParams);
                            jodiTextView.setText(jodiText);
                            jodiTextView.setTextColor(getResources().getColor(R.color.black));
                            jodiTextView.setTextSize(15);
                            jodiTextView.setTypeface(null, Typeface.BOLD);
                            jodiTextView.setGravity(Gravity.CENTER); // Center-align the text vertically


                            amounts = amounts + pointsText + ",";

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
                            newLayout.addView(jodiTextView);
                            newLayout.addView(pointTextView);

                            newLayout.addView(relativeLayout);

                            // Add the new layout to the parent layout
                            parentLayout.addView(newLayout);


                            // Increment the counter and update the bid TextView
                            totalCombinationsCount++;
                            // Each row adds its own pointsValue, which the delete handler captures
                            // to undo exactly this amount.
                            totalPoints+=pointsValue;
                            bid.setText(String.valueOf(totalCombinationsCount));
                            point.setText(String.valueOf(totalPoints));
                        // Create a new LinearLayout
                        LinearLayout newLayout1 = new LinearLayout(jodibulk.this);
                        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                80
                        );
                        layoutParams1.setMargins(25, 10, 25, 5);
                        newLayout1.setLayoutParams(layoutParams1);
                        newLayout1.setWeightSum(2f);
                        newLayout1.setOrientation(LinearLayout.HORIZONTAL);
                        newLayout1.setVisibility(View.VISIBLE);
                        newLayout1.setElevation(5);
                        newLayout1.setBackground(getResources().getDrawable(R.drawable.backgroundradious));
                        newLayout1.setPadding(10,10,10,10);

                        // Create a text view for jodiText
                        TextView jodiTextView1 = new TextView(jodibulk.this);
                        LinearLayout.LayoutParams jodiTextParams1 = new LinearLayout.LayoutParams(
                                0,
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                1f
                        );

                        jodiTextView1.setLayoutParams(jodiTextParams1);
                        jodiTextView1.setText(jodiText);
                        jodiTextView1.setTextColor(getResources().getColor(R.color.black));
                        jodiTextView1.setTextSize(15);
                        jodiTextView1.setTypeface(null, Typeface.BOLD);
                        jodiTextView1.setGravity(Gravity.CENTER); // Center-align the text vertically


                        // Create a text view for pointsText
                        TextView pointTextView1 = new TextView(jodibulk.this);
                        LinearLayout.LayoutParams pointTextParams1 = new LinearLayout.LayoutParams(
                                0,
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                1f
                        );
                        pointTextView1.setLayoutParams(pointTextParams1);
                        pointTextView1.setText(pointsText);
                        pointTextView1.setTextColor(getResources().getColor(R.color.black));
                        pointTextView1.setTextSize(15);
                        pointTextView1.setTypeface(null, Typeface.BOLD);
                        pointTextView1.setGravity(Gravity.CENTER); // Center-align the text vertically

                        // Shows the stored wallet and the amount left after the bids so far. For
                        // example, a wallet of 500 with 30 points bid shows 470.
                        String wallet=ShareprefManager.getExamData("wallet",jodibulk.this);
                        TextView walletView=findViewById(R.id.wallett);
                        walletView.setText(wallet);

                        // A wallet value that is not numeric only shows a toast, and the row is
                        // still added.
                        try {
                            int walletPoints = Integer.parseInt(wallet);
                            int remainingWalletAmount = walletPoints - totalPoints; // Calculate the remaining wallet amount

                            TextView afterView = findViewById(R.id.after);
                            afterView.setText(String.valueOf(remainingWalletAmount)); // Set the calculated value to afterView

                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                            Toast.makeText(jodibulk.this, "Invalid wallet amount", Toast.LENGTH_SHORT).show();
                        }


                        // Add text views to the new layout
                        newLayout1.addView(jodiTextView1);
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
                                    String keptValues = "";
                                    String keptAmounts = "";
                                    // Both strings are split the same way, so valueParts and
                                    // amountParts share indices. split drops the trailing empty
                                    // entry, so every index up to length - 1 is a row. Only the
                                    // first entry with this row's jodi and amount is removed, so a
                                    // repeated jodi keeps its other rows.
                                    String[] valueParts = values.split(",");
                                    String[] amountParts = amounts.split(",");
                                    boolean removed = false;
                                    for (int i = 0; i < valueParts.length; i++) {
                                        if (removed || !valueParts[i].equals(jodiTextView.getText().toString()) || !amountParts[i].equals(pointTextView.getText().toString())) {
                                            keptValues = keptValues + valueParts[i] + ",";
                                            keptAmounts = keptAmounts + amountParts[i] + ",";
                                        } else {
                                            removed = true;
                                        }
                                    }
                                    values = keptValues;
                                    amounts = keptAmounts;
                                }

                                // Remove the new LinearLayout from its parent layout
                                parentLayout.removeView(newLayout);
                                parentLayout1.removeView(newLayout1);


                                // Decrement the counter and update the bid TextView
                                totalCombinationsCount--;
                                // This mirrors the increment made when the row was added.
                                totalPoints-=pointsValue;
                                bid.setText(String.valueOf(totalCombinationsCount));
                                point.setText(String.valueOf(totalPoints));

                                // The wallet is read again so the remaining amount reflects the
                                // current stored value.
                                String wallet=ShareprefManager.getExamData("wallet",jodibulk.this);
                                try {
                                    int walletPoints = Integer.parseInt(wallet);
                                    int remainingWalletAmount = walletPoints - totalPoints; // Calculate the remaining wallet amount

                                    TextView afterView = findViewById(R.id.after);
                                    afterView.setText(String.valueOf(remainingWalletAmount)); // Set the calculated value to afterView

                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                    Toast.makeText(jodibulk.this, "Invalid wallet amount", Toast.LENGTH_SHORT).show();
                                }

                                totalBid.setText(String.valueOf(totalCombinationsCount));
                                totalPoint.setText(String.valueOf(totalPoints));
                            }
                        });
                            // The summary panel totals are refreshed together with the in-list
                            // counters.
                            totalBid.setText(String.valueOf(totalCombinationsCount));
                            totalPoint.setText(String.valueOf(totalPoints));
                        // Clearing jodiInput gets it ready for the next entry. This re-enters
                        // afterTextChanged with an empty value, which is ignored.
                        jodiInput.setText("");
                        runsButton.setEnabled(true);
                    }
                }
            });



    }
    /**
     * Opens the confirmation panel that holds the second row list and the totals.
     */
    public void runs(View view) {
        // Set the visibility of confirmationPanel to VISIBLE
        confirmationPanel.setVisibility(View.VISIBLE);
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
            int minBid=Integer.parseInt(ShareprefManager.getExamData("MB",this));
            int maxBid=Integer.parseInt(ShareprefManager.getExamData("MAB",this));
            if(Integer.parseInt(point.getText().toString())<minBid)
                Toast.makeText(this, "Minimum Point Bid is "+minBid+ " Rs", Toast.LENGTH_SHORT).show();
            else if(Integer.parseInt(point.getText().toString())>maxBid)
                Toast.makeText(this, "Maximum Point Bid is "+maxBid+ " Rs", Toast.LENGTH_SHORT).show();
            else {

                api service = RetrofitClient.getRetrofit().create(api.class);
                String token = ShareprefManager.getExamData("TOKEN", this);
                String username = ShareprefManager.getExamData("USERNAME", this);

                // The call is only built here. Returning early before enqueue means nothing is
                // sent.
                Call<GameResultResponse> call = service.GAMESS(new GameResultSendData(token, username, amounts, game ,gamename,"","", "", values,"",starline));
                Log.d("jodibulk", "amounts: "+amounts);
                // Both times are parsed as HH:mm into the same base day, so the comparison uses
                // time of day only. For example, at 13:05 with an open time of 13:00, the bid is
                // refused.
                SimpleDateFormat parser = new SimpleDateFormat("HH:mm");

                try {
                    Date openDate = parser.parse(opentime);
                    parser.parse(closetime);
                    Calendar rightNow = Calendar.getInstance();
                    String hour = String.valueOf(rightNow.get(Calendar.HOUR_OF_DAY));
                    String minute = String.valueOf(rightNow.get(Calendar.MINUTE));
                    Date now = parser.parse(hour + ":" + minute);

                    // Bids are accepted only strictly before the open time. The close time is
                    // parsed but not compared.
                    if (!now.before(openDate)) {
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
