/*
 * Shows four onboarding pages in a swipeable pager with a linked page indicator, each page a
 * TutorialFragment built with page numbers 1 to 4. The Skip text and the last page's Continue
 * button both open LoginOptionActivity and finish this screen, so Back does not return to the
 * tutorial.
 */
package com.calriro.timesrecipes.splash;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.calriro.timesrecipes.R;
import com.calriro.timesrecipes.common.BaseActivity;
import com.calriro.timesrecipes.common.NoPageTransformer;
import com.calriro.timesrecipes.common.ViewPagerIndicator;
import com.calriro.timesrecipes.home.PagerAdapter;

public class TutorialActivity extends BaseActivity {

  private ViewPager vpTutorial;
  private TextView tvSkip;
  private ViewPagerIndicator vpIndicatorTutorial;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_tutorial);
    // Called here, after setContentView, because initView looks up views that exist only once the
    // layout is set.
    initView();
  }

  @Override
  protected void initView() {
    vpTutorial = findViewById(R.id.vpTutorial);
    tvSkip = findViewById(R.id.tvSkip);
    vpIndicatorTutorial = findViewById(R.id.vpIndicatorTutorial);

    PagerAdapter pagerAdapter = new PagerAdapter(getSupportFragmentManager());
    // The number is the page index that the fragment switches on to pick its image and texts; no
    // page titles are given.
    pagerAdapter.addFragment(TutorialFragment.newInstance(1, null), null);
    pagerAdapter.addFragment(TutorialFragment.newInstance(2, null), null);
    pagerAdapter.addFragment(TutorialFragment.newInstance(3, null), null);
    pagerAdapter.addFragment(TutorialFragment.newInstance(4, null), null);

    vpTutorial.setAdapter(pagerAdapter);
    vpTutorial.setPageTransformer(false, new NoPageTransformer());
    vpIndicatorTutorial.setPager(vpTutorial);
    tvSkip.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        startActivity(new Intent(TutorialActivity.this, LoginOptionActivity.class));
        // Finishing keeps the tutorial off the back stack.
        finish();
      }
    });

  }
}
