/*
 * Screen for editing the user's nickname. onCreate inflates the layout, finds the text field, and
 * then wires a back button that finishes through UserEditFinishClickListener and a save button
 * handled by NicknameSaveClickListener. The field is pre-filled from the static session nickname.
 */
package com.pelnoro.starhome.acitivity;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.pelnoro.starhome.R;
import com.pelnoro.starhome.StoragePaths;
import com.pelnoro.starhome.base.PersonalBaseActivity;
import com.pelnoro.starhome.toolbox.JsonObjectPostRequest;

public class UserEditActivity extends PersonalBaseActivity {

    private final String tag = "MY_TAG";
    EditText editText;

    JsonObjectPostRequest postRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_edit);
        editText = (EditText) findViewById(R.id.edit);
        // This runs after editText is assigned, because bindClickListeners writes the nickname
        // into that field.
        bindClickListeners();
    }
    //绑定监听器：返回和保存的监听事件
    public void bindClickListeners(){
        LinearLayout backLine = (LinearLayout) findViewById(R.id.back);
        backLine.setOnClickListener(new UserEditFinishClickListener(this));
        // The field starts with the session nickname, and the cursor is put after its last
        // character. A null nickname would throw at length().
        editText.setText(StoragePaths.UserSession.nickname);
        editText.setSelection(StoragePaths.UserSession.nickname.length());
        LinearLayout saveLine = (LinearLayout) findViewById(R.id.more);
        saveLine.setOnClickListener(new NicknameSaveClickListener(this));

    }
}
