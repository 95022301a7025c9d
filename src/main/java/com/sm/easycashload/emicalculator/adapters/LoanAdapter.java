/*
 * Shows Loan entries as rows inflated from item_ltype, each with a name and a looping Lottie
 * animation chosen by the Loan's resource id. The RecyclerView asks for views, binds data by
 * position and counts items through the three overrides. Tapping a row sends that row's Loan to
 * the listener given at construction. The stored context inflates rows, and the list passed in is
 * used directly without a copy.
 */
package com.sm.easycashload.emicalculator.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.sm.easycashload.emicalculator.R;
import com.sm.easycashload.emicalculator.models.Loan;

import java.util.List;

public class LoanAdapter extends RecyclerView.Adapter<LoanAdapter.LoanViewHolder> {

    private final List<Loan> loanList;
    private final OnItemClickListener listener;
    private final Context context;

    public interface OnItemClickListener {
        void onItemClick(Loan loan);
    }

    public LoanAdapter(Context context, List<Loan> loanList, OnItemClickListener listener) {
        this.context = context;
        this.loanList = loanList;
        this.listener = listener;
    }

    @NonNull
    @Override
    public LoanViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with false keeps the parent's layout params while leaving attachment to
        // RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.item_ltype, parent, false);
        return new LoanViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull LoanViewHolder holder, int position) {
        Loan loan = loanList.get(position);
        holder.typeName.setText(loan.getName());
        // getResourceId must name a Lottie animation resource here, because setAnimation loads it
        // as one.
        holder.typeLottie.setAnimation(loan.getResourceId());
        // Playing again on each bind means a recycled holder never keeps a frame left over from
        // its previous Loan.
        holder.typeLottie.playAnimation();
        // Set onClickListener for the item
        holder.itemView.setOnClickListener(v -> {
            // The null check lets callers build the adapter without a listener, and taps are then
            // ignored.
            if (listener != null) {
                listener.onItemClick(loan);
            }
        });
    }

    @Override
    public int getItemCount() {
        return loanList.size();
    }

    public static class LoanViewHolder extends RecyclerView.ViewHolder {
        TextView typeName;
        LottieAnimationView typeLottie;

        public LoanViewHolder(@NonNull View itemView) {
            super(itemView);
            typeName = itemView.findViewById(R.id.type_name);
            typeLottie = itemView.findViewById(R.id.type_lottie);
        }
    }
}
