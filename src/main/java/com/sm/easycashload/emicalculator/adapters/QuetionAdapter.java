/*
 * Lists question items in a RecyclerView, one text view per row, and reports a tapped row's
 * QuestionItem to the listener given at construction. All three fields are final, so the list can
 * change only through the caller's own reference, and nothing here notifies the view of such
 * changes.
 */
package com.sm.easycashload.emicalculator.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sm.easycashload.emicalculator.R;
import com.sm.easycashload.emicalculator.models.QuestionItem;

import java.util.List;

public class QuetionAdapter extends RecyclerView.Adapter<QuetionAdapter.QuetionViewHolder> {

    private final Context context;
    private final List<QuestionItem> questionList;
    private final OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(QuestionItem item);
    }

    public QuetionAdapter(Context context, List<QuestionItem> questionList, OnItemClickListener listener) {
        this.context = context;
        this.questionList = questionList;
        this.listener = listener;
    }

    @Override
    public QuetionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the adapter's context rather than the parent's, so the row takes its theme
        // from whatever context the caller passed.
        View view = LayoutInflater.from(context).inflate(R.layout.item_questions, parent, false);
        return new QuetionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(QuetionViewHolder holder, int position) {
        QuestionItem item = questionList.get(position);
        holder.questionTextView.setText(item.getQuestion());

        // Handle item click
        holder.itemView.setOnClickListener(v -> {
            // The whole row is clickable; with a null listener, taps do nothing.
            if (listener != null) {
                listener.onItemClick(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return questionList.size();
    }

    public static class QuetionViewHolder extends RecyclerView.ViewHolder {
        public TextView questionTextView;

        public QuetionViewHolder(View itemView) {
            super(itemView);
            // The row layout must contain a TextView with id name, or questionTextView stays null
            // and setText in onBindViewHolder throws.
            questionTextView = itemView.findViewById(R.id.name);
        }
    }
}
