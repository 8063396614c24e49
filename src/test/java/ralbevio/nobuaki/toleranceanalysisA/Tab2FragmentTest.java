/*
 * Drives the second tab's probability calculator: sigma level 3 is chosen and the defined size,
 * tolerance and test size are filled before each test. The tests check the upper and lower tail
 * results, the alert on zero tolerance, and what clearing resets.
 */
package ralbevio.nobuaki.toleranceanalysisA;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.Spinner;
import android.widget.ToggleButton;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class Tab2FragmentTest extends MainActivityScreen {

    @Before
    public void fillFields() {
        ((Spinner)activity.findViewById(R.id.spinner_sigma)).setSelection(2);
        // The spinner entry at position 2 is sigma level 3, as the last test reads back.
        type(R.id.defined_size, "10");
        type(R.id.defined_tolerance, "0.3");
        type(R.id.test_size, "10.3");
    }

    @Test
    public void calcGivesChanceAboveTestSizeAtChosenSigma() {
        // Tolerance 0.3 at 3 sigma gives a sigma of 0.1, so -9.7 lies (-9.7 - (-10)) / 0.1 = 3
        // sigma above the defined size. The chance above it is about 0.001349898, times 100 as a
        // percent, times a million in ppm, and about one in 1/0.001349898 ≈ 740.8.
        type(R.id.defined_size, "-10");
        type(R.id.test_size, "-9.7");
        activity.findViewById(R.id.buttonCalcP).performClick();

        assertEquals("0.001349898", text(R.id.probability));
        assertEquals("0.134989803", text(R.id.probability_percent));
        assertEquals("1349.898031630", text(R.id.probability_ppm));
        assertEquals("740.8", text(R.id.probability_one));
    }

    @Test
    public void checkedToggleGivesChanceUpToTestSize() {
        ((ToggleButton)activity.findViewById(R.id.toggle_big_small)).setChecked(true);

        activity.findViewById(R.id.buttonCalcP).performClick();

        // The checked toggle switches to the chance up to the test size, 1 - 0.001349898; its
        // one-in figure, 1/0.99865 ≈ 1.001, shows as 1.
        assertEquals("0.998650102", text(R.id.probability));
        assertEquals("1", text(R.id.probability_one));
    }

    @Test
    public void zeroToleranceShowsAlertAndKeepsResults() {
        // A first calculation with the filled values shows 0.001349898, which must still show
        // after the rejected zero-tolerance run.
        activity.findViewById(R.id.buttonCalcP).performClick();
        type(R.id.defined_tolerance, "0");

        activity.findViewById(R.id.buttonCalcP).performClick();

        AlertDialog alert=ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(alert.isShowing());
        assertEquals(activity.getString(R.string.error_zero_tole), shadowOf(alert).getTitle().toString());
        assertEquals("0.001349898", text(R.id.probability));
    }

    @Test
    public void clearEmptiesFieldsAndKeepsToggleAndSigma() {
        ((ToggleButton)activity.findViewById(R.id.toggle_big_small)).setChecked(true);
        activity.findViewById(R.id.buttonCalcP).performClick();

        activity.findViewById(R.id.buttonClearP).performClick();

        assertEquals("", text(R.id.defined_size));
        assertEquals("", text(R.id.defined_tolerance));
        assertEquals("", text(R.id.test_size));
        // The outputs reset to 0.0 while the toggle and sigma choice stay as they were.
        assertEquals("0.0", text(R.id.probability));
        assertEquals("0.0", text(R.id.probability_percent));
        assertEquals("0.0", text(R.id.probability_ppm));
        assertEquals("0.0", text(R.id.probability_one));
        assertTrue(((ToggleButton)activity.findViewById(R.id.toggle_big_small)).isChecked());
        assertEquals("3", ((Spinner)activity.findViewById(R.id.spinner_sigma)).getSelectedItem());
    }
}
