package com.sm.easycashload.emicalculator.adapters;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sm.easycashload.emicalculator.R;
import com.sm.easycashload.emicalculator.models.CurrencyModel;

import java.util.List;

/**
 * Single-choice currency list. The choice is stored in the "CurrencyPrefs" file under code, name
 * and symbol keys, so a newly built adapter starts with the same row selected.
 */
public class CurrencyAdapter extends RecyclerView.Adapter<CurrencyAdapter.ViewHolder> {

    private List<CurrencyModel> currencyList;
    private OnCurrencySelectedListener listener;
    private Context context;
    /**
     * -1 means no row is selected. It stays -1 when nothing is saved or the saved code is not in
     * the list.
     */
    private int selectedPosition = -1;
    private SharedPreferences prefs;

    // Constructor
    public CurrencyAdapter(Context context, List<CurrencyModel> currencyList, OnCurrencySelectedListener listener) {
        this.context = context;
        this.currencyList = currencyList;
        this.listener = listener;

        // Initialize SharedPreferences and load saved currency
        prefs = context.getSharedPreferences("CurrencyPrefs", Context.MODE_PRIVATE);
        // Only the code is read back to find the row. The saved name and symbol are not used here.
        String savedCurrencyCode = prefs.getString("selected_currency_code", null);

        // Set the initial selectedPosition based on saved currency code
        if (savedCurrencyCode != null) {
            for (int i = 0; i < currencyList.size(); i++) {
                // Codes are compared exactly and the first match wins, so with duplicate codes
                // only the earliest row is highlighted. Every row must have a non-null code, since
                // equals is called on it.
                if (currencyList.get(i).getCurrencyCode().equals(savedCurrencyCode)) {
                    selectedPosition = i;
                    break;
                }
            }
        }
    }

    @NonNull
    @Override
    public CurrencyAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_money_convert, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CurrencyAdapter.ViewHolder holder, int position) {
        CurrencyModel currency = currencyList.get(position);
        holder.countryName.setText(currency.getCurrencyName());
        holder.moneySymbol.setText(currency.getCurrencySymbol());

        // Set the background based on the selection state
        if (selectedPosition == position) {
            // When selected
            holder.moneyLinearLay.setBackgroundResource(R.drawable.language_bg_selected);
            holder.selectedCircle.setImageResource(R.drawable.selected_tick);  // Set selected image
        } else {
            // When not selected
            holder.moneyLinearLay.setBackgroundResource(R.drawable.language_bg);
            holder.selectedCircle.setImageResource(R.drawable.unselected_tick);  // Set unselected image
        }

        // Handle item click
        holder.moneyLinearLay.setOnClickListener(v -> {
            // Update selectedPosition to highlight the clicked item
            int previousPosition = selectedPosition;
            selectedPosition = position;

            // Notify adapter to refresh the views for updated selection and previous selection
            notifyItemChanged(previousPosition); // Refresh previous selected item
            notifyItemChanged(selectedPosition); // Refresh current selected item

            // Save the selected currency details in SharedPreferences
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("selected_currency_code", currency.getCurrencyCode());
            editor.putString("selected_currency_name", currency.getCurrencyName());
            editor.putString("selected_currency_symbol", currency.getCurrencySymbol());
            editor.apply();

            // Notify the listener to handle the selected currency logic
            if (listener != null) {
                // A null listener is allowed; the selection is still saved and highlighted.
                listener.onCurrencySelected(currency);
            }
        });
    }

    @Override
    public int getItemCount() {
        return currencyList.size();
    }

    // Static class for ViewHolder
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView countryName;
        TextView moneySymbol;
        LinearLayout moneyLinearLay;
        ImageView selectedCircle;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            selectedCircle = itemView.findViewById(R.id.selected_circle);
            countryName = itemView.findViewById(R.id.country_name);
            moneySymbol = itemView.findViewById(R.id.money_symbol);
            moneyLinearLay = itemView.findViewById(R.id.money_linear_lay);
        }
    }

    // OnCurrencySelectedListener interface
    public interface OnCurrencySelectedListener {
        void onCurrencySelected(CurrencyModel currency);
    }
}
