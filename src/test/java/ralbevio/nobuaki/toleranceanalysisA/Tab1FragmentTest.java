/*
 * Drives the first tab's stack-up calculator through the activity: one test checks the summed size
 * and tolerance and that calculating hides the keyboard, the other that clearing empties the
 * inputs and resets the totals but leaves the toggles as they were set.
 */
package ralbevio.nobuaki.toleranceanalysisA;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ToggleButton;

import org.junit.Test;

public class Tab1FragmentTest extends MainActivityScreen {

    @Test
    public void calcMixesLinearAndRootSumOfSquaresAndHidesKeyboard() {
        type(R.id.size1, "10");
        type(R.id.size2, "20.5");
        type(R.id.size3, "-5");
        // A leading dot still parses, as 0.25; the sizes sum linearly to 10 + 20.5 - 5 + 0.25 =
        // 25.75, shown as 25.750.
        type(R.id.size4, ".25");
        // Rows 1 and 2 stay unchecked and add their tolerances, 0.1 + 0.2; checked rows 3 and 4
        // combine as sqrt(0.3² + 0.4²) = 0.5, so the total is 0.8.
        type(R.id.tolerance1, "0.1");
        type(R.id.tolerance2, "0.2");
        type(R.id.tolerance3, "0.3");
        type(R.id.tolerance4, "0.4");
        ((ToggleButton)activity.findViewById(R.id.toggle3)).setChecked(true);
        ((ToggleButton)activity.findViewById(R.id.toggle4)).setChecked(true);
        EditText focused=activity.findViewById(R.id.size1);
        focused.requestFocus();
        // Robolectric keeps the activity's current focus apart from the window's.
        shadowOf(activity).setCurrentFocus(focused);
        InputMethodManager imm=(InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is shown first so that the last assertion proves the calculate click hides
        // it.
        imm.showSoftInput(focused, 0);

        activity.findViewById(R.id.buttonCalc).performClick();

        assertEquals("25.750", text(R.id.cumu_size));
        assertEquals("0.800", text(R.id.cumu_torelance));
        assertFalse(shadowOf(imm).isSoftInputVisible());
    }

    @Test
    public void clearEmptiesFieldsAndKeepsToggles() {
        type(R.id.size3, "5");
        type(R.id.tolerance6, "0.5");
        ((ToggleButton)activity.findViewById(R.id.toggle6)).setChecked(true);
        activity.findViewById(R.id.buttonCalc).performClick();

        activity.findViewById(R.id.buttonClear).performClick();

        assertEquals("", text(R.id.size3));
        assertEquals("", text(R.id.tolerance6));
        // The totals read 0.0 after clearing, not empty like the inputs.
        assertEquals("0.0", text(R.id.cumu_size));
        assertEquals("0.0", text(R.id.cumu_torelance));
        assertTrue(((ToggleButton)activity.findViewById(R.id.toggle6)).isChecked());
    }
}
