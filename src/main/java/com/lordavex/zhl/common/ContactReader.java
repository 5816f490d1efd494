/*
 * Reads every contact on the device through a ContentResolver. An outer query walks the contacts
 * table, and for each contact id a second query fetches all its Data rows. Each row is dispatched
 * on its mimetype to a column projection, and readColumns turns it into a String[] that is added
 * to a per-kind list. The lists are packed into a ContactInfo, and contacts without a name row are
 * dropped. Results build up in the instance's contacts field, so a second call on the same reader
 * adds to the same list it returned before.
 */
package com.lordavex.zhl.common;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.util.Log;

import java.util.ArrayList;

public final class ContactReader {
    /**
     * The generic dataN columns change meaning with the mimetype. For phones they are the number,
     * the type code and the custom label.
     */
    private static final String phoneProjection[] = {
        "data1", "data2", "data3"
    };
    private static final String nameProjection[] = {
        "data1"
    };
    /**
     * These columns are the structured name parts: given, family, prefix, middle, suffix, then
     * phonetic given, middle and family.
     */
    private static final String nameDetailProjection[] = {
        "data2", "data3", "data4", "data5", "data6", "data7", "data8", "data9"
    };
    private static final String emailProjection[] = {
        "data1", "data2", "data3"
    };
    private static final String imProjection[] = {
        "data1", "data2", "data3", "data5"
    };
    /**
     * The order differs from the column numbers. Index 0 is the formatted address, then street,
     * city, region, postcode and country, then type, label, PO box and neighborhood.
     */
    private static final String postalProjection[] = {
        "data1", "data4", "data7", "data8", "data9", "data10", "data2", "data3", "data5", "data6"
    };
    /**
     * Company, type, label and job title, in that order.
     */
    private static final String organizationProjection[] = {
        "data1", "data2", "data3", "data4"
    };
    private static final String noteProjection[] = {
        "data1"
    };
    private static final String nicknameProjection[] = {
        "data1", "data2", "data3"
    };
    private static final String websiteProjection[] = {
        "data1", "data2", "data3"
    };
    private static final String callLogProjection[] = {
        "number", "name", "type", "date", "duration", "type"
    };
    private ArrayList contacts;

    /**
     * Returns an array the same length as the projection, with entry i taken from column
     * projection[i] and null values turned into "". Callers can therefore index the result without
     * null checks.
     */
    private static String[] readColumns(Cursor cursor, String projection[])
    {
        String values[] = new String[projection.length];
        for(int i = 0; i < values.length; i++)
        {
            String item = cursor.getString(cursor.getColumnIndex(projection[i]));
            if(item == null)
                item = "";
            values[i] = item;
        }

        return values;
    }

    public ContactReader()
    {
        contacts = new ArrayList();
    }

    public final ArrayList readContacts(ContentResolver cr)
    {
        try
        {
            // A null projection asks for all columns, which is needed so that _id can be looked up
            // by name.
            Cursor cursor = cr.query(Uri.parse("content://com.android.contacts/contacts"), null, null, null, null);

            while (cursor.moveToNext())
            {
                String contactId = cursor.getString(cursor.getColumnIndex("_id"));
                // Data rows are filtered with contact_id as a bound selection argument. Each
                // contact gets its own cursor, which is closed on both the skip path and the
                // normal path.
                Cursor dataCursor = cr.query(ContactsContract.Data.CONTENT_URI, null, "contact_id=?", new String[]{contactId}, null);
                ContactInfo contactInfo = new ContactInfo();
                ArrayList names = new ArrayList();
                ArrayList nameDetails = new ArrayList();
                ArrayList phones = new ArrayList();
                ArrayList emails = new ArrayList();
                ArrayList instantMessages = new ArrayList();
                ArrayList postalAddresses = new ArrayList();
                ArrayList organizations = new ArrayList();
                ArrayList notes = new ArrayList();
                ArrayList nicknames = new ArrayList();
                ArrayList websites = new ArrayList();
                while(dataCursor.moveToNext()) 
                {
                    String mimeType = dataCursor.getString(dataCursor.getColumnIndex("mimetype"));
                    // A name row feeds both names and nameDetails, so the two lists stay the same
                    // length and match by index. Rows of any mimetype not listed here are ignored.
                    if("vnd.android.cursor.item/name".equals(mimeType))
                    {
                        names.add(readColumns(dataCursor, nameProjection));
                        nameDetails.add(readColumns(dataCursor, nameDetailProjection));
                    } else
                    if("vnd.android.cursor.item/phone_v2".equals(mimeType))
                        phones.add(readColumns(dataCursor, phoneProjection));
                    else
                    if("vnd.android.cursor.item/email_v2".equals(mimeType))
                        emails.add(readColumns(dataCursor, emailProjection));
                    else
                    if("vnd.android.cursor.item/im".equals(mimeType))
                        instantMessages.add(readColumns(dataCursor, imProjection));
                    else
                    if("vnd.android.cursor.item/postal-address_v2".equals(mimeType))
                        postalAddresses.add(readColumns(dataCursor, postalProjection));
                    else
                    if("vnd.android.cursor.item/organization".equals(mimeType))
                        organizations.add(readColumns(dataCursor, organizationProjection));
                    else
                    if("vnd.android.cursor.item/note".equals(mimeType))
                        notes.add(readColumns(dataCursor, noteProjection));
                    else
                    if("vnd.android.cursor.item/nickname".equals(mimeType))
                        nicknames.add(readColumns(dataCursor, nicknameProjection));
                    else
                    if("vnd.android.cursor.item/website".equals(mimeType))
                        websites.add(readColumns(dataCursor, websiteProjection));
                }
                // A contact with no name row (a number-only entry) is skipped, and the read goes on.
                if(names.isEmpty())
                {
                    dataCursor.close();
                    continue;
                }
                contactInfo.setContactId(contactId);
                contactInfo.setNames(names);
                contactInfo.setNameDetails(nameDetails);
                contactInfo.setEmails(emails);
                contactInfo.setInstantMessages(instantMessages);
                contactInfo.setNicknames(nicknames);
                contactInfo.setNotes(notes);
                contactInfo.setOrganizations(organizations);
                contactInfo.setPhones(phones);
                contactInfo.setPostalAddresses(postalAddresses);
                contactInfo.setWebsites(websites);
                // Example: a name of "Anna" gives the initial "A", and an empty name gives "".
                if(((String[])names.get(0))[0] != null && ((String[])names.get(0))[0].length() > 0)
                    contactInfo.setInitial(((String[])names.get(0))[0].substring(0, 1));
                else
                    contactInfo.setInitial(((String[])names.get(0))[0]);
                contacts.add(contactInfo);
                dataCursor.close();
            }
            cursor.close();
        }
        catch (Exception ex)
        {
        	// Any exception ends the whole read. The exception is logged, and the contacts
        	// gathered before it are still returned.
        	Log.i("info", "Exception = " + ex.toString());
        }

        // This is the instance field itself, not a copy.
        return contacts;
    }
}
