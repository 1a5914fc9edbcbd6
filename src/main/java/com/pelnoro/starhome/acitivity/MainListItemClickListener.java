/*
 * Maps a tap on the main list to a screen by first working out how many header rows sit above the
 * moments. That count depends on whether activity.ad is set and whether activity.activities has
 * entries. A row past the headers opens StarMomentDetailActivity for the moment at position minus
 * the header count. The activities row opens either the list of activities or a single activity's
 * detail. Every destination needs a login, and a logged-out user is sent to LoginActivity instead.
 */
package com.pelnoro.starhome.acitivity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.pelnoro.starhome.R;
import com.pelnoro.starhome.common.util.ListUtils;
import com.pelnoro.starhome.StoragePaths.UserSession;

class MainListItemClickListener implements AdapterView.OnItemClickListener {
	
	final MainActivity activity;
	
	MainListItemClickListener(MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent,
							View view,
							int position,
							long id) {
		// needRefresh is cleared on every tap, including taps on rows that lead nowhere.
		activity.needRefresh = false;
		
		// No ad and no activities means one header row at position 0, so moments begin at position
		// 1; for example, position 4 opens moments.get(3). If the moment list is also empty, no
		// branch matches and the tap does nothing.
		if (activity.ad == null && ListUtils.isEmpty(activity.activities)
				&& activity.moments.size() > 0) {
			// Position 0 is the header and does nothing.
			if (position > 0) {
				if (UserSession.isLogin) {
					Intent detailIntent = new Intent(activity.getBaseContext(),
							StarMomentDetailActivity.class);
					detailIntent.putExtra("photo_id", activity.moments
							.get(position - 1).getPhoto_id());
					detailIntent.putExtra("photo_comment_name",
							activity.moments.get(position - 1).getNickname());
					detailIntent.putExtra("photo_comment_id",
							activity.moments.get(position - 1).getUid());
					activity.startActivity(detailIntent);
					activity.overridePendingTransition(R.anim.enter_righttoleft,
							R.anim.exit_righttoleft);
				} else {
					Intent loginIntent = new Intent(
							activity.getBaseContext(),
							LoginActivity.class);
					activity.startActivity(loginIntent);
					activity.overridePendingTransition(
							R.anim.push_bottom_in,
							R.anim.push_bottom_out);
				}
			}
		} else if (activity.ad != null
				&& !ListUtils.isEmpty(activity.activities)) {
			// With both an ad and activities there are three header rows, positions 0 to 2, so
			// moments start at 3; for example, position 5 opens moments.get(2). Among the headers,
			// only position 1 leads anywhere.
			if (position > 2) {
				if (UserSession.isLogin) {
					Intent detailIntent = new Intent(activity.getBaseContext(),
							StarMomentDetailActivity.class);
					detailIntent.putExtra("photo_id", activity.moments
							.get(position - 3).getPhoto_id());
					detailIntent.putExtra("photo_comment_name",
							activity.moments.get(position - 3).getNickname());
					detailIntent.putExtra("photo_comment_id",
							activity.moments.get(position - 3).getUid());
					activity.startActivity(detailIntent);
					activity.overridePendingTransition(R.anim.enter_righttoleft,
							R.anim.exit_righttoleft);
				} else {
					Intent loginIntent = new Intent(
							activity.getBaseContext(),
							LoginActivity.class);
					activity.startActivity(loginIntent);
					activity.overridePendingTransition(
							R.anim.push_bottom_in,
							R.anim.push_bottom_out);
				}
			} else if (position == 1) {
				// Position 1 is the activities row, and it needs a login just like the moment
				// rows.
				if (UserSession.isLogin) {
					// If there is more than one activity, the whole parcelable list is shown in
					// ShowActivityListActivity. If there is exactly one, ActivityDetailActivity
					// opens directly with its id and status. The activities list is non-empty in
					// this branch, so get(0) always finds an element.
					if (activity.activities.size() > 1) {
						Intent activityIntent = new Intent(
								activity.getBaseContext(),
								ShowActivityListActivity.class);
						activityIntent.putParcelableArrayListExtra("activity_list",
								activity.activities);
						activity.startActivity(activityIntent);
					} else {
						Intent activityIntent = new Intent(
								activity.getBaseContext(),
								ActivityDetailActivity.class);
						activityIntent.putExtra("activity_id",
								activity.activities.get(0)
												   .getAct_id());
						activityIntent.putExtra("activity_status",
								activity.activities.get(0)
												   .getAct_status());
						activity.startActivity(activityIntent);
					}
				} else {
					Intent loginIntent = new Intent(
							activity.getBaseContext(),
							LoginActivity.class);
					activity.startActivity(loginIntent);
					activity.overridePendingTransition(R.anim.push_bottom_in,
							R.anim.push_bottom_out);
				}
			}
		} else if (activity.ad == null
				&& !ListUtils.isEmpty(activity.activities)) {
			// No ad but some activities means two header rows, and moments start at 2; for
			// example, position 2 opens moments.get(0). Positions 0 and 1 both reach the else
			// below.
			if (position > 1) {
				if (UserSession.isLogin) {
					Intent detailIntent = new Intent(activity.getBaseContext(),
							StarMomentDetailActivity.class);
					detailIntent.putExtra("photo_id", activity.moments
							.get(position - 2).getPhoto_id());
					detailIntent.putExtra("photo_comment_name",
							activity.moments.get(position - 2).getNickname());
					detailIntent.putExtra("photo_comment_id",
							activity.moments.get(position - 2).getUid());
					activity.startActivity(detailIntent);
					activity.overridePendingTransition(R.anim.enter_righttoleft,
							R.anim.exit_righttoleft);
				} else {
					Intent loginIntent = new Intent(
							activity.getBaseContext(),
							LoginActivity.class);
					activity.startActivity(loginIntent);
					activity.overridePendingTransition(R.anim.push_bottom_in,
							R.anim.push_bottom_out);
				}
			} else {
				// Any position up to 1 lands here, so the first header row also opens the
				// activities.
				if (UserSession.isLogin) {
					// The same single-versus-many choice as in the ad case above; neither path
					// sets a transition animation.
					if (activity.activities.size() > 1) {
						Intent activityIntent = new Intent(
								activity.getBaseContext(),
								ShowActivityListActivity.class);
						activityIntent.putParcelableArrayListExtra("activity_list",
								activity.activities);
						activity.startActivity(activityIntent);
					} else {
						Intent activityIntent = new Intent(
								activity.getBaseContext(),
								ActivityDetailActivity.class);
						activityIntent.putExtra("activity_id",
								activity.activities.get(0)
												   .getAct_id());
						activityIntent.putExtra("activity_status",
								activity.activities.get(0)
												   .getAct_status());
						activity.startActivity(activityIntent);
					}
				} else {
					Intent loginIntent = new Intent(
							activity.getBaseContext(),
							LoginActivity.class);
					activity.startActivity(loginIntent);
					activity.overridePendingTransition(R.anim.push_bottom_in,
							R.anim.push_bottom_out);
				}
			}
		} else if (activity.ad != null
				&& ListUtils.isEmpty(activity.activities)) {
			// An ad with no activities means two header rows, positions 0 and 1, which do nothing;
			// moments start at 2, so position 3 opens moments.get(1).
			if (position > 1) {
				if (UserSession.isLogin) {
					Intent detailIntent = new Intent(activity.getBaseContext(),
							StarMomentDetailActivity.class);
					detailIntent.putExtra("photo_id", activity.moments
							.get(position - 2).getPhoto_id());
					detailIntent.putExtra("photo_comment_name",
							activity.moments.get(position - 2).getNickname());
					detailIntent.putExtra("photo_comment_id",
							activity.moments.get(position - 2).getUid());
					activity.startActivity(detailIntent);
					activity.overridePendingTransition(R.anim.enter_righttoleft,
							R.anim.exit_righttoleft);
				} else {
					Intent loginIntent = new Intent(
							activity.getBaseContext(),
							LoginActivity.class);
					activity.startActivity(loginIntent);
					activity.overridePendingTransition(R.anim.push_bottom_in,
							R.anim.push_bottom_out);
				}
			}
		}
	}
}
