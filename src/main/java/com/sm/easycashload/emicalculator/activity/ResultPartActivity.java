/*
 * Displays a calculator's results in up to four rows, each with a title, a value and a currency
 * symbol. `initViews` fills three parallel view arrays indexed by row, and `readIntentData` copies
 * the Intent extras into fields, defaulting missing numbers to 0. `populateResult` then picks a
 * layout by comparing the "name_of_activity" extra with result-name string resources. It fills
 * either four rows or three rows plus a blanked fourth one. Each value is formatted to two
 * decimals in the default locale, and each filled row shows the same symbol.
 */
package com.sm.easycashload.emicalculator.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.sm.easycashload.emicalculator.R;
import com.sm.easycashload.emicalculator.adSetup.BannerAdManager;
import com.sm.easycashload.emicalculator.classes.SessionManager;

import java.util.HashMap;
import java.util.Locale;

public class ResultPartActivity extends AppCompatActivity {

    /**
     * Each calculator sets only some of these; the rest stay 0. The cgst/sgst pair is shown only
     * for the GST layout, and `maturity_value`/`estReturns` only for the FD layout.
     */
    private double principal_amount, monthly_emi, total_interest, total_amount, cgstAmount, sgstAmount,maturity_value,estReturns;
    private String nameOfActivity, symbol;
    String selectedDate;

    private TextView textview_name;
    private ImageView image_money_convert;
    SessionManager session;
    HashMap<String, String> getData;

    /**
     * Parallel arrays: index i holds the title, value and symbol views of row i + 1, and the bind
     * helpers write the same index in all three.
     */
    private final TextView[] ansTitles = new TextView[4];
    private final TextView[] ansValues = new TextView[4];
    private final TextView[] ansMoneyNames = new TextView[4];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result_part);

        initViews();
        // The order matters: `populateResult` writes into the arrays that `initViews` fills, using
        // the fields that `readIntentData` sets.
        readIntentData();
        populateResult();
    }

    private void initViews() {
        session = new SessionManager(this);
        getData = session.getUserDetails();
        RelativeLayout bannerContainer = findViewById(R.id.bannerAdContainer);
        new BannerAdManager(this,getData,bannerContainer);

        findViewById(R.id.image_back)
                .setOnClickListener(v -> finish());

        textview_name = findViewById(R.id.textview_name);
        image_money_convert = findViewById(R.id.image_money_convert);

        findViewById(R.id.image_back)
                .setOnClickListener(v -> onBackPressed());

        ansTitles[0] = findViewById(R.id.ans_one_title);
        ansTitles[1] = findViewById(R.id.ans_two_title);
        ansTitles[2] = findViewById(R.id.ans_three_title);
        ansTitles[3] = findViewById(R.id.ans_four_title);

        ansValues[0] = findViewById(R.id.ans1_textview);
        ansValues[1] = findViewById(R.id.ans2_textview);
        ansValues[2] = findViewById(R.id.ans3_textview);
        ansValues[3] = findViewById(R.id.ans4_textview);

        ansMoneyNames[0] = findViewById(R.id.ans1_moneyname);
        ansMoneyNames[1] = findViewById(R.id.ans2_moneyname);
        ansMoneyNames[2] = findViewById(R.id.ans3_moneyname);
        ansMoneyNames[3] = findViewById(R.id.ans4_moneyname);
    }

    private void readIntentData() {
        Intent intent = getIntent();
        nameOfActivity = intent.getStringExtra("name_of_activity");
        // The 0 default applies only when the key is absent. `RDCalculationActivity` sends its
        // total invested under this key.
        principal_amount = intent.getDoubleExtra("principal", 0);
        monthly_emi = intent.getDoubleExtra("monthly_EMI", 0);
        total_interest = intent.getDoubleExtra("totalInterest", 0);
        total_amount = intent.getDoubleExtra("totalAmount", 0);
        cgstAmount = intent.getDoubleExtra("cgstAmount", 0);
        sgstAmount = intent.getDoubleExtra("sgstAmount", 0);
        maturity_value = intent.getDoubleExtra("maturity_value",0);
        // The "rate" extra is stored as `estReturns` and is shown as the third row of the FD
        // layout.
        estReturns = intent.getDoubleExtra("rate",0);
        selectedDate = intent.getStringExtra("selectedDate");
        // Null when no symbol was sent; `setText(null)` then shows an empty symbol.
        symbol = intent.getStringExtra("currencySymbol");
    }

    private void populateResult() {
        // Example: a name of "X" gives the title "X " followed by the result string.
        textview_name.setText(nameOfActivity + " " + getString(R.string.result));
        // The converter icon is shown only when the name equals `lumpsum_calculator2`; every other
        // name hides it.
        image_money_convert.setVisibility(
                nameOfActivity.equals(getString(R.string.lumpsum_calculator2)) ? View.VISIBLE : View.GONE);

        // EMI and loan-eligibility results share one four-row layout. A name matching no branch
        // leaves the rows as the layout defines them.
        if (nameOfActivity.equals(getString(R.string.emi_result)) ||
                nameOfActivity.equals(getString(R.string.loan_eligibility))) {

            bindFour(new String[]{
                            getString(R.string.principal_amount),
                            getString(R.string.monthly_emi),
                            getString(R.string.total_interest),
                            getString(R.string.total_amount)
                    },
                    new double[]{
                            principal_amount,
                            monthly_emi,
                            total_interest,
                            total_amount
                    });

        } else if (nameOfActivity.equals(getString(R.string.gst_result))) {
            bindThree(new String[]{
                            getString(R.string.post_gst),
                            getString(R.string.cgst),
                            getString(R.string.sgst)
                    },
                    new double[]{
                            total_amount,
                            cgstAmount,
                            sgstAmount
                    });

        } else if (nameOfActivity.equals(getString(R.string.sip_calculator))) {
            // SIP maps its fields in a different order: `principal_amount` is the total
            // investment, `total_interest` the estimated returns, and `monthly_emi` the SIP
            // amount.
            bindFour(new String[]{
                            getString(R.string.total_investment),
                            getString(R.string.est_returns),
                            getString(R.string.sip_amount),
                            getString(R.string.total_value)
                    },
                    new double[]{
                            principal_amount,
                            total_interest,
                            monthly_emi,
                            total_amount
                    });
        }else if (nameOfActivity.equals(getString(R.string.rd_result))) {
            // RD layout. With the 1000-a-month example from the RD screen, the rows read 12000.00,
            // 809.33 and 12809.33.
            bindThree(new String[]{
                            getString(R.string.total_investment),
                            getString(R.string.est_returns),
                            getString(R.string.maturity_value)
                    },
                    new double[]{
                            principal_amount,
                            total_interest,
                            total_amount
                    });
        } else if (nameOfActivity.equals(getString(R.string.vat_result))) {
            // VAT reuses the "totalInterest" key to carry the VAT amount.
            bindThree(new String[]{
                            getString(R.string.principal_amount),
                            getString(R.string.vat_amount),
                            getString(R.string.gross_amount)
                    },
                    new double[]{
                            principal_amount,
                            total_interest,
                            total_amount
                    });
        }else if (nameOfActivity.equals(getString(R.string.fd_caclcultor))) {
            // FD reads "maturity_value" and "rate" instead of the keys the other layouts use.
            bindThree(new String[]{
                            getString(R.string.principal_amount),
                            getString(R.string.maturity_value),
                            getString(R.string.est_returns)
                    },
                    new double[]{
                            principal_amount,
                            maturity_value,
                            estReturns
                    });
        }
    }

    /**
     * Both arrays must hold at least three entries. The fourth row is blanked so that text from
     * the layout does not show under a three-row result.
     */
    private void bindThree(String[] titles, double[] values) {
        for (int i = 0; i < 3; i++) {
            ansTitles[i].setText(titles[i]);
            ansValues[i].setText(format(values[i]));
            ansMoneyNames[i].setText(symbol);
        }
        clearRow(3);
    }

    /**
     * Both arrays must hold four entries, otherwise indexing throws
     * `ArrayIndexOutOfBoundsException`.
     */
    private void bindFour(String[] titles, double[] values) {
        for (int i = 0; i < 4; i++) {
            ansTitles[i].setText(titles[i]);
            ansValues[i].setText(format(values[i]));
            ansMoneyNames[i].setText(symbol);
        }
    }

    private void clearRow(int index) {
        ansTitles[index].setText("");
        ansValues[index].setText("");
        ansMoneyNames[index].setText("");
    }

    /**
     * Two decimals with no grouping, in the device locale: 1234.5 becomes "1234.50", or "1234,50"
     * where comma is the decimal separator.
     */
    private String format(double value) {
        return String.format(Locale.getDefault(), "%.2f", value);
    }
}
