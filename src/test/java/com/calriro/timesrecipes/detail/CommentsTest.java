/*
 * Opens a recipe's detail from Home, signs in, and drives the comment screen that the detail
 * starts. One test posts a rated comment and expects the detail's comment and rating counts to
 * rise after a pause and resume. The other replies to a comment, reorders the list to newest
 * first, and flags a comment, then reads the report the backend stored in Details.reports. The
 * open helper takes the started comment intent and waits for the list to load.
 */
package com.calriro.timesrecipes.detail;

import static com.calriro.timesrecipes.AppTestSupport.findText;
import static com.calriro.timesrecipes.AppTestSupport.idleUntil;
import static com.calriro.timesrecipes.AppTestSupport.page;
import static com.calriro.timesrecipes.AppTestSupport.row;
import static com.calriro.timesrecipes.AppTestSupport.text;
import static com.calriro.timesrecipes.detail.RecipeDetailTest.openFromHome;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calriro.timesrecipes.AppTestSupport;
import com.calriro.timesrecipes.R;
import com.calriro.timesrecipes.activity.PerpetualActivity;
import com.calriro.timesrecipes.comments.CommentActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Map;

import backend.Details;

@RunWith(RobolectricTestRunner.class)
public class CommentsTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.resetAppState();
    }

    @Test
    public void ratedCommentFromTheRecipeIsListedAndTheRecipeCountsRise() throws Exception {
        // This recipe starts with one comment, so the post below must raise the counts from 1 to
        // 2.
        ActivityController<PerpetualActivity> screen = openFromHome("Paneer Tikka");
        View page = page(screen.get());
        TextView count = page.findViewById(R.id.tv_comments_count);
        // The count view shows only once the detail has loaded, so its text is read after that.
        idleUntil(() -> count.isShown(), 10000);
        assertEquals("1 Comment", count.getText().toString());
        // Sign-in happens after the count check and before tapping add, so the comment screen
        // opens signed in.
        AppTestSupport.signIn(screen);

        page.findViewById(R.id.tv_add_comment).performClick();
        Activity comments = open(screen);
        ((RatingBar) comments.findViewById(R.id.ratingbar)).setRating(4);
        EditText text = comments.findViewById(R.id.etvCommentContent);
        // A whitespace-only comment must be refused with a toast and must not close the screen; a
        // real comment follows.
        text.setText("   ");
        comments.findViewById(R.id.rl_button_parent).performClick();
        assertEquals("Enter valid Comment", ShadowToast.getTextOfLatestToast());
        text.setText("Smoky and quick, a keeper.");
        comments.findViewById(R.id.rl_button_parent).performClick();
        idleUntil(() -> {
            // Each poll advances the looper 100 ms, so posted and delayed work runs until the
            // comment screen finishes itself after a successful post.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return comments.isFinishing();
        }, 10000);

        // The detail is paused and resumed as when returning from the comment screen; the counts
        // are expected to refresh only then.
        screen.pause().resume();
        idleUntil(() -> "2 Comments".contentEquals(count.getText()), 10000);
        assertNotNull(findText(page.findViewById(R.id.rvComments), "Smoky and quick, a keeper."));
        idleUntil(() -> "2 Ratings".contentEquals(((TextView) page.findViewById(R.id.recipe_rating_star_count)).getText()), 10000);
    }

    @Test
    public void replyShowsUnderItsParentAndAReportCarriesTheChosenReasonForTheFlaggedComment() throws Exception {
        ActivityController<PerpetualActivity> screen = openFromHome("Butter Chicken");
        View page = page(screen.get());
        idleUntil(() -> page.findViewById(R.id.ll_comments_count).isShown(), 10000);
        AppTestSupport.signIn(screen);
        // Tapping the comment count, not the add button, also opens the comment screen.
        page.findViewById(R.id.ll_comments_count).performClick();
        Activity comments = open(screen);
        RecyclerView list = comments.findViewById(R.id.rvComments);
        // In the first order shown, row 1 holds the comment that gets the reply.
        assertEquals("Too much butter for me, half works fine.", text(row(list, 1), R.id.tvContent));

        // The row view is kept, because the reply form, and then the reply itself, appear inside
        // that same row.
        View parent = row(list, 1);
        parent.findViewById(R.id.ivReply).performClick();
        ((EditText) parent.findViewById(R.id.etvReplyContent)).setText("Try ghee instead.");
        parent.findViewById(R.id.btnSubmitReply).performClick();
        idleUntil(() -> parent.findViewById(R.id.rply_RL).isShown(), 10000);
        assertEquals("Try ghee instead.", text(parent, R.id.rply_tvContent));

        comments.findViewById(R.id.tvCommentsOrder).performClick();
        // Choosing newest first in the order dialog moves the replied-to comment to row 0.
        ShadowDialog.getLatestDialog().findViewById(R.id.llrbNewest).performClick();
        idleUntil(() -> "Too much butter for me, half works fine.".equals(text(row(list, 0), R.id.tvContent)), 10000);
        RecyclerView replies = row(list, 0).findViewById(R.id.rvCommentsChild);
        // Idling lets the nested reply list bind; it must then hold two replies, the new one
        // second.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, replies.getAdapter().getItemCount());
        assertEquals("Try ghee instead.", text(row(replies, 1), R.id.tvContent));

        // Details.reports is read from its current size, so the new report is the entry at that
        // index even if reports exist from earlier.
        int reports = Details.reports.size();
        row(list, 0).findViewById(R.id.ivFlag).performClick();
        // The reason list can appear later than the dialog, so polling waits for it.
        idleUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.rvFlagResion) != null, 10000);
        Dialog flag = ShadowDialog.getLatestDialog();
        RecyclerView reasons = flag.findViewById(R.id.rvFlagResion);
        shadowOf(Looper.getMainLooper()).idle();
        // Reason row 1 is expected to send the reason Defamatory with the flagged comment's
        // commenter id 7002.
        row(reasons, 1).performClick();
        flag.findViewById(R.id.btnReport).performClick();
        idleUntil(() -> Details.reports.size() > reports, 10000);
        Map<String, String> report = Details.reports.get(reports);
        assertEquals("Defamatory", report.get("ofreason"));
        assertEquals("7002", report.get("ofcommenteroid"));
    }

    /** The comment screen the detail started, once its list has loaded. */
    private static Activity open(ActivityController<PerpetualActivity> screen) throws InterruptedException {
        // Consumes the detail's next started intent, which must target the comment screen.
        Intent started = shadowOf(screen.get()).getNextStartedActivity();
        assertEquals(CommentActivity.class.getName(), started.getComponent().getClassName());
        Activity comments = Robolectric.buildActivity(CommentActivity.class, started).setup().get();
        // The progress view hides once the list has loaded, so callers get rows to work with.
        idleUntil(() -> !comments.findViewById(R.id.ll_progress).isShown(), 10000);
        return comments;
    }
}
