/*
 * Lists the device's phone contacts by name and leaves taps on an entry to
 * ContactInviteItemClickListener, with sendSms opening the messaging app on a prefilled text.
 * loadContacts reads the contacts provider once in onCreate and fills three parallel lists, names,
 * numbers and photos, whose indices match the list positions.
 */
package com.pelnoro.starhome.acitivity;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.pelnoro.starhome.R;
import com.pelnoro.starhome.base.PersonalBaseActivity;
import com.pelnoro.starhome.common.util.IOUtil;
import com.pelnoro.starhome.common.util.StringUtils;

import java.io.InputStream;
import java.util.ArrayList;

public class MobileContactListActivity extends PersonalBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mobile_contact_list);
        // Must be set before loadContacts, which takes its ContentResolver from this field.
        context = this;
        contactList = (ListView) this.findViewById(R.id.listview_contact);

        loadContacts();
        // The adapter shows only the names; list position i matches index i in numbers and photos.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.list_contact_item, names);
        contactList.setAdapter(adapter);
        contactList.setOnItemClickListener(new ContactInviteItemClickListener(this));

    }

    /**
     * Opens a messaging app with the recipient and body filled in, using ACTION_VIEW on an smsto
     * URI; the user still has to send the message.
     */
    final void sendSms(String number, String text) {
        Uri smsToUri = Uri.parse("smsto:" + number);
        Intent intent = new Intent(Intent.ACTION_VIEW, smsToUri);
        intent.putExtra("sms_body", text);
        startActivity(intent);
    }

    private void loadContacts() {
        ContentResolver resolver = context.getContentResolver();
        // Queries one row per phone number, so a contact with two numbers appears twice; columns
        // come back in projection order, which the index reads below depend on.
        Cursor phoneCursor = resolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, projection, null, null, null);
        if (phoneCursor != null) {
            while (phoneCursor.moveToNext()) {
                String phoneNumber = phoneCursor.getString(1);
                // Rows without a number are skipped before anything is added, which keeps the
                // three lists the same length.
                if (StringUtils.isEmpty(phoneNumber))
                    continue;
                String name = phoneCursor.getString(0);
                Long contactId = phoneCursor.getLong(3);
                Long photoid = phoneCursor.getLong(2);
                Bitmap contactPhoto = null;
                // A photo id above 0 loads the contact's own photo by contact id; otherwise the
                // default head drawable is used.
                if (photoid > 0) {
                    Uri uri = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, contactId);
                    InputStream input = ContactsContract.Contacts.openContactPhotoInputStream(resolver, uri);
                    contactPhoto = BitmapFactory.decodeStream(input);
                    IOUtil.closeStream(input);
                } else {
                    contactPhoto = BitmapFactory.decodeResource(getResources(), R.drawable.default_head);
                }
                names.add(name);
                numbers.add(phoneNumber);
                photos.add(contactPhoto);
            }
            phoneCursor.close();
        }
    }

    /**
     * Index 0 is the name, 1 the number, 2 the photo id and 3 the contact id; reordering these
     * breaks the reads in loadContacts.
     */
    private static final String[] projection = {ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
            ContactsContract.CommonDataKinds.Phone.NUMBER,
            ContactsContract.CommonDataKinds.Phone.PHOTO_ID,
            ContactsContract.CommonDataKinds.Phone.CONTACT_ID
    };

    Context context = null;
    private ListView contactList;
    private ArrayList<String> names = new ArrayList<String>();
    ArrayList<String> numbers = new ArrayList<String>();
    private ArrayList<Bitmap> photos = new ArrayList<Bitmap>();
}
