// Stands in for the YouTube Android Player API's YouTubeBaseActivity: a plain Activity host.
package com.google.android.youtube.player;

import android.app.Activity;

public class YouTubeBaseActivity extends Activity {
}
