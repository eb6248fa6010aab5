/*
 * One onboarding page whose image, heading and description are chosen by a page number passed to
 * newInstance. The number is stored in the fragment arguments, read back in onCreate and applied
 * in initView, which onCreateView calls after inflating the layout. Of pages 1 to 4, only page 4
 * makes the Continue button visible. That button opens LoginOptionActivity and finishes the
 * hosting activity.
 */
package com.calriro.timesrecipes.splash;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.calriro.timesrecipes.R;
import com.calriro.timesrecipes.common.BaseFragment;

public class TutorialFragment extends BaseFragment {
  private static final String ARG_PARAM1 = "param1";
  private static final String ARG_PARAM2 = "param2";
  private int mParam1;
  private View mView;
  private Button btnContinue;
  private ImageView ivTutorialImage;
  private TextView tvTutorialHeading, tvTutorialDesc;

  public TutorialFragment() {
  }

  /**
   * Only param1 is written into the arguments.
   */
  public static TutorialFragment newInstance(int param1, String param2) {
    TutorialFragment fragment = new TutorialFragment();
    Bundle args = new Bundle();
    args.putInt(ARG_PARAM1, param1);

    // Stored as arguments rather than a field so the value survives when the system recreates the
    // fragment through its no-argument constructor.
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getArguments() != null) {
      // Without arguments mParam1 stays 0, which matches no case in initView.
      mParam1 = getArguments().getInt(ARG_PARAM1);
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    // Inflate the layout for this fragment
    mView = inflater.inflate(R.layout.fragment_tutorial, container, false);
    initView(mView);
    return mView;
  }


  @Override
  protected void initView(View view) {
    btnContinue = view.findViewById(R.id.btnContinue);
    ivTutorialImage = view.findViewById(R.id.ivTutorialImage);
    tvTutorialHeading = view.findViewById(R.id.tvTutorialHeading);
    tvTutorialDesc = view.findViewById(R.id.tvTutorialDesc);
    // Values other than 1 to 4 match no branch, leaving the inflated layout's own image, texts and
    // button visibility.
    switch (mParam1) {
      case 1:
        ivTutorialImage.setImageResource(R.drawable.tutorial_explore);
        tvTutorialHeading.setText(R.string.explore);
        tvTutorialDesc.setText(R.string.tutorial_explore);
        // INVISIBLE rather than GONE, so the button still takes up its space and every page keeps
        // the same layout shape.
        btnContinue.setVisibility(View.INVISIBLE);
        break;
      case 2:
        ivTutorialImage.setImageResource(R.drawable.tutorial_personalize);
        tvTutorialHeading.setText(R.string.personalize);
        tvTutorialDesc.setText(R.string.tutorial_personalize);
        btnContinue.setVisibility(View.INVISIBLE);
        break;
      case 3:
        ivTutorialImage.setImageResource(R.drawable.tutorial_cook);
        tvTutorialHeading.setText(R.string.cook);
        tvTutorialDesc.setText(R.string.tutorial_cook);
        btnContinue.setVisibility(View.INVISIBLE);
        break;
      case 4:
        ivTutorialImage.setImageResource(R.drawable.tutorial_share);
        tvTutorialHeading.setText(R.string.share);
        tvTutorialDesc.setText(R.string.tutorial_share);
        btnContinue.setVisibility(View.VISIBLE);
        break;
    }
    // The listener is set on every page, but only page 4 makes the button visible to tap.
    btnContinue.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        startActivity(new Intent(getActivity(), LoginOptionActivity.class));
        // The host here is TutorialActivity; finishing it keeps the tutorial off the back stack.
        getActivity().finish();
      }
    });
  }


  @Override
  public void onDetach() {
    super.onDetach();
  }
}
