/*
 * Checks the launcher screen as a whole: the pager offers exactly two tabs with the expected
 * titles, every input, output, button and link of both tabs can be found right after start, the
 * pager can move to the second tab, and each of the four store links starts a view intent.
 */
package ralbevio.nobuaki.toleranceanalysisA;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;

import org.junit.Test;

public class MainActivityTest extends MainActivityScreen {

    @Test
    public void startsWithBothTabsAndSwitches() {
        ViewPager pager=activity.findViewById(R.id.pager);

        assertEquals(2, pager.getAdapter().getCount());
        assertEquals("Stack-up", pager.getAdapter().getPageTitle(0));
        assertEquals("Probability", pager.getAdapter().getPageTitle(1));

        // Ids from both tabs are looked up at once, which works because a ViewPager also builds
        // the page next to the current one.
        int[] ids={R.id.size1, R.id.size6, R.id.tolerance1, R.id.tolerance6, R.id.toggle1, R.id.toggle6,
                R.id.cumu_size, R.id.cumu_torelance, R.id.buttonCalc, R.id.buttonClear,
                R.id.textLinkToPro1, R.id.textLinkToGP1,
                R.id.defined_size, R.id.defined_tolerance, R.id.test_size, R.id.probability,
                R.id.probability_percent, R.id.probability_ppm, R.id.probability_one,
                R.id.toggle_big_small, R.id.spinner_sigma, R.id.buttonCalcP, R.id.buttonClearP,
                R.id.textLinkToPro2, R.id.textLinkToGP2};
        for(int id : ids) {
            // The resource entry name is the failure message, so a failing run names the missing
            // view.
            assertNotNull(activity.getResources().getResourceEntryName(id), activity.findViewById(id));
        }

        pager.setCurrentItem(1);
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void linksOnBothTabsOpenTheirStoreAddresses() {
        String store="https://play.google.com/store/apps/details?id=com.example.";
        int[] links={R.id.textLinkToPro1, R.id.textLinkToGP1, R.id.textLinkToPro2, R.id.textLinkToGP2};
        // Runs parallel to links: each Pro link leads to the toleranceanalysis3 listing and each
        // GP link to the toleranceanalysisA listing.
        String[] apps={"toleranceanalysis3", "toleranceanalysisA", "toleranceanalysis3", "toleranceanalysisA"};
        for(int i=0; i<links.length; i++) {
            activity.findViewById(links[i]).performClick();
            // Each call takes the next started intent, so each pass reads the intent from its own
            // click.
            Intent intent=shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals(store + apps[i], intent.getDataString());
        }
    }
}
