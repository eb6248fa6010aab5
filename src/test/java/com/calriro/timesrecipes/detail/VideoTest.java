/*
 * Opens the video screen from a deep link and checks the title, player, like and comment counts,
 * and the more-videos and latest-videos lists. It then taps a related video and waits until
 * ExoPlayer has read the new stream's length.
 */
package com.calriro.timesrecipes.detail;

import static com.calriro.timesrecipes.AppTestSupport.clickText;
import static com.calriro.timesrecipes.AppTestSupport.findText;
import static com.calriro.timesrecipes.AppTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calriro.timesrecipes.AppTestSupport;
import com.calriro.timesrecipes.R;
import com.calriro.timesrecipes.exoplayer.SimpleVideoPlayer;
import com.calriro.timesrecipes.home.food.VideoActivity;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.SimpleExoPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class VideoTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.resetAppState();
    }

    @Test
    public void linkedVideoPlaysThroughItsPlayerAndListsMoreVideosThatOpenInTurn() throws Exception {
        // The activity is built straight from the link intent, without going through home first.
        ActivityController<VideoActivity> screen = Robolectric.buildActivity(VideoActivity.class, AppTestSupport.openLink("/Tf/vs53300001")).setup();
        VideoActivity video = screen.get();
        TextView title = video.findViewById(R.id.recipeName);
        idleUntil(() -> "Making Soft Rotis".contentEquals(title.getText()), 10000);
        View player = video.findViewById(R.id.containerVideoPlayers);
        // The player container shows text matching the video being played once it is set up.
        idleUntil(() -> findText(player, "rotis-101") != null, 10000);
        idleUntil(() -> "Like (15)".contentEquals(((TextView) video.findViewById(R.id.tv_like)).getText()), 10000);
        idleUntil(() -> "Comments (1)".contentEquals(((TextView) video.findViewById(R.id.tv_comments)).getText()), 10000);

        RecyclerView more = video.findViewById(R.id.rv_more_videos);
        assertEquals(3, more.getAdapter().getItemCount());
        // Each poll moves the main looper clock forward by 20 ms instead of only draining queued
        // work, so delayed binds in the more-videos list get to run.
        idleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return findText(more, "Knife Skills 101") != null;
        }, 10000);
        assertEquals(3, ((RecyclerView) video.findViewById(R.id.rv_latest_videos)).getAdapter().getItemCount());

        clickText(more, "Knife Skills 101");
        idleUntil(() -> "Knife Skills 101".contentEquals(title.getText()), 10000);
        // its stream is an HLS playlist: the player reads it and knows the video's length (06:32)
        SimpleExoPlayer exo = ((SimpleVideoPlayer) player.findViewById(R.id.videoPlayer)).getSimpleExoPlayer();
        // The duration stays C.TIME_UNSET until the stream has been read. The loop also stops on a
        // player error, so a failed load ends the wait early and the assert below fails instead of
        // timing out.
        idleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return exo.getDuration() != C.TIME_UNSET || exo.getPlayerError() != null;
        }, 10000);
        // 392000 ms is 392 s, that is 6 min 32 s.
        assertEquals(392000, exo.getDuration());
        // leaving the screen releases its player, which would otherwise keep loading into later tests
        screen.destroy();
    }
}
