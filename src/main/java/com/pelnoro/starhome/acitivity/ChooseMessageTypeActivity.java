/*
 * Shows three rows, for system notices, comments and praise, each opening its own screen and
 * carrying a badge with the unread count from UserSession. The badges are static so that the
 * static refreshBadges can be called without an instance. refreshBadges needs onCreate to have
 * built the badges first, or it fails on null. onResume calls it, so the counts are brought up to
 * date whenever the screen comes back to the front.
 */
package com.pelnoro.starhome.acitivity;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.readystatesoftware.viewbadger.BadgeView;
import com.pelnoro.starhome.R;
import com.pelnoro.starhome.StoragePaths.UserSession;
import com.pelnoro.starhome.base.PersonalBaseActivity;

/**
 * 消息类型选择Activity
 */
public class ChooseMessageTypeActivity extends PersonalBaseActivity {
	RelativeLayout sysLayout;
	RelativeLayout commentLayout;
	RelativeLayout praiseLayout;

	/**
	 * Static, so after a second instance is created these fields point at that instance's rows.
	 */
	static BadgeView praiseBadge;
	static BadgeView commentBadge;
	static BadgeView sysBadge;

	// /////////////////////////////////////////////////
	// LifeCycle Methods
	// /////////////////////////////////////////////////
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_choose_message_type);

		sysLayout = (RelativeLayout) findViewById(R.id.message_sys);
		praiseLayout = (RelativeLayout) findViewById(R.id.message_praise);
		commentLayout = (RelativeLayout) findViewById(R.id.message_comment);

		LinearLayout back = (LinearLayout) findViewById(R.id.back);
		back.setOnClickListener(new MessageTypeBackListener(this));

		sysLayout.setOnClickListener(new SystemMessageOpenListener(this));

		commentLayout.setOnClickListener(new MomentMessageListOpenListener(this));

		praiseLayout.setOnClickListener(new MomentNoticeOpenListener(this));

		// The dip2px calls turn 30 dp and 15 dp into pixels for this screen's density.
		commentBadge = new BadgeView(this, commentLayout);
		commentBadge.setBadgeMargin(
				dip2px(getApplicationContext(), 30.0F),
				dip2px(getApplicationContext(), 15.0F));
		commentBadge.setBadgePosition(2);

		praiseBadge = new BadgeView(this, praiseLayout);
		praiseBadge.setBadgeMargin(
				dip2px(getApplicationContext(), 30.0F),
				dip2px(getApplicationContext(), 15.0F));
		praiseBadge.setBadgePosition(2);

		sysBadge = new BadgeView(this, sysLayout);
		sysBadge.setBadgeMargin(
				dip2px(getApplicationContext(), 30.0F),
				dip2px(getApplicationContext(), 15.0F));
		sysBadge.setBadgePosition(2);
	}

	@Override
	protected void onResume() {
		super.onResume();
		refreshBadges();
	}

	/**
	 * A count of zero or less hides the badge; any positive count is shown as its decimal text.
	 */
	protected static void refreshBadges() {
		if (UserSession.commentNum > 0) {
			commentBadge.setText(String.valueOf(UserSession.commentNum));
			commentBadge.show();
		} else {
			commentBadge.hide();
		}
		if (UserSession.praiseNum > 0) {
			praiseBadge.setText(String.valueOf(UserSession.praiseNum));
			praiseBadge.show();
		} else {
			praiseBadge.hide();
		}
		if (UserSession.noticeNum > 0) {
			sysBadge.setText(String.valueOf(UserSession.noticeNum));
			sysBadge.show();
		} else {
			sysBadge.hide();
		}
	}
}
