/*
 * Opens a chooser to send a feedback email whose body is the report built by ReportTemplate.
 */
package app.util;

import android.content.Context;
import android.content.Intent;

import app.media.util.ReportTemplate;

public final class FeedbackSender {

    public static final FeedbackSender instance = new FeedbackSender();

    public final void sendFeedbackEmail(Context context) {
        Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
        intent.setType("vnd.android.cursor.dir/email");
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{
                "feedback@mail.example"
        });
        intent.putExtra(Intent.EXTRA_SUBJECT, "[Sing] Feedback for application");
        intent.putExtra(Intent.EXTRA_TEXT,
                ReportTemplate.Companion.getInstance().buildReport());
        // Wrapping the intent in a chooser makes the user pick the mail app on each send instead
        // of reusing a saved default.
        context.startActivity(Intent.createChooser(intent, "Send Email"));
    }
}
