/*
 * Sets up the app's only screen as a swipeable pager of two tabs, a Tab1Fragment first and a
 * Tab2Fragment second, each titled from string resources. All the wiring happens once in onCreate,
 * after the layout that holds the pager is inflated.
 */
package ralbevio.nobuaki.toleranceanalysisA;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

/**
 * The launcher: shows Tab1Fragment and Tab2Fragment as two titled tabs of a ViewPager.
 */
public class MainActivity extends FragmentActivity {
    private static final String TAG="MainActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        ViewPager pager=findViewById(R.id.pager);
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Position 0 gives the first tab; every other position, which with a count of 2
                // can only be 1, gives the second.
                return position==0 ? new Tab1Fragment() : new Tab2Fragment();
            }

            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return getString(position==0 ? R.string.tab1_title : R.string.tab2_title);
            }
        });
    }
}
