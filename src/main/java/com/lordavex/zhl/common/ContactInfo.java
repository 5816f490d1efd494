/*
 * A Serializable holder for one device contact, as filled by ContactReader. Each list holds
 * String[] rows, one per data row of that kind, with columns in the order of the matching
 * ContactReader projection. Getters exist only for names, phones and the initial; the other lists
 * can only be set.
 */
package com.lordavex.zhl.common;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Each setter stores the caller's list itself, so later changes the caller makes to it show up
 * here.
 */
public final class ContactInfo implements Serializable {
    String contactId;
    /**
     * Each element is a one-entry String[] holding the display name; ContactReader only builds an
     * instance when this list has at least one row.
     */
    ArrayList names;
    ArrayList nameDetails;
    ArrayList phones;
    ArrayList emails;
    ArrayList instantMessages;
    ArrayList postalAddresses;
    ArrayList organizations;
    ArrayList notes;
    ArrayList nicknames;
    ArrayList websites;
    /**
     * This stays null until setInitial runs, and it is never null afterwards.
     */
    String initial;

    public final ArrayList getNames() {
        return names;
    }

    public final void setContactId(String contactId) {
        this.contactId = contactId;
    }

    public final void setNames(ArrayList names) {
        this.names = names;
    }

    public final ArrayList getPhones() {
        return phones;
    }

    public final void setInitial(String initial) {
        // A null argument becomes "", so getInitial returns "" rather than null once set.
        if (initial == null) {
            initial = "";
        }
        this.initial = initial;
    }

    public final void setNameDetails(ArrayList nameDetails) {
        this.nameDetails = nameDetails;
    }

    public final String getInitial() {
        return initial;
    }

    public final void setPhones(ArrayList phones) {
        this.phones = phones;
    }

    public final void setEmails(ArrayList emails) {
        this.emails = emails;
    }

    public final void setInstantMessages(ArrayList instantMessages) {
        this.instantMessages = instantMessages;
    }

    public final void setPostalAddresses(ArrayList postalAddresses) {
        this.postalAddresses = postalAddresses;
    }

    public final void setOrganizations(ArrayList organizations) {
        this.organizations = organizations;
    }

    public final void setNotes(ArrayList notes) {
        this.notes = notes;
    }

    public final void setNicknames(ArrayList nicknames) {
        this.nicknames = nicknames;
    }

    public final void setWebsites(ArrayList websites) {
        this.websites = websites;
    }
}
