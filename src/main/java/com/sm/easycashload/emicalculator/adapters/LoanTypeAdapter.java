/*
 * Lists LoanType entries from item_instant_ltype, showing each entry's name, amount range and
 * interest rate as text. The adapter passes each LoanType and the listener to the holder's bind,
 * which fills the views and sets up the tap. Only the click_text view responds to taps; the rest
 * of the row does not. Unlike the other adapters here, it takes no Context and inflates from the
 * parent's context instead.
 */
package com.sm.easycashload.emicalculator.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sm.easycashload.emicalculator.R;
import com.sm.easycashload.emicalculator.models.LoanType;

import java.util.List;

public class LoanTypeAdapter extends RecyclerView.Adapter<LoanTypeAdapter.LoanTypeViewHolder> {

    private List<LoanType> loanTypes;
    private OnItemClickListener listener;

    // Interface for handling click events
    public interface OnItemClickListener {
        void onItemClick(LoanType loanType);
    }

    // Constructor
    public LoanTypeAdapter(List<LoanType> loanTypes, OnItemClickListener listener) {
        this.loanTypes = loanTypes;
        this.listener = listener;
    }

    @NonNull
    @Override
    public LoanTypeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating from parent.getContext() picks up the parent's theme and avoids keeping a
        // Context in the adapter.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_instant_ltype, parent, false);
        return new LoanTypeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull LoanTypeViewHolder holder, int position) {
        LoanType loanType = loanTypes.get(position);
        // All per-row work lives in the holder, so the adapter only picks the item and forwards
        // the listener.
        holder.bind(loanType, listener);
    }

    @Override
    public int getItemCount() {
        return loanTypes.size();
    }

    public static class LoanTypeViewHolder extends RecyclerView.ViewHolder {
        private TextView nameTextView;
        private TextView amountRangeTextView;
        private TextView interestRateTextView;
        private TextView clickTextView;

        public LoanTypeViewHolder(@NonNull View itemView) {
            super(itemView);
            // The four views are found once per holder; bind reuses these references each time the
            // row is recycled.
            nameTextView = itemView.findViewById(R.id.instant_ltype_name_text);
            amountRangeTextView = itemView.findViewById(R.id.instant_ltype_amount_text);
            interestRateTextView = itemView.findViewById(R.id.instant_ltype_interest_text);
            clickTextView = itemView.findViewById(R.id.click_text);
        }

        /**
         * All three texts are set on every call, so a recycled holder never shows values from an
         * earlier LoanType.
         */
        public void bind(final LoanType loanType, final OnItemClickListener listener) {
            nameTextView.setText(loanType.getName());
            amountRangeTextView.setText(loanType.getAmountRange());
            interestRateTextView.setText(loanType.getInterestRate());

            // Set click listener on the click text view
            clickTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The constructor's listener is called directly here, so the adapter needs a
                    // non-null listener for taps on click_text to work.
                    listener.onItemClick(loanType);
                }
            });
        }
    }
}
