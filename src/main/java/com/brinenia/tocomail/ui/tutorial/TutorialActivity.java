/*
 * Shows a paged tutorial whose page layouts come from a table row chosen by the TutorialType
 * passed in the launching Intent. show() starts the activity for a result. onCreate wraps each
 * layout in a TutorialPageFragment through TutorialPagerAdapter and adds one indicator dot per
 * page except the last. It then wires the pager, a fling detector and the button so that each of
 * them can end in onClose. onClose records in PermanentPreferences that the tutorial was shown,
 * returns RESULT_OK and finishes, while updateButtons keeps the dots and button label in step with
 * the selected page.
 */
package com.brinenia.tocomail.ui.tutorial;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.brinenia.core.android.debugtools.AndroidInfo;
import com.brinenia.tocoboxcommon.utils.DinamicDimensions;
import com.brinenia.tocoboxcommon.utils.FontManager;
import com.brinenia.tocomail.PermanentPreferences;
import com.brinenia.tocomail.R;
import com.brinenia.tocomail.ui.BrineniaActivity;

import javax.inject.Inject;

public class TutorialActivity extends BrineniaActivity {

    /**
     * Request code given to startActivityForResult in show(), so the launching activity can
     * recognise the RESULT_OK that onClose sets.
     */
    public static final int REQUEST_ID = 2106;

    private static String TUTORIAL_TYPE = "tutorial_type";

    /**
     * Button label per page index, indexed directly by updateButtons with the page position, so it
     * needs an entry for every page the adapter has; with the four FIRST_START layouts, pages 0
     * and 1 read skip and pages 2 and 3 read start.
     */
    private int[] mGetStartedText = {
            R.string.skip,
            R.string.skip,
            R.string.start,
            R.string.start
    };
    private TutorialPagerAdapter mTutorialPagerAdapter;

    private ViewPager mViewPager;
    private GestureDetector mGestureDetector;
    private LinearLayout mDotsLayout;
    private ImageView[] mDots;
    private TextView mGetStarted;
    @Inject
    PermanentPreferences permanentPreferences;

    public static void show(Activity activity, TutorialType type) {
        Intent mainIntent = new Intent(activity, TutorialActivity.class);
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The type travels as its enum name and is read back with TutorialType.valueOf in
        // onCreate, which throws if the extra is missing or names no constant.
        mainIntent.putExtra(TUTORIAL_TYPE, type.name());

        activity.startActivityForResult(mainIntent, REQUEST_ID);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tutorial);
        FontManager.fontToAllTextView(findViewById(R.id.rootview));

        TutorialType tutorialType = TutorialType.valueOf(getIntent().getStringExtra(TUTORIAL_TYPE));

        mTutorialPagerAdapter = new TutorialPagerAdapter(getSupportFragmentManager(), tutorialType);


        mDotsLayout = findViewById(R.id.dots_layout);
        // One dot fewer than the page count, because selecting the last page closes the activity
        // instead of being shown; four layouts give three dots, and mDots[0] below needs at least
        // two pages.
        mDots = new ImageView[mTutorialPagerAdapter.getCount() - 1];
        for (int i = 0; i < mDots.length; i++) {
            mDots[i] = new ImageView(this);
            mDots[i].setImageResource(R.drawable.round_unselected);
            mDotsLayout.addView(mDots[i]);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Margin of 5 times the density reported by AndroidInfo, truncated to int; a density
            // of 2.0 gives 10 px on every side.
            int px = (int) (5 * new AndroidInfo(this).getDensity());
            params.setMargins(px, px, px, px);
            mDots[i].setLayoutParams(params);
        }
        mDots[0].setImageResource(R.drawable.round_selected);

        mViewPager = findViewById(R.id.help_pager);
        mViewPager.setOffscreenPageLimit(1);
        mViewPager.setAdapter(mTutorialPagerAdapter);
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // nothing
            }

            @Override
            public void onPageSelected(int position) {
                // Landing on the last page closes the tutorial, so that page acts as a
                // swipe-to-finish target; updateButtons still runs for it afterwards, where no dot
                // matches and mGetStartedText must still have an entry.
                if (mViewPager.getCurrentItem() == mTutorialPagerAdapter.getCount() - 1) {
                    onClose(null);
                }
                updateButtons(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The detector is created only after this listener is set, hence the null check; since
        // onFling returns false, the touch is not consumed here and the pager still scrolls.
        mViewPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return mGestureDetector != null && mGestureDetector.onTouchEvent(event);
            }
        });

        mGestureDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (e1 != null && e2 != null) {
                    int deltaX = (int) (e2.getX() - e1.getX());
                    // On the second-to-last page, a leftward fling longer than a fifth of the
                    // display's minimum width closes at once; with a minimum width of 1080 that
                    // means deltaX below -216.
                    if (mViewPager.getCurrentItem() == mTutorialPagerAdapter.getCount() - 2) {
                        if (deltaX < -DinamicDimensions.getDisplayMinWidth() / 5) {
                            onClose(null);
                        }
                    }

                }
                return false;
            }
        });

        mGetStarted = findViewById(R.id.get_started);
        mGetStarted.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClose(v);
            }
        });
        // Sets the dots and label for the initial page, since no page selection has been reported
        // yet at this point.
        updateButtons(0);
    }

    private void updateButtons(int position) {
        for (int i = 0; i < mDots.length; i++) {
            if (i == position) {
                mDots[i].setImageResource(R.drawable.round_selected);
            } else {
                mDots[i].setImageResource(R.drawable.round_unselected);
            }
        }
        mGetStarted.setText(mGetStartedText[position]);
    }

    /**
     * The pager and fling paths pass null for v. The preference is stored before finishing, so the
     * tutorial counts as shown however it was closed.
     */
    public void onClose(View v) {
        permanentPreferences.setTutorialWasShown();
        setResult(RESULT_OK);
        finish();
    }
    /**
     * Each constant's ordinal selects a row of TutorialPagerAdapter.TUTORIALS, so constants and
     * rows must stay in the same order.
     */
    public enum TutorialType {
        FIRST_START
    }

    // ///////////////////////////////////////////////////////////////////////////
    // Tutorial fragment
    public static class TutorialPageFragment extends Fragment {

        private static final String LAYOUT = "layout";

        private View rootView;
        private int mLayout;

        /**
         * The layout id is kept in the arguments Bundle rather than a field, so a fragment the
         * framework recreates from its arguments inflates the same page.
         */
        public static TutorialPageFragment newInstance(int layoutId) {
            TutorialPageFragment page = new TutorialPageFragment();

            Bundle arguments = new Bundle();
            arguments.putInt(LAYOUT, layoutId);
            page.setArguments(arguments);
            return page;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // getArguments is only filled when the fragment was built through newInstance.
            mLayout = getArguments().getInt(LAYOUT);
            rootView = inflater.inflate(mLayout, container, false);
            FontManager.fontToAllTextView(rootView);

            return rootView;
        }
    }

    // //////////////////////////////////////////////////////////////////////////
    // tutorial view pager adapter

    public static class TutorialPagerAdapter extends FragmentPagerAdapter {

        private TutorialType mTutorialType;
        /**
         * One row of page layouts per TutorialType ordinal; the last layout in a row is the page
         * whose selection closes the activity.
         */
        private int[][] TUTORIALS = {
                {
                        R.layout.tutorial_1_1,
                        R.layout.tutorial_1_2,
                        R.layout.tutorial_1_3,
                        R.layout.tutorial_0
                },
        };

        /**
         * Constructor
         *
         * @param fm fragment manager
         */
        public TutorialPagerAdapter(FragmentManager fm, TutorialType tutorialType) {
            super(fm);
            mTutorialType = tutorialType;
        }

        @Override
        public Fragment getItem(int position) {
            // Every call builds a new fragment for the layout at position in the selected row.
            return TutorialPageFragment.newInstance(TUTORIALS[mTutorialType.ordinal()][position]);
        }

        @Override
        public int getCount() {
            return TUTORIALS[mTutorialType.ordinal()].length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Pages have no titles.
            return null;
        }
    }
}
