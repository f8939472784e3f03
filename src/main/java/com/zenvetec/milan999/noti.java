/*
 * Shows the list of entries handed over in the "list" intent extra in a vertical RecyclerView
 * through NotificationsAdapter. The extra is accepted either as a serialized ArrayList or as a
 * JSON array string. When it is missing, malformed or of another type, the list stays empty and no
 * adapter is set. Everything runs synchronously in onCreate, so the progress overlay is hidden
 * before the method returns.
 */
package com.zenvetec.milan999;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.zenvetec.milan999.ZENVETECAdapter.NotificationsAdapter;
import com.zenvetec.milan999.api.RetrofitClient;
import com.zenvetec.milan999.api.api;
import com.zenvetec.milan999.model.PaymentResponseData;
import com.zenvetec.milan999.storage.ShareprefManager;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class noti extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_noti);

        Log.d("noti", "Activity started");

        // Initialize the back button and set its click listener
        ImageView back = findViewById(R.id.back);
        back.setOnClickListener(view -> {
            Log.d("noti", "Back button clicked, finishing activity");
            finish();
        });

        // Create Retrofit instance
        api service = RetrofitClient.getRetrofit().create(api.class);
        String token = ShareprefManager.getExamData("TOKEN", this);
        String username = ShareprefManager.getExamData("USERNAME", this);
        Log.d("noti", "Username: " + username);

        // Initialize RecyclerView and its layout manager
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        // The overlay is hidden at the end of onCreate whatever the outcome, because the list is
        // read from the intent, not fetched.
        RelativeLayout progressBar = findViewById(R.id.progress);

        // Get the intent and passed data
        Intent intent = getIntent();
        // Starting from an empty list means the later isEmpty check covers every failure path as
        // well as a missing extra.
        ArrayList<PaymentResponseData> dataList = new ArrayList<>();  // Initialize an empty list

        // Check if the intent contains the data
        if (intent != null && intent.hasExtra("list")) {
            Object receivedData = intent.getSerializableExtra("list");
            Log.d("noti", "Received data type: " + (receivedData != null ? receivedData.getClass().getName() : "null"));

            // Because of type erasure, this check and the cast below confirm only that the object
            // is an ArrayList, not that its elements are PaymentResponseData.
            if (receivedData instanceof ArrayList) {
                // If the data is an ArrayList, cast it directly
                try {
                    dataList = (ArrayList<PaymentResponseData>) receivedData;
                    Log.d("noti", "Received data list with size: " + dataList.size());
                } catch (ClassCastException e) {
                    Log.e("noti", "Error casting data to ArrayList<PaymentResponseData>", e);
                }
            } else if (receivedData instanceof String) {
                // If the data is a String, attempt to parse it as JSON
                try {
                    String jsonData = (String) receivedData;
                    // Only text whose first non-blank character is "[" is parsed. For example,
                    // "[{...}]" becomes a list, while "{...}" is only logged and the list stays
                    // empty.
                    if (jsonData.trim().startsWith("[")) {
                        Gson gson = new Gson();
                        // The TypeToken keeps the generic element type, so Gson builds
                        // PaymentResponseData objects rather than generic maps.
                        Type listType = new TypeToken<ArrayList<PaymentResponseData>>() {}.getType();
                        dataList = gson.fromJson(jsonData, listType);
                        Log.d("noti", "Converted JSON string to ArrayList, size: " + dataList.size());
                    } else {
                        Log.e("noti", "Received string is not a valid JSON array");
                    }
                } catch (JsonSyntaxException e) {
                    Log.e("noti", "Error parsing JSON string to ArrayList", e);
                }
            } else {
                Log.e("noti", "Unexpected data type received");
            }
        } else {
            Log.e("noti", "Intent does not contain 'list' extra");
        }

        // Set up the RecyclerView with the adapter
        if (!dataList.isEmpty()) {
            NotificationsAdapter adapter = new NotificationsAdapter(this, dataList);
            recyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();

            // Optional configurations for RecyclerView
            recyclerView.setHasFixedSize(true);
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            Log.d("noti", "RecyclerView populated successfully");
        } else {
            Log.e("noti", "Datalist is empty");
        }

        // Hide the progress bar once the data is processed
        progressBar.setVisibility(View.GONE);
    }
}
