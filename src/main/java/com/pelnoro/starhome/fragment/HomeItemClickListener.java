/*
 * Routes taps on the home feed list to the right screen. From which optional header rows exist, it
 * works out how many leading positions to subtract before indexing fragment.moments: 1 when there
 * are no adverts (ad or adList) and no activities, 2 when only one of the two exists, and 3 when
 * both do. Every destination requires login; otherwise the login screen opens. An activity row
 * opens either the activity list or a single activity's detail, depending on how many activities
 * there are.
 */
package com.pelnoro.starhome.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.pelnoro.starhome.R;
import com.pelnoro.starhome.StoragePaths;
import com.pelnoro.starhome.acitivity.ActivityDetailActivity;
import com.pelnoro.starhome.acitivity.ShowActivityListActivity;
import com.pelnoro.starhome.acitivity.StarMomentDetailActivity;
import com.pelnoro.starhome.common.util.ListUtils;

class HomeItemClickListener implements AdapterView.OnItemClickListener {
	final HomeFragment fragment;

	HomeItemClickListener(HomeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		// This flag is cleared on every tap, even a tap on a row that opens nothing.
		fragment.refreshOnResume = false;
		// With neither adverts nor activities, only row 0 comes before the moments, so tapping
		// position 3 opens moments.get(2). When moments is empty, this branch is skipped and the
		// branches below run instead, but none of them opens anything.
		if (fragment.ad == null && ListUtils.isEmpty(fragment.adList) && ListUtils.isEmpty(fragment.activities) && fragment.moments.size() > 0) {// 都没有
			if (position > 0) { // 跳转帖子详情
				if (StoragePaths.UserSession.isLogin) {
					Intent intent = new Intent(fragment.getActivity(), StarMomentDetailActivity.class);
					intent.putExtra("photo_id", fragment.moments.get(position - 1).getPhoto_id());
					intent.putExtra("photo_comment_name", (fragment.moments.get(position - 1)).getNickname());
					intent.putExtra("photo_comment_id", (fragment.moments.get(position - 1)).getUid());
					fragment.startActivity(intent);

				} else {
					fragment.gotoLoginActivity();
				}
			}
			// The return stops the later branches, which assume more leading rows, from handling
			// the same tap again.
			return;
		}

		// Because && binds tighter than ||, this condition is true when adverts are absent or when
		// activities are absent. The final else is reached only when both exist.
		if (fragment.ad == null && ListUtils.isEmpty(fragment.adList) || ListUtils.isEmpty(fragment.activities)) { // 只有一种情况存在，一种不存在
			// With activities but no adverts, positions above 1 are moments offset by 2; position
			// 2 opens moments.get(0). Positions 0 and 1 both fall into the activity branch.
			if (fragment.ad == null && ListUtils.isEmpty(fragment.adList) && !ListUtils.isEmpty(fragment.activities)) {// 广告不存在，活动存在
				if (position > 1) {// 帖子详情
					if (StoragePaths.UserSession.isLogin) {
						Intent intent = new Intent(fragment.getActivity(), StarMomentDetailActivity.class);
						intent.putExtra("photo_id", fragment.moments.get(position - 2).getPhoto_id());
						intent.putExtra("photo_comment_name", (fragment.moments.get(position - 2)).getNickname());
						intent.putExtra("photo_comment_id", (fragment.moments.get(position - 2)).getUid());
						fragment.startActivity(intent);
						// The slide-in-from-right transition is applied on these moment-detail
						// paths, but not in the first branch or when an activity screen opens.
						fragment.getActivity().overridePendingTransition(R.anim.enter_righttoleft, R.anim.exit_righttoleft);
					} else {
						fragment.gotoLoginActivity();
					}

				} else { // 活动
					if (StoragePaths.UserSession.isLogin) {
						// More than one activity opens the list screen with the whole list
						// attached as a parcelable extra. Exactly one opens that activity's detail
						// screen, passing its id and status.
						if (fragment.activities.size() > 1) { // 跳转多活动界面
							Intent intent = new Intent(fragment.getActivity(), ShowActivityListActivity.class);
							intent.putParcelableArrayListExtra("activity_list", fragment.activities);
							fragment.startActivity(intent);
						} else { // 跳转活动详情
							Intent intent = new Intent(fragment.getActivity(), ActivityDetailActivity.class);
							intent.putExtra("activity_id", fragment.activities.get(0).getAct_id());
							intent.putExtra("activity_status", fragment.activities.get(0).getAct_status());
							fragment.startActivity(intent);
						}
					} else {
						fragment.gotoLoginActivity();
					}

				}
			} else if ((fragment.ad != null || !ListUtils.isEmpty(fragment.adList)) && ListUtils.isEmpty(fragment.activities)) {// 广告存在，活动不存在
				if (position > 1) {// 帖子详情
					if (StoragePaths.UserSession.isLogin) {
						Intent intent = new Intent(fragment.getActivity(), StarMomentDetailActivity.class);
						intent.putExtra("photo_id", fragment.moments.get(position - 2).getPhoto_id());
						intent.putExtra("photo_comment_name", (fragment.moments.get(position - 2)).getNickname());
						intent.putExtra("photo_comment_id", (fragment.moments.get(position - 2)).getUid());
						fragment.startActivity(intent);
						fragment.getActivity().overridePendingTransition(R.anim.enter_righttoleft, R.anim.exit_righttoleft);
					} else {
						fragment.gotoLoginActivity();
					}
				}
			}

		} else {
			// With both adverts and activities there are three leading rows, so position 3 opens
			// moments.get(0).
			if (position > 2) { // 帖子详情
				if (StoragePaths.UserSession.isLogin) {
					Intent intent = new Intent(fragment.getActivity(), StarMomentDetailActivity.class);
					intent.putExtra("photo_id", fragment.moments.get(position - 3).getPhoto_id());
					intent.putExtra("photo_comment_name", (fragment.moments.get(position - 3)).getNickname());
					intent.putExtra("photo_comment_id", (fragment.moments.get(position - 3)).getUid());
					fragment.startActivity(intent);
					fragment.getActivity().overridePendingTransition(R.anim.enter_righttoleft, R.anim.exit_righttoleft);

				} else {
					fragment.gotoLoginActivity();
				}

			} else if (position == 1) { // 活动
				if (StoragePaths.UserSession.isLogin) {
					if (fragment.activities.size() > 1) { // 跳转多活动界面
						Intent intent = new Intent(fragment.getActivity(), ShowActivityListActivity.class);
						intent.putParcelableArrayListExtra("activity_list", fragment.activities);
						fragment.startActivity(intent);
					} else { // 跳转活动详情
						Intent intent = new Intent(fragment.getActivity(), ActivityDetailActivity.class);
						intent.putExtra("activity_id", fragment.activities.get(0).getAct_id());
						intent.putExtra("activity_status", fragment.activities.get(0).getAct_status());
						fragment.startActivity(intent);
					}
				} else {
					fragment.gotoLoginActivity();
				}

			}

		}
	}
}
