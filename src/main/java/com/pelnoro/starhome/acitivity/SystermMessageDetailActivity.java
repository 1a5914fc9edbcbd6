/*
 * Shows one system notice in full. onCreate sets a fixed title, then puts the message_content and
 * message_time extras from the launching intent into two text views. A missing extra comes back
 * null from getStringExtra, which leaves that view empty.
 */
package com.pelnoro.starhome.acitivity;

import android.os.Bundle;
import android.widget.TextView;

import com.pelnoro.starhome.R;
import com.pelnoro.starhome.base.PersonalBaseActivity;

public class SystermMessageDetailActivity extends PersonalBaseActivity{
	
	private String messageContent;
	private String messageTime;
	private TextView contentView;
	private TextView timeView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_systerm_message_detail);
		titleBar.setTitleTxt("小星星");
		messageContent = this.getIntent().getStringExtra("message_content");
		messageTime = this.getIntent().getStringExtra("message_time");
		
		contentView = (TextView) findViewById(R.id.pubilsher_action);
		timeView = (TextView) findViewById(R.id.time_action);
		
		contentView.setText(messageContent);
		timeView.setText(messageTime);
	}
}
