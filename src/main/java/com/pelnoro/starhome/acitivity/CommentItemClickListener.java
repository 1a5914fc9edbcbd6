/*
 * Turns a tap on a comment row into a reply. It records the commenter as the reply target, puts
 * their nickname in the comment box hint and opens the keyboard, unless the commenter is the
 * signed-in user.
 */
package com.pelnoro.starhome.acitivity;

import android.view.View;
import android.widget.AdapterView;

import com.pelnoro.starhome.StoragePaths;
import com.pelnoro.starhome.model.MomentCommentIntroModel;

class CommentItemClickListener implements AdapterView.OnItemClickListener {
	final StarMomentDetailActivity activity;
	
	CommentItemClickListener(StarMomentDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// 列表前两项是头部，评论从第三项开始
		if (position > 1) {
			// Position 2 maps to comments index 0. replyTargetId is set even when the comment is
			// the user's own; only the hint and keyboard are skipped.
			activity.replyTargetId = activity.comments.get(position-2).getUid();
			if (!activity.replyTargetId.equals(StoragePaths.UserSession.userGuid)) {
				activity.commentEdit.setHint("回复："
						+ activity.comments.get(position-2)
								.getNickname());
				activity.showKeyboard();
			}
		}
	}
}
