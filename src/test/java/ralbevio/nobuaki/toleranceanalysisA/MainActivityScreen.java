/*
 * Base for the screen tests: before each test it builds a fully started MainActivity, and gives
 * subclasses helpers that set an EditText's text and read any TextView's text by view id.
 */
package ralbevio.nobuaki.toleranceanalysisA;

import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts MainActivity as the launcher would, and types into and reads its views.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class MainActivityScreen {
    protected MainActivity activity;

    @Before
    public void startActivity() {
        // setupActivity runs the activity through creation, start and resume, so the pager's
        // fragments have their views before any test looks them up.
        activity=Robolectric.setupActivity(MainActivity.class);
    }

    protected void type(int id, String text) {
        ((EditText)activity.findViewById(id)).setText(text);
    }

    protected String text(int id) {
        return ((TextView)activity.findViewById(id)).getText().toString();
    }
}
