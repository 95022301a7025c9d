/*
 * Walks the loan profile screens and the guide screens as a user would, through the Screens
 * helpers: open, type, tap, follow to the screen a tap started, and read text. A profile is saved
 * from a form reached by picking a loan type, lands in DatabaseHelper, and is then listed, shown
 * and deleted from the profile list. Other tests check the database directly, the form's input
 * checks, the easy-loan grid and its amount and period chooser, the lender list, and the document,
 * EPF and insurance guides. Each test starts with an empty database, since Robolectric gives every
 * test a fresh application.
 */
package com.sm.easycashload.emicalculator;

import static com.sm.easycashload.emicalculator.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.sm.easycashload.emicalculator.activity.*;
import com.sm.easycashload.emicalculator.dataBase.DatabaseHelper;
import com.sm.easycashload.emicalculator.models.Profile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.locks.LockSupport;

@RunWith(RobolectricTestRunner.class)
public class ProfilesAndGuidesTest {

    /**
     * Goes from the loan type list to a saved profile and returns the profile list that saving
     * opens. Only the name and principal vary: the rate is 12 %, the period 12 months, the
     * processing fee 500 and the start date 9 March 2025. Row 0 of the type list must be Personal
     * Loan.
     */
    private static Activity saveProfile(String name, String principal) {
        CreateLoanTypeActivity types = open(CreateLoanTypeActivity.class);
        RecyclerView list = types.findViewById(R.id.selection_recycle);
        assertEquals(5, list.getAdapter().getItemCount());
        LottieAnimationView animation = row(list, 0).findViewById(R.id.type_lottie);
        // the animation is parsed on a background thread
        for (int i = 0; i < 500 && animation.getComposition() == null; i++) {
            // Waits at most 500 rounds of 10 ms, about five seconds, and idles the main looper
            // each round so the parsed composition can be delivered. If it never arrives, the next
            // assertion fails on null.
            LockSupport.parkNanos(10_000_000);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, animation.getComposition().getLayers().size());
        Activity form = follow(types, row(list, 0), CreateProfilePartActivity.class);
        assertEquals("Personal Loan", text(form, R.id.type_name));
        type(form, R.id.type_profile_name, name);
        type(form, R.id.type_amount_principal, principal);
        type(form, R.id.type_rate_of_interest, "12");
        type(form, R.id.type_period_months, "12");
        type(form, R.id.type_amount_processingfees, "500");
        // The month counts from 0, so 2 is March, and the form shows the date as day/month/year:
        // 9/3/2025.
        pickDate(form, 2025, 2, 9);
        assertEquals("9/3/2025", text(form, R.id.start_date_text));
        return follow(form, R.id.save_profile, CreateAllProfileActivity.class);
    }

    /**
     * An empty profile list is hidden and its placeholder shown instead, so a list that is not
     * visible counts as 0 rows.
     */
    private static int shownProfiles(Activity all) {
        RecyclerView list = all.findViewById(R.id.all_profile_recycle);
        return list.getVisibility() == View.VISIBLE ? list.getAdapter().getItemCount() : 0;
    }

    @Test
    public void createALoanProfile() {
        Activity all = saveProfile("Car", "100000");
        RecyclerView list = all.findViewById(R.id.all_profile_recycle);
        assertEquals(1, shownProfiles(all));
        assertEquals("Car", ((TextView) row(list, 0).findViewById(R.id.name_of_person_textview)).getText().toString());
        Profile saved = new DatabaseHelper(all).getAllProfiles().get(0);
        // Worked figures: 12 % a year is 1 % a month, and the usual EMI formula
        // P·r·(1+r)^n/((1+r)^n−1) with P = 100000 and n = 12 gives 8884.88. Twelve payments make
        // 106618.55, so the expected total equals those payments plus the 500 fee.
        assertEquals(8884.88, saved.getEmi(), 0.005);
        assertEquals(107118.55, saved.getTotalAmount(), 0.005);
        assertEquals("Personal Loan", saved.getLoanType());
        assertEquals("9/3/2025", saved.getSelectedDate());
    }

    @Test
    public void viewAndDeleteAProfile() {
        saveProfile("Car", "100000");
        saveProfile("Home", "50000");
        CreateAllProfileActivity all = open(CreateAllProfileActivity.class);
        assertEquals(2, shownProfiles(all));

        RecyclerView list = all.findViewById(R.id.all_profile_recycle);
        // Finds which of the two rows shows Home instead of assuming an order, then opens that
        // row's details through its click_text view.
        int home = "Home".equals(((TextView) row(list, 0).findViewById(R.id.name_of_person_textview)).getText().toString()) ? 0 : 1;
        Activity details = follow(all, row(list, home).findViewById(R.id.click_text), ProfileDetailsActivity.class);
        assertEquals("Home", text(details, R.id.profile_name_text));
        assertEquals("12 %", text(details, R.id.profile_rate_of_interest_text));
        assertEquals("12 Months", text(details, R.id.profile_period_text));
        // Home has half of Car's principal at the same rate and period, so its EMI is half:
        // 4442.44.
        assertEquals("4442.44", text(details, R.id.profile_emi_amount_text));

        // The delete button opens a bottom sheet. Its continueee button only closes the sheet and
        // leaves both profiles stored, while delete_profile on a second sheet removes the profile
        // and finishes the details screen.
        details.findViewById(R.id.profile_delete).performClick();
        BottomSheetDialog sheet = (BottomSheetDialog) ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.continueee).performClick();
        assertFalse(sheet.isShowing());
        assertEquals(2, new DatabaseHelper(details).getAllProfiles().size());

        details.findViewById(R.id.profile_delete).performClick();
        sheet = (BottomSheetDialog) ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.delete_profile).performClick();
        assertTrue(details.isFinishing());
        assertEquals(1, shownProfiles(open(CreateAllProfileActivity.class)));
    }

    @Test
    public void databaseAddsReadsAndRemovesByName() {
        DatabaseHelper db = new DatabaseHelper(RuntimeEnvironment.getApplication());
        assertTrue(db.getAllProfiles().isEmpty());
        // Profiles come back in insertion order, so index 2 below is the third one added, B.
        db.addProfile(new Profile("A", 1000, 88.85, 66.2, 1066.2, 0, "1/1/2025", "Gold Loan", 12, "12"));
        db.addProfile(new Profile("A", 2000, 177.7, 132.4, 2132.4, 10, "2/1/2025", "Other Loan", 12, "12"));
        db.addProfile(new Profile("B", 3000, 266.5, 198.6, 3198.6, 20, "3/1/2025", "Gold Loan", 12, "12"));
        List<Profile> all = db.getAllProfiles();
        assertEquals(3, all.size());
        Profile b = all.get(2);
        assertEquals("B", b.getProfileName());
        assertEquals(3000, b.getPrincipal(), 0);
        assertEquals(20, b.getProcessingFees(), 0);
        assertEquals(12, b.getPeriod());
        assertEquals("12", b.getRateIn());

        // A name that matches nothing removes nothing. Removing A drops both rows named A and
        // leaves only B.
        db.removeProfileByName("nobody");
        assertEquals(3, db.getAllProfiles().size());
        db.removeProfileByName("A");
        all = db.getAllProfiles();
        assertEquals(1, all.size());
        assertEquals("B", all.get(0).getProfileName());
    }

    @Test
    public void emptyProfileListShowsThePlaceholder() {
        CreateAllProfileActivity all = open(CreateAllProfileActivity.class);
        assertEquals(View.VISIBLE, all.findViewById(R.id.no_profiles).getVisibility());
        assertEquals(View.GONE, all.findViewById(R.id.all_profile_recycle).getVisibility());
    }

    @Test
    public void profileFormRefusesEmptyOrUnusableFieldsAndTakesAZeroRate() {
        CreateProfilePartActivity form = open(CreateProfilePartActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CreateProfilePartActivity.class).putExtra("loan_name", "Gold Loan"));
        type(form, R.id.type_profile_name, "Ring");
        type(form, R.id.type_amount_principal, "1000");
        // Each refused save starts no screen, so tap returns null, and each shows its own toast.
        // Missing fields give the first message, a rate of "." the second, and a period of 0 the
        // third, and none of them writes to the database.
        assertNull(tap(form, R.id.save_profile));
        assertEquals("Please fill all fields", ShadowToast.getTextOfLatestToast());
        type(form, R.id.type_rate_of_interest, ".");
        type(form, R.id.type_period_months, "10");
        type(form, R.id.type_amount_processingfees, "0");
        assertNull(tap(form, R.id.save_profile));
        assertEquals("Invalid number format", ShadowToast.getTextOfLatestToast());
        type(form, R.id.type_rate_of_interest, "12");
        type(form, R.id.type_period_months, "0");
        assertNull(tap(form, R.id.save_profile));
        assertEquals("Period must be > 0", ShadowToast.getTextOfLatestToast());
        assertTrue(new DatabaseHelper(form).getAllProfiles().isEmpty());

        // A zero rate is accepted: with no interest the EMI is 1000 / 10 = 100, the total is 1000
        // with the 0 fee, and the interest is 0.
        type(form, R.id.type_rate_of_interest, "0");
        type(form, R.id.type_period_months, "10");
        follow(form, R.id.save_profile, CreateAllProfileActivity.class);
        Profile saved = new DatabaseHelper(form).getAllProfiles().get(0);
        assertEquals(100.0, saved.getEmi(), 0.005);
        assertEquals(1000.0, saved.getTotalAmount(), 0.005);
        assertEquals(0.0, saved.getTotalInterest(), 0.005);
    }

    @Test
    public void easyLoanTypes() {
        EasyLoanTypeActivity grid = open(EasyLoanTypeActivity.class);
        RecyclerView list = grid.findViewById(R.id.all_ltype_recycle);
        assertEquals(8, list.getAdapter().getItemCount());
        // Row 1 of the eight loan types is Home Loan. Its guide leads to the solving screen, which
        // starts on the amount 50000 with the result 4395.79. calculation_done returns to the grid
        // and finishes the solving screen.
        Activity details = follow(grid, row(list, 1), EasyLoanTypeDetailsActivity.class);
        assertEquals("Home Loan", text(details, R.id.textview_name));
        assertEquals(details.getString(R.string.home_loan_details), text(details, R.id.ltype_details_text));

        Activity solving = follow(details, R.id.next_calculation, EasyLoanTypeSolvingActivity.class);
        assertEquals("50000", text(solving, R.id.pamount_1));
        assertEquals("4395.79", text(solving, R.id.total_ans));
        follow(solving, R.id.calculation_done, EasyLoanTypeActivity.class);
        assertTrue(solving.isFinishing());
    }

    @Test
    public void easyLoanSolvingUsesTheHighlightedAmountAndPeriod() {
        EasyLoanTypeSolvingActivity solving = open(EasyLoanTypeSolvingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EasyLoanTypeSolvingActivity.class)
                        .putExtra("loan_name", "Personal Loan"));
        // first amount and first period are highlighted at the start
        assertEquals("87.92", text(solving, R.id.total_ans));
        // Picking the fourth amount and the second period changes the result from 87.92 to 2307.25
        // and moves the highlight. The chosen amount takes the hover_clr text colour, the first
        // amount falls back to the unselected background, and the chosen period gets the selected
        // one.
        solving.findViewById(R.id.pamount_4).performClick();
        solving.findViewById(R.id.pperiod_2).performClick();
        assertEquals("2307.25", text(solving, R.id.total_ans));
        assertEquals(solving.getColor(R.color.hover_clr), ((TextView) solving.findViewById(R.id.pamount_4)).getCurrentTextColor());
        assertEquals(R.drawable.unselected_amount, backgroundOf(solving.findViewById(R.id.pamount_1)));
        assertEquals(R.drawable.selected_amount, backgroundOf(solving.findViewById(R.id.pperiod_2)));
    }

    @Test
    public void instantCash() {
        EasyLoanTypeActivity grid = open(EasyLoanTypeActivity.class);
        // The lender list is reached from the grid's instant_ltype_text view. Row 2's click_text
        // opens that lender's details, with its amount range and daily interest shown as plain
        // text.
        InstantCashActivity lenders = (InstantCashActivity) follow(grid, R.id.instant_ltype_text, InstantCashActivity.class);
        RecyclerView list = lenders.findViewById(R.id.all_instant_ltype_recycle);
        assertEquals(18, list.getAdapter().getItemCount());
        Activity details = follow(lenders, row(list, 2).findViewById(R.id.click_text), InstantCashDetailsActivity.class);
        assertEquals("MoneyTap", text(details, R.id.textview_name));
        assertEquals("3,000 - 5,00,000", text(details, R.id.instant_amount_text));
        assertEquals("0.01% Day", text(details, R.id.instant_interest_text));
    }

    @Test
    public void documents() {
        AllDocumentsActivity documents = open(AllDocumentsActivity.class);
        // The voter card guide opens on AadharCardActivity. The Aadhar and PAN entries both open
        // QuestionaryPartActivity, with 12 and 9 questions, and a question row opens
        // QuetionsViewActivity with its title and answer strings.
        Activity voter = follow(documents, R.id.voting_Service, AadharCardActivity.class);
        assertEquals("Voter ID Card", text(voter, R.id.textview_name));
        assertEquals(voter.getString(R.string.voter_id_card_guide), text(voter, R.id.desc_text));

        Activity aadhar = follow(documents, R.id.aadhar_Service, QuestionaryPartActivity.class);
        RecyclerView questions = aadhar.findViewById(R.id.questions_recycle);
        assertEquals(12, questions.getAdapter().getItemCount());
        Activity answer = follow(aadhar, row(questions, 3), QuetionsViewActivity.class);
        assertEquals(aadhar.getString(R.string.how_much_can_one_borrow), text(answer, R.id.textview_name));
        assertEquals(aadhar.getString(R.string.aadhar_card_loan_borrowing_limit), text(answer, R.id.ltype_details_text));

        Activity pan = follow(documents, R.id.pan_Service, QuestionaryPartActivity.class);
        questions = pan.findViewById(R.id.questions_recycle);
        assertEquals(9, questions.getAdapter().getItemCount());
        answer = follow(pan, row(questions, 0), QuetionsViewActivity.class);
        assertEquals(pan.getString(R.string.pan_card_what_is_it), text(answer, R.id.ltype_details_text));
    }

    @Test
    public void questionListIsAadharOnlyForExactlyAadhar() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QuestionaryPartActivity.class);
        // Only the exact extra "aadhar" picks the Aadhar list; "Aadhar", "pan" and a missing value
        // all give the PAN list. Each round copies the base intent, so one round's extra never
        // carries into the next.
        for (String from : new String[]{"Aadhar", "pan", null}) {
            Activity list = open(QuestionaryPartActivity.class, new Intent(intent).putExtra("coming_from", from));
            assertEquals("PAN Card", text(list, R.id.textview_name));
            assertEquals(9, ((RecyclerView) list.findViewById(R.id.questions_recycle)).getAdapter().getItemCount());
        }
        Activity aadhar = open(QuestionaryPartActivity.class, new Intent(intent).putExtra("coming_from", "aadhar"));
        assertEquals("Aadhar Card", text(aadhar, R.id.textview_name));
    }

    @Test
    public void epfServices() {
        EPFServiceActivity services = open(EPFServiceActivity.class);
        RecyclerView list = services.findViewById(R.id.service_recycle);
        // Row 1 of the ten services shows the umang drawable and opens the UMANG guide, whose
        // next_calculation button finishes it.
        assertEquals(10, list.getAdapter().getItemCount());
        View umang = row(list, 1);
        assertEquals(R.drawable.umang, imageOf(umang.findViewById(R.id.image)));
        Activity guide = follow(services, umang, EPFViewActivity.class);
        assertEquals("UMANG", text(guide, R.id.textview_name));
        assertEquals(guide.getString(R.string.umang_guide), text(guide, R.id.ltype_details_text));
        guide.findViewById(R.id.next_calculation).performClick();
        assertTrue(guide.isFinishing());
    }

    @Test
    public void loanInsurance() {
        LoanInsuranceActivity insurance = open(LoanInsuranceActivity.class);
        RecyclerView general = insurance.findViewById(R.id.gen_ins_recycle);
        RecyclerView life = insurance.findViewById(R.id.life_ins_recycle);
        // Both insurance lists hold six rows and open the same guide screen with the row's text:
        // row 4 of the life list is child insurance, and row 3 of the general list is fire
        // insurance.
        assertEquals(6, general.getAdapter().getItemCount());
        assertEquals(6, life.getAdapter().getItemCount());
        Activity guide = follow(insurance, row(life, 4), EPFViewActivity.class);
        assertEquals(guide.getString(R.string.child_insurance_guide), text(guide, R.id.ltype_details_text));
        guide = follow(insurance, row(general, 3), EPFViewActivity.class);
        assertEquals(guide.getString(R.string.fire_insurance_guide), text(guide, R.id.ltype_details_text));
        // Runs whatever is still queued on the main looper before the test ends.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
