/*
 * Binds a list of Comments into a RecyclerView, one comment_item row per comment, plus an optional
 * footer row on the detail screen that switches between a collapsed and an expanded list. Each
 * bound row wires its own reply box, vote buttons and flag icon to requests through AppLib's
 * network client. Every action first checks TimesObjectStore login state and otherwise shows a
 * toast and starts SSO login through the hosting CommentActivity. Child comments render by nesting
 * a new CommentsAdapter in the row's inner RecyclerView. Flagging fetches reason texts, shows a
 * dialog backed by FlagDataAdapter, and keeps the chosen reason in the shared resion field that
 * reportComment then sends.
 */
package com.calriro.timesrecipes.comments.adapter;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.calriro.timesrecipes.R;
import com.calriro.timesrecipes.comments.CommentActivity;
import com.calriro.timesrecipes.comments.entity.Comments;
import com.calriro.timesrecipes.comments.entity.FlagData;
import com.calriro.timesrecipes.comments.entity.FlagReport;
import com.calriro.timesrecipes.comments.entity.FlagResion;
import com.calriro.timesrecipes.home.food.VideoActivity;
import com.calriro.timesrecipes.network.AppLib;
import com.calriro.timesrecipes.network.ErrorCode;
import com.calriro.timesrecipes.network.callback.UiCallBack;
import com.calriro.timesrecipes.utils.CommonUtils;
import com.calriro.timesrecipes.utils.TimesObjectStore;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Mixes two view types, so holders are typed as the base RecyclerView.ViewHolder and
 * onBindViewHolder tells them apart with instanceof.
 */
public class CommentsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type values returned by getItemViewType and switched on in onCreateViewHolder; any
     * other value makes onCreateViewHolder return null.
     */
    private static final int TYPE_ITEM = 1;
    private static final int TYPE_FOOTER = 0;
    /**
     * Parameters of the last reply submitted from any row; one field shared by all rows, read back
     * by setimmediateReply to echo the posted name and message.
     */
    private HashMap<String, String> replyPerams;
    /**
     * Limit behind the "Characters Remaining" counter: remaining is maxCount minus the typed
     * length, e.g. 120 characters typed shows 2880.
     */
    private int maxCount = 3000;
    /**
     * Holds the position of the most recently bound row.
     */
    private int mPosition;
    /**
     * The flag dialog most recently built by showFlags, kept in a field so the report button and
     * reportComment's success callback can dismiss it.
     */
    private Dialog cOrderDialog;
    /**
     * Reason texts from the last getFlagData response; showFlags builds one FlagResion per entry
     * from this list rather than from its flagDatas argument.
     */
    private List<String> mResionList;
    /**
     * Reason picked in the flag dialog, set by the report button and read by reportComment; null
     * means nothing was chosen.
     */
    private String resion;
    /**
     * Footer state: true is the collapsed view labelled "Show more comments", false the expanded
     * one; a footer click flips it and redraws the whole list.
     */
    private boolean isExpandable = true;


    /**
     * Login prompts and the reply close button cast mContext to CommentActivity, so the context
     * set here needs to be that activity for those paths.
     */
    public void setmContext(Context mContext) {
        this.mContext = mContext;
    }

    private Context mContext;

    /**
     * Returns the adapter's own list object, so changes made through it show on screen only after
     * a notify call.
     */
    public List<Comments> getmComments() {
        return mComments;
    }

    /**
     * Starts empty so the no-argument constructor gives a zero-item adapter; the two-argument
     * constructor replaces it with the caller's list itself.
     */
    private List<Comments> mComments = new ArrayList<>();

    /**
     * When true, rows hide their actions and nested replies, and the footer rules in getItemCount
     * and getItemViewType apply.
     */
    private boolean isDetailScreen;

    /**
     * Leaves mContext null until setmContext is called; binding a row needs it for Picasso and the
     * title colour.
     */
    public CommentsAdapter() {

    }

    /**
     * Used both for top-level lists and for the nested child lists that onBindViewHolder creates
     * per row; nested adapters keep isDetailScreen false.
     */
    public CommentsAdapter(Context context, List<Comments> mCommentsList) {
        this.mContext = context;
        this.mComments = mCommentsList;
    }


    /**
     * Changing this after the list is shown needs a notify call, since it changes the item count
     * and view types.
     */
    public void setDetailScreen(boolean detailScreen) {
        isDetailScreen = detailScreen;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Only TYPE_ITEM and TYPE_FOOTER are handled; any other viewType falls through to return
        // null.
        switch (viewType) {
            case TYPE_ITEM: {
                View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.comment_item, parent, false);
                return new CommentsViewHolder(itemView);
            }
            case TYPE_FOOTER: {
                View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.comment_item_footer, parent, false);
                return new CommentsViewFooterHolder(itemView);
            }
            default:
                break;
        }

        return null;
    }

    @Override
    public int getItemViewType(int position) {
        // A footer only at the last position, only on the detail screen with a comment count other
        // than one, and only when hosted by VideoActivity. E.g. 4 comments, collapsed, in
        // VideoActivity: count is 2, so position 1 is the footer and position 0 a comment; in any
        // other host every position is TYPE_ITEM.
        return isDetailScreen && mComments.size() != 1 ? position == getItemCount() - 1 && mContext instanceof VideoActivity
                ? TYPE_FOOTER : TYPE_ITEM : TYPE_ITEM;
    }

    @Override
    public int getItemCount() {
        int itemCount;
        // On the detail screen with a size other than one: collapsed gives 2 rows when there are
        // at least 2 comments (one comment plus the footer), else size + 1, so 0 comments gives 1;
        // expanded gives 6 when there are more than 5 (five comments plus footer), else size + 1,
        // e.g. 4 comments gives 5. Otherwise the count is the list size.
        if (this.isDetailScreen && mComments.size() != 1) {
            if (isExpandable)
                itemCount = mComments.size() > 1 ? 0 + 2/*1loadmore + 1 comment*/ : mComments.size() + 1/*1 footer*/;
            else if (!isExpandable)
                itemCount = mComments.size() > 5 ? 0 + 6 /*5comments + 1loadmore*/ : mComments.size() + 1;
            else itemCount = mComments.size();
        } else {
            itemCount = mComments.size();
        }
        return itemCount;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        // Footer rows only set arrow and label from isExpandable and toggle it on click; the
        // comment binding below is skipped.
        if (holder instanceof CommentsViewFooterHolder) {
            final CommentsViewFooterHolder commentsViewFooterHolder = (CommentsViewFooterHolder) holder;
            if (isExpandable) {
                // 90 degrees while collapsed and 270 while expanded, so the arrow points the
                // opposite way in each state.
                commentsViewFooterHolder.ivLoadArrow.setRotation(90);
                commentsViewFooterHolder.tvLoadMore.setText("Show more comments");
            } else {
                commentsViewFooterHolder.ivLoadArrow.setRotation(270);
                commentsViewFooterHolder.tvLoadMore.setText("Show fewer comments");
            }

            commentsViewFooterHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    isExpandable = !isExpandable;
                    // A full refresh is needed because the toggle changes getItemCount and which
                    // position is the footer.
                    notifyDataSetChanged();
                }
            });
            return;
        }

        // Any holder that is not a comment row is left unbound.
        if (!(holder instanceof CommentsViewHolder)) {
            return;
        }

        final CommentsViewHolder mHolder = (CommentsViewHolder) holder;

        // Position maps straight to the list index, which is why footer positions return before
        // this point.
        final Comments comments = mComments.get(position);

        mPosition = position;

        mHolder.tvContent.setText(comments.getC_T());
        // The name is followed by a space and an HTML fragment whose bold and font tags enclose an
        // empty string; string concatenation keeps only its text, not its styling.
        mHolder.tvName.setText(comments.getA_D_N() + " " + Html.fromHtml("<b><font color=" + ContextCompat.getColor(mContext, R.color.comment_title) + ">" +
                "" + "</font></b>"));
        // Picasso loads the author's picture asynchronously, showing profile_place_holder until it
        // arrives; each bind starts a request for the current comment's URL.
        Picasso.with(mContext).load(comments.getPIU()).placeholder(R.drawable.profile_place_holder).into(mHolder.commentedUserProfile);
        mHolder.tvAddressTime.setText("\u2022  " + comments.getC_D());

        mHolder.tvVoteUp.setText(String.valueOf(comments.getAC_A_C()));
        mHolder.tvVoteDown.setText(String.valueOf(comments.getAC_D_C()));
        // Reset on each bind since holders are recycled; rply_RL, the local echo of a just-posted
        // reply, is hidden for the same reason.
        mHolder.tvReplyCountLeft.setText("Characters Remaining: " + 3000);
        mHolder.rply_RL.setVisibility(View.GONE);

        // For a null or "0" rating this block is skipped, and the bar is hidden.
        if (comments.getU_R() != null && !comments.getU_R().equals("0")) {
            // Trimmed blank text hides the bar; otherwise the bar is shown and only NaN hides it
            // again, e.g. "7" becomes 3.5 of 5 stars.
            if (!TextUtils.isEmpty(comments.getU_R().toString().trim())) {
                Log.e("rating value",comments.getU_R().toString());
                mHolder.otherUsersRating.setVisibility(View.VISIBLE);
                if (!comments.getU_R().toString().trim().equals("")) {
                    // NaN is checked here because Integer.parseInt would throw on it.
                    if(!"NaN".equalsIgnoreCase(comments.getU_R().toString())){
                        int count = Integer.parseInt(comments.getU_R().toString().trim());
                        // Rating is on a scale of 10, the bar shows 5 stars
                        mHolder.otherUsersRating.setRating(count / 2f);
                    }else {
                        mHolder.otherUsersRating.setVisibility(View.GONE);
                    }


                } else {
                    mHolder.otherUsersRating.setVisibility(View.GONE);
                }
            }else {
                mHolder.otherUsersRating.setVisibility(View.GONE);

            }
        } else {
            mHolder.otherUsersRating.setVisibility(View.GONE);
        }

        // A fresh nested adapter is built per bind over the CHILD list, so replies render with the
        // same row layout; setting null clears replies left from a recycled row.
        if (comments.getCHILD() != null) {
            mHolder.rvCommentsChild.setAdapter(new CommentsAdapter(mContext, comments.getCHILD()));
        } else {
            mHolder.rvCommentsChild.setAdapter(null);
        }

        // Opening the reply box only shows and focuses it; the text is cleared on a successful
        // post, not here.
        mHolder.tvReply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mHolder.llReply.setVisibility(View.VISIBLE);
                mHolder.llReply.requestFocus();
            }
        });

        // Hides the reply box and asks CommentActivity to hide the keyboard, which needs mContext
        // to be that activity.
        mHolder.ivRemoveReply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mHolder.llReply.setVisibility(View.GONE);
                ((CommentActivity) mContext).hideKeyboard();
            }
        });

        mHolder.etvReplyContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().length() == 0) {
                    mHolder.btnSubmitReply.setVisibility(View.VISIBLE);
                } else {
                    mHolder.btnSubmitReply.setVisibility(View.VISIBLE);
                }

                // Counts the EditText's whole text, e.g. 25 typed characters shows 2975 remaining.
                int len = mHolder.etvReplyContent.getText().toString().length();
                String countLeft = String.valueOf(maxCount - len);
                mHolder.tvReplyCountLeft.setText("Characters Remaining: " + countLeft);

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Without login a toast shows, SSO login starts and no vote is sent.
        mHolder.llVoteUpLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TimesObjectStore.isLoggedIn()) {
                    Toast.makeText(mContext, "Please login to continue", Toast.LENGTH_SHORT).show();
                    navigateToLoginScreen();
                    return;
                }

                // The comment's A_U_I is the id sent with the vote, with "Agreed" for up and
                // "Disagreed" for down.
                AppLib.getAppLib().getNetworkClient().voteUpDownComment(comments.getA_U_I(), "Agreed",
                        new UiCallBack<Object>() {
                            @Override
                            public void onSuccess(Object res) {
                                // Shows the bound count plus one, e.g. 12 becomes 13; the Comments
                                // object is not updated, so a later bind shows the count it holds.
                                int count = comments.getAC_A_C() + 1;
                                mHolder.tvVoteUp.setText(String.valueOf(count));
                            }

                            @Override
                            public void onError(String error, ErrorCode errorCode) {
                                // Errors go to the UiCallBack default handling only; the shown
                                // count stays unchanged.
                                super.onError(error, errorCode);
                            }
                        });
            }
        });

        mHolder.llVoteDownLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!TimesObjectStore.isLoggedIn()) {
                    Toast.makeText(mContext, "Please login to continue", Toast.LENGTH_SHORT).show();
                    navigateToLoginScreen();
                    return;
                }

                AppLib.getAppLib().getNetworkClient().voteUpDownComment(comments.getA_U_I(), "Disagreed",
                        new UiCallBack<Object>() {
                            @Override
                            public void onSuccess(Object res) {
                                // Starts from 1 and adds the bound count only when positive, so 0
                                // or a negative count shows 1, and 4 shows 5.
                                int count = 1;
                                if (comments.getAC_D_C() > 0) {
                                    count += comments.getAC_D_C();
                                }

                                mHolder.tvVoteDown.setText(String.valueOf(count));
                            }

                            @Override
                            public void onError(String error, ErrorCode errorCode) {
                                super.onError(error, errorCode);
                            }
                        });
            }
        });

        mHolder.btnSubmitReply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!TimesObjectStore.isLoggedIn()) {
                    Toast.makeText(mContext, "Please login to continue", Toast.LENGTH_SHORT).show();
                    navigateToLoginScreen();
                    return;
                }

                // A new map per submit replaces the shared field that setimmediateReply reads
                // after success; it is built before the empty check, so an empty attempt replaces
                // it too.
                replyPerams = new HashMap<>();
                replyPerams.put("msid", comments.getMsid());
                replyPerams.put("fromname", TimesObjectStore.getUserDetails().getFirstName() + " " + TimesObjectStore.getUserDetails().getLastName());
                // fromaddress is left out when the user has no email id.
                if (!TextUtils.isEmpty(TimesObjectStore.getUserDetails().getEmailId()))
                    replyPerams.put("fromaddress", TimesObjectStore.getUserDetails().getEmailId());
                replyPerams.put("location", "");

                // Whitespace-only text counts as empty; the trimmed text is what gets sent.
                if (TextUtils.isEmpty(mHolder.etvReplyContent.getText().toString().trim())) {
                    Toast.makeText(mContext, "Enter valid Comment", Toast.LENGTH_SHORT).show();
                    mHolder.etvReplyContent.requestFocus();
                    return;
                }

                replyPerams.put("message", mHolder.etvReplyContent.getText().toString().trim());
                replyPerams.put("userid", TimesObjectStore.getUserDetails().getUserId());
                // parentid and rootid both carry this comment's A_U_I.
                replyPerams.put("parentid", comments.getA_U_I());
                replyPerams.put("rootid", comments.getA_U_I());
                replyPerams.put("rotype", "0");
                replyPerams.put("app", "food");
                replyPerams.put("roaldetails", "1");
                replyPerams.put("feedtype", "json");

                AppLib.getAppLib().getNetworkClient().postComments(replyPerams,
                        new UiCallBack<Object>() {
                            @Override
                            public void onSuccess(Object comments) {
                                Toast.makeText(mContext, "Successfully posted!", Toast.LENGTH_SHORT).show();

                                // Clears and closes the box, then shows the posted reply locally
                                // from replyPerams instead of reloading the comments.
                                mHolder.etvReplyContent.setText("");
                                mHolder.llReply.setVisibility(View.GONE);
                                mHolder.etvReplyContent.setText("");
                                setimmediateReply(mHolder);
                            }

                            @Override
                            public void onError(String error, ErrorCode errorCode) {
                                super.onError(error, errorCode);
                            }
                        });
            }
        });

        // Fetches the reason list on each click, then builds the dialog from the response.
        mHolder.tvFlag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!TimesObjectStore.isLoggedIn()) {
                    Toast.makeText(mContext, "Please login to continue", Toast.LENGTH_SHORT).show();
                    navigateToLoginScreen();
                    return;
                }

                AppLib.getAppLib().getNetworkClient().getFlagData(new UiCallBack<FlagData>() {
                    @Override
                    public void onSuccess(FlagData flagDatas) {
                        // Stored in the field because showFlags reads mResionList, not
                        // flagDatas.getItems().
                        mResionList = flagDatas.getItems();
                        showFlags(flagDatas, comments);

                    }

                    @Override
                    public void onError(String error, ErrorCode errorCode) {
                        super.onError(error, errorCode);
                    }
                });

            }
        });

        // On the detail screen, actions and nested replies are hidden after all listeners are
        // attached.
        if (isDetailScreen) {
            mHolder.llActions.setVisibility(View.GONE);
            mHolder.rvCommentsChild.setVisibility(View.GONE);
        }

        // Vote controls end hidden on every row, detail screen or not.
        mHolder.llVoteUpLinearLayout.setVisibility(View.GONE);
        mHolder.llVoteDownLinearLayout.setVisibility(View.GONE);

    }

    /**
     * Fills the row's rply_RL block with the signed-in user's picture and the name and message
     * from replyPerams, marked "Just Now"; the next bind of the holder hides it again.
     */
    private void setimmediateReply(CommentsViewHolder mHolder) {
        mHolder.rply_RL.setVisibility(View.VISIBLE);
        Picasso.with(mContext).load(TimesObjectStore.getUserDetails().getImgUrl()).into(mHolder.rply_user_icon);

        mHolder.rply_comment_rate.setVisibility(View.GONE);
        mHolder.rply_tvName.setText(replyPerams.get("fromname"));
        mHolder.rply_tvAddressTime.setText("\u2022 Just Now");
        mHolder.rply_tvContent.setText(replyPerams.get("message"));

    }

    /**
     * Starts SSO login through CommonUtils with mContext cast to CommentActivity.
     */
    private void navigateToLoginScreen() {
        CommonUtils.initSSOLogin(((CommentActivity) mContext));
    }

    /**
     * Builds a new titleless, cancellable dialog on each call, fills its list with one unchecked
     * FlagResion per reason, sizes it full width and centred, and shows it; Report calls
     * reportComment only once a reason is checked.
     */
    private void showFlags(FlagData flagDatas, final Comments comment) {
        final List<FlagResion> mItems = new ArrayList<>();
        cOrderDialog = new Dialog(mContext);
        cOrderDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        cOrderDialog.setContentView(R.layout.comment_flag);
        cOrderDialog.setCancelable(true);

        final Window dialogWindow = cOrderDialog.getWindow();
        TextView tvFlagReson = cOrderDialog.findViewById(R.id.tvFlagReson);
        RecyclerView rvFlagResion = cOrderDialog.findViewById(R.id.rvFlagResion);
        Button btnReport = cOrderDialog.findViewById(R.id.btnReport);
        Button btnCancel = cOrderDialog.findViewById(R.id.btnCancel);
        rvFlagResion.setLayoutManager(new LinearLayoutManager(mContext));
        tvFlagReson.setText(flagDatas.getCaption());
        // Reasons come from mResionList, so the flag callback sets it before calling this.
        for (String databean : mResionList) {
            FlagResion flagResion = new FlagResion();
            flagResion.setChecked(false);
            flagResion.setResion(databean);
            mItems.add(flagResion);
        }
        rvFlagResion.setAdapter(new FlagDataAdapter(mContext, mItems));

        // Attributes are applied after setContentView, so the dialog spans the screen width, wraps
        // its height and sits centred.
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cOrderDialog.dismiss();
            }
        });

        btnReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Walks the models, not the views, so off-screen rows count too. The reason from
                // the last checked item wins; an earlier dialog's choice does not count.
                resion = null;
                for (FlagResion mItem : mItems) {
                    if (mItem.isChecked())
                        resion = mItem.getResion();
                }

                // Dismisses before reporting; with no choice the dialog stays open and a toast
                // asks for one.
                if (resion != null) {
                    cOrderDialog.dismiss();
                    reportComment(comment);
                } else
                    Toast.makeText(mContext, "Select a resion", Toast.LENGTH_SHORT).show();
            }
        });

        cOrderDialog.show();

    }

    /**
     * Sends the report for the flagged comment with the chosen reason, using the signed-in user's
     * name, ssoid and primary email.
     */
    private void reportComment(Comments comment) {

        // Repeats the login check, so a signed-out user gets the same toast and SSO login as in
        // the click handlers.
        if (!TimesObjectStore.isLoggedIn()) {
            Toast.makeText(mContext, "Please login to continue", Toast.LENGTH_SHORT).show();
            navigateToLoginScreen();
            return;
        }

        // The comment's A_U_I and msid go with fixed host and channel values; the reason comes
        // from the resion field set by the dialog.
        HashMap<String, String> flagMap = new HashMap<>();
        flagMap.put("ofusername", TimesObjectStore.getUserDetails().getFirstName() + " " + TimesObjectStore.getUserDetails().getLastName());
        flagMap.put("ofreason", resion);
        flagMap.put("ofcommenteroid", comment.getA_U_I());
        flagMap.put("ofcommenthostid", "309");
        flagMap.put("ofcommentchannelid", "2147478041");
        flagMap.put("ofcommentid", comment.getMsid());
        flagMap.put("ofuserisloggedin", "1");
        flagMap.put("ofuserssoid", TimesObjectStore.getUserDetails().getSsoid());
        flagMap.put("ofuseremail", TimesObjectStore.getUserDetails().getPrimaryEmail());

        // On success a confirmation toast shows; errors go to the default UiCallBack handling.
        AppLib.getAppLib().getNetworkClient().reportComment(flagMap, new UiCallBack<FlagReport>() {
            @Override
            public void onSuccess(FlagReport flagReport) {
                cOrderDialog.dismiss();
                Toast.makeText(mContext, "You have reported the Comment", Toast.LENGTH_SHORT).show();

            }


            @Override
            public void onError(String error, ErrorCode errorCode) {
                super.onError(error, errorCode);
            }
        });

    }

    /**
     * Caches each view of a comment_item row, including the rply_ views used to echo a just-posted
     * reply, and gives the nested reply list its own layout manager.
     */
    public class CommentsViewHolder extends RecyclerView.ViewHolder {

        private TextView tvContent;
        private TextView tvName;
        private TextView tvAddressTime;
        private TextView tvVoteUp;
        private TextView tvVoteDown;
        private ImageView tvReply;
        private ImageView tvFlag;
        private LinearLayout llReply;
        private LinearLayout llVoteUpLinearLayout;
        private LinearLayout llVoteDownLinearLayout;
        private TextView ivRemoveReply;
        private EditText etvReplyContent;
        private TextView tvReplyCountLeft;
        private Button btnSubmitReply;
        private RecyclerView rvCommentsChild;
        /**
         * Each row needs its own layout manager, since RecyclerView does not let two lists share
         * one.
         */
        private final LinearLayoutManager llm;
        private CircleImageView commentedUserProfile;
        private RatingBar otherUsersRating;
        private LinearLayout llActions;
        private View divider;
        private RelativeLayout rply_RL;
        private CircleImageView rply_user_icon;
        private RatingBar rply_comment_rate;
        private TextView rply_tvName;
        private TextView rply_tvAddressTime;
        private TextView rply_tvContent;

        public CommentsViewHolder(View view) {
            super(view);

            divider = view.findViewById(R.id.divider);

            rply_RL = view.findViewById(R.id.rply_RL);
            rply_user_icon = view.findViewById(R.id.rply_user_icon);
            rply_comment_rate = view.findViewById(R.id.rply_comment_rate);
            rply_tvName = view.findViewById(R.id.rply_tvName);
            rply_tvAddressTime = view.findViewById(R.id.rply_tvAddressTime);
            rply_tvContent = view.findViewById(R.id.rply_tvContent);

            tvContent = view.findViewById(R.id.tvContent);
            tvName = view.findViewById(R.id.tvName);
            tvAddressTime = view.findViewById(R.id.tvAddressTime);
            tvVoteUp = view.findViewById(R.id.tvVoteUp);
            tvVoteDown = view.findViewById(R.id.tvVoteDown);
            tvReply = view.findViewById(R.id.ivReply);
            tvFlag = view.findViewById(R.id.ivFlag);
            llReply = view.findViewById(R.id.llReply);
            llVoteUpLinearLayout = view.findViewById(R.id.lltvVoteUpLinearLayout);
            llVoteDownLinearLayout = view.findViewById(R.id.llVoteDownLinearLayout);
            ivRemoveReply = view.findViewById(R.id.ivRemoveReply);
            etvReplyContent = view.findViewById(R.id.etvReplyContent);
            tvReplyCountLeft = view.findViewById(R.id.tvReplyCountLeft);
            btnSubmitReply = view.findViewById(R.id.btnSubmitReply);
            rvCommentsChild = view.findViewById(R.id.rvCommentsChild);
            commentedUserProfile = view.findViewById(R.id.user_icon);
            otherUsersRating = view.findViewById(R.id.comment_rate);
            // As an inner class this reads the adapter's mContext, which should be set before
            // holders are created.
            llm = new LinearLayoutManager(mContext);
            rvCommentsChild.setLayoutManager(llm);
            llActions = view.findViewById(R.id.ll_actions);
        }
    }

    /**
     * Holds the label and arrow that onBindViewHolder sets from isExpandable.
     */
    public class CommentsViewFooterHolder extends RecyclerView.ViewHolder {
        TextView tvLoadMore;
        ImageView ivLoadArrow;

        public CommentsViewFooterHolder(View itemView) {
            super(itemView);
            tvLoadMore = itemView.findViewById(R.id.tv_load_more);
            ivLoadArrow = itemView.findViewById(R.id.iv_load_arrow);
        }
    }


}
