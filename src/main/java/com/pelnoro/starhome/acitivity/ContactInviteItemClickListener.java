/*
 * Sends an invitation SMS to the phone contact the user taps in the contact list.
 */
package com.pelnoro.starhome.acitivity;

import android.view.View;
import android.widget.AdapterView;

import com.pelnoro.starhome.StoragePaths.UserSession;

class ContactInviteItemClickListener implements AdapterView.OnItemClickListener {

    final MobileContactListActivity activity;

    ContactInviteItemClickListener(MobileContactListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        // The list position indexes numbers directly, with no header offset. The current user's
        // nickname is put into the text so the recipient can search for it.
        activity.sendSms(activity.numbers.get(position), "下载《星星家园》http://www.app-download.example/Index/down_app搜“" + UserSession.nickname + "”关注我");
    }
}
