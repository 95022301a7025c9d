/*
 * Shows a list of Loan entries in a RecyclerView. Each row comes from item_type and has a name
 * label and a Lottie animation that starts playing when the row is bound. Tapping a row hands that
 * row's Loan to the supplied listener. The adapter keeps the caller's list by reference and never
 * changes it, so whoever edits that list must also notify the adapter.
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

public class CreateProfileAdapter extends RecyclerView.Adapter<CreateProfileAdapter.LoanViewHolder> {

    private final List<Loan> loanList;
    private final OnItemClickListener listener;
    private final Context context;

    public interface OnItemClickListener {
        void onItemClick(Loan loan);
    }

    public CreateProfileAdapter(Context context, List<Loan> loanList, OnItemClickListener listener) {
        this.context = context;
        this.loanList = loanList;
        this.listener = listener;
    }

    @NonNull
    @Override
    public LoanViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated against the parent so it gets the right layout params, but with
        // attachToRoot false, because RecyclerView attaches the view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_type, parent, false);
        return new LoanViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull LoanViewHolder holder, int position) {
        // RecyclerView supplies the position, and it must be below loanList.size(), or get throws.
        Loan loan = loanList.get(position);
        holder.typeName.setText(loan.getName());
        // The Loan's resource id is handed to Lottie as a raw animation resource, so Loans shown
        // here must carry animation ids rather than drawables.
        holder.typeLottie.setAnimation(loan.getResourceId());
        // Playing on every bind restarts the animation, so a recycled row shows its new item's
        // animation from the start.
        holder.typeLottie.playAnimation();
        // Set onClickListener for the item
        holder.itemView.setOnClickListener(v -> {
            // A null listener is allowed, and tapping a row then does nothing.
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
