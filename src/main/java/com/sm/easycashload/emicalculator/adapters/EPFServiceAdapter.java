/*
 * Lists Loan entries as service tiles inflated from item_services, with each Loan's resource id
 * shown as an image and its name as the title. Tapping a tile passes that Loan to the listener. A
 * null listener leaves the tiles inert. The list is held by reference, so changes made outside
 * need an adapter notify to show.
 */
package com.sm.easycashload.emicalculator.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sm.easycashload.emicalculator.R;
import com.sm.easycashload.emicalculator.models.Loan;

import java.util.List;

public class EPFServiceAdapter extends RecyclerView.Adapter<EPFServiceAdapter.LoanViewHolder> {

    private final List<Loan> loanList;
    private final Context context;
    private final OnItemClickListener listener;

    public EPFServiceAdapter(Context context, List<Loan> loanList, OnItemClickListener listener) {
        this.context = context;
        this.loanList = loanList;
        this.listener = listener;
    }

    public static class LoanViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public TextView titleTextView;
        public TextView descriptionTextView;

        /**
         * The child views are looked up once when the holder is created, so each bind only swaps
         * content.
         */
        public LoanViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.image);
            titleTextView = view.findViewById(R.id.name);
        }
    }

    @Override
    public LoanViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_services, parent, false);
        return new LoanViewHolder(v);
    }

    @Override
    public void onBindViewHolder(LoanViewHolder holder, int position) {
        Loan loan = loanList.get(position);
        // Here the Loan's resource id is used as a drawable, so Loans in this list need image ids
        // rather than animation files.
        holder.imageView.setImageResource(loan.getResourceId());
        holder.titleTextView.setText(loan.getName());

        // The click handler is replaced on every bind, so a recycled tile always reports the Loan
        // it currently shows.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(loan);
            }
        });
    }

    @Override
    public int getItemCount() {
        return loanList.size();
    }

    public interface OnItemClickListener {
        void onItemClick(Loan loan);
    }
}
