/*
 * Shows a list of notification records as RecyclerView rows, one row per record, each with its
 * title, message and date. The adapter keeps the list it is given and reads it on every count and
 * bind, so changes to that list show up the next time rows are counted or bound.
 */
package com.zenvetec.milan999.ZENVETECAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvetec.milan999.R;
import com.zenvetec.milan999.model.PaymentResponseData;

import java.util.ArrayList;

/** Shows one row for each notification: its title, message and date. */
public class NotificationsAdapter extends RecyclerView.Adapter<NotificationsAdapter.ViewHolder> {
    private final Context context;
    private final ArrayList<PaymentResponseData> list;

    public NotificationsAdapter(Context context, ArrayList<PaymentResponseData> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent is passed so the row keeps its layout params from the XML, and attachToRoot
        // is false because RecyclerView adds the row to the parent itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_notification, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The position is the adapter position, from 0 up to getItemCount() - 1, so it always
        // indexes a record that is in the list.
        PaymentResponseData data = list.get(position);
        holder.title.setText(data.getTitle());
        holder.message.setText(data.getMessage());
        holder.date.setText(data.getDate());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * The three views are looked up once when the holder is made, so binding a recycled row
         * only sets text and never searches the view tree.
         */
        final TextView title, message, date;

        ViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.title);
            message = view.findViewById(R.id.message);
            date = view.findViewById(R.id.date);
        }
    }
}
