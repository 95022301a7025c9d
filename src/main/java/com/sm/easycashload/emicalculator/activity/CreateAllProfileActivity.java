/*
 * Lists the saved loan profiles from the database and opens a detail screen for the one tapped.
 * onCreate binds the views and creates the DatabaseHelper, then loadProfiles reads every profile.
 * The adapter is built on the first load, and later loads only hand it the fresh list. onResume
 * reloads as well, so profiles saved elsewhere show up on return, and an empty result swaps the
 * list for the no-profiles layout. A tap copies each Profile field into Intent extras for
 * ProfileDetailsActivity.
 */
package com.sm.easycashload.emicalculator.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sm.easycashload.emicalculator.R;
import com.sm.easycashload.emicalculator.adapters.ProfileAdapter;
import com.sm.easycashload.emicalculator.dataBase.DatabaseHelper;
import com.sm.easycashload.emicalculator.models.Profile;

import java.util.List;

public class CreateAllProfileActivity extends AppCompatActivity {
    private TextView textviewName;
    private RecyclerView allProfileRecycle;
    private ProfileAdapter profileAdapter;
    private DatabaseHelper dbHelper;
    private LinearLayout noProfiles;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_all_profile);

        textviewName = findViewById(R.id.textview_name);
        textviewName.setText(getString(R.string.all_profiles));
        findViewById(R.id.image_back).setOnClickListener(v -> finish());
        noProfiles = findViewById(R.id.no_profiles);
        findViewById(R.id.image_money_convert).setVisibility(View.GONE);

        // Initialize RecyclerView
        allProfileRecycle = findViewById(R.id.all_profile_recycle);
        allProfileRecycle.setLayoutManager(new LinearLayoutManager(this));
        // The helper must exist before loadProfiles runs below, because that method reads from it
        // immediately.
        dbHelper = new DatabaseHelper(this);

        // On first start onResume also runs right after onCreate, so the database is read twice;
        // the second read takes the updateProfiles branch.
        loadProfiles();
    }

    private void loadProfiles() {
        // Fetch profiles from the database
        List<Profile> profileList = dbHelper.getAllProfiles();

        // The adapter is null only on the first load; later loads reuse it so the RecyclerView
        // keeps the same adapter instance.
        if (profileAdapter == null) {
            profileAdapter = new ProfileAdapter(this, profileList, new ProfileAdapter.ProfileSelectionListener() {
                @Override
                public void onProfileSelect(Profile profiles) {
                    showInterstitialAndNavigate(profiles);
                }
            });
            allProfileRecycle.setAdapter(profileAdapter);
        } else {
            profileAdapter.updateProfiles(profileList);
        }

        // Visibility is decided from the same list just given to the adapter, so the empty state
        // and the rows stay in step.
        updateProfileVisibility(profileList);
    }

    /**
     * Only builds and starts the Intent; no ad is shown in this method. The extra keys are the
     * names the detail screen has to read, so renaming one here breaks that screen.
     */
    private void showInterstitialAndNavigate(Profile profiles) {
        // Navigate to ProfileDetailsActivity
        Intent intent = new Intent(CreateAllProfileActivity.this, ProfileDetailsActivity.class);
        intent.putExtra("profileName", profiles.getProfileName());
        intent.putExtra("loan_type", profiles.getLoanType());
        intent.putExtra("principal", profiles.getPrincipal());
        intent.putExtra("emi", profiles.getEmi());
        intent.putExtra("totalInterest", profiles.getTotalInterest());
        intent.putExtra("totalAmount", profiles.getTotalAmount());
        intent.putExtra("processingFees", profiles.getProcessingFees());
        intent.putExtra("selectedDate", profiles.getSelectedDate());
        intent.putExtra("period", profiles.getPeriod());
        intent.putExtra("rateIN", profiles.getRateIn());
        startActivity(intent);
    }

    /**
     * An empty list hides the RecyclerView and shows the no-profiles layout; any other size does
     * the reverse.
     */
    private void updateProfileVisibility(List<Profile> profiles) {
        if (profiles.isEmpty()) {
            allProfileRecycle.setVisibility(View.GONE);
            noProfiles.setVisibility(View.VISIBLE);
        } else {
            allProfileRecycle.setVisibility(View.VISIBLE);
            noProfiles.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here picks up profiles added by other screens while this one was in the
        // background.
        loadProfiles();
    }
}
