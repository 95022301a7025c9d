/*
 * Robolectric tests that drive each calculator screen the way a user would. They type into fields,
 * tap solve, and read the result screen that follow reaches. For refused input, they check that
 * tap returns null along with a toast or a field error. The currency-picker tests also check that
 * the choice is saved in the CurrencyPrefs preferences and that later screens show its symbol.
 * Expected figures are rounded to two places, and the comments trace how each one arises.
 */
package com.sm.easycashload.emicalculator;

import static com.sm.easycashload.emicalculator.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sm.easycashload.emicalculator.activity.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CalculatorsTest {

    @Test
    public void currencyPickerSavesTheTappedRowAndConfirmsIt() {
        ConvertActivity picker = open(ConvertActivity.class);
        // Confirming with no row picked is refused with a toast and opens nothing.
        assertNull(tap(picker, R.id.selected_money));
        assertEquals("Please select a currency first!", ShadowToast.getTextOfLatestToast());

        RecyclerView list = picker.findViewById(R.id.money_recyclerview);
        // Tapping row 1 does three things: its name goes on the confirm button, its background
        // switches to the selected drawable while row 0 keeps the plain one, and the code INR is
        // stored.
        row(list, 1).performClick();
        assertEquals("Indian Rupee", text(picker, R.id.selected_money));
        assertEquals(R.drawable.language_bg_selected, backgroundOf(row(list, 1)));
        assertEquals(R.drawable.language_bg, backgroundOf(row(list, 0)));
        assertEquals("INR", picker.getSharedPreferences("CurrencyPrefs", Context.MODE_PRIVATE)
                .getString("selected_currency_code", null));

        // The first confirm goes on to MonthlyIncomeActivity and finishes the picker.
        follow(picker, R.id.selected_money, MonthlyIncomeActivity.class);
        assertTrue(picker.isFinishing());

        EMICalculator emi = open(EMICalculator.class);
        // A calculator opened afterwards reads the saved choice and shows the rupee symbol.
        assertEquals("₹", text(emi, R.id.money_name));
    }

    @Test
    public void currencyRule() {
        // no name saved: no symbol, even with a symbol stored
        saveCurrency("Select Currency", "$");
        assertEquals("", text(open(FDCalculationActivity.class), R.id.money_name));
        // Once a real name is stored, its symbol appears, here on a different calculator screen.
        saveCurrency("Euro", "€");
        assertEquals("€", text(open(GSTCalculatorActivity.class), R.id.money_name));

        // the first confirm opened the monthly income screen; a later one just goes back
        ConvertActivity first = open(ConvertActivity.class);
        row(first.findViewById(R.id.money_recyclerview), 4).performClick();
        follow(first, R.id.selected_money, MonthlyIncomeActivity.class);
        ConvertActivity later = open(ConvertActivity.class);
        // the saved row is highlighted again
        assertEquals(R.drawable.selected_tick,
                imageOf(row(later.findViewById(R.id.money_recyclerview), 4).findViewById(R.id.selected_circle)));
        // Picking row 5 and confirming from this later picker opens nothing and finishes the
        // picker. It also saves the pound, which RD then shows.
        row(later.findViewById(R.id.money_recyclerview), 5).performClick();
        assertNull(tap(later, R.id.selected_money));
        assertTrue(later.isFinishing());
        assertEquals("£", text(open(RDCalculationActivity.class), R.id.money_name));
    }

    @Test
    public void monthlyIncomeTicksOneRangeAtATime() {
        saveCurrency("Euro", "€");
        MonthlyIncomeActivity income = open(MonthlyIncomeActivity.class);
        // The income screen wraps the saved symbol in parentheses.
        assertEquals("(€)", text(income, R.id.money_name3));
        int[] rows = {R.id.bellow_7000_lay, R.id.lay_7_10, R.id.lay_10_14, R.id.lay_14_20, R.id.above_20_lay};
        int[] ticks = {R.id.selected_circle, R.id.selected_circle2, R.id.selected_circle3, R.id.selected_circle4,
                R.id.selected_circle5};
        // After the 10–14 range is tapped, the loop checks that only that row gets the tick and
        // the selected background, while the other four keep the unselected ones.
        income.findViewById(R.id.lay_10_14).performClick();
        for (int i = 0; i < rows.length; i++) {
            boolean picked = rows[i] == R.id.lay_10_14;
            assertEquals(picked ? R.drawable.selected_tick : R.drawable.unselect,
                    imageOf((ImageView) income.findViewById(ticks[i])));
            assertEquals(picked ? R.drawable.selected_sum_bg : R.drawable.unselected_sum_bg,
                    backgroundOf(income.findViewById(rows[i])));
        }
        // Next goes to the hub and finishes the income screen.
        follow(income, R.id.next_emi, MainActivity.class);
        assertTrue(income.isFinishing());
    }

    @Test
    public void emi() {
        EMICalculator emi = open(EMICalculator.class);
        type(emi, R.id.type_amount_principal, "100000");
        type(emi, R.id.type_rate_of_interest, "12");
        type(emi, R.id.type_period_months, "12");
        Activity result = follow(emi, R.id.solve, ResultPartActivity.class);
        assertEquals("EMI Result", text(result, R.id.textview_name));
        assertEquals("Monthly EMI", text(result, R.id.ans_two_title));
        // The standard EMI formula with r = 12/12/100 = 0.01 and n = 12 gives 100000 × 0.01 ×
        // 1.01^12 / (1.01^12 − 1) ≈ 8884.88. Twelve payments make 106618.55, of which 6618.55 is
        // interest.
        assertResults(result, "100000.00", "8884.88", "6618.55", "106618.55");
        // at 0% the principal is paid back in equal parts
        type(emi, R.id.type_amount_principal, "1200");
        type(emi, R.id.type_rate_of_interest, "0");
        type(emi, R.id.type_period_months, "12");
        // The formula above would give 0/0 at r = 0, so this case checks the plain split: 1200 /
        // 12 = 100.00 a month, with the total equal to the principal.
        assertResults(follow(emi, R.id.solve, ResultPartActivity.class), "1200.00", "100.00", "0.00", "1200.00");
    }

    @Test
    public void loanEligibility() {
        LoanElogobleActivity loan = open(LoanElogobleActivity.class);
        type(loan, R.id.type_amount_principal, "50000");
        type(loan, R.id.type_rate_of_interest, "10");
        type(loan, R.id.type_period_months, "24");
        // At r = 10/12/100 ≈ 0.008333 over 24 months the payment is ≈ 2307.25. The total 55373.91
        // comes from the unrounded payment × 24; 2307.25 × 24 would give 55374.00.
        assertResults(follow(loan, R.id.solve, ResultPartActivity.class), "50000.00", "2307.25", "5373.91", "55373.91");
        type(loan, R.id.type_rate_of_interest, "0");
        // Only the rate is retyped, so amount and period carry over: 50000 / 24 = 2083.33.
        assertResults(follow(loan, R.id.solve, ResultPartActivity.class), "50000.00", "2083.33", "0.00", "50000.00");
    }

    @Test
    public void gst() {
        GSTCalculatorActivity gst = open(GSTCalculatorActivity.class);
        Spinner rates = gst.findViewById(R.id.gst_percent_spin);
        assertEquals(6, rates.getCount());
        // Position 4 of the six rates is the one that yields 18% here. 1000 × 0.18 = 180 tax gives
        // a 1180.00 total, split into 90.00 CGST and a second 90.00, and the fourth row stays
        // empty.
        rates.setSelection(4);
        type(gst, R.id.type_amount_principal, "1000");
        Activity result = follow(gst, R.id.solve, ResultPartActivity.class);
        assertEquals("CGST", text(result, R.id.ans_two_title));
        assertResults(result, "1180.00", "90.00", "90.00", "");
    }

    @Test
    public void sip() {
        SIPCalculatorActivity sip = open(SIPCalculatorActivity.class);
        type(sip, R.id.type_investment_amount, "1000");
        type(sip, R.id.type_expected_rates, "12");
        type(sip, R.id.type_period, "1");
        sip.findViewById(R.id.years).performClick();
        // A monthly 1000 at i = 0.01 for 12 months gives 1000 × ((1.01^12 − 1)/0.01) × 1.01 ≈
        // 12809.33. That is 809.33 returned on 12000 paid, and the third row echoes the monthly
        // amount.
        assertResults(follow(sip, R.id.solve, ResultPartActivity.class), "12000.00", "809.33", "1000.00", "12809.33");
    }

    @Test
    public void rd() {
        RDCalculationActivity rd = open(RDCalculationActivity.class);
        type(rd, R.id.type_amount_principal, "1000");
        type(rd, R.id.type_rate_of_interest, "12");
        type(rd, R.id.type_period_months, "12");
        // The same deposits and rate as the SIP case give the same 12809.33 maturity, with 809.33
        // as interest.
        assertResults(follow(rd, R.id.solve, ResultPartActivity.class), "12000.00", "809.33", "12809.33", "");
    }

    @Test
    public void vatAddsOrLeavesOutTheTax() {
        VATCalculatorActivity vat = open(VATCalculatorActivity.class);
        type(vat, R.id.type_init_principal, "1000");
        type(vat, R.id.type_vat_rates, "5");
        // Adding 5% to 1000 gives 50.00 tax and a 1050.00 total.
        assertResults(follow(vat, R.id.solve, ResultPartActivity.class), "1000.00", "50.00", "1050.00");
        vat.findViewById(R.id.exclude_vat).performClick();
        // Tapping exclude marks that option with the hover colour.
        assertEquals(vat.getColor(R.color.hover_clr), ((TextView) vat.findViewById(R.id.exclude_vat)).getCurrentTextColor());
        // the typed amount already holds the VAT, which is taken out of it
        type(vat, R.id.type_init_principal, "1050");
        // 1050 / 1.05 gives a 1000.00 base and 50.00 VAT, the same rows as the inclusive case.
        assertResults(follow(vat, R.id.solve, ResultPartActivity.class), "1000.00", "50.00", "1050.00");
    }

    @Test
    public void fd() {
        // Both cases match monthly compounding of the yearly rate: 50000 × (1 + 0.07/12)^12 ≈
        // 53614.50, and 12000 × (1 + 0.006/12)^24 ≈ 12144.83. The third value is maturity minus
        // principal.
        String[][] cases = {{"50000", "7", "12", "50000.00", "53614.50", "3614.50"},
                {"12000", "0.6", "24", "12000.00", "12144.83", "144.83"}};
        for (String[] c : cases) {
            // A fresh screen for each case keeps one case's input from carrying into the next.
            FDCalculationActivity fd = open(FDCalculationActivity.class);
            type(fd, R.id.type_amount_principal, c[0]);
            type(fd, R.id.type_rate_of_interest, c[1]);
            type(fd, R.id.type_period_months, c[2]);
            Activity result = follow(fd, R.id.solve, ResultPartActivity.class);
            assertEquals("Maturity Value", text(result, R.id.ans_two_title));
            assertEquals("Est. Returns", text(result, R.id.ans_three_title));
            assertResults(result, c[3], c[4], c[5]);
        }
    }

    @Test
    public void ppf() {
        PPFCalculatorActivity ppf = open(PPFCalculatorActivity.class);
        // The rate field starts filled with 7.
        assertEquals("7", text(ppf, R.id.type_rate_of_interest));
        type(ppf, R.id.type_amount_principal, "1000");
        type(ppf, R.id.type_period_years, "15");
        pickDate(ppf, 2025, 2, 9);
        // the date row is the start date plus the period
        Activity result = follow(ppf, R.id.solve, PPFResultActivity.class);
        // A yearly 1000 for 15 years at 7% matches 1000 × (1.07^15 − 1)/0.07 ≈ 25129.02, with
        // 15000 paid in. Month 2 from pickDate shows as 03, and 2025 plus 15 gives 2040.
        assertResults(result, "15000.00", "10129.02", "25129.02", "09/03/2040");
    }

    @Test
    public void ppfNeedsFifteenYears() {
        PPFCalculatorActivity ppf = open(PPFCalculatorActivity.class);
        type(ppf, R.id.type_amount_principal, "1000");
        type(ppf, R.id.type_period_years, "14");
        // Fourteen years is refused with an error on the period field rather than a toast.
        assertNull(tap(ppf, R.id.solve));
        assertEquals("Period should be at least 15 years", error(ppf, R.id.type_period_years).toString());
    }

    @Test
    public void scss() {
        SCSSActivity scss = open(SCSSActivity.class);
        type(scss, R.id.type_investment_amount, "100000");
        // The figures fit 8.2% a year for five years: 100000 × 0.082 × 5 = 41000.00 interest,
        // 141000.00 at maturity, and 8200 / 4 = 2050.00 a quarter.
        assertResults(follow(scss, R.id.solve, SCSSResultActivity.class), "100000.00", "41000.00", "141000.00", "2050.00");
    }

    @Test
    public void lumpsum() {
        LimpsumActivity lumpsum = open(LimpsumActivity.class);
        type(lumpsum, R.id.type_investment_amount, "10000");
        type(lumpsum, R.id.type_expected_rates, "10");
        type(lumpsum, R.id.type_period, "2");
        lumpsum.findViewById(R.id.years).performClick();
        pickDate(lumpsum, 2025, 2, 9);
        // With yearly compounding, 10000 × 1.1^2 = 12100.00, a gain of 2100.00, and the end date
        // is two years after 09/03/2025.
        assertResults(follow(lumpsum, R.id.solve, LumpsumResultViewActivity.class), "10000.00", "12100.00", "2100.00", "09/03/2027");
    }

    @Test
    public void sipAndLumpsumReadThePeriodInTheChosenUnit() {
        SIPCalculatorActivity sip = open(SIPCalculatorActivity.class);
        type(sip, R.id.type_investment_amount, "1000");
        type(sip, R.id.type_expected_rates, "12");
        type(sip, R.id.type_period, "12");
        // months is the default
        assertEquals(sip.getColor(R.color.hover_clr), ((TextView) sip.findViewById(R.id.months)).getCurrentTextColor());
        // Twelve months of 1000 is 12000 invested. After switching to years, the same 12 means 144
        // payments, or 144000.
        assertResults(follow(sip, R.id.solve, ResultPartActivity.class), "12000.00");
        sip.findViewById(R.id.years).performClick();
        // The months option drops to the unselected colour once years is chosen.
        assertEquals(sip.getColor(R.color.unselected_period_text_clr),
                ((TextView) sip.findViewById(R.id.months)).getCurrentTextColor());
        assertResults(follow(sip, R.id.solve, ResultPartActivity.class), "144000.00");

        LimpsumActivity lumpsum = open(LimpsumActivity.class);
        type(lumpsum, R.id.type_investment_amount, "10000");
        type(lumpsum, R.id.type_expected_rates, "10");
        type(lumpsum, R.id.type_period, "6");
        // Six months counts as half a year at yearly compounding: 10000 × 1.1^0.5 ≈ 10488.09. This
        // shows months is the default here too.
        assertResults(follow(lumpsum, R.id.solve, LumpsumResultViewActivity.class), "10000.00", "10488.09");
        lumpsum.findViewById(R.id.years).performClick();
        lumpsum.findViewById(R.id.months).performClick();
        // Switching to years and back to months gives the same result as never switching.
        assertResults(follow(lumpsum, R.id.solve, LumpsumResultViewActivity.class), "10000.00", "10488.09");
    }

    @Test
    public void inflation() {
        InflationCalculatorActivity inflation = open(InflationCalculatorActivity.class);
        type(inflation, R.id.type_amount_principal, "50000");
        type(inflation, R.id.type_rate_of_inflation, "6");
        type(inflation, R.id.type_period_years, "12");
        Activity result = follow(inflation, R.id.solve, InflationResultActivity.class);
        assertEquals("Maturity Value", text(result, R.id.ans_two_title));
        assertEquals("Total Interest", text(result, R.id.ans_three_title));
        // 50000 × 1.06^12 ≈ 100609.82. The third row is the rise, 50609.82, shown under the Total
        // Interest title.
        assertResults(result, "50000.00", "100609.82", "50609.82");
    }

    @Test
    public void breakEven() {
        BearkEvenActivity breakEven = open(BearkEvenActivity.class);
        type(breakEven, R.id.type_fixed_month, "10000");
        type(breakEven, R.id.type_avg_selling, "50");
        type(breakEven, R.id.type_var_cost, "30");
        // Break-even units are the fixed cost over the per-unit margin: 10000 / (50 − 30) = 500.
        assertResults(follow(breakEven, R.id.solve, BreakEvenResultActivity.class), "10000.00", "500.00");
    }

    @Test
    public void breakEvenRefusesAPriceNotAboveTheVariableCost() {
        BearkEvenActivity breakEven = open(BearkEvenActivity.class);
        type(breakEven, R.id.type_fixed_month, "10000");
        type(breakEven, R.id.type_avg_selling, "30");
        type(breakEven, R.id.type_var_cost, "30");
        // An equal price and cost would make that margin zero, and the screen refuses it with a
        // toast.
        assertNull(tap(breakEven, R.id.solve));
        assertEquals("Average Selling Price must be greater than Variable Cost per Unit", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cashCounterTotalsAsCountsAreTyped() {
        CashCounterActivity counter = open(CashCounterActivity.class);
        type(counter, R.id.money_500, "3");
        type(counter, R.id.money_20, "4");
        // Each line total is count × note value, and the grand total updates on every edit: 3 ×
        // 500 + 4 × 20 = 1580.
        assertEquals("1500", text(counter, R.id.answer_500));
        assertEquals("80", text(counter, R.id.answer_20));
        assertEquals("1580", text(counter, R.id.total_cash_count));
        type(counter, R.id.money_500, "");
        // Clearing a count shows "00" for its line and drops it from the total.
        assertEquals("00", text(counter, R.id.answer_500));
        assertEquals("80", text(counter, R.id.total_cash_count));
        // ten digits still count; a count too long to read is flagged and left out of the total
        type(counter, R.id.money_500, "1234567890");
        // 1234567890 × 500 = 617283945000 is past the int range, yet the total still comes out
        // exact with the 80 added.
        assertEquals("617283945080", text(counter, R.id.total_cash_count));
        type(counter, R.id.money_500, "12345678901234567890");
        // Twenty digits are more than a long can hold. This count gets a field error, its line
        // resets to "00", and the total falls back to 80.
        assertEquals("Invalid input", error(counter, R.id.money_500).toString());
        assertEquals("00", text(counter, R.id.answer_500));
        assertEquals("80", text(counter, R.id.total_cash_count));
    }

    @Test
    public void discount() {
        DiscountCalculatorActivity discount = open(DiscountCalculatorActivity.class);
        type(discount, R.id.type_amount_initial, "1000");
        type(discount, R.id.type_discount_rates, "10");
        // 10% of 1000 is 100.00 off, leaving 900.00.
        assertResults(follow(discount, R.id.solve, DiscountResultAcivity.class), "1000.00", "100.00", "900.00");
    }

    @Test
    public void grossProfit() {
        GrossProfitActivity profit = open(GrossProfitActivity.class);
        type(profit, R.id.type_cost_price, "600");
        type(profit, R.id.type_sale_price, "1000");
        // Profit is 1000 − 600 = 400.00, and 400 / 1000 = 40.00%, a margin taken on the sale
        // price.
        assertResults(follow(profit, R.id.solve, GrossProfitResultActivity.class), "600.00", "1000.00", "400.00", "40.00");
    }

    @Test
    public void margin() {
        MarginActivity margin = open(MarginActivity.class);
        type(margin, R.id.type_cost_price, "600");
        type(margin, R.id.type_margin_rate, "25");
        // A 25% margin on the selling price gives 600 / (1 − 0.25) = 800.00 and a 200.00 profit.
        assertResults(follow(margin, R.id.solve, MarginResultActivity.class), "600.00", "800.00", "200.00", "25.00");
    }

    @Test
    public void markup() {
        MarkupCalculatorActivity markup = open(MarkupCalculatorActivity.class);
        type(markup, R.id.type_cost_price, "600");
        type(markup, R.id.type_markup_rate, "25");
        // A 25% markup is taken on cost instead: 600 × 1.25 = 750.00, a 150.00 profit.
        assertResults(follow(markup, R.id.solve, MarkupResultActivity.class), "600.00", "750.00", "150.00", "25.00");
    }

    @Test
    public void price() {
        PriceCalaculatorActivity price = open(PriceCalaculatorActivity.class);
        type(price, R.id.type_cost_price, "600");
        type(price, R.id.type_gross_margin, "40");
        // For a 40% gross margin the price is 600 / (1 − 0.40) = 1000.00. The rows list the 400.00
        // profit and the 40.00 margin before the price and the cost.
        assertResults(follow(price, R.id.solve, PriceResultActivity.class), "400.00", "40.00", "1000.00", "600.00");
    }

    @Test
    public void salesTax() {
        SalesCalculatorActivity sales = open(SalesCalculatorActivity.class);
        type(sales, R.id.type_net_price, "200");
        type(sales, R.id.type_sales_rates, "8");
        // 8% of 200 is 16.00 tax, 216.00 in all, and the second row echoes the rate.
        assertResults(follow(sales, R.id.solve, SalesResultActivity.class), "200.00", "8.00", "16.00", "216.00");
    }

    @Test
    public void unitPrice() {
        UnitPriceActivity unit = open(UnitPriceActivity.class);
        type(unit, R.id.type_total_price, "100");
        type(unit, R.id.type_units, "8");
        // 100 / 8 = 12.50 per unit, and the units row prints without decimals.
        assertResults(follow(unit, R.id.solve, UnitPriceResultActivity.class), "100.00", "12.50", "8");
    }

    @Test
    public void unitPriceRefusesZeroUnits() {
        UnitPriceActivity unit = open(UnitPriceActivity.class);
        type(unit, R.id.type_total_price, "100");
        type(unit, R.id.type_units, "0");
        assertNull(tap(unit, R.id.solve));
        // Zero units is refused with a toast.
        assertEquals("Units must be > 0", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void unreadableNumbersOrAZeroPeriodAreRefused() {
        int[] loanFields = {R.id.type_amount_principal, R.id.type_rate_of_interest, R.id.type_period_months};
        // Each row pairs a screen with the fields it reads. The EMI and loan rows share one array,
        // so the identity check below picks out just those two.
        Object[][] screens = {
                {BearkEvenActivity.class, new int[]{R.id.type_fixed_month, R.id.type_avg_selling, R.id.type_var_cost}},
                {EMICalculator.class, loanFields}, {LoanElogobleActivity.class, loanFields},
                {GrossProfitActivity.class, new int[]{R.id.type_cost_price, R.id.type_sale_price}},
                {InflationCalculatorActivity.class,
                        new int[]{R.id.type_amount_principal, R.id.type_rate_of_inflation, R.id.type_period_years}},
                {PriceCalaculatorActivity.class, new int[]{R.id.type_cost_price, R.id.type_gross_margin}},
        };
        for (Object[] screen : screens) {
            @SuppressWarnings("unchecked")
            Activity calculator = open((Class<? extends Activity>) screen[0]);
            for (int field : (int[]) screen[1]) {
                // A lone dot is not empty, so these screens answer with the number-format toast
                // rather than the fill-all-fields one.
                type(calculator, field, ".");
            }
            assertNull(tap(calculator, R.id.solve));
            assertEquals("Invalid number format", ShadowToast.getTextOfLatestToast());
            // The two loan screens also refuse a zero period, with their own toast.
            if (screen[1] == loanFields) {
                type(calculator, R.id.type_amount_principal, "1000");
                type(calculator, R.id.type_rate_of_interest, "12");
                type(calculator, R.id.type_period_months, "0");
                assertNull(tap(calculator, R.id.solve));
                assertEquals("Period must be > 0", ShadowToast.getTextOfLatestToast());
            }
        }
        GSTCalculatorActivity gst = open(GSTCalculatorActivity.class);
        type(gst, R.id.type_amount_principal, ".");
        assertNull(tap(gst, R.id.solve));
        // GST reports the same bad input as an error on its amount field, not as a toast.
        assertEquals("Invalid input", error(gst, R.id.type_amount_principal).toString());
    }

    @Test
    public void emptyOrInvalidInputOpensNoResult() {
        // toast screens
        Object[][] toasts = {
                {EMICalculator.class, "Please fill all fields"}, {LoanElogobleActivity.class, "Please fill all fields"},
                {FDCalculationActivity.class, "Please fill in all fields"},
                {SCSSActivity.class, "Please enter a valid investment amount"},
                {InflationCalculatorActivity.class, "Please fill in all fields"},
                {BearkEvenActivity.class, "Please fill in all fields"},
                {DiscountCalculatorActivity.class, "Please enter both amount and discount rate"},
                {GrossProfitActivity.class, "Please fill in all fields"},
                {MarginActivity.class, "Please enter both cost price and margin rate"},
                {MarkupCalculatorActivity.class, "Please fill in all fields"},
                {PriceCalaculatorActivity.class, "Please enter both cost price and gross margin"},
                {SalesCalculatorActivity.class, "Please enter both net price and sales‑tax rate"},
                {UnitPriceActivity.class, "Please enter both total price and units"},
        };
        for (Object[] screen : toasts) {
            @SuppressWarnings("unchecked")
            Activity calculator = open((Class<? extends Activity>) screen[0]);
            assertNull(tap(calculator, R.id.solve));
            // Messages are matched character for character, so the differing wordings and the
            // hyphen in the sales-tax text must stay exactly as they are.
            assertEquals(screen[1], ShadowToast.getTextOfLatestToast());
        }
        // field-error screens
        GSTCalculatorActivity gst = open(GSTCalculatorActivity.class);
        assertNull(tap(gst, R.id.solve));
        assertEquals("Enter Principal Amount", error(gst, R.id.type_amount_principal).toString());
        RDCalculationActivity rd = open(RDCalculationActivity.class);
        type(rd, R.id.type_amount_principal, "1000");
        assertNull(tap(rd, R.id.solve));
        // Only the principal is typed; the test requires some error on the empty rate field but
        // not its wording.
        assertNotEquals(null, error(rd, R.id.type_rate_of_interest));
        VATCalculatorActivity vat = open(VATCalculatorActivity.class);
        type(vat, R.id.type_init_principal, "1000");
        type(vat, R.id.type_vat_rates, "abc");
        assertNull(tap(vat, R.id.solve));
        assertEquals("Invalid input", error(vat, R.id.type_vat_rates).toString());
        SIPCalculatorActivity sip = open(SIPCalculatorActivity.class);
        type(sip, R.id.type_investment_amount, "1000");
        type(sip, R.id.type_expected_rates, "12");
        type(sip, R.id.type_period, "1.5");
        assertNull(tap(sip, R.id.solve));
        // A fractional period is refused, so SIP accepts whole numbers only.
        assertEquals("Invalid input", error(sip, R.id.type_period).toString());
        // zero amounts return silently
        FDCalculationActivity fd = open(FDCalculationActivity.class);
        type(fd, R.id.type_amount_principal, "0");
        type(fd, R.id.type_rate_of_interest, "1");
        type(fd, R.id.type_period_months, "12");
        // A zero amount opens no result, and the test checks no message for it.
        assertNull(tap(fd, R.id.solve));
    }
}
