/*
 * Feeds a RecyclerView with saved loan profiles. Each row shows a name, the principal as a whole
 * number and the rate with a percent sign. Tapping the row's click text hands that Profile to the
 * listener. The adapter keeps the list it is given, so updateProfiles refills that same list in
 * place and then asks the view to redraw every row.
 */
package com.sm.easycashload.emicalculator.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sm.easycashload.emicalculator.R;
import com.sm.easycashload.emicalculator.models.Profile;

import java.util.List;

public class ProfileAdapter extends RecyclerView.Adapter<ProfileAdapter.ProfileViewHolder> {

    private Context context;
    /**
     * Held by reference, not copied, so updateProfiles also changes the list the caller passed in.
     */
    private List<Profile> profileList;
    private ProfileSelectionListener listener;

    public interface ProfileSelectionListener {
        void onProfileSelect(Profile profile);
    }

    public ProfileAdapter(Context context, List<Profile> profileList, ProfileSelectionListener listener) {
        this.context = context;
        this.profileList = profileList;
        this.listener = listener;
    }

    @Override
    public ProfileViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_all_profiles, parent, false);
        return new ProfileViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ProfileViewHolder holder, int position) {
        Profile profile = profileList.get(position);

        holder.profileNameText.setText(profile.getProfileName());
        // The cast drops the fraction toward zero, so a principal of 250000.75 shows as 250000.
        holder.principalAmountText.setText(String.valueOf((int) profile.getPrincipal()));
        holder.rateOfInterestText.setText(profile.getRateIn() + " %");

        // Set click listener on click_text
        holder.clickText.setOnClickListener(v -> {
            // Only the click text gets this listener, not the whole row; the profile is captured
            // at bind time, so a recycled holder reports the profile it was last bound to, and a
            // null listener makes taps do nothing.
            if (listener != null) {
                listener.onProfileSelect(profile);
            }
        });
    }

    @Override
    public int getItemCount() {
        return profileList.size();
    }

    static class ProfileViewHolder extends RecyclerView.ViewHolder {
        TextView profileNameText, principalAmountText, rateOfInterestText;
        TextView clickText;

        public ProfileViewHolder(View itemView) {
            super(itemView);
            profileNameText = itemView.findViewById(R.id.name_of_person_textview);
            principalAmountText = itemView.findViewById(R.id.principal_amount_text);
            rateOfInterestText = itemView.findViewById(R.id.rate_of_interest_text);
            clickText = itemView.findViewById(R.id.click_text);  // Reference for the click listener
        }
    }

    public void updateProfiles(List<Profile> updatedProfiles) {
        // Pass a list other than the one already held, since clearing first would otherwise empty
        // both before the copy.
        profileList.clear();
        profileList.addAll(updatedProfiles);
        notifyDataSetChanged();
    }
}
