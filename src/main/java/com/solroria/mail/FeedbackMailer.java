/*
 * Builds an ACTION_SEND intent of type message/rfc822 carrying one recipient, a subject and a
 * body, checks that some activity can handle it, then starts it wrapped in a chooser.
 */
package com.solroria.mail;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

import com.app.util.Log2;

/**
 * Hands a mail to the user's mail app through a chooser.
 */
public final class FeedbackMailer {

    /**
     * False when no app can send the mail, so the caller can tell the user.
     */
    public static boolean sendMail(Context context, String chooserTitle, String subject, String body, String address) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("message/rfc822");
        // EXTRA_EMAIL takes an array of addresses, so the single address is wrapped in one.
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{address});
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, body);
        // Returns false before anything is started when no installed activity accepts the send
        // intent.
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            return false;
        }
        Intent chooser = Intent.createChooser(intent, chooserTitle);
        // Outside an activity a new task is needed to start one.
        if (!(context instanceof Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // A handler can still be missing when the activity starts; that failure is logged and
        // reported as false instead of being thrown.
        try {
            context.startActivity(chooser);
            return true;
        } catch (ActivityNotFoundException e) {
            Log2.warn(e);
            return false;
        }
    }
}
